/*
 * Binds a list of shared documents to list rows. Each row has a popup with save, download and
 * share actions that call a remote document API. Each row's options icon is tagged with its
 * document; a click rotates the icon and shows one shared QuickAction popup anchored to it, and a
 * picked item reads the document back from the anchor's tag into selectedDoc. Save and download
 * run at once, while share opens a contact picker and relies on a later call to shareThisDocument,
 * which reads the same selectedDoc. A successful download link starts DownloadService, whose
 * progress results come back to DownloadReceiver and update one notification built in the download
 * callback.
 */
package com.valderix.core.ui.adapter;

import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.format.DateUtils;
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

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.valderix.core.Valderix;
import com.valderix.core.activity.PickContactActivity;
import com.valderix.core.apiResponse.SaveToMyDocResponse;
import com.valderix.core.apiResponse.SecureLinkResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.object.BaseDocument;
import com.valderix.core.object.NewGGDocument;
import com.valderix.core.object.NewPhxDocument;
import com.valderix.core.ui.DocumentsFragment;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import custom_popup.ActionItem;
import custom_popup.QuickAction;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharedDocAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<BaseDocument> mSharedDocList;
    private LayoutInflater inflator;
    /**
     * Single popup built once in the constructor and reused for every row; only its anchor view
     * changes on each show.
     */
    private QuickAction mQuickAction;
    /**
     * Document of the last popup pick, written in onItemClick and read later by shareThisDocument,
     * so it always holds the row picked most recently.
     */
    private BaseDocument selectedDoc;
    private DocumentsFragment docFragment;
    /**
     * Builder and manager are assigned only after a successful secure-link response, then read by
     * DownloadReceiver for progress updates.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;

    /**
     * mContext must be assigned before setQuickAction runs, because building the popup reads
     * strings and drawables through it; the list is kept by reference.
     */
    public SharedDocAdapter(List<BaseDocument> messedHistoryList, Context context, DocumentsFragment documentsFragment) {
        this.mSharedDocList = messedHistoryList;
        this.inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.docFragment = documentsFragment;
        setQuickAction();
    }

    @Override
    public int getCount() {
        return this.mSharedDocList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mSharedDocList.get(position);
    }

    /**
     * Row id is just the position, so ids do not follow a document when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Type 0 marks NewGGDocument rows and 1 everything else; getView uses this to pick its cast,
     * so any document that is not a NewGGDocument must be a NewPhxDocument.
     */
    @Override
    public int getItemViewType(int position) {
        BaseDocument document = this.mSharedDocList.get(position);
        if (document instanceof NewGGDocument) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseDocument document = this.mSharedDocList.get(position);

        ImageHolder holder;
        // A recycled row reuses its holder instead of repeating findViewById; both document kinds
        // share one layout, so a recycled row fits either kind.
        if (convertView == null) {
            convertView = this.inflator.inflate(R.layout.screen_list, parent, false);
            holder = new ImageHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            holder.txtDescription = (TextView) convertView.findViewById(R.id.tv_doclist_time);
            holder.imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);
            holder.imageViewDocOption = (ImageView) convertView.findViewById(R.id.iv_doclist_options);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        // The listener is set on every bind so recycled rows keep pointing at this adapter; the
        // tag set below tells the popup which document the click belongs to.
        holder.imageViewDocOption.setOnClickListener(this);
        // Stays empty for GG documents, which setDocumentIcon then maps to the generic other icon.
        String documentType = "";
        if (getItemViewType(position) == 0) {
            NewGGDocument doc = (NewGGDocument) document;
            holder.txtTitle.setText(doc.getClName());
            setTimeDuration(holder.txtDescription, doc.getCreated());
        } else {
            NewPhxDocument doc = (NewPhxDocument) document;
            holder.txtTitle.setText(doc.getDocumentName());
            setTimeDuration(holder.txtDescription, doc.getCreated());
            documentType = doc.getTagNames();
        }

        setDocumentIcon(holder.imgIcon, documentType);
        // The tag must be reset on each bind, since a recycled row would otherwise carry the
        // previous row's document into the popup.
        holder.imageViewDocOption.setTag(document);
        return convertView;
    }

    /**
     * Formats created (epoch millis) relative to now with minute resolution and abbreviated units,
     * so a document created seconds ago is shown at minute granularity, not in seconds.
     */
    private void setTimeDuration(TextView textview, long created) {
        CharSequence time = DateUtils.getRelativeTimeSpanString(created, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
        textview.setText(time.toString());
    }

    /**
     * Builds the three popup entries; their add order fixes the positions that onItemClick checks.
     */
    private void setQuickAction() {
        ActionItem saveToMyDocAction = new ActionItem();
        saveToMyDocAction.setTitle(this.mContext.getString(R.string.save_to_my_document));
        Drawable drawable = this.mContext.getResources().getDrawable(R.drawable.ic_popover_save);
        saveToMyDocAction.setIcon(drawable);

        ActionItem downloadDocAction = new ActionItem();
        downloadDocAction.setTitle(this.mContext.getString(R.string.download));
        Drawable downDrawable = this.mContext.getResources().getDrawable(R.drawable.ic_popover_download);
        downloadDocAction.setIcon(downDrawable);

        ActionItem shareDocAction = new ActionItem();
        shareDocAction.setTitle(this.mContext.getString(R.string.share));
        shareDocAction.setIcon(this.mContext.getResources().getDrawable(R.drawable.ic_share));

        this.mQuickAction = new QuickAction(this.mContext);
        this.mQuickAction.addActionItem(saveToMyDocAction);
        this.mQuickAction.addActionItem(downloadDocAction);
        this.mQuickAction.addActionItem(shareDocAction);

        this.mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The anchor is the options icon passed to show in onClick, whose tag holds that
                // row's document.
                View tag = mQuickAction.getAnchorView();
                selectedDoc = (BaseDocument) tag.getTag();
                // Positions follow the addActionItem order in setQuickAction: 0 is save, 1 is
                // download, 2 is share (the picked numbers come back through the activity to the
                // fragment as request 120, which shares selectedDoc).
                if (pos == 0) {
                    saveToMyDocuments(selectedDoc);
                } else if (pos == 1) {
                    getSecureLinkToDownload(selectedDoc);
                } else if (pos == 2) {
                    docFragment.requireActivity().startActivityForResult(new Intent(mContext, PickContactActivity.class), 120);
                }
                // Closing after any pick fires the dismiss listener, which rotates the icon back.
                mQuickAction.dismiss();
            }
        });
    }

    /**
     * Rotates the clicked options icon half a turn about its centre, and fillAfter keeps it
     * flipped while the popup is open.
     */
    @Override
    public void onClick(View v) {
        Animation rotate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        v.startAnimation(rotate);

        // Showing anchors the shared popup to v, which onItemClick later reads for its tag.
        this.mQuickAction.show(v);
        this.mQuickAction.animateTrack(false);
        this.mQuickAction.setAnimStyle(2);

        final Animation rotateAntiClockwise = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAntiClockwise.setDuration(200);
        rotateAntiClockwise.setFillAfter(true);

        // The listener is replaced on every click so the reverse rotation targets the icon that
        // opened the popup this time.
        this.mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                v.startAnimation(rotateAntiClockwise);

            }
        });
    }

    /**
     * Builds the query from selectedDoc, so it expects an earlier share pick. The keys depend on
     * type: sg sends ggCode and ggDocumentId, phx-shared sends shareCode, phx-owned sends
     * documentCode, and any other type sends only shareType plus the mobiles.
     */
    public void shareThisDocument(String mobileNumbers) {
        Map<String, String> queryParams = new ArrayMap<>();
        BaseDocument doc = this.selectedDoc;
        if ("sg".equalsIgnoreCase(doc.getType())) {
            NewGGDocument newDoc = (NewGGDocument) doc;
            queryParams.put("ggCode", newDoc.getGgCode());
            queryParams.put("ggDocumentId", String.valueOf(newDoc.getDocumentId()));
        } else if ("phx-shared".equalsIgnoreCase(doc.getType())) {
            NewPhxDocument newDoc = (NewPhxDocument) doc;
            queryParams.put("shareCode", newDoc.getCode());
        } else if ("phx-owned".equalsIgnoreCase(doc.getType())) {
            NewPhxDocument newDoc = (NewPhxDocument) doc;
            queryParams.put("documentCode", newDoc.getCode());
        }
        queryParams.put("shareType", doc.getType());
        setSharedMobiles(queryParams, mobileNumbers);

        // The spinner is shown before the call is queued and closed in both callbacks.
        final RequestProgressDialog dialog = new RequestProgressDialog(mContext, mContext.getString(R.string.loading), ProgressDialog.STYLE_SPINNER);
        dialog.show();
        Valderix.getLoganConverterApiService().shareDocument(queryParams)
                .enqueue(new Callback<SubmitIssueResponse>() {
                    @Override
                    public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                        SubmitIssueResponse submitIssueResponse = response.body();
                        // The body is read only after isSuccessful passes; either outcome gives a
                        // toast and then closes the spinner.
                        if (response.isSuccessful() && submitIssueResponse.getStatus().getCode() == 200) {
                            Toast.makeText(mContext, "Document Shared", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "Document not shared", Toast.LENGTH_SHORT).show();
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
                        // A network failure only closes the spinner, with no message.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Splits a comma list into indexed keys: "111,222" gives shareWithMobiles[0]=111 and [1]=222.
     * StringTokenizer skips empty pieces, so "111,,222" also gives two keys and "111," gives one.
     * Without a comma, or when empty, the whole string goes under index 0.
     */
    private void setSharedMobiles(Map<String, String> queryParams, String mobileNumbers) {
        if (!StringUtils.isEmpty(mobileNumbers) && mobileNumbers.contains(",")) {
            StringTokenizer stringTokenizer = new StringTokenizer(mobileNumbers, ",");
            int i = 0;
            String nextToken;
            while (stringTokenizer.hasMoreElements()) {
                nextToken = (String) stringTokenizer.nextElement();
                queryParams.put("shareWithMobiles[" + i + "]", nextToken);
                i++;
            }
        } else {
            queryParams.put("shareWithMobiles[0]", mobileNumbers);
        }
    }

    /**
     * Asks the API for a download link; the outer catch turns any exception thrown while building
     * or sending the request, such as a failed cast, into a Download failed toast.
     */
    private void getSecureLinkToDownload(BaseDocument doc) {
        try {
            Map<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("shareType", doc.getType());
            if (doc.getType().equalsIgnoreCase("sg")) {
                arrayMap.put("ggCode", ((NewGGDocument) doc).getGgCode());
                arrayMap.put("ggDocumentId", String.valueOf(((NewGGDocument) doc).getDocumentId()));
            } else if (doc.getType().equalsIgnoreCase("phx-owned")
                    && doc instanceof NewPhxDocument) {
                arrayMap.put("documentCode", ((NewPhxDocument) doc).getCode());
            } else if (doc.getType().equalsIgnoreCase("phx-shared")) {
                arrayMap.put("shareCode", ((NewPhxDocument) doc).getCode());
            }

            final RequestProgressDialog dialog = new RequestProgressDialog(this.mContext, "Loading", ProgressDialog.STYLE_SPINNER, AlertDialog.THEME_HOLO_DARK);
            dialog.show();
            Valderix.getLoganConverterApiService().getDocumentSecureLink(arrayMap).enqueue(new Callback<SecureLinkResponse>() {
                @Override
                public void onResponse(final Call<SecureLinkResponse> call, final Response<SecureLinkResponse> response) {
                    // The spinner closes before the body is checked, so a non-200 status or HTTP
                    // error ends silently, with no toast.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    try {
                        if (response.isSuccessful()) {
                            final SecureLinkResponse secureLinkRsponse = response.body();
                            if (secureLinkRsponse != null && secureLinkRsponse.getStatus().getCode() == 200) {
                                // Manager and builder are stored in fields before the service
                                // starts, so DownloadReceiver finds them set when progress
                                // arrives.
                                mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                mBuilder = new NotificationCompat.Builder(mContext);
                                mBuilder.setContentTitle("Valderix document download")
                                        .setContentText("Download in progress")
                                        .setSmallIcon(R.drawable.ic_app_icon);
                                Intent intent = new Intent(mContext, DownloadService.class);
                                intent.putExtra("url", secureLinkRsponse.data.secureLinkSRO.link);
                                intent.putExtra("fileName", secureLinkRsponse.data.secureLinkSRO.fileName);
                                // The Handler binds to the looper of the thread running this
                                // callback, so progress results are delivered on that same thread.
                                intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                                mContext.startService(intent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<SecureLinkResponse> call, Throwable t) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tag names match ignoring case; Others and any unmatched or empty type share the same generic
     * icon.
     */
    private void setDocumentIcon(ImageView imageview, String documentType) {
        if ("Prescription".equalsIgnoreCase(documentType)) {
            imageview.setImageResource(R.drawable.ic_document_type_prescription);
        } else if ("Lab Report".equalsIgnoreCase(documentType)) {
            imageview.setImageResource(R.drawable.ic_document_type_lab_report);
        } else if ("X-ray".equalsIgnoreCase(documentType)) {
            imageview.setImageResource(R.drawable.ic_document_type_x_ray);
        } else if ("Bills".equalsIgnoreCase(documentType)) {
            imageview.setImageResource(R.drawable.ic_document_type_bill);
        } else if ("Others".equalsIgnoreCase(documentType)) {
            imageview.setImageResource(R.drawable.ic_document_type_other);
        } else {
            imageview.setImageResource(R.drawable.ic_document_type_other);
        }

    }

    /**
     * Only sg and phx-shared documents get code keys; other types send just shareType. On a 200
     * status the saved document from the response is handed to the fragment's updateMyDocument.
     */
    private void saveToMyDocuments(BaseDocument doc) {
        Map<String, String> queryParams = new ArrayMap<>();
        if ("sg".equalsIgnoreCase(doc.getType())) {
            NewGGDocument newDoc = (NewGGDocument) doc;
            queryParams.put("ggCode", newDoc.getGgCode());
            queryParams.put("ggDocumentId", String.valueOf(newDoc.getDocumentId()));
        } else if ("phx-shared".equalsIgnoreCase(doc.getType())) {
            NewPhxDocument newDoc = (NewPhxDocument) doc;
            queryParams.put("shareCode", newDoc.getCode());
        }
        queryParams.put("shareType", doc.getType());

        final RequestProgressDialog dialog = new RequestProgressDialog(mContext, "Loading", ProgressDialog.STYLE_SPINNER);
        dialog.show();
        Valderix.getLoganConverterApiService().saveDocumentToMyDocs(queryParams)
                .enqueue(new Callback<SaveToMyDocResponse>() {
                    @Override
                    public void onResponse(Call<SaveToMyDocResponse> call, Response<SaveToMyDocResponse> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // An HTTP error returns with the spinner already closed and no message.
                        if (!response.isSuccessful())
                            return;
                        SaveToMyDocResponse saveToMyDocResponse = response.body();
                        if (saveToMyDocResponse.getStatus().getCode() == 200) {
                            docFragment.updateMyDocument(response.body().data.phxDocumentSRO);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveToMyDocResponse> call, Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Holds a row's views in the row tag so a rebind skips repeated lookups.
     */
    private class ImageHolder {
        TextView txtTitle;
        TextView txtDescription;
        ImageView imgIcon;
        ImageView imageViewDocOption;
    }

    /**
     * Gets results from DownloadService; it is created only in the secure-link callback, after
     * mBuilder and mNotifyManager are set.
     */
    private class DownloadReceiver extends ResultReceiver {

        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // 8344: progress update sent by DownloadService
            if (resultCode == 8344) {
                int progress = resultData.getInt("progress");
                // Progress is a percent against a fixed max of 100, and at exactly 100 the text
                // changes to the downloaded message; notification id 0 is reused, so each update
                // replaces the same notification.
                mBuilder.setProgress(100, progress, false);
                if (progress == 100) {
                    mBuilder.setContentText(mContext.getString(R.string.document_downloaded));
                }
                mNotifyManager.notify(0, mBuilder.build());
            }
        }
    }
}
