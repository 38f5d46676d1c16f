/*
 * Shows a paged feed of health stories for one doctor, or for one clinic when a clinic slug is
 * passed, fetched ten at a time. The first page is requested once the host activity exists, and
 * later pages when the adapter calls onLoadMore. mLoadMore and api_start_count are shared paging
 * state: they are changed on request, on success and on failure. Each response is filtered by
 * story type on a background executor, then appended to mfeedList on the main thread. Taps open
 * tip, question or quiz screens, and the tip screen's result is written back onto the tapped item.
 */
package com.valderix.core.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.DoctorFeedResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.adapter.HealthFeedAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.OnVideoClickListener;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.HealthFeedItemDecoration;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentDocFeedBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter calls back into this fragment for scroll-to-end paging, item taps and video taps.
 */
public class DoctorFeedFragment extends Hilt_DoctorFeedFragment implements View.OnClickListener,
        LoadMoreCallbacks, OnItemClickListener, OnVideoClickListener {
    String mDocUserName;
    HealthFeedAdapter mFeedAdapter;
    public FragmentDocFeedBinding binding;
    DBAdapter dbAdapter;
    public boolean isSponsored = false;
    public boolean isOnline = false;
    /**
     * This same list object is handed to the adapter in setUIElements, so each page appended here
     * by loadDataIntoUI is what the adapter draws. It outlives the view, so a rebuilt view reuses
     * the stories already loaded.
     */
    ArrayList<HealthFeed> mfeedList = new ArrayList<HealthFeed>();
    /**
     * When non-empty, every page comes from the clinic feed instead of the doctor feed, both on
     * first load and in onLoadMore.
     */
    String mClinicSlug;
    String mDocSpeciality;
    /**
     * Matched in onActivityResult to pick out results from the tip detail screen opened by
     * sendToTipDetails.
     */
    private final int TIP_DETAIL_REQUEST_CODE = 101;
    public String mSourceForLocalytics = "Direct";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbAdapter = new DBAdapter(getActivity());

        // getArguments() is dereferenced without a check, so the fragment must be created with an
        // arguments bundle.
        mDocUserName = getArguments().getString("username");
        mClinicSlug = getArguments().getString("clinicSlug");
        mDocSpeciality = getArguments().getString(PhxConstants.EXTRA_SPECIALITY_NAME);
        // Without this key the source keeps its default of "Direct".
        if (getArguments().containsKey("extra_source_for_localytics")){
            mSourceForLocalytics = getArguments().getString("extra_source_for_localytics");
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A non-empty list means the stories are already held, so a rebuilt view shows them
        // without a new request. When offline nothing is fetched, and the spinner shown by
        // setUIElements for an empty list stays up.
        if (RavenUtils.isConnected(getContext()) && mfeedList.isEmpty()) {

            /* Reset API start count */
            api_start_count = 0;
            if (TextUtils.isEmpty(mClinicSlug)) {
                getDoctorFeeds();
            } else {
                getClinicFeeds();
            }
        }

    }

    /**
     * Asks for one page of ten clinic stories starting at api_start_count. Retrofit's enqueue
     * returns at once, and on Android the callbacks run on the main thread.
     */
    private void getClinicFeeds() {
        Map<String, String> params = new ArrayMap<>();
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        params.put("clinicSlug", mClinicSlug);

        Valderix.getLoganConverterApiService()
                .getClinicFeed(params)
                .enqueue(new Callback<DoctorFeedResponse>() {
                    @Override
                    public void onResponse(Call<DoctorFeedResponse> call,
                                           Response<DoctorFeedResponse> response) {
                        // Responses that arrive after the fragment's view is gone are dropped
                        // (a pager page that is not on screen still shows them when swiped to).
                        // Both the HTTP status and the status code in the body must signal
                        // success.
                        if (getView() != null && response.isSuccessful()) {
                            // A successful HTTP response with no body or a body code other than
                            // 200 does nothing. The spinner stays, and mLoadMore, cleared by
                            // onLoadMore, is not set again.
                            if (response.body() != null && response.body().getStatus().getCode() == 200)
                                manageParsedFeedResponse(response.body());
                        } else if (!response.isSuccessful()) {
                            onFeedsFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorFeedResponse> call, Throwable t) {
                        ValderixLogger.d("onFailure");
                        onFeedsFailed();
                    }
                });
    }

    /**
     * A failed page ends the spinner, and a failed next page can be asked for again on the next
     * scroll. Only the footer row is redrawn, so no new request starts at once.
     */
    private void onFeedsFailed() {
        // binding belongs to the view, so it is touched only while the view exists.
        if (getView() != null)
            binding.progBarFeed.setVisibility(View.GONE);
        // A failed first page leaves the count at zero. For example, if the request for start=20
        // fails, the count drops back to 10, and the next onLoadMore asks for 20 again.
        if (api_start_count > 0) {
            api_start_count -= 10;
            mLoadMore = true;
            mFeedAdapter.setIsLoadMoreFeeds(false);
            // The last adapter position is the load-more footer row.
            mFeedAdapter.notifyItemChanged(mFeedAdapter.getItemCount() - 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Each new view gets a fresh binding, and setUIElements builds a fresh adapter around the
        // existing mfeedList.
        binding = FragmentDocFeedBinding.inflate(inflater, container, false);
        setUIElements();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mFeedAdapter != null) {
            // Clears the quiz flag that onItemClick sets when a quiz card opens the browser.
            mFeedAdapter.quizTapped = "No";
        }
    }

    private void setUIElements() {

        binding.recyclerVwHealthFeed.setHasFixedSize(true);
        // Tablets lay the cards out in two staggered columns, and other devices in one.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        StaggeredGridLayoutManager staggeredLayoutManager = null;

        if (isTablet) {
            staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            staggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        int mSpacing = getResources().getDimensionPixelSize(R.dimen.margin_eight);
        HealthFeedItemDecoration healthFeedItemDecoration = new HealthFeedItemDecoration(mSpacing, isTablet);
        binding.recyclerVwHealthFeed.addItemDecoration(healthFeedItemDecoration);

        binding.recyclerVwHealthFeed.setLayoutManager(staggeredLayoutManager);

        mFeedAdapter = new HealthFeedAdapter(mfeedList, getActivity(), DoctorFeedFragment.this);
        // The adapter's source label is fixed here and does not use mSourceForLocalytics.
        mFeedAdapter.setSourceForLocalytics("Doctor Profile");
        // Passing the current value keeps the position offset set by an earlier response when the
        // view is rebuilt.
        mFeedAdapter.setSameDocFeeds(isSameDocFeeds);
        binding.recyclerVwHealthFeed.setAdapter(mFeedAdapter);
        binding.recyclerVwHealthFeed.setFocusable(false);
        mFeedAdapter.setOnItemClickListener(this);
        mFeedAdapter.setVideoClickCallBacks(this);
        // The spinner shows only while no story has been loaded yet.
        if (mfeedList != null && mfeedList.size() > 0) {
            binding.progBarFeed.setVisibility(View.GONE);
        } else {
            binding.progBarFeed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the question screen for the tapped QnA card, identified by its code. Any failure to
     * start it is printed and dropped.
     */
    public void sentToQnADetailPage(String code) {
        try {
            Intent qnAIntent = new Intent(getContext(), QuestionDetailActivity.class);
            qnAIntent.putExtra("question_code", code);
            qnAIntent.putExtra("user_type", "member");
            qnAIntent.putExtra("Source", "HF > QDP");
            qnAIntent.putExtra("extra_source_for_localytics", "Doctor Profile");
            startActivity(qnAIntent);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * The position travels with the intent so that onActivityResult can find the same item in
     * mfeedList. Because the fragment itself starts the activity for a result, the result comes
     * back to this fragment.
     */
    public void sendToTipDetails(HealthFeed feed, int position) {

        try {
            Intent tipsIntent = new Intent(getActivity(), NewTipDetailActivity.class);
            Bundle tipsBundle = new Bundle();
            tipsBundle.putString("storyType", "HT");
            tipsBundle.putInt("position", position);


            // With no feed, neither the serialized story nor its code is sent, and only the type,
            // position and source strings go.
            if (feed != null) {
                tipsBundle.putSerializable("feed", feed);
                tipsBundle.putString("storyCode", feed.getCode());
            }
            tipsBundle.putString("Source", "HF > TDP");
            tipsBundle.putString("extra_source_for_localytics", "Doctor Profile");
            tipsIntent.putExtras(tipsBundle);
            startActivityForResult(tipsIntent, TIP_DETAIL_REQUEST_CODE);

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Held per instance of this fragment, and set on the main thread only.
     */
    private boolean mLoadMore = true;
    /**
     * The start offset of the newest requested page, always a multiple of ten: 0, 10, 20 and so
     * on.
     */
    int api_start_count = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same paging as getClinicFeeds, keyed by the doctor's user name. The speciality is added only
     * when one was passed in the arguments.
     */
    void getDoctorFeeds() {
        Map<String, String> params = new ArrayMap<>();
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        params.put("userName", mDocUserName);
        if (!TextUtils.isEmpty(mDocSpeciality)) {
            params.put("speciality", mDocSpeciality);
        }

        Valderix.getLoganConverterApiService()
                .getDoctorHealthFeeds(params)
                .enqueue(new Callback<DoctorFeedResponse>() {
                    @Override
                    public void onResponse(Call<DoctorFeedResponse> call,
                                           Response<DoctorFeedResponse> response) {
                        if (getView() != null && response.isSuccessful()) {
                            if (response.body() != null && response.body().getStatus().getCode() == 200)
                                manageParsedFeedResponse(response.body());
                        } else if (!response.isSuccessful()) {
                            onFeedsFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorFeedResponse> call, Throwable t) {
                        ValderixLogger.d("onFailure");
                        onFeedsFailed();
                    }
                });
    }

    private void manageParsedFeedResponse(DoctorFeedResponse doctorFeedResponse) {
        // Both flags are set here, on the main thread, because the adapter and onItemClick read
        // them there. userMedia decides whether adapter positions map directly onto mfeedList or
        // are offset by one. See onItemClick.
        setIsUserMedia(doctorFeedResponse.userMedia);
        // Ten matches the page size requested, so a full page suggests more may follow. For
        // example, a reply of 7 stories stops paging. The count is taken before filtering, so a
        // full page still allows paging even when fewer cards survive.
        mLoadMore = doctorFeedResponse.healthStories != null && doctorFeedResponse.healthStories.size() >= 10;

        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    try {
                        // Built fresh on the background thread and handed to the main thread only
                        // through the posted task.
                        ArrayList<HealthFeed> mhfFeedList = new ArrayList<HealthFeed>();
                        List<HealthFeed> hfList = doctorFeedResponse.healthStories;

                        if (hfList != null && !hfList.isEmpty()) {
                            // Keep only the story types this feed can display
                            for (HealthFeed feed : hfList) {
                                // A story with a null type throws here. The catch below then drops
                                // the whole page without posting anything, which leaves the
                                // spinner visible.
                                if (feed.getType().equalsIgnoreCase("HT")
                                        || feed.getType().equalsIgnoreCase("QnA")
                                        || feed.getType().equalsIgnoreCase("QZ")
                                        || feed.getType().equalsIgnoreCase("DYN")
                                        || feed.getType().equalsIgnoreCase("RD")
                                        || feed.getType().equalsIgnoreCase("RP")
                                        || feed.getType().equalsIgnoreCase("SP")
                                        || feed.getType().equalsIgnoreCase("PV")
                                        || feed.getType().equalsIgnoreCase("ATS")) {
                                    mhfFeedList.add(feed);
                                }
                            }
                        }

                        // The shared list and the views may only be changed on the main
                        // thread. The view is checked again because it may be destroyed
                        // while the background task runs.
                        new Handler(Looper.getMainLooper())
                                .post(() -> {
                                    if (getView() != null) {
                                        // When nothing survives the filter, only the footer and
                                        // the progress bar are hidden.
                                        if (mhfFeedList.size() > 0) {
                                            loadDataIntoUI(mhfFeedList);
                                        } else {
                                            loadDataIntoListView();
                                        }
                                    }
                                });

                    } catch (Exception exp) {
                        // Any failure in filtering skips the main-thread update entirely.
                        exp.printStackTrace();
                    }
                });

    }

    /**
     * Hides the load-more footer, redraws the whole list and removes the spinner.
     */
    void loadDataIntoListView() {
        try {
            if (getView() != null) {
                mFeedAdapter.setIsLoadMoreFeeds(false);
                mFeedAdapter.notifyDataSetChanged();
                binding.progBarFeed.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        // The flag is cleared before the request so that repeated scroll callbacks cannot start
        // duplicate requests. Only a full page, or a failed one, sets it again. The third page is
        // requested with start=20.
        if (mLoadMore && (RavenUtils.isConnected(getActivity()))) {
            mLoadMore = false;
            api_start_count = api_start_count + 10;
            // Shows the footer spinner while the next page is requested.
            mFeedAdapter.setIsLoadMoreFeeds(true);

            if (TextUtils.isEmpty(mClinicSlug)) {
                getDoctorFeeds();
            } else {
                getClinicFeeds();
            }

        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Only HT, QnA and QZ cards react to a tap, and other types fall through the switch. When
     * positions are offset, a tap at position 0 gives index -1, and the resulting exception is
     * caught and printed.
     */
    @Override
    public void onItemClick(int pos, View view) {
        try {
            int index = isSameDocFeeds ? pos : pos - 1;
            HealthFeed feed = mfeedList.get(index);
            switch (feed.getType()) {
                case "HT":
                    sendToTipDetails(feed, index);
                    break;
                case "QnA":
                    sentToQnADetailPage(feed.getCode());
                    break;
                case "QZ":
                    if (mFeedAdapter != null){
                        // The flag is set before the connection check, so it is "Yes" even when
                        // offline and no browser opens.
                        mFeedAdapter.quizTapped = "Yes";
                    }
                    if (RavenUtils.isConnected(getActivity())) {
                        Intent quizIntent = new Intent(getActivity(), BrowserWebViewActivity.class);
                        quizIntent.putExtra("url", feed.getPublicUrl());
                        quizIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                        quizIntent.putExtra("title", feed.getTitle());
                        startActivity(quizIntent);
                    }
                    break;
            }

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Starts true, meaning adapter positions equal list indices, until a response's userMedia
     * value replaces it.
     */
    private boolean isSameDocFeeds = true;
    private void setIsUserMedia(boolean isSameDocFeeds) {
        // mFeedAdapter is created in onCreateView. Responses reach this method only while a view
        // exists, so the adapter is already in place.
        mFeedAdapter.setSameDocFeeds(isSameDocFeeds);
        this.isSameDocFeeds = isSameDocFeeds;
    }


    /**
     * Appends a filtered page to the shared list and hides the spinner. The full redraw through
     * loadDataIntoListView runs only when the stored doctor count is zero or less, or when
     * positions map directly onto the list. In other cases this method makes no adapter notify
     * call itself.
     */
    private void loadDataIntoUI(ArrayList<HealthFeed> healthFeedList) {
        try {
            binding.progBarFeed.setVisibility(View.GONE);
            if (healthFeedList != null && healthFeedList.size() > 0) {
                mFeedAdapter.setIsLoadMoreFeeds(false);
                mfeedList.addAll(healthFeedList);

            }

            if(mfeedList.size()>0) {
                 binding.recyclerVwHealthFeed.setVisibility(View.VISIBLE);
                if (AppPreferences.getMyDoctorCount(getActivity()) <= 0) {
                    loadDataIntoListView();
                }else if(isSameDocFeeds){
                    loadDataIntoListView();
                }
            }else{
                    // An empty list hides the recycler view altogether.
                    binding.recyclerVwHealthFeed.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == TIP_DETAIL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // A missing intent or an out-of-range position, including the -1 default,
                    // throws inside this try. The catch then leaves the list unchanged.
                    int position = intent.getIntExtra("position", -1);
                    boolean hasThanked = intent.getBooleanExtra("hasThanked", false);
                    HealthFeed feed = mfeedList.get(position);

                    if (position != -1) {
                        feed.setThanked(hasThanked);
                        mfeedList.get(position).setThanked(hasThanked);
                    }
                    if (intent.hasExtra("thankCount")) {
                        // The current thank count is the fallback when the extra cannot be read as
                        // an int.
                        feed.setThanks(intent.getIntExtra("thankCount", feed.getThanks()));
                        mfeedList.get(position).setThanks(intent.getIntExtra("thankCount", feed.getThanks()));
                    }


                    if (intent.hasExtra("isBookMarked")) {
                        mfeedList.get(position).setBookMarked(intent.getBooleanExtra("isBookMarked", false));
                    }

                    // Redraws every card, not only the changed one.
                    mFeedAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }


    /**
     * Opens the tip screen for a video card with its own source labels. It is started through the
     * activity without a request code, so no thank or bookmark state comes back to this fragment.
     */
    @Override
    public void onVideoClick(HealthFeed feed) {
        if (feed != null && feed.getCode() != null && getActivity() != null) {
            Intent tipsIntent = new Intent(getActivity(), NewTipDetailActivity.class);
            Bundle tipsBundle = new Bundle();
            tipsBundle.putString("storyType", "HT");
            tipsBundle.putString("storyCode", feed.getCode());
            tipsBundle.putString("Source", "MA-DFT");
            tipsBundle.putString("extra_source_for_localytics", "Doctor Feed");

            tipsIntent.putExtras(tipsBundle);
            getActivity().startActivity(tipsIntent);
        }
    }
}
