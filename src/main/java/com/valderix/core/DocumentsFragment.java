/*
 * Shows the user's own uploaded documents and the documents shared with them in a two-tab list,
 * keeping a local database copy in step with the server. On creation it loads both lists from
 * DBAdapter. It asks the server for owned documents only when the owned cache is empty, and always
 * asks for shared ones. Each server reply is written to the database and then reloaded into
 * myDocList or sharedDocument, which back ImageAdapter and SharedDocAdapter. Picked images appear
 * as placeholder rows while they upload, and row actions (share, delete, rename, download, view)
 * go through network calls that share one progress-dialog field.
 */
package com.valderix.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.activity.PickContactActivity;
import com.valderix.core.adapter.SelectionListAdapter;
import com.valderix.core.adapter.SharedDocAdapter;
import com.valderix.core.control.MessageView;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.manager.ParsingManager;
import com.valderix.core.object.BaseDocument;
import com.valderix.core.object.DocumentUploadSRO;
import com.valderix.core.object.Documents;
import com.valderix.core.object.NewGGDocument;
import com.valderix.core.object.NewPhxDocument;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.AsyncHttpRequest;
import com.valderix.core.utils.ImagePickerUtils;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import custom_popup.ActionItem;
import custom_popup.QuickAction;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own listener for swipe refresh, list scrolling, item taps, tab changes and
 * image-picker results, so every one of those registrations below passes `this`.
 */
