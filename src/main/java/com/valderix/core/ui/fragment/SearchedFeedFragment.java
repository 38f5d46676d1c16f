/*
 * Shows a paged list of health feed stories from a searched-feed endpoint, narrowed by keyword,
 * story type and, unless this is a search result, stored interest tags, and mixes sponsored
 * content into the same list. Arguments are read in onCreate, the list and adapter are built in
 * onActivityCreated, and the first page is fetched there. A successful response is filtered on a
 * background executor, appended on the main thread, and rendered by loadDataIntoUI, while a second
 * request fetches ads and inserts them at page-relative positions or shows a sticky banner.
 * mfeedList, api_start_count, adCount and mLoadMore are shared by all of these. onLoadMore
 * advances the offset, and the filter dialog and refreshUI reset it to zero.
 */
package com.valderix.core.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AdContentResponse;
import com.valderix.core.apiResponse.HealthFeedResponse;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.adapter.HealthFeedAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.OnVideoClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.HealthFeedUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.phoenix.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scroll paging comes in through LoadMoreCallbacks, taps on feed cards through
 * OnItemClickListener, and video taps through OnVideoClickListener, all served by this fragment.
 */
public class SearchedFeedFragment extends BaseFragment implements LoadMoreCallbacks
        , OnItemClickListener, OnVideoClickListener {
    /**
     * These views are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * can only be touched between those two calls.
     */
    @BindView(R.id.lst_vw_suggested_docs)
    RecyclerView lstVwSuggestedDocs;
    @BindView(R.id.prog_bar_suggested_doc)
    CustomProgressBar progBarSuggestedDoc;
    @BindView(R.id.fab_btn_sort_options)
    FloatingActionButton fabBtnSortOptions;
    @BindView(R.id.lnr_lyt_no_data)
    LinearLayout lnrLytNoData;
    @BindView(R.id.imgVw_empty_screen_icon)
    ImageView imgVw_empty_screen_icon;
    @BindView(R.id.txtVw_empty_screen_tittle)
    CustomFontTextView txtVw_empty_screen_tittle;
    @BindView(R.id.txtvw_empty_screen_subtittle)
    CustomFontTextView txtvw_empty_screen_subtittle;
    @BindView(R.id.shimmer_card)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.lnr_lyt_sticky_swan_add)
    LinearLayout lnrLytStickySwanAdd;
    @BindView(R.id.cardViewStickySwan)
    CardView cardViewStickySwan;
    @BindView(R.id.imgVw_icon)
    ImageView imgVw_icon;
    @BindView(R.id.txtVw_ConnectDescription)
    TextView txtVw_ConnectDescription;

    /**
     * Created in onActivityCreated over the mfeedList instance itself, so any change to that list
     * needs a notify call on this adapter to be shown.
     */
    public HealthFeedAdapter mFeedAdapter;
    Context mContext;
    /**
     * Holds stories and sponsored items together, since SponsoredContent objects are added here as
     * HealthFeed. Positions from adapter clicks index into this mixed list.
     */
    ArrayList<HealthFeed> mfeedList = new ArrayList<>();
    /**
     * Offset of the page last requested, stepping by 10. A value of 0 marks the first page, which
     * clears the list and adCount when its response is parsed.
     */
    int api_start_count = 0;

    private PreCachingLayoutManager mLayoutManager;

    /**
     * Held per instance, so the tabs showing this fragment page on their own.
     */
    private boolean mLoadMore = true;
    String mSearchedKeyWord;
    /**
     * Story type sent as storyTypeUrl. The code uses "" (all), "tips", "questions", "quizzes" and
     * "videos".
     */
    String mFilter;
    /**
     * Dialog labels. Index 0 to 3 map to "", "tips", "questions" and "quizzes" in
     * showFilterOptions and getCheckedItemPosition.
     */
    String[] mFilterOptions;
    private String mSourceForLocalytics;
    private boolean showFabFilter = true;
    private int adCount = 0;
    /**
     * False only when the arguments carry isSearchResult set to true. In that case the stored
     * interest tags are left out of the request.
     */
    private boolean sendTags = true;
    /**
     * Set to "MA-" plus the first swan configuration's pageType when ads are requested. It stays
     * null until then, and it is passed to the detail screen and to dynamic API calls.
     */
    private String source;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Order must match the index switch in showFilterOptions.
        mFilterOptions = new String[]{"All", "Tips", "Questions and Answers", "Quizzes"};
        // Arguments are read before any view exists, so they already apply to the first request
        // made in onActivityCreated.
        getDataFromBundle(getArguments());
    }

    @Override
    public View getFragmentLayout() {
        return getLayoutInflater().inflate(R.layout.fragment_appointment_doctors, null, false);
    }

    @Override
    public void initializePresenter() {
    }

    /**
     * Only keys that are present overwrite a field. A bundle holding just a new keyword therefore
     * keeps the earlier filter, source and flags, which refreshUI relies on.
     */
    private void getDataFromBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
                mSearchedKeyWord = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            if (bundle.containsKey(PhxConstants.EXTRA_FEED_TYPE))
                mFilter = bundle.getString(PhxConstants.EXTRA_FEED_TYPE);
            if (bundle.containsKey("extra_source_for_localytics"))
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            if (bundle.containsKey("showFilter"))
                showFabFilter = bundle.getBoolean("showFilter");
            // Inverted, so isSearchResult true turns tag sending off.
            if (bundle.containsKey("isSearchResult"))
                sendTags = !bundle.getBoolean("isSearchResult");
        }
    }

    /**
     * Controlled by the showFilter argument, which defaults to visible.
     */
    private void mayBeShowFabFilter() {
        if (showFabFilter)
            fabBtnSortOptions.setVisibility(View.VISIBLE);
        else
            fabBtnSortOptions.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Layout manager, spacing decoration and animator are set before the adapter is attached,
        // so the first bind already uses them.
        mLayoutManager = new PreCachingLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_eight);
        lstVwSuggestedDocs.addItemDecoration(new RecyclerItemDecoration(spacing));
        lstVwSuggestedDocs.setLayoutManager(mLayoutManager);
        lstVwSuggestedDocs.setItemAnimator(new DefaultItemAnimator());
        mFeedAdapter = new HealthFeedAdapter(mfeedList, getActivity(), this);
        mFeedAdapter.setSourceForLocalytics("Search Health Feed");
        lstVwSuggestedDocs.setAdapter(mFeedAdapter);
        lstVwSuggestedDocs.setFocusable(false);
        mFeedAdapter.setOnItemClickListener(this);
        // Without a connection no request is made, and nothing in this method hides the shimmer
        // that onViewCreated showed.
        if (RavenUtils.isConnected(getContext()))
            getAllHealthFeeds();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so the loading shimmer is showing before
        // the first request starts.
        lnrLytNoData.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        mayBeShowFabFilter();
    }

    void getAllHealthFeeds() {
        // Closed while a page is in flight or after a short page, so extra calls do nothing.
        if (!mLoadMore)
            return;
        Map<String, String> params = new ArrayMap<>();
        // Example: the third page sends start=20 and maxResults=10.
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        if (!TextUtils.isEmpty(mSearchedKeyWord))
            params.put("keyword", mSearchedKeyWord);
        if (!TextUtils.isEmpty(mFilter))
            params.put("storyTypeUrl", mFilter);
        // Tags go out as indexed keys in set iteration order, for example tags[0]=a and tags[1]=b.
        if (sendTags) {
            Set<String> baseConfigTags = AppPreferences.getAppBaseConfigTags(getActivity());
            if (baseConfigTags != null && baseConfigTags.size() > 0) {
                int index = 0;
                for (String interest : baseConfigTags) {
                    params.put("tags[" + index + "]", interest);
                    index++;
                }
            }
        }

        // Retrofit delivers these callbacks on the Android main thread.
        Valderix.getLoganConverterApiService().getSearchedFeeds(params).enqueue(new Callback<HealthFeedResponse>() {
            @Override
            public void onResponse(Call<HealthFeedResponse> call, Response<HealthFeedResponse> response) {
                // Only a successful HTTP response with body status code 200 is handled. Any other
                // response leaves the list and loading views as they were.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    manageParsedFeedResponse(response.body());
                    HealthFeedResponse responseData = response.body();
                    // Ads are only requested when the response names at least one swan
                    // configuration. Its keywords, if any, are forwarded for targeting.
                    if (responseData.getData().getSwanConfiguration() != null && !responseData.getData().getSwanConfiguration().isEmpty()) {
                        List<String> keywordList = new ArrayList<>();
                        if (response.body().getData().getKeywords() != null && response.body().getData().getKeywords().size() > 0) {
                            keywordList.addAll(response.body().getData().getKeywords());
                        }
                        fetchSponsoredFromServer(responseData.getData().getSwanConfiguration(), keywordList);
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthFeedResponse> call, Throwable t) {
                ValderixLogger.d("onFailure called");
                // Renders whatever the list already holds. On a first page that means the empty
                // view.
                loadDataIntoUI();
            }
        });
    }

    /**
     * Builds an indexed ad request. For example, two configurations give spcDTO[0].posNums,
     * spcDTO[0].posType, spcDTO[0].pageType and the same three keys for spcDTO[1], plus
     * keywords[i] for each keyword.
     */
    private void fetchSponsoredFromServer(final List<SwanConfiguration> swanConfigurationList, List<String> keywordList) {
        Map<String, String> params = new ArrayMap<>();
        int index = 0;

        for (SwanConfiguration swanConfiguration : swanConfigurationList) {
            params.put("spcDTO[" + index + "].posNums", swanConfiguration.posNums);
            params.put("spcDTO[" + index + "].posType", swanConfiguration.posType);
            params.put("spcDTO[" + index + "].pageType", swanConfiguration.pageType);

            // The same key is written on every pass, so the last configuration's pageType is the
            // one sent.
            params.put("pageType", swanConfiguration.pageType);
            index++;
        }
        if (keywordList.size() > 0) {
            int i = 0;
            for (String keyword : keywordList) {
                params.put("keywords[" + i + "]", keyword);
                i++;
            }
        }
        if (swanConfigurationList.size() > 0) {
            // Example: a first configuration with pageType "X" gives source "MA-X". This value is
            // kept in the field for later clicks.
            this.source = "MA-" + swanConfigurationList.get(0).pageType;
            params.put("source", this.source);
        }
        Valderix.getLoganConverterApiService().getV3SponsoredContent(params).enqueue(new Callback<AdContentResponse>() {
            @Override
            public void onResponse(Call<AdContentResponse> call, Response<AdContentResponse> response) {
                try {

                    if (response.isSuccessful() && response.body() != null
                            && response.body().getStatus().getCode() == 200
                            && response.body().adContents != null
                            && !response.body().adContents.isEmpty()) {

                        // adCount holds the ads inserted for earlier pages; this batch's ads are
                        // added to it once they are placed.
                        int addedAds = 0;

                        for (SponsoredContent sponsoredContent : response.body().adContents) {
                            // Every ad is tagged with the first configuration's pageType, whatever
                            // its own slot.
                            sponsoredContent.pageType = swanConfigurationList.get(0).pageType;
                            // The impression pixel fires for each ad received, sticky ones
                            // included, but only while the fragment is attached to a context.
                            if (getContext() != null && sponsoredContent.getExtPixels() != null
                                    && sponsoredContent.getExtPixels().getIMPR() != null
                                    && !sponsoredContent.getExtPixels().getIMPR().isEmpty()) {
                                Utils.hitPixelAPI(sponsoredContent.getExtPixels().getIMPR(), sponsoredContent, "IMPR", getContext());
                            }
                            // A sticky strip goes to the banner above the list and is not
                            // inserted, so it does not count toward addedAds. Other strips become
                            // type SR and STORY-HF becomes CAROUSEL. Any other posType keeps its
                            // type.
                            if ("Strip".equalsIgnoreCase(sponsoredContent.getPosType())) {
                                if (sponsoredContent.isSticky()) {
                                    setUpStickySwanAdd(sponsoredContent);
                                    continue;
                                }
                                sponsoredContent.setType("SR");
                            } else if ("STORY-HF".equalsIgnoreCase(sponsoredContent.getPosType())) {
                                sponsoredContent.setType("CAROUSEL");
                            }
                            // Ad position is relative to the current page, shifted by ads already inserted
                            if (mfeedList.size() > sponsoredContent.getPosition() + api_start_count + adCount)
                                mfeedList.add(sponsoredContent.getPosition() + api_start_count + adCount, sponsoredContent);
                            else mfeedList.add(sponsoredContent);
                            addedAds++;
                            // Called once per inserted ad, inside the loop.
                            mFeedAdapter.notifyDataSetChanged();
                        }
                        adCount += addedAds;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AdContentResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the first media entry, so it expects a non-empty media list. It uses the rmp image
     * unless that is empty or the literal text "null", and otherwise falls back to the path.
     */
    private void setUpStickySwanAdd(SponsoredContent sponsoredContent) {
        lnrLytStickySwanAdd.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(sponsoredContent.getMediaList().get(0).getRmp()) && !sponsoredContent.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(imgVw_icon.getContext(), sponsoredContent.getMediaList().get(0).getRmp(), imgVw_icon, R.drawable.ic_loading_healthfeed);
        else
            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(imgVw_icon.getContext(), sponsoredContent.getMediaList().get(0).getPath(), imgVw_icon, R.drawable.ic_loading_healthfeed);

        if (sponsoredContent.getBgColor() != null && !TextUtils.isEmpty(sponsoredContent.getBgColor())) {
            // Color.parseColor throws IllegalArgumentException on an unknown color string. That
            // exception reaches the try block in the ad callback.
            cardViewStickySwan.setBackgroundColor(Color.parseColor(sponsoredContent.getBgColor()));
        }

        if (!TextUtils.isEmpty(sponsoredContent.getBody())) {
            // The body is treated as HTML markup, not plain text.
            txtVw_ConnectDescription.setText(Html.fromHtml(sponsoredContent.getBody()));
            txtVw_ConnectDescription.setVisibility(View.VISIBLE);
        } else txtVw_ConnectDescription.setVisibility(View.GONE);

        // A click fires the click pixel first and then acts on the deep link. Conversion or engage
        // links are called as an API with the stored source, while others open through
        // ACTION_VIEW, with auto-login added for links that contain "/url/".
        lnrLytStickySwanAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getCLKD() != null
                        && !sponsoredContent.getExtPixels().getCLKD().isEmpty())
                    Utils.hitPixelAPI(sponsoredContent.getExtPixels().getCLKD(), sponsoredContent, "CLKD", getContext());
                if (!TextUtils.isEmpty(sponsoredContent.getDeepLink())) {
                    String deepLink = sponsoredContent.getDeepLink();
                    if (Utils.isConversionOrEngageApi(deepLink))
                        Utils.hitDynamicAPI(getActivity(), deepLink, null, source);
                    else {
                        if (deepLink.contains("/url/")) {
                            deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(getContext(), deepLink);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                        intent.putExtra("extra_source_for_localytics", "Health Feed");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void manageParsedFeedResponse(final HealthFeedResponse responseData) {
        // A first page, from the initial load, the filter dialog or refreshUI, drops old stories
        // and ads before new ones arrive.
        if (api_start_count == 0) {
            mfeedList.clear();
            adCount = 0;
            mFeedAdapter.notifyDataSetChanged();
        }
        // Stories are collected apart and added to the list on the main thread.
        final List<HealthFeed> parsedStories = new ArrayList<>();
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    try {
                        // Closed first, so a response with no stories stops paging. It reopens
                        // only when a full page of 10 came back.
                        mLoadMore = false;
                        // When the server reports no feed, loadDataIntoUI shows the empty view
                        // even if the list holds items.
                        isFeedExist = responseData.getData().isFeedExist;
                        if (responseData.getData() != null && responseData.getData().getHealthStories() != null
                                && responseData.getData().getHealthStories().size() > 0) {
                            // Counts the raw response. Example: 10 stories with 2 of unknown type
                            // add 8 items but still allow the next page. A reply with 7 stories
                            // ends paging.
                            mLoadMore = responseData.getData().getHealthStories().size() >= 10;

                            for (int i = 0; i < responseData.getData().getHealthStories().size(); i++) {
                                HealthFeed healthFeed = responseData.getData().getHealthStories().get(i);
                                // Only these story types are kept; any other type is dropped.
                                if (healthFeed.getType().equalsIgnoreCase("HT")
                                        || healthFeed.getType().equalsIgnoreCase("QnA")
                                        || healthFeed.getType().equalsIgnoreCase("QZ")
                                        || healthFeed.getType().equalsIgnoreCase("DYN")
                                        || healthFeed.getType().equalsIgnoreCase("RD")
                                        || healthFeed.getType().equalsIgnoreCase("RP")
                                        || healthFeed.getType().equalsIgnoreCase("SP")
                                        || healthFeed.getType().equalsIgnoreCase("PV")
                                        || healthFeed.getType().equalsIgnoreCase("ATS"))
                                    parsedStories.add(healthFeed);
                            }
                        }
                        // The list backs the adapter and loadDataIntoUI touches views, so both run
                        // on the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            mfeedList.addAll(parsedStories);
                            loadDataIntoUI();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    private boolean isFeedExist = true;

    /**
     * Hides the loaders and ends the adapter's loading-more state. The adapter is refreshed only
     * while the fragment is visible.
     */
    private void loadDataIntoUI() {
        try {
            progBarSuggestedDoc.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.GONE);
            lstVwSuggestedDocs.setVisibility(View.VISIBLE);
            mFeedAdapter.setVideoClickCallBacks(this);
            mFeedAdapter.setIsLoadMoreFeeds(false);
            if (isVisible())
                mFeedAdapter.notifyDataSetChanged();
            // The empty view wins when the server says no feed exists or when nothing was added.
            // Otherwise any earlier empty view is hidden.
            if (!isFeedExist)
                setUpEmptyFeedView();
            else if (mfeedList != null && mfeedList.size() == 0)
                setUpEmptyFeedView();
            else
                lnrLytNoData.setVisibility(View.GONE);
            // After a first page, the list scrolls back to the top if the top item is not already
            // fully visible.
            if (api_start_count == 0 && mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0
                    && mFeedAdapter.getItemCount() > 0)
                lstVwSuggestedDocs.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the empty-state icon and text from mFilter. Matching here is case-sensitive, unlike
     * getCheckedItemPosition.
     */
    private void setUpEmptyFeedView() {
        int feedFilterType = 0;
        lnrLytNoData.setVisibility(View.VISIBLE);
        lstVwSuggestedDocs.setVisibility(View.GONE);
        progBarSuggestedDoc.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        // Example: "videos" gives type 4 and the videos message. null, "" or any unmatched value
        // gives type 0, the generic no-results message.
        switch (mFilter != null ? mFilter : "") {
            case "tips":
                feedFilterType = 1;
                break;
            case "questions":
                feedFilterType = 2;
                break;
            case "quizzes":
                feedFilterType = 3;
                break;
            case "videos":
                feedFilterType = 4;
        }
        switch (feedFilterType) {
            case 0:
                imgVw_empty_screen_icon.setImageResource(R.drawable.ic_feed_black);
                txtVw_empty_screen_tittle.setText(getString(R.string.no_results_available));
                txtvw_empty_screen_subtittle.setText(getString(R.string.there_are_currently_no_results_matches));
                break;
            case 1:
                imgVw_empty_screen_icon.setImageResource(R.drawable.ic_quiz_black);
                txtVw_empty_screen_tittle.setText(getString(R.string.no_tips_available));
                txtvw_empty_screen_subtittle.setText(getString(R.string.there_are_currently_no_tips));
                break;
            case 2:
                imgVw_empty_screen_icon.setImageResource(R.drawable.ic_qna_black);
                txtVw_empty_screen_tittle.setText(getString(R.string.no_qnA_available));
                txtvw_empty_screen_subtittle.setText(getString(R.string.there_are_currently_no_results));
                break;
            case 3:
                imgVw_empty_screen_icon.setImageResource(R.drawable.ic_quiz_black);
                txtVw_empty_screen_tittle.setText(getString(R.string.no_quizes_available));
                txtvw_empty_screen_subtittle.setText(getString(R.string.there_are_currently_no_quizes));
                break;
            case 4:
                imgVw_empty_screen_icon.setImageResource(R.drawable.ic_videos_black);
                txtVw_empty_screen_tittle.setText(getString(R.string.no_videos_available));
                txtvw_empty_screen_subtittle.setText(getString(R.string.there_are_currently_no_videos));
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The flag is cleared once the request is made so that repeated scroll callbacks do not
        // fetch the same page twice. The offset first advances by one page of 10.
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            api_start_count += 10;
            // Tells the adapter to show loading-more. loadDataIntoUI resets this to false.
            mFeedAdapter.setIsLoadMoreFeeds(true);
            getAllHealthFeeds();
            mLoadMore = false;
            if (mFeedAdapter != null)
                mFeedAdapter.loadMoreCount++;
        }
    }

    /**
     * Picking an option sets mFilter at once, so a later Cancel keeps the new value for the next
     * request and for analytics. Only the Filter button resets paging and reloads.
     */
    private void showFilterOptions() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(getString(R.string.health_feed_type));
        alertDialog.setPositiveButton(getString(R.string.filter), (dialog, which) -> {
            // Shows loaders and hides the list until loadDataIntoUI runs for the new first page.
            progBarSuggestedDoc.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.VISIBLE);
            lstVwSuggestedDocs.setVisibility(View.GONE);
            api_start_count = 0;
            // Reopens paging that a short earlier page may have closed.
            mLoadMore = true;
            getAllHealthFeeds();
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        alertDialog.setSingleChoiceItems(mFilterOptions, getCheckedItemPosition(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog offers no videos option. Index 0 sets "", which leaves storyTypeUrl
                // out of the request.
                switch (which) {
                    case 0:
                        mFilter = "";
                        break;
                    case 1:
                        mFilter = "tips";
                        break;
                    case 2:
                        mFilter = "questions";
                        break;
                    case 3:
                        mFilter = "quizzes";
                        break;
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Example: "Questions" matches case-insensitively and gives 2. "videos" or an empty filter
     * gives 0, so "All" is checked.
     */
    private int getCheckedItemPosition() {
        int position = 0;
        if (!TextUtils.isEmpty(mFilter)) {
            if (mFilter.equalsIgnoreCase("tips"))
                position = 1;
            else if (mFilter.equalsIgnoreCase("questions"))
                position = 2;
            else if (mFilter.equalsIgnoreCase("quizzes"))
                position = 3;
        }
        return position;
    }

    @OnClick(R.id.fab_btn_sort_options)
    public void onClick() {
        showFilterOptions();
    }

    @Override
    public void onItemClick(int position, View v) {
        // The position indexes the mixed story-and-ad list. The source is null if no ad request
        // has been made yet.
        HealthFeedUtil.showFeedDetail(mfeedList.get(position), (Activity) mContext, position, source);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles results with request code 101 that come back OK. Thank state is applied only for
        // a real position, and thankCount defaults to the current count.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            try {
                int position = data.getIntExtra("position", -1);
                boolean hasThanked = data.getBooleanExtra("hasThanked", false);
                HealthFeed healthFeed = mfeedList.get(position);
                if (position != -1) {
                    healthFeed.setThanked(hasThanked);
                    mfeedList.get(position).setThanked(hasThanked);
                }
                if (data.hasExtra("thankCount")) {
                    healthFeed.setThanks(data.getIntExtra("thankCount", healthFeed.getThanks()));
                    mfeedList.get(position).setThanks(data.getIntExtra("thankCount", healthFeed.getThanks()));
                }
                if (data.hasExtra("isBookMarked"))
                    mfeedList.get(position).setBookMarked(data.getBooleanExtra("isBookMarked", false));

                mFeedAdapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sends the search analytics event each time the fragment stops, not only when it closes.
        fireLocalyticsEvent();
    }

    private void fireLocalyticsEvent() {
        Map<String, String> analyticsData = new ArrayMap<>();
        analyticsData.put("Source", mSourceForLocalytics);
        if (TextUtils.isEmpty(mFilter))
            analyticsData.put("Filter", "ALL");
        else analyticsData.put("Filter", mFilter);
        analyticsData.put("Keyword", mSearchedKeyWord);
        AnalyticsManager.sendLocalyticsEvent(getContext(), analyticsData, "Health Feed Search");
    }

    /**
     * Re-reads any keys in the new bundle and reloads from offset 0. The old list stays on screen
     * until the new first page is parsed and clears it.
     */
    public void refreshUI(Bundle bundle) {
        try {
            getDataFromBundle(bundle);
            api_start_count = 0;
            mLoadMore = true;
            getAllHealthFeeds();
        } catch (Exception ignored) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views declared above to the layout from getFragmentLayout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. Views must not be used after this call.
        unbinder.unbind();
    }

    @Override
    public void onVideoClick(HealthFeed healthFeed) {
        // Opens the detail screen with story type "HT" for any story that has a code, whatever its
        // own type. It does nothing when the fragment is detached.
        if (healthFeed != null && healthFeed.getCode() != null && getActivity() != null) {
            Intent intent = new Intent(getActivity(), NewTipDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storyType", "HT");
            bundle.putString("storyCode", healthFeed.getCode());
            bundle.putString("Source", "MA-HFT");
            bundle.putString("extra_source_for_localytics", "Search Feed");
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }
}
