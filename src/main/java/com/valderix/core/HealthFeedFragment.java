/*
 * Shows a paged, pull-to-refresh feed of health stories in a RecyclerView. It starts from a list
 * cached on disk, then replaces or extends that list with pages of ten fetched through Retrofit.
 * onRefresh and onLoadMore set the page offset and call getAllHealthFeeds, whose asynchronous
 * callback filters the page in manageParsedFeedResponse, merges it in loadDataIntoUI, rewrites the
 * cache and settles the spinners in loadDataIntoListView. The steps share forceRefresh,
 * api_start_count and the static mLoadMore flag. Row taps open tip, question, quiz or deep-link
 * screens, and while resumed the fragment counts taps reported over the default EventBus.
 */
package com.valderix.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.core.activity.HomeScreenActivity;
import com.valderix.core.activity.TipDetailActivity;
import com.valderix.core.adapter.HealthFeedAdapter;
import com.valderix.core.apiResponse.HealthFeedResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.qna.AnswerDescriptionActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppIndexingUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.HealthFeedItemDecoration;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.WebViewActivity;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own pull-to-refresh listener, empty-state button listener, row click
 * listener and paging callback, so the adapter and layout report straight back to the methods
 * below.
 */
public class HealthFeedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, onItemClickListener, LoadMoreCallbacks {


    private boolean isFragmentVisibleToUser = false;
    public RecyclerView recyclerVw_healthFeed;
    public SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout lnrLyt_no_data;
    CustomFontTextView txtVw_title, txtVw_subtitle;
    ImageView imgVw;
    Button btn_one, btn_two;
    View rootView;
    public String consulTapped = "no";
    public String sharedFeed = "no";
    public String doctorProfileTapped = "no";
    public String quizTapped = "no";

    public int loadMoreCount;
    /**
     * thankCount and bookmarkCount start at zero and go up by one for each matching EventBus event
     * received while resumed; nothing in this class resets them.
     */
    public int thankCount;
    public int bookmarkCount;

    public HealthFeedAdapter mFeedAdapter;
    DBAdapter dbAdapter;
    Activity mActivity;
    /**
     * mfeedList is the list given to HealthFeedAdapter in setUIElements; after that,
     * loadDataIntoUI only clears and refills it in place, so the field keeps pointing at the
     * object the adapter was built with.
     */
    ArrayList<HealthFeed> mfeedList = new ArrayList<>();
    CustomProgressBar progBar_feed;

    public boolean isFromBEPush = false;
    /**
     * api_start_count is the offset sent as "start": onRefresh sets it to 0, each onLoadMore adds
     * 10, and a failed later page takes 10 back off.
     */
    int api_start_count = 0;



    private RecyclerView.LayoutManager mLayoutManager;


    /**
     * Both the plain tip screen and a tip deep link are started with this code, so
     * onActivityResult handles thanks and bookmarks from either path the same way.
     */
    private final int TIP_DETAIL_REQUEST_CODE = 101;
    private final int TOPIC_SUBSCRIPTION_REQUEST_CODE = 102;

    /**
     * The event classes carry no data; EventBus picks the onEvent handler by the posted object's
     * class alone.
     */
    public static class EventThankTapped {
    }

    public static class EventConsultTapped {
    }

    public static class EventBookmarkTapped {
    }

    public static class EventShareTapped {
    }

    public static class EventQuizTapped {
    }

    public static class EventDocProfileTapped {
    }

    public static class TdpDpBottomTapped {
    }

    private EventBus mEventBus;
    /**
     * Read once in onCreate for the launch event, so a different source must be set before
     * onCreate runs to be reported.
     */
    public String mSourceForLocalytics = "Direct";
    HashMap<String, String> localyticsMap = new HashMap<>();

