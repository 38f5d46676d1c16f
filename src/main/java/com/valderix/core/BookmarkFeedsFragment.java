/*
 * Shows the user's saved health tips and answers in a pull-to-refresh list that loads more pages
 * as it scrolls. When the view is built, the list is filled from a locally serialized cache under
 * the key "BookmarkedHealthFeed". Each resume then reloads from the server in pages of 10,
 * starting at api_start_count. A background AsyncTask parses each response, keeps only known story
 * types and writes that page to the cache. Back on the main thread the page is merged into
 * mfeedList, which backs the adapter. onPause writes the adapter's list back to the cache under
 * the same lock, and results from the tip detail screen update items in place.
 */
package com.valderix.core;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.activity.HomeScreenActivity;
import com.valderix.core.activity.TipDetailActivity;
import com.valderix.core.adapter.HealthFeedAdapter;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.qna.AnswerDescriptionActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.viewHolders.BookMarkItemClickListner;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.HealthFeedItemDecoration;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkFeedsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        BookMarkItemClickListner, onItemClickListener, LoadMoreCallbacks {

    /**
     * Built over mfeedList in setUIElements; its mFeedList is what onPause writes back to the
     * cache.
     */
    HealthFeedAdapter mFeedAdapter;
    /**
     * Page offset sent as "start". It is reset to 0 on refresh, raised by 10 for each load-more
     * and lowered by 10 when a load-more fails. For example, two load-mores reach 20, and if the
     * second fails it returns to 10.
     */
    int api_start_count = 0;
    DBAdapter dbAdapter;
    /**
     * Set while a first-page refresh is pending so loadDataIntoUI replaces the shown items instead
     * of appending. loadDataIntoListView clears it, so pages loaded afterwards append.
     */
    private boolean forceRefresh = true;
    RecyclerView recyclerVw_healthFeed;
    FrameLayout frmLyt_healthFeed;
    /**
     * Static, so every instance of this fragment shares it. It is cleared while a load-more
     * request is in flight, then set by the parser to whether the last page was full.
     */
    private static boolean mLoadMore = true;
    /**
     * Serializes cache writes between onPause on the main thread and saveIntoDB on the parser's
     * background thread.
     */
    private static final Object CACHE_LOCK = new Object();
    View rootView;

    CustomProgressBar progBar_feed;
    Context mActivity;

    LinearLayout lnrLyt_no_data;
    CustomFontTextView txtVw_title, txtVw_subtitle;
    Button btn_one, btn_two;
    ImageView imgVw;
    private boolean screenUpdated;

    /**
     * True from onLoadMore until the page is shown or fails; onFailure checks it to undo the
     * offset step.
     */
    public boolean isLoadingMoreFeeds = false;
    public String mFeedType = "health_feed_type";
    private final int TIP_DETAIL_REQUEST_CODE = 101;
    private final int TOPIC_SUBSCRIPTION_REQUEST_CODE = 102;
    public String mSourceForLocalytics = "Direct";
    private SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<HealthFeed> mfeedList = new ArrayList<>();

    /**
     * The launch event's Source attribute is taken from mSourceForLocalytics, which is "Direct"
     * unless a caller sets the public field before onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.triggerInAppMessage("Saved Tips/QnA");

        //Localytics on saved tips/QnA launch
        Map<String, String> LocalyticsattributesOnTap
                = new HashMap<String, String>();
        LocalyticsattributesOnTap.put("Source", mSourceForLocalytics);

        AnalyticsManager.sendLocalyticsEvent("Saved Tips/QNA Launch", LocalyticsattributesOnTap);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // setUIElements looks up every view through rootView, so rootView has to be assigned
        // before it is called.
        rootView = inflater.inflate(2130903218, container, false);
        setUIElements();

        return rootView;
    }

    private void setUIElements() {
        ValderixLogger.d("Testing HealthFeed", "setUIElements start");
        frmLyt_healthFeed = (FrameLayout) rootView.findViewById(R.id.frmLyt_healthFeed);

        frmLyt_healthFeed.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_activity));

        lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        btn_one = (Button) rootView.findViewById(R.id.btn_one);
        btn_two = (Button) rootView.findViewById(R.id.btn_two);
        imgVw = (ImageView) rootView.findViewById(R.id.imgVw);

        btn_one.setOnClickListener(this);

        progBar_feed = (CustomProgressBar) rootView.findViewById(R.id.progBar_feed);
        recyclerVw_healthFeed = (RecyclerView) rootView.findViewById(R.id.recyclerVw_health_feed);
        recyclerVw_healthFeed.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        int spacingInPixels = getResources().getDimensionPixelSize(2131361867);

        recyclerVw_healthFeed.addItemDecoration(new HealthFeedItemDecoration(spacingInPixels, false));

        recyclerVw_healthFeed.setLayoutManager(mLayoutManager);


        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);


        lnrLyt_no_data.setVisibility(View.GONE);
        dbAdapter = new DBAdapter(getActivity());
        // If reading or the cast throws, mfeedList keeps its previous value, initially the empty
        // list from its declaration, so it is not null past this block.
        try {
            mfeedList = (ArrayList<HealthFeed>) RavenUtils.readObject(getActivity(), "BookmarkedHealthFeed");

            if (mfeedList == null) {

                mfeedList = new ArrayList<HealthFeed>();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress bar stays visible only when the cache is empty and the device is offline.
        if ((mfeedList != null && mfeedList.size() > 0) || RavenUtils.isConnected(getActivity())) {
            progBar_feed.setVisibility(View.GONE);
        }

        // Item taps come back to onItemClick and bookmark taps to onBookmarkTapped.
        mFeedAdapter = new HealthFeedAdapter(mfeedList, getActivity(), this, dbAdapter);
        mFeedAdapter.setSourceForLocalytics("Bookmark");

        recyclerVw_healthFeed.setAdapter(mFeedAdapter);
        recyclerVw_healthFeed.setFocusable(false);
        mFeedAdapter.setOnItemClickListener(this);
        mFeedAdapter.setOnBookMarkTapListner(this);


    }

    public BookmarkFeedsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Kept for building intents in sentToQnADetailPage.
        mActivity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a reload from the first page when online; offline it only stops the
        // spinners.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the list the adapter currently holds so the next setUIElements can show it
        // before the network answers.
        try {

            synchronized (CACHE_LOCK) {
                RavenUtils.writeObject(getActivity(), "BookmarkedHealthFeed", mFeedAdapter.mFeedList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sentToQnADetailPage(final String code) {
        // Started without a result request, so changes made on that screen show up only through
        // the reload on the next resume.
        Intent qnaIntent = new Intent(mActivity, AnswerDescriptionActivity.class);
        qnaIntent.putExtra("question_code", code);
        qnaIntent.putExtra("user_type", "member");
        qnaIntent.putExtra("Source", "HF > QDP");
        qnaIntent.putExtra("extra_source_for_localytics", "Health Feed");
        startActivity(qnaIntent);

    }

    public void sendToTipDetails(HealthFeed feed, int position) {
        // The position travels in the bundle and comes back in the result, so onActivityResult can
        // update the same item. A null feed leaves storyCode out.
        Intent intent = new Intent(getActivity(), TipDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("storyType", "HT");
        bundle.putInt("position", position);
        if (feed != null)
            bundle.putString("storyCode", feed.getCode());
        bundle.putString("Source", "MA-HFT");
        bundle.putString("extra_source_for_localytics", "Health Feed");
        intent.putExtras(bundle);
        startActivityForResult(intent, TIP_DETAIL_REQUEST_CODE);

    }

    //----------- SwipeRefreshLayout Implementation---------//
    @Override
    public void onRefresh() {
        // Offline refresh stops the spinners; the items already shown stay, and an empty
        // list shows the empty view.
        if (RavenUtils.isConnected(getActivity())) {
            // Restart from the first page; forceRefresh makes the incoming page replace the items
            // shown.
            api_start_count = 0;
            forceRefresh = true;
            getBookMarkedFeeds();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            progBar_feed.setVisibility(View.GONE);
            if (mfeedList.isEmpty())
                setUpBookMarkEmptyView();
        }
    }

    public int thankCount = 0;
    public String sharedFeed = "No";
    public String consulTapped = "No"; //Consult or message
    public String doctorProfileTapped = "No";

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    void getBookMarkedFeeds() {
        // Asks for 10 items from the current offset; after two load-mores this sends start=20,
        // maxResults=10. Retrofit delivers the callbacks on the main thread, so they can touch
        // views directly.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(api_start_count));
        requestParams.put("maxResults", String.valueOf(10));
        Call<String> getHealthFeed = Valderix.getApiService().getBookmarkedHealthFeed(requestParams);
        getHealthFeed.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                ValderixLogger.d("BookmarkFeed", response.body());
                // Parsing happens off the main thread. Any parse error, including a missing body,
                // is caught there and yields an empty list. An unsuccessful response is handled as
                // a failure.
                if (response.isSuccessful())
                    parseFeedsResponse(response.body());
                else
                    onFailure(call, null);
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only a failed load-more rolls back the offset and reopens paging; a failed
                // refresh just stops the spinners and keeps the items shown.
                if (isLoadingMoreFeeds) {
                    api_start_count -= 10;
                    isLoadingMoreFeeds = false;
                    mLoadMore = true;
                }
                stopSwipeRefresh();
                progBar_feed.setVisibility(View.GONE);
            }
        });
    }

    void parseFeedsResponse(String response) {

        ValderixLogger.d("parseResponse", response);
        // The task holds only a weak reference to this fragment.
        ParseResponseTask parseResponseTask = new ParseResponseTask(this);
        parseResponseTask.execute(response);

    }

    /**
     * Parses a response off the main thread. If the fragment has been collected by the time a step
     * needs it, the page is neither cached nor shown.
     */
    private static class ParseResponseTask extends AsyncTask<String, Void,
            ArrayList<HealthFeed>> {

        private WeakReference<BookmarkFeedsFragment> healthFeedFragmentReference;

        ParseResponseTask(BookmarkFeedsFragment feedFragmentReference) {
            healthFeedFragmentReference = new WeakReference<>(feedFragmentReference);
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public ArrayList<HealthFeed> doInBackground(String... params) {
            // Any exception returns whatever was collected up to that point. An exception in the
            // loop therefore yields a partial list that was never written to the cache.
            ArrayList<HealthFeed> tempFeedList = new ArrayList<>();
            try {
                String response = params[0];
                ObjectMapper mapper = Valderix.getObjectMapper();
                // Unknown JSON fields are ignored, so extra server fields don't fail the mapping.
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);


                JSONObject responseJsonObj = new JSONObject(response);

                String responseCode;
                responseCode = responseJsonObj.getJSONObject("status").optString("code");
                // Only status.code "200" with a data.healthStories array yields items; any other
                // shape returns an empty list.
                if (responseCode.equals("200")) {

                    JSONObject responseJson = responseJsonObj.getJSONObject("data");
                    if (responseJson.has("healthStories")) {
                        JSONArray responseArray = responseJson.optJSONArray("healthStories");
                        // A full page means more may follow. For example, 7 items sets false, so
                        // onLoadMore stops asking. The raw array length counts items dropped by
                        // the type filter below.
                        mLoadMore = (responseArray.length() >= 10);

                        for (int i = 0; i < responseArray.length(); i++) {


                            HealthFeed feed = mapper.readValue(responseArray.getJSONObject(i).toString(), HealthFeed.class);
                            // Only these nine type codes, compared case-insensitively, are kept;
                            // any other story is dropped.
                            if (feed.getType().equalsIgnoreCase("HT") || feed.getType().equalsIgnoreCase("QnA") || feed.getType().equalsIgnoreCase("QZ") || feed.getType().equalsIgnoreCase("DYN") || feed.getType().equalsIgnoreCase("RD") || feed.getType().equalsIgnoreCase("RP") || feed.getType().equalsIgnoreCase("SP") || feed.getType().equalsIgnoreCase("PV") || feed.getType().equalsIgnoreCase("ATS")) {
                                tempFeedList.add(feed);
                            }


                        }
                        ValderixLogger.d("HealthFeed Performance : After Feed Parse", String.valueOf(new Date()));


                        if (healthFeedFragmentReference.get() != null) {
                            BookmarkFeedsFragment healthFeedFragment = healthFeedFragmentReference.get();
                            // Writes just this page to the cache, not the merged list; onPause
                            // later writes the full adapter list.
                            healthFeedFragment.saveIntoDB(tempFeedList);
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return tempFeedList;

        }

        @Override
        public void onPostExecute(ArrayList<HealthFeed> tempFeedList) {

            // Runs on the main thread, so the merge and view updates happen there.
            if (healthFeedFragmentReference.get() != null) {
                BookmarkFeedsFragment healthFeedFragment = healthFeedFragmentReference.get();
                healthFeedFragment.loadDataIntoUI(tempFeedList);
            }

        }
    }

    void loadDataIntoListView() {
        ValderixLogger.d("Healthfeed testing", "loadDataIntoListView");
        try {
            // Cleared even when the fragment isn't visible, so the next page appends.
            forceRefresh = false;
            // Views are updated only while the fragment is visible; otherwise the data changes but
            // the adapter isn't notified here.
            if (isVisible()) {
                isLoadingMoreFeeds = false;
                mFeedAdapter.notifyDataSetChanged();
                //----------------------To Close Swipe Refresh-------------//
                //----------------------To Stop Progress Spinner-----------//
                stopSwipeRefresh();
                progBar_feed.setVisibility(View.GONE);

            }


        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    private void stopSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    //--------------Pull to refresh Ends-------------------//
    //----------Load More Implementation Starts-----------//

    @Override
    public void onLoadMore() {
        // The mLoadMore check allows only one load-more in flight, and none after a short page.
        // The offset is advanced before the request so the request uses it.
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            mLoadMore = false;
            api_start_count += 10;

            isLoadingMoreFeeds = true;
            getBookMarkedFeeds();
            // Counts load-more requests started.
            loadMoreCount++;

        }

    }

    public int loadMoreCount = 0;

    //-------------Load More Implementation Ends-----------//

    @Override
    public void onItemClick(int position, View v) {
        try {
            // The position indexes mfeedList. An out-of-range position is caught and ignored.
            HealthFeed feed = mfeedList.get(position);
            // Exact match on "HT" opens the tip screen; every other type, including "QnA" and
            // "QZ", goes to the answer page.
            if (feed.getType().equals("HT")) {

                sendToTipDetails(feed, position);
            } else {
                sentToQnADetailPage(feed.getCode());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The only handled button, shown by the empty view. It opens the home screen on tab 1
            // with CLEAR_TOP and passes screenUpdated along.
            case R.id.btn_one:

                Intent homeScreenIntent = new Intent(getActivity(), HomeScreenActivity.class);
                homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeScreenIntent.putExtra("extra_tab_info", 1);
                homeScreenIntent.putExtra("fromBookMark", this.isScreenUpdated());
                getActivity().startActivity(homeScreenIntent);


                break;

            default:
                break;
        }
    }

    public boolean isScreenUpdated() {
        return screenUpdated;
    }

    @Override
    public void onBookmarkTapped(boolean isListEmpty) {
        // The adapter reports whether its list became empty after a bookmark tap; only the empty
        // case changes this screen.
        if (isListEmpty) {
            setUpBookMarkEmptyView();
        }
    }

    private void saveIntoDB(ArrayList<HealthFeed> tempFeedList) {

        // Called from the parser's background thread, hence the shared lock with onPause.
        try {

            synchronized (CACHE_LOCK) {
                RavenUtils.writeObject(getActivity(), "BookmarkedHealthFeed", tempFeedList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadDataIntoUI(ArrayList<HealthFeed> tempFeedList) {
        try {
            progBar_feed.setVisibility(View.GONE);

            // Example: a refresh returns 3 items while 5 are shown; forceRefresh is set, so the
            // list is cleared and ends with 3. A later load-more appends. A refresh returning 0
            // items keeps the 5 shown. When both lists are empty the empty view appears.
            if ((tempFeedList != null && tempFeedList.size() > 0) || (mfeedList != null && mfeedList.size() > 0)) {
                lnrLyt_no_data.setVisibility(View.GONE);
                if (tempFeedList != null) {
                    if (forceRefresh && tempFeedList.size() > 0) {
                        mfeedList.clear();
                    }
                }

                isLoadingMoreFeeds = false;
                mfeedList.addAll(tempFeedList);


                loadDataIntoListView();
                swipeRefreshLayout.setRefreshing(false);

            } else {

                loadDataIntoListView();
                setUpBookMarkEmptyView();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setUpBookMarkEmptyView() {
        // Replaces the list area with a placeholder whose first button leads to the home screen;
        // the second button is hidden.
        lnrLyt_no_data.setVisibility(View.VISIBLE);

        txtVw_title.setText("Nothing Saved Here");
        txtVw_subtitle.setText("You've not saved any health tip or answer. Save from Health Feed to see here later");


        btn_one.setText("View Health Feed");
        btn_two.setVisibility(View.GONE);


        imgVw.setImageDrawable(ContextCompat.getDrawable(getActivity(), 2130837917));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case TIP_DETAIL_REQUEST_CODE:
                // -1 is Activity.RESULT_OK; a cancelled detail screen leaves the item unchanged.
                if (resultCode == -1) {
                    try {
                        int position = data.getIntExtra("position", -1);
                        boolean hasThanked = data.getBooleanExtra("hasThanked", false);
                        HealthFeed selectedFeed = (HealthFeed) this.mfeedList.get(position);
                        if (position != -1) {
                            selectedFeed.setThanked(hasThanked);
                            this.mfeedList.get(position).setThanked(hasThanked);
                        }
                        if (data.hasExtra("thankCount")) {
                            // Without a returned count the item keeps its current thanks value.
                            selectedFeed.setThanks(data.getIntExtra("thankCount", selectedFeed.getThanks()));
                            this.mfeedList.get(position).setThanks(data.getIntExtra("thankCount", selectedFeed.getThanks()));
                        }

                        if (data.hasExtra("isBookMarked")) {

                            boolean isBookMarked = data.getBooleanExtra("isBookMarked", false);
                            this.mfeedList.get(position).setBookMarked(isBookMarked);
                        }

                        // Any exception above skips the whole update, including this redraw.
                        this.mFeedAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;

            case TOPIC_SUBSCRIPTION_REQUEST_CODE:
                if (resultCode == -1) {
                    // The spinner is shown 500 ms later on the main thread, and the refresh
                    // starts with it.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                swipeRefreshLayout.setRefreshing(true);
                                onRefresh();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }, 500);
                }
                break;


        }

    }


}
