/*
 * Shows a document shared through a notification. The intent extras give a notification type and a
 * JSON payload, which becomes request parameters posted to a secure-link endpoint. The reply gives
 * a file name, link and MIME type. Images open in a zoomable full-screen dialog, and other types
 * go to an external viewer. A download request starts a background service, which reports progress
 * through a result receiver into a status-bar notification. From the image dialog the user can
 * share the document with a contact's mobile number or download it, both reusing the same request
 * parameters, and closing the dialog finishes the activity.
 */
package com.valderix.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.BaseActivity;
import com.valderix.core.Valderix;
import com.valderix.core.utils.AsyncHttpRequest;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.TouchImageView;
import com.valderix.im4a.widget.RequestProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewDocumentActivity extends BaseActivity {
	
	private Context mContext;
	/**
	 * Built once from the payload and reused by the download and share requests; sharing adds a
	 * shareWithMobile key to this same bundle, so later requests carry it too.
	 */
	private Bundle requestParams;
	private NotificationManager mNotifyManager;
	private NotificationCompat.Builder mBuilder;
	/**
	 * Incremented before each download, so the first download uses id 1 and each later one gets
	 * its own notification.
	 */
	private int notificationId = 0;
	private String notificationType;
	private String mNotificationPayload;
	/**
	 * Set from the secure-link reply before showItemDesc runs, which uses it as the dialog title.
	 */
	private String fileName;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		setContentView(R.layout.activity_shared_document);			
		
		// Expects extras holding notificationType and payload; paymentReceived, and any type not
		// matched below, leave the layout shown with no request made.
		Bundle b =  getIntent().getExtras();
		notificationType = b.getString("notificationType");
		mNotificationPayload = b.getString("payload");
		
		mContext = this;
		if("paymentReceived".equalsIgnoreCase(notificationType)){
			
			
		} else{
			if("documentSharing".equalsIgnoreCase(notificationType))
				showSharedDocument();
			else if("documentSharingByDoctor".equalsIgnoreCase(notificationType))
				showDocSharedByDoc();
		}

	}
	
	@Override
	public void onNewIntent(Intent notificationIntent) {
		
		// Only replaces the stored intent; the type and payload read in onCreate are not read
		// again, so the document on screen stays the same.
		Bundle b =  notificationIntent.getExtras();

		if (b != null) {
			setIntent(notificationIntent);
		}
	}
	
	private void showDocSharedByDoc() {
		try {
			// For a document shared by a doctor the payload must hold shareType, ggCode and
			// ggDocumentId; a missing key throws JSONException, which is printed, and no request
			// is sent.
			JSONObject jsonObject = new JSONObject(mNotificationPayload);
			requestParams = new Bundle();
			requestParams.putString("shareType", jsonObject.getString("shareType"));
			requestParams.putString("ggCode", jsonObject.getString("ggCode"));
			requestParams.putString("ggDocumentId", jsonObject.getString("ggDocumentId"));
			// 140 is any value other than 130, so the reply is displayed rather than downloaded.
			getSecureLinkToDownload(requestParams, 140);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showSharedDocument() {
		try {
			JSONObject jsonObject = new JSONObject(mNotificationPayload);
			requestParams = new Bundle();
			// Here the payload's type key becomes shareType, unlike the doctor case, which reads
			// shareType directly.
			requestParams.putString("shareType", jsonObject.getString("type"));
			requestParams.putString("shareCode", jsonObject.getString("shareCode"));
			getSecureLinkToDownload(requestParams, 140);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * type 130 downloads the file; any other value displays it, as an image dialog when the MIME
	 * type starts with "image/" and otherwise through an ACTION_VIEW intent.
	 */
	@SuppressLint("NewApi")
	private void getSecureLinkToDownload(final Bundle requestParams, final int type){

		String url = Valderix.BASE_URL+"document/secure/link";
		AsyncHttpRequest ShareThisDocumentRequest = new AsyncHttpRequest(mContext, url, requestParams, 0, AsyncHttpRequest.Type.POST);

		ShareThisDocumentRequest.setRequestListener(new AsyncHttpRequest.RequestListener() {
			// Nothing in this listener assigns the progress dialog, so it stays null, the check
			// before parsing passes and the dismiss calls are skipped.
			RequestProgressDialog ShareThisDocumentProgress;
			@Override
			public void onRequestError(Exception e, int requestCode) {
				if (ShareThisDocumentProgress != null)
					ShareThisDocumentProgress.dismiss();
			}
			
			@Override
			public void onRequestCompleted(String response, int requestCode) {
				JSONObject jsonObject = null;
				try {
					if (ShareThisDocumentProgress == null || ShareThisDocumentProgress.isShowing()) {
						JSONObject jObject = new JSONObject(response);
						// The reply must nest the link under data.secureLinkSRO with fileName,
						// link and mimeType; a missing key or wrong type is caught below and
						// nothing is shown.
						jsonObject = (JSONObject) jObject.get("data");
						jsonObject = (JSONObject) jsonObject.get("secureLinkSRO");
						fileName = jsonObject.getString("fileName");
						String Url = jsonObject.getString("link").toString();
						String mimeType = jsonObject.getString("mimeType").toString();
						// Example: the download button passes 130, so a PDF or image reply goes to
						// startDownload; the notification path passes 140, so an image/png reply
						// opens the dialog and application/pdf goes to an external viewer.
						if (type == 130) {
							startDownload(fileName, Url);

						} else if (mimeType != null && mimeType.startsWith("image/")) {
							showItemDesc(requestParams, Url);
						}else{
							// If no installed app handles this link and MIME type, startActivity
							// throws, and the catch below prints it.
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.parse(Url), mimeType);
					 		startActivity(intent);
					 	}
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}				
					
				if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing()) {
					ShareThisDocumentProgress.dismiss();
				}
			}

			private void startDownload(String fileName, String Url) {
				// mNotifyManager and mBuilder are activity fields shared with DownloadReceiver;
				// starting a second download replaces the builder, so progress for both downloads
				// is drawn from the newest one.
				mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
				mBuilder = new NotificationCompat.Builder(mContext);
				mBuilder.setContentTitle(fileName).setContentText("Download in progress").setSmallIcon(R.drawable.ic_app_icon);
				mBuilder.setAutoCancel(true);
					notificationId++;
					// Start the service
					Intent intent = new Intent(mContext, DownloadService.class);
					intent.putExtra("url", Url);
					intent.putExtra("id", notificationId);
					intent.putExtra("fileName", fileName);
					// receiver that gets the download progress updates
					intent.putExtra("receiver", new DownloadReceiver(new Handler()));
					mContext.startService(intent);
					Toast.makeText(mContext, "Download started", Toast.LENGTH_LONG).show();
			}
		});

		// On API 11 and later the thread-pool executor lets this request run alongside other
		// AsyncTasks instead of queuing behind them.
		if (Build.VERSION.SDK_INT >= 11)
		ShareThisDocumentRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			ShareThisDocumentRequest.execute();
	}
	
	/**
	 * Receives progress from DownloadService and redraws the notification with the id carried in
	 * each update.
	 */
	private class DownloadReceiver extends ResultReceiver {
		public DownloadReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			super.onReceiveResult(resultCode, resultData);
			// Only result code 8344 is handled, and id 0 is ignored, which no started download
			// uses because ids begin at 1. Progress is drawn against a maximum of 100, and at 100
			// the text changes to "Document downloaded".
			if (resultCode == 8344) {
				int progress = resultData.getInt("progress");
				int id = resultData.getInt("id");
				if (id != 0) {
					mBuilder.setProgress(100, progress, false);
					if (progress == 100) {
						mBuilder.setContentText("Document downloaded");
					}
					mNotifyManager.notify(id, mBuilder.build());
				}
			}
		}
	}
	
	protected void showItemDesc(final Bundle requestParams, String Url) {
		final Dialog dialog = new Dialog(mContext, 2131427473);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_shared_document);
		
		TouchImageView imageView = (TouchImageView) dialog.findViewById(R.id.imgview_doc);
		ProgressBar progress = (ProgressBar)dialog.findViewById(R.id.progressbar_of_doc);

		// doc_thumb is passed as the placeholder drawable while the image at the secure link
		// loads.
		RavenUtils.loadImageThroughPicasso(mContext, Url, imageView, R.drawable.doc_thumb);
		
		final RelativeLayout layoutSecondLayer = (RelativeLayout) dialog.findViewById(R.id.item_desc_layout_second_layer);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the image toggles the overlay layer between shown and gone.
				if(layoutSecondLayer.getVisibility()== View.VISIBLE){
					layoutSecondLayer.setVisibility(View.GONE);
				}else{
					layoutSecondLayer.setVisibility(View.VISIBLE);
				}
			}
		});
		
		Button buttonDone = (Button) dialog.findViewById(R.id.item_desc_done);
		buttonDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		final TextView textViewTitle = (TextView) dialog.findViewById(R.id.item_desc_titile_tv);
		textViewTitle.setText(this.fileName);
		
		ImageView buttonOptions = (ImageView) dialog.findViewById(R.id.item_desc_option);
		buttonOptions.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openOptionsDialog(requestParams, textViewTitle);
			}
		});
		
		dialog.show();
		// Dismissing the dialog, by Done or otherwise, finishes the activity, so the viewer and
		// the activity close together.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				finish();			
			}
		});
	}

	private void openOptionsDialog(final Bundle requestParams, TextView textViewTitle) {
		final PopupWindow dialogOptions = new PopupWindow(mContext);

		final View root = ((Activity) mContext).getLayoutInflater().inflate(R.layout.document_options_dailog, null);
		dialogOptions.setContentView(root);
		
		// The popup matches the title's width and drops below it; the height is 110
		// density-independent pixels, so at density 2.0 it is 220 pixels.
		dialogOptions.setWidth(textViewTitle.getWidth());
		float height = 110 * getResources().getDisplayMetrics().density;
		dialogOptions.setHeight((int) height);

		dialogOptions.setFocusable(true);
		
		Button buttonShare = (Button) root.findViewById(R.id.doc_patient_share);
		buttonShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PickContactActivity.class);
				// The picked number comes back through onActivityResult with request code 110.
				startActivityForResult(intent, 110);
				dialogOptions.dismiss();

			}
		});

		Button buttonDownload = (Button) root.findViewById(R.id.doc_patient_download);
		buttonDownload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requests a fresh secure link for the same document with type 130, which starts a
				// download instead of reopening the viewer.
				getSecureLinkToDownload(requestParams, 130);
				dialogOptions.dismiss();
			}
		});

		dialogOptions.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialogOptions.showAsDropDown(textViewTitle);
	}
	
	/**
	 * Posts requestParams plus the mobile number to the share URL; completion shows a toast naming
	 * the number whatever the response body says, and an error shows nothing.
	 */
	public void shareThisDocument(final String mobileNumber) {
		String url = Valderix.BASE_URL + mContext.getResources().getString(R.string.share_url);
		requestParams.putString("shareWithMobile", mobileNumber);
		AsyncHttpRequest ShareThisDocumentRequest = new AsyncHttpRequest(mContext, url, requestParams, 0, AsyncHttpRequest.Type.POST);

		ShareThisDocumentRequest.setRequestListener(new AsyncHttpRequest.RequestListener() {
			RequestProgressDialog ShareThisDocumentProgress;
			@Override
			public void onRequestError(Exception e, int requestCode) {
				if (ShareThisDocumentProgress != null)
					ShareThisDocumentProgress.dismiss();
			}
			
			@Override
			public void onRequestCompleted(String response, int requestCode) {
				if (ShareThisDocumentProgress != null)
					ShareThisDocumentProgress.dismiss();
				Toast.makeText(mContext, "Shared with " + mobileNumber, Toast.LENGTH_SHORT).show();
			}
		});
		// Unlike the link request, this uses execute() and so the default executor.
		ShareThisDocumentRequest.execute();
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 110 is acted on, and only the presence of result data decides; the
		// result code is not checked before sharing.
		switch (requestCode) {
		case 110:
			// no result data when the contact picker is cancelled
			if (data != null) {
				shareThisDocument(data.getStringExtra("shared_number"));
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}	
	
}
