/*
 * Shows a doctor's health feed as a paged list. Each page of 10 items is fetched from the API by
 * offset, its JSON is parsed on a background thread, items of known types are appended to the list
 * the adapter displays, and taps open tip, question or quiz screens. Paging rests on two pieces of
 * shared state, api_start_count and mLoadMore: onLoadMore advances the offset and clears the flag,
 * a parsed full page sets the flag again, and a failed request steps the offset back. The first
 * request is sent from onActivityCreated, which the fragment lifecycle runs after onAttach has
 * stored the activity and onCreateView has read the arguments.
 */
package com.valderix.core.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.activity.TipDetailActivity;
import com.valderix.core.adapter.HealthFeedAdapter;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.qna.AnswerDescriptionActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.Utils.HealthFeedItemDecoration;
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
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorFeedFragment extends Fragment implements View.OnClickListener, onItemClickListener, LoadMoreCallbacks {
    View rootView;
    String mDocUserName;
    String mDocSpeciality;
    public boolean isSponsored = false;
    public boolean isOnline = false;
    CustomProgressBar progBar_feed;
    public RecyclerView recyclerVw_healthFeed;
    HealthFeedAdapter mFeedAdapter;
    /**
     * The adapter is given this same list instance and the list is never reassigned, so rows
     * appear by appending here and notifying the adapter.
     */
    ArrayList<HealthFeed> mfeedList = new ArrayList<>();
    /**
     * Held per instance of this fragment. It is set from the page size once the background parse
     * is done and cleared in onLoadMore, which stops overlapping page requests.
     */
    private boolean mLoadMore = true;
    Activity mActivity;
    DBAdapter dbAdapter;
    /**
     * Offset of the page last requested, always a multiple of 10: it starts at 0 and becomes 10,
     * 20 and so on as onLoadMore runs.
     */
    int api_start_count = 0;
    private final int TIP_DETAIL_REQUEST_CODE = 101;
    private final int TOPIC_SUBSCRIPTION_REQUEST_CODE = 102;
    /**
     * Public so a caller can set it before the fragment is created. onCreate reports its current
     * value, and onCreateView replaces it later when the arguments carry a source.
     */
    public String mSourceForLocalytics = "Direct";
    HashMap<String,String> localyticsMap = new HashMap<>();
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * When false, onItemClick maps adapter position p to list index p - 1. It is set only through
     * setIsUserMedia, from the response's userMedia value.
     */
    private boolean isSameDocFeeds = true;
    private WeakReference<ParseResponseTask> parseAsyncWeakReference;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbAdapter = new DBAdapter(getActivity());
        HashMap<String,String> map = new HashMap<>();

        //Localytics Tag
        map.put("Source",mSourceForLocalytics);
        AnalyticsManager.sendLocalyticsEvent("Health Feed Screen Launch", map);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The offset is reset so the first page is requested. When offline nothing is sent, and
        // the spinner that setUIElements showed for the empty list stays visible.
        if (RavenUtils.isConnected(mActivity)) {
            api_start_count = 0;
            getDoctorFeeds();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_doctor_setting_health_feed, container, false);
        setUIElements(inflater);
        // The fragment needs an arguments bundle: if there is none, getArguments() returns null
        // and this line throws.
        mDocUserName = getArguments().getString("username");
        mDocSpeciality = getArguments().getString(PhxConstants.EXTRA_SPECIALITY_NAME);
        if (getArguments().containsKey("extra_source_for_localytics")) {
            mSourceForLocalytics = getArguments().getString("extra_source_for_localytics");
        }
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFeedAdapter != null) {
            // Cleared on every resume, because onItemClick sets it to "Yes" just before opening a
            // quiz.
            mFeedAdapter.quizTapped = "No";
        }
    }

    private void setUIElements(LayoutInflater inflater) {
        ValderixLogger.d("Testing HealthFeed", "setUIElements start");
        progBar_feed = (CustomProgressBar) rootView
                .findViewById(R.id.progBar_healthFeed);
        recyclerVw_healthFeed = (RecyclerView) rootView.findViewById(R.id.recyclerVw_healthFeed);
        recyclerVw_healthFeed.setHasFixedSize(true);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // Tablets get two staggered columns and phones get one; the item decoration is told which
        // layout is in use so it can space the items for it.
        if (isTablet) {
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing_16dp);
        recyclerVw_healthFeed.addItemDecoration(new HealthFeedItemDecoration(spacingInPixels, isTablet));
        recyclerVw_healthFeed.setLayoutManager(mLayoutManager);
        mFeedAdapter = new HealthFeedAdapter(mfeedList, getActivity(), this,dbAdapter);
        mFeedAdapter.setSourceForLocalytics("Doctor Profile");
        recyclerVw_healthFeed.setAdapter(mFeedAdapter);
        recyclerVw_healthFeed.setFocusable(false);
        mFeedAdapter.setOnItemClickListener(this);
        // The list lives on the fragment, so when the view is rebuilt with rows already loaded the
        // spinner is hidden at once.
        if (mfeedList != null && mfeedList.size() > 0) {
            progBar_feed.setVisibility(View.GONE);
        } else {
            progBar_feed.setVisibility(View.VISIBLE);
        }
        ValderixLogger.d("Testing", "setUIElements stop");
    }

    /**
     * Any exception while starting the question screen is ignored, so a failed launch leaves the
     * tap with no effect.
     */
    public void sentToQnADetailPage(String questionCode) {
        try {
            Intent qnaIntent = new Intent(mActivity, AnswerDescriptionActivity.class);
            qnaIntent.putExtra("question_code", questionCode);
            qnaIntent.putExtra("user_type", "member");
            qnaIntent.putExtra("Source", "HF > QDP");
            qnaIntent.putExtra("extra_source_for_localytics", "Doctor Profile");
            startActivity(qnaIntent);
        } catch (Exception ex) {
        }
    }

    /**
     * Started for a result so that onActivityResult can write thank and bookmark changes back. The
     * position must be an index into mfeedList, not an adapter position.
     */
    public void sendToTipDetails(HealthFeed feed, int position) {
        try {
            Intent intent = new Intent(getActivity(), TipDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storyType", "HT");
            bundle.putInt("position", position);
            if (feed != null) {
                bundle.putSerializable("feed", feed);
                bundle.putString("storyCode", feed.getCode());
            }
            bundle.putString("Source", "HF > TDP");
            bundle.putString("extra_source_for_localytics", "Doctor Profile");
            intent.putExtras(bundle);
            startActivityForResult(intent, TIP_DETAIL_REQUEST_CODE);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests one page of up to 10 feeds for mDocUserName, starting at api_start_count.
     * Speciality is added only when it is non-empty.
     */
    void getDoctorFeeds() {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("start", String.valueOf(api_start_count));
        requestParams.put("maxResults", String.valueOf(10));
        requestParams.put("userName", mDocUserName);
        if (!TextUtils.isEmpty(mDocSpeciality)) {
            requestParams.put("speciality", mDocSpeciality);
        }
        Call<String> getHealthFeed = Valderix.getApiService().getDoctorHealthFeeds(requestParams);
        getHealthFeed.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                // Non-2xx responses and failures hide the spinners and step the offset back, so
                // the same page can be requested again.
                if (response.isSuccessful())
                   parseFeedsResponse(response.body());
                else
                   onFeedsRequestFailed();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ValderixLogger.d("onFailure");
                onFeedsRequestFailed();
            }
        });
    }

    /**
     * Only the footer row is redrawn, so the failed page is asked for again on the next scroll
     * and not at once.
     */
    private void onFeedsRequestFailed() {
        progBar_feed.setVisibility(View.GONE);
        // The first page at offset 0 is never rolled back. For example, after a failed request at
        // offset 20 the offset returns to 10, so the next onLoadMore asks for 20 again.
        if (api_start_count > 0) {
            api_start_count = api_start_count - 10;
            mLoadMore = true;
            mFeedAdapter.setIsLoadMoreFeeds(false);
            mFeedAdapter.notifyItemChanged(mFeedAdapter.getItemCount() - 1);
        }
    }

    /**
     * The task holds the fragment only through a weak reference, so a finished fragment is not
     * kept alive by a running parse. Its result is applied in onPostExecute on the main thread.
     */
    void parseFeedsResponse(String responseFeeds) {
        ValderixLogger.d("parseResponse", responseFeeds);
        ParseResponseTask parseResponseTask = new ParseResponseTask(this);
        parseAsyncWeakReference = new WeakReference<ParseResponseTask>(parseResponseTask);
        parseResponseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, responseFeeds);
    }

    /**
     * This method will load the data retrieved from server into the List View.
     */
    void loadDataIntoListView() {
        try {
            // When the fragment is not visible the redraw is skipped, but the new items are
            // already in mfeedList.
            if (isVisible()) {
                mFeedAdapter.setIsLoadMoreFeeds(false);
                mFeedAdapter.notifyDataSetChanged();
                progBar_feed
                        .setVisibility(View.GONE);
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A static nested class, so it keeps no hidden reference to the fragment. loadMore and
     * userMedia stay null unless the response sets them, and null leaves the fragment's own values
     * unchanged.
     */
    private static class ParseResponseTask extends AsyncTask<String, Void, ArrayList<HealthFeed>> {
        private WeakReference<DoctorFeedFragment> healthFeedFragmentReference;
        private Boolean loadMore;
        private Boolean userMedia;

        public ParseResponseTask(DoctorFeedFragment feedFragmentReference) {
            healthFeedFragmentReference = new WeakReference<DoctorFeedFragment>(feedFragmentReference);
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public ArrayList<HealthFeed> doInBackground(String... params) {
            ArrayList<HealthFeed> tempFeedList = new ArrayList<HealthFeed>();
            try {
                String response = params[0];
                ObjectMapper mapper = Valderix.getObjectMapper();
                JSONObject responseObj = new JSONObject(response);
                // Items are read only when status.code is the string "200" and healthFeeds is
                // present. A missing status object throws and is caught, which yields an empty
                // page with loadMore still null.
                if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")
                        && responseObj.has("healthFeeds")) {

                    JSONArray healthStories = responseObj.optJSONArray("healthFeeds");
                    // The raw array length, counted before type filtering, decides whether more
                    // may follow: 10 items sets loadMore true, while 7 sets it false and ends
                    // paging.
                    if (healthStories.length() >= 10) {
                        loadMore = true;
                    } else {
                        loadMore = false;
                    }

                    for (int i = 0; i < healthStories.length(); i++) {
                        // A malformed item throws and ends the loop, but items parsed before it
                        // stay in tempFeedList and are still returned.
                        HealthFeed feed = mapper.readValue(healthStories.getJSONObject(i).toString(), HealthFeed.class);
                        // Items of any other type are dropped, so a page can show fewer than 10
                        // rows while paging still goes on.
                        if (feed.getType().equalsIgnoreCase("HT") || feed.getType().equalsIgnoreCase("QnA")
                                || feed.getType().equalsIgnoreCase("QZ") || feed.getType().equalsIgnoreCase("DYN")
                                || feed.getType().equalsIgnoreCase("RD") || feed.getType().equalsIgnoreCase("RP")
                                || feed.getType().equalsIgnoreCase("SP") || feed.getType().equalsIgnoreCase("PV")
                                || feed.getType().equalsIgnoreCase("ATS")) {
                            tempFeedList.add(feed);
                        }
                    }
                }
                if (healthFeedFragmentReference.get() != null) {
                    // userMedia is read only when the key is present and the fragment still
                    // exists.
                    if (responseObj.has("userMedia")) {
                        userMedia = responseObj.getBoolean("userMedia");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Returns a new list holding the same items in the same order; after an exception it
            // holds the items parsed before it.
            ArrayList<HealthFeed> feedList = new ArrayList<HealthFeed>();
            for (int i = 0; i < tempFeedList.size(); i++) {
                HealthFeed feed = tempFeedList.get(i);
                feedList.add(feed);
            }
            return feedList;
        }

        @Override
        public void onPostExecute(ArrayList<HealthFeed> tempFeedList) {
            // If the fragment has been collected, the parsed page is dropped and mLoadMore stays
            // false.
            if (healthFeedFragmentReference.get() != null) {
                DoctorFeedFragment healthFeedFragment = healthFeedFragmentReference.get();
                if (loadMore != null) {
                    healthFeedFragment.mLoadMore = loadMore;
                }
                if (userMedia != null) {
                    // The response's userMedia value becomes the fragment's and the adapter's
                    // isSameDocFeeds flag.
                    healthFeedFragment.setIsUserMedia(userMedia);
                }
                healthFeedFragment.loadDataIntoUI(tempFeedList);
            }
        }
    }

    /**
     * To load more feeds, i.e 10 more feeds on recycler view scroll.
     */
    @Override
    public void onLoadMore() {
        // mLoadMore is cleared before the request so repeated scroll callbacks send no duplicate
        // request. Only a full next page, or a failed one, sets it again.
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            mLoadMore = false;
            // For example, offset 0 becomes 10, which requests the second page.
            api_start_count = api_start_count + 10;
            // The adapter's loading-more state stays on until a non-empty page arrives, the list
            // is redrawn, or the request fails.
            mFeedAdapter.setIsLoadMoreFeeds(true);
            getDoctorFeeds();

            if (mFeedAdapter != null) {
                // Counts one for each page request that is actually sent.
                mFeedAdapter.loadMoreCount++;
            }
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        try {
            HealthFeed feed;
            // The same mapping is used for the index passed to sendToTipDetails, so
            // onActivityResult updates the right row.
            if (isSameDocFeeds) {
                feed = mfeedList.get(position);
            } else {
                feed = mfeedList.get(position - 1);
            }
            // Only HT, QnA and QZ open a screen, and the type is matched case-sensitively here.
            // Other kept types ignore the tap.
            if (feed.getType().equals("HT")) {
                sendToTipDetails(feed, isSameDocFeeds ? position : position - 1);
            } else if (feed.getType().equals("QnA")) {
                sentToQnADetailPage(feed.getCode());
            } else if (feed.getType().equals("QZ")) {
                if (mFeedAdapter != null) {
                    // Set before the connectivity check, so it reads "Yes" even when no quiz page
                    // opens; onResume clears it again.
                    mFeedAdapter.quizTapped = "Yes";
                }
                if (RavenUtils.isConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", feed.getPublicUrl());
                    intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                    intent.putExtra("title", feed.getTitle());
                    getActivity().startActivity(intent);
                }
            }
        }catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Keeps the adapter's flag and the fragment's flag in step, so the rows the adapter shows
     * agree with the index mapping in onItemClick.
     */
    private void setIsUserMedia(boolean isSameDocFeeds) {
        mFeedAdapter.isSameDocFeeds(isSameDocFeeds);
        this.isSameDocFeeds = isSameDocFeeds;
    }

    private void loadDataIntoUI(ArrayList<HealthFeed> tempFeedList) {
        try {
            progBar_feed.setVisibility(View.GONE);
            // An empty page leaves the list unchanged. If the whole list is still empty
            // afterwards, the recycler view is hidden.
            if (tempFeedList != null && tempFeedList.size() > 0) {
                mFeedAdapter.setIsLoadMoreFeeds(false);
                mfeedList.addAll(tempFeedList);
            }
            if (mfeedList.size() > 0) {
                recyclerVw_healthFeed.setVisibility(View.VISIBLE);
                loadDataIntoListView();
            } else {
                recyclerVw_healthFeed.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case TIP_DETAIL_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The tip screen sends back the position it was given, along with the
                        // thank and bookmark state. The row is updated in place and the whole
                        // adapter is redrawn, and any exception along the way is ignored.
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
                        if (data.hasExtra("isBookMarked")) {
                            mfeedList.get(position).setBookMarked(data.getBooleanExtra("isBookMarked", false));
                        }
                        mFeedAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                    }
                }
                break;
        }
    }
}
