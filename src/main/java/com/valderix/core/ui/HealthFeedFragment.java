/*
 * Runs a scrolling health feed screen with a header of wallet, cart, notification, bookmark and
 * search controls. A cached feed is read on a background thread and shown first, then the feed is
 * fetched again from the network in pages of 10. Stories from each page are filtered off the main
 * thread and merged into mfeedList, which HealthFeedAdapter renders. Sponsored cards, a
 * keyword-category card, an options card and a survey shown one question at a time are inserted
 * into the same list or adapter. Paging and insertion state is shared by onRefresh, onLoadMore and
 * the network callbacks, and the EventBus and local-broadcast listeners are active only from
 * onResume to onPause.
 */
package com.valderix.core.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AdContentResponse;
import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.core.apiResponse.GetQuestionEligibilityResponse;
import com.valderix.core.apiResponse.HealthFeedResponse;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.SubmitSurveyAnswerResponse;
import com.valderix.core.data.response.SurveyResponse;
import com.valderix.core.data.response.healthFeed.HealthFeedOptionsModel;
import com.valderix.core.data.response.healthFeed.HealthFeedSurveyModel;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.domain.GetAppOpenInventoryData;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.BookmarkedFeedsActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.activity.SearchAllCategoryActivity;
import com.valderix.core.ui.activity.SearchSelectedCategoryActivity;
import com.valderix.core.ui.adapter.HealthFeedAdapter;
import com.valderix.core.ui.dialog.AppOpenDialog;
import com.valderix.core.ui.viewHolders.FeedSurveyHolder;
import com.valderix.core.ui.viewHolders.HealthFeedOptionsHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchCategoryClickListener;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.OnVideoClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppIndexingUtil;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.HealthFeedItemDecoration;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import io.supercharge.shimmerlayout.ShimmerLayout;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click, refresh, load-more, search-category, video, survey and options
 * listener, so the adapter and header views call straight back into the methods below.
 */
