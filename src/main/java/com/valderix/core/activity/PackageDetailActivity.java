/*
 * Shows one health package and lets the user buy it. The package code comes from the launching
 * extras or from a deep-link URL, and two asynchronous requests start from
 * fetchPackageRelatedInfo. The detail request fills mPackage and renders the page through
 * loadDataIntoUI and loadDocInfo. The similar-packages request fills the recommendation strip, and
 * tapping an entry reloads this same screen for the tapped code. Buying requests a payment URL,
 * opens it for a result, and on success moves to the home screen. Analytics attributes build up in
 * localyticsMap across these steps and are sent on stop or when switching package.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.Valderix;
import com.valderix.core.PackageImageFragment;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.apiResponse.PackageDetailResponse;
import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.dialog.ReportIssueDialog;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.View.PaymentWebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own pager listener, click listener and recommended-package listener, so image
 * paging, every button and similar-package taps all come back to methods of this class.
 */
public class PackageDetailActivity extends BaseActionBarActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener,
		TopPackagesLayout.TopPackageClickListner {

	ImageView imgVw_package, imgVw_promotionBanner;
	RelativeLayout layoutBackAction, relLyt_textConsultation,
			relLyt_txtPicInitials, relLyt_videoConsultation,
			relLyt_audioConsultation;
	TextView txtVw_actionBarTitle;
	ViewPager viewpager_packageImages;
	PageIndicator pageIndicator_packageImages;
	CustomFontTextView txtVw_packageName, txtVw_consultationCount,
			txtVw_packageFullPrice, txtVw_packagevalidity, txtVw_audioNo,
			txtVw_textConsultationNo, txtVw_videoNo, txtVw_packageDetail,
			txtVw_packageDiscountedPrice, textConsultationDuration,
			txtVw_audioDuration, txtVw_videoDuration, txtVw_otherDetail,
			txtVw_medicineDetail, txtVw_docAvailability;
	View vw_dot;
	private View vw_faqGradient;
	ScrollView scrollVw_packageDetail;
	/**
	 * Sum of text, audio and video consultation counts, recomputed on each package load.
	 */
	int totalConsultationCount = 0;
	Button btn_getThisPackage, btn_sendEnquiry;
	/**
	 * Extras of the launching intent, kept because loadDocInfo passes them on to the doctor row.
	 */
	Bundle mBundle;
	/**
	 * Code of the package on screen. Both requests and the buy call read it, and onTopStoryTapped
	 * replaces it to switch packages.
	 */
	private String mPackageCode;
	ProgressBar progBar;
	DoctorMinimalRowLayout relLyt_minimalDoc;
	PackageImageAdapter mImageAdapter;
	ActionBar actionBar;
	ViewGroup actionBarLayout;
	TopPackagesLayout lnrLyt_topPackages;
	/**
	 * Holds this activity, so the similar-packages strip calls back into onTopStoryTapped.
	 */
	TopPackagesLayout.TopPackageClickListner mTopPackageClickListner;
	private LinearLayout lnrLyt_doc;
	private String mPackageName;
	LinearLayout lnrLyt_consultationDetail, lnrLyt_faqs, lnrLyt_clinicImages,
			lnrLyt_medicineInfo, lnrLyt_faqSection;
	private RequestProgressDialog dialog;
	/**
	 * Sent with the buy request only when non-empty.
	 */
	private String mPromoCode = "";
	/**
	 * Reused list for the similar-packages strip, cleared and refilled on each response.
	 */
	ArrayList<HealthPackage> mPackageList = new ArrayList<HealthPackage>();
	/**
	 * Null until the first detail response succeeds. The adapter, the click handlers and
	 * loadDataIntoUI all read it.
	 */
	HealthPackage mPackage;
	/**
	 * Banner image URL from the detail response. The literal "null" is treated as no banner.
	 */
	String bannerURL = "";
	ArrayList<String> otherPackagesByDoc = new ArrayList<String>();
	/**
	 * Attributes for the detail-viewed analytics event, built up during the visit and sent in
	 * onStop and onTopStoryTapped.
	 */
	private HashMap<String, String> localyticsMap = new HashMap<String, String>();
	private boolean isFAQexpanded = false;
	String mSourceForLocalytics = "";
	/**
	 * Currency symbol plus price as shown on screen, for example a symbol followed by 999.
	 */
	String paymentAmount = "";
	/**
	 * Optional campaign codes from the extras, forwarded to the buy request when non-empty.
	 */
	String ctaCode = "";
	String amCtaCode = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. Extras are read before the action bar so its title can use
		// mPackageName, and views are bound before fetching because fetchPackageRelatedInfo hides
		// scrollVw_packageDetail.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_package_detail_sroll_v2);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		// The cast always succeeds because the class implements TopPackageClickListner.
		mTopPackageClickListner = (TopPackagesLayout.TopPackageClickListner) this;
		getDataFromBundle();
		setUpActionBar();
		setUpUIElements();
		fetchPackageRelatedInfo();
		// Defaults for the analytics flags, overwritten with "Yes" when the matching button is
		// pressed.
		localyticsMap.put("Get package Clicked", "No");
		localyticsMap.put("Enquiry Clicked", "No");
		localyticsMap.put("ConsultationType", "MC");
		AnalyticsManager.triggerInAppMessage("Package Details Page Launch");
	}

	/**
	 * Binds every view field once and wires the click targets. It must run before any network
	 * callback touches these fields.
	 */
	private void setUpUIElements() {

		relLyt_minimalDoc = (DoctorMinimalRowLayout) findViewById(R.id.relLyt_minimalDoc);
		lnrLyt_clinicImages = (LinearLayout) findViewById(R.id.lnrLyt_clinicImages);
		txtVw_otherDetail = (CustomFontTextView) findViewById(R.id.txtVw_otherDetail);
		vw_faqGradient = (View)findViewById(R.id.vw_faqGradient);
		lnrLyt_faqSection = (LinearLayout) findViewById(R.id.lnrLyt_faqSection);
		vw_dot = (View)findViewById(R.id.vw_dot);
		lnrLyt_topPackages = (TopPackagesLayout) findViewById(R.id.lnrLyt_topPackages);
		relLyt_audioConsultation = (RelativeLayout) findViewById(R.id.relLyt_audioConsultation);
		relLyt_videoConsultation = (RelativeLayout) findViewById(R.id.relLyt_videoConsultation);
		relLyt_textConsultation = (RelativeLayout) findViewById(R.id.relLyt_textConsultation);
		txtVw_docAvailability = (CustomFontTextView) findViewById(R.id.txtVw_docAvailability);
		txtVw_audioNo = (CustomFontTextView) findViewById(R.id.txtVw_audioNo);
		txtVw_videoNo = (CustomFontTextView) findViewById(R.id.txtVw_videoNo);
		txtVw_audioDuration = (CustomFontTextView) findViewById(R.id.txtVw_audioDuration);
		txtVw_videoDuration = (CustomFontTextView) findViewById(R.id.txtVw_videoDuration);
		txtVw_textConsultationNo = (CustomFontTextView) findViewById(R.id.txtVw_textConsultationNo);
		textConsultationDuration = (CustomFontTextView) findViewById(R.id.textConsultationDuration);
		lnrLyt_consultationDetail = (LinearLayout) findViewById(R.id.lnrLyt_consultationDetail);
		lnrLyt_medicineInfo = (LinearLayout) findViewById(R.id.lnrLyt_medicineInfo);
		lnrLyt_faqs = (LinearLayout) findViewById(R.id.lnrLyt_faqs);
		txtVw_medicineDetail = (CustomFontTextView) findViewById(R.id.txtVw_medicineDetail);
		btn_getThisPackage = (Button) findViewById(R.id.btn_getThisPackage);
		imgVw_promotionBanner = (ImageView) findViewById(R.id.imgVw_promotionBanner);
		btn_sendEnquiry = (Button) findViewById(R.id.btn_sendEnquiry);
		scrollVw_packageDetail = (ScrollView) findViewById(R.id.scrollVw_packageDetail);
		txtVw_packageFullPrice = (CustomFontTextView) findViewById(R.id.txtVw_packageFullPrice);
		txtVw_packagevalidity = (CustomFontTextView) findViewById(R.id.txtVw_packagevalidity);
		txtVw_consultationCount = (CustomFontTextView) findViewById(R.id.txtVw_consultationCount);
		txtVw_packageDetail = (CustomFontTextView) findViewById(R.id.txtVw_packageDetail);
		txtVw_packageDiscountedPrice = (CustomFontTextView) findViewById(R.id.txtVw_packageDiscountedPrice);
		txtVw_packageName = (CustomFontTextView) findViewById(R.id.txtVw_packageName);
		relLyt_txtPicInitials = (RelativeLayout) findViewById(R.id.layout_alias_drawable_relative);
		imgVw_package = (ImageView) findViewById(R.id.imgVw_package);
		viewpager_packageImages = (ViewPager) findViewById(R.id.viewpager_packageImages);
		pageIndicator_packageImages = (PageIndicator) findViewById(R.id.pageIndicator_packageImages);
		lnrLyt_doc = (LinearLayout) findViewById(R.id.lnrLyt_doc);
		lnrLyt_doc.setOnClickListener(this);
		btn_getThisPackage.setOnClickListener(this);
		btn_sendEnquiry.setOnClickListener(this);
		txtVw_docAvailability.setOnClickListener(this);
		lnrLyt_faqSection.setOnClickListener(this);

		// Underlines the existing text of the availability link. The text itself comes from the
		// layout.
		SpannableString content = new SpannableString(
				txtVw_docAvailability.getText().toString());
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		txtVw_docAvailability.setText(content);

		// The similar-packages strip stays hidden until manageParsedPackagesResponse has at least
		// one package to show.
		lnrLyt_topPackages.setVisibility(View.GONE);


	}

	/**
	 * Turns a VIEW deep link into the same extras a normal launch carries, then reads those extras
	 * into fields. Any exception while parsing the URL is ignored, and the extras already on the
	 * intent are still read.
	 */
	private void getDataFromBundle() {

		final String action = getIntent().getAction();
		String data = getIntent().getDataString();

		// Applies only to VIEW intents that carry a URL. Regular launches skip straight to reading
		// the extras.
		if (Intent.ACTION_VIEW.equals(action) && data != null) {
			try {
				// Query parameters are dropped first, so they do not end up inside the package
				// code taken after the path marker.
				data = RavenUtils.removeQueryParamtersFromURL(data);
				// getIntent returns the current intent object, so these putExtra calls change it
				// in place before setIntent stores it again.
				Intent newIntent = getIntent();
				newIntent.putExtra("showExpertAndPackages", "true");
				newIntent.putExtra("openPackageDetail", "true");

				// The code is whatever follows the marker. For a path ending in
				// /health-package/knee-care, split gives two parts and the code is "knee-care".
				// Any later path segments stay in the code. With no text after the marker, split
				// returns one element and no code is set.
				if (data.contains("/health-package/")) {
					String[] urlArray = data.split("/health-package/");
					if (urlArray != null && urlArray.length > 1) {
						String packageCode = urlArray[1];
						newIntent.putExtra("code", packageCode);
					}
				} else if (data.contains("/package/info/")) {
					String[] urlArray = data.split("/package/info/");
					if (urlArray != null && urlArray.length > 1) {
						String packageCode = urlArray[1];
						newIntent.putExtra("code", packageCode);
					}
				}
				// Keeps any source the link already carried, otherwise falls back to default
				// source labels for deep links.
				if (getIntent().hasExtra("qSource")) {
					newIntent.putExtra("qSource",
							getIntent().getStringExtra("qSource"));
				} else {
					newIntent.putExtra("qSource", "MA-AQP");
				}

				if (getIntent().hasExtra("extra_source_for_localytics")) {
					newIntent.putExtra("extra_source_for_localytics", getIntent()
							.getStringExtra("extra_source_for_localytics"));
				} else {
					newIntent.putExtra("extra_source_for_localytics", "DeepLink");
				}
				setIntent(newIntent);
			} catch (Exception e) {

			}
		}

		// Read after the deep-link branch so codes extracted from the URL are picked up the same
		// way as ordinary extras.
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
			mPackageCode = mBundle.getString("code");
			if (mBundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
				mPromoCode = mBundle
						.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
			}
			if (mBundle.containsKey("extra_source_for_localytics")) {
				mSourceForLocalytics= mBundle.getString("extra_source_for_localytics");
				localyticsMap.put("Source", mSourceForLocalytics);

			}
			if (mBundle.containsKey("package_name")) {
				mPackageName = mBundle.getString("package_name");
			}

			if(mBundle.containsKey("ctaCode")){
				ctaCode = mBundle.getString("ctaCode");
			}

			if(mBundle.containsKey("ctaAmCode")){
				amCtaCode =mBundle.getString("ctaAmCode");
			}

		}
	}

	/**
	 * Shows the spinner and hides the content, then starts both requests. Their callbacks may
	 * arrive in either order, because each one updates only its own part of the screen.
	 */
	private void fetchPackageRelatedInfo() {
		progBar = (ProgressBar) findViewById(R.id.progress);
		progBar.setVisibility(View.VISIBLE);
		scrollVw_packageDetail.setVisibility(View.GONE);
		getSimilarHealthPackage();
		getPackageDetail();
	}

	/**
	 * Rebuilds the FAQ list from an embedded JSON string of ten question and answer pairs. With
	 * showAllFAQs false only the first entry is shown. With true, every entry is shown.
	 */
	private void addFaqsView(boolean showAllFAQs) {
		try {
			// Clearing first keeps an expand after the collapsed view, or a reload, from stacking
			// duplicate rows.
			lnrLyt_faqs.removeAllViews();
			JSONObject json = new JSONObject(
					"{\"faqs\":[{\"question\":\"What exactly is a Package?\",\"answer\":\"As the name suggests, a package is a collection of more than 1 consultation for a particular health issue. The consultations can be sought over text, audio or video and there is a certain validity to each package.\"},{\"question\":\"Why should I buy a Package and not just a single consultation?\",\"answer\":\"For certain health issues such as acne, hairfall, depression, weight loss, sexual health, diabetes, etc.., which take a considerable time to be treated or managed, a single consultation is not enough; one needs to be connected with the doctor/health professional for a longer duration. This is where our multiple consultations help you so that you don’t have to start new every single time.\"},{\"question\":\"What does the validity of a Package mean?\",\"answer\":\"Validity of a package refers to the duration during which you can consult the doctor in the available modes (text/audio/video).\"},{\"question\":\"Can the package validity be extended if I’ve not exhausted all my consultations within the mentioned validity period?\",\"answer\":\"The validity of the packages can not be extended and you are supposed to use the consultations within the given validity period.\"},{\"question\":\"Will I also get medicines if I purchase this package?\",\"answer\":\"A few packages are inclusive of medicines. It can be verified in the ‘medicine’ section. If it reads, “Medicines are included with this package”, the doctor will courier you the medicines. However, not all packages include medicines and you can verify it with the text, “Medicines are not included along with this package”.\"},{\"question\":\"Is this package pricing inclusive of all taxes and charges.\",\"answer\":\"Yes the package pricing includes all the taxes. However, there is an additional 10% internet handling charges which will be charged by HealthDesk for facilitating these online consultations.\"},{\"question\":\"I am not sure whether an online consultation/treatment package will be effective. Is it really effective?\",\"answer\":\" Many studies have proven that over 75% of all common medical conditions can be handled via online consultation and without the need to visit a doctor in person. All doctors on HealthDesk are 100% verified and are trained to provide a smooth and effective consultation, just like they would in the real world. In case you feel that your problem has not been addressed properly, we will ensure your money is refunded.\"},{\"question\":\"Can the timings of consultation (audio/video) be rescheduled on request?\",\"answer\":\"Yes, the timings of the consultation can be rescheduled after confirmation from the doctor via chat. In case you don’t receive response from the doctor, drop an email to hello@healthdesk.example or call +1.555.010.0199\"},{\"question\":\"How can I know about the number of consultations I have used and the number of consultations that remain?\",\"answer\":\"Once you have completed a consultation, an email is sent to you sharing the balance number of consultations. You can also check this information under the ‘My Packages’ section in your mobile App/web.\"},{\"question\":\"What if I want to discontinue this package in between after purchasing. Will my money be refunded?\",\"answer\":\"You can discontinue availing the package anytime during its validity. However, since you would have already availed part of the package, we won’t be able to refund the money.\"}]}");
			JSONArray faqArray = json.optJSONArray("faqs");
			// With size 1 the loop below runs once, for index 0. Expanding sets size to the array
			// length, ten here.
			int size = 1;
			if (showAllFAQs) {
				size = faqArray.length();
			}
			for (int i = 0; i <= size - 1; i++) {
				JSONObject faqObj = faqArray.getJSONObject(i);
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with no parent, so the row's own layout params are not applied until
				// addView attaches it.
				View view = vi.inflate(R.layout.inflator_faq_packages, null, true);
				CustomFontTextView txtVw_question = (CustomFontTextView) view
						.findViewById(R.id.txtVw_question);
				CustomFontTextView txtVw_answer = (CustomFontTextView) view
						.findViewById(R.id.txtVw_answer);
				txtVw_question.setText("Q. " + faqObj.optString("question"));
				txtVw_answer.setText("Ans. " + faqObj.optString("answer"));
				lnrLyt_faqs.addView(view);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Runs from the detail callback once mPackage is set. Everything is inside one try, so an
	 * exception at any step leaves the later sections as they were and only prints the stack
	 * trace.
	 */
	private void loadDataIntoUI() {
		try {

			// Records package and doctor identity for the analytics event. getProfileSRO must be
			// non-null here, or the rest of the method is skipped.
			localyticsMap.put("Package Name", mPackage.getName());
			localyticsMap.put("Doctor Name", mPackage.getProfileSRO()
					.getDoctorName());
			localyticsMap.put("Doctor ID", mPackage.getProfileSRO()
					.getUsername());
			localyticsMap.put("Package Name", mPackage.getName());
			localyticsMap.put("Package Name", mPackage.getName());
			// Starts in collapsed mode with the gradient shown. Tapping the FAQ section later
			// expands it and hides the gradient.
			addFaqsView(false);
			vw_faqGradient.setVisibility(View.VISIBLE);

			txtVw_actionBarTitle.setText(mPackage.getName());
			// Example: 4 text, 1 audio and 2 video consultations give 7.
			totalConsultationCount = mPackage.getTextConsultCount()
					+ mPackage.getAudioConsultCount()
					+ mPackage.getVideoConsultCount();

			// The content is shown and the spinner hidden only here. On a non-200 detail response
			// these lines never run.
			scrollVw_packageDetail.setVisibility(View.VISIBLE);
			txtVw_packageDetail.setText(mPackage.getDescription());
			progBar.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(bannerURL)
					&& !bannerURL.equalsIgnoreCase("null")) {
				imgVw_promotionBanner.setVisibility(View.VISIBLE);
				RavenUtils.loadImageThroughPicasso(PackageDetailActivity.this,
						bannerURL, imgVw_promotionBanner,
						R.drawable.ic_valderix_user_default);
			} else {
				imgVw_promotionBanner.setVisibility(View.GONE);
			}

			// Example: mrp 1500 and price 999 shows the struck-through full price of 1500 next to
			// 999. When mrp is less than or equal to price, only the price is shown.
			if (mPackage.getMrp() > mPackage.getPrice()) {
				txtVw_packageFullPrice.setVisibility(View.VISIBLE);
				txtVw_packageFullPrice.setText(RavenUtils.getCurrencySymbol(
						mPackage.getCurrencyType(), this)
						+ String.valueOf(mPackage.getMrp()));
				txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice
						.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				paymentAmount = String.valueOf(RavenUtils.getCurrencySymbol(
						mPackage.getCurrencyType(), this)
						+ String.valueOf(mPackage.getPrice()));
				txtVw_packageDiscountedPrice.setText(paymentAmount);
			} else if (mPackage.getMrp() == mPackage.getPrice()
					|| mPackage.getMrp() < mPackage.getPrice()) {
				// INVISIBLE keeps the layout space. Clearing the strike flag removes a
				// strike-through left from an earlier package on this same view.
				txtVw_packageFullPrice.setVisibility(View.INVISIBLE);
				txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice
						.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				paymentAmount = String.valueOf(RavenUtils.getCurrencySymbol(
						mPackage.getCurrencyType(), this)
						+ String.valueOf(mPackage.getPrice()));
				txtVw_packageDiscountedPrice.setText(paymentAmount);
			}

			// Example: a validity of 30 renders as "30 days validity".
			txtVw_packagevalidity.setText(String.valueOf(mPackage.getValidity()
					+ " days validity"));

			// The consultation-count view is reused here to show whether medicines are included,
			// together with its separator dot.
			if (mPackage.isMedicineIncluded()) {
				txtVw_consultationCount.setText("Medicines inclued");
				txtVw_consultationCount.setVisibility(View.VISIBLE);
				vw_dot.setVisibility(View.VISIBLE);
			} else {
				txtVw_consultationCount.setVisibility(View.GONE);
				vw_dot.setVisibility(View.GONE);
			}

			txtVw_packageName.setText(mPackage.getName());

			if (mPackage.isMedicineIncluded()) {
				txtVw_medicineDetail
						.setText("Medicines are also included as part of this package and will be delivered to you (delivery charges included in the package cost)");
				lnrLyt_medicineInfo.setVisibility(View.VISIBLE);
			} else {
				lnrLyt_medicineInfo.setVisibility(View.GONE);
			}

			// A new adapter on every load, so switching package drops the previous package's image
			// pages.
			mImageAdapter = new PackageImageAdapter(getSupportFragmentManager());
			viewpager_packageImages.setAdapter(mImageAdapter);
			// The indicator gets one dot per media item and starts on the first one. It is hidden
			// when there is exactly one image.
			pageIndicator_packageImages.setNumPages(mPackage.getMediaSROs()
					.size());
			pageIndicator_packageImages.setActiveIndex(0);
			viewpager_packageImages.setOnPageChangeListener(this);
			viewpager_packageImages.setCurrentItem(0, true);
			if (mPackage.getMediaSROs().size() == 1)
				pageIndicator_packageImages.setVisibility(View.GONE);
			else
				pageIndicator_packageImages.setVisibility(View.VISIBLE);

			// Each consultation row is shown only when its count is above zero. The label is "
			// Nos." for counts above one and "  No." for exactly one.
			if (mPackage.getTextConsultCount() > 0) {
				String txtConsultsCount;
				if (mPackage.getTextConsultCount() > 1)
					txtConsultsCount = " Nos.";
				else
					txtConsultsCount = "  No.";
				txtVw_textConsultationNo.setText(String.valueOf(mPackage
						.getTextConsultCount()) + txtConsultsCount);
				// When validity equals the text count, for example 30 and 30, the label reads
				// "Text Chat (Unlimited)". Otherwise the count is printed, for example "Text Chat
				// (5 days validity)".
				if (mPackage.getValidity() == mPackage.getTextConsultCount())
					textConsultationDuration.setText("Text Chat (Unlimited)");
				else
					textConsultationDuration.setText("Text Chat ("
							+ String.valueOf(mPackage.getTextConsultCount())
							+ " days validity)");
				relLyt_textConsultation.setVisibility(View.VISIBLE);
			} else {
				relLyt_textConsultation.setVisibility(View.GONE);
			}
			// Video and audio rows both use the single getAudioVideoDuration value for their
			// minute label.
			if (mPackage.getVideoConsultCount() > 0) {
				relLyt_videoConsultation.setVisibility(View.VISIBLE);
				txtVw_videoDuration.setText("Video Call ("
						+ String.valueOf(mPackage.getAudioVideoDuration())
						+ " mins validity)");
				String videoCount;
				if (mPackage.getVideoConsultCount() > 1)
					videoCount = " Nos.";
				else
					videoCount = "  No.";
				txtVw_videoNo.setText(String.valueOf(mPackage
						.getVideoConsultCount()) + videoCount);
			} else {
				relLyt_videoConsultation.setVisibility(View.GONE);
			}
			if (mPackage.getAudioConsultCount() > 0) {
				relLyt_audioConsultation.setVisibility(View.VISIBLE);
				txtVw_audioDuration.setText("Audio Call ("
						+ String.valueOf(mPackage.getAudioVideoDuration())
						+ " mins validity)");
				String audioCount;
				if (mPackage.getAudioConsultCount() > 1)
					audioCount = " Nos.";
				else
					audioCount = "  No.";
				txtVw_audioNo.setText(String.valueOf(mPackage
						.getAudioConsultCount()) + audioCount);
			} else {
				relLyt_audioConsultation.setVisibility(View.GONE);
			}
			// Runs last, so it is reached only if every step above succeeded.
			loadDocInfo();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fills the doctor row, the experience and fee line, and the clinic photos from the package's
	 * doctor profile. It also passes the launch extras and the analytics map to the doctor row.
	 */
	private void loadDocInfo() {
		relLyt_minimalDoc.loadDataIntoUI(mPackage.getProfileSRO(), mBundle,
				localyticsMap);
		MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail,
				mPackage.getProfileSRO(), PackageDetailActivity.this, true);
		MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, mPackage
				.getProfileSRO().getClPhotoSROs(), PackageDetailActivity.this);
	}

	/**
	 * Fetches the package by mPackageCode. Only a successful response whose body status is 200
	 * updates mPackage and the banner and renders the page. A non-200 response leaves the spinner
	 * showing; a network failure hides it and shows a message.
	 */
	private void getPackageDetail() {
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("code", mPackageCode);
		Call<PackageDetailResponse> packageDetail = Valderix
				.getLoganConverterApiService().getPackageDetail(requestParams);
		// Callbacks of an enqueued call are delivered on the main thread, so they can touch views
		// directly.
		packageDetail.enqueue(new Callback<PackageDetailResponse>() {
			@Override
			public void onResponse(Call<PackageDetailResponse> call, Response<PackageDetailResponse> response) {
				try {
					if (response.isSuccessful()) {
						if (response.body() != null && response.body().getStatus().getCode() == 200) {
							// The banner URL is replaced together with the package, so a reload
							// for another package never shows a stale banner.
							mPackage = response.body().getPackageSRO();
							bannerURL = response.body().getBannerUrl();
							loadDataIntoUI();
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<PackageDetailResponse> call, Throwable t) {
				// Only the spinner is hidden. The content stays hidden, so the screen shows just
				// the message.
				progBar.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(),
						"Unable to load package details. Please try again.",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Builds one image fragment per media path of mPackage. It reads mPackage at call time, which
	 * is why loadDataIntoUI creates it only after the package has loaded.
	 */
	private class PackageImageAdapter extends FragmentStatePagerAdapter {

		public PackageImageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Example: position 2 returns a fragment for the path of the third media item.
			String imagepath = ((MediaSRO) mPackage.getMediaSROs().get(position)).getPath();
			return PackageImageFragment.newInstance(imagepath);
		}

		@Override
		public int getCount() {
			// A null media list yields zero pages instead of an exception.
			return mPackage.getMediaSROs() != null ? mPackage.getMediaSROs()
					.size() : 0;
		}
	}

	/**
	 * Replaces the default title with a custom layout that has its own back area and title view.
	 * Any failure is ignored, so txtVw_actionBarTitle may stay unset.
	 */
	private void setUpActionBar() {
		try {
			actionBar = getSupportActionBar();
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
			actionBarLayout = (ViewGroup) inflater.inflate(
					R.layout.actionbar_general_layout, null);

			layoutBackAction = (RelativeLayout) actionBarLayout
					.findViewById(R.id.layout_back_action);
			// The custom back area closes the screen, the same as the home item in
			// onOptionsItemSelected.
			layoutBackAction.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			txtVw_actionBarTitle = (TextView) actionBarLayout
					.findViewById(R.id.action_bar_title);

			// The custom layout is attached only after its views are looked up and wired.
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(actionBarLayout);
			actionBar.setDisplayShowHomeEnabled(false);
			txtVw_actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
			// mPackageName has already been set by getDataFromBundle. The title is set again from the
			// loaded package in loadDataIntoUI.
			if (TextUtils.isEmpty(mPackageName))
				txtVw_actionBarTitle.setText("");
			else
				txtVw_actionBarTitle.setText(mPackageName);
		} catch (Exception e) {

		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow, enabled in setUpActionBar, closes this screen instead of navigating to a
		// parent.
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
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Sends the accumulated attributes each time the screen stops, adding whether a similar
	 * package was tapped, as reported by the strip.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		localyticsMap.put(
				"Similar Packages Tapped",
				lnrLyt_topPackages.isSimilarPackagesTapped);
		ValderixLogger.d("Localytics Map", localyticsMap.toString());
		AnalyticsManager.sendLocalyticsEvent("Package Detail Viewed",
				localyticsMap);
	}
	
	/**
	 * Dispatches by view id. Each handler except the FAQ and the enquiry dialog reads mPackage, so
	 * they rely on the detail request having succeeded.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lnrLyt_doc: {
			// Opens the doctor's profile on tab index 1 and passes the profile object along with
			// fixed source labels.
			Intent intentProfile = new Intent(this,
					DoctorProfileActivity.class);
			intentProfile.putExtra("userName", mPackage
					.getProfileSRO().getUsername());
			intentProfile.putExtra("extra_source_for_localytics",
					"Search");
			intentProfile.putExtra("extra_mindoc_sro_obj", mPackage
					.getProfileSRO());
			intentProfile.putExtra(
					"extra_selected_tab_index", 1);
			intentProfile.putExtra("from", "Search Results");
			intentProfile.putExtra("fromConsultScreen", true);
			intentProfile.putExtra("qSource", "MA-SRP");
			startActivity(intentProfile);
		}
			break;
		// Marks the purchase attempt in the analytics map before starting the payment request.
		case R.id.btn_getThisPackage:
			AnalyticsManager.sendLocalyticsEvent("Buy Now Clicked");
			localyticsMap.put("Get package Clicked", "Yes");
			getPaymentURL();
			break;
		case R.id.btn_sendEnquiry:
			// The dialog tag includes the package code, so the enquiry can be tied to this
			// package.
			final ReportIssueDialog reportIssueDialog = new ReportIssueDialog(
					this, "", "", "Package Detail_" + mPackageCode,
					"Do you have any queries about this package?",
					"Enter your query...",
					"Thanks for your interest in package. We will get back to you soon",
					"Send");
			localyticsMap.put("Enquiry Clicked", "Yes");
			reportIssueDialog.show();
			break;
		// Opens the doctor's time slots in view-only mode, since scheduling is passed as disabled.
		case R.id.txtVw_docAvailability: {
			Intent videoSchedulerIntent = new Intent(this,
					VideoSchedulerActivity.class);
			videoSchedulerIntent.putExtra("doctorProfileSlug",
					mPackage.getProfileSRO().getUsername());
			videoSchedulerIntent.putExtra("is_from_patient", true);
			videoSchedulerIntent.putExtra("fragmentTypeEnum",
					VideoSchedulerActivity.FragmentTypeEnum.SHOW_TIME_SLOTS);
			videoSchedulerIntent.putExtra("is_schedule_enabled", false);
			videoSchedulerIntent.putExtra("doctorProfileSlug",
					mPackage.getProfileSRO().getUsername());
			startActivity(videoSchedulerIntent);
		}
			break;
		// Expands to every FAQ and hides the gradient that marked the list as truncated.
		case R.id.lnrLyt_faqSection:
			addFaqsView(true);
			localyticsMap.put("FAQ Clicked", "Yes");
			vw_faqGradient.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Asks the server for a payment URL for mPackageCode, adding the promo and campaign codes only
	 * when they are non-empty. A blocking progress dialog stays up until either callback dismisses
	 * it.
	 */
	private void getPaymentURL() {
		dialog = new RequestProgressDialog(PackageDetailActivity.this,
				"Please wait...", 0, 2);
		dialog.show();
		final String Url = Valderix.BASE_URL
				+ getString(R.string.URL_BUY_MULTI_SPECIALTY_PACKAGE);
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("code", mPackageCode);
		if (!TextUtils.isEmpty(mPromoCode))
			requestParams.put(RedeemCoupounActivity.EXTRA_PROMO_CODE,
					mPromoCode);
		if(!TextUtils.isEmpty(ctaCode))
			requestParams.put("ctaCode",ctaCode);
		if(!TextUtils.isEmpty(amCtaCode))
			requestParams.put("ctaAmCode",amCtaCode);

		Call<String>packageDetail = Valderix.getApiService().buyHealthPackage(requestParams);
		packageDetail.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				try {
					// Dismissed before anything else, so the dialog goes away even if parsing
					// below throws.
					if(dialog != null && dialog.isShowing())
						dialog.dismiss();
					if (response.isSuccessful()) {
						// The body is parsed as JSON and status.code is compared as the string
						// "200". Any other code opens nothing, and the body is only logged.
						if (new JSONObject(response.body()).getJSONObject("status").optString("code").equals("200")) {
							AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Package > Payment Initiated", "");
							String payUrl = new JSONObject(response.body()).optString("payUrl");
							Intent paymentActivity = new Intent(PackageDetailActivity.this, PaymentWebViewActivity.class);
							paymentActivity.putExtra(
									"extra_source_for_localytics",
									mSourceForLocalytics);
							paymentActivity.putExtra(
									"extra_question_type", "Package");
							paymentActivity.putExtra(
									"is_activity_startedForResult", true);
							paymentActivity.putExtra("paymentURL", payUrl);
							// The amount extra is the bare price without a currency symbol, unlike
							// paymentAmount.
							if (mPackage != null) {
								paymentActivity
										.putExtra(
												"extra_payment_amount",
												String.valueOf(mPackage.getPrice()));
							}
							// Request code 100 is the one onActivityResult handles.
							startActivityForResult(paymentActivity,
									100);
						}
						ValderixLogger.d(response.body());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				if(dialog != null && dialog.isShowing())
					dialog.dismiss();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result is handled. Cancelled payments send no status event.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				boolean paymentSuccess = data.getBooleanExtra(
						"isPaymentSuccess", false);
				HashMap<String, String> PaymentMap = new HashMap<String, String>();
				// Records success or failure as the string "true" or "false".
				PaymentMap.put("Successful", String.valueOf(paymentSuccess));
				AnalyticsManager.sendLocalyticsEvent(
						"Multi Package Payment Status", PaymentMap);
				if (paymentSuccess) {
					try {
						AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Package > Payment Success", "");
						// The bought package's code comes back from the payment screen as
						// messageCode.
						String packageCode = data.getStringExtra("messageCode");
						Intent intent = new Intent(this,
								HomeScreenActivity.class);
						intent.putExtra("packageType", "MC");
						// CLEAR_TOP reuses an existing home screen in the task and closes the
						// activities above it, this one included.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The purchase extras are added only when a code came back. Otherwise the
						// home screen opens with just the package type.
						if (packageCode != null && packageCode.length() > 0) {
							intent.putExtra("packageCode", packageCode);
							intent.putExtra("packageBought", "true");
							intent.putExtra("cameFromPayment", true);
							intent.putExtra("packageType", "MC");
						}
						startActivity(intent);
					} catch (Exception e) {
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * Keeps the dot indicator in step with the page the user swiped to.
	 */
	@Override
	public void onPageSelected(int position) {
		pageIndicator_packageImages.setActiveIndex(position);
	}


	/**
	 * Switches this same screen to a recommended package instead of opening a new one. The event
	 * for the current package is sent first, the per-package flags are reset, and both requests
	 * run again for the new code.
	 */
	@Override
	public void onTopStoryTapped(HealthPackage feed) {


		localyticsMap.put("Similar Packages Tapped",
				lnrLyt_topPackages.isSimilarPackagesTapped);
		ValderixLogger.d("Localytics Map", localyticsMap.toString());
		AnalyticsManager.sendLocalyticsEvent("Package Detail Viewed",
				localyticsMap);

		localyticsMap.put("Get package Clicked", "No");
		localyticsMap.put("Enquiry Clicked", "No");
		localyticsMap.put("ConsultationType", "MC");

		mPackageCode = feed.getCode();
		// From here on, purchases and analytics attribute the visit to the recommendation strip.
		mSourceForLocalytics = "Package Detail Recommended";
		localyticsMap.put("Source", "Package Detail Recommended");
		fetchPackageRelatedInfo();
		// Posted so the scroll to the top runs after pending layout, while the view is hidden
		// until the new detail arrives.
		scrollVw_packageDetail.post(new Runnable() {
			@Override
			public void run() {
				scrollVw_packageDetail.fullScroll(ScrollView.FOCUS_UP);
			}
		});



	}

	/**
	 * Requests the first five MC packages and passes the current code as similarHealthPackageCode.
	 * Only a successful response with status 200 updates the strip. Failures are only logged.
	 */
	private void getSimilarHealthPackage() {
		final String Url = Valderix.BASE_URL
				+ getString(R.string.URL_GET_MULTI_SPECIALITY_PACKAGE_LIST);
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("start", String.valueOf(0));
		requestParams.put("maxResults", String.valueOf(5));
		requestParams.put("similarHealthPackageCode",
				mPackageCode);
		requestParams.put("packageTypes[0]", "MC");
		Call<HealthPackagesResponse> getTopHealthPackage = Valderix.getLoganConverterApiService().getHealthPackages(requestParams);
		getTopHealthPackage.enqueue(new Callback<HealthPackagesResponse>() {
			@Override
			public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
				if (response.isSuccessful()) {
					if (response.body() != null && response.body().getStatus().getCode() == 200) {
						manageParsedPackagesResponse(response.body().getHealthPackages());
					}
				}
			}

			@Override
			public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
				ValderixLogger.d("onFailure");
			}
		});
	}

	/**
	 * Replaces mPackageList with the results and shows the section only when that list is non-empty.
	 */
	private void manageParsedPackagesResponse(final List<HealthPackage> result) {
		// Cleared even for a null or empty result, so a package with no matches hides the previous
		// recommendations.
		mPackageList.clear();
		if (result != null && result.size() > 0) {
			mPackageList.addAll(result);
		}

		if(mPackageList.size() > 0){
			lnrLyt_topPackages.setVisibility(View.VISIBLE);
			// The strip calls back into this activity on tap, which leads to onTopStoryTapped.
			lnrLyt_topPackages.loadDataIntoUI(mPackageList, "Package Details",
					mTopPackageClickListner, true);
		}
		else
			lnrLyt_topPackages.setVisibility(View.GONE);

	}
}
