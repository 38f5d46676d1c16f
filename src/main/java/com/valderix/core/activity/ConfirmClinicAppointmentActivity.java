/*
 * Screen that confirms a clinic appointment and books it. Intent extras give the doctor, clinic
 * code, display date and time, and the day in millis, which are combined into one start time. The
 * user's own sub-account is read from the database on a background thread and then handed to the
 * main thread to prefill gender, birth date, mobile and email. On confirm, the form is validated,
 * a progress dialog is shown, and the parameters go to the booking API through Retrofit; a status
 * code of "200" sends the user to the home screen. The analytics map is shared across the screen:
 * flags set to "No" start out as defaults, user actions switch them to "Yes", and onStop sends the
 * map.
 */
package com.valderix.core.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.localytics.android.Localytics;
import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.ForPerformOperation;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.FontCache;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own listener for the birth-date picker, the booking button and the relation
 * spinner.
 */
public class ConfirmClinicAppointmentActivity extends BaseActionBarActivity implements
		DatePickerDialog.OnDateSetListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

	private EditText edtTxt_mobile, edtTxt_email;
	private EditText edtTxt_name;
	private RadioButton rdBtn_male, rdBtn_female, rdBtn_dummy;
	private RequestProgressDialog bookAppointmentProgress;
	/**
	 * These flags are read from the intent and used only when the analytics event is built in
	 * onStop.
	 */
	boolean isSponsored = false, isOnline = false;
	private String selectedClinicUclmCode;
	/**
	 * Epoch millis for the appointment start, built in getDataFromBundle from the selected day
	 * plus the selected hour and minute, and sent as startTime.
	 */
	long appointmentTime = 0l;
	private Context mContext;
	DoctorMinimalRowLayout relLyt_minimalDoc;
	Bundle mBundle;
	LinearLayout lnrLyt_clinicImages;
	CustomFontTextView txtVw_otherDetail;
	private CustomFontTextView txtVw_appointmentTime;
	private CustomFontTextView editText_dateOfBirth;
	private CustomFontTextView txtVw_hintDateOfBirth;
	private Spinner spinner_appointmentFor;
	/**
	 * An empty string means no gender is chosen, and validation then blocks booking. The radio
	 * listener stores "male" or "female"; loadUserProfile stores the profile value exactly as
	 * stored.
	 */
	private String gender = "";
	private final String[] genderArray = { "Male", "Female" };
	private MinDoctorProfileSRO userProfile;
	private DBAdapter dbAdapter;
	/**
	 * Set from the spinner's selected enum value with toString, and sent unchanged as the relation
	 * parameter.
	 */
	private String relation;
	private SubAccountSRO mPatientSRO;
	private String selectedDate;
	private String selectedTime;
	/**
	 * Keys are given "No" defaults in onCreate, changed to "Yes" as the user acts, and sent as one
	 * event in onStop.
	 */
	private HashMap<String, String> localyticsMap = new HashMap<String, String>();

	/**
	 * Only the calendar day of this value matters, because getDataFromBundle overwrites its hour
	 * and minute.
	 */
	long selectedLongDate = 0l;
	/**
	 * Starts at the current time. The date picker opens on it, and its millis are sent as
	 * patientDob only while the birth-date field shows text.
	 */
	private Calendar birthdate = Calendar.getInstance();
	/**
	 * Stops quick repeated taps from stacking several date pickers. The dialog's dismiss listener
	 * clears it.
	 */
	private boolean isDatePickerShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.anim_right_to_left,
				R.anim.holding_left_inactive);
		setContentView(R.layout.activity_confirm_clinic_appointment);
		mContext = this;

        // Intent data must be read before loadDataIntoUI, because that method dereferences
        // userProfile and uses the selected date and time strings.
        getDataFromBundle();
		setUpUIElements();
		setupActionBar();
        loadDataIntoUI();
		localyticsMap.put("Confirm Clicked", "No");
		localyticsMap.put("Date of Birth Updated", "No");
		localyticsMap.put("Patient Name Updated", "No");
		localyticsMap.put("Gender Updated", "No");
		localyticsMap.put("Relation Updated", "No");
		// The adapter must exist before getSelfData, because the background task returns early
		// when it is null.
		dbAdapter = new DBAdapter(this);
		getSelfData();
		// Android reports the spinner's initial selection at position 0 after layout. That runs
		// onItemSelected, which fills the name from preferences.
		ArrayAdapter<ForPerformOperation> relationAdapter = new ArrayAdapter<>(this, R.layout.spinner_row,
				ForPerformOperation.values());
		spinner_appointmentFor.setAdapter(relationAdapter);
		spinner_appointmentFor.setOnItemSelectedListener(this);

	}

	private void getSelfData() {
		// The database read runs off the main thread. Views may only be touched on the main
		// thread, so loadUserProfile is posted to the main looper.
		DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
			try {
				if (dbAdapter == null) {
					return;
				}

				ArrayList<SubAccountSRO> subAccountSROArrayList = dbAdapter.getAccountByRelation(false);
				// Only the first returned account is used. With no accounts, nothing is prefilled.
				if (subAccountSROArrayList != null && subAccountSROArrayList.size() > 0) {
					mPatientSRO = subAccountSROArrayList.get(0);
					new Handler(Looper.getMainLooper()).post(()-> loadUserProfile());
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		});
	}

	final void loadUserProfile() {
		if (mPatientSRO != null) {
			if (!TextUtils.isEmpty(mPatientSRO.gender)) {
				gender = mPatientSRO.gender;
				// Checking a radio button fires the group listener, so a prefilled gender also
				// sets "Gender Updated" to "Yes" and updates the Localytics attribute. A value
				// that matches neither option stays in gender and still passes validation.
				if (gender.equalsIgnoreCase("male")) {
					rdBtn_male.setChecked(true);
				} else if (gender.equalsIgnoreCase("female")) {
					rdBtn_female.setChecked(true);
				}
			}
			// The birth date is stored as an epoch-millis string, and "0" is treated as unset.
			if (!TextUtils.isEmpty(mPatientSRO.dateOfBirth)
					&& !mPatientSRO.dateOfBirth.equalsIgnoreCase("0")) {
				birthdate.setTimeInMillis(Long.parseLong(mPatientSRO.dateOfBirth));
				SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat
						.getDateInstance();
				// The hint label fades in so it stays visible above the filled date.
				txtVw_hintDateOfBirth.animate().alpha(1.0f);
				editText_dateOfBirth
						.setText(simpleDateFormat.format(birthdate.getTime()));
			}

			// The mobile field is prefilled as country code followed by number, and only when it
			// is empty, so text the user typed is kept. The email below follows the same rule.
			if (TextUtils.isEmpty(edtTxt_mobile.getText().toString())) {
				edtTxt_mobile.setText(AppPreferences
						.getRegisteredCountryCode(mContext)
						+ AppPreferences
						.getRegisteredMobileNumber(mContext));
			}
			if (!TextUtils.isEmpty(AppPreferences
					.getRegisteredEmailID(mContext))) {
				if (TextUtils.isEmpty(edtTxt_email.getText().toString())) {
					edtTxt_email.setText(AppPreferences
							.getRegisteredEmailID(mContext));
				}

			}

		}
	}


	private void getDataFromBundle() {
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
			if (mBundle.containsKey("selectedDoctor")) {
				// userProfile is required later; both loadDataIntoUI and the booking call
				// dereference it.
				userProfile = (MinDoctorProfileSRO) getIntent().getSerializableExtra("selectedDoctor");
			}

			if (getIntent().hasExtra("clinicLocation")) {
				ClinicLocationMapping clinicLocation = (ClinicLocationMapping) getIntent()
						.getSerializableExtra("clinicLocation");
			}
			if (getIntent().hasExtra("clinicUclmCode")) {
				selectedClinicUclmCode = getIntent().getStringExtra(
						"clinicUclmCode");
			}
			if (getIntent().hasExtra("isSponsored")) {
				isSponsored = getIntent().getBooleanExtra("isSponsored", false);
			}
			if (getIntent().hasExtra("isOnline")) {
				isOnline = getIntent().getBooleanExtra("isOnline", false);
			}
			if (getIntent().hasExtra("selectedDate")) {
				selectedDate = getIntent().getStringExtra("selectedDate");
			}
			if (getIntent().hasExtra("selectedTime")) {
				selectedTime = getIntent().getStringExtra("selectedTime");
			}
			if (getIntent().hasExtra("selectedLongDate")) {
				selectedLongDate = getIntent().getLongExtra(
						"selectedLongDate", 0);
			}
		}
		// The selected time string is parsed and reformatted, then split on ':'. For example,
		// "17:30" gives hour 17 and minute 30, and the calendar becomes 17:30 on the selected day.
		// Seconds and milliseconds keep the values from selectedLongDate.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(selectedLongDate);
		Date dateIn24Hrs = Utils.getparsedhhmma(selectedTime);
		String timeWithOutAmPm = Utils.getHHmm(dateIn24Hrs);
		String[] timeArray = timeWithOutAmPm.split(":");
		String hour = timeArray[0];
		// Only the first two characters after the colon are kept, so any text after the minute
		// digits is dropped.
		String minute = timeArray[1].substring(0, 2);
		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
		cal.set(Calendar.MINUTE, Integer.parseInt(minute));
		appointmentTime = cal.getTimeInMillis();

    }

	private void setUpUIElements(){
		relLyt_minimalDoc = (DoctorMinimalRowLayout) findViewById(R.id.relLyt_minimalDoc);
		lnrLyt_clinicImages = (LinearLayout) findViewById(R.id.lnrLyt_clinicImages);
		txtVw_otherDetail = (CustomFontTextView) findViewById(R.id.txtVw_otherDetail);
		txtVw_otherDetail.setTypeface(FontCache.get("fonts/Roboto-Medium.ttf",mContext));
		txtVw_appointmentTime = (CustomFontTextView)findViewById(R.id.txtVw_appointmentTime);
		editText_dateOfBirth = (CustomFontTextView) findViewById(R.id.edtText_dateOfBirth);
		txtVw_hintDateOfBirth = (CustomFontTextView) findViewById(R.id.txtVw_hintDateOfBirth);
		// Tapping the read-only birth-date field opens the picker, unless one is already open.
		editText_dateOfBirth.setOnClickListener(v -> {
			if (!isDatePickerShown) {
				isDatePickerShown = true;
				chooseDateAndTime();
			}
		});

		Button btn_bookAppointment = (Button) findViewById(R.id.btn_bookAppointment);
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup_gender);
		rdBtn_male = (RadioButton) findViewById(R.id.radioBtn_male);
		rdBtn_female = (RadioButton) findViewById(R.id.radioBtn_female);
		rdBtn_dummy = (RadioButton) findViewById(R.id.radioBtn_dummy);
		spinner_appointmentFor = (Spinner) findViewById(R.id.sp_for);

		edtTxt_name = (EditText) findViewById(R.id.edtTxt_name);
		edtTxt_email = (EditText) findViewById(R.id.edtTxt_email);
		edtTxt_mobile = (EditText) findViewById(R.id.edtTxt_mobile);
		btn_bookAppointment.setOnClickListener(this);
		// Only the male and female ids set gender, in lowercase. Any checked id, including the
		// hidden dummy button, still marks "Gender Updated" and sends the current gender to
		// Localytics.
		radioGroup.setOnCheckedChangeListener((group, checkedId)->{
				if (checkedId == R.id.radioBtn_male) {
					gender = genderArray[0].toLowerCase(Locale.US);
				} else if (checkedId == R.id.radioBtn_female) {
					gender = genderArray[1].toLowerCase(Locale.US);
				}
				localyticsMap.put("Gender Updated", "Yes");
				Localytics.setProfileAttribute("Gender", gender);
		});
	}

	private void chooseDateAndTime() {
		// The picker opens on the current birthdate and reports the result to onDateSet on this
		// activity.
		DatePickerDialog dialog = new DatePickerDialog(
				mContext,
				R.style.MyDialogTheme, ConfirmClinicAppointmentActivity.this,
				birthdate.get(Calendar.YEAR), birthdate.get(Calendar.MONTH),
				birthdate.get(Calendar.DAY_OF_MONTH));
		dialog.setCanceledOnTouchOutside(true);
		// Capping the picker at the current time prevents birth dates in the future.
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		// Dismiss fires after both a pick and a cancel, so the guard flag is always reset.
		dialog.setOnDismissListener(dialogInterface -> isDatePickerShown = false);
		dialog.show();

	}

	private void loadDataIntoUI() {
		relLyt_minimalDoc.loadDataIntoUI(userProfile, mBundle, localyticsMap);
		MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, userProfile.getClPhotoSROs(), this);
		MinDoctorProfileSRO.setDoctorExpText(txtVw_otherDetail, userProfile.getExperience());

		String at = " at ";
		// Builds text such as "12 Jun at 5:30 PM". The first bold span covers indices 0 to 6 ("12
		// Jun"). The second starts at 6 + 4 - 1 = 9, the space before the time, and runs to the
		// end.
		String appointmentInfo = selectedDate + at + selectedTime;
		SpannableStringBuilder builder = new SpannableStringBuilder(appointmentInfo);
		builder.setSpan(new StyleSpan(Typeface.BOLD), 0, selectedDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new StyleSpan(Typeface.BOLD), selectedDate.length() + at.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtVw_appointmentTime.setText(builder);
    }

	/** Sets up the action bar. */
	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// A custom title layout replaces the default action bar content; its back area calls
		// onBackPressed.
		ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
				R.layout.action_bar_title_imageview_without_border, null);

		RelativeLayout layoutBackAction = (RelativeLayout) actionBarLayout
				.findViewById(R.id.layout_action_back);

		layoutBackAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		TextView textViewTitle = (TextView) actionBarLayout
				.findViewById(R.id.action_bar_title);
		textViewTitle.setText("Book Appointment");

		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_bookAppointment:
			// Validation runs before the progress dialog, so invalid input shows only toasts and
			// no dialog.
			if (areAllParametersProvided()) {
				localyticsMap.put("Confirm Clicked", "Yes");
				showProgressDialog();
				bookClinicAppointment();
			}
			break;
		default:
			break;
		}
	}

	private boolean areAllParametersProvided() {
		boolean isAllParamsAreProvided = true;

		// Mobile is checked before name, so at most one of those two toasts appears. Gender is
		// checked on its own, so both blank fields and no gender give two toasts. Email and birth
		// date are not required.
		if (edtTxt_name.getText().length() == 0
				|| edtTxt_mobile.getText().length() == 0) {

			if (edtTxt_mobile.getText().length() == 0) {

				isAllParamsAreProvided = false;
				Utils.showToast(mContext, "Mobile cannot be blank");

			} else if (edtTxt_name.getText().length() == 0) {

				isAllParamsAreProvided = false;
				Utils.showToast(mContext, "Name cannot be blank");
			}
		}

		if (TextUtils.isEmpty(gender)) {
			Utils.showToast(mContext, "Please select gender.");
			isAllParamsAreProvided = false;
		}
		return isAllParamsAreProvided;
	}

	/**
	 * Shows the booking progress dialog.
	 */
	private void showProgressDialog() {
		bookAppointmentProgress = new RequestProgressDialog(mContext,
				"Booking Appointment", 0);
		bookAppointmentProgress.show();
	}

	private void bookClinicAppointment() {
		// The parameters are sent as a string map. Optional fields are added only when present.
		Map<String, String> params = new HashMap<>();
		params.put("doctorProfileSlug",userProfile.getUsername());
		params.put("uclmCode",selectedClinicUclmCode);
		params.put("startTime",String.valueOf(appointmentTime));
		params.put("patientName",edtTxt_name.getText().toString().trim());
		params.put("pageType","MA-PPV");

		if (edtTxt_mobile.getText().toString().trim().length() > 0) {
			params.put("patientContact",edtTxt_mobile.getText().toString().trim());
		}
		// After a relation change clears the birth-date text, the reset birthdate is not sent.
		if (!TextUtils.isEmpty(editText_dateOfBirth.getText())) {
			params.put("patientDob",String.valueOf(birthdate.getTimeInMillis()));
		}
		params.put("gender",gender);
		params.put("relation",relation);

		Call<String> slotsApi = Valderix.getApiService().confirmAppointment(params);
		// Retrofit's enqueue runs the call asynchronously and delivers the callbacks on the
		// Android main thread, so toasts and dialogs can be used directly.
		slotsApi.enqueue( new retrofit2.Callback<String>() {
							  @Override
							  public void onResponse(Call<String> call, Response<String> response) {
								  if (response.isSuccessful()) {
									  ValderixLogger.d("onResponse");
									  try {
										  JSONObject responseObj = new JSONObject(response
												  .body());
										  // The API reports success in the body as status.code
										  // "200", a string. Any other code shows status.message
										  // as a toast.
										  if (responseObj != null
												  && responseObj
												  .getJSONObject("status")
												  .optString("code").equals("200")) {
											  parseAppontmentConfirmationResponse(response.body());
										  } else {
											  Utils.showToast(mContext,
													  responseObj.getJSONObject("status")
															  .optString("message"));
										  }
									  } catch (Exception ex) {

									  }
								  }
								  // The progress dialog is dismissed for both successful and
								  // unsuccessful HTTP responses.
								  if (bookAppointmentProgress != null
										  && bookAppointmentProgress.isShowing()) {
									  bookAppointmentProgress.dismiss();
								  }
							  }

							  @Override
							  public void onFailure(Call<String> call, Throwable t) {
								  // On a network failure the error is only logged, and the user
								  // sees the dialog close with no message.
								  ValderixLogger.d("onFailure");
								  if (bookAppointmentProgress != null
										 && bookAppointmentProgress.isShowing()) {
									  bookAppointmentProgress.dismiss();
								  }
							  }
						  }
		);

	}

	private void parseAppontmentConfirmationResponse(String responseStr) {

		try {
			// The body is parsed again, and the status code is checked again before the success
			// path runs.
			JSONObject responseObj = new JSONObject(responseStr);
			if (responseObj != null
					&& responseObj.getJSONObject("status")
					.optString("code").equals("200")) {

				AnalyticsManager.sendAppsFlyerTrackingEvent(
						getApplicationContext(), "Book Appointment", "");
				Utils.showToast(
						mContext,
						getResources().getString(
								R.string.appointment_successful));
				
				Intent homeScreenIntent = new Intent(this,
						HomeScreenActivity.class);
				// CLEAR_TOP removes activities above an existing home screen in the task. The home
				// screen receives "bookedAppointment" as the string "true", not a boolean.
				homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeScreenIntent.putExtra("bookedAppointment",
						"true");
				startActivity(homeScreenIntent);
			} else {

				Utils.showToast(
						this,
						responseObj.getJSONObject("status")
								.optString("message"));
				// On a non-success status the message is shown and this screen closes.
				finish();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onItemSelected(
			AdapterView<?> parent,
			View view,
			int position, long id) {
		ForPerformOperation relationForAppointment = (ForPerformOperation) parent
				.getItemAtPosition(position);
		// Position 0 is treated as booking for oneself and fills the saved patient name with the
		// cursor at the end. Every other position clears the name, birth date and gender.
		relation = relationForAppointment.toString();
		if (position == 0) {
			edtTxt_name.setText(AppPreferences.getPatientName(mContext));
			edtTxt_name.setSelection(edtTxt_name.getText().length());

		} else {
			edtTxt_name.setText("");
			editText_dateOfBirth.setText("");
			txtVw_hintDateOfBirth.animate().alpha(0.0f);
			// Checking the hidden dummy button clears the visible gender choice. The group
			// listener still fires and marks "Gender Updated", and the gender field is then
			// cleared here because only the male and female ids assign it.
			rdBtn_dummy.setChecked(true);
			gender = "";
			// Resetting birthdate makes the next picker open on today instead of the previous
			// patient's date.
			birthdate.setTimeInMillis(Calendar.getInstance().getTimeInMillis());

		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		localyticsMap.put("Date of Birth Updated", "Yes");
		// monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored directly. The
		// time-of-day fields of birthdate stay as they were.
		birthdate.set(Calendar.YEAR, year);
		birthdate.set(Calendar.MONTH, monthOfYear);
		birthdate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

		// The date is shown in the default locale's date format, the same format loadUserProfile
		// uses.
		SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat
				.getDateInstance();
		txtVw_hintDateOfBirth.animate().alpha(1.0f);
		editText_dateOfBirth.setText(simpleDateFormat.format(birthdate
				.getTime()));
	}

	@Override
	public void onStop() {
		// The map is completed and sent every time the screen stops, so one visit that goes to the
		// background several times sends several events. The key "isSponsered" is spelled as the
		// analytics side receives it.
		if (isSponsored) {
			localyticsMap.put("isSponsered", "Yes");
		} else {
			localyticsMap.put("isSponsered", "No");
		}
		if (isOnline) {
			localyticsMap.put("isOnline", "Yes");
		} else {
			localyticsMap.put("isOnline", "No");
		}
		AnalyticsManager.sendLocalyticsEvent(
				"Book Appointment Confirm Screen Viewed", localyticsMap);
		super.onStop();
	}

}
