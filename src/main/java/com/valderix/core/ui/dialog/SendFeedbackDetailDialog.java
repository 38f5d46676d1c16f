/*
 * Shows a full-screen feedback form for a doctor visit, checks it, posts it to the API service and
 * reports the result. The constructor sets up the window, and onCreate binds the views and stores
 * each radio choice, the rating and the visit date in fields as the user changes them. Submit runs
 * isDataValid and then sendFeedbackRequest, whose async callback may dismiss the dialog. Each
 * dismiss posts an EventBus event carrying isRated. A listener passed to setOnDismissListener also
 * causes the analytics map to be sent before that listener runs.
 */
package com.valderix.core.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom-sheet style dialog that handles its own clicks, radio changes and rating changes. It must
 * be shown before any listener fires, because the views are only bound in onCreate.
 */
public class SendFeedbackDetailDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RatingBar.OnRatingBarChangeListener {

    private EditText mEdtDescribeExperience;
    private EditText mEdtDescribeIssue;
    private EditText mEdtSelectDate;

    // Radio buttons for on time, 10, 20 & greater than 1 hour.
    private RadioButton mRbOnTime;
    private RadioButton mRbTenMinLate;
    private RadioButton mRbTwentyMinLate;
    private RadioButton mRbGreaterThanOneHour;

    // Radio button for recommend doctor.
    private RadioButton mRbYes;
    private RadioButton mRbNo;

    private CustomFontTextView mTxvOverallRating;
    private RatingBar mRbOverallExperience;

    private AppCompatCheckBox mChkSubmitAnonymously;

    private Button mBtnSubmit;
    private LinearLayout mMainLayout;
    private ScrollView mScrlLayout;
    private Context mContext;
    /**
     * Analytics attributes collected over the dialog's life and sent on dismiss through the
     * listener installed by setOnDismissListener.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();
    private String mSourceLocalytics;
    private String docName, docTitle, docPicUrl;
    private String code,clinicSlug;

    // "true" or "false" depending on whether the doctor is recommended.
    private String recommend;
    // Text of the selected appointment delay option.
    private String appointmentTime;

    /**
     * Visit time in epoch milliseconds. A non-zero value from the caller locks the date field.
     * Zero leaves the field editable, and a date picked by the user overwrites this field, which
     * is sent as feedbackForm.visitDate.
     */
    private long consultTime = 0;

    /**
     * Set to true only when the server answers with status code "200". dismiss reads it when
     * building the EventBus event.
     */
    private boolean isRated;

    private DatePickerDialog mDatePickerDialog;

    /**
     * Stays "No" unless an HTTP-successful response arrives. It becomes "Yes" even when the body
     * reports a non-200 status or cannot be parsed, and goes to analytics as "Feedback
     * Successful".
     */
    private String feedBackGiven = "No";

    /**
     * A non-empty code makes the request use feedback type "BA". The source string picks the slug
     * type code and is also reported to analytics.
     */
    public SendFeedbackDetailDialog(Context context, String code,String clinicSlug, String docTitle, String docName, long consultTime,
                                    String docImgUrl, String source) {
        super(context);
        mContext = context;
        mSourceLocalytics = source;
        this.code = code;
        this.clinicSlug = clinicSlug;
        this.docTitle = docTitle;
        this.docName = docName;
        this.consultTime = consultTime;
        this.docPicUrl = docImgUrl;
        // Must come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_feedback_detail);
        // Full width and height with a transparent background and bottom gravity, so the layout
        // itself draws the visible sheet inside the window.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so all findViewById binding is done here and not
        // in the constructor.
        onViewCreated();
        // Starts at "No" and is overwritten with "Yes" only when a valid submit is sent, so a
        // dialog closed without submitting reports "No".
        localyticsMap.put("Submit FeedBack Tapped", "No");
    }

