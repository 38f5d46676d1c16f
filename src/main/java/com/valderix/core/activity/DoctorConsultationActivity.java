/*
 * Shows the consultation choices for one doctor and launches the next screen when the user picks
 * one. onCreate binds the views, builds the action bar and reads every extra (including an
 * app-link URL) through getDataFromBundle. When packageType is "MC", the screen is built from an
 * owned MyHealthPackage passed in the extras. Otherwise, when a connection exists, health packages
 * are fetched with Retrofit, sorted into three lists by type, and drawn by loadDataIntoUI. The
 * string fields read from extras feed getAskQuestionIntent, which builds every AskQuestionActivity
 * launch, and localyticsMap gathers values along the way until onStop sends it.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.MyPackagesActivity;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.control.DoctorConsultationLayout;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing DoctorConsultationActionListener lets the options layout hand a tapped package back
 * through consultationRowTapped, because loadDataIntoUI passes this activity to that layout.
 */
public class DoctorConsultationActivity extends BaseActionBarActivity
        implements DoctorConsultationLayout.DoctorConsultationActionListener {

    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    ActionBar actionBar;
    TextView txtVw_actionBarTitle;

    CustomFontTextView txtVw_consultation_header;
    CustomFontTextView txtVw_consultation_description;

    ImageView imgVw_icon;

    CardView cardVw_consultationRows;

    ScrollView scroll_consultation;

    CustomFontTextView txtVw_packagesOffered;

    LinearLayout lnrLyt_otherPackages;

    LinearLayout lnrLyt_consultation;

    ProgressBar progBar_packages;

    DoctorMinimalRowLayout relLyt_minimalDoc;

    CustomFontTextView txtVw_docName;

    CustomFontTextView txtVw_experience;

    CustomFontTextView txtVw_listingType;

    CustomFontTextView txtVw_consultOnline;

    LinearLayout lnrLyt_clinicImages;

    CustomFontTextView txtVw_otherDetail;

    DoctorConsultationLayout lnrLyt_ConsultationOptions;

    /**
     * Only manageParsedResponse fills these lists, one per package type string. They start empty
     * and nothing here clears them.
     */
    ArrayList<HealthPackage> instantConsultationList = new ArrayList<>();
    ArrayList<HealthPackage> primeConsultationList = new ArrayList<>();
    ArrayList<HealthPackage> multipleConsultationList = new ArrayList<>();


    /**
     * This is set from the extras, from the owned package in the "MC" flow, or from the network
     * response, where each package overwrites it so the last package's profile is kept.
     */
    MinDoctorProfileSRO mDocProfileSRO;
    MyHealthPackage myHealthPackage;
    /**
     * Holds the launch intent's extras. loadDataIntoUI adds the instant and prime lists to this
     * same bundle before handing it to the options layout, and loadDocInfo passes it to the doctor
     * row.
     */
    Bundle mBundle;
    /**
     * Empty-string defaults let calls such as packageType.equals("MC") and TextUtils.isEmpty
     * checks run when the matching extra was never supplied.
     */
    String packageType = "";
    String consultationType = "";
    String ctaCode = "";
    String amCtaCode = "";
    String packageCode = "";
    String source = "";
    String mPromoCode = "";
    String b2pLpcCode = "";
    /**
     * "Prime" is the default. getDataFromBundle replaces it with "DeepLink" for an app link, or
     * with the "extra_source_for_localytics" extra when that is present.
     */
    String mSourceForLocalytics = "Prime";
    /**
     * Decides which packageTypes are requested, whether the package cards are hidden, and which
     * question type is forwarded to AskQuestionActivity.
     */
    String mQuestionType = "Prime";
    /**
     * Collects Source, Mode, Doctor ID and Doctor Name entries. onStop sends the map as one event,
     * and the doctor row also receives it in loadDocInfo.
     */
    public HashMap<String, String> localyticsMap = new HashMap<String, String>();
    boolean isFromOtherConsultFlow = false;
    boolean isSponsored = false;
    boolean isOnline = false;

    /**
     * getDataFromBundle resolves this from the URL path, "docUserName", the profile object and
     * "docID", in that order. Later sources overwrite earlier ones, so "docID" wins when present.
     */
    private String mDocUserName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_consultation);

        // Plays the right-in/left-out slide pair as this screen opens.
        overridePendingTransition(R.anim.activity_anim_right_in, R.anim.activity_anim_left_out);

        lnrLyt_ConsultationOptions = (DoctorConsultationLayout) findViewById(R.id.lnrLyt_ConsultationOptions);
        cardVw_consultationRows = (CardView) findViewById(R.id.cardVw_consultationRows);
        scroll_consultation = (ScrollView) findViewById(R.id.scroll_consultation);
        progBar_packages = (ProgressBar) findViewById(R.id.progBar_packages);
        txtVw_packagesOffered = (CustomFontTextView) findViewById(R.id.txtVw_packagesOffered);
        lnrLyt_otherPackages = (LinearLayout) findViewById(R.id.lnrLyt_otherPackages);
        lnrLyt_consultation = (LinearLayout) findViewById(R.id.lnrLyt_consultation);
        relLyt_minimalDoc = (DoctorMinimalRowLayout) findViewById(R.id.relLyt_minimalDoc);
        // The tap reads mDocProfileSRO, so it must already be set when the row is tapped. The
        // profile screen is told it was opened from the consultation screen.
        relLyt_minimalDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DoctorConsultationActivity.this, DoctorProfileActivity.class);
                intent.putExtra("userName", mDocProfileSRO.getUsername());
                intent.putExtra("extra_source_for_localytics", "Choose Consultation Mode Launch");
                intent.putExtra("extra_mindoc_sro_obj", mDocProfileSRO);
                intent.putExtra("fromConsultScreen", true);
                intent.putExtra("from", "Choose Consultation Mode Launch");
                intent.putExtra("qSource", "MA-SRP");

                startActivity(intent);
            }
        });
        // the doctor name is part of the minimal doctor row
        txtVw_docName = (CustomFontTextView) relLyt_minimalDoc.findViewById(R.id.txtVw_docName);
        txtVw_experience = (CustomFontTextView) findViewById(R.id.txtVw_experience);
        txtVw_listingType = (CustomFontTextView) findViewById(R.id.txtVw_listingType);
        txtVw_consultOnline = (CustomFontTextView) findViewById(R.id.txtVw_consultOnline);
        lnrLyt_clinicImages = (LinearLayout) findViewById(R.id.lnrLyt_clinicImages);
        txtVw_otherDetail = (CustomFontTextView) findViewById(R.id.txtVw_otherDetail);
        txtVw_consultation_header = (CustomFontTextView) findViewById(R.id.txtVw_consultation_header);
        txtVw_consultation_description = (CustomFontTextView) findViewById(R.id.txtVw_consultation_description);
        imgVw_icon = (ImageView) findViewById(R.id.imgVw_icon);

        // This runs before getDataFromBundle, so the title check inside it sees mDocProfileSRO
        // still null. loadDataIntoUI and loadMyPackageRelatedInfo set the title from the doctor row instead.
        setUpActionBar();

        // This must run before the branch below, because packageType, mQuestionType and
        // mDocUserName all come from it.
        getDataFromBundle();
