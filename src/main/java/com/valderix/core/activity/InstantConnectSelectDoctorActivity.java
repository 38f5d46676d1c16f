/*
 * Lists the doctors available for an instant consultation, grouped by specialty, and opens a
 * consultation screen for the doctor the user taps. onCreate reads the launch intent, including
 * deep-link URLs that set the flow to "Instant" or "Partner Instant", and then starts an
 * asynchronous fetch. parseJSONResponse fills mInstantConnectDocs and counts doctors, then either
 * builds the grouped rows through loadDataIntoUI and inflateDoctorRow or shows a "no doctors"
 * panel. The question type, partner details and doctor count are shared through fields, and onStop
 * sends them as one analytics event.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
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

import com.valderix.core.Valderix;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.InstantConnectDoctors;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen state lives in fields shared by the lifecycle callbacks, the network callback and the row
 * click listeners, all of which run on the main thread.
 */
public class InstantConnectSelectDoctorActivity extends BaseActionBarActivity implements View.OnClickListener {
	ScrollView scrlVw_instantConnect;
	LinearLayout lnrLyt_doctors;
	LinearLayout lnrLyt_instantConnect;
	/**
	 * Holds one entry per specialty group, in response order. parseJSONResponse appends to it and
	 * loadDataIntoUI reads it; nothing clears it.
	 */
	ArrayList<InstantConnectDoctors> mInstantConnectDocs = new ArrayList<InstantConnectDoctors>();
	String mSpecialityName;
	ProgressBar progBar_instantConnect;
	RelativeLayout layoutBackAction;
	/**
	 * Collects analytics attributes across the screen's life ("Go Prime Clicked", "Source",
	 * "Type", "Partner", "Number of Doctors Viewed"); onStop sends it.
	 */
	public HashMap<String, String> localyticsMap = new HashMap<String, String>();
	ScrollView scrollView_noIC_docs;
	CustomFontTextView txtVw_sorry, txtVw_sorryText, txtVw_smiley, txtVw_optText;
	CustomFontTextView txtVw_requestRefund;
	Button btn_askPrime, btn_goPrime;
	String source;
	ActionBar actionBar;
	TextView txtVw_actionBarTitle;
	LinearLayout lnrLyt_goPrime;
	/**
	 * Counts every doctor parsed across all groups, not only the rows shown, since each group
	 * shows just two rows until its arrow is tapped.
	 */
	int noOfDocs = 0;

	/**
	 * Filled only in the Partner Instant flow, from the stored partner JSON; onStop uses
	 * partnerName as the "Partner" analytics value.
	 */
	String partnerCode = "";
	String partnerName = "";

	ViewGroup actionBarLayout;

	boolean isInstantDocTapped = false;

	String mSourceForLocalytics = "";
	String mQuestionType = "";
	/**
	 * Copied from the launch extras and forwarded to the next screen only when non-empty.
	 */
	String b2pLpcCode = "";

