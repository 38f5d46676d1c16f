/*
 * Shows a paged list of one doctor's health videos and tips, and opens the matching detail screen
 * when a row is tapped. onCreate reads the doctor and analytics extras, builds the grid and custom
 * action bar, and, when online, requests the first page of 10 from the API service. Each
 * successful response string is parsed on a background ParseResponseTask, which keeps only HT, QnA
 * and QZ items and hands them to loadDataIntoUI on the main thread. Paging runs through
 * onLoadMore, which advances api_start_count by 10 and is gated by the static mLoadMore flag, and
 * failures roll the offset back. Results from the tip detail screen update the thanked,
 * thanks-count and bookmark state of the returned row.
 */
package com.valderix.core.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.adapter.DoctorVideoAdapter;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.qna.AnswerDescriptionActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.WebViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is handed twice to DoctorVideoAdapter at construction, which is how row taps and
 * load-more requests can reach onItemClick and onLoadMore.
 */
public class DoctorVideoTipsActivity extends BaseActionBarActivity implements View.OnClickListener, onItemClickListener, LoadMoreCallbacks {

    ViewGroup actionBarLayout;
    ActionBar actionBar;
    public RecyclerView recyclerVw_healthFeed;
    CustomProgressBar progBar_feed;
    TextView txtVw_actionBarTitle;
    RelativeLayout layoutBackAction;
    public boolean isSponsored = false;
    public boolean isOnline = false;
    /**
     * List given to the adapter; loadDataIntoUI and onActivityResult change it in place and then
     * notify the adapter.
     */
    ArrayList<HealthFeed> mfeedList = new ArrayList<HealthFeed>();
    DoctorVideoAdapter mFeedAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    DBAdapter dbAdapter;
    /**
     * Stays true until the first non-empty page is shown, so that page replaces whatever the list
     * held; loadDataIntoListView then sets it false and later pages are appended.
     */
    private boolean forceRefresh = true;
    /**
     * Offset sent as "start", moved in steps of 10 to match maxResults; after two successful
     * load-more calls it is 20.
     */
    int api_start_count = 0;
    String mDocUserName;
    String mDocName;
    String mDocSpeciality;
    /**
     * Matched in onActivityResult to pick up thank and bookmark changes made on the tip detail
     * screen.
     */
    private final int TIP_DETAIL_REQUEST_CODE = 101;
    private final int TOPIC_SUBSCRIPTION_REQUEST_CODE = 102;
    public String mSourceForLocalytics = "Direct";
    HashMap<String, String> localyticsMap = new HashMap<>();
    /**
     * Static, so shared by every instance of this activity; it is false while a page request is in
     * flight, then set from whether the last page was full, or reset to true on failure.
     */
    private static boolean mLoadMore = true;
    private WeakReference<ParseResponseTask> parseAsyncWeakReference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feeds);
        dbAdapter = new DBAdapter(this);
        // Must run before setUpActionBar and getDoctorVideoFeeds, which read mDocName,
        // mDocUserName and mDocSpeciality.
        getDataFromBundle();
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("Source",mSourceForLocalytics);
        AnalyticsManager.sendLocalyticsEvent("Health Feed Screen Launch",map);
        setUIElements();
        setUpActionBar();
        // With no connection no request is sent here and the list stays empty.
        if (RavenUtils.isConnected(this)) {
            api_start_count = 0;
            getDoctorVideoFeeds();
        }

    }

    /**
     * Each field is set only when its key is present, so absent extras leave the doctor fields
     * null and the source at "Direct".
     */
    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            if (bundle.containsKey("userName"))
                mDocUserName = bundle.getString("userName");
            if (bundle.containsKey("doctorName"))
                mDocName = bundle.getString("doctorName");
            if (bundle.containsKey("speciality"))
                mDocSpeciality = bundle.getString("speciality");
            if (bundle.containsKey("extra_source_for_localytics"))
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
        }
    }

    private void setUpActionBar() {

        actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);


        // Inflated with no parent and installed as the custom action bar view; the back area calls
        // onBackPressed.
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_action_bar_health_feeds, null);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_layout_back_button);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        txtVw_actionBarTitle.setText("Health Videos by " + mDocName);

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);

        actionBar.setDisplayShowHomeEnabled(false);


    }

    @Override
    public void onResume() {
        super.onResume();


    }

    private void setUIElements() {
        ValderixLogger.d("Testing HealthFeed", "setUIElements start");

        progBar_feed = (CustomProgressBar) findViewById(R.id.progbar_my_feeds);

        recyclerVw_healthFeed = (RecyclerView) findViewById(R.id.recyclrvw_myfeeds);
        recyclerVw_healthFeed.setHasFixedSize(true);

        // The isTablet resource gives two columns on tablets and one elsewhere; the second
        // argument 1 is StaggeredGridLayoutManager.VERTICAL.
        boolean isTablet = this.getResources().getBoolean(R.bool.isTablet);
        if (isTablet)
            mLayoutManager = new StaggeredGridLayoutManager(2, 1);
        else {
            mLayoutManager = new StaggeredGridLayoutManager(1, 1);
        }
        this.getResources().getDimensionPixelSize(R.dimen.csl_healthfeed_cardview_margin);
        recyclerVw_healthFeed.setLayoutManager(mLayoutManager);
        mFeedAdapter = new DoctorVideoAdapter(mfeedList, this, this);
        recyclerVw_healthFeed.setAdapter(mFeedAdapter);

        recyclerVw_healthFeed.setFocusable(false);
        // On a fresh start the list is empty, so the progress bar stays until loadDataIntoUI hides
        // it.
        if (mfeedList != null && mfeedList.size() > 0) {
            progBar_feed.setVisibility(View.GONE);
        }
        ValderixLogger.d("Testing", "setUIElements stop");

    }

    /**
     * Opens the answer page for the question code as a member, tagging the source for analytics;
     * any exception while starting it is ignored.
     */
    public void sentToQnADetailPage(String code) {
        try {
            Intent qnaIntent = new Intent(this, AnswerDescriptionActivity.class);
            qnaIntent.putExtra("question_code", code);
            qnaIntent.putExtra("user_type", "member");
            qnaIntent.putExtra("Source", "HF > QDP");
            qnaIntent.putExtra("extra_source_for_localytics","Health Feed");
            this.startActivity(qnaIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Started for result so thank and bookmark changes come back; the position extra is returned
     * and used by onActivityResult to find the row. With a null feed only the position and source
     * tags are sent.
     */
    public void sendToTipDetails(HealthFeed feed, int position) {
        try {
            Intent intent = new Intent(this, TipDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storyType", "HT");
            bundle.putInt("position", position);
            if(feed!=null)
            {
                bundle.putSerializable("feed",feed);
                bundle.putString("storyCode", feed.getCode());
            }
            bundle.putString("Source","HF > TDP");
            bundle.putString("extra_source_for_localytics","Health Feed");
            intent.putExtras(bundle);
            this.startActivityForResult(intent, TIP_DETAIL_REQUEST_CODE);

        } catch (Exception e) {
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //To get the doctor's video feeds from server
    void getDoctorVideoFeeds() {

        // Second page example: start=10, maxResults=10, userName from the intent; speciality is
        // added only when non-empty.
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("start", String.valueOf(api_start_count));
        requestParams.put("maxResults", String.valueOf(10));
        requestParams.put("userName", mDocUserName);
        if(!TextUtils.isEmpty(mDocSpeciality))
        {
            requestParams.put("speciality", mDocSpeciality);
        }


        Call<String> getHealthFeed = Valderix.getApiService().getDoctorVideoFeeds(requestParams);

        // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on the
        // main thread on Android.
        getHealthFeed.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {

                // A non-2xx HTTP status is handled the same way as a network failure.
                if (response.isSuccessful()) {

                    parseFeedsResponse(response.body());
                } else {
                    onFeedRequestFailed();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ValderixLogger.d("onFailure");
                onFeedRequestFailed();


            }
        });

    }

    /**
     * Undoes the step onLoadMore took so the next attempt asks for the same page: a failure at
     * start 20 returns to 10, while a failure at 0 stays at 0. Reopening mLoadMore allows that
     * retry.
     */
    private void onFeedRequestFailed() {
        if (api_start_count >= 10) {
            api_start_count -= 10;
        }
        mLoadMore = true;
    }

    void parseFeedsResponse(String response) {
        ValderixLogger.d("parseResponse", response);
        // Parsing runs on the shared thread pool, so tasks from overlapping responses may run at
        // the same time.
        ParseResponseTask parseResponseTask = new ParseResponseTask(DoctorVideoTipsActivity.this);
        parseAsyncWeakReference = new WeakReference<>(parseResponseTask);
        parseResponseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
    }

    /**
     * Clearing forceRefresh makes later pages append, and clearing the adapter's load-more flag
     * precedes the refresh.
     */
    void loadDataIntoListView() {
        ValderixLogger.d("Healthfeed testing", "loadDataIntoListView");
        try {
            forceRefresh = false;
            mFeedAdapter.setIsLoadMoreFeeds(false);
            mFeedAdapter.notifyDataSetChanged();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        // The flag is cleared before the request so repeated callbacks while scrolling send only
        // one request; it is reopened by the parse task or by onFeedRequestFailed. From start 0
        // the first call requests start 10.
        if (mLoadMore && RavenUtils.isConnected(this)) {
            mLoadMore = false;
            api_start_count += 10;
            mFeedAdapter.setIsLoadMoreFeeds(true);
            getDoctorVideoFeeds();
            if (mFeedAdapter != null) {
                mFeedAdapter.loadMoreCount++;
            }
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        try {
            // Handles only the three types the parse task keeps; a quiz opens its public URL in
            // WebViewActivity only when online, otherwise the tap does nothing.
            HealthFeed feed = mfeedList.get(position);
            if (feed.getType().equals("HT")) {


                sendToTipDetails(feed, position);

            } else if (feed.getType().equals("QnA")) {

                sentToQnADetailPage(feed.getCode());

            } else if(feed.getType().equals("QZ"))
            {
                if(RavenUtils.isConnected(this))
                {
                    Intent intent = new Intent(this,WebViewActivity.class);


                    intent.putExtra("url",feed.getPublicUrl());
                    intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                    intent.putExtra("title", feed.getTitle());
                    startActivity(intent);

                }
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only btn_one is handled: it returns to HomeScreenActivity with FLAG_ACTIVITY_CLEAR_TOP, so
     * activities above an existing home instance are closed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                Intent homeScreenIntent = new Intent(this, HomeScreenActivity.class);
                homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeScreenIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Passes the response's userMedia flag to the adapter.
     */
    private void setIsUserMedia(boolean isUserMedia) {
        mFeedAdapter.IsSameDocFeeds(isUserMedia);
    }

    /**
     * Static and holding the activity only weakly, so a pending parse does not keep a finished
     * activity in memory; if the activity has been collected the result is dropped.
     */
    private static class ParseResponseTask extends AsyncTask<String, Void, ArrayList<HealthFeed>> {

        private WeakReference<DoctorVideoTipsActivity> healthFeedFragmentReference;


        public ParseResponseTask(DoctorVideoTipsActivity myFeedsActivity) {
            healthFeedFragmentReference = new WeakReference<>(myFeedsActivity);
        }

        @Override
        public ArrayList<HealthFeed> doInBackground(String... params) {
            ArrayList<HealthFeed> tempFeedList = new ArrayList<>();
            try {
                String response = params[0];

                ObjectMapper mapper = Valderix.getObjectMapper();
                // Expects a top-level status object with code "200", a data object, an optional
                // healthStorySros array and an optional userMedia boolean. If status or data is
                // missing, the JSON call throws, the exception is caught, and an empty list is
                // returned.
                JSONObject responseObj = new JSONObject(response);

                if (responseObj != null) {
                    if (responseObj.getJSONObject("status").optString("code").equals("200")) {

                        responseObj.getJSONObject("data");
                        if (responseObj.has("healthStorySros")) {
                            JSONArray healthStories = responseObj.optJSONArray("healthStorySros");
                            // A full page means more results may be available
                            mLoadMore = healthStories.length() >= 10;
                            // Each entry is mapped by Jackson; an entry that fails to map stops
                            // the loop, but entries already added are kept.
                            for (int i = 0; i < healthStories.length(); i++) {
                                HealthFeed feed = mapper.readValue(healthStories.getJSONObject(i).toString(), HealthFeed.class);

                                // This first pass accepts nine types, ignoring case. The pass
                                // after the try narrows them to HT, QnA and QZ, so a full page of
                                // 10 with 3 DYN items shows 7 rows while mLoadMore stays true.
                                if (feed.getType().equalsIgnoreCase("HT") || feed.getType().equalsIgnoreCase("QnA")
                                        || feed.getType().equalsIgnoreCase("QZ") || feed.getType().equalsIgnoreCase("DYN")
                                        || feed.getType().equalsIgnoreCase("RD") || feed.getType().equalsIgnoreCase("RP")
                                        || feed.getType().equalsIgnoreCase("SP") || feed.getType().equalsIgnoreCase("PV")
                                        || feed.getType().equalsIgnoreCase("ATS")) {
                                    tempFeedList.add(feed);
                                }
                            }
                        }
                        // The activity may have been destroyed while parsing, so the weak
                        // reference is checked before use.
                        if (healthFeedFragmentReference.get() != null) {
                            if (responseObj.has("userMedia")) {
                                DoctorVideoTipsActivity healthFeedFragment = healthFeedFragmentReference.get();
                                boolean isUserMedia = responseObj.getBoolean("userMedia");
                                healthFeedFragment.setIsUserMedia(isUserMedia);
                            }
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even after an exception, so whatever was collected before the failure is still
            // returned.
            ArrayList<HealthFeed> feedList = new ArrayList<>();
            HealthFeed feed;
            for (int i = 0; i < tempFeedList.size(); i++) {
                feed = tempFeedList.get(i);
                if (feed.getType().equalsIgnoreCase("HT") || feed.getType().equalsIgnoreCase("QnA") || feed.getType().equalsIgnoreCase("QZ")) {
                    feedList.add(feed);
                }
            }
            return feedList;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(ArrayList<HealthFeed> tempFeedList) {

            // Runs on the main thread; nothing happens if the activity has been collected.
            if (healthFeedFragmentReference.get() != null) {
                DoctorVideoTipsActivity healthFeedFragment = healthFeedFragmentReference.get();
                healthFeedFragment.loadDataIntoUI(tempFeedList);
            }

        }
    }

    /**
     * Always hides the progress bar and clears the load-more flag. A non-empty page is added to
     * the list, replacing it only while forceRefresh is set; an empty page only refreshes the
     * adapter. Exceptions are swallowed.
     */
    private void loadDataIntoUI(ArrayList<HealthFeed> tempFeedList) {
        try {
            progBar_feed.setVisibility(View.GONE);
            mFeedAdapter.setIsLoadMoreFeeds(false);
            if (tempFeedList != null && tempFeedList.size() > 0) {
                if (forceRefresh && tempFeedList.size() > 0) {
                    mfeedList.clear();
                }
                mfeedList.addAll(tempFeedList);
                loadDataIntoListView();
            } else {
                mFeedAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the tip detail result is handled, and only on RESULT_OK. Thanks count defaults to
        // the row's current value, and any exception, such as no row at the returned position,
        // leaves the list unchanged.
        switch (requestCode) {
            case TIP_DETAIL_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    try {
                        int position = data.getIntExtra("position", -1);
                        boolean hasThanked = data.getBooleanExtra("hasThanked", false);
                        HealthFeed selectedFeed = mfeedList.get(position);
                        if (position != -1) {
                            selectedFeed.setThanked(hasThanked);
                            mfeedList.get(position).setThanked(hasThanked);
                        }
                        if (data.hasExtra("thankCount")) {

                            selectedFeed.setThanks(data.getIntExtra("thankCount", selectedFeed.getThanks()));
                            mfeedList.get(position).setThanks(data.getIntExtra("thankCount", selectedFeed.getThanks()));
                        }
                        if(data.hasExtra("isBookMarked")){
                            boolean isBook = data.getBooleanExtra("isBookMarked",false);
                            mfeedList.get(position).setBookMarked(isBook);
                        }
                        mFeedAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }

                break;

           
        }
    }

}
