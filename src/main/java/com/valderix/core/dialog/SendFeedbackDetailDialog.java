/*
 * Shows a full-width, bottom-anchored dialog that gathers feedback on a doctor visit and sends it
 * to the server. The feedback covers the visit date, the reason for the visit, a description of
 * the experience, whether the user recommends the doctor, how late the appointment ran, an overall
 * star rating and an anonymity choice. Views are bound in onCreate, and the radio and rating
 * listeners store each choice in fields. Submit checks those fields in a fixed order, then
 * enqueues them as a map of query parameters through the API service. A successful reply sets
 * isRated, which dismiss later publishes over EventBus, and a wrapped dismiss listener sends an
 * analytics event built from localyticsMap.
 */
package com.valderix.core.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.ScrollView;

import com.valderix.core.Valderix;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is the listener for clicks, radio check changes and rating changes, and each
 * handler tells its views apart by switching on the view id.
 */
public class SendFeedbackDetailDialog extends Dialog implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, RatingBar.OnRatingBarChangeListener {
	/**
	 * Holds the visible label text of the checked delay radio button, which is the value sent as
	 * the delay. It stays null until one is checked, and validation rejects it while empty.
	 */
	private String appointmentTime;
	/**
	 * Set to true only when the response body reports status code "200". dismiss reads it, so any
	 * other way of closing the dialog reports false.
	 */
	private boolean isRated;
	private LinearLayout mMainLayout;
	private AppCompatCheckBox mChkSubmitAnonymously;
	private EditText mEdtSelectDate, mEdtDescribeIssue, mEdtDescribeExperience;
	private RadioButton mRbOnTime, mRbTenMinLate, mRbTwentyMinLate, mRbGreaterThanOneHour, mRbYes, mRbNo;
	private DatePickerDialog mDatePickerDialog;
	private Context mContext;
	private Button mBtnSubmit;
	private RatingBar mRbOverallExperience;
	private CustomFontTextView mTxvOverallRating;
	/**
	 * Either "true" or "false" from the yes/no radios, or null before a choice; it is sent as a
	 * string, not a boolean.
	 */
	private String recommend; //To recommend or not
	private ScrollView mScrlLayout;
	private String docTitle;
	private String docName;
	private String mSourceLocalytics;
	private String code;
	private String clinicSlug;
	private String docPicUrl;
	/**
	 * Visit time in epoch milliseconds, where 0 means the caller had no date. It decides whether
	 * the date field is editable, the date picker overwrites it, and it is sent as the visit date.
	 */
	private long consultTime = 0;
	/**
	 * Collects analytics attributes over the dialog's lifetime; they are sent together from the
	 * wrapped dismiss listener.
	 */
	private HashMap<String, String> localyticsMap = new HashMap<>();
	/**
	 * Becomes "Yes" on any successful HTTP response, before the status code inside the body is
	 * checked.
	 */
	private String feedBackGiven = "No";

	/**
	 * The window layout, animation, transparent background and bottom gravity are set here, before
	 * the dialog is shown. Because the content view is also set here, the findViewById calls made
	 * from onCreate resolve.
	 */
	public SendFeedbackDetailDialog(Context context, String code, String clinicSlug, String docTitle, String docName, long consultTime, String imgUrl, String localyticsSource) {
		super(context);
		mContext = context;
		mSourceLocalytics = localyticsSource;
		this.code = code;
		this.clinicSlug = clinicSlug;
		this.docTitle = docTitle;
		this.docName = docName;
		this.consultTime = consultTime;
		this.docPicUrl = imgUrl;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rav_send_feedback_page_2);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setGravity(Gravity.BOTTOM);
		setCancelable(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onViewCreated();

		// The default is "No"; onClick replaces it with "Yes" once a valid submission has been
		// enqueued.
		localyticsMap.put("Submit FeedBack Tapped", "No");
	}