public class HealthFeedFragment extends Hilt_HealthFeedFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, LoadMoreCallbacks, OnItemClickListener,
        SearchCategoryClickListener, OnVideoClickListener, FeedSurveyHolder.OnFeedSurveyClickListener,
        HealthFeedOptionsHolder.HealthFeedOptionsListener {

    /**
     * Used when opening tip details from sendToTipDetails and from HT deep links; onActivityResult
     * only acts on results that carry this code.
     */
    private final int TIP_DETAIL_REQUEST_CODE = 101;
    private EventBus mEventBus;
    DBAdapter dbAdapter;
    public RecyclerView recyclerVw_healthFeed;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These public flags and counters are written by the search tap and by the onEvent handlers;
     * within this class they only move forward, from "no" to "yes" or upward by one, and are never
     * reset.
     */
    public boolean searchFeedTapped;
    public String consulTapped = "no";
    public String sharedFeed = "no";
    public String doctorProfileTapped = "no";
    public String quizTapped = "no";
    public int thankCount;
    public int bookmarkCount;
    public String mSourceForLocalytics = "Direct";
    /**
     * The adapter is built on this same list instance, so every add, insert or clear here must be
     * followed by a notify call on mFeedAdapter. It holds stories, sponsored content and the
     * keyword-category response, all stored as HealthFeed.
     */
    ArrayList<HealthFeed> mfeedList = new ArrayList<>();
    /**
     * Start offset of the most recently requested page. It is 0 after onRefresh, grows by 10 in
     * onLoadMore, and onFeedRequestFailed moves it back by 10 when a later page fails.
     */
    int api_start_count = 0;
    /**
     * Filled from the stored app config. Only its Default and APP-OPEN entries feed the app-open
     * ad request.
     */
    List<SwanConfiguration> appBaseSwanConfigurationList = new ArrayList<>();
    View rootView;
    LinearLayout lnrLyt_no_data;
    CustomFontTextView txtVw_title;
    CustomFontTextView txtVw_subtitle;
    Button btn_one;
    Button btn_two;
    ImageView imgVw;
    CustomFontTextView imgVwMic;
    public HealthFeedAdapter mFeedAdapter;
    /**
     * Number of sponsored items inserted since the last refresh. Later ads add it to their index
     * because every earlier insert pushed the stories one slot further down.
     */
    private int adCount = 0;
    /**
     * While true, the next non-empty page replaces the whole list instead of being appended. It is
     * set by onRefresh and cleared by loadDataIntoListView.
     */
    private boolean forceRefresh = true;
    CardView card_header;
    CustomProgressBar progBar_feed;
    ShimmerLayout shimmer_health_feed;
    /**
     * Gate for onLoadMore. It is closed when a request starts and reopened only by a full page of
     * 10 stories or by a failed later page.
     */
    private boolean mLoadMore = true;
    /**
     * Server-given position of the first sticky strip ad. The scroll listener compares the first
     * visible row against it to decide when to show the pinned strip.
     */
    private int stickyPosition = 0;
    /**
     * Guards parsing of the app config so it runs once, whether it is already stored when the
     * screen opens or arrives later by broadcast.
     */
    private boolean isAppBaseConfigDataParsed = false;
    private boolean isCategoryKeywordAddedToFeed = false;
    /**
     * Becomes true once the first page of stories reaches the list. It lets a category response
     * that arrives later be inserted at once instead of waiting for the next page.
     */
    private boolean isHealthFeedAdded = false;
    private boolean isStickySwanAdded = false;
    /**
     * Flattened survey cards (intro, questions, ending) and the index of the one currently shown.
     * The eligibility flag decides whether getNextQuestion shows the next card or skips ahead.
     */
    private List<HealthFeedSurveyModel> surveyModelList = new ArrayList<>();
    private int surveyQuestionNumber = 0;
    private boolean isNextSurveyQuestionEligible = true;
    /**
     * Options parsed from the app config and copied into each HealthFeedOptionsModel card.
     */
    private ArrayList<HCTA> hctas = new ArrayList<>();
    private GetKeywordCategoriesResponse categoriesResponse;
    CardView cardVwStickySwan;
    ConstraintLayout clValderixCash;
    private LinearLayout lnrLytStickySwanAdd;
    private TextView txtVw_ConnectDescription;
    private ImageView imgVw_icon;
    ImageView img_bookmark, imgVw_swan;
    FrameLayout frmLyt_notifications;
    CustomFontTextView tvValderixCash;
    CustomFontTextView txtVw_notificationCount;
    FrameLayout frmLyt_cart;
    CustomFontTextView txtVw_cart_count;
    /**
     * Set while the app-open dialog is showing, so a later ad response can be handed to that
     * dialog. It is cleared when the dialog is dismissed.
     */
    GetAppOpenInventoryData getAppOpenInventoryData;
    private ProgressDialog progressDialog;
    /**
     * Built from the first page type of the feed's ad configuration. It is sent with dynamic-API
     * deep-link hits from sponsored and feed item clicks.
     */
    private String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the database adapter, the event bus handle and the progress dialog, then sends
        // the launch analytics event with the current value of mSourceForLocalytics.
        dbAdapter = new DBAdapter(getActivity());
        mEventBus = EventBus.getDefault();
        progressDialog = new ProgressDialog(getActivity());
        ArrayMap<String, String> localytics = new ArrayMap<>();
        localytics.put("Source", mSourceForLocalytics);
        AnalyticsManager.sendLocalyticsEvent(getContext(), localytics, "Health Feed Screen Launch");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUIElements calls findViewById on rootView, so it must run after the layout is
        // inflated.
        rootView = inflater.inflate(R.layout.fragment_healthfeed, container, false);
        setUIElements();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cache read is started here, after onCreateView, because its main-thread callback
        // touches the loaders and the adapter that setUIElements creates.
        fetchFeedFromCache();
    }

    private void fetchFeedFromCache() {
        // Reading the serialized cache is file I/O, so it runs on the background executor. Its
        // result is handed back to the main thread through a Handler.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            ArrayList<HealthFeed> cachedList = null;
            try {
                // Any exception, such as a missing cache file or a cast failure, leaves cachedList
                // null, and the screen then falls back to the shimmer placeholder.
                cachedList = (ArrayList<HealthFeed>) RavenUtils.readObject(getActivity(), "HealthFeed");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local so that the posted lambda can capture it.
            final ArrayList<HealthFeed> list = cachedList;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Cached stories are appended to whatever is already in mfeedList rather than
                // replacing it.
                if (list != null && !list.isEmpty())
                    mfeedList.addAll(list);
                // With nothing to show, the shimmer placeholder stands in for the feed. Otherwise
                // both loaders are hidden and the cached items are drawn at once.
                if (mfeedList == null || mfeedList.isEmpty()) {
                    shimmer_health_feed.setVisibility(View.VISIBLE);
                } else {
                    progBar_feed.setVisibility(View.GONE);
                    shimmer_health_feed.setVisibility(View.GONE);
                    mFeedAdapter.notifyDataSetChanged();
                }

                // A network refresh starts only when a connection is present. Offline users keep
                // the cached view, and onRefresh's forceRefresh makes the first fresh page replace
                // the cached items.
                if (RavenUtils.isConnected(getContext())) {
                    onRefresh();
                }
            });

        });

        // A config already saved in preferences is parsed now. When it arrives later,
        // onReceiveApiData does the same, and the shared flag stops a second parse.
        String appBaseConfigResponseJSON = AppPreferences.getAppBaseConfigResponseJSON(getActivity());
        if (appBaseConfigResponseJSON != null && !TextUtils.isEmpty(appBaseConfigResponseJSON) &&
                !isAppBaseConfigDataParsed) {
            parseAppBaseResponse(appBaseConfigResponseJSON);
            isAppBaseConfigDataParsed = true;
        }
    }

    /**
     * Parses the app config JSON on a background thread. It collects the header options and the ad
     * configuration, and when any ad entries exist it starts the app-open ad request.
     */
    private void parseAppBaseResponse(String appBaseConfigResponseJSON) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            NewAppBaseConfigResponse newAppBaseConfigResponse = ParsingManager.doParsing(NewAppBaseConfigResponse.class, appBaseConfigResponseJSON);
            // A null parse result leaves hctas and the ad configuration untouched.
            if (newAppBaseConfigResponse == null) {
                return;
            }

            List<HCTA> hctAs = newAppBaseConfigResponse.hDetail.hCTAs;
            if (hctAs != null && !hctAs.isEmpty())
                hctas.addAll(newAppBaseConfigResponse.hDetail.hCTAs);


            List<SwanConfiguration> swanConfiguration = newAppBaseConfigResponse.swanConfiguration;
            if (swanConfiguration != null && !swanConfiguration.isEmpty()) {
                // The list reference is replaced outright. hitAOISwanRequest(true) then asks for
                // an ad to show in the app-open dialog.
                appBaseSwanConfigurationList = swanConfiguration;
                hitAOISwanRequest(true);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateWalletBalance() {
        if (getContext() != null) {
            int valderixCash = AppPreferences.getWalletBalance(getContext());
            if (valderixCash == -1) {
                tvValderixCash.setText("₹ - -");
            } else {
                tvValderixCash.setText(Utils.getFormattedPrice(String.valueOf(valderixCash)));
            }
        }
    }

    private void updateItemInCartCount() {
        if (getContext() != null) {
            int itemInCartCount = AppPreferences.getItemInCartCount(getContext());
            // The cart badge appears only for a positive count and is hidden for zero or less.
            if (itemInCartCount > 0) {
                txtVw_cart_count.setVisibility(View.VISIBLE);
                txtVw_cart_count.setText(String.valueOf(itemInCartCount));
            } else {
                txtVw_cart_count.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the app-open ad. Each Default or APP-OPEN configuration entry becomes a group of
     * indexed spcDTO query keys. Other entries are skipped, and count rises only for kept entries
     * so the indexes stay contiguous: for [Strip, Default, APP-OPEN], Default becomes spcDTO[0]
     * and APP-OPEN becomes spcDTO[1].
     */
    private void hitAOISwanRequest(boolean isFirstTime) {
        if (appBaseSwanConfigurationList != null && appBaseSwanConfigurationList.size() > 0) {
            Map queryMap = new ArrayMap<>();
            int count = 0;
            for (SwanConfiguration swanConfiguration : appBaseSwanConfigurationList) {
                if ("Default".equalsIgnoreCase(swanConfiguration.posType) ||
                        "APP-OPEN".equalsIgnoreCase(swanConfiguration.posType)) {
                    queryMap.put("spcDTO[" + count + "].posNums", swanConfiguration.posNums);
                    queryMap.put("spcDTO[" + count + "].posType", swanConfiguration.posType);
                    queryMap.put("spcDTO[" + count + "].pageType", swanConfiguration.pageType);
                    // The top-level pageType key is overwritten on each kept entry, so the last
                    // matching entry's page type is the one sent.
                    queryMap.put("pageType", swanConfiguration.pageType);

                    count++;
                }
            }
            queryMap.put("source", "MA-HF");

            Valderix.getLoganConverterApiService().getV3SponsoredContent(queryMap).enqueue(new Callback<AdContentResponse>() {
                @Override
                public void onResponse(Call<AdContentResponse> call, Response<AdContentResponse> response) {
                    try {
                        // An ad is acted on only when the HTTP call succeeds, the body status code
                        // is 200 and at least one ad content is present. Any other response is
                        // ignored.
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200 && response.body().adContents != null && !response.body().adContents.isEmpty()) {
                            for (SponsoredContent sponsoredContent : response.body().adContents) {
                                // Each ad walked by the loop is stamped with the first
                                // configuration entry's page type, whichever entry it matched.
                                sponsoredContent.pageType = appBaseSwanConfigurationList.get(0).pageType;

                                // The impression pixel fires for every ad the loop reaches, up to
                                // and including the first Default or APP-OPEN one, because the
                                // loop stops there.
                                if (getContext() != null && sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getIMPR() != null &&
                                        !sponsoredContent.getExtPixels().getIMPR().isEmpty()) {
                                    Utils.hitPixelAPI(sponsoredContent.getExtPixels().getIMPR(), sponsoredContent, "IMPR", getContext());
                                }

                                // Only the first Default or APP-OPEN ad is used. On the first
                                // call, from config parsing, it opens the dialog. On a call from
                                // the swan icon tap, it is handed to the dialog that is already
                                // open, if there is one.
                                if ("Default".equalsIgnoreCase(sponsoredContent.getPosType()) || "APP-OPEN".equalsIgnoreCase(sponsoredContent.getPosType())) {
                                    if (isFirstTime)
                                        showAppOpenInventory(sponsoredContent);
                                    else {
                                        if (getAppOpenInventoryData != null)
                                            getAppOpenInventoryData.getAppOpenInventoryData(sponsoredContent);
                                    }
                                    break;
                                }
                            }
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
    }

    /**
     * Fetches the feed survey of type HF, flattens it, and puts its first card at adapter position
     * 3. The outcome is reported as Yes, No or Error for analytics. It is called only after a
     * first-page feed response.
     */
    private void getSurvey() {
        Map<String, String> queryMap = new ArrayMap<>();
        queryMap.put("type", "HF");
        Valderix.getLoganConverterApiService().getSurveyResponse(queryMap).enqueue(new Callback<SurveyResponse>() {
            @Override
            public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {
                try {
                    if (response.isSuccessful() && response.body() != null && response.body().status.getCode() == 200) {
                        if (response.body().surveyList != null && !response.body().surveyList.isEmpty()) {
                            parseSurveyResponseToList(response.body().surveyList);
                            // Position 3 is a fixed adapter index and does not depend on what the
                            // list holds. parseSurveyResponseToList has just reset
                            // surveyQuestionNumber to 0, so the intro card, or the first question
                            // when there is no intro, is shown.
                            addSurveyToAdapter(3, surveyQuestionNumber);
                            Utils.sendSurveyEvent(getActivity(), "HF", "Yes", null);
                        } else
                            Utils.sendSurveyEvent(getActivity(), "HF", "No", null);
                    } else
                        Utils.sendSurveyEvent(getActivity(), "HF", "Error", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SurveyResponse> call, Throwable t) {
                Utils.sendSurveyEvent(getActivity(), "HF", "Error", null);
            }
        });
    }

    /**
     * Flattens the Survey Response into one model per question (plus intro and ending) and resets the current question number
     *
     * @param surveyList : Response of Survey displayed in Health Feed
     */
    private void parseSurveyResponseToList(List<SurveyResponse.Survey> surveyList) {
        // Clearing first means a second survey response replaces the cards instead of appending a
        // second copy.
        surveyModelList.clear();
        surveyQuestionNumber = 0;
        if (surveyList != null && surveyList.size() > 0) {
            // The intro card comes from the first survey only, and the ending card only from the
            // last one.
            if (surveyList.get(0).introInfo != null) {
                HealthFeedSurveyModel healthFeedSurveyModel = new HealthFeedSurveyModel();
                healthFeedSurveyModel.questions = surveyList.get(0).introInfo;
                healthFeedSurveyModel.bgColor = surveyList.get(0).bgColor;
                healthFeedSurveyModel.mediaPath = surveyList.get(0).mediaPath;
                healthFeedSurveyModel.code = surveyList.get(0).code;
                healthFeedSurveyModel.surveyCode = surveyList.get(0).surveyCode;
                healthFeedSurveyModel.qno = surveyList.get(0).qno;
                healthFeedSurveyModel.isIntoOrEndQuestion = true;
                surveyModelList.add(healthFeedSurveyModel);
            }

            for (int i = 0; i < surveyList.size(); i++) {
                if (surveyList.get(i).questions != null && surveyList.get(i).questions.size() > 0) {
                    // Questions before the survey's qno are skipped. A survey with qno 2 and five
                    // questions adds questions 2, 3 and 4, three cards, each keeping qno 2 rather
                    // than its own index.
                    for (int j = surveyList.get(i).qno; j < surveyList.get(i).questions.size(); j++) {
                        HealthFeedSurveyModel healthFeedSurveyModel = new HealthFeedSurveyModel();
                        healthFeedSurveyModel.questions = surveyList.get(i).questions.get(j);
                        healthFeedSurveyModel.bgColor = surveyList.get(i).bgColor;
                        healthFeedSurveyModel.mediaPath = surveyList.get(i).mediaPath;
                        healthFeedSurveyModel.code = surveyList.get(i).code;
                        healthFeedSurveyModel.surveyCode = surveyList.get(i).surveyCode;
                        healthFeedSurveyModel.qno = surveyList.get(i).qno;
                        healthFeedSurveyModel.isIntoOrEndQuestion = false;
                        surveyModelList.add(healthFeedSurveyModel);
                    }
                }

            }

            // surveyList is known to be non-empty here, so the index size() - 1 is safe.
            if (surveyList.get(surveyList.size() - 1).endingInfo != null) {
                HealthFeedSurveyModel healthFeedSurveyModel = new HealthFeedSurveyModel();
                healthFeedSurveyModel.questions = surveyList.get(surveyList.size() - 1).endingInfo;
                healthFeedSurveyModel.bgColor = surveyList.get(surveyList.size() - 1).bgColor;
                healthFeedSurveyModel.mediaPath = surveyList.get(surveyList.size() - 1).mediaPath;
                healthFeedSurveyModel.code = surveyList.get(surveyList.size() - 1).code;
                healthFeedSurveyModel.surveyCode = surveyList.get(surveyList.size() - 1).surveyCode;
                healthFeedSurveyModel.qno = surveyList.get(surveyList.size() - 1).qno;
                healthFeedSurveyModel.isIntoOrEndQuestion = true;
                surveyModelList.add(healthFeedSurveyModel);
            }
        }
    }

    /**
     * Adds one survey question to the Health Feed at the given position.
     *
     * @param position       : On which position surveyModel is to be added in Adapter
     * @param questionNumber : Index into the flattened survey models of the question to show
     */
    private void addSurveyToAdapter(int position, int questionNumber) {
        // An index past the last card adds nothing, so the survey simply ends.
        if (questionNumber < surveyModelList.size()) {
            mFeedAdapter.addItemAtPosition(surveyModelList.get(questionNumber), position);
            // An intro or ending card at index 0 can only be the intro. At any later index it is
            // the ending, and reaching it sends the completion event once the card is shown.
            if (questionNumber > 0 && surveyModelList.get(questionNumber).isIntoOrEndQuestion) {
                AnalyticsManager.sendLocalyticsEvent(getContext(), "Survey Completed");
            }
        }
    }

    /**
     * Shows the app-open dialog at most once per enable. The preference is a one-shot switch that
     * is turned off before the dialog opens, so later calls only reveal the swan icon.
     * sponsoredContent is null when the icon is tapped, and the ad is then delivered to the dialog
     * later.
     */
    public void showAppOpenInventory(SponsoredContent sponsoredContent) {
        if (AppPreferences.getShowAppOpenInventory(getActivity())) {
            AppPreferences.setShowAppOpenInventory(getActivity(), false);
            AppOpenDialog appOpenDialog = new AppOpenDialog(getActivity(), sponsoredContent, true);
            appOpenDialog.show();
            // The dialog is kept so that hitAOISwanRequest(false) can push an ad into it while it
            // is open.
            getAppOpenInventoryData = appOpenDialog;
            appOpenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // On dismiss, the icon is revealed, the dialog reference is dropped so no ad
                    // goes to a closed dialog, and a tooltip is anchored to the icon.
                    imgVw_swan.setVisibility(View.VISIBLE);
                    getAppOpenInventoryData = null;
                    Tooltip.make(getActivity(),
                            new Tooltip.Builder(101)
                                    .anchor(imgVw_swan, Tooltip.Gravity.BOTTOM)
                                    .closePolicy(new Tooltip.ClosePolicy()
                                            .insidePolicy(true, false)
                                            .outsidePolicy(true, false), 2000)
                                    .activateDelay(800)
                                    .showDelay(300)
                                    .text("Healthy Choices")
                                    .maxWidth(500)
                                    .withArrow(true)
                                    .withOverlay(true)
                                    .withStyleId(R.style.ToolTipLayoutStyle)
                                    .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                                    .build()).show();
                }
            });
        } else {
            // When the dialog may not be shown, the icon is revealed straight away.
            imgVw_swan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wallet and cart values are read again from preferences on each resume, so changes
        // made on other screens appear here.
        updateWalletBalance();
        updateItemInCartCount();
        if (mFeedAdapter != null)
            mFeedAdapter.quizTapped = "No";

        // The registration check stops a second registration when onPause did not run between two
        // resumes.
        if (!EventBus.getDefault().isRegistered(this)) {
            mEventBus.register(this);
        }
        IntentFilter filter = new IntentFilter();
        // This action must match the one tested in onReceiveApiData. The receiver is registered
        // here and unregistered in onPause, so registrations stay paired.
        filter.addAction(String.valueOf(13));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, filter);
    }

    /**
     * Handles the local broadcast sent when the app config has been stored. It parses the config
     * once, using the same flag as fetchFeedFromCache, so a config that arrives after the screen
     * opened still feeds the options and the app-open ad.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();

            if (intentAction != null && intentAction.equalsIgnoreCase(String.valueOf(13))) {
                String appBaseConfigResponseJSON = AppPreferences.getAppBaseConfigResponseJSON(getActivity());
                if (appBaseConfigResponseJSON != null && appBaseConfigResponseJSON.length() > 0) {
                    if (!isAppBaseConfigDataParsed) {
                        parseAppBaseResponse(appBaseConfigResponseJSON);
                        isAppBaseConfigDataParsed = true;
                    }
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so no events or broadcasts are delivered to the fragment while it is
        // paused.
        if (EventBus.getDefault().isRegistered(this))
            mEventBus.unregister(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
    }

    /**
     * Binds the views, sets up the list layout, creates and wires the adapter, and sets the header
     * click handlers. It runs inside onCreateView, before any data is loaded.
     */
    private void setUIElements() {
        ValderixLogger.d("Testing HealthFeed", "setUIElements start");
        lnrLyt_no_data = rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = rootView.findViewById(R.id.txtVw_subtitle);
        btn_one = rootView.findViewById(R.id.btn_one);
        btn_two = rootView.findViewById(R.id.btn_two);
        imgVw = rootView.findViewById(R.id.imgVw);

        tvValderixCash = rootView.findViewById(R.id.tvValderixCash);

        imgVwMic = rootView.findViewById(R.id.imgVw_Mic);

        clValderixCash = rootView.findViewById(R.id.clValderixCash);
        clValderixCash.setOnClickListener(this);

        lnrLytStickySwanAdd = rootView.findViewById(R.id.lnrLytStickySwanAdd);
        cardVwStickySwan = rootView.findViewById(R.id.cardVw_strip);
        imgVw_icon = rootView.findViewById(R.id.imgVw_icon);
        txtVw_ConnectDescription = rootView.findViewById(R.id.txtVw_ConnectDescription);

        img_bookmark = rootView.findViewById(R.id.img_bookmark);
        imgVw_swan = rootView.findViewById(R.id.imgVw_swan);
        frmLyt_notifications = rootView.findViewById(R.id.frmLyt_notifications);
        txtVw_notificationCount = rootView.findViewById(R.id.txtVw_notificationCount);
        frmLyt_cart = rootView.findViewById(R.id.frmLyt_cart);
        txtVw_cart_count = rootView.findViewById(R.id.txtVw_cart_count);

        btn_one.setOnClickListener(this);
        // The swan icon stays hidden until showAppOpenInventory or the dialog's dismissal reveals
        // it.
        imgVw_swan.setVisibility(View.GONE);
        imgVwMic.setOnClickListener(this);

        progBar_feed = rootView.findViewById(R.id.progBar_feed);
        shimmer_health_feed = rootView.findViewById(R.id.shimmer_health_feed);
        recyclerVw_healthFeed = rootView.findViewById(R.id.recyclerVw_healthFeed);
        // Both loaders start hidden. fetchFeedFromCache decides whether the shimmer should appear.
        shimmer_health_feed.setVisibility(View.GONE);
        progBar_feed.setVisibility(View.GONE);
        card_header = rootView.findViewById(R.id.card_header);
        card_header.setVisibility(View.VISIBLE);

        // A boolean resource selects a two-column staggered grid for tablets or a single-column
        // list. Only the single-column branch adds the scroll listener, and that listener is the
        // only code here that makes the sticky strip visible.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_eight);
        HealthFeedItemDecoration healthFeedItemDecoration = new HealthFeedItemDecoration(spacing, isTablet);
        recyclerVw_healthFeed.addItemDecoration(healthFeedItemDecoration);

        if (isTablet) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerVw_healthFeed.setLayoutManager(staggeredGridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerVw_healthFeed.setLayoutManager(linearLayoutManager);
            recyclerVw_healthFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The strip appears once the first visible row reaches the sticky ad's
                    // position, one row later when the category card sits at index 0. With
                    // stickyPosition 4 and the category card present, it shows from row 5 onward.
                    if (linearLayoutManager.findFirstVisibleItemPosition() >= (isCategoryKeywordAddedToFeed ? stickyPosition + 1 : stickyPosition)
                            && isStickySwanAdded) {
                        lnrLytStickySwanAdd.setVisibility(View.VISIBLE);
                    } else {
                        lnrLytStickySwanAdd.setVisibility(View.GONE);
                    }
                }
            });
        }

        recyclerVw_healthFeed.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the same mfeedList instance, so the list changes made in this class
        // are the data it renders.
        mFeedAdapter = new HealthFeedAdapter(mfeedList, getActivity(), this);
        mFeedAdapter.setSourceForLocalytics("Health Feed");
        recyclerVw_healthFeed.setAdapter(mFeedAdapter);
        mFeedAdapter.setOnItemClickListener(this);
        mFeedAdapter.setSearchCategoryClickListener(this);
        mFeedAdapter.setVideoClickCallBacks(this);
        mFeedAdapter.setOnFeedSurveyClickListener(this);
        mFeedAdapter.setHealthFeedOptionsListener(this);
        swipeRefreshLayout = rootView.findViewById(R.id.lySwipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        RavenUtils.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        //Search feed

        CardView relLyt_searchFeed = rootView.findViewById(R.id.relLyt_searchFeed);
        relLyt_searchFeed.setVisibility(View.VISIBLE);
        AppBarLayout appbar_main = rootView.findViewById(R.id.appbar_main);
        appbar_main.setVisibility(View.VISIBLE);
        CustomFontTextView txtVw_search = rootView.findViewById(R.id.txtVw_search);
        // The search tap only records a flag. It starts no navigation here.
        txtVw_search.setOnClickListener(v -> searchFeedTapped = true);

        frmLyt_notifications.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NotificationsActivity.class);
            startActivity(intent);
        });

        frmLyt_cart.setOnClickListener(v -> {
            Utils.showBottomSheetFragment(getActivity(), R.navigation.cart_nav);

            Map<String, String> localytics = new HashMap<>();
            localytics.put("Screen", "Home");
            localytics.put("items", String.valueOf(AppPreferences.getItemInCartCount(getActivity())));
            AnalyticsManager.sendLocalyticsEvent(getActivity(), localytics, "Cart clicked");
        });

        img_bookmark.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BookmarkedFeedsActivity.class);
            startActivity(intent);
        });
        imgVw_swan.setOnClickListener(v -> {
            // Tapping the icon turns the one-shot preference back on and opens the dialog with no
            // ad. The follow-up request with isFirstTime false then delivers its ad to that open
            // dialog.
            AppPreferences.setShowAppOpenInventory(imgVw.getContext(), true);
            showAppOpenInventory(null);
            hitAOISwanRequest(false);
        });

        // The badge is set once, when the views are bound, from the stored count.
        setNotificationCount();
    }

    private void setNotificationCount() {
        int notificationCount = AppPreferences.getNotificationCount(getActivity());
        if (notificationCount > 0) {
            txtVw_notificationCount.setVisibility(View.VISIBLE);
            // Counts above 9 are shown as "9+" to fit the badge.
            if (notificationCount > 9)
                txtVw_notificationCount.setText("9+");
            else
                txtVw_notificationCount.setText(String.valueOf(notificationCount));
        } else {
            txtVw_notificationCount.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the question detail screen for a question code, with fixed member and source extras.
     * Any exception when starting it is printed and dropped.
     */
    public void sentToQnADetailPage(String questionCode) {
        try {
            Intent questionHubIntent = new Intent(getContext(), QuestionDetailActivity.class);
            questionHubIntent.putExtra("question_code", questionCode);
            questionHubIntent.putExtra("user_type", "member");
            questionHubIntent.putExtra("Source", "MA-HFQ");
            questionHubIntent.putExtra("extra_source_for_localytics", "Health Feed");
            startActivity(questionHubIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens tip details for a result under TIP_DETAIL_REQUEST_CODE. onActivityResult expects the
     * result to carry a position extra so it can find and update the same row.
     */
    public void sendToTipDetails(HealthFeed healthFeedItem, int position) {
        try {
            Intent tipsIntent = new Intent(getActivity(), NewTipDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storyType", "HT");
            bundle.putInt("position", position);
            // A null item is still sent under "feed", but without a storyCode.
            if (healthFeedItem != null)
                bundle.putString("storyCode", healthFeedItem.getCode());
            bundle.putString("Source", "MA-HFT");
            bundle.putSerializable("feed", healthFeedItem);
            bundle.putString("extra_source_for_localytics", "Health Feed");
            tipsIntent.putExtras(bundle);
            startActivityForResult(tipsIntent, TIP_DETAIL_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets paging, ad offsets and the category and sticky flags before asking for page 0.
     * forceRefresh makes that page replace the current list, cached items included. When offline,
     * only the spinner is stopped. Any exception is silently dropped.
     */
    @Override
    public void onRefresh() {
        try {
            if (RavenUtils.isConnected(getActivity())) {
                api_start_count = 0;
                adCount = 0;
                forceRefresh = true;
                isCategoryKeywordAddedToFeed = false;
                isStickySwanAdded = false;
                getAllHealthFeeds();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests one page of 10 stories starting at api_start_count. A success hands the ad
     * configuration and the stories to their handlers, and a failure goes to onFeedRequestFailed.
     */
    void getAllHealthFeeds() {
        // The start is captured now because api_start_count may change before the callback runs.
        // The failure handler needs the offset of this particular request.
        final int requestStart = api_start_count;
        Map<String, String> queryMap = new ArrayMap<>();
        queryMap.put("start", String.valueOf(api_start_count));
        // The page size of 10 matches the step in onLoadMore and the full-page test in
        // manageParsedFeedResponse. All three must change together.
        queryMap.put("maxResults", String.valueOf(10));

        Valderix.getLoganConverterApiService().getAllHealthFeeds(queryMap).enqueue(new Callback<HealthFeedResponse>() {
            @Override
            public void onResponse(Call<HealthFeedResponse> call, Response<HealthFeedResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    // A response that arrives while the fragment is not visible is dropped before
                    // any list change.
                    if (!isVisible())
                        return;

                    HealthFeedResponse healthFeedResponse = response.body();

                    if (healthFeedResponse.getData().getSwanConfiguration() != null && !healthFeedResponse.getData().getSwanConfiguration().isEmpty()) {
                        fetchSponsoredFromServer(healthFeedResponse.getData().getSwanConfiguration());
                    }

                    manageParsedFeedResponse(healthFeedResponse);
                    // The survey is fetched only for the first page, judged by api_start_count
                    // when the response arrives.
                    if (api_start_count == 0) {
                        getSurvey();
                    }
                } else {
                    onFeedRequestFailed(requestStart);
                }
            }

            @Override
            public void onFailure(Call<HealthFeedResponse> call, Throwable t) {
                ValderixLogger.d("onFailure called");
                onFeedRequestFailed(requestStart);
            }
        });
    }

    /** Stops the spinners and reopens paging at the page that failed. */
    private void onFeedRequestFailed(int requestStart) {
        // Only later pages are rolled back. If no newer request has moved the offset, it goes back
        // by 10 and load-more reopens: when a page at 20 fails, api_start_count returns to 10 and
        // the next scroll asks for 20 again. A failed first page has nothing to undo.
        if (requestStart > 0) {
            if (api_start_count == requestStart) {
                api_start_count = requestStart - 10;
            }
            mLoadMore = true;
        }
        // The spinners and loaders are stopped whether or not anything was rolled back.
        loadDataIntoListView();
    }

    /**
     * Fetches the sponsored cards named by the feed's ad configuration and splices them into
     * mfeedList. Unlike hitAOISwanRequest, every configuration entry is sent, and the first
     * entry's page type sets the request source.
     */
    private void fetchSponsoredFromServer(List<SwanConfiguration> swanConfigurationList) {
        Map queryMap = new ArrayMap<>();
        int count = 0;
        for (SwanConfiguration swanConfiguration : swanConfigurationList) {
            queryMap.put("spcDTO[" + count + "].posNums", swanConfiguration.posNums);
            queryMap.put("spcDTO[" + count + "].posType", swanConfiguration.posType);
            queryMap.put("spcDTO[" + count + "].pageType", swanConfiguration.pageType);
            queryMap.put("pageType", swanConfiguration.pageType);
            count++;
        }

        if (swanConfigurationList.size() > 0) {
            // The source is kept in a field because clicks on the sticky strip and on feed items
            // later pass it with dynamic-API deep links.
            source = "MA-" + swanConfigurationList.get(0).pageType;
            queryMap.put("source", source);
        }

        Valderix.getLoganConverterApiService().getV3SponsoredContent(queryMap).enqueue(new Callback<AdContentResponse>() {
            @Override
            public void onResponse(Call<AdContentResponse> call, Response<AdContentResponse> response) {
                try {
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200 && response.body().adContents != null
                            && !response.body().adContents.isEmpty()) {
                        int addedAds = 0;

                        for (SponsoredContent sponsoredContent : response.body().adContents) {
                            if (getContext() != null && sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getIMPR() != null &&
                                    !sponsoredContent.getExtPixels().getIMPR().isEmpty()) {
                                Utils.hitPixelAPI(sponsoredContent.getExtPixels().getIMPR(), sponsoredContent, "IMPR", getContext());
                            }

                            // Strip ads get type SR. Only the first sticky strip of a refresh also
                            // fills the pinned strip and sets stickyPosition, and later sticky
                            // strips keep their server type. STORY-HF ads become CAROUSEL, and
                            // other ads keep their type.
                            if ("Strip".equalsIgnoreCase(sponsoredContent.getPosType())) {
                                if (sponsoredContent.isSticky()) {
                                    if (!isStickySwanAdded) {
                                        isStickySwanAdded = true;
                                        setUpStickySwanAdd(sponsoredContent);

                                        stickyPosition = sponsoredContent.getPosition();
                                        sponsoredContent.setType("SR");
                                    }
                                } else {
                                    sponsoredContent.setType("SR");
                                }
                            } else if ("STORY-HF".equalsIgnoreCase(sponsoredContent.getPosType())) {
                                sponsoredContent.setType("CAROUSEL");
                            }
                            sponsoredContent.pageType = swanConfigurationList.get(0).pageType;
                            // A sticky ad goes into the list only on the first page, so paging
                            // does not repeat it. Non-sticky ads are inserted on every page.
                            if (!sponsoredContent.isSticky() || api_start_count == 0) {
                                // The target index is the ad position plus the page start plus the
                                // ads already inserted, plus 1 when the category card sits at
                                // index 0. On page start 10, with 2 earlier ads and position 3,
                                // the ad goes to index 15, or 16 with the card. When the list is
                                // not longer than that index, the ad is appended instead.
                                if (mfeedList.size() > sponsoredContent.getPosition() + api_start_count + adCount) {
                                    if (isCategoryKeywordAddedToFeed)
                                        mfeedList.add(sponsoredContent.getPosition() + api_start_count + adCount + 1, sponsoredContent);
                                    else
                                        mfeedList.add(sponsoredContent.getPosition() + api_start_count + adCount, sponsoredContent);
                                } else
                                    mfeedList.add(sponsoredContent);
                                addedAds++;
                            }
                        }
                        // The offset is raised only after the loop, so ads in one response all use
                        // the same adCount. Their own positions have to account for each other.
                        adCount += addedAds;
                        mFeedAdapter.notifyDataSetChanged();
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
     * Puts the keyword-category card at index 0 once per refresh, then always puts a fresh options
     * card above it at index 0, holding a copy of the current hctas. The pinned strip is hidden
     * because the card shifts every row until the next scroll works out the threshold again.
     */
    private void addKeywordCategoryToFeed() {
        if (categoriesResponse != null && !isCategoryKeywordAddedToFeed) {
            categoriesResponse.setType("SCK");
            mfeedList.add(0, categoriesResponse);
            mFeedAdapter.notifyDataSetChanged();
            isCategoryKeywordAddedToFeed = true;
            if (isStickySwanAdded)
                lnrLytStickySwanAdd.setVisibility(View.GONE);
        }
        HealthFeedOptionsModel healthFeedOptionsModel = new HealthFeedOptionsModel();
        healthFeedOptionsModel.hctas.addAll(hctas);
        mFeedAdapter.addItemAtPosition(healthFeedOptionsModel,0);
    }

    private void setUpStickySwanAdd(SponsoredContent sponsoredContent) {
        // The image comes from getRmp unless that is empty or the literal text "null", in which
        // case the media path is used. The media list must have at least one item.
        if (TextUtils.isEmpty(sponsoredContent.getMediaList().get(0).getRmp()) || sponsoredContent.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(imgVw_icon.getContext(), sponsoredContent.getMediaList().get(0).getPath(), imgVw_icon, R.drawable.ic_loading_healthfeed);
        } else {
            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(imgVw_icon.getContext(), sponsoredContent.getMediaList().get(0).getRmp(), imgVw_icon, R.drawable.ic_loading_healthfeed);
        }

        // Color.parseColor throws on a malformed color. The exception goes up to the caller's
        // catch in fetchSponsoredFromServer.
        if (sponsoredContent.getBgColor() != null && !TextUtils.isEmpty(sponsoredContent.getBgColor())) {
            cardVwStickySwan.setBackgroundColor(Color.parseColor(sponsoredContent.getBgColor()));
        }

        if (!TextUtils.isEmpty(sponsoredContent.getBody())) {
            txtVw_ConnectDescription.setText(Html.fromHtml(sponsoredContent.getBody()));
            txtVw_ConnectDescription.setVisibility(View.VISIBLE);
        } else {
            txtVw_ConnectDescription.setVisibility(View.GONE);
        }
        // A strip tap sends the ad analytics event and the click pixel, then follows the deep link
        // the same way onItemClick does. Dynamic-API links are hit directly, and other links open
        // a view intent, with auto-login added to /url/ links.
        lnrLytStickySwanAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendLocalyticsEvents(getActivity(), sponsoredContent);
                if (sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getCLKD() != null && !sponsoredContent.getExtPixels().getCLKD().isEmpty()) {
                    Utils.hitPixelAPI(sponsoredContent.getExtPixels().getCLKD(), sponsoredContent, "CLKD", getContext());
                }

                if (!TextUtils.isEmpty(sponsoredContent.getDeepLink())) {
                    String deepLink = sponsoredContent.getDeepLink();
                    if (Utils.isConversionOrEngageApi(deepLink))
                        Utils.hitDynamicAPI(getActivity(), deepLink, null, source);
                    else {
                        if (deepLink.contains("/url/"))
                            deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(getContext(), deepLink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                        intent.putExtra("extra_source_for_localytics", "Health Feed");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Sends the ad tap analytics event with code, type, position, page type and the first media
     * type. Card Position is always 0, and a null model sends nothing.
     */
    private void sendLocalyticsEvents(Context context, SponsoredContent model) {
        ArrayMap<String, String> map = new ArrayMap<>();
        if (model != null) {
            if (model.getCode() != null) {
                map.put("Ad SubCampaign code", model.getCode());
            }
            if (model.getType() != null) {
                map.put("Ad Type", model.getType());
            }
            map.put("Ad Position", String.valueOf(model.getPosition()));
            if (model.pageType != null)
                map.put("Page Type", model.pageType);
            map.put("Card Position", "0");
            if (model.getMediaList() != null && !model.getMediaList().isEmpty() && model.getMediaList().size() > 0)
                map.put("Media Type", model.getMediaList().get(0).getType());

            AnalyticsManager.sendLocalyticsEvent(context, map, "Swan Ad");
        }
    }

    /**
     * Ends a load cycle by clearing forceRefresh, then, only when the fragment is visible, turning
     * off the load-more footer, redrawing the list and stopping every spinner and loader.
     * forceRefresh is cleared before the visibility check.
     */
    void loadDataIntoListView() {
        try {
            forceRefresh = false;

            if (!isVisible())
                return;

            mFeedAdapter.setIsLoadMoreFeeds(false);
            mFeedAdapter.notifyDataSetChanged();
            stopSwipeRefresh();
            progBar_feed.setVisibility(View.GONE);
            shimmer_health_feed.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            mLoadMore = false;
            api_start_count += 10;
            mFeedAdapter.setIsLoadMoreFeeds(true);
            getAllHealthFeeds();
            if (mFeedAdapter != null) {
                mFeedAdapter.loadMoreCount += 1;
            }
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        try {
            HealthFeed healthFeedItem = mfeedList.get(position);

            if (!TextUtils.isEmpty(healthFeedItem.getDeepLink())) {
                String deepLink = healthFeedItem.getDeepLink();
                if (Utils.isConversionOrEngageApi(deepLink))
                    Utils.hitDynamicAPI(getActivity(), deepLink, null, source);
                else {
                    if (deepLink.contains("/url/"))
                        deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(getContext(), deepLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    intent.putExtra("extra_source_for_localytics", "Health Feed");

                    switch (healthFeedItem.getType()) {
                        case "HT":
                            intent.putExtra("Source", "HF > TDP");
                            intent.putExtra("feed", healthFeedItem);
                            intent.putExtra("title", healthFeedItem.getTitle());
                            intent.putExtra("position", position);
                            // HT items open for a result so that thank and bookmark changes come
                            // back to onActivityResult and update this row.
                            startActivityForResult(intent, TIP_DETAIL_REQUEST_CODE);
                            break;
                        case "QnA":
                            intent.putExtra("user_type", "member");
                            intent.putExtra("title", healthFeedItem.getTitle());
                            intent.putExtra("feed", healthFeedItem);
                            intent.putExtra("Source", "HF > QDP");
                            getActivity().startActivity(intent);
                            break;
                        default:
                            startActivity(intent);
                            break;
                    }
                }
            } else {
                // A null type makes this switch throw. The outer catch prints the exception and no
                // screen opens.
                switch (healthFeedItem.getType()) {
                    case "HT":
                        sendToTipDetails(healthFeedItem, position);
                        break;
                    case "QnA":
                        sentToQnADetailPage(healthFeedItem.getCode());
                        break;
                    case "QZ":
                        if (mFeedAdapter != null)
                            mFeedAdapter.quizTapped = "Yes";

                        // The quiz opens in the in-app browser only when online, but the adapter's
                        // quizTapped flag is set before that check.
                        if (RavenUtils.isConnected(getActivity())) {
                            Intent browser = new Intent(getActivity(), BrowserWebViewActivity.class);
                            browser.putExtra("url", healthFeedItem.getPublicUrl());
                            browser.putExtra("title", healthFeedItem.getTitle());
                            getActivity().startActivity(browser);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_one) {
            Intent intentCreateBroadcast = new Intent(getActivity(), HomeScreenActivity.class);
            intentCreateBroadcast.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intentCreateBroadcast);
        } else if (id == R.id.clValderixCash) {
            if (getContext() != null) {
                Utils.sendValderixCashQuickAccessLocalyticsEvent("Home-Header", getContext());
                Intent lybCash = new Intent(getActivity(), BrowserWebViewActivity.class);
                lybCash.putExtra("url", Utils.getUserValderixCashUrlForHeader(getContext()));
                lybCash.putExtra("title", "Valderix Cash");
                startActivity(lybCash);
            }
        } else if (id == R.id.imgVw_Mic) {
            Intent searchActivity = new Intent(getActivity(), NewSearchActivity.class);
            searchActivity.putExtra("qSource", "MA-HSC");
            searchActivity.putExtra("extra_source_for_localytics", "Home Screen");
            searchActivity.putExtra("extra_question_type", "Prime");
            searchActivity.putExtra(PhxConstants.EXTRA_FROM_MIC_CLICK, true);
            startActivity(searchActivity);
        }
    }

    /**
     * Filters one page of stories on the background executor, then applies them on the main
     * thread. The surviving stories are appended or replace the list, the result is cached, and a
     * category response waiting for the feed is inserted.
     */
    private void manageParsedFeedResponse(HealthFeedResponse healthFeedResponse) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<HealthFeed> tempFeedList = new ArrayList<>();
                    // The gate is closed first and reopens only for a full page, so 7 stories end
                    // paging while 10 allow another request. A response with no stories leaves it
                    // closed.
                    mLoadMore = false;
                    if (healthFeedResponse.getData() != null && healthFeedResponse.getData().getHealthStories() != null &&
                            healthFeedResponse.getData().getHealthStories().size() > 0) {
                        mLoadMore = healthFeedResponse.getData().getHealthStories().size() >= 10;


                        for (int i = 0; i < healthFeedResponse.getData().getHealthStories().size(); i++) {

                            HealthFeed healthFeed = healthFeedResponse.getData().getHealthStories().get(i);

                            // Only the listed story types reach the feed, and all other types are
                            // dropped. A story whose type is null throws, and the outer catch
                            // drops the whole page.
                            if (healthFeed.getType().equalsIgnoreCase("HT") || healthFeed.getType().equalsIgnoreCase("QnA")
                                    || healthFeed.getType().equalsIgnoreCase("QZ") || healthFeed.getType().equalsIgnoreCase("DYN")
                                    || healthFeed.getType().equalsIgnoreCase("RD") || healthFeed.getType().equalsIgnoreCase("RP")
                                    || healthFeed.getType().equalsIgnoreCase("SP") || healthFeed.getType().equalsIgnoreCase("PV")
                                    || healthFeed.getType().equalsIgnoreCase("ATS"))//Supported for health Stories
                            {
                                tempFeedList.add(healthFeed);
                            }

                            // HT, QnA and QZ stories are also passed to app indexing.
                            if (healthFeed.getType().equalsIgnoreCase("HT") || healthFeed.getType().equalsIgnoreCase("QnA") || healthFeed
                                    .getType().equalsIgnoreCase("QZ")) {
                                indexFeed(healthFeed);
                            }
                        }
                    }

                    // When no story survives the filter, nothing is posted and the list is left
                    // unchanged.
                    if (tempFeedList.size() > 0) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                loadDataIntoUI(tempFeedList);
                                isHealthFeedAdded = true;
                                try {
                                    // The cache gets a copy of the list without the first category
                                    // card, so a later cache load never brings back a stale
                                    // category card. Sponsored items in the list are written with
                                    // it.
                                    ArrayList<HealthFeed> tempList = new ArrayList<>(mfeedList);
                                    if (!tempList.isEmpty()) {
                                        for (HealthFeed feed : tempList) {
                                            if (feed instanceof GetKeywordCategoriesResponse) {
                                                tempList.remove(feed);
                                                break;
                                            }
                                        }
                                    }
                                    RavenUtils.writeObject(getActivity(), "HealthFeed", tempList);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // A category response that arrived before any feed was shown is
                                // inserted now.
                                if (!isCategoryKeywordAddedToFeed && categoriesResponse != null) {
                                    addKeywordCategoryToFeed();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends the story's title, body, public URL and first media path, when there is one, to app
     * indexing, and logs the screen view.
     */
    private void indexFeed(HealthFeed healthFeed) {
        String healFeedTitle = healthFeed.getTitle();
        String healthFeedDescription = healthFeed.getBody();

        String url = healthFeed.getPublicUrl();
        String path = null;
        if (healthFeed.getMediaList() != null && !healthFeed.getMediaList().isEmpty()) {
            path = healthFeed.getMediaList().get(0).getPath();
        }
        AppIndexingUtil.updateIndex(getContext(), healFeedTitle, healthFeedDescription, path, url, healthFeed.getPublicUrl());
        AppIndexingUtil.logUserScreen(false, healFeedTitle, url);
    }

    private void loadDataIntoUI(ArrayList<HealthFeed> tempFeedList) {
        try {
            if (tempFeedList != null && tempFeedList.size() > 0) {
                // On the first page after a refresh, the old list and the sticky strip state are
                // cleared before the new stories go in. Later pages are appended at the end.
                if (forceRefresh && tempFeedList.size() > 0) {
                    mfeedList.clear();
                    isStickySwanAdded = false;
                    stickyPosition = 0;
                }

                mFeedAdapter.setIsLoadMoreFeeds(false);
                mfeedList.addAll(tempFeedList);
            }
            loadDataIntoListView();
            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TIP_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                int position = data.getIntExtra("position", -1);
                boolean hasThanked = data.getBooleanExtra("hasThanked", false);
                HealthFeed healthFeedItem = mfeedList.get(position);
                if (position != -1) {
                    healthFeedItem.setThanked(hasThanked);
                    // healthFeedItem and mfeedList.get(position) are the same object, so this
                    // second write stores the same value.
                    mfeedList.get(position).setThanked(hasThanked);
                }

                if (data.hasExtra("thankCount")) {
                    healthFeedItem.setThanks(data.getIntExtra("thankCount", healthFeedItem.getThanks()));
                    mfeedList.get(position).setThanks(data.getIntExtra("thankCount", healthFeedItem.getThanks()));
                }

                if (data.hasExtra("isBookMarked")) {
                    mfeedList.get(position).setBookMarked(data.getBooleanExtra("isBookMarked", false));
                }

                // Only the changed row is redrawn, not the whole list.
                mFeedAdapter.notifyItemChanged(position);
            } catch (Exception e) {
            }
        }
    }

    /**
     * EventBus calls each onEvent method that matches the posted event's type. Because of onResume
     * and onPause, these run only while the fragment is resumed.
     */
    public void onEvent(EventThankTapped event) {
        if (event != null)
            thankCount++;
    }

    public void onEvent(EventConsultTapped event) {
        if (event != null)
            consulTapped = "yes";
    }

    public void onEvent(EventBookmarkTapped event) {
        if (event != null)
            bookmarkCount++;
    }

    public void onEvent(EventShareTapped event) {
        if (event != null)
            sharedFeed = "yes";
    }

    public void onEvent(EventQuizTapped event) {
        if (event != null)
            quizTapped = "yes";
    }

    public void onEvent(EventDocProfileTapped event) {
        if (event != null)
            doctorProfileTapped = "yes";
    }

    /**
     * The event classes are empty markers: only their type matters when EventBus picks a handler.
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

    @Override
    public void onSearchCategoryClick(int position) {
        if (categoriesResponse != null) {
            if (getContext() != null)
                Utils.sendTopCategoriesTappedLocalyticsEvent("Home", String.valueOf(position + 1), getContext());

            Intent searchSelectedCategory = new Intent(getActivity(), SearchSelectedCategoryActivity.class);
            searchSelectedCategory.putExtra("data", categoriesResponse.kwdCategorySROs.get(position));
            getActivity().startActivity(searchSelectedCategory);
        }
    }

    @Override
    public void onSearchCategoryViewMoreClick() {
        if (categoriesResponse != null) {
            if (getContext() != null)
                Utils.sendTopCategoriesTappedLocalyticsEvent("Home", "6", getContext());

            Intent searchAllCategory = new Intent(getActivity(), SearchAllCategoryActivity.class);
            searchAllCategory.putParcelableArrayListExtra("data", (ArrayList) categoriesResponse.kwdCategorySROs);
            getActivity().startActivity(searchAllCategory);
        }
    }

    /**
     * Stores the category response from the home screen. If stories are already in the feed, the
     * card is inserted now. Otherwise manageParsedFeedResponse inserts it when the first page
     * arrives.
     */
    public void onEvent(HomeScreenActivity.OnKeywordCategoryDataReceived event) {
        if (event != null && event.getKeywordCategoriesResponse != null) {
            categoriesResponse = event.getKeywordCategoriesResponse;
            if (isHealthFeedAdded) {
                addKeywordCategoryToFeed();
            }
        }
    }

    public void onEvent(HomeScreenActivity.OnUpdatedValderixCash event) {
        if (getActivity() != null && event != null && event.lybCash != null) {
            // Integer.valueOf throws NumberFormatException for a non-numeric value, and the
            // balance is then neither stored nor shown.
            AppPreferences.setValderixCash(getActivity(), Integer.valueOf(event.lybCash));
            updateWalletBalance();
            Log.e("ValderixCash", event.lybCash);
        }
    }

    @Override
    public void onVideoClick(HealthFeed healthFeed) {
        if (healthFeed != null && healthFeed.getCode() != null) {
            Intent tipsIntent = new Intent(getActivity(), NewTipDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("storyType", "HT");
            bundle.putString("storyCode", healthFeed.getCode());
            bundle.putString("Source", "MA-HFT");
            bundle.putString("extra_source_for_localytics", "Health Feed");
            tipsIntent.putExtras(bundle);
            getActivity().startActivity(tipsIntent);
        }
    }

    @Override
    public void onSurveyAnswerClick(int position, ArrayList<String> listOfSelectedOptions, HealthFeedSurveyModel surveyModel) {
        if (surveyModel.isIntoOrEndQuestion) {
            loadNextEligibleSurveyQuestion(position);
        } else {
            Map queryMap = new ArrayMap<>();
            queryMap.put("qcode", surveyModel.questions.qcode);

            for (int i = 0; i < listOfSelectedOptions.size(); i++) {
                queryMap.put("selectedOptions[" + i + "]", String.valueOf(listOfSelectedOptions.get(i)));
            }
            queryMap.put("code", surveyModel.code);
            queryMap.put("surveyCode", surveyModel.surveyCode);
            queryMap.put("source", "MA-HF");

            // True only when another card exists after the current one, which makes the index
            // surveyQuestionNumber + 1 safe below.
            boolean isSurveyModelAvailable = surveyQuestionNumber < surveyModelList.size() - 1;

            final boolean shouldCheckNextQuestionEligibility = isSurveyModelAvailable && !surveyModelList.get(surveyQuestionNumber + 1).isIntoOrEndQuestion &&
                    surveyModelList.get(surveyQuestionNumber + 1).questions.checkEligibility;

            if (shouldCheckNextQuestionEligibility) {
                queryMap.put("nextQCode", surveyModelList.get(surveyQuestionNumber + 1).questions.qcode);
                // The loader shows on the current card while the answer reply decides whether the
                // next question is shown or skipped.
                showLoaderInViewHolder(position);
            } else {
                isNextSurveyQuestionEligible = true;
                getNextQuestion(position);
            }

            Valderix.getLoganConverterApiService().surveyV3SelectOption(queryMap).enqueue(new Callback<SubmitSurveyAnswerResponse>() {
                @Override
                public void onResponse(Call<SubmitSurveyAnswerResponse> call, Response<SubmitSurveyAnswerResponse> response) {
                    hideLoaderInViewHolder(position);
                    if (shouldCheckNextQuestionEligibility) {
                        // A missing body counts as eligible, so the next question is shown rather
                        // than skipped.
                        isNextSurveyQuestionEligible = response.body() == null || response.body().eligible;
                        getNextQuestion(position);
                    } else {
                        // When the screen has already moved on, the reply only resets the flag for
                        // the next answer.
                        isNextSurveyQuestionEligible = true;
                    }
                }

                @Override
                public void onFailure(Call<SubmitSurveyAnswerResponse> call, Throwable t) {
                    hideLoaderInViewHolder(position);
                    // On failure, the next question counts as eligible. It is shown only if the
                    // screen was still waiting for this reply.
                    isNextSurveyQuestionEligible = true;
                    if (shouldCheckNextQuestionEligibility)
                        getNextQuestion(position);
                }
            });
        }
    }

    /**
     * Moves to the next card and puts it in place of the current one at the same adapter position.
     * An ineligible next question is skipped through loadNextEligibleSurveyQuestion, and passing
     * the last card removes the survey. With cards [intro, q1, q2, end], where q2 needs a check
     * and is refused, answering q1 moves to index 2, then index 3, and the ending is shown.
     */
    public void getNextQuestion(int position) {
        surveyQuestionNumber++;
        if (surveyQuestionNumber < surveyModelList.size()) {
            if (isNextSurveyQuestionEligible) {
                mFeedAdapter.removeItem(position);
                addSurveyToAdapter(position, surveyQuestionNumber);
            } else
                loadNextEligibleSurveyQuestion(position);
        } else
            mFeedAdapter.removeItem(position);
    }

    /**
     * Advances one card. Cards that need no check, including intro and ending cards, are shown at
     * once. Otherwise the server is asked, and a refusal repeats the step from the next card, so
     * every refused question in a row is skipped. A failed check shows the question anyway, and
     * passing the end removes the survey card.
     */
    public void loadNextEligibleSurveyQuestion(int position) {
        surveyQuestionNumber++;
        if (surveyQuestionNumber < surveyModelList.size()) {
            if (!surveyModelList.get(surveyQuestionNumber).questions.checkEligibility || surveyModelList.get(surveyQuestionNumber).isIntoOrEndQuestion) {
                mFeedAdapter.removeItem(position);
                addSurveyToAdapter(position, surveyQuestionNumber);
            } else {
                Map<String, String> queryMap = new ArrayMap<>();
                queryMap.put("nextCode", surveyModelList.get(surveyQuestionNumber).questions.qcode);
                showLoaderInViewHolder(position);
                Valderix.getLoganConverterApiService().getQuestionEligibility(queryMap).enqueue(new Callback<GetQuestionEligibilityResponse>() {
                    @Override
                    public void onResponse(Call<GetQuestionEligibilityResponse> call, Response<GetQuestionEligibilityResponse> response) {
                        GetQuestionEligibilityResponse getQuestionEligibilityResponse = response.body();
                        if (getQuestionEligibilityResponse != null && !getQuestionEligibilityResponse.eligible) {
                            hideLoaderInViewHolder(position);
                            loadNextEligibleSurveyQuestion(position);
                        } else {
                            hideLoaderInViewHolder(position);
                            mFeedAdapter.removeItem(position);
                            addSurveyToAdapter(position, surveyQuestionNumber);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetQuestionEligibilityResponse> call, Throwable t) {
                        mFeedAdapter.removeItem(position);
                        addSurveyToAdapter(position, surveyQuestionNumber);
                    }
                });
            }
        } else {
            mFeedAdapter.removeItem(position);
        }
    }

    private void showLoaderInViewHolder(int position) {
        try {
            // The holder is null when the row is off screen and of another type when the row holds
            // something else. The resulting exception is printed and no loader is shown.
            FeedSurveyHolder viewHolder = (FeedSurveyHolder) recyclerVw_healthFeed.findViewHolderForAdapterPosition(position);
            viewHolder.showLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoaderInViewHolder(int position) {
        try {
            FeedSurveyHolder viewHolder = (FeedSurveyHolder) recyclerVw_healthFeed.findViewHolderForAdapterPosition(position);
            viewHolder.hideLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHealthFeedOptionClick(String deepLink) {
        if (!TextUtils.isEmpty(deepLink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            getActivity().startActivity(intent);
        }
    }
}
