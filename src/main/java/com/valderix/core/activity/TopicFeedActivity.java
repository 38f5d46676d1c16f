/*
 * Shows a paged, pull-to-refresh grid of health feed items for one topic, loaded from the server
 * ten at a time. onCreate first rewrites an incoming view link. An ask-question link is forwarded
 * to another screen and this one finishes, while question and tip links become topic name and type
 * extras that getBundleExtra then reads. getTopicData sends the request at the current offset, a
 * background task parses a successful body, and loadDataIntoUI merges the result into mfeedList on
 * the main thread. forceRefresh, api_start_count and mLoadMore are shared by refresh, load-more
 * and failure handling to decide whether results replace or extend the list and which page to ask
 * for next.
 */
package com.valderix.core.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.StaggeredGridView.StaggeredGridView;
import com.valderix.core.adapter.TopicFeedAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.qna.AnswerDescriptionActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TopicFeedActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, LoadMoreCallbacks {

    ActionBar actionBar;
    ViewGroup actionBarLayout;
    /*
     * UI variables
     */
    StaggeredGridView lstVw_healthFeed;

    RelativeLayout layoutBackAction;
    /**
     * The adapter is built on this same list, so items must change here and then be followed by
     * notifyDataSetChanged; only loadDataIntoUI adds or clears items.
     */
    ArrayList<HealthFeed> mfeedList = new ArrayList<>();
    TopicFeedAdapter mFeedAdapter;
    CustomProgressBar progBar_feed;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView txtVw_actionBarTitle;
    /**
     * True for the first load and after a swipe refresh, so the next non-empty result replaces the
     * list; loadDataIntoListView sets it false so later pages append.
     */
    private boolean forceRefresh = true;
    /**
     * Offset of the first item requested; it grows by 10 per load-more and resets to 0 on refresh,
     * so the third page asks for start=20.
     */
    int api_start_count = 0;
    /**
     * Static, so its value is shared by every instance of this screen. The parse task sets it from
     * the page size, and onLoadMore clears it while a page is in flight so a second load-more
     * cannot start.
     */
    private static boolean mLoadMore = true;
    /**
     * Defaults used when the launching intent carries no topic extras.
     */
    private String topicName = "parenting";
    private String topicType = "QnA";
    private final int TIP_DETAIL_REQUEST_CODE = 10001;
    public HashMap<String, Integer> localyticsMap = new HashMap<String, Integer>();

    private View loadMoreUI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topic_feed);

        // animation start
        overridePendingTransition(R.anim.rd_left_in, R.anim.rd_left_out);
        // animation end

        try {
            String action = getIntent().getAction();
            String data = getIntent().getDataString();
            // Only view intents that carry a link are rewritten; any other launch keeps its extras
            // as given.
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                Intent intent = getIntent();
                if (data.contains("/questions/ask")) {
                    // The ask-question link opens a different screen, carrying over promo, CTA and
                    // source extras and filling defaults for the two source extras. finish() does
                    // not return, so the rest of onCreate still runs.
                    intent = DeepLinksUtil.getAskQuestionIntent(data, this);
                    intent.putExtra("extra_is_deeplink", true);
                    if (getIntent().hasExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                        intent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, getIntent().getStringExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE));
                    }
                    if(getIntent().hasExtra("ctaCode")) {
                        intent.putExtra("ctaCode", getIntent().getStringExtra("ctaCode"));
                    }
                    if(getIntent().hasExtra("ctaAmCode")) {
                        intent.putExtra("ctaAmCode", getIntent().getStringExtra("ctaAmCode"));
                    }
                    if(getIntent().hasExtra("qSource")) {
                        intent.putExtra("qSource", getIntent().getStringExtra("qSource"));
                    }
                    else {
                        intent.putExtra("qSource", "MA-AQP");
                    }
                    if(getIntent().hasExtra("extra_source_for_localytics")) {
                        intent.putExtra("extra_source_for_localytics", getIntent().getStringExtra("extra_source_for_localytics"));
                    }
                    else {
                        intent.putExtra("extra_source_for_localytics", "DeepLink");
                    }

                    startActivity(intent);
                    finish();
                } else if (data.contains("/questions/")) {
                    // The path after "/questions/", with the query removed, becomes the topic
                    // name; a link ending "/questions/diabetes?x=1" gives "diabetes" with type
                    // QnA.
                    String[] urlArray = RavenUtils.removeQueryParamtersFromURL(data)
                            .split("/questions/");
                    intent.putExtra("topic_feed_type", "QnA");
                    intent.putExtra("topic_feed_name", urlArray[1]);
                }
                else if(data.contains("/tips/"))
                {
                    // Tip links follow the same rule but set type "HT".
                    String[] urlArray = RavenUtils.removeQueryParamtersFromURL(data)
                            .split("/tips/");
                    intent.putExtra("topic_feed_type", "HT");
                    intent.putExtra("topic_feed_name", urlArray[1]);
                }

                // The two source extras default to "MA-AQP" and "DeepLink" when the link did not
                // supply them.
                if(getIntent().hasExtra("qSource")) {
                    intent.putExtra("qSource", getIntent().getStringExtra("qSource"));
                }
                else {
                    intent.putExtra("qSource", "MA-AQP");
                }
                if(getIntent().hasExtra("extra_source_for_localytics")) {
                    intent.putExtra("extra_source_for_localytics", getIntent().getStringExtra("extra_source_for_localytics"));
                }
                else {
                    intent.putExtra("extra_source_for_localytics", "DeepLink");
                }

                // This has to come before getBundleExtra so that the topic extras taken from the
                // link are the ones read.
                setIntent(intent);
            }
            // The order matters. Views must exist before the progress bar and grid are used, and
            // the topic name must be read before setUpActionBar builds the title from it.
            setUIElements();
            getBundleExtra();
            setUpActionBar();

            /*
             * setAdapter
             */
            progBar_feed.setVisibility(View.VISIBLE);

            mFeedAdapter = new TopicFeedAdapter(this, mfeedList, this, null);
            lstVw_healthFeed.setAdapter(mFeedAdapter);

            // Without a connection no request is made here; a later swipe refresh can still load
            // the first page.
            if (RavenUtils.isConnected(TopicFeedActivity.this)) {
                getTopicData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Reads the topic name and type from the extras, keeping the field defaults for any key that
     * is absent.
     */
    private void getBundleExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("topic_feed_name")) {
                topicName = bundle.getString("topic_feed_name");
            }

            if (bundle.containsKey("topic_feed_type")) {
                topicType = bundle.getString("topic_feed_type");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // On every pause the adapter's per-item counters are sent as one summary event; any
            // error while sending is ignored.
            if (mFeedAdapter != null) {
                if (mFeedAdapter.localyticsMap != null) {
                    AnalyticsManager.sendLocalyticsEvent("Health Feed Viewed Summary", mFeedAdapter.localyticsMap);
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        LayoutInflater mInflater = getLayoutInflater();
        actionBarLayout = (ViewGroup) mInflater.inflate(R.layout.ab_custom_treats_list, null);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layout_back);
        // Tapping the custom back area closes the screen.
        layoutBackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        // Upper-cases only the first letter of the topic name, so "parenting" is shown as
        // "Parenting".
        txtVw_actionBarTitle.setText(topicName.substring(0, 1).toUpperCase()+topicName.substring(1));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * sets the Id's of UI elements and set various attribute to them
     */
    void setUIElements() {
        lstVw_healthFeed = (StaggeredGridView) findViewById(R.id.lstVw_topicFeed);
        progBar_feed = (CustomProgressBar) findViewById(R.id.progBar_topicFeedTips);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // The footer is inflated and added once, then hidden. onLoadMore shows it while a next
        // page loads, and both the success and failure paths hide it again.
        loadMoreUI = getLayoutInflater().inflate(R.layout.load_more_ui, null);
        /*
         * Adding listner to UI elements
         */
        swipeRefreshLayout.setOnRefreshListener(this);
        lstVw_healthFeed.setOnItemClickListener(this);
        RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        loadMoreUI.setVisibility(View.GONE);
        lstVw_healthFeed.addFooterView(loadMoreUI);

    }

    /**
     * Requests one page for the current topic and type starting at api_start_count. A successful
     * response is parsed off the main thread; an HTTP error or a network failure both go to
     * onTopicDataFailed.
     */
    void getTopicData() {
        String url = Valderix.BASE_URL + getString(R.string.url_get_topic_data);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("topicPageUrl",topicName);
        requestParams.put("type",topicType);
        requestParams.put("start",String.valueOf(api_start_count));
        // The page size of 10 must match the step in onLoadMore and the full-page check in the
        // parse task.
        requestParams.put("maxResults",String.valueOf(10));

        Call<String> askQuestion = Valderix.getApiService().getTopicUrl(requestParams);
        askQuestion.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("getTopicData", response.body());
                    parseResponse(response.body());
                } else {
                    onTopicDataFailed();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onTopicDataFailed();
            }
        });

    }

    /**
     * After a failed load-more, moves the offset back by one page so the next attempt repeats it:
     * a failed request at start 20 returns the offset to 10, and the next onLoadMore asks for 20
     * again. A failed first load or refresh keeps offset 0. All loading indicators are hidden
     * either way.
     */
    private void onTopicDataFailed() {
        if (!forceRefresh) {
            // A failed next page: step back so the same page is requested again.
            api_start_count = api_start_count - 10;
            mLoadMore = true;
        }
        loadMoreUI.setVisibility(View.GONE);
        stopSwipeRefresh();
        progBar_feed.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {

        // Restarts from the first page. forceRefresh makes the next non-empty result replace the
        // list rather than extend it.
        if (RavenUtils.isConnected(this)) {
            api_start_count = 0;
            forceRefresh = true;
            getTopicData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            /**
             * Send to the tip or question detail page.
             */
            HealthFeed feed = mfeedList.get(position);
            // The position indexes mfeedList directly. "HT" items open the tip detail for a
            // result; every other type opens the question page by its code. Any exception is only
            // printed.
            if (feed.getType().equals("HT")) {
                sendToTipDetails(feed, position);
            } else {
                sentToQnADetailPage(feed.getCode());
            }

        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the QnA detail page for the given question code.
     */
    void sentToQnADetailPage(String code) {
        Intent qnaIntent = new Intent(this, AnswerDescriptionActivity.class);
        qnaIntent.putExtra("question_code", code);
        qnaIntent.putExtra("user_type","member");
        startActivity(qnaIntent);
    }

    /**
     * The list position travels with the item so the returned result can say which entry to
     * update.
     */
    private void sendToTipDetails(HealthFeed feed, int position) {
        Intent intent = new Intent(this, TipDetailActivity.class);
        Bundle bundle = new Bundle();
        if (feed != null) {
            bundle.putSerializable("feed", feed);
        }
        bundle.putInt("position", position);
        intent.putExtra("extra_source_for_localytics", "Topic Feed");
        intent.putExtras(bundle);
        startActivityForResult(intent, TIP_DETAIL_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result is read as a tip result. When it
        // carries a position, the thanked flag of that item is updated, and the grid is redrawn.
        if (resultCode == RESULT_OK) {
            int thankedPosition = data.getIntExtra("position", -1);
            boolean hasThanked = data.getBooleanExtra("hasThanked", false);

            if (thankedPosition != -1) {
                mfeedList.get(thankedPosition).setThanked(hasThanked);
            }
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the next page of the feed when the list reaches its end.
     */
    @Override
    public void onLoadMore() {
        /**
         * Checking if more data is expected
         */
        if (mLoadMore && RavenUtils.isConnected(this)) {
            // Clearing the flag first blocks further calls until a parsed page or a failure sets
            // it again.
            mLoadMore = false;
            loadMoreUI.setVisibility(View.VISIBLE);

            // Advances by one page; the second page moves the offset from 0 to 10.
            api_start_count = api_start_count + 10;
            getTopicData();
        }
    }

    /**
     * Holds the most recent parse task without keeping it alive.
     */
    private WeakReference<ParseResponseTask> parseAsyncWeakReference;

    void parseResponse(String response){
        ParseResponseTask parseResponseTask = new ParseResponseTask(this);
        parseAsyncWeakReference = new WeakReference<ParseResponseTask>(
                parseResponseTask);
        parseResponseTask.execute(response);
    }


    /**
     * Marks the first load as done so later pages append, then hides the load indicators and
     * redraws the grid.
     */
    void loadDataIntoListView() {
        try {
            forceRefresh = false;
            lstVw_healthFeed.setVisibility(View.VISIBLE);

            loadMoreUI.setVisibility(View.GONE);
            mFeedAdapter.notifyDataSetChanged();
            stopSwipeRefresh();
            progBar_feed.setVisibility(View.GONE);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void stopSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadDataIntoUI(ArrayList<HealthFeed> tempFeedList) {
        try {
            // A forced load clears old items only when new ones arrived, so an empty refresh
            // leaves the shown list in place. Otherwise the page is appended, and any error here
            // is ignored.
            if (forceRefresh) {
                if (tempFeedList.size() > 0)
                    mfeedList.clear();
            }
            mfeedList.addAll(tempFeedList);
            loadDataIntoListView();
        } catch (Exception ex) {

        }
    }

    /**
     * A static nested class that holds only a weak reference to the activity, so a running task
     * does not keep a closed screen in memory. onPostExecute skips the update if the activity is
     * gone.
     */
    private static class ParseResponseTask extends AsyncTask<String, Void, ArrayList<HealthFeed>> {

        private WeakReference<TopicFeedActivity> topicActivityReference;

        public ParseResponseTask(TopicFeedActivity feedActivity) {
            topicActivityReference = new WeakReference<TopicFeedActivity>(
                    feedActivity);
        }

        @Override
        public ArrayList<HealthFeed> doInBackground(String... params) {
            ArrayList<HealthFeed> tempFeedList = new ArrayList<HealthFeed>();
            try {
                String response = params[0];
                // Items are expected under data.healthStories. A missing key gives an empty list,
                // and a parse error keeps the items read before it.
                JSONObject dataObj = new JSONObject(response).getJSONObject("data");
                if (dataObj.has("healthStories")) {
                    JSONArray healthStories = dataObj.optJSONArray("healthStories");
                    // A full page of ten or more means more may follow; fewer ends paging, so a
                    // page of 7 items stops further load-more calls.
                    if(healthStories.length() >= 10)
                    {
                        mLoadMore = true;
                    }
                    else
                    {
                        mLoadMore = false;
                    }
                    for (int i = 0; i < healthStories.length(); i++) {

                        JSONObject storyObj = healthStories.getJSONObject(i);

                        // Each story object is turned back into text and mapped onto HealthFeed
                        // with LoganSquare.
                        HealthFeed feed = LoganSquare.parse(storyObj.toString(), HealthFeed.class);

                        tempFeedList.add(feed);
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return tempFeedList;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(ArrayList<HealthFeed> tempFeedList) {
            if (topicActivityReference.get() != null) {
                TopicFeedActivity healthFeedFragment = topicActivityReference
                        .get();
                healthFeedFragment.loadDataIntoUI(tempFeedList);
            }
        }
    }
}
