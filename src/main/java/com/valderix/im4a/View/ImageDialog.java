/*
 * Shows one image full-screen in a borderless dialog, either from a bitmap the caller already has
 * or by loading a URL with Picasso into a TouchImageView. The Picasso callback reveals the image,
 * hides the spinner, shows the share button when sharing is allowed and enables the
 * send-prescription button. The download icon asks the host through PermissionListener, and the
 * host answers through permissionGrantAction to save the shown bitmap to the gallery. Sending a
 * prescription dismisses the dialog and posts its URL as an EventAddPrescriptionToChat on the
 * default EventBus.
 */
package com.valderix.im4a.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.RavenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class ImageDialog extends Dialog implements View.OnClickListener {

    /**
     * mPicURL is the Picasso source, the link passed to the share intent and the payload of the
     * prescription event.
     */
    private String mPicURL, ShareTitle;
    private Context mContext;
    private TouchImageView imgVw_chatImage;
    private Bitmap mBitMap;
    private ProgressBar progrBar_image;
    private ImageView imgVw_cancel, ivDownloadImage;
    /**
     * Chooses in onCreate between showing the caller's bitmap and loading mPicURL over the
     * network.
     */
    private boolean isLocal = false;
    private Button btn_share, btn_image_action;
    private boolean isShareEnabled;
    /**
     * Set only by the eight-argument constructor; when true, onCreate adds the send-prescription
     * button.
     */
    private boolean isFromPrescriptionUpload = false;
    private String shareMessage;
    private EventBus mEventBus;
    /**
     * Supplied by the host and cleared in onStop, so after the dialog stops the download icon does
     * nothing until a listener is set again.
     */
    private PermissionListener permissionListener;
    /**
     * Stores the inputs and configures the window; views are looked up later in onCreate, so
     * nothing here touches them.
     */
    public ImageDialog(Context context, String picURL, Bitmap bitmap,
                       boolean isImageLocal, boolean isShareEnabled, String shareMessage, String shareTitle) {
        super(context);

        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
        }

        mContext = context;
        mPicURL = picURL;
        isLocal = isImageLocal;
        mBitMap = bitmap;
        this.isShareEnabled = isShareEnabled;
        this.shareMessage = shareMessage;
        this.ShareTitle = shareTitle;

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent background removes the default dialog frame around the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_imageview);

        // Applied after setContentView so the window stretches to the full screen in both
        // directions.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);

    }

    /**
     * Same setup as the seven-argument constructor, plus the flag that turns on the
     * send-prescription button.
     */
    public ImageDialog(Context context, String picURL, Bitmap bitmap,
                       boolean isImageLocal, boolean isShareEnabled, String shareMessage, String shareTitle,
                       boolean isFromPrescriptionUpload) {
        super(context);
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
        }
        mContext = context;
        mPicURL = picURL;
        isLocal = isImageLocal;
        mBitMap = bitmap;
        this.isShareEnabled = isShareEnabled;
        this.shareMessage = shareMessage;
        this.ShareTitle = shareTitle;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.isFromPrescriptionUpload = isFromPrescriptionUpload;

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_imageview);

        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);

    }

    /**
     * Called by the host once it has handled askForPermissions; a false grant is ignored and
     * nothing is saved.
     */
    public void permissionGrantAction(boolean grant){
        if(grant){
            downloadImageInGallery();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_share = findViewById(R.id.btn_share);
        imgVw_chatImage = findViewById(R.id.imgVw_chatImage);
        progrBar_image = findViewById(R.id.progrBar_image);
        imgVw_cancel = findViewById(R.id.imgVw_cancel);
        btn_image_action = findViewById(R.id.btn_image_action);
        ivDownloadImage = findViewById(R.id.ivDownloadLogo);
        // The icon does not save directly: it asks the host for permission, and saving happens
        // only when the host calls permissionGrantAction(true).
        ivDownloadImage.setOnClickListener(v -> {

                if(permissionListener != null){
                    permissionListener.askForPermissions();
                }
        });
        // The button starts disabled and only the Picasso success callback enables it, so the URL
        // cannot be sent before the image loads; in the local-bitmap path nothing here enables it.
        if (isFromPrescriptionUpload) {
            btn_image_action.setVisibility(View.VISIBLE);
            btn_image_action.setText(mContext.getResources().getString(R.string.str_send_prescription));
            btn_image_action.setOnClickListener(this);
            btn_image_action.setEnabled(false);
        }

        // A local image is shown at once with the spinner hidden; otherwise the spinner stays
        // until Picasso reports success or failure.
        if (isLocal) {
            imgVw_chatImage.setVisibility(View.VISIBLE);
            progrBar_image.setVisibility(View.GONE);
            imgVw_chatImage.setImageBitmap(mBitMap);
        } else {
            downloadImageThroughPicasso();
        }

        imgVw_chatImage.setOnClickListener(this);
        imgVw_cancel.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    /**
     * Saves whichever bitmap the image view currently shows, from the local bitmap or from
     * Picasso; with no drawable set, nothing happens.
     */
    private void downloadImageInGallery() {
        if (imgVw_chatImage.getDrawable() != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imgVw_chatImage.getDrawable();
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    ChatUtil.saveImageToGallery(mContext, bitmap);
                }
            }

        }
    }

    /**
     * Picasso delivers this callback on the main thread, so the views can be changed directly
     * inside it.
     */
    private void downloadImageThroughPicasso() {
        Picasso.with(mContext).load(mPicURL).into(imgVw_chatImage, new Callback() {

            @Override
            public void onSuccess() {
                if (isShareEnabled) {
                    btn_share.setVisibility(View.VISIBLE);
                } else {
                    btn_share.setVisibility(View.GONE);
                }

                imgVw_chatImage.setVisibility(View.VISIBLE);
                progrBar_image.setVisibility(View.GONE);
                if (isFromPrescriptionUpload) {
                    btn_image_action.setEnabled(true);
                }
            }

            // On failure only the spinner is hidden; the image, share button and send button keep
            // their earlier state.
            @Override
            public void onError() {
                progrBar_image.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Dispatches on view id; taps on the image itself match no branch and do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgVw_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.btn_share) {
            // Shares the message and URL together with the bitmap currently held by the image
            // view.
            RavenUtils.openShareIntent(mContext, shareMessage,
                    "", "Share Tip", mPicURL, ((BitmapDrawable) imgVw_chatImage.getDrawable()).getBitmap());
        } else if (v.getId() == R.id.btn_image_action) {
            // Dismisses first, then posts only when the URL is non-empty, so subscribers always
            // receive a usable prescription URL.
            this.dismiss();
            if (!TextUtils.isEmpty(mPicURL)) {
                EventAddPrescriptionToChat eventAddPrescriptionToChat = new EventAddPrescriptionToChat(mPicURL);
                if (mEventBus != null) {
                    mEventBus.post(eventAddPrescriptionToChat);
                }
            }
        }
    }

    public interface PermissionListener{
        void askForPermissions();
    }
    public void setPermissionListener(PermissionListener permissionListener){
        this.permissionListener = permissionListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the listener here keeps the stopped dialog from holding a reference to the
        // host.
        permissionListener = null;
    }

    /**
     * Event that carries the image URL to EventBus subscribers when the user sends it as a
     * prescription.
     */
    public static class EventAddPrescriptionToChat {
        private String prescriptionUrl;

        public EventAddPrescriptionToChat(String prescriptionUrl) {
            this.prescriptionUrl = prescriptionUrl;
        }

        public String getPrescriptionUrl() {
            return prescriptionUrl;
        }
    }

}
