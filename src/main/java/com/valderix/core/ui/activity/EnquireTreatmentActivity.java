/*
 * Lets the user send a treatment enquiry. It reads doctor, treatment and location extras from the
 * launching intent, shows a doctor summary when a profile was passed, and collects a timeframe
 * from a spinner plus free text of at least 60 trimmed characters. A text watcher keeps the
 * character counter and the send button's enabled state in step, and the click handler re-checks
 * both conditions before showing a progress dialog and posting the enquiry. The request goes to a
 * doctor-specific endpoint when a profile exists and to a generic one otherwise; a status code of
 * "200" closes the screen. onStop sends one analytics event per submission, built in the shared
 * localyticsMap.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.valderix.core.Valderix;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class EnquireTreatmentActivity extends Hilt_EnquireTreatmentActivity implements
        OnClickListener, TextWatcher, OnItemSelectedListener {

    Context mContext;

    Spinner spinner_timeForTreatment;
    Bundle mBundle;
    CustomFontTextView txtVw_docEducation, txtVw_otherDetail,
            txtVw_sendEnquiry, txtVw_actionBarTitle;
    EditText edtTxt_enquiry;
    LinearLayout lnrLyt_clinicImages, lnrLyt_main;
    String mCityID, mCityName, mLocalityID, mLatitude, mLongitude;
    RelativeLayout layoutBackAction;
    String mTreatmentName;
    int mTreatmentID;
    LinearLayout lnrLyt_doc;
    DoctorMinimalRowLayout relLyt_minimalDoc;
    MinDoctorProfileSRO mDocProfileSRO;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    private ArrayAdapter<String> treatmentTimeAdapter;
    private RequestProgressDialog enquiryProgress;
    private String clinicSlug;
    private CustomFontTextView txtVw_enquiryCharCount;
    private ScrollView scrollVw_enquireTrmt;
    private CustomFontTextView txtVw_receive_call;
    /**
     * Set when a request is started and cleared in onStop, so each submission produces at most one
     * analytics event.
     */
    private boolean enquirySubmitted;


    /**
     * Filled both by the doctor row in loadDocInfo and by onStop, so the analytics event carries
     * whatever entries the row added.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_treatment_enquiry);
        mContext = this;

        // Must run before setUpActionBar, which builds the title from mTreatmentName, and before
        // loadDocInfo, which depends on mDocProfileSRO.
        getDataFromBundle();
        setUpUIElements();
        setUpActionBar();

        // Position 0 is a prompt rather than a real duration; onClick refuses to send while it is
        // selected.
        List<String> timeDuration = new ArrayList<>();
        timeDuration.add(getString(R.string.select_duration));
        timeDuration.add(getString(R.string.with_in_seven_days));
        timeDuration.add(getString(R.string.with_in_fifteen_days));
        timeDuration.add(getString(R.string.with_in_one_month));
        timeDuration.add(getString(R.string.with_in_three_months));
        timeDuration.add(getString(R.string.with_in_six_months));
        // Looked up before setEnquiryCount first runs, because that method writes into this view.
        txtVw_enquiryCharCount = findViewById(R.id.txtVw_enquiryCharCount);

        treatmentTimeAdapter = new ArrayAdapter<>(EnquireTreatmentActivity.this,
                R.layout.custom_left_aligned_spinner_item, timeDuration);
        spinner_timeForTreatment.setAdapter(treatmentTimeAdapter);
        spinner_timeForTreatment.setOnItemSelectedListener(this);

        loadDocInfo();
        edtTxt_enquiry
                .setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        // Waits 500 ms after focus before scrolling so that the bottom of
                        // txtVw_receive_call is brought into view.
                        new Handler().postDelayed(() -> {
                            try {
                                scrollVw_enquireTrmt.smoothScrollTo(0,
                                        txtVw_receive_call.getBottom());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 500);
                    }
                });
        edtTxt_enquiry.addTextChangedListener(this);
        // Starts the counter at "Min 60 chars  0/1000" and keeps the send button disabled.
        setEnquiryCount(0);
    }

    private void setUpUIElements() {
        lnrLyt_doc = findViewById(R.id.lnrLyt_doc);
        relLyt_minimalDoc = findViewById(R.id.relLyt_minimalDoc);
        txtVw_docEducation = relLyt_minimalDoc
                .findViewById(R.id.txtVw_docEducation);
        lnrLyt_clinicImages = findViewById(R.id.lnrLyt_clinicImages);
        txtVw_otherDetail = findViewById(R.id.txtVw_otherDetail);
        edtTxt_enquiry = findViewById(R.id.edtTxt_enquiry);
        txtVw_sendEnquiry = findViewById(R.id.txtVw_sendEnquiry);
        spinner_timeForTreatment = findViewById(R.id.spinner_timeForTreatment);
        scrollVw_enquireTrmt = findViewById(R.id.scrollVw_enquireTrmt);
        txtVw_receive_call = findViewById(R.id.txtVw_receive_call);
        lnrLyt_main = findViewById(R.id.lnrLyt_main);


        txtVw_sendEnquiry.setOnClickListener(this);
        // Stays disabled until setEnquiryCount sees more than 59 trimmed characters.
        txtVw_sendEnquiry.setEnabled(false);
        // Tapping the background routes to onClick, which hides the keyboard.
        lnrLyt_main.setOnClickListener(this);
    }

    /**
     * Each extra is read only when its key is present, so a missing key or a missing bundle leaves
     * the field null, or 0 for mTreatmentID.
     */
    private void getDataFromBundle() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("extra_mindoc_sro_obj"))
                mDocProfileSRO = (MinDoctorProfileSRO) mBundle
                        .getSerializable("extra_mindoc_sro_obj");
            if (mBundle.containsKey("extra_treatment_name"))
                mTreatmentName = mBundle.getString("extra_treatment_name");
            if (mBundle.containsKey("extra_treatment_id"))
                mTreatmentID = mBundle.getInt("extra_treatment_id");
            if (mBundle.containsKey("cityName"))
                mCityName = mBundle.getString("cityName");
            if (mBundle.containsKey("cityId"))
                mCityID = mBundle.getString("cityId");
            if (mBundle.containsKey("localityId"))
                mLocalityID = mBundle.getString("localityId");
            if (mBundle.containsKey("latitude"))
                mLatitude = mBundle.getString("latitude");
            if (mBundle.containsKey("longitude"))
                mLongitude = mBundle.getString("longitude");
            if (mBundle.containsKey("extra_clinic_slug"))
                clinicSlug = mBundle.getString("extra_clinic_slug");
        }
    }

    // Sets up the custom action bar with a back button and title
    private void setUpActionBar() {
        try {
            // If no action bar is available, the empty catch below swallows the failure and the
            // screen keeps no custom title.
            actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                    R.layout.action_bar_doctor_select, null);
            layoutBackAction = actionBarLayout
                    .findViewById(R.id.action_bar_relative_back);
            layoutBackAction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            txtVw_actionBarTitle = actionBarLayout
                    .findViewById(R.id.action_bar_title);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarLayout);
            actionBar.setDisplayShowHomeEnabled(false);

            txtVw_actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            txtVw_actionBarTitle
                    .setText(getString(R.string.send_enquiry_for) + " " + mTreatmentName);
        } catch (Exception e) {
        }

    }

    private void loadDocInfo() {

        if (mDocProfileSRO != null) {
            lnrLyt_doc.setVisibility(View.VISIBLE);
            relLyt_minimalDoc
                    .loadDataIntoUI(mDocProfileSRO, mBundle, localyticsMap);
            MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, mDocProfileSRO,
                    mContext, false);
            MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages,
                    mDocProfileSRO.getClPhotoSROs(), mContext);

            // Checked after loadDataIntoUI has filled the row, so the education line is hidden
            // when it ended up blank.
            if (txtVw_docEducation.getText().toString().trim().length() > 0)
                txtVw_docEducation.setVisibility(View.VISIBLE);
            else
                txtVw_docEducation.setVisibility(View.GONE);

        } else {
            lnrLyt_doc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txtVw_sendEnquiry) {
            if (spinner_timeForTreatment.getSelectedItemPosition() == 0) {
                Utils.showToast(mContext, getString(R.string.please_select_duration));
                return;
            } else if (edtTxt_enquiry.getText().toString().trim().length() > 59) {
                Utils.hideKeyboard(edtTxt_enquiry, mContext);
                enquiryProgress = RavenUtils
                        .getRequestProgressDialog(
                                EnquireTreatmentActivity.this,
                                getString(R.string.sending_enquiry_dot));
                enquiryProgress.show();
                sendEnquiry();
                // Set as soon as the request is queued, before any response arrives, so onStop
                // logs the event whether or not the send succeeds.
                enquirySubmitted = true;
            } else {
                Utils.showToast(mContext, getString(R.string.please_provide_more_details));
            }
        } else if (id == R.id.lnrLyt_main) {
            try {
                // getCurrentFocus can be null; any exception from hiding the keyboard is ignored.
                RavenUtils.hideKeyboard(getCurrentFocus(), EnquireTreatmentActivity.this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.hideKeyboard(edtTxt_enquiry, mContext);
    }

    private void sendEnquiry() {
        // Every parameter is sent as a string key/value map to whichever API call is chosen below.
        Map<String, String> queryParams = new ArrayMap<>();
        queryParams.put("refCodeType", "TRMT");
        queryParams.put("actionType", "CRT");
        queryParams.put("specSymp", mTreatmentName);
        queryParams.put("eSource", "MA-TE");

        // Sends the visible label of the chosen duration, not its position.
        queryParams.put("enqDetail", spinner_timeForTreatment.getSelectedItem()
                .toString());

        // Location values are skipped when they are empty or the literal text "null" in any case;
        // cityId is also skipped when it is "-1".
        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null"))
            queryParams.put("cityName", mCityName);
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null")
                && !mCityID.equalsIgnoreCase("-1"))
            queryParams.put("cityId", mCityID);
        if (!TextUtils.isEmpty(mLocalityID)
                && !mLocalityID.equalsIgnoreCase("null"))
            queryParams.put("localityId", mLocalityID);

        if (!TextUtils.isEmpty(mLongitude)
                && !mLongitude.equalsIgnoreCase("null")) {
            queryParams.put("longitude", mLongitude);
            // When a longitude is present, cityName is replaced with the last known small location
            // name from preferences, even if a city name was already set above.
            queryParams.put("cityName", AppPreferences.getLastKnownSmallLocationName(mContext));
        }
        if (!TextUtils.isEmpty(mLatitude) && !mLatitude.equalsIgnoreCase("null"))
            queryParams.put("latitude", mLatitude);

        // The only caller has already checked for more than 59 trimmed characters, so "query" is
        // always included here.
        if (edtTxt_enquiry.getText().toString().trim().length() > 0)
            queryParams.put("query", edtTxt_enquiry.getText().toString().trim());

        Call<String> sendEnquery = null;
        if (mDocProfileSRO != null) {
            // refCode prefers the clinic slug and falls back to the doctor's username when the
            // slug is empty.
            if (!TextUtils.isEmpty(clinicSlug)) {
                queryParams.put("refCode", clinicSlug);
            } else
                queryParams.put("refCode", mDocProfileSRO.getUsername());
            sendEnquery = Valderix.getApiService().initiateEnquiry(queryParams);
        } else {
            sendEnquery = Valderix.getApiService()
                    .genericTreatmentEnquiry(queryParams);
        }

        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread.
        sendEnquery.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx response shows no message; only the progress dialog below is
                // dismissed.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObj = new JSONObject(response.body());
                        String code = jObj.getJSONObject("status").optString("code");
                        // The status code is compared as a string; the server's message is shown
                        // as a toast whether or not the code is "200", even after finish.
                        if (code.equals("200")) {
                            finish();
                        }
                        Utils.showToast(mContext, jObj.getJSONObject("status")
                                .optString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the try block, so the dialog is dismissed even when the JSON body
                // cannot be parsed.
                if (enquiryProgress != null && enquiryProgress.isShowing()) enquiryProgress.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {
                ValderixLogger.d("onFailure");
                Utils.showToast(mContext, "Could not send enquiry. Please try again.");
                if (enquiryProgress != null && enquiryProgress.isShowing()) enquiryProgress.dismiss();
            }
        });
    }

    @Override
    public void onStop() {
        // Runs on the first stop after an enquiry is submitted, using whatever duration is selected
        // at that moment; getSelectedItem is never null here because the adapter always holds six items.
        if (enquirySubmitted) {
            if (!TextUtils.isEmpty(mTreatmentName))
                localyticsMap.put("Treatment Selected", mTreatmentName);

            localyticsMap.put("Timeline selected", spinner_timeForTreatment.getSelectedItem().toString());
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Treatment Enquiry Submitted");
            // Reset so later stops do not resend the event until another enquiry is submitted.
            enquirySubmitted = false;
        }
        super.onStop();
    }

    /**
     * Selection needs no handling here; onClick and sendEnquiry read the spinner directly.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the enquiry field registers this watcher, and the identity check limits counting to
     * that field's own text.
     */
    @Override
    public void afterTextChanged(Editable s) {

        // Leading and trailing spaces are ignored: "  abc  " counts as 3.
        String enquiry = edtTxt_enquiry.getText().toString().trim();

        if (s == edtTxt_enquiry.getEditableText()) {
            setEnquiryCount(enquiry.length());
        }
    }

    private void setEnquiryCount(int enquiryLength) {
        // Shows the trimmed length against 1000; e.g. 75 characters gives "75/1000".
        String enquiryLmt = String.format("%s/1000", String.valueOf(enquiryLength));
        SpannableStringBuilder spannable = null;
        // More than 59 characters enables sending and shows the whole counter in grey.
        if (enquiryLength > 59) {
            txtVw_sendEnquiry.setEnabled(true);
            spannable = new SpannableStringBuilder(enquiryLmt);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_grey)), 0, spannable.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            txtVw_sendEnquiry.setEnabled(false);
            // The prefix "Min 60 chars  " is exactly 14 characters, which is why the red span ends
            // at 14 and the grey span starts there; e.g. 12 characters gives "Min 60 chars
            // 12/1000".
            spannable = new SpannableStringBuilder("Min 60 chars  " + enquiryLmt);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.valderix_red)), 0, 14,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_grey)), 14, spannable.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtVw_enquiryCharCount.setText(spannable);

    }
}
