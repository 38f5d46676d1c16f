/*
 * Shows a one-time explanation screen for a consultation type, then forwards the user to the
 * screen that starts that consultation. onCreate first reads a deep link, which can set the type,
 * source code and speciality flag; getBundleExtras then reads intent extras, which replace any of
 * these that are present. getBundleExtras also checks a per-type preference flag: on a first visit
 * it sets the flag and the screen stays, otherwise it calls takeUserToNextScreen at once.
 * takeUserToNextScreen runs from that check or from a click on continue or the image; it finishes
 * this activity, starts the next one with source, question type, privacy and optional code extras,
 * and sends an analytics event.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.HashMap;

public class ConsultationHelpActivity extends BaseActionBarActivity implements View.OnClickListener {
    CustomFontTextView txtVw_continue;
    /**
     * Holds the type code "BSC", "PRM", "IC" or "PIC", and every switch in this class branches on
     * it. getBundleExtras turns a missing value into an empty string, which matches no case.
     */
    String mConsultationType;
    ImageView imgVw_consultation, imgVw_back;
    Context mContext;
    CustomFontTextView txtVw_explanationtext_one, txtVw_explanationtext_two, txtVw_explanationtext_three, txtVw_explanationtext_four, txtVw_title;
    /**
     * Comes only from the "extra_doc_obj" extra and is used only in the prime branch that opens
     * DoctorConsultationActivity, when neither prime flag is set.
     */
    MinDoctorProfileSRO mDocProfile;
    /**
     * When true, prime continues to SearchResultActivity; it is tested before showSpecialityList,
     * so it wins if both are set.
     */
    public boolean showAllPrimeDocs = false;
    /**
     * Set by a "prime" deep link or by an extra; it sends prime users to SearchActivity unless
     * showAllPrimeDocs is true.
     */
    public boolean showSpecialityList = false;
    public String mSpecialityName = "";
    /**
     * Holds the attributes of the continue event; takeUserToNextScreen puts "Type" before each
     * send, so a later call overwrites the earlier value.
     */
    HashMap<String, String> localyticsMap = new HashMap<String, String>();
    /**
     * Is "DeepLink" when the activity is opened from a link, is replaced by the extra when one is
     * given, and is forwarded unchanged to every next screen.
     */
    String mSourceForLocalytics="";
    /**
     * Is the qSource code for the next screen; while it is empty, each branch keeps its own
     * default code.
     */
    String source ="";
    /**
     * Is forwarded under the same extra key only when it is non-empty.
     */
    String b2pLpcCode ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903086);
        mContext = this;
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        String appLinkData = appLinkIntent.getDataString();
        // Only a VIEW action with a data URI counts as a deep link; any other launch relies on the
        // extras alone.
        if (Intent.ACTION_VIEW.equals(appLinkAction)&&appLinkData!=null) {
            mSourceForLocalytics= "DeepLink";
            // The consultation type is the path part after "/consultation/help/"
            try
            {
                // For a URI ending in "/consultation/help/prime", the split gives two parts and
                // index 1 is "prime". Without the marker, the split gives one part and index 1
                // throws, and the catch below leaves the fields unchanged. A trailing query such
                // as "instant?x=1" stays in the word and falls to the default case.
                String consultationType = appLinkData.split("/consultation/help/")[1];
                switch (consultationType) {
                    case "basic":
                        mConsultationType = "BSC";
                        source = "MA-AQP";
                        break;
                    case "prime":
                        mConsultationType = "PRM";
                        showSpecialityList=true;
                        source = "MA-SSD";
                        break;
                    case "instant":
                        mConsultationType = "IC";
                        source = "MA-ICD";
                        break;
                    // An unknown word picks the basic type but leaves source empty, so the basic
                    // branch later sends its "MA-AQP" default.
                    default:
                        mConsultationType = "BSC";
                        break;
                }
            }

            catch (Exception e){

            }
        }
        // Extras are read after the link, so "extra_consultation_type" or "qSource" extras
        // override the link's values. This call may already finish the activity and start the next
        // one, yet the view setup below still runs.
        getBundleExtras();
        imgVw_consultation = (ImageView) findViewById(R.id.img_vw_consultation);
        imgVw_back = (ImageView) findViewById(R.id.img_vw_back);
        txtVw_continue = (CustomFontTextView) findViewById(R.id.txtvw_continue);
        txtVw_explanationtext_one = (CustomFontTextView) findViewById(R.id.txtvw_consultation_one);
        txtVw_explanationtext_two = (CustomFontTextView) findViewById(R.id.txtvw_consultation_two);
        txtVw_explanationtext_three = (CustomFontTextView) findViewById(R.id.txtvw_consultation_three);
        txtVw_explanationtext_four = (CustomFontTextView) findViewById(R.id.txtvw_consultation_four);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        txtVw_continue.setOnClickListener(this);
        imgVw_back.setOnClickListener(this);
        imgVw_consultation.setOnClickListener(this);
        // The basic type fills all four lines, while the other types hide the fourth. An empty
        // type matches no case, so the layout keeps its defaults.
        switch (mConsultationType) {
            case "BSC":
                imgVw_consultation.setImageDrawable( ContextCompat.getDrawable(mContext, 2130837616));
                txtVw_title.setText("Ask a Question");
                txtVw_explanationtext_one.setText("Ask a general health query and get an answer from a doctor within 24 hours");
                txtVw_explanationtext_two.setText("Ask follow-up questions to the doctor who answered your query, if needed");
                txtVw_explanationtext_three.setText("Free answers on Valderix are not meant for diagnosis or treatment");
                txtVw_explanationtext_four.setText("For personalized advice, choose Instant or Prime consult options");
                txtVw_explanationtext_one.setCompoundDrawablesWithIntrinsicBounds(2130837959, 0, 0, 0);
                txtVw_explanationtext_two.setCompoundDrawablesWithIntrinsicBounds(2130837953, 0, 0, 0);
                txtVw_explanationtext_three.setCompoundDrawablesWithIntrinsicBounds(2130837955, 0, 0, 0);
                txtVw_explanationtext_four.setCompoundDrawablesWithIntrinsicBounds(2130837957, 0, 0, 0);
                break;
            case "PRM":
                txtVw_title.setText("Consult a Doctor");
                imgVw_consultation.setImageDrawable( ContextCompat.getDrawable(mContext, 2130837618));
                txtVw_explanationtext_one.setText("Start a text consult with a doctor now and get responses within 6 hours or book an audio/video call for later");
                txtVw_explanationtext_two.setText("Get detailed and personalized advice from the doctor");
                txtVw_explanationtext_three.setText("Get a recording of your audio/video call 10 mins post your call");
                txtVw_explanationtext_one.setCompoundDrawablesWithIntrinsicBounds(2130837959, 0, 0, 0);
                txtVw_explanationtext_two.setCompoundDrawablesWithIntrinsicBounds(2130837954, 0, 0, 0);
                txtVw_explanationtext_three.setCompoundDrawablesWithIntrinsicBounds(2130837958, 0, 0, 0);
                txtVw_explanationtext_four.setVisibility(View.GONE);
                break;
            case "IC":
                txtVw_title.setText("Consult a Doctor Now");
                imgVw_consultation.setImageDrawable( ContextCompat.getDrawable(mContext, 2130837617));
                txtVw_explanationtext_one.setText("View doctors currently available and consult them over text/audio/video");
                txtVw_explanationtext_two.setText("Get detailed and personalized advice from the doctor");
                txtVw_explanationtext_three.setText("Get a recording of your audio/video call 10 minutes post your call");
                txtVw_explanationtext_one.setCompoundDrawablesWithIntrinsicBounds(2130837956, 0, 0, 0);
                txtVw_explanationtext_two.setCompoundDrawablesWithIntrinsicBounds(2130837954, 0, 0, 0);
                txtVw_explanationtext_three.setCompoundDrawablesWithIntrinsicBounds(2130837958, 0, 0, 0);
                txtVw_explanationtext_four.setVisibility(View.GONE);
                break;
            // The partner instant type reuses the instant image but puts the same icon on all
            // three lines.
            case "PIC":
                txtVw_title.setText("Instant - Consult Now");
                imgVw_consultation.setImageDrawable( ContextCompat.getDrawable(mContext, 2130837617));
                txtVw_explanationtext_one.setText("View doctors currently available and consult them over text/audio/video");
                txtVw_explanationtext_two.setText("Get detailed and personalized advice from the doctor");
                txtVw_explanationtext_three.setText("Get a recording of your audio/video call 10 minutes post your call");
                txtVw_explanationtext_one.setCompoundDrawablesWithIntrinsicBounds(2130838101, 0, 0, 0);
                txtVw_explanationtext_two.setCompoundDrawablesWithIntrinsicBounds(2130838101, 0, 0, 0);
                txtVw_explanationtext_three.setCompoundDrawablesWithIntrinsicBounds(2130838101, 0, 0, 0);
                txtVw_explanationtext_four.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Copies each extra into its field only when its key is present, so absent keys keep the
     * values from the deep link or the field initialisers. It then decides whether this screen is
     * shown at all.
     */
    private void getBundleExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("extra_consultation_type")) {
                mConsultationType = b.getString("extra_consultation_type");
            }
            if (b.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = b.getString("extra_source_for_localytics");
            }
            if (b.containsKey("extra_doc_obj")) {
                mDocProfile = (MinDoctorProfileSRO) b.getSerializable("extra_doc_obj");
            }
            if (b.containsKey("extra_all_prime_docs")) {
                showAllPrimeDocs = b.getBoolean("extra_all_prime_docs");
            }
            if (b.containsKey("extra_specilaity_Name")) {
                mSpecialityName = b.getString("extra_specilaity_Name");
            }
            if (b.containsKey("extra_show_specilaity_list")) {
                showSpecialityList = b.getBoolean("extra_show_specilaity_list");
            }
            if (b.containsKey("qSource")) {
                source = b.getString("qSource");
            }
            if (b.containsKey(RavenUtils.EXTRA_B2P_LMC_CODE)) {
                b2pLpcCode = b.getString(RavenUtils.EXTRA_B2P_LMC_CODE);
            }
        }
        // The help screen is shown only once per consultation type; afterwards it is skipped
        if (!TextUtils.isEmpty(mConsultationType)) {
            switch (mConsultationType) {
                case "BSC":
                    // On a first visit the flag is stored and the method returns, so the help
                    // screen shows; on later visits the user goes straight to the next screen.
                    if (AppPreferences.isConsultationBasicScreen(this)) {
                        takeUserToNextScreen();
                    } else {
                        AppPreferences.setConsultationBasicScreen(this);
                    }
                    break;
                case "PRM":
                    if (AppPreferences.isConsultationPrimeScreen(this)) {
                        takeUserToNextScreen();
                    } else {
                        AppPreferences.setConsultationPrimeScreen(this);
                    }
                    break;
                case "IC":
                    if (AppPreferences.isConsultationInstantScreen(this)) {
                        takeUserToNextScreen();
                    } else {
                        AppPreferences.setConsultationInstantScreen(this);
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
            // The value is normalised to "" so the string switches never receive null.
            // takeUserToNextScreen then matches no case, so it only finishes this activity and
            // logs the map.
            mConsultationType = "";
            takeUserToNextScreen();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // The continue text and the large image both go forward, while the back arrow uses the
        // normal back handling.
        switch (v.getId()) {
            case R.id.txtvw_continue:
            case R.id.img_vw_consultation:
                takeUserToNextScreen();
                // Logs the map after takeUserToNextScreen has put the chosen "Type" in it.
                ValderixLogger.d("Localytics Map", localyticsMap.toString());
                break;
            case R.id.img_vw_back:
                onBackPressed();
                break;
        }
    }

    private void takeUserToNextScreen() {
        // Finishing before starting the next activity removes this screen from the back stack, so
        // pressing back on the next screen skips it.
        finish();
        switch (mConsultationType) {
            case "BSC":
                Intent basicConsultationIntent = new Intent(mContext, AskQuestionActivity.class);
                // The later "qSource" put replaces this one when a deep link or extra set
                // source; otherwise this value is sent.
                basicConsultationIntent.putExtra("qSource", "MA-AQP");
                basicConsultationIntent.putExtra("extra_question_type", "Basic");
                if (!TextUtils.isEmpty(source)) {
                    basicConsultationIntent.putExtra("qSource", source);
                }
                // Basic questions are sent with isPrivate false, while every other branch sends
                // true.
                basicConsultationIntent.putExtra("isPrivate", false);
                basicConsultationIntent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
                if (!TextUtils.isEmpty(b2pLpcCode)) {
                    basicConsultationIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                }
                startActivity(basicConsultationIntent);
                // "Type" is recorded after the start, and the event name is the same for each
                // type; only the Type value ("Basic", "Prime", "Instant" or "Partner Instant")
                // tells them apart.
                localyticsMap.put("Type", "Basic");
                AnalyticsManager.sendLocalyticsEvent("Consult Online Continue", localyticsMap);
                break;
            case "PRM":
                // Prime routing goes in this order: the full prime doctor list, then the
                // speciality search, then a direct consult with the doctor given in mDocProfile.
                if (showAllPrimeDocs) {
                    Intent intent = new Intent(mContext, SearchResultActivity.class);
                    // Asks the result screen to open its first tab.
                    intent.putExtra("extra_selected_tab_index", 0);
                    intent.putExtra("qSource", "MA-SSD");
                    intent.putExtra("extra_question_type","Prime");
                    intent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
                    // Replaces the "MA-SSD" value put above with source, when one is set.
                    if (!TextUtils.isEmpty(source)) {
                        intent.putExtra("qSource",source);
                    }
                    intent.putExtra("isPrivate", true);
                    if (!TextUtils.isEmpty(b2pLpcCode)) {
                        intent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                    }
                    startActivity(intent);
                } else if (showSpecialityList) {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("qSource", "MA-SSD");
                    intent.putExtra("extra_question_type", "Prime");
                    intent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
                    // Replaces the "MA-SSD" value put above with source, when one is set.
                    if (!TextUtils.isEmpty(source)) {
                        intent.putExtra("qSource",source);
                    }
                    intent.putExtra("isPrivate", true);
                    if (!TextUtils.isEmpty(b2pLpcCode)) {
                        intent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                    }
                    startActivity(intent);
                } else {
                    Intent primeConsultationIntent = new Intent(mContext, DoctorConsultationActivity.class);
                    primeConsultationIntent.putExtra("packageType", "SC");
                    // Unlike the other branches, this one has no default code and passes source as
                    // is, so qSource can be an empty string here.
                    primeConsultationIntent.putExtra("qSource", source);
                    primeConsultationIntent.putExtra("extra_question_type", "Prime");
                    primeConsultationIntent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
                    primeConsultationIntent.putExtra("isPrivate", true);
                    // putExtras merges the profile bundle's entries into the intent; any key it
                    // shares with an extra put above takes the bundle's value.
                    Bundle b = Utils.getMinProfileBundleIntent(mDocProfile);
                    primeConsultationIntent.putExtras(b);
                    if (!TextUtils.isEmpty(b2pLpcCode)) {
                        primeConsultationIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                    }
                    startActivity(primeConsultationIntent);
                }
                localyticsMap.put("Type", "Prime");
                AnalyticsManager.sendLocalyticsEvent("Consult Online Continue", localyticsMap);
                break;
            case "IC":
                // The instant branch and the partner instant branch open the same activity and
                // differ only in their default qSource and question type.
                Intent instantConnectIntent = new Intent(mContext, InstantConnectSelectDoctorActivity.class);
                instantConnectIntent.putExtra("qSource", "MA-ICD");
                instantConnectIntent.putExtra("extra_question_type", "Instant");
                // Replaces the "MA-ICD" value put above with source, when one is set.
                if (!TextUtils.isEmpty(source)) {
                    instantConnectIntent.putExtra("qSource", source);
                }
                instantConnectIntent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
                instantConnectIntent.putExtra("isPrivate", true);
                if (!TextUtils.isEmpty(b2pLpcCode)) {
                    instantConnectIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                }
                startActivity(instantConnectIntent);
                localyticsMap.put("Type", "Instant");
                AnalyticsManager.sendLocalyticsEvent("Consult Online Continue", localyticsMap);
                break;
            case "PIC":
                Intent partnerICIntent = new Intent(mContext, InstantConnectSelectDoctorActivity.class);
                partnerICIntent.putExtra("qSource", "MA-AQPIC");
                partnerICIntent.putExtra("extra_question_type", "Partner Instant");
                // Replaces the "MA-AQPIC" value put above with source, when one is set.
                if (!TextUtils.isEmpty(source)) {
                    partnerICIntent.putExtra("qSource", source);
                }
                partnerICIntent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
                partnerICIntent.putExtra("isPrivate", true);
                if (!TextUtils.isEmpty(b2pLpcCode)) {
                    partnerICIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
                }
                startActivity(partnerICIntent);
                localyticsMap.put("Type", "Partner Instant");
                // As the last case it needs no break, and a type matching no case falls through to
                // the log below with the map unchanged.
                AnalyticsManager.sendLocalyticsEvent("Consult Online Continue", localyticsMap);
        }
        // Logs the map on every call, including the skip path from getBundleExtras, so each
        // automatic forward is also recorded in the log.
        ValderixLogger.d("Localytics Map", localyticsMap.toString());
    }
}
