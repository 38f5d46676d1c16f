/*
 * Shows search results for a speciality or keyword as tabbed pages in a ViewPager2, under a header
 * that shows the searched speciality and location. onCreate reads the launch extras or a deep-link
 * URL into fields and into mBundle, picks a tab order (a default one when none is given), builds
 * one fragment per tab id with mBundle as its arguments, then attaches the tabs and selects
 * mTabIndex. Tapping the location row opens a location picker for a result; the bundle it returns
 * replaces mBundle and is pushed into the live fragments through refreshUI. When mSearchcategory
 * marks a treatment search, the tab strip is hidden, the location row is always shown, and back
 * asks about an enquiry before leaving.
 */
package com.valderix.core.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.AppointmentDoctorsFragment;
import com.valderix.core.ui.adapter.AppointmentDoctorAdapter;
import com.valderix.core.ui.adapter.CustomTabPagerAdapter;
import com.valderix.core.ui.adapter.HealthPackagesFragment;
import com.valderix.core.ui.fragment.ConsultDoctorsFragment;
import com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentKt;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivitySpecialityPackageBinding;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import okhttp3.HttpUrl;

/**
 * Hosts the result fragments and takes their callbacks: city names from the appointment fragment
 * and generic enquiry taps from its adapter, plus clicks on the two header rows.
 */
