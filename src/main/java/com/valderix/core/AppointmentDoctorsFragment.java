/*
 * Shows a paged list of doctors returned by a search API, filtered by location, speciality, sort
 * order and an optional facet string. Search inputs are read from the arguments bundle in
 * onCreate, and the first page is requested right away if the device is connected. The response is
 * split into suggested and sponsored doctors on the executor from forBackgroundTasks, then
 * appended on the main looper to lists the adapter shares, after which the UI is refreshed. Paging
 * moves api_start_count forward by 10 and rolls it back on failure. A filter result resets and
 * refetches, and onStop sends an analytics event with the result counts.
 */
package com.valderix.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.core.activity.RedeemCoupounActivity;
import com.valderix.core.activity.SearchActivity;
import com.valderix.core.activity.SearchFilterActivity;
import com.valderix.core.adapter.AppointmentDoctorAdapter;
import com.valderix.core.apiResponse.DoctorSearchResponse;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.object.SearchFacet;
import com.valderix.core.qna.InviteDocToValderixActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.executor.DefaultExecutorSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on the "can't find doctor" text and the sort button itself, and receives
 * onLoadMore from the adapter, which is given this fragment as its LoadMoreCallbacks.
 */
public class AppointmentDoctorsFragment extends BaseFragment implements View.OnClickListener, LoadMoreCallbacks {

    View rootView;
    private PreCachingLayoutManager mLayoutManager;
    /**
     * True when the last page returned at least 10 doctors, the page size, and onLoadMore requests
     * another page only while it is set.
     */
    boolean mLoadMore;
    boolean isSpeciality;

    /**
     * This exact list instance is handed to the adapter, so it is only changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<DoctorSearchSRO> mSuggestedDocs = new ArrayList<DoctorSearchSRO>();
    /**
     * Collects listing results across pages and is passed to the adapter through
     * setSponseredHeader.
     */
    ArrayList<DoctorSearchSRO> mSponseredDocs = new ArrayList<DoctorSearchSRO>();
    RecyclerView lstVw_suggestedDocs;
    AppointmentDoctorAdapter mAdapter;
    TextView txtVw_cantFindDoc, txtVw_cant_find_your_doc;
    boolean isFragmentVisibleToUser = false;
    CustomProgressBar progBar_suggestedDoc;
    FloatingActionButton fabBtn_SortOptions;
    /**
     * True while a next-page request is in flight; it keeps the first page's facets and scroll
     * position, and is cleared in loadDataIntoUI or onFailure.
     */
    private boolean isLoadMore;
    /**
     * Result offset sent as "start": 0 for a fresh search, then +10 per load-more; after two
     * load-mores it is 20, and a failed third request goes 30 back to 20.
     */
    int api_start_count = 0;
    /**
     * Defaults are empty strings, so with no speciality argument fetchDoctors sends an empty
     * "find".
     */
    String mSpecialityName = "", mPromoCode = "";
    LinearLayout lnrLyt_no_data, lnrLyt_loading;

    CustomFontTextView txtVw_title, txtVw_subtitle;
    Button btn_one, btn_two;
    ImageView imgVw;

    Bundle mBundle;

    /**
     * The host activity must implement this, because manageParsedResponse casts getActivity() to
     * it whenever the response has a display location name.
     */
    public interface ResponseListener {
        public void onResponseCame(String locationName);
    }


    /**
     * Search inputs from the arguments bundle; fetchDoctors treats the literal string "null" the
     * same as an empty value. mFacetString comes only from the filter screen result.
     */
    String mCityID, mLocalityID, mCityName, mLatitude, mLongitude, mFacetString;
    /**
     * Facet data from the first page of a search, passed to the filter screen so it can show the
     * options.
     */
    SearchFacet mSearchFacet;

    /**
     * Footer layout that holds the paging spinner (lnrLyt_loading) and a second "can't find your
     * doctor" link.
     */
    private View loadMoreUI;
    String mSourceForLocalytics = "Prime";

    /**
     * Attributes gathered during the fragment's life and sent as one event in onStop.
     */
    HashMap<String, String> localyticsMap = new HashMap<>();
    String source = "MA-SSD";
    /**
     * Default sort key, restored by refreshUI before the new bundle can override it.
     */
    String mSortBy = "BMS";
    String mSearchcategory;

