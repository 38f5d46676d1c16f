/*
 * Shows a doctor's health feed in a staggered grid, loads it ten items at a time, and sends taps
 * to the matching detail screen. onCreate reads the extras, logs a launch event, builds an empty
 * adapter over mfeedList, and requests the first page when online. A successful response is
 * filtered to known story types on a background executor, and the result is posted to the main
 * thread. There, loadDataIntoUI replaces the list on the first non-empty batch and appends on
 * later ones. onLoadMore and onFeedRequestFailed move api_start_count forward and back, and
 * mLoadMore holds back further pages until the current one resolves. Tip details are opened for a
 * result, and onActivityResult copies the thanks and bookmark state back into the tapped item.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.DoctorFeedResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.adapter.DoctorVideoAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class DoctorVideoTipsActivity extends Hilt_DoctorVideoTipsActivity implements View.OnClickListener, LoadMoreCallbacks, OnItemClickListener {
    /**
     * Held per instance. It is written on a background thread in manageParsedFeedResponse and
     * read on the main thread in onLoadMore.
     */
    private boolean mLoadMore = true;
    public boolean isSponsored = false;
    public boolean isOnline = false;
    /**
     * Created once in setUIElements over mfeedList. All later changes go through notify calls
     * rather than replacing the adapter.
     */
    DoctorVideoAdapter mFeedAdapter;

    public RecyclerView recyclerVw_healthFeed;
    CustomProgressBar progBar_feed;
    ArrayList<HealthFeed> mfeedList = new ArrayList<>();
    /**
     * Offset sent as "start". It is reset to 0 in onCreate, rises by 10 in onLoadMore and falls by
     * 10 on a failed later page.
     */
    int api_start_count = 0;
    /**
     * True until the first non-empty batch has been shown. While true, an incoming batch replaces
     * mfeedList instead of being appended to it.
     */
    private boolean forceRefresh = true;
    /**
     * Ties the tip-detail launch in sendToTipDetails to its result in onActivityResult.
     */
    private final int TIP_DETAIL_REQUEST_CODE = 101;
    /**
     * Stays "Direct" unless the extras carry a source; it is sent with the launch event.
     */
    public String mSourceForLocalytics="Direct";
     ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    String mDocUserName;
    String mDocName, mDocSpeciality;
    DBAdapter dbAdapter;
    CustomFontTextView txtVw_actionBarTitle;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_doc_feed);
        // The database adapter is created only if no instance exists yet.
        if (dbAdapter == null) {
            dbAdapter = new DBAdapter(this);
        }
        // This local map hides the field. The extras are read first, so its Source is the passed
        // one ("Direct" when none is passed).
        getDataFromBundle();
        ArrayMap<String, String> localyticsMap = new ArrayMap<>();
        localyticsMap.put("Source", mSourceForLocalytics);
        AnalyticsManager.sendLocalyticsEvent(DoctorVideoTipsActivity.this, localyticsMap, "Health Feed Screen Launch");
        // The views and adapter must exist before the request, because the callbacks use
        // progBar_feed and mFeedAdapter. The action bar comes after getDataFromBundle because its
        // title uses mDocName.
        setUIElements();
        setUpActionBar();
        // With no connection no request is made, no message is shown and the progress bar is left
        // as it is.
        if (RavenUtils.isConnected(this)) {
            api_start_count = 0;
            getDoctorVideoFeeds();
        }
    }

    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("userName")) {
                mDocUserName = bundle.getString("userName");
            }
            if(bundle.containsKey("doctorName")) {
                mDocName = bundle.getString("doctorName");
            }
            if (bundle.containsKey("speciality")) {
                mDocSpeciality = bundle.getString("speciality");
            }
            if (bundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            }
        }
    }


    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout.findViewById(R.id.action_bar_title);
        // If no doctorName extra was passed, string concatenation writes null as the text "null"
        // after the prefix.
        txtVw_actionBarTitle.setText(getString(R.string.health_videos_by) + " " + mDocName);

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets up the grid and attaches the adapter over the still-empty list. The progress bar is
     * hidden here only if the list already holds items.
     */
    private void setUIElements() {
        ValderixLogger.d("Testing HealthFeed", "setUIElements start");
        progBar_feed = (CustomProgressBar) findViewById(R.id.progBar_feed);
        recyclerVw_healthFeed = (RecyclerView)findViewById(R.id.recyclerVw_healthFeed);
        recyclerVw_healthFeed.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        // The isTablet resource chooses two columns; otherwise the grid has one.
        if(getResources().getBoolean(R.bool.isTablet)){
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }else {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        getResources().getDimensionPixelSize(R.dimen.margin_five);
        recyclerVw_healthFeed.setLayoutManager(staggeredGridLayoutManager);
        mFeedAdapter = new DoctorVideoAdapter(mfeedList, this, this);
        recyclerVw_healthFeed.setAdapter(mFeedAdapter);
        recyclerVw_healthFeed.setFocusable(false);
        if (mfeedList != null && mfeedList.size() > 0) {
            progBar_feed.setVisibility(View.GONE);
        }
        ValderixLogger.d("Testing", "setUIElements stop");
    }
    /**
     * Opens the question detail screen with fixed source extras. Any exception while starting it
     * is swallowed.
     */
    public void sentToQnADetailPage(String questionCode) {
        try {
            Intent intent = new Intent(DoctorVideoTipsActivity.this, QuestionDetailActivity.class);
            intent.putExtra("question_code", questionCode);
            intent.putExtra("user_type", "member");
            intent.putExtra("Source", "HF > QDP");
            intent.putExtra("extra_source_for_localytics", "Health Feed");
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The position goes out in the bundle so that onActivityResult can find the same row. The
     * story and its code are added only when the story is not null.
     */
    public void sendToTipDetails(HealthFeed healthStory, int position) {
        try {
            Intent tipActivity = new Intent(DoctorVideoTipsActivity.this, NewTipDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storyType", "HT");
            bundle.putInt("position", position);
            if (healthStory != null) {
                bundle.putSerializable("feed", healthStory);
                bundle.putString("storyCode", healthStory.getCode());
            }
            bundle.putString("Source", "HF > TDP");
            bundle.putString("extra_source_for_localytics", "Health Feed");
            tipActivity.putExtras(bundle);
            startActivityForResult(tipActivity, TIP_DETAIL_REQUEST_CODE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for ten feed items for the doctor starting at api_start_count. Speciality is sent only
     * when it is non-empty.
     */
    void getDoctorVideoFeeds() {
        Map<String,String> queryParam = new ArrayMap<>();
        queryParam.put("start", String.valueOf(api_start_count));
        queryParam.put("maxResults", String.valueOf(10));
        queryParam.put("userName", mDocUserName);
        if(!TextUtils.isEmpty(mDocSpeciality)){
            queryParam.put("speciality", mDocSpeciality);
        }

        Valderix.getLoganConverterApiService().getDoctorVideoFeeds(queryParam).enqueue(new Callback<DoctorFeedResponse>() {
            @Override
            public void onResponse(Call<DoctorFeedResponse> call, Response<DoctorFeedResponse> response) {
                // A non-successful response or a failure hides the progress bar and the footer,
                // steps the offset back and lets paging ask for the same page again.
                if (response.isSuccessful()) {
                    manageParsedFeedResponse(response.body());
                } else {
                    onFeedRequestFailed();
                }
            }

            @Override
            public void onFailure(Call<DoctorFeedResponse> call, Throwable t) {
                ValderixLogger.d("onFailure");
                onFeedRequestFailed();
            }
        });
    }

    /**
     * For example, a failure at start 20 drops the offset to 10, so the next onLoadMore asks for
     * 20 again. At offset 0 the offset is left unchanged. In both cases the flag is set back to
     * true.
     */
    private void onFeedRequestFailed() {
        progBar_feed.setVisibility(View.GONE);
        mFeedAdapter.setIsLoadMoreFeeds(false);
        if (api_start_count >= 10) {
            api_start_count -= 10;
            // Only the footer row is redrawn, so no new request starts.
            mFeedAdapter.notifyItemChanged(mFeedAdapter.getItemCount() - 1);
        }
        mLoadMore = true;
    }

    /**
     * Clearing forceRefresh here makes every later batch append to the list. Exceptions from the
     * notify calls are printed and ignored.
     */
    void loadDataIntoListView() {
        ValderixLogger.d("Healthfeed testing", "loadDataIntoListView");
        try {
            forceRefresh = false;
            mFeedAdapter.setIsLoadMoreFeeds(false);
            mFeedAdapter.notifyDataSetChanged();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The flag is cleared and the footer shown before the request is sent, so another scroll does
     * not repeat the request. loadMoreCount counts each page requested this way.
     */
    @Override
    public void onLoadMore() {
        if (mLoadMore && RavenUtils.isConnected(this)) {
            mLoadMore = false;
            api_start_count = api_start_count + 10;
            mFeedAdapter.setIsLoadMoreFeeds(true);
            getDoctorVideoFeeds();
            if (mFeedAdapter != null) {
                mFeedAdapter.loadMoreCount++;
            }
        }
    }

    /**
     * The type is matched exactly and case-sensitively. HT opens the tip detail for a result, QnA
     * opens the question page, QZ opens the quiz URL in a web view when online, and any other type
     * does nothing.
     */
    @Override
    public void onItemClick(int position, View view) {
        try {
            HealthFeed healthStory = mfeedList.get(position);
            if (healthStory.getType().equals("HT")) {
                sendToTipDetails(healthStory, position);
            } else if (healthStory.getType().equals("QnA")) {
                sentToQnADetailPage(healthStory.getCode());
            } else if (healthStory.getType().equals("QZ")) {
                if (RavenUtils.isConnected(this)) {
                    Intent quizIntent = new Intent(this, WebViewActivity.class);
                    quizIntent.putExtra("url", healthStory.getPublicUrl());
                    quizIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                    quizIntent.putExtra("title", healthStory.getTitle());
                    startActivity(quizIntent);
                }
            }
        }catch (ArrayIndexOutOfBoundsException ex){
            ex.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only btn_one does anything: it returns to the home screen with FLAG_ACTIVITY_CLEAR_TOP,
     * which closes the activities above an existing home instance in the task.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_one) {
            Intent intent = new Intent(this, HomeScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * The filtering runs on the background executor, and the UI work is posted back to the main
     * looper. Any exception inside the task is printed, and then nothing is posted.
     */
    private void manageParsedFeedResponse(DoctorFeedResponse feedResponse) {

        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    try {
                        setIsUserMedia(feedResponse.userMedia);
                        ArrayList<HealthFeed> arrayListFeeds = new ArrayList<>();
                        mLoadMore = false;
                        List<HealthFeed> list = feedResponse.healthStorySros;
                        if (list != null && !list.isEmpty()) {
                            // The flag is raised only when a full page arrives, for example ten
                            // items out of ten. It is counted before filtering, so ten raw items
                            // keep paging on even if fewer pass the filter.
                            mLoadMore = list.size() >= 10;
                            for (HealthFeed feed : list) {
                                // Items are kept only if their type matches one of nine codes,
                                // compared without regard to case. Items with any other type are
                                // dropped.
                                if (feed.getType().equalsIgnoreCase("HT") || feed.getType().equalsIgnoreCase("QnA")
                                        || feed.getType().equalsIgnoreCase("QZ") || feed.getType().equalsIgnoreCase("DYN")
                                        || feed.getType().equalsIgnoreCase("RD") || feed.getType().equalsIgnoreCase("RP")
                                        || feed.getType().equalsIgnoreCase("SP") || feed.getType().equalsIgnoreCase("PV")
                                        || feed.getType().equalsIgnoreCase("ATS")) {
                                    arrayListFeeds.add(feed);
                                }
                            }
                        }
                        // Posted even when nothing passes the filter, so the progress bar and the
                        // load-more footer are switched off.
                        new Handler(Looper.getMainLooper()).post(() -> loadDataIntoUI(arrayListFeeds));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Passes the response's userMedia flag to the adapter before the feed items are processed.
     */
    private void setIsUserMedia(boolean isUserMedia) {
        mFeedAdapter.IsSameDocFeeds(isUserMedia);
    }

    /**
     * Runs on the main thread. A null or empty batch only hides the progress bar and the load-more
     * footer. Exceptions are swallowed.
     */
    private void loadDataIntoUI(ArrayList<HealthFeed> feedMinSROS) {
        try {
            progBar_feed.setVisibility(View.GONE);
            mFeedAdapter.setIsLoadMoreFeeds(false);
            if (feedMinSROS != null && feedMinSROS.size() > 0) {
                // On the first non-empty batch the list is cleared before the batch is added. For
                // example, a first batch of 10 leaves 10 items, and a later batch of 4 brings the
                // total to 14.
                if (forceRefresh && feedMinSROS.size() > 0) {
                    mfeedList.clear();

                }
                mfeedList.addAll(feedMinSROS);
                loadDataIntoListView();
            } else {
                mFeedAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {

        }

    }
    /**
     * Only a RESULT_OK for the tip-detail request is handled. The returned position selects the
     * row, and its thanked flag, thank count and bookmark are updated from whichever extras are
     * present before the grid is refreshed. Any exception, such as a position out of range, is
     * swallowed and no refresh happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TIP_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                int position = data.getIntExtra("position", -1);
                boolean hasThanked = data.getBooleanExtra("hasThanked", false);
                HealthFeed healthStory = mfeedList.get(position);
                if (position != -1) {
                    healthStory.setThanked(hasThanked);
                    mfeedList.get(position).setThanked(hasThanked);
                }
                if (data.hasExtra("thankCount")) {
                    healthStory.setThanks(data.getIntExtra("thankCount", healthStory.getThanks()));
                    mfeedList.get(position).setThanks(data.getIntExtra("thankCount", healthStory.getThanks()));
                }
                if (data.hasExtra("isBookMarked")) {
                    mfeedList.get(position).setBookMarked(data.getBooleanExtra("isBookMarked", false));
                }
                mFeedAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
            }
        }
    }
}
