/*
 * Shows the confirmation screen for a scheduled audio or video consultation, to either a patient
 * or a doctor, and sends the book, reschedule or cancel request. onCreate copies the argument
 * bundle into fields. onViewCreated fills the texts from those fields, and then the setup method
 * for the current side decides whether the main button books or cancels. A click builds a request
 * with an action code. The local broadcast receiver, registered only between onResume and onPause,
 * handles results on those same codes: it dismisses the progress dialogs, may show a toast and
 * tells the hosting activity which screen comes next.
 */
package com.valderix.im4a.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ApiProgressDialog;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.Utils.VideoSchedulingListener;
import com.valderix.im4a.object.Question;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hosting activity must implement VideoSchedulingListener; onAttach enforces this, and the
 * receiver and the click handler both call that listener.
 */
public class FragmentVideoCallRequestStatus extends Hilt_FragmentVideoCallRequestStatus implements View.OnClickListener {
	private TextView tvVideoCallScheduledDate;
	private TextView tvVideoCallInformation;
	private TextView tvDoctorAdditionalVideoSchedulingInformation;
	private TextView tvVideoCallSource;
	private TextView tvVideoCallPaymentInfo;
	private TextView tvVideoCallReschedule;
	private ApiProgressDialog progressDialogBookAppointment;
	private ApiProgressDialog progressDialogForCancellingAppointment;

	private LayoutInflater mInflater;

	private boolean showAllAppointments = false;
	/**
	 * Both setup methods set this to true when the fragment type is SHOW_BOOKED_APPOINTMENTS;
	 * onClick then sends the main button to cancellation instead of booking.
	 */
	private boolean isCanceAllowed = false;
	
	/**
	 * Becomes true whenever the argument bundle has an isAlreadyPaid key, whatever value it holds,
	 * and it picks which payment text the patient sees.
	 */
	private boolean isAlreadyPaid;
	
	private boolean isPreviouslyScheduledAppointment;
	
	/**
	 * Stays true when the bundle has no is_schedule_enabled key, which selects the "scheduled
	 * with" wording rather than the alternate fixed wording.
	 */
	private boolean isDoctorScheduleEnabled = true;
	/**
	 * Argument bundle from newInstance; it is read again for request parameters at click time and
	 * handed on to the listener when rescheduling.
	 */
	private Bundle extraParamsForApi;
	private VideoSchedulingListener videoSchedulingListener;
	private VideoSchedulerActivity.FragmentTypeEnum fragmentTypeEnum;
	/**
	 * Slot bounds in milliseconds as read from the bundle; each stays null when its key is absent,
	 * and then no date is shown and no duration is derived.
	 */
	private Long appointmentStartTime = null;
	private Long appointmentEndTime = null;
	private String mCurrentAppointmentCode = null;
	/**
	 * Whole minutes between start and end, truncated by TimeUnit; a slot from 0 to 2,700,000 ms
	 * gives 45.
	 */
	private Long durationOfSlotInMinutes = null;
	/**
	 * "A" selects the audio wording everywhere; any other value, including this empty default,
	 * gets the video wording.
	 */
	private String consultationType = "";
	private boolean isFromPatient;
	private Button btnBookAppointment;
	String mPromoCode = "";
	/**
	 * Forwarded in the bundle that patient responses pass to the listener.
	 */
	String corpCode = null;

