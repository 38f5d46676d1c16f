/*
 * Shows an account screen with the user's name and picture from the local database, plus rows that
 * open other screens. onCreateView binds the views and calls getSelfData, which reads the first
 * record from db.getAccountByRelation(false) on a background thread and posts loadUserProfile to
 * the main thread. The same reload runs when local broadcast "11" arrives while the fragment is
 * started, and when the profile screen returns RESULT_OK. Tapping the picture offers camera or
 * gallery; the chosen image goes through onActivityResult, a size check, compression and a file
 * upload, and the server's reply updates the picture and the stored record. The host activity must
 * implement MyProfileInterface, and onStop reports the last tapped row to analytics.
 */
package com.valderix.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.localytics.android.Localytics;
import com.valderix.core.activity.AppointmentListActivity;
import com.valderix.core.activity.BookmarkedFeedsActivity;
import com.valderix.core.activity.DocumentsActivity;
import com.valderix.core.activity.LovedOnesActivity;
import com.valderix.core.activity.PrescriptionListActivity;
import com.valderix.core.activity.ProfileDetailActivity;
import com.valderix.core.activity.TreatmentListActivity;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.qna.PrivateConsultsActivity;
import com.valderix.core.qna.PublicAnswerActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.AsyncHttpRequest;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CircleTransform;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileFragment extends Fragment implements View.OnClickListener {

    RelativeLayout relLyt_userInfo;
    RoundedImage imgVw_userPic;

    CustomFontTextView txtVw_name, txtVw_lovedOnes;
    CustomFontTextView txtVw_consults, txtVw_answers, txtVw_appointments, txtVw_packages,
            txtVw_bookMarkedTips, txtVw_treatments, txtVw_prescriptions, txtVw_documents;

    LinearLayout lnrLyt_myAccount, lnrLyt_healthFiles;

    MyProfileInterface mListener;
    /**
     * Camera target URI, created before the camera starts so the result can be found even though
     * the camera returns no data for it; saved and restored across recreation.
     */
    private Uri selectedImageUri;

    /**
     * Set in onAttach and used by callbacks that may run after the view is gone, such as the
     * upload listener.
     */
    private Activity mActivity;
    DBAdapter db;
    /**
     * First account from the database, filled on a background thread and read on the main thread
     * by loadUserProfile and the upload callback; stays null until the first successful load.
     */
    SubAccountSRO mPatientSRO;
    View rootView;
    /**
     * Label of the last row tapped, sent as the "Clicked" attribute in onStop; rows that don't set
     * it leave the previous label in place.
     */
    String clicked = "";
    /**
     * One map reused across stops; its single key is overwritten each time.
     */
    HashMap<String, String> localyticsMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before onCreateView calls getSelfData, because the background
        // task returns early when db is null.
        db = new DBAdapter(getActivity());
        if (savedInstanceState != null) {
            // Restores the camera URI if the activity was destroyed while the camera app was open;
            // without it, request 7 would find no image.
            selectedImageUri = savedInstanceState.getParcelable("selectedImageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera URI across process or configuration changes so onActivityResult
        // can still read the captured file.
        outState.putParcelable("selectedImageUri", selectedImageUri);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_old_more, container, false);

        // Views must be bound first, because loadUserProfile writes into them once the background
        // read finishes.
        setUIElements();

        getSelfData();

        return rootView;
    }

    /**
     * Reloads the profile whenever a local broadcast with the action string "11" arrives; it only
     * listens between onStart and onStop.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Local broadcasts delivered here always carry the registered action, so the check
            // compares against the same "11" string used in the filter.
            if (action.equalsIgnoreCase(String.valueOf(11))) {
                getSelfData();
            }

        }
    };

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(String.valueOf(11));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, intentFilter);
    }

    /**
     * Reads the account list off the main thread, keeps the first entry in mPatientSRO and posts
     * loadUserProfile to the main looper so that views are touched only there. If the list is null
     * or empty, nothing is posted and the screen keeps its current values; any exception is
     * printed and swallowed.
     */
    private void getSelfData() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    try {
                        if (db == null) return;
                        ArrayList<SubAccountSRO> subAccountSROArrayList = db.getAccountByRelation(false);
                        if ((subAccountSROArrayList != null) && (subAccountSROArrayList.size() > 0)) {
                            mPatientSRO = subAccountSROArrayList.get(0);
                            Handler uiHandler = new Handler(Looper.getMainLooper());
                            uiHandler.post(() -> loadUserProfile());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    private void setUIElements() {
        relLyt_userInfo = (RelativeLayout) rootView.findViewById(R.id.relLyt_ItemRow_FavoriteDoctors);
        lnrLyt_myAccount = (LinearLayout) rootView.findViewById(R.id.lnrLyt_OldMoreFragment_myAccount);
        lnrLyt_healthFiles = (LinearLayout) rootView.findViewById(R.id.lnrLyt_OldMoreFragment_healthFiles);

        imgVw_userPic = (RoundedImage) rootView.findViewById(R.id.imgVw_ItemRow_FavoriteDoctors);

        txtVw_name = (CustomFontTextView) rootView.findViewById(R.id.txtVw_ItemRow_FavoriteDoctors);
        txtVw_lovedOnes = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_lovedOnes);
        txtVw_consults = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_privateConsults);
        txtVw_answers = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_publicAnswers);
        txtVw_appointments = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_appointments);
        txtVw_packages = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_myPackages);
        txtVw_bookMarkedTips = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_bookMarkedFeeds);
        txtVw_treatments = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_treatments);
        txtVw_prescriptions = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_prescriptions);
        txtVw_documents = (CustomFontTextView) rootView.findViewById(R.id.txtVw_OldMoreFragment_docCentral);

        // All rows share this fragment as their listener, and onClick dispatches on the view id.
        relLyt_userInfo.setOnClickListener(this);
        imgVw_userPic.setOnClickListener(this);
        txtVw_consults.setOnClickListener(this);
        txtVw_answers.setOnClickListener(this);
        txtVw_appointments.setOnClickListener(this);
        txtVw_packages.setOnClickListener(this);
        txtVw_bookMarkedTips.setOnClickListener(this);
        txtVw_treatments.setOnClickListener(this);
        txtVw_prescriptions.setOnClickListener(this);
        txtVw_documents.setOnClickListener(this);
        txtVw_lovedOnes.setOnClickListener(this);
    }

    /**
     * Must run on the main thread after onAttach, since it uses mActivity and mListener. The name
     * from preferences is shown first and is then replaced by the record's name when a record
     * exists. The picture is set only when picUrl is non-empty and not the literal text "null", so
     * an unset URL keeps whatever image the view already has.
     */
    final void loadUserProfile() {

        String name = RavenPreferences.getRegisteredUserName(mActivity);
        txtVw_name.setText(name);
        if (mPatientSRO != null) {
            txtVw_name.setText(mPatientSRO.name);
            Localytics.setCustomerFullName(mPatientSRO.name);
            if (!TextUtils.isEmpty(mPatientSRO.picUrl) && !mPatientSRO.picUrl.equalsIgnoreCase("null")) {
                RavenUtils.setCircularProfileImage(getActivity(), imgVw_userPic,
                        mPatientSRO.picUrl, R.drawable.default_avatar);
            }
            // Passes the record's city to the host on every load, including reloads after
            // broadcasts and profile edits.
            mListener.updatePatientLocation(mPatientSRO.city);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVw_ItemRow_FavoriteDoctors:
                changeProfileImage();
                break;
            // Request code 10002 makes a RESULT_OK return from the detail screen trigger
            // getSelfData, so edits show up here.
            case R.id.relLyt_ItemRow_FavoriteDoctors:
                clicked = "View Profile";
                Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                intent.putExtra("accountID", AppPreferences.getPatientID(getActivity()));
                intent.putExtra("isRelative", false);
                startActivityForResult(intent, 10002);
                break;
            case R.id.txtVw_OldMoreFragment_privateConsults:
                clicked = "Consults";
                Intent privateConsultsIntent = new Intent(getActivity(), PrivateConsultsActivity.class);
                privateConsultsIntent.putExtra("Source", "More Options");
                startActivity(privateConsultsIntent);
                break;
            case R.id.txtVw_OldMoreFragment_publicAnswers:
                clicked = "Answers";
                Intent publicAnswersIntent = new Intent(getActivity(), PublicAnswerActivity.class);
                publicAnswersIntent.putExtra("Source", "More Options");
                startActivity(publicAnswersIntent);
                break;
            case R.id.txtVw_OldMoreFragment_appointments:
                clicked = "Appointments";
                Intent appointmentIntent = new Intent(getActivity(), AppointmentListActivity.class);
                appointmentIntent.putExtra("Source", "More Options");
                startActivity(appointmentIntent);
                break;
            // Doesn't update clicked, so analytics keeps the previous label when only this row was
            // tapped.
            case R.id.txtVw_OldMoreFragment_myPackages:

                Intent mypackagesIntent = new Intent(getActivity(), MyPackagesActivity.class);
                startActivity(mypackagesIntent);

                break;
            case R.id.txtVw_OldMoreFragment_bookMarkedFeeds:
                // Request code 12 makes a RESULT_OK return call the host's updateHealthFeed.
                Intent bookmarkedFeedsIntent = new Intent(
                        getActivity(),
                        BookmarkedFeedsActivity.class);
                startActivityForResult(bookmarkedFeedsIntent,
                        12);
                break;

            case R.id.txtVw_OldMoreFragment_lovedOnes:
                clicked = "Loved Ones";
                Intent bookInPersonIntent = new Intent(getActivity(), LovedOnesActivity.class);
                startActivity(bookInPersonIntent);
                break;
            case R.id.txtVw_OldMoreFragment_treatments:
                clicked = "Treatment";
                Intent treatmentIntent = new Intent(getActivity(), TreatmentListActivity.class);
                startActivity(treatmentIntent);
                break;
            case R.id.txtVw_OldMoreFragment_prescriptions:
                clicked = "Prescriptions";
                Intent perscriptionIntent = new Intent(getActivity(), PrescriptionListActivity.class);
                startActivity(perscriptionIntent);
                break;
            case R.id.txtVw_OldMoreFragment_docCentral:
                clicked = "Documents";
                Intent documentIntent = new Intent(getActivity(), DocumentsActivity.class);
                startActivity(documentIntent);
                break;
            default:
                break;

        }
    }

    /**
     * Builds a two-item dialog whose item index picks the source: 0 opens the camera with request
     * code 7, and 1 opens a gallery chooser with request code 6. Both paths end in
     * onActivityResult, which routes the result to handleImage.
     */
    private void changeProfileImage() {

        AlertDialog.Builder getImageFrom = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        getImageFrom.setTitle("Select Image");
        final CharSequence[] opsChars = {"Take Picture", "Open Gallery"};
        getImageFrom.setItems(opsChars, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    callCamera();
                } else if (which == 1) {
                    callGallery();
                }

                // Dismissed after either choice; any other index only dismisses.
                dialog.dismiss();
            }

            private void callGallery() {
                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_PICK);

                startActivityForResult(Intent.createChooser(i, "Open Gallery"),
                        6);
            }

            private void callCamera() {
                // The camera needs a destination URI up front, so an empty MediaStore row is
                // inserted with the current time as its title, and its URI is kept in
                // selectedImageUri for the result handler.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, new Date(System
                        .currentTimeMillis()).toString());
                selectedImageUri = getActivity().getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent captureImageFromCamera = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                captureImageFromCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                        selectedImageUri);
                startActivityForResult(captureImageFromCamera,
                        7);
            }
        });

        getImageFrom.show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // The cast fails with a ClassCastException if the host activity doesn't implement
        // MyProfileInterface, so every host must.
        mListener = (MyProfileInterface) activity;
    }

    public interface MyProfileInterface {
        public void updatePatientLocation(String city);

        public void updateHealthFeed();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap imageBitmap = null;
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 6:
                    // Gallery picks return the chosen image's URI in the intent data; a null
                    // intent is skipped.
                    if (data != null) {
                        Uri imageUri = data.getData();
                        handleImage(imageUri);
                    }
                    break;
                case 7:
                    // The camera writes to the URI given as EXTRA_OUTPUT, so the stored URI is
                    // used instead of the result intent.
                    Uri imageUri = selectedImageUri;
                    handleImage(imageUri);
                    break;
                case 10002:
                    getSelfData();
                    break;
                case 12:
                    mListener.updateHealthFeed();
                    break;

                case 10001:
                    imageBitmap = (Bitmap) data.getExtras().get("data");
                    imgVw_userPic.setImageBitmap(imageBitmap);
                    break;
            }
        }

    }


    /**
     * Resolves the URI to a file path, then allows an upload only when the whole-megabyte size is
     * at most 5. The integer division truncates, so a file of 5.9 MB counts as 5 and passes, while
     * 6 MB or more shows a toast. Any failure, such as an unresolvable path, is printed and the
     * upload is skipped.
     */
    private void handleImage(Uri fileUri) {
        try {
            String path = RavenUtils.getRealPathFromURI(getActivity(), fileUri);
            File f = new File(path);
            // file size in whole megabytes
            long lengthinKB = f.length() / (1024 * 1024);
            int size = Integer.parseInt(String.valueOf(lengthinKB));
            if (size > 5) {
                Utils.showToast(getActivity(),
                        "Maximum file upload size limit is 5 MB. Please upload file of size lesser than 5MB.");
            } else {
                getAndAddImage(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the image to a new local file and uploads that file instead of the original.
     */
    private void getAndAddImage(String path) {

        String compressedImagePath = ChatUtil.compressImage(path, true, 2);
        uploadImage(compressedImagePath);
    }

    /**
     * Posts the file as a multipart request with the auth token and category "PP", using request
     * code 1001. On a reply whose status.code is the string "200", the returned profilePic URL is
     * loaded into the circular image view and saved into mPatientSRO and the database. Other codes
     * do nothing, and a reply that is not valid JSON is only printed.
     */
    private void uploadImage(String mediaPathLocal) {
        String URL = Valderix.BASE_URL + getResources().getString(R.string.patient_upload_profile_url);
        Bundle dataBundle = new Bundle();
        dataBundle.putString("uploadFile", mediaPathLocal);
        dataBundle.putString("auth_token", AppPreferences
                .getAuthToken(getActivity()));
        dataBundle.putString("category", "PP");
        AsyncHttpRequest mUploadProfilePic = new AsyncHttpRequest(
                getActivity(), URL, dataBundle,
                1001,
                AsyncHttpRequest.Type.POST_WITH_FILE);
        mUploadProfilePic.setRequestListener(new AsyncHttpRequest.RequestListener() {

            @Override
            public void onRequestError(Exception e, int requestCode) {
                // Any network or request error shows one generic toast; no retry is made.
                Utils.showToast(mActivity, "Unable to upload profile picture. Please try again.");
            }

            @Override
            public void onRequestCompleted(String response, int requestCode) {

                try {
                    JSONObject responseObj = new JSONObject(response);
                    if (responseObj.getJSONObject("status").optString("code")
                            .equals("200")) {
                        String mediaPath = responseObj.getJSONObject("data")
                                .optString("profilePic");
                        Picasso.with(mActivity)
                                .load(mediaPath)
                                .transform(new CircleTransform())
                                .error(R.drawable.ic_launcher)
                                .placeholder(R.drawable.ic_launcher)
                                .into(imgVw_userPic);

                        // Writing the new URL back keeps later loadUserProfile calls from showing
                        // the old picture.
                        mPatientSRO.picUrl = mediaPath;
                        db.updateSubAccountSRO(mPatientSRO);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        mUploadProfilePic.execute();
    }

    @Override
    public void onStop() {
        // The event is sent only when the fragment is marked visible to the user, so hidden pages
        // in a pager don't report a view.
        if (getUserVisibleHint()) {
            localyticsMap.put("Clicked", clicked);
            AnalyticsManager.sendLocalyticsEvent("My Account Viewed", localyticsMap);
        }
        // Pairs with the registration in onStart; it runs before super.onStop so the receiver
        // stops before the fragment is stopped.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
        super.onStop();
    }

}
