/*
 * Builds and updates a scrolling home or search-results list through HomeSearchContract.View, then
 * turns taps on its items into navigation intents and server calls. start runs first: it reads the
 * extras, sets the page mode, keyword and city, and hands cached app-base config to
 * parseAppBaseResponse. That method parses the config off the main thread, then on the main thread
 * adds config items and calls getContent. getContent's universal-search callback starts the
 * doctor, survey, package and sponsored requests, and their callbacks insert items at positions
 * read back from the view. Shared state includes the searchData bundle passed as extras to several
 * screens, two loaded flags that join the doctor requests, and surveyModelList with surveyCounter
 * for the survey card.
 */
package com.valderix.core.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AdContentResponse;
import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;
import com.valderix.core.apiResponse.DoctorSearchResponse;
import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.core.apiResponse.GetQuestionEligibilityResponse;
import com.valderix.core.apiResponse.GoldMembershipConsultResponse;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.apiResponse.SubmitSurveyAnswerResponse;
import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.contract.HomeSearchContract;
import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchAbout;
import com.valderix.core.data.response.HomeSearch.HomeSearchAddDoctorModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchConsultAndBookDoctor;
import com.valderix.core.data.response.HomeSearch.HomeSearchDoctorCardModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchKeywordCategory;
import com.valderix.core.data.response.HomeSearch.HomeSearchPackages;
import com.valderix.core.data.response.HomeSearch.HomeSearchQuestionsAndAnswer;
import com.valderix.core.data.response.HomeSearch.HomeSearchSurveyModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchSwanModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchSwanStripModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchTipsAndQuizzes;
import com.valderix.core.data.response.HomeSearch.HomeSearchTrendingList;
import com.valderix.core.data.response.HomeSearch.HomeSearchVideos;
import com.valderix.core.data.response.SurveyResponse;
import com.valderix.core.data.response.healthFeed.HealthFeedSurveyModel;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.domain.AddDoctorCode;
import com.valderix.core.domain.GetAppointmentDoctors;
import com.valderix.core.domain.GetConsultDoctors;
import com.valderix.core.domain.GetHealthPackages;
import com.valderix.core.domain.GetMyDoctors;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.RemoveMyDoctor;
import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.HDetail;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.activity.AboutActivity;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.DoctorSearchActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.HealthPackagesListActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.LocationInfo;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.PackageDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.activity.SearchAllCategoryActivity;
import com.valderix.core.ui.activity.SearchLocationActivity;
import com.valderix.core.ui.activity.SearchSelectedCategoryActivity;
import com.valderix.core.ui.mvvm.activity.SearchTabActivity;
import com.valderix.core.ui.qna.PrivateConsultsActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the home and search-results page; isSearchResult, fixed in start, decides which
 * requests run and where items go. Most work happens in callbacks, so the boolean fields below
 * record what has already arrived or been added to the list.
 */
public class HomeSearchPresenter extends BasePresenterImpl<HomeSearchContract.View> {
    /**
     * Use-case objects called with a parameter map and a callback; the presenter reacts only when
     * the callback methods run.
     */
    GetConsultDoctors getConsultDoctors;
    GetAppointmentDoctors getAppointmentDoctors;
    GetHealthPackages getHealthPackages;
    GetUniversalSearchData getUniversalSearchData;
    GetSurveyInfo getSurveyInfo;
    GetMyDoctors getMyDoctors;
    AddDoctorCode addDoctorCode;
    RemoveMyDoctor removeMyDoctor;
    UpdateSurveyOption updateSurveyOption;
    /**
     * Parsed app-base config, written on a background thread by parseAppBaseResponse and then read
     * on the main thread by the posted list-building step and by getContent.
     */
    private NewAppBaseConfigResponse data;
    /**
     * Last universal-search response. addTipsVideosAndQuizzes, getHealthPackages,
     * onAboutReadMoreClick and fetchSponsoredFromServer's callers read it, and
     * onAboutReadMoreClick relies on a response having arrived.
     */
    private UniversalSearchResponse searchResponse;

    /**
     * Filled by setCityNameAndId. The request builders skip these when they are empty or hold the
     * literal text "null".
     */
    private String mCityName = null;
    private String mCityID = null;
    private String mCityDisplayName = null;
    private String mLocationID = null;
    private DBAdapter dbAdapter;

    /**
     * Lets parseAppBaseResponse process config once per start call; start resets it, and both the
     * broadcast receiver and start's two parse calls pass through this check.
     */
    private boolean isAppBaseConfigDataLoaded = false;
    /**
     * True when the extras carry a non-null search_category. It moves the hiding of the progress
     * bar and the adding of tips from the universal-search callback to the point where both doctor
     * requests have returned.
     */
    private boolean isSpeciality = false;
    /**
     * Read by the category click handlers and by addKeywordCategoriesToList; each of those does
     * nothing while it is null.
     */
    private GetKeywordCategoriesResponse keywordCategoriesResponse;
    private boolean isKeywordCategoryAddedToList = false;
    /**
     * Chooses between the home page (false) and the search-results page (true); set from the
     * extras in start and read by almost every loader.
     */
    private boolean isSearchResult = false;
    private String searchKeyword;

    /**
     * Join flags for the two doctor requests: whichever callback finds the other flag already set
     * is the one that adds the combined doctor item.
     */
    private boolean appointmentDoctorsLoaded = false;
    private boolean consultDoctorsLoaded = false;

    /**
     * Starts as a copy of the "data" bundle from the extras. setCityNameAndId writes the city keys
     * into it, onViewMoreClick writes isSearchResult, and it travels as extras to the doctor,
     * package, location and tab screens.
     */
    private Bundle searchData = new Bundle();

    /**
     * hasData becomes true when any about, tips, doctor or package item is added and feeds
     * checkForEmptyScreen. hasOnlyAboutData stays true only while the about card is the sole
     * content, and fetchSurveyInfo uses it to decide where the survey card goes.
     */
    private boolean hasData = false;
    private boolean hasOnlyAboutData = false;
    /**
     * Survey entries flattened by parseSurveyResponse; the list is not cleared there, so a second
     * response would append to it.
     */
    private List<HomeSearchSurveyModel> surveyModelList = new ArrayList<>();
    private SurveyResponse surveyResponse = null;
    /**
     * Index in surveyModelList of the entry now shown. getNextQuestion and
     * loadNextEligibleSurveyQuestion each increment it before reading.
     */
    private int surveyCounter = 0;
    /**
     * Set once a sticky strip has been set up; after that addStripSwanInList adds no further
     * strips.
     */
    private boolean isStickySwanAdded = false;
    /**
     * Decides in getNextQuestion whether the next entry is shown directly or skipped through
     * loadNextEligibleSurveyQuestion.
     */
    private boolean isNextSurveyQuestionEligible = true;
    /**
     * One shared model that both doctor callbacks fill in. The same instance is added to the list
     * and later passed to updateDoctorList after a city change.
     */
    private HomeSearchConsultAndBookDoctor searchConsultAndBookDoctor = new HomeSearchConsultAndBookDoctor();

    /**
     * Listens for the local broadcast whose action is the string "13", the same action onResume
     * registers. It reparses the cached config JSON only when that JSON is non-empty, and
     * parseAppBaseResponse ignores the call if config was already processed in this start.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String notificationType = intent.getAction();
            if (notificationType != null) {
                if (notificationType.equalsIgnoreCase(String.valueOf(13))) {
                    String json = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
                    if (json != null && json.length() > 0) {
                        parseAppBaseResponse(json);
                    }
                }
            }

        }

    };
    /**
     * Copied into the first doctor card built by getAllDoctors; it is read when that callback
     * runs, not when getAllDoctors is called.
     */
    private boolean shouldDoctorCardRipple = false;

    public HomeSearchPresenter(Context context) {
        super(context);
    }

    /**
     * Registers the config receiver on each resume, and onPause unregisters it. On the search page
     * it also compares the last searched city with mCityName, case-insensitively.
     */
    @Override
    public void onResume() {
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction(String.valueOf(13));
        LocalBroadcastManager.getInstance(baseContext).registerReceiver(onReceiveApiData, itFilter);
        LocationInfo lInfo = AppPreferences.getLastSearchLocation(baseContext);
        // For example, with mCityName "Pune" and a stored last search city "Mumbai", the city
        // fields are recomputed and loadAppointmentDoctors(true) runs, which updates the existing
        // doctor item instead of adding a new one. The consult doctors are not requested again.
        if (isSearchResult) {
            if (lInfo != null && !android.text.TextUtils.isEmpty(lInfo.cityName)) {
                if (!lInfo.cityName.equalsIgnoreCase(mCityName)) {
                    setCityNameAndId();
                    loadAppointmentDoctors(true);
                }
            }
        }
    }