	/**
	 * Set only once a response gets past verification. onStop uses it to tell "no response"
	 * (reported as -1) from a response with zero doctors.
	 */
	boolean isResultCame = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_instant_connect_select_doctor);
		overridePendingTransition(R.anim.valderix_slide_from_right,
				R.anim.valderix_slide_to_left);

		setUpActionBar();

		AnalyticsManager.triggerInAppMessage("Instant Doctors List Launch");

		String action = getIntent().getAction();
		String data = getIntent().getDataString();

		// A VIEW intent with a URL is a deep link. Its path picks the flow and writes the same
		// extras a normal launch would carry, so the bundle code below handles both launches
		// alike. Any other path leaves the intent as it was.
		if (Intent.ACTION_VIEW.equals(action) && data != null) {
			try {
				Intent newIntent = getIntent();
				if (data.contains("/instant/doctor/list")) {
					newIntent.putExtra("qSource", "MA-ICD");
					newIntent.putExtra("extra_source_for_localytics", "Instant");
					newIntent.putExtra("extra_question_type", "Instant");

					mQuestionType = "Instant";
				} else if (data.contains("/instant/partner-doctors/list")) {
					newIntent.putExtra("qSource", "MA-ICD");
					newIntent.putExtra("extra_source_for_localytics", "Partner Instant");
					newIntent.putExtra("extra_question_type", "Partner Instant");

					mQuestionType = "Partner Instant";
				}

				// Keeps the activity's intent set to the one carrying the added extras, which
				// getIntent() returns below and in askQuestionToPrimeDocs.
				setIntent(newIntent);
			} catch (Exception ex) {

			}
		}

		scrlVw_instantConnect = (ScrollView) findViewById(R.id.scrlVw_instantConnect);
		btn_askPrime = (Button) findViewById(R.id.btn_askPrime);
		scrollView_noIC_docs = (ScrollView) findViewById(R.id.scrollView_noIC_docs);
		txtVw_sorry = (CustomFontTextView) findViewById(R.id.txtVw_sorry);
		txtVw_sorryText = (CustomFontTextView) findViewById(R.id.txtVw_sorryText);
		txtVw_smiley = (CustomFontTextView) findViewById(R.id.txtVw_smiley);
		txtVw_optText = (CustomFontTextView) findViewById(R.id.txtVw_optText);
		txtVw_requestRefund = (CustomFontTextView) findViewById(R.id.txtVw_requestRefund);
		btn_goPrime = (Button) findViewById(R.id.btn_goPrime);
		lnrLyt_goPrime = (LinearLayout) findViewById(R.id.lnrLyt_goPrime);

		lnrLyt_doctors = (LinearLayout) findViewById(R.id.lnrLyt_doctors);
		lnrLyt_instantConnect = (LinearLayout) findViewById(R.id.lnrLyt_instantConnect);
		progBar_instantConnect = (ProgressBar) findViewById(R.id.progBar_instantConnect);

		// Starts in a loading state: only the progress bar is visible until parseJSONResponse
		// switches to the list or the empty panel.
		lnrLyt_instantConnect.setVisibility(View.GONE);
		scrlVw_instantConnect.setVisibility(View.GONE);
		scrollView_noIC_docs.setVisibility(View.GONE);
		progBar_instantConnect.setVisibility(View.VISIBLE);

		btn_goPrime.setOnClickListener(this);
		btn_askPrime.setOnClickListener(this);

		// Defaults to "No"; either prime button overwrites it with "Yes" before the event is sent
		// in onStop.
		localyticsMap.put("Go Prime Clicked", "No");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("qSource"))
				source = bundle.getString("qSource");
			// equalsIgnoreCase on a null source is false, so a launch without qSource keeps the
			// prime buttons visible. "MA-AQPIC" is the source that the rows here send for the
			// Partner Instant flow.
			if("MA-AQPIC".equalsIgnoreCase(source)) {
				btn_goPrime.setVisibility(View.GONE);
				btn_askPrime.setVisibility(View.GONE);
				lnrLyt_goPrime.setVisibility(View.GONE);
			}

			if(bundle.containsKey("extra_source_for_localytics")) {
				mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
				localyticsMap.put("Source", mSourceForLocalytics);
			}

			if(bundle.containsKey(RavenUtils.EXTRA_B2P_LMC_CODE))
				b2pLpcCode = bundle.getString(RavenUtils.EXTRA_B2P_LMC_CODE);

			if(bundle.containsKey("extra_question_type")) {
				// Overwrites any value set from the deep link; the deep link put the same value
				// into these extras, so the result is unchanged.
				mQuestionType = bundle.getString("extra_question_type");
				localyticsMap.put("Type", mQuestionType);
			}
		}

		// Without a connection nothing is fetched: the progress bar stays visible and isResultCame
		// stays false, so onStop reports -1 doctors.
		if (RavenUtils.isConnected(this))
			fetchInstantConnectDoctors();
	}

	/**
	 * Replaces the default title with a custom layout whose back area calls onBackPressed.
	 * parseJSONResponse relies on txtVw_actionBarTitle set here to show the empty-state title.
	 */
	private void setUpActionBar() {
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);


		LayoutInflater inflator = (LayoutInflater) this.getLayoutInflater();

		actionBarLayout = (ViewGroup) inflator.inflate(
				R.layout.layout_actionbar_optva, null);

		layoutBackAction = (RelativeLayout) actionBarLayout
				.findViewById(R.id.action_bar_back_button_layout);

		layoutBackAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		txtVw_actionBarTitle = (TextView) actionBarLayout
				.findViewById(R.id.action_bar_title);

		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);

		txtVw_actionBarTitle.setText("Select a doctor");

	}

	/**
	 * The home/up item behaves exactly like the custom back area.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds the query map and starts the request. speciality is sent only when mSpecialityName is
	 * non-empty and not the literal "null", with "Dietitian" widened to "Dietitian/Nutritionist".
	 * In the Partner Instant flow the stored partner JSON adds corporatePartnerCode, and the same
	 * step fills partnerName for analytics.
	 */
	private void fetchInstantConnectDoctors() {

		Map<String, String> map = new HashMap<String, String>();

		if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
			if (mSpecialityName.equalsIgnoreCase("Dietitian"))
				mSpecialityName = "Dietitian/Nutritionist";

			map.put("speciality", mSpecialityName);
		}

		if (!TextUtils.isEmpty(mQuestionType)
				&& mQuestionType.equalsIgnoreCase("Partner Instant")) {

			String partnerJSON = AppPreferences.getPartnerICJSON(this);

			try {

				// A missing, "null" or unparsable stored value, or one without "code", only drops
				// the partner code: the exception is swallowed and the request is still sent.
				if (!TextUtils.isEmpty(partnerJSON) && !partnerJSON.equals("null")) {
					JSONObject partnerJSONObj = new JSONObject(partnerJSON);

					if (partnerJSONObj.has("code")) {
						partnerCode = partnerJSONObj.optString("code");
						partnerName = partnerJSONObj.optString("name");

						map.put("corporatePartnerCode", partnerCode);
					}
				}

			} catch (Exception ex) {

			}
		}

		// Retrofit runs the call in the background and on Android delivers callbacks on the main
		// thread, so parseJSONResponse may touch views. Unsuccessful HTTP responses and failures
		// leave the loading state in place.
		Call<String> instantConnectDoctors = Valderix.getApiService().getIcEnabledDoctors(map);
		instantConnectDoctors.enqueue(new retrofit2.Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful())
					parseJSONResponse(response.body());
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
			}
		});
	}

	/**
	 * Turns the response body into specialty groups and then picks which panel to show. Any
	 * exception, including one from verification or a missing field, is caught and printed, which
	 * leaves the progress bar showing.
	 */
	private void parseJSONResponse(String response) {
		try {
			ValderixLogger.d(response);

			JsonParser jsonParser = new JsonParser();

			jsonParser.varifyResponse(response);

			isResultCame = true;

			JSONObject responseObj = new JSONObject(response);

			// The "200" checked here is the status code inside the JSON body, separate from the
			// HTTP status that onResponse already checked.
			if (responseObj != null
					&& responseObj.getJSONObject("status").optString("code")
					.equals("200")) {

				// Expects specialityWiseDoctors as an array of {specialty, icDoctors[]}. For
				// example, two groups with 3 and 1 doctors give two entries in mInstantConnectDocs
				// and noOfDocs = 4.
				JSONArray specialityArray = responseObj.getJSONArray("specialityWiseDoctors");

				if (specialityArray != null && specialityArray.length() > 0) {
					for (int j = 0; j < specialityArray.length(); j++) {
						InstantConnectDoctors instantDocs = new InstantConnectDoctors();

						JSONObject instantObj = specialityArray.optJSONObject(j);
						String specialityName = instantObj.optString("specialty");

						JSONArray doctorArray = instantObj.getJSONArray("icDoctors");
						ArrayList<MinDoctorProfileSRO> doctorsList = new ArrayList<MinDoctorProfileSRO>();
						for (int i = 0; i <= doctorArray.length() - 1; i++) {
							JSONObject doctorObj = doctorArray.getJSONObject(i);
							MinDoctorProfileSRO docSRO = new MinDoctorProfileSRO(doctorObj);
							doctorsList.add(docSRO);
							noOfDocs += 1;
						}

						instantDocs.setDoctorSROArrayList(doctorsList);
						instantDocs.setSpecialityName(specialityName);

						mInstantConnectDocs.add(instantDocs);
					}
				}
			} else {
				// On a non-200 body status the server's message is shown as a toast; code "134"
				// also closes the screen. The list stays empty, so the code below still shows the
				// empty panel.
				Utils.showToast(this, responseObj.getJSONObject("status").optString("message"));
				if (responseObj != null && responseObj
						.getJSONObject("status").optString("code").equals("134")) {
					finish();
				}
			}
			progBar_instantConnect.setVisibility(View.GONE);

			// With at least one group, the list panel replaces the loading state and the rows are
			// built. An empty list, or a failed status, shows the "Sorry" panel with its fixed
			// texts and a new title instead.
			if (mInstantConnectDocs.size() > 0) {
				lnrLyt_instantConnect.setVisibility(View.GONE);
				scrollView_noIC_docs.setVisibility(View.GONE);
				lnrLyt_instantConnect.setVisibility(View.VISIBLE);
				scrlVw_instantConnect.setVisibility(View.VISIBLE);
				loadDataIntoUI();
			} else {

				txtVw_actionBarTitle.setText("No Doctors Available");

				scrlVw_instantConnect.setVisibility(View.GONE);
				scrollView_noIC_docs.setVisibility(View.VISIBLE);

				txtVw_sorry.setText("Sorry");
				txtVw_sorryText
						.setText("All doctors are currently helping other patients with their queries. Kindly check back after a few minutes");

				txtVw_optText
						.setText("You can also opt for a prime Consultation, wherein you can send a message now and get response within 6 hrs or schedule an audio / video call for later");
				// The refund link belongs to the empty panel's layout but is hidden on this
				// screen.
				txtVw_requestRefund.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Inflates one section per group and adds the sections to lnrLyt_doctors in list order. Each
	 * section starts collapsed to at most two doctor rows.
	 */
	private void loadDataIntoUI() {
		for (int i = 0; i <= mInstantConnectDocs.size() - 1; i++) {
			final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.layout_doctors_list_by_speciality_type, null, true);

			final CustomFontTextView txtVw_specialityName = (CustomFontTextView) view.findViewById(R.id.txtVw_specialityName);
			final LinearLayout lnrLyt_instantDoctors = (LinearLayout) view.findViewById(R.id.lnrLyt_instantDoctors);
			final ImageView imgVw_arrow = (ImageView) view.findViewById(R.id.imgVw_arrow);
			final InstantConnectDoctors instantConnectDoctor = mInstantConnectDocs.get(i);

			txtVw_specialityName.setText(instantConnectDoctor.getSpecialityName());

			int size;

			// Only the first two doctors are shown until the arrow is tapped
			if (instantConnectDoctor.getDoctorSROArrayList().size() > 2)
				size = 2;
			else
				size = instantConnectDoctor.getDoctorSROArrayList().size();

			// Adds rows 0 to size-1. For a group of 5 doctors, rows 0 and 1 are added now and rows
			// 2 to 4 only after the arrow is tapped.
			for (int j = 0; j <= size - 1; j++) {
				final MinDoctorProfileSRO docProfile = (MinDoctorProfileSRO) instantConnectDoctor.getDoctorSROArrayList().get(j);

				View v = inflater.inflate(R.layout.doctoritem_selectdoctoractivity, null, true);

				View doctorView = inflateDoctorRow(v, docProfile);

				lnrLyt_instantDoctors.addView(doctorView);
			}


			int tenDpPixels = (int) RavenUtils.convertDpToPixels(10, this);

			// The arrow appears only when a group has more than two doctors, so it is the only way
			// to reach the rest.
			if (instantConnectDoctor.getDoctorSROArrayList().size() > 2) {

				imgVw_arrow.setVisibility(View.VISIBLE);

				imgVw_arrow.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Hiding the arrow first makes the expansion a one-time action, so the
						// remaining rows cannot be added twice.
						imgVw_arrow.setVisibility(View.GONE);

						// Starts at index 2 because rows 0 and 1 were already added when the
						// section was built.
						for (int j = 2; j <= instantConnectDoctor.getDoctorSROArrayList().size() - 1; j++) {
							final MinDoctorProfileSRO docProfile = (MinDoctorProfileSRO) instantConnectDoctor.getDoctorSROArrayList().get(j);

							View otherDoctors = inflater.inflate(R.layout.doctoritem_selectdoctoractivity, null, true);

							View doctorView = inflateDoctorRow(otherDoctors, docProfile);

							lnrLyt_instantDoctors.addView(doctorView);
						}
					}
				});
			} else
				imgVw_arrow.setVisibility(View.GONE);


			lnrLyt_doctors.addView(view);
		}
	}

	/**
	 * Fills a freshly inflated row view from one doctor profile, attaches its click handler and
	 * returns the same view for the caller to add.
	 */
	private View inflateDoctorRow(View v, final MinDoctorProfileSRO docProfile) {
		final ImageView imgVw_video = (ImageView) v
				.findViewById(R.id.imgVw_video);
		final ImageView imgVw_audio = (ImageView) v
				.findViewById(R.id.imgVw_audio);
		final ImageView imgVw_text = (ImageView) v
				.findViewById(R.id.imgVw_text);
		final ImageView imgVw_online = (ImageView) v
				.findViewById(R.id.imgVw_online);
		final CustomFontTextView doctorName = (CustomFontTextView) v
				.findViewById(R.id.nameOfDoctor);
		final CustomFontTextView tv_doctor_consultation_charge = (CustomFontTextView) v
				.findViewById(R.id.tv_doctor_consultation_charge);
		final CustomFontTextView txtVw_onlineCharges = (CustomFontTextView) v
				.findViewById(R.id.txtVw_onlineCharges);
		final CustomFontTextView txtVw_onwards = (CustomFontTextView) v
				.findViewById(R.id.txtVw_onwards);
		final CustomFontTextView doctorEducation = (CustomFontTextView) v
				.findViewById(R.id.educationOfDoctor);
		final CustomFontTextView txtVw_experience = (CustomFontTextView) v
				.findViewById(R.id.txtVw_experience);
		final CustomFontTextView doctorPrimaryPractice = (CustomFontTextView) v
				.findViewById(R.id.currentPracticeOfDoctor);
		final CustomFontTextView txtVw_peoplHelped = (CustomFontTextView) v
				.findViewById(R.id.txtVw_peoplHelped);
		final RoundedImage doctorProfilePicture = (RoundedImage) v
				.findViewById(R.id.imageOfDoctor_select);
		final LinearLayout layout = (LinearLayout) v
				.findViewById(R.id.lnrLyt_docProfile);
		final CustomFontTextView doctorAliasInitials = (CustomFontTextView) v
				.findViewById(R.id.doctor_image_alias_text);
		final RelativeLayout doctorAliasImage = (RelativeLayout) v
				.findViewById(R.id.layout_alias_drawable_relative);
		final LinearLayout layout1 = (LinearLayout) v
				.findViewById(R.id.lnrLyt_charges);
		final CustomFontTextView txtVw_awardsAndHonours = (CustomFontTextView) v
				.findViewById(R.id.txtVw_awardsAndHonours);
		final View viewLyt_awardsAndHonours = v
				.findViewById(R.id.viewLyt_awardsAndHonours);

		try {

			// Clears any bitmap before setImageOrInitials decides between the profile picture and
			// the initials badge.
			doctorProfilePicture.setImageBitmap(null);

			if (docProfile.isVideoEnabled())
				imgVw_video.setVisibility(View.VISIBLE);
			else
				imgVw_video.setVisibility(View.GONE);

			if (docProfile.isAudioEnabled())
				imgVw_audio.setVisibility(View.VISIBLE);
			else
				imgVw_audio.setVisibility(View.GONE);

			if (docProfile.isTextEnabled())
				imgVw_text.setVisibility(View.VISIBLE);
			else
				imgVw_text.setVisibility(View.GONE);

			Utils.setImageOrInitials(this,
					doctorProfilePicture, docProfile.getProfilePicPath(),
					doctorAliasImage, doctorAliasInitials,
					docProfile.getNameInitials());

			MinDoctorProfileSRO.setAwardsAndHonours(txtVw_awardsAndHonours,
					docProfile.getAAndH());

			MinDoctorProfileSRO.setPeopleHelpedText(txtVw_peoplHelped,
					docProfile.getPeopleHelped());

			MinDoctorProfileSRO.setDoctorClinicNameAndCityText(
					tv_doctor_consultation_charge, docProfile.getCity(),
					docProfile.getClinicName());

			MinDoctorProfileSRO.setDoctorExpText(txtVw_experience,
					docProfile.getExperience());

			MinDoctorProfileSRO.setDoctorEducationText(doctorEducation,
					docProfile.getDegrees());

			MinDoctorProfileSRO.setDoctorNameText(doctorName,
					docProfile.getNamePrefix(), docProfile.getDoctorName());

			MinDoctorProfileSRO.setDoctorSpecialityText(doctorPrimaryPractice, docProfile.getSpeciality());

			MinDoctorProfileSRO.setDoctorOnlineCharges(txtVw_onlineCharges,
					txtVw_onwards, docProfile, this);

			MinDoctorProfileSRO.setOnlineIndicatorView(imgVw_online,
					docProfile.isOnline());

			// Must run after setDoctorOnlineCharges, or that call would overwrite it. In the
			// Partner Instant flow the charge is struck through and "FREE" is shown in green at
			// 15sp.
			if (mQuestionType.equalsIgnoreCase("Partner Instant")) {
				txtVw_onwards.setText("FREE");
				txtVw_onwards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				txtVw_onwards.setTextColor(getResources().getColor(R.color.green_light));
				txtVw_onlineCharges.setPaintFlags(txtVw_onlineCharges.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The click handler is set outside the try, so every returned row opens the consultation
		// screen for its doctor.
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set on each row tap.
				isInstantDocTapped = true;

				Intent intent = new Intent(InstantConnectSelectDoctorActivity.this, DoctorConsultationActivity.class);
				intent.putExtra("docName", docProfile.getNamePrefix() + " " + docProfile.getDoctorName());

				// Passes on source, analytics source and question type for the current flow.
				// Partner Instant uses "MA-AQPIC" and every other flow uses "MA-ICD".
				if (!TextUtils.isEmpty(mQuestionType) &&
						mQuestionType.equalsIgnoreCase("Partner Instant")) {
					intent.putExtra("qSource", "MA-AQPIC");
					intent.putExtra("extra_source_for_localytics", "Partner Instant");
					intent.putExtra("extra_question_type", "Partner Instant");
				} else {
					intent.putExtra("qSource", "MA-ICD");
					intent.putExtra("extra_source_for_localytics", "Instant");
					intent.putExtra("extra_question_type", "Instant");
				}

				intent.putExtra("docID", docProfile.getUsername());
				intent.putExtra("docImageURL", docProfile.getProfilePicPath());
				intent.putExtra("docInitials", docProfile.getNameInitials());
				// Speciality is passed only when non-empty and not the literal "null"; other
				// profile fields are passed as they are.
				if (!TextUtils.isEmpty(docProfile.getSpeciality()) && !docProfile.getSpeciality().equals("null"))
					intent.putExtra("docSpeciality", docProfile.getSpeciality());

				intent.putExtra("docRecommendtationCount", docProfile.getPeopleHelped());
				intent.putExtra("isPrivate", true);
				intent.putExtra("yearsOfExp", docProfile.getExperience());
				intent.putExtra("docPrefix", docProfile.getNamePrefix());
				intent.putExtra("clinicCity", docProfile.getCity());
				intent.putExtra("clinicName", docProfile.getClinicName());
				intent.putExtra("degree", docProfile.getDegrees());
				if (!TextUtils.isEmpty(b2pLpcCode))
					intent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);

				startActivity(intent);
			}
		});

		return v;
	}


	/**
	 * Both prime buttons take the same path: they mark the analytics flag, close this screen and
	 * open the prime doctor search.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_goPrime:
				localyticsMap.put("Go Prime Clicked", "Yes");
				finish();
				// finish() only schedules the close, so starting the next activity right after it
				// still works.
				askQuestionToPrimeDocs();
				break;
			case R.id.btn_askPrime:
				localyticsMap.put("Go Prime Clicked", "Yes");
				finish();
				askQuestionToPrimeDocs();
				break;
		}
	}

	/**
	 * Opens the search screen on tab index 0 in the "Prime" question type, carrying over the
	 * analytics source, the code field when it is set and any promo code from this screen's launch
	 * extras.
	 */
	private void askQuestionToPrimeDocs() {
		Intent askQuestionBySpecialityIntent = new Intent(
				this, SearchResultActivity.class);
		askQuestionBySpecialityIntent.putExtra(
				"extra_question_type", "Prime");
		askQuestionBySpecialityIntent.putExtra(
				"qSource", "MA-SSD");
		askQuestionBySpecialityIntent.putExtra(
				"extra_source_for_localytics", mSourceForLocalytics);
		askQuestionBySpecialityIntent.putExtra(
				"extra_selected_tab_index", 0);
		askQuestionBySpecialityIntent.putExtra(
				"isPrivate", true);

		if (!TextUtils.isEmpty(b2pLpcCode))
			askQuestionBySpecialityIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);

		if (getIntent().getExtras() != null && getIntent().getExtras()
				.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE))
			askQuestionBySpecialityIntent.putExtra(
					RedeemCoupounActivity.EXTRA_PROMO_CODE,
					getIntent().getExtras().getString(RedeemCoupounActivity.EXTRA_PROMO_CODE));

		startActivity(askQuestionBySpecialityIntent);

	}

	/**
	 * Finishes the analytics attributes and sends the event each time the screen stops, so leaving
	 * for another screen and coming back sends it again.
	 */
	@Override
	public void onStop() {
		super.onStop();

		if (!TextUtils.isEmpty(mQuestionType)
				&& mQuestionType.equalsIgnoreCase("Partner Instant")) {

			// "Yes" is the fallback; a real partner name from the stored JSON replaces it.
			localyticsMap.put("Partner", "Yes");

			if (!TextUtils.isEmpty(partnerName) && !partnerName.equalsIgnoreCase("null"))
				localyticsMap.put("Partner", partnerName);

		} else
			localyticsMap.put("Partner", "No");

		// Reports the total parsed count (every doctor, shown or collapsed) once a response
		// arrived, and -1 if none did.
		if (isResultCame)
			localyticsMap.put("Number of Doctors Viewed", String.valueOf(String.valueOf(noOfDocs)));
		else
			localyticsMap.put("Number of Doctors Viewed", String.valueOf(-1));

		ValderixLogger.d("Localytics Map", localyticsMap.toString());
		AnalyticsManager.sendLocalyticsEvent("IC Doctors Viewed", localyticsMap);

	}

	/**
	 * Both the custom back area and the home item route here, and it only delegates to the default
	 * back handling.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