	/**
	 * Handles API results broadcast under the four action codes; the same action is answered
	 * differently for patients and doctors.
	 */
	private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String serverResponse = null;
			if (intent.hasExtra("response")) {
				serverResponse = intent.getStringExtra("response");
			}
			String toastMsg = null;
			if (progressDialogBookAppointment != null && progressDialogBookAppointment.isShowing()) {
				progressDialogBookAppointment.dismiss();
			}
			if (progressDialogForCancellingAppointment != null && progressDialogForCancellingAppointment.isShowing()) {
				progressDialogForCancellingAppointment.dismiss();
			}
			// Patient responses carry the server's own message, which becomes the toast text for
			// every action.
			if(isFromPatient) {
				try {

					Bundle bundle = new Bundle();
					boolean isBooked = false;
					// An empty or missing response leaves toastMsg null, so no toast is shown
					// below, and isBooked stays false.
					if (!TextUtils.isEmpty(serverResponse)) {
						JSONObject jsonObject = new JSONObject(serverResponse);
						// getJSONObject throws when "status" is absent. The catch below then skips
						// the listener call and sets a generic server-error message.
						toastMsg = jsonObject.getJSONObject("status").getString("message");
						// Only a status code of exactly "200" counts as booked; a code of "201" or
						// a missing code gives false.
						isBooked = "200".equals(jsonObject.getJSONObject("status").optString("code"));
						if(jsonObject.has("videoAppointmentSRO")) {
							// The payment URL travels to the listener in the bundle, next to the
							// corporate code added below.
							bundle.putString("paymentUrl", new JSONObject(serverResponse).optJSONObject("videoAppointmentSRO").optString("paymentUrl"));
						}
					}
                    if(corpCode != null) {
                        bundle.putString("corpCode", corpCode);
                    }
					// A patient moves on only after a confirmed booking or reschedule response;
					// for those actions a doctor moves on below whatever the body says.
					if (isBooked && (intent.getAction().equalsIgnoreCase(String.valueOf(1022)) || intent.getAction().equalsIgnoreCase(String.valueOf(1024)))) {
						videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY, bundle);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					toastMsg = getString(R.string.str_api_server_error);
				}
			}
			// Doctor responses ignore the body and show a fixed text for each action.
			if (intent.getAction().equalsIgnoreCase(String.valueOf(1022))) {
				if(!isFromPatient) {
					toastMsg = getString(R.string.appointment_has_been_successfully_booked);

					videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY, new Bundle());
				}
				if (!TextUtils.isEmpty(toastMsg)) {
					RavenUtils.showToast(getActivity(), toastMsg);
				}

			} else if (intent.getAction().equalsIgnoreCase(String.valueOf(1024))) {
				if(!isFromPatient) {
					toastMsg = getString(R.string.appointment_has_been_successfully_rescheduled);

					videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY, new Bundle());
				}
				if (!TextUtils.isEmpty(toastMsg)) {
					RavenUtils.showToast(getActivity(), toastMsg);
				}

			} else if (intent.getAction().equalsIgnoreCase(String.valueOf(1013))) {
				if(!isFromPatient) {
					// Doctors get the generic error text; patients keep the message parsed from
					// the body.
					toastMsg = getActivity().getResources().getString(R.string.str_api_server_error);
				}
				if (!TextUtils.isEmpty(toastMsg)) {
					RavenUtils.showToast(getActivity(), toastMsg);
				}

			} else if (intent.getAction().equalsIgnoreCase(String.valueOf(1023))) {
				if(!isFromPatient){
					toastMsg = getString(R.string.appointment_has_been_cancelled);
				}
				if (!TextUtils.isEmpty(toastMsg)) {
					RavenUtils.showToast(getActivity(), toastMsg);
				}
				// This runs for both patient and doctor.
				videoSchedulingListener
						.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.VIDEO_APPOINTMENT_CANCELLED, new Bundle() );

			}

		}
	};


	/**
	 * The framework needs this empty constructor to recreate the fragment; arguments are supplied
	 * through newInstance.
	 */
	public FragmentVideoCallRequestStatus() {
	}


	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment FragmentVideoCallRequestStatus.
	 */

	public static FragmentVideoCallRequestStatus newInstance(Bundle extraParamsForApi) {
		// An arguments bundle is always set, even an empty one, so getArguments() in onCreate is
		// not null; a null input just leaves out the nested bundle.
		FragmentVideoCallRequestStatus fragment = new FragmentVideoCallRequestStatus();
		Bundle args = new Bundle();
		if (extraParamsForApi != null) {
			args.putBundle("extra_params_for_api", extraParamsForApi);
		}
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Callers are expected to pass a params bundle, because the reads below use it directly.
		if (getArguments().containsKey("extra_params_for_api")) {
			extraParamsForApi = getArguments().getBundle("extra_params_for_api");
		}

		if (extraParamsForApi.containsKey("rfAppointmentCode")) {
			mCurrentAppointmentCode = extraParamsForApi.getString("rfAppointmentCode");
		}

		if (extraParamsForApi.containsKey("corpCode")) {
			corpCode = extraParamsForApi.getString("corpCode");
		}

		if (extraParamsForApi.containsKey("is_from_patient")) {
			isFromPatient = extraParamsForApi.getBoolean("is_from_patient");
		}

		if (extraParamsForApi.containsKey("endTime")) {
			appointmentEndTime = extraParamsForApi.getLong("endTime");
		}
		if (extraParamsForApi.containsKey("startTime")) {
			appointmentStartTime = extraParamsForApi.getLong("startTime");
		}

		if(extraParamsForApi.containsKey("isAlreadyPaid")) {
			isAlreadyPaid = true;
		}

		if(extraParamsForApi.containsKey(VideoSchedulerActivity.EXTRA_PROMO_CODE)) {
			mPromoCode = extraParamsForApi.getString(VideoSchedulerActivity.EXTRA_PROMO_CODE);
		}
		
		if(extraParamsForApi.containsKey("fragmentTypeEnum")) {
			fragmentTypeEnum = (VideoSchedulerActivity.FragmentTypeEnum) extraParamsForApi.getSerializable("fragmentTypeEnum");
		}
		

		if(extraParamsForApi.containsKey("is_schedule_enabled")) {
			isDoctorScheduleEnabled = extraParamsForApi.getBoolean("is_schedule_enabled");  
		}
		

		// Both dialogs are built once here and reused; show is guarded by isShowing, and the
		// receiver dismisses whichever is showing.
		progressDialogBookAppointment = new ApiProgressDialog(getActivity(), getString(R.string.attempting_to_book_appointment), ProgressDialog.STYLE_SPINNER, false);
		progressDialogForCancellingAppointment = new ApiProgressDialog(getActivity(), getString(R.string.attempting_to_cancel_appointment), ProgressDialog.STYLE_SPINNER, false);

		// The duration is derived only when both bounds were given; otherwise it stays null and
		// the doctor slot checks in onViewCreated are skipped.
		if (appointmentStartTime != null && appointmentEndTime != null) {
			long diffInMilliSeconds = appointmentEndTime - appointmentStartTime;
			durationOfSlotInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMilliSeconds);
		}

		if (extraParamsForApi.containsKey("consultationType")) {
			consultationType = extraParamsForApi.getString("consultationType");
		}
		// The inflater comes from the activity once; onCreateView uses it instead of its own
		// parameter, so it relies on onCreate having run first, as the fragment lifecycle ensures.
		if (mInflater == null) {
			mInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = mInflater.inflate(R.layout.layout_fragment_video_schedule_status, container, false);
		setHasOptionsMenu(false);
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast fails at attach time, with a clear message, when the host activity does not
		// implement the listener that every result path calls.
		super.onAttach(activity);
		try {
			videoSchedulingListener = (VideoSchedulingListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement VideoSchedulingListener");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	

	@Override
	public void onPause() {
		super.onPause();
		// Unregistering on pause means that results arriving while the fragment is paused are not
		// handled by it.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// Registered again on every resume, matching the unregister in onPause.
		registerLocalBroadCastManager();

	}

	
	private void registerLocalBroadCastManager() {
		// 1022: booked, 1023: cancelled, 1013: server error, 1024: rescheduled
		IntentFilter videoSchedulingFilter = new IntentFilter(String.valueOf(1022));
		videoSchedulingFilter.addAction(String.valueOf(1023));
		videoSchedulingFilter.addAction(String.valueOf(1013));
		videoSchedulingFilter.addAction(String.valueOf(1024));
		// LocalBroadcastManager delivers only broadcasts sent within this app's process.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, videoSchedulingFilter);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		tvVideoCallScheduledDate = (TextView) view.findViewById(R.id.tv_request_timing);
		String dateToShow = null;

		// The date is formatted only when both bounds exist; the end time is passed before the
		// start time.
		if (appointmentEndTime != null && appointmentStartTime != null) {

			dateToShow = RavenUtils.getFormattedDateForVideoAppointment(appointmentEndTime, appointmentStartTime);
			if (!TextUtils.isEmpty(dateToShow)) {
				tvVideoCallScheduledDate.setText(dateToShow);
			}
		}

		tvVideoCallInformation = (TextView) view.findViewById(R.id.tv_request_state);
		// Each side sees the other party named, "Doctor" for patients and "Patient" for doctors;
		// the schedule flag chooses between that format and a fixed text, and consultationType
		// chooses audio or video.
		if(isFromPatient) {
			if(isDoctorScheduleEnabled) {
				if(consultationType.equals("A")){
					tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_audio_call_scheduled_with), "Doctor"));
				}else
					tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_video_call_scheduled_with), "Doctor"));
			}else{
				if(consultationType.equals("A")){
					tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_audio_call_scheduled_patient_sne));
				}else{
					tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_video_call_scheduled_patient_sne));
				}
			}
		}else {
			if(isDoctorScheduleEnabled) {
				if(consultationType.equals("A")){
					tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_audio_call_scheduled_with), "Patient"));
				}else
					tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_video_call_scheduled_with), "Patient"));
			}else{
				if(consultationType.equals("A")){
					tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_audio_call_scheduled_patient_sne));
				}else{
					tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_video_call_scheduled_patient_sne));
				}
			}
		}

		String information = "";
		tvVideoCallSource = (TextView) view.findViewById(R.id.tv_request_alternate_option);
		if(consultationType.equals("A")){
			// The platform text is filled with one of two host names, chosen by which side is
			// viewing.
			information = String.format(getActivity().getResources().getString(R.string.str_audio_schedule_platforms), isFromPatient ? "www.healthapp.example" : "doctor.healthapp.example" );
			tvVideoCallSource.setText(information);
		}else {
			information = String.format(getActivity().getResources().getString(R.string.str_video_schedule_platforms), isFromPatient ? "www.healthapp.example" : "doctor.healthapp.example" );
			tvVideoCallSource.setText(information);
		}

		btnBookAppointment = (Button) view.findViewById(R.id.btn_continue);
		btnBookAppointment.setOnClickListener(this );

		tvVideoCallPaymentInfo = (TextView) view.findViewById(R.id.tv_call_confirmation_info);
		tvVideoCallReschedule = (TextView) view.findViewById(R.id.tv_call_reschedule);
		SpannableString fromText = null;
		if(consultationType.equals("A")){
			 fromText = new SpannableString(getActivity().getResources().getString(R.string.str_audio_call_reschedule));
		}else{
			 fromText = new SpannableString(getActivity().getResources().getString(R.string.str_video_call_reschedule));
		}
		// The whole reschedule text is underlined; its clicks go to onClick, which opens the
		// reschedule screen.
		fromText.setSpan(new UnderlineSpan(), 0, fromText.length(), 0);
		tvVideoCallReschedule.setText(fromText);
		tvVideoCallReschedule.setOnClickListener(this );
		tvDoctorAdditionalVideoSchedulingInformation = (TextView) view.findViewById(R.id.tv_doctor_extra_scheduling_info);
		// Hidden by default; only the doctor branch for slots longer than 30 minutes shows it.
		tvDoctorAdditionalVideoSchedulingInformation.setVisibility(View.GONE);
		if (isPreviouslyScheduledAppointment) {

			btnBookAppointment.setVisibility(View.GONE);
			tvVideoCallPaymentInfo.setVisibility(View.GONE);
		}
		
		if(!isFromPatient) {

			// Called for doctors before the slot checks; its result is not used here.
			RavenUtils.getDoctorSchedulingStatus(getActivity());


			// Without both start and end times there is no duration, and neither branch applies.
			// A slot of exactly 30 minutes matches neither branch either.
			if (durationOfSlotInMinutes != null && durationOfSlotInMinutes > 30) {
				
				// Cuts the date after its first AM, or after PM when no AM appears; for "10:00 AM
				// - 11:00 AM" the first AM is at 6, index becomes 8, and the text becomes "10:00
				// AM".
				if (dateToShow != null) {
					int index;
					if(dateToShow.contains("AM")) {
						index = dateToShow.indexOf("AM");
					} else {
						index = dateToShow.indexOf("PM");
					}
					index += 2;
					if(index != 0) {
						dateToShow = dateToShow.substring(0, index);
					}
					
				}
				// The format argument is empty when there is no date, otherwise " as " followed by
				// the trimmed date.
				String message = String.format(getActivity().getResources().getString(R.string.str_doctor_extra_scheduling_info), dateToShow == null ? "" : (" as " + dateToShow));
				SpannableString methodCallHintSpannable = new SpannableString(message);
				// Colors the ten characters of the word "Reschedule" red in the formatted message.
				int redTextPosStart = message.indexOf("Reschedule");
				int redTextPosEnd = redTextPosStart + 10;
				methodCallHintSpannable.setSpan(
						new ForegroundColorSpan(Color.RED), redTextPosStart,
						redTextPosEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				
				tvDoctorAdditionalVideoSchedulingInformation.setText(methodCallHintSpannable);
				tvDoctorAdditionalVideoSchedulingInformation.setVisibility(View.VISIBLE);
				// Replaces the information text set earlier in this method for long doctor slots.
				tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_video_call_between));
				

			} else if (durationOfSlotInMinutes != null && durationOfSlotInMinutes < 30
					&& fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS) {
				// A short slot seen in the booked list gets the plain "scheduled with Patient"
				// text again, and the extra information stays hidden.
				tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_video_call_scheduled_with), "Patient"));
				tvDoctorAdditionalVideoSchedulingInformation.setVisibility(View.GONE);
			}
		} else if (durationOfSlotInMinutes != null && durationOfSlotInMinutes < 30) {
		}
		
		// The setup runs last, so its text and visibility changes override anything set above.
		if(isFromPatient) {
			setupStatusFlowForPatient();
		} else {
			setupStatusFlowForDoctor();
		}
	
	}
	
	private void setupStatusFlowForPatient() {
		
		// Paid patients see the confirmation-on-hold text; others see the payment information.
		if(isAlreadyPaid) {
			tvVideoCallPaymentInfo.setText(getActivity().getResources().getString(R.string.str_video_call_confirmation_hold));
		} else {
			tvVideoCallPaymentInfo.setText(getActivity().getResources().getString(R.string.str_video_call_payment_info));
		}
		
		// In the booked list the patient can only cancel: the reschedule link and payment text are
		// hidden and the button is relabeled.
		if (fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS) {
			isCanceAllowed = true;
			tvVideoCallReschedule.setVisibility(View.GONE);
			tvVideoCallPaymentInfo.setVisibility(View.GONE);
			btnBookAppointment.setText(getActivity().getResources().getString(R.string.str_cancel_video_appointment));
		} else if (fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.TIMESLOT_FRAGMENT) {
			// Only the time-slot screen shows the reschedule link explicitly; other fragment types
			// keep the layout's default visibility.
			tvVideoCallReschedule.setVisibility(View.VISIBLE);
		}
	}
	
	private void setupStatusFlowForDoctor() {
		
		// Doctors never see the payment text; for them the button becomes cancel only in the
		// booked list.
		tvVideoCallPaymentInfo.setVisibility(View.GONE);
		if (fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS) {
			isCanceAllowed = true;
			btnBookAppointment.setText(getActivity().getResources().getString(R.string.str_cancel_video_appointment));
		}
	}

	@Override
	public void onClick(View v) {

		// Ids are compared with the two views registered as click targets in onViewCreated.
		int id = v.getId();
		if (id == tvVideoCallReschedule.getId()) {
			if (extraParamsForApi != null) {
				// Marks the fragment type so the next screen opens in reschedule mode, then passes
				// the same bundle to the listener.
				extraParamsForApi.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.RESCHEDULE_FRAGMENT);
			}
			videoSchedulingListener
					.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.RESCHEDULE_FRAGMENT, extraParamsForApi);
		} else if (id == btnBookAppointment.getId()){

			if(isFromPatient) {
				if(isCanceAllowed) {
					startFlowForCancellingAppointment();
				} else {
					startVideoAppointmentBookingFlow(false);
				}
			} else {
				
				if(isCanceAllowed) {
					startFlowForCancellingAppointment();
				} else {
					// Doctors send a reschedule (code 1024) when this fragment is in reschedule
					// mode; patients always send a booking (code 1022).
					startVideoAppointmentBookingFlow(fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.RESCHEDULE_FRAGMENT ? true : false);
				}
			}
		}
	}

	private void startFlowForCancellingAppointment() {
		
		// The dialog cannot be dismissed by tapping outside; nothing is sent until Confirm is
		// pressed.
		new AlertDialog.Builder(getActivity())
		.setTitle(getString(R.string.cancel_video_appointment))
		.setMessage(getString(R.string.are_you_sure_you_want_to_cancel_video))
			.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if (progressDialogForCancellingAppointment != null && !progressDialogForCancellingAppointment.isShowing()) {
						progressDialogForCancellingAppointment.show();
					}

					// Uses code 1023, which the receiver's filter also listens for, so a cancel
					// result reaches its cancelled branch and the listener.
					RequestBuilder apiLoadBuilder = new RequestBuilder(1023, "tag_api_cancel_video_appointment");
					apiLoadBuilder.setCachingAllowed(true);
					ImRegister.RavenRegisterInterface app = ImRegister.getAppInstance();

					apiLoadBuilder.setDataFetchType("data_fetch_allow_multiple");

					// Base parameters come from the app instance, and the appointment code is
					// added only when it is not empty.
					apiLoadBuilder.setExtraParameters(app.getExtraParametersRequiredForApi());
					if(!TextUtils.isEmpty(mCurrentAppointmentCode)) {
						apiLoadBuilder.getExtraParameters().put("rfAppointmentCode", mCurrentAppointmentCode);
					}
					RavenUtils.printMap(apiLoadBuilder.getExtraParameters());

					// No result is returned here; the outcome arrives through the broadcast
					// receiver.
					app.getAppDataFromApi(Question.class, apiLoadBuilder, null);
				}
		}).setNegativeButton("Go Back",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
					
			}).setCancelable(false).show();
	}

	/**
	 * Sends a booking or a reschedule request, built from the app's base parameters and the
	 * argument bundle; the broadcast receiver handles the reply.
	 */
	private void startVideoAppointmentBookingFlow(boolean isAppointmentRescheduled) {

		// The progress dialog stays up until the receiver dismisses it on any of the four actions.
		if (progressDialogBookAppointment != null && !progressDialogBookAppointment.isShowing()) {
			progressDialogBookAppointment.show();
		}

		RequestBuilder apiLoadBuilder = null;
		if (isAppointmentRescheduled) {
			apiLoadBuilder = new RequestBuilder(1024, "tag_api_reschedule_video_appointment");
		} else {
			apiLoadBuilder = new RequestBuilder(1022, "tag_api_book_video_appointment");
		}
		apiLoadBuilder.setCachingAllowed(true);
		ImRegister.RavenRegisterInterface app = ImRegister.getAppInstance();

		apiLoadBuilder.setDataFetchType("data_fetch_allow_multiple");


		apiLoadBuilder.setExtraParameters(app.getExtraParametersRequiredForApi());

		if (extraParamsForApi.containsKey("rfAppointmentCode")) {
			apiLoadBuilder.getExtraParameters().put("rfAppointmentCode", extraParamsForApi.getString("rfAppointmentCode"));
		}

		// Key presence is checked on the bundle, but the values sent are the Longs parsed in
		// onCreate, converted to text.
		if (extraParamsForApi.containsKey("endTime")) {
			apiLoadBuilder.getExtraParameters().put("endTime", String.valueOf(appointmentEndTime));
		}

		if (extraParamsForApi.containsKey("startTime")) {
			apiLoadBuilder.getExtraParameters().put("startTime", String.valueOf(appointmentStartTime));
		}

		if(isFromPatient) {
			if(!TextUtils.isEmpty(mPromoCode)) {
				apiLoadBuilder.getExtraParameters().put(VideoSchedulerActivity.EXTRA_PROMO_CODE, mPromoCode);
			}
			if (extraParamsForApi.containsKey("doctorProfileSlug")) {
				apiLoadBuilder.getExtraParameters().put("doctorProfileSlug", extraParamsForApi.getString("doctorProfileSlug"));
			}
			if (extraParamsForApi.containsKey("extra_code")) {
				// The same extra_code value is sent as messageCode for patients and as
				// conversationCode for doctors.
				apiLoadBuilder.getExtraParameters().put("messageCode", extraParamsForApi.getString("extra_code"));
			}
			if (extraParamsForApi.containsKey("slotSelected")) {
				apiLoadBuilder.getExtraParameters().put("slotSelected", extraParamsForApi.getString("slotSelected"));
			}
			if (extraParamsForApi.containsKey("pageType")) {
				apiLoadBuilder.getExtraParameters().put("pageType", extraParamsForApi.getString("pageType"));
			}
		} else {
			if (extraParamsForApi.containsKey("extra_code")) {
				apiLoadBuilder.getExtraParameters().put("conversationCode", extraParamsForApi.getString("extra_code"));
			}
			if (extraParamsForApi.containsKey("patientUID")) {
				apiLoadBuilder.getExtraParameters().put("patientUID", extraParamsForApi.getString("patientUID"));
			}
			}
		// Logs the final parameter map before the request is sent.
		RavenUtils.printMap(apiLoadBuilder.getExtraParameters());

		app.getAppDataFromApi(Question.class, apiLoadBuilder, null);
	}

}
