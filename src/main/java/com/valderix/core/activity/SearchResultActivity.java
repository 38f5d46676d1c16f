/*
 * Search results screen that gathers a speciality and location from intent extras or from a VIEW
 * deep link, shows them in a custom action bar, and pages through doctor and package fragments.
 * The fields are filled first, falling back to the last known location saved in preferences. One
 * shared argument Bundle, mBundle, is given to every fragment and forwarded to each child
 * activity. In "TRMT" category mode only the clinic appointments fragment is shown. Otherwise
 * there are three tabs, and needToShowAppointmentFirst decides whether consult online or clinic
 * appointments comes first. Speciality and location picks come back through onActivityResult,
 * which replaces mBundle and refreshes the fragments.
 */
package com.valderix.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valderix.core.AppointmentDoctorsFragment;
import com.valderix.core.Valderix;
import com.valderix.core.R;
import com.valderix.core.adapter.AppointmentDoctorAdapter;
import com.valderix.core.adapter.HealthPackagesFragment;
import com.valderix.core.fragment.ConsultDoctorsFragment;
import com.valderix.core.qna.AnswerDescriptionActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Serves as the pager's page listener, the click handler for the speciality and location bars, the
 * ResponseListener that receives location names from the appointments fragment, and the enquiry
 * listener passed to that fragment.
 */
