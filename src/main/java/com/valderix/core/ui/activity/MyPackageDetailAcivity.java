/*
 * Shows one purchased health package: its active or expired state, expiry date, consultation
 * counts and an image pager, plus actions to report an issue, book a consultation or open the
 * consultations list. onCreate binds the views, then takes the package either as a serialized
 * extra or by code, and the code may come from a deep-link URI. When no package object was passed,
 * getPackageDetail fetches it asynchronously. Both paths end in loadDataIntoUI, the single place
 * that fills the screen. The pager adapter and click handler read the shared myHealthPackage
 * field, so they expect it to be set before they run.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.MyPackageDetailResponse;
import com.valderix.core.control.PageIndicator;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.core.ui.MyPackagesActivity;
import com.valderix.core.ui.PackageImageFragment;
import com.valderix.core.ui.dialog.ReportIssueDialog;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class MyPackageDetailAcivity extends Hilt_MyPackageDetailAcivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	ImageView imgVw_package;
	CustomFontTextView txtVw_packageName, txtVw_packageDiscountedPrice, txtVw_packageFullPrice, txtVw_packagevalidity, txtVw_reportIssue;
	CustomFontTextView txtVw_scheduleConsultation, txtVw_viewMyConsultations;
	ViewPager viewpager_packageImages;
	PackageImageAdapter mImageAdapter;
	PageIndicator pageIndicator_packageImages;
	MyHealthPackage myHealthPackage;
	/**
	 * Sent as the "code" request parameter; Bundle.getString replaces this default with null when
	 * the extras lack "package_code".
	 */
	String mPackageCode = "";
	/**
	 * Sum of audio, text and video totals, set in loadDataIntoUI; used minus remaining gives the
	 * used count, e.g. 5 total and 2 remaining shows "(3)".
	 */
	int totalConsultCount = 0;
	int consultationsRemainingCount = 0;

	//Action bar
	ViewGroup actionBarLayout;
	RelativeLayout layoutBackAction;
	CustomFontTextView txtVw_actionBarTitle;
	ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_package_detail);
		overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);

		viewpager_packageImages = findViewById(R.id.viewpager_packageImages);
		pageIndicator_packageImages = findViewById(R.id.pageIndicator_packageImages);
		txtVw_packageName = findViewById(R.id.txtVw_packageName);
		txtVw_packageDiscountedPrice = findViewById(R.id.txtVw_packageDiscountedPrice);
		txtVw_packageFullPrice = findViewById(R.id.txtVw_packageFullPrice);
		txtVw_packagevalidity = findViewById(R.id.txtVw_packageValidity);
		txtVw_scheduleConsultation = findViewById(R.id.txtVw_scheduleConsultation);
		txtVw_viewMyConsultations = findViewById(R.id.txtVw_viewMyConsultations);
		txtVw_reportIssue = findViewById(R.id.txtVw_reportIssue);
		imgVw_package = (ImageView) findViewById(R.id.imgVw_package);

		txtVw_reportIssue.setOnClickListener(this);

		// INVISIBLE rather than GONE keeps the full-price view's space in the layout.
		txtVw_packageFullPrice.setVisibility(View.INVISIBLE);

		txtVw_viewMyConsultations.setOnClickListener(this);

		// Deep link: take the package code from the path
		String action = getIntent().getAction();
		String uri = getIntent().getDataString();
		if(Intent.ACTION_VIEW.equals(action) && uri != null){
			try {
				// Example: ".../myaccount/package/ABC" splits into two parts and yields "ABC"; a
				// URI ending in the marker splits into one part, because split drops trailing
				// empty strings, so the code becomes "".
				if(uri.contains("myaccount/package/")){
					String[] packageCodePathSplit = uri.split("myaccount/package/");
					String packageCode = (packageCodePathSplit.length > 1)? packageCodePathSplit[1]: "";
					Intent currentIntent = getIntent();
					currentIntent.putExtra("package_code", packageCode);
					// Writing the code back into the intent lets the extras read below pick it up
					// exactly as if it had been passed directly.
					setIntent(currentIntent);
				}
			} catch(Exception e){}
		}

		// Runs after the deep-link step so an injected "package_code" is visible here; a passed
		// package object takes priority over fetching by code.
		if (getIntent().getExtras() != null) {
			myHealthPackage = (MyHealthPackage) getIntent().getExtras().getSerializable(MyPackagesActivity.EXTRA_MY_PACKAGE_OBJECT);
			mPackageCode = getIntent().getExtras().getString("package_code");
		}

		setUpActionBar();

		if(myHealthPackage != null){
			loadDataIntoUI();
		} else {
			getPackageDetail();
		}
	}


	/**
	 * The screen is filled only when the HTTP call succeeds, the body's status code is 200 and
	 * packageSRO is non-null; otherwise, and on failure, nothing is shown or changed.
	 */
	private void getPackageDetail(){
		String TAG = Valderix.TAG;
		String api = getString(R.string.api_get_my_package_detail);

		Map<String, String> params = new ArrayMap<>();
		params.put("code", mPackageCode);

		Valderix.getLoganConverterApiService().getMyHealthPackageDetail(params).enqueue(new Callback<MyPackageDetailResponse>() {
			@Override
			public void onResponse(Call<MyPackageDetailResponse> call, Response<MyPackageDetailResponse> response) {
				if (response.isSuccessful()) {
					MyPackageDetailResponse packageDetailResponse = response.body();
					if (packageDetailResponse.getStatus().getCode() == 200) {
						myHealthPackage = packageDetailResponse.packageSRO;
						if(myHealthPackage != null) {
							loadDataIntoUI();
						}
					}
				}

			}

			@Override
			public void onFailure(Call<MyPackageDetailResponse> call, Throwable t) {

			}
		});

	}

	@SuppressLint("SetTextI18n")
	private void loadDataIntoUI(){

		// Totals and remaining counts each sum the three consultation kinds, so a package with 2
		// audio, 1 text and 0 video has a total of 3.
		totalConsultCount = myHealthPackage.getAudioConsultTotalCount() + myHealthPackage.getTextConsulTotalCount()+
				myHealthPackage.getVideoConsultTotalCount();
		consultationsRemainingCount = myHealthPackage.getAudioConsultRemainingCount() + myHealthPackage.getTextConsultRemainingCount() +
				myHealthPackage.getVideoConsultRemainingCount();

		// The formatted date uses a fixed US locale and "MMM dd, yyyy", e.g. "Mar 05, 2021",
		// whatever the device language.
		Date pkgExpDate = new Date(myHealthPackage.getExpirtyDate());
		Date todaysDate = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
		String packageExpDateStr = dateFormat.format(pkgExpDate);

		int horizontalPadding = (int)RavenUtils.convertDpToPixels(10, this);
		int verticalPadding = (int)RavenUtils.convertDpToPixels(5, this);
		txtVw_packageDiscountedPrice.setPadding(horizontalPadding, 0, horizontalPadding, 0);

		// Past expiry greys out scheduling and never attaches its click listener, so expired
		// packages cannot start a consultation from here.
		if (todaysDate.compareTo(pkgExpDate) > 0) {
			//Date1 is after Date2
			txtVw_packageDiscountedPrice.setText(getString(R.string.expired));
			txtVw_packagevalidity.setText(getString(R.string.expired_on)+" "+packageExpDateStr);
			txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.light_gray));;
		}
		else if (todaysDate.compareTo(pkgExpDate) < 0) {
			//Date1 is before Date2
			txtVw_packageDiscountedPrice.setText(getString(R.string.active));
			txtVw_packagevalidity.setText(getString(R.string.expires_on)+" "+packageExpDateStr);

			// An active package with no consultations left stays greyed and unclickable; otherwise
			// the listener is attached and the text darkened.
			if(consultationsRemainingCount == 0){
				txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.light_gray));
			} else{
				txtVw_scheduleConsultation.setOnClickListener(this);
				txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.dark_grey));
			}
			// The label carries the remaining count, e.g. "(2)".
			txtVw_scheduleConsultation.setText(getString(R.string.schedule_a_new_consultation)+" ("+String.valueOf(consultationsRemainingCount)+")");
		}
		else if (todaysDate.compareTo(pkgExpDate) == 0) {
			//Date1 is equal to Date2
			txtVw_packagevalidity.setText(getString(R.string.expires_today));
			txtVw_packageDiscountedPrice.setText(getString(R.string.active));
			if(consultationsRemainingCount == 0){
				txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.light_gray));;
			} else{
				txtVw_scheduleConsultation.setOnClickListener(this);
				txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.dark_grey));
			}
			txtVw_scheduleConsultation.setText(getString(R.string.schedule_a_new_consultation)+" ("+String.valueOf(consultationsRemainingCount)+")");
		}

		// Shows used consultations (total minus remaining) regardless of expiry state.
		txtVw_viewMyConsultations.setText(getString(R.string.view_my_consultations)+" ("+String.valueOf(totalConsultCount - consultationsRemainingCount)+")");

		txtVw_packageName.setText(myHealthPackage.getHealthPackageSRO().getName());
		// The adapter reads the media list from myHealthPackage, so it is created only here, after
		// the package is known.
		mImageAdapter = new PackageImageAdapter(getSupportFragmentManager());
		viewpager_packageImages.setAdapter(mImageAdapter);
		// One indicator dot per media item; the indicator is hidden when exactly one image exists.
		pageIndicator_packageImages.setNumPages(mImageAdapter.getCount());
		pageIndicator_packageImages.setActiveIndex(0);
		// onPageSelected keeps the indicator's active dot in step with swipes.
		viewpager_packageImages.setOnPageChangeListener(this);
		viewpager_packageImages.setCurrentItem(0, true);

		if(mImageAdapter.getCount() == 1){
			pageIndicator_packageImages.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces the standard title area with a custom layout whose back area finishes the activity,
	 * the same as the home/up item in onOptionsItemSelected.
	 */
	private void setUpActionBar() {
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);
		layoutBackAction = (RelativeLayout)actionBarLayout.findViewById(R.id.action_bar_relative_back);

		layoutBackAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout.findViewById(R.id.action_bar_title);

		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);
		txtVw_actionBarTitle.setText(getString(R.string.package_details));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the entrance animation in onCreate so leaving plays the reverse transition.
		overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		// Report Issue needs the package code, so it is ignored until the package has loaded; the
		// schedule listener is attached only in loadDataIntoUI, so that case always runs with a
		// package present.
		if (myHealthPackage == null && v.getId() == R.id.txtVw_reportIssue) return;
		switch(v.getId()){
			case R.id.txtVw_reportIssue: ReportIssueDialog reportIssueDialog = new ReportIssueDialog(this, "", myHealthPackage.getCode(), getString(R.string.my_package_detail),
					getString(R.string.report_issue),getString(R.string.please_type_the_issue), getString(R.string.we_have_received_your_message), getString(R.string.report));
				reportIssueDialog.show();
				break;
			case R.id.txtVw_scheduleConsultation:
				// Passes the package's doctor profile and the package itself to the consultation
				// screen; speciality is added only when it is non-empty and not the literal string
				// "null".
				MinDoctorProfileSRO minDoctorProfileSRO = myHealthPackage.getHealthPackageSRO().getProfileSRO();
				Intent intent = new Intent(this, DoctorConsultationActivity.class);
				intent.putExtra("docName", minDoctorProfileSRO.getDoctorName());
				intent.putExtra("qSource", "MA-MPS");
				intent.putExtra("packageType", "MC");
				intent.putExtra("packageCode", myHealthPackage.getCode());
				intent.putExtra("docID", minDoctorProfileSRO.getUsername());
				intent.putExtra("docImageURL", minDoctorProfileSRO.getProfilePicPath());
				intent.putExtra("docInitials", minDoctorProfileSRO.getNameInitials());
				if(!TextUtils.isEmpty(minDoctorProfileSRO.getSpeciality())&& !"null".equals(minDoctorProfileSRO.getSpeciality()))
					intent.putExtra("docSpeciality", minDoctorProfileSRO.getSpeciality());
				intent.putExtra("docRecommendtationCount", minDoctorProfileSRO.getPeopleHelped());
				intent.putExtra("isPrivate", true);
				intent.putExtra("yearsOfExp", minDoctorProfileSRO.getExperience());
				intent.putExtra("docPrefix", minDoctorProfileSRO.getNamePrefix());
				intent.putExtra("clinicCity", minDoctorProfileSRO.getCity());
				intent.putExtra("clinicName", minDoctorProfileSRO.getClinicName());
				intent.putExtra("extra_source_for_localytics", "My Package Detail");
				intent.putExtra("extra_question_type", "Prime");
				intent.putExtra(MyPackagesActivity.EXTRA_MY_PACKAGE_OBJECT, myHealthPackage);
				startActivity(intent);
				break;

			case R.id.txtVw_viewMyConsultations:
				Intent homeIntent = new Intent(this, HomeScreenActivity.class);
				// CLEAR_TOP returns to an existing home activity, removing the activities above
				// it; the flag is passed as the string "true", not a boolean.
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.putExtra("showConsultations", "true");
				startActivity(homeIntent);
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		pageIndicator_packageImages.setActiveIndex(index);
	}

	/**
	 * Supplies one PackageImageFragment per media entry, built from that entry's path; the
	 * state-saving base class can drop off-screen pages and rebuild them via getItem.
	 */
	private class PackageImageAdapter extends FragmentStatePagerAdapter {

		public PackageImageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Called only for positions 0 to getCount()-1, so the list here is non-null and the
			// index is in range.
			return PackageImageFragment.newInstance(myHealthPackage.getHealthPackageSRO().getMediaSROs().get(position).getPath());
		}

		@Override
		public int getCount() {
			// A null media list counts as zero pages, which leaves the pager empty.
			if(myHealthPackage.getHealthPackageSRO().getMediaSROs() != null)
				return myHealthPackage.getHealthPackageSRO().getMediaSROs().size();
			else
				return 0;
		}

	}

}
