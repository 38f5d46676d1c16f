/*
 * Shows the user's bookmarked health feed items in a paged list backed by mfeedList. When the view
 * is created it loads a cached copy of the list from local storage, and once the activity exists
 * onRefresh fetches the first page from the API. onLoadMore then requests further pages of 10 by
 * moving an offset forward. Each response is filtered by type on a background executor and merged
 * into the list on the main thread, and the result is written back to the same cache key that
 * onPause also writes. Removing a bookmark, results from detail screens and an empty-state panel
 * keep the view in step with the list.
 */
package com.valderix.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.HealthFeedResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.adapter.HealthFeedAdapter;
import com.valderix.core.ui.viewHolders.BookMarkItemClickListener;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.OnVideoClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.HealthFeedUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.HealthFeedItemDecoration;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkFeedsFragment extends Hilt_BookmarkFeedsFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, LoadMoreCallbacks, OnItemClickListener, BookMarkItemClickListener
	, OnVideoClickListener {

	/**
	 * List given to the adapter; replaced by the cached copy before the adapter is built, cleared
	 * on a forced refresh, and appended to when more pages load.
	 */
	ArrayList<HealthFeed> mfeedList = new ArrayList<>();
	/**
	 * Offset sent as "start": reset to 0 by onRefresh, raised by 10 for each load-more, and
	 * lowered by 10 again when a load-more request fails.
	 */
	int api_start_count = 0;
	View rootView;
	DBAdapter dbAdapter;
	/**
	 * While true, loadDataIntoUI clears the list before adding a page; loadDataIntoListView sets
	 * it back to false so later pages append.
	 */
	private boolean forceRefresh = true;
	CustomProgressBar progBar_feed;
	public boolean isLoadingMoreFeeds = false;
	public String mFeedType = "health_feed_type";
	public String mSourceForLocalytics = "Direct";
	public int loadMoreCount = 0;
	public int thankCount = 0;
	private boolean screenUpdated;
	/**
	 * Static, so its value is shared by every instance of this fragment; it gates onLoadMore so
	 * only one page request is in flight at a time.
	 */
	private static boolean mLoadMore = true;
	private SwipeRefreshLayout swipeRefreshLayout;
	CardView cardHeader;
	HealthFeedAdapter mFeedAdapter;
	RecyclerView recyclerVw_healthFeed;
	CustomFontTextView txtVw_title;
	CustomFontTextView txtVw_subtitle;
	Button btn_one;
	Button btn_two;
	ImageView imgVw;
	LinearLayout lnrLyt_no_data;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsManager.triggerInAppMessage("Saved Tips/QnA");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the swipe layout and progress bar used by onRefresh are
		// already bound.
		onRefresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_healthfeed, container, false);
		setUIElements();
		setUpBookMarkEmptyView();
		return rootView;
	}

	private void setUIElements()
	{
		ValderixLogger.d("Testing HealthFeed","setUIElements start");
		lnrLyt_no_data = rootView.findViewById(R.id.lnrLyt_no_data);
		txtVw_title = rootView.findViewById(R.id.txtVw_title);
		txtVw_subtitle = rootView.findViewById(R.id.txtVw_subtitle);
		btn_one = rootView.findViewById(R.id.btn_one);
		btn_two = rootView.findViewById(R.id.btn_two);
		imgVw = rootView.findViewById(R.id.imgVw);
		// Only the first empty-state button gets a listener; setUpBookMarkEmptyView hides the
		// second.
		btn_one.setOnClickListener(this);

		progBar_feed = rootView.findViewById(R.id.progBar_feed);
		recyclerVw_healthFeed = rootView.findViewById(R.id.recyclerVw_healthFeed);

		recyclerVw_healthFeed.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(getActivity());

		int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_eight);
		recyclerVw_healthFeed.addItemDecoration(new HealthFeedItemDecoration(spacingInPixels, false));
		recyclerVw_healthFeed.setLayoutManager(llm);
		swipeRefreshLayout = rootView.findViewById(R.id.lySwipeRefresh);
		swipeRefreshLayout.setOnRefreshListener(this);
		RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);
		cardHeader = rootView.findViewById(R.id.card_header);
		// The empty panel stays hidden until a load or a failed connection check decides the list
		// is empty.
		cardHeader.setVisibility(View.GONE);
		lnrLyt_no_data.setVisibility(View.GONE);
		dbAdapter = new DBAdapter(getActivity());

		// Load feeds from local storage
		try
		{

			// Any exception here, such as a missing or unreadable cache, is printed and mfeedList
			// keeps its empty initial list; a null result is replaced by the check below.
			mfeedList = (ArrayList<HealthFeed>) RavenUtils.readObject(getActivity(), "BookmarkedHealthFeed");



		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if(mfeedList == null){
			mfeedList = new ArrayList<>();
		}
		// The spinner shows only when nothing was cached, so cached bookmarks appear at once while
		// the network call runs.
		if (mfeedList.isEmpty()){
			progBar_feed.setVisibility(View.VISIBLE);
		}

		// Built after the cache read so the adapter receives the loaded list rather than the
		// initial empty one.
		mFeedAdapter = new HealthFeedAdapter(mfeedList, getActivity(), this);
		mFeedAdapter.setSourceForLocalytics("Bookmark");
		recyclerVw_healthFeed.setAdapter(mFeedAdapter);
		recyclerVw_healthFeed.setFocusable(false);
		mFeedAdapter.setOnItemClickListener(this);
		mFeedAdapter.setOnBookMarkTapListner(this);
		mFeedAdapter.setVideoClickCallBacks(this);

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onResume() {
		super.onResume();
		ArrayMap<String, String> Localytics = new ArrayMap<>();
		Localytics.put("Source",mSourceForLocalytics);
		AnalyticsManager.sendLocalyticsEvent(getContext(),Localytics,"Saved Tips/QNA Launch");
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Saves the list the adapter holds under the same key that setUIElements reads, so the
			// next launch can show it before the network responds.
			RavenUtils.writeObject(getActivity(), "BookmarkedHealthFeed", mFeedAdapter.mFeedList);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onRefresh()
	{
		// Online: restart from offset 0 and clear on arrival. Offline: stop both indicators and
		// show the empty panel only when no cached items exist.
		if (RavenUtils.isConnected(getActivity()))
		{
			api_start_count = 0;
			forceRefresh = true;
			getBookMarkedFeeds();
		}
		else
		{
			swipeRefreshLayout.setRefreshing(false);
			progBar_feed.setVisibility(View.GONE);
			if (mfeedList.isEmpty()) {
				lnrLyt_no_data.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	void getBookMarkedFeeds() {

		Map<String, String> options = new ArrayMap<>();
		// One page is 10 items starting at the current offset; for example the third page sends
		// start=20 and maxResults=10.
		options.put("start", String.valueOf(api_start_count));
		options.put("maxResults", String.valueOf(10));

		Call<HealthFeedResponse> call = Valderix.getLoganConverterApiService().getBookmarkedHealthFeed(options);
		call.enqueue(new Callback<HealthFeedResponse>() {
			@Override
			public void onResponse(Call<HealthFeedResponse> call, Response<HealthFeedResponse> response) {
				// A response counts as success only with an HTTP success, a non-null body and a
				// status code of 200 inside the body; anything else takes the failure path with a
				// null throwable.
				if(response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200){
					// Parse the fetched feeds
					manageParsedFeedResponse(response.body());
				} else {
					onFailure(call, null);
				}
			}

			@Override
			public void onFailure(Call<HealthFeedResponse> call, Throwable t) {
				// Undoes the offset step from onLoadMore so a retry asks for the same page: offset
				// 10 goes back to 0 and load-more is enabled again. A failed refresh leaves the
				// current list as it is.
				if (isLoadingMoreFeeds) {
					api_start_count = api_start_count - 10;
					isLoadingMoreFeeds = false;
					mLoadMore = true;
				}
				swipeRefreshLayout.setRefreshing(false);
				progBar_feed.setVisibility(View.GONE);
			}
		});
	}

	void loadDataIntoListView()
	{
		ValderixLogger.d("Healthfeed testing","loadDataIntoListView");
		try
		{
			// Cleared even when the fragment is not visible, so the next page appends instead of
			// replacing the list.
			forceRefresh = false;

			// The adapter is only notified while the fragment is visible.
			if (isVisible())
			{

				isLoadingMoreFeeds = false;
				mFeedAdapter.notifyDataSetChanged();
				progBar_feed.setVisibility(View.GONE);

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public void onLoadMore()
	{
		// mLoadMore is set false here and restored by the response handler, which blocks duplicate
		// scroll-triggered requests; for example offset 0 becomes 10 for the second page.
		if (mLoadMore && RavenUtils.isConnected(getActivity()))
		{
			mLoadMore = false;
			api_start_count = api_start_count + 10;
			isLoadingMoreFeeds = true;
			getBookMarkedFeeds();
			loadMoreCount++;
		}
	}

	@Override
	public void onItemClick(int mPosition, View view) {
		try {

			// An out-of-range position throws and is only printed, so the tap does nothing.
			HealthFeedUtil.showFeedDetail(mfeedList.get(mPosition), getActivity(), mPosition, null);

		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_one: 
				Intent intentNow = new Intent(getActivity(), HomeScreenActivity.class);
				intentNow.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intentNow.putExtra("extra_tab_info", 1);
				// Passes the current screenUpdated value to the home screen under "fromBookMark".
				intentNow.putExtra("fromBookMark",isScreenUpdated());
				getActivity().startActivity(intentNow);
				break;

		}
	}
	public boolean isScreenUpdated() {
		return screenUpdated;
	}
	
	@Override
	public void onBookmarkTapped(int position) {
		mfeedList.remove(position);
		// An empty list needs a full refresh and the empty panel; otherwise only the removed row
		// is animated.
		if(mfeedList.isEmpty()){
			lnrLyt_no_data.setVisibility(View.VISIBLE);
			mFeedAdapter.notifyDataSetChanged();
		}else {
			mFeedAdapter.notifyItemRemoved(position);
		}
	}

	private void manageParsedFeedResponse(HealthFeedResponse healthFeedResponse)
	{
		DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					ArrayList<HealthFeed> feedsList = new ArrayList<>();
					// Cleared before parsing so an empty or missing page leaves no further pages
					// to load.
					mLoadMore = false;

					if (healthFeedResponse.getData() != null && healthFeedResponse.getData().getHealthStories() != null &&  healthFeedResponse.getData().getHealthStories().size() > 0)
					{
						// Judged on the raw page size before filtering: a page of 10 with 3
						// unsupported items still allows another load.
						mLoadMore = (healthFeedResponse.getData().getHealthStories().size() >= 10);
						for (int i = 0; i < healthFeedResponse.getData().getHealthStories().size(); i++)
						{
							HealthFeed feedMinSRO = healthFeedResponse.getData().getHealthStories().get(i);
							// Keeps only these nine type codes, compared without case; any
							// exception while filtering is printed and nothing is posted to the
							// UI.
							if(feedMinSRO.getType().equalsIgnoreCase("HT")||
                                    feedMinSRO.getType().equalsIgnoreCase("QnA")||
                                    feedMinSRO.getType().equalsIgnoreCase("QZ")||
                                    feedMinSRO.getType().equalsIgnoreCase("DYN")||
                                    feedMinSRO.getType().equalsIgnoreCase("RD")||
                                    feedMinSRO.getType().equalsIgnoreCase("RP")||
                                    feedMinSRO.getType().equalsIgnoreCase("SP")||
                                    feedMinSRO.getType().equalsIgnoreCase("PV")||
                                    feedMinSRO.getType().equalsIgnoreCase("ATS"))
								 {
								feedsList.add(feedMinSRO);
							}


						}
					}
					// View and adapter changes, and the cache that onPause also writes, stay on
					// the main thread.
					new Handler(Looper.getMainLooper()).post(() -> {
						// Load the parsed data to UI
						loadDataIntoUI(feedsList);
						try {
							RavenUtils.writeObject(getActivity(), "BookmarkedHealthFeed", mfeedList);
						} catch (Exception e) {
							e.printStackTrace();
						}
					});


				}
				catch (Exception e)
				{

					e.printStackTrace();
				}
			}
		});
	}

	private void loadDataIntoUI(ArrayList<HealthFeed> feedsList)
	{
		try
		{
				progBar_feed.setVisibility(View.GONE);
			// For example a refresh returning 4 items leaves a list of 4, and a following
			// load-more of 10 makes it 14.
			if (forceRefresh)
			{
				mfeedList.clear();
			}

			if (feedsList != null && !feedsList.isEmpty())
			{
				mfeedList.addAll(feedsList);
			}

			isLoadingMoreFeeds = false;
			swipeRefreshLayout.setRefreshing(false);

			loadDataIntoListView();

			// Chooses between the empty panel and the list after each merge, so a refresh that
			// returns nothing shows the panel.
			if (mfeedList.isEmpty())
			{
				lnrLyt_no_data.setVisibility(View.VISIBLE);
				recyclerVw_healthFeed.setVisibility(View.GONE);
			}
			else
			{
				lnrLyt_no_data.setVisibility(View.GONE);
				recyclerVw_healthFeed.setVisibility(View.VISIBLE);
			}


		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Fills the shared empty-state layout with bookmark-specific text and image and hides the
	 * second button.
	 */
	private  void  setUpBookMarkEmptyView(){
		txtVw_title.setText(getString(R.string.nothing_saved_here));
		txtVw_subtitle.setText(getString(R.string.you_have_not_saved_any_healthtip));
		btn_one.setText(getString(R.string.view_health_feed));
		btn_two.setVisibility(View.GONE);
		imgVw.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_bookmark_feeds));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 101:
				// For request 101, copies the thanked state, thank count and bookmark state
				// returned for a position onto that list item, then redraws the list; any
				// exception is printed.
				if (resultCode == getActivity().RESULT_OK) {
					try {

						int fragmentPosition = data.getIntExtra("position", -1);
						boolean readFeedStatus = data.getBooleanExtra("hasThanked", false);
						HealthFeed feed = mfeedList.get(fragmentPosition);
						if (fragmentPosition != -1) {
							feed.setThanked(readFeedStatus);
							mfeedList.get(fragmentPosition).setThanked(readFeedStatus);

						}

						if (data.hasExtra("thankCount")) {
							feed.setThanks(data.getIntExtra("thankCount", feed.getThanks()));
							mfeedList.get(fragmentPosition).setThanks(data.getIntExtra("thankCount", feed.getThanks()));
						}

						if (data.hasExtra("isBookMarked")) {
							mfeedList.get(fragmentPosition).setBookMarked(data.getBooleanExtra("isBookMarked", false));
						}

						mFeedAdapter.notifyDataSetChanged();

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				break;
			// After a result of 102, the refresh indicator appears after 500 ms and the list then
			// reloads from offset 0.
			case 102:
				if (resultCode == getActivity().RESULT_OK) {
					// A Handler made without a looper uses the calling thread's looper, here the
					// main thread that delivers activity results.
					Handler handler = new Handler();
					handler.postDelayed(() -> {
						try {
							swipeRefreshLayout.setRefreshing(true);
							onRefresh();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}, 500);
				}
				break;
		}

	}

	@Override
	public void onVideoClick(HealthFeed feed) {
		// Needs a feed with a code and an attached activity; the detail screen is always opened
		// with story type "HT", whatever the feed's own type.
		if(feed != null && feed.getCode() != null && getActivity() != null){
			Intent intent = new Intent(getActivity(), NewTipDetailActivity.class);

			Bundle bundle = new Bundle();
			bundle.putString("storyType", "HT");
			bundle.putString("storyCode", feed.getCode());
			bundle.putString("Source", "MA-HFT");
			bundle.putString("extra_source_for_localytics", "Bookmark Health Feed");

			intent.putExtras(bundle);
			getActivity().startActivity(intent);
		}
	}
}
