/*
 * Drives a two-step code verification screen. start reads the launch extras, starts a 60-second
 * resend countdown and listens for an incoming SMS whose six-digit code is pasted into the view.
 * verifyMobileCode confirms the phone code with the account API, stores the returned user data and
 * authToken, then chains into onSendAgainClicked. That corporate login call either finishes at
 * once when a corporate token comes back, or restarts the countdown for a further code that
 * onVerify submits. Both successful paths end in handleVerificationResponse, which saves corporate
 * settings, starts background syncs and tells the view to start the main flow; every view call is
 * null-checked first.
 */
package com.valderix.core.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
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
import com.valderix.core.apiResponse.CorporateLoginResponse;
import com.valderix.core.apiResponse.MobileVerificationResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.domain.CorporateLogin;
import com.valderix.core.domain.CorporateVerify;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity;
import com.valderix.core.ui.activity.corporate.CorporateVerificationContract;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.CitySyncWorker;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * baseContext and view come from the base presenter; view is checked for null before each use
 * because network and timer callbacks can arrive at any time.
 */
public class CorporateVerificationPresenter extends BasePresenterImpl<CorporateVerificationContract.View> {
    /**
     * Injected after construction; onVerify uses it to submit the entered code together with
     * ownerMapId and authToken when they are known.
     */
    @Inject
    CorporateVerify corporateVerify;
    /**
     * Injected after construction; onSendAgainClicked uses it for corporate login, which may
     * return a token directly or send a new code.
     */
    @Inject
    CorporateLogin corporateLogin;
    /**
     * Created in start; handleVerificationResponse and startFlowOnBasisOfSkipParameters pass it
     * on, so start must run before any verification reply is handled.
     */
    DBAdapter db;

    /**
     * True between onResume and onPause.
     */
    private boolean activityVisible;
    /**
     * 60-second countdown that drives the shown time and the retry state; it is restarted with
     * cancel then start whenever a new code is requested.
     */
    MyTimer countDownTimer;
    private boolean isOTPSend = false;
    private boolean isOTPSendViaWhatsApp = false;
    private int currentOtpType = 123;

    String refCode;
    String countryCallingCode;
    /**
     * Null until verifyMobileCode succeeds; after that it is added to onVerify and
     * onSendAgainClicked requests.
     */
    private String authToken = null;
    /**
     * Non-null only while registered on baseContext; onPause and a successful verifyMobileCode
     * unregister it and reset it to null, so onResume can register a fresh one.
     */
    BroadcastReceiver smsRetriever;
    String email;
    String name;
    String mobileNumber;
    String countryCode;

    CorporateVerificationPresenter(Context context) {
        super(context);
    }

    /**
     * Call once, after the view is attached, because extras are applied to the view only if it is
     * present. The timer runs for 60000 ms with a tick every 300 ms, so the shown time refreshes
     * several times a second.
     */
    public void start(Bundle data) {
        db = new DBAdapter(baseContext);
        if (data != null) {
            loadDataFromExtra(data);
        }
        countDownTimer = new MyTimer(60000, 300, this);
        countDownTimer.start();
        // Registers the receiver here; a following onResume finds smsRetriever non-null and does
        // not register a second one.
        startSmsRetriever();
    }

