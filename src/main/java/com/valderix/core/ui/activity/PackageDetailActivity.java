/*
 * Shows one consultation health package, fetched from the server by its code, with its price,
 * validity, consultation counts, images, doctor details and FAQs, plus a row of similar packages
 * that can be tapped to load another package on the same screen. onCreate reads the code from the
 * launch intent, rewriting deep-link intents first. It then sets up the action bar and views and
 * starts the detail and similar-package requests together. The detail callback stores mPackage and
 * bannerURL and calls loadDataIntoUI, which is the only place the scroll content is made visible.
 * The buy button requests a payment link and hands the patient package code parsed from it to the
 * payment flow, and onActivityResult sends a reported successful payment to the home screen.
 * localyticsMap collects attributes and click flags across all these steps and is sent as one
 * event from onStop, and again just before switching to a similar package.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.apiResponse.PackageDetailResponse;
import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.TopPackagesLayout;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.ui.PackageImageFragment;
import com.valderix.core.ui.dialog.ReportIssueDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class PackageDetailActivity extends Hilt_PackageDetailActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener, TopPackagesLayout.TopPackageClickListner {

	ActionBar actionBar;
	/**
	 * Custom action bar view inflated in setUpActionBar; its title view shows the launch name
	 * first and is then overwritten with the fetched package name.
	 */
	ViewGroup actionBarLayout;
	RelativeLayout layoutBackAction;
	ImageView imgVw_promotionBanner;
	CustomFontTextView txtVw_medicineDetail, txtVw_packageName,
			txtVw_actionBarTitle, txtVw_packageDetail, txtVw_packageFullPrice,
			txtVw_packagevalidity, txtVw_consultationCount,
			txtVw_packageDiscountedPrice;
	CustomFontTextView txtVw_videoDuration, txtVw_audioDuration,textConsultationDuration, txtVw_videoNo,
			txtVw_audioNo,txtVw_textConsultationNo;
	ScrollView scrollVw_packageDetail;
	PackageImageAdapter mImageAdapter;
	RelativeLayout relLyt_txtPicInitials,
			relLyt_audioConsultation, relLyt_videoConsultation,relLyt_textConsultation;
	Bundle mBundle;
	TopPackagesLayout lnrLyt_topPackages;

	/**
	 * Sum of the text, audio and video consultation counts, recomputed each time a package is
	 * bound.
	 */
	int totalConsultationCount = 0;
	DoctorMinimalRowLayout relLyt_minimalDoc;
	/**
	 * Holds this activity; it is passed to TopPackagesLayout so taps on a similar package come
	 * back to onTopStoryTapped.
	 */
	TopPackagesLayout.TopPackageClickListner mTopPackageClickListner;
	/**
	 * Progress dialog for the payment-link request; a new one is created on each buy tap and
	 * dismissed by either callback.
	 */
	private RequestProgressDialog dialog;
	/**
	 * Stays empty unless the launch extras carry a promo code; it is sent with the payment request
	 * only when non-empty.
	 */
	private String mPromoCode = "";

	Button btn_getThisPackage, btn_sendEnquiry;
	/**
	 * Similar packages from the latest response; it is cleared and refilled on each response, so
	 * it never mixes results for two packages.
	 */
	ArrayList<HealthPackage> mPackageList = new ArrayList<>();
	LinearLayout lnrLyt_consultationDetail, lnrLyt_faqSection;
	private LinearLayout lnrLyt_doc;
	LinearLayout lnrLyt_clinicImages;
	ImageView imgVw_package;
	ViewPager viewpager_packageImages;
	PageIndicator pageIndicator_packageImages;
	private View vw_faqGradient;
	View vw_dot;
	/**
	 * Code of the package on screen: set from the launch extras, replaced by onTopStoryTapped, and
	 * sent with the detail, similar-package and payment requests and with the enquiry dialog.
	 */
	private String mPackageCode, mPackageName;
	CustomFontTextView txtVw_otherDetail, txtVw_docAvailability;

	/**
	 * Filled from the detail response; the banner is shown only when this is non-empty and is not
	 * the literal text "null".
	 */
	String bannerURL = "";

	ArrayList<String> otherPackagesByDoc = new ArrayList<>();

	/**
	 * Analytics attributes collected while the screen is open. Keys are overwritten rather than
	 * appended, so each event carries only the latest value per key.
	 */
	private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
	String mSourceForLocalytics = "";
	LinearLayout lnrLyt_medicineInfo;
	LinearLayout lnrLyt_faqs;
	/**
	 * Null until the first detail response with status 200 is bound; the image adapter and the
	 * doctor, schedule and buy actions read it.
	 */
	HealthPackage mPackage;
	/**
	 * Currency symbol followed by the selling price, as shown in the discounted-price view.
	 */
	String paymentAmount = "";
	ProgressBar progBar;
	/**
	 * Both CTA codes come from the launch extras and are added to the payment request only when
	 * non-empty.
	 */
	String ctaCode = "";
	String amCtaCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setUpUIElements and fetchPackageRelatedInfo look up views
		// by id.
		setContentView(R.layout.activity_package_details);
		overridePendingTransition(R.anim.push_activity_in,
				R.anim.scale_activity_down);

		// Stored as a listener field so manageParsedPackagesResponse can hand it to the
		// similar-packages row.
		mTopPackageClickListner = this;

		// Must run before fetchPackageRelatedInfo, which sends mPackageCode, and before
		// setUpActionBar, which shows mPackageName as the title.
		getDataFromBundle();
		// setUpActionBar creates txtVw_actionBarTitle, which loadDataIntoUI writes to later, so it
		// must run before any detail response can arrive.
		setUpActionBar();
		// setUpUIElements must come before fetchPackageRelatedInfo, which hides
		// scrollVw_packageDetail and so needs that view looked up.
		setUpUIElements();
		fetchPackageRelatedInfo();


		// Defaults are set so the event always carries these keys; the matching clicks in onClick
		// flip them to "Yes".
		localyticsMap.put("Get package Clicked", "No");
		localyticsMap.put("Enquiry Clicked", "No");
		localyticsMap.put("ConsultationType", "MC");

		AnalyticsManager.triggerInAppMessage("Package Details Page Launch");
	}

	/**
	 * Looks up every view the screen binds later and routes five click targets to onClick, which
	 * tells them apart by view id.
	 */
	private void setUpUIElements() {
		relLyt_minimalDoc = (DoctorMinimalRowLayout) findViewById(R.id.relLyt_minimalDoc);
		lnrLyt_clinicImages = (LinearLayout) findViewById(R.id.lnrLyt_clinicImages);
		txtVw_otherDetail = (CustomFontTextView) findViewById(R.id.txtVw_otherDetail);
		vw_faqGradient = findViewById(R.id.vw_faqGradient);
		lnrLyt_faqSection = (LinearLayout) findViewById(R.id.lnrLyt_faqSection);
		vw_dot = findViewById(R.id.vw_dot);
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
		txtVw_packagevalidity = (CustomFontTextView) findViewById(R.id.txtVw_packageValidity);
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

		// Underlines the whole existing text of the availability link, with the span running from
		// 0 to its full length.
		SpannableString spanString = new SpannableString(
				txtVw_docAvailability.getText().toString());
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
		txtVw_docAvailability.setText(spanString);

		// The similar-packages row stays hidden until manageParsedPackagesResponse receives a
		// non-empty list.
		lnrLyt_topPackages.setVisibility(View.GONE);

	}

	private void getDataFromBundle() {

		String action = getIntent().getAction();
		String data = getIntent().getDataString();
		// Only a view intent that carries a data URL is rewritten. Other launches go straight to
		// reading the extras below.
		if (Intent.ACTION_VIEW.equals(action) && data != null) {
			try {
				// Query parameters are removed first, so the code taken from the path below
				// carries no "?..." suffix.
				String cleanedUrl = RavenUtils
						.removeQueryParamtersFromURL(data);
				Intent clone = getIntent();
				clone.putExtra("showExpertAndPackages", "true");
				clone.putExtra("openPackageDetail", "true");

				// Everything after the first marker becomes the code. For example, a cleaned URL
				// ending in "/health-package/abc" splits into a prefix and "abc", giving code
				// "abc"; a URL with neither marker sets no code.
				if (cleanedUrl.contains("/health-package/")) {
					String[] urlParts = cleanedUrl
							.split("/health-package/");
					if (urlParts != null && urlParts.length > 1) {
						clone.putExtra("code", urlParts[1]);
					}
				} else if (cleanedUrl.contains("/package/info/")) {
					String[] urlParts = cleanedUrl
							.split("/package/info/");
					if (urlParts != null && urlParts.length > 1) {
						clone.putExtra("code", urlParts[1]);
					}
				}

				// Keeps a source passed by the caller; deep links without one get "MA-AQP".
				if (getIntent().hasExtra("qSource")) {
					clone.putExtra(
							"qSource",
							getIntent().getStringExtra("qSource"));
				} else {
					clone.putExtra("qSource",
							"MA-AQP");
				}

				// Deep links without an analytics source are reported as "DeepLink".
				if (getIntent().hasExtra("extra_source_for_localytics")) {
					clone.putExtra("extra_source_for_localytics",
							getIntent()
									.getStringExtra(
											"extra_source_for_localytics"));
				} else {
					clone.putExtra(
							"extra_source_for_localytics",
							"DeepLink");
				}

				// The rewritten intent is set back so the extras read below include the code found
				// in the URL.
				setIntent(clone);

			} catch (Exception e) {
			}

		}

		// Read after any deep-link rewrite, so codes taken from URLs and codes from normal
		// launches end up in the same fields.
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
			mPackageCode = mBundle.getString("code");

			if (mBundle
					.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
				mPromoCode = mBundle
						.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
			}
			if (mBundle.containsKey("extra_source_for_localytics")) {
				mSourceForLocalytics = mBundle
						.getString("extra_source_for_localytics");

				// The Source attribute is added only when the caller supplied one; otherwise the
				// event has no Source until a similar package is tapped.
				localyticsMap.put("Source", mSourceForLocalytics);
			}

			// Used only as the action bar title until the fetched package name replaces it.
			if (mBundle.containsKey("package_name")) {
				mPackageName = mBundle.getString("package_name");
			}

			if (mBundle.containsKey("ctaCode")) {
				ctaCode = mBundle.getString("ctaCode");
			}

			if (mBundle.containsKey("ctaAmCode")) {
				amCtaCode = mBundle.getString("ctaAmCode");
			}

		}
	}

	/**
	 * Both requests run at once and may answer in either order. Only loadDataIntoUI shows the
	 * content, so the content stays hidden until a detail response with status 200 is bound. Any
	 * other detail answer, or a network failure, hides the spinner.
	 */
	private void fetchPackageRelatedInfo() {
		// Runs again from onTopStoryTapped, so the spinner comes back and the old content is
		// hidden while the next package loads.
		progBar = (ProgressBar) findViewById(R.id.progBar);
		progBar.setVisibility(View.VISIBLE);
		scrollVw_packageDetail.setVisibility(View.GONE);

		// Both requests read mPackageCode, so the code must already be set when this runs.
		getSimilarHealthPackage();
		getPackageDetail();
	}

	/**
	 * Rebuilds the FAQ list from an inline JSON template of question and answer pairs. With
	 * showAll false only the first entry is shown; with true every entry in the array is shown.
	 */
	private void addFaqsView(boolean showAll) {
		try {

			// Existing rows are removed first, so expanding after the collapsed view replaces the
			// single row instead of adding the list under it.
			lnrLyt_faqs.removeAllViews();

			// The template is fixed text and is the same for every package.
			String templateFaqs = "{\"faqs\":[{\"question\":\"What exactly is a Package?\",\"answer\":\"As the name suggests, a package is a collection of more than 1 consultation for a particular health issue. The consultations can be sought over text, audio or video and there is a certain validity to each package.\"},{\"question\":\"Why should I buy a Package and not just a single consultation?\",\"answer\":\"For certain health issues such as acne, hairfall, depression, weight loss, sexual health, diabetes, etc.., which take a considerable time to be treated or managed, a single consultation is not enough; one needs to be connected with the doctor/health professional for a longer duration. This is where our multiple consultations help you so that you don’t have to start new every single time.\"},{\"question\":\"What does the validity of a Package mean?\",\"answer\":\"Validity of a package refers to the duration during which you can consult the doctor in the available modes (text/audio/video).\"},{\"question\":\"Can the package validity be extended if I’ve not exhausted all my consultations within the mentioned validity period?\",\"answer\":\"The validity of the packages can not be extended and you are supposed to use the consultations within the given validity period.\"},{\"question\":\"Will I also get medicines if I purchase this package?\",\"answer\":\"A few packages are inclusive of medicines. It can be verified in the ‘medicine’ section. If it reads, “Medicines are included with this package”, the doctor will courier you the medicines. However, not all packages include medicines and you can verify it with the text, “Medicines are not included along with this package”.\"},{\"question\":\"Is this package pricing inclusive of all taxes and charges.\",\"answer\":\"Yes the package pricing includes all the taxes. However, there is an additional 10% internet handling charges which will be charged by Valderix for facilitating these online consultations.\"},{\"question\":\"I am not sure whether an online consultation/treatment package will be effective. Is it really effective?\",\"answer\":\" Many studies have proven that over 75% of all common medical conditions can be handled via online consultation and without the need to visit a doctor in person. All doctors on Valderix are 100% verified and are trained to provide a smooth and effective consultation, just like they would in the real world. In case you feel that your problem has not been addressed properly, we will ensure your money is refunded.\"},{\"question\":\"Can the timings of consultation (audio/video) be rescheduled on request?\",\"answer\":\"Yes, the timings of the consultation can be rescheduled after confirmation from the doctor via chat. In case you don’t receive response from the doctor, drop an email to hello@support.example or call +00.000.000.0000\"},{\"question\":\"How can I know about the number of consultations I have used and the number of consultations that remain?\",\"answer\":\"Once you have completed a consultation, an email is sent to you sharing the balance number of consultations. You can also check this information under the ‘My Packages’ section in your mobile App/web.\"},{\"question\":\"What if I want to discontinue this package in between after purchasing. Will my money be refunded?\",\"answer\":\"You can discontinue availing the package anytime during its validity. However, since you would have already availed part of the package, we won’t be able to refund the money.\"}]}";

			JSONObject jsonObject = new JSONObject(templateFaqs);
			JSONArray faqArry = jsonObject.optJSONArray("faqs");

			// For example, showAll false gives a count of 1, so the loop below runs only for index
			// 0.
			int noOfItemsToBeDisplayed = 1;
			if (showAll) {
				noOfItemsToBeDisplayed = faqArry.length();
			}

			// The bound "index <= n - 1" is the same as "index < n", so indexes 0 to n - 1 are
			// read.
			for (int index = 0; index <= noOfItemsToBeDisplayed - 1; index++) {

				JSONObject faqObj = faqArry.getJSONObject(index);

				LayoutInflater inflater = (LayoutInflater) this
						.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent; the row is attached to lnrLyt_faqs explicitly below.
				View row = inflater.inflate(R.layout.row_package_faq, null,
						true);

				CustomFontTextView txtVw_question = (CustomFontTextView) row
						.findViewById(R.id.txtVw_question);
				CustomFontTextView txtVw_answer = (CustomFontTextView) row
						.findViewById(R.id.txtVw_answer);

				// Each question and answer is prefixed with its localized label and a space.
				txtVw_question.setText(this.getString(R.string.q_) + " "
						+ faqObj.optString("question"));
				txtVw_answer.setText(this.getString(R.string.ans_) + " "
						+ faqObj.optString("answer"));

				lnrLyt_faqs.addView(row);

			}

		} catch (Exception e) {
		}

	}

	@SuppressLint("SetTextI18n")
	private void loadDataIntoUI() {
		// Any exception here is printed and the rest of the binding is skipped, so the sections
		// after the failing line keep their earlier state.
		try {
			
			localyticsMap.put("Package Name", mPackage.getName());
			localyticsMap.put("Doctor Name", mPackage.getProfileSRO().getDoctorName());
			localyticsMap.put("Doctor ID", mPackage.getProfileSRO().getUsername());
			localyticsMap.put("Package Name", mPackage.getName());
			localyticsMap.put("Package Name", mPackage.getName());

			// The FAQ section starts collapsed with its fade gradient; tapping the section expands
			// it in onClick.
			addFaqsView(false);
			vw_faqGradient.setVisibility(View.VISIBLE);

			// The fetched name replaces the title taken from the launch extras.
			txtVw_actionBarTitle.setText(mPackage.getName());
			totalConsultationCount = mPackage.getTextConsultCount()
					+ mPackage.getAudioConsultCount()
					+ mPackage.getVideoConsultCount();
			// This is the only place the content is made visible and the spinner hidden, so the
			// page stays blank until a detail response with status 200 arrives.
			scrollVw_packageDetail.setVisibility(View.VISIBLE);
			txtVw_packageDetail.setText(mPackage.getDescription());
			progBar.setVisibility(View.GONE);

			// The banner loads through Picasso with a loading placeholder, and is hidden when no
			// usable URL came back.
			if (!TextUtils.isEmpty(bannerURL)
					&& !bannerURL.equalsIgnoreCase("null")) {
				imgVw_promotionBanner.setVisibility(View.VISIBLE);
				RavenUtils
						.loadImageThroughPicasso(
								PackageDetailActivity.this,
								bannerURL,
								imgVw_promotionBanner,
								R.drawable.ic_loading_healthfeed);
			} else {
				imgVw_promotionBanner.setVisibility(View.GONE);
			}

			// When MRP exceeds the price, the MRP is shown struck through above the price. For
			// example, MRP 1000 and price 800 show the symbol plus "1000" crossed out and the
			// symbol plus "800" as payable.
			if (mPackage.getMrp() > mPackage.getPrice()) {
				txtVw_packageFullPrice.setVisibility(View.VISIBLE);
				txtVw_packageFullPrice.setText(RavenUtils.getCurrencySymbol(
						mPackage.getCurrencyType(),
						PackageDetailActivity.this)
						+ String.valueOf(mPackage.getMrp()));

				txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice
						.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				paymentAmount = String.valueOf(RavenUtils.getCurrencySymbol(
						mPackage.getCurrencyType(),
						PackageDetailActivity.this)
						+ String.valueOf(mPackage.getPrice()));
				txtVw_packageDiscountedPrice.setText(paymentAmount);
			} else if (mPackage.getMrp() == mPackage.getPrice()
					|| mPackage.getMrp() < mPackage.getPrice()) {
				// An equal or lower MRP is hidden with INVISIBLE, which keeps its space in the
				// layout, and only the price is shown.
				txtVw_packageFullPrice.setVisibility(View.INVISIBLE);
				// Clears a strike-through left from a package shown earlier.
				txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				paymentAmount = String.valueOf(RavenUtils.getCurrencySymbol(
						mPackage.getCurrencyType(),
						PackageDetailActivity.this)
						+ String.valueOf(mPackage.getPrice()));
				txtVw_packageDiscountedPrice.setText(paymentAmount);
			}

			// For example, a validity of 30 shows "30 " followed by the days-validity string.
			txtVw_packagevalidity.setText(String.valueOf(mPackage.getValidity()
					+ " " + getString(R.string.days_validity)));

			// The same medicine flag drives both the short tag with its separator dot and the
			// medicine section below.
			if (mPackage.isMedicineIncluded()) {
				txtVw_consultationCount.setText(getString(R.string.medicines_included));
				txtVw_consultationCount.setVisibility(View.VISIBLE);
				vw_dot.setVisibility(View.VISIBLE);
			} else {
				txtVw_consultationCount.setVisibility(View.GONE);
				vw_dot.setVisibility(View.GONE);
			}

			txtVw_packageName.setText(mPackage.getName());
			if (mPackage.isMedicineIncluded()) {
				txtVw_medicineDetail.setText(getString(R.string.medicines_are_also_included_as_a_part_of_package));
				lnrLyt_medicineInfo.setVisibility(View.VISIBLE);
			} else {
				lnrLyt_medicineInfo.setVisibility(View.GONE);
			}


			// A new adapter is set on each bind so the pager shows the media of the package now in
			// mPackage.
			mImageAdapter = new PackageImageAdapter(
					getSupportFragmentManager());
			viewpager_packageImages.setAdapter(mImageAdapter);
			// The indicator gets one page per media entry and starts at the first page, matching
			// setCurrentItem(0).
			pageIndicator_packageImages.setNumPages(mPackage.getMediaSROs()
					.size());
			pageIndicator_packageImages.setActiveIndex(0);
			viewpager_packageImages.setOnPageChangeListener(this);
			viewpager_packageImages.setCurrentItem(0, true);

			// With a single image the indicator is hidden; with any other count it is shown.
			if (mPackage.getMediaSROs().size() == 1) {
				pageIndicator_packageImages.setVisibility(View.GONE);
			} else {
				pageIndicator_packageImages.setVisibility(View.VISIBLE);
			}

			// A count above 1 uses the plural "nos" suffix and a count of exactly 1 uses the
			// singular one; a count of 0 hides the row.
			if (mPackage.getTextConsultCount() > 0) {
				String text = "";
				if (mPackage.getTextConsultCount() > 1) {
				text = " " + getString(R.string.nos);
				} else {
					text = " " + getString(R.string.no_dot);
				}
				
				txtVw_textConsultationNo.setText(String.valueOf(
					mPackage.getTextConsultCount()) + text);
					
				// When validity equals the text count, the row reads "unlimited"; otherwise the
				// count is shown with the days-validity text. For example, validity 30 with count
				// 30 gives unlimited, and count 5 gives "(5 <days validity>)".
				if (mPackage.getValidity() == mPackage.getTextConsultCount()) {
					textConsultationDuration.setText(getString(R.string.text_chat) + " "
						+ getString(R.string.unlimeted));
				} else {
					textConsultationDuration.setText(getString(R.string.text_chat)
						+ " ("
						+ String.valueOf(mPackage.getTextConsultCount())
						+ " "
						+ getString(R.string.days_validity)+")");
				}
				
				relLyt_textConsultation.setVisibility(View.VISIBLE);
			} else {
				relLyt_textConsultation.setVisibility(View.GONE);
			}

			// The video and audio rows both show getAudioVideoDuration, so the two call types
			// share one duration value.
			if (mPackage.getVideoConsultCount() > 0) {
				
				relLyt_videoConsultation.setVisibility(View.VISIBLE);
				txtVw_videoDuration.setText(getString(R.string.video_call) + " ("
						+ String.valueOf(mPackage.getAudioVideoDuration())
						+ " mins validity)");

				String text = "";
				if (mPackage.getVideoConsultCount() > 1) {
					text = " " + getString(R.string.nos);
				} else {
					text = " " + getString(R.string.no_dot);
				}
				txtVw_videoNo.setText(String.valueOf(
						mPackage.getVideoConsultCount()) + text);
				
			} else {
				relLyt_videoConsultation.setVisibility(View.GONE);
			}

			// Audio uses the same plural and hide rules as the text and video rows.
			if (mPackage.getAudioConsultCount() > 0) {
				relLyt_audioConsultation.setVisibility(View.VISIBLE);
				txtVw_audioDuration.setText(getString(R.string.audio_call) + " ("
						+ String.valueOf(mPackage.getAudioVideoDuration())
						+ " " + getString(R.string.mins_validity) +")");

				String text = "";
				if (mPackage.getAudioConsultCount() > 1) {
					text = " " + getString(R.string.nos);
				} else {
					text = " " + getString(R.string.no);
				}
				txtVw_audioNo.setText(String.valueOf(
						mPackage.getAudioConsultCount()) + text);

			} else
				relLyt_audioConsultation.setVisibility(View.GONE);


			// Doctor details are bound last, after all the package fields.
			loadDocInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the doctor row from the package's doctor profile, passing the launch bundle and the
	 * shared analytics map, then adds experience and fees and the clinic photos.
	 */
	private void loadDocInfo() {
		relLyt_minimalDoc.loadDataIntoUI(
				mPackage.getProfileSRO(), mBundle,localyticsMap);
		MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail,
				mPackage.getProfileSRO(), PackageDetailActivity.this, true);

		MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages,
				mPackage.getProfileSRO().getClPhotoSROs(),
				PackageDetailActivity.this);
	}


	/**
	 * Only an HTTP success whose body status is 200 is bound. Any other answer, or a network
	 * failure, hides the spinner and says something went wrong.
	 */
	private void getPackageDetail() {
		// The package is looked up only by its code.
		Map<String, String> requestParams = new ArrayMap<String, String>();
		requestParams.put("code", mPackageCode);

		Call<PackageDetailResponse> loganSquareRequest = Valderix.getLoganConverterApiService().getPackageDetail(requestParams);
		loganSquareRequest.enqueue(new Callback<PackageDetailResponse>() {

			@Override
			public void onResponse(Call<PackageDetailResponse> call, Response<PackageDetailResponse> response) {

				try {
					if (response.isSuccessful()) {
						if (response.body() != null) {
							if (response.body().getStatus().getCode() == 200) {

								// Both fields are stored before binding, because loadDataIntoUI
								// reads mPackage and bannerURL.
								mPackage  = response.body().getPackageSRO();
								bannerURL = response.body().getBannerUrl();
								loadDataIntoUI();
								// Returning here is what stops the fall-through to onFailure
								// below.
								return;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Every other outcome, including an exception while reading the body, goes to the
				// failure path; the null throwable is fine because onFailure never reads it.
				onFailure(call, null);
			}

			@Override
			public void onFailure(Call<PackageDetailResponse> call, Throwable t) {
				progBar.setVisibility(View.GONE);
				Utils.showToast(PackageDetailActivity.this, getString(R.string.something_went_wrong));
			}


		});
	}

	/**
	 * Replaces the default title with a custom view whose back area closes the screen. Any
	 * exception is swallowed, which leaves txtVw_actionBarTitle null if it happens before the
	 * lookup.
	 */
	private void setUpActionBar() {
		try {
			actionBar = getSupportActionBar();
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);

			actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
					R.layout.action_bar_doctor_select, null);
			layoutBackAction = (RelativeLayout) actionBarLayout
					.findViewById(R.id.action_bar_relative_back);
			layoutBackAction
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});

			txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout
					.findViewById(R.id.action_bar_title);

			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(actionBarLayout);
			actionBar.setDisplayShowHomeEnabled(false);

			// The title is fixed at 17sp.
			txtVw_actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			// Shows an empty title until a name arrives, either from the extras here or from the
			// detail response.
			if (TextUtils.isEmpty(mPackageName)) {
				txtVw_actionBarTitle.setText("");
			} else {
				txtVw_actionBarTitle.setText(mPackageName);
			}

		} catch (Exception e) {
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home/up button closes the screen, the same as the custom back area.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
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

	@Override
	protected void onStop() {
		// Each onStop sends the event with the map's current contents, so leaving and returning to
		// the screen can send it more than once.
		super.onStop();

		// Records the tap flag kept by the similar-packages row at the moment the screen stops.
		localyticsMap.put("Similar Packages Tapped",
				lnrLyt_topPackages.isSimilarPackagesTapped);
		ValderixLogger.d("Localytics Map", localyticsMap.toString());
		AnalyticsManager.sendLocalyticsEvent(PackageDetailActivity.this,
				localyticsMap, "Package Detail Viewed");
	}

	/**
	 * Builds one image fragment per media entry of mPackage, reading the list at call time so a
	 * new package's media is used after rebinding.
	 */
	private class PackageImageAdapter extends FragmentStatePagerAdapter {

		public PackageImageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return PackageImageFragment.newInstance(mPackage.getMediaSROs()
					.get(position).getPath());
		}

		@Override
		public int getCount() {
			// A null media list gives zero pages instead of failing.
			if (mPackage.getMediaSROs() != null) {
				return mPackage.getMediaSROs().size();
			}

			return 0;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Expanding rebuilds the whole FAQ list, removes the fade and records the FAQ click.
			case R.id.lnrLyt_faqSection:
				addFaqsView(true);

				localyticsMap.put("FAQ Clicked", "Yes");
				vw_faqGradient.setVisibility(View.GONE);
				break;

			case R.id.lnrLyt_doc:
				// Opens the package doctor's profile with fixed source extras and the profile
				// object, on tab index 1.
				Intent docProfile = new Intent(PackageDetailActivity.this,
						DoctorProfileActivity.class);
				docProfile.putExtra("userName", mPackage
						.getProfileSRO().getUsername());
				docProfile.putExtra("extra_source_for_localytics", "Search");
				docProfile.putExtra("extra_mindoc_sro_obj",
						mPackage.getProfileSRO());
				docProfile.putExtra("extra_selected_tab_index", 1);
				docProfile.putExtra("from", "Search Results");
				docProfile.putExtra("fromConsultScreen", true);
				docProfile.putExtra("qSource",
						"MA-SRP");
				startActivity(docProfile);

				break;

			case R.id.btn_sendEnquiry:
				// The flag is set before the dialog opens, so an enquiry counts even if nothing is
				// sent. The dialog subject is the package-detail string followed by the package
				// code.
				localyticsMap.put("Enquiry Clicked", "Yes");
				new ReportIssueDialog(
						PackageDetailActivity.this,
						"",
						"",
						getString(R.string.package_detail) + mPackageCode,
						getString(R.string.do_you_have_any_query_about_this_package),
						getString(R.string.enter_your_query_dot_dot),
						getString(R.string.thanks_for_your_interest_in_package),
						getString(R.string.send), true, mPackageCode).show();
				break;

			case R.id.btn_getThisPackage:
				// The flag goes into the shared map, and a separate Buy Now event is sent right
				// away.
				localyticsMap.put("Get package Clicked", "Yes");
				AnalyticsManager.sendLocalyticsEvent(
						PackageDetailActivity.this, "Buy Now Clicked");

				getPaymentURL();

				break;

			case R.id.txtVw_docAvailability:
				// Opens the doctor's time slots for a patient with scheduling turned off.
				Intent scheduleCLickIntent = new Intent(
						PackageDetailActivity.this,
						VideoSchedulerActivity.class);
				scheduleCLickIntent.putExtra("doctorProfileSlug",
						mPackage.getProfileSRO().getUsername());
				scheduleCLickIntent.putExtra("is_from_patient", true);
				scheduleCLickIntent.putExtra("fragmentTypeEnum",
						VideoSchedulerActivity.FragmentTypeEnum.SHOW_TIME_SLOTS);
				scheduleCLickIntent.putExtra("is_schedule_enabled", false);
				scheduleCLickIntent.putExtra("doctorProfileSlug",
						mPackage.getProfileSRO().getUsername());
				startActivity(scheduleCLickIntent);
				break;
		}
	}

	/**
	 * Holds "doctor_slug" only when a package and its doctor profile are loaded; otherwise the map
	 * is empty.
	 */
	private HashMap<String, Object> getEventMap() {
		HashMap<String, Object> eventMap = new HashMap<>();
		if(null != mPackage && null != mPackage.getProfileSRO()){
			eventMap.put("doctor_slug",
					mPackage.getProfileSRO().getUsername());
		}
		return eventMap;
	}

	/**
	 * Requests the payment link for the current package. Promo and CTA codes are sent only when
	 * non-empty. Both onResponse and onFailure dismiss the progress dialog; onFailure also says
	 * something went wrong.
	 */
	private void getPaymentURL() {

		// Shown before the request and dismissed in both callbacks.
		dialog = new RequestProgressDialog(
				PackageDetailActivity.this,
				getString(R.string.please_wait_lc), ProgressDialog.STYLE_SPINNER, AlertDialog.THEME_HOLO_DARK);
		dialog.show();
		String url = Valderix.TAG + getString(R.string.api_get_package_payment_url);

		// The code is always sent; the promo and CTA codes are added only when non-empty.
		Map<String, String> requestParams = new ArrayMap<String, String>();
		requestParams.put("code", mPackageCode);
		if (!TextUtils.isEmpty(mPromoCode)) {

			requestParams.put(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
		}
		if (!TextUtils.isEmpty(ctaCode)) {
			requestParams.put("ctaCode", ctaCode);
		}
		if (!TextUtils.isEmpty(amCtaCode)) {
			requestParams.put("ctaAmCode", amCtaCode);
		}

		Call<String> responseHandler = Valderix.getApiService().buyHealthPackage(requestParams);

		responseHandler.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {

				try {

					// Dismissed first so the dialog goes away even if reading the body below
					// throws.
					if (dialog != null && dialog.isShowing())
						dialog.dismiss();

					if (response.isSuccessful()) {

						// The status code is compared as the text "200", so a numeric or missing
						// code is read with optString.
						if (new JSONObject(response.body())
								.getJSONObject("status").optString("code")
								.equals("200")) {

 							AnalyticsManager
									.sendAppsFlyerTrackingEvent(
											getApplicationContext(),
											"Ask Question > Package > Payment Initiated",
											getEventMap());				

 							// The code sits between the two markers. For example,
 							// ".../healthpackage/XYZ/pay" splits on "healthpackage/" to give
 							// "XYZ/pay", then on "/pay" to give "XYZ". A URL missing either marker
 							// starts no payment.
 							String payUrl = new JSONObject(response.body()).optString("payUrl");
							// The patient package code sits between "healthpackage/" and "/pay" in the pay URL
							if(payUrl.contains("healthpackage/") && payUrl.contains("/pay")) {
								String packageCode = payUrl.split("healthpackage/")[1].split("/pay")[0];
								Bundle bundle = new Bundle();
								bundle.putString("rfPatientHealthPackageCode", packageCode);
								bundle.putBoolean("isFromOnlineConsult", true);
								Utils.startPayment(PackageDetailActivity.this, bundle);
							}
						}

						// The body is logged for every successful HTTP response, whatever its
						// status code.
						ValderixLogger.d(response.body());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
				Utils.showToast(PackageDetailActivity.this, getString(R.string.something_went_wrong));
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intentData) {
		super.onActivityResult(requestCode, resultCode, intentData);

		// Check which request we're responding to
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {

				boolean isPaymentSuccess = intentData.getBooleanExtra(
						"isPaymentSuccess", false);

				// This local map shadows the field, so the payment-status event carries only the
				// Successful flag.
				ArrayMap<String, String> localyticsMap = new ArrayMap<>();
				localyticsMap.put("Successful",
						String.valueOf(isPaymentSuccess));
				AnalyticsManager.sendLocalyticsEvent(
						PackageDetailActivity.this, localyticsMap,
						"Multi Package Payment Status");

				if (isPaymentSuccess) {
					try {

						AnalyticsManager
								.sendAppsFlyerTrackingEvent(
										getApplicationContext(),
										"Ask Question > Package > Payment Success",
										getEventMap());

						String messageCode = intentData
								.getStringExtra("messageCode");
						Intent patientDashboardIntent = new Intent(
								PackageDetailActivity.this,
								HomeScreenActivity.class);
						patientDashboardIntent.putExtra(
								"packageType",
								"MC");
						// CLEAR_TOP brings an existing home screen to the front and closes the
						// activities above it, this one included.
						patientDashboardIntent
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						// A null or empty message code sends only packageType; a present code also
						// marks the package as bought and coming from payment.
						if (messageCode != null && messageCode.length() > 0) {
							patientDashboardIntent.putExtra(
									"packageCode", messageCode);
							patientDashboardIntent.putExtra(
									"packageBought", "true");
							patientDashboardIntent.putExtra(
									"cameFromPayment", true);
							patientDashboardIntent.putExtra(
									"packageType",
									"MC");
						}

						startActivity(patientDashboardIntent);

					} catch (Exception e) {
					}

				}
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the indicator in step with the page the user swiped to.
		pageIndicator_packageImages.setActiveIndex(position);
	}

	@Override
	public void onTopStoryTapped(HealthPackage healthPackage) {
		// Sends the event for the package being left before its attributes are replaced.
		localyticsMap.put("Similar Packages Tapped",
				lnrLyt_topPackages.isSimilarPackagesTapped);
		ValderixLogger.d("Localytics Map", localyticsMap.toString());
		AnalyticsManager.sendLocalyticsEvent(PackageDetailActivity.this,
				localyticsMap, "Package Detail Viewed");

		// Click flags are reset, so the next event reflects only actions on the newly selected
		// package.
		localyticsMap.put("Get package Clicked", "No");
		localyticsMap.put("Enquiry Clicked", "No");
		localyticsMap.put("ConsultationType", "MC");
		
		// The code is replaced before fetchPackageRelatedInfo, which sends it in both requests.
		mPackageCode = healthPackage.getCode();
		mSourceForLocalytics = "Package Detail Recommended";
		localyticsMap.put("Source",
				"Package Detail Recommended");
		fetchPackageRelatedInfo();

		// Posted so the scroll to the top runs after the view has been laid out.
		scrollVw_packageDetail.post(new Runnable() {

			@Override
			public void run() {
				scrollVw_packageDetail.fullScroll(View.FOCUS_UP);
			}
		});
	}

	private void getSimilarHealthPackage() {
		String url = Valderix.TAG
				+ getString(R.string.api_get_health_packages);

		Map<String, String> requestParams = new ArrayMap<String, String>();
		// Asks for up to 5 packages starting at 0 that are similar to the current code, limited to
		// type "MC".
		requestParams.put("start", String.valueOf(0));
		requestParams.put("maxResults", String.valueOf(5));
		requestParams.put("similarHealthPackageCode", mPackageCode);
		requestParams.put("packageTypes[0]", "MC");

		Call<HealthPackagesResponse> loganSquareRequest = Valderix.getLoganConverterApiService().getHealthPackages(requestParams);
		loganSquareRequest.enqueue(new Callback<HealthPackagesResponse>() {

			@Override
			public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
				if (response.isSuccessful()) {
					if (response.body() != null) {
						if (response.body().getStatus().getCode() == 200) {
							// Only a status of 200 updates the row. Any other answer, like a
							// network failure, leaves it as it was, which may still show the
							// previous package's list.
							manageParsedPackagesResponse(response.body().getHealthPackages());
						}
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
	 * New results replace mPackageList, so entries from packages shown earlier go. The section is
	 * hidden while the list is empty.
	 */
	private void manageParsedPackagesResponse(List<HealthPackage> healthPackages){
		mPackageList.clear();
		if (healthPackages != null && healthPackages.size() > 0) {
			mPackageList.addAll(healthPackages);
		}

		if (mPackageList.size() > 0) {

			lnrLyt_topPackages.setVisibility(View.VISIBLE);
			// Passes the list with the "Package Details" source label and this activity as the tap
			// listener.
			lnrLyt_topPackages.loadDataIntoUI(mPackageList,
					"Package Details", mTopPackageClickListner, true);
			// The row also receives the launch extras.
			lnrLyt_topPackages.setSearchBundle(mBundle);

		} else {
			lnrLyt_topPackages.setVisibility(View.GONE);
		}
	}
}
