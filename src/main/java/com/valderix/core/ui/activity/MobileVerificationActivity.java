/*
 * Collects a new user's name, optional email, phone number and country calling code, checks them,
 * and registers the user over the network before handing off to VerificationActivity for the
 * one-time code. Data flows verifyUser, then checkForSignUpValidation, then showReadSMS, then
 * startMobileVerificationProcess: each step runs only if the one before it passed or answered.
 * Country selection from SelectCountryCodeActivity sets countryCode, countryCallingCode and
 * isInternationalNumber, and these change which phone rules apply. On success the entered details
 * are saved to preferences and the local database and carried forward as intent extras. Email
 * entry also offers a closest-known-domain suggestion that a tap copies back into the field.
 */
package com.valderix.core.ui.activity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.MobileRegistrationResponse;
import com.valderix.core.apiResponse.ValidateAppSignupResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.CountryCodes;
import com.valderix.core.object.ForPerformOperation;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen state lives in the fields below, which the click listeners and the async Retrofit
 * callbacks read directly. Callbacks therefore see whatever the fields hold when the response
 * arrives, not when the request was sent.
 */
public class MobileVerificationActivity extends Hilt_MobileVerificationActivity {
    Context mContext;
    EditText edtTxt_phoneNumber;
    TextInputEditText edtTxt_email, edtTxt_name;
    CustomFontTextView txtVw_emailHelp;
    ProgressDialog mobileVerificationProgress;
    DBAdapter db;
    /**
     * Trimmed phone text captured by verifyUser. Both the register request and the
     * VerificationActivity extras read this copy rather than the live field.
     */
    String mMobileNumber;
    RelativeLayout rellyt_registerUser, relLyt_phone, relLyt_spinner;
    CustomFontTextView txtVw_countryCode, tvCorpLogin, txtVw_terms_privacy, txtVw_gotReferralCode, txtVw_help;
    ImageView imgVw_downArrow;
    private ArrayList<CountryCodes> mCountryCodes;
    /**
     * Both stay null until a country is picked in SelectCountryCodeActivity. Otherwise verifyUser
     * fills them from the first entry of mCountryCodes.
     */
    String countryCode, countryCallingCode;
    TextInputEditText edtTxt_referralCode;
    Button btn_verify;
    /**
     * Set to true by showReadSMS before any request starts and forwarded as the "permissiongiven"
     * extra.
     */
    private boolean isPermissionGiven;
    /**
     * False means the "+91" domestic rules: exactly 10 digits and no checkbox. True means
     * checkboxWhatsapp must be ticked and any length of 6 or more passes.
     */
    private boolean isInternationalNumber = false;
    ProgressDialog progressDialog;
    CheckBox checkboxWhatsapp;
    /**
     * Domains treated as correct by the email focus listener. Their array order also decides ties
     * when picking the closest suggestion.
     */
    private final String[] validEmailDomains = new String[]{
            "gmail.com", "yahoo.co.in", "yahoomail.com", "yahoo.com", "hotmail.com", "icloud.com",
            "rediff.com", "rediffmail.com", "indiatimes.com", "live.com", "googlemail.com",
            "india.com", "live.co.in", "outlook.com"};