    /**
     * Comes from the extras or a later corporate login reply; onVerify adds it to its request only
     * when it is non-null.
     */
    String ownerMapId = null;
    /**
     * Asks Play services to start listening for a verification SMS. Success and failure are only
     * logged, and the receiver is registered whatever the outcome.
     */
    private void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(baseContext);

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("SmsRetrieverClient","onSuccess");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.i("SmsRetrieverClient","onFailure");
            }
        });
        initializeSmsBroadcast();
    }

    private void initializeSmsBroadcast() {
        smsRetriever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other actions are ignored; the status extra then decides between a delivered
                // message and a timeout.
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                    // Status codes other than SUCCESS and TIMEOUT are ignored.
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            // Get SMS message contents
                            String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            // Extract the six-digit one-time code and paste it into the view
                            Pattern pattern = Pattern.compile("(|^)\\d{6}");
                            if (message != null) {
                                Log.e("SMS in verification", "SMS received");
                                // The pattern matches the first run of six digits anywhere in the
                                // text: "Code 482913 expires" yields 482913, and a longer run such
                                // as 1234567 yields 123456.
                                Matcher matcher = pattern.matcher(message);
                                if (matcher.find()) {
                                    if (view != null)
                                        view.pasteOtp(matcher.group(0));
                                }else{
                                    // No six-digit run was found, so the user is asked to type the
                                    // code.
                                    Toast.makeText(baseContext, "Unable to detect the OTP. Please enter the OTP manually", Toast.LENGTH_LONG).show();
                                }
                            }
                            break;

                        // The retriever stopped waiting without a matching message; this is only
                        // logged, and the user has to enter the code by hand.
                        case CommonStatusCodes.TIMEOUT:
                            Log.e("SMS in verification", "TIMEOUT");
                            break;
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered on baseContext, so it has to be unregistered on that same context, which
        // onPause does.
        baseContext.registerReceiver(smsRetriever, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        activityVisible = true;
        // Re-creates the receiver that onPause removed; the null check prevents a double
        // registration right after start.
        if (smsRetriever == null) {
            initializeSmsBroadcast();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activityVisible = false;
        // Unregistering and clearing together keep the receiver from being unregistered twice,
        // which would throw IllegalArgumentException.
        if (smsRetriever != null) {
            baseContext.unregisterReceiver(smsRetriever);
            smsRetriever = null;
        }
    }

    /**
     * User-requested resend of the phone SMS: clears the typed digits, restarts the countdown from
     * the full 60 seconds, then calls the resend endpoint.
     */
    public void sendMobileOtpAgain() {
        if (view != null)
            view.clearOtpBoxData();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
        hitResendSmsAPI();
    }

    /**
     * Sends the stored phoneNumber and countryCode. A non-2xx reply is only logged and a network
     * failure is ignored, so the user sees no error either way.
     */
    private void hitResendSmsAPI() {
        ArrayMap<String, String> body = new ArrayMap<>();
        body.put("phoneNumber", mobileNumber);
        body.put("countryCode", countryCode);

        Call<String> serviceCall = Valderix.getApiService().resendVerificationCode(body);
        serviceCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (!response.isSuccessful()) {
                    ValderixLogger.d(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Copies optional launch extras into fields; an absent key leaves its field unchanged. Order
     * matters: patientName is read after name and overrides it, and the resulting non-empty name
     * is saved as the patient name.
     */
    private void loadDataFromExtra(Bundle data) {
        if (data.containsKey("corpLogo")) {
            if (view != null)
                view.setCorpImage(data.getString("corpLogo"));
        }

        if (data.containsKey("ownerMapId")) {
            ownerMapId = data.getString("ownerMapId");
        }

        if (data.containsKey("email")) {
            email = data.getString("email");
        }

        if (data.containsKey("name")) {
            name = data.getString("name");
        }
        if (data.containsKey("mobileNumber")) {
            mobileNumber = data.getString("mobileNumber");
        }
        // Passes the phone number through the masking routine; a value without '@' is shown
        // unchanged.
        if (!TextUtils.isEmpty(mobileNumber))
            formatEmailAndSet(mobileNumber);

        if (data.containsKey("countryCode")) {
            countryCode = data.getString("countryCode");
        }
        if (data.containsKey("refCode")) {
            refCode = data.getString("refCode");
        }
        if (data.containsKey("patientName")) {
            name = data.getString("patientName");
        }
        if (!TextUtils.isEmpty(name)) {
            AppPreferences.setPatientName(baseContext, name);
        }
        if (data.containsKey("countryCallingCode")) {
            countryCallingCode = data.getString("countryCallingCode");
        }
        if (data.containsKey("senderMask")) {
            senderMask = data.getString("senderMask");
        }
        if (data.containsKey("OTPVViaWhatsApp")) {
            isOTPSendViaWhatsApp = data.getBoolean("OTPVViaWhatsApp");
        }
    }
    String senderMask;
    private void formatEmailAndSet(String email) {
        String formattedEmailString = email;
        if (formattedEmailString.contains("@")) {
            String startString = formattedEmailString.substring(0, 2);
            String midString = "****";
            String endString = formattedEmailString.substring(formattedEmailString.lastIndexOf('@'));
            formattedEmailString = startString + midString + endString;
        }
        if (view != null)
            view.setEmail(formattedEmailString);
    }

    /**
     * Called by the timer when the countdown ends, so the view can switch to its retry state.
     */
    void crossFadeView() {
        if (view != null)
            view.crossFadeViewRetry();

    }

    /**
     * Converts the remaining milliseconds to m:ss by integer division: 95000 ms is 95 s, shown as
     * 1:35; 9000 ms is shown as 0:09.
     */
    private void updateView(long millisUntilFinished) {
        int minutes = (int) ((millisUntilFinished / 1000) / 60);
        int seconds = (int) ((millisUntilFinished / 1000) % 60);
        String time = String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
        if (view != null)
            view.setNewTime(time);
    }

    /**
     * Submits the code through corporate verification. A reply counts as success only when its
     * status is non-null with code 200; anything else shows a generic toast and hides the dialog.
     */
    public void onVerify(String otp) {
        Map<String, String> map = new android.util.ArrayMap<>();
        map.put("otp", otp);
        if(ownerMapId != null){
            map.put("ownerMapId", ownerMapId);
        }
        if(view != null){
            view.showVerificationProgressDialog();
            // Resend stays disabled while the request is in flight.
            view.disableTvResend();
        }
        if (authToken != null) {
            map.put("authToken", authToken);
        }
        corporateVerify.VerifyCorporate(map, new CorporateVerify.CorporateVerifyCallback() {

            @Override
            public void onVerified(CorporateLoginResponse corporateLoginResponse) {
                if (corporateLoginResponse != null && corporateLoginResponse.status != null && corporateLoginResponse.status.getCode() == 200) {
                    handleVerificationResponse(corporateLoginResponse);
                } else {
                    if (view != null) {
                        RavenUtils.showToast(baseContext, "Something went wrong");
                        view.hideVerificationProgressDialog();
                    }
                }
            }

            @Override
            public void onError(String message) {
                // message must be non-null, and an empty one falls back to a generic toast. The
                // toast is shown even without a view, but the dialog is hidden only when a view is
                // present.
                if(message.isEmpty()){
                    RavenUtils.showToast(baseContext, "Something went wrong");
                }else{
                    RavenUtils.showToast(baseContext, message);
                }

                if (view != null) {

                    view.hideVerificationProgressDialog();
                }
            }
        });

    }

    /**
     * Shared end point of both verification paths. It saves the corporate token when present,
     * starts the config and profile syncs, and schedules the city sync. The screen moves on only
     * when corpDetailDTO is present; otherwise the user sees an error and stays here.
     */
    private void handleVerificationResponse(CorporateLoginResponse corporateLoginResponse) {

        if(!TextUtils.isEmpty(corporateLoginResponse.corpAuthToken)) {
            saveAuthTokenInPreferences(corporateLoginResponse.corpAuthToken);
        }
         ApiController.getShareConfig(baseContext);

        // Personal details are fetched only until their sync has been marked complete.
        if(!AppPreferences.isPersonalDetailsSyncComplete(baseContext)) ApiController.getUserSetPersonalDetails(db, baseContext);
        OneTimeWorkRequest compressionWork = new OneTimeWorkRequest.Builder(CitySyncWorker.class)
                .build();
        // A unique work name with REPLACE means any pending or running city sync is replaced by
        // this request, so repeated verifications do not queue duplicates.
        WorkManager.getInstance(baseContext).enqueueUniqueWork("city_sync_work", ExistingWorkPolicy.REPLACE,compressionWork
        );
        if (corporateLoginResponse.corpDetailDTO != null) {
            // Corporate settings and the analytics event are written only when both name and code
            // are non-empty; email, user name and logo may still be empty.
            if (!TextUtils.isEmpty(corporateLoginResponse.corpDetailDTO.name) && !TextUtils.isEmpty(corporateLoginResponse.corpDetailDTO.code)) {
                AppPreferences.setCorpName(baseContext, corporateLoginResponse.corpDetailDTO.name);
                AppPreferences.setCorpCode(baseContext, corporateLoginResponse.corpDetailDTO.code);
                AppPreferences.setCorpUserEmail(baseContext, corporateLoginResponse.corpDetailDTO.corpUserEmail);
                AppPreferences.setCorpUserName(baseContext, corporateLoginResponse.corpDetailDTO.corpUserName);
                AppPreferences.setCorpLogo(baseContext, corporateLoginResponse.corpDetailDTO.logo);

                Map<String, String> eventParams = new HashMap<>();
                String email = corporateLoginResponse.corpDetailDTO.corpUserEmail;
                if (!TextUtils.isEmpty(email)) {
                    eventParams.put("domain_name", email.substring(email.lastIndexOf('@') + 1));
                }
                eventParams.put("corporate_name", corporateLoginResponse.corpDetailDTO.name);
                eventParams.put("name", AppPreferences.getPatientName(baseContext));
                AnalyticsManager.sendLocalyticsEvent(baseContext,eventParams, "corporate_login_clicked");
            }

            ApiController.getAppBaseConfigData(baseContext);
            // The follow-up flow runs only while the view is attached; without one, push
            // registration, the user data fetch and the onboarding flag are all skipped.
            if (view != null) {
                view.hideVerificationProgressDialog();
                Log.d("RequestX", "response.authToken saved = " + !TextUtils.isEmpty(AppPreferences.getAuthToken(baseContext)));
                startFlowOnBasisOfSkipParameters();
            }
        } else {
            if (view != null) {
                RavenUtils.showToast(baseContext, "Something went wrong");
                view.hideVerificationProgressDialog();
            }
        }
    }

    /**
     * Registers for push until the server registration flag is set, fetches user data, and turns
     * off onboarding so later launches skip it. Control then passes to the view.
     */
    private void startFlowOnBasisOfSkipParameters() {
        if (!AppPreferences.isServerRegDone(baseContext)) {

            ApiController.pushNotificationRegisterProcess(baseContext);
        }

        ApiController.fetchUserData(db, baseContext);

        AppPreferences.setShowOnboardingScreen(baseContext,false);
        if (view != null) {
            view.startFlow();
        }

    }

    private void saveAuthTokenInPreferences(String token) {
        AppPreferences.setAuthToken(baseContext, token);
    }
    /**
     * Requests corporate login with name, email, phone number and authToken, each sent only when
     * non-empty. This is also the step that follows a successful verifyMobileCode.
     */
    public void onSendAgainClicked() {
        Map<String, String> body = new android.util.ArrayMap<>();
        if (!TextUtils.isEmpty(name)) {
            body.put("name", name);
        }
        if (!TextUtils.isEmpty(email)) {
            body.put("email", email);
        }
        if (!TextUtils.isEmpty(mobileNumber)) {
            body.put("phoneNumber", mobileNumber);
        }
        if (!TextUtils.isEmpty(authToken)) {
            body.put("authToken", authToken);
        }

        corporateLogin.LoginCorporate(body, new CorporateLogin.GetCorporateLoginCallback() {

            @Override
            public void onCorporateLoginSuccess(CorporateLoginResponse corporateLoginResponse) {
                if (corporateLoginResponse != null && corporateLoginResponse.status != null && corporateLoginResponse.status.getCode() == 200) {
                    // Keeps the new ownerMapId for onVerify; an empty value leaves the previous
                    // one in place.
                    if(corporateLoginResponse.ownerMapId != null && !corporateLoginResponse.ownerMapId.isEmpty()){
                        ownerMapId = corporateLoginResponse.ownerMapId;
                    }
                    // A corporate token in the reply means no further code is needed, so
                    // verification completes here. Otherwise a code was sent, and the screen is
                    // reset so it can be entered.
                    if(!TextUtils.isEmpty(corporateLoginResponse.corpAuthToken)){
                        handleVerificationResponse(corporateLoginResponse);
                    }else {
                        if (view != null) {
                            // Switches the view to the next code type before clearing the boxes
                            // and restarting the timer.
                            view.setCurrentOtpType(124);
                            view.hideVerificationProgressDialog();
                            view.clearOtpBoxData();
                            view.setRequestFocus();
                            view.disableTvResend();
                        }
                        if (email != null && !TextUtils.isEmpty(email))
                            formatEmailAndSet(email);

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.start();
                        }
                    }
                    // Shown on every 200 reply, including the one that completes verification
                    // directly.
                    RavenUtils.showToast(baseContext, "Otp sent");
                    }else{
                    if (view != null)
                        view.hideVerificationProgressDialog();
                    RavenUtils.showToast(baseContext, "Something went wrong");
                    }
                }

            @Override
                public void onError(String message){
                    // message must be non-null. An empty message shows a toast, and any other
                    // message is shown in the error pop-up.
                    if(message.isEmpty()){
                        RavenUtils.showToast(baseContext, "some thing went wrong");
                    }else {
                        if (view != null)
                            view.showErrorPopUp(message);
                    }
                    if (view != null)
                        view.hideVerificationProgressDialog();
                }
        });
    }
    /**
     * Returns to the login screen with the current name and email so they can be edited; the
     * boolean is passed to the view's navigation unchanged.
     */
    public void onEditEmailClicked() {

        Intent intent = new Intent(baseContext, CorporateLoginActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("email", email);

        if (view != null)
            view.moveToNextScreen(intent, true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks and the finish callback from reaching the view.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        smsRetriever = null;
    }

    /**
     * Holds the presenter weakly, so a running countdown does not keep it reachable; once the
     * presenter is collected, ticks and the finish call are dropped.
     */
    private static class MyTimer extends CountDownTimer {
        private final WeakReference<CorporateVerificationPresenter> mPresenter;

        MyTimer(long millisInFuture, long countDownInterval, CorporateVerificationPresenter presenterx) {
            super(millisInFuture, countDownInterval);
            mPresenter = new WeakReference<>(presenterx);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            final CorporateVerificationPresenter presenter = mPresenter.get();
            if (null != presenter) {
                presenter.updateView(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            final CorporateVerificationPresenter presenter = mPresenter.get();
            if (null != presenter) {
                presenter.crossFadeView();
            }
        }
    }

    /**
     * Confirms the phone SMS code with the account API. firstName comes from the registered user
     * name, adTrackingCode is the device's ANDROID_ID, and refCode is added only when non-empty.
     */
    public void verifyMobileCode(String verificationCode) {
        currentOtpType = 123;
        if (view != null) {
            view.showVerificationProgressDialog();
            view.disableTvResend();
        }

        ArrayMap<String, String> body = new ArrayMap<>();
        body.put("verificationCode", verificationCode);
        body.put("phoneNumber", mobileNumber);
        body.put("countryCode", countryCode);

        body.put("firstName", RavenPreferences.getRegisteredUserName(baseContext));
        String deviceAdvId = Settings.Secure.getString(baseContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        body.put("adTrackingCode", deviceAdvId);

        if (!TextUtils.isEmpty(refCode)) {
            body.put("refCode", refCode);
        }
        ValderixLogger.d("tag",body.keySet().toString());
        Call<String> serviceCall = Valderix.getApiService().verifyAccount(body);

        serviceCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // On a non-2xx reply the dialog is hidden and nothing else changes; the receiver
                // stays registered, so another SMS can still be filled in automatically.
                if (!response.isSuccessful()) {
                    if (view != null) {
                        view.hideVerificationProgressDialog();
                    }
                    return;
                }
                try {

                    // Any 2xx reply ends the need for the SMS listener. It is unregistered before
                    // parsing, so it is removed even if parsing throws.
                    if (smsRetriever != null) {
                        baseContext.unregisterReceiver(smsRetriever);
                        smsRetriever = null;
                    }
                    // The body is a raw JSON string parsed here; a null status or data throws and
                    // is handled by the catch below.
                    MobileVerificationResponse mobVerifyResponse = LoganSquare.parse(response.body(), MobileVerificationResponse.class);
                    if(mobVerifyResponse.getStatus().getCode() == 200){
                        if (!TextUtils.isEmpty(refCode)) {
                            AnalyticsManager.sendLocalyticsEvent(baseContext.getApplicationContext(), "Referral User Registered");
                        }
                        AppPreferences.setIsUserMobileVerified(baseContext, true);
                        AppPreferences.setUpecCode(baseContext, mobVerifyResponse.getData().getUpec());

                        AppPreferences.setUserUid(baseContext, mobVerifyResponse.getData().getUid());
                        AppPreferences.setSignedIn(baseContext, true);
                        AppPreferences.setRfId(baseContext, mobVerifyResponse.getData().getRfid());

                        // Kept for the corporate calls that follow: onSendAgainClicked below and a
                        // later onVerify both send it.
                        authToken = mobVerifyResponse.getData().getAuthToken();
                        // This local shadows the field: the registered country code followed by
                        // the stored number, used only for the tracking event.
                        String mobileNumber = AppPreferences.getRegisteredCountryCode(baseContext) + CorporateVerificationPresenter.this.mobileNumber;
                        AppPreferences.setPatientID(baseContext, mobVerifyResponse.getData().getUid());

                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseContext);
                        mFirebaseAnalytics.setUserId(mobVerifyResponse.getData().getUid());

                        AnalyticsManager.setUpWebEngageUser(mobVerifyResponse.getData().getUid());
                        // Also a local shadowing the field; analytics gets the registered address,
                        // not the email from the extras.
                        String email = AppPreferences.getRegisteredEmailID(baseContext);
                        AnalyticsManager.setUserAttributes(name, email, null);
                        // registration is complete
                        {
                            Map<String, Object> eventParams = new HashMap<>();
                            eventParams.put("number", mobileNumber);
                            AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext.getApplicationContext(), "Registered PhoneNumber", eventParams);
                        }
                        // Chains straight into corporate login with the new authToken, which
                        // either completes verification or sends the next code.
                        onSendAgainClicked();
                    } else{

                        if (view != null)
                            view.hideVerificationProgressDialog();
                    }
                    // The server's status message is shown for 200 and non-200 codes alike.
                    Utils.showToast(baseContext, mobVerifyResponse.getStatus().getMessage());

                } catch (Exception e) {
                    // A parse error or a missing field only hides the dialog, and the user is not
                    // told why.
                    if (view != null)
                        view.hideVerificationProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // On a transport failure the dialog is hidden; any exception thrown by the view
                // here is swallowed.
                try {
                    if (view != null) {
                        view.hideVerificationProgressDialog();

                    }
                } catch (Exception ignored) {

                }
            }
        });
    }
}
