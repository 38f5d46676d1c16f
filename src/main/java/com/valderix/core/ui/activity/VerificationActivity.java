/*
 * Runs the one-time-code step of sign-in. It shows the number the code went to and counts down a
 * one-minute wait. It takes the code from six single-digit boxes, from a hidden full-code field,
 * or from an SMS caught by the SMS Retriever, then posts it to the verification API. A successful
 * reply stores the auth token, user ids and signed-in flags in AppPreferences and starts config,
 * personal-detail and city sync work; a corporate caller then gets RESULT_OK, while other callers
 * fetch onboarding info. The next screen opens once both the onboarding reply and the app-base
 * config LiveData have reported, and three flags make it open only once.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.MobileVerificationResponse;
import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.CitySyncWorker;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityMobileVerificationBinding;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationActivity extends Hilt_VerificationActivity implements View.OnClickListener {

    Context mContext;
    LinearLayout lnrLyt_progress, lnrLytOtp;
    CustomFontTextView txtVw_number, txtVw_progress, txtVw_sendSmsAgain,
            txt_otp_message, txtVw_readingSMS;
    EditText edtTxt_otp;
    ImageView imgVw_edtNumber, imgVw_submitOTP;
    ProgressDialog verifyProgressDialog;
    /**
     * The one-minute countdown. Each startCountDownTimer call replaces it. It is cancelled when a
     * 2xx verify reply arrives, when box six is filled, and in onDestroy.
     */
    CountDownTimer waitForVerification;
    String mobileNumber, refCode;
    String countryCallingCode;
    String senderMask;
    /**
     * Set by the SMS receiver before it auto-submits, so a second matching SMS only fills the
     * field and does not submit again. Manual submits neither read nor reset it.
     */
    private boolean isOTPSend = false;
    /**
     * Null whenever no receiver is registered. onPause and the manual submit unregister it and
     * null it, and onResume rebuilds it when it is null.
     */
    BroadcastReceiver smsRetriever;
    String email;
    String name;
    String countryCode;
    DBAdapter db;
    /**
     * Milliseconds since the current countdown began, rewritten on every tick.
     */
    long timeElapsedForVerification;
    /**
     * Read from the bundle key "OTPVViaWhatsApp"; it only chooses the prompt texts in
     * setUpUIElements.
     */
    private boolean isOTPSendViaWhatsApp = false;
    private CardView cardOtpLyt;
    /**
     * A non-null logo or a true fromCorp marks the corporate flow. In that flow a successful
     * verify finishes with RESULT_OK instead of fetching onboarding info.
     */
    private String corpLogo = null;
    private boolean fromCorp = false;
    private OnboardingInfoResponse onboardingInfoResponse;
    /**
     * onBoardingComplete, isAppbaseLoaded and canMoveToNextScreen are the three gates read by
     * mayBeStartFlow.
     */
    private boolean onBoardingComplete = false;
    private boolean isAppbaseLoaded = false;
    private boolean canMoveToNextScreen = true;


    ProgressBar verificationProgressBar;
    /**
     * Inflated in onCreate. The boxes, logo, title and back button are reached through it, and the
     * older views through findViewById on the same root.
     */
    ActivityMobileVerificationBinding binding;


    /**
     * The order is needed: getDataFromBundle must run before setUpUIElements and
     * setBlockOTPListeners, because both read fromCorp, corpLogo and mobileNumber. The countdown
     * must also exist before any box can fill, because the box-six path cancels it without a null
     * check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityMobileVerificationBinding.inflate(getLayoutInflater());
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        mContext = this;
        setContentView(binding.getRoot());
        db = new DBAdapter(mContext);
        getDataFromBundle();
        setUpUIElements();
        setBlockOTPListeners();
        startCountDownTimer();
        // Registers the SMS receiver now. The onResume that follows sees it non-null and does not
        // register a second one.
        startSmsRetriever();
        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        setAppbaseObserver();

        binding.back.setOnClickListener(v -> pressBack());


    }

    /**
     * Wires the six digit boxes. A text watcher moves focus forward; touching a box empties it;
     * the delete key on boxes two to six empties that box and the one before it and moves focus
     * back. Every listener returns false, so the default touch and key handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setBlockOTPListeners() {
        binding.et1.addTextChangedListener(new GenericTextWatcher(binding.et1));
        binding.et2.addTextChangedListener(new GenericTextWatcher(binding.et2));
        binding.et3.addTextChangedListener(new GenericTextWatcher(binding.et3));
        binding.et4.addTextChangedListener(new GenericTextWatcher(binding.et4));
        binding.et5.addTextChangedListener(new GenericTextWatcher(binding.et5));
        binding.et6.addTextChangedListener(new GenericTextWatcher(binding.et6));

        // Tapping a box erases its digit before the touch reaches the view, so re-entering a digit
        // always starts from an empty box.
        binding.et1.setOnTouchListener((view, motionEvent) -> {
            binding.et1.setText("");
            return false;
        });

        binding.et2.setOnTouchListener((view, motionEvent) -> {
            binding.et2.setText("");
            return false;
        });

        binding.et3.setOnTouchListener((view, motionEvent) -> {
            binding.et3.setText("");
            return false;
        });

        binding.et4.setOnTouchListener((view, motionEvent) -> {
            binding.et4.setText("");
            return false;
        });

        binding.et5.setOnTouchListener((view, motionEvent) -> {
            binding.et5.setText("");
            return false;
        });

        binding.et6.setOnTouchListener((view, motionEvent) -> {
            binding.et6.setText("");
            return false;
        });

        // Box one has no action check, so it clears on both the key-down and the key-up of a
        // delete press.
        binding.et1.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                binding.et1.setText("");
            }
            return false;
        });

        // Only ACTION_DOWN counts, so one press clears once. Clearing et1 fires its watcher with
        // empty text, which neither advances focus nor pastes.
        binding.et2.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et2.setText("");
                binding.et1.setText("");
                binding.et1.requestFocus();
            }
            return false;
        });

        binding.et3.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et3.setText("");
                binding.et2.setText("");
                binding.et2.requestFocus();
            }
            return false;
        });

        binding.et4.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et4.setText("");
                binding.et3.setText("");
                binding.et3.requestFocus();
            }
            return false;
        });

        binding.et5.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et5.setText("");
                binding.et4.setText("");
                binding.et4.requestFocus();
            }
            return false;
        });

        binding.et6.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et6.setText("");
                binding.et5.setText("");
                binding.et5.requestFocus();
            }
            return false;
        });

        if (!fromCorp) {//if login is not through corporate hide the company logo and show the title
            binding.ivCompanyLogo.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {//if corporate specific user show the corporate logo
            // In corporate mode the card loses its foreground and takes the activity background
            // colour, and the logo is loaded in place of the title.
            binding.cardOtpLyt.setForeground(null);
            binding.tvTitle.setVisibility(View.GONE);
            binding.cardOtpLyt.setCardBackgroundColor(getResources().getColor(R.color.bg_activity));
            binding.ivCompanyLogo.setVisibility(View.VISIBLE);
            RavenUtils.loadImageThroughGlide(VerificationActivity.this, corpLogo, binding.ivCompanyLogo);
        }
    }

    /**
     * The start task's result is only logged. The broadcast receiver is registered whether the
     * task succeeds or fails.
     */
    private void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        // Starts SmsRetriever; a matching SMS message will be sent via a Broadcast Intent
        // with action SmsRetriever#SMS_RETRIEVED_ACTION.
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("SmsRetrieverClient", "onSuccess");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.i("SmsRetrieverClient", "onFailure");
            }
        });

        initializeSmsBroadcast();
    }

    /**
     * Builds a fresh receiver and registers it on every call. Callers must first make sure no
     * receiver is still registered, as onResume does with its null check.
     */
    private void initializeSmsBroadcast() {
        smsRetriever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle bundle = intent.getExtras();
                    // The status is read from the extras without a null check, so the bundle is
                    // assumed present for this action.
                    Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            // Get SMS message contents
                            String message = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            // Finds the first run of six digits anywhere in the text; the empty
                            // alternative lets it match with no anchor. For "Your code is 482913.
                            // Do not share", group(0) is "482913"; in "12345678" it is "123456".
                            Pattern pattern = Pattern.compile("(|^)\\d{6}");
                            if (message != null) {
                                Log.e("SMS in verification", message);
                                Matcher matcher = pattern.matcher(message);
                                if (matcher.find()) {
                                    // Only the hidden full-code field is filled, and verifyCode
                                    // reads that field. The six boxes stay as they were.
                                    edtTxt_otp.setText(matcher.group(0));
                                    if (!isOTPSend) {
                                        isOTPSend = true;
                                        verifyCode();
                                    }
                                } else {
                                    Toast.makeText(VerificationActivity.this, "Unable to detect the OTP. Please enter the OTP manually", Toast.LENGTH_LONG).show();
                                }
                            }
                            break;
                        // A timeout is only logged. Manual entry and resend still work.
                        case CommonStatusCodes.TIMEOUT:
                            // Waiting for SMS timed out
                            Log.e("SMS in verification", "TIMEOUT");
                            break;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsRetriever, filter);
    }

    /**
     * Looks up the older views by id and routes clicks on edit-number, submit and resend to
     * onClick. It chooses the prompt texts by delivery channel and shows the number in grouped
     * form.
     */
    private void setUpUIElements() {

        txtVw_readingSMS = findViewById(R.id.txtVw_readingSMS);

        txtVw_number = findViewById(R.id.txtVw_number);
        lnrLyt_progress = findViewById(R.id.lnrLyt_progress);
        lnrLytOtp = findViewById(R.id.lnrLytOtp);

        cardOtpLyt = findViewById(R.id.cardOtpLyt);

        if (fromCorp) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
        }

        txtVw_progress = findViewById(R.id.txtVw_progress);
        txtVw_sendSmsAgain = findViewById(R.id.txtVw_sendSmsAgain);
        edtTxt_otp = findViewById(R.id.edtTxt_otp);
        imgVw_edtNumber = findViewById(R.id.imgVw_edtNumber);
        imgVw_submitOTP = findViewById(R.id.imgVw_submitOTP);
        txt_otp_message = findViewById(R.id.txt_otp_message);
        verificationProgressBar = findViewById(R.id.verificationProgressBar);

        imgVw_edtNumber.setOnClickListener(this);
        imgVw_submitOTP.setOnClickListener(this);
        txtVw_sendSmsAgain.setOnClickListener(this);

        txtVw_number.setText(countryCallingCode + " " + mobileNumber);
        verificationProgressBar.setProgress(verificationProgressBar.getProgress() * 100);

        // The IME Go action submits at once. Unlike the submit button, it skips the empty check
        // and leaves the SMS receiver registered.
        edtTxt_otp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    verifyCode();
                    handled = true;
                }
                return handled;
            }
        });

        // WhatsApp delivery changes only these two prompts; the SMS receiver is still started in
        // onCreate.
        if (isOTPSendViaWhatsApp)
        {
            txtVw_readingSMS.setText("To complete verification, please enter the code received by Whatsapp on");
            txt_otp_message.setText("Please enter the OTP below");
        }
        else
        {
            txtVw_readingSMS.setText("Waiting to automatically detect an SMS sent to");
            txt_otp_message.setText("Enter the OTP below in case we fail to detect the SMS automatically");
        }
        if(!TextUtils.isEmpty(mobileNumber)){
            // Splits the number as three digits, three digits, then the rest: "9876543210" becomes
            // "987.654.3210". The number needs at least six characters, because a shorter
            // non-empty value makes substring throw.
            String number = mobileNumber.substring(0,3)+"."+mobileNumber.substring(3,6)+"."+mobileNumber.substring(6);
            binding.mobileNo.setText(number);
        }
    }

    /**
     * Copies the launch extras into fields. With no extras, every field keeps its null or false
     * default. corpLogo and fromCorp are set only when their keys are present; the other getString
     * calls give null for a missing key.
     */
    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("corpLogo")) {
                this.corpLogo = bundle.getString("corpLogo");
            }
            if (bundle.containsKey("fromCorp")) {
                this.fromCorp = bundle.getBoolean("fromCorp");
            }
            this.mobileNumber = bundle.getString("mobileNumber");
            this.countryCode = bundle.getString("countryCode");
            this.refCode = bundle.getString("refCode");
            this.email = bundle.getString("email");
            this.name = bundle.getString("patientName");
            // The patient name goes into preferences right away, before the code is verified.
            AppPreferences.setPatientName(this, this.name);
            this.countryCallingCode = bundle.getString("countryCallingCode");
            this.senderMask = bundle.getString("senderMask");
            // getBoolean gives false when the key is absent, so SMS wording is the default.
            this.isOTPSendViaWhatsApp = bundle.getBoolean("OTPVViaWhatsApp");
        }
    }

    private boolean activityVisible;

    /**
     * On the first resume after onCreate the receiver already exists, so only a resume that
     * follows onPause registers again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        activityVisible = true;
        // re-register the receiver that was released in onPause
        if (smsRetriever == null) {
            initializeSmsBroadcast();
        }
    }

    /**
     * Stops the countdown so its ticks no longer touch views once the activity is gone. The SMS
     * receiver has already been released in onPause.
     */
    @Override
    protected void onDestroy() {
        if (waitForVerification != null) {
            waitForVerification.cancel();
        }
        super.onDestroy();
    }

    /**
     * Nulling the receiver after unregistering keeps onClick and onResume consistent. A second
     * unregisterReceiver on the same instance would throw IllegalArgumentException.
     */
    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = false;
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
        if (smsRetriever != null) {
            unregisterReceiver(smsRetriever);
            smsRetriever = null;
        }
    }

    /**
     * Always returns to MobileVerificationActivity, even in the corporate flow, unlike
     * onBackPressed. It carries the incoming patient name, if any, and the current number, and
     * finishes so this screen leaves the back stack.
     */
    public void pressBack() {
        Intent intent = new Intent(this, MobileVerificationActivity.class);
        if(getIntent().hasExtra("patientName")){
            intent.putExtra("patientName",getIntent().getStringExtra("patientName"));
        }
        intent.putExtra("mobileNumber", mobileNumber);
        startActivity(intent);
        finish();
    }

    /**
     * Handles the edit-number, submit and resend views registered in setUpUIElements. The back
     * button already has its own lambda from onCreate.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imgVw_edtNumber:
                pressBack();
                break;

            case R.id.back:
                pressBack();
                break;

            case R.id.imgVw_submitOTP:
                // Only the hidden full-code field is checked. Digits typed into the boxes reach it
                // only when box six is filled.
                if (edtTxt_otp.getText().toString().length() == 0) {
                    Utils.showToast(mContext, getString(R.string.please_enter_verification_code));
                } else {
                    // The receiver is released first, so an SMS arriving while the request runs
                    // cannot start a second verify.
                    if (smsRetriever != null) {
                        unregisterReceiver(smsRetriever);
                        smsRetriever = null;
                    }
                    verifyCode();
                }
                break;

            case R.id.txtVw_sendSmsAgain:
                sendSMSAgain();
                break;
        }
    }

    /**
     * Hides the keyboard, shows a blocking dialog and posts the code with the phone details. The
     * reply body is parsed with LoganSquare. Error paths and non-200 statuses dismiss the dialog
     * at once. On success in the plain flow, the dialog stays up until the onboarding reply
     * arrives.
     */
    private void verifyCode() {
        Utils.hideKeyboard(edtTxt_otp, mContext);
        showprogressDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("verificationCode", edtTxt_otp.getText().toString());
        params.put("phoneNumber", mobileNumber);
        params.put("countryCode", countryCode);
        params.put("firstName", RavenPreferences.getRegisteredUserName(mContext));
        // The device's ANDROID_ID is sent under the key adTrackingCode.
        params.put("adTrackingCode", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // refCode is sent only when it is non-empty; the same check later decides whether the
        // referral event fires.
        if (!TextUtils.isEmpty(refCode)) {
            params.put("refCode", refCode);
        }
        ValderixLogger.d("tag", params.toString());

        Valderix.getApiService().verifyAccount(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx reply shows a generic error and leaves the countdown running.
                if (!response.isSuccessful()) {
                    Utils.dismissDialog(verifyProgressDialog);
                    Utils.showToast(VerificationActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
                    return;
                }
                try {
                    // The countdown is cancelled as soon as any 2xx reply arrives, before the
                    // body's status is checked.
                    if (waitForVerification != null) {
                        waitForVerification.cancel();
                    }
                    MobileVerificationResponse mobileVerificationResponse = LoganSquare.parse(response.body(), MobileVerificationResponse.class);

                    // Success is decided by the status code inside the body, not by the HTTP code.
                    if (mobileVerificationResponse.getStatus().getCode() == 200) {

                        if (!TextUtils.isEmpty(refCode)) {
                            AnalyticsManager.sendLocalyticsEvent(getApplicationContext(),
                                    "Referral User Registered");
                        }

                        AppPreferences.setIsUserMobileVerified(mContext, true);
                        AppPreferences.setUpecCode(mContext, mobileVerificationResponse.getData().getUpec());
                        AppPreferences.setAuthToken(mContext, mobileVerificationResponse.getData().getAuthToken());

                        // The user is marked international for any calling code other than "+91".
                        AppPreferences.setInternationalUser(mContext, !countryCallingCode.equalsIgnoreCase("+91"));

                        AppPreferences.setUserUid(mContext, mobileVerificationResponse.getData().getUid());
                        AppPreferences.setSignedIn(mContext, true);

                        AppPreferences.setRfId(mContext, mobileVerificationResponse.getData().getRfid());
                        // The config and share-config fetches are started without waiting for them
                        // to finish.
                        ApiController.getAppBaseConfigData(mContext);
                        ApiController.getShareConfig(mContext);

                        // Personal details are fetched only if not yet synced, but the fetched
                        // flag on the next line is set in either case.
                        if (!AppPreferences.isPersonalDetailsSyncComplete(mContext)) {
                            ApiController.getUserSetPersonalDetails(db, mContext);
                        }
                        AppPreferences.setIsUserPersonalDataFetched(mContext);
                        // One-time city sync that needs storage not to be low. The unique name
                        // with REPLACE means a repeat verification swaps out any pending job
                        // instead of queuing another.
                        OneTimeWorkRequest citySyncWork = new OneTimeWorkRequest.Builder(CitySyncWorker.class)
                                .setConstraints(
                                        new Constraints.Builder()
                                                .setRequiresStorageNotLow(true)
                                                .build())
                                .build();
                        WorkManager.getInstance(mContext).enqueueUniqueWork("city_sync_work", ExistingWorkPolicy.REPLACE, citySyncWork);

                        // Only the plain flow fetches onboarding info; the corporate flow returns
                        // to its caller further down.
                        if (corpLogo == null && !fromCorp) {
                            callNewOnBoardingApi();
                        }
                        // Joins the stored registered country code and the number, then sends that
                        // as the "number" analytics attribute.
                        String userName = AppPreferences.getRegisteredCountryCode(mContext) + mobileNumber;

                        AppPreferences.setPatientID(mContext, mobileVerificationResponse.getData().getUid());
                        FirebaseAnalytics.getInstance(mContext).setUserId(mobileVerificationResponse.getData().getUid());

                        AnalyticsManager.setUpWebEngageUser(mobileVerificationResponse.getData().getUid());
                        String name = AppPreferences.getRegisteredEmailID(mContext);
                        name.length();
                        // The first argument is the patient-name field from the bundle; the local
                        // name declared above shadows it and holds the stored email ID.
                        AnalyticsManager.setUserAttributes(VerificationActivity.this.name, name, null);

                        // This local map shadows the request params of the enclosing method and
                        // carries only analytics data.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("number", userName);
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(),
                                "Registered PhoneNumber", params);
                        // Corporate caller: RESULT_OK goes back to it and this screen finishes.
                        // The shared toast below still shows.
                        if (VerificationActivity.this.corpLogo != null || VerificationActivity.this.fromCorp) {
                            VerificationActivity.this.setResult(Activity.RESULT_OK);
                            VerificationActivity.this.finish();
                        }
                    } else {
                        Utils.dismissDialog(verifyProgressDialog);
                    }

                    // The server's message is shown for both the 200 and the non-200 outcome.
                    Utils.showToast(VerificationActivity.this, mobileVerificationResponse.getStatus().getMessage());
                } catch (Exception e) {
                    if (verifyProgressDialog != null && verifyProgressDialog.isShowing()) {
                        Utils.dismissDialog(verifyProgressDialog);
                    }
                    e.printStackTrace();
                    Utils.showToast(VerificationActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Dismissal is wrapped because the window may already be gone when a network
                // failure arrives.
                try {
                    if (verifyProgressDialog != null && verifyProgressDialog.isShowing()) {
                        Utils.dismissDialog(verifyProgressDialog);
                    }
                } catch (Exception ignored) {
                }
                Utils.showToast(VerificationActivity.this, getString(R.string.sorry_network_failure));
            }

        });
    }

    /**
     * Sends an empty request for onboarding info. Any response, even a null body or a non-200
     * status, dismisses the dialog and moves the flow on. Only onFailure stops there, leaving the
     * user on this screen with the dialog closed.
     */
    private void callNewOnBoardingApi() {
         HashMap<String, String> params = new HashMap<>();

        Valderix.getLoganConverterApiService().getOnBoardingInfoResponse(params).enqueue(new Callback<OnboardingInfoResponse>() {
            @Override
            public void onResponse(Call<OnboardingInfoResponse> call, Response<OnboardingInfoResponse> response) {
                OnboardingInfoResponse model = response.body();
                if (model != null && model.status.getCode() == 200) {
                    onboardingInfoResponse = model;
                    AppPreferences.setOnBoardingComplete(VerificationActivity.this, !model.toShow);// if user is supposed to see onBoarding so setOnBoardingComplete is false
                }
                // isDestroyed guards against dismissing a dialog whose window belonged to a
                // destroyed activity.
                if (!isDestroyed() && verifyProgressDialog != null && verifyProgressDialog.isShowing()) {
                    Utils.dismissDialog(verifyProgressDialog);
                }
                // These two calls run even when the body was null or the status was not 200.
                AppPreferences.setShouldShowAddDoctorDialog(VerificationActivity.this, true);
                startFlowOnBasisOfSkipParameters();

            }

            @Override
            public void onFailure(Call<OnboardingInfoResponse> call, Throwable t) {
                if (verifyProgressDialog != null && verifyProgressDialog.isShowing()) {
                    Utils.dismissDialog(verifyProgressDialog);
                }
            }
        });
    }

    /**
     * Registers for push if the server registration is not done, starts the user-data fetch, then
     * opens the onboarding gate and tries to move on. The show-onboarding flag is cleared after
     * that attempt.
     */
    private void startFlowOnBasisOfSkipParameters() {
        if (!AppPreferences.isServerRegDone(mContext))
            ApiController.pushNotificationRegisterProcess(VerificationActivity.this);
        ApiController.fetchUserData(db, VerificationActivity.this);
        onBoardingComplete = true;
        mayBeStartFlow();
        AppPreferences.setShowOnboardingScreen(this, false);

    }

    /**
     * Called both from the onboarding reply and from the app-base observer, so whichever arrives
     * last starts the flow. For example, if the config reports first, isAppbaseLoaded is true but
     * onBoardingComplete is false and nothing happens; the later onboarding reply then passes all
     * three gates. Clearing canMoveToNextScreen makes any later call do nothing.
     */
    private void mayBeStartFlow() {
        if (onBoardingComplete && isAppbaseLoaded && canMoveToNextScreen) {
            canMoveToNextScreen = false;
            Utils.startFlow(false, mContext, null);
        }
    }


    /**
     * Only a true value counts; false is ignored. LiveData gives its latest value to a new
     * observer once the activity is started, so a config that is already loaded counts right away.
     */
    private void setAppbaseObserver() {
        Valderix.getAppBaseConfigLivedata().observe(VerificationActivity.this, aBoolean -> {
            if (aBoolean) {
                isAppbaseLoaded = true;
                mayBeStartFlow();
            }
        });
    }

    /**
     * Each clear fires that box's watcher with empty text, which does nothing, so clearing cannot
     * trigger a submit.
     */
    private void clearOtpBoxData() {
        binding.et1.getText().clear();
        binding.et2.getText().clear();
        binding.et3.getText().clear();
        binding.et4.getText().clear();
        binding.et5.getText().clear();
        binding.et6.getText().clear();
    }


    /**
     * Clears the boxes, restarts the countdown, hides the resend link and requests a new code. The
     * link is shown only in onFinish and after box six fills, and both places have stopped the
     * earlier timer before this replaces it. isOTPSend is not reset here.
     */
    private void sendSMSAgain() {
        clearOtpBoxData();
        startCountDownTimer();
        txtVw_sendSmsAgain.setVisibility(View.GONE);
        lnrLyt_progress.setVisibility(View.VISIBLE);
        hitResendSmsAPI();
    }

    /**
     * A network failure is shown to the user; the countdown restarted by sendSMSAgain runs
     * regardless.
     */
    private void hitResendSmsAPI() {
        // Only the number and country code are sent. A non-2xx reply is logged but not shown to
        // the user.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phoneNumber", mobileNumber);
        params.put("countryCode", countryCode);
        Valderix.getApiService().resendVerificationCode(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful())
                    ValderixLogger.d(response.code() + " " + response.message());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.showToast(VerificationActivity.this, getString(R.string.sorry_network_failure));
            }
        });
    }

    /**
     * Runs 60 s and ticks every 300 ms. Progress is elapsed time as a percentage: at 42000 ms
     * left, 18000 ms have elapsed and progress is 30, which is when the full-code field becomes
     * enabled. The same tick shows 0 minutes and 42 seconds as "00:42".
     */
    private void startCountDownTimer() {
        waitForVerification = new CountDownTimer(60000, 300) {

            public void onTick(long millisUntilFinished) {
                long millsTillNow = 60000 - millisUntilFinished;
                int progress = (int) (millsTillNow * 100 / 60000);
                timeElapsedForVerification = millsTillNow;
                verificationProgressBar.setProgress(progress);
                if (progress >= 30) {
                    edtTxt_otp.setEnabled(true);
                    edtTxt_otp.setFocusable(true);
                }
                int minutes = (int) ((millisUntilFinished / (1000 * 60)));
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                @SuppressLint("DefaultLocale") String text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                txtVw_progress.setText(text);
            }

            // Reveals the resend link with a fade over the system short animation time and hides
            // the countdown row.
            public void onFinish() {
                waitForVerification.cancel();
                txtVw_sendSmsAgain.setVisibility(View.VISIBLE);
                lnrLyt_progress.setVisibility(View.GONE);
                int aniDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
                txtVw_sendSmsAgain.setAlpha(0f);
                txtVw_sendSmsAgain.animate().alpha(1f).setDuration(aniDuration).setListener(null);
            }
        }.start();
    }

    /**
     * Builds a new dialog on each call and replaces the field. If construction or show throws, the
     * error is only printed and verifyCode goes on without a visible dialog.
     */
    private void showprogressDialog() {
        try {
            verifyProgressDialog = new RequestProgressDialog(mContext, getString(R.string.verifying_code), 10000);
            verifyProgressDialog.setCancelable(false);
            verifyProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Corporate users go back to CorporateLoginActivity and others to MobileVerificationActivity.
     * Both get the patient name, if it came in, and the current number, and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (fromCorp) {
            Intent intent = new Intent(this, CorporateLoginActivity.class);
            if(getIntent().hasExtra("patientName")){
                intent.putExtra("patientName",getIntent().getStringExtra("patientName"));
            }
            intent.putExtra("mobileNumber", mobileNumber);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MobileVerificationActivity.class);
            if(getIntent().hasExtra("patientName")){
                intent.putExtra("patientName",getIntent().getStringExtra("patientName"));
            }
            intent.putExtra("mobileNumber", mobileNumber);
            startActivity(intent);
            finish();
        }
    }


    /**
     * One watcher per box, told apart by view id. One character clears the next box and moves
     * focus to it. More than one character is treated as a paste and spread by pasteOtp. A
     * character in box six joins all six boxes into the hidden field and submits.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {

                case R.id.et1:
                    if (text.length() == 1) {
                        binding.et2.setText("");
                        binding.et2.requestFocus();
                        break;
                    }
                    // Pasting "482913" into any box puts "4" in box one. That fires box one's
                    // watcher, which clears box two and moves focus to it, and so on to box six,
                    // whose "3" triggers the submit. Pasted text always starts at box one,
                    // whichever box received it.
                    if (text.length() > 1)
                        pasteOtp(text);
                    break;
                case R.id.et2:
                    if (text.length() == 1) {
                        binding.et3.setText("");
                        binding.et3.requestFocus();
                        break;
                    }
                    if (text.length() > 1)
                        pasteOtp(text);
                    break;
                case R.id.et3:
                    if (text.length() == 1) {
                        binding.et4.setText("");
                        binding.et4.requestFocus();
                        break;
                    }
                    if (text.length() > 1)
                        pasteOtp(text);
                    break;
                case R.id.et4:
                    if (text.length() == 1) {
                        binding.et5.setText("");
                        binding.et5.requestFocus();
                        break;
                    }
                    if (text.length() > 1)
                        pasteOtp(text);
                    break;
                case R.id.et5:
                    if (text.length() == 1) {
                        binding.et6.setText("");
                        binding.et6.requestFocus();
                        break;
                    }
                    if (text.length() > 1)
                        pasteOtp(text);
                    break;
                case R.id.et6:
                    if (text.length() == 1) {
                        // The joined code is shorter than six digits if an earlier box was left
                        // empty.
                        edtTxt_otp.setText(binding.et1.getText().toString() + binding.et2.getText().toString() + binding.et3.getText().toString() + binding.et4.getText().toString() + binding.et5.getText().toString() + binding.et6.getText().toString());
                        verifyCode();
                        // Safe without a null check because onCreate started the timer before any
                        // box could fill. Cancelling here also stops onFinish, so the resend link
                        // is shown directly below.
                        waitForVerification.cancel();
                        txtVw_sendSmsAgain.setVisibility(View.VISIBLE);
                        lnrLyt_progress.setVisibility(View.GONE);
                        int aniDuration = getResources()
                                .getInteger(android.R.integer.config_shortAnimTime);
                        txtVw_sendSmsAgain.setAlpha(0f);
                        txtVw_sendSmsAgain.animate()
                                .alpha(1f)
                                .setDuration(aniDuration)
                                .setListener(null);
                    }
                    break;
            }
        }

        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

    }

    /**
     * Fills the first n boxes from the first n characters, for n from 1 to 6. Text longer than six
     * characters matches no case and changes nothing. Each setText fires that box's watcher, which
     * moves focus along and submits when box six fills.
     */
    public void pasteOtp(String text) {
        switch (text.length()) {
            case 1:
                binding.et1.setText(String.valueOf(text.charAt(0)));
                break;
            case 2:
                binding.et1.setText(String.valueOf(text.charAt(0)));
                binding.et2.setText(String.valueOf(text.charAt(1)));
                break;
            case 3:
                binding.et1.setText(String.valueOf(text.charAt(0)));
                binding.et2.setText(String.valueOf(text.charAt(1)));
                binding.et3.setText(String.valueOf(text.charAt(2)));
                break;
            case 4:
                binding.et1.setText(String.valueOf(text.charAt(0)));
                binding.et2.setText(String.valueOf(text.charAt(1)));
                binding.et3.setText(String.valueOf(text.charAt(2)));
                binding.et4.setText(String.valueOf(text.charAt(3)));
                break;
            case 5:
                binding.et1.setText(String.valueOf(text.charAt(0)));
                binding.et2.setText(String.valueOf(text.charAt(1)));
                binding.et3.setText(String.valueOf(text.charAt(2)));
                binding.et4.setText(String.valueOf(text.charAt(3)));
                binding.et5.setText(String.valueOf(text.charAt(4)));
                break;
            case 6:
                binding.et1.setText(String.valueOf(text.charAt(0)));
                binding.et2.setText(String.valueOf(text.charAt(1)));
                binding.et3.setText(String.valueOf(text.charAt(2)));
                binding.et4.setText(String.valueOf(text.charAt(3)));
                binding.et5.setText(String.valueOf(text.charAt(4)));
                binding.et6.setText(String.valueOf(text.charAt(5)));
                break;
            default:
                break;
        }

    }


}