    private void onViewCreated() {
        // The picker is built before the date field is looked up. This is fine because its
        // callback reads mEdtSelectDate only when a date is chosen.
        setUpDateDialog();
        ImageView mImgVwBack = (ImageView) findViewById(R.id.imgVw_back);
        mMainLayout = (LinearLayout) findViewById(R.id.ll_frg_send_feedback_detail_main_layout);
        mScrlLayout = (ScrollView) findViewById(R.id.scrl_vw_frg_send_feedback_detail);

        RoundedImage mImgVwAvatar = (RoundedImage) findViewById(R.id.doctor_pic_img_vw_title);
        CustomFontTextView mTxtDoctorName = (CustomFontTextView) findViewById(R.id.doctor_name_txt_vw_title);
        CustomFontTextView mTxvDateOfVisit = (CustomFontTextView) findViewById(R.id.when_visited_txt_vw);
        mTxtDoctorName.setText(docTitle + " " + docName);

        RavenUtils.loadImageThroughPicasso(mContext, docPicUrl, mImgVwAvatar,
                R.drawable.ic_user_avatar);

        mEdtDescribeExperience = (EditText) findViewById(R.id.edt_vw_send_feedback_detail_common_fields_experience);
        mEdtDescribeIssue = (EditText) findViewById(R.id.edt_vw_send_feedback_detail_common_fields_issue);
        mEdtSelectDate = (EditText) findViewById(R.id.edt_vw_send_feedback_detail_common_fields_select_date);

        mRbOnTime = (RadioButton) findViewById(R.id.rb_vw_send_feedback_detail_star_on_time);
        mRbTenMinLate = (RadioButton) findViewById(R.id.rb_vw_send_feedback_detail_star_ten_min_late);
        mRbTwentyMinLate = (RadioButton) findViewById(R.id.rb_vw_send_feedback_detail_star_twenty_min_late);
        mRbGreaterThanOneHour = (RadioButton) findViewById(R.id.rb_vw_send_feedback_detail_star_greater_than_one_hour);

        mRbYes = (RadioButton) findViewById(R.id.rb_vw_send_feedback_detail_star_recommend_doctor_yes);
        mRbNo = (RadioButton) findViewById(R.id.rb_vw_send_feedback_detail_star_recommend_doctor_no);

        mTxvOverallRating = (CustomFontTextView) findViewById(R.id.txv_vw_send_feedback_detail_star_rate_overall_exp_average);
        mRbOverallExperience = (RatingBar) findViewById(R.id.rb_vw_send_feedback_detail_star_rate_overall_exp);
        mChkSubmitAnonymously = (AppCompatCheckBox) findViewById(R.id.chk_box_vw_send_feedback_detail_star_submit_anonymously);
        mBtnSubmit = (Button) findViewById(R.id.btn_vw_send_feedback_detail_star_submit);
        mImgVwBack.setOnClickListener(this);
        mMainLayout.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        // Tapping the date field opens the picker. Once the field is disabled in the branch below,
        // it gets no click and the picker cannot open.
        mEdtSelectDate.setOnClickListener(this);

        mRbOnTime.setOnCheckedChangeListener(this);
        mRbTenMinLate.setOnCheckedChangeListener(this);
        mRbTwentyMinLate.setOnCheckedChangeListener(this);
        mRbGreaterThanOneHour.setOnCheckedChangeListener(this);

        mRbYes.setOnCheckedChangeListener(this);
        mRbNo.setOnCheckedChangeListener(this);

        mRbOverallExperience.setOnRatingBarChangeListener(this);

        // A known visit time fills the date as day/short month/year, disables editing and switches
        // the heading to the "you visited on" wording. Otherwise the user must pick a date, and
        // validation requires it.
        if(consultTime != 0){
            DateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(consultTime);
            mEdtSelectDate.setText(df.format(c.getTime()));
            mEdtSelectDate.setEnabled(false);
            mTxvDateOfVisit.setText(getContext().getString(R.string.you_visited_on));
        }else{
            mEdtSelectDate.setEnabled(true);
            mTxvDateOfVisit.setText(getContext().getString(R.string.when_did_you_visit));
        }
    }

