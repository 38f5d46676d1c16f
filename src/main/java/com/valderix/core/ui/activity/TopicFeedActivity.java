/*
 * Shows a paged feed of health stories for one topic in a staggered grid, with pull-to-refresh and
 * a load-more footer, and opens a question or tip screen when an item is tapped. onCreate first
 * rewrites a view deep link into topic_feed_name and topic_feed_type extras, or forwards
 * ask-question links to another screen, and getBundleExtra then reads those extras before the
 * action bar title and the first request use them. getTopicData sends the topic, the type, a start
 * offset and a page size of 10. A successful body goes to ParseResponseTask, whose onPostExecute
 * hands the items to loadDataIntoUI on the main thread. forceRefresh, api_start_count and
 * mLoadMore are shared by refresh, load-more, failure handling and parsing, and they decide
 * whether a page replaces or extends mfeedList and whether the next page is requested or retried.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.StaggeredGridView.StaggeredGridView;
import com.valderix.core.ui.adapter.TopicFeedAdapter;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh, load-more and item-click listener, so refresh and paging requests start
 * from the callbacks below.
 */
public class TopicFeedActivity extends Hilt_TopicFeedActivity implements LoadMoreCallbacks, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held per instance. It is cleared when a load-more starts and set again on the main thread
     * from the size of each parsed page.
     */
    private boolean mLoadMore = true;
    StaggeredGridView lstVw_healthFeed;
    RelativeLayout layoutBackAction;
    SwipeRefreshLayout swipeRefreshLayout;
    TopicFeedAdapter mFeedAdapter;
    CustomFontTextView txtVw_actionBarTitle;
    CustomProgressBar progBar_feed;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    /**
     * Backing list shared with mFeedAdapter. It is replaced on a refresh and appended to on later
     * pages, and its positions are what onItemClick and onActivityResult index.
     */
    ArrayList<HealthFeed> mfeedList = new ArrayList<>();
    private View loadMoreUI;
    /**
     * True until a page has been shown, and set again by onRefresh. While it is true, a non-empty
     * page replaces mfeedList and a failure does not step api_start_count back.
     */
    private boolean forceRefresh = true;
    /**
     * Offset of the next page, sent as start. It moves in steps of 10, the same as maxResults, so
     * pages at 0, 10 and 20 follow one another without gaps.
     */
    int api_start_count = 0;
    /**
     * Defaults used when the intent carries no topic_feed_name or topic_feed_type extra.
     */
    private String topicName = "parenting";
    private String topicType = "QnA";
    public ArrayMap<String, Integer> localyticsMap = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_feed);
        this.overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);

        // Any exception during setup, such as an empty topic name in setUpActionBar or a missing
        // view, ends in finish() instead of a crash.
        try {
            String action = getIntent().getAction();
            String data = getIntent().getDataString();
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                Intent intent = getIntent();
                // Ask links are tested first because they also contain '/questions/'. They are
                // forwarded to the ask-question screen with promo, CTA and source extras copied
                // over, and this screen finishes.
                if (data.contains("/questions/ask")) {
                    intent = DeepLinksUtil.getAskQuestionIntent(data, this);
                    intent.putExtra("extra_is_deeplink", true);
                    if (getIntent().hasExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                        intent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, getIntent().getStringExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE));
                    }
                    if (getIntent().hasExtra("ctaCode")) {
                        intent.putExtra("ctaCode",
                                getIntent().getStringExtra("ctaCode"));
                    }
                    if (getIntent().hasExtra("ctaAmCode")) {
                        intent.putExtra("ctaAmCode",
                                getIntent().getStringExtra("ctaAmCode"));
                    }
                    if (getIntent().hasExtra("qSource")) {
                        intent.putExtra("qSource", getIntent().getStringExtra("qSource"));
                    } else {
                        intent.putExtra("qSource", "MA-AQP");
                    }
                    if (getIntent().hasExtra("extra_source_for_localytics")) {
                        intent.putExtra("extra_source_for_localytics", getIntent().getStringExtra("extra_source_for_localytics"));
                    } else {
                        intent.putExtra("extra_source_for_localytics", "DeepLink");
                    }
                    startActivity(intent);
                    finish();
                } else if (data.contains("/questions/")) {
                    // The path after '/questions/' becomes the topic name, so a link ending in
                    // /questions/diabetes gives topic_feed_name diabetes with type QnA. Tip links
                    // do the same with type HT.
                    final String[] datas = RavenUtils.removeQueryParamtersFromURL(data).split("/questions/");
                    intent.putExtra("topic_feed_type", "QnA");
                    intent.putExtra("topic_feed_name", datas[1]);
                } else if (data.contains("/tips/")) {
                    final String[] datas = RavenUtils.removeQueryParamtersFromURL(data).split("/tips/");
                    intent.putExtra("topic_feed_type", "HT");
                    intent.putExtra("topic_feed_name", datas[1]);
                }

                // Listing links also get source extras, defaulting to MA-AQP and DeepLink.
                // setIntent makes getBundleExtra read the rewritten extras.
                if (getIntent().hasExtra("qSource")) {
                    intent.putExtra("qSource", getIntent().getStringExtra("qSource"));
                } else {
                    intent.putExtra("qSource", "MA-AQP");
                }
                if (getIntent().hasExtra("extra_source_for_localytics")) {
                    intent.putExtra("extra_source_for_localytics", getIntent().getStringExtra("extra_source_for_localytics"));
                } else {
                    intent.putExtra("extra_source_for_localytics", "DeepLink");
                }
                setIntent(intent);
            }

            // setUIElements runs before the adapter is attached to the grid. getBundleExtra must
            // set topicName and topicType before setUpActionBar builds the title and getTopicData
            // sends the request.
            setUIElements();
            getBundleExtra();
            setUpActionBar();

            progBar_feed.setVisibility(View.VISIBLE);
            mFeedAdapter = new TopicFeedAdapter(this, mfeedList, this, null);
            lstVw_healthFeed.setAdapter(mFeedAdapter);
            // When offline, no request is made and the spinner stays visible until a later request
            // finishes.
            if (RavenUtils.isConnected(this)) {
                getTopicData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    private void getBundleExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("topic_feed_name")) {
                topicName = extras.getString("topic_feed_name");
            }
            if (extras.containsKey("topic_feed_type")) {
                topicType = extras.getString("topic_feed_type");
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
        layoutBackAction = actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(v -> finish());

        txtVw_actionBarTitle = actionBarLayout.findViewById(R.id.action_bar_title);
        // Capitalises only the first character, so parenting becomes Parenting; the rest of the
        // name is left as given.
        txtVw_actionBarTitle.setText(String.format("%s%s", topicName.substring(0, 1).toUpperCase(), topicName.substring(1)));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);

    }

    void setUIElements() {
        lstVw_healthFeed = findViewById(R.id.lstVw_healthFeed);
        progBar_feed = findViewById(R.id.progBar_feed);
        swipeRefreshLayout = findViewById(R.id.lySwipeRefresh);

        // The footer stays hidden until onLoadMore shows it, and is hidden again when a page loads
        // or fails.
        loadMoreUI = getLayoutInflater().inflate(R.layout.load_more_ui, null);

        swipeRefreshLayout.setOnRefreshListener(this);
        lstVw_healthFeed.setOnItemClickListener(this);

        RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        loadMoreUI.setVisibility(View.GONE);
        lstVw_healthFeed.addFooterView(loadMoreUI);


    }


    void getTopicData() {

        String TAG = Valderix.TAG;
        String url = getResources().getString(R.string.api_topic_feed);
        // For the second page of the default topic the query is topicPageUrl=parenting, type=QnA,
        // start=10, maxResults=10.
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("topicPageUrl", topicName);
        params.put("type", topicType);
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));

        Valderix.getApiService().getTopicUrl(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful response is parsed. Any other answer or a failure clears the
                // spinner, footer and refresh indicator in onTopicDataFailed.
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
     * Undoes a failed load-more so it can be retried. With start at 20 it goes back to 10 and
     * mLoadMore becomes true, so the next onLoadMore asks for 20 again. On a first load or a
     * refresh the offset is left as it is.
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
        if (RavenUtils.isConnected(this)) {
            // A refresh restarts paging from offset 0 and marks the result to replace the current
            // list.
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
            // The position indexes mfeedList directly. Tips (type HT) open the tip screen and
            // every other type opens a question by its code. A position outside the list is only
            // logged.
            HealthFeed feed = mfeedList.get(position);
            if (feed.getType().equals("HT")) {
                sendToTipDetails(feed, position);
            } else {
                sentToQnADetailPage(feed.getCode());
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void sentToQnADetailPage(String qid) {
        Intent intent = new Intent(TopicFeedActivity.this, QuestionDetailActivity.class);
        intent.putExtra("question_code", qid);
        intent.putExtra("user_type", "member");
        startActivity(intent);
    }


    private void sendToTipDetails(HealthFeed feed, int position) {

        Intent intent = new Intent(TopicFeedActivity.this, NewTipDetailActivity.class);
        Bundle bd = new Bundle();

        if (feed != null) {
            bd.putSerializable("feed", feed);
        }
        // The position travels to the tip screen and back, so onActivityResult can update the same
        // item.
        bd.putInt("position", position);
        intent.putExtra("extra_source_for_localytics", "Topic Feed");
        intent.putExtras(bd);
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts any RESULT_OK reply without checking the request code. The thanked flag from the
        // tip screen is copied onto the item at the returned position, and -1 means no position
        // came back.
        if (resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            boolean hasThanked = data.getBooleanExtra("hasThanked", false);
            if (position != -1) {
                mfeedList.get(position).setThanked(hasThanked);
            }
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // mLoadMore blocks repeat calls while a page is in flight. It is cleared here and set
        // again only by a parsed page or a failure.
        if (mLoadMore && RavenUtils.isConnected(this)) {
            mLoadMore = false;
            loadMoreUI.setVisibility(View.VISIBLE);
            api_start_count += 10;
            getTopicData();
        }
    }

    void parseResponse(String response) {
        // Parsing runs off the main thread, and the results come back through onPostExecute.
        new ParseResponseTask(this).execute(response);
    }

    void loadDataIntoListView() {

        try {
            // Clearing forceRefresh here makes later pages append rather than replace.
            forceRefresh = false;
            lstVw_healthFeed.setVisibility(View.VISIBLE);
            loadMoreUI.setVisibility(View.GONE);
            mFeedAdapter.notifyDataSetChanged();
            stopSwipeRefresh();
            progBar_feed.setVisibility(View.GONE);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void stopSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadDataIntoUI(ArrayList<HealthFeed> allFeeds) {
        try {
            // A refresh that returns no items keeps the old list: with 20 items shown and an empty
            // first page, all 20 stay in place.
            if (forceRefresh && allFeeds.size() > 0) {
                mfeedList.clear();
            }
            mfeedList.addAll(allFeeds);
            loadDataIntoListView();
        } catch (Exception e) {

        }
    }

    private static class ParseResponseTask extends AsyncTask<String, Void, ArrayList<HealthFeed>> {
        /**
         * The weak reference lets the activity be collected while parsing runs; a result that
         * arrives after that is dropped.
         */
        private WeakReference<TopicFeedActivity> topicActivityReference;
        /**
         * Written in doInBackground and read in onPostExecute. hasStories becomes true only when
         * the response has a healthStories key.
         */
        private boolean hasStories;
        private boolean fullPage;

        public ParseResponseTask(TopicFeedActivity activity) {
            topicActivityReference = new WeakReference<TopicFeedActivity>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList<HealthFeed> doInBackground(String... params) {
            ArrayList<HealthFeed> list = new ArrayList<HealthFeed>();
            try {
                String response = params[0];
                // Expects a body of the form {"data": {"healthStories": [...]}}. Each story object
                // is turned back into a string and parsed by LoganSquare into a HealthFeed. On any
                // exception, the items parsed so far are returned.
                JSONObject responsedata = new JSONObject(response);
                JSONObject data = responsedata.getJSONObject("data");
                if (data.has("healthStories")) {
                    JSONArray healthStories = data.optJSONArray("healthStories");

                    // A full page means more may follow; a shorter page ends paging. The flag is
                    // set on the main thread in onPostExecute.
                    fullPage = healthStories.length() >= 10;
                    hasStories = true;

                    for (int i = 0; i < healthStories.length(); i++) {
                        list.add(LoganSquare.parse(healthStories.getJSONObject(i).toString(), HealthFeed.class));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        public void onPostExecute(ArrayList<HealthFeed> s) {
            if (topicActivityReference.get() != null) {
                // Without a healthStories key, mLoadMore keeps its current value (false after a
                // load-more), so paging stops. A page of 7 items sets it to false, while a page of
                // 10 keeps it true.
                if (hasStories) {
                    topicActivityReference.get().mLoadMore = fullPage;
                }
                topicActivityReference.get().loadDataIntoUI(s);
            }
        }
    }


}
