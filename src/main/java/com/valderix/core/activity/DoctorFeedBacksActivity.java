/*
 * Shows a doctor's patient reviews ten at a time, for the username passed in the launching intent.
 * onCreate reads the extras, builds the action bar and the vertical list, and requests the first
 * page when a connection is present. Each successful response appends the other patients' reviews
 * to one shared list and keeps the first self review. The first page builds the adapter around
 * that list, and later pages only refresh it. The static mLoadMore flag and api_start_count are
 * shared by onLoadMore and the network callbacks to decide whether and from which offset the next
 * page is fetched.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.adapter.PatientFeedBackAdapter;
import com.valderix.core.apiResponse.PatientFeedBacksResponse;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DoctorFeedBacksActivity extends BaseActionBarActivity implements LoadMoreCallbacks {
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    TextView txtVw_actionBarTitle;
    Context mContext;
    RecyclerView recyclerVw_reviews;
    CustomProgressBar progBar_reviews;
    PatientFeedBackAdapter mAdapter;
    HashMap<String, String> localyticsMap = new HashMap<>();
    ArrayList<PatientFeedBack> mPatientReviews = new ArrayList<>();
    PatientFeedBack mSelfReview;
    PreCachingLayoutManager mLayoutManager;
    /**
     * Static, so every instance of this activity shares one value; onCreate sets it back to true
     * so a newly opened screen can page again.
     */
    private static boolean mLoadMore = true;
    /**
     * Offset of the page last requested, moved in steps of 10 (0, 10, 20, ...) to match the page
     * size sent as maxResults.
     */
    int api_start_count = 0;
    private String mDocUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_reviews);

        this.mContext = this;
        mLoadMore = true;

        // Must run before the request below, which sends mDocUserName as the username parameter.
        getDataFromBundle();

        setUpActionBar();

        initUIElements();

        // When offline no request is made, so no adapter is built and no paging happens on this
        // screen.
        if (RavenUtils.isConnected(mContext)) {
            getPatientFeedBacks();
            progBar_reviews.setVisibility(View.VISIBLE);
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
        txtVw_actionBarTitle.setText("Patient Reviews");

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    private void initUIElements() {
        recyclerVw_reviews = (RecyclerView) findViewById(R.id.id_recyclerView);
        progBar_reviews = (CustomProgressBar) findViewById(R.id.id_progBar_reviews);
        mLayoutManager = new PreCachingLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerVw_reviews.setLayoutManager(mLayoutManager);
    }

    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("qSource")) {
                bundle.getString("qSource");
            }
            if (bundle.containsKey("extra_source_for_localytics")) {
                final String mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }
            if (bundle.containsKey("userName")) {
                this.mDocUserName = bundle.getString("userName");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void getPatientFeedBacks() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(api_start_count));
        // The page size of 10 is also assumed by the full-page check in onResponse and by the
        // steps in onLoadMore and onFailure.
        requestParams.put("maxResults", String.valueOf(10));
        requestParams.put("username", mDocUserName);

        final Call<PatientFeedBacksResponse> getFeedbacks = Valderix.getLoganConverterApiService().getPatientFeedBacks(requestParams);
        getFeedbacks.enqueue(new retrofit2.Callback<PatientFeedBacksResponse>() {
            @Override
            public void onResponse(Call<PatientFeedBacksResponse> call, Response<PatientFeedBacksResponse> response) {
                // Cleared first, so a missing body or a non-200 status ends paging.
                mLoadMore = false;

                if (response.body() != null) {
                    PatientFeedBacksResponse feedBacksResponse = response.body();
                    if (feedBacksResponse.getStatus().getCode() == 200) {
                        // A full page means more may follow: 10 reviews keep paging on, while 7
                        // end it. A last page of exactly 10 costs one more request, which returns
                        // fewer.
                        mLoadMore = feedBacksResponse.getData().getOthersReviews().size() >= 10;
                        mPatientReviews.addAll(feedBacksResponse.getData().getOthersReviews());

                        // Only the first self review is kept. setSelfReview is called only when
                        // the adapter is first built, so a value set by a later page is not passed
                        // on.
                        if (feedBacksResponse.getData().getSelfReviews() != null && feedBacksResponse.getData().getSelfReviews().size() > 0)
                            mSelfReview = (PatientFeedBack) feedBacksResponse.getData().getSelfReviews().get(0);

                        loadDataIntoUI();

                    } else {
                        Utils.showToast(mContext, feedBacksResponse.getStatus().getMessage());
                    }
                }
                // Hidden after every response, whether or not it succeeded.
                progBar_reviews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PatientFeedBacksResponse> call, Throwable t) {
                mLoadMore = false;
                // For a later page, the offset is rolled back and paging is turned back on, so the
                // next scroll retries the same page. For example, a failure at 20 restores 10, and
                // onLoadMore then asks for 20 again. If the first page fails, paging stays off.
                if (api_start_count > 0) {
                    api_start_count = api_start_count - 10;
                    mLoadMore = true;
                }
                progBar_reviews.setVisibility(View.GONE);
                if (mAdapter != null) {
                    mAdapter.setLoadingFeeds(false);
                    // Redraws the last item so the cleared loading state is shown.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
                ValderixLogger.d("onFailure");
            }
        });


    }

    private void loadDataIntoUI() {
        // The adapter holds mPatientReviews itself, so later pages only need notifyDataSetChanged
        // after addAll.
        if (mAdapter == null) {
            mAdapter = new PatientFeedBackAdapter(mPatientReviews, mContext,this);
            mAdapter.setSelfReview(mSelfReview);
            recyclerVw_reviews.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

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
            getPatientFeedBacks();
        }
    }


}