    /**
     * mActivity is kept for the connectivity check in onCreate and for the intent built in
     * sentToQnADetailPage.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onItemClick sets the adapter's quizTapped to "Yes" for a quiz tap; resetting it here
        // means the flag only reflects the visit the user has just come back from.
        if (mFeedAdapter != null) {
            mFeedAdapter.quizTapped = "No";
        }

        // mEventBus is the same default bus that is checked here, so the guard stops a second
        // registration when onResume runs again; onPause removes it, so events posted while paused
        // are not counted.
        if (!EventBus.getDefault().isRegistered(this))
            mEventBus.register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this))
            mEventBus.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbAdapter = new DBAdapter(getActivity());

        mEventBus = EventBus.getDefault();


        ValderixLogger.d("HealthFeed Performance : Before Read", String.valueOf(new Date()));
        try {
            // The cache is written under the same "HealthFeed" key by manageParsedFeedResponse. If
            // reading throws, mfeedList keeps its empty initial list, and a null result is
            // replaced with an empty one, so later code never sees null.
            mfeedList = (ArrayList<HealthFeed>) RavenUtils.readObject(getActivity(), "HealthFeed");
            if (mfeedList == null)
                mfeedList = new ArrayList<HealthFeed>();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ValderixLogger.d("HealthFeed Performance : After Read", String.valueOf(new Date()));

        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("Source", mSourceForLocalytics);
        AnalyticsManager.sendLocalyticsEvent("Health Feed Screen Launch", attributes);

        ValderixLogger.d("HealthFeed Performance : Before API Hit", String.valueOf(new Date()));
        // Offline, only the cached list is shown; online, a first page is requested right away.
        // Because forceRefresh starts true, that page replaces the cached items.
        if (RavenUtils.isConnected(mActivity))
            onRefresh();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_feed, container, false);

        setUIElements(inflater);

        return rootView;
    }

    private void setUIElements(LayoutInflater inflater) {

        ValderixLogger.d("Testing HealthFeed", "setUIElements start");

        lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        btn_one = (Button) rootView.findViewById(R.id.btn_one);
        btn_two = (Button) rootView.findViewById(R.id.btn_two);
        imgVw = (ImageView) rootView.findViewById(R.id.imgVw);
        btn_one.setOnClickListener(this);

        progBar_feed = (CustomProgressBar) rootView.findViewById(R.id.progBar_feed);
        recyclerVw_healthFeed = (RecyclerView) rootView.findViewById(R.id.vw_cwa_QnAs);
        recyclerVw_healthFeed.setHasFixedSize(true);

        // R.bool.tablet_layout chooses between two staggered columns and one.
        boolean isTablet = getResources().getBoolean(R.bool.tablet_layout);
        if (isTablet) {
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_spacing);
        recyclerVw_healthFeed.addItemDecoration(new HealthFeedItemDecoration(spacingInPixels, isTablet));

        recyclerVw_healthFeed.setLayoutManager(mLayoutManager);
        mFeedAdapter = new HealthFeedAdapter(mfeedList, getActivity(), this, dbAdapter);
        mFeedAdapter.setSourceForLocalytics("Health Feed");
        recyclerVw_healthFeed.setAdapter(mFeedAdapter);
        recyclerVw_healthFeed.setFocusable(false);

        mFeedAdapter.setOnItemClickListener(this);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // With cached items the spinner is hidden at once; otherwise it stays until
        // loadDataIntoListView runs after the first response.
        if (mfeedList != null && mfeedList.size() > 0) {
            progBar_feed.setVisibility(View.GONE);
        }

        ValderixLogger.d("Testing", "setUIElements stop");

    }

    /**
     * Any exception while launching is swallowed, so a failed launch leaves the feed unchanged.
     */
    public void sentToQnADetailPage(String qnaCode) {
        try {
            Intent intent = new Intent(mActivity, AnswerDescriptionActivity.class);
            intent.putExtra("question_code", qnaCode);
            intent.putExtra("user_type", "member");
            intent.putExtra("Source", "MA-HFQ");
            intent.putExtra("extra_source_for_localytics", "Health Feed");
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The row position goes into the extras so the tip screen can return it and onActivityResult
     * can find the row; storyCode is left out when healthfeed is null.
     */
    public void sendToTipDetails(HealthFeed healthfeed, int position) {
        try {
            Intent intent = new Intent(getActivity(), TipDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("storyType", "HT");
            b.putInt("position", position);
            if (healthfeed != null)
                b.putString("storyCode", healthfeed.getCode());
            b.putString("Source", "MA-HFT");
            b.putString("extra_source_for_localytics", "Health Feed");
            intent.putExtras(b);
            startActivityForResult(intent, TIP_DETAIL_REQUEST_CODE);
        } catch (Exception e) {
        }
    }


    /**
     * When true, the next page that passes the filter replaces mfeedList instead of being
     * appended. loadDataIntoListView clears it after each response, so later pages append.
     */
    private boolean forceRefresh = true;

    @Override
    public void onRefresh() {
        // A refresh starts again from offset 0 and marks the next page as a replacement; offline
        // it only stops the pull spinner.
        try {
            if (RavenUtils.isConnected(getActivity())) {
                api_start_count = 0;
                forceRefresh = true;
                getAllHealthFeeds();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
        }
    }

    public HealthFeedFragment() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Starts open, so the first scroll to the end can request a page before any response has set
     * the flag.
     */
    private static boolean mLoadMore = true;

    /**
     * The page size of 10 must match the step in onLoadMore and the threshold in
     * manageParsedFeedResponse. Only bodies with status code 200 are processed. Failures stop the
     * spinners and reopen paging at the failed page.
     */
    void getAllHealthFeeds() {
        // requestStart captures the offset this call asked for, so the failure path knows which
        // page failed even if api_start_count has moved since.
        final int requestStart = api_start_count;
        final Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(api_start_count));
        requestParams.put("maxResults", String.valueOf(10));

        Call<HealthFeedResponse> getHealthFeed = Valderix.getLoganConverterApiService().getAllHealthFeeds(requestParams);
        getHealthFeed.enqueue(new Callback<HealthFeedResponse>() {
            @Override
            public void onResponse(Call<HealthFeedResponse> call, Response<HealthFeedResponse> response) {
                // A non-2xx reply, an empty body, or a body whose status code is not 200 all take
                // the failure path.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    manageParsedFeedResponse(response.body());
                } else {
                    onFeedRequestFailed(requestStart);
                }
                ValderixLogger.d("Hello there");
            }

            @Override
            public void onFailure(Call<HealthFeedResponse> call, Throwable t) {
                ValderixLogger.d("onFailure called");
                onFeedRequestFailed(requestStart);
            }
        });
    }

    /**
     * Example: onLoadMore moves the offset from 10 to 20 and that page fails, so the offset goes
     * back to 10 and the next scroll asks for 20 again. If a refresh has reset the offset to 0 in
     * the meantime, it no longer equals 20 and is left alone. A failed first page (start 0) does
     * not reopen paging.
     */
    private void onFeedRequestFailed(int requestStart) {
        if (requestStart > 0) {
            if (api_start_count == requestStart) {
                api_start_count = requestStart - 10;
            }
            mLoadMore = true;
        }
        loadDataIntoListView();
    }


    void loadDataIntoListView() {
        try {
            forceRefresh = false;
            // The adapter and views are only touched while the fragment is visible, but
            // forceRefresh is cleared either way, and data merged earlier stays in mfeedList.
            if (isVisible()) {
                mFeedAdapter.setIsLoadMoreFeeds(false);
                mFeedAdapter.notifyDataSetChanged();
                stopSwipeRefresh();
                progBar_feed.setVisibility(View.GONE);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * mLoadMore is closed before the request so repeated scroll callbacks cannot start duplicate
     * pages. It is reopened in manageParsedFeedResponse or when the request fails. Because the field is static, the
     * flag is shared by every instance of this fragment.
     */
    @Override
    public void onLoadMore() {
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            mLoadMore = false;
            // Example: an offset of 20 becomes 30, so the request covers items 30 to 39.
            api_start_count = api_start_count + 10;
            mFeedAdapter.setIsLoadMoreFeeds(true);
            getAllHealthFeeds();
            if (mFeedAdapter != null) {
                mFeedAdapter.loadMoreCount++;
            }
        }

    }

    @Override
    public void onItemClick(int p, View v) {
        try {
            // An out-of-range p or a null type throws inside this try and is caught below, so the
            // tap does nothing.
            final HealthFeed mlist = mfeedList.get(p);
            if (!TextUtils.isEmpty(mlist.getDeepLink())) {
                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mlist.getDeepLink()));
                deepLinkIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                deepLinkIntent.putExtra("title", mlist.getTitle());
                deepLinkIntent.putExtra("extra_source_for_localytics", "Health Feed");
                // With a deep link, only HT and QnA rows open anything. HT is started for a result
                // so thank and bookmark changes come back to onActivityResult; other types with a
                // deep link are ignored.
                switch (mlist.getType()) {
                    case "HT":
                        deepLinkIntent.putExtra("Source", "HF > TDP");
                        deepLinkIntent.putExtra("position", p);
                        startActivityForResult(deepLinkIntent, TIP_DETAIL_REQUEST_CODE);
                        break;
                    case "QnA":
                        deepLinkIntent.putExtra("user_type", "member");
                        deepLinkIntent.putExtra("Source", "HF > QDP");
                        getActivity().startActivity(deepLinkIntent);
                        break;
                }
            } else {
                // Without a deep link, only HT, QnA and QZ rows react. A QZ tap while offline
                // still sets the adapter's quizTapped flag but opens nothing.
                switch (mlist.getType()) {
                    case "HT":
                        sendToTipDetails(mlist, p);
                        break;
                    case "QnA":
                        sentToQnADetailPage(mlist.getCode());
                        break;
                    case "QZ":
                        if (mFeedAdapter != null)
                            mFeedAdapter.quizTapped = "Yes";
                        if (RavenUtils.isConnected(getActivity())) {
                            Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
                            webViewIntent.putExtra("url", mlist.getPublicUrl());
                            webViewIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                            webViewIntent.putExtra("title", mlist.getTitle());
                            getActivity().startActivity(webViewIntent);
                        }
                        break;
                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // btn_one belongs to the empty-data layout. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // HomeScreenActivity to the front and finishes the activities above it in the task.
        switch (v.getId()) {
            case R.id.btn_one:
                Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                break;
        }
    }

    private void manageParsedFeedResponse(HealthFeedResponse feedResponse) {
        try {

            ArrayList<HealthFeed> feedList = new ArrayList<HealthFeed>();
            // Paging is closed first, so a null or empty page leaves it closed. It reopens only
            // when the raw page held at least 10 stories; for example, 10 stories of which 2 have
            // unknown types still reopen paging and add 8 rows.
            mLoadMore = false;
            if (feedResponse.getData() != null) {
                if (feedResponse.getData().getHealthStories() != null && feedResponse.getData().getHealthStories().size() > 0) {
                    mLoadMore = (feedResponse.getData().getHealthStories().size() >= 10);
                    for (int i = 0; i < feedResponse.getData().getHealthStories().size(); i++) {
                        HealthFeed mHealthFeed = feedResponse.getData().getHealthStories().get(i);
                        // Types are compared without regard to case; any other type is dropped
                        // from the list but still counts toward the 10 above.
                        if (mHealthFeed.getType().equalsIgnoreCase("HT")
                                || mHealthFeed.getType().equalsIgnoreCase("QnA")
                                || mHealthFeed.getType().equalsIgnoreCase("QZ")
                                || mHealthFeed.getType().equalsIgnoreCase("DYN")
                                || mHealthFeed.getType().equalsIgnoreCase("RD")
                                || mHealthFeed.getType().equalsIgnoreCase("RP")
                                || mHealthFeed.getType().equalsIgnoreCase("SP")
                                || mHealthFeed.getType().equalsIgnoreCase("PV")
                                || mHealthFeed.getType().equalsIgnoreCase("ATS")) {

                            feedList.add(mHealthFeed);


                        }

                        // Index Feed Item in Google AppIndex
                        if (mHealthFeed.getType().equalsIgnoreCase("HT")
                                || mHealthFeed.getType().equalsIgnoreCase("QnA")
                                || mHealthFeed.getType().equalsIgnoreCase("QZ")) {
                            indexFeed(mHealthFeed);
                        }

                    }
                }
            }


            // Only a page with at least one kept item is merged and cached. The write stores the
            // whole merged mfeedList, so the cache holds every page loaded so far, not just this
            // one.
            if (feedList.size() > 0) {
                loadDataIntoUI(feedList);
                RavenUtils.writeObject(getActivity(), "HealthFeed", mfeedList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void indexFeed(HealthFeed mFeedItem) {
        // Add FeedItem to Google IndexApi
        String mTitle = mFeedItem.getTitle();
        String mDesc = mFeedItem.getBody();
        String mAppUrl = mFeedItem.getPublicUrl();
        // The public URL serves as both the app and the web URL; the image is the first media
        // path, or null when there is no media.
        String mWebUrl = mFeedItem.getPublicUrl();
        String mImageUrl = null;
        if (mFeedItem.getMediaList() != null && !mFeedItem.getMediaList().isEmpty()) {
            mImageUrl = mFeedItem.getMediaList().get(0).getPath();
        }

        AppIndexingUtil.updateIndex(getContext(), mTitle, mDesc, mImageUrl, mAppUrl, mWebUrl);
        AppIndexingUtil.logUserScreen(false, mTitle, mAppUrl);
    }

    private void loadDataIntoUI(ArrayList<HealthFeed> feedList) {
        try {
            if (feedList != null && feedList.size() > 0) {
                // Example: after a pull-to-refresh with 30 rows showing, a kept page of 10 leaves
                // 10 rows; during load-more, forceRefresh is false and the 10 are appended to make
                // 40.
                if (forceRefresh) {
                    if (feedList.size() > 0) {
                        mfeedList.clear();
                    }
                }
                mFeedAdapter.setIsLoadMoreFeeds(false);
                mfeedList.addAll(feedList);
            }
            loadDataIntoListView();
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TIP_DETAIL_REQUEST_CODE:
                try {
                    if (data != null) {
                        switch (resultCode) {
                            case Activity.RESULT_OK:
                                // position is the value sendToTipDetails or the deep-link intent
                                // put in, and it selects the row whose thanked state, thank count
                                // and bookmark are overwritten. Any exception, including a bad
                                // position, is swallowed and the list stays as it was.
                                int position = data.getIntExtra("position", -1);
                                boolean mHasThanked = data.getBooleanExtra("hasThanked", false);
                                HealthFeed healthFeed = mfeedList.get(position);
                                if (position != -1) {
                                    healthFeed.setThanked(mHasThanked);
                                    mfeedList.get(position).setThanked(mHasThanked);
                                }
                                if (data.hasExtra("thankCount")) {
                                    healthFeed.setThanks(data.getIntExtra("thankCount", healthFeed.getThanks()));
                                    mfeedList.get(position).setThanks(data.getIntExtra("thankCount", healthFeed.getThanks()));
                                }
                                if (data.hasExtra("isBookMarked")) {
                                    mfeedList.get(position).setBookMarked(data.getBooleanExtra("isBookMarked", false));
                                }

                                mFeedAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * EventBus delivers each posted event to the onEvent method whose parameter type matches, and
     * only while the fragment is registered between onResume and onPause.
     */
    public void onEvent(EventThankTapped event) {
        if (event != null) {
            thankCount++;
        }
    }

    /**
     * The string flags switch from "no" to "yes" on their first event and stay so; repeated events
     * change nothing.
     */
    public void onEvent(EventConsultTapped event) {
        if (event != null) {
            consulTapped = "yes";
        }
    }

    public void onEvent(EventBookmarkTapped event) {
        if (event != null) {
            bookmarkCount++;
        }
    }

    public void onEvent(EventShareTapped event) {
        if (event != null) {
            sharedFeed = "yes";
        }
    }

    public void onEvent(EventQuizTapped event) {
        if (event != null) {
            quizTapped = "yes";
        }
    }

    public void onEvent(EventDocProfileTapped event) {
        if (event != null) {
            doctorProfileTapped = "yes";
        }
    }


}
