/*
 * Drives a tip detail screen: it reads the launch extras, shows any feed item passed in at once,
 * then requests the full tip by code and fills the view with the main content, image, share
 * widget, doctor card, sponsored items, related content and an optional survey. Results come back
 * through domain-layer callbacks and are pushed to the contract's view, most calls guarded by
 * view.isActive(). mFeed holds the current item and is shared by the thank, bookmark, share,
 * analytics and back-press handlers. It is replaced by the server copy once loaded, and reset to
 * null when a related tip opens in place. start must run first, since it posts the first request
 * and creates the survey handler.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.contract.TipDetailContract;
import com.valderix.core.data.response.SurveyResponse;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.TipDetailRelatedContent;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.TipDetailFeedSRO;
import com.valderix.core.object.search.HCorpus;
import com.valderix.core.object.tipDetail.BaseTipDetailModel;
import com.valderix.core.object.tipDetail.TipDetailBanner;
import com.valderix.core.object.tipDetail.TipDetailDoctorDetail;
import com.valderix.core.object.tipDetail.TipDetailHeader;
import com.valderix.core.object.tipDetail.TipDetailImageAndTextModel;
import com.valderix.core.object.tipDetail.TipDetailMainModel;
import com.valderix.core.object.tipDetail.TipDetailQuiz;
import com.valderix.core.object.tipDetail.TipDetailRelatedQnAModel;
import com.valderix.core.object.tipDetail.TipDetailRelatedStories;
import com.valderix.core.object.tipDetail.TipDetailRelatedTags;
import com.valderix.core.object.tipDetail.TipDetailRelatedTipsAndQuizModel;
import com.valderix.core.object.tipDetail.TipDetailRelatedVideoModel;
import com.valderix.core.object.tipDetail.TipDetailShareModel;
import com.valderix.core.object.tipDetail.TipDetailSwanStrip;
import com.valderix.core.object.tipDetail.TipDetailWebContent;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.NewSearchResultActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.activity.SurveyActivity;
import com.valderix.core.ui.mvvm.activity.SearchTabActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppIndexingUtil;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.View.YouTubePlayerActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * view and baseContext, used throughout, come from BasePresenterImpl, typed to the tip detail
 * contract's view.
 */
public class TipDetailPresenter extends BasePresenterImpl<TipDetailContract.View> {

    /**
     * Current item. It starts as the feed passed in the extras (or null), becomes the
     * TipDetailFeedSRO from the server after a load, and is set to null when a related tip opens
     * in place. Thank, bookmark and head-image handlers dereference it.
     */
    private HealthFeed mFeed;
    /**
     * Code sent as "code" in every tip request. It comes from the storyCode extra, is overridden
     * by the passed feed's code, and is replaced when a related tip is tapped.
     */
    private String mTipCode;
    /**
     * Origin sent with view_item events and forwarded to question screens. When present in the
     * extras it is also written into the analytics map under "Source".
     */
    private String mSourceForLocalytics;

    /**
     * Public mirror of the bookmark state, rewritten next to every change of mFeed's bookmark
     * flag, including rollbacks.
     */
    public boolean isSaved;
    /**
     * Short link from the latest tip response, appended as the last line of the share text.
     */
    private String shortUrl;
    /**
     * Keywords of the latest tip response. They are sent as indexed params with survey requests
     * and as one list string with the related-content request.
     */
    private List<String> keywords = new ArrayList<>();

    /**
     * Value of the "Source" extra, forwarded as qSource when the author's profile opens.
     */
    private String source;
    /**
     * Row position from the extras, -1 when absent, handed back in the result intent so the caller
     * can update that row.
     */
    private int mPosition;
    /**
     * Author of the loaded tip. onDoctorDetailTapped does nothing while this is null, that is,
     * before the first response.
     */
    private TDPResponse.UserDto userDto;

    /**
     * Set to "MA-" plus the first swan configuration's pageType. Sent as "source" in the swan
     * request and when a sponsored strip's conversion link is hit.
     */
    private String pageSource;
    /**
     * Delivers the delayed survey fetch. Message 101 is posted after a load, and thankTapped
     * removes it so a pending fetch is dropped once the user thanks.
     */
    private MyHandler myHandler;
    /**
     * Copied from each tip response. The handler checks it at delivery time, so a delayed message
     * does nothing if the latest load turned surveys off.
     */
    private boolean showSurvey;

    /**
     * Analytics flags sent as one summary event by fireLocalyticsEvent. Taps flip entries from
     * "No" to "Yes"; the "Source" entry is set from the extras before the other keys are seeded.
     */
    private Map<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Base config parsed on a background thread by parseAppBaseResponse. Its kIds and uSTags join
     * the related-content request; while it is still null only the keywords are sent.
     */
    private NewAppBaseConfigResponse data;
    /**
     * Server copy of the tip. Its tip type is read by the swan callback to place banners and by
     * backPressed to choose the thank dialog style.
     */
    private TipDetailFeedSRO tipDetailFeedSRO;
    /**
     * Survey held for SurveyActivity. Set by a successful fetch and replaced by the copy that
     * SurveyActivity returns.
     */
    private SurveyResponse surveyResponse;
    /**
     * Cleared for "ADT" tips in loadTipBaseOnTipType; loadDoctorCard adds no doctor card while it
     * is false.
     */
    private boolean showDoctorBookingLayout = true;
    /**
     * Question index SurveyActivity should start at. 0 starts from the beginning; a result that
     * reports an unfinished survey sets the resume point.
     */
    private int startSurveyWithQuestionNumber = 0;

    /**
     * Set when the response's swan part is sponsored. fireLocalyticsEvent then sends a single
     * "Swan TDP" view_item event instead of the full summary.
     */
    private boolean sponsored;

    /**
     * Sends a bookmark toggle and reports success or failure through a callback; used by
     * bookMarkTapped.
     */
    BookmarkFeed bookmarkFeed;

    /**
     * Fetches related tips, questions, videos, quizzes and tag keywords for the bottom of the
     * page.
     */
    GetUniversalSearchData getUniversalSearchData;

    /**
     * Sends a thank for the current item; the lambda passed to it runs on failure and rolls the
     * count back.
     */
    ThankFeed thankFeed;

    /**
     * Fetches the tip by a params map and reports the response or "no data" through a callback.
     */
    TipDetail tipDetail;

    TipDetailRelatedContent tipDetailRelatedContent;

    /**
     * Fetches the survey for the current tip and keywords.
     */
    GetSurveyInfo getSurveyInfo;

    /**
     * Fetches sponsored items for the swan slots named in the tip response.
     */
    GetSwanContent getSwanContent;

    /**
     * Set by the matching share method and reported as "Yes"/"No" in the summary event.
     */
    private boolean sharedOnFb;
    private boolean sharedOnWhatsapp;
    private boolean sharedOnTwitter;

    /**
     * Package-private, so only classes in this package can create the presenter.
     */
    TipDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Static and holding the presenter weakly, so a delayed message still queued does not keep the
     * presenter, and through it the view, from being collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<TipDetailPresenter> tipDetailPresenterWeakReference;

