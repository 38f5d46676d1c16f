/*
 * Shows the user's documents in two tabs that share one list view: documents the user owns, and
 * documents shared with the user. Both lists are filled from the local database first and then
 * updated from the server. Each request sends the stored "updated" time, and the reply is merged
 * into the database before the lists are read back from it. Adding a document goes from the
 * selection dialog, through the permission dispatcher and the image picker, to a picker callback
 * that puts a temporary row at the top of the list and uploads the file. Tapping a row or a
 * download option asks the server for a secure link. The link is then shown in an image dialog,
 * opened in another app, or handed to a download service. Sharing goes through a contact picker
 * whose result returns with request code 110 or 120.
 */
package com.valderix.core.ui;

import android.Manifest;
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
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.PermissionChecker;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.activity.PickContactActivity;
import com.valderix.core.apiResponse.DocumentsResponse;
import com.valderix.core.apiResponse.SaveToMyDocResponse;
import com.valderix.core.apiResponse.SecureLinkResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.BaseDocument;
import com.valderix.core.object.NewGGDocument;
import com.valderix.core.object.NewPhxDocument;
import com.valderix.core.ui.adapter.SelectionListAdapter;
import com.valderix.core.ui.adapter.SharedDocAdapter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ImagePickerUtils;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.DownloadService;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import custom_popup.ActionItem;
import custom_popup.QuickAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself is the listener for refresh, scroll, tab changes, row clicks and
 * image-picker results, so all of these callbacks share the fields below. It extends the
 * Hilt-generated base class.
 */
