/*
 * Shows a paged list of treatments for either a clinic or a doctor, and opens an enquiry screen
 * when one is tapped. onCreate reads the launch extras, builds the action bar and the
 * RecyclerView, and then asks for the first page when a connection is available. A non-empty
 * clinic slug selects the clinic request; otherwise the doctor's username is sent. Both requests
 * fetch ten items starting at api_start_count and share one result path: items are appended to
 * mTreatments, and loadDataIntoUI creates the adapter on the first success and refreshes it after
 * that. onLoadMore moves the offset forward, mLoadMore holds back further pages until the pending
 * one answers, and onTreatmentsFailed moves the offset back.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.DoctorTreatmentResponse;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.ui.adapter.DoctorTreatmentAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class DoctorTreatmentsActivity extends Hilt_DoctorTreatmentsActivity implements LoadMoreCallbacks, OnItemClickListener {
    /**
     * Set to this activity in onCreate, before any other method uses it.
     */
    Context mContext;

    RecyclerView recyclerVw_reviews;
    CustomProgressBar progBar_reviews;
    PreCachingLayoutManager mLayoutManager;
    DoctorTreatmentAdapter mAdapter;
    /**
     * One flag per instance. It is cleared when a page request starts or any response arrives, and
     * set again when a full page of ten comes back or a later page fails.
     */
    private boolean mLoadMore = true;
    /**
     * Holds "Source" only when the launch extras carry a source key, and is handed to the adapter
     * when the adapter is first built.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    ArrayList<DoctorTreatment> mTreatments = new ArrayList<>();
    /**
     * Offset sent as "start". It rises by 10 in onLoadMore and drops by 10 when a later page
     * fails, giving 0, 10, 20 and so on.
     */
    int api_start_count = 0;
    /**
     * Kept whole so that the adapter receives the same launch extras through setBundle.
     */
    Bundle mBundle;
    public boolean isSponsored = false;
    public boolean isOnline = false ;
    private MinDoctorProfileSRO userProfile;
    private String mSourceForLocalytics;
    private String mDocUserName;
    /**
     * When non-empty it selects the clinic endpoint for every page request and is forwarded to the
     * enquiry screen.
     */
    private String clinicSlug;
    CustomFontTextView txtVw_actionBarTitle;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        mContext = this;

        // The extras must be read first, because the title needs userProfile and the requests need
        // clinicSlug or mDocUserName. The views must exist before a request starts, because the
        // callbacks hide progBar_reviews.
        getDataFromBundle();
        setUpActionBar();
        initUIElements();

        // With no connection nothing is requested, so the progress bar made visible in
        // initUIElements is hidden again.
        if (RavenUtils.isConnected(mContext)) {
            if(!TextUtils.isEmpty(clinicSlug)) {
                getClinicTreatments();
            } else {
                getTreatments();
            }
        } else {
            progBar_reviews.setVisibility(View.GONE);
            Utils.showToast(mContext, getString(R.string.rav_no_internet_connection));
        }
    }
    /**
     * Replaces the standard title with an inflated custom view whose back area calls
     * onBackPressed. getSupportActionBar is used without a null check, so the activity's theme
     * must provide an action bar.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(v -> onBackPressed());

        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout.findViewById(R.id.action_bar_title);
        if (userProfile != null) {
            // With a profile the title reads as the treatments_by string, a space, then the
            // doctor's name; without a profile it is the generic treatments string.
            txtVw_actionBarTitle.setText(getString(R.string.treatements_by) + " " + userProfile.getDoctorName());
        } else {
            txtVw_actionBarTitle.setText(getString(R.string.treatments));
        }

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }
    /**
     * The RecyclerView gets its layout manager and spacing here, but no adapter. The adapter is
     * attached only in loadDataIntoUI after the first successful page, and the progress bar stays
     * visible until a callback hides it.
     */
    private void initUIElements() {
        recyclerVw_reviews = (RecyclerView) findViewById(R.id.recyclerVw);
        progBar_reviews = (CustomProgressBar) findViewById(R.id.progBar);
        mLayoutManager = new PreCachingLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_eight);
        recyclerVw_reviews.addItemDecoration(new RecyclerItemDecoration(spacingInPixels));
        recyclerVw_reviews.setLayoutManager(mLayoutManager);
        progBar_reviews.setVisibility(View.VISIBLE);
    }

    /**
     * Adds bottom spacing below the item at adapter position 0 only; every other item gets zero
     * offsets on all four sides.
     */
    public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
        int space;

        public RecyclerItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = 0;
                outRect.left = 0;
                outRect.top = 0;
                outRect.bottom = space;
            } else {
                outRect.right = 0;
                outRect.left = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }
    }
    /**
     * Each field is set only when its key is present. Keys that are missing leave the defaults in
     * place: null strings, a null profile, and false for both flags.
     */
    private void getDataFromBundle() {
        Intent intent = getIntent();
        mBundle = intent.getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }
            if(mBundle.containsKey("userName")) {
                mDocUserName = mBundle.getString("userName");
            }
            if(mBundle.containsKey("extra_clinic_slug")){
                clinicSlug = mBundle.getString("extra_clinic_slug");
            }
            if (mBundle.containsKey("userProfile")) {
                // The profile arrives as a Serializable and is cast. It is later used for the
                // title, passed to the adapter and passed to the enquiry screen.
                userProfile = (MinDoctorProfileSRO) mBundle.getSerializable("userProfile");
            }

            if (mBundle.containsKey("isSponsored")) {
                isSponsored = mBundle.getBoolean("isSponsored");
            }

            if (mBundle.containsKey("isOnline")) {
                isOnline = mBundle.getBoolean("isOnline");
            }
        }
    }
    /**
     * Asks for ten treatments of the clinic starting at api_start_count. The callback matches
     * getTreatments apart from the endpoint and the clinicSlug parameter.
     */
    private void getClinicTreatments() {
        Map<String,String> queryParam = new ArrayMap<>();
        queryParam.put("start", String.valueOf(api_start_count));
        queryParam.put("maxResults", String.valueOf(10));
        queryParam.put("clinicSlug", clinicSlug);
        Valderix.getLoganConverterApiService().getClinicTreatments(queryParam).enqueue(new Callback<DoctorTreatmentResponse>() {
            @Override
            public void onResponse(Call<DoctorTreatmentResponse> call, Response<DoctorTreatmentResponse> response) {
                mLoadMore = false;
                // A response without a body changes no data and leaves mLoadMore false, so paging
                // stops; only the progress bar is hidden.
                if (response.body() != null) {
                    DoctorTreatmentResponse treatmentResponse = response.body();
                    // This checks the status code carried in the response body, not the HTTP code.
                    // Any other value shows the server message and leaves the list and adapter
                    // unchanged.
                    if (treatmentResponse.getStatus().getCode() == 200) {
                        // A full page means more may follow. Ten items set the flag to true; seven
                        // items set it to false, so no further page is requested.
                        mLoadMore = treatmentResponse.getTreatments().size() >= 10;
                        // Results are appended to the same list that onItemClick indexes, so a
                        // tapped position maps directly to a treatment.
                        mTreatments.addAll(treatmentResponse.getTreatments());
                        loadDataIntoUI();
                    } else {
                        Utils.showToast(mContext, treatmentResponse.getStatus().getMessage());
                    }
                }
                // Hidden whether or not a body came back.
                progBar_reviews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DoctorTreatmentResponse> call, Throwable t) {
                onTreatmentsFailed();
                ValderixLogger.d("onFailure");
            }
        });
    }

    /**
     * Same paging request as getClinicTreatments, but keyed by the doctor's username under the
     * "username" parameter.
     */
    private void getTreatments() {
        Map<String,String> queryParam = new ArrayMap<>();
        queryParam.put("start", String.valueOf(api_start_count));
        queryParam.put("maxResults", String.valueOf(10));
        queryParam.put("username", mDocUserName);
        Valderix.getLoganConverterApiService().getDoctorTreatments(queryParam).enqueue(new Callback<DoctorTreatmentResponse>() {
            @Override
            public void onResponse(Call<DoctorTreatmentResponse> call, Response<DoctorTreatmentResponse> response) {
                mLoadMore = false;
                if (response.body() != null) {
                    DoctorTreatmentResponse treatmentResponse = response.body();
                    if (treatmentResponse.getStatus().getCode() == 200) {
                        mLoadMore = treatmentResponse.getTreatments().size() >= 10;
                        mTreatments.addAll(treatmentResponse.getTreatments());
                        loadDataIntoUI();
                    } else {
                        Utils.showToast(mContext, treatmentResponse.getStatus().getMessage());
                    }
                }
                progBar_reviews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DoctorTreatmentResponse> call, Throwable t) {
                onTreatmentsFailed();
                ValderixLogger.d("onFailure");
            }
        });
    }
    /**
     * A failed first page stops paging; a failed later page steps the offset back so that the
     * next scroll asks for it again. Only the footer row is redrawn, so no new request starts.
     */
    private void onTreatmentsFailed() {
        // Before the first success mAdapter is null, so the flag becomes false and the offset
        // stays at 0. After that, a failure at start 10 sets the offset back to 0, and the next
        // onLoadMore raises it to 10 and asks for the same page again.
        mLoadMore = mAdapter != null;
        progBar_reviews.setVisibility(View.GONE);
        if (mAdapter != null) {
            api_start_count -= 10;
            mAdapter.setLoadingFeeds(false);
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
        }
        Utils.showToast(mContext, getString(R.string.something_went_wrong));
    }

    /**
     * The first call builds the adapter over mTreatments with the profile, bundle and analytics
     * map, then attaches it. Later calls only signal a full data change. Either way, the loading
     * footer is turned off.
     */
    private void loadDataIntoUI() {
        if (mAdapter == null) {
            mAdapter = new DoctorTreatmentAdapter(mTreatments, mContext, this, this);
            mAdapter.setMinDoctorProfileSRO(userProfile);
            mAdapter.setBundle(mBundle);
            mAdapter.setLocalyticsMap(localyticsMap);
            recyclerVw_reviews.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setLoadingFeeds(false);
    }
    /**
     * The flag is cleared and the offset raised before the request is sent, so repeated scroll
     * callbacks do not start a second request for the same page.
     */
    @Override
    public void onLoadMore() {
        // When offline nothing changes, so paging is tried again on a later scroll.
        if (mLoadMore && RavenUtils.isConnected(mContext)) {
            mLoadMore = false;
            api_start_count = api_start_count + 10;
            // update progress bar to show loading feeds
            mAdapter.setLoadingFeeds(true);
            if(!TextUtils.isEmpty(clinicSlug)) {
                getClinicTreatments();
            } else {
                getTreatments();
            }
        }
    }
    @Override
    public void onItemClick(int position, View view) {
        // The position is used directly as an index into mTreatments, which is the list the
        // adapter was given.
        DoctorTreatment treatment = mTreatments.get(position);
        Intent enquireTreatmentIntent = new Intent(mContext, EnquireTreatmentActivity.class);
        // The profile, the treatment name and the analytics source are passed on every time; the
        // clinic slug is added only when one was given.
        enquireTreatmentIntent.putExtra("extra_mindoc_sro_obj", userProfile);
        enquireTreatmentIntent.putExtra("extra_treatment_name",treatment.getName());
        enquireTreatmentIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        if(!TextUtils.isEmpty(clinicSlug)) {
            enquireTreatmentIntent.putExtra("extra_clinic_slug", clinicSlug);
        }
        mContext.startActivity(enquireTreatmentIntent);
    }
}