@AndroidEntryPoint
public class SearchResultActivity extends Hilt_SearchResultActivity implements AppointmentDoctorsFragment.ResponseListener,
        View.OnClickListener, AppointmentDoctorAdapter.GenericTreatmentEnquiryListener {
    /**
     * Inflated first in onCreate; every view access in this class goes through it.
     */
    public ActivitySpecialityPackageBinding binding;

    /**
     * Each fragment is created only when its tab id is in mFragmentOrder, so any of these can stay
     * null.
     */
    AppointmentDoctorsFragment appointmentDoctorsFragment;
    ConsultDoctorsFragment consultOnlineDoctorFragment;
    SearchedFeedFragmentKt feedFragment;
    HealthPackagesFragment packagesFragment;
    CustomTabPagerAdapter pagerAdapter;
    String mSpecialityName;
    String mCityName;
    String mLatitude;
    String mLongitude;
    String mCityID, mLocalityID;
    /**
     * Analytics source, "Prime" unless the extras supply one; any deep link overwrites it with
     * "DeepLink".
     */
    String mSourceForLocalytics = "Prime", mLocalityName;
    /**
     * Page selected at start; taken from the extras, or set by some deep links (2 for package
     * links, 0 for expert and find-doctors links).
     */
    int mTabIndex = 0;
    String source = "", mPromoCode = "";
    /**
     * Collects the "Speciality Name" attribute once a speciality is known.
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    /**
     * Argument bundle for the tabs and outgoing intents. It starts as a copy of the intent extras,
     * gains the normalised search values, and is replaced as a whole when the location picker
     * returns.
     */
    Bundle mBundle = new Bundle();
    String title = "";
    boolean isSpeciality;
    /**
     * Page index of the clinic appointments tab. It stays 0 when that tab is absent, so page 0
     * then counts as the clinic page for the location row.
     */
    private int clinicAppointmentPosition;
    private String mSearchcategory = null;

    /**
     * Tab ids in display order; configureTabs maps 1001, 1002, 1004 and 1003 to clinic
     * appointments, consult online, health packages and feeds, and adds no page for any other id.
     */
    private List<Integer> mFragmentOrder;
    /**
     * Set when feeds is the first tab; on back it makes the reopened search screen use the
     * "KEYWORD" category.
     */
    private boolean isKeywordSearch;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpecialityPackageBinding.inflate(getLayoutInflater());
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        setContentView(binding.getRoot());
        pagerAdapter = new CustomTabPagerAdapter(this);
        // Must run first: the default tab order depends on mSpecialityName, and the header and
        // tabs read the fields filled here.
        getDataFromBundle();
        if (mFragmentOrder == null || mFragmentOrder.isEmpty()) {
            setDefaultTabs();
        }
        // Runs after the tab order is final, because the location-hint overlay is shown only when
        // clinic appointments is the first tab.
        setUpActionBar();
        setUIElements();
        configureTabs();
        // The adapter is attached only after configureTabs has added every page, so the tab
        // mediator sees the full page count and titles.
        initViewPagerAndTabs();
        binding.viewPager.setCurrentItem(mTabIndex);
        AnalyticsManager.sendLocalyticsEvent(this, "Search Result Page Opened");
    }

    /**
     * Default order is clinic, consult, packages, with feeds appended only when a speciality is
     * known. For example, no speciality gives [1001, 1002, 1004]: three pages with clinic at index
     * 0. Feeds is never first here, so isKeywordSearch stays false.
     */
    private void setDefaultTabs() {
        mFragmentOrder = new ArrayList<>();

        mFragmentOrder.add(1001);
        mFragmentOrder.add(1002);
        mFragmentOrder.add(1004);

        if (!TextUtils.isEmpty(mSpecialityName)) {
            mFragmentOrder.add(1003);
        }
    }

    /**
     * Header title prefers an explicit title, then the speciality with hyphens shown as spaces
     * ("skin-care" becomes "skin care"), then the all-specialities string. The location line
     * prefers the locality name over the city name.
     */
    private void setUpActionBar() {

        binding.layoutActionSearchResult.imgVwBack.setOnClickListener(v -> onBackPressed());

        if (!TextUtils.isEmpty(title)) {
            binding.layoutActionSearchResult.txtVwSpecialityName.setText(title);
        } else if (!TextUtils.isEmpty(mSpecialityName)) {
            String specName = mSpecialityName;
            if (mSpecialityName.contains("-")) {
                specName = mSpecialityName.replace("-", " ");
            }
            binding.layoutActionSearchResult.txtVwSpecialityName.setText(RavenUtils.getFormattedString(specName));
        } else binding.layoutActionSearchResult.txtVwSpecialityName.setText(getString(R.string.all_specilities));

        try {
            if (!TextUtils.isEmpty(mLocalityName)) {
                binding.layoutActionSearchResult.txtVwLocationName.setVisibility(View.VISIBLE);
                binding.layoutActionSearchResult.txtVwLocationName.setText(RavenUtils.getFormattedString(mLocalityName));
            } else if (!TextUtils.isEmpty(mCityName)) {
                binding.layoutActionSearchResult.txtVwLocationName.setVisibility(View.VISIBLE);
                binding.layoutActionSearchResult.txtVwLocationName.setText(RavenUtils.getFormattedString(mCityName));
            } else {
                // With no location known, the "not selected" text is shown; if clinic appointments
                // is the first tab, the hint overlay is also faded in.
                binding.layoutActionSearchResult.txtVwLocationName.setText(getString(R.string.not_selected));
                if(mFragmentOrder != null && !mFragmentOrder.isEmpty() && mFragmentOrder.get(0) == 1001){
                    binding.frmLytNux.animate().alpha(1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.layoutActionSearchResult.relLytLocation.setOnClickListener(this);
        binding.layoutActionSearchResult.relLytSpeciality.setOnClickListener(this);

        // While the overlay is fully opaque, a touch hides it and is consumed; during the fade,
        // when alpha is below 1, touches pass through.
        binding.frmLytNux.setOnTouchListener((v, event) -> {
            if (binding.frmLytNux.getAlpha() == 1.0f) {
                binding.frmLytNux.setAlpha(0.0f);
                binding.frmLytNux.setVisibility(View.GONE);
                return true;
            }
            return false;
        });
    }

    /**
     * Hides the overlay when leaving the screen so it is not still covering the page on return; an
     * overlay caught mid-fade is left as is.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (binding.frmLytNux.getAlpha() == 1.0f) {
            binding.frmLytNux.setAlpha(0.0f);
            binding.frmLytNux.setVisibility(View.GONE);
        }
    }

    private void setUIElements() {
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // The location row is shown only on the clinic appointment page, or on every
                    // page in a treatment search.
                    if (position == clinicAppointmentPosition || Utils.checkIfTreatmentSearch(mSearchcategory)) {
                        binding.layoutActionSearchResult.relLytLocation.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutActionSearchResult.relLytLocation.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds pages in mFragmentOrder order and gives each one mBundle as its arguments. The clinic
     * page's index is recorded as the item count before it is added; for example, order [1002,
     * 1001] puts consult at 0 and clinic at 1, so clinicAppointmentPosition becomes 1.
     */
    private void configureTabs() {
        int index = 0;

        for (int fragmentId : mFragmentOrder) {
            switch (fragmentId) {
                case 1001:
                    appointmentDoctorsFragment = new AppointmentDoctorsFragment();
                    appointmentDoctorsFragment.setTreatmentActionListener(this);
                    // This key is written into mBundle itself, the bundle every tab receives as
                    // arguments.
                    mBundle.putBoolean("should_show_location_selector", false);
                    appointmentDoctorsFragment.setArguments(mBundle);
                    clinicAppointmentPosition = pagerAdapter.getItemCount();
                    pagerAdapter.addFrag(appointmentDoctorsFragment, getString(R.string.clinic_appointments_caps));
                    break;

                case 1002:
                    consultOnlineDoctorFragment = new ConsultDoctorsFragment();
                    consultOnlineDoctorFragment.setArguments(mBundle);
                    pagerAdapter.addFrag(consultOnlineDoctorFragment, getString(R.string.consult_online_caps));
                    break;

                case 1004:
                    packagesFragment = new HealthPackagesFragment();
                    packagesFragment.setArguments(mBundle);
                    pagerAdapter.addFrag(packagesFragment, getString(R.string.health_packages_caps));
                    break;

                case 1003:
                    // Feeds as the first tab means the search was a keyword search
                    if (index == 0) isKeywordSearch = true;
                    feedFragment = new SearchedFeedFragmentKt();
                    feedFragment.setArguments(mBundle);
                    pagerAdapter.addFrag(feedFragment, getString(R.string.feeds_caps));
                    break;
            }

            // index counts every entry in the order, including ids that add no page.
            index++;
        }

        // Treatment searches drop the tab strip and keep the location row visible regardless of
        // page.
        if (Utils.checkIfTreatmentSearch(mSearchcategory)) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.layoutActionSearchResult.relLytLocation.setVisibility(View.VISIBLE);
        }
    }

    private void initViewPagerAndTabs() {
        binding.viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))
        ).attach();
        // Sets the row for page 0 only; showing any other page later goes through onPageSelected.
        if (clinicAppointmentPosition == 0 || Utils.checkIfTreatmentSearch(mSearchcategory)) {
            binding.layoutActionSearchResult.relLytLocation.setVisibility(View.VISIBLE);
        } else {
            binding.layoutActionSearchResult.relLytLocation.setVisibility(View.GONE);
        }
    }

    private void getDataFromBundle() {
        // Extras are copied into mBundle in full, and then single keys are read into fields;
        // speciality, latitude and longitude are read back from mBundle after the copy.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mBundle.putAll(bundle);
            if (bundle.containsKey("search_fragment_order")) {
                mFragmentOrder = (ArrayList<Integer>) bundle.getSerializable("search_fragment_order");
            }
            if (bundle.containsKey("extra_source_for_localytics"))
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            if (bundle.containsKey("title"))
                title = bundle.getString("title");
            if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
                mSpecialityName = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            if (bundle.containsKey("cityName"))
                mCityName = bundle.getString("cityName");
            if (mBundle.containsKey("latitude"))
                mLatitude = mBundle.getString("latitude");
            if (mBundle.containsKey("longitude"))
                mLongitude = mBundle.getString("longitude");
            if (bundle.containsKey("cityId"))
                mCityID = bundle.getString("cityId");
            if (bundle.containsKey("localityId"))
                mLocalityID = bundle.getString("localityId");
            if (bundle.containsKey("extra_selected_tab_index"))
                mTabIndex = bundle.getInt("extra_selected_tab_index");
            if (bundle.containsKey("qSource"))
                source = bundle.getString("qSource");
            if (bundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE))
                mPromoCode = bundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            if (bundle.containsKey(RavenUtils.EXTRA_IS_SPECIALITY))
                isSpeciality = bundle.getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
            if (bundle.containsKey("search_category"))
                mSearchcategory = bundle.getString("search_category");

            // A missing speciality becomes "" in the field, in mBundle and in the intent. This
            // happens only when extras exist.
            if (mSpecialityName == null) {
                mSpecialityName = "";
                mBundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, "");
                getIntent().putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, "");
            }
        }

        // Deep links carry the speciality, city and locality in the URL
        try {
            // Deep-link handling runs for ACTION_VIEW intents with data, whether or not extras
            // were present. Spaces are escaped to %20 first, and the first matching path marker
            // below decides the branch.
            Intent appLinkIntent = getIntent();
            String appLinkAction = appLinkIntent.getAction();
            String appLinkDataString = appLinkIntent.getDataString();
            String[] strings = null;
            if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkDataString != null) {
                appLinkDataString = appLinkDataString.replaceAll(" ", "%20");
                mSourceForLocalytics = "DeepLink";
                source = "MA-SSD";

                if (appLinkDataString.contains("/askquestion/speciality")) {
                    appLinkDataString = RavenUtils.removeQueryParamtersFromURL(appLinkDataString);
                    // The text after the marker is the speciality; for example,
                    // ".../askquestion/speciality/dermatology" gives strings[1] = "dermatology".
                    // With nothing after the marker, the field keeps its value.
                    strings = appLinkDataString.split("/askquestion/speciality/");
                    if (strings.length > 1) {
                        mSpecialityName = strings[1];
                    }
                } else if (appLinkDataString.contains("/treatmentsearch?find")) {

                    // HttpUrl only parses http(s) URLs
                    if (appLinkDataString.startsWith("valderix:")) {
                        // The app's custom scheme is swapped for https: so HttpUrl can parse the
                        // link.
                        appLinkDataString = appLinkDataString.replace("valderix:", "https:");
                    }

                    HttpUrl httpUrl = HttpUrl.parse(appLinkDataString);
                    String find = null;
                    String cityName = null;
                    if (httpUrl != null) {
                        find = httpUrl.queryParameter("find");
                        cityName = httpUrl.queryParameter("cityName");
                    }

                    // Empty or absent query parameters leave the values taken from the extras
                    // unchanged.
                    if (!TextUtils.isEmpty(find)) {
                        mSpecialityName = find;
                    }

                    if (!TextUtils.isEmpty(cityName)) {
                        mCityName = cityName;
                    }

                } else if (appLinkDataString.contains("/universalsearch?find")) {

                    if (appLinkDataString.startsWith("valderix:")) {
                        appLinkDataString = appLinkDataString.replace("valderix:", "https:");
                    }

                    // Same as the treatment search link, but the city id and locality id are also
                    // taken from the query.
                    HttpUrl httpUrl = HttpUrl.parse(appLinkDataString);
                    if (httpUrl != null) {
                        String find = httpUrl.queryParameter("find");
                        String cityName = httpUrl.queryParameter("cityName");
                        String cityId = httpUrl.queryParameter("cityId");
                        String localityId = httpUrl.queryParameter("localityId");


                        if (!TextUtils.isEmpty(find)) {
                            mSpecialityName = find;
                        }

                        if (!TextUtils.isEmpty(cityName)) {
                            mCityName = cityName;
                        }

                        if (!TextUtils.isEmpty(cityId)) {
                            mCityID = cityId;
                        }

                        if (!TextUtils.isEmpty(localityId)) {
                            mLocalityID = localityId;
                        }
                    }

                } else if (appLinkDataString.contains("/question/ask/package/")) {
                    appLinkDataString = RavenUtils.removeQueryParamtersFromURL(appLinkDataString);
                    strings = appLinkDataString.split("/question/ask/package/");
                    if (strings.length > 1) {
                        // A "viewall" segment means no specific speciality, so the field is left
                        // as it was; the third page, index 2, is selected.
                        if (!strings[1].contains("viewall")) {
                            mSpecialityName = strings[1];
                        }
                    }
                    mTabIndex = 2;
                } else if (appLinkDataString.contains("/question/ask/expert/")) {
                    appLinkDataString = RavenUtils.removeQueryParamtersFromURL(appLinkDataString);
                    strings = appLinkDataString.split("/question/ask/expert/");
                    if (strings.length > 1) {
                        if (!strings[1].contains("viewall")) {
                            mSpecialityName = strings[1];
                        }
                    }
                    mTabIndex = 0;
                } else if (appLinkDataString.contains("/find-doctors/")) {

                    if (appLinkDataString.startsWith("valderix:")) {
                        appLinkDataString = appLinkDataString.replace("valderix:", "https:");
                    }
                    HttpUrl httpUrl = HttpUrl.parse(appLinkDataString);

                    // Path: /find-doctors/{city}[/{speciality}[/{locality}]]
                    List<String> list = httpUrl.pathSegments();
                    switch (list.size()) {
                        case 2:
                            mCityName = list.get(1);
                            break;
                        case 3:
                            if (!list.get(2).equalsIgnoreCase("doctors")) {
                                mSpecialityName = list.get(2);
                            }
                            if (!TextUtils.isEmpty(mSpecialityName) && mSpecialityName.contains("-")) {
                                mSpecialityName = mSpecialityName.replace("-", " ");
                            }
                            mCityName = list.get(1);
                            break;
                        case 4:
                            if (!list.get(2).equalsIgnoreCase("doctors")) {
                                mSpecialityName = list.get(2);
                            }
                            if (!TextUtils.isEmpty(mSpecialityName) && mSpecialityName.contains("-")) {
                                mSpecialityName = mSpecialityName.replace("-", " ");
                            }
                            mCityName = list.get(1);
                            mLocalityName = list.get(3);
                            if (!TextUtils.isEmpty(mLocalityName) && mLocalityName.contains("-")) {
                                mLocalityName = mLocalityName.replace("-", " ");
                            }
                            break;
                    }
                    mTabIndex = 0;

                } else {

                    // Any other view link is treated as a question link and is forwarded to the
                    // self-question or question detail screen, depending on isSelf=true in the
                    // URL.
                    Intent intent = null;
                    if (appLinkDataString.contains("isSelf=true")) {
                        intent = new Intent(this, NewSelfQuestionDetailActivity.class);
                    } else {
                        intent = new Intent(this, QuestionDetailActivity.class);
                    }

                    String qCode = "";
                    appLinkDataString = RavenUtils.removeQueryParamtersFromURL(appLinkDataString);
                    // The question code is the text after "/question/" up to the next slash; for
                    // example, ".../question/abc123/some-title" gives "abc123".
                    String[] splitsArray = appLinkDataString.split("/question/");
                    qCode = splitsArray[1];
                    if (qCode.contains("/")) {
                        qCode = qCode.split("/")[0];
                    }

                    intent.putExtra("qSource", "MA-QDP");
                    intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                    intent.putExtra("question_code", qCode);
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);
                    // finish() does not stop this method, so the steps below still run for a
                    // forwarded question link.
                    finish();
                }
            }

            // With no city from the extras or the link, a stored or profile location is used.
            if (TextUtils.isEmpty(mCityName)) {
                setLocationInfo();
            }

            // Normalised values are written back into mBundle so the tabs read them; empty values
            // never overwrite what was copied from the extras.
            if (!TextUtils.isEmpty(mCityName)) {
                mBundle.putString("cityName", mCityName);
            }

            if (!TextUtils.isEmpty(mSpecialityName)) {
                localyticsMap.put("Speciality Name", mSpecialityName);
                mBundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, mSpecialityName);
            }

            if (!TextUtils.isEmpty(mLocalityName)) {
                mBundle.putString("localityName", mLocalityName);
            }

            if (!TextUtils.isEmpty(mLatitude)) {
                mBundle.putString("latitude", mLatitude);
            }

            if (!TextUtils.isEmpty(mLongitude)) {
                mBundle.putString("longitude", mLongitude);
            }

            if (!TextUtils.isEmpty(mCityID)) {
                mBundle.putString("cityId", mCityID);
            }
            if (!TextUtils.isEmpty(mLocalityID)) {
                mBundle.putString("localityId", mLocalityID);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the last known location only when its name and latitude are both non-empty and the name
     * does not contain "null". Otherwise it uses the city on the current patient's profile, and
     * sets the city id only when it is positive.
     */
    private void setLocationInfo() {
        String lastKnownLocationName = AppPreferences.getLastKnownLocationName(this);
        String lastKnownLatitude = AppPreferences.getLastKnownLatitude(this);
        String lastKnownLongitude = AppPreferences.getLastKnownLongitude(this);
        AppPreferences.getLastSearchLocation(this);

        if (!TextUtils.isEmpty(lastKnownLocationName) && !TextUtils.isEmpty(lastKnownLatitude) && !lastKnownLocationName.contains("null")) {
            mCityName = lastKnownLocationName;
            mLatitude = lastKnownLatitude;
            mLongitude = lastKnownLongitude;
        } else {
            // Fall back to the city stored on the patient's profile
            SubAccountSRO subAccountSRO = new DBAdapter(this).getSubAccountById(AppPreferences.getPatientID(this));
            if (subAccountSRO != null && !TextUtils.isEmpty(subAccountSRO.city)) {
                mCityName = subAccountSRO.city;
                if (subAccountSRO.cityId > 0) mCityID = String.valueOf(subAccountSRO.cityId);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button behaves exactly like back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Request 1002 is passed straight on to the appointment fragment, when it exists.
                case 1002:
                    try {
                        if (appointmentDoctorsFragment != null) {
                            appointmentDoctorsFragment.onActivityResult(requestCode, resultCode, data);
                        }
                    } catch (final Exception e) {

                    }
                    break;

                // 10001 is the request code changeLocation uses; 10002 is handled the same way.
                // Any exception, such as a result with no data, is swallowed.
                case 10001:
                case 10002:
                    try {
                        onSearchResultCame(data.getExtras());
                    } catch (final Exception e) {

                    }
                    break;
            }

        }
    }

    /**
     * The returned bundle replaces mBundle entirely. The speciality changes only if the bundle
     * carries one, while the locality id and city id fall back to "" when absent. Latitude,
     * longitude and city name keep their old values unless they are present.
     */
    private void onSearchResultCame(Bundle bundle) {
        mBundle = bundle;
        if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
            mSpecialityName = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            localyticsMap.put("Speciality Name", mSpecialityName);
        }

        mLocalityID = mBundle.getString("localityId", "");
        mCityID = mBundle.getString("cityId", "");


        if (mBundle.containsKey("latitude"))
            mLatitude = mBundle.getString("latitude");
        if (mBundle.containsKey("longitude"))
            mLongitude = mBundle.getString("longitude");
        if (mBundle.containsKey("cityName"))
            mCityName = mBundle.getString("cityName");

        if (TextUtils.isEmpty(mSpecialityName)) {
            binding.layoutActionSearchResult.txtVwSpecialityName.setText(getString(R.string.all_specialities));
        } else {
            String specName = mSpecialityName;
            if (mSpecialityName.contains("-")) {
                specName = mSpecialityName.replace("-", " ");
            }
            binding.layoutActionSearchResult.txtVwSpecialityName.setText(RavenUtils.getFormattedString(specName));
        }


        // The locality name is cleared in the field and in mBundle, so the header shows the city
        // and the tabs see no locality.
        mLocalityName = "";
        mBundle.putString("localityName", mLocalityName);
        try {
            // City names that contain "null" are shown as not selected.
            if (!TextUtils.isEmpty(mCityName) && !mCityName.contains("null")) {
                binding.layoutActionSearchResult.txtVwLocationName.setVisibility(View.VISIBLE);
                binding.layoutActionSearchResult.txtVwLocationName.setText(mCityName);
            } else binding.layoutActionSearchResult.txtVwLocationName.setText(getString(R.string.not_selected));

        } catch (Exception e) {
        }

        // A treatment search refreshes only the clinic appointment tab; otherwise the consult,
        // packages and appointment tabs are refreshed, and feeds too when it exists.
        if (Utils.checkIfTreatmentSearch(mSearchcategory)) {
            appointmentDoctorsFragment.refreshUI(mBundle);
        } else {
            consultOnlineDoctorFragment.refreshUI(mBundle);
            packagesFragment.refreshUI(mBundle);
            appointmentDoctorsFragment.refreshUI(mBundle);
            if (feedFragment != null) {
                feedFragment.refreshUI(mBundle);
            }
        }

        // Completes the enquiry flow started by changeLocation(true): the enquiry is retried with
        // the new city. If the returned bundle still gives no city, the picker opens again.
        if (mBundle.containsKey("isDocIndependentLocationSearch") && mBundle.getBoolean("isDocIndependentLocationSearch", false)) {
            onGenericEnquiryButtonTapped();
        }
    }


    @Override
    public void onResponseCame(String cityName) {
        if (!TextUtils.isEmpty(cityName) && !cityName.equalsIgnoreCase("null")) {
            binding.layoutActionSearchResult.txtVwLocationName.setText(cityName);
            mBundle.putString("cityName", cityName);
            mCityName = cityName;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the picker in normal mode (not the enquiry flow) and lets the appointment
            // fragment record the change.
            case R.id.relLyt_location:
                changeLocation(false);
                if (appointmentDoctorsFragment != null) {
                    appointmentDoctorsFragment.trackChangeLocation();
                }
                break;
            // Leaves this screen for a new search. Latitude and longitude are always sent, as ""
            // when unknown; city and locality ids are sent only when set.
            case R.id.relLyt_speciality:
                finish();
                Intent intent = new Intent(this, NewSearchActivity.class);
                intent.putExtra("latitude", TextUtils.isEmpty(mLatitude) ? "" : mLatitude);
                intent.putExtra("longitude", TextUtils.isEmpty(mLongitude) ? "" : mLongitude);
                if (!TextUtils.isEmpty(mCityName)) {
                    intent.putExtra("cityName", mCityName);
                }
                if (!TextUtils.isEmpty(mCityID)) {
                    intent.putExtra("cityId", mCityID);
                }
                if (!TextUtils.isEmpty(mLocalityID)) {
                    intent.putExtra("localityId", mLocalityID);
                }

                startActivity(intent);
                break;
        }
    }

    /**
     * An enquiry needs a city: with one, the treatment enquiry screen opens with the speciality
     * and mBundle (analytics source blanked); without one, the location picker opens in enquiry
     * mode.
     */
    public void onGenericEnquiryButtonTapped() {
        if (!TextUtils.isEmpty(mCityName)) {
            Intent intent = new Intent(this, EnquireTreatmentActivity.class);
            intent.putExtra("extra_treatment_name", mSpecialityName);
            mBundle.putString("extra_source_for_localytics", "");
            intent.putExtras(mBundle);
            startActivity(intent);
        } else {
            changeLocation(true);
        }
    }

    /**
     * Sends the whole current mBundle and then overrides individual keys. docIndependentSearch is
     * sent as "isDocIndependentLocationSearch", the flag that onSearchResultCame checks in the
     * returned bundle.
     */
    private void changeLocation(final boolean docIndependentSearch) {
        final Intent searchIntent = new Intent(this, SearchLocationActivity.class);
        searchIntent.putExtras(mBundle);
        searchIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        searchIntent.putExtra("qSource", source);
        searchIntent.putExtra("extra_question_type", "Prime");
        searchIntent.putExtra("isActivityStartedForResult", true);
        searchIntent.putExtra("showLocationSearchOnly", true);
        searchIntent.putExtra("isDocIndependentLocationSearch", docIndependentSearch);
        if (!TextUtils.isEmpty(mSearchcategory))
            searchIntent.putExtra("search_category", mSearchcategory);
        startActivityForResult(searchIntent, 10001);
    }

    @Override
    public void onBackPressed() {
        // A treatment search asks about an enquiry before leaving; the dialog's Ignore button then
        // performs the normal exit.
        if (Utils.checkIfTreatmentSearch(mSearchcategory)) {
            showGenericTreatmentDialog();
        } else {
            checkIfLastActivityInStack();
        }
    }

    /**
     * The speciality is formatted into the message text; the window gets a transparent background
     * and a slide-up animation.
     */
    private void showGenericTreatmentDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.have_a_query_or_want_more_information));
        builder.setMessage(String.format(getResources().getString(R.string.gerenal_treatment_enquiry), mSpecialityName)).setPositiveButton(getString(R.string.enquire_now), dialogClickListener)
                .setNegativeButton(getString(R.string.ignore), dialogClickListener);
        android.app.AlertDialog alertDialog = builder.create();
        Window windowRef = alertDialog.getWindow();
        windowRef.getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        windowRef.setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.show();
    }

    /**
     * Enquire Now starts the enquiry (or the location picker), and Ignore leaves the screen; each
     * choice is then logged with its button text.
     */
    DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                onGenericEnquiryButtonTapped();
                genericEnquiryActionTaken("Enquire Now");
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                checkIfLastActivityInStack();
                genericEnquiryActionTaken("Ignore");
                break;
        }
    };

    /**
     * Logs the "Generic Enquiry Pop up Shown" event with the button the user chose.
     */
    private void genericEnquiryActionTaken(String buttonText) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("Button Text", buttonText);
        AnalyticsManager.sendLocalyticsEvent(this, map, "Generic Enquiry Pop up Shown");
    }

    /**
     * When the application object's getCreated() returns 1, this screen finishes and
     * HomeScreenActivity is opened with CLEAR_TOP. Otherwise it finishes and reopens the search
     * screen only if launched with fromSearchScreen true, passing the current location and, for
     * keyword searches, the "KEYWORD" category.
     */
    private void checkIfLastActivityInStack() {
        try {
            if (((Valderix) this.getApplicationContext()).getCreated() == 1) {
                if (!this.getClass().getSimpleName().equalsIgnoreCase("HomeScreenActivity")) {
                    finish();
                    Intent intent = new Intent(this, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } else {
                finish();
                if (getIntent().hasExtra("fromSearchScreen") && getIntent().getBooleanExtra("fromSearchScreen", false)) {
                    Intent intent = new Intent(this, NewSearchActivity.class);
                    intent.putExtra("latitude", TextUtils.isEmpty(mLatitude) ? "" : mLatitude);
                    intent.putExtra("longitude", TextUtils.isEmpty(mLongitude) ? "" : mLongitude);
                    if (!TextUtils.isEmpty(mCityName)) {
                        intent.putExtra("cityName", mCityName);
                    }
                    if (!TextUtils.isEmpty(mCityID)) {
                        intent.putExtra("cityId", mCityID);
                    }
                    if (!TextUtils.isEmpty(mLocalityID)) {
                        intent.putExtra("localityId", mLocalityID);
                    }
                    if(isKeywordSearch){
                        intent.putExtra("search_category", "KEYWORD");
                    }
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, for example the application cast, still closes the screen.
            finish();
        }
    }
}