public class SearchResultActivity extends BaseActionBarActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, AppointmentDoctorsFragment.ResponseListener,
        AppointmentDoctorAdapter.GenericTreatmentEnquiryListener {
	ViewPager mPager;
	TabLayout mTabLayout;
	AppointmentDoctorsFragment appointmentDoctorsFragment;
	ImageView imgVw_back;
	CustomFontTextView txtVw_specialityName, txtVw_locationName;
	RelativeLayout relLyt_speciality, relLyt_location;
	/**
	 * Built in initViewPagerAndTabs from mFragmentList, so it must be created after ConfigureTabs
	 * has filled that list.
	 */
	PagerAdapter pagerAdapter;
	String mSpecialityName, mCityName, mLocalityID, mCityID, mLatitude,
			mLongitude;
	/**
	 * Parallel to mTabTitles: the fragment at index i gets the title at index i. Both lists are
	 * filled once in ConfigureTabs.
	 */
	ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
	private List<String> mTabTitles = new ArrayList<String>();
	String mSourceForLocalytics = "Prime";
	/**
	 * Page selected on start. It comes from "extra_selected_tab_index", or from a package link (2)
	 * or an expert link (0).
	 */
	int mTabIndex = 0;
	String source = "";
	String mPromoCode = "";
	/**
	 * Receives the speciality name under "Speciality Name" whenever one is read from the extras or
	 * from a search result.
	 */
	public HashMap<String, String> localyticsMap = new HashMap<String, String>();
	/**
	 * Starts as a copy of all incoming extras and gets the resolved fields added in ConfigureTabs.
	 * It is then shared as arguments by all fragments and copied into every outgoing intent.
	 * onSearchResultCame replaces it wholesale with the returned extras.
	 */
	Bundle mBundle = new Bundle();
	int sortStatus = -1;
	String title = "";
	boolean isSpeciality;

	/**
	 * Defaults to the stored preference and can be overridden by the "showAppointmentFirst" extra.
	 * It sets the tab order and decides which page index shows the location bar.
	 */
	private boolean needToShowAppointmentFirst;
	ConsultDoctorsFragment consultOnlineDoctorFragment;
	HealthPackagesFragment packagesFragment;
	/**
	 * When this equals "TRMT" (any case), the screen switches to single-tab treatment mode and
	 * back press shows the enquiry dialog.
	 */
	private String mSearchcategory = null;

    /**
     * Read from the extras only so it can be passed on to SearchActivity when the speciality bar
     * is tapped.
     */
    private boolean showSpecificDefaultBlock = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Slides this screen in from the right as it opens.
		overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_from_left);
		setContentView(R.layout.activity_search_results);
		// Order matters here: the fields must be read before the action bar labels use them. The
		// views must be found before ConfigureTabs touches mTabLayout and relLyt_location. The
		// fragment list must exist before the adapter reads it.
		getDataFromBundle();
		setUpActionBar();
		setUIElements();

		ConfigureTabs();
		initViewPagerAndTabs();
		mPager.setCurrentItem(mTabIndex);
		AnalyticsManager.sendLocalyticsEvent("Search Result Page Opened");
	}

	private void setUpActionBar() {
		imgVw_back = (ImageView) findViewById(R.id.imgVw_back);
		txtVw_specialityName = (CustomFontTextView) findViewById(R.id.txtVw_specialityName);
		txtVw_locationName = (CustomFontTextView) findViewById(R.id.txtVw_locationName);
		relLyt_speciality = (RelativeLayout) findViewById(R.id.relLyt_speciality);
		relLyt_location = (RelativeLayout) findViewById(R.id.relLyt_location);

		// The location bar is forced visible in TRMT mode, or when clinic appointments is page 0.
		// Otherwise it keeps its layout visibility until onPageSelected toggles it.
		if (!TextUtils.isEmpty(mSearchcategory)&&mSearchcategory.equalsIgnoreCase("TRMT")){
			relLyt_location.setVisibility(View.VISIBLE);
		}else if (needToShowAppointmentFirst) {
			if (relLyt_location != null) {
				relLyt_location.setVisibility(View.VISIBLE);
			} else {
				relLyt_location.setVisibility(View.GONE);
			}
		}


		imgVw_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		// Label precedence: the "title" extra, then the speciality name, then "All Specialities".
		if (!TextUtils.isEmpty(title)) {
			txtVw_specialityName.setText(title);
		} else if (!TextUtils.isEmpty(mSpecialityName)) {
			txtVw_specialityName.setText(mSpecialityName);
		} else {
			txtVw_specialityName.setText("All Specialities");
		}
		try {
			if (!TextUtils.isEmpty(mCityName)) {
				txtVw_locationName.setVisibility(View.VISIBLE);
				txtVw_locationName.setText(mCityName);
			} else {
				txtVw_locationName.setText("Not selected");
			}
		} catch (Exception e) {

		}
		// Both bars route to this activity's onClick, which tells them apart by view id.
		relLyt_location.setOnClickListener(this);
		relLyt_speciality.setOnClickListener(this);
	}

	private void setUIElements() {
		mTabLayout = (TabLayout) findViewById(R.id.slidingTabs);
		mPager = (ViewPager) findViewById(R.id.discoverDetailsPager);
		// Registered so that onPageSelected can show the location bar only on the clinic
		// appointments page.
		mPager.addOnPageChangeListener(this);

	}

	private void ConfigureTabs() {

		// All three fragments are always created, but in TRMT mode only the appointments fragment
		// gets arguments and a page.
		appointmentDoctorsFragment = new AppointmentDoctorsFragment();
        appointmentDoctorsFragment.setTreatmentActionListner(this);
		consultOnlineDoctorFragment = new ConsultDoctorsFragment();
		packagesFragment = new HealthPackagesFragment();

		// The speciality is put unconditionally. Location keys are put only when non-empty, so a
		// value from a deep link or the last known location overrides the copied extra, while an
		// empty field leaves the copied value in place.
		mBundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, mSpecialityName);
		if (!TextUtils.isEmpty(mCityName)) {
			mBundle.putString("cityName", mCityName);
		}
		if (!TextUtils.isEmpty(mCityID)) {
			mBundle.putString("cityId", mCityID);
		}
		if (!TextUtils.isEmpty(mLocalityID)) {
			mBundle.putString("localityId", mLocalityID);
		}
		if (!TextUtils.isEmpty(mLatitude)) {
			mBundle.putString("latitude", mLatitude);
		}
		if (!TextUtils.isEmpty(mLongitude)) {
			mBundle.putString("longitude", mLongitude);
		}
		mBundle.putString("qSource", source);
		mBundle.putString("extra_source_for_localytics", mSourceForLocalytics);
		// The same promo code is stored under both promo-code keys.
		mBundle.putString(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
		mBundle.putString(RavenUtils.EXTRA_PROMO_CODE, mPromoCode);

		// Treatment mode: one page, and the tab strip is hidden because there is nothing to switch
		// between.
		if (!TextUtils.isEmpty(mSearchcategory)&&mSearchcategory.equalsIgnoreCase("TRMT")){
			mTabTitles.add("CLINIC APPOINTMENTS");
			mTabLayout.setVisibility(View.GONE);
			relLyt_location.setVisibility(View.VISIBLE);
			appointmentDoctorsFragment.setArguments(mBundle);
			mFragmentList.add(appointmentDoctorsFragment);
		}else{
			consultOnlineDoctorFragment.setArguments(mBundle);
			appointmentDoctorsFragment.setArguments(mBundle);
			packagesFragment.setArguments(mBundle);
			// Example: with the flag true the pages are appointments (0), consult (1), packages
			// (2). With the flag false, consult and appointments swap indices.
			if (needToShowAppointmentFirst) {
				mTabTitles.add("CLINIC APPOINTMENTS");
				mTabTitles.add("CONSULT ONLINE");
				mFragmentList.add(appointmentDoctorsFragment);
				mFragmentList.add(consultOnlineDoctorFragment);
			} else {
				mTabTitles.add("CONSULT ONLINE");
				mTabTitles.add("CLINIC APPOINTMENTS");
				mFragmentList.add(consultOnlineDoctorFragment);
				mFragmentList.add(appointmentDoctorsFragment);
			}
			mTabTitles.add("HEALTH PACKAGES");
			mFragmentList.add(packagesFragment);
			// Tabs fill the width and scroll when the three titles do not fit.
			mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
			mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		}
	}

	private void initViewPagerAndTabs() {
		// A limit of 3 covers every page this screen builds, so no page is torn down while swiping
		// between them.
		mPager.setOffscreenPageLimit(3);

		pagerAdapter = new PagerAdapter(getSupportFragmentManager());
		mPager.setAdapter(pagerAdapter);
		// Tabs are generated from the adapter, but getPageTitle returns null, so the loop below
		// sets each tab's text from mTabTitles by index.
		mTabLayout.setupWithViewPager(mPager);

		for (int i = 0; i < mTabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			tab.setText(mTabTitles.get(i));
		}
	}

	/**
	 * Serves the fragments already built in mFragmentList instead of creating them. Its page count
	 * equals that list's size: 1 or 3.
	 */
	class PagerAdapter extends FragmentPagerAdapter {
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Null on purpose: titles are applied to the tabs directly after setupWithViewPager.
			return null;
		}
	}

	/**
	 * Fills the fields in three stages: intent extras, then an optional VIEW deep link that can
	 * override them, then the saved last known location if there is still no city. Any exception
	 * in the last two stages is printed and leaves the fields as already set.
	 */
	private void getDataFromBundle() {
		// Read before the extras so that a "showAppointmentFirst" extra can override the
		// preference.
		needToShowAppointmentFirst = AppPreferences.needToShowAppointmentFirst(this);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mBundle.putAll(extras);
			if (extras
					.containsKey("extra_source_for_localytics")) {
				mSourceForLocalytics = extras
						.getString("extra_source_for_localytics");
			}
			if (extras.containsKey("title")) {
				title = extras.getString("title");
			}
			if (extras.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
				// Read from mBundle, which holds the same value as extras after putAll.
				mSpecialityName = mBundle
						.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
				localyticsMap.put("Speciality Name",
						mSpecialityName);

			}
			if (extras.containsKey("cityName")) {
				mCityName = extras.getString("cityName");
			}
			if (mBundle.containsKey("latitude")) {
				mLatitude = mBundle.getString("latitude");
			}
			if (mBundle.containsKey("longitude")) {
				mLongitude = mBundle.getString("longitude");
			}
			if (extras.containsKey("cityId")) {
				mCityID = extras.getString("cityId");
			}
			if (extras.containsKey("localityId")) {
				mLocalityID = extras.getString("localityId");
			}
			if (extras.containsKey("extra_selected_tab_index")) {
				mTabIndex = extras.getInt("extra_selected_tab_index");
			}
			if (extras.containsKey("qSource")) {
				source = extras.getString("qSource");
			}
			if (extras.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
				mPromoCode = extras
						.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
			}
			if (extras.containsKey(RavenUtils.EXTRA_IS_SPECIALITY)) {
				isSpeciality = extras.getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
			}

			if (extras.containsKey("search_category")){
				mSearchcategory=extras.getString("search_category");
			}


			// A missing speciality becomes "" in the field, the bundle and the intent, so later
			// readers get an empty string instead of null. This only happens when extras exist.
			if (mSpecialityName == null) {
				mSpecialityName = "";
				mBundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, "");
				getIntent().putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, "");
			}

			if (extras.containsKey("showAppointmentFirst")) {
				needToShowAppointmentFirst = extras.getBoolean("showAppointmentFirst");
			}

			if (extras.containsKey(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK)) {
                showSpecificDefaultBlock = extras.getBoolean(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK);
			}
			
		}

		try {
			String action = getIntent().getAction();
			String data = getIntent().getDataString();
			// Spaces are encoded so that URI and HttpUrl accept the link. Example:
			// "...treatmentsearch?find=skin care" becomes "find=skin%20care", and URLEncodedUtils
			// decodes it back to "skin care".
			if (Intent.ACTION_VIEW.equals(action) && data != null) {
				data = data.replaceAll(" ", "%20");
				mSourceForLocalytics = "DeepLink";
				source = "MA-SSD";

				// The text after "/askquestion/speciality/" becomes the speciality. Example:
				// ".../askquestion/speciality/dermatology" gives "dermatology".
				if (data.contains("/askquestion/speciality")) {
					data = RavenUtils.removeQueryParamtersFromURL(data);

					String[] urlArray = data.split("/askquestion/speciality/");

					if (urlArray != null && urlArray.length > 1) {
						mSpecialityName = urlArray[1];
					}


				} else if (data.contains("/treatmentsearch?find")) {
					if (data.contains("?")) {
						// "find" sets the speciality and "near" sets the city. If a name repeats,
						// the last value wins.
						List<NameValuePair> params = URLEncodedUtils.parse(new URI(data), "UTF-8");
						for (NameValuePair param : params) {
							if (param.getName().equalsIgnoreCase("find")) {
								mSpecialityName = param.getValue();
							}
							if (param.getName().equalsIgnoreCase("near")) {
								mCityName = param.getValue();
							}
						}
					}

				} else if (data.contains("/universalsearch?find")) {
					// Only non-empty query parameters override the fields, so a link without
					// "cityId" keeps any city id that came from the extras.
					HttpUrl httpUrl = HttpUrl.parse(data);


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

				} else if (data.contains("/question/ask/package/")) {

					String url = RavenUtils.removeQueryParamtersFromURL(data);

					String[] urlArray = url.split("/question/ask/package/");

					if (urlArray != null && urlArray.length > 1) {
						// A "viewall" segment keeps the current speciality. Package links open on
						// page 2.
						if (!urlArray[1].contains("viewall")) {
							mSpecialityName = urlArray[1];
						}
					}
					mTabIndex = 2;
				} else if (data.contains("/question/ask/expert/")) {
					String url = RavenUtils.removeQueryParamtersFromURL(data);
					String[] urlArray = url.split("/question/ask/expert/");

					if (urlArray != null && urlArray.length > 1) {
						if (!urlArray[1].contains("viewall")) {
							mSpecialityName = urlArray[1];
						}
					}
					// Expert links open on page 0 with the same "viewall" rule.
					mTabIndex = 0;
				} else {
					// Any other deep link points to a question detail page
					Intent messageActivityIntent;
					// "isSelf=true" anywhere in the link selects the self-question screen instead
					// of the answer screen.
					if (data.contains("isSelf=true")) {
						messageActivityIntent = new Intent(this,
								SelfQuestionDetailActivity.class);
					} else {
						messageActivityIntent = new Intent(this,
								AnswerDescriptionActivity.class);
					}

					data = RavenUtils.removeQueryParamtersFromURL(data);
					// The question code is the segment after "/question/" up to the next slash.
					// Example: ".../question/abc123/some-title" gives "abc123".
					String code = data.split("/question/")[1];

					if (code.contains("/")) {
						code = code.split("/")[0];
					}
					messageActivityIntent.putExtra("qSource", "MA-QDP");
					messageActivityIntent.putExtra(
							"extra_source_for_localytics",
							mSourceForLocalytics);
					messageActivityIntent.putExtra(
							"question_code", code);
					startActivity(messageActivityIntent);
					finish();
				}
			}

			// Fallback location: it applies only when both the saved name and latitude are
			// non-empty. Longitude is copied even if it is empty.
			if (TextUtils.isEmpty(mCityName)) {
				String currentLocationName = AppPreferences
						.getLastKnownLocationName(this);
				String currentLatitude = AppPreferences
						.getLastKnownLatitude(this);
				String currentLongitude = AppPreferences
						.getLastKnownLongitude(this);
				if (!TextUtils.isEmpty(currentLocationName)
						&& !TextUtils.isEmpty(currentLatitude)) {
					mCityName = currentLocationName;
					mLatitude = currentLatitude;
					mLongitude = currentLongitude;

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean toReturn = false;
		switch (item.getItemId()) {
		// The toolbar home button takes the same path as the back button.
		case android.R.id.home:
			onBackPressed();
			toReturn = true;
			break;
		default:
			toReturn = super.onOptionsItemSelected(item);
		}
		return toReturn;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled. 1002 is passed to the appointments fragment. 10001
		// (location) and 10002 (speciality) are the requests this activity starts itself.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			case 1002:
				try {
					if (appointmentDoctorsFragment != null) {
						appointmentDoctorsFragment.onActivityResult(requestCode,
								resultCode, data);
					}
				} catch (Exception ex) {
				}
				break;

			case 10002:
			case 10001:
				try {
					onSearchResultCame(data.getExtras());
				} catch (Exception ex) {
				}
				break;
			}
		}
	}

	/**
	 * The returned extras replace mBundle entirely. Locality and city ids reset to "" when absent,
	 * while coordinates, city name and speciality keep their old values if missing. Example: a
	 * bundle with only "cityName" clears both ids but keeps the latitude.
	 */
	private void onSearchResultCame(Bundle extras) {
		mBundle = extras;
		if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
			mSpecialityName = mBundle
					.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
			localyticsMap.put("Speciality Name",
					mSpecialityName);
		}
		mLocalityID = mBundle.getString("localityId", "");
		mCityID = mBundle.getString("cityId", "");

		if (mBundle.containsKey("latitude")) {
			mLatitude = mBundle.getString("latitude");
		}
		if (mBundle.containsKey("longitude")) {
			mLongitude = mBundle.getString("longitude");
		}
		if (mBundle.containsKey("cityName")) {
			mCityName = mBundle.getString("cityName");
		}

		// Unlike setUpActionBar, the "title" extra is no longer considered here.
		if (TextUtils.isEmpty(mSpecialityName)) {
			txtVw_specialityName.setText("All Specialities");
		} else {
			txtVw_specialityName.setText(mSpecialityName);
		}
		try {
			if (!TextUtils.isEmpty(mCityName)) {
				txtVw_locationName.setVisibility(View.VISIBLE);
				txtVw_locationName.setText(mCityName);
			} else {

				txtVw_locationName.setText("Not selected");
			}
		} catch (Exception e) {

		}

		// Only the fragments that have pages in the current mode are refreshed.
		if (!TextUtils.isEmpty(mSearchcategory)&&mSearchcategory.equalsIgnoreCase("TRMT")){
			appointmentDoctorsFragment.refreshUI(mBundle);
		}else
		{
		consultOnlineDoctorFragment.refreshUI(mBundle);
		packagesFragment.refreshUI(mBundle);
		appointmentDoctorsFragment.refreshUI(mBundle);
		}

		// This flag is the one changeLocation(true) sends out. When the result carries it as true,
		// the enquiry that was waiting for a city is resumed with the newly returned city.
		if (mBundle.containsKey("isDocIndependentLocationSearch") && mBundle.getBoolean("isDocIndependentLocationSearch", false)) {
			onGenericEnquiryButtonTapped();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		try {
            // The location bar is shown only on the clinic appointments page: index 0 when
            // appointments come first, index 1 otherwise.
            if (needToShowAppointmentFirst) {
                if (position == 0) {
                    relLyt_location.setVisibility(View.VISIBLE);

                } else {
                    relLyt_location.setVisibility(View.GONE);
                }
            } else {
                if (position == 1) {
                    relLyt_location.setVisibility(View.VISIBLE);

                } else {
                    relLyt_location.setVisibility(View.GONE);
                }
            }
		} catch (Exception e) {

		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onResponseCame(String locationName) {
		// Empty names and the literal text "null" are ignored. An accepted name updates the label,
		// mBundle and the field, so later intents carry it.
		if (!TextUtils.isEmpty(locationName)&&!locationName.equalsIgnoreCase("null")){
		txtVw_locationName.setText(locationName);
		mBundle.putString("cityName", locationName);
			mCityName=locationName;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relLyt_speciality:
			// Opens the speciality search for result 10002, carrying the whole shared bundle plus
			// this screen's source and category.
			Intent specialityIntent = new Intent(this, SearchActivity.class);
			specialityIntent.putExtras(mBundle);
			specialityIntent.putExtra(
					"extra_source_for_localytics",
					mSourceForLocalytics);
			specialityIntent.putExtra("qSource", source);
			specialityIntent.putExtra(
					"extra_question_type", "Prime");
			specialityIntent.putExtra("isActivityStartedForResult", true);

			if (!TextUtils.isEmpty(mSearchcategory)){
				specialityIntent.putExtra("search_category", mSearchcategory);
			}

          specialityIntent.putExtra(PhxConstants.EXTRA_SHOW_SPECIFIC_BLOCK,showSpecificDefaultBlock);
		startActivityForResult(specialityIntent, 10002);
			break;
		case R.id.relLyt_location:
			// A plain location change, so the enquiry is not resumed when the result comes back.
			changeLocation(false);
			break;
		default:
			break;
		}
	}

    /**
     * An enquiry needs a city. Without one, the location picker is opened with the resume flag,
     * and onSearchResultCame calls back here once a city is returned.
     */
    public void onGenericEnquiryButtonTapped() {
        if (!TextUtils.isEmpty(mCityName)) {
            Intent sendEnquiryActivity = new Intent(this, EnquireTreatmentActivity.class);
			sendEnquiryActivity.putExtra("extra_treatment_name", mSpecialityName);
			// This clears the analytics source in the shared bundle itself, so later intents built
			// from mBundle also carry the empty value.
			mBundle.putString("extra_source_for_localytics", "");
            sendEnquiryActivity.putExtras(mBundle);
            startActivity(sendEnquiryActivity);
        } else {
            changeLocation(true);
        }
    }

    private void changeLocation(boolean isDocIndependentLocationSearch) {
        Intent locationIntent = new Intent(this, SearchLocationActivity.class);
        locationIntent.putExtras(mBundle);
        locationIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        locationIntent.putExtra("qSource", source);
        locationIntent.putExtra("extra_question_type", "Prime");
        locationIntent.putExtra("isActivityStartedForResult", true);
        // Asks the picker for location search only, and passes the resume flag that decides
        // whether onSearchResultCame continues the enquiry.
        locationIntent.putExtra("showLocationSearchOnly", true);
        locationIntent.putExtra("isDocIndependentLocationSearch", isDocIndependentLocationSearch);

        if (!TextUtils.isEmpty(mSearchcategory)){
            locationIntent.putExtra("search_category", mSearchcategory);
        }

        startActivityForResult(locationIntent, 10001);
    }

    @Override
    public void onBackPressed() {
        // In treatment mode, leaving first offers the enquiry dialog. Otherwise the stack check
        // decides where to go.
        if (!TextUtils.isEmpty(mSearchcategory)&&mSearchcategory.equalsIgnoreCase("TRMT")) {
            showGenericTreatmentDialog();
        }else {
            checkIfLastActivityInStack();
        }
    }

    private void showGenericTreatmentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogThemeWhen);

        builder.setTitle("Have a query or want more information?");

        String genericEnquiryText = getResources().getString(R.string.str_generic_enquiry_text);
        // The string resource is a format pattern that receives the current speciality name.
        String message = String.format(genericEnquiryText, mSpecialityName);
        builder.setMessage(message)
                .setPositiveButton("Enquire Now", dialogClickListener)
                .setNegativeButton("Ignore", dialogClickListener);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.getAttributes().windowAnimations = R.style.dialog_in_from_right_animation;
        // The transparent window background lets the dialog theme draw its own shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * "Enquire Now" starts or defers the enquiry, and "Ignore" leaves the screen. Both log which
     * button was pressed.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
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
        }
    };

    private void genericEnquiryActionTaken(String btnText) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Button Text", btnText);
        AnalyticsManager.sendLocalyticsEvent("Generic Enquiry Pop up Shown", map);
    }

    /**
     * When the application reports getCreated() as 1, this screen finishes and starts
     * HomeScreenActivity with CLEAR_TOP. Otherwise it just finishes, and if it was launched with
     * "fromSearchScreen" true, it reopens SearchActivity with the non-empty location fields.
     */
    private void checkIfLastActivityInStack() {
        try {
            if (((Valderix) getApplicationContext()).getCreated() == 1) {
                if (!this.getClass().getSimpleName().equalsIgnoreCase("HomeScreenActivity")) {
                    finish();
                    Intent homeScreenIntent = new Intent(SearchResultActivity.this, HomeScreenActivity.class);
                    homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(homeScreenIntent);
                }
            } else {
                finish();
                if (getIntent().hasExtra("fromSearchScreen") && getIntent().getBooleanExtra("fromSearchScreen", false)) {
                    Intent searchScreenIntent = new Intent(SearchResultActivity.this, SearchActivity.class);
                    if (!TextUtils.isEmpty(mLatitude)) {
                        searchScreenIntent.putExtra("latitude", mLatitude);
                    }
                    if (!TextUtils.isEmpty(mLongitude)) {
                        searchScreenIntent.putExtra("longitude", mLongitude);
                    }
                    if (!TextUtils.isEmpty(mCityName)) {
                        searchScreenIntent.putExtra("cityName", mCityName);
                    }
                    if (!TextUtils.isEmpty(mCityID)) {
                        searchScreenIntent.putExtra("cityId", mCityID);
                    }
                    if (!TextUtils.isEmpty(mLocalityID)) {
                        searchScreenIntent.putExtra("localityId", mLocalityID);
                    }
                    startActivity(searchScreenIntent);
                }
            }
        } catch (Exception e) {
            // Any failure in the checks still closes the screen.
            finish();
        }

    }

}