/* My package integration*/
        if (packageType.equals("MC")) {

            myHealthPackage = (MyHealthPackage) getIntent().getExtras().getSerializable(MyPackagesActivity.EXTRA_MY_PACKAGE_OBJECT);
            // The doctor profile comes from the package's HealthPackage, not from the extras, so
            // it replaces any profile getDataFromBundle read.
            mDocProfileSRO = myHealthPackage.getHealthPackageSRO().getProfileSRO();
            loadMyPackageRelatedInfo();
        }
        else if (RavenUtils.isConnected(this)) {
            getDoctorConsultationDetail();
        }
        // This fires on every creation of the activity, before any network result arrives.
        AnalyticsManager.triggerInAppMessage("Choose Consultation Mode Launch");


    }

    /**
     * For a VIEW intent that carries data, the username is whatever follows
     * "/consult-privately/doctor/" once RavenUtils.removeQueryParamtersFromURL has run. For
     * example, "/consult-privately/doctor/dr-x" splits into "" and "dr-x", giving "dr-x". Any
     * exception in that block is dropped silently. Each optional extra then replaces its field's
     * default only when its key exists.
     */
    private void getDataFromBundle() {
        // For Handling App Links
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        String appLinkData = appLinkIntent.getDataString();
        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null) {
            try {
                Intent intent = getIntent();
                String urlString = RavenUtils.removeQueryParamtersFromURL(appLinkData);
                mSourceForLocalytics = "DeepLink";
                // When the marker text is absent, split returns a single element, so no username
                // is added and only the DeepLink source is stored.
                String[] parts = urlString.split("/consult-privately/doctor/");
                if (parts.length > 1) {
                    mDocUserName = parts[1];
                    intent.putExtra("docUserName", mDocUserName);
                }
                intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                // setIntent makes the getIntent().getExtras() call below see the values just
                // added, so the link's username flows through the same key checks as a normal
                // launch.
                setIntent(intent);
            } catch (Exception e) {
            }

        }
        // getExtras can be null for a launch with no extras. In that case every field keeps its
        // default value.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("docUserName")) {
                mDocUserName = mBundle.getString("docUserName");
            }
            if (mBundle.containsKey("extra_mindoc_sro_obj")) {
                mDocProfileSRO = (MinDoctorProfileSRO) mBundle.getSerializable("extra_mindoc_sro_obj");
                if (mDocProfileSRO != null) {
                    mDocUserName = mDocProfileSRO.getUsername();
                }
            }
            if (mBundle.containsKey("isSponsored")) {
                isSponsored = mBundle.getBoolean("isSponsored");
            }
            if (mBundle.containsKey("isOnline")) {
                isOnline = mBundle.getBoolean("isOnline");
            }
            // "docID" is read after the profile object, so it overrides the profile's username
            // whenever both are supplied.
            if (mBundle.containsKey("docID")) {
                mDocUserName = mBundle.getString("docID");
            }
            if (mBundle.containsKey("other_consult_flow")) {
                isFromOtherConsultFlow = mBundle.getBoolean("other_consult_flow");
            }
            if (mBundle.containsKey("packageType")) {
                packageType = mBundle.getString("packageType");
            }
            if (mBundle.containsKey("packageCode")) {
                packageCode = mBundle.getString("packageCode");
            }
            if (mBundle.containsKey("consultationType")) {
                consultationType = mBundle.getString("consultationType");
            }
            if (mBundle.containsKey(RavenUtils.EXTRA_B2P_LMC_CODE)) {
                b2pLpcCode = mBundle.getString(RavenUtils.EXTRA_B2P_LMC_CODE);
            }

            if (mBundle.containsKey("extra_question_type")) {
                mQuestionType = mBundle.getString("extra_question_type");
            }

            // The Source entry is added only when this extra exists. An app link always gets it,
            // because it was put on the intent above.
            if (mBundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
                localyticsMap.put("Source", mSourceForLocalytics);
            }

            if (mBundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mPromoCode = mBundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }
            if (mBundle.containsKey("qSource")) {
                source = mBundle.getString("qSource");
            }
            if (mBundle.containsKey("ctaCode")) {
                ctaCode = mBundle.getString("ctaCode");
            }
            if (mBundle.containsKey("ctaAmCode")) {
                amCtaCode = mBundle.getString("ctaAmCode");
            }

        }
    }

    /**
     * Builds the owned-package screen with one row per consultation kind whose total count is
     * above zero, added in the order text, audio, video. A row with zero remaining is drawn grey
     * with no click listener. Any other row is blue and opens AskQuestionActivity with
     * consultationType "T", "A" or "V" and packageType "MC". The options layout and the package
     * cards are hidden in this flow.
     */
    private void loadMyPackageRelatedInfo() {

        if (mDocProfileSRO != null) {loadDocInfo();}
        // The title is copied from the doctor row's name view after loadDocInfo has filled it.
        // Without a profile, the title takes whatever that view already holds.
        txtVw_actionBarTitle.setText(txtVw_docName.getText().toString());

        cardVw_consultationRows.setVisibility(View.VISIBLE);
        lnrLyt_consultation.setVisibility(View.VISIBLE);
        lnrLyt_ConsultationOptions.setVisibility(View.GONE);
        localyticsMap.put("Source", "Package Details Page");

        progBar_packages.setVisibility(View.GONE);
        scroll_consultation.setVisibility(View.VISIBLE);
        lnrLyt_otherPackages.setVisibility(View.GONE);

        lnrLyt_consultation.setVisibility(View.VISIBLE);

        HealthPackage healthPackage = myHealthPackage.getHealthPackageSRO();

        // The row appears whenever any text consultations were bought, even if none remain; the
        // remaining count only changes its colour and clickability.
        if (myHealthPackage.getTextConsulTotalCount() > 0) {
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the attachToRoot flag has no effect and the inflated layout's
            // root view is returned unattached. addView at the end of the block places it.
            View lnrLyt = vi.inflate(R.layout.layout_consultations, null, true);
            CustomFontTextView txtVw_consultationType = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationType);
            CustomFontTextView txtVw_consultationValidity = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationValidity);
            CustomFontTextView txtVw_consultationFee = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationFee);
            ImageView imgVw_consultation = (ImageView) lnrLyt.findViewById(R.id.imgVw_consultation);
            View vw_dividerConsultation = lnrLyt.findViewById(R.id.vw_dividerConsultation);
            setLayoutparams(txtVw_consultationType, txtVw_consultationValidity);
            // For example, 2 remaining of 5 gives "Text Chat (2 out of 5 remaining)".
            txtVw_consultationType.setText("Text Chat" + " (" +
                    String.valueOf(myHealthPackage.getTextConsultRemainingCount()) + " out of " + String.valueOf(myHealthPackage.getTextConsulTotalCount()) + " remaining" + ")");
            // Text rows show the package validity in days. The audio and video rows instead show
            // getAudioVideoDuration in minutes.
            txtVw_consultationValidity.setText(String.valueOf(healthPackage.getValidity()) + " days validity");
            RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.icon_consultation_text_chat_opaque, this);
            txtVw_consultationFee.setVisibility(View.GONE);
            if (myHealthPackage.getTextConsultRemainingCount() == 0) {
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_grey));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_grey));
            } else {
                lnrLyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = getAskQuestionIntent();
                        // Mode is recorded in the shared map when tapped, so the event sent in
                        // onStop reports the last mode chosen.
                        localyticsMap.put("Mode", "Text");
                        intent.putExtra("consultationType", "T");
                        intent.putExtra("packageType", "MC");
                        startActivity(intent);
                    }
                });


                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_blue));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_blue));
            }
            lnrLyt_consultation.addView(lnrLyt);
        }
        if (myHealthPackage.getAudioConsultTotalCount() > 0) {
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View lnrLyt = vi.inflate(R.layout.layout_consultations, null, true);
            CustomFontTextView txtVw_consultationType = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationType);
            CustomFontTextView txtVw_consultationValidity = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationValidity);
            CustomFontTextView txtVw_consultationFee = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationFee);
            ImageView imgVw_consultation = (ImageView) lnrLyt.findViewById(R.id.imgVw_consultation);
            View vw_dividerConsultation = lnrLyt.findViewById(R.id.vw_dividerConsultation);
            setLayoutparams(txtVw_consultationType, txtVw_consultationValidity);
            txtVw_consultationType.setText("Audio Call" + " (" +
                    String.valueOf(myHealthPackage.getAudioConsultRemainingCount()) + " out of " + String.valueOf(myHealthPackage.getAudioConsultTotalCount()) + " remaining" + ")");
            txtVw_consultationValidity.setText(String.valueOf(healthPackage.getAudioVideoDuration()) + " mins validity");
            RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.icon_consultation_audio_call_opaque, this);
            txtVw_consultationFee.setVisibility(View.GONE);
            if (myHealthPackage.getAudioConsultRemainingCount() == 0) {
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_grey));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_grey));
            } else {
                lnrLyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = getAskQuestionIntent();
                        intent.putExtra("consultationType", "A");
                        localyticsMap.put("Mode", "Audio");
                        intent.putExtra("packageType", "MC");
                        startActivity(intent);
                    }
                });


                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_blue));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_blue));
            }
            lnrLyt_consultation.addView(lnrLyt);
        }

        if (myHealthPackage.getVideoConsultTotalCount() > 0) {
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View lnrLyt = vi.inflate(R.layout.layout_consultations, null, true);
            CustomFontTextView txtVw_consultationType = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationType);
            CustomFontTextView txtVw_consultationValidity = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationValidity);
            CustomFontTextView txtVw_consultationFee = (CustomFontTextView) lnrLyt.findViewById(R.id.txtVw_consultationFee);
            ImageView imgVw_consultation = (ImageView) lnrLyt.findViewById(R.id.imgVw_consultation);
            View vw_dividerConsultation = lnrLyt.findViewById(R.id.vw_dividerConsultation);


            setLayoutparams(txtVw_consultationType, txtVw_consultationValidity);

            txtVw_consultationType.setText("Video Call" + " (" +
                    String.valueOf(myHealthPackage.getVideoConsultRemainingCount()) + " out of " + String.valueOf(myHealthPackage.getVideoConsultTotalCount()) + " remaining" + ")");
            txtVw_consultationValidity.setText(String.valueOf(healthPackage.getAudioVideoDuration()) + " mins validity");
            RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.icon_consultation_video_call_opaque, this);

            txtVw_consultationFee.setVisibility(View.GONE);
            // Only the video row hides its divider, because when it is present it is always the
            // last row added.
            vw_dividerConsultation.setVisibility(View.GONE);

            if (myHealthPackage.getVideoConsultRemainingCount() == 0) {
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_grey));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_grey));
            } else {
                lnrLyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = getAskQuestionIntent();
                        localyticsMap.put("Mode", "Video");
                        intent.putExtra("consultationType", "V");
                        intent.putExtra("packageType", "MC");
                        startActivity(intent);
                    }
                });

                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_blue));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_blue));
            }
            lnrLyt_consultation.addView(lnrLyt);
        }


    }

    /**
     * Replaces the layout params of the two text views. The type text sits right of the icon with
     * the margin_five dimension on top. The validity text sits below the type text and right of
     * the icon, with margin_two on top and margin_five below. The new params drop any rules the
     * inflated XML gave these views.
     */
    private void setLayoutparams(CustomFontTextView txtVw_consultationType, CustomFontTextView txtVw_consultationValidity) {

        // getDimension returns a float in pixels, and the cast truncates it to whole pixels.
        int fiveDP = (int) getResources().getDimension(R.dimen.margin_five);
        int twoDP = (int) getResources().getDimension(R.dimen.margin_two);

        RelativeLayout.LayoutParams txtTypeParamas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        txtTypeParamas.setMargins(0, fiveDP, 0, 0);
        txtTypeParamas.addRule(RelativeLayout.RIGHT_OF, R.id.imgVw_consultation);
        txtVw_consultationType.setLayoutParams(txtTypeParamas);

        RelativeLayout.LayoutParams relLytParamas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relLytParamas.setMargins(0, twoDP, 0, fiveDP);
        relLytParamas.addRule(RelativeLayout.BELOW, R.id.txtVw_consultationType);
        relLytParamas.addRule(RelativeLayout.RIGHT_OF, R.id.imgVw_consultation);
        txtVw_consultationValidity.setLayoutParams(relLytParamas);

    }

    /**
     * Installs a custom action bar view whose back area finishes the activity. It keeps
     * txtVw_actionBarTitle so later loading code can set the doctor name as the title.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_layout, null);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layout_back_action);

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


        if (mDocProfileSRO != null && !TextUtils.isEmpty(mDocProfileSRO.getDoctorName())) {
            txtVw_actionBarTitle.setText(mDocProfileSRO.getNamePrefix() + " " + mDocProfileSRO.getDoctorName());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; close this screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Each time the screen stops, including when it launches another activity, the doctor ID and
     * name are added and the "Choose Consultation Mode Viewed" event is sent with the whole map.
     * Any exception while building or sending is printed, and super.onStop still runs afterwards.
     */
    @Override
    protected void onStop() {
        try {
            if (!TextUtils.isEmpty(mDocProfileSRO.getUsername())) {
                localyticsMap.put("Doctor ID", mDocProfileSRO.getUsername());
            }
            if (!TextUtils.isEmpty(mDocProfileSRO.getDoctorName())) {
                localyticsMap.put("Doctor Name", mDocProfileSRO.getNamePrefix() + " " + mDocProfileSRO.getDoctorName());
            }
            ValderixLogger.d("Localytics Map Consultation Mode", localyticsMap.toString());
            AnalyticsManager.sendLocalyticsEvent("Choose Consultation Mode Viewed", localyticsMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();

    }

    /**
     * Requests up to 40 packages starting at 0 for the doctor. packageTypes depends on
     * mQuestionType: "Instant" or "Partner Instant" sends only "IC". An empty value sends "SC",
     * "IC" and "MC". Any other value, such as the default "Prime", sends no packageTypes key at
     * all.
     */
    private void getDoctorConsultationDetail() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(0));
        requestParams.put("maxResults", String.valueOf(40));
        if (!TextUtils.isEmpty(mQuestionType)) {
            if (mQuestionType.equalsIgnoreCase("Partner Instant") || mQuestionType.equalsIgnoreCase("Instant")) {
                requestParams.put("packageTypes[0]", "IC");
            }
        } else {
            requestParams.put("packageTypes[0]", "SC");//prime
            requestParams.put("packageTypes[1]", "IC");//Instant connect
            requestParams.put("packageTypes[2]", "MC");//multiple consultation package
        }
        requestParams.put("username", mDocUserName);

        if (!TextUtils.isEmpty(mDocUserName)) {
            requestParams.put("username", mDocUserName);
        }

        // Only a "Partner Instant" request reads the partner JSON saved in preferences; a "code"
        // key there adds partnerCode to the request. Any parse error is dropped and the request
        // goes out without it.
        try
        {
            String partnerJSON = AppPreferences.getPartnerICJSON(this);
            if (mQuestionType.equalsIgnoreCase("Partner Instant") && !TextUtils.isEmpty(partnerJSON) && !partnerJSON.equals("null"))
            {
                JSONObject partnerJSONObj = new JSONObject(partnerJSON);
                if (partnerJSONObj.has("code")) {
                    String partnerCode = partnerJSONObj.optString("code");
                    String partnerName = partnerJSONObj.optString("name");
                    requestParams.put("partnerCode", partnerCode);
                }
            }
        }
        catch (Exception e)
        {

        }
        // && binds tighter than ||, so this reads as (profile present and online) or "Partner
        // Instant". For example, a null profile with the "Prime" type sends "false".
        if (mDocProfileSRO != null && mDocProfileSRO.isOnline() || mQuestionType.equalsIgnoreCase("Partner Instant")) {
            requestParams.put("instantConnect", "true");
        } else {
            requestParams.put("instantConnect", "false");
        }
        // The call runs asynchronously. On Android, Retrofit delivers the callbacks on the main
        // thread, so they can touch views and call finish.
        Call<HealthPackagesResponse> getTopHealthPackage = Valderix.getLoganConverterApiService().getHealthPackages(requestParams);
        getTopHealthPackage.enqueue(new Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
                // Both HTTP success and a body status code of 200 are needed. Any other
                // outcome, including onFailure, shows a toast and closes the screen.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    manageParsedResponse(response.body().getHealthPackages());
                } else {
                    Utils.showToast(DoctorConsultationActivity.this, "Something went wrong. Please try again.");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                Utils.showToast(DoctorConsultationActivity.this, "Something went wrong. Please try again.");
                finish();
            }
        });
    }

    /**
     * Every package's profile overwrites mDocProfileSRO in turn, and types are matched
     * case-insensitively into the three lists; any other type is dropped. A null or empty
     * response, or one with no matching type, leaves all lists empty, which shows a toast and
     * closes the screen. Exceptions are printed and the screen is left as it was.
     */
    private void manageParsedResponse(List<HealthPackage> healthPackages) {
        try {
            if (healthPackages != null && healthPackages.size() > 0) {
                for (int i = 0; i < healthPackages.size(); i++) {
                    HealthPackage healthPackage = healthPackages.get(i);
                    mDocProfileSRO = healthPackage.getProfileSRO();

                    if (healthPackage.getType().equalsIgnoreCase("SC")) {
                        primeConsultationList.add(healthPackage);
                    } else if (healthPackage.getType().equalsIgnoreCase("IC")) {
                        instantConsultationList.add(healthPackage);
                    } else if (healthPackage.getType().equalsIgnoreCase("MC")) {
                        multipleConsultationList.add(healthPackage);
                    }
                }
            }
            if (multipleConsultationList.size() == 0 && primeConsultationList.size() == 0 && instantConsultationList.size() == 0) {
                Utils.showToast(this, "This doctor is currently not available for online consultation.");
                finish();
            } else {
                loadDataIntoUI();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requires a non-null mDocProfileSRO; both callers check for it first. Fills the doctor row,
     * the txtVw_otherDetail text through MinDoctorProfileSRO.setExpAndFees, and the clinic photo
     * strip.
     */
    private void loadDocInfo() {
        relLyt_minimalDoc.loadDataIntoUI(mDocProfileSRO,mBundle,localyticsMap);
        MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, mDocProfileSRO, this, true);
        MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, mDocProfileSRO.getClPhotoSROs(), this);
    }

    /**
     * Runs only after a successful package response. It hides the card used by the owned-package
     * flow, sets the title from the doctor row, and builds the package cards. It then passes the
     * non-empty instant and prime lists inside mBundle to the options layout, with this activity
     * as listener. The content becomes visible only at the end, replacing the progress bar.
     */
    private void loadDataIntoUI() {
        if (mDocProfileSRO != null ) {loadDocInfo();}

        cardVw_consultationRows.setVisibility(View.GONE);

        String docName = txtVw_docName.getText().toString();
        // The title is read from the doctor row after loadDocInfo has filled it, so it follows
        // whatever name format that row uses.
        txtVw_actionBarTitle.setText(docName);
        loadDocPackages();

        if (!packageType.equals("MC")) {
            lnrLyt_ConsultationOptions.setVisibility(View.VISIBLE);
            if (instantConsultationList != null && instantConsultationList.size() > 0) {
                mBundle.putSerializable(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST, instantConsultationList);
            }
            if (primeConsultationList != null && primeConsultationList.size() > 0) {
                mBundle.putSerializable(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST, primeConsultationList);
            }
            lnrLyt_ConsultationOptions.loadDataIntoUI(mBundle, this);
        }

        scroll_consultation.setVisibility(View.VISIBLE);
        progBar_packages.setVisibility(View.GONE);
    }


    /**
     * The instant question types never show package cards. Other types show the "packages offered"
     * section only when at least one "MC" package came back.
     */
    private void loadDocPackages() {
        if (!TextUtils.isEmpty(mQuestionType) && (mQuestionType.equalsIgnoreCase("Instant") || mQuestionType.equalsIgnoreCase("Partner Instant"))) {
            lnrLyt_otherPackages.setVisibility(View.GONE);
            txtVw_packagesOffered.setVisibility(View.GONE);
        } else
            if (multipleConsultationList != null && multipleConsultationList.size() > 0) {
                lnrLyt_otherPackages.setVisibility(View.VISIBLE);
                txtVw_packagesOffered.setVisibility(View.VISIBLE);
                addDoctorPackagesViews();
            } else {
                lnrLyt_otherPackages.setVisibility(View.GONE);
                txtVw_packagesOffered.setVisibility(View.GONE);
            }
    }

    /**
     * Builds the AskQuestionActivity intent shared by every consultation tap. packageCode is added
     * only for "MC", and the optional codes only when non-empty, so the next screen sees a missing
     * key rather than an empty string.
     */
    private Intent getAskQuestionIntent() {
        Intent askQuestionIntent = new Intent(this, AskQuestionActivity.class);
        askQuestionIntent.putExtra("extra_mindoc_sro_obj", mDocProfileSRO);
        askQuestionIntent.putExtra("docID", mDocProfileSRO.getUsername());
        askQuestionIntent.putExtra("extra_question_type", mQuestionType);
        askQuestionIntent.putExtra("isSponsored", isSponsored);
        askQuestionIntent.putExtra("isOnline", isOnline);
        askQuestionIntent.putExtra("packageType", packageType);


        if (packageType.equalsIgnoreCase("MC")) {
            askQuestionIntent.putExtra("packageCode", packageCode);
        }
        if (!TextUtils.isEmpty(mPromoCode)) {
            askQuestionIntent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
        }
        if (!TextUtils.isEmpty(ctaCode)) {
            askQuestionIntent.putExtra("ctaCode", ctaCode);
        }
        if (!TextUtils.isEmpty(amCtaCode)) {
            askQuestionIntent.putExtra("ctaAmCode", amCtaCode);
        }
        if (!TextUtils.isEmpty(b2pLpcCode)) {
            askQuestionIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
        }
        askQuestionIntent.putExtra("qSource", source);
        askQuestionIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        if (mQuestionType.equalsIgnoreCase("Basic")) {
            askQuestionIntent.putExtra("isPrivate", false);
        } else {
            askQuestionIntent.putExtra("isPrivate", true);
        }
        askQuestionIntent.putExtra("qSource", source);
        askQuestionIntent.putExtra("isPrivate", true);

        return askQuestionIntent;
    }

    /**
     * Adds one card per "MC" package. Each card gets a fixed height from
     * RavenUtils.convertDpToPixels(180, ...), a 10 top margin for the first card and 15 for later
     * ones. Tapping a card opens PackageDetailActivity with the package code plus whichever cta,
     * promo and source values are set.
     */
    private void addDoctorPackagesViews() {
        for (int i = 0; i < multipleConsultationList.size(); i++) {
            final HealthPackage healthPackage = multipleConsultationList.get(i);
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = vi.inflate(R.layout.layout_package_row75, null, true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) RavenUtils.convertDpToPixels(180, this));
            int tenDP = (int) RavenUtils.convertDpToPixels(10, this);
            int fifteenDP = (int) RavenUtils.convertDpToPixels(15, this);

            if (i == 0) {
                layoutParams.setMargins(0, tenDP, 0, 0);
            } else {
                layoutParams.setMargins(0, fifteenDP, 0, 0);
            }
            view.setLayoutParams(layoutParams);

            CustomFontTextView txtVw_packageDiscountedPrice = (CustomFontTextView) view.findViewById(R.id.txtVw_packageDiscountedPrice);
            CustomFontTextView txtVw_packageFullPrice = (CustomFontTextView) view.findViewById(R.id.txtVw_packageFullPrice);
            CustomFontTextView txtVw_packageName = (CustomFontTextView) view.findViewById(R.id.txtVw_packageName);
            CustomFontTextView txtVw_packageValidity = (CustomFontTextView) view.findViewById(R.id.txtVw_packageValidity);
            ImageView imgVw_package = (ImageView) view.findViewById(R.id.imgVw_package);

            if (healthPackage.getMediaSROs() != null && healthPackage.getMediaSROs().size() > 0) {
                // Only the first media entry is shown, with the doctor background drawable as
                // placeholder. A package with no media keeps the image the layout provides.
                RavenUtils.loadImageThroughPicasso(this, ((MediaSRO) healthPackage.getMediaSROs().get(0)).getPath(), imgVw_package, R.drawable.bg_doc_details_main_background);
            }

            // With mrp 500 and price 400, the card shows the symbol with 500 struck through beside
            // the symbol with 400. When mrp is equal to or below price, the full-price view is
            // hidden and only the mrp amount is shown.
            if (healthPackage.getMrp() > healthPackage.getPrice()) {
                txtVw_packageFullPrice.setText(RavenUtils.getCurrencySymbol(healthPackage.getCurrencyType(), this) + String.valueOf(healthPackage.getMrp()));
                txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                txtVw_packageDiscountedPrice.setText(RavenUtils.getCurrencySymbol(healthPackage.getCurrencyType(), this) + String.valueOf(healthPackage.getPrice()));
            } else if (healthPackage.getMrp() == healthPackage.getPrice()
                    || healthPackage.getMrp() < healthPackage.getPrice()) {
                txtVw_packageFullPrice.setVisibility(View.INVISIBLE);
                txtVw_packageDiscountedPrice.setText(RavenUtils.getCurrencySymbol(healthPackage.getCurrencyType(), this) + String.valueOf(healthPackage.getMrp()));
                // Setting the flags to 0 clears every paint flag, including strike-through, on the
                // hidden full-price view.
                txtVw_packageFullPrice.setPaintFlags(0);
            }

            // For example, 1 text, 2 audio and 0 video with 30 days validity gives "30 days
            // validity . 3 Consultations". A total of 1 or less uses the singular "Consultation".
            int consultationCount = (healthPackage.getAudioConsultCount() + healthPackage.getTextConsultCount() + healthPackage.getVideoConsultCount());
            String s = (consultationCount > 1) ? " Consultations" : " Consultation";
            String packagValidityText = String.valueOf(healthPackage.getValidity()) + " days validity . " + String.valueOf(consultationCount) + s;
            txtVw_packageValidity.setText(packagValidityText);
            txtVw_packageName.setText(healthPackage.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent packageDetailntent = new Intent(DoctorConsultationActivity.this, PackageDetailActivity.class);
                    packageDetailntent.putExtra("code", healthPackage.getCode());
                    if (!TextUtils.isEmpty(ctaCode)) {
                        packageDetailntent.putExtra("ctaCode", ctaCode);
                    }
                    if (!TextUtils.isEmpty(amCtaCode)) {
                        packageDetailntent.putExtra("ctaAmCode", amCtaCode);
                    }
                    packageDetailntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                    if (!TextUtils.isEmpty(mPromoCode)) {
                        packageDetailntent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
                    }
                    startActivity(packageDetailntent);

                }
            });
            lnrLyt_otherPackages.addView(view);
        }
    }


    /**
     * Called by the options layout when a row is tapped. The mode is chosen by the first count
     * equal to 1, checked in the order text, audio, video. If none equals 1, neither
     * consultationType nor Mode is set. An instant-connect package sends question type "Instant"
     * unless the type is already "Partner Instant", while any other package sends "Prime". The
     * package's own type replaces the packageType that getAskQuestionIntent set.
     */
    @Override
    public void consultationRowTapped(final HealthPackage healthPackage, boolean isInstantConnectPackage) {
        final Intent askTextQuestionIntent = getAskQuestionIntent();
        if (healthPackage.getTextConsultCount() == 1) {
            localyticsMap.put("Mode", "Text");
            askTextQuestionIntent.putExtra("consultationType", "T");
        } else if (healthPackage.getAudioConsultCount() == 1) {
            localyticsMap.put("Mode", "Audio");
            askTextQuestionIntent.putExtra("consultationType", "A");
        } else if (healthPackage.getVideoConsultCount() == 1) {
            localyticsMap.put("Mode", "Video");
            askTextQuestionIntent.putExtra("consultationType", "V");
        }

        askTextQuestionIntent.putExtra("instantConnect", "true");
        if (isInstantConnectPackage) {
            askTextQuestionIntent.putExtra("instantConnect", "true");
            if (!mQuestionType.equalsIgnoreCase("Partner Instant")) {
                askTextQuestionIntent.putExtra("extra_question_type", "Instant");
            }
            askTextQuestionIntent.putExtra("packageType", healthPackage.getType());
        } else {
            askTextQuestionIntent.putExtra("extra_question_type", "Prime");
        }
        askTextQuestionIntent.putExtra("packageType", healthPackage.getType());
        askTextQuestionIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        startActivity(askTextQuestionIntent);
    }

}