	private void onViewCreated() {
		// Built first, because tapping the date field only calls show on this already-built
		// picker.
		setUpDateDialog();

		ImageView imgVw_back = (ImageView) findViewById(R.id.imgVw_back);
		mMainLayout = (LinearLayout) findViewById(R.id.linear_layout_container);
		mScrlLayout = (ScrollView) findViewById(R.id.scrl_layout);

		RoundedImage doctor_pic_img_vw_title = (RoundedImage) findViewById(R.id.doctor_pic_img_vw_title);
		CustomFontTextView doctor_name_txt_vw_title = (CustomFontTextView) findViewById(R.id.doctor_name_txt_vw_title);
		CustomFontTextView when_visited_txt_vw = (CustomFontTextView) findViewById(R.id.when_visited_txt_vw);

		doctor_name_txt_vw_title.setText(docTitle + " " + docName);
		RavenUtils.loadImageThroughPicasso(mContext, docPicUrl, doctor_pic_img_vw_title, R.drawable.nav_empty_user);

		mEdtDescribeExperience = (EditText) findViewById(R.id.edt_describe_experience);
		mEdtDescribeIssue = (EditText) findViewById(R.id.edt_describe_issue);
		mEdtSelectDate = (EditText) findViewById(R.id.edt_select_date);

		mRbOnTime = (RadioButton) findViewById(R.id.rb_on_time);
		mRbTenMinLate = (RadioButton) findViewById(R.id.rb_ten_min_late);
		mRbTwentyMinLate = (RadioButton) findViewById(R.id.rb_twenty_min_late);
		mRbGreaterThanOneHour = (RadioButton) findViewById(R.id.rb_greater_than_one_hour);
		mRbYes = (RadioButton) findViewById(R.id.rb_yes);
		mRbNo = (RadioButton) findViewById(R.id.rb_no);

		mTxvOverallRating = (CustomFontTextView) findViewById(R.id.txv_overall_rating);
		mRbOverallExperience = (RatingBar) findViewById(R.id.rb_overall_experience);
		mChkSubmitAnonymously = (AppCompatCheckBox) findViewById(R.id.chk_submit_anonymously);
		mBtnSubmit = (Button) findViewById(R.id.btn_send_feedback);

		imgVw_back.setOnClickListener(this);
		mMainLayout.setOnClickListener(this);
		mBtnSubmit.setOnClickListener(this);
		mEdtSelectDate.setOnClickListener(this);
		mRbOnTime.setOnCheckedChangeListener(this);
		mRbTenMinLate.setOnCheckedChangeListener(this);
		mRbTwentyMinLate.setOnCheckedChangeListener(this);
		mRbGreaterThanOneHour.setOnCheckedChangeListener(this);
		mRbYes.setOnCheckedChangeListener(this);
		mRbNo.setOnCheckedChangeListener(this);
		mRbOverallExperience.setOnRatingBarChangeListener(this);

		// With a known visit time, the field shows it as "dd/MMM/yyyy" and is locked, so the
		// picker can't be opened. With 0, the field stays editable and starts empty until a date
		// is picked.
		if(consultTime != 0) {
			String DATA_FORMAT = "dd/MMM/yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(DATA_FORMAT);

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(consultTime);

			mEdtSelectDate.setText(formatter.format(calendar.getTime()));
			mEdtSelectDate.setEnabled(false);

			when_visited_txt_vw.setText("You visited on");
		}
		else {
			mEdtSelectDate.setEnabled(true);
			when_visited_txt_vw.setText("When did you visit?");
		}
	}

