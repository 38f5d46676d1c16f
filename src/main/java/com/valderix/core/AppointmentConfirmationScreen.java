/*
 * Collects patient details for one doctor time slot and submits a booking request. onCreate first
 * marks every analytics flag "No". init then reads the intent extras, binds the views, and loads
 * saved patient names from the local database for autocomplete. It also works out the slot's start
 * time and fills the summary labels. A confirm click checks the name and mobile number, then
 * enqueues a Retrofit call. A successful response stores the patient locally, checks the JSON and
 * opens the home screen. A failed call also stores the patient. Spinner callbacks set the gender
 * and relation and may prefill fields from stored patients, and onStop sends the analytics map.
 */
package com.valderix.core;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.core.activity.BaseActionBarActivity;
import com.valderix.core.activity.HomeScreenActivity;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.ForPerformOperation;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AppointmentConfirmationScreen extends BaseActionBarActivity
implements DialogInterface.OnCancelListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

	Button confirmAppointmentButton;
	EditText mEtPatientMobileNumber;
	RequestProgressDialog bookAppointmentProgress;

	TextView displayDateOfAppointmentBooking;
	TextView displayTimeOfAppointmentBooking;
	TextView displayDoctorForAppointment;
	TextView displayClinicNameForAppointment;

	/**
	 * Date from the launching intent; falls back to the current time when the
	 * "dateAttachedToTimeSlot" extra is absent.
	 */
	Date dateAppointmentRequested;
	String slotTime = "";
	String doctorName = "";
	String clinicName = "";
	String patientMobileNumber = "";
	String patientGender = "";
	String relation = "";
	private ClinicLocationMapping selectedClinic;
	/**
	 * Slot start as the requested day with the slot's hour and minute. It feeds both the summary
	 * labels and the "startTime" request parameter.
	 */
	Date dateOfAppointmentBooking;
	DBAdapter db;

	AutoCompleteTextView patientName;
	Spinner forRelationSpinner;
	TextView doctorForAppointmentBooking;
	TextView clinicForAppointmentBooking;
	ArrayAdapter<String> patientNamesAdapter;
	ArrayAdapter<ForPerformOperation> relationAdapter;
	ArrayAdapter<Gender> genderAdapter;

	EditText patientDateOfBirth;
	ImageView cancelAddedDateOfBirth;
	Spinner spinnerGender;

	Context mContext;
	// call server api
	String doctorProfileSlug = "";
	String uclmCode = "";
	String pageType = "";

	long startTime=0;

	/**
	 * Its initial value is whatever Utils.getCalender returns; calculateStartingDateTime
	 * overwrites its date and then its hour and minute.
	 */
	Calendar timeSlotCalendar = Utils.getCalender();
	/**
	 * Birth date sent with the stored patient record. If the user never picks a date, it keeps the
	 * value Utils.getCalender gave it.
	 */
	Calendar mBirth = Utils.getCalender();

	String doctorProfileId = "";
	ArrayList<String> patientNames;
	private RequestProgressDialog mRequestProgressDialog;
	/**
	 * Set only when the SELF relation prefills a stored record. Otherwise it stays empty, so
	 * onStop marks any non-blank name as updated.
	 */
	private String currentPatientName ="";
	private  String currentMobileNumber="";
	/**
	 * Analytics flags sent in onStop. Every key starts as "No" in onCreate and becomes "Yes" when
	 * the matching user action is seen.
	 */
	private HashMap<String, String> localyticsMap = new HashMap<String, String>();
	boolean isSponsored = false;
	boolean isOnline = false;

	/**
	 * The label is returned by toString. That one value is both the spinner text and the "gender"
	 * request parameter. Declaration order fixes MALE at position 0 and FEMALE at 1, which
	 * onItemSelected relies on.
	 */
	public enum Gender {
		MALE("MALE"), FEMALE("FEMALE");

		private String gender;

		private Gender(String gender) {
			this.gender = gender;
		}

		@Override
		public String toString() {
			return gender;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.anim_enter, R.anim.anim_leave);
		setContentView(R.layout.screen_appointment_confirmation);
		mContext = this;
		localyticsMap.put("Gender Updated","No");
		localyticsMap.put("Relation Updated","No");
		localyticsMap.put("Patient Name Updated","No");
		localyticsMap.put("Date of Birth Updated","No");
		localyticsMap.put("Mobile Updated","No");
		localyticsMap.put("Confirm Clicked","No");
		// The flags must be seeded before init, because listeners attached during init may already
		// overwrite them.
		init();
		
	}

	private void init() {
		// Order matters: extras must be read before the slot time is computed, and saved names and
		// the slot time are needed by setupUiFields. Any exception ends the remaining steps
		// silently, including the isSponsored and isOnline reads at the end.
		try {
	
			setupActionBar();
			getRequiredParametersForAppointmentBooking();
			
			initializeUiFields();
			initializeReqObjects();
			calculateStartingDateTime();
			setupUiFields();
			setupClickListeners();
			if(getIntent().hasExtra("isSponsored")){
				isSponsored = getIntent().getBooleanExtra("isSponsored",false);
			}
			if(getIntent().hasExtra("isOnline")){
				isOnline = getIntent().getBooleanExtra("isOnline",false);
			}

		} catch (Exception e) {
		}


	}

	private void initializeReqObjects() {
		db = new DBAdapter(mContext);
		patientNames = new ArrayList<>();
		// Every stored patient contributes its name, so duplicate names appear twice in the
		// autocomplete list.
		for(PatientSRO p : db.getPatientSROs()){
			patientNames.add(p.getPatientName());
		}
		
	}

	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setIcon(getResources().getDrawable(R.drawable.ly_logo));
		actionBar.setTitle("Book Appointment");
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	private void getRequiredParametersForAppointmentBooking() {
		doctorProfileSlug = getIntent().getStringExtra("username");
		uclmCode = getIntent().getStringExtra("uclmCode");
		dateAppointmentRequested =new Date(getIntent().getLongExtra("dateAttachedToTimeSlot",new Date().getTime()));
		timeSlotCalendar.setTime(dateAppointmentRequested);
		slotTime = getIntent().getStringExtra("timeOfDayForAppointment");
		pageType = getIntent().getStringExtra("pageType");
		doctorName = getIntent().getStringExtra("doctorName");
		clinicName = getIntent().getStringExtra("clinicName");
		// The clinic mapping is deserialized from the intent.
		selectedClinic =(ClinicLocationMapping)getIntent().getSerializableExtra("selectedClinicLocationMapping");
	}

	private void initializeUiFields() {


		displayDateOfAppointmentBooking = (TextView) findViewById(R.id.bookingdate);
		displayTimeOfAppointmentBooking = (TextView) findViewById(R.id.bookingtime);
		displayDoctorForAppointment = (TextView) findViewById(R.id.doctorname);
		displayClinicNameForAppointment = (TextView) findViewById(R.id.clinicname);
		confirmAppointmentButton = (Button) findViewById(R.id.btn_confirm);
		patientName = (AutoCompleteTextView) findViewById(R.id.et_patient_name);
		forRelationSpinner = (Spinner)findViewById(R.id.spn_relation);
		doctorForAppointmentBooking = (TextView) findViewById(R.id.doctorname);
		clinicForAppointmentBooking = (TextView) findViewById(R.id.clinicname);

		patientDateOfBirth = (EditText) findViewById(R.id.patientDOB);
		spinnerGender = (Spinner) findViewById(R.id.spn_gender);
		mEtPatientMobileNumber = (EditText) findViewById(R.id.et_mobileNumber);
		cancelAddedDateOfBirth = (ImageView) findViewById(R.id.cancel_date_of_birth);
	}

	private void setupUiFields() {

		relationAdapter = new ArrayAdapter<ForPerformOperation>(
				this, R.layout.spinner_item, ForPerformOperation.values());
		forRelationSpinner.setAdapter(relationAdapter);

		genderAdapter = new ArrayAdapter<Gender>(this,R.layout.spinner_item,Gender.values());
		spinnerGender.setAdapter(genderAdapter);
		
		// The autocomplete adapter is only attached when at least one saved name exists.
		if(patientNames.size()>0){
			patientNamesAdapter = new ArrayAdapter<String>(mContext,
					R.layout.spinner_item, (ArrayList<String>) patientNames );
			patientName.setAdapter(patientNamesAdapter);
		}
		


		displayDateOfAppointmentBooking.setText(Utils.getEEEMMMdd(dateOfAppointmentBooking));
		displayTimeOfAppointmentBooking.setText(Utils.getFormattedhhmma(dateOfAppointmentBooking));
		doctorForAppointmentBooking.setText(doctorName);
		clinicForAppointmentBooking.setText(clinicName);

	}

	private void setupClickListeners() {
		confirmAppointmentButton.setOnClickListener(this);
		patientDateOfBirth.setOnClickListener(this);
		spinnerGender.setOnItemSelectedListener(this);
		forRelationSpinner.setOnItemSelectedListener(this);
		// The watcher toggles the clear icon beside the birth date field.
		setTextWatcherOnBirthDate(patientDateOfBirth);
	}

	private void calculateStartingDateTime() {

		// Resets the calendar to the requested day before the hour and minute are overwritten.
		// Seconds and milliseconds are kept from that date.
		timeSlotCalendar.setTime(dateAppointmentRequested);

		// the slot's start time is the "HH:mm" part before '-'
		String[] dateInHoursAndMinutes = slotTime.substring(0, slotTime.indexOf('-')).split(":");
		SimpleDateFormat slotDate = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");

		// For slotTime "10:30-11:00", the text before '-' is "10:30", which splits into hour 10
		// and minute 30 in 24-hour form. A slotTime without '-' makes substring throw, and init's
		// catch then skips the remaining setup.
		timeSlotCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dateInHoursAndMinutes[0]));
		timeSlotCalendar.set(Calendar.MINUTE, Integer.parseInt(dateInHoursAndMinutes[1]));
		dateOfAppointmentBooking=timeSlotCalendar.getTime();


	}

	private void startAppointmentConfirmationFlow() {
		String urlToHitForAppointmentConfirmation;
		urlToHitForAppointmentConfirmation = Valderix.BASE_URL +
		getResources().getString(R.string.url_appointment_confirmation);

		Map<String, String> requestParams = buildParamsForAppointmentBooking();
		// Two progress dialogs are shown for one request. Both callbacks dismiss or cancel each
		// one, guarded by null checks.
		mRequestProgressDialog = new RequestProgressDialog(mContext, "Requesting..",10001);
		mRequestProgressDialog.setOnCancelListener(this);
		mRequestProgressDialog.show();

		Call<String> appointmentConfirmationApi = Valderix.getApiService().confirmAppointment(requestParams);
		// Retrofit on Android runs these callbacks on the main thread, so they may touch the views
		// directly.
		appointmentConfirmationApi.enqueue(new retrofit2.Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if(response.isSuccessful())
					parseJSONResponse(response.body());
				else {
					if(bookAppointmentProgress!=null)
						bookAppointmentProgress.dismiss();
					if(mRequestProgressDialog!=null)mRequestProgressDialog.cancel();
					Utils.showToast(mContext, "Unable to book appointment, please try again");
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				if(bookAppointmentProgress!=null)
					bookAppointmentProgress.dismiss();
				if(mRequestProgressDialog!=null)mRequestProgressDialog.cancel();
				Utils.showToast(mContext, AppointmentConfirmationScreen.this.getResources().getString(R.string.error_internet_down));
				// Even when the network call fails, the entered patient is saved locally, so it
				// shows up in later autocomplete and relation lookups.
				PatientSRO patient = new PatientSRO(patientName.getText().toString(), patientGender, String.valueOf(mBirth.getTime().getTime()),mEtPatientMobileNumber.getText().toString(), false,relation, null,null);
				db.addPatientSRO(patient);

			}
		});
	

		// The four-argument dialog constructor is used from API level 11 (Honeycomb) upward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			bookAppointmentProgress = new RequestProgressDialog(mContext, "Booking Appointment", 0, 2);
		} else {
			bookAppointmentProgress = new RequestProgressDialog(mContext, "Booking Appointment", 0);
		}

		bookAppointmentProgress.show();
	}

	private Map<String, String> buildParamsForAppointmentBooking() {


		Map<String, String> requestParams = new HashMap<String,String>();

		requestParams.put("doctorProfileSlug", doctorProfileSlug);
		requestParams.put("uclmCode", uclmCode);
		// Sent as epoch milliseconds in string form.
		requestParams.put("startTime", String.valueOf(dateOfAppointmentBooking.getTime()));
		requestParams.put("patientName", patientName.getText().toString());
		requestParams.put("pageType", pageType);
		requestParams.put("patientContact", mEtPatientMobileNumber.getText().toString());
		// Gender and relation hold whatever the spinners last reported. They are empty strings if
		// no selection callback has run yet.
		requestParams.put("gender", patientGender);
		requestParams.put("relation", relation);
		
		return requestParams;
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if(id==confirmAppointmentButton.getId()){

			// The flag is set before validation, so a click that fails validation still counts as
			// a confirm click.
			localyticsMap.put("Confirm Clicked", "Yes");
			if (areAllParametersProvided()) {
				startAppointmentConfirmationFlow();
			}
		}else if (id == patientDateOfBirth.getId()) {
			chooseBirthDate();
		}
	}

	private boolean areAllParametersProvided() {
		boolean isAllParamsAreProvided = true;

		// The mobile number is checked first. When both fields are empty, only the "Mobile cannot
		// be blank" toast appears.
		if(mEtPatientMobileNumber.getText().length() == 0 || patientName.getText().length() == 0){
			isAllParamsAreProvided = false;
			if (mEtPatientMobileNumber.getText().length() == 0) {
				Utils.showToast(mContext,"Mobile cannot be blank");
			}else if (patientName.getText().length() == 0) {
				Utils.showToast(mContext,"Name cannot be blank");
			}
		}
		return isAllParamsAreProvided;
	}

	public void chooseBirthDate() {
		// The picker opens on mBirth's current date, so reopening it shows the last chosen or
		// prefilled birth date.
		DatePickerDialog datePicker = new DatePickerDialog(this,
				birthDate, mBirth.get(Calendar.YEAR), mBirth.get(Calendar.MONTH),
				mBirth.get(Calendar.DAY_OF_MONTH)){
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				 // Any wheel movement marks the birth date as updated, even if the dialog is later
				 // cancelled.
				 localyticsMap.put("Date of Birth Updated","Yes");
				Calendar calendar2=Utils.getCalender();
				
				// These three checks snap the picker back to today whenever a future date is
				// reached. Suppose today is in June: choosing July of the current year trips the
				// month check and resets to today. Choosing an earlier month of the current year
				// passes all three checks.
				if(year>calendar2.get(Calendar.YEAR)){
					view.updateDate(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),calendar2.get(Calendar.DAY_OF_MONTH));
				}
				if(monthOfYear>calendar2.get(Calendar.MONTH)&&year==calendar2.get(Calendar.YEAR)){
					view.updateDate(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),calendar2.get(Calendar.DAY_OF_MONTH));
				}
				if(dayOfMonth>calendar2.get(Calendar.DAY_OF_MONTH)&&year==calendar2.get(Calendar.YEAR)&&monthOfYear==calendar2.get(Calendar.MONTH)){
					view.updateDate(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),calendar2.get(Calendar.DAY_OF_MONTH));
				}
		    }
		};
		datePicker.show();
	}


	@Override
	protected void onPause() { 
		overridePendingTransition(R.anim.anim_close_enter, R.anim.push_activity_out);
		super.onPause();
	}


	@Override
	public void onStop(){
		// The comparison trims the text and ignores case. Against the empty default, any non-blank
		// entry counts as updated.
		if(!currentPatientName.equalsIgnoreCase(patientName.getText().toString().trim())){
			localyticsMap.put("Patient Name Updated", "Yes");
		}
		if(!currentMobileNumber.equalsIgnoreCase(mEtPatientMobileNumber.getText().toString().trim())){
			localyticsMap.put("Mobile Updated", "Yes");
		}
		if(isSponsored){
			localyticsMap.put("isSponsered", "Yes");
		}else {
			localyticsMap.put("isSponsered", "No");
		}
		if(isOnline){
			localyticsMap.put("isOnline", "Yes");
		}else {
			localyticsMap.put("isOnline", "No");
		}
		// The event is sent on every stop, so a screen stopped more than once reports more than
		// once.
		AnalyticsManager.sendLocalyticsEvent("Book Appointment Confirm Screen Viewed", localyticsMap);
		super.onStop();
	}



	DatePickerDialog.OnDateSetListener birthDate = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Only year, month and day are replaced; the time-of-day fields keep their earlier
			// values.
			mBirth.set(Calendar.YEAR, year);
			mBirth.set(Calendar.MONTH, monthOfYear);
			mBirth.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			patientDateOfBirth.setText(Utils.getMMMddyyyy(mBirth.getTime()));
			// A chosen date recolors the text with the gray color resource.
			patientDateOfBirth.setTextColor(getResources().getColor(R.color.gray));
			localyticsMap.put("Date of Birth Updated","Yes");
		}
	};



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Both the title and the Up/home item simply close the screen.
		case android.R.id.title:
			finish();
			return true;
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
	public void onCancel(DialogInterface dialog) {

	}

	private void setTextWatcherOnBirthDate(EditText date) {
		date.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// A non-empty field shows the clear icon. Tapping the icon empties the field, and
				// the length-zero branch below then hides the icon again.
				if (s.length() > 0) {
					cancelAddedDateOfBirth.setVisibility(View.VISIBLE);
					cancelAddedDateOfBirth.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							patientDateOfBirth.setText("");

						}
					});
				}
				if (s.length() == 0) {
					cancelAddedDateOfBirth.setVisibility(View.GONE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long arg3) {
		try {
			Object selectedObject = null;
			// The parent is compared by reference to tell the two spinners apart.
			if(spinnerGender == (Spinner)parent){
				// Spinners usually report their initial selection once. That first call finds an
				// empty value and does not count as an update; later selections do.
				if(!"".equals(patientGender))
					localyticsMap.put("Gender Updated","Yes");
				selectedObject = parent.getItemAtPosition(position);
				patientGender = selectedObject.toString();
			}else if(forRelationSpinner == (Spinner)parent){
				if(!"".equals(relation))
					localyticsMap.put("Relation Updated","Yes");
				selectedObject = parent.getItemAtPosition(position);
				ForPerformOperation operation = (ForPerformOperation)selectedObject;
				relation = selectedObject.toString();
				
				// Looks up stored patients whose relation matches the selected value's string
				// form.
				ArrayList<PatientSRO> alPatientSRO =db.getPatientsByRelation(((ForPerformOperation)selectedObject).toString());
		        // For SELF, the first stored record fills name and mobile and also sets the
		        // baseline that onStop compares against. The birth date comes from
		        // db.getDateOfBirth rather than from that record, and an unparsable value is
		        // ignored.
		        if(operation.equals(ForPerformOperation.SELF) ){
		        	if(alPatientSRO.size()>0 ){
		        		patientName.setText(alPatientSRO.get(0).getPatientName());
		        		this.currentPatientName = alPatientSRO.get(0).getPatientName();
		        		this.currentMobileNumber = alPatientSRO.get(0).getMobileNumber();
		        		mEtPatientMobileNumber.setText(alPatientSRO.get(0).getMobileNumber());
		        		if(db.getDateOfBirth() != null && !"".equalsIgnoreCase(db.getDateOfBirth())){
		        			try {
		        				Date date =new Date(Long.parseLong(db.getDateOfBirth()));
		        				mBirth.setTime(date);
		        				patientDateOfBirth.setText(Utils.getMMMddyyyy(date));
		        			} catch (Exception e) {
		        			}
		        		}
		        	}
		        }else{
		        	// Other relations prefill only when exactly one stored patient matches. Zero
		        	// or several matches clear the name and mobile fields instead.
		        	if(alPatientSRO.size()==1){
		        		PatientSRO patient =alPatientSRO.get(0);
		        		patientName.setText(patient.getPatientName());
		        		mEtPatientMobileNumber.setText(patient.getMobileNumber());
		        		// A stored gender equal to "MALE" selects position 0, and anything else
		        		// selects position 1 (FEMALE). This selection fires onItemSelected for the
		        		// gender spinner too.
		        		int pos = Gender.MALE.toString().equals(patient.getPatientGender())?0:1;
		        		spinnerGender.setSelection(pos);
		        		if(patient != null && !"".equalsIgnoreCase(patient.getPatientDateOfBirth())){
		        			// A stored birth date that is non-empty but not a number throws here,
		        			// and the outer catch ends the prefill at this point.
		        			Long l =Long.parseLong(patient.getPatientDateOfBirth());
		        			mBirth.setTimeInMillis(l);
		        			patientDateOfBirth.setText(Utils.getMMMddyyyy(new Date(l)));
		        		}
		        	}else{
		        		prefillInitialSetting();
		        	}

		        }
			}

		} catch (Exception e) {
		}

	}

	private void prefillInitialSetting() {
		// This local shadows the field of the same name, so the mobile box is always set to empty.
		String patientMobileNumber = "";
		patientName.setText("");
		if(mEtPatientMobileNumber!=null){
			mEtPatientMobileNumber.setText(patientMobileNumber);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
		
	}
	
	private void parseJSONResponse(String response) {

		try {
			// Both progress dialogs are closed before any parsing, so they close even if
			// verification throws.
			if(bookAppointmentProgress != null) bookAppointmentProgress.dismiss();
			if(mRequestProgressDialog != null)mRequestProgressDialog.cancel();
		
			Log.e("BookAppointment", response);
			// The patient is saved before the response is verified. A reply that fails
			// varifyResponse still leaves the record stored, and the catch shows the exception
			// message as a toast.
			PatientSRO patient = new PatientSRO(patientName.getText().toString(), patientGender, String.valueOf(mBirth.getTime().getTime()),mEtPatientMobileNumber.getText().toString(), false,relation, null,null);
			  
			db.addPatientSRO(patient); 
			new JsonParser().varifyResponse(response);
			AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Book Appointment", "");
			
				Utils.showToast(mContext ,getResources().getString(R.string.msg_success_deemed));
				// Reached only when verification did not throw; it then shows the success toast
				// and navigates home.
				startFlowForApptConfirmation();
				
			

		} catch (Exception e) {
			e.printStackTrace();
			Utils.showToast(mContext, e.getMessage());
		}
	}

	private void startFlowForApptConfirmation() {
		Intent intent = new Intent(this,HomeScreenActivity.class);
		// With CLEAR_TOP, an existing home screen in the task is brought forward and the
		// activities above it, including this one, are removed. The string "true" tells the home
		// screen that a booking was made.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("bookedAppointment", "true");
		startActivity(intent);

	}

}
