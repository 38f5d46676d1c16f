/*
 * Asks for a three-level rating in a bottom-anchored dialog, sends it to the API and then hands
 * off to a follow-up dialog or signals completion. onCreate wires the radio group, and each check
 * calls hitDoctorReplyAPI, which builds the request through the registered app instance and passes
 * it to sendAPI. Bad and Awesome open NegativeFeedbackDialog or PositiveFeedbackDialog and clear
 * needToFireEvent; otherwise dismiss posts an EventFeedbackCallback on EventBus carrying isRated.
 */
package com.valderix.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RadioGroup;

import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorFeedBackDialog extends Dialog implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Feedback-source keys; for Bad, PRIME, BASIC and BASIC_OTHERS are swapped for their NH
	 * counterparts and any other source passes through unchanged.
	 */
	public static String PRIME = "prime";
	public static String PRIME_NH = "prime_nh";
	public static String BASIC = "basic";
	public static String BASIC_OTHERS = "basic_others";
	public static String BASIC_NH = "basic_nh";
	public static String BASIC_OTHERS_NH = "basic_nh_others";
	public static String INSTANT = "instant";

	public static String BOOK_APPOINTMENT = "book_appointment";
	public static String HOME_PAGE = "home_page";
	public static String ENQUIRY = "enquiry";
	public static String HEALTH_TIP = "health_tip";
	public static String DOCTOR_PROFILE = "doctor_profile";
	public static String PACKAGE_ENQUIRY = "package_enquiry";
	public static String PACKAGE_ISSUE = "package_issue";

	public static String EXTRA_FEEDBACK_TYPE = "feedback_type";

	private String mCode = "";
	private final String userName;
	private final String type;
	private final String conversationCode;
	private String mFeedBackSource;
	private Context mContext;
	/**
	 * Starts true, so closing without choosing still posts the event once, with isRated false; it
	 * is cleared whenever a follow-up dialog is opened.
	 */
	private boolean needToFireEvent = true;
	private boolean isRated;

	public DoctorFeedBackDialog(Context context, String feedbackSource,
			String code, String username, String type, String conversationCode) {
		super(context);
		mFeedBackSource = feedbackSource;
		// requestWindowFeature must come before setContentView, since window features cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_feedback);
		mContext = context;
		mCode = code;
		userName = username;
		this.type = type;
		this.conversationCode = conversationCode;
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
		getWindow().setGravity(Gravity.BOTTOM);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUIElements();
	}

	private void setUIElements() {
		RadioGroup rdGroup_feedback = (RadioGroup) findViewById(R.id.rdGroup_feedback);
		rdGroup_feedback.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Every branch, default included, ends in dismiss(); the API call is started first and not
		// awaited.
		switch (checkedId) {
		case R.id.rb_bad:
			hitDoctorReplyAPI("Bad");
			NegativeFeedbackDialog dialog;
			// Example: source prime opens the negative dialog with prime_nh, while instant is
			// passed as it is; the comparison ignores case.
			if (mFeedBackSource.equalsIgnoreCase(PRIME)) {
				dialog = new NegativeFeedbackDialog(mContext, PRIME_NH, mCode,
						true);
			} else if (mFeedBackSource.equalsIgnoreCase(BASIC)) {
				dialog = new NegativeFeedbackDialog(mContext, BASIC_NH, mCode,
						true);
			} else if (mFeedBackSource.equalsIgnoreCase(BASIC_OTHERS)) {
				dialog = new NegativeFeedbackDialog(mContext, BASIC_OTHERS_NH,
						mCode, true);
			} else {
				dialog = new NegativeFeedbackDialog(mContext, mFeedBackSource,
						mCode, true);
			}
			dialog.show();
			needToFireEvent = false;
			break;

		case R.id.rb_average:
			hitDoctorReplyAPI("Average");
			needToFireEvent = true;
			isRated = true;
			break;

		case R.id.rb_awesome:
			hitDoctorReplyAPI("Good");
			PositiveFeedbackDialog positiveFeedbackDialog;
			// For type PRI the positive dialog gets conversationCode instead of mCode.
			if (type.equalsIgnoreCase("PRI")) {
				positiveFeedbackDialog = new PositiveFeedbackDialog(mContext,
						mFeedBackSource, conversationCode, userName, type);
			} else {
				positiveFeedbackDialog = new PositiveFeedbackDialog(mContext,
						mFeedBackSource, mCode, userName, type);
			}
			positiveFeedbackDialog.show();
			needToFireEvent = false;
			break;

		default:
			break;
		}
		dismiss();
	}

	private void hitDoctorReplyAPI(String rate) {
		try {
			RequestBuilder askQuestionBuilder = new RequestBuilder(
					2011,
					"tag_api_rate_doctor_reply");
			askQuestionBuilder.setCachingAllowed(false);
			ImRegister.RavenRegisterInterface appInstance = ImRegister
					.getAppInstance();
			// With no registered app instance nothing is sent, and any exception while building
			// the request is swallowed here, so the dialog flow goes on either way.
			if (appInstance != null) {

				HashMap<String, String> map = new HashMap<>();

				// The rating goes out as Bad, Average or Good against mCode.
				map.put("messageCode", mCode);
				map.put("rating", rate);
				askQuestionBuilder.setExtraParameters(map);

				Call<String> call = appInstance
						.getApiFromType(askQuestionBuilder);
				sendAPI(call, rate);

			}
		} catch (Exception e) {

		}

	}

	private void sendAPI(Call<String> apiRequest, final String rate) {
		if (apiRequest != null) {
			apiRequest.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call,
						Response<String> response) {

					// Only Average thanks the user, since the other two ratings open a follow-up
					// dialog; the toast shows on any response, successful or not, and failures are
					// ignored.
					if (rate.equalsIgnoreCase("Average")) {
						RavenUtils
								.showToast(mContext,
										"Thank you for sharing your valuable feedback.");
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
				}
			});
		}
	}

	@Override
	public void dismiss() {

		// The event is posted 100 ms after dismissal on the calling thread's Looper. isRated is
		// true only after an Average rating. The flag is cleared so that the second dismiss() of a
		// back press posts nothing more.
		if (needToFireEvent) {
			needToFireEvent = false;
			new Handler().postDelayed(new Runnable() {
				public void run() {
					EventBus.getDefault().post(
							new EventFeedbackCallback(isRated));
				}
			}, 100);
		}

		super.dismiss();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() cancels the cancelable dialog, which already reaches this class's
		// dismiss(); the call after it is the second one.
		super.onBackPressed();
		dismiss();
	}

}