	/**
	 * The picker opens on today's date. Choosing a date rewrites both the date field and
	 * consultTime, so the text and the value sent always come from the same choice.
	 */
	private void setUpDateDialog() {
		Calendar newCalendar = Calendar.getInstance();
		mDatePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				Calendar calendar = Calendar.getInstance();
				// monthOfYear is zero-based, as Calendar.set expects. The hour, minute and second
				// stay those of the current time, so consultTime carries the present clock time on
				// the chosen day.
				calendar.set(year, monthOfYear, dayOfMonth);
				// Picked dates are written with dashes, while dates passed in are shown with
				// slashes.
				final String DATE_FORMAT_3 = "dd-MMM-yyyy";
				SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_3);
				mEdtSelectDate.setText(formatter.format(calendar.getTime()));
				consultTime = calendar.getTimeInMillis();
			}

		}, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

	}

	@Override
	public void onClick(View view) {
		// The back arrow closes the dialog, and a tap on the container hides the keyboard.
		switch (view.getId()) {
			case R.id.imgVw_back:
				dismiss();
				break;
			case R.id.linear_layout_container:
				RavenUtils.hideKeyboard(mMainLayout, getContext());
				break;
			case R.id.edt_select_date:
				mDatePickerDialog.show();
				break;
			// Submitting needs both a connection and valid data. When offline, nothing happens and
			// no message is shown here. The analytics flag is set right after enqueueing and does
			// not wait for the reply.
			case R.id.btn_send_feedback:
				//send feedback
				if (RavenUtils.isConnected(getContext()))
					if (isDataValid()) {
						sendFeedbackRequest();
						localyticsMap.put("Submit FeedBack Tapped", "Yes");
					}
				break;
		}
	}


	/**
	 * Checks run in the order date, issue, experience, recommend, delay, rating, and only the
	 * first failure is reported. Each branch clears the other field errors so at most one field
	 * shows an error. For example, with a date and an experience but an empty issue, only the
	 * issue field gets an error and takes focus. Text is trimmed, so whitespace-only input counts
	 * as empty.
	 */
	private boolean isDataValid() {
		boolean isValid = false;
		if (StringUtils.isEmpty(mEdtSelectDate.getText().toString().trim())) {
			mEdtDescribeIssue.setError(null);
			mEdtDescribeExperience.setError(null);
			mEdtSelectDate.setError(getContext().getResources().getString(R.string.label_date_error));
			scrollOnView();
		} else if (StringUtils.isEmpty(mEdtDescribeIssue.getText().toString().trim())) {
			mEdtDescribeExperience.setError(null);
			mEdtSelectDate.setError(null);
			mEdtDescribeIssue.setError(getContext().getResources().getString(R.string.label_describe_issue_error));
			scrollOnView();
			mEdtDescribeIssue.requestFocus();
		} else if (StringUtils.isEmpty(mEdtDescribeExperience.getText().toString().trim())) {
			mEdtDescribeIssue.setError(null);
			mEdtSelectDate.setError(null);
			mEdtDescribeExperience.setError(getContext().getResources().getString(R.string.label_describe_experience_error));
			scrollOnView();
			mEdtDescribeExperience.requestFocus();
		} else if (StringUtils.isEmpty(recommend)) {
			mEdtDescribeIssue.setError(null);
			mEdtDescribeExperience.setError(null);
			mEdtSelectDate.setError(null);
			scrollOnView();
			RavenUtils.showToast(getContext(), getContext().getString(R.string.label_recommend_error));
		} else if (StringUtils.isEmpty(appointmentTime)) {
			mEdtDescribeIssue.setError(null);
			mEdtDescribeExperience.setError(null);
			mEdtSelectDate.setError(null);
			RavenUtils.showToast(getContext(), getContext().getString(R.string.label_appointment_time_error));
		} else if (mRbOverallExperience.getProgress() == 0) {
			mEdtDescribeIssue.setError(null);
			mEdtDescribeExperience.setError(null);
			mEdtSelectDate.setError(null);
			RavenUtils.showToast(getContext(), getContext().getString(R.string.label_rating_error));
		} else {
			mEdtDescribeIssue.setError(null);
			mEdtDescribeExperience.setError(null);
			mEdtSelectDate.setError(null);
			isValid = true;
		}

		return isValid;
	}


	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		switch (compoundButton.getId()) {
			case R.id.rb_on_time:
				if (mRbOnTime.isChecked()) {
					appointmentTime = mRbOnTime.getText().toString();

					mRbOnTime.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
					mRbTenMinLate.setTextColor(getContext().getResources().getColor(R.color.light_grey));
					mRbTwentyMinLate.setTextColor(getContext().getResources().getColor(R.color.light_grey));
					mRbGreaterThanOneHour.setTextColor(getContext().getResources().getColor(R.color.light_grey));
				}
				break;
			case R.id.rb_ten_min_late:
				if (mRbTenMinLate.isChecked()) {
					appointmentTime = mRbTenMinLate.getText().toString();

					mRbTenMinLate.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
					mRbOnTime.setTextColor(getContext().getResources().getColor(R.color.light_grey));
					mRbTwentyMinLate.setTextColor(getContext().getResources().getColor(R.color.light_grey));
					mRbGreaterThanOneHour.setTextColor(getContext().getResources().getColor(R.color.light_grey));
				}
				break;
			case R.id.rb_twenty_min_late:
				if (mRbTwentyMinLate.isChecked()) {
					appointmentTime = mRbTwentyMinLate.getText().toString();

					mRbTwentyMinLate.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
					mRbOnTime.setTextColor(getContext().getResources().getColor(R.color.light_grey));
					mRbTenMinLate.setTextColor(getContext().getResources().getColor(R.color.light_grey));
					mRbGreaterThanOneHour.setTextColor(getContext().getResources().getColor(R.color.light_grey));
				}
				break;
			case R.id.rb_greater_than_one_hour:
				if (mRbGreaterThanOneHour.isChecked()) {
					appointmentTime = mRbGreaterThanOneHour.getText().toString();

					mRbGreaterThanOneHour.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
					mRbOnTime.setTextColor(getContext().getResources().getColor(R.color.light_grey));
					mRbTwentyMinLate.setTextColor(getContext().getResources().getColor(R.color.light_grey));
					mRbTenMinLate.setTextColor(getContext().getResources().getColor(R.color.light_grey));
				}
				break;
			case R.id.rb_yes:
				if (mRbYes.isChecked()) {
					recommend = "true";
					mRbYes.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
					mRbNo.setTextColor(getContext().getResources().getColor(R.color.light_grey));
				}
				break;
			case R.id.rb_no:
				if (mRbNo.isChecked()) {
					recommend = "false";
					mRbNo.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
					mRbYes.setTextColor(getContext().getResources().getColor(R.color.light_grey));
				}
				break;
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
		switch (ratingBar.getId()) {
			case R.id.rb_overall_experience:
				if (mRbOverallExperience.getProgress() == 0) {
					mTxvOverallRating.setVisibility(View.GONE);
				} else if (mRbOverallExperience.getProgress() == 1) {
					mTxvOverallRating.setVisibility(View.VISIBLE);
					mTxvOverallRating.setText(R.string.label_rating_very_poor);
				} else if (mRbOverallExperience.getProgress() == 2) {
					mTxvOverallRating.setVisibility(View.VISIBLE);
					mTxvOverallRating.setText(R.string.label_rating_poor);
				} else if (mRbOverallExperience.getProgress() == 3) {
					mTxvOverallRating.setVisibility(View.VISIBLE);
					mTxvOverallRating.setText(R.string.label_rating_fair);
				} else if (mRbOverallExperience.getProgress() == 4) {
					mTxvOverallRating.setVisibility(View.VISIBLE);
					mTxvOverallRating.setText(R.string.label_rating_good);
				} else if (mRbOverallExperience.getProgress() == 5) {
					mTxvOverallRating.setVisibility(View.VISIBLE);
					mTxvOverallRating.setText(R.string.label_rating_excellent);
				}
				break;
		}
	}

	/**
	 * Disables the button and shows the sending text, so repeated taps can't enqueue a second
	 * request before a callback re-enables it.
	 */
	private void sendFeedbackRequest() {
		mBtnSubmit.setText(R.string.str_sending_feedback);
		mBtnSubmit.setTextColor(getContext().getResources().getColor(R.color.white));
		mBtnSubmit.setEnabled(false);

		HashMap<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("doctorFeedbackForm.name", RavenPreferences.getRegisteredUserName(mContext));
		queryParams.put("doctorFeedbackForm.countryCode", AppPreferences.getRegisteredCountryCode(mContext));
		queryParams.put("doctorFeedbackForm.mobile", AppPreferences.getRegisteredMobileNumber(mContext));

		// Email is added only when one is stored; name, country code and mobile are always added.
		if (!TextUtils.isEmpty(AppPreferences.getRegisteredEmailID(mContext))) {
			queryParams.put("doctorFeedbackForm.email", AppPreferences.getRegisteredEmailID(mContext));
		}
		// Sent as epoch milliseconds in decimal. Validation requires a date text, and that text is
		// set either from a non-zero consultTime or by the picker, which sets consultTime, so a
		// submitted value is not 0.
		queryParams.put("feedbackForm.visitDate", String.valueOf(consultTime));
		queryParams.put("feedbackForm.reasonForVisit", mEdtDescribeIssue.getText().toString());
		queryParams.put("feedbackForm.feedback", mEdtDescribeExperience.getText().toString());
		queryParams.put("feedbackForm.recommended", recommend);
		queryParams.put("feedbackForm.delay", appointmentTime);
		queryParams.put("feedbackForm.overallExpRating", String.valueOf(mRbOverallExperience.getProgress()));
		queryParams.put("feedbackForm.submitAnonymously", String.valueOf(mChkSubmitAnonymously.isChecked()));
		// A non-empty code adds the reference code and selects type "BA" with slug type "CPS";
		// otherwise the pair is "PPV" and "DPS".
		if (!TextUtils.isEmpty(code)) {
			queryParams.put("feedbackForm.refCode", code);
			queryParams.put("feedbackForm.type", "BA");
			queryParams.put("feedbackForm.slugTypeCode", "CPS");
		} else {
			queryParams.put("feedbackForm.slugTypeCode", "DPS");
			queryParams.put("feedbackForm.type", "PPV");
		}
		queryParams.put("feedbackForm.slug", clinicSlug);

		Call<String> positiveFeedBackApi = Valderix.getApiService().sendDoctorPositiveFeedback(queryParams);
		// Retrofit on Android delivers these callbacks on the main thread, which is why they can
		// touch the views directly.
		positiveFeedBackApi.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Both callbacks first restore the button's text, colour and enabled state,
				// whatever the outcome.
				mBtnSubmit.setText(R.string.str_submit_feedback);
				mBtnSubmit.setTextColor(getContext().getResources().getColor(R.color.white));
				mBtnSubmit.setEnabled(true);
				if (response.isSuccessful()) {
					feedBackGiven = "Yes";
					try {
						// The body is parsed as JSON, and status.code is compared as the string
						// "200". A malformed body or a missing status object throws into the
						// catch, which shows the generic retry toast.
						JSONObject responseObj = new JSONObject(response.body());
						if (responseObj != null) {
							if (responseObj.getJSONObject("status").optString("code").equals("200")) {
								RavenUtils.showToast(mContext, "Thank you for sharing your valuable feedback.");
								isRated = true;
								dismiss();
							} else {
								// On a non-"200" status, the server's own status message is shown
								// and the dialog stays open for another try.
								RavenUtils.showToast(mContext, responseObj.getJSONObject("status").optString("message"));
								mBtnSubmit.setEnabled(true);
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
						RavenUtils.showToast(mContext, "Could not send feedback. Please try again.");
					}
				} else {
					RavenUtils.showToast(mContext, "Could not send feedback. Please try again.");
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				mBtnSubmit.setText(R.string.str_submit_feedback);
				mBtnSubmit.setTextColor(getContext().getResources().getColor(R.color.white));
				mBtnSubmit.setEnabled(true);
				RavenUtils.showToast(mContext, "Sorry Network Failure");
			}
		});
	}

	@Override
	public void dismiss() {
		// The handler is bound to the calling thread's looper. The event is posted 300 ms after
		// the dialog closes, and isRated is read when the runnable runs rather than when dismiss
		// is called.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(new EventFeedbackCallback(isRated));
			}
		}, 300);
		super.dismiss();
	}

	/**
	 * Posting the scroll defers it until after the current message, so it runs after the error or
	 * toast just set. FOCUS_UP moves to the top, where the date field sits.
	 */
	private void scrollOnView() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (mScrlLayout != null) {
					mScrlLayout.fullScroll(View.FOCUS_UP);
				}
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void setOnDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
		super.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				try {
					// Each attribute is added only when non-empty. The anonymity flag is read from
					// the checkbox state at dismissal.
					if(!TextUtils.isEmpty(mSourceLocalytics))
						localyticsMap.put("Source", mSourceLocalytics);
					if(!TextUtils.isEmpty(feedBackGiven))
						localyticsMap.put("Feedback Successful", feedBackGiven);
					if (!TextUtils.isEmpty(docName))
						localyticsMap.put("Doctor Name", docName);
					if (!TextUtils.isEmpty(recommend))
						localyticsMap.put("Doctor Helpful", recommend);
					if (mChkSubmitAnonymously != null)
						localyticsMap.put("Remain Anonymous", mChkSubmitAnonymously.isChecked() ? "Yes" : "No");

					// Any exception thrown while building or sending the event is caught here, so
					// the caller's listener still runs.
					AnalyticsManager.sendLocalyticsEvent("Clinic Feedback Submitted", localyticsMap);
				} catch (Exception ex) {
					// analytics failures are ignored
				}
				// A null listener is accepted: the analytics still go out and nothing else is
				// called.
				if (onDismissListener != null)
					onDismissListener.onDismiss(dialog);
			}
		});
	}
}
