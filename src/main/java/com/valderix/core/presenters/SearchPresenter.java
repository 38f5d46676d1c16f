/*
 * Runs a search screen. On create it reads the corp code, opens the DB adapter and loads the
 * location, then either forwards a VIEW deep link straight to DoctorSearchActivity or fills the
 * screen with default suggestions. Default suggestions come from up to three recent searches in
 * the DB and from groups in the app base config JSON held in AppPreferences; they are built on a
 * background executor and posted to the main looper. Typing calls loadSuggestions, which cancels
 * the previous Retrofit call and merges the new searchSymptom results under headers. Picking an
 * item sends analytics events and, by type and the flag fields set earlier from the link or
 * extras, opens a result screen or a profile, or returns the extras to the caller.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.IssueSpecList;
import com.valderix.core.object.SearchEntity;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.object.search.BaseSearchModel;
import com.valderix.core.object.search.ClinicSuggestions;
import com.valderix.core.object.search.DoctorSuggestions;
import com.valderix.core.object.search.SearchHCorpusResponse;
import com.valderix.core.object.search.SearchHeader;
import com.valderix.core.ui.activity.ClinicProfileActivity;
import com.valderix.core.ui.activity.DoctorSearchActivity;
import com.valderix.core.ui.activity.LocationInfo;
import com.valderix.core.ui.activity.NewSearchResultActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view and baseContext used throughout come from BasePresenterImpl.
 */
public class SearchPresenter extends BasePresenterImpl<SearchActivityView> {
    /**
     * The location fields start from setLocationInfo (stored last search or sub-account) and can
     * be replaced by setDataFromExtras. loadSuggestions sends them as request params and
     * putDefaultSearchBundle passes them on, skipping any that are empty.
     */
    private String cityName;
    private String cityDisplayName;
    private String cityID;
    private String localityID;
    private String currentLatitude;
    private String currentLongitude;
    /**
     * Holds the search_category extra. It decides isTreatmentSearch and isKeywordSearch, and in
     * buildVAllSuggestionList it picks the one config group to list.
     */
    private String mSearchcategory;
    private DBAdapter dbAdapter;
    /**
     * The same list instance is refilled on each 200 response and cleared on an empty query, then
     * handed to view.setKeywordList.
     */
    private List<BaseSearchModel> baseSearchModelList = new ArrayList<>();
    /**
     * Holds the latest in-flight request so the next loadSuggestions call can cancel it before it
     * lands.
     */
    private Call<SearchHCorpusResponse> getSymptomsAPI;
    /**
     * Only setLocationChanged writes this; it is reported as Yes or No in the Universal Search
     * event.
     */
    private boolean locationChanged;
    private boolean isTreatmentSearch;
    private boolean isKeywordSearch;
    private boolean isForViewAll;
    /**
     * These three routing flags are checked in showSearchResultActivity in this order, after
     * isActivityStartedForResult.
     */
    private boolean shouldMoreToDoctorSearch = false;
    private boolean isActivityStartedForResult;
    private boolean shouldMoveToDoctorSearchConsultOnline = false;
    private boolean shouldMoveToDoctorSearchBookAppointment = false;
    /**
     * When non-null, the deep-link forward passes true as the second argument of moveToNextScreen.
     */
    private String corpCode = null;
    private String ppc = null;
    /**
     * The intent data string, possibly rewritten to https. showSearchResultActivity parses it
     * again when shouldShowPpcList is set.
     */
    private String data;
    private String mPromoCode;
    private String source;
    private String mSourceForLocalytics;
    /**
     * False until the deep link or setDataFromExtras sets it (that method defaults it to true). It
     * decides whether 1001 or 1002 leads the fragment order.
     */
    private boolean showAppointmentFirst;
    /**
     * Set when a /search link carries a ppc parameter. Default suggestions then show only PCS
     * groups and no recent searches.
     */
    private boolean shouldShowPpcList = false;

    SearchPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Read once here for the deep-link forward; showSearchResultActivity reads AppPreferences
        // again instead of this field.
        corpCode = AppPreferences.getCorpCode(baseContext);
        dbAdapter = new DBAdapter(baseContext);
        // Location is loaded before the deep-link check so putDefaultSearchBundle inside it
        // already has the stored city.
        setLocationInfo();
        // True means the link was forwarded to DoctorSearchActivity, so this screen is not set up.
        if (moveToNextScreenFromDeeplink()) {
            return;
        }
        if (isForViewAll) {
            setViewBasedOnCategory();
            buildVAllSuggestionList();
        } else {
            // Extras are read after setLocationInfo, so any location keys they carry override the
            // stored location.
            setDataFromExtras(view.getExtras());
            // Both flags must be set before setViewBasedOnCategory and buildDefaultSuggestionList,
            // which read them. A category of "KEYWORD" in any case makes isKeywordSearch true.
            isTreatmentSearch = Utils.checkIfTreatmentSearch(mSearchcategory);
            isKeywordSearch = !TextUtils.isEmpty(mSearchcategory) && mSearchcategory.equalsIgnoreCase("KEYWORD");
            setViewBasedOnCategory();
            buildDefaultSuggestionList();
        }
    }

    /**
     * Returns true only after launching DoctorSearchActivity, which happens when a VIEW intent
     * with data yields a speciality, a city name or a ppc; otherwise onCreate goes on with this
     * screen. Any exception inside is printed and the method returns false.
     */
    private boolean moveToNextScreenFromDeeplink() {
        Intent intent = view.getMainIntent();
        String action = intent.getAction();
        // Stored in the field even when no path below matches.
        data = intent.getDataString();
        String specialityName;
        String cityNameFromURL;
        if ("android.intent.action.VIEW".equalsIgnoreCase(action) && !TextUtils.isEmpty(data)) {
            specialityName = "";
            cityNameFromURL = "";
            // These source values are set for any VIEW link with data, even when the method
            // returns false. They remain unless setDataFromExtras later finds the same keys.
            mSourceForLocalytics = "DeepLink";
            source = "MA-SSD";
            // Copies the caller's extras so the forwarded intent keeps them alongside the link's
            // keys.
            Bundle extras = new Bundle();
            if (view.getExtras() != null) {
                extras.putAll(view.getExtras());
            }
            try {
                // Paths are matched by substring in this order and the first match wins. This
                // branch sets no speciality, city or ppc, so on its own it returns false and this
                // screen stays.
                if (data.contains("/ask/choose/speciality")) {
                    extras.putBoolean("showAppointmentFirst", false);
                    // Also on the intent, whose extras setDataFromExtras reads when this screen stays.
                    intent.putExtra("showAppointmentFirst", false);
                } else if (data.contains("/book/appointment")) {
                    extras.putBoolean("showAppointmentFirst", true);
                    // HttpUrl.parse returns null for schemes other than http and https, hence the
                    // rewrite. String.replace swaps every occurrence of the prefix text, not only
                    // the leading one.
                    if (data.startsWith("valderix:")) {
                        data = data.replace("valderix:", "https:");
                    }

                    HttpUrl httpUrl = HttpUrl.parse(data);
                    if (httpUrl != null) {
                        // queryParameter returns null for an absent key, and TextUtils.isEmpty
                        // below treats that null as empty.
                        specialityName = httpUrl.queryParameter("find");
                        Log.d("RequestX", "specilitaName in Sp = " + specialityName);
                        cityNameFromURL = httpUrl.queryParameter("cityName");
                        if (httpUrl.queryParameter("ppc") != null) {
                            ppc = httpUrl.queryParameter("ppc");
                            Log.d("RequestX", "ppc in SearchPresenter = " + ppc);
                        } else {
                            Log.d("RequestX", "ppc is null");
                        }
                    }
                    extras.putInt("selectedTab", 0);
                } else if (data.contains("/search")) {
                    // Only the presence of ppc is checked here; the ppc field is not set. So this
                    // branch returns false, the screen stays, and its default list shows only PCS
                    // suggestions.
                    if (data.startsWith("valderix:")) {
                        data = data.replace("valderix:", "https:");
                    }

                    HttpUrl httpUrl = HttpUrl.parse(data);
                    if (httpUrl != null) {
                        if (httpUrl.queryParameter("ppc") != null) {
                            shouldShowPpcList = true;
                        }
                    }
                    // A later selection then opens doctor search on tab 0.
                    shouldMoveToDoctorSearchBookAppointment = true;
                } else if (data.contains("/consult-privately")) {
                    shouldMoveToDoctorSearchConsultOnline = true;
                    Uri uri = Uri.parse(data);
                    if (uri != null) {
                        // For a link ending in "/consult-privately/dermatology" this gives
                        // "dermatology" and tab 1. A link ending in "/consult-privately" gives the
                        // path name itself, which is cleared.
                        specialityName = uri.getLastPathSegment();
                        if (!specialityName.equals("consult-privately")) {
                            extras.putInt("selectedTab", 1);
                        } else {
                            specialityName = "";
                        }
                    }
                }
                if (!TextUtils.isEmpty(specialityName) || !TextUtils.isEmpty(cityNameFromURL) || !TextUtils.isEmpty(ppc)) {
                    // The stored defaults go in first, so the keys taken from the link below
                    // replace them. showAppointmentFirst follows the value put for the link.
                    showAppointmentFirst = extras.getBoolean("showAppointmentFirst", showAppointmentFirst);
                    putDefaultSearchBundle(extras);
                    if (!TextUtils.isEmpty(cityNameFromURL)) {
                        extras.putString("cityName", cityNameFromURL);
                        // The stored city's id, locality and display name belong to another city.
                        extras.remove("cityId");
                        extras.remove("localityId");
                        extras.remove("city_display_name");
                    }
                    if (!TextUtils.isEmpty(specialityName)) {
                        extras.putString(PhxConstants.EXTRA_SPECIALITY_NAME, specialityName);
                    }

                    // The display name comes from the original extras, not from the link.
                    if (view.getExtras() != null && StringUtils.isNotEmpty(view.getExtras().getString("specialityDisplayName"))) {
                        extras.putString("specialityDisplayName", view.getExtras().getString("specialityDisplayName"));
                    }

                    // Only the book-appointment branch sets ppc here, from the link's query.
                    if (ppc != null) {
                        extras.putString("ppc", ppc);
                    }

                    extras.putString("extra_source_for_localytics", mSourceForLocalytics);
                    extras.putString("qSource", source);
                    buildDefaultSuggestionList();
                    // This list is built with no selected model, so 1003 is never added. With
                    // Utils.checkIfTreatmentSearch("") false, the order is [1001, 1002, 1004] when
                    // showAppointmentFirst is true and [1002, 1001, 1004] otherwise.
                    extras.putIntegerArrayList("search_fragment_order", (ArrayList<Integer>)
                            buildFragmentList(null));
                    // Goes to doctor search with the merged extras. The second argument is true
                    // when a corp code or ppc exists.
                    Intent nIntent = new Intent(baseContext, DoctorSearchActivity.class);
                    nIntent.putExtras(extras);
                    view.moveToNextScreen(nIntent, corpCode != null || ppc != null);
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Copies location, category, promo and source keys into fields. A present key replaces the
     * stored value even when its value is null, except cityName, which must be non-empty.
     * showAppointmentFirst is reset on every call and defaults to true.
     */
    public void setDataFromExtras(Bundle extras) {
        if (extras != null) {
            if (extras.containsKey("cityName") && !TextUtils.isEmpty(extras.getString("cityName")))
                cityName = extras.getString("cityName");
            if (extras.containsKey("localityId"))
                localityID = extras.getString("localityId");
            if (extras.containsKey("cityId"))
                cityID = extras.getString("cityId");
            if (extras.containsKey("latitude"))
                currentLatitude = extras.getString("latitude");
            if (extras.containsKey("longitude"))
                currentLongitude = extras.getString("longitude");
            if (extras.containsKey("search_category"))
                mSearchcategory = extras.getString("search_category");
            if (extras.containsKey("city_display_name"))
                cityDisplayName = extras.getString("city_display_name");
            showAppointmentFirst = extras.getBoolean("showAppointmentFirst", true);
            if (extras.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mPromoCode = extras.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }
            if (extras.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = extras.getString("extra_source_for_localytics");
            }
            if (extras.containsKey("qSource")) {
                source = extras.getString("qSource");
            }
            // Only the key's presence counts; a stored false still sets the flag.
            if (extras.containsKey("isActivityStartedForResult"))
                isActivityStartedForResult = true;

            if (extras.containsKey("shouldMoreToDoctorSearch")) {
                shouldMoreToDoctorSearch = extras.getBoolean("shouldMoreToDoctorSearch");
            }

            // Puts selectedTab into the caller's bundle itself and forwards with tab 1. This
            // method still returns normally, so onCreate goes on to build the default list.
            if (extras.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                Intent nIntent = new Intent(baseContext, DoctorSearchActivity.class);
                extras.putInt("selectedTab", 1);
                nIntent.putExtras(extras);
                view.moveToNextScreen(nIntent, true);
            }
        }
    }

    /**
     * Reloads the location only when the stored last-search city is non-empty and differs,
     * ignoring case, from cityName. Stored "Pune" against current "pune" does not reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocationInfo locationInfo = AppPreferences.getLastSearchLocation(baseContext);
        if (locationInfo != null && !TextUtils.isEmpty(locationInfo.cityName) && !locationInfo.cityName.equalsIgnoreCase(cityName)) {
            setLocationInfo();
        }
    }

    private void setLocationInfo() {
        AppPreferences.getLastKnownLocationName(baseContext);
        AppPreferences.getLastKnownLatitude(baseContext);
        AppPreferences.getLastKnownLongitude(baseContext);
        // The stored last search is preferred. Ids are copied only when positive, so a zero id
        // keeps the previous string. The label falls back to cityName when the display name is
        // empty.
        LocationInfo locationInfo = AppPreferences.getLastSearchLocation(baseContext);
        if (locationInfo != null && !TextUtils.isEmpty(locationInfo.cityName)) {
            cityName = locationInfo.cityName;
            cityDisplayName = locationInfo.cityDisplayName;
            if (locationInfo.localityId > 0)
                localityID = String.valueOf(locationInfo.localityId);
            if (locationInfo.cityId > 0)
                cityID = String.valueOf(locationInfo.cityId);

            if (!TextUtils.isEmpty(cityDisplayName))
                view.setLocationText(cityDisplayName);
            else
                view.setLocationText(cityName);

        } else {
            // Fallback to the current patient's sub-account. Only cityName and cityID are set;
            // localityID and cityDisplayName keep their old values.
            SubAccountSRO subAccount = dbAdapter.getSubAccountById(AppPreferences.getPatientID(baseContext));
            if (subAccount != null) {
                if (!TextUtils.isEmpty(subAccount.city)) {
                    view.setLocationText(subAccount.city);
                    cityName = subAccount.city;
                    if (subAccount.cityId > 0)
                        cityID = String.valueOf(subAccount.cityId);
                }
            }
        }
    }

    /**
     * Treatment is checked before keyword, so the treatment hint wins if both flags were set. Only
     * keyword search hides the locality.
     */
    private void setViewBasedOnCategory() {
        view.showOrHideTabsAndPager(false);
        view.showSingleFragment();
        if (isTreatmentSearch) {
            view.setSearchHint("Search for Treatments");
        } else if (isKeywordSearch) {
            view.hideLocality();
            view.setSearchHint("Search by Any Health Keyword");
        } else {
            view.setSearchHint("Specialities, Doctors, Clinics, Symptoms, Treatments");
        }
    }

    /**
     * Runs off the main thread and reads the flag fields when it runs. The list is posted to the
     * main looper only if the view is still active when the work ends.
     */
    private void buildDefaultSuggestionList() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final List<BaseSearchModel> defaultList = new ArrayList<>();
            // If searching for keyword or scenario where only PPC suggestion is shown,
            // hide recent searches
            if (!isKeywordSearch && !shouldShowPpcList) {
                List<BaseSearchModel> searchEntityList;

                if (isTreatmentSearch) {
                    // For treatment searches the recent searches are filtered by the category;
                    // otherwise null is passed.
                    searchEntityList = dbAdapter.getTopThreeRecentSearches(mSearchcategory);
                } else {
                    searchEntityList = dbAdapter.getTopThreeRecentSearches(null);
                }
                // The Recent Searches header is added only when at least one recent search exists.
                if (searchEntityList != null && searchEntityList.size() > 0) {
                    defaultList.add(new SearchHeader("Recent Searches"));
                    defaultList.addAll(searchEntityList);
                    view.setRecentSearchCount(searchEntityList.size());
                }
            }
            // With no stored config JSON, the list holds only recent searches.
            String jsonString = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
            if (!TextUtils.isEmpty(jsonString)) {
                NewAppBaseConfigResponse response = ParsingManager.doParsing(
                        NewAppBaseConfigResponse.class, jsonString);
                if (response != null) {
                    for (IssueSpecList issueSpecList : response.hDetail.issueSpecList) {
                        // If only PPC suggestion is supposed to show, only show PPC suggestions
                        if (shouldShowPpcList) {
                            // Here the type is compared case-sensitively with "PCS", and "View
                            // More" entries are not filtered out.
                            if (issueSpecList.type.equals("PCS")) {
                                defaultList.add(new SearchHeader(issueSpecList.t));
                                for (SearchEntity searchEntity : issueSpecList.issueSpec) {
                                    searchEntity.subType = issueSpecList.type;
                                    defaultList.add(searchEntity);
                                }
                            }
                            continue;
                        }
                        if (issueSpecList.type.equals("PCS")) {
                            continue;
                        }

                        // The header filter matches the entry filter below, so a group shows its
                        // header only when its entries can show. In keyword search a group of type
                        // SPCL (any case) adds neither a header nor entries.
                        if (isTreatmentSearch) {
                            if (Utils.checkIfTreatmentSearch(issueSpecList.type)) {
                                defaultList.add(new SearchHeader(issueSpecList.t));
                            }
                        } else if (isKeywordSearch) {
                            if (!issueSpecList.type.equalsIgnoreCase("SPCL")) {
                                defaultList.add(new SearchHeader(issueSpecList.t));
                            }
                        } else {
                            defaultList.add(new SearchHeader(issueSpecList.t));
                        }
                        for (SearchEntity searchEntity : issueSpecList.issueSpec) {
                            // The group type stored as subType is what onItemSelected,
                            // fireLocalyticsEvent and buildFragmentList read later.
                            searchEntity.subType = issueSpecList.type;
                            // Entries named "View More" in any case are dropped in every mode.
                            if (!searchEntity.name.equalsIgnoreCase("View More")) {
                                if (isTreatmentSearch) {
                                    if (Utils.checkIfTreatmentSearch(issueSpecList.type)) {
                                        defaultList.add(searchEntity);
                                    }
                                } else if (isKeywordSearch) {
                                    if (!issueSpecList.type.equalsIgnoreCase("SPCL")) {
                                        defaultList.add(searchEntity);
                                    }
                                } else {
                                    defaultList.add(searchEntity);
                                }
                            }
                        }
                    }
                }
            }
            if (view.isActive()) {
                // The second argument is true for treatment or keyword searches.
                new Handler(Looper.getMainLooper()).post(() -> view.setDefaultSuggestionList(defaultList, isTreatmentSearch || isKeywordSearch));
            }
        });
    }

    /**
     * Lists only the groups whose type equals mSearchcategory, ignoring case. There are no recent
     * searches and PCS is not excluded. A null category matches nothing, giving an empty list.
     */
    private void buildVAllSuggestionList() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final List<BaseSearchModel> defaultList = new ArrayList<>();
            String jsonString = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
            if (!TextUtils.isEmpty(jsonString)) {
                NewAppBaseConfigResponse response = ParsingManager.doParsing(
                        NewAppBaseConfigResponse.class, jsonString);
                if (response != null) {
                    for (IssueSpecList issueSpecList : response.hDetail.issueSpecList) {
                        if (issueSpecList.type.equalsIgnoreCase(mSearchcategory)) {
                            defaultList.add(new SearchHeader(issueSpecList.t));
                            for (SearchEntity searchEntity : issueSpecList.issueSpec) {
                                searchEntity.subType = issueSpecList.type;
                                if (!searchEntity.name.equalsIgnoreCase("View More")) {
                                    defaultList.add(searchEntity);
                                }
                            }
                        }
                    }
                }
            }
            if (view.isActive()) {
                new Handler(Looper.getMainLooper()).post(() -> view.setDefaultSuggestionList(defaultList, false));
            }
        });
    }

    public void loadSuggestions(String query) {
        // Cancelling stops a stale response from overwriting newer results. The cancelled call
        // reaches onFailure, where isCanceled keeps the new request's progress bar visible.
        if (getSymptomsAPI != null)
            getSymptomsAPI.cancel();
        // An empty query restores the default list and clears the keyword results.
        if (TextUtils.isEmpty(query)) {
            buildDefaultSuggestionList();
            baseSearchModelList.clear();
            view.showOrHideClearText(false);
            view.showOrHideProgressBar(false);
        } else {
            // A treatment search for "knee" sends keyword=knee, maxResults=10, ss=true,
            // sType=<category>, noSugg=true and medicine=true, plus any non-empty city, city id
            // and locality.
            Map<String, String> paramMap = new ArrayMap<>();
            paramMap.put("keyword", query);
            paramMap.put("maxResults", "10");
            if (!TextUtils.isEmpty(cityName))
                paramMap.put("cityName", cityName);
            if (!TextUtils.isEmpty(cityID))
                paramMap.put("cityId", cityID);
            if (!TextUtils.isEmpty(localityID))
                paramMap.put("localityId", localityID);
            if (isKeywordSearch) {
                paramMap.put("ss", String.valueOf(false));
            } else {
                paramMap.put("ss", String.valueOf(true));
            }
            if (isTreatmentSearch) {
                paramMap.put("sType", mSearchcategory);
            }
            if (isKeywordSearch || isTreatmentSearch) {
                paramMap.put("noSugg", String.valueOf(true));
            }
            paramMap.put("medicine", String.valueOf(true));
            view.showOrHideProgressBar(true);
            view.showOrHideClearText(true);
            // Assigned before enqueue so the next query can cancel this call.
            getSymptomsAPI = Valderix.getLoganConverterApiService().searchSymptom(paramMap);
            getSymptomsAPI.enqueue(new Callback<SearchHCorpusResponse>() {
                @Override
                public void onResponse(Call<SearchHCorpusResponse> call, Response<SearchHCorpusResponse> response) {
                    try {
                        // The order is hCorpus, then Doctors, Clinics and Medicines, each header
                        // added only with a non-empty list. Two hCorpus items and one clinic give
                        // [h, h, Clinics, c]. A non-200 status leaves the previous list on screen.
                        if (response.isSuccessful()) {
                            SearchHCorpusResponse searchHCorpusResponse = response.body();
                            if (searchHCorpusResponse != null) {
                                // An exception thrown here or below is printed, and the progress
                                // bar is then not hidden.
                                if (searchHCorpusResponse.getStatus().getCode() == 200) {
                                    baseSearchModelList.clear();
                                    if (searchHCorpusResponse.hCorpus != null && !searchHCorpusResponse.hCorpus.isEmpty()) {
                                        baseSearchModelList.addAll(searchHCorpusResponse.hCorpus);
                                    }
                                    if (searchHCorpusResponse.suggestedProfilesDTO != null) {
                                        if (searchHCorpusResponse.suggestedProfilesDTO.doctorProfiles != null
                                                && searchHCorpusResponse.suggestedProfilesDTO.doctorProfiles.suggestions != null
                                                && !searchHCorpusResponse.suggestedProfilesDTO.doctorProfiles.suggestions.isEmpty()) {
                                            baseSearchModelList.add(new SearchHeader("Doctors"));
                                            baseSearchModelList.addAll(searchHCorpusResponse.suggestedProfilesDTO.doctorProfiles.suggestions);
                                        }
                                        if (searchHCorpusResponse.suggestedProfilesDTO.clinicProfiles != null
                                                && searchHCorpusResponse.suggestedProfilesDTO.clinicProfiles.suggestions != null
                                                && !searchHCorpusResponse.suggestedProfilesDTO.clinicProfiles.suggestions.isEmpty()) {
                                            baseSearchModelList.add(new SearchHeader("Clinics"));
                                            baseSearchModelList.addAll(searchHCorpusResponse.suggestedProfilesDTO.clinicProfiles.suggestions);
                                        }
                                    }
                                    if (searchHCorpusResponse.medicines != null && !searchHCorpusResponse.medicines.isEmpty()) {
                                        baseSearchModelList.add(new SearchHeader("Medicines"));
                                        baseSearchModelList.addAll(searchHCorpusResponse.medicines);
                                    }
                                    view.setKeywordList(baseSearchModelList, isTreatmentSearch);
                                }
                            }
                        }
                        // Reached for any response, including an HTTP error or a non-200 body
                        // status.
                        view.showOrHideProgressBar(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SearchHCorpusResponse> call, Throwable t) {
                    // Skipped for a cancelled call because a newer request owns the progress bar.
                    if (!call.isCanceled())
                        view.showOrHideProgressBar(false);
                }
            });
        }
    }

    /**
     * Types 0, 1 and 4 open search results; 5 and 6 open profiles. Other types are only recorded
     * and sent as analytics. The casts expect type 5 to be DoctorSuggestions and type 6 to be
     * ClinicSuggestions.
     */
    public void onItemSelected(BaseSearchModel baseSearchModel) {
        // If not searched for keyword, save search term
        if (!isKeywordSearch) {
            dbAdapter.insertRecentSearch(baseSearchModel);
        }
        fireLocalyticsEvent(baseSearchModel);
        switch (baseSearchModel.getType()) {
            case 0:
            case 1:
            case 4:
                // An extra event is sent when the subtype passes Utils.checkIfTreatmentSearch.
                if (Utils.checkIfTreatmentSearch(baseSearchModel.getSubType())) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("Name Of Treatment Searched", baseSearchModel.getName());
                    AnalyticsManager.sendLocalyticsEvent(baseContext, map, "Send Enquiry Page viewed");
                }
                showSearchResultActivity(baseSearchModel);
                break;
            case 5:
                showDoctorProfile((DoctorSuggestions) baseSearchModel);
                break;
            case 6:
                showClinicProfile((ClinicSuggestions) baseSearchModel);
                break;
        }
    }

    /**
     * Sends two events: "search" with the term, and "Universal Search" with source, subtype and
     * location change. The source may be null if it was never set.
     */
    private void fireLocalyticsEvent(BaseSearchModel baseSearchModel) {
        Map<String, String> map = new ArrayMap<>();
        map.put("Source", mSourceForLocalytics);
        map.put("Type", baseSearchModel.getSubType());
        map.put("Location Changed", locationChanged ? "Yes" : "No");
        Map<String, String> searchTermMap = new ArrayMap<>();
        searchTermMap.put("search_term", baseSearchModel.getName());
        AnalyticsManager.sendLocalyticsEvent(baseContext, searchTermMap, "search");
        AnalyticsManager.sendLocalyticsEvent(baseContext, map, "Universal Search");
    }

    private void showClinicProfile(ClinicSuggestions clinicSuggestions) {
        String url = clinicSuggestions.pageUrl;
        // https is checked before http because "https" also starts with "http". replace swaps
        // every occurrence of the text, not only the prefix.
        if (url.startsWith("https")) {
            url = url.replace("https", "valderix");
        } else if (url.startsWith("http")) {
            url = url.replace("http", "valderix");
        }
        Intent intent;
        // The slug is the text after the first "/clinic/" in the URL returned by
        // RavenUtils.removeQueryParamtersFromURL. If that fails, the error is printed and the
        // profile opens without a slug.
        if (url.contains("/clinic/")) {
            intent = new Intent(baseContext, ClinicProfileActivity.class);
            try {
                String cleanedUrl = RavenUtils.removeQueryParamtersFromURL(url);
                String slug = cleanedUrl.split("/clinic/")[1];
                intent.putExtra("extra_clinic_slug", slug);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A URL without "/clinic/" opens as a VIEW intent on the rewritten URL; it still gets
            // the same extras below.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        intent.putExtra("extra_source_for_localytics", "Universal Search");
        intent.putExtra("from", "Search Results");
        if (!TextUtils.isEmpty(clinicSuggestions.picUrl))
            intent.putExtra("extra_clinic_logo", clinicSuggestions.picUrl);
        intent.putExtra("extra_clinic_name", clinicSuggestions.getName());
        view.moveToNextScreen(intent, false);
    }

    /**
     * Builds the extras for a chosen item and routes them. With none of the routing flags set and
     * a corp code stored, nothing opens; the item is still recorded and analytics still fire.
     */
    private void showSearchResultActivity(BaseSearchModel baseSearchModel) {
        Bundle extras = new Bundle();
        extras.putString(PhxConstants.EXTRA_SPECIALITY_NAME, baseSearchModel.getName());
        extras.putIntegerArrayList("search_fragment_order", (ArrayList<Integer>)
                buildFragmentList(baseSearchModel));
        if (!isKeywordSearch && !TextUtils.isEmpty(baseSearchModel.getSubType())) {
            extras.putString("search_category", baseSearchModel.getSubType());
        }
        if (!TextUtils.isEmpty(baseSearchModel.getSubType()) && baseSearchModel.getSubType().equalsIgnoreCase("SPECIALITY")) {
            extras.putBoolean(RavenUtils.EXTRA_IS_SPECIALITY, true);
        } else {
            extras.putBoolean(RavenUtils.EXTRA_IS_SPECIALITY, false);
        }

        // In ppc mode the ppc is parsed again from the stored link data.
        if (shouldShowPpcList) {
            if (data != null && data.startsWith("valderix:")) {
                data = data.replace("valderix:", "https:");
            }

            HttpUrl httpUrl = HttpUrl.parse(data);
            if (httpUrl != null) {
                if (httpUrl.queryParameter("ppc") != null) {
                    ppc = httpUrl.queryParameter("ppc");
                    Log.d("RequestX", "ppc in SearchPresenter = " + ppc);
                } else {
                    Log.d("RequestX", "ppc is null xc");
                }
            }
            if (ppc != null) {
                extras.putString("ppc", ppc);
            }

            // For SearchEntity items the speciality name becomes the dLink's last path segment
            // without its query. ".../skin-care?x=1" gives "skin-care", and the item name becomes
            // the display name.
            if (baseSearchModel instanceof SearchEntity) {
                String name = ((SearchEntity) baseSearchModel).dLink;
                String desiredSlug = name.substring(name.lastIndexOf("/") + 1);
                String records[] = desiredSlug.split("\\?");
                extras.putString(PhxConstants.EXTRA_SPECIALITY_NAME, records[0]);
                extras.putString("specialityDisplayName", ((SearchEntity) baseSearchModel).name);
            }
        }

        // Put after the keys above. It adds no speciality key, so those keys stay.
        putDefaultSearchBundle(extras);
        extras.putBoolean("fromSearchScreen", true);
        // A caller that started this screen for a result gets the extras back, and no screen is
        // opened.
        if (isActivityStartedForResult) {
            Intent result = new Intent();
            result.putExtras(extras);
            view.setSuccessfulResult(result);
        } else if (shouldMoreToDoctorSearch) {
            Intent intent = new Intent(baseContext, DoctorSearchActivity.class);
            intent.putExtras(extras);
            view.moveToNextScreen(intent, false);
        } else if (shouldMoveToDoctorSearchConsultOnline) {
            // Consult online opens doctor search on the consult tab
            Intent intent = new Intent(baseContext, DoctorSearchActivity.class);
            extras.putInt("selectedTab", 1);
            intent.putExtras(extras);
            view.moveToNextScreen(intent, false);
        } else if (shouldMoveToDoctorSearchBookAppointment) {
            // Book appointment opens doctor search on the appointment tab
            Intent intent = new Intent(baseContext, DoctorSearchActivity.class);
            extras.putInt("selectedTab", 0);
            intent.putExtras(extras);
            view.moveToNextScreen(intent, false);
        } else if (AppPreferences.getCorpCode(baseContext) == null) {
            // Show search results only if no corp code is set
            Intent intent = new Intent(baseContext, NewSearchResultActivity.class);
            intent.putExtras(extras);
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Only non-empty location values are copied. For keyword searches the block and
     * showAppointmentFirst keys are not put, so the bundle keeps whatever values it already had.
     */
    private void putDefaultSearchBundle(Bundle extras) {
        if (!TextUtils.isEmpty(currentLatitude))
            extras.putString("latitude", currentLatitude);
        if (!TextUtils.isEmpty(currentLongitude))
            extras.putString("longitude", currentLongitude);
        if (!TextUtils.isEmpty(cityName))
            extras.putString("cityName", cityName);
        if (!TextUtils.isEmpty(cityID))
            extras.putString("cityId", cityID);
        if (!TextUtils.isEmpty(localityID))
            extras.putString("localityId", localityID);
        if (!TextUtils.isEmpty(cityDisplayName))
            extras.putString("city_display_name", cityDisplayName);
        if (!isKeywordSearch) {
            extras.putBoolean(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK, isTreatmentSearch);
            extras.putBoolean("showAppointmentFirst", showAppointmentFirst);
            extras.putBoolean(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK, isTreatmentSearch);
        }
    }

    /**
     * Keyword search always gives [1003, 1001, 1002, 1004]. Otherwise 1001 and 1002 are ordered by
     * showAppointmentFirst and followed by 1004. 1003 is appended for a non-null model whose
     * subtype is not SPECIALITY: a non-treatment subtype with showAppointmentFirst false gives
     * [1002, 1001, 1004, 1003].
     */
    private List<Integer> buildFragmentList(BaseSearchModel baseSearchModel) {
        List<Integer> fragmentOrder = new ArrayList<>();
        if (isKeywordSearch) {
            fragmentOrder.add(1003);
            fragmentOrder.add(1001);
            fragmentOrder.add(1002);
            fragmentOrder.add(1004);
        } else {
            // For treatment searches only a single fragment is shown
            if (Utils.checkIfTreatmentSearch(baseSearchModel != null ? baseSearchModel.getSubType() : "")) {
                fragmentOrder.add(1001);
            } else {
                if (showAppointmentFirst) {
                    fragmentOrder.add(1001);
                    fragmentOrder.add(1002);
                } else {
                    fragmentOrder.add(1002);
                    fragmentOrder.add(1001);
                }
                fragmentOrder.add(1004);
                if (baseSearchModel != null && !baseSearchModel.getSubType().equalsIgnoreCase("SPECIALITY"))
                    fragmentOrder.add(1003);
            }
        }
        return fragmentOrder;
    }


    private void showDoctorProfile(DoctorSuggestions doctorSuggestions) {
        String url = doctorSuggestions.pageUrl;
        // The same scheme rewrite as for clinics, but a doctor always opens as a VIEW intent, with
        // "Search Page" as its source.
        if (url.startsWith("https")) {
            url = url.replace("https", "valderix");
        } else if (url.startsWith("http")) {
            url = url.replace("http", "valderix");
        }
        Intent intent;
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("extra_source_for_localytics", "Search Page");
        intent.putExtra("from", "Search Results");
        if (!TextUtils.isEmpty(doctorSuggestions.picUrl))
            intent.putExtra("profilePicUrl", doctorSuggestions.picUrl);
        view.moveToNextScreen(intent, false);
    }

    /**
     * Deletes by name only; the shown list is not rebuilt here.
     */
    public void onRecentItemDeleted(BaseSearchModel model) {
        dbAdapter.deleteRecentSearchedItem(model.getName());
    }

    /**
     * Affects only the Location Changed value in later Universal Search events.
     */
    public void setLocationChanged(boolean locationChanged) {
        this.locationChanged = locationChanged;
    }

}