    /**
     * Matches the registration in onResume so the receiver does not outlive the visible screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(baseContext).unregisterReceiver(onReceiveApiData);

    }

    /**
     * Sets up the page and must run before the other entry points, since it sets isSearchResult,
     * searchKeyword, the city fields and dbAdapter.
     */
    public void start(Bundle extra) {
        // Cleared so that config is processed again for this start even if an earlier start
        // already did so.
        isAppBaseConfigDataLoaded = false;
        view.clearList();

        // Asks for fresh config. A result that arrives later reaches the presenter through the
        // "13" broadcast, but it is reparsed only if config has not yet been processed in this
        // start.
        ApiController.getAppBaseConfigData(baseContext);

        // With cached JSON, parsing starts here, before the extras are read. The progress-bar hide
        // inside parseAppBaseResponse sees the isSearchResult value from before this call, while
        // the posted list-building step reads the field later.
        String json = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
        if (!TextUtils.isEmpty(json)) {
            parseAppBaseResponse(json);
        }

        // Merges the nested "data" bundle into searchData and takes the page mode from the extras;
        // without extras isSearchResult keeps its previous value.
        if (extra != null) {
            searchData.putAll(extra.getBundle("data"));
            isSearchResult = extra.getBoolean("isSearchResult");
        }

        // The saved-doctor cards belong only to the home page.
        if (!isSearchResult) {
            getAllDoctors();

        }
        // searchKeyword comes from the speciality name extra and is used as the keyword or
        // speciality in the search, survey, doctor and package requests.
        if (searchData != null) {
            if (searchData.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
                searchKeyword = searchData.getString(PhxConstants.EXTRA_SPECIALITY_NAME);

            if (searchData.containsKey("cityName"))
                searchData.getString("cityName");

            if (searchData.containsKey("city_display_name"))
                searchData.getString("city_display_name");

            // Any non-null search_category, even an empty one, switches on speciality mode.
            if (searchData.containsKey("search_category"))
                if (searchData.getString("search_category") != null)
                    isSpeciality = true;
        }
        // The search page records two analytics events and shows the progress bar until content
        // arrives; the home page sets up its app bar instead.
        if (isSearchResult) {
            Map<String, String> params = new HashMap<>();
            params.put("Name", searchKeyword);
            AnalyticsManager.sendLocalyticsEvent(baseContext, params, "SRP Detail Page Viewed");
            view.showProgressBar();

            HashMap<String, String> map = new HashMap<>();
            map.put("keyword", searchKeyword);
            AnalyticsManager.setScreenData("SRP All", map);
        } else
            view.setUpAndShowAppBar();

        // Must exist before setCityNameAndId, whose home-address branch reads the sub account from
        // this adapter.
        dbAdapter = new DBAdapter(baseContext);
        setCityNameAndId();

        String appBaseJson = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
        if (!TextUtils.isEmpty(appBaseJson)) {
            parseAppBaseResponse(appBaseJson);
        } else if (!isSearchResult) {
            // With no cached config on the home page, fixed call-to-action entries are shown and
            // the progress bar stays up until config arrives.
            if (view.isActive())
                addGoodOptionsStatic();
            view.showProgressBar();
        }

    }

    /**
     * Builds two fixed call-to-action entries: a free-question entry and a paid find-doctors
     * entry, each with its deep link. The config path later passes the server's own gAdvCTAs list
     * to the same view method.
     */
    private void addGoodOptionsStatic() {
        ArrayList<HCTA> goodOptionsList = new ArrayList<>();
        HCTA hcta = new HCTA();
        hcta.setT("BSC");
        hcta.setTtl("Ask a FREE Question");
        hcta.setsTtl("");
        hcta.setDesc("Get answers from doctors within 24 hrs");
        hcta.setpType("FREE");
        hcta.setdLink("valderix://www.valderix.com/lp/questions/ask");

        HCTA hcta2 = new HCTA();
        hcta2.setT("CMBND");
        hcta2.setTtl("Find Doctors");
        hcta2.setsTtl("");
        hcta2.setDesc("Consult online or book appointment");
        hcta2.setpType("PAID");
        hcta2.setdLink("valderix://www.valderix.com/search");

        goodOptionsList.add(hcta);
        goodOptionsList.add(hcta2);

        // The view is asked whether it is active before it is handed the entries.
        if (view.isActive()) {
            view.addGoodOptions(goodOptionsList);
        }
    }


    /**
     * Requests the survey for the current keyword with type "ABT". It is started from the
     * universal-search callback on the search page, at the same time as the doctor requests.
     */
    public void fetchSurveyInfo() {
        ArrayMap<String, String> params = new ArrayMap<>(2);
        params.put("type", "ABT");
        params.put("keyword", searchKeyword);
        getSurveyInfo.fetchSurvey(params, new GetSurveyInfo.GetSurveyInfoCallback() {
            @Override
            public void onDataFetched(SurveyResponse response) {
                // A response without a surveyList is ignored without any analytics event; only
                // onError and parseSurveyResponse send one.
                if (response != null && response.surveyList != null) {
                    surveyResponse = response;
                    // parseSurveyResponse inverts the flag: passing false appends the card to the
                    // end of the list, and passing true inserts it at the given position. So when
                    // only the about card exists the survey goes last; otherwise it goes at the
                    // row of the type-173 item, or at row 0 if there is none.
                    if (hasOnlyAboutData) {
                        parseSurveyResponse(surveyResponse.surveyList, false, 0);
                    } else {
                        if (view != null) {
                            int position = view.getAdapterPositionFromViewType(173);
                            if (position >= 0) {
                                parseSurveyResponse(surveyResponse.surveyList, true, position);
                            } else {
                                parseSurveyResponse(surveyResponse.surveyList, true, 0);
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed fetch is only reported to analytics as "Error"; nothing is added to the
                // list.
                Utils.sendSurveyEvent(baseContext, "SRP", "Error", searchKeyword);
            }
        });

    }

    /**
     * Fetch Swan advertisement from the server with the help of swan configuration recieved from the server
     *
     * @param swanConfigurationList
     */
    private void fetchSponsoredFromServer(List<SwanConfiguration> swanConfigurationList) {
        // Each configuration becomes an indexed group of keys. For example, two configs give
        // spcDTO[0].posNums through spcDTO[1].pageType.
        Map<String, String> params = new ArrayMap<>();
        int counter = 0;
        for (SwanConfiguration swanConfiguration : swanConfigurationList) {
            params.put("spcDTO[" + counter + "].posNums", swanConfiguration.posNums);
            params.put("spcDTO[" + counter + "].posType", swanConfiguration.posType);
            params.put("spcDTO[" + counter + "].pageType", swanConfiguration.pageType);
            // The plain pageType key is overwritten on each pass, so the last configuration's
            // value is the one sent.
            params.put("pageType", swanConfiguration.pageType);
            counter++;
        }
        // The source is "MA-" followed by the first configuration's pageType; for pageType X it is
        // "MA-X". An empty list sends no source.
        if (swanConfigurationList.size() > 0) {
            params.put("source", "MA-" + swanConfigurationList.get(0).pageType);
        }
        // Loads sponsored content with the indexed parameters; every received item is placed into
        // the list by the callback.
        Call<AdContentResponse> call = Valderix.getLoganConverterApiService().getV3SponsoredContent(params);
        call.enqueue(new Callback<AdContentResponse>() {
            @Override
            public void onResponse(Call<AdContentResponse> call, Response<AdContentResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // Proceeds only on an HTTP success whose body reports status code 200 and
                        // carries at least one ad content.
                        if (response.body() != null && response.body().getStatus().getCode() == 200 && response.body().adContents != null && !response.body().adContents.isEmpty()) {
                            for (SponsoredContent sponseredContent : response.body().adContents) {
                                // The impression pixel is hit for each content that has IMPR
                                // pixels, before its placement is worked out, so it fires even if
                                // placement later returns early.
                                if (baseContext != null && sponseredContent.getExtPixels() != null && sponseredContent.getExtPixels().getIMPR() != null && !sponseredContent.getExtPixels().getIMPR().isEmpty()) {
                                    Utils.hitPixelAPI(sponseredContent.getExtPixels().getIMPR(), sponseredContent, "IMPR", baseContext);
                                }
                                // The first configuration's pageType is stamped on each content so
                                // that onSwanItemClick can build its "MA-" source.
                                sponseredContent.pageType = swanConfigurationList.get(0).pageType;
                                // On the home page a strip goes just after the type-409 row, or at
                                // row 1 when there is none. Other types go after the first of the
                                // type-680, 910 or 769 rows found.
                                if (!isSearchResult) {
                                    if ("Strip".equalsIgnoreCase(sponseredContent.getPosType())) {
                                        int position = view.getAdapterPositionFromViewType(409);
                                        if (position < 0) {
                                            position = 1;
                                        } else {
                                            position = position + 1;
                                        }
                                        addStripSwanInList(sponseredContent, position);
                                    } else {
                                        // The fallbacks are tried in order 680, then 910, then
                                        // 769, and the first non-negative position wins.
                                        int position = view.getAdapterPositionFromViewType(680);
                                        if (position < 0) {
                                            position = view.getAdapterPositionFromViewType(910);
                                        }
                                        if (position < 0) {
                                            position = view.getAdapterPositionFromViewType(769);
                                        }
                                        // Returning here ends the whole callback, so later
                                        // contents in the same response are not placed either.
                                        if (position < 0) {
                                            return;
                                        }
                                        // The found position is raised by one here and by one more
                                        // in the call, so for a row found at 4 the item is
                                        // inserted at 6.
                                        position++;
                                        addSwanInList(sponseredContent, position + 1);
                                    }
                                } else {
                                    // On the search page a strip goes at the top (row 0), and
                                    // other types look for the type-173 row first, then the same
                                    // three fallbacks as the home page.
                                    if ("Strip".equalsIgnoreCase(sponseredContent.getPosType())) {
                                        addStripSwanInList(sponseredContent, 0);
                                    } else {
                                        int position = view.getAdapterPositionFromViewType(173);
                                        if (position < 0) {
                                            position = view.getAdapterPositionFromViewType(680);
                                        }
                                        if (position < 0) {
                                            position = view.getAdapterPositionFromViewType(910);
                                        }
                                        if (position < 0) {
                                            position = view.getAdapterPositionFromViewType(769);
                                        }
                                        if (position < 0) {
                                            return;
                                        }
                                        position++;
                                        addSwanInList(sponseredContent, position + 1);
                                    }

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while placing items is printed and ends processing; a failed
                    // request does nothing at all.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AdContentResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Adds advertisement swan in the list if received from the server
     *
     * @param sponseredContent
     * @param index
     */
    private void addSwanInList(SponsoredContent sponseredContent, int index) {
        // Only the STORY-HF position type is inserted; any other type passed here adds nothing.
        // The sponsored item is placed at index and a type-335 item, the same kind addMargin
        // appends, directly after it.
        if ("STORY-HF".equalsIgnoreCase(sponseredContent.getPosType())) {
            HomeSearchSwanModel swanModel = new HomeSearchSwanModel();
            swanModel.sponseredContent = sponseredContent;
            view.addItem(swanModel, index);
            BaseHomeSearchModel baseModel = new BaseHomeSearchModel() {
                @Override
                public int getType() {
                    return 335;
                }
            };
            view.addItem(baseModel, index + 1);
        }
    }

    /**
     * Adds strip swan in the list if received from the server
     *
     * @param sponseredContent
     * @param index
     */
    private void addStripSwanInList(SponsoredContent sponseredContent, int index) {
        // The posType check repeats the caller's test, so content of another type adds nothing.
        if ("Strip".equalsIgnoreCase(sponseredContent.getPosType())) {
            // Only a sticky strip sets isStickySwanAdded, so several non-sticky strips can be
            // added, but none after a sticky one.
            if (!isStickySwanAdded) {
                HomeSearchSwanStripModel swanModel = new HomeSearchSwanStripModel();
                swanModel.sponseredContent = sponseredContent;
                view.addItem(swanModel, index);
                // The view receives the same index the strip was inserted at.
                if (sponseredContent.isSticky()) {
                    if (view != null) {
                        view.setUpStickySwan(sponseredContent, index);
                        isStickySwanAdded = true;
                    }
                }
                // Only the search page follows the strip with a type-335 item.
                if (isSearchResult) {
                    BaseHomeSearchModel baseModel = new BaseHomeSearchModel() {
                        @Override
                        public int getType() {
                            return 335;
                        }
                    };
                    view.addItem(baseModel, index + 1);
                }
            }
        }
    }

    /**
     * Parser the fetched Survey on the basis of survey types and code
     *
     * @param surveyList
     */
    private void parseSurveyResponse(List<SurveyResponse.Survey> surveyList, boolean appendToEnd, int position) {
        // Flattens the surveys into surveyModelList: an optional intro taken from the first
        // survey, the unanswered questions of each survey in order, and an optional ending taken
        // from the last survey. Each entry carries its survey's colour, media, codes and qno.
        if (surveyList != null && surveyList.size() > 0) {

            // Only the first survey's introInfo is used, and it is marked as an intro or ending
            // entry, so answering it calls no server.
            if (surveyList.get(0).introInfo != null) {
                HomeSearchSurveyModel homeSurveyModel = new HomeSearchSurveyModel();
                homeSurveyModel.questions = surveyList.get(0).introInfo;
                homeSurveyModel.bgColor = surveyList.get(0).bgColor;
                homeSurveyModel.mediaPath = surveyList.get(0).mediaPath;
                homeSurveyModel.code = surveyList.get(0).code;
                homeSurveyModel.surveyCode = surveyList.get(0).surveyCode;
                homeSurveyModel.qno = surveyList.get(0).qno;
                homeSurveyModel.isIntoOrEndQuestion = true;
                surveyModelList.add(homeSurveyModel);
            }
            // Example: survey one with intro, four questions and qno 1, and survey two with two
            // questions, qno 0 and an ending. That yields intro, questions 1 to 3 of survey one,
            // questions 0 and 1 of survey two, then the ending: seven entries.
            for (int i = 0; i < surveyList.size(); i++) {
                // A survey's first qno questions, already answered, are left out of the list, so
                // qno does not move surveyCounter.
                if (surveyList.get(i).questions != null && surveyList.get(i).questions.size() > 0) {
                    for (int j = surveyList.get(i).qno; j < surveyList.get(i).questions.size(); j++) {
                        HomeSearchSurveyModel homeSurveyModel = new HomeSearchSurveyModel();
                        homeSurveyModel.questions = surveyList.get(i).questions.get(j);
                        homeSurveyModel.bgColor = surveyList.get(i).bgColor;
                        homeSurveyModel.mediaPath = surveyList.get(i).mediaPath;
                        homeSurveyModel.code = surveyList.get(i).code;
                        homeSurveyModel.surveyCode = surveyList.get(i).surveyCode;
                        homeSurveyModel.qno = surveyList.get(i).qno;
                        homeSurveyModel.isIntoOrEndQuestion = false;
                        surveyModelList.add(homeSurveyModel);
                    }
                }
            }

            // Only the last survey's endingInfo is used.
            if (surveyList.get(surveyList.size() - 1).endingInfo != null) {
                HomeSearchSurveyModel homeSurveyModel = new HomeSearchSurveyModel();
                homeSurveyModel.questions = surveyList.get(surveyList.size() - 1).endingInfo;
                homeSurveyModel.bgColor = surveyList.get(surveyList.size() - 1).bgColor;
                homeSurveyModel.mediaPath = surveyList.get(surveyList.size() - 1).mediaPath;
                homeSurveyModel.code = surveyList.get(surveyList.size() - 1).code;
                homeSurveyModel.surveyCode = surveyList.get(surveyList.size() - 1).surveyCode;
                homeSurveyModel.qno = surveyList.get(surveyList.size() - 1).qno;
                homeSurveyModel.isIntoOrEndQuestion = true;
                surveyModelList.add(homeSurveyModel);
            }

            // startSurveyFlow's flag has the opposite meaning: passing false inserts at position
            // and passing true appends to the end.
            if (appendToEnd) {
                startSurveyFlow(false, position);
            } else {
                startSurveyFlow(true, 0);
            }
            // An empty or null survey list sends "No" and adds nothing.
            Utils.sendSurveyEvent(baseContext, "SRP", "Yes", searchKeyword);
        } else {
            Utils.sendSurveyEvent(baseContext, "SRP", "No", searchKeyword);
        }
    }

    /**
     * This manager the adding of survey options in list at a particular position
     */
    private void startSurveyFlow(boolean appendToEnd, int position) {
        // Shows the entry at surveyCounter as two rows: the survey item and a type-335 item after
        // it. removeSurveyItemFromList depends on this pair when it removes two rows at the same
        // index. Nothing happens once the counter has passed the end.
        if (surveyModelList.size() > 0 && surveyCounter < surveyModelList.size()) {
            if (view != null) {
                // When appending, both rows go to the end of the list; otherwise they take
                // position and position + 1.
                if (appendToEnd) {
                    view.addItem(surveyModelList.get(surveyCounter));
                } else {
                    view.addItem(surveyModelList.get(surveyCounter), position);
                }
                BaseHomeSearchModel baseHomeSearchModel = new BaseHomeSearchModel() {
                    @Override
                    public int getType() {
                        return 335;
                    }
                };
                if (appendToEnd) {
                    view.addItem(baseHomeSearchModel);
                } else {
                    view.addItem(baseHomeSearchModel, position + 1);
                }

                // Fires for the ending entry only; an intro entry can only be the first.
                if (surveyCounter > 0 && surveyModelList.get(surveyCounter).isIntoOrEndQuestion) {
                    AnalyticsManager.sendLocalyticsEvent(baseContext, "Survey Completed");
                }
            }
        }
    }

    /**
     * This manages setting the city name and id either by lastknown location, or home city, or id
     */
    private void setCityNameAndId() {
        // Chooses the city source in priority order: the last searched location, then the sub
        // account's home city when the last-known name or latitude is empty or the name contains
        // "null", and otherwise the last-known small location name.
        String cityName = AppPreferences.getLastKnownSmallLocationName(baseContext);
        String lat = AppPreferences.getLastKnownLatitude(baseContext);
        // The longitude is read but its value is not used; only the name and latitude decide the
        // branch.
        AppPreferences.getLastKnownLongitude(baseContext);
        LocationInfo locationInfo = AppPreferences.getLastSearchLocation(baseContext);
        // A searched location is used whenever it has a non-empty city name. It also supplies the
        // display name, which the other branches leave unchanged.
        if (locationInfo != null && !TextUtils.isEmpty(locationInfo.cityName)) {
            //for searched city
            mCityName = locationInfo.cityName;
            mCityDisplayName = locationInfo.cityDisplayName;
            // Ids are set only when positive, and they are not cleared otherwise, so an id from an
            // earlier call stays when the new location has id 0.
            if (locationInfo.cityId > 0) {
                mCityID = String.valueOf(locationInfo.cityId);
            }
            if (locationInfo.localityId > 0) {
                mLocationID = String.valueOf(locationInfo.localityId);
            }
        } else if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(lat) || cityName.contains("null")) {
            //for home address city
            SubAccountSRO subAccountSRO = dbAdapter.getSubAccountById(AppPreferences.getPatientID(baseContext));
            // The home-address branch changes nothing when the patient's sub account is missing or
            // has no city.
            if (subAccountSRO != null && !TextUtils.isEmpty(subAccountSRO.city)) {
                mCityName = subAccountSRO.city;
                if (subAccountSRO.cityId > 0) {
                    mCityID = String.valueOf(subAccountSRO.cityId);
                }
            }
        }
        //for last known city
        else {
            mCityName = AppPreferences.getLastKnownSmallLocationName(baseContext);
        }
        // The chosen city and display name are written into searchData so that screens opened with
        // these extras see the same city.
        searchData.putString("cityName", mCityName);
        searchData.putString("city_display_name", mCityDisplayName);

    }


    /**
     * Appends a type-335 item at the end of the list; other methods insert the same kind of item
     * directly after a card.
     */
    private void addMargin() {
        BaseHomeSearchModel baseHomeSearchModel = new BaseHomeSearchModel() {
            @Override
            public int getType() {
                return 335;
            }
        };
        view.addItem(baseHomeSearchModel);
    }

    /**
     * Appends a type-201 item on the home page while universal search loads; getContent's callback
     * calls view.removeShimmer on the home page.
     */
    private void addShimmer() {
        BaseHomeSearchModel baseHomeSearchModel = new BaseHomeSearchModel() {
            @Override
            public int getType() {
                return 201;
            }
        };
        view.addItem(baseHomeSearchModel);
    }

    /**
     * Processes config once per start. The flag is set before parsing, so a parse that yields null
     * still counts as loaded and later broadcasts do not retry it.
     */
    private void parseAppBaseResponse(final String response) {
        if (!isAppBaseConfigDataLoaded) {
            isAppBaseConfigDataLoaded = true;
            // On the home page the progress bar is hidden as soon as config is accepted, before it
            // is parsed.
            if (!isSearchResult) {
                view.hideProgressBar();
            }
            // Parsing runs on the background executor; everything that touches the view is then
            // posted to the main looper, since Android views must be changed on the main thread.
            DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                @Override
                public void run() {
                    // The parsed result is stored in the field, where getContent reads kIds and
                    // uSTags.
                    data = ParsingManager.doParsing(NewAppBaseConfigResponse.class, response);
                    // On a parse failure nothing is added and getContent is not called, so no
                    // universal search runs for this start.
                    if (data == null) {
                        return;
                    }

                    // Built on both pages but added to the list only on the home page.
                    final List<BaseHomeSearchModel> trendingList = new ArrayList<>();
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(() -> {
                        // data.hDetail is dereferenced without a null check; each trending keyword
                        // group becomes one list item.
                        if (data.hDetail.tkwds != null && data.hDetail.tkwds.size() > 0) {
                            for (HDetail.TkwdsBean tkwdsBean : data.hDetail.tkwds) {
                                HomeSearchTrendingList trending = new HomeSearchTrendingList();
                                trending.tkwdsBean = tkwdsBean;
                                trendingList.add(trending);
                            }
                        }
                        // On the home page the server's call-to-action entries go to the view,
                        // followed by the trending items and then a type-335 item.
                        if (!isSearchResult) {
                            if (data.hDetail.gAdvCTAs != null && data.hDetail.gAdvCTAs.size() > 0) {
                                if (view.isActive()) {
                                    view.addGoodOptions((ArrayList<HCTA>) data.hDetail.gAdvCTAs);
                                }
                            }

                            // Added at the end of the list, after anything added earlier, such as
                            // the static options and saved doctors.
                            view.addItems(trendingList);

                            addMargin();

                            // Categories are added here only if they are already present and were
                            // not added before; addKeywordCategoriesToList sets the flag, so each
                            // start adds them once.
                            if (!isKeywordCategoryAddedToList && keywordCategoriesResponse != null)
                                addKeywordCategoriesToList();
                        }

                        // The shimmer item goes last, after the trending items and categories.
                        if (!isSearchResult) {
                            addShimmer();
                        }

                        // The universal-search request starts only after the config items are in
                        // the list, so that request depends on config having parsed.
                        getContent();
                    });

                }
            });
        }
    }

    /**
     * Builds the universal-search request. The keyword is sent unless it is empty or "null", pType
     * is "UHF-SRP" on the search page and "UHF" on the home page, and the config's kIds and uSTags
     * are added.
     */
    private void getContent() {

        Map<String, String> params = new ArrayMap<>();

        if (!TextUtils.isEmpty(searchKeyword) && !searchKeyword.equalsIgnoreCase("null")) {
            params.put("keyword", searchKeyword);
        }

        if (isSearchResult)
            params.put("pType", "UHF-SRP");
        else
            params.put("pType", "UHF");
        // Lists are sent as indexed keys. For example, kIds [3, 7] become kIds[0]=3 and kIds[1]=7.
        if (data.kIds != null && data.kIds.size() > 0) {
            int i = 0;
            for (int kId : data.kIds) {
                params.put("kIds[" + i + "]", String.valueOf(kId));
                i++;
            }
        }

        if (data.uSTags != null && data.uSTags.size() > 0) {
            int i = 0;
            for (String uSTag : data.uSTags) {
                params.put("uSTags[" + i + "]", uSTag);
                i++;
            }
        }

        // Everything downstream, including doctors, packages, the survey and sponsored content,
        // starts from this callback. onDataNotAvailable does nothing, so the progress bar and
        // shimmer stay as they are.
        getUniversalSearchData.getUniversalSearch(params, new GetUniversalSearchData.UniversalSearchCallBack() {
            @Override
            public void onUniversalSearchLoaded(UniversalSearchResponse response) {
                // An inactive view drops the whole response, so none of the follow-up requests
                // start.
                if (view.isActive()) {

                    // In speciality mode the progress bar stays up until both doctor requests have
                    // returned.
                    if (!isSpeciality) {
                        view.hideProgressBar();
                    }

                    if (!isSearchResult) {
                        view.removeShimmer();
                    }
                    // A null response leaves searchResponse unchanged and starts nothing further.
                    if (response != null) {
                        searchResponse = response;

                        // The search page gets the tag row first, then the about card when kwdDesc
                        // is present and not the literal "null".
                        if (isSearchResult) {
                            if (response.stripSROs != null && response.stripSROs.size() > 0) {
                                addSearchTags(response.stripSROs);
                            }
                            if (!TextUtils.isEmpty(response.kwdDesc) && !response.kwdDesc.equalsIgnoreCase("null")) {
                                HomeSearchAbout homeSearchAbout = new HomeSearchAbout();
                                homeSearchAbout.kwdImgPath = response.kwdImgPath;
                                homeSearchAbout.kwdDesc = response.kwdDesc;
                                homeSearchAbout.rm = response.rm;
                                homeSearchAbout.abtPgExists = response.abtPgExists;
                                homeSearchAbout.wLink = response.wLink;
                                view.addItem(homeSearchAbout);
                                addMargin();
                                // Marks the about card as the only content so far; any later tips,
                                // doctor or package item resets this.
                                hasOnlyAboutData = true;
                                hasData = true;
                            }
                        }

                        // In speciality mode the tips are added after the doctor item instead, by
                        // whichever doctor callback completes the join.
                        if (!isSpeciality) {
                            addTipsVideosAndQuizzes();
                        }

                        // On the search page, appointment doctors, consult doctors and the survey
                        // are requested together, and sponsored content waits until packages load.
                        // On the home page, sponsored content is fetched straight away when the
                        // response carries swan configurations.
                        if (isSearchResult) {
                            loadAppointmentDoctors(false);
                            loadConsultDoctors();
                            fetchSurveyInfo();
                        } else {
                            if (response.swanConfiguration != null && response.swanConfiguration.size() > 0) {
                                fetchSponsoredFromServer(response.swanConfiguration);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /***
     * Add Tips, Videos, Question Answers and Quizzes
     */
    private void addTipsVideosAndQuizzes() {
        // Adds one card per health story and a type-335 item after every story, including stories
        // whose type matches none of the branches. Types are compared case-insensitively: HT and
        // QZ share the tips model, PV the videos model and QnA the question model.
        if (searchResponse.healthStoryDetailedSROs != null && searchResponse.healthStoryDetailedSROs.size() > 0) {
            hasData = true;
            // Any stories at all mean there is content beyond the about card, which moves the
            // survey from the end of the list to its positioned slot.
            hasOnlyAboutData = false;
            for (UniversalSearchResponse.HealthStoryDetailedSROsBean bean : searchResponse.healthStoryDetailedSROs) {
                // bean.type is dereferenced, so each bean is expected to carry a type.
                if (bean.type.equalsIgnoreCase("HT") || bean.type.equalsIgnoreCase("QZ")) {
                    HomeSearchTipsAndQuizzes default_consult_model = new HomeSearchTipsAndQuizzes();
                    bean.isTip = bean.type.equalsIgnoreCase("HT");
                    default_consult_model.healthStoryDetailedSROsBean = bean;
                    default_consult_model.isSearchResultPage = isSearchResult;
                    default_consult_model.isTip = bean.type.equalsIgnoreCase("HT");
                    view.addItem(default_consult_model);
                } else if (bean.type.equalsIgnoreCase("PV")) {
                    HomeSearchVideos homeSearchVideos = new HomeSearchVideos();
                    homeSearchVideos.healthStoryDetailedSROsBean = bean;
                    homeSearchVideos.isSearchResultPage = isSearchResult;
                    view.addItem(homeSearchVideos);
                } else if (bean.type.equalsIgnoreCase("QnA")) {
                    // Each card records whether it sits on the search page so that one model type
                    // can serve both pages.
                    HomeSearchQuestionsAndAnswer homeSearchQuestionsAndAnswer = new HomeSearchQuestionsAndAnswer();
                    homeSearchQuestionsAndAnswer.healthStoryDetailedSROsBean = bean;
                    homeSearchQuestionsAndAnswer.isSearchResultPage = isSearchResult;
                    view.addItem(homeSearchQuestionsAndAnswer);
                }
                // Called once per bean, even when no card was added for an unknown type.
                addMargin();
            }
        }
    }

    /**
     * Hands the view a horizontal row of tag chips built from the strip entries; an empty list
     * adds nothing.
     */
    private void addSearchTags(List<UniversalSearchResponse.StripSROs> stripSROs) {

        if (stripSROs != null && stripSROs.size() > 0) {
            view.addTags(makeTagsLayout(stripSROs));
        }
    }

    /**
     * @param isLocationChanged flag to indicate if to ignore response if location is changed while loading
     */
    private void loadAppointmentDoctors(final boolean isLocationChanged) {
        // Requests the first three book-appointment doctors, sorted by "BMS", for the current city
        // and keyword. With isLocationChanged true the result replaces the doctor item already
        // shown instead of joining with the consult request.
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(0));
        params.put("noOfResults", String.valueOf(3));
        // City name, city id and locality id are each sent only when they are non-empty and not
        // the literal "null".
        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null")) {
            params.put("cityName", mCityName);
        }
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null")) {
            params.put("cityId", mCityID);
        }
        if (!TextUtils.isEmpty(mLocationID) && !mLocationID.equalsIgnoreCase("null")) {
            params.put("localityId", mLocationID);
        }
        // find is always sent, as an empty string when there is no usable keyword.
        if (!TextUtils.isEmpty(searchKeyword) && !searchKeyword.equalsIgnoreCase("null")) {
            params.put("find", searchKeyword);
        } else {
            params.put("find", "");
        }
        params.put("sortBy", "BMS");

        // Only a city change shows the progress bar here; the first load relies on the bar shown
        // in start.
        if (isLocationChanged)
            view.showProgressBar();

        getAppointmentDoctors.getAppointmentDoctorsData(params, new GetAppointmentDoctors.GetAppointmentDoctorsCallBack() {
            @Override
            public void onAppointmentDoctorsDataLoaded(DoctorSearchResponse appointmentDoctorList) {
                // Recorded even when the view is inactive, so a later consult callback can still
                // complete the join.
                appointmentDoctorsLoaded = true;
                searchConsultAndBookDoctor.doctorSearchResponse = appointmentDoctorList;
                searchConsultAndBookDoctor.bundle = searchData;
                // First load: the combined item is added only by the second of the two doctor
                // callbacks to arrive. Both callbacks carry the same adding code, so either order
                // works.
                if (!isLocationChanged) {
                    if (consultDoctorsLoaded && view.isActive()) {
                        if (isSpeciality) {
                            view.hideProgressBar();
                        }

                        // Counts treat a null list as zero. Both responses and their getData
                        // values are dereferenced directly. For example, 0 consult and 2
                        // appointment doctors still add the item.
                        int consultDoctors = searchConsultAndBookDoctor.consultOnlineDoctorsResponse.getData().getMinUserProfileSROs() == null ? 0 : searchConsultAndBookDoctor.consultOnlineDoctorsResponse.getData().getMinUserProfileSROs().size();
                        int bookAppointmentDoctors = searchConsultAndBookDoctor.doctorSearchResponse.getData().getDoctorSearchSROs() == null ? 0 : searchConsultAndBookDoctor.doctorSearchResponse.getData().getDoctorSearchSROs().size();
                        // With no doctors of either kind, no doctor item is added, but tips (in
                        // speciality mode) and packages still follow.
                        if (consultDoctors != 0 || bookAppointmentDoctors != 0) {
                            view.addItem(searchConsultAndBookDoctor);
                            addMargin();
                            hasData = true;
                            hasOnlyAboutData = false;
                        }

                        // Speciality mode adds its tips after the doctor item, matching the skip
                        // in getContent.
                        if (isSpeciality) {
                            addTipsVideosAndQuizzes();
                        }

                        // Packages are requested only after the doctor join, so their item always
                        // comes after the doctors.
                        getHealthPackages();
                    }
                } else {
                    // After a city change the existing doctor item is updated with this shared
                    // model, and the consult part is whatever the first load stored.
                    if (view.isActive()) {
                        view.updateDoctorList(searchConsultAndBookDoctor);
                        view.hideProgressBar();
                    }
                }

            }

            @Override
            public void onDataNotAvailable() {
            }
        });

    }

    /**
     * Requests the first three online-consult doctors. The city falls back to the last known small
     * location name when mCityName is empty, and the speciality is sent only for a usable keyword.
     */
    private void loadConsultDoctors() {
        HashMap<String, String> consultParams = new HashMap<>();
        if (!TextUtils.isEmpty(mCityName)) {
            consultParams.put("city", mCityName);
        } else if (!TextUtils.isEmpty(AppPreferences.getLastKnownSmallLocationName(baseContext))) {
            consultParams.put("city", AppPreferences.getLastKnownSmallLocationName(baseContext));
        }

        consultParams.put("start", String.valueOf(0));
        consultParams.put("maxResults", String.valueOf(3));
        if (!TextUtils.isEmpty(searchKeyword) && !searchKeyword.equalsIgnoreCase("null")) {
            // The keyword field itself is rewritten, so the survey request started after this call
            // and any later package request use "Dietitian/Nutritionist".
            if (searchKeyword.equalsIgnoreCase("Dietitian")) {
                searchKeyword = "Dietitian/Nutritionist";
            }
            consultParams.put("speciality", searchKeyword);
        }


        getConsultDoctors.getConsultDoctorsData(consultParams, new GetConsultDoctors.GetConsultDoctorsCallBack() {
            @Override
            public void onConsultDoctorsDataLoaded(ConsultOnlineDoctorsResponse consultDoctorsList) {
                // Set even if the view is inactive, mirroring the appointment callback's half of
                // the join.
                consultDoctorsLoaded = true;
                searchConsultAndBookDoctor.consultOnlineDoctorsResponse = consultDoctorsList;

                // This half of the join runs when the appointment doctors arrived first; the code
                // below matches the appointment callback.
                if (appointmentDoctorsLoaded && view.isActive()) {
                    if (isSpeciality) {
                        view.hideProgressBar();
                    }

                    int consultDoctors = searchConsultAndBookDoctor.consultOnlineDoctorsResponse.getData().getMinUserProfileSROs() == null ? 0 : searchConsultAndBookDoctor.consultOnlineDoctorsResponse.getData().getMinUserProfileSROs().size();
                    int bookAppointmentDoctors = searchConsultAndBookDoctor.doctorSearchResponse.getData().getDoctorSearchSROs() == null ? 0 : searchConsultAndBookDoctor.doctorSearchResponse.getData().getDoctorSearchSROs().size();
                    if (consultDoctors != 0 || bookAppointmentDoctors != 0) {
                        view.addItem(searchConsultAndBookDoctor);
                        addMargin();
                        hasData = true;
                        hasOnlyAboutData = false;
                    }

                    if (isSpeciality) {
                        addTipsVideosAndQuizzes();
                    }
                    getHealthPackages();


                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Requests up to five packages of type "MC". A userName in searchData takes precedence over
     * the speciality keyword. The callback adds the package item, then fetches sponsored content
     * and checks for an empty screen.
     */
    private void getHealthPackages() {

        Map<String, String> params = new ArrayMap<>();
        params.put("start", String.valueOf(0));
        params.put("maxResults", String.valueOf(5));
        String userName = null;
        // userName comes only from the extras merged into searchData, not from the login state.
        if (searchData.containsKey("userName")) {
            userName = searchData.getString("userName");
        }
        // When a user name is present the speciality is not sent. packageTypes[0] is put in both
        // branches, and because a map keeps one value per key it is sent once.
        if (!TextUtils.isEmpty(userName)) {
            params.put("username", userName);
            params.put("packageTypes[0]", "MC");

        } else if (!TextUtils.isEmpty(searchKeyword) && !searchKeyword.equalsIgnoreCase("null")) {
            // Applies the same Dietitian rewrite as loadConsultDoctors to the shared keyword
            // field.
            if (searchKeyword.equalsIgnoreCase("Dietitian")) {
                searchKeyword = "Dietitian/Nutritionist";
            }
            params.put("speciality", searchKeyword);
        }
        params.put("packageTypes[0]", "MC");
        getHealthPackages.getHealthPackagesData(params, new GetHealthPackages.GetHealthPackagesCallBack() {
            @Override
            public void onHealthPackagesDataLoaded(HealthPackagesResponse healthPackagesResponse) {

                // getHealthPackages() is dereferenced without a null check; an empty list adds no
                // item but still lets the sponsored fetch and the empty-screen check run.
                if (healthPackagesResponse.getHealthPackages().size() > 0) {
                    HomeSearchPackages homeSearchPackages = new HomeSearchPackages();
                    homeSearchPackages.healthPackagesResponse = healthPackagesResponse;
                    // The package row's layout is built and filled here, with the view's click
                    // listener and searchData, before the item is handed to the view.
                    TopPackagesLayout topPackagesLayout = new TopPackagesLayout(baseContext, null);
                    topPackagesLayout.setSearchBundle(searchData);
                    topPackagesLayout.loadDataIntoUI((ArrayList<HealthPackage>) healthPackagesResponse.getHealthPackages(), "Package Details", view.getPackageClickListner(), true, true);
                    homeSearchPackages.topPackagesLayout = topPackagesLayout;
                    homeSearchPackages.bundle = searchData;
                    if (view.isActive()) {
                        view.addItem(homeSearchPackages);
                    }
                    // The flags change even when the view is inactive and the item was not added.
                    hasData = true;
                    hasOnlyAboutData = false;
                }

                // On the search page this is where sponsored content is first fetched, after
                // doctors and packages, so the sponsored rows can be placed relative to the rows
                // above them.
                if (searchResponse != null && searchResponse.swanConfiguration != null && searchResponse.swanConfiguration.size() > 0) {
                    fetchSponsoredFromServer(searchResponse.swanConfiguration);
                }

                // The empty-screen check runs only here, after the last content request on the
                // search page. Survey and sponsored items do not set hasData.
                if (isSearchResult) {
                    checkForEmptyScreen();
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Opens the in-app about screen for the keyword when the response says an about page exists,
     * and otherwise opens the response's wLink in a custom tab.
     */
    public void onAboutReadMoreClick() {
        if (searchResponse.abtPgExists) {
            Intent aboutIntent = new Intent(baseContext, AboutActivity.class);
            aboutIntent.putExtra("keyword", searchKeyword);
            view.moveToNextScreen(aboutIntent, false);
        } else {
            Intent intent = new Intent(baseContext, SimpleCustomTabActivity.class);
            intent.putExtra("url", searchResponse.wLink);
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Opens booking for a doctor in the search results, carrying the profile, its online state and
     * fixed source labels.
     */
    public void bookAppointmentClick(MinDoctorProfileSRO profileSRO) {
        Intent intent = new Intent(baseContext, BookAppointmentActivity.class);
        // A clinic code is passed only when the doctor has exactly one clinic.
        if (profileSRO.getClinicCount() == 1) {
            intent.putExtra("clinicUclmCode", profileSRO.getUclmCode());
        }
        // A listing type that is non-empty and not "null" marks the booking as sponsored.
        if (!TextUtils.isEmpty(profileSRO.getListingType()) && !profileSRO.getListingType().equalsIgnoreCase("null")) {
            intent.putExtra("isSponsored", true);
        } else {
            intent.putExtra("isSponsored", false);
        }
        intent.putExtra("isOnline", profileSRO.isOnline());
        intent.putExtra("userProfile", profileSRO);
        intent.putExtra("qSource", "MA-SRP");
        intent.putExtra("from", "Search Results");
        // The fee text is the currency symbol followed directly by the cRange value, with no
        // separator.
        intent.putExtra("appointmentFees", RavenUtils.getCurrencySymbol((profileSRO.getCurrencyType()), baseContext) + profileSRO.getCRange());
        view.moveToNextScreen(intent, false);
    }

    /**
     * Opens a trending keyword's deep link as a view intent. Extras are attached only when the
     * keyword has a name, and any exception, such as a malformed link, is swallowed, leaving the
     * screen as it is.
     */
    public void onTrendingTopicClick(HDetail.TkwdsBean.HpKeywordsBean hpKeywordsBean, String searchCategory) {
        try {
            if (!TextUtils.isEmpty(hpKeywordsBean.dLink)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(hpKeywordsBean.dLink));
                Bundle searchBundle = new Bundle();
                if (!TextUtils.isEmpty(hpKeywordsBean.name)) {
                    // Links that contain vAllUrl=true, compared case-insensitively, get no
                    // speciality name, only the search category.
                    if (!hpKeywordsBean.dLink.toLowerCase().contains("vAllUrl=true".toLowerCase())) {
                        searchBundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, hpKeywordsBean.name);
                    }
                    searchBundle.putString("search_category", searchCategory);
                    intent.putExtras(searchBundle);
                }
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Opens the tabbed results screen with searchData as extras. The type picks the tab: PV is 3,
     * HT is 2, QnA is 1 and QZ is 4, and anything else gives tab 0 with no analytics event.
     */
    public void onViewMoreClick(String type) {
        Intent intent = new Intent(baseContext, SearchTabActivity.class);
        // Writes into the shared bundle, so the flag remains in searchData for later intents.
        searchData.putBoolean("isSearchResult", isSearchResult);
        intent.putExtras(searchData);
        Map<String, String> params = new HashMap<>();
        if (isSearchResult) {
            params.put("Source", "SRP Screen");
        } else {
            params.put("Source", "Search Screen");
        }

        // Matching is case-sensitive here, unlike the case-insensitive type checks used when the
        // cards were built.
        switch (type) {
            case "PV":
                Log.e("HoomeFrag", "inPresenter");
                intent.putExtra("selectedTab", 3);
                view.moveToNextScreen(intent, false);
                params.put("Type", "Videos");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "HT":
                intent.putExtra("selectedTab", 2);
                view.moveToNextScreen(intent, false);
                params.put("Type", "HealthTips");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "QnA":
                intent.putExtra("selectedTab", 1);
                view.moveToNextScreen(intent, false);
                params.put("Type", "QNA");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "QZ":
                intent.putExtra("selectedTab", 4);
                view.moveToNextScreen(intent, false);
                params.put("Type", "Quizzes");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            default:
                intent.putExtra("selectedTab", 0);
                view.moveToNextScreen(intent, false);
                break;
        }
    }

    /**
     * Opens the package list with the current searchData extras.
     */
    public void openHealthPackagesActivity() {
        Intent intent = new Intent(baseContext, HealthPackagesListActivity.class);
        intent.putExtras(searchData);
        view.moveToNextScreen(intent, false);
    }

    /**
     * Tab 0 is labelled as book-appointment doctors in analytics, and any other tab as
     * online-consult doctors.
     */
    public void openDoctorListActivity(int currentTab) {
        Intent intent = new Intent(baseContext, DoctorSearchActivity.class);
        intent.putExtras(searchData);
        intent.putExtra("selectedTab", currentTab);
        view.moveToNextScreen(intent, false);

        Map<String, String> params = new HashMap<>();
        if (currentTab == 0) {
            params.put("Type", "Book Appointment Doctor");
        } else {
            params.put("Type", "Consult Online Doctor");
        }
        AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
    }

    /**
     * The location screen is told it was opened from search results. onResume later reloads
     * doctors if the stored last search city differs from mCityName.
     */
    public void openLocationChangeActivity() {
        Intent intent = new Intent(baseContext, SearchLocationActivity.class);
        intent.putExtra("isFromSearchResultScreen", true);
        intent.putExtras(searchData);
        if (view.isActive())
            view.moveToNextScreen(intent, false);
    }

    /**
     * The analytics position is one-based, so tapping position 0 reports "1". The tapped category
     * object is passed as the "data" extra.
     */
    public void onSearchCategoryClick(int position) {
        if (keywordCategoriesResponse != null) {
            if (baseContext != null) {
                Utils.sendTopCategoriesTappedLocalyticsEvent("Search", String.valueOf(position + 1), baseContext);
            }
            Intent intent = new Intent(baseContext, SearchSelectedCategoryActivity.class);
            intent.putExtra("data", keywordCategoriesResponse.kwdCategorySROs.get(position));
            if (view.isActive())
                view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Reports "6" as the tapped position and passes the full category list to the all-categories
     * screen.
     */
    public void onSearchCategoryViewMoreClick() {
        if (keywordCategoriesResponse != null) {
            if (baseContext != null) {
                Utils.sendTopCategoriesTappedLocalyticsEvent("Search", "6", baseContext);
            }
            Intent intent = new Intent(baseContext, SearchAllCategoryActivity.class);
            intent.putParcelableArrayListExtra("data", (ArrayList) keywordCategoriesResponse.kwdCategorySROs);
            if (view.isActive())
                view.moveToNextScreen(intent, false);
        }
    }

    /**
     * An intro card gives way to the next eligible entry; an ending card is dismissed. For a
     * question, the chosen options are sent as selectedOptions[0..n-1]. For example, two codes
     * give selectedOptions[0] and selectedOptions[1].
     */
    public void surveyAnswerClick(int position, ArrayList<String> partnerCodes, HealthFeedSurveyModel model) {
        // Intro and ending entries make no server call and just move on through the eligibility
        // loader.
        if (model.isIntoOrEndQuestion) {
            loadNextEligibleSurveyQuestion(position);
        } else {
            // The submitted answer carries the question code, the chosen option codes, the survey
            // codes and the source "MA-SRP".
            Map<String, String> params = new ArrayMap<>();
            params.put("qcode", model.questions.qcode);

            for (int i = 0; i < partnerCodes.size(); i++) {
                params.put("selectedOptions[" + i + "]", String.valueOf(partnerCodes.get(i)));
            }
            params.put("code", model.code);
            params.put("surveyCode", model.surveyCode);
            params.put("source", "MA-SRP");
            // When the next entry is a question that needs an eligibility check, its code goes
            // along as nextQCode and the card shows a loader until the response decides. Otherwise
            // the card advances at once and the response only resets the flag. Example: counter 2,
            // five entries, and entry 3 flagged, so the card waits.
            boolean toCheckEligibility = false;
            // the next question is only looked at when one exists
            if (surveyCounter + 1 < surveyModelList.size()
                    && !surveyModelList.get(surveyCounter + 1).isIntoOrEndQuestion
                    && surveyModelList.get(surveyCounter + 1).questions.checkEligibility) {
                params.put("nextQCode", surveyModelList.get(surveyCounter + 1).questions.qcode);
                if (view.isActive())
                    view.showLoaderInSurveyHolder(position);
                toCheckEligibility = true;
            } else {
                // The immediate path resets the flag first, so a false value left by an earlier
                // answer cannot cause a skip.
                isNextSurveyQuestionEligible = true;
                getNextQuestion(position);
            }
            // Copied into an effectively final local so that the anonymous callback can read it.
            boolean finalToCheckEligibility = toCheckEligibility;
            Call<SubmitSurveyAnswerResponse> call = Valderix.getLoganConverterApiService().surveyV3SelectOption(params);
            call.enqueue(new Callback<SubmitSurveyAnswerResponse>() {
                @Override
                public void onResponse(Call<SubmitSurveyAnswerResponse> call, Response<SubmitSurveyAnswerResponse> response) {
                    // The loader is hidden on every response, whether or not one was shown.
                    if (view.isActive()) {
                        view.hideLoaderInSurveyHolder(position);
                    }
                    if (finalToCheckEligibility) {
                        // A missing body counts as eligible; only an explicit eligible=false
                        // causes the next question to be skipped.
                        isNextSurveyQuestionEligible = response.body() == null || response.body().eligible;
                        getNextQuestion(position);
                    } else {
                        isNextSurveyQuestionEligible = true;
                    }
                }

                @Override
                public void onFailure(Call<SubmitSurveyAnswerResponse> call, Throwable t) {
                    if (view.isActive()) {
                        view.hideLoaderInSurveyHolder(position);
                    }
                    // A failed submit treats the next question as eligible and advances only if
                    // the card was waiting for this call.
                    isNextSurveyQuestionEligible = true;
                    if (finalToCheckEligibility) {
                        getNextQuestion(position);
                    }
                }
            });
        }


    }


    /**
     * Advances past the current entry. If one remains and is eligible, the current two rows are
     * replaced by the next entry at the same position; if it is not eligible, the eligibility
     * loader advances again, skipping it. Past the end, the card is removed.
     */
    public void getNextQuestion(int position) {
        surveyCounter++;
        if (surveyCounter < surveyModelList.size()) {
            if (isNextSurveyQuestionEligible) {
                removeSurveyItemFromList(position);
                startSurveyFlow(false, position);
            } else {
                // Example: counter goes 2 to 3 here, entry 3 is ineligible, and the loader moves
                // the counter to 4 and shows or checks that entry.
                loadNextEligibleSurveyQuestion(position);
            }
        } else {
            removeSurveyItemFromList(position);
        }

    }

    /**
     * Advances to the next entry and shows it. An entry flagged for an eligibility check is shown
     * only after the server confirms it, and a refusal repeats this method to skip it. Reaching
     * the end removes the card.
     */
    public void loadNextEligibleSurveyQuestion(int position) {
        surveyCounter++;

        if (surveyCounter < surveyModelList.size()) {
            // Intro and ending entries are never checked, even if their questions object is
            // flagged.
            if (surveyModelList.get(surveyCounter).questions.checkEligibility && !surveyModelList.get(surveyCounter).isIntoOrEndQuestion) {
                Map<String, String> params = new ArrayMap<>();
                params.put("nextCode", surveyModelList.get(surveyCounter).questions.qcode);
                if (view.isActive())
                    view.showLoaderInSurveyHolder(position);
                // Asks the server about this single entry under the key nextCode.
                Call<GetQuestionEligibilityResponse> call = Valderix.getLoganConverterApiService().getQuestionEligibility(params);
                call.enqueue(new Callback<GetQuestionEligibilityResponse>() {
                    @Override
                    public void onResponse(Call<GetQuestionEligibilityResponse> call, Response<GetQuestionEligibilityResponse> response) {
                        GetQuestionEligibilityResponse eligibleResponse = response.body();
                        // A missing body counts as eligible, like the submit response in
                        // surveyAnswerClick.
                        if (eligibleResponse == null || eligibleResponse.eligible) {
                            if (view.isActive())
                                view.hideLoaderInSurveyHolder(position);
                            removeSurveyItemFromList(position);
                            startSurveyFlow(false, position);
                        } else {
                            if (view.isActive())
                                view.hideLoaderInSurveyHolder(position);
                            // Each refusal skips one more entry; the recursion stops at the first
                            // eligible or unchecked entry or at the end of the list.
                            loadNextEligibleSurveyQuestion(position);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetQuestionEligibilityResponse> call, Throwable t) {
                        // A failed check shows the entry anyway without hiding the loader first,
                        // the same result as an eligible answer.
                        removeSurveyItemFromList(position);
                        startSurveyFlow(false, position);
                    }
                });

            } else {
                removeSurveyItemFromList(position);
                startSurveyFlow(false, position);
            }

        } else {
            removeSurveyItemFromList(position);
        }
    }

    /**
     * Removes the survey card's two rows, the item and the type-335 row that startSurveyFlow
     * placed after it. After the first removal the second row has shifted into the same index, so
     * removing at position twice clears both.
     */
    private void removeSurveyItemFromList(int position) {
        if (view.isActive()) {
            view.removeItemAtPosition(position);
            view.removeItemAtPosition(position);
        }
    }


    /**
     * Conversion or engage links are called as an API, with the source "MA-" plus the content's
     * pageType when one was stamped. Other links open as a view intent started on baseContext
     * directly rather than through the view.
     */
    public void onSwanItemClick(SponsoredContent sponseredContent) {
        if (sponseredContent != null && sponseredContent.getDeepLink() != null) {
            String link = sponseredContent.getDeepLink();
            if (Utils.isConversionOrEngageApi(link)) {
                if (sponseredContent.pageType != null) {
                    Utils.hitDynamicAPI(baseContext, link, null, "MA-" + sponseredContent.pageType);
                } else {
                    Utils.hitDynamicAPI(baseContext, link, null, null);
                }
            } else {
                // Links with "/url/" are first passed through mayBeAddAutoLoginUrl.
                if (link.contains("/url/")) {
                    link = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, link);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("title", sponseredContent.getTitle());
                baseContext.startActivity(intent);
            }

        }
    }

    /**
     * Sends a deep link down one of three routes: membership-consult links call the server and
     * open the private question screen, lab-tests and conversation links open in the in-app
     * browser, and any other link has its scheme rewritten and opens as a view intent.
     */
    public void openDeepLink(String deeplink) {
        try {
            if (deeplink.contains("membership-consult")) {
                try {
                    // HttpUrl.parse returns null for text it cannot parse as an http or https URL,
                    // and then nothing happens and the progress bar is not shown.
                    HttpUrl httpUrl = HttpUrl.parse(deeplink);
                    if (httpUrl != null) {
                        // Both query parameters may be null and are sent as they are.
                        String keyword = httpUrl.queryParameter("keyword");
                        String type = httpUrl.queryParameter("type");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("keyword", keyword);
                        params.put("type", type);
                        if (view.isActive()) {
                            view.showProgressBar();
                        }
                        Call<GoldMembershipConsultResponse> call = Valderix.getLoganConverterApiService().goldMembershipConsult(params);
                        call.enqueue(new Callback<GoldMembershipConsultResponse>() {
                            @Override
                            public void onResponse(Call<GoldMembershipConsultResponse> call, Response<GoldMembershipConsultResponse> response) {
                                GoldMembershipConsultResponse goldMembershipConsultResponse = response.body();
                                // The question screen opens only for a status code of 200 with a
                                // doctor profile present.
                                if (goldMembershipConsultResponse != null && goldMembershipConsultResponse.status.getCode() == 200 && goldMembershipConsultResponse.phxMinUserProfileSRO != null) {
                                    Intent intent = new Intent(baseContext, AskQuestionActivity.class);
                                    intent.putExtra("isPrivate", true);
                                    intent.putExtra("consultationType", type);
                                    intent.putExtra("extra_question_type", "Prime");
                                    intent.putExtra("extra_mindoc_sro_obj", goldMembershipConsultResponse.phxMinUserProfileSRO);
                                    intent.putExtra("isFromGoldMembershipFlow", true);
                                    if (view.isActive()) {
                                        view.hideProgressBar();
                                        view.moveToNextScreen(intent, false);
                                    }
                                } else {
                                    // Every other outcome just hides the progress bar.
                                    view.hideProgressBar();
                                }
                            }

                            @Override
                            public void onFailure(Call<GoldMembershipConsultResponse> call, Throwable t) {
                                view.hideProgressBar();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (deeplink.contains("lab-tests") || deeplink.contains("/l/conversation/")) {
                // These links open in the in-app browser with the deep-link parameters added.
                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, deeplink));
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            } else {
                String valderixLink = deeplink.replaceFirst("https", "valderix");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(valderixLink));
                view.moveToNextScreen(intent, false);
            }

        } catch (Exception e) {
            // Any exception on the routes above, such as a null link, falls back to opening the
            // in-app browser.
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, deeplink));
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    public void openGoldMembershipScreen() {
        Intent intent = new Intent(baseContext, GoldMembershipActivity.class);
        if (view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    public void onBannerClick() {
        Intent intent = new Intent(baseContext, GoldMembershipActivity.class);
        if (view != null) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Inserts the category row at row 1 only after config has been processed, and records that it
     * was added so parseAppBaseResponse will not add it again.
     */
    private void addKeywordCategoriesToList() {
        if (isAppBaseConfigDataLoaded) {
            HomeSearchKeywordCategory homeSearchKeywordCategory = new HomeSearchKeywordCategory();
            homeSearchKeywordCategory.keywordCategoriesResponse = keywordCategoriesResponse;
            view.addItem(homeSearchKeywordCategory, 1);
            isKeywordCategoryAddedToList = true;
        }
    }

    /**
     * Opens the detail for a story item by its type. Matching is case-sensitive, and types other
     * than QnA, HT and QZ do nothing.
     */
    public void onItemClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean sro) {
        // A QZ item with an empty deep link does nothing; links with "/url/" get the auto-login
        // treatment used in onSwanItemClick.
        switch (sro.type) {
            case "QnA":
                Intent qnaIntent = new Intent(baseContext, QuestionDetailActivity.class);
                qnaIntent.putExtra("question_code", sro.code);
                qnaIntent.putExtra("user_type", "member");
                qnaIntent.putExtra("Source", "MA-HFQ");
                qnaIntent.putExtra("extra_source_for_localytics", "Health Feed");
                view.moveToNextScreen(qnaIntent, false);
                break;
            case "HT":
                Intent intentTip = new Intent(baseContext, NewTipDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("storyType", "HT");
                mBundle.putString("storyCode", sro.code);
                mBundle.putString("Source", "MA-HFT");
                mBundle.putString("extra_source_for_localytics", "Health Feed");
                intentTip.putExtras(mBundle);
                view.moveToNextScreen(intentTip, false);
                break;
            case "QZ":
                String deepLink = sro.deepLinkUrl;
                if (!TextUtils.isEmpty(deepLink)) {
                    if (deepLink.contains("/url/")) {
                        deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, deepLink);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    view.moveToNextScreen(intent, false);
                }
                break;
        }

    }

    /**
     * Toggles a bookmark by sending the opposite of the item's current bookMarked value. This
     * method does not change the local flag; it only shows the server's status message.
     */
    public void onBookMarkClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean sro) {
        Map<String, String> params = new ArrayMap<>();
        params.put("storyCode", sro.code);
        if (sro.bookMarked) {
            params.put("enable", "false");
        } else {
            params.put("enable", "true");
        }
        params.put("storyType", sro.type);
        Call<SubmitIssueResponse> call = Valderix.getLoganConverterApiService().saveHealthfeed(params);
        call.enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                if (response.isSuccessful()) {
                    SubmitIssueResponse submitIssueResponse = response.body();
                    if (submitIssueResponse != null)
                        RavenUtils.showToast(baseContext, submitIssueResponse.getStatus().getMessage());
                }
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends a thank for the story with source "MA-UHF" and ignores the outcome.
     */
    public void onThankClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean sro) {
        Map<String, String> thankParams = new ArrayMap<>();
        thankParams.put("code", sro.code);
        thankParams.put("healthStorytype", sro.type);
        thankParams.put("tSource", "MA-UHF");
        Call<String> call = Valderix.getApiService().hitThankApi(thankParams);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a minimal doctor profile from the story item for the profile screen. The item's name
     * goes in the "userName" extra, and its userName goes inside the profile object.
     */
    public void onDoctorDetailClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean sro) {
        if (sro != null) {
            MinDoctorProfileSRO profile = new MinDoctorProfileSRO();
            profile.setProfilePicPath(sro.docPicUrl);
            profile.setDoctorName(sro.name);
            profile.setUsername(sro.userName);
            profile.setNamePrefix(sro.namePrefix);
            Intent doctorProfile = new Intent(baseContext, DoctorProfileActivity.class);
            doctorProfile.putExtra("userName", sro.name);
            doctorProfile.putExtra("extra_source_for_localytics", "RBSS");
            doctorProfile.putExtra("qSource", "HP > RBSS");
            doctorProfile.putExtra("extra_mindoc_sro_obj", profile);
            doctorProfile.putExtra("extra_question_type", "Prime");
            if (view.isActive())
                view.moveToNextScreen(doctorProfile, false);
        }
    }

    /**
     * Opens the package detail screen using only the package code and name.
     */
    public void onPackageTapped(HealthPackage healthPackage) {
        Intent intent = new Intent(baseContext, PackageDetailActivity.class);
        intent.putExtra("code", healthPackage.getCode());
        intent.putExtra("package_name", healthPackage.getName());
        if (view.isActive())
            view.moveToNextScreen(intent, false);
    }

    /**
     * Only the home page records this view event.
     */
    public void sendLocalyticsEvent() {
        if (!isSearchResult)
            AnalyticsManager.sendLocalyticsEvent(baseContext, "Explored Screen Viewed");
    }

    /**
     * Shows the empty screen when no about, tips, doctor or package item was added. It is called
     * from the package callback on the search page.
     */
    private void checkForEmptyScreen() {
        if (view.isActive() && !hasData)
            view.showEmptyScreen();
    }

    /**
     * Builds one horizontal row of tag chips inflated from search_tags_item, one per strip entry,
     * showing each entry's dn text.
     */
    private LinearLayout makeTagsLayout(List<UniversalSearchResponse.StripSROs> stripSROs) {
        View tagItemView;
        CardView cardView;
        CustomFontTextView txtVwTittle;
        LinearLayout tagsLayout = new LinearLayout(baseContext);
        tagsLayout.setOrientation(LinearLayout.HORIZONTAL);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tagsLayout.setLayoutParams(params);
        tagsLayout.removeAllViews();
        LayoutInflater minflater = (LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (final UniversalSearchResponse.StripSROs sro : stripSROs) {
            tagItemView = minflater.inflate(R.layout.search_tags_item, null, false);
            cardView = (CardView) tagItemView.findViewById(R.id.card_feed);
            txtVwTittle = (CustomFontTextView) tagItemView.findViewById(R.id.txtVw_tittle);
            txtVwTittle.setText(sro.dn);

            // An entry of type "all", compared case-insensitively, is drawn with a red card and
            // white text, and the others with the feed action background and red text.
            if (sro.type.equalsIgnoreCase("all")) {
                cardView.setCardBackgroundColor(baseContext.getResources().getColor(R.color.valderix_red));
                txtVwTittle.setTextColor(baseContext.getResources().getColor(R.color.white));
            } else {
                cardView.setCardBackgroundColor(baseContext.getResources().getColor(R.color.bg_healthfeed_action_view));
                txtVwTittle.setTextColor(baseContext.getResources().getColor(R.color.valderix_red));
            }

            // Each chip captures its own entry's type, so the tap routes through onHeaderClick.
            tagItemView.setOnClickListener(v -> onHeaderClick(sro.type));

            tagsLayout.addView(tagItemView);
        }
        return tagsLayout;
    }

    /**
     * Routes a tag tap: HF opens the tabbed screen on its default tab, DOC opens the doctor list
     * on tab 0 and HP opens the package list, each with an "SRP Tag Viewed" event. Other types do
     * nothing.
     */
    private void onHeaderClick(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("Source", "SRP Screen");
        switch (type) {
            case "HF":
                onViewMoreClick("All");
                params.put("Name", "Feed");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "SRP Tag Viewed");
                break;
            case "DOC":
                openDoctorListActivity(0);
                params.put("Name", "Doctor");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "SRP Tag Viewed");
                break;
            case "HP":
                openHealthPackagesActivity();
                params.put("Name", "Packages");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "SRP Tag Viewed");
                break;
            default:
                break;
        }
    }

    /**
     * Loads the user's saved doctors for the home page with an empty parameter map.
     */
    private void getAllDoctors() {
        android.util.ArrayMap<String, String> params = new android.util.ArrayMap<>();

        getMyDoctors.getDoctorsResponse(params, new GetMyDoctors.GetDoctorsCallBack() {
            @Override
            public void getDoctorsDataLoaded(AddDoctorCodeResponse addDoctorCodeResponse) {
                // A non-null response adds the add-doctor item at row 0 even when the user has no
                // doctors.
                if (addDoctorCodeResponse != null) {

                    HomeSearchAddDoctorModel addDoctorModel = new HomeSearchAddDoctorModel();
                    if (view != null) {
                        view.addItem(addDoctorModel, 0);
                    }

                    if (addDoctorCodeResponse.doctors != null && !addDoctorCodeResponse.doctors.isEmpty()) {

                        // Each card is inserted at row 1, which pushes the earlier ones down, so
                        // the order comes out reversed. Doctors A, B and C give rows: add item, C,
                        // B, A. The ripple flag goes to A, which ends lowest.
                        int doctorCardPosition = 0;
                        for (AddDoctorCodeResponse.DoctorsBean item : addDoctorCodeResponse.doctors) {
                            HomeSearchDoctorCardModel homeSearchDoctorModel = new HomeSearchDoctorCardModel();
                            homeSearchDoctorModel.doctorsBean = item;
                            if (doctorCardPosition == 0) {
                                homeSearchDoctorModel.shouldRipple = shouldDoctorCardRipple;
                            }
                            if (view != null) {
                                view.addItem(homeSearchDoctorModel, 1);
                            }
                            doctorCardPosition++;
                        }
                    }
                    if (view != null) {
                        view.hideProgressBar();
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Removes a saved doctor on the server. An empty user name sends nothing.
     */
    public void removeDoctor(String userName, int position) {
        if (!TextUtils.isEmpty(userName)) {
            Map<String, String> params = new android.util.ArrayMap<>();
            params.put("username", userName);
            removeMyDoctor.getRemoveDoctorResponse(params, new RemoveMyDoctor.RemoveDoctorCallBack() {
                @Override
                public void removeDoctorDataLoaded(AddDoctorCodeResponse addDoctorCodeResponse) {
                    if (addDoctorCodeResponse != null) {
                        // The test reduces to the response list being non-null and non-empty: then
                        // only the tapped row is removed.
                        if (addDoctorCodeResponse.doctors != null && (addDoctorCodeResponse.doctors == null || !addDoctorCodeResponse.doctors.isEmpty())) {
                            if (view.isActive()) {
                                view.removeItemAtPosition(position);
                            }
                        } else {
                            // With no doctors left, the stored count is reset to 0 and the home
                            // screen is told to refresh through EventBus, instead of the row being
                            // removed here.
                            AppPreferences.setMyDoctorCount(baseContext, 0);
                            EventBus.getDefault().post(new HomeScreenActivity.RefreshHomeScreen());
                        }
                    }
                }

                @Override
                public void onDataNotAvailable() {

                }
            });
        }
    }

    /**
     * Opens booking for a saved doctor by user name only.
     */
    public void onBookAppointmentButtonClick(AddDoctorCodeResponse.DoctorsBean doctor) {
        Intent intent = new Intent(baseContext, BookAppointmentActivity.class);
        intent.putExtra("extra_doc_user_name", doctor.userName);
        if (view.isActive())
            view.moveToNextScreen(intent, false);
    }

    /**
     * Builds the same minimal profile as onDoctorDetailClick, but from a saved doctor, using
     * firstName as the display name.
     */
    public void onDoctorInfoClick(AddDoctorCodeResponse.DoctorsBean doctor) {
        if (doctor != null) {
            MinDoctorProfileSRO profile = new MinDoctorProfileSRO();
            profile.setProfilePicPath(doctor.picUrl);
            profile.setDoctorName(doctor.firstName);
            profile.setUsername(doctor.userName);
            profile.setNamePrefix(doctor.namePrefix);
            Intent doctorProfile = new Intent(baseContext, DoctorProfileActivity.class);
            doctorProfile.putExtra("userName", doctor.firstName);
            doctorProfile.putExtra("extra_source_for_localytics", "RBSS");
            doctorProfile.putExtra("qSource", "HP > RBSS");
            doctorProfile.putExtra("extra_mindoc_sro_obj", profile);
            doctorProfile.putExtra("extra_question_type", "Prime");
            if (view.isActive())
                view.moveToNextScreen(doctorProfile, false);
        }
    }

    /**
     * Opens the user's private consultations filtered by this doctor's user name.
     */
    public void onViewDoctorConsultationClick(AddDoctorCodeResponse.DoctorsBean doctor) {
        if (doctor != null) {
            Intent intent = new Intent(baseContext, PrivateConsultsActivity.class);
            intent.putExtra("username", doctor.userName);
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Takes effect only if it is set before getAllDoctors' callback builds the cards.
     */
    public void setShouldDoctorCardRipple(boolean shouldDoctorCardRipple) {
        this.shouldDoctorCardRipple = shouldDoctorCardRipple;
    }
}