        public MyHandler(TipDetailPresenter tipDetailPresenter) {
            tipDetailPresenterWeakReference = new WeakReference<>(tipDetailPresenter);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message is handled the same way; only message 101 is sent to this handler.
            super.handleMessage(msg);
            // Null once the presenter has been collected; the message is then dropped.
            final TipDetailPresenter tipDetailPresenter = tipDetailPresenterWeakReference.get();
            if (tipDetailPresenter != null && tipDetailPresenter.showSurvey) {
                tipDetailPresenter.fetchSurveyInfo();
            }
        }
    }

    /**
     * Order matters: the extras set mFeed and mTipCode, the passed feed is drawn from mFeed, the
     * request needs mTipCode, and the analytics flags are seeded after "Source" so it survives.
     */
    public void start(Bundle extra) {
        setDataFromExtras(extra);
        mayBeLoadTipData();
        loadTipFromServer(extra);
        initializeLocalyticsMap();
        myHandler = new MyHandler(this);

        // The cached base config is parsed off the main thread into data; an empty or missing
        // cache leaves data null.
        String json = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
        if (!TextUtils.isEmpty(json)) {
            parseAppBaseResponse(json);
        }
    }

    /**
     * A null bundle leaves every field unset. Later keys win: with both "backEndPush" and
     * "extra_source_for_localytics" set to "Home", Source ends as "Home". A "feed" extra overrides
     * storyCode as the tip code.
     */
    private void setDataFromExtras(Bundle extra) {
        if (extra != null) {
            if (extra.containsKey("backEndPush")) {
                localyticsMap.put("Source", "BE PN");
            }
            if (extra.containsKey("Source"))
                source = extra.getString("Source");
            if (extra.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = extra.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }
            if (extra.containsKey("storyCode")) {
                mTipCode = extra.getString("storyCode");
            }
            if (extra.containsKey("feed")) {
                mFeed = (HealthFeed) extra.getSerializable("feed");
                if (mFeed != null) {
                    mTipCode = mFeed.getCode();
                }
                // Removed so the bundle-based request, which turns every extra into a string
                // param, does not send the serialized feed.
                extra.remove("feed");
            }
            mPosition = extra.getInt("position", -1);
        }
    }

    /**
     * Shows the passed feed immediately while the full tip loads. The person object must be
     * non-null.
     */
    private void mayBeLoadTipData() {
        if (mFeed != null && view.isActive()) {
            TipDetailMainModel tipDetailMainModel =
                    new TipDetailMainModel(mFeed.getTitle(), mFeed.getPerson().getPicUrl(),
                            mFeed.getPerson().getFormattedName(), mFeed.getPerson().getSpeciality(),
                            mFeed.getPerson().getCity());

            view.loadMainContent(tipDetailMainModel);
            view.updateThankCount(String.valueOf(mFeed.getThanks()), mFeed.isThanked());
            view.updateBookmarkStatus(mFeed.isBookMarked());
            isSaved = mFeed.isBookMarked();
        }
    }

    /**
     * Seeds each tap flag as "No" without touching "Source", so the value copied from the extras
     * is kept.
     */
    private void initializeLocalyticsMap() {
        localyticsMap.put("DP Top Tapped", "No");
        localyticsMap.put("DP Bottom Tapped", "No");
        localyticsMap.put("Topic Image Tapped", "No");
        localyticsMap.put("Topic Video Tapped", "No");
        localyticsMap.put("Thank Tapped", "No");
        localyticsMap.put("BookMark Tapped", "No");
        localyticsMap.put("Consult Tapped", "No");
        localyticsMap.put("Share Tapped", "No");
        localyticsMap.put("Share Tapped", "No");
        localyticsMap.put("FAB Option Tapped", "No");
        localyticsMap.put("Doctor Profile Tapped", "No");
    }

    /**
     * Used when a related tip opens in place. Unlike the bundle variant it sends only "code".
     */
    private void loadTipFromServer() {
        // A full progress bar when nothing is shown yet, a thin horizontal one when the passed
        // feed is already on screen.
        if (mFeed == null)
            view.showProgressBar();
        else
            view.showHorizontalProgressBar();

        Map<String, String> params = new ArrayMap<>();
        params.put("code", mTipCode);

        tipDetail.getTipDetail(params, new TipDetail.TipDetailCallBack() {
            @Override
            public void onTipLoaded(TDPResponse tdpResponse) {
                buildTipDataAndNotifyView(tdpResponse);
            }

            @Override
            public void onDataNotAvailable() {
                view.hideProgressBar();
                view.hideHorizontalProgressBar();
            }
        });
    }

    /**
     * Sends every launch extra as a string param, then sets "code" last so it overrides any "code"
     * extra. Example: extras {storyCode: "abc", position: 3} give storyCode=abc, position=3,
     * code=abc.
     */
    private void loadTipFromServer(Bundle extra) {
        if (mFeed == null)
            view.showProgressBar();
        else
            view.showHorizontalProgressBar();

        Map<String, String> params = new ArrayMap<>();
        if (extra != null) {
            Set<String> keys = extra.keySet();
            for (String key : keys)
                params.put(key, String.valueOf(extra.get(key)));
        }

        params.put("code", mTipCode);
        tipDetail.getTipDetail(params, new TipDetail.TipDetailCallBack() {
            @Override
            public void onTipLoaded(TDPResponse tdpResponse) {
                buildTipDataAndNotifyView(tdpResponse);
            }

            @Override
            public void onDataNotAvailable() {
                view.hideProgressBar();
                view.hideHorizontalProgressBar();
            }
        });
    }

    /**
     * Applies a tip response. Without a TipDetailFeedSRO the tip block is skipped and only the
     * sponsored or share branch below runs.
     */
    private void buildTipDataAndNotifyView(TDPResponse tdpResponse) {

        if (tdpResponse.getTipDetailFeedSRO() != null) {
            tipDetailFeedSRO = tdpResponse.getTipDetailFeedSRO();
            // The header is drawn from the response only when no passed feed already drew it.
            if (mFeed == null) {
                TipDetailMainModel tipDetailMainModel =
                        new TipDetailMainModel(tipDetailFeedSRO.getTitle(), tipDetailFeedSRO.getPerson().getProfilePicPath(),
                                tipDetailFeedSRO.getPerson().getFormattedName(), tipDetailFeedSRO.getPerson().getSpeciality(),
                                tipDetailFeedSRO.getPerson().getCity());
                view.loadMainContent(tipDetailMainModel);
            }
            // The first media item is the head image; with no media the view gets null.
            if (tipDetailFeedSRO.getMediaList() != null && !tipDetailFeedSRO.getMediaList().isEmpty())
                view.loadTipImage(tipDetailFeedSRO.getMediaList().get(0));
            else
                view.loadTipImage(null);
            // From here mFeed is the server copy, so thank, bookmark and share act on its state.
            mFeed = tipDetailFeedSRO;

            // Keywords are replaced on each load, so a tip opened in place sends only its own
            // keywords.
            keywords.clear();
            if (tdpResponse.getKeywords() != null && !tdpResponse.getKeywords().isEmpty())
                keywords.addAll(tdpResponse.getKeywords());

            // Stored before the delayed message is posted, since the handler reads it when the
            // message arrives.
            showSurvey = tdpResponse.isShowSurvey();
            shortUrl = tdpResponse.getShortUrl();
            // indexFeed reads mFeed, so it must follow the assignment above.
            indexFeed();
            if (tdpResponse.isShowSurvey()) {
                //Fetch the survey at once if it was cancelled within the last 24 hours, otherwise after a delay
                if (System.currentTimeMillis() - AppPreferences.getLastSurveyCancelTime(baseContext) < 24 * 60 * 60 * 1000)
                    fetchSurveyInfo();
                else
                    myHandler.sendEmptyMessageDelayed(101, 22000);
            }

            // Stored for the author-profile tap and then used, via tdpResponse, for the doctor
            // card.
            userDto = tdpResponse.getUserDto();
            loadTipBaseOnTipType(tipDetailFeedSRO);
            // Bookmark and thank state are taken from the server copy, replacing what the passed
            // feed showed.
            view.updateBookmarkStatus(tipDetailFeedSRO.isBookMarked());
            isSaved = mFeed.isBookMarked();
            view.updateThankCount(String.valueOf(tipDetailFeedSRO.getThanks()), mFeed.isThanked());
        }
        // The sponsored path hides sharing, bookmark and report and shows the sponsor's CTAs.
        // loadShareWidget is not called here, so the doctor card, swan items and related content
        // are not requested.
        if (tdpResponse.getSwanResponse() != null && tdpResponse.getSwanResponse().isSponsored()) {
            //Flow for sponsored content
            sponsored = true;
            view.hideProgressBar();
            view.hideHorizontalProgressBar();
            view.hideShareFooter();
            view.hideBookmarkAndReportMenu();
            view.showSponsoredCtas(tdpResponse.getSwanResponse().getCtas());
            //For adding quiz cards at bottom
            if (tdpResponse.getSwanResponse().getHealthStories() != null && !tdpResponse.getSwanResponse().getHealthStories().isEmpty()) {
                loadQuizAndBanner(tdpResponse.getSwanResponse().getHealthStories());
            }
        } else {
            // The non-sponsored path hides progress and loads the share widget on the main thread
            // 200 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                view.hideProgressBar();
                view.hideHorizontalProgressBar();
                loadShareWidget(tdpResponse);
            }, 200);
        }
    }

    /**
     * Dispatches on tip type, ignoring case: "SST" puts the first media item's content in the main
     * view and the rest as numbered cards, "ADT" drops the speciality and the doctor card, and any
     * other or null type shows plain content.
     */
    private void loadTipBaseOnTipType(TipDetailFeedSRO tipDetailFeedSRO) {
        if (tipDetailFeedSRO.getTipType() != null) {
            if (tipDetailFeedSRO.getTipType().equalsIgnoreCase("SST")) {
                //For image slider type
                view.loadTipContentInMainView(tipDetailFeedSRO.getMediaList().get(0).getContent(), true);
                setMultipleImageAndTextDesign((ArrayList<MediaSRO>) tipDetailFeedSRO.getMediaList());

            } else if (tipDetailFeedSRO.getTipType().equalsIgnoreCase("ADT")) {
                view.removeDoctorSpeciality();
                loadTipContent(tipDetailFeedSRO);
                showDoctorBookingLayout = false;
            } else {
                loadTipContent(tipDetailFeedSRO);
            }
        } else {
            loadTipContent(tipDetailFeedSRO);
        }
    }

    /**
     * Rich content goes to a web view; plain body text is the fallback when it is null or empty.
     */
    private void loadTipContent(TipDetailFeedSRO tipDetailFeedSRO) {
        if (!TextUtils.isEmpty(tipDetailFeedSRO.getRichContent())) {
            view.loadTipContentInWebView(new TipDetailWebContent(tipDetailFeedSRO.getRichContent()));
        } else {
            view.loadTipContentInMainView(tipDetailFeedSRO.getBody(), false);
        }
    }

    private void setMultipleImageAndTextDesign(ArrayList<MediaSRO> mediaSROArrayList) {
        // Example: four media items give a count of 7 and cards "1/3", "2/3", "3/3". The loop
        // starts at 1 because item 0 is already in the main view.
        view.updateShowWidgetCount(3 + mediaSROArrayList.size());
        for (int i = 1; i < mediaSROArrayList.size(); i++) {
            TipDetailImageAndTextModel tipDetailImageAndTextModel = new TipDetailImageAndTextModel();
            tipDetailImageAndTextModel.mediaSRO = mediaSROArrayList.get(i);
            tipDetailImageAndTextModel.imageNumber = String.valueOf(i) + "/" + String.valueOf(mediaSROArrayList.size() - 1);
            view.loadTipImageAndTextView(tipDetailImageAndTextModel);
        }
    }

    /**
     * Builds indexed form params for the swan request, e.g. spcDTO[0].posType. The top-level
     * pageType is overwritten on each pass, so the last configuration's value is sent, while
     * source uses the first: pageTypes A then B give pageType=B, source "MA-A".
     */
    private void loadSuggestedAnswers(List<SwanConfiguration> swanConfigurationList, List<String> keywordsDto) {
        Map<String, String> requestMap = new ArrayMap<>();
        int index = 0;
        for (SwanConfiguration swanConfiguration : swanConfigurationList) {
            requestMap.put("spcDTO[" + index + "].posNums", swanConfiguration.posNums);
            requestMap.put("spcDTO[" + index + "].posType", swanConfiguration.posType);
            requestMap.put("spcDTO[" + index + "].pageType", swanConfiguration.pageType);
            requestMap.put("pageType", swanConfiguration.pageType);

            ++index;
        }
        if (keywordsDto != null && !keywordsDto.isEmpty()) {
            // The index moves only on non-empty keywords, so ["x", "", "y"] gives keywords[0]=x
            // and keywords[1]=y with no gap.
            int i = 0;
            for (String stringHCorpus : keywordsDto) {
                if (!TextUtils.isEmpty(stringHCorpus)) {
                    requestMap.put("keywords[" + i + "]", stringHCorpus);
                    i++;
                }
            }
        }
        if (swanConfigurationList.size() > 0) {
            pageSource = "MA-" + swanConfigurationList.get(0).pageType;
            requestMap.put("source", pageSource);
        }
        getSwanContent.getV3SwanContent(requestMap, new GetSwanContent.GetSwanContentCallback() {

            @Override
            public void onDataFetched(List<SponsoredContent> sponsoredContents) {
                // Each item gets the first configuration's pageType and fires its impression
                // pixels when it has any, then is placed by posType: "Strip" at position 0,
                // "Default" or "APP-OPEN" as app-open inventory, anything else as a header plus
                // banner.
                if (view.isActive() && sponsoredContents != null && !sponsoredContents.isEmpty()) {
                    for (SponsoredContent healthFeed : sponsoredContents) {
                        healthFeed.pageType = swanConfigurationList.get(0).pageType;
                        if (baseContext != null && healthFeed.getExtPixels() != null && healthFeed.getExtPixels().getIMPR() != null && !healthFeed.getExtPixels().getIMPR().isEmpty())
                            Utils.hitPixelAPI(healthFeed.getExtPixels().getIMPR(), healthFeed, "IMPR", baseContext);

                        if ("Strip".equalsIgnoreCase(healthFeed.getPosType())) {
                            view.loadSuggestedContent(new TipDetailSwanStrip(healthFeed), 0);
                        } else if ("Default".equalsIgnoreCase(healthFeed.getPosType()) || "APP-OPEN".equalsIgnoreCase(healthFeed.getPosType())) {
                            if (view != null)
                                view.showAppOpenInventory(healthFeed);
                        } else {
                            // For "SST" tips the header and banner are appended without a position
                            // (banner -1); for other or null types they go to positions 6 and 7.
                            // The tag moves to the header and is cleared so the banner does not
                            // show it again.
                            if (tipDetailFeedSRO.getTipType() != null) {
                                if (tipDetailFeedSRO.getTipType().equalsIgnoreCase("SST")) {
                                    view.loadTipDetailHeader(new TipDetailHeader(healthFeed.getTag()));
                                    healthFeed.setTag("");
                                    view.loadSuggestedContent(new TipDetailBanner(healthFeed), -1);
                                } else {
                                    view.loadTipDetailHeader(new TipDetailHeader(healthFeed.getTag()), 6);
                                    healthFeed.setTag("");
                                    view.loadSuggestedContent(new TipDetailBanner(healthFeed), 7);
                                }
                            } else {
                                view.loadTipDetailHeader(new TipDetailHeader(healthFeed.getTag()), 6);
                                healthFeed.setTag("");
                                view.loadSuggestedContent(new TipDetailBanner(healthFeed), 7);
                            }
                        }
                    }
                }
            }

            // On failure the page simply has no sponsored items.
            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Adds one tag row, only for a non-empty list and an active view.
     */
    private void loadRelatedTags(List<HCorpus> sroList) {
        if (sroList != null && !sroList.isEmpty()) {
            TipDetailRelatedTags tipDetailRelatedTags = new TipDetailRelatedTags(sroList);
            if (view.isActive())
                view.addItem(tipDetailRelatedTags);
        }
    }

    /**
     * Querying the package manager runs in the background and the widgets are built back on the
     * main thread. If no listed share app is installed, only the share widget and footer are
     * skipped. The doctor card, suggested answers, related content and the NUX still load.
     */
    private void loadShareWidget(final TDPResponse tdpResponse) {
        // resolveInfoList is filled only on the background thread and read only after the post to
        // the main thread, so the two threads never use it at once.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            List<ResolveInfo> resolveInfoList = new ArrayList<>();
            fetchAllSharingApps(resolveInfoList);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (view.isActive()) {
                    if (!resolveInfoList.isEmpty()) {
                        // The share widget needs mFeed for the thank count; the footer needs only
                        // the app list.
                        if (mFeed != null)
                            view.loadTipDetailShareWidget(
                                    new TipDetailShareModel(resolveInfoList, String.valueOf(mFeed.getThanks()), mFeed.isThanked()));
                        view.loadTipDetailShareFooter(resolveInfoList);
                    }
                    loadDoctorCard(tdpResponse.getUserDto(),tdpResponse.getCtas());
                    if (tdpResponse.getSwanConfiguration() != null && !tdpResponse.getSwanConfiguration().isEmpty())
                        loadSuggestedAnswers(tdpResponse.getSwanConfiguration(), tdpResponse.getKeywords());
                    // Related content is fetched only when the stored doctor count is zero or
                    // less.
                    if (AppPreferences.getMyDoctorCount(baseContext) <= 0)
                        getUniversalRelatedContent();
                    // The NUX is shown, then the preference is set so the check can skip it next
                    // time.
                    if (AppPreferences.needToShowTipDetailNux(baseContext)) {
                        view.showTipDetailNux();
                        AppPreferences.setShowTipDetailNux(baseContext);
                    }
                }
            });
        });
    }

    private void loadDoctorCard(TDPResponse.UserDto userDto,List<CTA> ctas) {
        // The card needs both an author and the booking layout enabled, which "ADT" tips turn off.
        if (userDto != null && showDoctorBookingLayout) {
            TipDetailDoctorDetail tipDetailDoctorDetail = new TipDetailDoctorDetail(userDto,ctas,mTipCode);
            if (view.isActive()) {
                view.loadTipDetailHeader(new TipDetailHeader("Posted By"));
                view.loadDoctorDetails(tipDetailDoctorDetail);
            }
        }
    }

    /**
     * Only items of type "QZ", ignoring case, become cards, each preceded by its own header. Every
     * item must have a non-null type.
     */
    private void loadQuizAndBanner(List<HealthFeed> healthFeedList) {
        if (healthFeedList != null && !healthFeedList.isEmpty()) {
            for (HealthFeed healthFeed : healthFeedList) {
                if (healthFeed.getType().equalsIgnoreCase("QZ") && view.isActive()) {
                    view.loadTipDetailHeader(new TipDetailHeader(baseContext.getString(R.string.related_health_quiz)));
                    view.loadRelatedQuiz(new TipDetailQuiz(healthFeed));
                }
            }
        }
    }

    private void fetchAllSharingApps(List<ResolveInfo> resolveInfoList) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");

        List<ResolveInfo> activityList = baseContext.getPackageManager().queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < activityList.size(); i++) {

            ResolveInfo info = activityList.get(i);
            ActivityInfo activityInfo = info.activityInfo;

            String itemName = String.valueOf(activityInfo.loadLabel(baseContext.getPackageManager()));

            boolean isNeedToBeAdded =
                    itemName.equalsIgnoreCase("Whatsapp") || itemName.equalsIgnoreCase("Facebook")
                            || itemName.equalsIgnoreCase("Twitter") || itemName.equalsIgnoreCase("Hangouts")
                            || itemName.equalsIgnoreCase("Gmail") || itemName.equalsIgnoreCase("Messaging")
                            || itemName.equalsIgnoreCase("Tweet");

            if (isNeedToBeAdded) {
                if (!(activityInfo.name.contains("DMActivity"))) {
                    resolveInfoList.add(activityList.get(i));
                }
            }
        }
    }

    /**
     * Optimistic thank: the count is raised and the flag set before the request, and the failure
     * lambda undoes both. Example: 4 thanks shows 5, and a failure brings it back to 4. An item
     * already thanked only gets the analytics flag. mFeed must be non-null.
     */
    public void thankTapped(boolean shouldThank) {
        localyticsMap.put("Thank Tapped", "Yes");

        if (!mFeed.isThanked()) {
            // Cancels a pending delayed survey fetch once the user thanks.
            myHandler.removeMessages(101);
            int thanks = mFeed.getThanks() + 1;
            mFeed.setThanks(thanks);
            mFeed.setThanked(true);
            if (view.isActive())
                view.updateThankCount(String.valueOf(thanks), mFeed.isThanked());
            thankFeed.thankFeed(mFeed.getCode(), "MA-TDP", mFeed.getType(), () -> {
                // The rollback subtracts one from the current count rather than restoring a saved
                // value.
                int thank = mFeed.getThanks() - 1;
                mFeed.setThanks(thank);
                mFeed.setThanked(false);
                if (view.isActive()) {
                    view.updateThankCount(String.valueOf(thank), mFeed.isThanked());
                }
            });
        }
    }

    /**
     * Needs a loaded code. Sends the code, type "HT" and indexed keywords. A non-empty survey list
     * is stored, then shown as a card if a survey was cancelled within 24 hours, otherwise opened
     * at once through surveyCardTapped.
     */
    public void fetchSurveyInfo() {
        if (mFeed != null && mFeed.getCode() != null) {
            // 2 is only the initial capacity; ArrayMap grows as keywords are added.
            Map<String, String> map = new ArrayMap<>(2);
            map.put("code", mFeed.getCode());
            map.put("type", "HT");
            if (keywords != null && !keywords.isEmpty()) {
                int i = 0;
                for (String stringHCorpus : keywords) {
                    map.put("keywords[" + i + "]", stringHCorpus);
                    i++;
                }
            }

            getSurveyInfo.fetchSurvey(map, new GetSurveyInfo.GetSurveyInfoCallback() {

                @Override
                public void onDataFetched(SurveyResponse surveyResponse) {
                    if (surveyResponse != null && surveyResponse.surveyList != null && !surveyResponse.surveyList.isEmpty()) {
                        TipDetailPresenter.this.surveyResponse = surveyResponse;
                        if (view.isActive()) {
                            if (System.currentTimeMillis() - AppPreferences.getLastSurveyCancelTime(baseContext) < 24 * 60 * 60 * 1000) {
                                view.showSurveyCard();
                            } else {
                                TipDetailPresenter.this.surveyCardTapped();
                            }
                        }

                    } else {
                        // An empty or missing survey list is reported as "No", a failed request as
                        // "Error".
                        Utils.sendSurveyEvent(baseContext, "TDP", "No", null);
                    }
                }

                @Override
                public void onError(String error) {
                    Utils.sendSurveyEvent(baseContext, "TDP", "Error", null);
                }
            });

        }
    }

    /**
     * Optimistic toggle: the bookmark flag, view and isSaved change before the request, and
     * onActionFailed flips all three back. mFeed must be non-null.
     */
    public void bookMarkTapped() {
        localyticsMap.put("BookMark Tapped", "Yes");
        mFeed.setBookMarked(!mFeed.isBookMarked());
        if (view.isActive())
            view.updateBookmarkStatus(mFeed.isBookMarked());
        isSaved = mFeed.isBookMarked();
        bookmarkFeed.bookmarkFeed(mFeed.getCode(), mFeed.getType(), mFeed.isBookMarked(), new BookmarkFeed.BookMarkFeedCallBack() {
            @Override
            public void onActionFailed() {

                mFeed.setBookMarked(!mFeed.isBookMarked());
                if (view.isActive())
                    view.updateBookmarkStatus(mFeed.isBookMarked());
                isSaved = mFeed.isBookMarked();
            }

            @Override
            public void onSuccess() {
                // The toast reads the flag when the callback runs, so it reports the state that
                // was just saved.
                RavenUtils.showToast(baseContext, mFeed.isBookMarked() ?
                        baseContext.getString(R.string.saved_to_your_account)
                        : baseContext.getString(R.string.unsaved));
            }
        });
    }

    /**
     * setClassName targets the exact activity from the share list, so no chooser appears. A null
     * entry returns before the flag is set; otherwise the flag is set even when the view is
     * inactive and nothing opens.
     */
    public void shareOnWhatsApp(ResolveInfo whatsappResolveInfo) {
        if (whatsappResolveInfo == null) return;
        sharedOnWhatsapp = true;
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        String shareBody = getSocialShareText();
        intentShare.putExtra(Intent.EXTRA_TEXT, shareBody);
        intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        ActivityInfo activityInfo = whatsappResolveInfo.activityInfo;
        intentShare.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
        intentShare.putExtra(Intent.EXTRA_SUBJECT, "");
        intentShare.setType("text/plain");

        if (view.isActive())
            view.moveToNextScreen(intentShare, false);
    }

    /**
     * Same steps as shareOnWhatsApp, with the activity from the given entry and its own flag.
     */
    public void shareOnFacebook(ResolveInfo fbResolveInfo) {
        if (fbResolveInfo == null) return;
        sharedOnFb = true;
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        String shareBody = getSocialShareText();
        intentShare.putExtra(Intent.EXTRA_TEXT, shareBody);
        intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        ActivityInfo activityInfo = fbResolveInfo.activityInfo;
        intentShare.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
        intentShare.putExtra(Intent.EXTRA_SUBJECT, "");
        intentShare.setType("text/plain");

        if (view.isActive())
            view.moveToNextScreen(intentShare, false);
    }

    /**
     * Same steps as shareOnWhatsApp, with the activity from the given entry and its own flag.
     */
    public void shareOnTwitter(ResolveInfo twitterResolveInfo) {
        if (twitterResolveInfo == null) return;
        sharedOnTwitter = true;
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        String shareBody = getSocialShareText();
        intentShare.putExtra(Intent.EXTRA_TEXT, shareBody);
        intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        ActivityInfo activityInfo = twitterResolveInfo.activityInfo;
        intentShare.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
        intentShare.putExtra(Intent.EXTRA_SUBJECT, "");
        intentShare.setType("text/plain");

        if (view.isActive())
            view.moveToNextScreen(intentShare, false);

    }

    /**
     * Sets the "Share Tapped" analytics flag and opens the report dialog for the current tip code.
     */
    public void reportIssueTapped() {
        localyticsMap.put("Share Tapped", "Yes");

        if (view.isActive())
            view.showReportIssueDialog(mTipCode);
    }

    /**
     * Opens the system chooser with the title as subject and the share text as body. It does
     * nothing before mFeed exists; the "SHARE" CTA reuses it.
     */
    public void moreOptionTapped() {
        if (mFeed != null) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mFeed.getTitle());
            shareIntent.putExtra(Intent.EXTRA_TEXT, getSocialShareText());

            if (view.isActive())
                view.createChooserForSharing(shareIntent);

        }

    }

    /**
     * Dispatches on the model's view type code: 10007 related story, 10004 quiz, 10011 swan strip.
     * Other types are ignored.
     */
    public void onItemClicked(BaseTipDetailModel baseTipDetailModel) {
        switch (baseTipDetailModel.getType()) {
            case 10007:
                TipDetailRelatedStories tipDetailRelatedStories = (TipDetailRelatedStories) baseTipDetailModel;
                // A related "HT" story reloads this screen in place. Clearing mFeed makes the
                // reload show the full progress bar and redraw the header from the response, and
                // removeAllItems clears the old list. Other story types open the question screen.
                if (tipDetailRelatedStories.feedMinSRO.getType().equalsIgnoreCase("HT")) {
                    mTipCode = tipDetailRelatedStories.feedMinSRO.getCode();
                    mFeed = null;
                    loadTipFromServer();
                    if (view.isActive()) {
                        view.removeAllItems();
                        view.showProgressBar();
                    }

                } else {
                    Intent intent = new Intent(baseContext, QuestionDetailActivity.class);
                    intent.putExtra("question_code", tipDetailRelatedStories.feedMinSRO.getCode());
                    intent.putExtra("Source", "HF > TDP");
                    intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                    if (view.isActive())
                        view.moveToNextScreen(intent, false);
                }
                break;
            case 10004:
                TipDetailQuiz tipDetailQuiz = (TipDetailQuiz) baseTipDetailModel;
                HealthFeed healthFeed = tipDetailQuiz.healthFeed;
                String deepLink = healthFeed.getDeepLink();
                // Links containing "/url/" go through mayBeAddAutoLoginUrl; others open unchanged.
                // The quiz must have a non-null deep link.
                String finalDeepLink = deepLink.contains("/url/") ? DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, deepLink) : deepLink;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalDeepLink));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("title", healthFeed.getTitle());
                if (view.isActive())
                    view.moveToNextScreen(intent, false);
                break;
            case 10011:
                TipDetailSwanStrip tipDetailSwanStrip = (TipDetailSwanStrip) baseTipDetailModel;
                SponsoredContent sponsoredContent = tipDetailSwanStrip.sponsoredContent;
                deepLink = sponsoredContent.getDeepLink();
                // Conversion or engage links are sent as an API call tagged with pageSource
                // instead of being opened.
                if (Utils.isConversionOrEngageApi(deepLink)) {
                    Utils.hitDynamicAPI(view.getActivityContext(), deepLink, null, pageSource);
                } else {
                    deepLink = deepLink.contains("/url/") ? DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, deepLink) : deepLink;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                    intent.putExtra("title", sponsoredContent.getTitle());
                    if (view.isActive())
                        view.moveToNextScreen(intent, false);
                }
                break;
        }

    }

    public void onBannerTapped(String link) {
    }

    public void onQuizTapped() {
    }

    /**
     * Leaves at once when there is no item or it is already thanked; otherwise shows the thank
     * dialog on every back press, flagged for "ADT" and "SST" tips.
     */
    public void backPressed() {
        if ((mFeed != null && mFeed.isThanked()) || mFeed == null) {
            checkIfLastActivityInStack();
        } else {
            if (view.isActive()) {
                boolean isShowingDoctorLayout = tipDetailFeedSRO != null
                        && tipDetailFeedSRO.getTipType() != null
                        && (tipDetailFeedSRO.getTipType().equalsIgnoreCase("ADT")
                        || tipDetailFeedSRO.getTipType().equalsIgnoreCase("SST"));
                view.showThankDialog(true, isShowingDoctorLayout);
            }
        }
    }

    /**
     * Opens the author's profile built from userDto; does nothing before a tip has loaded.
     */
    public void onDoctorDetailTapped(TipDetailMainModel tipDetailMainModel) {
        if (userDto != null) {
            Intent intent = new Intent(baseContext, DoctorProfileActivity.class);
            intent.putExtra("userName", userDto.getUsername());
            intent.putExtra("extra_source_for_localytics", "TDP");
            intent.putExtra("qSource", source);
            intent.putExtra("extra_mindoc_sro_obj", Utils.convertUserDtoToMinProfile(userDto));
            intent.putExtra("extra_question_type", "Prime");
            if (view.isActive())
                view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Opens search results with the tag as speciality name and an empty category.
     */
    public void onRelatedTagTapped(String tag) {
        Intent intent = new Intent(baseContext, NewSearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, tag);
        bundle.putString("search_category", "");
        intent.putExtras(bundle);
        if (view.isActive())
            view.moveToNextScreen(intent, false);
    }

    /**
     * Sends nothing without mFeed. Sponsored tips send one "Swan TDP" view_item; others end the
     * screen log, write the three share flags, then send view_item with the item's type and the
     * whole analytics map as the summary.
     */
    public void fireLocalyticsEvent() {
        if (mFeed != null) {
            if (sponsored) {
                Map<String, String> params = new ArrayMap<>();
                params.put("item_category", "Swan TDP");
                params.put("item_id", mFeed.getCode());
                params.put("item_name", mFeed.getTitle());
                params.put("origin", mSourceForLocalytics);
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "view_item");
            } else {
                // Counterpart of the logUserScreen call with true made in indexFeed.
                AppIndexingUtil.logUserScreen(false, mFeed.getTitle(), mFeed.getPublicUrl());
                localyticsMap.put("Shared On Whatsapp", sharedOnWhatsapp ? "Yes" : "No");
                localyticsMap.put("Shared On Facebook", sharedOnFb ? "Yes" : "No");
                localyticsMap.put("Shared On Twitter", sharedOnTwitter ? "Yes" : "No");

                Map<String, String> params = new ArrayMap<>();
                params.put("item_category", mFeed.getType());
                params.put("item_id", mFeed.getCode());
                params.put("item_name", mFeed.getTitle());
                params.put("origin", mSourceForLocalytics);
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "view_item");
                AnalyticsManager.sendLocalyticsEvent(baseContext, localyticsMap, "HT Detail Viewed Summary");
            }
        }
    }

    /**
     * The CTA event is sent before any action. "DL" opens the link directly; "CALL" and "SHARE"
     * hit the link and then show the call dialog or the chooser; "THANK" shows its toast before
     * the request; any other type hits the link with its redirect URL.
     */
    public void ctaTapped(CTA cta) {
        fireCtaEvent(cta);
        switch (cta.getType()) {

            case "DL":
                startDeepLinkIntent(cta.getDUrl());

                break;
            case "CALL":
                hitDynamicAPI(cta.getDUrl(), "");
                view.showCallDialog();

                break;
            case "SHARE":
                hitDynamicAPI(cta.getDUrl(), "");
                moreOptionTapped();
                break;
            case "THANK":
                RavenUtils.showToast(baseContext, "Successfully thanked");
                hitDynamicAPI(cta.getDUrl(), "");
                break;
            default:
                hitDynamicAPI(cta.getDUrl(), cta.getRedirectUrl());
                break;
        }
    }

    /**
     * Acts on the first media item only. Type "video", compared case-sensitively, opens
     * YouTubePlayerActivity for links RavenUtils.isYouTubeLink accepts and a browser screen
     * otherwise; any other non-null type opens the image dialog with the share text.
     */
    public void onHeadImageTapped() {
        if (mFeed != null) {
            if (mFeed.getMediaList() != null && mFeed.getMediaList().size() != 0) {
                if (mFeed.getMediaList().get(0).getType() != null) {
                    if (mFeed.getMediaList().get(0).getType().equals("video")) {
                        localyticsMap.put("Topic Video Tapped", "Yes");
                        String videoUrl = mFeed.getMediaList().get(0).getPath();
                        Intent intent;
                        if (RavenUtils.isYouTubeLink(videoUrl)) {
                            intent = new Intent(baseContext, YouTubePlayerActivity.class);
                            intent.putExtra("youtube_url", videoUrl);
                        } else {
                            intent = new Intent(baseContext, BrowserWebViewActivity.class);
                            intent.putExtra("url", videoUrl);
                            intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, true);
                            if (!TextUtils.isEmpty(mFeed.getTitle()))
                                intent.putExtra("title", mFeed.getTitle());
                        }


                        view.moveToNextScreen(intent, false);

                    } else {
                        localyticsMap.put("Topic Image Tapped", "Yes");
                        String imageUrl = mFeed.getMediaList().get(0).getPath();
                        view.showImageDialog(imageUrl, getSocialShareText());
                    }
                }
            }
        }
    }

    /**
     * Needs both a CTA and a loaded item; otherwise no event is sent.
     */
    private void fireCtaEvent(CTA cta) {
        if (cta != null && mFeed != null) {
            Map<String, String> params = new ArrayMap<>();
            params.put("content_type", "Swan TDP");
            params.put("item_id", cta.getCtaText());
            params.put("feed_title", mFeed.getTitle());
            AnalyticsManager.sendLocalyticsEvent(baseContext, params, "select_content");
        }
    }

    /**
     * Posts to the given URL with source "MA-TDP" and the redirect URL when non-empty. A deep link
     * opens only when the body is JSON whose status.code is the string "200" and whose redirectUrl
     * is non-empty, e.g. {"status":{"code":"200"},"redirectUrl":"x"} opens x.
     */
    private void hitDynamicAPI(String url, String redirectUrl) {
        Map<String, String> map = new ArrayMap<>();
        map.put("source", "MA-TDP");
        if (!TextUtils.isEmpty(redirectUrl))
            map.put("redirectUrl", redirectUrl);
        Valderix.getApiService().postActionMessageInput(url, map).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONObject status = jsonObject.getJSONObject("status");
                        if (status.optString("code").equals("200")) {
                            String deepLink = jsonObject.optString("redirectUrl");
                            if (!TextUtils.isEmpty(deepLink)) {
                                startDeepLinkIntent(deepLink);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failed requests are ignored.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Skips empty links and the literal text "null", ignoring case. Links containing
     * "/conversation/" pass true as the second argument of moveToNextScreen, all others false.
     * Exceptions are printed and swallowed.
     */
    private void startDeepLinkIntent(String deepLink) {
        try {
            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("extra_question_type", "Prime");

                if (deepLink.contains("/conversation/")) {
                    try {
                        view.moveToNextScreen(intent, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    view.moveToNextScreen(intent, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes the current item: title, body, the first media path or null, and the public URL
     * passed as both the video and the tip URL. mFeed must be non-null.
     */
    private void indexFeed() {
        String title = mFeed.getTitle();
        String description = mFeed.getBody();
        String videoUrl = mFeed.getPublicUrl();
        String tipUrl = mFeed.getPublicUrl();
        String imageUrl = mFeed.getMediaList() != null && !mFeed.getMediaList().isEmpty() ? mFeed.getMediaList().get(0).getPath() : null;
        AppIndexingUtil.updateIndex(baseContext, title, description, imageUrl, videoUrl, tipUrl);
        AppIndexingUtil.logUserScreen(true, title, videoUrl);
    }

    /**
     * When the application reports getCreated() == 1, the home screen opens with
     * FLAG_ACTIVITY_CLEAR_TOP; otherwise the result intent is set. Any exception here also falls
     * back to setting the result.
     */
    public void checkIfLastActivityInStack() {
        //We attach HomeScreen activity when last activity is popped (back pressed)
        try {
            if (((Valderix) baseContext.getApplicationContext()).getCreated() == 1) {
                if (!this.getClass().getSimpleName().equalsIgnoreCase("HomeScreenActivity")) {
                    Intent intent = new Intent(baseContext, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (view.isActive())
                        view.moveToNextScreen(intent, true);
                }
            } else {
                setResult();
            }
        } catch (Exception e) {
            setResult();
        }
    }

    /**
     * position is always returned; thank and bookmark state only when an item exists.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("position", mPosition);
        if (mFeed != null) {
            intent.putExtra("hasThanked", mFeed.isThanked());
            intent.putExtra("thankCount", mFeed.getThanks());
            intent.putExtra("isBookMarked", mFeed.isBookMarked());
        }
        if (view.isActive())
            view.setResultForView(intent);
    }

    /**
     * Returns "" without an item. Otherwise: the title in quotes, a line with "Posted by", the
     * author's formatted name and a fixed handle, then shortUrl on its own line. The person object
     * must be non-null.
     */
    private String getSocialShareText() {
        if (mFeed == null)
            return "";
        String builder = "\"" + mFeed.getTitle() + "\"\n" +
                "Posted by " + mFeed.getPerson().getFormattedName() +
                "  -via @valderix" + "\n" +
                shortUrl;
        return builder;
    }

    /**
     * Handles only request 1001, the code surveyCardTapped uses. surveyCompleted defaults to true,
     * so a missing extra hides the card. The returned survey and question number are kept so the
     * next tap resumes there.
     */
    public void onActivityResult(int requestCode, Intent dataFromIntent) {
        if (requestCode == 1001) {
            surveyResponse = dataFromIntent.getParcelableExtra("survey");
            boolean isSurveyCompleted = dataFromIntent.getBooleanExtra("surveyCompleted", true);
            startSurveyWithQuestionNumber = dataFromIntent.getIntExtra("currentQuestionNumber", 0);
            if (!isSurveyCompleted) {
                if (view.isActive())
                    view.showSurveyCard();
            } else {
                if (view.isActive()) {
                    view.hideSurveyCard();
                }
            }
        }
    }

    /**
     * Starts SurveyActivity for result 1001 with the stored survey and resume index. The click
     * event is sent even when the view is inactive.
     */
    public void surveyCardTapped() {
        if (view.isActive())
            view.moveToNextScreenForResult(SurveyActivity.getStartIntent(baseContext, surveyResponse, startSurveyWithQuestionNumber), 1001);
        AnalyticsManager.sendLocalyticsEvent(baseContext, "Survey Icon Click");
    }

    /**
     * keywords goes as the List's string form, e.g. "[fever, cold]". kIds and uSTags are added as
     * indexed params only once data has been parsed.
     */
    private void getUniversalRelatedContent() {
        Map<String, String> params = new ArrayMap<>();

        params.put("keywords", keywords.toString());

        if (data != null) {
            if (data.kIds != null && data.kIds.size() > 0) {
                int i = 0;
                for (int kId : data.kIds) {
                    params.put("kIds[" + i + "]", String.valueOf(kId));
                    i++;
                }
            }

            if (data.uSTags != null && data.uSTags.size() > 0) {
                int i = 0;
                for (String tag : data.uSTags) {
                    params.put("uSTags[" + i + "]", tag);
                    i++;
                }
            }
        }
        getUniversalSearchData.getUniversalSearch(params, new GetUniversalSearchData.UniversalSearchCallBack() {

            @Override
            public void onUniversalSearchLoaded(UniversalSearchResponse universalSearchResponse) {
                // Tag keywords load first, then the recommended items, so the tag row comes before
                // them.
                if (view.isActive() && universalSearchResponse != null) {

                    if (universalSearchResponse.keywordsDto != null && universalSearchResponse.keywordsDto.size() > 0) {
                        loadRelatedTags(universalSearchResponse.keywordsDto);
                    }

                    addTipsVideosAndQuizzes(universalSearchResponse);

                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Appends a model whose only content is view type 785; addTipsVideosAndQuizzes adds one after
     * every related item.
     */
    private void addMargin() {
        if (view.isActive())
            view.addItem(new BaseTipDetailModel() {
                @Override
                public int getType() {
                    return 785;
                }
            });
    }

    /**
     * Adds one "recommended for you" header, then one model per item by type: "HT" and "QZ" share
     * a model with isTip marking tips, "QnA" and "PV" get their own. Items of other types add no
     * model but are still followed by addMargin.
     */
    private void addTipsVideosAndQuizzes(UniversalSearchResponse universalSearchResponse) {
        if (universalSearchResponse.healthStoryDetailedSROs != null && universalSearchResponse.healthStoryDetailedSROs.size() > 0) {
            view.loadTipDetailHeader(new TipDetailHeader(baseContext.getString(R.string.recommended_for_you)));
            for (UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean : universalSearchResponse.healthStoryDetailedSROs) {
                if (healthStoryDetailedSROsBean.type.equalsIgnoreCase("HT") || healthStoryDetailedSROsBean.type.equalsIgnoreCase("QZ")) {
                    TipDetailRelatedTipsAndQuizModel tipsAndQuizModel = new TipDetailRelatedTipsAndQuizModel();
                    healthStoryDetailedSROsBean.isTip = healthStoryDetailedSROsBean.type.equalsIgnoreCase("HT");
                    tipsAndQuizModel.healthStoryDetailedSROsBean = healthStoryDetailedSROsBean;
                    if (view.isActive())
                        view.addItem(tipsAndQuizModel);
                } else if (healthStoryDetailedSROsBean.type.equalsIgnoreCase("QnA")) {
                    TipDetailRelatedQnAModel tipDetailRelatedQnAModel = new TipDetailRelatedQnAModel();
                    tipDetailRelatedQnAModel.healthStoryDetailedSROsBean = healthStoryDetailedSROsBean;
                    if (view.isActive())
                        view.addItem(tipDetailRelatedQnAModel);
                } else if (healthStoryDetailedSROsBean.type.equalsIgnoreCase("PV")) {
                    TipDetailRelatedVideoModel tipDetailRelatedVideoModel = new TipDetailRelatedVideoModel();
                    tipDetailRelatedVideoModel.healthStoryDetailedSROsBean = healthStoryDetailedSROsBean;
                    if (view.isActive())
                        view.addItem(tipDetailRelatedVideoModel);
                }
                addMargin();
            }
        }
    }

    /**
     * Parses on a background thread and writes data from there. Until it finishes,
     * getUniversalRelatedContent sees null and sends only keywords.
     */
    public void parseAppBaseResponse(final String json) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                data = ParsingManager.doParsing(NewAppBaseConfigResponse.class, json);
            }
        });

    }

    /**
     * Requests the opposite of the item's current state: bookMarked true sends enable=false. On
     * success the server's status message is shown; failures are silent.
     */
    public void onBookMarkClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        Map<String, String> params = new ArrayMap<>();
        params.put("storyCode", minSROsBean.code);
        if (minSROsBean.bookMarked) {
            params.put("enable", "false");
        } else {
            params.put("enable", "true");
        }
        params.put("storyType", minSROsBean.type);

        Valderix.getLoganConverterApiService().saveHealthfeed(params).enqueue(new retrofit2.Callback<SubmitIssueResponse>() {

            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                if (response.isSuccessful()) {
                    SubmitIssueResponse submitIssueResponse = response.body();
                    if (submitIssueResponse != null) {
                        RavenUtils.showToast(baseContext, submitIssueResponse.getStatus().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the item's code, type and tSource "MA-TDP" to the thank API.
     */
    public void onThankClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", minSROsBean.code);
        params.put("healthStorytype", minSROsBean.type);
        params.put("tSource", "MA-TDP");

        Valderix.getApiService().hitThankApi(params).enqueue(new retrofit2.Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a minimal profile from the item's fields and opens the profile screen with "RBSS"
     * sources; a null item does nothing.
     */
    public void onDoctorDetailClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        if (minSROsBean != null) {
            MinDoctorProfileSRO minDoctorProfileSRO = new MinDoctorProfileSRO();
            minDoctorProfileSRO.setProfilePicPath(minSROsBean.docPicUrl);
            minDoctorProfileSRO.setDoctorName(minSROsBean.name);
            minDoctorProfileSRO.setUsername(minSROsBean.userName);
            minDoctorProfileSRO.setNamePrefix(minSROsBean.namePrefix);

            Intent intent = new Intent(baseContext, DoctorProfileActivity.class);
            intent.putExtra("userName", minSROsBean.userName);
            intent.putExtra("extra_source_for_localytics", "RBSS");
            intent.putExtra("qSource", "HP > RBSS");
            intent.putExtra("extra_mindoc_sro_obj", minDoctorProfileSRO);
            intent.putExtra("extra_question_type", "Prime");
            if (view.isActive())
                view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Maps the type to a search tab: "HT" 2, "QZ" 4, "QnA" 1, "PV" 3, any other 0. The event is
     * sent after navigating, and not for the default tab.
     */
    public void onViewMoreClick(String type) {
        Intent intent = new Intent(baseContext, SearchTabActivity.class);
        Map<String, String> props = new HashMap<>();
        props.put("Source", "Tip Detail Screen");
        switch (type) {
            case "HT":
                intent.putExtra("selectedTab", 2);
                view.moveToNextScreen(intent, false);
                props.put("Type", "HealthTips");
                AnalyticsManager.sendLocalyticsEvent(baseContext, props, "View More Tapped");
                break;
            case "QZ":
                intent.putExtra("selectedTab", 4);
                view.moveToNextScreen(intent, false);
                props.put("Type", "Quizzes");
                AnalyticsManager.sendLocalyticsEvent(baseContext, props, "View More Tapped");
                break;
            case "QnA":
                intent.putExtra("selectedTab", 1);
                view.moveToNextScreen(intent, false);
                props.put("Type", "QNA");
                AnalyticsManager.sendLocalyticsEvent(baseContext, props, "View More Tapped");
                break;
            case "PV":
                intent.putExtra("selectedTab", 3);
                view.moveToNextScreen(intent, false);
                props.put("Type", "Videos");
                AnalyticsManager.sendLocalyticsEvent(baseContext, props, "View More Tapped");
                break;
            default:
                intent.putExtra("selectedTab", 0);
                view.moveToNextScreen(intent, false);
                break;
        }
    }

    /**
     * "HT" opens a new tip screen whose storyCode extra becomes its tip code in setDataFromExtras.
     * "QZ" needs a non-empty deep link. "QnA" opens the question as a member. Other types do
     * nothing.
     */
    public void onItemClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean) {
        switch (minSROsBean.type) {
            case "HT":
                Intent intent = new Intent(baseContext, NewTipDetailActivity.class);
                Bundle extra = new Bundle();
                extra.putString("storyType", "HT");
                extra.putString("storyCode", minSROsBean.code);
                extra.putString("Source", "MA-HFT");
                extra.putString("extra_source_for_localytics", "Health Feed");
                intent.putExtras(extra);
                view.moveToNextScreen(intent, false);
                break;
            case "QZ":
                String deepLinkUrl = minSROsBean.deepLinkUrl;
                if (!TextUtils.isEmpty(deepLinkUrl)) {
                    final String finalDeepLink = deepLinkUrl.contains("/url/") ? DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, deepLinkUrl) : deepLinkUrl;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalDeepLink));
                    view.moveToNextScreen(intent, false);
                }
                break;
            case "QnA":
                intent = new Intent(baseContext, QuestionDetailActivity.class);
                intent.putExtra("question_code", minSROsBean.code);
                intent.putExtra("user_type", "member");
                intent.putExtra("Source", "MA-HFQ");
                intent.putExtra("extra_source_for_localytics", "Health Feed");
                view.moveToNextScreen(intent, false);
                break;
        }
    }
}
