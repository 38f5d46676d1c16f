/*
 * Shows patient reviews for either a clinic or a single doctor, fetched from a remote service ten
 * rows at a time through Retrofit. onCreate reads the extras, builds the action bar and list, then
 * requests the first page only when a connection is present; a non-empty clinic slug picks the
 * clinic query, otherwise the doctor username is sent. Each successful response appends its
 * other-patient reviews to mPatientReviews and keeps the first self review. The first successful
 * page creates the adapter; later pages only notify it. The adapter receives this activity as its
 * LoadMoreCallbacks, and onLoadMore moves the offset forward by ten while mLoadMore keeps requests
 * from overlapping.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.PatientFeedBacksResponse;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.ui.adapter.PatientFeedBackAdapter;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorFeedBacksActivity extends Hilt_DoctorFeedBacksActivity implements LoadMoreCallbacks {

    /**
     * Set to this activity in onCreate and used as the context for connectivity checks, toasts and
     * the adapter.
     */
    Context mContext;

    /**
     * Null until the first page succeeds; onFeedBacksFailed uses that null to tell a failed first
     * page from a failed later page.
     */
    PatientFeedBackAdapter mAdapter;

    RecyclerView recyclerVw_reviews;

    CustomProgressBar progBar_reviews;

    PreCachingLayoutManager mLayoutManager;

    /**
     * First self review of the latest successful response; it reaches the adapter only when the
     * adapter is created.
     */
    PatientFeedBack mSelfReview;


    /**
     * Gates paging. It is cleared while a request is in flight and after a short or failed page.
     * It is set again only when a page returns at least ten reviews, or after a failed page. Each
     * instance of this screen keeps its own flag.
     */
    private boolean mLoadMore = true;

    /**
     * Read from the userName extra and sent only when clinicSlug is empty.
     */
    private String mDocUserName;
    /**
     * A non-empty value sends clinicSlug instead of username for the first page and every later
     * page.
     */
    private String clinicSlug;

    RelativeLayout layoutBackAction;
    CustomFontTextView txtVw_actionBarTitle;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    /**
     * Receives a Source entry only when the extra_source_for_localytics extra is present.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Grows across pages because each successful response is appended, never replaced; this same
     * list object is handed to the adapter constructor.
     */
    ArrayList<PatientFeedBack> mPatientReviews = new ArrayList<PatientFeedBack>();
    /**
     * Offset of the page being requested: 0, then 10, 20 and so on, and stepped back by ten when a
     * later page fails.
     */
    int api_start_count = 0;

    /**
     * Order matters: the extras must be read before the request is chosen, and the progress bar
     * must be looked up before it is shown. When offline, nothing is requested, no adapter is
     * made, and the list stays empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        mContext = this;
        getDataFromBundle();
        setUpActionBar();
        initUIElements();
        if (RavenUtils.isConnected(mContext)) {
            if (!TextUtils.isEmpty(clinicSlug)) {
                getClinicPatientFeedBacks();
            } else {
                getPatientFeedBacks();
            }
            // Shown after enqueue; Retrofit delivers the response later on the main thread, where
            // the callback hides the bar.
            progBar_reviews.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the default title with a custom view whose back area calls onBackPressed. This
     * needs the theme to supply an action bar, because the result of getSupportActionBar is used
     * without a null check.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.action_bar_doctor_select, null);
        layoutBackAction = actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(view -> {onBackPressed();});
        txtVw_actionBarTitle = actionBarLayout.findViewById(R.id.action_bar_title);
        txtVw_actionBarTitle.setText(getString(R.string.patient_reviews));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Only sets up the vertical layout manager; the adapter is attached later in loadDataIntoUI.
     */
    private void initUIElements() {
        recyclerVw_reviews = findViewById(R.id.recyclerVw);
        progBar_reviews = findViewById(R.id.progBar);
        mLayoutManager = new PreCachingLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerVw_reviews.setLayoutManager(mLayoutManager);

    }

    /**
     * When both source extras are present, extra_source_for_localytics is the one kept, and only
     * that one goes into localyticsMap. With no extras at all, clinicSlug stays null and the
     * doctor query is used.
     */
    private void getDataFromBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String str_source = "";
            if (extras.containsKey("qSource"))
                str_source = extras.getString("qSource");
            if (extras.containsKey("extra_source_for_localytics")) {
                str_source = extras.getString("extra_source_for_localytics");
                localyticsMap.put("Source", str_source);
            }

            if (extras.containsKey("extra_clinic_slug")) {
                clinicSlug = extras.getString("extra_clinic_slug");
            }

            if (extras.containsKey("userName"))
                mDocUserName = extras.getString("userName");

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

    /**
     * Asks for ten reviews at offset api_start_count for the clinic; the second page, for example,
     * sends start=10 and maxResults=10.
     */
    private void getClinicPatientFeedBacks(){
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        params.put("clinicSlug", clinicSlug);
        Call<PatientFeedBacksResponse> call = com.valderix.core.Valderix.getLoganConverterApiService().getPatientFeedBacks(params);
        call.enqueue(new Callback<PatientFeedBacksResponse>() {
            @Override
            public void onResponse(Call<PatientFeedBacksResponse> call, Response<PatientFeedBacksResponse> response) {
                // Paging stays off unless this response is a 200 with a full page, or a failed
                // later page is to be asked for again.
                mLoadMore = false;
                if (response.body() != null) {
                    PatientFeedBacksResponse feedBacksResponse = response.body();
                    if (feedBacksResponse.getStatus().getCode() == 200) {
                        // The ten here must match maxResults. A page of 10 may be followed by more
                        // rows; a page of 7 ends paging. With pages of 10, 10 and 4, paging stops
                        // after the third.
                        mLoadMore = (feedBacksResponse.getData().getOthersReviews().size() >= 10) ? true : false;
                        mPatientReviews.addAll(feedBacksResponse.getData().getOthersReviews());
                        // Only the first self review is kept, and a page without one leaves the
                        // earlier value in place.
                        if(feedBacksResponse.getData().getSelfReviews() != null && feedBacksResponse.getData().getSelfReviews().size() > 0){
                            mSelfReview = feedBacksResponse.getData().getSelfReviews().get(0);
                        }
                        loadDataIntoUI();
                    }
                    else {
                        // A delivered response with a non-200 status shows the server's message
                        // and is then handled like a network failure.
                        Utils.showToast(mContext, feedBacksResponse.getStatus().getMessage());
                        onFeedBacksFailed();
                    }
                } else {
                    onFeedBacksFailed();
                }
                // Hidden for any delivered response, including a non-200 status or an empty body.
                progBar_reviews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PatientFeedBacksResponse> call, Throwable t) {
                // A network or parsing failure does not reach the progress-bar line below, so
                // onFeedBacksFailed hides the bar instead.
                onFeedBacksFailed();
                ValderixLogger.d("onFailure");
            }
        });
    }

    /**
     * Same request and handling as the clinic query, except that the doctor's username is sent
     * instead of clinicSlug.
     */
    private void getPatientFeedBacks() {
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        params.put("username", mDocUserName);
        Call<PatientFeedBacksResponse> call = com.valderix.core.Valderix.getLoganConverterApiService().getPatientFeedBacks(params);
        call.enqueue(new Callback<PatientFeedBacksResponse>() {
            @Override
            public void onResponse(Call<PatientFeedBacksResponse> call, Response<PatientFeedBacksResponse> response) {
                mLoadMore = false;
                if (response.body() != null) {
                    PatientFeedBacksResponse feedBacksResponse = response.body();
                    if (feedBacksResponse.getStatus().getCode() == 200) {
                        // Uses the same ten-row threshold as maxResults above; if the two
                        // disagreed, paging would stop early or ask for empty pages.
                        mLoadMore = (feedBacksResponse.getData().getOthersReviews().size() >= 10) ? true : false;
                        mPatientReviews.addAll(feedBacksResponse.getData().getOthersReviews());
                        if(feedBacksResponse.getData().getSelfReviews() != null && feedBacksResponse.getData().getSelfReviews().size() > 0){
                            mSelfReview = feedBacksResponse.getData().getSelfReviews().get(0);
                        }
                        loadDataIntoUI();
                    }
                    else {
                        Utils.showToast(mContext, feedBacksResponse.getStatus().getMessage());
                        onFeedBacksFailed();
                    }
                } else {
                    onFeedBacksFailed();
                }
                progBar_reviews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PatientFeedBacksResponse> call, Throwable t) {
                onFeedBacksFailed();
                ValderixLogger.d("onFailure");
            }
        });
    }

    /**
     * A failed first page stops paging; a failed later page steps the offset back so that the
     * next scroll asks for it again. Only the footer row is redrawn, so no new request starts.
     */
    private void onFeedBacksFailed() {
        // Example: a failed first page leaves mAdapter null, so paging stops and the offset stays
        // 0. If the page at start=20 fails, mLoadMore becomes true and the offset drops to 10, so
        // the next onLoadMore asks for 20 again.
        mLoadMore = mAdapter != null;
        progBar_reviews.setVisibility(View.GONE);
        if (mAdapter != null) {
            api_start_count -= 10;
            mAdapter.setLoadingFeeds(false);
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * The first call builds the adapter over mPatientReviews. Later calls only notify it, because
     * the rows were already added to that same list. Both paths clear the loading footer that
     * onLoadMore turned on.
     */
    private void loadDataIntoUI() {
        if (mAdapter == null) {
            mAdapter = new PatientFeedBackAdapter(mPatientReviews, mContext, this);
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
            mLoadMore = false;
            api_start_count += 10;
            mAdapter.setLoadingFeeds(true); // to load footer
            if (!TextUtils.isEmpty(clinicSlug)) {
                getClinicPatientFeedBacks();
            } else {
                getPatientFeedBacks();
            }
        }
    }
}