    public AppointmentDoctorsFragment() {
    }


    /**
     * Each time the fragment becomes visible to the user, this logs the launch and triggers the
     * matching in-app message.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        isFragmentVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            ValderixLogger.d("Prime Doctors List Launch");
            AnalyticsManager.triggerInAppMessage("Prime Doctors List Launch");
        }
    }

    /**
     * The first request starts here, before onCreateView, so results can arrive before any view
     * exists; in that case loadDataIntoUI skips the UI work, but the docs are still stored in the
     * shared lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the search is opened from a deep link, the source for Localytics is changed

        getDataFromBundle(getArguments());

        // getDataFromBundle may already have set Source to "DeepLink"; this check keeps that
        // value, so a deep link wins over mSourceForLocalytics.
        if (!localyticsMap.containsKey("Source")) {
            localyticsMap.put("Source", mSourceForLocalytics);
        }
        localyticsMap.put("Type", "SRP");

        // With no connection nothing is requested here.
        if (RavenUtils.isConnected(getActivity())) {
            fetchDoctors();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, which is what onCreateView expects;
        // setUpUIElements depends on rootView being set first.
        rootView = inflater.inflate(R.layout.tab_doctor_recommendation, container, false);

        setUpUIElements();

        return rootView;
    }

    /**
     * Needs an attached activity, because it reads the host intent for the deep link flag. A key
     * missing from the bundle leaves its field unchanged, so a refresh keeps earlier values.
     * mBundle is replaced only when a bundle is given.
     */
    private void getDataFromBundle(Bundle bundle) {

        if(getActivity().getIntent().getExtras()!=null && getActivity().getIntent().getExtras().containsKey("extra_is_deeplink")){
            localyticsMap.put("Source", "DeepLink");
        }

        if (bundle != null) {
            mBundle = bundle;

            if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                mSpecialityName = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            }

            if (mBundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
            }

            if (mBundle.containsKey("qSource")) {
                source = mBundle.getString("qSource");
            }

            if (mBundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mPromoCode = mBundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }

            if (mBundle.containsKey("cityId"))
                mCityID = mBundle.getString("cityId");
            if (mBundle.containsKey("localityId"))
                mLocalityID = mBundle.getString("localityId");
            if (mBundle.containsKey("cityName"))
                mCityName = mBundle.getString("cityName");
            if (mBundle.containsKey("latitude"))
                mLatitude = mBundle.getString("latitude");
            if (mBundle.containsKey("longitude"))
                mLongitude = mBundle.getString("longitude");
            if (mBundle.containsKey("sortBy"))
                mSortBy = mBundle.getString("sortBy");

            if (mBundle.containsKey(RavenUtils.EXTRA_IS_SPECIALITY))
                isSpeciality = mBundle.getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);

