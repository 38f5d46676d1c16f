/*
 * Shows a paged feed of health stories for a list of keyword ids in a RecyclerView. onViewCreated
 * sets up the list and asks for the first page. onLoadMore, the LoadMoreCallbacks hook handed to
 * the adapter, raises the start offset by 10 and asks for the next page, and mLoadMore keeps a
 * single request in flight. Each response is filtered by story type on a background executor, then
 * merged into mfeedList and shown on the main thread. Row taps open the story detail, video taps
 * open the tip screen, and results for request code 101 update the thank and bookmark state of one
 * row.
 */
package com.valderix.core.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.apiResponse.HealthFeedResponse;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.Valderix;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.adapter.HealthFeedAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.OnVideoClickListener;
import com.valderix.core.utils.HealthFeedUtil;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentAppointmentDoctorsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hilt_SwanFeedFragment is the Hilt-generated base, and the three interfaces make this fragment
 * the adapter's paging, row-click and video-click target.
 */
public class SwanFeedFragment extends Hilt_SwanFeedFragment implements LoadMoreCallbacks, OnItemClickListener,
        OnVideoClickListener {
    private HealthFeedAdapter healthFeedAdapter;
    private List<Integer> keywordIds = new ArrayList<>();
    private ApiService apiService;
    /**
     * Offset sent as start. It moves in steps of one page of 10 and is 0 for the first page, which
     * is what makes a response replace the list instead of appending to it.
     */
    int api_start_count = 0;
    /**
     * Gate for onLoadMore. It is cleared when a page request starts or a response is handled, and
     * set again only when a page brings 10 or more stories or a later page fails.
     */
    private boolean mLoadMore = true;
    public com.valderix.phoenix.databinding.FragmentAppointmentDoctorsBinding binding;

    /**
     * Stories handed to the adapter; changed only inside the main-thread post and
     * onActivityResult.
     */
    private ArrayList<HealthFeed> mfeedList = new ArrayList<>();

    /**
     * The caller must pass an ArrayList, because the list is cast to one to go into the Bundle;
     * any other List type throws ClassCastException.
     */
    public static Fragment getInstance(List<Integer> keywordIds) {
        Fragment fragment = new SwanFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("keywordIds", (ArrayList<Integer>) keywordIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected to come from getInstance, and these ids become the keywordIds
        // keys of every request.
        keywordIds = getArguments().getIntegerArrayList("keywordIds");
        apiService = Valderix.getLoganConverterApiService();
    }

    private ViewGroup container;

    @Override
    public void initializePresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so getFragmentLayout can inflate the binding against the same parent; it is set
        // before the superclass call in case that call asks for the layout.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getFragmentLayout() {
        binding = FragmentAppointmentDoctorsBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sort button in this layout has no use in the feed.
        binding.fabBtnSortOptions.setVisibility(View.GONE);
        setUpFeedView();
        // The first request goes out with start 0, so its result replaces the list.
        loadDataFromServer();
    }


    /**
     * Keyword ids are sent as indexed keys. For example, ids [12, 40] become keywordIds[0]=12 and
     * keywordIds[1]=40. On an unsuccessful response, or a failure of the first page, the list and
     * spinner stay as they were. A failed later page hides the footer and allows loading again.
     */
    private void loadDataFromServer() {
        Map<String, String> map = new ArrayMap<>();
        int index = 0;
        for (Integer keywordId : keywordIds) {
            map.put("keywordIds[" + index + "]", String.valueOf(keywordId));
            index++;
        }
        // Carries the current offset, for example 20 when the third page is requested.
        map.put("start", String.valueOf(api_start_count));

        // Retrofit on Android delivers these callbacks on the main thread, so the adapter calls in
        // onFailure need no hand-off.
        apiService.keywordsHealthFeed(map).enqueue(new Callback<HealthFeedResponse>() {
            @Override
            public void onResponse(@NonNull Call<HealthFeedResponse> call, @NonNull Response<HealthFeedResponse> response) {
                if (response.isSuccessful()) {
                    manageParsedFeedResponse(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<HealthFeedResponse> call, @NonNull Throwable t) {
                if (api_start_count > 0) {
                    // Undoes the raise made by onLoadMore so the same page is asked for again next
                    // time; for example, a failed request at 20 goes back to 10.
                    api_start_count -= 10;
                    mLoadMore = true;
                    // Only the footer is rebound: rebinding the rows would ask for the page again
                    // at once.
                    healthFeedAdapter.setIsLoadMoreFeeds(false);
                    // Position mfeedList.size() is the footer row, one past the last story.
                    healthFeedAdapter.notifyItemChanged(mfeedList.size());
                }
            }
        });
    }


    private void setUpFeedView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.lstVwSuggestedDocs.setLayoutManager(linearLayoutManager);

        binding.lstVwSuggestedDocs.setItemAnimator(new DefaultItemAnimator());
        int itemMargins = getResources().getDimensionPixelSize(R.dimen.margin_eight);
        RecyclerItemDecoration decoration = new RecyclerItemDecoration(itemMargins);
        binding.lstVwSuggestedDocs.addItemDecoration(decoration);

        healthFeedAdapter = new HealthFeedAdapter(mfeedList, getActivity(), this);
        healthFeedAdapter.setOnItemClickListener(this);
        healthFeedAdapter.setVideoClickCallBacks(this);
        binding.lstVwSuggestedDocs.setAdapter(healthFeedAdapter);
    }

    @Override
    public void onItemClick(int position, View view) {
        // The row position is used directly as the index into mfeedList and is also passed on to
        // the detail helper.
        HealthFeedUtil.showFeedDetail(mfeedList.get(position), getActivity(), position, null);
    }

    @Override
    public void onLoadMore() {
        // Skipped while a request is pending or the device is offline, so repeated scroll
        // callbacks cannot fire duplicate pages.
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            mLoadMore = false;
            // For example, after the first page the offset goes from 0 to 10.
            api_start_count += 10;
            healthFeedAdapter.setIsLoadMoreFeeds(true);

            loadDataFromServer();

            if (healthFeedAdapter != null) {
                // Counter kept on the adapter, raised once for each page requested.
                healthFeedAdapter.loadMoreCount += 1;
            }
        }
    }

    private void manageParsedFeedResponse(final HealthFeedResponse parsedFeedResponse) {
        // Filtering runs off the main thread, and only the final list change is posted back.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    try {
                        // Cleared before parsing so that a missing or empty story list ends
                        // paging.
                        mLoadMore = false;
                        final List<HealthFeed> newFeeds = new ArrayList<>();

                        if (parsedFeedResponse.getData() != null
                                && parsedFeedResponse.getData().getHealthStories() != null
                                && parsedFeedResponse.getData().getHealthStories().size() > 0) {

                            // A full page of 10 or more means more may follow, while 7 stories,
                            // for example, stop paging. The count is taken before filtering, so
                            // dropped types still count toward it.
                            mLoadMore = parsedFeedResponse.getData().getHealthStories().size() >= 10;

                            for (int i = 0; i < parsedFeedResponse.getData().getHealthStories().size(); i++) {
                                HealthFeed healthFeed = parsedFeedResponse.getData().getHealthStories().get(i);
                                // Only these nine type codes, compared ignoring case, are kept; a
                                // story of any other type is dropped.
                                if (healthFeed.getType().equalsIgnoreCase("HT")
                                        || healthFeed.getType().equalsIgnoreCase("QnA") || healthFeed.getType().equalsIgnoreCase("QZ")
                                        || healthFeed.getType().equalsIgnoreCase("DYN") || healthFeed.getType().equalsIgnoreCase("RD")
                                        || healthFeed.getType().equalsIgnoreCase("RP") || healthFeed.getType().equalsIgnoreCase("SP")
                                        || healthFeed.getType().equalsIgnoreCase("PV") || healthFeed.getType().equalsIgnoreCase("ATS")) {
                                    newFeeds.add(healthFeed);
                                }
                            }
                        }

                        // The list and adapter are updated on the main thread because they must
                        // not be touched from the background task.
                        new Handler(Looper.getMainLooper())
                                .post(() -> {
                                    // Offset 0 is the first page, whose stories replace what was
                                    // shown; later pages append.
                                    if (api_start_count == 0) {
                                        mfeedList.clear();
                                    }
                                    mfeedList.addAll(newFeeds);
                                    loadDataIntoUI();
                                });

                    } catch (Exception e) {
                        // A null body or a story with no type throws inside the task and lands
                        // here; nothing is posted, so the list and spinner stay as they were.
                        e.printStackTrace();
                    }
                });

    }

    private void loadDataIntoUI() {
        try {
            // Done for every page, not only the first.
            binding.progBarSuggestedDoc.setVisibility(View.GONE);
            binding.lstVwSuggestedDocs.setVisibility(View.VISIBLE);
            // Clears the footer loading state set in onLoadMore.
            healthFeedAdapter.setIsLoadMoreFeeds(false);
            // The adapter is notified while the fragment has its view (a pager page that is not
            // on screen yet still shows the stories when swiped to).
            if (getView() != null) {
                healthFeedAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results for request code 101 that came back with RESULT_OK are applied.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            try {

                int position = data.getIntExtra("position", -1);
                boolean hasThanked = data.getBooleanExtra("hasThanked", false);
                HealthFeed feed = mfeedList.get(position);
                if (position != -1) {
                    feed.setThanked(hasThanked);
                }
                // The thank count and the bookmark change only when the detail screen sent them
                // back.
                if (data.hasExtra("thankCount")) {
                    feed.setThanks(data.getIntExtra("thankCount", feed.getThanks()));
                }
                if (data.hasExtra("isBookMarked")) {
                    feed.setBookMarked(data.getBooleanExtra("isBookMarked", false));
                }
                // Rebinds just that row. Any exception, such as a null data Intent or a position
                // outside the list, is swallowed and the rest of the update is skipped.
                healthFeedAdapter.notifyItemChanged(position);

            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onVideoClick(HealthFeed feed) {
        // Needs a story code and an attached activity; otherwise the tap does nothing.
        if (feed != null && feed.getCode() != null) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), NewTipDetailActivity.class);
                Bundle extras = new Bundle();
                // The story type is always sent as HT, whatever the tapped feed's own type.
                extras.putString("storyType", "HT");
                extras.putString("storyCode", feed.getCode());
                extras.putString("Source", "MA-HFT");
                extras.putString("extra_source_for_localytics", "Swan Feed");
                intent.putExtras(extras);
                getActivity().startActivity(intent);
            }
        }
    }
}
