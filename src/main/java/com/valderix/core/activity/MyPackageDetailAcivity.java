/*
 * Shows one purchased health package: its name, active or expired status, expiry date,
 * consultation counts and a swipeable image pager with a page indicator. It also offers links to
 * schedule a consultation, view past consultations or report an issue. The package arrives either
 * as a serializable extra or is fetched from the server by a code taken from an extra or a
 * deep-link URL. onCreate binds views, rewrites a deep link into the package_code extra, reads
 * extras, sets up the action bar, and then either fills the screen or starts the fetch.
 * loadDataIntoUI and the image adapter both read myHealthPackage, so it must be set before either
 * runs.
 */
package com.valderix.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.MyPackagesActivity;
import com.valderix.core.PackageImageFragment;
import com.valderix.core.control.PageIndicator;
import com.valderix.core.dialog.ReportIssueDialog;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPackageDetailAcivity extends BaseActionBarActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * View fields are bound once in onCreate and used later by loadDataIntoUI, onClick and
	 * onPageSelected.
	 */
	ViewPager viewpager_packageImages;
	PageIndicator pageIndicator_packageImages;
	ImageView imgVw_package;

	CustomFontTextView txtVw_packageName;
	CustomFontTextView txtVw_packagevalidity;
	CustomFontTextView txtVw_packageDiscountedPrice;
	CustomFontTextView txtVw_packageFullPrice;

	CustomFontTextView txtVw_scheduleConsultation;
	CustomFontTextView txtVw_viewMyConsultations;
	CustomFontTextView txtVw_reportIssue;


	/**
	 * Created in loadDataIntoUI only after myHealthPackage is known, because its count and pages
	 * come from that object.
	 */
	PackageImageAdapter mImageAdapter;
	ArrayList<HealthPackage> mPackageList = new ArrayList<HealthPackage>();
	/**
	 * Starts empty but is replaced by the package_code extra whenever extras exist.
	 * Bundle.getString gives null if that key is absent.
	 */
	String mPackageCode = "";
	/**
	 * Computed in loadDataIntoUI from the package's three consultation kinds. Their difference is
	 * the used count shown on the view-consultations link.
	 */
	int totalConsultCount = 0;
	int consultationsRemainingCount = 0;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    TextView txtVw_actionBarTitle;
    /**
     * Either the deserialized extra or the server result; stays null until one of them succeeds.
     */
    MyHealthPackage myHealthPackage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_package_detail);
        // Sets the entrance animation; onPause sets the matching exit one.
        this.overridePendingTransition(R.anim.abc_grow_fade_in_from_bottom,
                R.anim.abc_fade_out);
		viewpager_packageImages = (ViewPager) findViewById(R.id.vpMyPackagesImage_MyPackageDetail);
		pageIndicator_packageImages = (PageIndicator) findViewById(R.id.pi_packageImages_MyPackageDetail);
		txtVw_packageName = (CustomFontTextView) findViewById(R.id.txtVw_packageName_MyPackageDetail);
		txtVw_packageDiscountedPrice = (CustomFontTextView) findViewById(R.id.txtVw_packageDiscountedPrice_MyPackageDetail);
		txtVw_packageFullPrice = (CustomFontTextView) findViewById(R.id.txtVw_packageFullPrice_MyPackageDetail);
		txtVw_packagevalidity = (CustomFontTextView) findViewById(R.id.txtVw_packagevalidity_MyPackageDetail);
		txtVw_scheduleConsultation = (CustomFontTextView) findViewById(R.id.txtVw_scheduleConsultation_MyPackageDetail);
		txtVw_viewMyConsultations = (CustomFontTextView) findViewById(R.id.txtVw_viewMyConsultations_MyPackageDetail);
		txtVw_reportIssue = (CustomFontTextView) findViewById(R.id.txtVw_reportIssue_MyPackageDetail);
		imgVw_package = (ImageView) findViewById(R.id.imgVw_BookedCstore_MyPackageDetail);
		txtVw_reportIssue.setOnClickListener(this);
		txtVw_packageFullPrice.setVisibility(View.INVISIBLE);

		txtVw_viewMyConsultations.setOnClickListener(this);

        String action = getIntent().getAction();
        String data = getIntent().getDataString();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                // For a link ending in myaccount/package/ABC123, the split gives two parts and the
                // code becomes ABC123. With nothing after the marker, split drops the trailing
                // empty part, leaving one element, so the code stays empty. Any exception is
                // swallowed and the intent is left unchanged.
                if (data.contains("myaccount/package/")) {
                    String[] urlArray = data.split("myaccount/package/");
                    String packageCode = "";
                    if (urlArray.length > 1) {
                        packageCode = urlArray[1];
                    }
                    Intent msgIntent = getIntent();
                    // The code is stored back into the intent as an extra so the extras read below
                    // handles deep links and normal launches the same way.
                    msgIntent.putExtra("package_code", packageCode);
                    setIntent(msgIntent);

                }
            } catch (Exception ex) {
            }
        }
        if(getIntent().getExtras()!=null)
        {
            myHealthPackage=(MyHealthPackage)getIntent().getExtras().getSerializable(MyPackagesActivity.EXTRA_MY_PACKAGE_OBJECT);
            mPackageCode=getIntent().getExtras().getString("package_code");
        }

        setUpActionBar();
        // A package passed in is shown at once with no network call; only a missing one triggers
        // the fetch by mPackageCode.
        if(myHealthPackage != null)
        {
            loadDataIntoUI();
        }
        else
        {
            getPackageDetail();
        }
	}

    private void getPackageDetail()
    {
        String url = Valderix.BASE_URL + getString(R.string.appends_myaccount_package)  ;

        Map<String,String> params=new HashMap<String, String>();
        params.put("code",mPackageCode);
        // Sends the code as the request parameter. The body is read as a JSON tree and the package
        // is built only when status.code is 200. Retrofit delivers enqueue callbacks on the
        // Android main thread, so views can be updated here.
        Call<String> packageDetail=Valderix.getApiService().getMyHealthPackageDetail(params);
        packageDetail.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                ObjectMapper mapper = Valderix.getObjectMapper();

                try {
                    JsonNode root = mapper.readTree(response.body());
                    if (root.path("status").path("code").asInt() == 200) {
                        // packageSRO is turned back into a JSON string and parsed by LoganSquare
                        // into MyHealthPackage. Any parse error is only printed, leaving the
                        // screen unfilled.
                        JSONObject packageObj = new JSONObject(root.path("packageSRO").toString());
                        myHealthPackage = LoganSquare.parse(packageObj.toString(), MyHealthPackage.class);
                        if(myHealthPackage != null)
                        {
                            loadDataIntoUI();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // Network failures are ignored, so the labels keep their layout defaults.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
    private  void loadDataIntoUI()
    {
        // Example: total counts audio 2, text 3, video 1 give 6. Remaining counts 1, 2, 0 give 3,
        // so the view-consultations link reads (3).
        totalConsultCount = myHealthPackage.getAudioConsultTotalCount() + myHealthPackage.getTextConsulTotalCount() + myHealthPackage.getVideoConsultTotalCount();
        consultationsRemainingCount = myHealthPackage.getAudioConsultRemainingCount() + myHealthPackage.getTextConsultRemainingCount() + myHealthPackage.getVideoConsultRemainingCount();
        // The getExpirtyDate value is treated as milliseconds since the epoch; the formatted form
        // appears in the validity label, for example Jan 05, 2024.
        Date myPackagePurchaseDate = new Date(myHealthPackage.getExpirtyDate());

        Date todayDate = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        final String date = sf.format(myPackagePurchaseDate);

        int padding = (int)RavenUtils.convertDpToPixels(10, this);
        int margin = (int)RavenUtils.convertDpToPixels(5, this);

        txtVw_packageDiscountedPrice.setPadding(padding,0,padding,0);

        // The comparison is against the current time to the millisecond, so the expires-today
        // branch runs only on an exact match. An expired package greys the schedule link and never
        // attaches its click listener, so the link does nothing.
        if (todayDate.compareTo(myPackagePurchaseDate) > 0){
            txtVw_packageDiscountedPrice.setText("Expired");
            txtVw_packagevalidity.setText("Expired on "+ date);
            txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.Text_Gray_Dark));
        }else if(todayDate.compareTo(myPackagePurchaseDate) < 0){
            txtVw_packageDiscountedPrice.setText("Active");
            txtVw_packagevalidity.setText("Expires on " + date);
            // With nothing left, the link is greyed and gets no listener. Otherwise it becomes
            // clickable, and onClick then opens the consultation screen.
            if(consultationsRemainingCount == 0){
                txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.Text_Gray_Dark));
            }else{
                txtVw_scheduleConsultation.setOnClickListener(this);
                txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.Text_Gray_Medium));
            }
            txtVw_scheduleConsultation.setText("Schedule a New Consultation (" + String.valueOf(consultationsRemainingCount) + ")");
        }else if(todayDate.compareTo(myPackagePurchaseDate) == 0){
            txtVw_packagevalidity.setText("Expires today");

            // today's date
            txtVw_packageDiscountedPrice.setText("Active");
            if(consultationsRemainingCount == 0){
                txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.Text_Gray_Dark));
            }else{
                txtVw_scheduleConsultation.setOnClickListener(this);
                txtVw_scheduleConsultation.setTextColor(getResources().getColor(R.color.Text_Gray_Medium));
            }
            txtVw_scheduleConsultation.setText("Schedule a New Consultation (" + String.valueOf(consultationsRemainingCount) + ")");
        }

        txtVw_viewMyConsultations.setText("View my Consultations ("+ String.valueOf(totalConsultCount - consultationsRemainingCount) + ")");

        txtVw_packageName.setText(myHealthPackage.getHealthPackageSRO().getName());

        // A new adapter replaces any earlier one each time this runs. The indicator gets one dot
        // per image, starts at the first, and is hidden when there is exactly one image.
        mImageAdapter = new PackageImageAdapter(getSupportFragmentManager());
        viewpager_packageImages.setAdapter(mImageAdapter);
        //for displaying page indicators
        pageIndicator_packageImages.setNumPages(mImageAdapter.getCount());
        pageIndicator_packageImages.setActiveIndex(0);
        viewpager_packageImages.setOnPageChangeListener(this);
        viewpager_packageImages.setCurrentItem(0,true);
        if(mImageAdapter.getCount() == 1){
            pageIndicator_packageImages.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the default title with a custom view whose back area finishes the activity,
     * matching the home button handled in onOptionsItemSelected.
     */
    private void setUpActionBar()
    {
        actionBar = getSupportActionBar();

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

		actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
				R.layout.action_bar_normal, null);
		layoutBackAction = (RelativeLayout) actionBarLayout
				.findViewById(R.id.layout_back);
		layoutBackAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                finish();
            }
		});

		txtVw_actionBarTitle = (TextView) actionBarLayout
				.findViewById(R.id.action_bar_title);

		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);

		actionBar.setDisplayShowHomeEnabled(false);
		txtVw_actionBarTitle.setText("Package Details");


    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue;

		switch (item.getItemId()) {
		// The up arrow closes this screen rather than moving to a parent activity.
		case android.R.id.home:
			finish();
			retValue = true;
			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}

		return retValue;
	}

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Sets the exit animation whenever the activity is paused, including when another screen
        // opens over it.
        this.overridePendingTransition(R.anim.abc_shrink_fade_out_from_bottom,
                R.anim.push_activity_out);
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
        switch (v.getId()) {
            // Reachable only when loadDataIntoUI attached the listener, meaning the package is not
            // expired and consultations remain. The doctor profile, the package code and the whole
            // package object are passed to the consultation screen.
            case R.id.txtVw_scheduleConsultation_MyPackageDetail:{
                MinDoctorProfileSRO docProfile = myHealthPackage.getHealthPackageSRO().getProfileSRO();
                Intent consultIntent = new Intent(this, DoctorConsultationActivity.class);
                consultIntent.putExtra("docName", docProfile.getDoctorName());
                consultIntent.putExtra("qSource", "MA-MPS");
                consultIntent.putExtra("packageType", "MC");
                consultIntent.putExtra("packageCode", myHealthPackage.getCode());
                consultIntent.putExtra("docID", docProfile.getUsername());
                consultIntent.putExtra("docImageURL", docProfile.getProfilePicPath());
                consultIntent.putExtra("docInitials", docProfile.getNameInitials());
                // The speciality extra is omitted when it is empty or holds the literal text null,
                // so the target sees no value rather than that text.
                if (TextUtils.isEmpty(docProfile.getSpeciality()) || "null".equals(docProfile.getSpeciality())) {

                } else {
                    consultIntent.putExtra("docSpeciality", docProfile.getSpeciality());
                }
                consultIntent.putExtra("docRecommendtationCount", docProfile.getPeopleHelped());
                consultIntent.putExtra("isPrivate", true);
                consultIntent.putExtra("yearsOfExp", docProfile.getExperience());
                consultIntent.putExtra("docPrefix", docProfile.getNamePrefix());
                consultIntent.putExtra("clinicCity", docProfile.getCity());
                consultIntent.putExtra("clinicName", docProfile.getClinicName());
                consultIntent.putExtra("extra_source_for_localytics", "My Package Detail");
                consultIntent.putExtra("extra_question_type", "Prime");
                consultIntent.putExtra(MyPackagesActivity.EXTRA_MY_PACKAGE_OBJECT, myHealthPackage);
                startActivity(consultIntent);
            }
            break;
            case R.id.txtVw_viewMyConsultations_MyPackageDetail:
            {
                Intent askQuestionBySpecialityIntent = new Intent(this, HomeScreenActivity.class);
                // CLEAR_TOP reuses an existing HomeScreenActivity in the task and closes every
                // activity above it, including this one. The string flag asks it to show
                // consultations.
                askQuestionBySpecialityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                askQuestionBySpecialityIntent.putExtra("showConsultations","true");
                startActivity(askQuestionBySpecialityIntent);
            }
            break;
            case R.id.txtVw_reportIssue_MyPackageDetail:
            {
                // The dialog is tied to this package's code and labelled with the same screen name
                // used for the consultation source.
                ReportIssueDialog dialog = new ReportIssueDialog(this,"", myHealthPackage.getCode(), "My Package Detail", "Report Issue"
                        , "Please type the issue you are facing..", "We have received your message and will take immediate necessary action", "Report");

                dialog.show();
            }
            default:
                break;
        }


    }
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the indicator dot in step with the page the user swipes to.
		pageIndicator_packageImages.setActiveIndex(position);
	}
	//Class for setting the images of packages
	private class PackageImageAdapter extends FragmentStatePagerAdapter {
		public PackageImageAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Each page is a fragment built from the image path of the matching media item.
		 * FragmentStatePagerAdapter destroys off-screen fragments and rebuilds them from this
		 * method when needed.
		 */
		@Override
		public Fragment getItem(int i) {
			String imagepath = ((MediaSRO) myHealthPackage.getHealthPackageSRO().getMediaSROs().get(i)).getPath();
			return PackageImageFragment.newInstance(imagepath);
		}

		@Override
		public int getCount() {
			// A null media list gives zero pages rather than an exception, so getItem is never
			// called.
			return myHealthPackage.getHealthPackageSRO().getMediaSROs() != null ? myHealthPackage.getHealthPackageSRO().getMediaSROs().size() : 0;
		}

	}
}