    /**
     * Binds the views, sets up listeners, and prefills name and phone from intent extras or saved
     * preferences. It then loads the country list so verifyUser has a fallback entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mobile_verify);
        this.mContext = this;
        db = new DBAdapter(mContext);

        relLyt_phone = findViewById(R.id.relLyt_phone);
        edtTxt_name = this.findViewById(R.id.edtTxt_name);
        edtTxt_email = this.findViewById(R.id.edtTxt_email);
        edtTxt_phoneNumber = this.findViewById(R.id.edtTxt_phoneNumber);
        txtVw_countryCode = this.findViewById(R.id.txtVw_countryCode);
        tvCorpLogin = this.findViewById(R.id.tvCorpLogin);
        txtVw_terms_privacy = this.findViewById(R.id.txtVw_terms_privacy);
        txtVw_emailHelp = this.findViewById(R.id.txtVw_emailHelp);
        btn_verify = this.findViewById(R.id.btn_verify);
        edtTxt_referralCode = this.findViewById(R.id.edtTxt_referralCode);
        // The referral field starts fully transparent. It appears only when txtVw_gotReferralCode
        // is tapped and AppAnimationUtils.crossFadeView swaps the two views.
        edtTxt_referralCode.setAlpha(0);
        txtVw_gotReferralCode = this.findViewById(R.id.txtVw_gotReferralCode);
        rellyt_registerUser = this.findViewById(R.id.rellyt_registerUser);
        relLyt_spinner = this.findViewById(R.id.relLyt_spinner);
        imgVw_downArrow = this.findViewById(R.id.imgVw_downArrow);
        checkboxWhatsapp = this.findViewById(R.id.checkbox_whatsapp);
        txtVw_help = this.findViewById(R.id.txtVw_help);
        RavenUtils.setElevation((Toolbar) findViewById(R.id.toolbar), 40, this);

        // Wraps the link text's whole length in an UnderlineSpan so it reads as tappable without
        // changing the layout text.
        SpannableString content = new SpannableString(txtVw_gotReferralCode.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, txtVw_gotReferralCode.getText().toString().length(), 0);
        txtVw_gotReferralCode.setText(content);
        checkboxWhatsapp.setVisibility(View.GONE);
        txtVw_help.setVisibility(View.VISIBLE);

        // A number passed by the caller prefills the field. The user can still edit it before
        // verifyUser reads it.
        if (getIntent().hasExtra("mobileNumber"))
            edtTxt_phoneNumber.setText(getIntent().getStringExtra("mobileNumber"));

        txtVw_emailHelp = this.findViewById(R.id.txtVw_emailHelp);
        // The suggestion text is copied only if it contains ": ". Whatever sits between the first
        // and second ": " becomes the email, and the hint hides. Any other text leaves the field
        // unchanged.
        txtVw_emailHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (txtVw_emailHelp.getText().toString().trim().length() > 0) {
                        String str = txtVw_emailHelp.getText().toString().trim();
                        String array[] = str.split(": ");
                        if (array != null && array.length > 1) {
                            edtTxt_email.setText(array[1]);
                            txtVw_emailHelp.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Request code 71 must match the branch in onActivityResult that applies the chosen
        // country. The full list is passed along so the picker does not reload it.
        relLyt_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MobileVerificationActivity.this, SelectCountryCodeActivity.class);
                intent.putExtra("countryCodes", mCountryCodes);
                startActivityForResult(intent, 71);
            }
        });
        // The phone box background is a GradientDrawable whose stroke marks focus. It is 1dp in
        // the default outline colour at rest and becomes 2dp red while the number field has focus.
        GradientDrawable drawable = (GradientDrawable) relLyt_phone.getBackground();
        drawable.setStroke((int) Utils.convertDpToPixel(1, this), getResources().getColor(R.color.mtrl_textinput_default_box_stroke_color));
        edtTxt_phoneNumber.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    GradientDrawable drawable = (GradientDrawable) relLyt_phone.getBackground();
                    drawable.setStroke((int) Utils.convertDpToPixel(2, MobileVerificationActivity.this), getResources().getColor(R.color.valderix_red));

                } else {
                    GradientDrawable drawable = (GradientDrawable) relLyt_phone.getBackground();
                    drawable.setStroke((int) Utils.convertDpToPixel(1, MobileVerificationActivity.this), getResources().getColor(R.color.mtrl_textinput_default_box_stroke_color));
                }
            }
        });
        // Opens CorporateLoginActivity with isCorpLogin set. Any failure to launch is only logged.
        tvCorpLogin.setOnClickListener(v -> {
            try {
                Intent i = new Intent(this, CorporateLoginActivity.class);
                i.putExtra("isCorpLogin", true);
                startActivity(i);
            } catch (Exception e) {
                Log.d("RequestX", "e mesgasjkc = " + e.getMessage());
                e.printStackTrace();
            }
        });

        // Tapping the form background hides the soft keyboard, but only while some view holds
        // focus.
        rellyt_registerUser.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (getCurrentFocus() != null) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                }
            }
        });

        txtVw_gotReferralCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppAnimationUtils.crossFadeView(edtTxt_referralCode, txtVw_gotReferralCode);
                } catch (Exception e) {
                }
            }
        });
        // The terms line carries ClickableSpans. These need LinkMovementMethod on the TextView to
        // receive taps, and the transparent highlight stops the tapped span from flashing.
        txtVw_terms_privacy.setText(getSpanBuilder());
        tvCorpLogin.setText("Login");
        tvCorpLogin.setPaintFlags(tvCorpLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCorpLogin.setClickable(true);
        txtVw_terms_privacy.setClickable(true);
        txtVw_terms_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        txtVw_terms_privacy.setHighlightColor(Color.TRANSPARENT);

        setEmailonFocusListner();
        Utils.showKeyboard(getCurrentFocus(), mContext);
        // An explicit patientName extra wins over the stored name. The cursor moves to the end so
        // typing continues after the prefilled text.
        if (getIntent().hasExtra("patientName")) {
            edtTxt_name.setText(getIntent().getStringExtra("patientName"));
            edtTxt_name.setSelection(edtTxt_name.getText().toString().length());
        } else if (!"".equalsIgnoreCase(RavenPreferences.getRegisteredUserName(mContext))) {
            edtTxt_name.setText(RavenPreferences.getRegisteredUserName(mContext));
        }

        // The verify button and the keyboard's Go action both run verifyUser, so both paths apply
        // the same checks.
        btn_verify.setOnClickListener(v -> {
            verifyUser();
        });

        edtTxt_name.setSelected(true);
        getCountryCode();
        // Only IME_ACTION_GO is consumed (returning true). Other editor actions return false and
        // keep their default handling.
        edtTxt_phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_GO) {
                    verifyUser();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Handles results from the country picker (request 71). Request 1111 only reads the account
     * name, with no effect on the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            String selectedEmailID = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        }

        // Picker results carry a parcelable CountryCodes. The display, both code fields and the
        // domestic/international mode all update together so verifyUser sees a consistent set.
        if (requestCode == 71 && resultCode == Activity.RESULT_OK) {
            CountryCodes countryCodes = data.getParcelableExtra("countryCode");
            txtVw_countryCode.setText(countryCodes.callingCode);
            countryCode = countryCodes.code;
            countryCallingCode = countryCodes.callingCode;
            // Only "+91" counts as domestic, compared ignoring case. Every other calling code
            // shows checkboxWhatsapp and hides the help text.
            if (countryCallingCode.equalsIgnoreCase("+91")) {
                isInternationalNumber = false;
                checkboxWhatsapp.setVisibility(View.GONE);
                txtVw_help.setVisibility(View.VISIBLE);
            } else {
                isInternationalNumber = true;
                checkboxWhatsapp.setVisibility(View.VISIBLE);
                txtVw_help.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing one toast. An email is
     * optional, but a non-empty one must pass Utils.isEmailValid before anything else is checked.
     */
    private void verifyUser() {
        Utils.hideKeyboard(btn_verify, mContext);
        if (edtTxt_email.getText().toString().length() > 0 && !Utils.isEmailValid(edtTxt_email.getText().toString())) {
            Utils.showToast(this, getString(R.string.please_enter_valid_email_id));
        } else {
            mMobileNumber = edtTxt_phoneNumber.getText().toString().trim();

            // Examples: "98765" fails the 6-character minimum. A domestic "987654321" (9 digits)
            // fails the exact-10 rule. An international "12345678" passes only with
            // checkboxWhatsapp ticked. Names shorter than 4 characters are rejected.
            if (mMobileNumber.length() == 0 || (mMobileNumber.length() > 0 && mMobileNumber.length() < 6)) {
                Utils.showToast(mContext, getString(R.string.please_enter_valid_ph_no));
            } else if (edtTxt_name.length() == 0)
                Utils.showToast(mContext, getResources().getString(R.string.invalid_name));
            else if (edtTxt_name.length() < 4)
                Utils.showToast(mContext, "Please enter valid name");
            else if (isInternationalNumber && !checkboxWhatsapp.isChecked()) {
                Utils.showToast(mContext, "Please confirm to receive OTP over Whatsapp.");
            } else if ((!isInternationalNumber && mMobileNumber.length() != 10)) {
                Utils.showToast(mContext, "Please enter valid phone number");
            } else if (mMobileNumber.length() >= 6) {
                // No picked country means the first database entry supplies both the ISO code and
                // the calling code used in the request and extras.
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = mCountryCodes.get(0).code;
                    countryCallingCode = mCountryCodes.get(0).callingCode;
                }
                // The sign-up check starts only when RavenUtils.isConnected returns true.
                // Otherwise nothing further happens in this method.
                if (RavenUtils.isConnected(this)) {
                    checkForSignUpValidation();
                }
            }
        }
    }

    /**
     * Asks the server whether a captcha is required before registering. Every outcome, including
     * HTTP errors, parse failures and network failures, still continues to showReadSMS; only the
     * captcha flag and site key differ.
     */
    private void checkForSignUpValidation() {
        progressDialog = new RequestProgressDialog(mContext, "Please wait...", ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing() && !isFinishing())
            progressDialog.show();
        // A non-cancelable dialog blocks repeat taps while the request is in flight. It is shown
        // only if the activity is not finishing.
        Valderix.getApiService().validateAppSignup().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    // An empty body gives null instead of a parse. This sends the flow to the
                    // no-captcha path rather than throwing.
                    ValidateAppSignupResponse validateAppSignupResponse = !TextUtils.isEmpty(response.body()) ? LoganSquare.parse(response.body(), ValidateAppSignupResponse.class) : null;
                    boolean shouldShowCaptcha = false;
                    String siteKey = null;
                    // The captcha flag (gce) and site key (sk) are used only when the HTTP call
                    // succeeded and the body's own status code is 200. Otherwise the defaults are
                    // false and null.
                    if (response.isSuccessful() && validateAppSignupResponse != null && validateAppSignupResponse.status.getCode() == 200) {
                        shouldShowCaptcha = validateAppSignupResponse.gce;
                        siteKey = validateAppSignupResponse.sk;
                    }
                    // showReadSMS may open its own progress dialog, and this one is dismissed
                    // after it is called.
                    showReadSMS(countryCode, shouldShowCaptcha, siteKey);
                    Utils.dismissDialog(progressDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    showReadSMS(countryCode, false, null);
                    Utils.dismissDialog(progressDialog);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.dismissDialog(progressDialog);
                showReadSMS(countryCode, false, null);
            }
        });
    }

    /**
     * Builds the terms text: the intro string plus a newline, the terms link, two spaces, then the
     * privacy link. Each link covers its whole string with a ClickableSpan and a dark grey
     * ForegroundColorSpan.
     */
    private SpannableStringBuilder getSpanBuilder() {
        String preText = getString(R.string.by_signing_up_you_agree) + "\n", tos = getString(R.string.terms_of_service), privacy = getString(R.string.privacy_policy);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(preText);
        SpannableString termsSpan = new SpannableString(tos);
        // The title passed with the URL becomes the "title" extra shown by
        // SimpleCustomTabActivity.
        termsSpan.setSpan(new MyClickableSpan("https://www.app.example/terms?source=mapp", tos), 0, tos.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_grey)), 0, tos.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(termsSpan);
        spanBuilder.append("  ");
        SpannableString privacySpan = new SpannableString(privacy);
        privacySpan.setSpan(new MyClickableSpan("https://www.app.example/privacy?source=mapp", privacy), 0, privacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_grey)), 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(privacySpan);
        return spanBuilder;
    }

    /**
     * Suggests a corrected email when the field loses focus. Gaining focus always hides the
     * suggestion, and any exception is swallowed so focus changes never crash the screen.
     */
    private void setEmailonFocusListner() {
        edtTxt_email.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (!hasFocus) {
                        String email = edtTxt_email.getText().toString().trim();
                        // Invalid addresses get no suggestion. Validation here guarantees an "@"
                        // so both split parts exist.
                        if (Utils.isEmailValid(email)) {
                            String actualEmailName = email.split("@")[0];
                            String enteredEmailDomain = email.split("@")[1];
                            // An exact match against the known domains hides the hint. Only
                            // unknown domains reach the closest-match search.
                            if (Arrays.asList(validEmailDomains).contains(enteredEmailDomain)) {
                                txtVw_emailHelp.setVisibility(View.GONE);
                            } else {
                                // Suggest the known domain closest to the one entered
                                int minValue = 1000;
                                // The search keeps the lowest Utils.getLevenshteinDistance score.
                                // The strict less-than means the earliest domain in
                                // validEmailDomains wins a tie, and 1000 acts as a ceiling any
                                // real score falls below.
                                int minIndex = -1;
                                for (int i = 0; i < validEmailDomains.length; i++) {
                                    int minValue2 = Utils.getLevenshteinDistance(enteredEmailDomain, validEmailDomains[i]);
                                    if (minValue2 < minValue) {
                                        minValue = minValue2;
                                        minIndex = i;
                                    }
                                }
                                // The suggestion keeps the typed local part and swaps in the
                                // chosen domain. Only that address is bolded, starting right after
                                // the did_you_mean prefix and its space.
                                if (minIndex != -1) {
                                    String didYouMean = getString(R.string.did_you_mean) + " ";
                                    String selectedEmail = didYouMean + actualEmailName + "@" + validEmailDomains[minIndex];
                                    SpannableString ss = new SpannableString(selectedEmail);
                                    ss.setSpan(new StyleSpan(Typeface.BOLD), didYouMean.length(), selectedEmail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    txtVw_emailHelp.setText(ss);
                                    txtVw_emailHelp.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            txtVw_emailHelp.setVisibility(View.GONE);
                        }
                    } else {
                        txtVw_emailHelp.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Span that opens a URL inside SimpleCustomTabActivity, passing the URL and a title as extras.
     */
    private class MyClickableSpan extends ClickableSpan {
        String urlString;
        String titleString;

        MyClickableSpan(String string, String title) {
            urlString = string;
            titleString = title;
        }

        @Override
        public void onClick(View widget) {

            Intent intent = new Intent(MobileVerificationActivity.this, SimpleCustomTabActivity.class);
            intent.putExtra("url", urlString);
            intent.putExtra("title", titleString);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(getResources().getColor(R.color.valderix_red));
            super.updateDrawState(ds);
        }
    }

    /**
     * Loads country rows from DBAdapter and shows the calling code matching the network's country
     * ISO. The local countryCode shadows the field, so the field itself is not set here.
     */
    private void getCountryCode() {
        try {
            mCountryCodes = db.getCountryData();
            ArrayAdapter<CountryCodes> spinnerArrayAdapter = new ArrayAdapter<CountryCodes>(mContext, R.layout.row_spinner_txtvw_white, mCountryCodes);
            String countryCode = "";
            // A null TelephonyManager leaves the probe name as "". That is unlikely to match any
            // row, so the first entry is shown.
            TelephonyManager teleMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (teleMgr != null) {
                countryCode = teleMgr.getNetworkCountryIso();
            }
            CountryCodes codes = new CountryCodes();
            codes.name = countryCode;
            // indexOf relies on CountryCodes equality against a probe that holds only a name.
            // Index -1 falls back to the first row. Any exception, such as an empty list, leaves
            // the display unchanged.
            int index = mCountryCodes.indexOf(codes);
            if (index >= 0) {
                txtVw_countryCode.setText(mCountryCodes.get(index).callingCode);
            } else {
                txtVw_countryCode.setText(mCountryCodes.get(0).callingCode);
            }
        } catch (Exception e) {
        }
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
    }

    /**
     * Records which fields were filled before leaving. A field counts as complete when its trimmed
     * text is non-empty, then the screen finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            ((Activity) mContext).overridePendingTransition(R.anim.push_left_out, R.anim.push_activity_out);
            boolean mobileNumberComplete = edtTxt_phoneNumber.getText().toString().trim().length() > 0;
            boolean nameComplete = edtTxt_name.getText().toString().trim().length() > 0;
            boolean emailComplete = edtTxt_email.getText().toString().trim().length() > 0;

            Map<String, String> params;
            params = new ArrayMap<String, String>();
            params.put("Name Completed", String.valueOf(nameComplete));
            params.put("Email Completed", String.valueOf(emailComplete));
            params.put("Mobile Number Completed", String.valueOf(mobileNumberComplete));
            // Sends the same "Registration Summary" event as a successful registration, so both
            // exits report the same three keys.
            AnalyticsManager.sendLocalyticsEvent(this, params, "Registration Summary");
            ((Activity) mContext).finish();
        } catch (Exception e) {
        }
    }


    /**
     * Sends the registration request and, on a status code of 200, saves the user locally and
     * opens VerificationActivity. Its countryCode parameter shadows the field.
     */
    private void startMobileVerificationProcess(String countryCode, String responseToken) {
        mobileVerificationProgress = new RequestProgressDialog(mContext, "Sending SMS", ProgressDialog.STYLE_SPINNER);
        mobileVerificationProgress.setCancelable(false);
        if (!mobileVerificationProgress.isShowing() && !isFinishing())
            mobileVerificationProgress.show();
        // Referral and captcha fields are added only when non-empty. Name and email are always
        // sent trimmed, and email may be an empty string.
        Map<String, String> params = new ArrayMap<>();
        params.put("phoneNumber", mMobileNumber);
        params.put("countryCode", countryCode);
        if (!TextUtils.isEmpty(responseToken)) {
            params.put("gRecaptchaResponse", responseToken);
        }
        if (edtTxt_referralCode.getText().toString().trim().length() > 0) {
            params.put("refCode", edtTxt_referralCode.getText().toString().trim());
        }
        params.put("firstName", edtTxt_name.getText().toString().trim());
        params.put("email", edtTxt_email.getText().toString().trim());
        // The device's Settings.Secure.ANDROID_ID is sent under adTrackingCode.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        params.put("adTrackingCode", android_id);

        Valderix.getApiService().registerUser(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A non-2xx HTTP response only dismisses the dialog, with no toast. A parse
                    // error or any later exception goes to the catch, which shows a generic error.
                    if (response.isSuccessful()) {
                        MobileRegistrationResponse registrationResponse = LoganSquare.parse(response.body(), MobileRegistrationResponse.class);
                        if (registrationResponse.getStatus().getCode() == 200) {
                            ValderixLogger.d(response.body());
                            boolean mobileNumberComplete = edtTxt_phoneNumber.getText().toString().trim().length() > 0;
                            boolean nameComplete = edtTxt_name.getText().toString().trim().length() > 0;
                            boolean emailComplete = edtTxt_email.getText().toString().trim().length() > 0;

                            Map<String, String> params;

                            params = new ArrayMap<String, String>();
                            params.put("Name Completed", String.valueOf(nameComplete));
                            params.put("Email Completed", String.valueOf(emailComplete));
                            params.put("Mobile Number Completed", String.valueOf(mobileNumberComplete));
                            AnalyticsManager.sendLocalyticsEvent(MobileVerificationActivity.this, params, "Registration Summary");

                            // Utils.checkIfLoggedOut receives the raw body after the status check
                            // passes.
                            Utils.checkIfLoggedOut(mContext, response.body());

                            // A missing data block gives a null senderMask. It is saved to
                            // preferences and passed as an extra either way.
                            String senderMask = registrationResponse.getData() != null ? registrationResponse.getData().getSenderMask() : null;
                            setupAppPreferences(senderMask);
                            // Saves a PatientSRO with "MALE" and an empty string as defaults, plus
                            // the SELF operation tag, after preferences. If setupAppPreferences
                            // throws, this record and the hand-off are skipped.
                            db.addPatientSRO(new PatientSRO(edtTxt_name.getText().toString(), "MALE", "",
                                    mMobileNumber, true, ForPerformOperation.SELF.toString(), null, null));

                            // Name, number, both country codes, email and any referral code ride
                            // along so VerificationActivity does not need to read them back.
                            // OTPVViaWhatsApp is added only when data is present.
                            Intent intent = new Intent(MobileVerificationActivity.this, VerificationActivity.class);
                            intent.putExtra("permissiongiven", isPermissionGiven);
                            intent.putExtra("mobileNumber", mMobileNumber);
                            intent.putExtra("patientName", edtTxt_name.getText().toString());
                            intent.putExtra("senderMask", senderMask);
                            intent.putExtra("countryCode", countryCode);
                            intent.putExtra("countryCallingCode", countryCallingCode);
                            if (edtTxt_referralCode.getText().toString().trim().length() > 0) {
                                intent.putExtra("refCode", edtTxt_referralCode.getText().toString().trim());
                            }
                            intent.putExtra("email", edtTxt_email.getText().toString().trim());
                            if (registrationResponse.getData() != null) {
                                intent.putExtra("OTPVViaWhatsApp", registrationResponse.getData().getOtpwapp());
                            }
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so back from
                            // verification does not return to the form.
                            finish();
                        } else {
                            // A parsed response with a non-200 status shows the server's own
                            // message and keeps the form for correction.
                            Utils.showToast(MobileVerificationActivity.this, registrationResponse.getStatus().getMessage());
                        }
                    }
                    Utils.dismissDialog(mobileVerificationProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.dismissDialog(mobileVerificationProgress);
                    Utils.showToast(MobileVerificationActivity.this, getString(R.string.something_went_wrong));
                }
            }

            // Network-level failure: the dialog closes and a generic error toast appears. The form
            // stays filled so the user can retry.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ValderixLogger.d("onFailure");
                Utils.dismissDialog(mobileVerificationProgress);
                Utils.showToast(MobileVerificationActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Stores the registration in preferences: number, name, calling code, sender gateway and the
     * account-created flag. The email is stored only when its trimmed text is non-empty, though
     * the untrimmed text is what gets saved.
     */
    private void setupAppPreferences(String senderMask) throws JSONException {
        AppPreferences.setRegisteredMobileNumber(mContext, mMobileNumber);
        RavenPreferences.setRegisteredUserName(mContext, edtTxt_name.getText().toString());
        if (edtTxt_email.getText().toString().trim().length() > 0) {
            AppPreferences.setRegisteredEmailID(mContext, edtTxt_email.getText().toString());
        }
        AppPreferences.setRegisteredCountryCode(mContext, countryCallingCode);
        AppPreferences.setSMSSenderGateway(mContext, senderMask);
        AppPreferences.setIsAccountCreated(mContext, true);
    }

    /**
     * Registers directly when no captcha is required or the site key is empty. Otherwise it first
     * obtains a reCAPTCHA token through SafetyNet and registers with that token.
     */
    void showReadSMS(String countryCode, boolean shouldShowCaptcha, String siteKey) {
        isPermissionGiven = true;
        // Both a true flag and a non-empty site key are needed. Either one missing skips the
        // captcha and sends a null token.
        if (shouldShowCaptcha && !TextUtils.isEmpty(siteKey)) {
            SafetyNet.getClient(this).verifyWithRecaptcha(siteKey)
                    .addOnSuccessListener(this,
                            new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                                @Override
                                public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                                    // Indicates communication with reCAPTCHA service was
                                    // successful.
                                    String userResponseToken = response.getTokenResult();
                                    // An empty token neither registers nor shows a message, so the
                                    // user stays on the form.
                                    if (!userResponseToken.isEmpty()) {
                                        startMobileVerificationProcess(countryCode, userResponseToken);
                                    }
                                }
                            })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // The ApiException status code is read but not used. Every failure,
                            // API or otherwise, ends in the same generic toast.
                            if (e instanceof ApiException) {
                                // An error occurred when communicating with the
                                // reCAPTCHA service.
                                ApiException apiException = (ApiException) e;
                                int statusCode = apiException.getStatusCode();
                            }
                            Utils.showToast(mContext, getString(R.string.something_went_wrong));
                        }
                    });
        } else {
            startMobileVerificationProcess(countryCode, null);
        }
    }

}
