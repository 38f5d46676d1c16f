/*
 * Shows the doctors available for an instant consultation, grouped by speciality, and opens a
 * consultation with the doctor the user taps. onCreate reads the question type and source from the
 * launch intent, filling them in first for a matching deep link. When the device is connected, it
 * then requests the doctor list, adding a speciality and an optional corporate partner code. The
 * response is parsed into mInstantConnectDocs, which drives either the grouped list built by
 * loadDataIntoUI and inflateDoctorRow or the "no doctors" panel. Two buttons send the user to a
 * prime-doctor search instead, and the analytics attributes gathered in localyticsMap are sent as
 * one event whenever the activity stops.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.InstantConnectDoctors;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the Hilt-generated base class that handles dependency injection, and handles the two
 * prime buttons itself through onClick.
 */
public class InstantConnectSelectDoctorActivity
        extends Hilt_InstantConnectSelectDoctorActivity
        implements View.OnClickListener {

    /**
     * Parsed specialities with their doctors, in response order; only parseJSONResponse adds to it
     * and loadDataIntoUI reads it.
     */
    ArrayList<InstantConnectDoctors> mInstantConnectDocs = new ArrayList<InstantConnectDoctors>();
    /**
     * Analytics attributes for this screen: "Go Prime Clicked", "Source" and "Type" are set early,
     * "Partner" and "Number of Doctors Viewed" are set in onStop, and the whole map is sent as the
     * "IC Doctors Viewed" event.
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();
    CustomFontTextView txtVw_actionBarTitle;
    CustomFontTextView txtVw_sorry, txtVw_sorryText, txtVw_smiley, txtVw_optText,
            txtVw_requestRefund;
    /**
     * Value of the "qSource" extra; "MA-AQPIC" hides the prime buttons and their layout.
     */
    String source;
    /**
     * Speciality filter for the request, sent only when it is non-empty and not the text "null".
     */
    String mSpecialityName;
    Button btn_askPrime, btn_goPrime;

    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    LinearLayout lnrLyt_instantConnect, lnrLyt_doctors, lnrLyt_goPrime;
    ScrollView scrlVw_instantConnect, scrollView_noIC_docs;

    ProgressBar progBar_instantConnect;
    String mSourceForLocalytics = "";
    /**
     * "Partner Instant" adds the partner code to the request, shows rows as free and changes the
     * source extras passed on a tap; any other value is treated as a plain instant question.
     */
    String mQuestionType = "";
    /**
     * Counts every parsed doctor in every speciality, including those behind an expand arrow;
     * onStop reports it.
     */
    int noOfDocs = 0;
    /**
     * Read from the stored partner JSON only for "Partner Instant"; the code goes into the request
     * and the name into the "Partner" analytics attribute.
     */
    String partnerCode = "";
    String partnerName = "";
    boolean isInstantDocTapped = false;
    /**
     * Forwarded to the consultation and prime search screens only when it is non-empty.
     */
    String b2pLpcCode = "";
    /**
     * Set once the response passes verifyResponse; until then onStop reports -1 doctors viewed.
     */
    boolean isResultCame = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_instant_connect_doctors);
        overridePendingTransition(R.anim.push_activity_in,R.anim.scale_activity_down);
        setUpActionBar();
        AnalyticsManager.triggerInAppMessage("Instant Doctors List Launch");

        // For a deep link, the path decides which extras are written into the launch intent, so
        // the extras block below reads them the same way as for an in-app launch; any other path
        // leaves the intent unchanged.
        final String action = getIntent().getAction();
        final String data = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                Intent intent = getIntent();
                if (data.contains("/instant/doctor/list")) {
                    intent.putExtra("qSource", "MA-ICD");
                    intent.putExtra("extra_source_for_localytics", "Instant");
                    intent.putExtra("extra_question_type", "Instant");
                    mQuestionType = "Instant";
                } else if (data.contains("/instant/partner-doctors/list")) {
                    intent.putExtra("qSource", "MA-ICD");
                    intent.putExtra("extra_source_for_localytics", "Partner Instant");
                    intent.putExtra("extra_question_type", "Partner Instant");
                    mQuestionType = "Partner Instant";
                }
                setIntent(intent);
            } catch (Exception e) {
            }
        }

        scrlVw_instantConnect = (ScrollView) findViewById(R.id.scrlVw_instantConnect);

        btn_askPrime = (Button) findViewById(R.id.btn_askPrime);
        scrollView_noIC_docs = (ScrollView) findViewById(R.id.scrollView_noIC_docs);
        txtVw_sorry = (CustomFontTextView) findViewById(R.id.txtVw_sorry);
        txtVw_sorryText = (CustomFontTextView) findViewById(R.id.txtVw_sorryText);
        txtVw_smiley = (CustomFontTextView) findViewById(R.id.txtVw_smiley);
        txtVw_optText = (CustomFontTextView) findViewById(R.id.txtVw_optText);
        txtVw_requestRefund = (CustomFontTextView) findViewById(R.id.txtVw_requestRefund);
        btn_goPrime = (Button) findViewById(R.id.btn_goPrime);
        lnrLyt_goPrime = (LinearLayout) findViewById(R.id.lnrLyt_goPrime);
        lnrLyt_doctors = (LinearLayout) findViewById(R.id.lnrLyt_doctors);
        lnrLyt_instantConnect = (LinearLayout) findViewById(R.id.lnrLyt_instantConnect);
        progBar_instantConnect = (ProgressBar) findViewById(R.id.progBar_instantConnect);

        // Until the request finishes, only the progress bar shows; parseJSONResponse or
        // showNoDoctorsPanel then swaps in the list or the empty panel.
        lnrLyt_instantConnect.setVisibility(View.GONE);
        scrlVw_instantConnect.setVisibility(View.GONE);
        scrollView_noIC_docs.setVisibility(View.GONE);
        progBar_instantConnect.setVisibility(View.VISIBLE);

        btn_goPrime.setOnClickListener(this);
        btn_askPrime.setOnClickListener(this);

        // Default value, switched to "Yes" by either prime button before the event is sent.
        localyticsMap.put("Go Prime Clicked", "No");

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("qSource")) {
                source = extras.getString("qSource");
            }

            // Calling equalsIgnoreCase on the literal means a missing qSource (null) simply fails
            // the test.
            if ("MA-AQPIC".equalsIgnoreCase(source)) {
                btn_goPrime.setVisibility(View.GONE);
                btn_askPrime.setVisibility(View.GONE);
                lnrLyt_goPrime.setVisibility(View.GONE);
            }
            if (extras.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = extras.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }
            if (extras.containsKey(RavenUtils.EXTRA_B2P_LMC_CODE)) {
                b2pLpcCode = extras.getString(RavenUtils.EXTRA_B2P_LMC_CODE);
            }
            if (extras.containsKey("extra_question_type")) {
                // Overrides the value that the deep link branch assigned directly, using the extra
                // it wrote.
                mQuestionType = extras.getString("extra_question_type");
                localyticsMap.put("Type", mQuestionType);
            }

        }
        // Without a connection no request is made, so the progress bar stays the only visible
        // content.
        if (RavenUtils.isConnected(this)) {
            fetchInstantConnectDoctors();
        }

    }

    /**
     * Sets up the custom action bar with back action and title
     */
    private void setUpActionBar() {

        // The result is used without a null check, so the activity's theme must supply an action
        // bar.
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        LayoutInflater inflator = getLayoutInflater();
        // Both the back area of this custom view and the home item in onOptionsItemSelected call
        // onBackPressed.
        actionBarLayout = (ViewGroup) inflator.inflate(R.layout.action_bar_doctor_select, null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout.findViewById(com.razorpay.R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);


        // Default title; showNoDoctorsPanel replaces it with the no-doctors text.
        txtVw_actionBarTitle.setText(getString(R.string.select_a_doctor));


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the query parameters and sends the request asynchronously; a successful body goes to
     * parseJSONResponse, and any HTTP error or network failure shows the empty panel.
     */
    private void fetchInstantConnectDoctors() {
        Map<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            // "Dietitian" is sent as "Dietitian/Nutritionist"; every other name is sent unchanged.
            if (mSpecialityName.equalsIgnoreCase("Dietitian"))
                mSpecialityName = "Dietitian/Nutritionist";
            params.put("speciality", mSpecialityName);
        }

        if (!TextUtils.isEmpty(mQuestionType) && mQuestionType.equalsIgnoreCase("Partner Instant")) {
            String partnerIC_json = AppPreferences.getPartnerICJSON(this);
            try {
                // A missing, empty or "null" stored value, a JSON without "code", or unparseable
                // JSON leaves out corporatePartnerCode; parse errors are swallowed, so the request
                // is still sent.
                if (!TextUtils.isEmpty(partnerIC_json) && !partnerIC_json.equals("null")) {
                    JSONObject json = new JSONObject(partnerIC_json);
                    if (json.has("code")) {
                        partnerCode = json.optString("code");
                        partnerName = json.optString("name");
                        params.put("corporatePartnerCode", partnerCode);
                    }

                }
            } catch (Exception ignore) {
            }
        }

        Valderix.getApiService().getIcEnabledDoctors(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful HTTP response is parsed. Error codes show the "no doctors"
                // panel.
                if (response.isSuccessful()) {
                    parseJSONResponse(response.body());
                } else {
                    showNoDoctorsPanel();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showNoDoctorsPanel();
            }
        });
    }

    /**
     * Parses the body into mInstantConnectDocs, then shows the list or the empty panel; any
     * exception, including one thrown by verifyResponse or a missing "status" or
     * "specialityWiseDoctors", ends on the empty panel.
     */
    private void parseJSONResponse(String result) {
        JSONObject json;
        try {
            ValderixLogger.d(result);
            new JsonParser().verifyResponse(result);
            isResultCame = true;
            json = new JSONObject(result);
            // status.code must be the string "200"; any other code shows status.message as a
            // toast, and "134" also closes the screen.
            if (json.getJSONObject("status").optString("code").equals("200")) {
                JSONArray array = json.getJSONArray("specialityWiseDoctors");
                // Example: two entries holding 4 and 1 doctors create two InstantConnectDoctors
                // objects and raise noOfDocs by 5.
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        InstantConnectDoctors doctorsObj = new InstantConnectDoctors();
                        JSONObject specialityObj = array.optJSONObject(i);
                        String specialityName = specialityObj.optString("specialty");
                        // getJSONArray throws if a speciality has no "icDoctors". That abandons
                        // the whole parse, and the "no doctors" panel is shown.
                        JSONArray instantDoctors = specialityObj.getJSONArray("icDoctors");
                        ArrayList<MinDoctorProfileSRO> doctorSROArrayList = new ArrayList<>();
                        // Each doctor object is wrapped in a MinDoctorProfileSRO in array order;
                        // that order decides which rows appear before expanding.
                        for (int j = 0; j <= instantDoctors.length() - 1; j++) {
                            JSONObject mindocProfile = instantDoctors.getJSONObject(j);
                            doctorSROArrayList.add(new MinDoctorProfileSRO(mindocProfile));
                            noOfDocs++;
                        }
                        doctorsObj.setDoctorSROArrayList(doctorSROArrayList);
                        doctorsObj.setSpecialityName(specialityName);
                        mInstantConnectDocs.add(doctorsObj);
                    }
                }

            } else {
                Utils.showToast(this, json.getJSONObject("status").optString("message"));
                if (json.getJSONObject("status").optString("code").equals("134")) {
                    finish();
                }
            }

            // A 200 response with an empty array, or a non-200 code other than "134", leaves the
            // list empty and leads to the empty panel.
            if (mInstantConnectDocs.size() > 0) {
                progBar_instantConnect.setVisibility(View.GONE);
                lnrLyt_instantConnect.setVisibility(View.GONE);
                scrollView_noIC_docs.setVisibility(View.GONE);
                lnrLyt_instantConnect.setVisibility(View.VISIBLE);
                scrlVw_instantConnect.setVisibility(View.VISIBLE);
                loadDataIntoUI();
            } else {
                showNoDoctorsPanel();
            }
        } catch (Exception p) {
            p.printStackTrace();
            showNoDoctorsPanel();
        }

    }

    /**
     * Replaces the progress bar and list with the empty panel, fills its fixed texts, retitles the
     * action bar and hides the refund link.
     */
    private void showNoDoctorsPanel() {
        progBar_instantConnect.setVisibility(View.GONE);
        txtVw_actionBarTitle.setText(getString(R.string.no_doctors_available));
        scrlVw_instantConnect.setVisibility(View.GONE);
        scrollView_noIC_docs.setVisibility(View.VISIBLE);
        txtVw_sorry.setText(getString(R.string.sorry));
        txtVw_sorryText.setText(getString(R.string.all_doctors_are_currently_helping_others));
        txtVw_optText.setText(getString(R.string.you_can_also_opt_for_prime_consultation));
        txtVw_requestRefund.setVisibility(View.GONE);
    }

    /**
     * Adds one section per speciality to lnrLyt_doctors. A section shows every doctor when it has
     * at most three; otherwise it shows the first two plus an arrow that reveals the rest.
     */
    private void loadDataIntoUI() {
        for (int i = 0; i <= mInstantConnectDocs.size() - 1; i++) {
            final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.row_instant_doctors, null, true);
            final CustomFontTextView specialityNameText = (CustomFontTextView) view.findViewById(R.id.txtVw_specialityName);
            final LinearLayout lnrLyt_instantDoctors = (LinearLayout) view.findViewById(R.id.lnrLyt_instantDoctors);
            final ImageView imgVw_arrow = (ImageView) view.findViewById(R.id.imgVw_arrow);
            final InstantConnectDoctors instantConnectDoctor = mInstantConnectDocs.get(i);
            specialityNameText.setText(instantConnectDoctor.getSpecialityName());
            int n = 0;
            // (size - 1) > 2 means more than three doctors. Size 4 gives 3 > 2 and n = 2, while
            // size 3 gives 2 > 2, which is false, so n = 3 and all three rows show without an
            // arrow.
            if ((instantConnectDoctor.getDoctorSROArrayList().size() - 1) > 2) {
                n = 2;
            } else {
                n = instantConnectDoctor.getDoctorSROArrayList().size();
            }
            for (int j = 0; j <= n - 1; j++) {
                final MinDoctorProfileSRO doctorProfile = instantConnectDoctor.getDoctorSROArrayList().get(j);
                // Each doctor gets a freshly inflated row, filled and made clickable by
                // inflateDoctorRow before it is added to the section.
                View doctorRowView = inflater.inflate(R.layout.row_connect_doctor, null, true);
                View customView = inflateDoctorRow(doctorRowView, doctorProfile);
                lnrLyt_instantDoctors.addView(customView);
            }

            RavenUtils.convertDpToPixels(10, this);

            if ((instantConnectDoctor.getDoctorSROArrayList().size() - 1) > 2) {
                // more than 3 doctors: the first 2 are shown, the rest on tapping the arrow
                imgVw_arrow.setVisibility(View.VISIBLE);
                imgVw_arrow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Hiding the arrow first means the expansion can run only once, so rows
                        // from index 2 to the end are never added twice.
                        imgVw_arrow.setVisibility(View.GONE);
                        for (int k = 2; k <= instantConnectDoctor.getDoctorSROArrayList().size() - 1; k++) {
                            final MinDoctorProfileSRO doctorProfile = instantConnectDoctor.getDoctorSROArrayList().get(k);
                            View doctorRowView = inflater.inflate(R.layout.row_connect_doctor, null, true);
                            View doctorRow = inflateDoctorRow(doctorRowView, doctorProfile);

                            lnrLyt_instantDoctors.addView(doctorRow);
                        }

                    }
                });
            } else {
                imgVw_arrow.setVisibility(View.GONE);
            }

            // Sections are appended in the order of mInstantConnectDocs, so the speciality order
            // follows the response.
            lnrLyt_doctors.addView(view);
        }
    }

    /**
     * To fill up doctor cards
     *
     * @param row_view   inflated doctor row
     * @param docProfile doctor shown in the row
     */

    private View inflateDoctorRow(View row_view, final MinDoctorProfileSRO docProfile) {
        // Fills the row from the profile and attaches the tap handler. An exception while filling
        // is only printed, so a partly filled row is still returned and still responds to taps.
        final ImageView imgVwVideo = (ImageView) row_view.findViewById(R.id.imgVw_video);
        final ImageView imgVwAudio = (ImageView) row_view.findViewById(R.id.imgVw_audio);
        final ImageView imgVwText = (ImageView) row_view.findViewById(R.id.imgVw_text);
        final ImageView imgVwOnline = (ImageView) row_view.findViewById(R.id.imgVw_online);

        final CustomFontTextView nameOfDoctorText = (CustomFontTextView) row_view.findViewById(R.id.nameOfDoctor);
        final CustomFontTextView consultationChargeText = (CustomFontTextView) row_view
                .findViewById(R.id.tv_doctor_consultation_charge);
        final CustomFontTextView peopleHelpedText = (CustomFontTextView) row_view
                .findViewById(R.id.txtVw_onlineCharges);
        final CustomFontTextView onlineChargesText = (CustomFontTextView) row_view
                .findViewById(R.id.txtVw_onwards);
        final CustomFontTextView educationText = (CustomFontTextView) row_view.findViewById(R.id.educationOfDoctor);
        final CustomFontTextView experienceText = (CustomFontTextView) row_view.findViewById(R.id.txtVw_experience);
        final CustomFontTextView currentPracticeText = (CustomFontTextView) row_view
                .findViewById(R.id.currentPracticeOfDoctor);
        final CustomFontTextView peopleHelped = (CustomFontTextView) row_view.findViewById(R.id.txtVw_peoplHelped);
        final RoundedImage image = (RoundedImage) row_view.findViewById(R.id.imageOfDoctor_select);
        final LinearLayout docProfileLayout = (LinearLayout) row_view.findViewById(R.id.lnrLyt_docProfile);
        final CustomFontTextView docImageAliasText = (CustomFontTextView) row_view.findViewById(R.id.doctor_image_alias_text);
        final RelativeLayout aliasDrawableLayout = (RelativeLayout) row_view.findViewById(R.id.layout_alias_drawable_relative);
        LinearLayout lnrLyt_charges = (LinearLayout) row_view.findViewById(R.id.lnrLyt_charges);
        CustomFontTextView txtVw_awardsAndHonours = (CustomFontTextView) row_view.findViewById(R.id.txtVw_awardsAndHonours);
        View vw_divider = row_view.findViewById(R.id.vw_divider);
        try {
            // Clears any earlier bitmap before setImageOrInitials shows either the picture or the
            // initials.
            image.setImageBitmap(null);
            if (docProfile.isVideoEnabled())
                imgVwVideo.setVisibility(View.VISIBLE);
            else
                imgVwVideo.setVisibility(View.GONE);
            if (docProfile.isAudioEnabled())
                imgVwAudio.setVisibility(View.VISIBLE);
            else
                imgVwAudio.setVisibility(View.GONE);
            if (docProfile.isTextEnabled())
                imgVwText.setVisibility(View.VISIBLE);
            else
                imgVwText.setVisibility(View.GONE);
            // The static MinDoctorProfileSRO helpers below each format one field into its view;
            // the partner block after them overwrites what setDoctorOnlineCharges wrote.
            Utils.setImageOrInitials(this,image, docProfile.getProfilePicPath(),
                    aliasDrawableLayout, docImageAliasText, docProfile.getNameInitials());
            MinDoctorProfileSRO.setAwardsAndHonours(txtVw_awardsAndHonours, docProfile.getAAndH());
            MinDoctorProfileSRO.setPeopleHelpedText(peopleHelped, docProfile.getPeopleHelped());
            MinDoctorProfileSRO.setDoctorClinicNameAndCityText(consultationChargeText, docProfile.getCity(),
                    docProfile.getClinicName());
            MinDoctorProfileSRO.setDoctorExpText(experienceText, docProfile.getExperience());
            MinDoctorProfileSRO.setDoctorEducationText(educationText, docProfile.getDegrees());
            MinDoctorProfileSRO.setDoctorNameText(nameOfDoctorText, docProfile.getNamePrefix(), docProfile.getDoctorName());
            MinDoctorProfileSRO.setDoctorSpecialityText(currentPracticeText, docProfile.getSpeciality());
            MinDoctorProfileSRO.setDoctorOnlineCharges(peopleHelpedText, onlineChargesText, docProfile, this);
            MinDoctorProfileSRO.setOnlineIndicatorView(imgVwOnline, docProfile.isOnline());
            // For partner questions, the txtVw_onwards view shows the "free" text, and the charge
            // that setDoctorOnlineCharges put in the txtVw_onlineCharges view is struck through.
            if (mQuestionType.equalsIgnoreCase("Partner Instant")) {
                onlineChargesText.setText(getString(R.string.free));
                onlineChargesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                onlineChargesText.setTextColor(getResources().getColor(R.color.dark_grey));
                peopleHelpedText.setPaintFlags(peopleHelpedText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        row_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInstantDocTapped = true;
                // Opens the consultation screen with this doctor's details; partner questions pass
                // "MA-AQPIC" as qSource, and all others pass "MA-ICD".
                Intent intent = new Intent(InstantConnectSelectDoctorActivity.this,
                        DoctorConsultationActivity.class);
                intent.putExtra("docName",
                        docProfile.getNamePrefix() + " " + docProfile.getDoctorName());

                if (!TextUtils.isEmpty(mQuestionType) && mQuestionType.equalsIgnoreCase("Partner Instant")) {
                    intent.putExtra("qSource", "MA-AQPIC");
                    intent.putExtra("extra_source_for_localytics", "Partner Instant");
                    intent.putExtra("extra_question_type", "Partner Instant");
                } else {
                    intent.putExtra("qSource", "MA-ICD");
                    intent.putExtra("extra_source_for_localytics", "Instant");
                    intent.putExtra("extra_question_type", "Instant");
                }
                // The doctor's username is passed as the "docID" extra.
                intent.putExtra("docID", docProfile.getUsername());

                intent.putExtra("docImageURL", docProfile.getProfilePicPath());
                intent.putExtra("docInitials", docProfile.getNameInitials());

                // The speciality extra is added only when it is non-empty and not the text "null";
                // otherwise the next screen gets no such key.
                if (!TextUtils.isEmpty(docProfile.getSpeciality()) && !"null".equals(docProfile.getSpeciality()))
                    intent.putExtra("docSpeciality", docProfile.getSpeciality());

                intent.putExtra("docRecommendtationCount", docProfile.getPeopleHelped());
                intent.putExtra("isPrivate", true);
                intent.putExtra("yearsOfExp", docProfile.getExperience());
                intent.putExtra("docPrefix", docProfile.getNamePrefix());
                intent.putExtra("clinicCity", docProfile.getCity());
                intent.putExtra("clinicName", docProfile.getClinicName());
                intent.putExtra("degree", docProfile.getDegrees());
                if (!TextUtils.isEmpty(b2pLpcCode)) {
                    intent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                }
                startActivity(intent);
            }
        });


        return row_view;
    }


    @Override
    public void onClick(View arg0) {

        // Both prime buttons record the click, close this screen and open the prime search; onStop
        // then sends the recorded "Yes".
        switch (arg0.getId()) {

            case R.id.btn_goPrime:
                localyticsMap.put("Go Prime Clicked", "Yes");
                finish();
                askQuestionToPrimeDocs();
                break;

            case R.id.btn_askPrime:
                localyticsMap.put("Go Prime Clicked", "Yes");
                finish();
                askQuestionToPrimeDocs();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the prime-doctor search on tab 0 with this screen's analytics source, and passes on
     * the B2P code and any promo code found in this screen's launch intent.
     */
    private void askQuestionToPrimeDocs() {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("extra_question_type", "Prime");
        intent.putExtra("qSource", "MA-SSD");
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("extra_selected_tab_index", 0);
        intent.putExtra("isPrivate", true);

        if (!TextUtils.isEmpty(b2pLpcCode)) {
            intent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
        }
        // The promo code is copied only if the launch intent carried it, so the search screen
        // otherwise gets no promo key.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
            intent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, getIntent().getExtras().getString(RedeemCoupounActivity.EXTRA_PROMO_CODE));
        }
        startActivity(intent);

    }

    @Override
    public void onStop() {
        super.onStop();
        // "Partner" is "Yes" when no usable partner name was read, and the name itself otherwise.
        if (!TextUtils.isEmpty(mQuestionType) && mQuestionType.equalsIgnoreCase("Partner Instant")) {
            localyticsMap.put("Partner", "Yes");
            if (!TextUtils.isEmpty(partnerName) && !partnerName.equalsIgnoreCase("null")) {
                localyticsMap.put("Partner", partnerName);
            }
        } else {
            localyticsMap.put("Partner", "No");
        }
        // A value of -1 separates "no verified response" from a response that listed zero doctors.
        if (isResultCame) {
            localyticsMap.put("Number of Doctors Viewed", String.valueOf(String.valueOf(noOfDocs)));
        } else {
            localyticsMap.put("Number of Doctors Viewed", String.valueOf(-1));
        }
        ValderixLogger.d("Localytics Map", localyticsMap.toString());
        AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "IC Doctors Viewed");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
