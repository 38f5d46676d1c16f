/*
 * Lists a doctor's treatments ten at a time and opens an enquiry screen for the tapped treatment.
 * onCreate reads the extras (username, profile, source and flags), titles the action bar with the
 * profile's name, sets up the list with a gap under its first item, and requests the first page
 * when connected. Each successful response appends to mTreatments, which the adapter holds. The
 * first page creates the adapter with the profile, bundle and analytics map, and later pages only
 * refresh it. mLoadMore and api_start_count are shared between onLoadMore and the network
 * callbacks to control paging. onItemClick reads mTreatments by position.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.adapter.DoctorTreatmentAdapter;
import com.valderix.core.apiResponse.DoctorTreatmentResponse;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DoctorTreatmentsActivity extends BaseActionBarActivity implements onItemClickListener, LoadMoreCallbacks {
    ActionBar actionBar;
    ViewGroup actionBarLayout;

    RelativeLayout layoutBackAction;
    TextView txtVw_actionBarTitle;
    Context mContext;

    RecyclerView recyclerVw_reviews;
    CustomProgressBar progBar_reviews;

    DoctorTreatmentAdapter mAdapter;
    Bundle mBundle;

    HashMap<String, String> localyticsMap = new HashMap<>();
    /**
     * The list is shared with the adapter and only appended to, so adapter positions index into it
     * directly.
     */
    ArrayList<DoctorTreatment> mTreatments = new ArrayList<>();

    PreCachingLayoutManager mLayoutManager;

    /**
     * One flag per instance. It is cleared while a request is pending and after a short page.
     */
    private boolean mLoadMore = true;

    /**
     * Offset of the page last requested, moved in steps of 10 to match maxResults.
     */
    int api_start_count = 0;

    private String source;
    private String mSourceForLocalytics;
    private UserProfile userProfile;
    private String mDocUserName;

    /**
     * Both stay false unless the matching boolean extra is present.
     */
    public boolean isSponsored = false;
    public boolean isOnline = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_reviews);

        this.mContext = this;

        // Must come before setUpActionBar, whose title reads userProfile, and before
        // getTreatments, which sends mDocUserName.
        getDataFromBundle();

        setUpActionBar();

        initUIElements();

        if (RavenUtils.isConnected(mContext)) {
            getTreatments();
        } else {
            // Hides the progress bar that initUIElements just made visible, since no request will
            // arrive to hide it.
            progBar_reviews.setVisibility(View.GONE);
            Utils.showToast(mContext, "No internet connection");
        }
    }

    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.action_bar_back_layout, null);
        layoutBackAction = (RelativeLayout) actionBarLayout
                .findViewById(R.id.action_back_layout);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtVw_actionBarTitle = (TextView) actionBarLayout
                .findViewById(R.id.action_bar_title);
        // Without a userProfile extra, the title falls back to plain "Treatments".
        if (userProfile != null)
            txtVw_actionBarTitle.setText("Treatments by " + userProfile.getName());
        else
            txtVw_actionBarTitle.setText("Treatments");

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    private void initUIElements() {
        recyclerVw_reviews = (RecyclerView) findViewById(R.id.id_recyclerView);
        progBar_reviews = (CustomProgressBar) findViewById(R.id.id_progBar_reviews);
        mLayoutManager = new PreCachingLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing_episode_onetoOne);
        // The decoration adds space only below the first item. See RecyclerItemDecoration.
        recyclerVw_reviews.addItemDecoration(new RecyclerItemDecoration(spacingInPixels));

        recyclerVw_reviews.setLayoutManager(mLayoutManager);
        // Hidden again in onCreate when offline, since no request is sent.
        progBar_reviews.setVisibility(View.VISIBLE);
    }

    private void getDataFromBundle() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("qSource")) {
                source = mBundle.getString("qSource");
            }
            if (mBundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }
            if (mBundle.containsKey("userName")) {
                this.mDocUserName = mBundle.getString("userName");
            }
            if (mBundle.containsKey("userProfile")) {
                // Read with getSerializable and cast, so the extra must have been stored as a
                // Serializable UserProfile.
                userProfile = (UserProfile) mBundle.getSerializable("userProfile");
            }
            if (mBundle.containsKey("isSponsored")) {
                isSponsored = mBundle.getBoolean("isSponsored");
            }
            if (mBundle.containsKey("isOnline")) {
                isOnline = mBundle.getBoolean("isOnline");
            }
        }
    }

    private void getTreatments() {

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(api_start_count));
        // The page size of 10 is also assumed by the full-page check in onResponse and by the
        // steps in onLoadMore and onFailure.
        requestParams.put("maxResults", String.valueOf(10));
        requestParams.put("username", mDocUserName);

        final Call<DoctorTreatmentResponse> getTreatments = Valderix.getLoganConverterApiService().getDoctorTreatments(requestParams);
        getTreatments.enqueue(new retrofit2.Callback<DoctorTreatmentResponse>() {
            @Override
            public void onResponse(Call<DoctorTreatmentResponse> call, Response<DoctorTreatmentResponse> response) {
                // Cleared first, so a missing body or a non-200 status ends paging.
                mLoadMore = false;

                if (response.body() != null) {
                    DoctorTreatmentResponse doctorClinicsResponse = response.body();
                    if (doctorClinicsResponse.getStatus().getCode() == 200) {
                        // Exactly 10 treatments keep paging on. Fewer, say 4, mark the last page.
                        mLoadMore = doctorClinicsResponse.getTreatments().size() >= 10;
                        mTreatments.addAll(doctorClinicsResponse.getTreatments());
                        loadDataIntoUI();

                    } else {
                        Utils.showToast(mContext, doctorClinicsResponse.getStatus().getMessage());
                    }
                }
                // Hidden after every response, whether or not it succeeded.
                progBar_reviews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DoctorTreatmentResponse> call, Throwable t) {
                // Paging is turned off, and turned back on only when an adapter exists.
                mLoadMore = false;
                ValderixLogger.d("onFailure");
                progBar_reviews.setVisibility(View.GONE);
                // An adapter exists only after a page has loaded. The offset is then rolled back
                // by 10 so the next scroll retries that page; for example, a failure at 20
                // restores 10, and onLoadMore asks for 20 again. A failed first page leaves the
                // offset at 0 and paging off.
                if (mAdapter != null) {
                    mAdapter.setLoadingFeeds(false);
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                    api_start_count = api_start_count - 10;
                    mLoadMore = true;
                }
                // Shown on every failure, including the first page.
                Utils.showToast(mContext, "Unable to load treatments");
            }
        });


    }

    private void loadDataIntoUI() {
        if (mAdapter == null) {
            // The activity implements both onItemClickListener and LoadMoreCallbacks, and it is
            // passed twice here.
            mAdapter = new DoctorTreatmentAdapter(mTreatments, mContext, this,this);
            MinDoctorProfileSRO doctorProfileSRO = Utils.convertUserProfileToMinProfile(userProfile);
            // These setters run only when the adapter is first created, so values from the first
            // successful page are the ones it keeps.
            mAdapter.setMinDoctorProfileSRO(doctorProfileSRO);
            mAdapter.setBundle(mBundle);
            mAdapter.setLocalyticsMap(localyticsMap);
            recyclerVw_reviews.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // Clears the adapter's loading state after every successful page, new adapter or not.
        mAdapter.setLoadingFeeds(false);

    }

    @Override
    public void onLoadMore() {
        if (mLoadMore && RavenUtils.isConnected(mContext)) {
            // Cleared before the request so repeated scroll callbacks cannot start a second fetch.
            // onResponse or onFailure sets it again.
            mLoadMore = false;
            api_start_count = api_start_count + 10;
            mAdapter.setLoadingFeeds(true);
            getTreatments();
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // The click position is used directly as a list index, so position 3 opens the fourth
        // loaded treatment.
        DoctorTreatment treatment = mTreatments.get(position);

        Intent sendEnquiryActivity_new = new Intent(mContext, EnquireTreatmentActivity.class);
        // The profile is converted again on each tap rather than reusing the adapter's copy.
        sendEnquiryActivity_new.putExtra("extra_mindoc_sro_obj", Utils.convertUserProfileToMinProfile(userProfile));
        sendEnquiryActivity_new.putExtra("extra_treatment_name", treatment.getName());
        sendEnquiryActivity_new.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        mContext.startActivity(sendEnquiryActivity_new);
    }

    /**
     * An inner class holding a spacing in pixels, taken from a dimension resource in
     * initUIElements.
     */
    public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

        int space;

        public RecyclerItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(
                Rect outRect, View view,
                RecyclerView parent, RecyclerView.State state) {

            // Views with no adapter position get -1 here, which falls into the zero-offset branch.
            int position = parent.getChildAdapterPosition(view);

            // Only the first item gets a bottom gap; with a 16-pixel space it sits 16 pixels above
            // the rest, and all other items touch.
            if (position == 0) {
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
}
