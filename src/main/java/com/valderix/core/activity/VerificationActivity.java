/*
 * Runs the SMS phone-number verification screen: onCreate reads the caller's extras, binds the
 * views, and then either starts a 60-second countdown (when SMS permission was granted) or shows a
 * resend link that becomes clickable after a delay. While the screen is resumed, a broadcast
 * receiver reads incoming SMS, pulls the first digit run from a matching message, puts it in the
 * code field and calls verifyCode; the user can also submit with the button or the keyboard Go
 * action. verifyCode posts the code to the verify endpoint and, when the body status is 200,
 * stores the auth data, starts the background config fetches, moves on to the next flow and sets
 * analytics identities. The lifecycle methods, click handling and callbacks share the fields
 * hasSMSReadPermission, incomingSmsReceiver, waitForVerification and verifyProgressDialog.
 */
package com.valderix.core.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsMessage;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.localytics.android.Localytics;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.MobileVerificationResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoneInfo.MonitorService;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled by getDataFromBundle from the launching intent's extras; a missing key leaves the
     * field null, and mobileNumber and countryCode are sent as they are in both API calls.
     */
    String mobileNumber, countryCode, refCode, email, countryCallingCode, name;
    /**
     * Substring that an incoming SMS's originating address is checked against before its code is
     * accepted automatically.
     */
    String senderMask;
    /**
     * Replaced on every startCountDownTimer call, so onDestroy and a successful verify response
     * cancel only the most recent timer.
     */
    CountDownTimer waitForVerification;
    LinearLayout lnrLyt_progress;
    ProgressBar verificationProgressBar;
    CustomFontTextView txtVw_progress, txtVw_readingSMS, txtVw_sendSmsAgain, txtVw_number;
    EditText edtTxt_otp;
    ImageView imgVw_edtNumber, imgVw_submitOTP;
    Context mContext;
    /**
     * Non-null exactly while registered; onResume, onPause and the submit click check it so the
     * receiver is never registered twice or unregistered twice.
     */
    BroadcastReceiver incomingSmsReceiver;
    ProgressDialog verifyProgressDialog;
    DBAdapter db;
    /**
     * Milliseconds elapsed in the current countdown, rewritten on each tick.
     */
    long timeElapsedForVerification;
    /**
     * Defaults to false, so an intent without the permissiongiven extra takes the no-permission
     * path and no SMS is read.
     */
    boolean hasSMSReadPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_activity_in, R.anim.no_push_animation);
        mContext = this;
        setContentView(R.layout.activity_verification);
        db = new DBAdapter(mContext);
        // Must run before setUpUIElements, which writes countryCallingCode and mobileNumber into
        // the number label, and before the permission check below.
        getDataFromBundle();
        setUpUIElements();
        if (hasSMSReadPermission) {
            startCountDownTimer();
        } else {
            setUpViewsForNoSMSPermission();
        }
    }

    /**
     * Shows the resend link at once but greyed and disabled, then after 20000 ms (20 s) a Handler
     * on the calling thread gives it the primary color and enables it; the progress row and
     * reading-SMS text stay hidden because no SMS will be read.
     */
    private void setUpViewsForNoSMSPermission() {
        txtVw_sendSmsAgain.setVisibility(View.VISIBLE);
        lnrLyt_progress.setVisibility(View.GONE);
        txtVw_readingSMS.setVisibility(View.GONE);
        txtVw_sendSmsAgain.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey));
        txtVw_sendSmsAgain.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            txtVw_sendSmsAgain.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            txtVw_sendSmsAgain.setEnabled(true);
        }, 20000);
    }

    private void setUpUIElements() {
        // Every view is looked up before any listener is attached or text is set below.
        txtVw_readingSMS = (CustomFontTextView) findViewById(R.id.txtVw_readingSMS);
        txtVw_number = (CustomFontTextView) findViewById(R.id.txtVw_number);
        lnrLyt_progress = (LinearLayout) findViewById(R.id.lnrLyt_progress);
        txtVw_progress = (CustomFontTextView) findViewById(R.id.txtVw_progress);
        txtVw_sendSmsAgain = (CustomFontTextView) findViewById(R.id.txtVw_sendSmsAgain);
        edtTxt_otp = (EditText) findViewById(R.id.edtTxt_otp);
        imgVw_edtNumber = (ImageView) findViewById(R.id.imgVw_edtNumber);
        imgVw_submitOTP = (ImageView) findViewById(R.id.imgVw_submitOTP);
        verificationProgressBar = (ProgressBar) findViewById(R.id.verificationProgressBar);
        imgVw_edtNumber.setOnClickListener(this);
        imgVw_submitOTP.setOnClickListener(this);
        txtVw_sendSmsAgain.setOnClickListener(this);
        // Wraps the layout's existing label so that an UnderlineSpan from index 0 to its full
        // length underlines the whole resend text.
        SpannableString content = new SpannableString(txtVw_sendSmsAgain.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, txtVw_sendSmsAgain.getText().toString().length(), 0);
        txtVw_sendSmsAgain.setText(content);
        txtVw_number.setText(countryCallingCode + " " + mobileNumber);
        verificationProgressBar.setProgress(verificationProgressBar.getProgress() * (100));
        // The keyboard Go action calls verifyCode directly, without the empty-field check or the
        // receiver unregistering that the submit button performs.
        edtTxt_otp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Identifier of the action. This will be either the
                // identifier you supplied,
                // or EditorInfo.IME_NULL if being called due to the
                // enter key being pressed.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    verifyCode();
                    handled = true;
                }

                return handled;
            }
        });
    }

    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobileNumber = bundle.getString("mobileNumber");
            countryCode = bundle.getString("countryCode");
            refCode = bundle.getString("refCode");
            email = bundle.getString("email");
            name = bundle.getString("patientName");
            // Saved to preferences right away, even when the extra is absent and name is null.
            AppPreferences.setPatientName(this, name);
            countryCallingCode = bundle.getString("countryCallingCode");
            senderMask = bundle.getString("senderMask");
            if (bundle.containsKey("permissiongiven")) {
                hasSMSReadPermission = bundle.getBoolean("permissiongiven");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers only when no receiver is active and permission was given; onPause nulls the
        // field so each resume registers a fresh one.
        if (incomingSmsReceiver == null && hasSMSReadPermission) {
            initReceiver();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.overridePendingTransition(2130968627, R.anim.push_activity_out);
        // Unregistering here pairs with the registration in onResume, so no SMS is handled while
        // the screen is paused.
        if (incomingSmsReceiver != null) {
            unregisterReceiver(incomingSmsReceiver);
            incomingSmsReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer no longer updates this activity's views after it is
        // destroyed.
        if (waitForVerification != null) {
            waitForVerification.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVw_edtNumber:
                // Sends the name and the current number back to the number-entry screen and
                // finishes this one, so Back does not return here.
                Intent changeMobileNumber = new Intent(this, MobileVerificationActivity.class);
                if (getIntent().hasExtra("patientName")) {
                    changeMobileNumber.putExtra("patientName", getIntent().getStringExtra("patientName"));
                }
                changeMobileNumber.putExtra("mobileNumber", mobileNumber);
                startActivity(changeMobileNumber);
                finish();
                break;
            case R.id.txtVw_sendSmsAgain:
                sendSMSAgain();
                break;
            case R.id.imgVw_submitOTP:
                // An empty field only shows a toast; no request is sent.
                if (edtTxt_otp.getText().toString().length() == 0) {
                    Utils.showToast(mContext, "Please enter the verification code");
                } else {
                    // Dropping the receiver first keeps an SMS that arrives during the request
                    // from starting a second verifyCode.
                    if (incomingSmsReceiver != null) {
                        unregisterReceiver(incomingSmsReceiver);
                        incomingSmsReceiver = null;
                    }
                    verifyCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Api called for verifying user through sms
     */

    private void verifyCode() {
        // Reads the code from the field at call time, so the auto-read path must set the text
        // before calling; firstName comes from RavenPreferences, adTrackingCode is the device's
        // ANDROID_ID, and refCode is added only when non-empty.
        Utils.hideKeyboard(edtTxt_otp, mContext);
        showprogressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("verificationCode", edtTxt_otp.getText().toString());
        params.put("phoneNumber", mobileNumber);
        params.put("countryCode", countryCode);
        params.put("firstName", RavenPreferences.getRegisteredUserName(mContext));
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("adTrackingCode", android_id);
        if (!TextUtils.isEmpty(refCode)) {
            params.put("refCode", refCode);
        }
        // The verification code is kept out of the log
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("verificationCode");
        ValderixLogger.d("tag", loggedParams.toString());
        // Retrofit's enqueue runs the request off the main thread and on Android delivers the
        // callbacks on the main thread, which is why they touch views and dialogs directly.
        Call<String> call = Valderix.getApiService().verifyAccount(params);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The countdown is cancelled on any successful HTTP response, before
                        // parsing, even when the body status later turns out not to be 200.
                        if (waitForVerification != null) {
                            waitForVerification.cancel();
                        }
                        // A parse error or an unexpected body lands in the catch below, which
                        // dismisses the dialog and shows the generic failure toast.
                        MobileVerificationResponse verificationResponse = LoganSquare.parse(response.body(), MobileVerificationResponse.class);
                        // Only a body status of 200 counts as verified; any other status skips
                        // this block, and the server's message is shown as a toast while the user
                        // stays on this screen.
                        if (verificationResponse.getStatus().getCode() == 200) {
                            if (!TextUtils.isEmpty(refCode)) {
                                AnalyticsManager.sendLocalyticsEvent("Referral User Registered");
                            }
                            // Verified flag, UPEC code, auth token, signed-in flag and RF id are
                            // stored before the follow-up calls and the flow start that come next.
                            AppPreferences.setIsUserMobileVerified(mContext, true);
                            AppPreferences.setUpecCode(mContext, verificationResponse.getData().getUpec());
                            AppPreferences.setAuthToken(mContext, verificationResponse.getData().getAuthToken());
                            AppPreferences.setSignedIn(VerificationActivity.this.mContext, true);
                            AppPreferences.setRfId(mContext, verificationResponse.getData().getRfid());
                            // These three fetches are started one after another without waiting
                            // for their results.
                            ApiController.getAppBaseConfigData(VerificationActivity.this.mContext);
                            ApiController.getShareConfig(VerificationActivity.this.mContext);
                            ApiController.getAllCitiesData(VerificationActivity.this.mContext);
                            // The next flow is started before the patient ID is stored and before
                            // the analytics identities below are set.
                            startFlowOnBasisOfSkipParameters(verificationResponse.getData().isShowProfileNux());
                            AppPreferences.setPatientID(mContext, verificationResponse.getData().getUid());
                            Localytics.setCustomerId(verificationResponse.getData().getUid());
                            Crashlytics.setUserIdentifier(verificationResponse.getData().getUid());
                            // Built from the stored registered country code followed by the local
                            // number, and reused for Crashlytics, the AppsFlyer event and the
                            // Answers login event.
                            String number = AppPreferences.getRegisteredCountryCode(mContext)
                                    + mobileNumber;
                            Crashlytics.setUserName(number);
                            Crashlytics.setUserEmail(email);
                            //Storing user name and email in localytics
                            Localytics.setCustomerFullName(getIntent().getStringExtra("patientName"));
                            String emailID = AppPreferences.getRegisteredEmailID(mContext);
                            // The customer email is sent only when a registered email is stored.
                            if(emailID.length() > 0) {
                                Localytics.setCustomerEmail(emailID);
                            }
                            Crashlytics.setUserName(RavenPreferences.getRegisteredUserName(VerificationActivity.this));
                            Crashlytics.setUserEmail(email);
                            AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Registered PhoneNumber", number);
                            Answers.getInstance().logLogin(new LoginEvent()
                                            .putMethod("Digits")
                                            .putSuccess(true)
                                            .putCustomAttribute("Name", getIntent().getStringExtra("patientName"))
                                            .putCustomAttribute("Mobile Number", number)
                            );
                        }
                        // Every branch of both callbacks dismisses the dialog only if it exists
                        // and is still showing, since showprogressDialog may have failed or the
                        // dialog may already be closed.
                        if (verifyProgressDialog != null && verifyProgressDialog.isShowing()) {
                            verifyProgressDialog.dismiss();
                        }
                        Utils.showToast(VerificationActivity.this, verificationResponse.getStatus().getMessage());
                    } catch (Exception e) {
                        if (verifyProgressDialog != null && verifyProgressDialog.isShowing()) {
                            verifyProgressDialog.dismiss();
                        }
                        e.printStackTrace();
                        Utils.showToast(VerificationActivity.this, "Verification failed. Please try again.");
                    }
                } else {
                    // A non-2xx HTTP response is reported with the generic toast, and the
                    // countdown keeps running.
                    if (verifyProgressDialog != null && verifyProgressDialog.isShowing()) {
                        verifyProgressDialog.dismiss();
                    }
                    Utils.showToast(VerificationActivity.this, "Verification failed. Please try again.");
                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                try {
                    // Errors while dismissing are ignored, so the failure toast is still shown.
                    if (verifyProgressDialog != null && verifyProgressDialog.isShowing()) {
                        verifyProgressDialog.dismiss();
                    }
                } catch (Exception e) {

                }
                Utils.showToast(VerificationActivity.this, "Verification failed. Please check your connection and try again.");
            }
        });
    }

    /**
     * Starts contact sync, runs push registration only while the server-registration flag is
     * unset, fetches user data into the database, then starts flow 4 when the response asks for
     * profile setup, or flow 3 with the onboarding screen turned off.
     */
    private void startFlowOnBasisOfSkipParameters(boolean profileSetupRequired) {
        startContactSync();
        if (!AppPreferences.isServerRegDone(mContext)) {
            ApiController.pushNotificationRegisterProcess(VerificationActivity.this);
        }
        ApiController.fetchUserData(db, VerificationActivity.this);
        if (profileSetupRequired) {
            Utils.startFlow(4, mContext);
        }
        else {
            Utils.startFlow(3, mContext);
            AppPreferences.setShowOnboardingScreen(this, false);
        }
    }

    private void startContactSync() {
        // MonitorService is started only when the server-side flag is on and the sync is not yet
        // recorded as done.
        if (AppPreferences.getIsICSSFromServ(mContext)) {
            if (!AppPreferences.getIsICSSDone(mContext)) {
                Intent serviceStarter = new Intent(getApplicationContext(), MonitorService.class);
                startService(serviceStarter);
            }
        }
    }

    /**
     * Called when user wants to have sms sent again to his device.
     */

    private void sendSMSAgain() {
        // Both branches reset the UI first, and the resend request below is sent either way.
        if (hasSMSReadPermission) {
            startCountDownTimer(); // 60 sec wait before the sms can be sent again.
            txtVw_sendSmsAgain.setVisibility(View.GONE);
            lnrLyt_progress.setVisibility(View.VISIBLE);
        } else {
            setUpViewsForNoSMSPermission();
        }
        hitResendSmsAPI();
    }

    /**
     * A non-2xx response is only logged and shows the user nothing; only a network-level failure
     * shows a toast.
     */
    private void hitResendSmsAPI() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", mobileNumber);
        params.put("countryCode", countryCode);
        Call<String> call = Valderix.getApiService().resendVerificationCode(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    ValderixLogger.d(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.showToast(VerificationActivity.this, "Unable to resend the code. Please try again.");
            }
        });
    }

    /**
     * Initializes the broadcast receiver
     */

    private void initReceiver() {
        incomingSmsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every other broadcast action is ignored.
                if (intent.getAction().equalsIgnoreCase("android.provider.Telephony.SMS_RECEIVED")) {
                    final Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // The "pdus" extra holds the raw message parts, and each one is decoded
                        // and checked on its own, so each matching part calls verifyCode.
                        final Object[] pdus = (Object[]) bundle.get("pdus");
                        if (pdus != null) {
                            for (Object aPdu : pdus) {
                                SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) aPdu);
                                String currentMessageBody = currentMessage.getDisplayMessageBody();
                                // Takes the first run of digits in the body; for example, "Your
                                // code 4821, valid 10 min" yields "4821".
                                Pattern pattern = Pattern.compile("\\d+");
                                Matcher matcher = pattern.matcher(currentMessageBody);
                                if (matcher.find()) {
                                    String verificationCode = matcher.group();
                                    // A code is accepted when the sender address contains
                                    // senderMask or the body contains "Valderix"; other messages
                                    // are skipped.
                                    if (StringUtils.isNotEmpty(verificationCode) && (currentMessage.getDisplayOriginatingAddress().contains(senderMask) || currentMessageBody.contains("Valderix"))) {
                                        // The field is filled before verifyCode because verifyCode
                                        // reads the code from it.
                                        edtTxt_otp.setText(verificationCode);
                                        verifyCode();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        IntentFilter smsFilter = new IntentFilter();
        smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(incomingSmsReceiver, smsFilter);
    }

    private void startCountDownTimer() {
        // Counts 60000 ms (one minute) down and ticks about every 300 ms, driving the progress bar
        // and the time label.
        waitForVerification = new CountDownTimer(60000, 300) {
            public void onTick(long millisUntilFinished) {
                // Percent of the minute elapsed; with 42000 ms left, (60000 - 42000) * 100 / 60000
                // = 30.
                int progress = (int) (((60000 - millisUntilFinished) * 100) / (60000));
                timeElapsedForVerification = 60000 - millisUntilFinished;
                verificationProgressBar.setProgress(progress);
                // The code field is enabled once 30% has elapsed, which is after 18 s.
                if (progress >= 30) {
                    edtTxt_otp.setEnabled(true);
                    edtTxt_otp.setFocusable(true);
                }
                // With 42000 ms left, minutes is 42000 / 60000 = 0 and seconds is 42 % 60 = 42, so
                // the label reads "0:42".
                int minutes = (int) ((millisUntilFinished / 60000));
                int seconds = (int) ((millisUntilFinished / 1000) % 60);
                String time = String.format("%d:%02d", minutes, seconds);
                txtVw_progress.setText(time);
            }

            // When the minute runs out, the progress row is replaced by the resend link, which
            // fades in.
            public void onFinish() {
                waitForVerification.cancel();
                txtVw_sendSmsAgain.setVisibility(View.VISIBLE);
                lnrLyt_progress.setVisibility(View.GONE);
                // View.setAlpha and animate() need API level 12, so older devices show the link
                // without the fade.
                if (Build.VERSION.SDK_INT >= 12) {
                    int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
                    txtVw_sendSmsAgain.setAlpha(0f);
                    txtVw_sendSmsAgain.animate().alpha(1f).setDuration(mShortAnimationDuration).setListener(null);
                }
            }
        }.start();
    }

    private void showprogressDialog() {
        try {
            // Each call creates a new dialog in the shared field; it is made non-cancelable so
            // Back cannot close it while the request runs.
            verifyProgressDialog = new RequestProgressDialog(mContext, "Verifying code", 10000);
            verifyProgressDialog.setCancelable(false);
            verifyProgressDialog.show();
        } catch (Exception ex) {
            // A failure to show is printed and ignored, and the callbacks' null and isShowing
            // checks then handle the dialog.
            ex.printStackTrace();
        }
    }

}
