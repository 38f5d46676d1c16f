/*
 * Backs a list of documents shared with the user. Each row shows a title, how long ago the
 * document was created and an icon chosen from its tags. Tapping a row's option icon rotates it
 * and opens a three-item popup anchored to that icon. Choosing an item reads the document stored
 * on the anchor and then does one of three things: it starts a contact picker through the
 * fragment, posts a save request, or fetches a download link and starts the download service. The
 * selected document is kept in a field so that shareThisDocument can use it after the picker
 * returns, and the notification fields are filled just before the download receiver starts using
 * them.
 */
package com.valderix.core.adapter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.DocumentsFragment;
import com.valderix.core.Valderix;
import com.valderix.core.activity.PickContactActivity;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.manager.ParsingManager;
import com.valderix.core.object.BaseDocument;
import com.valderix.core.object.NewGGDocument;
import com.valderix.core.object.NewPhxDocument;
import com.valderix.core.utils.AsyncHttpRequest;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.im4a.widget.RequestProgressDialog;

import custom_popup.ActionItem;
import custom_popup.QuickAction;

import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One popup instance is built in the constructor and reused for every row, so only one row's menu
 * can be open at a time.
 */
public class SharedDocAdapter extends BaseAdapter implements View.OnClickListener {
	private List<BaseDocument> mSharedDocList;
	private LayoutInflater inflator;
	private Context mContext;
	private QuickAction mQuickAction;
	private DocumentsFragment docFragment;
	/**
	 * Set each time a popup item is chosen; shareThisDocument relies on it and has no other way to
	 * know which document to send.
	 */
	protected BaseDocument selectedDoc;
	/**
	 * Created in the secure-link response handler before the download service starts, because
	 * DownloadReceiver updates this builder on every progress result.
	 */
	protected NotificationCompat.Builder mBuilder;
	protected NotificationManager mNotifyManager;

	public SharedDocAdapter(List<BaseDocument> list, Context context, DocumentsFragment fragment) {
		mSharedDocList = list;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		docFragment = fragment;
		// The popup needs mContext, so it must be built after the context is stored.
		setQuickAction();
	}

	@Override
	public int getCount() {

		return mSharedDocList.size();
	}

	@Override
	public Object getItem(int position) {

		return mSharedDocList.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		// Gives 0 for NewGGDocument and 1 for anything else; getView casts type 1 to
		// NewPhxDocument, so the list must hold only these two classes.
		BaseDocument doc = mSharedDocList.get(position);
		if (doc instanceof NewGGDocument) {
			return 0;
		}
		else {
			return 1;
		}
	}

	@Override
	public long getItemId(int position) {

		// Ids are positions, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		BaseDocument mDocument = mSharedDocList.get(position);
		String tagString = "";
		// A recycled row reuses the holder saved in its tag, so findViewById runs only when a row
		// is first inflated.
		if (convertView == null) {
			convertView = inflator.inflate(R.layout.reminder_row_header_layout, parent, false);
			holder = new ImageHolder();
			holder.txtTitle = (TextView) convertView.findViewById(R.id.textView_ReminderMedicineTitle);
			holder.txtDescription = (TextView) convertView.findViewById(R.id.textView_DocumentTimeDuaration);
			holder.imgIcon = (ImageView) convertView.findViewById(R.id.imageview_DocumentIcon);
			holder.imageViewDocOption = (ImageView) convertView.findViewById(R.id.imageView_DocOption);
			convertView.setTag(holder);
		}
		else {
			holder = (ImageHolder) convertView.getTag();
		}
		// The same listener (this adapter) is set on every bind; the document it acts on comes
		// from the view's tag, not from the listener.
		holder.imageViewDocOption.setOnClickListener(this);
		if (getItemViewType(position) == 0) {
			NewGGDocument doc = (NewGGDocument) mDocument;
			holder.txtTitle.setText(doc.getClName());
			setTimeDuration(holder.txtDescription, doc.getCreated());
		}
		else {
			NewPhxDocument doc = (NewPhxDocument) mDocument;
			holder.txtTitle.setText(doc.getDocumentName());
			setTimeDuration(holder.txtDescription, doc.getCreated());
			// Only Phx documents supply tags; for a GG document tagString stays empty, so its icon
			// falls to the default thumbnail.
			tagString = doc.getTagNames();
		}

		setDocumentIcon(holder.imgIcon, tagString);
		// The tag key equals the option view's own id, which is what lets onItemClick read it back
		// with v.getTag(v.getId()).
		holder.imageViewDocOption.setTag(R.id.imageView_DocOption, mDocument);
		return convertView;
	}

	private class ImageHolder {
		TextView txtTitle, txtDescription;
		ImageView imgIcon, imageViewDocOption;
	}