public class DocumentsFragment extends Hilt_DocumentsFragment
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, TabHost.OnTabChangeListener,
        AdapterView.OnItemClickListener, ImagePickerUtils.OnImageSelectListener {

    /**
     * These are both the tab ids and the tab labels, filled from string resources in onCreateView
     * before setUpTabs uses them. onTabChanged compares the incoming id with SHARED_WITH_ME to
     * decide which adapter to show.
     */
    public String MY_DOCUMENTS = "";
    public String SHARED_WITH_ME = "";

    /**
     * Holds the title of the row picked in the selection dialog. It is attached to the temporary
     * row and sent as "tags". uploadDocsAPI rewrites it in place, turning spaces into underscores.
     */
    protected String mTag;
    /**
     * Holds the document name from the latest picker callback. Each callback sets it just before
     * calling uploadDocsAPI, which sends it as "documentName".
     */
    String mFileName;

    /**
     * Holds the first visible position seen by the previous onScroll call. Comparing it with the
     * new position tells which way the list moved.
     */
    private int mLastFirstVisibleItem;
    private TabHost myTabHost;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One list view serves both tabs. onTabChanged gives it imageAdapter or sharedDocAdapter, so
     * click and scroll listeners attached once stay in place across tab switches.
     */
    ListView lstVw_docs;
    ImageAdapter imageAdapter;
    Target target;
    LinearLayout layout_myDocs;
    Context mContext;
    LayoutInflater mInflater;
    private Animation mSlideTopUpAnimation, mSlideBottomDownAnimation;
    private LinearLayout mLayoutAddDocument;
    private SharedDocAdapter sharedDocAdapter;
    private View emptyView;
    View rootView;
    /**
     * One progress dialog is shared by share requests and secure-link requests. Each request
     * replaces it, and that request's callbacks dismiss whichever dialog the field holds at that
     * moment.
     */
    ProgressDialog ShareThisDocumentProgress;
    DBAdapter db;

    /**
     * Holds shared documents of both kinds, GG documents first and then shared Phx documents. The
     * list is only cleared and refilled, never reassigned, so it stays the object handed to
     * sharedDocAdapter in setUpTabs.
     */
    private ArrayList<BaseDocument> sharedDocument = new ArrayList<BaseDocument>();
    /**
     * Holds the owned documents. ImageAdapter keeps this same list object, and ArrayAdapter.insert
     * writes into it too, so refills here and inserts there act on one list.
     */
    List<NewPhxDocument> myDocList = new ArrayList<NewPhxDocument>();
    ProgressBar progBar_documents;
    TextView txtVw_emptyTitle;
    TextView txtVw_emptySubTitle;
    /**
     * Incremented before each download attempt, so the first download gets id 1 and every later
     * request gets a new id.
     */
    private int notificationId = 0;
    /**
     * Blocks onScroll from starting a slide while another slide is running. onScroll sets it false
     * at once, and the animation listeners set it true again when the slide ends.
     */
    protected boolean isAnimEnded = true;
    /**
     * Holds the name from the most recent secure-link request. The callback of that request reads
     * it when it starts a download.
     */
    private String documentName = "";
    private ImagePickerUtils imagePickerUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_documents, container, false);
        progBar_documents = rootView.findViewById(R.id.progBar_documents);
        // This inflater is used by setUpTabs to build the tab content layout without a parent.
        mInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The database adapter is created each time the view is created. Every list in this
        // fragment is reloaded through it.
        db = new DBAdapter(getActivity());
        // The labels must be set before setUpTabs, because they become the tab ids that
        // onTabChanged checks.
        MY_DOCUMENTS = getString(R.string.my_documents);
        SHARED_WITH_ME = getString(R.string.shared_with_me);
        mContext = getActivity();

        // Owned documents from the cache are shown right away.
        ArrayList<NewPhxDocument> phxOwnedDocument = db.getPhxOwnedDocument();
        myDocList.clear();
        myDocList.addAll(phxOwnedDocument);

        setUpTabs();
        // The server is asked only when the cache is empty. With 3 cached rows, no request is made
        // and the progress bar is hidden at once. With 0 rows, the bar stays until
        // handleMyDocumentsResponse or showRefreshFailed hides it.
        if (myDocList.size() == 0)
            getMyDocumentsFromServer();
        else
            progBar_documents.setVisibility(View.GONE);

        // Unlike owned documents, shared documents are shown from the cache and then always
        // requested from the server.
        getSharedDoc();

        // lstVw_docs must already have been assigned by a tab content factory while setUpTabs
        // added the tabs.
        lstVw_docs.setOnScrollListener(this);
        lstVw_docs.setOnItemClickListener(this);
        mLayoutAddDocument = (LinearLayout) rootView.findViewById(R.id.layout_add_doc);

        // The selection dialog is built once per view creation and reused on every tap of the add
        // button.
        final Dialog selectionListDialog = new Dialog(getActivity(), R.style.DialogTheme);
        selectionListDialog.setContentView(R.layout.document_list_view);
        ListView listView = selectionListDialog.findViewById(R.id.lv_document_list);
        ImageView closeBtn = selectionListDialog.findViewById(R.id.iv_docselection_cancel);
        closeBtn.setOnClickListener(view -> selectionListDialog.dismiss());
        listView.setAdapter(new SelectionListAdapter(getActivity()));

        // The dialog is closed before the tapped row's title becomes mTag. checkSelectionOption
        // then starts the permission check, which leads to the picker.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            selectionListDialog.cancel();
            mTag = ((TextView) view.findViewById(R.id.tv_selection_title)).getText().toString();
            checkSelectionOption();
        });
        Button btnAdd = (Button) rootView.findViewById(R.id.btnAdd);
        btnAdd.setTextColor(Color.parseColor("#ffffff"));
        // The add layout opens the selection dialog. onScroll also slides this same layout out and
        // back in.
        mLayoutAddDocument.setOnClickListener(view -> selectionListDialog.show());

        // This is reached only when the fragment has arguments. The intent checked is the host
        // activity's intent, and a view action whose data holds both "/document/view" and
        // "phx-shared" opens the shared tab, index 1.
        if (getArguments() != null) {
            final String action = getActivity().getIntent().getAction();
            final String data = getActivity().getIntent().getDataString();

            if (Intent.ACTION_VIEW.equals(action) && data != null && data.contains("/document/view")
                    && data.contains("phx-shared")) {
                myTabHost.setCurrentTab(1);
            }
        }
        return rootView;
    }

    /**
     * Both tabs return the same layout_myDocs, so there is only one refresh layout and one list.
     * The second factory also sets imageAdapter, and onTabChanged then replaces it with
     * sharedDocAdapter for the shared tab.
     */
    private void setUpTabs() {
        myTabHost = (TabHost) rootView.findViewById(android.R.id.tabhost);
        myTabHost.setup();
        myTabHost.setOnTabChangedListener(this);

        TabHost.TabSpec spec = myTabHost.newTabSpec(MY_DOCUMENTS);
        spec.setIndicator(MY_DOCUMENTS);

        // Both adapters are created before any content factory runs, because the factories attach
        // imageAdapter to the list.
        sharedDocAdapter = new SharedDocAdapter(sharedDocument, (Activity) getActivity(), this);
        imageAdapter = new ImageAdapter(getActivity(), myDocList);

        // The layout is inflated without a parent and returned by both factories, so the tab host
        // reuses one view tree.
        layout_myDocs = (LinearLayout) mInflater.inflate(R.layout.layout_docs, null);
        spec.setContent(parent -> {
            // Only this factory looks up the empty view and its two texts. The shared tab reuses
            // the same views, and showEmptyView depends on these references.
            swipeRefreshLayout = (SwipeRefreshLayout) layout_myDocs.findViewById(R.id.lySwipeRefresh);
            swipeRefreshLayout.setOnRefreshListener(DocumentsFragment.this);
            emptyView = layout_myDocs.findViewById(R.id.view_empty_owned_doc);
            txtVw_emptyTitle = emptyView.findViewById(R.id.tv_empty_title);
            txtVw_emptySubTitle = emptyView.findViewById(R.id.tv_empty_desc);
            RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);

            lstVw_docs = (ListView) layout_myDocs.findViewById(R.id.lstVw_docs);
            lstVw_docs.setAdapter(imageAdapter);
            return layout_myDocs;
        });
        myTabHost.addTab(spec);
        spec = myTabHost.newTabSpec(SHARED_WITH_ME);
        spec.setIndicator(SHARED_WITH_ME);
        spec.setContent(parent -> {
            // This factory assigns the refresh layout and the list again from the same
            // layout_myDocs, so the fields keep pointing at the same views.
            swipeRefreshLayout = (SwipeRefreshLayout) layout_myDocs.findViewById(R.id.lySwipeRefresh);
            swipeRefreshLayout.setOnRefreshListener(DocumentsFragment.this);
            RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);
            lstVw_docs = (ListView) layout_myDocs.findViewById(R.id.lstVw_docs);
            lstVw_docs.setAdapter(imageAdapter);
            return layout_myDocs;
        });
        myTabHost.addTab(spec);

        // Each tab indicator gets a fixed height of 49 dp, converted to pixels for the screen
        // density.
        myTabHost.getTabWidget().getChildAt(0).getLayoutParams().height = Utils.dipToPix(getResources(), 49);
        myTabHost.getTabWidget().getChildAt(1).getLayoutParams().height = Utils.dipToPix(getResources(), 49);

        // Selecting tab 0 explicitly makes the owned list the first tab shown.
        myTabHost.setCurrentTab(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The in-app message trigger runs before the super call. The picker helper gets this
        // fragment as its listener, so picker results come back to the three callbacks below.
        AnalyticsManager.triggerInAppMessage("Documents");
        super.onCreate(savedInstanceState);
        imagePickerUtils = new ImagePickerUtils(getActivity(), this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both slides last 400 ms. The visibility of the add layout changes only when a slide
        // ends, and onScroll reads that visibility to decide which slide to start.
        mSlideTopUpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_activity_in_from_bottom);
        mSlideTopUpAnimation.setDuration(400);

        mSlideBottomDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_activity_out_to_bottom);
        mSlideBottomDownAnimation.setDuration(400);

        mSlideTopUpAnimation.setAnimationListener(makeBottomVisible);
        mSlideBottomDownAnimation.setAnimationListener(makeBottomGone);
    }

    /**
     * After the slide-out ends, the add layout is set to GONE so that a later upward scroll can
     * slide it back in.
     */
    final Animation.AnimationListener makeBottomGone = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            Log.i("Valderix", "onAnimationEnd - make View Gone");
            mLayoutAddDocument.setVisibility(View.GONE);
            isAnimEnded = true;
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
            isAnimEnded = false;
        }
    };

    /**
     * After the slide-in ends, the add layout is set to VISIBLE so that a later downward scroll
     * can slide it out again.
     */
    final Animation.AnimationListener makeBottomVisible = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
            Log.i("Valderix", "onAnimationEnd - make view visible");
            isAnimEnded = true;
            mLayoutAddDocument.setVisibility(View.VISIBLE);
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
            isAnimEnded = false;
        }
    };

    /**
     * This is reached through showImagePickerWithWritePermission or
     * showImagePickerWithoutWritePermission, which the permissions dispatcher calls after its
     * check passes.
     */
    public void showImagePicker() {
        imagePickerUtils.show();
    }

    private void getSharedDoc() {
        // The cached lists are read first, so the shared tab has rows before the server replies.
        ArrayList<NewPhxDocument> phxShareddocument = db.getPhxSharedDocument();
        ArrayList<NewGGDocument> newGGDocument = db.getGGDocument();

        // The merge order, GG documents first and then shared Phx documents, matches the order
        // used in handleSharedDocumentsResponse.
        sharedDocument.clear();
        sharedDocument.addAll(newGGDocument);
        sharedDocument.addAll(phxShareddocument);

        getSharedDocumentsFromServer();
    }

    /**
     * Asks only for changes since the stored "updated" time. The parameter is present on every
     * request and is empty when no time has been stored.
     */
    private void getSharedDocumentsFromServer() {
        final String tag = Valderix.TAG;

        Map<String, String> params = new ArrayMap<>();

        // Either branch sends the stored preference value under "updated".
        if (!AppPreferences.getSharedWithMeDocumentsLastUpdatedTime(mContext).equals(""))
            params.put("updated", AppPreferences.getSharedWithMeDocumentsLastUpdatedTime(mContext));
        else
            params.put("updated", "");

        Call<DocumentsResponse> documentsResponseCall =
                Valderix.getLoganConverterApiService().getSharedDocuments(params);
        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, so the handlers below can touch views.
        documentsResponseCall.enqueue(new Callback<DocumentsResponse>() {
            @Override
            public void onResponse(Call<DocumentsResponse> call, Response<DocumentsResponse> response) {
                // An unsuccessful HTTP response or a network failure stops the refresh spinner. A
                // null body ends up in the handler's catch blocks.
                if (response.isSuccessful())
                    handleSharedDocumentsResponse(response.body(), true);
                else
                    showRefreshFailed();
            }

            @Override
            public void onFailure(Call<DocumentsResponse> call, Throwable t) {
                showRefreshFailed();
            }
        });
    }

    /**
     * The timestamp and the document merge are in separate try blocks, so a reply without a
     * timestamp still gets its documents stored. A time of 0 or less keeps the previous stored
     * time.
     */
    private void handleSharedDocumentsResponse(DocumentsResponse response, boolean isLoadedByUser) {
        long sharedWithMeDocumentsLastUpdatedTime = 0;

        try {
            sharedWithMeDocumentsLastUpdatedTime = response.data.updatedTime;
            if (sharedWithMeDocumentsLastUpdatedTime > 0)
                AppPreferences.setSharedWithMeDocumentsLastUpdatedTime(
                        mContext, String.valueOf(sharedWithMeDocumentsLastUpdatedTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            List<NewGGDocument> ggDocumentList = response.data.newSGDocuments;
            List<NewPhxDocument> phxDocumentList = response.data.newPhxDocuments;

            // The delta from the server is written to the database first. The screen list is then
            // rebuilt from the whole database, not from the delta alone.
            db.addAllPhxDocumentSRO(phxDocumentList);
            db.addAllGGDocument(ggDocumentList);

            sharedDocument.clear();
            // The response lists are emptied only after the database has stored their contents.
            ggDocumentList.clear();
            phxDocumentList.clear();

            ArrayList<NewGGDocument> newGGDocument = db.getGGDocument();
            ArrayList<NewPhxDocument> phxShareddocument = db.getPhxSharedDocument();

            sharedDocument.addAll(newGGDocument);
            sharedDocument.addAll(phxShareddocument);

            // The list data is refreshed in every case. Views are touched only when the fragment
            // is visible, and both callers pass true for isLoadedByUser.
            if (isLoadedByUser && isVisible()) {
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
        // The analytics event counts only shared documents, and it is sent before the super call.
        ArrayMap<String, String> properties = new ArrayMap<>();
        properties.put("Source", "Settings");
        properties.put("Documents Displayed", String.valueOf(sharedDocument.size()));
        AnalyticsManager.sendLocalyticsEvent(getContext(), properties, "Documents Screen Viewed");

        super.onStop();
    }

    /**
     * On Android 10 (Q) and later, the picker is requested without write-storage permission. On
     * older versions, that permission is requested first. The dispatcher calls the matching method
     * below once its check passes.
     */
    protected void checkSelectionOption() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
            DocumentsFragmentPermissionsDispatcher.showImagePickerWithoutWritePermissionWithCheck(this);
        else
            DocumentsFragmentPermissionsDispatcher.showImagePickerWithWritePermissionWithCheck(this);
    }

    /**
     * Called by the permissions dispatcher on older Android versions after write permission is
     * granted.
     */
    public void showImagePickerWithWritePermission() {
        showImagePicker();
    }

    /**
     * Called by the permissions dispatcher on Android 10 and later.
     */
    public void showImagePickerWithoutWritePermission() {
        showImagePicker();
    }

    /**
     * Follows the same incremental pattern as getSharedDocumentsFromServer, but uses the
     * owned-documents timestamp and handleMyDocumentsResponse.
     */
    private void getMyDocumentsFromServer() {
        final String tag = Valderix.TAG;
        String url = getResources().getString(R.string.api_get_document_owned);

        Map<String, String> params = new ArrayMap<>();
        if (!AppPreferences.getDocumentsLastUpdatedTime(mContext).equals(""))
            params.put("updated", AppPreferences.getDocumentsLastUpdatedTime(mContext));
        else
            params.put("updated", "");

        Call<DocumentsResponse> documentsResponseCall =
                Valderix.getLoganConverterApiService().getOwnDocuments(params);
        documentsResponseCall.enqueue(new Callback<DocumentsResponse>() {
            @Override
            public void onResponse(Call<DocumentsResponse> call, Response<DocumentsResponse> response) {
                if (response.isSuccessful())
                    handleMyDocumentsResponse(response.body(), true);
                else
                    showRefreshFailed();
            }

            @Override
            public void onFailure(Call<DocumentsResponse> call, Throwable t) {
                showRefreshFailed();
            }
        });
    }

    /**
     * Stops both the pull-to-refresh spinner and the first-load progress bar, and shows a toast.
     * None of this happens while the fragment is not visible.
     */
    private void showRefreshFailed() {
        if (isVisible()) {
            swipeRefreshLayout.setRefreshing(false);
            progBar_documents.setVisibility(View.GONE);
            Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not OK, such as a picker or contact picker closed without a choice,
        // ends here with no change.
        if (resultCode != Activity.RESULT_OK)
            return;
        try {
            // Every OK result switches to the owned tab and is passed to the picker helper first.
            // Only then are the share codes 110 and 120 checked here.
            myTabHost.setCurrentTab(0);
            imagePickerUtils.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 110) {
                // The spinner is shown before the share request starts. The share callbacks in
                // ImageAdapter dismiss it.
                ShareThisDocumentProgress = new RequestProgressDialog(getActivity(),
                        getString(R.string.please_wait_lc), ProgressDialog.STYLE_SPINNER);
                ShareThisDocumentProgress.show();

                // The picked numbers arrive as one string, possibly comma-separated, which
                // setSharedMobiles splits.
                String mobilenumber = data.getStringExtra("shared_number");
                imageAdapter.shareThisDocument(mobilenumber);

            } else if (requestCode == 120) {
                // Request 120 hands the numbers to sharedDocAdapter, and no spinner is shown for
                // it.
                String mobilenumber = data.getStringExtra("shared_number");
                sharedDocAdapter.shareThisDocument(mobilenumber);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the upload type from the file's MIME type, falling back to the extension. Example:
     * "scan.pdf" with no known MIME type is sent unchanged as application/pdf. "photo.png" with
     * type image/png is not a PDF, so it is compressed and sent as image/jpeg.
     */
    void uploadDocsAPI(String filePath) {
        Map<String, String> params = new ArrayMap<>();
        String mimeType;
        File file = new File(filePath);

        String type = null;
        boolean isDocument = false;

        mimeType = Valderix.getMimeType(file.getPath());
        if (mimeType == null) {
            if (file.getPath().endsWith(".pdf")) {
                type = "application/pdf";
                isDocument = true;
            } else {
                type = "image/jpeg";
                isDocument = false;
            }
        } else {
            // getMimeType is called again with the same path, so type receives the same value that
            // is already in mimeType.
            type = Valderix.getMimeType(file.getPath());
            if (type.equals("application/pdf")) {
                isDocument = true;
            } else {
                isDocument = false;
            }
        }
        RequestBody requestFile = null;
        if (isDocument) {
            requestFile = RequestBody.create(okhttp3.MediaType.parse(type), file);
        } else {
            // Every non-PDF file goes through compressImage here and is labeled image/jpeg.
            // Gallery and camera images arrive already compressed once by their callbacks.
            final String compressedPath = ChatUtil.compressImage(filePath, false, 0, getContext());
            File finalFile = new File(compressedPath);
            type = "image/jpeg";
            requestFile = RequestBody.create(okhttp3.MediaType.parse(type), finalFile);
        }
        // mFileName was set by the picker callback that started this upload.
        params.put("documentName", mFileName);

        // Spaces become underscores, so "Lab Report" is sent as "Lab_Report". A null or empty tag
        // is passed on as it is.
        if (!TextUtils.isEmpty(mTag))
            mTag = mTag.replace(" ", "_");

        params.put("tags", mTag);

        Call<SaveToMyDocResponse> saveToMyDocResponseCall =
                Valderix.getLoganConverterApiService().uploadDocuments(requestFile, params);
        saveToMyDocResponseCall.enqueue(new Callback<SaveToMyDocResponse>() {
            @Override
            public void onResponse(Call<SaveToMyDocResponse> call, Response<SaveToMyDocResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        SaveToMyDocResponse saveToMyDocResponse = response.body();

                        // Only status 200 stores the document. Any other reply drops the
                        // placeholder row.
                        if (response.code() == 200) {
                            // The saved document from the server goes into the database.
                            // Rebuilding myDocList from the database then drops the temporary row,
                            // which existed only in memory, and shows the saved one.
                            db.addPhxDocumentSRO(saveToMyDocResponse.data.phxDocumentSRO);
                            myDocList.clear();
                            myDocList.addAll(db.getPhxOwnedDocument());
                            imageAdapter.notifyDataSetChanged();

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("Tag", mTag);
                            showEmptyView();
                            // onRefresh fetches the list of the tab that is current now, which
                            // onActivityResult set to the owned tab.
                            onRefresh();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached for an unsuccessful response, a code other than 200, or a JSON error.
                // Each of these removes the temporary row and shows an error.
                dropUploadPlaceholder();
            }

            @Override
            public void onFailure(Call<SaveToMyDocResponse> call, Throwable t) {
                ValderixLogger.d("Error in upload..");
                dropUploadPlaceholder();
            }
        });
    }

    /**
     * The temporary row added by a picker callback exists only in myDocList. Reloading from the
     * database removes it. The toast is shown even when the fragment is not visible.
     */
    private void dropUploadPlaceholder() {
        myDocList.clear();
        myDocList.addAll(db.getPhxOwnedDocument());
        imageAdapter.notifyDataSetChanged();
        showEmptyView();
        Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher needs the grant results to call the picker method after the user allows
        // access.
        DocumentsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onCameraNeverAskAgain() {
        // Opens the app's settings screen with a message asking the user to allow access for
        // uploads.
        RavenUtils.openAppSettingsScreen(getActivity(), getString(R.string.to_upload_document_allow_valderix));
    }

    // ==========================================================================
    // ImagePicker interface methods
    @Override
    public void onGalleryImageSelect(String imagePath, String DocumentName) {
        // The picked image is compressed before upload. A temporary row holding only the name and
        // the chosen tag goes at the top of the list so the user sees the upload at once.
        final String compressedPath = ChatUtil.compressImage(imagePath, true, 2, getContext());
        NewPhxDocument document = new NewPhxDocument();
        document.setDocumentName(DocumentName);
        document.setTagNames(mTag);
        // mFileName must be set before uploadDocsAPI runs, because that method reads it for the
        // "documentName" parameter.
        mFileName = DocumentName;
        // insert writes into myDocList itself, the list ArrayAdapter was given, so position 0 of
        // myDocList is the temporary row until the upload reply rebuilds the list.
        imageAdapter.insert(document, 0);
        imageAdapter.notifyDataSetChanged();
        uploadDocsAPI(compressedPath);
    }

    @Override
    public void onCameraImageSelect(String imagePath, String DocumentName, Uri fileUri) {
        // Handles a camera capture the same way as a gallery pick: compress, show a temporary row,
        // then upload.
        final String compressedPath = ChatUtil.compressImage(imagePath, true, 2, getContext());
        NewPhxDocument document = new NewPhxDocument();
        document.setDocumentName(DocumentName);
        document.setTagNames(mTag);
        mFileName = DocumentName;
        imageAdapter.insert(document, 0);
        imageAdapter.notifyDataSetChanged();
        uploadDocsAPI(compressedPath);
    }

    @Override
    public void onFileSelect(String filePath, String documentName) {
        // Files are not compressed here. uploadDocsAPI sends a PDF unchanged and compresses
        // anything else to JPEG.
        NewPhxDocument document = new NewPhxDocument();
        document.setDocumentName(documentName);
        document.setTagNames(mTag);
        mFileName = documentName;
        imageAdapter.insert(document, 0);
        imageAdapter.notifyDataSetChanged();
        uploadDocsAPI(filePath);
    }
    // ==========================================================================

    public void updateMyDocument(NewPhxDocument document) {
        // Puts the document at the top of the owned list in memory only. A later reload from the
        // database replaces the list.
        myDocList.add(0, document);
        imageAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    private void getSecureLinkToDownload(final BaseDocument sharedDoc, final int type) {
        try {
            final String url = Valderix.TAG;
            Map<String, String> urlParams = new ArrayMap<>();

            String shareType = "";
            // The type string comes from the document, and only the instanceof checks decide which
            // name goes into documentName.
            if (sharedDoc instanceof NewPhxDocument) {
                shareType = sharedDoc.getType();
                documentName = ((NewPhxDocument) sharedDoc).getDocumentName();
            } else if (sharedDoc instanceof NewGGDocument) {
                shareType = sharedDoc.getType();
                documentName = ((NewGGDocument) sharedDoc).getClName();
            }
            // Example: an "sg" document sends ggCode and ggDocumentId, "phx-owned" sends
            // documentCode, and "phx-shared" sends shareCode. Any other type sends only shareType.
            // Any exception in this block is swallowed by the outer catch before the spinner
            // appears.
            if (shareType.equalsIgnoreCase("sg")) {
                urlParams.put("ggCode", ((NewGGDocument) sharedDoc).getGgCode());
                urlParams.put("ggDocumentId", String.valueOf(((NewGGDocument) sharedDoc).getDocumentId()));
            } else if (shareType.equalsIgnoreCase("phx-owned") && sharedDoc instanceof NewPhxDocument) {
                urlParams.put("documentCode", ((NewPhxDocument) sharedDoc).getCode());
            } else if (shareType.equalsIgnoreCase("phx-shared")) {
                urlParams.put("shareCode", ((NewPhxDocument) sharedDoc).getCode());
            }

            urlParams.put("shareType", shareType);

            // The spinner is shown before the request starts, and both callbacks dismiss it.
            ShareThisDocumentProgress = new RequestProgressDialog(getActivity(), "Loading", ProgressDialog.STYLE_SPINNER);
            ShareThisDocumentProgress.show();

            Call<SecureLinkResponse> secureLinkResponseCall =
                    Valderix.getLoganConverterApiService().getDocumentSecureLink(urlParams);
            secureLinkResponseCall.enqueue(new Callback<SecureLinkResponse>() {
                @Override
                public void onResponse(Call<SecureLinkResponse> call, Response<SecureLinkResponse> response) {
                    try {
                        if (ShareThisDocumentProgress != null) {
                            ShareThisDocumentProgress.dismiss();
                        }
                        if (!response.isSuccessful()) {
                            Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Intent intent = null;
                        SecureLinkResponse secureLinkResponse = response.body();
                        // Example: an image with type 140 opens showItemDesc. The same image with
                        // type 130 is opened or downloaded and never shown in the dialog.
                        if (type == 130) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                // On Android 10 and later, the link is handed to any app that can
                                // view it. Older versions download it through the service, which
                                // needs write permission.
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(secureLinkResponse.data.secureLinkSRO.link));
                                mContext.startActivity(intent);
                            } else
                                startDownload(documentName, secureLinkResponse.data.secureLinkSRO.link, false);
                        } else {
                            // A reply whose content type is "image" is shown in the app's own
                            // dialog. On older versions, any other content type is downloaded.
                            if (secureLinkResponse.data.secureLinkSRO.contentType.equalsIgnoreCase("image")) {
                                showItemDesc(sharedDoc, secureLinkResponse.data.secureLinkSRO.link);
                            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(secureLinkResponse.data.secureLinkSRO.link));
                                mContext.startActivity(intent);
                            } else {
                                startDownload(documentName, secureLinkResponse.data.secureLinkSRO.link, false);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SecureLinkResponse> call, Throwable t) {
                    if (ShareThisDocumentProgress != null) {
                        ShareThisDocumentProgress.dismiss();
                    }
                    Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }

    }

    private void startDownload(String fileName, String link, boolean showFileAfterDownload) {
        // The id is incremented even when permission is missing, so ids can skip numbers.
        notificationId++;
        if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PermissionChecker.PERMISSION_GRANTED) {
            // The service gets the link, the notification id, the file name and the
            // show-after-download flag. Every caller shown here passes false for that flag.
            Intent downloadServiceIntent = new Intent(mContext, DownloadService.class);
            downloadServiceIntent.putExtra("url", link);
            downloadServiceIntent.putExtra("id", notificationId);
            downloadServiceIntent.putExtra("fileName", fileName);
            downloadServiceIntent.putExtra("showFileAfterDownload", showFileAfterDownload);
            mContext.startService(downloadServiceIntent);
            Toast.makeText(mContext, getString(R.string.download_started), Toast.LENGTH_LONG).show();
        } else {
            // Without write permission, no request is made here. The user is sent to the settings
            // screen with a reason instead.
            RavenUtils.openAppSettingsScreen(getActivity(),
                    getResources().getString(R.string.permission_document_download_rationale));
        }
    }

    protected void showItemDesc(BaseDocument sharedDoc, String secureLink) {
        // Builds a full-screen image viewer for a secure link, with a title, a done button and an
        // options button.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.view_document_screen);

        final ImageView imageView = dialog.findViewById(R.id.wv_docviewer);
        final ProgressBar progressBar = dialog.findViewById(R.id.progressbar_webview);
        // The image is requested twice: once through the helper with a loading placeholder, and
        // once through the Picasso Target below, which makes it visible.
        RavenUtils.loadImageThroughPicasso(getActivity(), secureLink, imageView, R.drawable.ic_loading_healthfeed);

        // The Target is kept in a field because Picasso holds only a weak reference to targets,
        // and a Target held only by a local variable could be collected before it loads.
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (bitmap != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }
                // The progress bar is hidden on both success and failure. The image view is filled
                // only when a bitmap actually arrived.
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
        Picasso.with(getActivity()).load(secureLink).into(target);

        final RelativeLayout layout_secondlayer = (RelativeLayout) dialog
                .findViewById(R.id.layout_secondlayer);

        // Tapping the image shows or hides the second-layer overlay.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout_secondlayer.getVisibility() == View.VISIBLE)
                    layout_secondlayer.setVisibility(View.GONE);
                else
                    layout_secondlayer.setVisibility(View.VISIBLE);
            }
        });

        final Button button_docview_done = (Button) dialog
                .findViewById(R.id.button_docviewer_done);
        button_docview_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only while the host activity exists and is not
                // finishing.
                if (!(getActivity() == null || getActivity().isFinishing())
                        && (dialog != null)) {
                    dialog.dismiss();
                }
            }
        });

        final TextView textViewTitle = (TextView) dialog.findViewById(R.id.tv_viewdoc_title);
        // The title comes from the document name for Phx documents and from the CL name for GG
        // documents, matching the names used in getSecureLinkToDownload.
        if (sharedDoc instanceof NewPhxDocument) {
            NewPhxDocument phxDocument = (NewPhxDocument) sharedDoc;
            textViewTitle.setText(phxDocument.getDocumentName());
        } else if (sharedDoc instanceof NewGGDocument) {
            NewGGDocument ggDocument = (NewGGDocument) sharedDoc;
            textViewTitle.setText(ggDocument.getClName());
        }

        final ImageView textview_options = (ImageView) dialog
                .findViewById(R.id.button_docviewer_options);

        textview_options.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the options popup under the title bar for the same document.
                        openOptionsDialog(sharedDoc, textViewTitle);
                    }
                });
        dialog.show();
    }

    /**
     * Shows a drop-down under the title with a single download option that requests the secure
     * link with type 130.
     */
    private void openOptionsDialog(final BaseDocument sharedDoc, TextView textViewTitle) {
        final PopupWindow dialogOptions = new PopupWindow(getActivity());
        LayoutInflater layoutInflater = ((Activity) mContext)
                .getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_options, null);
        dialogOptions.setContentView(dialogView);
        // The popup is as wide as the title view and 110 dp tall. At a density of 2.0, for
        // example, that is 220 pixels.
        dialogOptions.setWidth(textViewTitle.getWidth());
        float density = getResources().getDisplayMetrics().density;
        dialogOptions.setHeight((int) (110 * density));
        dialogOptions.setFocusable(true);
        final Button button = dialogView.findViewById(R.id.button_options_download);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSecureLinkToDownload(sharedDoc, 130);
                        dialogOptions.dismiss();
                    }
                });
        // A focusable popup with a transparent background drawable. Clicking download starts the
        // link request and then closes the popup.
        dialogOptions.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialogOptions.showAsDropDown(textViewTitle);
    }

    /**
     * Compares the new first visible position with the last one. Example: moving from 3 to 4
     * counts as down and slides the add layout out if it is visible. Moving from 4 to 2 counts as
     * up and slides it in if it is GONE. The same position starts nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (mLastFirstVisibleItem < firstVisibleItem) {
            Log.i("SCROLLING DOWN", "TRUE");
            if (mLayoutAddDocument.getVisibility() == View.VISIBLE && isAnimEnded) {
                mLayoutAddDocument.startAnimation(mSlideBottomDownAnimation);
                // The flag is cleared at once, so more scroll events arriving before the
                // animation's start callback cannot start a second slide.
                isAnimEnded = false;
            }
        }
        if (mLastFirstVisibleItem > firstVisibleItem) {
            Log.i("SCROLLING UP", "TRUE");
            if (mLayoutAddDocument.getVisibility() == View.GONE && isAnimEnded) {
                mLayoutAddDocument.startAnimation(mSlideTopUpAnimation);
                isAnimEnded = false;
            }
        }
        // The position is stored after every call, including calls that start no animation.
        mLastFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The adapter for the owned tab. It is also the click listener for every row's options icon,
     * and it keeps the selected document that sharing and downloading use. onItemClick sets that
     * selected document as well.
     */
    private class ImageAdapter extends ArrayAdapter<NewPhxDocument> implements View.OnClickListener {
        Activity context;
        protected BaseDocument selectedDoc;
        List<NewPhxDocument> data;
        private QuickAction mQuickAction;

        /**
         * data ends as the same list passed to super, which is myDocList. getCount, getItem and
         * ArrayAdapter.insert therefore all work on one list.
         */
        public ImageAdapter(Activity context, List<NewPhxDocument> data) {
            super(context, R.layout.screen_list, data);
            this.data = new ArrayList<>();
            this.context = context;
            this.data = data;
            setQuickAction();
        }

        /**
         * The options of an owned document, opened from its row's options icon (tagged with the
         * document): share it with contacts picked on PickContactActivity, whose numbers come
         * back as request 110 (started from the activity, which hands its results to this
         * fragment), or download it.
         */
        private void setQuickAction() {
            ActionItem shareAction = new ActionItem();
            shareAction.setTitle(context.getString(R.string.share));
            shareAction.setIcon(context.getResources().getDrawable(R.drawable.doc_option_share));
            ActionItem downloadAction = new ActionItem();
            downloadAction.setTitle(context.getString(R.string.download));
            downloadAction.setIcon(context.getResources().getDrawable(R.drawable.doc_option_download));
            mQuickAction = new QuickAction(context);
            mQuickAction.addActionItem(shareAction);
            mQuickAction.addActionItem(downloadAction);
            // Position 0 is share, and any other position is download. The document comes from the
            // tag that getView put on the options icon. Storing it as the selected document lets
            // shareThisDocument find it when request 110 returns.
            mQuickAction.setOnActionItemClickListener(pos -> {
                setSharedDoc((BaseDocument) mQuickAction.getAnchorView().getTag());
                if (pos == 0) {
                    context.startActivityForResult(new Intent(context, PickContactActivity.class), 110);
                } else {
                    getSecureLinkToDownload(getSharedDoc(), 130);
                }
                mQuickAction.dismiss();
            });
        }

        @Override
        public int getCount() {
            // The count comes from the shared list, so rows added through insert or by refilling
            // myDocList show after notifyDataSetChanged.
            return data.size();
        }

        public void setSharedDoc(BaseDocument sharedDoc) {
            // Called by the quick action and by onItemClick, so the most recent of the two decides
            // which document a later share uses.
            selectedDoc = sharedDoc;
        }

        private BaseDocument getSharedDoc() {
            return selectedDoc;
        }

        @Override
        public NewPhxDocument getItem(int position) {
            return data.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through ImageHolder. The title, icon, time and options tag are set
            // on every call, so a recycled row shows and acts on the current position's document.
            ImageHolder holder = null;
            View row = convertView;

            NewPhxDocument document = data.get(position);
            Log.d("getDocumentName", document.getDocumentName() + " : " + String.valueOf(position));

            if (row == null) {
                LayoutInflater inflater = context.getLayoutInflater();

                row = inflater.inflate(R.layout.screen_list, parent, false);

                holder = new ImageHolder();
                holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
                holder.txtDescription = (TextView) row.findViewById(R.id.tv_doclist_time);
                holder.imgIcon = (ImageView) row.findViewById(R.id.imgIcon);
                holder.imageViewDocOption = (ImageView) row.findViewById(R.id.iv_doclist_options);

                row.setTag(holder);
            } else {
                holder = (ImageHolder) row.getTag();
            }

            holder.txtTitle.setText(document.getDocumentName());
            setDocumentIcon(holder.imgIcon, document.getTagNames());
            setTimeDuration(holder.txtDescription, document.getCreated());
            holder.imageViewDocOption.setVisibility(View.VISIBLE);
            holder.imageViewDocOption.setOnClickListener(this);
            // All options icons share this adapter as their listener. The tag tells onClick and
            // the quick action which document was tapped.
            holder.imageViewDocOption.setTag(document);
            return row;
        }

        /**
         * The tag is matched without regard to case. Example: "lab report" gets the lab icon.
         * "Lab_Report", null, or an unknown tag gets the same icon as "Others".
         */
        private void setDocumentIcon(ImageView imgIcon, String tagNames) {
            if ("Prescription".equalsIgnoreCase(tagNames)) {
                imgIcon.setImageResource(R.drawable.ic_document_type_prescription);
            } else if ("Lab Report".equalsIgnoreCase(tagNames)) {
                imgIcon.setImageResource(R.drawable.ic_document_type_lab_report);
            } else if ("X-ray".equalsIgnoreCase(tagNames)) {
                imgIcon.setImageResource(R.drawable.ic_document_type_x_ray);
            } else if ("Bills".equalsIgnoreCase(tagNames)) {
                imgIcon.setImageResource(R.drawable.ic_document_type_bill);
            } else if ("Others".equalsIgnoreCase(tagNames)) {
                imgIcon.setImageResource(R.drawable.ic_document_type_other);
            } else {
                imgIcon.setImageResource(R.drawable.ic_document_type_other);
            }
        }

        /**
         * Shows the creation time relative to now, at minute resolution in abbreviated form. The
         * value is read as epoch milliseconds.
         */
        private void setTimeDuration(TextView txtDescription, long created) {
            CharSequence ago = DateUtils
                    .getRelativeTimeSpanString(created,
                            System.currentTimeMillis(),
                            DateUtils.MINUTE_IN_MILLIS,
                            DateUtils.FORMAT_ABBREV_RELATIVE);
            txtDescription.setText(ago.toString());
        }

        /**
         * Builds the same type-specific keys as getSecureLinkToDownload, using the selected
         * document set before the contact picker opened. The success toast appears only when HTTP
         * succeeds and the body status code is 200. The spinner is dismissed in every callback.
         */
        void shareThisDocument(String mobilenumber) {
            final String url = Valderix.TAG;
            mContext.getResources().getString(R.string.api_document_share);
            Map<String, String> params = new ArrayMap<>();
            BaseDocument selectedDoc = getSharedDoc();
            if ("sg".equalsIgnoreCase(selectedDoc.getType())) {
                NewGGDocument ggDocument = (NewGGDocument) selectedDoc;
                params.put("ggCode", ggDocument.getGgCode());
                params.put("ggDocumentId", String.valueOf(ggDocument.getDocumentId()));
            } else if ("phx-shared".equalsIgnoreCase(selectedDoc.getType())) {
                params.put("shareCode", ((NewPhxDocument) selectedDoc).getCode());
            } else if ("phx-owned".equalsIgnoreCase(selectedDoc.getType())) {
                params.put("documentCode", ((NewPhxDocument) selectedDoc).getCode());
            }
            // shareType is sent in every case, alongside the key that matches the type.
            params.put("shareType", selectedDoc.getType());
            setSharedMobiles(params, mobilenumber);
            Call<SubmitIssueResponse> shareDocumentCall =
                    Valderix.getLoganConverterApiService().shareDocument(params);
            shareDocumentCall.enqueue(new Callback<SubmitIssueResponse>() {
                @Override
                public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().getCode() == 200)
                            Toast.makeText(context, getString(R.string.document_shared), Toast.LENGTH_SHORT).show();
                    }
                    if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing()) {
                        ShareThisDocumentProgress.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
                    if (ShareThisDocumentProgress != null && ShareThisDocumentProgress.isShowing()) {
                        ShareThisDocumentProgress.dismiss();
                    }
                }
            });
        }

        /**
         * Example: "111,222" becomes shareWithMobiles[0]=111 and shareWithMobiles[1]=222, and
         * "111" becomes shareWithMobiles[0]=111. StringTokenizer skips empty tokens, so "111,,222"
         * still fills only indices 0 and 1.
         */
        private void setSharedMobiles(Map<String, String> urlParams, String phoneStr) {
            // An empty string, or one without a comma, is sent unchanged as the only entry.
            if (StringUtils.isEmpty(phoneStr) || !phoneStr.contains(",")) {
                urlParams.put("shareWithMobiles[0]", phoneStr);

                return;
            }

            StringTokenizer tokenizer = new StringTokenizer(phoneStr, ",");

            int i = 0;
            while (tokenizer.hasMoreElements()) {
                String mobile = (String) tokenizer.nextElement();

                urlParams.put("shareWithMobiles[" + i + "]", mobile);

                i++;
            }
        }

        @SuppressLint("InflateParams")
        @SuppressWarnings("deprecation")
        @Override
        public void onClick(final View view) {
            try {
                // The icon turns 180 degrees over 200 ms and stays there because fillAfter is set.
                // When the quick action closes, the reverse rotation turns it back.
                Animation anim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                Animation rotateAnim = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(200);
                rotateAnim.setDuration(200);

                rotateAnim.setFillAfter(true);
                anim.setFillAfter(true);
                view.startAnimation(anim);
                // The quick action is anchored at the tapped icon, and its item listener reads the
                // document from that anchor's tag.
                mQuickAction.show(view);
                mQuickAction.animateTrack(false);
                mQuickAction.setAnimStyle(2);
                // The dismiss listener is replaced on every click, so it always rotates back the
                // icon that was just tapped.
                mQuickAction.setOnDismissListener(() -> view.startAnimation(rotateAnim));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Caches the row's views in the row's tag, so findViewById runs only when a row is first
         * inflated.
         */
        private class ImageHolder {
            TextView txtTitle;
            TextView txtDescription;
            ImageView imgIcon;
            ImageView imageViewDocOption;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onTabChanged(String tabId) {
        // The tab id is compared with the shared label to choose the adapter. The list view and
        // empty view are reused, and only their contents and the tab backgrounds change.
        boolean shared = tabId.equalsIgnoreCase(SHARED_WITH_ME);
        try {
            if (shared) {
                // Swapping the adapter on the one list view is what makes the second tab show
                // shared documents.
                lstVw_docs.setAdapter(sharedDocAdapter);
                sharedDocAdapter.notifyDataSetChanged();
                showEmptyView();
                myTabHost.getTabWidget().getChildAt(1)
                        .setBackground(getActivity().getResources().getDrawable(R.drawable.bg_selected_tab_red));
                myTabHost.getTabWidget().getChildAt(0)
                        .setBackgroundColor(getActivity().getResources().getColor(R.color.light_grey));
            } else {
                lstVw_docs.setAdapter(imageAdapter);
                imageAdapter.notifyDataSetChanged();
                showEmptyView();
                myTabHost.getTabWidget().getChildAt(0)
                        .setBackground(getActivity().getResources().getDrawable(R.drawable.bg_selected_tab_red));
                myTabHost.getTabWidget().getChildAt(1)
                        .setBackgroundColor(getActivity().getResources().getColor(R.color.light_grey));
            }

        } catch (Exception e) {
        }
    }

    /**
     * The request follows the current tab, so a pull on the shared tab refreshes only shared
     * documents.
     */
    @Override
    public void onRefresh() {
        try {
            if (myTabHost.getCurrentTab() == 0)
                getMyDocumentsFromServer();
            else
                getSharedDocumentsFromServer();
        } catch (Exception e) {
        }
    }


    /**
     * Chooses the list by the current tab. An empty list hides the refresh layout and shows the
     * empty view with that tab's texts, so pull-to-refresh is not available until the list has
     * rows.
     */
    private void showEmptyView() {
        try {
            if (myTabHost.getCurrentTab() == 0) {
                if (myDocList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    swipeRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    txtVw_emptyTitle.setText(getActivity().getString(R.string.empty_doc_title));
                    txtVw_emptySubTitle.setText(getActivity().getString(R.string.empty_doc_desc));
                }
            } else if (sharedDocument.size() > 0) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                txtVw_emptyTitle.setText(getActivity().getString(R.string.empty_shared_title));
                txtVw_emptySubTitle.setText(getActivity().getString(R.string.empty_share_desc));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // On the owned tab, only documents whose type is "phx-owned" open. Rows with any other or
        // null type do nothing when tapped.
        if (myTabHost.getCurrentTab() == 0) {
            if (myDocList.size() > 0) {
                NewPhxDocument document = myDocList.get(position);
                String docType = document.getType();
                if (docType != null && docType.equals("phx-owned")) {
                    imageAdapter.setSharedDoc(document);
                    // Type 140 shows images in the app dialog and opens or downloads other files.
                    getSecureLinkToDownload(document, 140);
                }
            }
        } else {
            // On the shared tab, the row comes from the adapter currently on the list view, which
            // onTabChanged set to sharedDocAdapter.
            BaseDocument sharedDoc = (BaseDocument) parent.getItemAtPosition(position);
            imageAdapter.setSharedDoc(sharedDoc);
            getSecureLinkToDownload(sharedDoc, 140);
        }
    }

    /**
     * Owned documents from the reply are stored one by one, and myDocList is then rebuilt from the
     * database. A time of 0 or less leaves the stored time unchanged, so the next request repeats
     * the last "updated" value.
     */
    private void handleMyDocumentsResponse(DocumentsResponse response, boolean isLoadedByUser) {
        long documentsLastUpdatedTime = response.data.updatedTime;

        if (documentsLastUpdatedTime > 0)
            AppPreferences.setDocumentsLastUpdatedTime(mContext, String.valueOf(documentsLastUpdatedTime));

        try {
            for (NewPhxDocument newDocument : response.data.newPhxDocuments) {
                db.addPhxDocumentSRO(newDocument);
            }
            myDocList.clear();
            myDocList.addAll(db.getPhxOwnedDocument());
            // Views are refreshed only when the fragment is visible. This also hides the
            // first-load progress bar left showing by onCreateView when the cache was empty.
            if (isLoadedByUser && isVisible()) {
                imageAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                progBar_documents.setVisibility(View.GONE);
                showEmptyView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