    /**
     * The picker opens on today's date. Its result fills the date field and also overwrites
     * consultTime, so a picked date is what gets submitted.
     */
    private void setUpDateDialog() {
        Calendar calendar = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            Calendar cal = Calendar.getInstance();
            // Calendar.set changes only year, month and day, so the stored millis keep the current
            // time of day. The month index is zero-based, as the picker gives it.
            cal.set(year, month, dayOfMonth);
            // This pattern uses dashes, not the slashes used for a date passed in. The field is
            // still non-empty, and only that is checked.
            DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            mEdtSelectDate.setText(df.format(cal.getTime()));
            consultTime=cal.getTimeInMillis();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVw_back:
                dismiss();
                break;
            case R.id.edt_vw_send_feedback_detail_common_fields_select_date:
                mDatePickerDialog.show();
                break;
            case R.id.ll_frg_send_feedback_detail_main_layout:
                RavenUtils.hideKeyboard(mMainLayout, getContext());
                break;
            // Submit works only when the device is online and every check passes. Offline, the tap
            // does nothing, with no message.
            case R.id.btn_vw_send_feedback_detail_star_submit:
                if (RavenUtils.isConnected(getContext())) {
                    if (isDataValid()) {
                        // Disabled before the request so a second tap cannot send a duplicate.
                        // Both retrofit callbacks enable it again.
                        mBtnSubmit.setEnabled(false);
                        sendFeedbackRequest();
                        localyticsMap.put("Submit FeedBack Tapped", "Yes");
                    }
                }
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: date, issue, experience, recommend
     * choice, delay choice, then rating. Each failing branch clears the other field errors so only
     * one message shows. Text fields get an inline error, while the radio choices and rating show
     * a toast. For example, with a date and issue filled in but the experience blank, the third
     * branch marks only the experience field, focuses it and returns false.
     */
    private boolean isDataValid() {
        if (StringUtils.isEmpty(mEdtSelectDate.getText().toString().trim())) {
            mEdtDescribeIssue.setError(null);
            mEdtDescribeExperience.setError(null);
            mEdtSelectDate.setError(getContext().getResources().getString(R.string.select_date));
            // Scrolls the form back to the top so the flagged field or the radio group comes into
            // view.
            scrollOnView();
            return false;
        } else if (StringUtils.isEmpty(mEdtDescribeIssue.getText().toString().trim())) {
            mEdtDescribeExperience.setError(null);
            mEdtSelectDate.setError(null);
            mEdtDescribeIssue.setError(getContext().getResources()
                    .getString(R.string.please_describe_your_issue));
            scrollOnView();
            mEdtDescribeIssue.requestFocus();
            return false;
        } else if (StringUtils.isEmpty(mEdtDescribeExperience.getText()
                .toString().trim())) {
            mEdtDescribeIssue.setError(null);
            mEdtSelectDate.setError(null);
            mEdtDescribeExperience.setError(
                    getContext().getResources().getString(R.string.please_describe_your_experience));
            scrollOnView();
            mEdtDescribeExperience.requestFocus();
            return false;
        } else if (StringUtils.isEmpty(recommend)) {
            mEdtDescribeIssue.setError(null);
            mEdtDescribeExperience.setError(null);
            mEdtSelectDate.setError(null);
            scrollOnView();
            RavenUtils.showToast(
                    getContext(),
                    getContext().getString(
                            R.string.please_mention_would_you_like_to_recomment_doctor));
            return false;
        } else if (StringUtils.isEmpty(appointmentTime)) {
            mEdtDescribeIssue.setError(null);
            mEdtDescribeExperience.setError(null);
            mEdtSelectDate.setError(null);
            RavenUtils.showToast(getContext(), getContext().getString(
                    R.string.appt_start_on_time));
            return false;
        } else if (mRbOverallExperience.getProgress() == 0) {
            mEdtDescribeIssue.setError(null);
            mEdtDescribeExperience.setError(null);
            mEdtSelectDate.setError(null);
            RavenUtils.showToast(getContext(),
                    getContext().getString(R.string.please_rate_your_overall_experience));
            return false;
        }
        mEdtDescribeIssue.setError(null);
        mEdtDescribeExperience.setError(null);
        mEdtSelectDate.setError(null);
        return true;
    }

    /**
     * Every radio button shares this handler. Each case acts only when its button became checked,
     * so the uncheck event of the button left behind changes nothing. The checked button's text or
     * flag is stored, and its label is coloured while the others in the same group are greyed.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_vw_send_feedback_detail_star_on_time:
                if (mRbOnTime.isChecked()) {

                    // The visible label text itself is what gets submitted as feedbackForm.delay.
                    appointmentTime = mRbOnTime.getText().toString();
                    mRbOnTime.setTextColor(getContext().getResources().getColor(
                            R.color.valderix_red));
                    mRbTenMinLate.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                    mRbTwentyMinLate.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                    mRbGreaterThanOneHour.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                }
                break;
            case R.id.rb_vw_send_feedback_detail_star_ten_min_late:
                if (mRbTenMinLate.isChecked()) {

                    appointmentTime = mRbTenMinLate.getText().toString();
                    mRbTenMinLate.setTextColor(getContext().getResources().getColor(
                            R.color.valderix_red));
                    mRbOnTime.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                    mRbTwentyMinLate.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                    mRbGreaterThanOneHour.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                }
                break;
            case R.id.rb_vw_send_feedback_detail_star_twenty_min_late:
                if (mRbTwentyMinLate.isChecked()) {

                    appointmentTime = mRbTwentyMinLate.getText().toString();
                    mRbTwentyMinLate.setTextColor(getContext().getResources().getColor(
                            R.color.valderix_red));
                    mRbOnTime.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                    mRbTenMinLate.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                    mRbGreaterThanOneHour.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                }
                break;
            case R.id.rb_vw_send_feedback_detail_star_greater_than_one_hour:
                if (mRbGreaterThanOneHour.isChecked()) {

                    appointmentTime = mRbGreaterThanOneHour.getText().toString();
                    mRbGreaterThanOneHour.setTextColor(getContext().getResources().getColor(
                            R.color.valderix_red));
                    mRbOnTime.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                    mRbTwentyMinLate.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                    mRbTenMinLate.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                }
                break;
            case R.id.rb_vw_send_feedback_detail_star_recommend_doctor_yes:
                if (mRbYes.isChecked()) {

                    // Stored as the strings "true" or "false" because it goes into the form map
                    // and analytics as text.
                    recommend = "true";
                    mRbYes.setTextColor(getContext().getResources().getColor(
                            R.color.valderix_red));
                    mRbNo.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                }
                break;
            case R.id.rb_vw_send_feedback_detail_star_recommend_doctor_no:
                if (mRbNo.isChecked()) {

                    recommend = "false";
                    mRbNo.setTextColor(getContext().getResources().getColor(
                            R.color.valderix_red));
                    mRbYes.setTextColor(getContext().getResources().getColor(
                            R.color.light_grey));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps the bar's integer progress to a label: 0 hides it, and 1 to 5 show poor, below average,
     * average, good and excellent. Any other progress value leaves the label as it was.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser) {

        if (ratingBar.getId() == R.id.rb_vw_send_feedback_detail_star_rate_overall_exp) {

            if (mRbOverallExperience.getProgress() == 0) {
                mTxvOverallRating.setVisibility(View.GONE);

            } else if (mRbOverallExperience.getProgress() == 1) {
                mTxvOverallRating.setVisibility(View.VISIBLE);
                mTxvOverallRating.setText(R.string.poor);

            } else if (mRbOverallExperience.getProgress() == 2) {
                mTxvOverallRating.setVisibility(View.VISIBLE);
                mTxvOverallRating.setText(R.string.below_average);

            } else if (mRbOverallExperience.getProgress() == 3) {
                mTxvOverallRating.setVisibility(View.VISIBLE);
                mTxvOverallRating.setText(R.string.average);

            } else if (mRbOverallExperience.getProgress() == 4) {
                mTxvOverallRating.setVisibility(View.VISIBLE);
                mTxvOverallRating.setText(R.string.good);

            } else if (mRbOverallExperience.getProgress() == 5) {
                mTxvOverallRating.setVisibility(View.VISIBLE);
                mTxvOverallRating.setText(R.string.excellent);
            }
        }

    }

    /**
     * Builds the form fields from stored user details and the dialog's state, then sends them with
     * an async retrofit call. All values are strings. Optional email is left out when empty.
     */
    private void sendFeedbackRequest() {
        final ArrayMap<String, String> param = new ArrayMap<>();

        param.put("doctorFeedbackForm.name", RavenPreferences.getRegisteredUserName(mContext));

        param.put("doctorFeedbackForm.countryCode",
                AppPreferences.getRegisteredCountryCode(mContext));
        param.put("doctorFeedbackForm.mobile",
                AppPreferences.getRegisteredMobileNumber(mContext));
        if (!TextUtils.isEmpty(AppPreferences.getRegisteredEmailID(mContext))) {
            param.put("doctorFeedbackForm.email",
                    AppPreferences.getRegisteredEmailID(mContext));
        }
        // Raw epoch milliseconds as decimal text, or "0" if no date was ever set.
        param.put("feedbackForm.visitDate", String.valueOf(consultTime));
        param.put("feedbackForm.reasonForVisit", mEdtDescribeIssue.getText()
                .toString());
        param.put("feedbackForm.feedback", mEdtDescribeExperience.getText()
                .toString());
        param.put("feedbackForm.recommended", recommend);
        param.put("feedbackForm.delay", appointmentTime);
        // Progress, not the float rating, is sent, so the value is a whole number. A value of 3 is
        // sent as "3".
        param.put("feedbackForm.overallExpRating", String.valueOf(mRbOverallExperience.getProgress()));
        param.put("feedbackForm.submitAnonymously", String.valueOf(mChkSubmitAnonymously.isChecked()));
        // With a reference code the request is type "BA" with slug type "CPS". Without one it is
        // type "PPV", and the slug type is "CPS" only when the source equals "Clinic Profile",
        // ignoring case. For example, any other source gives "DPS".
        if (!TextUtils.isEmpty(code)) {
            param.put("feedbackForm.refCode", code);
            param.put("feedbackForm.type", "BA");
            param.put("feedbackForm.slugTypeCode", "CPS");
        } else {
            if (mSourceLocalytics.equalsIgnoreCase("Clinic Profile")) {
                param.put("feedbackForm.slugTypeCode", "CPS");
            } else {
                param.put("feedbackForm.slugTypeCode", "DPS");
            }
            param.put("feedbackForm.type", "PPV");

        }
        // The slug is always the clinic slug, whichever type was chosen above.
        param.put("feedbackForm.slug", clinicSlug);
        Valderix.getApiService().sendDoctorPositiveFeedback(param).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Re-enabled on every response path so the user can retry after a server-side or
                // parsing error.
                mBtnSubmit.setEnabled(true);
                if (response.isSuccessful()) {
                    feedBackGiven = "Yes";
                    try {
                        // The body is read as a JSON object whose "status" object holds a code and
                        // a message. A body that is not JSON, or has no "status" object, throws
                        // into the catch below and shows the generic error.
                        JSONObject jResponse = new JSONObject(response.body());
                        JSONObject jsonItem = jResponse.getJSONObject("status");
                        // The status code is compared as a string, so only the exact text "200"
                        // counts as accepted. Any other value shows the server's own message and
                        // keeps the dialog open.
                        if (jsonItem.optString("code").equals("200")) {
                            RavenUtils.showToast(
                                    mContext,
                                    getContext()
                                            .getString(
                                                    R.string.thank_you_for_sharing_your_valuable_feedback));
                            isRated = true;
                            // Closing here goes through the overridden dismiss, which reports
                            // isRated as true.
                            dismiss();
                        } else {
                            RavenUtils.showToast(mContext, jsonItem.optString("message"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        RavenUtils.showToast(mContext, getContext().getString(R.string.there_is_some_error_please_try_again_later));
                    }
                } else {
                    RavenUtils.showToast(mContext, getContext().getString(R.string.there_is_some_error_please_try_again_later));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures, such as no network or a timeout, get a separate network
                // message. The form stays filled in for a retry.
                mBtnSubmit.setEnabled(true);
                RavenUtils.showToast(mContext, getContext().getString(R.string.sorry_network_failure));
            }
        });
    }

    /**
     * Every close that goes through this method, including the back icon and a successful submit,
     * posts the feedback event. It is posted 300 ms later on the current thread's looper, and
     * isRated is read only when the runnable runs.
     */
    @Override
    public void dismiss() {
        // Notify listeners of the rating result shortly after the dialog closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventFeedbackCallback(isRated));
            }
        }, 300);
        // The parent dismissal runs right away, so listeners get the event after the dialog has
        // already gone.
        super.dismiss();
    }

    /**
     * Posted instead of run directly, so the scroll happens after the error state and focus change
     * made by the caller have been applied. The null check covers calls made before the scroll
     * view is bound.
     */
    private void scrollOnView() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mScrlLayout != null) {
                    mScrlLayout.fullScroll(ScrollView.FOCUS_UP);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Wraps the caller's listener so that, on dismissal, analytics are sent first and the caller's
     * listener is called after. If this method is never called, no analytics event is sent.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(dialog -> {
            try {


                // Each attribute is added only when it has a value, so a dialog closed without a
                // recommend choice leaves out "Doctor Helpful".
                if (!TextUtils.isEmpty(mSourceLocalytics)) {
                    localyticsMap.put("Source", mSourceLocalytics);
                }
                if (!TextUtils.isEmpty(feedBackGiven)) {
                    localyticsMap.put("Feedback Successful", feedBackGiven);
                }
                if (!TextUtils.isEmpty(docName)) {
                    localyticsMap.put("Doctor Name", docName);
                }
                if (!TextUtils.isEmpty(recommend)) {
                    localyticsMap.put("Doctor Helpful", recommend);
                }
                if (mChkSubmitAnonymously != null) {
                    // Read from the checkbox state at dismissal time, not at submit time.
                    localyticsMap.put("Remain Anonymous", mChkSubmitAnonymously.isChecked() ? "Yes" : "No");
                }
                // Any exception while building or sending the event is swallowed, so the caller's
                // listener below still runs.
                AnalyticsManager.sendLocalyticsEvent(getContext(), localyticsMap, "Clinic Feedback Submitted");
            } catch (Exception ex) {

            }
            // A null listener is allowed. Analytics are still sent, and only the forwarding is
            // skipped.
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }
}