	/**
	 * Builds a relative age from whole seconds using integer division at each step. Example:
	 * created 5,400 s ago gives 90 minutes, which is not under 60, so it is divided again to 1 and
	 * shows "Shared 1 hour ago.".
	 */
	private void setTimeDuration(TextView txtDescription, long createdTime) {
		Calendar cal = Calendar.getInstance();
		long value = cal.getTimeInMillis();
		long fianlValue = (value - createdTime) / 1000;
		String createdText = "";
		// A negative age, from a creation time in the future, also lands here and shows "just
		// now".
		if (fianlValue < 60) {
			createdText = "Shared just now.";
		}
		else {
			fianlValue = fianlValue / 60;
			if (fianlValue < 60) {
				createdText = "Shared " + (fianlValue) + " minutes ago.";
			}
			else {
				fianlValue = fianlValue / 60;
				if (fianlValue < 24) {
					createdText = "Shared " + fianlValue + " hour ago.";
				}
				else {
					fianlValue = fianlValue / 24;
					// At 30 days or more no branch matches, so createdText stays empty and the row
					// shows no age.
					if (fianlValue < 30) {
						createdText = "Shared " + fianlValue + " days ago.";
					}
				}
			}
		}
		txtDescription.setText(createdText);
	}

	private void setQuickAction() {
		ActionItem addItem = new ActionItem();
		addItem.setTitle("Share");
		addItem.setIcon(mContext.getResources().getDrawable(R.drawable.ic_share));
		ActionItem shareItem = new ActionItem();
		shareItem.setTitle("Save to My Documents");
		shareItem.setIcon(mContext.getResources().getDrawable(R.drawable.ic_save_to_my_doc));
		ActionItem editItem = new ActionItem();
		editItem.setTitle("Download");
		editItem.setIcon(mContext.getResources().getDrawable(R.drawable.ic_download));
		// Item positions follow the order of addActionItem: 0 Share, 1 Save to My Documents, 2
		// Download.
		mQuickAction = new QuickAction(mContext);
		// Add action items into QuickAction
		mQuickAction.addActionItem(addItem);
		mQuickAction.addActionItem(shareItem);
		mQuickAction.addActionItem(editItem);
		// Set listener for action item clicked
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(int pos) {
				View v = mQuickAction.getAnchorView();
				// The anchor is the option icon that was tapped, so this picks up the document
				// bound to that row in getView.
				selectedDoc = (BaseDocument) v.getTag(v.getId());
				switch (pos) {
				case 0:
					Intent intent = new Intent(mContext, PickContactActivity.class);
					// The fragment starts the picker so that it receives the result for request
					// 120; sharing itself happens later through shareThisDocument.
					docFragment.startActivityForResult(intent, 120);
					break;
				case 1:
					saveToMyDocuments(selectedDoc);
					break;
				case 2:
					getSecureLinkToDownload(selectedDoc);
					break;
				default:
					break;
				}
				mQuickAction.dismiss();
			}
		});
	}

	@Override
	public void onClick(final View v) {
		// Turns the icon half a turn about its centre, and setFillAfter keeps it turned while the
		// popup is open.
		Animation rotateClock = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateClock.setDuration(200);
		rotateClock.setFillAfter(true);
		v.startAnimation(rotateClock);

		mQuickAction.show(v);
		mQuickAction.animateTrack(false);
		mQuickAction.setAnimStyle(2);

		final Animation rotateAntiClock = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAntiClock.setDuration(200);
		rotateAntiClock.setFillAfter(true);
		// The dismiss listener is replaced on every tap, so the reverse turn always runs on the
		// icon that opened the current popup.
		mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				v.startAnimation(rotateAntiClock);
			}
		});
	}

	public void shareThisDocument(String mobileNumber) {
		String url = Valderix.BASE_URL + mContext.getResources().getString(R.string.share_document);
		Bundle params = new Bundle();
		// Reads the field set by the popup, so this must run after an item was chosen on some row.
		BaseDocument sharedDoc = selectedDoc;
		String shareType = "";
		if (sharedDoc instanceof NewPhxDocument) {
			shareType = ((NewPhxDocument) sharedDoc).getShareType();
		}
		else if (sharedDoc instanceof NewGGDocument) {
			shareType = ((NewGGDocument) sharedDoc).getType();
		}
		// The type decides which code key is sent, matched without regard to case. An "sg" type
		// assumes a NewGGDocument and the phx types a NewPhxDocument. Any other type sends only
		// shareType and the phone numbers.
		if (shareType.equalsIgnoreCase("sg")) {
			params.putString("ggCode", ((NewGGDocument) sharedDoc).getGgCode());
			params.putLong("ggDocumentId", ((NewGGDocument) sharedDoc).getDocumentId());
		}
		else if (shareType.equalsIgnoreCase("phx-owned")) {
			params.putString("documentCode", ((NewPhxDocument) sharedDoc).getCode());
		}
		else if (shareType.equalsIgnoreCase("phx-shared")) {
			params.putString("shareCode", ((NewPhxDocument) sharedDoc).getCode());
		}
		params.putString("shareType", shareType);
		setSharedMobiles(params, mobileNumber);
		AsyncHttpRequest ShareThisDocumentRequest = new AsyncHttpRequest(mContext, url, params, 0, AsyncHttpRequest.Type.POST);
		ShareThisDocumentRequest.setRequestListener(new AsyncHttpRequest.RequestListener() {
			private RequestProgressDialog ShareThisDocumentProgress;

			@Override
			public void onRequestError(Exception e, int requestCode) {
				if (ShareThisDocumentProgress != null)
					ShareThisDocumentProgress.dismiss();
			}

			@Override
			public void onRequestCompleted(String response, int requestCode) {
				try {
					JsonParser jsonParser = new JsonParser();
					// A response that varifyResponse rejects throws, so it reaches the catch and
					// shows "Document not shared" instead of the success toast.
					jsonParser.varifyResponse(response);
					Toast.makeText(mContext, "Document Shared", Toast.LENGTH_SHORT).show();
					if (ShareThisDocumentProgress != null)
						ShareThisDocumentProgress.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(mContext, "Document not shared", Toast.LENGTH_SHORT).show();
					if (ShareThisDocumentProgress != null)
						ShareThisDocumentProgress.dismiss();
				}
			}
		});
		ShareThisDocumentRequest.execute();
	}

	/**
	 * Turns a comma-separated string into indexed keys. Example: "111,222" gives
	 * shareWithMobiles[0]=111 and shareWithMobiles[1]=222. StringTokenizer skips empty pieces, so
	 * "111,,222" still yields two entries.
	 */
	private void setSharedMobiles(Bundle params, String mobileNumber) {
		int i = 0;
		if (!StringUtils.isEmpty(mobileNumber) && mobileNumber.contains(",")) {
			StringTokenizer tokenizer = new StringTokenizer(mobileNumber, ",");
			while (tokenizer.hasMoreElements()) {
				String number = (String) tokenizer.nextElement();
				params.putString("shareWithMobiles[" + i + "]", number);
				i++;
			}
		}
		else {
			// With no comma the whole string goes in as entry 0, even when it is empty or null.
			params.putString("shareWithMobiles[" + i + "]", mobileNumber);
		}
	}

	private void getSecureLinkToDownload(BaseDocument sharedDoc) {
		String url = Valderix.BASE_URL + "document/secure/link";
		Bundle params = new Bundle();
		String shareType = "";
		if (sharedDoc instanceof NewPhxDocument) {
			shareType = ((NewPhxDocument) sharedDoc).getShareType();
		}
		else if (sharedDoc instanceof NewGGDocument) {
			shareType = ((NewGGDocument) sharedDoc).getType();
		}
		// Builds the same code parameters as shareThisDocument, with the type matched without
		// regard to case.
		if (shareType.equalsIgnoreCase("sg")) {
			params.putString("ggCode", ((NewGGDocument) sharedDoc).getGgCode());
			params.putLong("ggDocumentId", ((NewGGDocument) sharedDoc).getDocumentId());
		}
		else if (shareType.equalsIgnoreCase("phx-owned")) {
			params.putString("documentCode", ((NewPhxDocument) sharedDoc).getCode());
		}
		else if (shareType.equalsIgnoreCase("phx-shared")) {
			params.putString("shareCode", ((NewPhxDocument) sharedDoc).getCode());
		}
		params.putString("shareType", shareType);
		AsyncHttpRequest ShareThisDocumentRequest = new AsyncHttpRequest(mContext, url, params, 0, AsyncHttpRequest.Type.POST);
		ShareThisDocumentRequest.setRequestListener(new AsyncHttpRequest.RequestListener() {
			private RequestProgressDialog ShareThisDocumentProgress;

			@Override
			public void onRequestError(Exception e, int requestCode) {
				if (ShareThisDocumentProgress != null)
					ShareThisDocumentProgress.dismiss();
			}

			@Override
			public void onRequestCompleted(String response, int requestCode) {
				try {
					// Expects data.secureLinkSRO to hold fileName and link. Any missing key or
					// wrong type throws, is only printed, and no download starts.
					JSONObject jObj = new JSONObject(response);
					JSONObject jData = (JSONObject) jObj.get("data");
					JSONObject jsonArrayData = (JSONObject) jData.get("secureLinkSRO");
					String fileName = jsonArrayData.getString("fileName");
					String url = jsonArrayData.getString("link").toString();

					// The manager and builder are stored in fields before the service starts,
					// because the receiver reads them whenever progress arrives.
					mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
					mBuilder = new NotificationCompat.Builder(mContext);
					mBuilder.setContentTitle("Valderix document download").setContentText("Download in progress").setSmallIcon(R.drawable.ic_app_icon);

					Intent mIntent = new Intent(mContext, DownloadService.class);
					mIntent.putExtra("url", url);
					mIntent.putExtra("fileName", fileName);
					// The Handler is created on the thread running this callback, so
					// onReceiveResult is delivered on that thread.
					DownloadReceiver mReceiver = new DownloadReceiver(new Handler());
					mIntent.putExtra("receiver", mReceiver);
					mContext.startService(mIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (ShareThisDocumentProgress != null)
					ShareThisDocumentProgress.dismiss();
			}
		});
		ShareThisDocumentRequest.execute();
	}

	/**
	 * Turns results from the download service into updates of a single progress notification.
	 */
	private class DownloadReceiver extends ResultReceiver {
		public DownloadReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			super.onReceiveResult(resultCode, resultData);
			// Progress update sent by DownloadService
			if (resultCode == 8344) {
				// Progress is read as a value out of 100; at exactly 100 the text changes to the
				// finished message.
				int progress = resultData.getInt("progress");
				mBuilder.setProgress(100, progress, false);
				if (progress == 100) {
					mBuilder.setContentText("Document downloaded");
				}
				// Id 0 is reused, so each update replaces the same notification instead of adding
				// a new one.
				mNotifyManager.notify(0, mBuilder.build());
			}
		}
	}

	private void setDocumentIcon(ImageView imgIcon, String tagString) {
		// Tags are matched without regard to case; "Others", an empty tag and any unknown tag all
		// get the same thumbnail.
		if ("Prescription".equalsIgnoreCase(tagString)) {
			imgIcon.setImageResource(R.drawable.ic_presc_doc_thumbnail);
		}
		else if ("Lab Report".equalsIgnoreCase(tagString)) {
			imgIcon.setImageResource(R.drawable.ic_lab_report_doc_thumbnail);
		}
		else if ("X-ray".equalsIgnoreCase(tagString)) {
			imgIcon.setImageResource(R.drawable.ic_x_ray_doc_thumbnail);
		}
		else if ("Bills".equalsIgnoreCase(tagString)) {
			imgIcon.setImageResource(R.drawable.ic_bill_doc_thumbnail);
		}
		else if ("Others".equalsIgnoreCase(tagString)) {
			imgIcon.setImageResource(R.drawable.ic_other_doc_thumbnail);
		}
		else {
			imgIcon.setImageResource(R.drawable.ic_other_doc_thumbnail);
		}

	}

	public void saveToMyDocuments(BaseDocument sharedDoc) {
		String url = Valderix.BASE_URL + "document/saveToMyDocs";
		Bundle params = new Bundle();
		String shareType = "";
		if (sharedDoc instanceof NewPhxDocument) {
			shareType = ((NewPhxDocument) sharedDoc).getShareType();
		}
		else if (sharedDoc instanceof NewGGDocument) {
			shareType = ((NewGGDocument) sharedDoc).getType();
		}
		// Unlike the other two requests, the type is matched with case, and only "sg" and
		// "phx-shared" add a code. A "phx-owned" document sends only shareType.
		if (shareType.equals("sg")) {
			params.putString("ggCode", ((NewGGDocument) sharedDoc).getGgCode());
			params.putLong("ggDocumentId", ((NewGGDocument) sharedDoc).getDocumentId());
		}
		else if (shareType.equals("phx-shared")) {
			params.putString("shareCode", ((NewPhxDocument) sharedDoc).getCode());
		}
		params.putString("shareType", shareType);
		AsyncHttpRequest ShareThisDocumentRequest = new AsyncHttpRequest(mContext, url, params, 0, AsyncHttpRequest.Type.POST);
		ShareThisDocumentRequest.setRequestListener(new AsyncHttpRequest.RequestListener() {
			private RequestProgressDialog ShareThisDocumentProgress;

			@Override
			public void onRequestError(Exception e, int requestCode) {
				if (ShareThisDocumentProgress != null)
					ShareThisDocumentProgress.dismiss();
			}

			@Override
			public void onRequestCompleted(String response, int requestCode) {
				try {
					JSONObject jObj = new JSONObject(response);
					JSONObject jData = (JSONObject) jObj.get("data");
					// The server returns the saved copy under data.phxDocumentSRO; it is parsed
					// into a NewPhxDocument and passed to the fragment so that its own list can
					// show it.
					JSONObject jsonArrayData = (JSONObject) jData.get("phxDocumentSRO");
					final NewPhxDocument newDoc = ParsingManager.doParsing(NewPhxDocument.class, jsonArrayData.toString());
					docFragment.updateMyDocument(newDoc);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (ShareThisDocumentProgress != null)
					ShareThisDocumentProgress.dismiss();
			}
		});
		ShareThisDocumentRequest.execute();
	}

}
