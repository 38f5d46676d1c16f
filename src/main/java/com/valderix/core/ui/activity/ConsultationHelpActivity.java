/*
 * Shows a help screen that explains one consultation type (basic, prime, instant or partner
 * instant), then sends the user on to the screen that starts that consultation. onCreate first
 * reads the type from a deep-link path. getBundleExtras then lets launch extras override it and
 * uses a per-type flag in AppPreferences to decide whether to forward at once. After that, the
 * views are filled for the type code. takeUserToNextScreen runs from that check or from a tap on
 * continue or the image; it finishes this activity, starts the next one with the source, question
 * type and partner code carried over, and sends an analytics event.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ConsultationHelpActivity extends Hilt_ConsultationHelpActivity implements View.OnClickListener {
    /**
     * Views bound in onCreate. The explanation rows get their text and left icon for each
     * consultation type, and the fourth row is hidden for every type except BSC.
     */
    CustomFontTextView txtVw_explanationtext_one, txtVw_explanationtext_two, txtVw_explanationtext_three, txtVw_explanationtext_four, txtVw_continue, txtVw_title;
    /**
     * Holds the activity itself and is used as the context for the intents and drawables below.
     */
    Context mContext;

    /**
     * When true, a prime consultation opens the doctor search results, which takes precedence over
     * showSpecialityList.
     */
    public boolean showAllPrimeDocs = false;
    /**
     * Set by a prime deep link or by the extra_show_specilaity_list extra. For PRM, it opens the
     * search screen when showAllPrimeDocs is false.
     */
    public boolean showSpecialityList = false;
    public String mSpecialityName = "";
    /**
     * Doctor passed in extra_doc_obj. Only the direct prime branch forwards it, through
     * Utils.getMinProfileBundleIntent.
     */
    MinDoctorProfileSRO mDocProfile;

    ImageView imgVw_back, imgVw_consultation;
    /**
     * Short type code: BSC, PRM, IC or PIC. It stays null when neither a deep link nor an extra
     * supplies it, and forwarding then only finishes this screen.
     */
    String mConsultationType;
    /**
     * Reused for each analytics event. Its "Type" key is overwritten by whichever branch of
     * takeUserToNextScreen runs.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Passed to the next screen as extra_source_for_localytics. It is "DeepLink" for deep-link
     * launches unless the extra replaces it.
     */
    String mSourceForLocalytics = "";
    /**
     * When non-empty, source replaces the fixed qSource of each branch. b2pLpcCode is forwarded
     * only when non-empty.
     */
    String source = "", b2pLpcCode = "";
    /**
     * True when onCreate received saved state. getBundleExtras reads it to skip the forwarding
     * check.
     */
    boolean mRestored = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_explanation);
        this.mContext = this;

        Intent payloadIntent = getIntent();
        String action = payloadIntent.getAction();
        String intentData = payloadIntent.getDataString();

        // Only a VIEW intent with data is parsed as a deep link; any other launch relies on extras
        // alone.
        if (Intent.ACTION_VIEW.equals(action) && intentData != null) {
            mSourceForLocalytics = "DeepLink";
            try {
                // Takes everything after the marker, up to any query string or fragment. For
                // example, ".../consultation/help/prime?x=1" yields "prime". A URL without the
                // marker throws ArrayIndexOutOfBoundsException, which the catch below absorbs.
                String consultationType = intentData.split("/consultation/help/")[1].split("[?#]")[0];
                // An unknown path segment falls back to BSC but leaves source empty, so the basic
                // branch keeps its fixed qSource. No path maps to PIC.
                switch (consultationType) {
                    case "basic":
                        mConsultationType = "BSC";
                        source = "MA-AQP";
                        break;
                    case "prime":
                        mConsultationType = "PRM";
                        // A prime deep link opens the speciality search on continue, unless extras
                        // later reset this flag or set showAllPrimeDocs.
                        showSpecialityList = true;
                        source = "MA-SSD";
                        break;
                    case "instant":
                        mConsultationType = "IC";
                        source = "MA-ICD";
                        break;
                    default:
                        mConsultationType = "BSC";
                }
            } catch (Exception e) {
                // Malformed deep link: keep the defaults
            }
        }

        // Set before getBundleExtras because that method reads it. Extras read there override the
        // deep-link values above; for example, an extra_consultation_type of "IC" wins over a
        // /prime path.
        mRestored = savedInstanceState != null;
        getBundleExtras();

        // onCreate continues here even when getBundleExtras has already called
        // takeUserToNextScreen, because finish does not return from this method, so the views are
        // still bound and filled.
        imgVw_consultation = (ImageView) findViewById(R.id.imgVw_consultation);
        imgVw_back = (ImageView) findViewById(R.id.imgVw_back);
        txtVw_continue = (CustomFontTextView) findViewById(R.id.txtVw_continue);
        txtVw_explanationtext_one = (CustomFontTextView) findViewById(R.id.txtVw_explanationtext_one);
        txtVw_explanationtext_two = (CustomFontTextView) findViewById(R.id.txtVw_explanationtext_two);
        txtVw_explanationtext_three = (CustomFontTextView) findViewById(R.id.txtVw_explanationtext_three);
        txtVw_explanationtext_four = (CustomFontTextView) findViewById(R.id.txtVw_explanationtext_four);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);

        txtVw_continue.setOnClickListener(this);
        imgVw_back.setOnClickListener(this);
        imgVw_consultation.setOnClickListener(this);


        // Guards the switch, which would throw NullPointerException on a null String. A type not
        // listed below leaves the layout's own texts in place.
        if (!TextUtils.isEmpty(mConsultationType)) {

            switch (mConsultationType) {
                case "IC":
                    txtVw_title.setText(getString(R.string.consult_a_doctor_now));
                    imgVw_consultation.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_help_instant));
                    txtVw_explanationtext_one.setText(getString(R.string.view_doctors_currently_available));
                    txtVw_explanationtext_two.setText(getString(R.string.get_detailed_and_personalized_advice));
                    txtVw_explanationtext_three.setText(getString(R.string.get_a_recording_of_your_audio_and_video_call));
                    txtVw_explanationtext_one.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_instant, 0, 0, 0);
                    txtVw_explanationtext_two.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_detailed_advice, 0, 0, 0);
                    txtVw_explanationtext_three.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_recording, 0, 0, 0);
                    txtVw_explanationtext_four.setVisibility(View.GONE);

                    break;
                case "PRM":
                    txtVw_title.setText(getString(R.string.consult_a_doctor));
                    imgVw_consultation.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_help_prime));
                    txtVw_explanationtext_one.setText(getString(R.string.start_a_text_consult_with_doctor));
                    txtVw_explanationtext_two.setText(getString(R.string.get_detailed_and_personalized_advice));
                    txtVw_explanationtext_three.setText(getString(R.string.get_a_recording_of_your_audio_and_video_call));
                    txtVw_explanationtext_one.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_schedule, 0, 0, 0);
                    txtVw_explanationtext_two.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_detailed_advice, 0, 0, 0);
                    txtVw_explanationtext_three.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_recording, 0, 0, 0);
                    txtVw_explanationtext_four.setVisibility(View.GONE);

                    break;
                case "BSC":
                    imgVw_consultation.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_help_basic));
                    txtVw_title.setText(getString(R.string.ask_a_question));
                    txtVw_explanationtext_one.setText(getString(R.string.ask_a_general_health_query));
                    txtVw_explanationtext_two.setText(getString(R.string.ask_follow_up_question_to_the_valderix));
                    txtVw_explanationtext_three.setText(getString(R.string.free_answers_on_valderix_are_not_meant));
                    txtVw_explanationtext_four.setText(getString(R.string.for_personalized_advice));
                    txtVw_explanationtext_one.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_schedule, 0, 0, 0);
                    txtVw_explanationtext_two.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_consultation, 0, 0, 0);
                    txtVw_explanationtext_three.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_free_answers, 0, 0, 0);
                    txtVw_explanationtext_four.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_help_personalized_help, 0, 0, 0);

                    break;
                // Reachable only through the extra_consultation_type extra, since no deep-link
                // path produces PIC. It uses the IC texts with a different title and the same
                // prime icon on all three rows.
                case "PIC":
                    txtVw_title.setText(getString(R.string.instant_consult_now));
                    imgVw_consultation.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_help_instant));
                    txtVw_explanationtext_one.setText(getString(R.string.view_doctors_currently_available));
                    txtVw_explanationtext_two.setText(getString(R.string.get_detailed_and_personalized_advice));
                    txtVw_explanationtext_three.setText(getString(R.string.get_a_recording_of_your_audio_and_video_call));
                    txtVw_explanationtext_one.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_prime, 0, 0, 0);
                    txtVw_explanationtext_two.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_prime, 0, 0, 0);
                    txtVw_explanationtext_three.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_prime, 0, 0, 0);
                    txtVw_explanationtext_four.setVisibility(View.GONE);

                    break;
            }
        }
    }

    /**
     * Reads launch extras and decides whether this screen is shown at all. The first visit for a
     * type sets its preference flag; any later launch for that type forwards immediately, while a
     * re-creation of this activity keeps showing the help.
     */
    private void getBundleExtras() {
        // Each value is copied only if its key is present, so an absent key keeps whatever the
        // deep-link parsing or the field defaults set.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("extra_consultation_type")) {
                mConsultationType = (extras.getString("extra_consultation_type"));
            }

            if (extras.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = (extras.getString("extra_source_for_localytics"));
            }

            if (extras.containsKey("extra_doc_obj")) {
                mDocProfile = (MinDoctorProfileSRO) extras.getSerializable("extra_doc_obj");
            }

            if (extras.containsKey("extra_all_prime_docs")) {
                showAllPrimeDocs = extras.getBoolean("extra_all_prime_docs");
            }

            if (extras.containsKey("extra_specilaity_Name")) {
                mSpecialityName = extras.getString("extra_specilaity_Name");
            }

            if (extras.containsKey("extra_show_specilaity_list")) {
                // Overrides the true set by a prime deep link.
                showSpecialityList = extras.getBoolean(
                        "extra_show_specilaity_list");
            }

            // Overrides the source chosen by the deep link.
            if (extras.containsKey("qSource")) {
                this.source = extras.getString("qSource");
            }

            if (extras.containsKey(RavenUtils.EXTRA_B2P_LMC_CODE)) {
                b2pLpcCode = extras.getString(RavenUtils.EXTRA_B2P_LMC_CODE);
            }

        }
        // On re-creation, the flag for this type is already stored from the first visit, so
        // running the check below would forward at once. Returning here keeps the screen shown.
        if (mRestored) {
            return;
        }
        // The help screen is shown only once per consultation type; afterwards skip straight ahead
        if (!TextUtils.isEmpty(mConsultationType)) {
            // For example, the first PRM launch finds isConsultationPrimeScreen false, stores the
            // flag and shows the help. The second PRM launch finds it true and forwards without
            // showing it. A type outside these four neither sets a flag nor forwards.
            switch (mConsultationType) {
                case "IC":
                    if (AppPreferences.isConsultationInstantScreen(this)) {
                        takeUserToNextScreen();
                    } else {
                        AppPreferences.setConsultationInstantScreen(this);
                    }
                    break;
                case "PRM":
                    if (AppPreferences.isConsultationPrimeScreen(this)) {
                        takeUserToNextScreen();
                    } else {
                        AppPreferences.setConsultationPrimeScreen(this);
                    }
                    break;
                case "BSC":
                    if (AppPreferences.isConsultationBasicScreen(this)) {
                        takeUserToNextScreen();
                    } else {
                        AppPreferences.setConsultationBasicScreen(this);
                    }
                    break;
                case "PIC":
                    if (AppPreferences.isConsultationPartnerInstantScreen(this)) {
                        takeUserToNextScreen();
                    } else {
                        AppPreferences.setConsultationPartnerInstantScreen(this);
                    }
                    break;
            }
        } else {
            // With no type at all, forwarding finishes this activity without starting another,
            // because takeUserToNextScreen has no branch to match.
            takeUserToNextScreen();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onClick(View v) {
        // Continue and the header image act the same. The map is logged after forwarding, so it
        // already holds the chosen Type.
        switch (v.getId()) {
            case R.id.txtVw_continue:
            case R.id.imgVw_consultation:
                takeUserToNextScreen();
                ValderixLogger.d("Localytics Map", localyticsMap.toString());
                break;
            case R.id.imgVw_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Finishes first so this screen leaves the back stack; the intent built next can still be
     * started from a finishing activity. Each branch starts one screen, sets the analytics Type
     * and sends a "Consult Online Continue" event. An empty or unknown type starts nothing and
     * sends no event.
     */
    private void takeUserToNextScreen() {
        finish();
        if (!TextUtils.isEmpty(mConsultationType)) {
            switch (mConsultationType) {
                case "BSC":
                    // Basic is the only branch that sends isPrivate as false.
                    Intent basicIntent = new Intent(mContext, AskQuestionActivity.class);
                    basicIntent.putExtra("qSource", "MA-AQP");
                    basicIntent.putExtra("extra_question_type", "Basic");
                    // A source set by a deep link or the qSource extra replaces the fixed value
                    // two lines up; without one the fixed value is kept. The same applies to
                    // every branch below.
                    if (!TextUtils.isEmpty(source)) {
                        basicIntent.putExtra("qSource", source);
                    }
                    basicIntent.putExtra("isPrivate", false);
                    basicIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                    if (!TextUtils.isEmpty(b2pLpcCode)) {
                        basicIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                    }
                    startActivity(basicIntent);
                    localyticsMap.put("Type", "Basic");
                    AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Consult Online Continue");
                    break;
                case "PRM":
                    // Prime has three targets, chosen in this order: all prime doctors in the
                    // search results, then the speciality search, then a direct consultation with
                    // mDocProfile.
                    if (showAllPrimeDocs) {
                        Intent searchResultIntent = new Intent(mContext, SearchResultActivity.class);
                        searchResultIntent.putExtra("extra_selected_tab_index", 0);
                        searchResultIntent.putExtra("qSource", "MA-SSD");
                        searchResultIntent.putExtra("extra_question_type", "Prime");
                        searchResultIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                        if (!TextUtils.isEmpty(source)) {
                            searchResultIntent.putExtra("qSource", source);
                        }
                        searchResultIntent.putExtra("isPrivate", true);
                        if (!TextUtils.isEmpty(b2pLpcCode)) {
                            searchResultIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                        }
                        startActivity(searchResultIntent);
                    } else if (showSpecialityList) {
                        Intent searchIntent = new Intent(this, NewSearchActivity.class);
                        searchIntent.putExtra("qSource", "MA-SSD");
                        searchIntent.putExtra("extra_question_type", "Prime");
                        searchIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                        if (!TextUtils.isEmpty(source)) {
                            searchIntent.putExtra("qSource", source);
                        }
                        searchIntent.putExtra("isPrivate", true);
                        if (!TextUtils.isEmpty(b2pLpcCode)) {
                            searchIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                        }
                        startActivity(searchIntent);
                    } else {
                        Intent primeIntent = new Intent(mContext, DoctorConsultationActivity.class);
                        primeIntent.putExtra("packageType", "SC");
                        // Unlike the other branches, there is no fixed fallback here. source is
                        // passed as it is, and it is empty when neither a deep link nor an extra
                        // set it.
                        primeIntent.putExtra("qSource", source);
                        primeIntent.putExtra("extra_question_type", "Prime");
                        primeIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                        primeIntent.putExtra("isPrivate", true);
                        // Adds the doctor's profile extras, built from mDocProfile by Utils.
                        primeIntent.putExtras(Utils.getMinProfileBundleIntent(mDocProfile));
                        if (!TextUtils.isEmpty(b2pLpcCode)) {
                            primeIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                        }
                        startActivity(primeIntent);
                    }
                    // Sent for every prime target, after whichever screen was started.
                    localyticsMap.put("Type", "Prime");
                    AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Consult Online Continue");
                    break;
                case "IC":
                    Intent instantIntent = new Intent(mContext, InstantConnectSelectDoctorActivity.class);
                    instantIntent.putExtra("qSource", "MA-ICD");
                    instantIntent.putExtra("extra_question_type", "Instant");
                    if (!TextUtils.isEmpty(source)) {
                        instantIntent.putExtra("qSource", source);
                    }
                    instantIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                    instantIntent.putExtra("isPrivate", true);
                    if (!TextUtils.isEmpty(b2pLpcCode)) {
                        instantIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                    }
                    startActivity(instantIntent);
                    localyticsMap.put("Type", "Instant");
                    AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Consult Online Continue");
                    break;
                case "PIC":
                    // Same target as IC; only the fallback qSource and the question type differ.
                    Intent partnerInstantIntent = new Intent(mContext, InstantConnectSelectDoctorActivity.class);
                    partnerInstantIntent.putExtra("qSource", "MA-AQPIC");
                    partnerInstantIntent.putExtra("extra_question_type", "Partner Instant");
                    if (!TextUtils.isEmpty(source)) {
                        partnerInstantIntent.putExtra("qSource", source);
                    }
                    partnerInstantIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                    partnerInstantIntent.putExtra("isPrivate", true);
                    if (!TextUtils.isEmpty(b2pLpcCode)) {
                        partnerInstantIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                    }
                    startActivity(partnerInstantIntent);
                    localyticsMap.put("Type", "Partner Instant");
                    AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Consult Online Continue");
                    break;
            }

        }

        // Runs even when no branch matched, and then logs the map unchanged. After a click,
        // onClick logs it a second time.
        ValderixLogger.d("Localytics Map", localyticsMap.toString());
    }

}
