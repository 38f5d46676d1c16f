/*
 * Shows a form for sending a treatment enquiry, optionally tied to one doctor whose profile
 * arrives in the launch intent extras. onCreate reads the extras into fields, binds the views,
 * sets up the custom action bar, fills the duration spinner and shows the doctor section only when
 * a profile was passed. Text changes drive setEnquiryCount, which enables the send button at 60
 * trimmed characters. The send tap rechecks duration and length before sendEnquiry builds a
 * parameter map and posts it through a doctor-specific or generic API call. The shared
 * localyticsMap gathers analytics values and is sent whenever the activity stops.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen used to send an enquiry about a treatment to a doctor
 * (shown with the doctor's minimal info).
 * User can also enquire independent of a doctor.
 */
public class EnquireTreatmentActivity extends BaseActionBarActivity implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    Spinner spinner_timeForTreatment;
    CustomFontTextView txtVw_sendEnquiry;
    EditText edtTxt_enquiry;
    private CustomFontTextView txtVw_enquiryCharCount;
    private CustomFontTextView txtVw_receive_call;
    private ScrollView scrollVw_enquireTrmt;
    /**
     * Backs the duration spinner; its list order matters because position 0 is the placeholder
     * that the send handler rejects.
     */
    private ArrayAdapter<String> treatmentTimeAdapter;

    /**
     * Null until the first send tap; a new dialog is made on each send and either Retrofit
     * callback dismisses it.
     */
    private RequestProgressDialog enquiryProgress;

    DoctorMinimalRowLayout relLyt_minimalDoc;

    /**
     * Kept after getDataFromBundle so loadDocInfo can hand the same extras to the doctor row
     * layout.
     */
    Bundle mBundle;
    String mTreatmentName;
    int mTreatmentID;

    LinearLayout lnrLyt_main;
    LinearLayout lnrLyt_doc;

    String mLocalityID;
    String mCityID;
    String mCityName;
    
    String mLongitude;
    String mLatitude;
    
    Context mContext;

    ActionBar actionBar;
    ViewGroup actionBarLayout;
    TextView txtVw_actionBarTitle;
    RelativeLayout layoutBackAction;

    /**
     * Null when the intent carries no doctor profile; that null both hides the doctor section and
     * makes sendEnquiry use the generic enquiry endpoint.
     */
    MinDoctorProfileSRO mDocProfileSRO;

    LinearLayout lnrLyt_clinicImages;

    CustomFontTextView txtVw_docEducation;

    CustomFontTextView txtVw_otherDetail;

    /**
     * Passed to the doctor row layout in loadDocInfo, then extended and sent as one analytics
     * event in onStop.
     */
    HashMap<String, String> localyticsMap = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquire_treatment);
        // Set before the helper calls because loadDocInfo, setEnquiryCount and the toasts all use
        // mContext.
        mContext = this;

        // Extras are read first because setUpActionBar puts mTreatmentName in the title and
        // loadDocInfo checks mDocProfileSRO; setUpUIElements must also run before loadDocInfo and
        // setEnquiryCount, which touch the bound views.
        getDataFromBundle();
        setUpUIElements();
        setUpActionBar();

        List<String> treatmentTimeLines = new ArrayList<>();
        // Placeholder entry at position 0; onClick refuses to send while it is still selected.
        treatmentTimeLines.add("Select Duration");
        treatmentTimeLines.add("Within 7 days");
        treatmentTimeLines.add("Within 15 days");
        treatmentTimeLines.add("Within 1 month");
        treatmentTimeLines.add("Within 3 months");
        treatmentTimeLines.add("Within 6 months");

        // Bound here rather than in setUpUIElements, but it must stay before setEnquiryCount(0),
        // which writes into it.
        txtVw_enquiryCharCount = (CustomFontTextView) findViewById(R.id.txtVw_enquiryCharCount);
        treatmentTimeAdapter = new ArrayAdapter<>(this,
                R.layout.adapter_spinner_row_light_blue, treatmentTimeLines);

        spinner_timeForTreatment.setAdapter(treatmentTimeAdapter);
        spinner_timeForTreatment.setOnItemSelectedListener(this);

        loadDocInfo();

        // scroll the enquiry field into view once the keyboard has appeared
        edtTxt_enquiry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        try {
                            // Any exception from the delayed scroll is caught and printed so it
                            // cannot crash the screen.
                            scrollVw_enquireTrmt.smoothScrollTo(0,txtVw_receive_call.getBottom());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }, 500L);
                }
            }
        });
        edtTxt_enquiry.addTextChangedListener(this);
        // Shows the starting label "Min 60 chars  0/1000" in its empty-field state.
        setEnquiryCount(0);

    }



    private void setUpUIElements() {
        lnrLyt_doc = (LinearLayout) findViewById(R.id.lnrLyt_doc);
        relLyt_minimalDoc = (DoctorMinimalRowLayout) findViewById(R.id.relLyt_minimalDoc);
        txtVw_docEducation = (CustomFontTextView) relLyt_minimalDoc.findViewById(R.id.txtVw_education);
        lnrLyt_clinicImages = (LinearLayout) findViewById(R.id.lnrLyt_clinicImages);
        txtVw_otherDetail = (CustomFontTextView)findViewById(R.id.txtVw_otherDetail);
        edtTxt_enquiry = (EditText) findViewById(R.id.edtTxt_enquiry);
        txtVw_sendEnquiry = (CustomFontTextView) findViewById(R.id.txtVw_sendEnquiry);
        spinner_timeForTreatment = (Spinner) findViewById(R.id.spinner_timeForTreatment);
        scrollVw_enquireTrmt = (ScrollView) findViewById(R.id.scrollVw_enquireTrmt);
        txtVw_receive_call = (CustomFontTextView) findViewById(R.id.txtVw_receive_call);

        lnrLyt_main = (LinearLayout) findViewById(R.id.lnrLyt_main);

        txtVw_sendEnquiry.setOnClickListener(this);

        // Stays disabled until setEnquiryCount sees at least 60 trimmed characters.
        txtVw_sendEnquiry.setEnabled(false);

        // Taps on the background reach onClick, which only hides the keyboard for this view.
        lnrLyt_main.setOnClickListener(this);
    }

    /**
     * Each field is set only when its key is present, so a missing key leaves a String null and
     * mTreatmentID at 0; a null extras bundle leaves every field at its default.
     */
    private void getDataFromBundle() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("extra_mindoc_sro_obj")) {
                mDocProfileSRO = (MinDoctorProfileSRO) mBundle.getSerializable("extra_mindoc_sro_obj");
            }
            if (mBundle.containsKey("extra_treatment_name")) {
                mTreatmentName = mBundle.getString("extra_treatment_name");
            }
            if (mBundle.containsKey("extra_treatment_id")) {
                mTreatmentID = mBundle.getInt("extra_treatment_id");
            }
            if (mBundle.containsKey("cityName")) {
                mCityName = mBundle.getString("cityName");
            }
            
            if (mBundle.containsKey("cityId")) {
                mCityID = mBundle.getString("cityId");
            }
            if (mBundle.containsKey("localityId")) {
                mLocalityID = mBundle.getString("localityId");
            }

            if (mBundle.containsKey("latitude")) {
                mLatitude = mBundle.getString("latitude");
            }
            if (mBundle.containsKey("longitude")) {
                mLongitude = mBundle.getString("longitude");
            }
        }
    }





    private void setUpActionBar() {

        // Any exception while configuring the action bar is caught and ignored, so the screen
        // still opens without the custom bar.
        try {
            actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            // Inflated with no parent and installed as the custom view; its back area finishes the
            // activity instead of using the home-as-up callback.
            actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.ab_generic_back, null);

            layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.back_action_bar);
            layoutBackAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarLayout);
            actionBar.setDisplayShowHomeEnabled(false);

            txtVw_actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            txtVw_actionBarTitle.setText("Send Enquiry for " + mTreatmentName);
        } catch (Exception ex) {
        }
    }

    private void loadDocInfo() {

        if(mDocProfileSRO != null) {

            lnrLyt_doc.setVisibility(View.VISIBLE);

            relLyt_minimalDoc.loadDataIntoUI(mDocProfileSRO,mBundle,localyticsMap);

            MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, mDocProfileSRO,mContext,false);

            MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, mDocProfileSRO.getClPhotoSROs(),
                    mContext);
            // Runs after loadDataIntoUI has filled the education text; an empty or whitespace-only
            // value hides the row.
            if(txtVw_docEducation.getText().toString().trim().length() > 0){
                txtVw_docEducation.setVisibility(View.VISIBLE);
            }else{
                txtVw_docEducation.setVisibility(View.GONE);
            }

        } else {
            lnrLyt_doc.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case is a block ending in break, so the background tap never falls through into
            // the send logic.
            case R.id.lnrLyt_main: {
                try {
                    View mView = getCurrentFocus();
                    RavenUtils.hideKeyboard(mView, EnquireTreatmentActivity.this);
                } catch (Exception ex) {
                }
            }
            break;
            case R.id.txtVw_sendEnquiry: {
                // Duration is checked before length, so with both missing only "Please select
                // duration" is shown.
                if(spinner_timeForTreatment.getSelectedItemPosition() == 0){
                    Utils.showToast(mContext, "Please select duration");
                }else{
                    // enquiry text needs at least 60 characters
                    if(edtTxt_enquiry.getText().toString().trim().length() > 59){
                        Utils.hideKeyboard(edtTxt_enquiry, mContext);
                        // The dialog is shown before the asynchronous call so that the callbacks
                        // have one to dismiss.
                        enquiryProgress = RavenUtils.getRequestProgressDialog(mContext, "Sending enquiry..");
                        enquiryProgress.show();
                        sendEnquiry();
                        // Sent right after the call is queued, before any response arrives.
                        AnalyticsManager.sendLocalyticsEvent("Treatment Enquiry Submitted");

                    }else{
                        Utils.showToast(mContext, "Please provide more details");
                    }
                }
            }
            break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Utils.hideKeyboard(edtTxt_enquiry, mContext);
    }

    /**
     * Builds a string parameter map from the screen state and queues it asynchronously; the doctor
     * profile, when present, decides the endpoint and adds its username as refCode.
     */
    private void sendEnquiry(){
        Map<String, String> params = new HashMap<String, String>();

        params.put("refCodeType", "TRMT");
        params.put("actionType", "CRT");
        params.put("specSymp", mTreatmentName);
        params.put("eSource", "MA-TE");
        params.put("enqDetail", spinner_timeForTreatment.getSelectedItem().toString());

        // The literal text "null" is treated like an empty value and the key is left out.
        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null")) {
            params.put("cityName", mCityName);
        }
        // A cityId of "-1" is also left out, besides empty and "null".
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null") && !mCityID.equalsIgnoreCase("-1")) {
            params.put("cityId", mCityID);
        }

        if (!TextUtils.isEmpty(mLocalityID) && !mLocalityID.equalsIgnoreCase("null")) {
            params.put("localityId", mLocalityID);
        }
        if (!TextUtils.isEmpty(mLongitude) && !mLongitude.equalsIgnoreCase("null")) {
            params.put("longitude", mLongitude);
            // Whenever a longitude is present, cityName is overwritten with the last known small
            // location name from preferences, replacing any value put above.
            params.put("cityName", AppPreferences.getLastKnownSmallLocationName(mContext));

        }
        if (!TextUtils.isEmpty(mLatitude) && !mLatitude.equalsIgnoreCase("null")) {
            params.put("latitude", mLatitude);
        }

        // After the 60-character check this is always non-empty when reached from onClick; the
        // trimmed text is what gets sent.
        if (edtTxt_enquiry.getText().toString().trim().length() > 0) {
            params.put("query", edtTxt_enquiry.getText().toString().trim());
        }

        Call<String> treatmentEnquiryApi = null;

        if (mDocProfileSRO != null) {
            params.put("refCode", mDocProfileSRO.getUsername());
            treatmentEnquiryApi = Valderix.getApiService().initateEnquiry(params);
        } else {
            treatmentEnquiryApi = Valderix.getApiService().genericTreatmentEnquiry(params);
        }

        treatmentEnquiryApi.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        // Success is judged by the "code" field inside the JSON status object, not
                        // only by the HTTP status; "200" closes the screen.
                        if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                            finish();
                        }
                        // The status message is toasted for any parsed reply, including success
                        // after finish(); a body that is not JSON or lacks status throws, is
                        // caught, and shows nothing.
                        Utils.showToast(mContext, responseObj.getJSONObject("status").optString("message"));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Dismissed on every response, including non-2xx HTTP replies, which show no
                // message.
                if (enquiryProgress != null && enquiryProgress.isShowing()) {
                    enquiryProgress.dismiss();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ValderixLogger.d("onFailure");
                // Network or conversion failures show a fixed retry message instead of server
                // text.
                Utils.showToast(mContext, "Could not send enquiry. Please try again.");
                if (enquiryProgress != null && enquiryProgress.isShowing()) {
                    enquiryProgress.dismiss();
                }
            }

        });

    }

    /**
     * Selection is not tracked here; the chosen item is read directly from the spinner when
     * sending and in onStop.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    @Override
    public void onStop() {
        // Runs on every stop, whether or not an enquiry was sent, and reuses the map that
        // loadDocInfo passed to the doctor row.
        if (!TextUtils.isEmpty(mTreatmentName)) {
            localyticsMap.put("Treatment Selected", mTreatmentName);
        }
        // Records the current spinner text, which is "Select Duration" if nothing was picked.
        localyticsMap.put("Timeline selected", spinner_timeForTreatment.getSelectedItem().toString());
        AnalyticsManager.sendLocalyticsEvent("Treatment Enquiry Submitted", localyticsMap);
        super.onStop();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){}

    @Override
    public void afterTextChanged(Editable editable) {

        // The count uses trimmed text, so leading and trailing spaces do not move the 60-character
        // threshold.
        String questionText = edtTxt_enquiry.getText().toString().trim();

        // Compares by identity with the field's own Editable so only changes from edtTxt_enquiry
        // update the counter.
        if(editable == edtTxt_enquiry.getEditableText() ){
            setEnquiryCount(questionText.length());
        }
    }

    /**
     * Updates both the counter label and the send button's enabled state from one trimmed length.
     * Example: 59 gives "Min 60 chars  59/1000" with the prefix in light red, the rest in grey and
     * the button disabled; 60 gives just "60/1000" in grey with the button enabled.
     */
    private void setEnquiryCount(int charCount) {

        String minChatString = "Min 60 chars  ";
        String maxCharCount = "%s/1000";
        String str = String.format(maxCharCount, String.valueOf(charCount));
        SpannableStringBuilder spn;
        if (charCount > 59) {
            txtVw_sendEnquiry.setEnabled(true);
            spn = new SpannableStringBuilder(str);
            spn.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_992)), 0, spn.toString()
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            txtVw_sendEnquiry.setEnabled(false);

            // The two spans split at the prefix length, so the red covers "Min 60 chars  " and the
            // grey covers the count that follows.
            spn = new SpannableStringBuilder(minChatString + str);
            spn.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.light_red)), 0,
                    minChatString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spn.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_992)),
                    minChatString.length(), spn.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        txtVw_enquiryCharCount.setText(spn);
    }

}
