/*
 * Drives a corporate sign-up screen. start fills the views from the extras, opens the local
 * database and loads the country list. setData then caches the user's entries, and verifyMobile
 * starts an asynchronous chain. The chain first asks the server whether reCAPTCHA is needed,
 * optionally runs SafetyNet reCAPTCHA, then posts the registration. On success it stores
 * preferences and a local profile and opens the verification screen. The fields set by setData are
 * shared state read inside the network callbacks, so start and setData must both run before
 * verifyMobile.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.MobileRegistrationResponse;
import com.valderix.core.apiResponse.ValidateAppSignupResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.domain.CorporateLogin;
import com.valderix.core.object.CountryCodes;
import com.valderix.core.object.ForPerformOperation;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.ui.activity.SelectCountryCodeActivity;
import com.valderix.core.ui.activity.corporate.CorporateLoginContract;
import com.valderix.core.ui.activity.corporate.CorporateVerificationActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenPreferences;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorporateLoginPresenter extends BasePresenterImpl<CorporateLoginContract.View> {

    /**
     * Filled by CorporateLoginPresenter_MembersInjector after construction, not by the
     * constructor.
     */
    @Inject
    CorporateLogin corporateLogin;

    String mMobileNumber;
    /**
     * Set only by setData and read later inside the asynchronous registration callbacks.
     */
    String email, countryCode, firstName, countryCallingCode, referralCode;
    DBAdapter db;
    /**
     * Set to true in showReadSMS on every path and forwarded to the verification screen as the
     * "permissiongiven" extra.
     */
    private boolean isPermissionGiven;
    /**
     * Loaded by getCountryCode. setData indexes entry 0 when a code is null, so this list must
     * already be loaded and non-empty at that point.
     */
    private ArrayList<CountryCodes> mCountryCodes;

    public CorporateLoginPresenter(Context context) {
        super(context);
    }

    /**
     * The order matters here because getCountryCode reads through db, which must be created first.
     */
    public void start(Bundle savedInstanceState) {
        loadDataFromExtra(savedInstanceState);
        db = new DBAdapter(baseContext);
        getCountryCode();
    }

    /**
     * These locals shadow the fields of the same name, so only the views are filled here; the
     * fields stay unset until setData runs.
     */
    private void loadDataFromExtra(Bundle bundleExtra) {
        if (bundleExtra != null) {
            String firstName = bundleExtra.getString("name");
            String email = bundleExtra.getString("email");
            view.setDataInViews(firstName, email);
        }
    }

    /**
     * Uses the countryCode field, so setData must have run first; the result arrives through the
     * callbacks, not a return value.
     */
    public void verifyMobile() {
        checkForSignUpValidation(countryCode);
    }

    /**
     * Any exception from the database read is swallowed. mCountryCodes then keeps its old value,
     * which is null on a first start, and the view is not updated.
     */
    private void getCountryCode() {
        try {
            mCountryCodes = db.getCountryData();
            if (view != null) {
                view.setCountryCode(mCountryCodes);
            }
        } catch (Exception ignore) {
        }
    }

    public void selectCountryCode() {
        Intent intent = new Intent(baseContext, SelectCountryCodeActivity.class);
        intent.putExtra("countryCodes", mCountryCodes);
        if (view != null) {
            // 100 is the request code that the view gets back with the picker's result.
            view.moveToNextScreenForResult(intent, 100);
        }
    }

    /**
     * Every outcome ends in showReadSMS. Only a successful response whose parsed status code is
     * 200 passes the server's gce flag and sk key. An empty body, another status, a parse
     * exception or a network failure all pass false and null, so registration still continues
     * without reCAPTCHA.
     */
    private void checkForSignUpValidation(final String countryCode) {
        if (view != null) {
            view.showProgressDialog();
        }
        Call<String> call = Valderix.getApiService().validateAppSignup();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    ValidateAppSignupResponse _response = null;
                    // A null or empty body skips parsing and leaves _response null, which routes
                    // to the fallback branch.
                    if (!TextUtils.isEmpty(response.body())) {
                        _response = LoganSquare.parse(response.body(), ValidateAppSignupResponse.class);
                    }
                    if (response.isSuccessful() && _response != null && _response.status.getCode() == 200) {
                        showReadSMS(countryCode, _response.gce, _response.sk);
                    } else {
                        showReadSMS(countryCode, false, null);
                    }
                    if (view != null) {
                        view.hideProgressDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("RequestX", "error in val = " + e.getMessage());

                    showReadSMS(countryCode, false, null);
                    if (view != null) {
                        view.hideProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (view != null) {
                    view.hideProgressDialog();

                }
                showReadSMS(countryCode, false, null);
            }
        });
    }


    /**
     * For example, gce true with key "abc" runs reCAPTCHA first. Either gce false, or gce true
     * with an empty key, goes straight to registration with a null token.
     */
    void showReadSMS(String countryCode, boolean gce, String key) {
        isPermissionGiven = true;
        if (gce && !TextUtils.isEmpty(key)) {
            SafetyNet.getClient(baseContext).verifyWithRecaptcha(key)
                    .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                        @Override
                        public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                            // Indicates communication with reCAPTCHA service was
                            // successful.
                            String userResponseToken = response.getTokenResult();
                            // An empty token neither starts registration nor shows a message, so
                            // the flow just stops there.
                            if (!userResponseToken.isEmpty()) {
                                // Send the user response token along with the
                                // registration request.
                                startMobileVerificationProcess(countryCode, userResponseToken);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Every failure, whatever its type, ends in the same toast, and
                            // registration is not started.
                            if (e instanceof ApiException) {
                                // An error occurred when communicating with the
                                // reCAPTCHA service; the status code is not handled.
                                ApiException apiException = (ApiException) e;
                                apiException.getStatusCode();
                            }
                            Utils.showToast(baseContext, "Verification failed, please try again.");
                        }
                    });
        } else {
            startMobileVerificationProcess(countryCode, null);
        }
    }

    /**
     * A null countryCode or countryCallingCode falls back to entry 0 of mCountryCodes; for
     * example, setData(null, null, …) takes both values from that first entry. firstName and email
     * are trimmed later, so they must be non-null before verifyMobile is called.
     */
    public void setData(String countryCode, String countryCallingCode, String firstName, String email, String mobileNumber, String referralCode) {

        this.countryCallingCode = countryCallingCode == null ? mCountryCodes.get(0).callingCode : countryCallingCode;
        this.countryCode = countryCode == null ? this.mCountryCodes.get(0).code : countryCode;
        this.firstName = firstName;
        this.email = email;
        this.mMobileNumber = mobileNumber;
        this.referralCode = referralCode;

    }

    /**
     * Sends a form map of the phone number, the country code, an optional token, the trimmed name
     * and email, and the device ANDROID_ID.
     */
    private void startMobileVerificationProcess(final String countryCode, String token) {
        if (view != null) {
            view.showVerificationProgressDialog();
        }

        Map<String, String> requestValues = new ArrayMap<>();
        requestValues.put("phoneNumber", mMobileNumber);
        requestValues.put("countryCode", countryCode);
        // A null or empty token leaves the key out entirely, so the no-reCAPTCHA path sends no
        // gRecaptchaResponse field.
        if(!TextUtils.isEmpty(token)){
            requestValues.put("gRecaptchaResponse", token);
        }
        // The trims run before the request is queued, so a null name or email fails here and no
        // request is sent.
        requestValues.put("firstName", firstName.trim());
        requestValues.put("email", email.trim());
        requestValues.put("adTrackingCode", Settings.Secure.getString(baseContext.getContentResolver(),Settings.Secure.ANDROID_ID));

        Valderix.getApiService().registerUser(requestValues).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        MobileRegistrationResponse loginResponse = LoganSquare.parse(response.body(), MobileRegistrationResponse.class);

                        // Only status 200 continues. Any other code shows the server's own
                        // message, and the user stays on this screen.
                        if (loginResponse.getStatus().getCode() == 200) {
                            ValderixLogger.d(response.body());
                            // Each flag is true when the value has at least one non-whitespace
                            // character; for example, "  " gives false.
                            boolean isMobileNumberCompleted = mMobileNumber.trim().length() > 0;
                            boolean isNameCompleted = firstName.trim().length() > 0;
                            boolean isEmailCompleted = email.trim().length() > 0;

                            ArrayMap<String, String> activityData = new ArrayMap<>();
                            activityData.put("Name Completed", String.valueOf(isNameCompleted));
                            activityData.put("Email Completed", String.valueOf(isEmailCompleted));
                            activityData.put("Mobile Number Completed", String.valueOf(isMobileNumberCompleted));

                            Utils.checkIfLoggedOut(baseContext, response.body());
                            // senderMask is null when the response carries no data. It is still
                            // stored as the SMS gateway and passed on as an extra.
                            String senderMask = loginResponse.getData() != null ? loginResponse.getData().getSenderMask() : null;
                            // A JSONException thrown here falls into the catch below. Preferences
                            // written before the throw stay written, but no profile is saved and
                            // no navigation happens.
                            setupAppPreferences(senderMask);

                            // Saves the local profile for the account owner (SELF) with the
                            // entered name and number before the verification screen opens.
                            db.addPatientSRO(new PatientSRO(firstName.toString(),
                                    "MALE", "", mMobileNumber, true, ForPerformOperation.SELF.toString(), null, null));

                            Intent verificationIntent = new Intent(baseContext, CorporateVerificationActivity.class);
                            verificationIntent.putExtra("permissiongiven", isPermissionGiven);
                            verificationIntent.putExtra("mobileNumber", mMobileNumber);
                            verificationIntent.putExtra("patientName", firstName);
                            verificationIntent.putExtra("senderMask", senderMask);
                            // The countryCode extra is the method parameter, while
                            // countryCallingCode comes from the field set in setData.
                            verificationIntent.putExtra("countryCode", countryCode);
                            verificationIntent.putExtra("countryCallingCode", countryCallingCode);
                            verificationIntent.putExtra("email", email.trim());
                            verificationIntent.putExtra("corpLogo", loginResponse.getData() != null ? loginResponse.getData().getCorpLogo() : null);
                            // Without response data, corpLogo is still written, as null, but the
                            // OTPVViaWhatsApp key is left out entirely.
                            if (loginResponse.getData() != null) {
                                verificationIntent.putExtra("OTPVViaWhatsApp", loginResponse.getData().getOtpwapp());
                            }
                            verificationIntent.putExtra("fromCorp", true);
                            verificationIntent.putExtra("isCorpLogin", true);
                            if (view != null) {
                                view.moveToNextScreen(verificationIntent, false);
                            }
                        } else {
                            Utils.showToast(baseContext, loginResponse.getStatus().getMessage());
                        }
                        // Runs after both the 200 branch and the non-200 branch, so the dialog is
                        // always hidden once a successful HTTP response is parsed.
                        if (view != null) {
                            view.hideVerificationProgressDialog();
                        }
                    } else {
                        if (view != null) {
                            view.hideVerificationProgressDialog();
                        }
                        Utils.showToast(baseContext, "Registration failed, please try again.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.hideVerificationProgressDialog();
                    }
                    Utils.showToast(baseContext, "Registration failed, please try again.");
                }
            }

            // A network failure only hides the dialog; unlike the other failure paths, no toast is
            // shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ValderixLogger.d("onFailure");
                if (view != null) {
                    view.hideVerificationProgressDialog();
                }
            }
        });
    }

    /**
     * Records the registered identity. Email is written only when it is non-blank, so a blank
     * email leaves any earlier stored value in place.
     */
    private void setupAppPreferences(String senderMask) throws JSONException {

        AppPreferences.setRegisteredMobileNumber(baseContext, mMobileNumber);
        RavenPreferences.setRegisteredUserName(baseContext, firstName);

        if (email.trim().length() > 0) {
            AppPreferences.setRegisteredEmailID(baseContext, email);
        }

        AppPreferences.setRegisteredCountryCode(baseContext, countryCallingCode);
        AppPreferences.setSMSSenderGateway(baseContext, senderMask);

        // Written last, so an exception from an earlier setter leaves the account-created flag
        // unset.
        AppPreferences.setIsAccountCreated(baseContext, true);
    }
}