            if (mBundle.containsKey("search_category"))
                mSearchcategory = mBundle.getString("search_category");

        }

    }

    /**
     * Starts a fresh search: clears the facet filter, restores the default sort, reads the new
     * inputs, gives the bundle to the adapter, and refetches from offset 0. An exception at any
     * step, such as mAdapter still being null before onCreateView, stops the refresh and is
     * ignored.
     */
    public void refreshUI(Bundle bundle) {
        try {
            mFacetString = "";
            mSortBy = "BMS";

            getDataFromBundle(bundle);
            mAdapter.setBundle(mBundle);
            initAPI();
        } catch (Exception e) {

        }
    }

    /**
     * Shows the progress bar in place of the list, resets paging to the first page and, only when
     * connected, empties the shared lists before fetching. When offline the old lists are kept.
     */
    private void initAPI() {
        /*Hide List And Show Progress Bar*/
        lstVw_suggestedDocs.setVisibility(View.INVISIBLE);
        lnrLyt_no_data.setVisibility(View.GONE);
        progBar_suggestedDoc.setVisibility(View.VISIBLE);

        api_start_count = 0;

        if (RavenUtils.isConnected(getActivity())) {
            /*Clearing the Array Lists before fetching again.*/
            mSuggestedDocs.clear();
            mSponseredDocs.clear();

            fetchDoctors();
        }
    }

    /**
     * Hides the sort button once a slide-down animation finishes.
     */
    final Animation.AnimationListener makeCustomizeIconGone = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Make View Gone
            Log.i("Valderix", "onAnimationEnd - make View Gone");
            fabBtn_SortOptions.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the sort button as soon as a slide-up animation starts, so the slide is visible.
     */
    final Animation.AnimationListener makeCustomizeIconVisible = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            // Make View Visible
            fabBtn_SortOptions.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.i("Valderix", "onAnimationEnd - make view visible");
        }
    };

    /**
     * Loads the slide-up and slide-down animations with a 400 ms duration and attaches the
     * listeners that show or hide the sort button.
     */
    private void setUpAnimationVaribles() {

        Animation mSlideTopUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_top_up);
        mSlideTopUpAnimation.setDuration(400);

        Animation mSlideBottomDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_bottom_down);
        mSlideBottomDownAnimation.setDuration(400);

        mSlideTopUpAnimation.setAnimationListener(makeCustomizeIconVisible);
        mSlideBottomDownAnimation.setAnimationListener(makeCustomizeIconGone);

    }


    /**
     * Finds all views under rootView, wires the listeners, and builds the adapter over
     * mSuggestedDocs. It needs rootView to be inflated already, and treatmentActionListner must be
     * set beforehand to reach the adapter.
     */
    private void setUpUIElements() {
        lnrLyt_no_data = (LinearLayout) rootView.findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView) rootView.findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) rootView.findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) rootView.findViewById(R.id.imgVw);
        imgVw.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.im4a_no_treatment_msg_img));
        btn_one = (Button) rootView.findViewById(R.id.btn_one);
        btn_two = (Button) rootView.findViewById(R.id.btn_two);


        txtVw_cantFindDoc = (TextView) rootView.findViewById(R.id.txtVw_cantFindDoc);
        lstVw_suggestedDocs = (RecyclerView) rootView.findViewById(R.id.lstVw_suggestedDocs);
        lstVw_suggestedDocs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The sort button hides while the list is dragged or settling and comes back once
                // scrolling is idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    fabBtn_SortOptions.hide();
                } else {
                    fabBtn_SortOptions.show();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        progBar_suggestedDoc = (CustomProgressBar) rootView.findViewById(R.id.progBar_suggestedDoc);

        txtVw_cantFindDoc.setOnClickListener(this);

        /*Initially when Activity Is Created then we are Enabling Progress Bar.*/
        progBar_suggestedDoc.setVisibility(View.VISIBLE);

        /*Load More Layout*/
        loadMoreUI = getActivity().getLayoutInflater().inflate(R.layout.load_more_ui, null);
        // The footer starts hidden; onLoadMore shows its spinner, and loadDataIntoUI or onFailure
        // hide it again.
        loadMoreUI.setVisibility(View.GONE);
        txtVw_cant_find_your_doc = (TextView) loadMoreUI.findViewById(R.id.txtVw_cantFindDoc);
        lnrLyt_loading = (LinearLayout) loadMoreUI.findViewById(R.id.lnrLyt_loading);

        txtVw_cant_find_your_doc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InviteDocToValderixActivity.class);
                startActivity(intent);
            }
        });

        fabBtn_SortOptions = (FloatingActionButton) rootView.findViewById(R.id.fabBtn_SortOptions);
        fabBtn_SortOptions.setOnClickListener(this);
        // The sort button starts hidden; loadDataIntoUI shows it once there is at least one
        // result.
        fabBtn_SortOptions.setVisibility(View.GONE);

        setUpAnimationVaribles();

        mLayoutManager = new PreCachingLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lstVw_suggestedDocs.setLayoutManager(mLayoutManager);
        lstVw_suggestedDocs.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets this fragment for load-more callbacks and keeps a reference to
        // mSuggestedDocs, so later changes to that list appear after notifyDataSetChanged.
        mAdapter = new AppointmentDoctorAdapter(getActivity(), isSpeciality, mSuggestedDocs, this, mSearchcategory, mSpecialityName);
        mAdapter.setBundle(mBundle);
        mAdapter.setTreatmentActionListner(treatmentActionListner);
        lstVw_suggestedDocs.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Only a non-null response with status code 200 is handled. Parsing fills local lists on the
     * executor, then appends them to the shared lists on the main looper before refreshing the UI.
     */
    @SuppressLint("NewApi")
    private void manageParsedResponse(final DoctorSearchResponse docSearchResponse) {

        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        if (docSearchResponse != null && docSearchResponse.getStatus().getCode() == 200) {
                            final ArrayList<DoctorSearchSRO> suggestedDocs = new ArrayList<DoctorSearchSRO>();
                            final ArrayList<DoctorSearchSRO> sponseredDocs = new ArrayList<DoctorSearchSRO>();
                            try {
                                if (docSearchResponse.getData().getDoctorSearchSROs() != null && docSearchResponse.getData().getDoctorSearchSROs().size() > 0) {

                                    // Uses the raw count before "SD" entries are removed: 10
                                    // returned doctors allow another page, 7 do not.
                                    mLoadMore = docSearchResponse.getData().getDoctorSearchSROs().size() >= 10;

                                    for (int i = 0; i < docSearchResponse.getData().getDoctorSearchSROs().size(); i++) {
                                        DoctorSearchSRO docSRO = docSearchResponse.getData().getDoctorSearchSROs().get(i);
                                        try {
                                            // Doctors whose listing type is "SD", in any case, are
                                            // left out of the suggested list; an empty or null
                                            // type is kept. If the profile is null, the exception
                                            // is caught and only that doctor is skipped.
                                            if (TextUtils.isEmpty(docSRO.getPhxMinUserProfileSRO().getListingType()) || !docSRO.getPhxMinUserProfileSRO().getListingType().equalsIgnoreCase("SD")) {
                                                suggestedDocs.add(docSRO);
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                    }
                                }

                                if (docSearchResponse.getData().getListingDoctorSearchSROs() != null &&
                                        docSearchResponse.getData().getListingDoctorSearchSROs().size() > 0) {
                                    // Sponsored doctors from every page are added, so they build
                                    // up across load-mores until initAPI clears them.
                                    sponseredDocs.addAll(docSearchResponse.getData().getListingDoctorSearchSROs());
                                }

                                // Facets are taken only from a fresh search, not from later pages.
                                if (!isLoadMore) {
                                    mSearchFacet = docSearchResponse.getData().getFacetDTO();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // The shared lists change only on the main thread, the same thread on
                            // which the RecyclerView reads them during layout.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    mSuggestedDocs.addAll(suggestedDocs);
                                    mSponseredDocs.addAll(sponseredDocs);
                                    loadDataIntoUI();
                                    // getActivity() is checked because the fragment may have been
                                    // detached while the request was running.
                                    if (getActivity() != null && !TextUtils.isEmpty(docSearchResponse.getData().getDisplayLocName())) {
                                        ((ResponseListener) getActivity()).onResponseCame(docSearchResponse.getData().getDisplayLocName());
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Does nothing unless the fragment is visible. With both lists empty it shows the "No Doctors
     * Found" panel with its buttons hidden; otherwise it shows the list and the sort button.
     */
    private void loadDataIntoUI() {
        if (isVisible()) {
            if ((mSuggestedDocs == null || mSuggestedDocs.size() == 0) && (mSponseredDocs == null || mSponseredDocs.size() == 0)) {

                lnrLyt_no_data.setVisibility(View.VISIBLE);
                lnrLyt_no_data.setVisibility(View.VISIBLE);
                txtVw_title.setText("No Doctors Found");
                txtVw_subtitle.setText("We are adding more doctors to serve you better. Please check back later.");
                btn_one.setVisibility(View.GONE);
                btn_two.setVisibility(View.GONE);
            } else {
                /*Enable Fab Button*/
                fabBtn_SortOptions.setVisibility(View.VISIBLE);

                lnrLyt_no_data.setVisibility(View.GONE);
            }

            progBar_suggestedDoc.setVisibility(View.GONE);
            lstVw_suggestedDocs.setVisibility(View.VISIBLE);
            lnrLyt_loading.setVisibility(View.GONE);

            // The adapter is normally built in setUpUIElements; this branch creates one if it is
            // missing, and otherwise the existing one is refreshed with the new data.
            if (mAdapter == null) {
                mAdapter = new AppointmentDoctorAdapter(getActivity(), isSpeciality, mSuggestedDocs, this, mSpecialityName, mSearchcategory);
                mAdapter.setBundle(mBundle);
                if (mSponseredDocs != null && mSponseredDocs.size() > 0)
                    mAdapter.setSponseredHeader(mSponseredDocs);
                lstVw_suggestedDocs.setAdapter(mAdapter);

            } else {
                if (mSponseredDocs != null && mSponseredDocs.size() > 0)
                    mAdapter.setSponseredHeader(mSponseredDocs);
                mAdapter.setBundle(mBundle);
                mAdapter.notifyDataSetChanged();
            }

            // After a fresh search, but not after a new page, the list scrolls back to the top
            // unless the first item is already fully visible.
            if (!isLoadMore) {
                if (mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0 && mAdapter.getItemCount() > 0) {
                    lstVw_suggestedDocs.smoothScrollToPosition(0);
                }
            }


            // Cleared here so the next response counts as a fresh search unless onLoadMore sets it
            // again.
            isLoadMore = false;

        }
    }


    /**
     * Request 1002 is the filter screen opened from the sort button. It is started through the
     * activity, so this runs only when the host activity passes the result on. The new sort and
     * facets then trigger a search from offset 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    onFilterFacetResultCame(data.getExtras());
                    initAPI();
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Keys missing from the result leave the current sort or facet string unchanged.
     */
    private void onFilterFacetResultCame(Bundle extras) {
        if (extras.containsKey("sortBy")) {
            mSortBy = extras.getString("sortBy");
        }
        if (extras.containsKey("ff")) {
            mFacetString = extras.getString("ff");
        }
    }

    @Override
    public void onClick(View v) {
        // Both "can't find doctor" links open the invite screen. The sort button opens the filter
        // screen with the current bundle, facets, sort and speciality.
        switch (v.getId()) {
            case R.id.txtVw_cantFindDoc:
                Intent intent = new Intent(getActivity(), InviteDocToValderixActivity.class);
                startActivity(intent);
                break;

            case R.id.fabBtn_SortOptions:

                Intent filterIntent = new Intent(getActivity(), SearchFilterActivity.class);
                filterIntent.putExtras(mBundle);
                filterIntent.putExtra("extra_search_facet_obj", mSearchFacet);
                filterIntent.putExtra("sortBy", mSortBy);
                filterIntent.putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, mSpecialityName);
                getActivity().startActivityForResult(filterIntent, 1002);
                break;
            case R.id.frameLyt_search_cotainer:

                // Opens the search screen in location-only mode, passing the analytics source and
                // query source, as request 10002.
                Intent intent_searchlocation = new Intent(getActivity(), SearchActivity.class);
                intent_searchlocation.putExtras(mBundle);
                intent_searchlocation.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                intent_searchlocation.putExtra("qSource", source);
                intent_searchlocation.putExtra("extra_question_type", "Prime");
                intent_searchlocation.putExtra("isActivityStartedForResult", true);
                intent_searchlocation.putExtra("showLocationSearchOnly", true);
                getActivity().startActivityForResult(intent_searchlocation, 10002);

                break;

            default:
                break;
        }
    }

    /**
     * Reports what the list showed. Result is suggested plus sponsored, so 8 and 2 give "10",
     * while none gives "-1". Call Displayed Count counts suggested doctors that allow calls. Any
     * exception while building the event is caught, so onStop always finishes.
     */
    @Override
    public void onStop() {
        super.onStop();

        try {
            int resultCount = 0;

            if (mSuggestedDocs != null && mSuggestedDocs.size() > 0) {
                resultCount += mSuggestedDocs.size();
            }

            if (mSponseredDocs != null && mSponseredDocs.size() > 0) {
                resultCount += mSponseredDocs.size();
            }

            if (resultCount > 0) {
                localyticsMap.put("Result", String.valueOf(resultCount));
            } else {
                localyticsMap.put("Result", String.valueOf(-1));
            }

            int call_displayed_count = 0;

            for (DoctorSearchSRO doctorSearchSRO : mSuggestedDocs) {
                if (doctorSearchSRO.getPhxMinUserProfileSRO().getIsCallAllowed()) {
                    call_displayed_count++;
                }
            }

            localyticsMap.put("Call Displayed Count", String.valueOf(call_displayed_count));

            localyticsMap.put("Specialty", mSpecialityName);

            ValderixLogger.d("Doctors Localytics Map", localyticsMap.toString());

            // The treatment category sends its own event name and adds the speciality as the
            // searched keyword.
            if ("TRMT".equalsIgnoreCase(mSearchcategory)) {
                localyticsMap.put("Searched Keyword", mSpecialityName);
                AnalyticsManager.sendLocalyticsEvent("Treatment Results Viewed", localyticsMap);
            } else {
                AnalyticsManager.sendLocalyticsEvent("Choose a Doctor Viewed", localyticsMap);
            }
        } catch (Exception e) {
        }

    }


    /**
     * Builds the query and sends it with Retrofit's enqueue, so the callbacks arrive later. Empty
     * values, the string "null", and a cityId of "-1" are left out.
     */
    void fetchDoctors() {
        Map<String, String> requestParams = new HashMap<String, String>();

        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null"))
            requestParams.put("cityName", mCityName);
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null") && !mCityID.equalsIgnoreCase("-1"))
            requestParams.put("cityId", mCityID);
        if (!TextUtils.isEmpty(mLocalityID) && !mLocalityID.equalsIgnoreCase("null")) {
            // A locality sends an empty cityName in place of the city name.
            requestParams.put("localityId", mLocalityID);
            requestParams.put("cityName", "");
        }
        if (!TextUtils.isEmpty(mLongitude) && !mLongitude.equalsIgnoreCase("null")) {
            // This runs after the locality check, so with both set, cityName ends up as the last
            // known small location name, not empty.
            requestParams.put("longitude", mLongitude);
            requestParams.put("cityName", AppPreferences.getLastKnownSmallLocationName(getActivity()));
        }
        if (!TextUtils.isEmpty(mLatitude) && !mLatitude.equalsIgnoreCase("null"))
            requestParams.put("latitude", mLatitude);

        if (!TextUtils.isEmpty(mFacetString)) {
            // The facet string and the ffR flag are sent together, and only when a filter was
            // chosen.
            requestParams.put("ff", mFacetString);
            requestParams.put("ffR", "true");
        }
        requestParams.put("sortBy", mSortBy);

        // With start 20 and 10 results per page, the server is asked for the third page.
        requestParams.put("start", String.valueOf(api_start_count));
        requestParams.put("noOfResults", String.valueOf(10));

        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null"))
            requestParams.put("find", mSpecialityName);
        else
            requestParams.put("find", "");

        Call<DoctorSearchResponse> doctorsApi = Valderix.getLoganConverterApiService().getOfflineAppointmentDoctor(requestParams);
        doctorsApi.enqueue(new Callback<DoctorSearchResponse>() {
            @Override
            public void onResponse(Call<DoctorSearchResponse> call, Response<DoctorSearchResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        manageParsedResponse(response.body());
                    } else {
                        // A non-2xx reply goes to onFailure with a null throwable, so it shares
                        // the paging rollback and spinner cleanup.
                        onFailure(call, null);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DoctorSearchResponse> call, Throwable t) {
                // Rolls the offset back so the next load-more asks for the same page again.
                if (isLoadMore) {
                    api_start_count = api_start_count - 10;
                    isLoadMore = false;
                }
                // The progress bar is null if the request finishes before onCreateView has run.
                if (progBar_suggestedDoc != null) {
                    progBar_suggestedDoc.setVisibility(View.GONE);
                    lnrLyt_loading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * This method will fetch data from server when end of list is reached.
     *
     * @see com.valderix.im4a.Utils.LoadMoreCallbacks#onLoadMore()
     */
    @Override
    public void onLoadMore() {
        // Does nothing when the last page was short or there is no connection. Otherwise it shows
        // the footer spinner and moves the offset on by one page, for example from 0 to 10.
        if (mLoadMore && RavenUtils.isConnected(getActivity())) {
            isLoadMore = true;
            loadMoreUI.setVisibility(View.VISIBLE);
            lnrLyt_loading.setVisibility(View.VISIBLE);

            api_start_count = api_start_count + 10;
            fetchDoctors();
        }
    }

    /**
     * Passed to the adapter in setUpUIElements, so it must be set before the view is created.
     */
    AppointmentDoctorAdapter.GenericTreatmentEnquiryListener treatmentActionListner;

    public void setTreatmentActionListner(AppointmentDoctorAdapter.GenericTreatmentEnquiryListener treatmentActionListner) {
        this.treatmentActionListner = treatmentActionListner;
    }
}