public class DocumentsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, TabHost.OnTabChangeListener,
        ImagePickerUtils.OnImageSelectListener {

    View rootView;
    /**
     * Assigned inside the tab content factory in setUpTabs, not in onCreateView, so setUpTabs has
     * to run before anything touches this list.
     */
    ListView lstVw_docs;
    LayoutInflater mInflater;
    DBAdapter db;
    Context mContext;
    ImageAdapter imageAdapter;
    private ImagePickerUtils imagePickerUtils;
    ArrayList<DocumentUploadSRO> imageArry = new ArrayList<DocumentUploadSRO>();
    /**
     * Backs SharedDocAdapter and is refilled from the database with GG documents first and shared
     * Phx documents after them, both on first load and after each server reply; its size is
     * reported in onStop.
     */
    private ArrayList<BaseDocument> sharedDocument = new ArrayList<BaseDocument>();
    String mFileExtension = ".jpg";
    /**
     * A single dialog reference used by both the share flow (onActivityResult) and the secure-link
     * flow; each new request replaces the reference, and the callbacks dismiss whatever it points
     * to at that time.
     */
    ProgressDialog ShareThisDocumentProgress;
    /**
     * The same list instance is handed to ImageAdapter, so clearing and refilling it and then
     * calling notifyDataSetChanged refreshes the rows without building a new adapter.
     */
    List<NewPhxDocument> myDocList = new ArrayList<NewPhxDocument>();
    LinearLayout layout_myDocs;
    ProgressBar progBar_documents;
    /**
     * Set from the title of the option tapped in the add-document dialog; it becomes the
     * placeholder's tag names and, with spaces turned into underscores, the upload's "tags"
     * parameter.
     */
    protected String mTag;
    /**
     * Kept in a field so the Target stays reachable while the load runs, since Picasso holds
     * targets only through weak references.
     */
    Target target;

    protected SwipeRefreshLayout swipeRefreshLayout;
    private SharedDocAdapter sharedDocAdapter;
    TextView txtVw_emptyTitle;
    TextView txtVw_emptySubTitle;
    private View emptyView;
    private TabHost myTabHost;

    private LinearLayout mLayoutAddDocument;

    /**
     * First visible list index from the previous onScroll call, compared with the new one to tell
     * scroll direction.
     */
    private int mLastFirstVisibleItem;
    private Animation mSlideTopUpAnimation;
    private Animation mSlideBottomDownAnimation;
    /**
     * Cleared when a slide animation starts and set again when it ends, so onScroll never starts a
     * second slide on the add bar while one is running.
     */
    protected boolean isAnimEnded = true;
    /**
     * Set by getSecureLinkToDownload and read later inside its response callback, so the reply
     * uses the name from the most recent call.
     */
    private String documentName = "";
    /**
     * Incremented before each download, so within one fragment instance the first download gets id
     * 1, the next 2, and so on.
     */
    private int notificationId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_all_documents_layout, container, false);
        progBar_documents = (ProgressBar) rootView.findViewById(R.id.progBar_documents);
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        db = new DBAdapter(getActivity());
        mContext = getActivity();
        imageArry.clear();

        // Cached owned documents are shown right away from the local database before any network
        // call.
        List<NewPhxDocument> phxDocList = db.getPhxOwnedDocument();
        myDocList.clear();
        myDocList.addAll(phxDocList);

        // Builds the tabs and, through the first tab's content factory, assigns lstVw_docs,
        // swipeRefreshLayout and the empty-view fields that the lines below rely on.
        setUpTabs();
        // The owned list is fetched from the server only when the cache is empty; otherwise the
        // cached rows are shown, the spinner is hidden, and later updates come from
        // pull-to-refresh.
        if (myDocList.size() == 0) {
            getMyDocumentsFromServer();
        } else {
            progBar_documents.setVisibility(View.GONE);
        }

        // Shows cached shared documents and always starts a server request for newer ones.
        getSharedDoc();
        lstVw_docs.setOnScrollListener(this);
        lstVw_docs.setOnItemClickListener(this);
        mLayoutAddDocument = (LinearLayout) rootView.findViewById(R.id.layoutAddDocument);

        // Adding new Document dialog
        final Dialog documentSelectionDialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        documentSelectionDialog.setContentView(R.layout.selection_list_dialog);
        ListView listviewSelectionOption = (ListView) documentSelectionDialog
                .findViewById(R.id.layout_selectOptionContainer);
        ImageView imageViewCancel = (ImageView) documentSelectionDialog.findViewById(R.id.imageViewcancel);

        // The close icon only dismisses the dialog; mTag is left unchanged.
        imageViewCancel.setOnClickListener(v -> documentSelectionDialog.dismiss());

        final SelectionListAdapter adapter2 = new SelectionListAdapter(getActivity());
        listviewSelectionOption.setAdapter(adapter2);
        // The dialog is cancelled before the picker opens, and the tapped row's visible title text
        // becomes mTag, so the tag is exactly the text shown in that option.
        listviewSelectionOption.setOnItemClickListener((parent, view, position, id) -> {
            documentSelectionDialog.cancel();
            mTag = ((TextView) (view.findViewById(R.id.txtView_optionTitle))).getText().toString();
            checkSelectionOption();
        });

        Button mBtnAdd = (Button) rootView.findViewById(R.id.btnAddDocuments);
        mBtnAdd.setTextColor(Color.parseColor("#ffffff"));

        // The add bar is the only entry point to the document-type dialog.
        mLayoutAddDocument.setOnClickListener(v -> documentSelectionDialog.show());

        // Only when the fragment was given arguments is the host activity's intent checked; a VIEW
        // intent whose data string contains both "/document/view" and "phx-shared" opens the
        // shared tab at index 1.
        Bundle b = getArguments();
        if (b != null) {
            String action = getActivity().getIntent().getAction();
            String data = getActivity().getIntent().getDataString();

            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                if (data.contains("/document/view") && data.contains("phx-shared")) {
                    myTabHost.setCurrentTab(1);
                }
            }
        }

        return rootView;
    }

    private void setUpTabs() {
        // setup() has to be called before adding tabs when the TabHost is found by id rather than
        // hosted by a TabActivity.
        myTabHost = (TabHost) rootView.findViewById(android.R.id.tabhost);
        myTabHost.setup();
        myTabHost.setOnTabChangedListener(this);

        TabHost.TabSpec myDocTabSpec = myTabHost.newTabSpec("My Documents");
        myDocTabSpec.setIndicator("My Documents");
        // Both adapters are created before the content factories run, because the factory sets
        // imageAdapter on the list at once.
        this.sharedDocAdapter = new SharedDocAdapter(sharedDocument, getActivity(), this);
        imageAdapter = new ImageAdapter(getActivity(), R.layout.list_item_document, myDocList);
        layout_myDocs = (LinearLayout) mInflater.inflate(R.layout.layout_listview_my_docs, null);
        // The first addTab below makes this tab current, which builds this content; the views it
        // looks up are therefore assigned before onCreateView continues.
        myDocTabSpec.setContent(tag -> {
            swipeRefreshLayout = (SwipeRefreshLayout) layout_myDocs.findViewById(R.id.swipe_container_my_docs);
            swipeRefreshLayout.setOnRefreshListener(this);
            emptyView = layout_myDocs.findViewById(R.id.empty_view);
            txtVw_emptyTitle = (TextView) emptyView.findViewById(R.id.empty_title);
            txtVw_emptySubTitle = (TextView) emptyView.findViewById(R.id.empty_sub_title);

            RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);
            lstVw_docs = (ListView) layout_myDocs.findViewById(R.id.lstVw_docs);
            lstVw_docs.setAdapter(imageAdapter);

            return layout_myDocs;
        });

        myTabHost.addTab(myDocTabSpec);

        TabHost.TabSpec shareDocTabSpec = myTabHost.newTabSpec("Shared with me");
        shareDocTabSpec.setIndicator("Shared with me");

        // Returns the same layout as the first tab; which rows appear is decided by the adapter
        // that onTabChanged puts on lstVw_docs.
        shareDocTabSpec.setContent(tag -> {
            swipeRefreshLayout = (SwipeRefreshLayout) layout_myDocs.findViewById(R.id.swipe_container_my_docs);
            swipeRefreshLayout.setOnRefreshListener(this);
            RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);

            lstVw_docs = (ListView) layout_myDocs.findViewById(R.id.lstVw_docs);
            lstVw_docs.setAdapter(imageAdapter);

            return layout_myDocs;
        });
        myTabHost.addTab(shareDocTabSpec);

        // Both tab indicators get a fixed height of 49 dp, converted to pixels for the current
        // screen density.
        myTabHost.getTabWidget().getChildAt(0).getLayoutParams().height = Utils.dipToPix(this.getResources(), 49);
        myTabHost.getTabWidget().getChildAt(1).getLayoutParams().height = Utils.dipToPix(this.getResources(), 49);

        myTabHost.setCurrentTab(0);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fires the in-app analytics trigger for this screen before the fragment's own creation
        // runs.
        AnalyticsManager.triggerInAppMessage("Documents");
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so the picker helper exists before any activity
        // result or picker call arrives.
        imagePickerUtils = new ImagePickerUtils(getActivity(), this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mContext is already set because onCreateView runs before onActivityCreated.
        mSlideTopUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_bottom_up);
        mSlideTopUpAnimation.setDuration(400);
        mSlideBottomDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_bottom_down);
        mSlideBottomDownAnimation.setDuration(400);

        // The listeners flip the add bar's visibility only when each slide ends, and they keep
        // isAnimEnded in step for onScroll.
        mSlideTopUpAnimation.setAnimationListener(makeBottomVisible);
        mSlideBottomDownAnimation.setAnimationListener(makeBottomGone);

    }

    /*
     * #################################################################################
     * ####################### SHARED DOCUMENT ################################
     *
     * ##################################################################################
     */
    public void showImagePicker() {
        // Reached through the permissions dispatcher from checkSelectionOption; the picked image
        // comes back through onActivityResult, which hands it to imagePickerUtils, which then
        // reports it to this fragment's OnImageSelectListener methods.
        imagePickerUtils.show();
    }

    private void getSharedDoc() {

        // The cached rows are put in the list first, so something is on screen while the server
        // request below is in flight.
        ArrayList<NewPhxDocument> phxSharedDocument = db.getPhxSharedDocument();
        ArrayList<NewGGDocument> ggDocument = db.getGGDocument();

        sharedDocument.clear();
        sharedDocument.addAll(ggDocument);
        sharedDocument.addAll(phxSharedDocument);

        getSharedDocumentsFromServer();
    }

    private void getSharedDocumentsFromServer() {
        String s = Valderix.BASE_URL + "get/documents/sharedWithMe";

        Map<String, String> requestParams = new HashMap<String, String>();
        // The "updated" parameter carries the updatedTime that handleSharedDocumentsResponse saved
        // from the last reply, or an empty string before any reply has been saved.
        if (!AppPreferences.getSharedWithMeDocumentsLastUpdatedTime(mContext).equals("")) {
            requestParams.put("updated", AppPreferences.getSharedWithMeDocumentsLastUpdatedTime(mContext));
        } else {
            requestParams.put("updated", "");
        }
        Call<String> getTopics = Valderix.getApiService().getSharedDocuments(requestParams);
        getTopics.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {

                // A successful reply is parsed with UI updates allowed; an error status or a
                // transport failure only stops the spinner and shows a toast.
                if (response.isSuccessful())
                    handleSharedDocumentsResponse(response.body(), true);
                else
                    showRefreshFailed();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                showRefreshFailed();
            }
        });
    }

    private void showRefreshFailed() {
        // Does nothing while the fragment is not visible, so a reply that arrives after the user
        // has left shows no toast.
        if (isVisible()) {
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(mContext, "Unable to refresh documents", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The two try blocks are independent: a failure while saving updatedTime does not stop the
     * documents from being parsed and stored.
     */
    private void handleSharedDocumentsResponse(String response, boolean canUpdateUi) {

        try {
            Utils.checkIfLoggedOut(mContext, response);
            JsonParser parser = new JsonParser();
            JSONObject data = parser.varifyResponse(response);
            // The saved time is changed only when the reply has a non-null updatedTime, so a reply
            // without one leaves the previous time for the next request.
            if (data.has("updatedTime") && !data.isNull("updatedTime")) {
                AppPreferences.setSharedWithMeDocumentsLastUpdatedTime(mContext,
                        data.getString("updatedTime"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<Documents> docSRO = Documents.class;
            // Both GG and Phx lists come from the same parsed reply and are written to the
            // database before anything is shown.
            Documents readValue = ParsingManager.doParsing(docSRO, response);
            List<NewGGDocument> newGGDocuments = readValue.getData().getNewSGDocuments();
            List<NewPhxDocument> newPhxDocuments = readValue.getData().getNewPhxDocuments();

            db.addAllPhxDocumentSRO(newPhxDocuments);
            db.addAllGGDocument(newGGDocuments);
            // Reloading from the database after the insert merges this reply with rows saved
            // earlier, instead of showing only what this reply held, and keeps the GG-then-Phx
            // order used by getSharedDoc.
            sharedDocument.clear();
            newGGDocuments.clear();
            newPhxDocuments.clear();
            newGGDocuments = db.getGGDocument();

            newPhxDocuments = db.getPhxSharedDocument();
            sharedDocument.addAll(newGGDocuments);
            sharedDocument.addAll(newPhxDocuments);
            // The database and list are updated even when the UI is not; the adapter, spinner and
            // empty view are touched only while the fragment is visible.
            if (canUpdateUi && isVisible()) {
                sharedDocAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                showEmptyView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Sends an analytics event with the number of shared documents held when the screen stops.
        HashMap<String, String> localyticsMap = new HashMap<String, String>();
        localyticsMap.put("Source", "Settings");
        localyticsMap.put("Documents Displayed", String.valueOf(sharedDocument.size()));
        AnalyticsManager.sendLocalyticsEvent("Documents Screen Viewed", localyticsMap);
        super.onStop();
    }

    protected void checkSelectionOption() {
        // The picker opens only through the dispatcher, which performs the permission checks;
        // permission results are passed back to it by onRequestPermissionsResult.
        DocumentsFragmentPermissionsDispatcher.showImagePickerWithCheck(this);
    }

    /*
     * #################################################################################
     * ###################### MY DOCUMENTS ################################
     *
     * ##################################################################################
     */

    private void getMyDocumentsFromServer() {
        String s = Valderix.BASE_URL + getResources().getString(R.string.valderix_url_get_documents);

        Map<String, String> requestParams = new HashMap<String, String>();

        // Like the shared request, the owned request carries the updatedTime saved by
        // handleMyDocumentsResponse, or an empty string before any has been saved.
        if (!AppPreferences.getDocumentsLastUpdatedTime(mContext).equals("")) {
            requestParams.put("updated", AppPreferences.getDocumentsLastUpdatedTime(mContext));
        } else {
            requestParams.put("updated", "");
        }
        Call<String> getTopics = Valderix.getApiService().getOwnDocuments(requestParams);
        getTopics.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                // Only successful replies are parsed. A failed one leaves the list as it was and
                // stops the refresh spinner.
                if (response.isSuccessful()) {
                    handleMyDocumentsResponse(response.body(), true);

                } else {
                    showRefreshFailed();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                showRefreshFailed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // -1 is Activity.RESULT_OK; any other result code is ignored entirely. The view
            // switches to My Documents first, and every OK result is also passed to
            // imagePickerUtils, which deals with its own request codes.
            if (resultCode == -1) {
                myTabHost.setCurrentTab(0);
                imagePickerUtils.onActivityResult(requestCode, resultCode, data);

                // 110 comes from the Share action in ImageAdapter's quick action or in the image
                // popup's options; the chosen contacts in "shared_number" are shared for the
                // document stored as imageAdapter's selected document.
                if (requestCode == 110) {
                    // The four-argument RequestProgressDialog constructor is used from Honeycomb
                    // upward and the three-argument one below it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ShareThisDocumentProgress = new RequestProgressDialog(getActivity(), "Please wait..",
                                0, 2);
                    } else {
                        ShareThisDocumentProgress = new RequestProgressDialog(getActivity(), "Please wait..",
                                0);
                    }
                    ShareThisDocumentProgress.show();
                    imageAdapter.shareThisDocument(data.getStringExtra("shared_number"));
                } else if (requestCode == 120) {
                    sharedDocAdapter.shareThisDocument(data.getStringExtra("shared_number"));
                }
            }
        } catch (Exception ex) {
        }
    }

    /*
     * #################################################################################
     * ###################### UPLOAD DOCUMENT ################################
     *
     * ##################################################################################
     */

    void uploadDocsAPI(String picturePath) {
        // The path is compressed again here with different arguments from the callers'
        // compression, and the result is sent as an image/jpeg body.
        String fileToUpload = ChatUtil.compressImage(picturePath, false, 0);
        final File file = new File(fileToUpload);
        HashMap<String, String> queryMap = new HashMap<>();
        // mFileName was set by onGalleryImageSelect or onCameraImageSelect just before this call,
        // so it names the file being sent.
        queryMap.put("documentName", mFileName);
        if (!TextUtils.isEmpty(mTag)) {
            // Spaces become underscores in the field itself, so "Lab Report" is sent as
            // "Lab_Report"; an empty or null tag is sent unchanged.
            mTag = mTag.replace(" ", "_");
        }
        queryMap.put("tags", mTag);

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        Call<String> call = Valderix.getApiService().uploadDocuments(fileBody, queryMap);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                try {
                    // A document counts as uploaded only when the HTTP call succeeds and the
                    // body's status.code is the string "200"; only then is data.phxDocumentSRO
                    // parsed and stored.
                    if (response.isSuccessful()) {

                        JSONObject responseObj = new JSONObject(response.body());
                        if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                            Class<NewPhxDocument> c = NewPhxDocument.class;
                            JSONObject docSRO = (JSONObject) (((JSONObject) responseObj.get("data"))
                                    .get("phxDocumentSRO"));
                            NewPhxDocument uploadedDoc = ParsingManager.doParsing(c, docSRO.toString());

                            DBAdapter dbAdapter = new DBAdapter(getActivity());
                            dbAdapter.addPhxDocumentSRO(uploadedDoc);

                            // Reloading the owned list from the database replaces the in-memory
                            // placeholder row with the saved document, since the placeholder was
                            // never written to the database.
                            myDocList.clear();
                            myDocList.addAll(dbAdapter.getPhxOwnedDocument());
                            imageAdapter.notifyDataSetChanged();

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("Tag", mTag);

                            showEmptyView();
                            // Returning here skips dropUploadPlaceholder, which runs after an
                            // unsuccessful reply, a status code other than "200", or a
                            // JSONException.
                            return;
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                dropUploadPlaceholder();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                ValderixLogger.d("Error in upload..");
                dropUploadPlaceholder();
            }
        });
    }

    private void dropUploadPlaceholder() {
        // The placeholder exists only in memory, so reloading from the database removes it and
        // leaves the previously saved documents.
        myDocList.clear();
        myDocList.addAll(db.getPhxOwnedDocument());
        imageAdapter.notifyDataSetChanged();
        showEmptyView();
        Toast.makeText(mContext, "Document upload failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are forwarded to the dispatcher, which decides whether the pending picker
        // call goes ahead.
        DocumentsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onCameraNeverAskAgain() {
        // Opens the app settings screen with a message asking for camera and storage access,
        // because the picker cannot run without them.
        RavenUtils.openAppSettingsScreen(getActivity(),
                "To upload document, allow Medivo to access camera and storage.");
    }

    @Override
    /**
     * Method called from Gallery image select
     */
    public void onGalleryImageSelect(String filPath, String fileName) {
        String imagePath = filPath;
        // Compressed once here with (true, 2), and uploadDocsAPI compresses its result again with
        // (false, 0) before sending.
        imagePath = ChatUtil.compressImage(imagePath, true, 2);

        NewPhxDocument newDocument = new NewPhxDocument();
        ProgressBar mpProgressBar = new ProgressBar(getActivity());

        newDocument.setmProgressBar(mpProgressBar);
        // With showProgressBar set, getView shows this row's spinner and "Uploading document.."
        // and hides its options icon until the list is reloaded.
        newDocument.setShowProgressBar(true);
        newDocument.setDocumentName(fileName);
        newDocument.setTagNames(mTag);
        mFileName = fileName;
        // Inserting through the adapter also inserts into myDocList, which the adapter wraps. The
        // row shows a progress bar until the upload reply reloads the list.
        imageAdapter.insert(newDocument, 0);
        imageAdapter.notifyDataSetChanged();
        uploadDocsAPI(imagePath);
    }

    @Override
    /**
     Method called from camera image select
     */
    public void onCameraImageSelect(String path, String fileName, Uri imageUri) {
        String imagePath = path;
        // Same placeholder-and-upload steps as onGalleryImageSelect; only the source of the picked
        // image differs.
        imagePath = ChatUtil.compressImage(imagePath, true, 2);
        NewPhxDocument newDocument = new NewPhxDocument();
        ProgressBar mpProgressBar = new ProgressBar(getActivity());

        newDocument.setmProgressBar(mpProgressBar);
        newDocument.setShowProgressBar(true);
        newDocument.setDocumentName(fileName);
        newDocument.setTagNames(mTag);
        mFileName = fileName;
        imageAdapter.insert(newDocument, 0);
        imageAdapter.notifyDataSetChanged();
        uploadDocsAPI(imagePath);
    }

    public void updateMyDocument(NewPhxDocument newDoc) {
        // Adds the document at the top of the in-memory list only; it is not saved to the database
        // here, so the next reload from the database decides whether it stays.
        myDocList.add(0, newDoc);
        imageAdapter.notifyDataSetChanged();
    }

    /*
     * #################################################################################
     * ########################### IMAGE ADAPTER CLASS
     * #####################################
     *
     * ##################################################################################
     */

    class ImageAdapter extends ArrayAdapter<NewPhxDocument> implements View.OnClickListener {
        /**
         * Must be an Activity because getView inflates rows with its layout inflater and the quick
         * action is built on it.
         */
        Activity context;
        int layoutResourceId;
        /**
         * Replaced by the constructor with the list that was passed in (myDocList), so getCount,
         * getItem and getView read the fragment's list, and inserts made through the adapter land
         * in that same list.
         */
        List<NewPhxDocument> data = new ArrayList<NewPhxDocument>();
        private QuickAction mQuickAction;
        /**
         * The document that the next share or download acts on; set by the quick-action handler
         * and by setSharedDoc, and read by shareThisDocument.
         */
        protected BaseDocument selectedDoc;

        public ImageAdapter(Activity context, int layoutResourceId, List<NewPhxDocument> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
            // The quick-action popup is built once per adapter and reused for every row; each
            // row's icon becomes its anchor when shown.
            setQuickAction();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        private void setQuickAction() {
            ActionItem shareAction = new ActionItem();
            // Items are added in the order share, delete, download, rename, so their positions 0
            // to 3 are what the switch below matches, whatever order they were created in.
            shareAction.setTitle("Share");
            shareAction.setIcon(context.getResources().getDrawable(R.drawable.doc_option_share));

            ActionItem deleteAction = new ActionItem();
            deleteAction.setTitle("Delete");
            deleteAction.setIcon(context.getResources().getDrawable(R.drawable.doc_option_delete));

            ActionItem editAction = new ActionItem();
            editAction.setTitle("Rename");
            editAction.setIcon(context.getResources().getDrawable(R.drawable.doc_option_rename));

            ActionItem downloadAction = new ActionItem();
            downloadAction.setTitle("Download");
            downloadAction.setIcon(context.getResources().getDrawable(R.drawable.doc_option_download));

            mQuickAction = new QuickAction(context);
            mQuickAction.addActionItem(shareAction);
            mQuickAction.addActionItem(deleteAction);
            mQuickAction.addActionItem(downloadAction);
            mQuickAction.addActionItem(editAction);

            mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

                @Override
                public void onItemClick(int pos) {
                    // The anchor is the row's options icon; getView stored the document under its
                    // id key (R.id.imageView_uploadDate) and the row view under the
                    // R.layout.list_item_document key.
                    View anchorView = mQuickAction.getAnchorView();
                    selectedDoc = (NewPhxDocument) anchorView.getTag(anchorView.getId());
                    View selectedParentView = (View) anchorView.getTag(R.layout.list_item_document);

                    // With no connection, only the no-internet dialog appears and no action runs;
                    // the popup is dismissed either way.
                    if (MessageView.isConnected(mContext)) {
                        switch (pos) {
                            case 0:
                                Intent intent = new Intent(context, PickContactActivity.class);
                                // The contact picker's result comes back to the fragment's
                                // onActivityResult under code 110, which shares selectedDoc.
                                startActivityForResult(intent, 110);
                                break;
                            case 1:
                                deleteDocument((NewPhxDocument) selectedDoc, selectedParentView);
                                break;
                            case 2:
                                // Type 130 makes getSecureLinkToDownload start a download without
                                // opening the file.
                                getSecureLinkToDownload(selectedDoc, 130);
                                break;
                            case 3:
                                showRenameDialog((NewPhxDocument) selectedDoc);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Utils.showNoInternetConnectionDialog(mContext);
                    }
                    mQuickAction.dismiss();
                }
            });
        }

        public void setSharedDoc(BaseDocument doc) {
            // Lets the fragment's item-tap handler set the document that a later share from the
            // image popup acts on.
            this.selectedDoc = doc;
        }

        private BaseDocument getSharedDoc() {
            return selectedDoc;
        }

        /**
         * The dialog opens with the current name filled in and forces the soft keyboard open so
         * the user can edit right away.
         */
        protected void showRenameDialog(final NewPhxDocument newDoc) {
            final Dialog renameDialog = new Dialog(context);
            renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            renameDialog.setContentView(R.layout.dialog_upload_documents);
            renameDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final EditText editText = (EditText) renameDialog.findViewById(R.id.txtVw_newName);
            final String documentName = newDoc.getDocumentName();
            editText.setText(documentName);
            editText.requestFocus();
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            Button buttonRename = (Button) renameDialog.findViewById(R.id.buttonRename);
            buttonRename.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    // A rename request is sent only if the new text is non-empty and differs from
                    // the old name ignoring case, so changing "Scan" to "scan" sends nothing; the
                    // dialog closes in every case.
                    if (!documentName.equalsIgnoreCase(editText.getText().toString())
                            && !StringUtils.isEmpty(editText.getText().toString())) {
                        renameDocument(newDoc, editText.getText().toString());
                    }

                    renameDialog.dismiss();
                }
            });
            renameDialog.show();
        }

        @Override
        public NewPhxDocument getItem(int position) {
            return data.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the ImageHolder kept in the row tag, so every field below
            // is set again on each call instead of trusting what the recycled row held.
            View row = convertView;
            ImageHolder holder = null;
            final NewPhxDocument mDocumentUploadSRO = data.get(position);
            Log.d("getDocumentName", mDocumentUploadSRO.getDocumentName() + " : " + String.valueOf(position));
            if (row == null) {
                LayoutInflater inflater = context.getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new ImageHolder();
                holder.txtTitle = (TextView) row.findViewById(R.id.txtView_title);
                holder.txtDescription = (TextView) row.findViewById(R.id.txtView_description);
                holder.imgIcon = (ImageView) row.findViewById(R.id.imageView_docIcon);
                holder.imageViewDocOption = (ImageView) row.findViewById(R.id.imageView_uploadDate);
                holder.progressBar = (ProgressBar) row.findViewById(R.id.progress_bar);
                holder.layoutDownArrow = (LinearLayout) row.findViewById(R.id.layoutDownArrow);
                row.setTag(holder);
            } else {
                holder = (ImageHolder) row.getTag();
            }
            // Points the document at this row's progress bar, so the bar a document refers to is
            // the one currently drawing it.
            mDocumentUploadSRO.setmProgressBar(holder.progressBar);
            holder.txtTitle.setText(mDocumentUploadSRO.getDocumentName());
            setDocumentIcon(holder.imgIcon, mDocumentUploadSRO.getTagNames());
            setTimeDuration(holder.txtDescription, mDocumentUploadSRO.getCreated());

            // Made visible first and then hidden again for finished documents; placeholders keep
            // the spinner and show "Uploading document.." in place of the age text.
            holder.progressBar.setVisibility(View.VISIBLE);
            if (!mDocumentUploadSRO.isShowProgressBar()) {
                holder.progressBar.setVisibility(View.GONE);
                holder.imageViewDocOption.setVisibility(View.VISIBLE);
                // Only finished documents get the options click handler set here; placeholder rows
                // hide the options icon.
                holder.layoutDownArrow.setOnClickListener(this);
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.txtDescription.setText("Uploading document..");
                holder.imageViewDocOption.setVisibility(View.GONE);
            }

            // These tags are what the quick-action handler reads back: the document, the row view
            // for the delete animation, and the icon reached through the arrow layout in onClick.
            holder.imageViewDocOption.setTag(R.id.imageView_uploadDate, mDocumentUploadSRO);
            holder.imageViewDocOption.setTag(R.layout.list_item_document, row);
            holder.layoutDownArrow.setTag(holder.imageViewDocOption);

            return row;
        }

        private void setDocumentIcon(ImageView imgIcon, String tagString) {
            // Matching ignores case, and any other value, null included, falls through to the
            // "others" icon, the same one "Others" gets.
            if ("Prescription".equalsIgnoreCase(tagString)) {
                imgIcon.setImageResource(R.drawable.prescriptions_icon);
            } else if ("Lab Report".equalsIgnoreCase(tagString)) {
                imgIcon.setImageResource(R.drawable.lab_icon);
            } else if ("X-ray".equalsIgnoreCase(tagString)) {
                imgIcon.setImageResource(R.drawable.xray_icon);
            } else if ("Bills".equalsIgnoreCase(tagString)) {
                imgIcon.setImageResource(R.drawable.bills_icon);
            } else if ("Others".equalsIgnoreCase(tagString)) {
                imgIcon.setImageResource(R.drawable.others_icon);
            } else {
                imgIcon.setImageResource(R.drawable.others_icon);
            }
        }

        /**
         * Works in seconds from the device clock: 150 s gives 150/60 = 2, "Uploaded 2 minutes
         * ago"; 7200 s gives "Uploaded 2 hour ago"; 90000 s gives 1, "Uploaded 1 day ago"; 200000
         * s gives "Uploaded 2 days ago".
         */
        private void setTimeDuration(TextView txtDescription, long createdTime) {
            String createdText = "";
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            long diff = (timeInMillis - createdTime) / 1000;
            // A created time of 0 or a gap under a minute, including a time later than the device
            // clock, shows "Uploaded just now".
            if (diff < 60 || createdTime == 0) {
                createdText = "Uploaded just now";
            } else {
                if (diff / 60 < 60) {
                    diff = diff / 60;
                    createdText = "Uploaded " + diff + " minutes ago";
                } else if (diff / (60 * 60) < 24) {
                    diff = diff / (60 * 60);
                    createdText = "Uploaded " + diff + " hour ago";
                } else if (diff / (60 * 60 * 24) >= 1) {
                    diff = diff / (60 * 60 * 24);
                    if (diff > 1) {
                        createdText = "Uploaded " + diff + " days ago";
                    } else {
                        createdText = "Uploaded " + diff + " day ago";
                    }
                }
            }
            txtDescription.setText(createdText);
        }

        public void shareThisDocument(String mobileNumber) {
            // Builds a POST for the selected document. The parameters depend on its share type:
            // "sg" sends ggCode and ggDocumentId, "phx-owned" sends documentCode, and "phx-shared"
            // sends shareCode; shareType and the mobile numbers are always added.
            String url = Valderix.BASE_URL + mContext.getResources().getString(R.string.valderix_share_my_document);
            Bundle requestParams = new Bundle();

            String shareType = "";
            // The target is whatever selectedDoc holds when the contact picker returns, set
            // earlier by the quick action or by setSharedDoc.
            BaseDocument sharedDoc = getSharedDoc();
            if (sharedDoc instanceof NewPhxDocument) {
                shareType = ((NewPhxDocument) sharedDoc).getShareType();
            } else if (sharedDoc instanceof NewGGDocument) {
                shareType = sharedDoc.getType();
            }

            if (shareType.equals("sg")) {
                requestParams.putString("ggCode", ((NewGGDocument) sharedDoc).getGgCode());
                requestParams.putLong("ggDocumentId", ((NewGGDocument) sharedDoc).getDocumentId());
            } else if (shareType.equals("phx-owned")) {
                requestParams.putString("documentCode", ((NewPhxDocument) sharedDoc).getCode());
            } else if (shareType.equals("phx-shared")) {
                requestParams.putString("shareCode", ((NewPhxDocument) sharedDoc).getCode());
            }

            requestParams.putString("shareType", shareType);
            setSharedMobiles(requestParams, mobileNumber);

            AsyncHttpRequest ShareThisDocumentRequest = new AsyncHttpRequest(context, url, requestParams, 0,
                    AsyncHttpRequest.Type.POST);
            ShareThisDocumentRequest.setRequestListener(new AsyncHttpRequest.RequestListener() {
                @Override
                public void onRequestError(Exception e, int requestCode) {
                    // On error the dialog is only dismissed; no message is shown.
                    if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing()) {
                        ShareThisDocumentProgress.dismiss();
                    }
                }

                @Override
                public void onRequestCompleted(String response, int requestCode) {

                    try {
                        // Any completed response is shown as "Document Shared", whatever its
                        // content.
                        Toast.makeText(context, "Document Shared", Toast.LENGTH_SHORT).show();
                        if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing()) {
                            ShareThisDocumentProgress.dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            ShareThisDocumentRequest.execute();
        }

        private void setSharedMobiles(Bundle requestParams, String mobileNumber) {
            // A comma list such as "x,y" becomes shareWithMobiles[0]=x and [1]=y. StringTokenizer
            // skips empty pieces, so "x,,y" gives the same two entries; a value without a comma,
            // empty or null included, goes into index 0 as it is.
            if (!StringUtils.isEmpty(mobileNumber) && mobileNumber.contains(",")) {
                StringTokenizer tokenizer = new StringTokenizer(mobileNumber, ",");
                int i = 0;
                while (tokenizer.hasMoreElements()) {
                    String number = (String) tokenizer.nextElement();
                    requestParams.putString("shareWithMobiles[" + i + "]", number);
                    i++;
                }
            } else {
                requestParams.putString("shareWithMobiles[0]", mobileNumber);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // The clicked view is the row's arrow layout, whose tag is the options icon; the
                // popup anchors to that icon.
                final ImageView v = (ImageView) view.getTag();
                Animation rotateClock = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                Animation rotateAntiClock = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

                rotateClock.setDuration(200);
                rotateAntiClock.setDuration(200);

                // fillAfter keeps the icon turned 180 degrees while the popup is open, until the
                // dismiss listener turns it back.
                rotateAntiClock.setFillAfter(true);
                rotateClock.setFillAfter(true);

                v.startAnimation(rotateClock);

                mQuickAction.show(v);
                mQuickAction.animateTrack(false);
                mQuickAction.setAnimStyle(2);
                // The dismiss listener is replaced on every click, so it always turns back the
                // icon of the row that opened the popup.
                mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        v.startAnimation(rotateAntiClock);
                    }
                });

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("From", "My Documents");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void renameDocument(final NewPhxDocument doc, final String name) {
            // Sends newName and documentCode as a POST; on error nothing changes locally, and the
            // old name stays.
            String url = Valderix.BASE_URL + "document/udpate/name";
            Bundle requestParams = new Bundle();

            requestParams.putString("newName", name);
            requestParams.putString("documentCode", doc.getCode());

            AsyncHttpRequest renameThisDocumentRequest = new AsyncHttpRequest(context, url, requestParams, 0,
                    AsyncHttpRequest.Type.POST);
            renameThisDocumentRequest.setRequestListener(new AsyncHttpRequest.RequestListener() {
                private RequestProgressDialog ShareThisDocumentProgress;

                @Override
                public void onRequestError(Exception e, int requestCode) {
                    if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing()) {
                        ShareThisDocumentProgress.dismiss();
                    }
                }

                @Override
                public void onRequestCompleted(String response, int requestCode) {
                    // The document is taken out and put back at the same index so its row keeps
                    // its place, and the new name is saved to the database between the two
                    // notifications.
                    int indexOf = data.indexOf(doc);
                    data.remove(doc);
                    doc.setDocumentName(name);
                    notifyDataSetChanged();

                    db.updatePHXDocumentSRO(doc);
                    data.add(indexOf, doc);
                    notifyDataSetChanged();

                    if (ShareThisDocumentProgress != null) {
                        ShareThisDocumentProgress.dismiss();
                    }
                }
            });
            renameThisDocumentRequest.execute();
        }

        private void deleteDocument(final NewPhxDocument doc, final View selectedParentView2) {
            // Sends documentCode as a POST; the local copy is removed only after the server call
            // completes.
            String url = Valderix.BASE_URL + "document/delete";
            Bundle requestParams = new Bundle();
            requestParams.putString("documentCode", doc.getCode());

            AsyncHttpRequest ShareThisDocumentRequest = new AsyncHttpRequest(context, url, requestParams, 0,
                    AsyncHttpRequest.Type.POST);
            ShareThisDocumentRequest.setRequestListener(new AsyncHttpRequest.RequestListener() {
                private RequestProgressDialog ShareThisDocumentProgress;

                @Override
                public void onRequestError(Exception e, int requestCode) {
                    try {
                        if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing()) {
                            ShareThisDocumentProgress.dismiss();
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onRequestCompleted(String response, int requestCode) {
                    try {
                        // Exceptions from the animation step are swallowed, so a failure there
                        // leaves the row and the database entry in place.
                        animateAndDelete(doc);
                    } catch (Exception ex) {
                    }
                }

                private void animateAndDelete(final NewPhxDocument doc) {
                    if (ShareThisDocumentProgress != null) {
                        ShareThisDocumentProgress.dismiss();
                    }
                    // The row slides out over 500 ms, and only when the slide ends is the document
                    // removed from the list and the database and the empty view updated.
                    Animation anim = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);
                    anim.setDuration(500);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            data.remove(doc);
                            notifyDataSetChanged();
                            db.removeDocument(doc.getCode());
                            showEmptyView();
                        }
                    });
                    selectedParentView2.startAnimation(anim);
                }
            });
            ShareThisDocumentRequest.execute();
        }

        /**
         * Holds each row's child views so recycled rows skip repeated findViewById lookups.
         */
        private class ImageHolder {
            ImageView imgIcon;
            ImageView imageViewDocOption;
            TextView txtTitle;
            TextView txtDescription;
            ProgressBar progressBar;
            LinearLayout layoutDownArrow;
        }
    }

    /**
     * Name of the most recently picked image; written by both picker callbacks and read by
     * uploadDocsAPI.
     */
    String mFileName;

    @SuppressLint("NewApi")
    private void getSecureLinkToDownload(final BaseDocument sharedDoc, final int type) {
        try {
            String s = Valderix.BASE_URL + "document/secure/link";
            HashMap<String, String> requestParams = new HashMap<String, String>();
            String shareType = "";

            if (sharedDoc instanceof NewPhxDocument) {
                shareType = ((NewPhxDocument) sharedDoc).getShareType();
                documentName = ((NewPhxDocument) sharedDoc).getDocumentName();

            } else if (sharedDoc instanceof NewGGDocument) {
                shareType = sharedDoc.getType();
                documentName = ((NewGGDocument) sharedDoc).getClName();
            }

            // Share types are compared ignoring case here, unlike shareThisDocument; for
            // "phx-owned" the code is added only when the document really is a NewPhxDocument.
            if (shareType.equalsIgnoreCase("sg")) {
                requestParams.put("ggCode", ((NewGGDocument) sharedDoc).getGgCode());
                requestParams.put("ggDocumentId", String.valueOf(((NewGGDocument) sharedDoc).getDocumentId()));
            } else if (shareType.equalsIgnoreCase("phx-owned")) {
                if (sharedDoc instanceof NewPhxDocument) {
                    requestParams.put("documentCode", ((NewPhxDocument) sharedDoc).getCode());
                }
            } else if (shareType.equalsIgnoreCase("phx-shared")) {
                requestParams.put("shareCode", ((NewPhxDocument) sharedDoc).getCode());
            }

            requestParams.put("shareType", shareType);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ShareThisDocumentProgress = new RequestProgressDialog(getActivity(), "Loading", 0, 2);
            } else {
                ShareThisDocumentProgress = new RequestProgressDialog(getActivity(), "Loading", 0);
            }
            // The same dialog field is used by the share flow; here it is dismissed when the
            // response or a failure arrives.
            ShareThisDocumentProgress.show();

            Call<String> call = Valderix.getApiService().getDocumentSecureLink(requestParams);
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The loading dialog is dismissed as soon as a successful reply
                            // arrives, before the body is parsed.
                            if (ShareThisDocumentProgress != null) {
                                ShareThisDocumentProgress.dismiss();
                            }
                            ObjectMapper objectMapper = Valderix.getObjectMapper();
                            JsonNode rootNode = objectMapper.readTree(response.body());
                            // path() yields a missing node instead of null, and asText() on it
                            // gives an empty string, so a reply without contentType is not treated
                            // as an image and goes to download-and-open.
                            String secureLink = rootNode.path("data").path("secureLinkSRO").path("link").asText();
                            String contentType = rootNode.path("data").path("secureLinkSRO").path("contentType")
                                    .asText();
                            String mimeType = rootNode.path("data").path("secureLinkSRO").path("mimeType").asText();
                            if (type == 130) {
                                startDownload(documentName, secureLink, false);
                            } else {
                                if (contentType.equalsIgnoreCase("image")) {
                                    showItemDesc(sharedDoc, secureLink);
                                } else {
                                    startDownload(documentName, secureLink, true);
                                }
                            }
                        } else {
                            dismissLoadingWithError();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable t) {
                    // A transport failure dismisses the dialog and shows the error toast, the same
                    // as an unsuccessful reply.
                    dismissLoadingWithError();
                }
            });
        } catch (Exception e) {
        }
    }

    private void dismissLoadingWithError() {
        // Dismisses only a dialog that is still showing, so calling this after the dialog is gone
        // only shows the toast.
        if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing()) {
            ShareThisDocumentProgress.dismiss();
        }
        Toast.makeText(mContext, "Unable to load document", Toast.LENGTH_SHORT).show();
    }

    private void startDownload(String fileName, String url, boolean openFileAfterDownload) {
        // The id is increased before the permission check, so a download blocked for permission
        // still uses up a number.
        notificationId++;
        // 0 is PackageManager.PERMISSION_GRANTED; without storage permission the user is sent to
        // the app settings screen and no download starts.
        if (PermissionChecker.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Intent intent = new Intent(mContext,
                    DownloadService.class);
            intent.putExtra("url",
                    url);
            intent.putExtra("id", notificationId);
            intent.putExtra("fileName",
                    fileName);
            // DownloadService receives the link, a notification id, the file name and whether to
            // open the file when done.
            intent.putExtra("showFileAfterDownload", openFileAfterDownload);
            mContext.startService(intent);
            Toast.makeText(mContext, "Download started", Toast.LENGTH_LONG).show();
        } else {
            RavenUtils.openAppSettingsScreen(mContext, getResources().getString(R.string.enable_permission));
        }
    }

    protected void showItemDesc(final BaseDocument sharedDoc, String imageUrl) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_DocumentPopup);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.doc_popup);

        final ImageView imageView = (ImageView) dialog.findViewById(R.id.imageViewDoc);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progress_dialog);

        // The image is requested both through RavenUtils.loadImageThroughPicasso, which shows the
        // blank_doc placeholder, and through the Picasso target below, which is what hides the
        // progress bar.
        RavenUtils.loadImageThroughPicasso(getActivity(), imageUrl, imageView, R.drawable.blank_doc);

        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The progress bar is hidden after both a success and a failure; a null bitmap
                // leaves the image view as it was.
                if (bitmap != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(getActivity()).load(imageUrl).into(target);

        final RelativeLayout layoutSecondLayer = (RelativeLayout) dialog.findViewById(R.id.layout_second_layer);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Tapping the image shows or hides the second layer, which holds the controls
                // drawn over the image.
                if (layoutSecondLayer.getVisibility() == View.VISIBLE) {
                    layoutSecondLayer.setVisibility(View.GONE);
                } else {
                    layoutSecondLayer.setVisibility(View.VISIBLE);
                }
            }
        });

        Button buttonDone = (Button) dialog.findViewById(R.id.buttonDone);
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView textViewTitle = (TextView) dialog.findViewById(R.id.textViewTitle);
        // Phx documents show their document name, GG documents show getClName; other types leave
        // the title as the layout set it.
        if (sharedDoc instanceof NewPhxDocument) {
            NewPhxDocument doc = (NewPhxDocument) sharedDoc;
            textViewTitle.setText(doc.getDocumentName());
        } else if (sharedDoc instanceof NewGGDocument) {
            NewGGDocument doc = (NewGGDocument) sharedDoc;
            textViewTitle.setText(doc.getClName());
        }

        final ImageView buttonOptions = (ImageView) dialog.findViewById(R.id.buttonOptions);
        buttonOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options dropdown is anchored under the title, and its width follows the
                // title's width.
                openOptionsDialog(sharedDoc, textViewTitle);
            }
        });
        dialog.show();
    }

    private void openOptionsDialog(final BaseDocument sharedDoc, final TextView textViewTitle) {
        final PopupWindow dialogOptions = new PopupWindow(getActivity());
        View root = ((Activity) mContext).getLayoutInflater().inflate(R.layout.doc_options_dialog, null);
        dialogOptions.setContentView(root);
        dialogOptions.setWidth(textViewTitle.getWidth());
        // Height is 110 dp turned into pixels, so at a display density of 2.0 the popup is 220 px
        // tall.
        float height = 110 * (getResources().getDisplayMetrics().density);
        dialogOptions.setHeight((int) height);
        dialogOptions.setFocusable(true);

        Button buttonShare = (Button) root.findViewById(R.id.btnShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PickContactActivity.class);
                // Code 110 brings the chosen contacts to onActivityResult, which shares
                // imageAdapter's selected document, the one set when this item was tapped.
                startActivityForResult(intent, 110);
                dialogOptions.dismiss();
            }
        });

        Button buttonDownload = (Button) root.findViewById(R.id.btnDownload);
        buttonDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type 130 downloads the document without opening it afterwards.
                getSecureLinkToDownload(sharedDoc, 130);
                dialogOptions.dismiss();
            }
        });

        dialogOptions.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialogOptions.showAsDropDown(textViewTitle);
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Only the first visible index is compared, so scrolling within one row changes nothing;
        // going from 3 to 5 starts the slide-down, and the bar turns GONE when it ends.
        if (mLastFirstVisibleItem < firstVisibleItem) {
            Log.i("SCROLLING DOWN", "TRUE");
            if (mLayoutAddDocument.getVisibility() == View.VISIBLE && isAnimEnded) {
                mLayoutAddDocument.startAnimation(mSlideBottomDownAnimation);
                isAnimEnded = false;
            }
        }
        if (mLastFirstVisibleItem > firstVisibleItem) {
            Log.i("SCROLLING UP", "TRUE");
            // The slide-up runs only when the bar is GONE, which makeBottomGone sets at the end of
            // a slide-down, and never while another slide is running.
            if (mLayoutAddDocument.getVisibility() == View.GONE && isAnimEnded) {
                mLayoutAddDocument.startAnimation(mSlideTopUpAnimation);
                isAnimEnded = false;
            }
        }
        // Recorded on every call, so direction is always judged against the last reported
        // position.
        mLastFirstVisibleItem = firstVisibleItem;
    }

    final Animation.AnimationListener makeBottomGone = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            isAnimEnded = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.i("Medivo", "onAnimationEnd - make View Gone");
            // Making the bar GONE only at the end keeps it visible while it slides and lets the
            // next scroll-up branch see it as hidden.
            mLayoutAddDocument.setVisibility(View.GONE);
            isAnimEnded = true;
        }
    };

    final Animation.AnimationListener makeBottomVisible = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            isAnimEnded = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.i("Medivo", "onAnimationEnd - make view visible");
            // The bar is set VISIBLE when the slide-up ends, so onScroll's scroll-down check sees
            // it as shown again.
            isAnimEnded = true;
            mLayoutAddDocument.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Saves the reply's updatedTime for the next request, stores each owned document one by one,
     * and reloads the owned list from the database, so the list shows cache and reply merged
     * together.
     */
    private void handleMyDocumentsResponse(String response, boolean canUpdateUi) {
        try {
            Utils.checkIfLoggedOut(mContext, response);
            JsonParser parser = new JsonParser();
            JSONObject data = parser.varifyResponse(response);
            System.out.println("share response is" + response);
            if (data.has("updatedTime") && !data.isNull("updatedTime")) {
                AppPreferences.setDocumentsLastUpdatedTime(mContext, data.getString("updatedTime"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Class<Documents> docSRO = Documents.class;
        Documents readValue = ParsingManager.doParsing(docSRO, response);
        try {
            List<NewPhxDocument> docList = readValue.getData().getNewPhxDocuments();
            for (NewPhxDocument type : docList) {
                db.addPhxDocumentSRO(type);
            }
            myDocList.clear();
            myDocList.addAll(db.getPhxOwnedDocument());
            // Only while visible are the adapter, spinner, first-load progress bar and empty view
            // updated; otherwise just the list and the database change.
            if (canUpdateUi && isVisible()) {
                imageAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                progBar_documents.setVisibility(View.GONE);
                showEmptyView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public void onTabChanged(String tabId) {
        // Swaps the one list view's adapter between the two lists, updates the empty view for the
        // new tab, and marks the selected tab with the border drawable and the other with a grey
        // fill.
        boolean myDocumentsSelected = tabId != "Shared with me";
        int sdk = android.os.Build.VERSION.SDK_INT;
        try {
            if (myDocumentsSelected) {
                lstVw_docs.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
                showEmptyView();
                // setBackground is available from Jelly Bean onward, so older devices use
                // setBackgroundDrawable instead.
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    myTabHost.getTabWidget().getChildAt(0)
                            .setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.tab_border));
                } else {
                    myTabHost.getTabWidget().getChildAt(0)
                            .setBackground(getActivity().getResources().getDrawable(R.drawable.tab_border));
                }
                myTabHost.getTabWidget().getChildAt(1)
                        .setBackgroundColor(getActivity().getResources().getColor(R.color.gray_medium));
            } else {
                lstVw_docs.setAdapter(sharedDocAdapter);
                sharedDocAdapter.notifyDataSetChanged();
                showEmptyView();
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    myTabHost.getTabWidget().getChildAt(1)
                            .setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.tab_border));
                } else {
                    myTabHost.getTabWidget().getChildAt(1)
                            .setBackground(getActivity().getResources().getDrawable(R.drawable.tab_border));
                }
                myTabHost.getTabWidget().getChildAt(0)
                        .setBackgroundColor(getActivity().getResources().getColor(R.color.gray_medium));

            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onRefresh() {
        try {
            // Refreshes only the list of the current tab; the spinner is stopped by that list's
            // response handler or by showRefreshFailed.
            int selecetedTabIndex = myTabHost.getCurrentTab();
            if (selecetedTabIndex == 0) {
                getMyDocumentsFromServer();
            } else {
                getSharedDocumentsFromServer();
            }
        } catch (Exception e) {
        }
    }

    private void showEmptyView() {
        try {
            int selecetedTabIndex = myTabHost.getCurrentTab();
            // For the current tab, a non-empty list shows the swipe layout; an empty one hides it
            // and shows the empty view with that tab's title and subtitle.
            if (selecetedTabIndex == 0) {
                if (myDocList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    txtVw_emptyTitle.setText(getActivity().getString(R.string.title_no_documents_uploaded));
                    txtVw_emptySubTitle.setText(getActivity().getString(R.string.sub_title_no_documents_uploaded));

                }

            } else {
                if (sharedDocument.size() > 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    txtVw_emptyTitle.setText(getActivity().getString(R.string.title_no_documents_shared));
                    txtVw_emptySubTitle.setText(getActivity().getString(R.string.sub_title_no_documents_shared));

                }

            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        int selecetedTabIndex = myTabHost.getCurrentTab();
        // On My Documents, only rows whose share type is non-null and equal to "phx-owned" react
        // to a tap; other owned rows, such as upload placeholders without a share type, are
        // ignored.
        if (selecetedTabIndex == 0) {

            if (myDocList.size() > 0) {
                NewPhxDocument newPhxDocument = myDocList.get(position);
                String shareType = newPhxDocument.getShareType();
                if (shareType != null) {
                    if (shareType.equals("phx-owned")) {
                        // Stored as the selected document so a later Share from the image popup
                        // acts on this item.
                        imageAdapter.setSharedDoc(newPhxDocument);
                        getSecureLinkToDownload(newPhxDocument, 140);
                    }
                }
            }
        } else {
            // On the shared tab the item comes from the list's current adapter, SharedDocAdapter,
            // and is handled as a generic BaseDocument, so both GG and shared Phx documents open
            // the same way.
            BaseDocument newPhxDocument = (BaseDocument) parent.getItemAtPosition(position);
            imageAdapter.setSharedDoc(newPhxDocument);
            getSecureLinkToDownload(newPhxDocument, 140);
        }
    }
}
