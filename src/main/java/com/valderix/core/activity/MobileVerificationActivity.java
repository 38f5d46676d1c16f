/*
 * Registration screen that collects a name, an optional email and referral code, and a phone
 * number with a country calling code, then asks the server to send a verification SMS. Tapping
 * verify or the keyboard's Go action runs validation and then the READ_SMS permission flow.
 * Registration goes ahead whether the permission is granted or denied; only the isPermissionGiven
 * flag differs. The request callback stores the user's details in preferences and the local
 * database, then hands off to VerificationActivity with the entered values as extras. The country
 * list loaded from the database backs the spinner, and its positions are shared by the selection
 * listener, verifyUser and setupAppPreferences.
 */
package com.valderix.core.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.MobileRegistrationResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.CountryCodes;
import com.valderix.core.object.ForPerformOperation;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.PermissionRationaleDialog;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileVerificationActivity extends AppCompatActivity {

    Context mContext;

    TextInputEditText edtTxt_name, edtTxt_email, edtTxt_referralCode;

    CustomFontTextView txtVw_terms_privacy, txtVw_emailHelp, txtVw_gotReferralCode, txtVw_countryCode;

    EditText edtTxt_phoneNumber;

    Spinner spinner_country;

    Button btn_verify;

    ImageView imgVw_downArrow;

    RelativeLayout rellyt_registerUser, relLyt_spinner;

    /**
     * Set from the selected spinner entry in verifyUser just before the permission flow starts.
     * onSMSDenied and setupAppPreferences read them later, so verifyUser must run first.
     */
    String countryCode, countryCallingCode;

    /**
     * Country rows from the database in spinner order, so a spinner position indexes directly into
     * this list.
     */
    private ArrayList<CountryCodes> mCountryCodes;

    /**
     * Created anew on every registration attempt and dismissed on every response path, including
     * HTTP errors, exceptions and failures.
     */
    ProgressDialog mobileVerificationProgress;
    DBAdapter db;
    /**
     * Trimmed phone number captured by verifyUser. It is reused in the request, in preferences, in
     * the patient record and in the next screen's extras.
     */
    String mMobileNumber;

    /**
     * Records the outcome of the READ_SMS request and is passed on to VerificationActivity. It
     * does not stop registration either way.
     */
    private boolean isPermissionGiven;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(2130968608, 2130968626);

        mContext = this;
        setContentView(2130903102);

        getWindow().setBackgroundDrawableResource(2131689704);
        // Supplies the country list and later stores the patient record after a successful
        // registration.
        db = new DBAdapter(mContext);

        edtTxt_name = (TextInputEditText) findViewById(R.id.edtTxt_name);
        edtTxt_email = (TextInputEditText) findViewById(R.id.edtTxt_email);
        edtTxt_phoneNumber = (EditText) findViewById(R.id.edtTxt_phoneNumber);
        spinner_country = (Spinner) findViewById(R.id.spinner_country);
        txtVw_countryCode = (CustomFontTextView) findViewById(R.id.txtVw_countryCode);

        txtVw_terms_privacy = (CustomFontTextView) findViewById(R.id.txtVw_terms_privacy);
        txtVw_emailHelp = (CustomFontTextView) findViewById(R.id.txtVw_emailHelp);
        btn_verify = (Button) findViewById(R.id.btn_verify);
        edtTxt_referralCode = (TextInputEditText) findViewById(R.id.edtTxt_referralCode);
        // The referral field starts invisible; tapping the referral link cross-fades it in and the
        // link out.
        edtTxt_referralCode.setAlpha(0f);

        txtVw_gotReferralCode = (CustomFontTextView)findViewById(R.id.txtVw_gotReferralCode);

        rellyt_registerUser = (RelativeLayout)findViewById(R.id.rellyt_registerUser);
        relLyt_spinner = (RelativeLayout)findViewById(R.id.reltlyt_spinner);
        imgVw_downArrow = (ImageView) findViewById(R.id.imgVw_downArrow);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        RavenUtils.setElevation(toolbar, 40, MobileVerificationActivity.this);

        // Underlines the whole link text, from index 0 to its length, so it reads as tappable.
        SpannableString content = new SpannableString(txtVw_gotReferralCode.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, txtVw_gotReferralCode.getText().toString().length(), 0);
        txtVw_gotReferralCode.setText(content);

        // Callers may prefill the phone number; the patientName extra is handled the same way
        // further down.
        if(getIntent().hasExtra("mobileNumber")) {
            edtTxt_phoneNumber.setText(getIntent().getStringExtra("mobileNumber"));
        }
        txtVw_emailHelp = (CustomFontTextView)findViewById(R.id.txtVw_emailHelp);
        txtVw_emailHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(txtVw_emailHelp.getText().toString().trim().toString().length() > 0) {

                        // The hint reads "Did you mean: " followed by an address, so splitting on
                        // ": " leaves the suggested address in the second element. For example
                        // "Did you mean: ann@domain" yields "ann@domain", which is copied into the
                        // email field before the hint is hidden.
                        String[] emailHelpArray = txtVw_emailHelp.getText().toString().trim().split(": ");
                        if(null != emailHelpArray && emailHelpArray.length > 1) {
                            edtTxt_email.setText(emailHelpArray[1]);
                            txtVw_emailHelp.setVisibility(View.GONE);
                        }
                    }
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // The whole row opens the spinner's dropdown and swaps the static calling-code label for
        // the spinner; onItemSelected swaps them back.
        relLyt_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner_country.performClick();
                spinner_country.setVisibility(View.VISIBLE);
                txtVw_countryCode.setVisibility(View.GONE);
                imgVw_downArrow.setVisibility(View.GONE);
            }
        });

        // Tapping the form background dismisses the keyboard whenever some view holds focus, using
        // the tapped view's window token.
        rellyt_registerUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                } catch(Exception ex) {}
            }
        });

        txtVw_gotReferralCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppAnimationUtils.crossFadeView(edtTxt_referralCode, txtVw_gotReferralCode);
                } catch(Exception ex) {}
            }
        });

        // Restores the label view and shows the chosen entry's calling code; the position indexes
        // mCountryCodes because the adapter wraps that same list.
        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_country.setVisibility(View.GONE);
                txtVw_countryCode.setVisibility(View.VISIBLE);
                imgVw_downArrow.setVisibility(View.VISIBLE);
                txtVw_countryCode.setText(mCountryCodes.get(position).getCallingCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // LinkMovementMethod routes taps to the ClickableSpans inside this text; the transparent
        // highlight keeps a tapped link from showing a colored background.
        txtVw_terms_privacy.setText(getSpanBuilder());
        txtVw_terms_privacy.setClickable(true);
        txtVw_terms_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        txtVw_terms_privacy.setHighlightColor(Color.TRANSPARENT);
        setEmailonFocusListner();
        Utils.showKeyboard(getCurrentFocus(), mContext);

        // An explicit patientName extra wins; otherwise a previously registered name from
        // preferences is used, but only if it is non-empty.
        if(getIntent().hasExtra("patientName")){
            edtTxt_name.setText(getIntent().getStringExtra("patientName"));
            // Moves the cursor to the end of the prefilled name.
            edtTxt_name.setSelection(edtTxt_name.getText().toString().length());
        } else {
            if(!"".equalsIgnoreCase(RavenPreferences.getRegisteredUserName(mContext))) {
                edtTxt_name.setText(RavenPreferences.getRegisteredUserName(mContext));
            }
        }

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyUser();
            }
        });

        edtTxt_name.setSelected(true);

        // Runs after the spinner listener is attached, so the country preselection made there goes
        // through the same listener setup.
        getCountryCode();

        // Pressing Go on the phone keyboard submits the form. The listener returns true only for
        // that action, so other editor actions keep their default handling.
        edtTxt_phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    verifyUser();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra("authAccount");
                String type = data.getStringExtra("authAccount");
            }
        }
    }

    /**
     * Validates in order and stops at the first failure with a toast. A non-empty email must be
     * valid, though an empty one is allowed. The trimmed phone number needs at least six
     * characters: "12345" is rejected and "123456" passes. The name must be non-empty. The method
     * then records the selected country's code and calling code and starts the READ_SMS flow only
     * when connected. When offline, this method does nothing further.
     */
    private void verifyUser() {
        Utils.hideKeyboard(btn_verify, mContext);
        if (edtTxt_email.getText().toString().length() > 0 && !Utils.isEmailValid(edtTxt_email.getText().toString()))
            Utils.showToast(this, getString(2131296602));
        else {
            mMobileNumber = edtTxt_phoneNumber.getText().toString().trim();
            if (mMobileNumber.length() == 0 || (mMobileNumber.length() > 0 && mMobileNumber.length() < 6)) {
                Utils.showToast(mContext, "Please enter valid phone number");
            } else if(edtTxt_name.length() == 0){
                Utils.showToast(mContext, getResources().getString(2131296546));
            }
            else if (mMobileNumber.length() >= 6) {
                int position = spinner_country.getSelectedItemPosition();
                CountryCodes item = mCountryCodes.get(position);
                countryCode = item.getCode();
                countryCallingCode = item.getCallingCode();
                if (RavenUtils.isConnected(this)) {
                    // The dispatcher calls showReadSMS if READ_SMS is already held; otherwise it
                    // shows a rationale or requests the permission. The outcome arrives in
                    // showReadSMS or onSMSDenied.
                    MobileVerificationActivityPermissionsDispatcher.showReadSMSWithCheck(MobileVerificationActivity.this, countryCode);
                }
            }
        }
    }

    /**
     * Builds "By signing up, you agree to our Terms of Use & Privacy Policy". Each policy phrase
     * carries a click span that opens it in WebViewActivity, plus a color span. Each range runs
     * from 0 to the phrase length inside its own SpannableString. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text appended afterwards, such as " & ", from inheriting the styling.
     */
    private SpannableStringBuilder getSpanBuilder(){

        SpannableStringBuilder spBuilder = new SpannableStringBuilder();

        spBuilder.append("By signing up, you agree to our ");
        SpannableString termsSpannablecontent = new SpannableString("Terms of Use");
        termsSpannablecontent.setSpan(new MyClickableSpan("https://www.clinicportal.example/terms?source=mapp", "Terms of Use"), 0, "Terms of Use".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsSpannablecontent.setSpan(new ForegroundColorSpan(getResources().getColor(2131689563)), 0, "Terms of Use".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.append(termsSpannablecontent);
        spBuilder.append(" & ");

        SpannableString privacySpannablecontent = new SpannableString("Privacy Policy");
        privacySpannablecontent.setSpan(new MyClickableSpan("https://www.clinicportal.example/privacy?source=mapp", "Privacy Policy"), 0, "Privacy Policy".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpannablecontent.setSpan(new ForegroundColorSpan(getResources().getColor(2131689563)), 0, "Privacy Policy".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.append(privacySpannablecontent);

        return spBuilder;
    }

    /**
     * Runs when the email field loses focus with a valid address. A domain found in
     * validEmailDomains hides the hint; any other domain shows "Did you mean:" with the closest
     * listed domain. Gaining focus, or leaving with an invalid address, hides the hint.
     */
    private void setEmailonFocusListner() {

        edtTxt_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try{
                    if (!hasFocus) {
                        String enteredEmail = edtTxt_email.getText().toString().trim();
                        if (Utils.isEmailValid(enteredEmail)) {
                            int minDistance = 1000;
                            int nearEmailIndex = -1;
                            // Splits at "@": the first piece is the local part kept in the
                            // suggestion, and the second is the domain compared against the list.
                            String userName = enteredEmail.split("@")[0];
                            String domainName = enteredEmail.split("@")[1];
                            if (Arrays.asList(validEmailDomains).contains(domainName)) {
                                txtVw_emailHelp.setVisibility(View.GONE);
                            } else {
                                // Suggest the known domain closest to the entered one
                                for (int index = 0; index < validEmailDomains.length; index++) {
                                    // The strict comparison keeps the earliest entry on ties.
                                    // Because minDistance starts at 1000, the first entry with any
                                    // smaller distance is taken.
                                    int dist = Utils.getLevenshteinDistance(domainName, validEmailDomains[index]);
                                    if (dist < minDistance) {
                                        minDistance = dist;
                                        nearEmailIndex = index;
                                    }
                                }
                                if (nearEmailIndex != -1) {
                                    String didYouMean = "Did you mean: ";
                                    String helpText = didYouMean + userName + "@" + validEmailDomains[nearEmailIndex];
                                    Spannable wordtoSpan = new SpannableString(helpText);
                                    // Bold runs from just after "Did you mean: " to the end, so
                                    // only the suggested address is emphasised.
                                    wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), didYouMean.length(), helpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    txtVw_emailHelp.setText(wordtoSpan);
                                    txtVw_emailHelp.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        else {
                            txtVw_emailHelp.setVisibility(View.GONE);
                        }
                    } else{
                        txtVw_emailHelp.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Fills the spinner from the database and preselects the entry matching the network country
     * ISO code in upper case, so "in" becomes "IN". The lookup relies on CountryCodes equality
     * matching an instance built from that code alone. With no telephony service, or an empty or
     * unlisted code, index 0 is selected instead.
     */
    private void getCountryCode(){
        try{
            mCountryCodes = db.getCountryData();
            ArrayAdapter<CountryCodes> countryAdapter = new ArrayAdapter<CountryCodes>(mContext, 2130903419, mCountryCodes);
            spinner_country.setAdapter(countryAdapter);

            String country = "";
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tm)
                country = tm.getNetworkCountryIso();

            int pos = mCountryCodes.indexOf(new CountryCodes(country.toUpperCase()));
            if(pos >= 0) {
                txtVw_countryCode.setText(mCountryCodes.get(pos).getCallingCode());
                spinner_country.setSelection(pos);
            }else {
                spinner_country.setSelection(0);
                txtVw_countryCode.setText(mCountryCodes.get(0).getCallingCode());
            }
        } catch(Exception ex){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(2130968627, R.anim.push_activity_out);
    }

    /**
     * Before closing, sends the "Registration Summary" event with "true" or "false" for whether
     * name, email and phone hold non-blank text. For example, entering only a phone number gives
     * Name "false", Email "false" and Mobile Number "true".
     */
    @Override
    public void onBackPressed() {
      try {
            ((Activity)mContext).overridePendingTransition(2130968614, R.anim.push_activity_out);
            boolean isMobileNumberCompleted = false;
            boolean isFullNameCompleted = false;
            boolean isEmailCompleted = false;
            if(edtTxt_phoneNumber.getText().toString().trim().length() > 0) {
                isMobileNumberCompleted = true;
            }
            if(edtTxt_name.getText().toString().trim().length() > 0) {
                isFullNameCompleted = true;
            }
            if(edtTxt_email.getText().toString().trim().length() > 0) {
                isEmailCompleted = true;
            }

            HashMap<String, String> values = new HashMap<>();
            values.put("Name Completed", String.valueOf(isFullNameCompleted));
            values.put("Email Completed", String.valueOf(isEmailCompleted));
            values.put("Mobile Number Completed", String.valueOf(isMobileNumberCompleted));
            AnalyticsManager.sendLocalyticsEvent("Registration Summary", values);

            ((Activity) mContext).finish();
        } catch(Exception ex) {}
    }

    /**
     * Shows a non-cancelable "Sending SMS" dialog and posts the registration form. refCode is sent
     * only when non-blank, whereas email is always sent, possibly empty. The device identifier
     * comes from stored preferences, and adTrackingCode is the platform ANDROID_ID.
     */
    private void startMobileVerificationProcess(final String countryCode){
        mobileVerificationProgress = new RequestProgressDialog(mContext, "Sending SMS", 0);
        mobileVerificationProgress.setCancelable(false);
        if(!mobileVerificationProgress.isShowing())
            mobileVerificationProgress.show();
        Map<String, String> formParams = new HashMap<>();
        formParams.put("phoneNumber", mMobileNumber);
        formParams.put("countryCode", countryCode);
        if(edtTxt_referralCode.getText().toString().trim().length() > 0) {
            formParams.put("refCode", edtTxt_referralCode.getText().toString().trim());
        }
        formParams.put("firstName", edtTxt_name.getText().toString().trim());
        formParams.put("email", edtTxt_email.getText().toString().trim());
        formParams.put("deviceImei",AppPreferences.getDeviceImeiNumber(mContext));
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        formParams.put("adTrackingCode", android_id);

        // The call runs asynchronously, and Retrofit on Android delivers its callbacks on the main
        // thread, so they can touch views directly.
        Call<String> registerUserCall = Valderix.getApiService().registerUser(formParams);
        registerUserCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try{
                    // A non-2xx HTTP result only dismisses the dialog, with no message. A 2xx body
                    // is parsed, and the status code inside it decides success.
                    if(response.isSuccessful()) {
                        MobileRegistrationResponse registrationResponse =
                                LoganSquare.parse(response.body(),MobileRegistrationResponse.class);
                        // On application-level success, the same summary event as on back press is
                        // sent, followed by preferences, the patient record and the hand-off. Any
                        // exception in these steps lands in the catch below, which dismisses the
                        // dialog without navigating. One example is a response object lacking
                        // senderMask when setupAppPreferences reads it.
                        if(registrationResponse.getStatus().getCode() == 200) {
                            ValderixLogger.d(response.body());

                            boolean isMobileNumberCompleted = false;
                            boolean isFullNameCompleted = false;
                            boolean isEmailCompleted = false;
                            if(edtTxt_phoneNumber.getText().toString().trim().length() > 0) {
                                isMobileNumberCompleted = true;
                            }
                            if(edtTxt_name.getText().toString().trim().length() > 0) {
                                isFullNameCompleted = true;
                            }
                            if(edtTxt_email.getText().toString().trim().length() > 0) {
                                isEmailCompleted = true;
                            }

                            HashMap<String, String> values = new HashMap<>();
                            values.put("Name Completed", String.valueOf(isFullNameCompleted));
                            values.put("Email Completed", String.valueOf(isEmailCompleted));
                            values.put("Mobile Number Completed", String.valueOf(isMobileNumberCompleted));
                            AnalyticsManager.sendLocalyticsEvent("Registration Summary", values);

                            // The raw body goes through the logout check and then
                            // JsonParser.varifyResponse. The object returned by varifyResponse
                            // must hold senderMask for setupAppPreferences.
                            Utils.checkIfLoggedOut(mContext, response.body());
                            JSONObject jObjData = new JsonParser().varifyResponse(response.body());
                            setupAppPreferences(jObjData);

                            // Stores the entered name and number as the SELF patient record, with
                            // gender fixed to "MALE" and the boolean argument true.
                            db.addPatientSRO(new PatientSRO(edtTxt_name.getText().toString(), "MALE", "", mMobileNumber, true, ForPerformOperation.SELF.toString(), null, null));
                            // Passes along what the verification step reads: the permission
                            // outcome, number, name, the sender mask from the typed response, both
                            // country codes, the optional referral code and the email.
                            Intent intentVerificationActivity = new Intent(MobileVerificationActivity.this, VerificationActivity.class);
                            intentVerificationActivity.putExtra("permissiongiven", isPermissionGiven);
                            intentVerificationActivity.putExtra("mobileNumber", mMobileNumber);
                            intentVerificationActivity.putExtra("patientName", edtTxt_name.getText().toString());
                            intentVerificationActivity.putExtra("senderMask", registrationResponse.getData().getSenderMask());
                            intentVerificationActivity.putExtra("countryCode",countryCode);
                            intentVerificationActivity.putExtra("countryCallingCode",countryCallingCode);
                            if(edtTxt_referralCode.getText().toString().trim().length() > 0) {
                                intentVerificationActivity.putExtra("refCode", edtTxt_referralCode.getText().toString().trim());
                            }
                            intentVerificationActivity.putExtra("email", edtTxt_email.getText().toString().trim());
                            startActivity(intentVerificationActivity);
                            // Finishing removes this form from the back stack, so pressing back
                            // from verification does not return here.
                            finish();
                        }else {
                            // Any status other than 200 shows the server's message and leaves the
                            // form open for another attempt.
                            Utils.showToast(MobileVerificationActivity.this, registrationResponse.getStatus().getMessage());
                        }

                        mobileVerificationProgress.dismiss();
                    } else {
                        mobileVerificationProgress.dismiss();
                    }
                } catch(Exception ex) {
                    ex.printStackTrace();
                    mobileVerificationProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ValderixLogger.d("onFailure");
                mobileVerificationProgress.dismiss();
            }
        });
    }

    /**
     * Persists the registration: number and name, and email only when non-blank. It also saves the
     * calling code chosen in verifyUser and the SMS sender gateway from senderMask, where
     * getString throws JSONException if the key is absent. The account-created flag is set last,
     * after all other values are saved.
     */
    private void setupAppPreferences(JSONObject responseObj) throws JSONException {

        AppPreferences.setRegisteredMobileNumber(mContext, mMobileNumber);
        int position = spinner_country.getSelectedItemPosition();
        CountryCodes item = mCountryCodes.get(position);
        RavenPreferences.setRegisteredUserName(mContext,edtTxt_name.getText().toString());
        if(edtTxt_email.getText().toString().trim().length() > 0) {
            AppPreferences.setRegisteredEmailID(mContext, edtTxt_email.getText().toString());
        }
        AppPreferences.setRegisteredCountryCode(mContext, countryCallingCode);
        AppPreferences.setSMSSenderGateway(mContext, responseObj.getString("senderMask"));
        AppPreferences.setIsAccountCreated(mContext, true);
    }
    /**
     * Known domains for the email suggestion. Order matters, because ties in distance go to the
     * earlier entry.
     */
    private final String[] validEmailDomains = {
            "gmail.com",
            "yahoo.co.in",
            "yahoomail.com",
            "yahoo.com",
            "hotmail.com",
            "icloud.com",
            "rediff.com",
            "rediffmail.com",
            "indiatimes.com",
            "live.com",
            "googlemail.com",
            "india.com",
            "live.co.in",
            "outlook.com"
    };

    /**
     * Click span for the policy links: it opens the given URL in WebViewActivity with the phrase
     * as the screen title. It also sets underline and a resource color on the paint before
     * deferring to the base drawing state.
     */
    private class MyClickableSpan extends ClickableSpan {
        String urlString, titleString;

        MyClickableSpan(String url, String title) {
            this.urlString = url;
            this.titleString = title;
        }

        @Override
        public void onClick(View tv) {
            Intent intent = new Intent(MobileVerificationActivity.this, WebViewActivity.class);
            intent.putExtra("url", urlString);
            intent.putExtra("title", titleString);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(getResources().getColor(2131689628));
            super.updateDrawState(ds);
        }
    }

    /**
     * Runs when READ_SMS is already held or has just been granted; it records that and starts
     * registration.
     */
    @NeedsPermission({Manifest.permission.READ_SMS})
    void showReadSMS(String countryCode){
        isPermissionGiven = true;
        startMobileVerificationProcess(countryCode);
    }

    /**
     * The dispatcher calls this before re-requesting the permission; the pending PermissionRequest
     * is handed to the dialog.
     */
    @OnShowRationale({Manifest.permission.READ_SMS})
    void showRationaleForSMS(final PermissionRequest request){
         showRationaleDialog(2131296596, request);
    }

    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        PermissionRationaleDialog dialog = new PermissionRationaleDialog(this,
                4, getString(messageResId), request);
        dialog.show();
    }

    /**
     * Denial still registers the user, using the countryCode field that verifyUser set, but marks
     * the permission as not given for the next screen.
     */
    @OnPermissionDenied({Manifest.permission.READ_SMS})
    void onSMSDenied() {
        isPermissionGiven = false;
        startMobileVerificationProcess(countryCode);
    }

    /**
     * Forwards permission results to the dispatcher, which routes them to showReadSMS or
     * onSMSDenied; without this, nothing would continue after the system prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MobileVerificationActivityPermissionsDispatcher.onRequestPermissionsResult(MobileVerificationActivity.this, requestCode, grantResults);
    }
}
