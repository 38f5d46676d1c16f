/*
 * Shows one doctor's card and the ways to consult that doctor, in one of two modes chosen by the
 * packageType extra. With "MC", it reads a MyHealthPackage from the extras and lists its text,
 * audio and video consultations with their remaining counts; tapping a row that still has
 * consultations left opens AskQuestionActivity. Otherwise, when the device is connected, it
 * fetches the doctor's health packages, sorts them by type into three lists, hands the SC/CP and
 * IC lists to a DoctorConsultationLayout through the extras bundle, and draws the MC packages as
 * rows that open PackageDetailActivity. setUpActionBar and getDataFromBundle run first, and every
 * intent built afterwards reads the fields they fill. An analytics map collects source, mode and
 * doctor details during the visit and is sent in onStop.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.control.DoctorConsultationLayout;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.core.ui.MyPackagesActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DoctorConsultationActionListener so that the options layout can call
 * consultationRowTapped when one of its rows is tapped. The layout gets this activity as its
 * listener in loadDataIntoUI.
 */
public class DoctorConsultationActivity extends Hilt_DoctorConsultationActivity implements
        DoctorConsultationLayout.DoctorConsultationActionListener {

    /**
     * Holds the SC/CP and IC options. It is filled from mBundle in loadDataIntoUI and hidden in
     * the MC path.
     */
    DoctorConsultationLayout lnrLyt_ConsultationOptions;
    /**
     * Card holding the owned-package rows. loadMyPackageRelatedInfo makes it visible and
     * loadDataIntoUI hides it, so only one of the two layouts is ever shown.
     */
    CardView cardVw_consultationRows;
    ScrollView scroll_consultation;

    /**
     * txtVw_docName is looked up inside the doctor row, not the activity root. Its text is copied
     * into the action bar title once loadDocInfo has filled it.
     */
    CustomFontTextView txtVw_docName, txtVw_experience, txtVw_listingType, txtVw_consultOnline, txtVw_otherDetail,
            txtVw_packagesOffered, txtVw_consultation_header, txtVw_consultation_description, txtVw_actionBarTitle;
    LinearLayout lnrLyt_clinicImages, lnrLyt_otherPackages, lnrLyt_consultation;
    DoctorMinimalRowLayout relLyt_minimalDoc;

    /**
     * Comes from the extras, from the owned package in the MC path, or from each fetched package
     * in turn in manageParsedResponse. onStop, the doctor-card click handler and
     * getAskQuestionIntent all dereference it.
     */
    MinDoctorProfileSRO mDocProfileSRO;
    /**
     * The launching intent's extras. loadDataIntoUI adds the consultation lists to it before
     * passing it to the options layout, and loadDocInfo passes it to the doctor row.
     */
    Bundle mBundle;
    ProgressBar progBar_packages;
    ImageView imgVw_icon;
    /**
     * These three lists are filled only by manageParsedResponse. SC and CP packages go to the
     * prime list, IC to the instant list and MC to the multiple list; packages of any other type
     * are dropped.
     */
    ArrayList<HealthPackage> instantConsultationList = new ArrayList<>();
    ArrayList<HealthPackage> primeConsultationList = new ArrayList<>();
    ArrayList<HealthPackage> multipleConsultationList = new ArrayList<>();


    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;

    /**
     * Set from the extras. "MC" selects the owned-package path in onCreate, and
     * getAskQuestionIntent forwards the value unchanged.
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
     * Starts as "Prime", becomes "DeepLink" for view-intent launches, and is replaced by any
     * extra_source_for_localytics extra. Every outgoing intent forwards it.
     */
    String mSourceForLocalytics = "Prime";
    /**
     * Decides which package types are requested and whether the purchase section is shown. Values
     * compared against are "Instant", "Partner Instant" and "Basic".
     */
    String mQuestionType = "Prime";
    /**
     * Analytics entries gathered during the visit: Source comes from the extras or the MC path,
     * Mode from the last tapped row, and the doctor fields are added in onStop just before
     * sending.
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    boolean isFromOtherConsultFlow = false;
    boolean isSponsored = false, isOnline = false;
    /**
     * Username sent with the package request. Later extras override earlier ones in
     * getDataFromBundle: docUserName, then the username of the passed profile, then docID.
     */
    private String mDocUserName;

    /**
     * Stays null when the extra is absent, and it is forwarded only when non-null, so receiving
     * screens never get a null corpCode extra.
     */
    private String corpCode = null;

    MyHealthPackage myHealthPackage;

    /**
     * Defaults to true. An extra of the same name can switch off clicks on the doctor card.
     */
    private boolean isDoctorCardClickable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below. Each of those lookups returns null
        // without it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_consultation_package);
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);

        lnrLyt_ConsultationOptions = findViewById(R.id.lnrLyt_ConsultationOptions);
        cardVw_consultationRows = findViewById(R.id.cardVw_consultationRows);
        scroll_consultation = findViewById(R.id.scroll_consultation);
        progBar_packages = findViewById(R.id.progBar_packages);
        txtVw_packagesOffered = findViewById(R.id.txtVw_packagesOffered);

        lnrLyt_otherPackages = findViewById(R.id.lnrLyt_otherPackages);
        lnrLyt_consultation = findViewById(R.id.lnrLyt_consultation);
        relLyt_minimalDoc = findViewById(R.id.relLyt_minimalDoc);
        // The listener reads mDocProfileSRO when the tap happens, not now. By then it holds the
        // profile from the extras, from the owned package or from the last fetched package.
        relLyt_minimalDoc.setOnClickListener(view -> {
            Intent intent = new Intent(DoctorConsultationActivity.this, DoctorProfileActivity.class);
            intent.putExtra("userName", mDocProfileSRO.getUsername());
            intent.putExtra("extra_source_for_localytics", "Choose Consultation Mode Launch");
            intent.putExtra("extra_mindoc_sro_obj", mDocProfileSRO);
            intent.putExtra("fromConsultScreen", true);
            intent.putExtra("from", "Choose Consultation Mode Launch");
            intent.putExtra("qSource", "MA-SRP");
            if (corpCode != null) {
                intent.putExtra("corpCode", corpCode);
            }
            startActivity(intent);
        });
        txtVw_docName = relLyt_minimalDoc.findViewById(R.id.txtVw_docName);

        txtVw_experience = findViewById(R.id.txtVw_experience);
        txtVw_listingType = findViewById(R.id.txtVw_listingType);
        txtVw_consultOnline = findViewById(R.id.txtVw_consultOnline);
        lnrLyt_clinicImages = findViewById(R.id.lnrLyt_clinicImages);
        txtVw_otherDetail = findViewById(R.id.txtVw_otherDetail);
        txtVw_consultation_header = findViewById(R.id.txtVw_consultation_header);
        txtVw_consultation_description = findViewById(R.id.txtVw_consultation_description);
        imgVw_icon = findViewById(R.id.imgVw_icon);

        // The action bar is built before the bundle is read, so the profile check inside it finds
        // no profile here. The title is filled later in loadDataIntoUI or loadMyPackageRelatedInfo.
        setUpActionBar();
        // Must run before the packageType check below, because this is where packageType,
        // mQuestionType, mDocUserName and the profile are read from the extras.
        getDataFromBundle();

        // The MC path needs the MyPackagesActivity package extra. The doctor profile is taken from
        // the package itself, replacing any profile read from the extras.
        if (packageType.equals("MC")) {
            myHealthPackage = (MyHealthPackage) getIntent().getExtras().getSerializable(MyPackagesActivity.EXTRA_MY_PACKAGE_OBJECT);
            mDocProfileSRO = myHealthPackage.getHealthPackageSRO().getProfileSRO();
            loadMyPackageRelatedInfo();
        } else if (RavenUtils.isConnected(DoctorConsultationActivity.this)) {
            getDoctorConsultationDetail();
        }


        // setOnClickListener above makes the view clickable. Calling setClickable afterwards is
        // what lets an isDoctorCardClickable extra of false take effect.
        relLyt_minimalDoc.setClickable(isDoctorCardClickable);

        AnalyticsManager.triggerInAppMessage("Choose Consultation Mode Launch");
    }

    /**
     * For a view intent with a data string, the doctor's username and a "DeepLink" source are
     * first written into the intent's extras. All extras are then read into fields, so the
     * deep-link values go through the same path as extras from other screens.
     */
    private void getDataFromBundle() {
        Intent i = getIntent();
        String action = i.getAction();
        String data = i.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {

            try {
                // Query parameters are stripped first so they do not end up in the username taken
                // from the path.
                String plainData = RavenUtils.removeQueryParamtersFromURL(data);
                Intent intentNew = getIntent();

                // the doctor's user name is the last path segment after "/consult-privately/doctor/"
                mSourceForLocalytics = "DeepLink";
                // Example: a path ending in "/consult-privately/doctor/abc" splits into two parts,
                // and part 1, "abc", becomes the username. Without the marker there is only one
                // part and no username is set.
                String splittedValue[] = plainData.split("/consult-privately/doctor/");
                if (splittedValue != null && splittedValue.length > 1) {
                    String unespaceUrl = splittedValue[1];
                    mDocUserName = unespaceUrl;
                    intentNew.putExtra("docUserName", mDocUserName);
                }
                // The source is written even when no username was found, so the extra below always
                // replaces the "Prime" default for view intents that reach this line.
                intentNew.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                // The extras added here are read back through getIntent().getExtras() just below.
                setIntent(intentNew);
            } catch (Exception ex) {

            }
        }
        // With no extras at all, every field keeps its declared default.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("corpCode")) {
                corpCode = mBundle.getString("corpCode");
            }

            if (mBundle.containsKey("docUserName")) {
                mDocUserName = mBundle.getString("docUserName");
            }

            // A passed profile overrides docUserName with the profile's own username, so the card
            // and the request refer to the same doctor.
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

            // docID is applied after both the docUserName extra and the profile, so it wins
            // whenever present.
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

            // Only this branch seeds the Source analytics entry. Without the extra the event is
            // sent without a Source, unless the MC path sets one.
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

            if (mBundle.containsKey("isDoctorCardClickable")) {
                isDoctorCardClickable = mBundle.getBoolean("isDoctorCardClickable");
            }
        }
    }


    /**
     * Builds up to three rows from the owned package, in the order text, audio, video. A row
     * appears only when its total count is above zero. A row with no consultations remaining is
     * drawn in light gray and gets no click listener, so it cannot start a consultation.
     */
    @SuppressLint("SetTextI18n")
    private void loadMyPackageRelatedInfo() {

        if (mDocProfileSRO != null) {
            loadDocInfo();
        }
        // The title is copied after loadDocInfo has filled the doctor name. With no profile, the
        // view's existing text is used.
        txtVw_actionBarTitle.setText(txtVw_docName.getText().toString());

        // Shows the owned-package card and hides the options layout, the progress bar and the
        // purchase section. This mode needs no network data.
        cardVw_consultationRows.setVisibility(View.VISIBLE);
        lnrLyt_consultation.setVisibility(View.VISIBLE);
        lnrLyt_ConsultationOptions.setVisibility(View.GONE);
        localyticsMap.put("Source", "Package Details Page");
        progBar_packages.setVisibility(View.GONE);
        scroll_consultation.setVisibility(View.VISIBLE);
        lnrLyt_otherPackages.setVisibility(View.GONE);
        lnrLyt_consultation.setVisibility(View.VISIBLE);
        HealthPackage healthPackage = null;
        // This package supplies the validity in days for the text row and the call duration for
        // the audio and video rows.
        healthPackage = myHealthPackage.getHealthPackageSRO();

        if (myHealthPackage.getTextConsulTotalCount() > 0) {
            final LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the attach flag has no effect and the row is added
            // by hand below. setLayoutparams then gives its two text views their positions.
            final View row = mInflater.inflate(R.layout.row_consultation, null, true);
            CustomFontTextView txtVw_consultationType = row.findViewById(R.id.txtVw_consultationType);
            CustomFontTextView txtVw_consultationValidity = row.findViewById(R.id.txtVw_consultationValidity);
            CustomFontTextView txtVw_consultationFee = row.findViewById(R.id.txtVw_consultationFee);
            ImageView imgVw_consultation = row.findViewById(R.id.imgVw_consultation);
            View vw_dividerConsultation = row.findViewById(R.id.vw_dividerConsultation);
            setLayoutparams(txtVw_consultationType, txtVw_consultationValidity);

            // Example: 2 remaining of 5 gives the text_chat label followed by "(2", the out_of
            // word, "5", the remaining word and ")".
            txtVw_consultationType.setText(getString(R.string.text_chat) + " (" + String.valueOf(myHealthPackage.getTextConsultRemainingCount()) + " " + getString(R.string.out_of) + " " + String.valueOf(myHealthPackage.getTextConsulTotalCount()) + " " + getString(R.string.remaining) + ")");
            txtVw_consultationValidity.setText(String.valueOf(healthPackage.getValidity()) + " " + getString(R.string.days_validity));

            RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_chat_consult, DoctorConsultationActivity.this);
            txtVw_consultationFee.setVisibility(View.GONE);

            // With zero remaining the row is grayed and no listener is set, so tapping it does
            // nothing.
            if (myHealthPackage.getTextConsultRemainingCount() == 0) {
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.light_gray));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.light_gray));
            } else {
                // The shared intent is built first, and then its consultationType and packageType
                // are set to "T" and "MC". A later putExtra under the same key replaces the
                // earlier value.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent postAQuestionIntent = getAskQuestionIntent();
                        localyticsMap.put("Mode", "Text");
                        postAQuestionIntent.putExtra("consultationType", "T");
                        postAQuestionIntent.putExtra("packageType", "MC");
                        if (corpCode != null) {
                            postAQuestionIntent.putExtra("corpCode", corpCode);
                        }
                        startActivity(postAQuestionIntent);
                    }
                });
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_grey));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_grey));
            }

            // Rows are appended, so the on-screen order follows the order of these three blocks.
            lnrLyt_consultation.addView(row);
        }

        if (myHealthPackage.getAudioConsultTotalCount() > 0) {
            final LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View row = mInflater.inflate(R.layout.row_consultation, null, true);
            CustomFontTextView txtVw_consultationType = row.findViewById(R.id.txtVw_consultationType);
            CustomFontTextView txtVw_consultationValidity = row.findViewById(R.id.txtVw_consultationValidity);
            CustomFontTextView txtVw_consultationFee = row.findViewById(R.id.txtVw_consultationFee);
            ImageView imgVw_consultation = row.findViewById(R.id.imgVw_consultation);
            View vw_dividerConsultation = row.findViewById(R.id.vw_dividerConsultation);
            setLayoutparams(txtVw_consultationType, txtVw_consultationValidity);
            txtVw_consultationType.setText(getString(R.string.audio_call) + " (" + String.valueOf(myHealthPackage.getAudioConsultRemainingCount()) + " " + getString(R.string.out_of) + " " + String.valueOf(myHealthPackage.getAudioConsultTotalCount()) + " remaining)");
            // The audio and video rows show the package's call duration with the minutes label,
            // not its validity in days.
            txtVw_consultationValidity.setText(String.valueOf(healthPackage.getAudioVideoDuration()) + " " + getString(R.string.mins_validity));

            RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_audio_consult, DoctorConsultationActivity.this);
            txtVw_consultationFee.setVisibility(View.GONE);

            if (myHealthPackage.getAudioConsultRemainingCount() == 0) {
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.light_gray));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.light_gray));
            } else {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent postAQuestionIntent = getAskQuestionIntent();
                        // Same flow as the text row, but with consultationType "A" and Mode
                        // "Audio".
                        postAQuestionIntent.putExtra("consultationType", "A");
                        localyticsMap.put("Mode", "Audio");
                        postAQuestionIntent.putExtra("packageType", "MC");
                        if (corpCode != null) {
                            postAQuestionIntent.putExtra("corpCode", corpCode);
                        }
                        startActivity(postAQuestionIntent);
                    }
                });
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_grey));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_grey));
            }


            lnrLyt_consultation.addView(row);
        }


        // The video row is built last, which is why its divider is hidden.
        if (myHealthPackage.getVideoConsultTotalCount() > 0) {
            final LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View row = mInflater.inflate(R.layout.row_consultation, null, true);
            CustomFontTextView txtVw_consultationType = row.findViewById(R.id.txtVw_consultationType);
            CustomFontTextView txtVw_consultationValidity = row.findViewById(R.id.txtVw_consultationValidity);
            CustomFontTextView txtVw_consultationFee = row.findViewById(R.id.txtVw_consultationFee);
            ImageView imgVw_consultation = row.findViewById(R.id.imgVw_consultation);
            View vw_dividerConsultation = row.findViewById(R.id.vw_dividerConsultation);
            setLayoutparams(txtVw_consultationType, txtVw_consultationValidity);
            txtVw_consultationType.setText(getString(R.string.video_call) + " (" + String.valueOf(myHealthPackage.getVideoConsultRemainingCount()) + " " + getString(R.string.out_of) + " " + String.valueOf(myHealthPackage.getVideoConsultTotalCount()) + " " + getString(R.string.remaining) + ")");
            txtVw_consultationValidity.setText(String.valueOf(healthPackage.getAudioVideoDuration()) + " " + getString(R.string.mins_validity));

            RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_video_consult, DoctorConsultationActivity.this);
            txtVw_consultationFee.setVisibility(View.GONE);
            // last row, so no divider below it
            vw_dividerConsultation.setVisibility(View.GONE);

            if (myHealthPackage.getVideoConsultRemainingCount() == 0) {
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.light_gray));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.light_gray));
            } else {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent postAQuestionIntent = getAskQuestionIntent();
                        localyticsMap.put("Mode", "Video");

                        if (corpCode != null) {
                            postAQuestionIntent.putExtra("corpCode", corpCode);
                        }
                        // Same flow as the other rows, with consultationType "V" and Mode "Video".
                        postAQuestionIntent.putExtra("consultationType", "V");
                        postAQuestionIntent.putExtra("packageType", "MC");
                        startActivity(postAQuestionIntent);
                    }
                });
                txtVw_consultationType.setTextColor(getResources().getColor(R.color.dark_grey));
                txtVw_consultationValidity.setTextColor(getResources().getColor(R.color.dark_grey));
            }


            lnrLyt_consultation.addView(row);
        }


    }

    /**
     * Replaces the layout params of both text views, dropping whatever the row XML gave them. The
     * type label sits right of the icon with a margin_five top margin. The validity line sits
     * below the type label, also right of the icon, with margin_two above and margin_five below.
     * RIGHT_OF and BELOW resolve only against siblings inside the same RelativeLayout.
     */
    private void setLayoutparams(CustomFontTextView txtVw_consultationType, CustomFontTextView txtVw_consultationValidity) {
        int pixelFive = (int) (getResources()
                .getDimension(R.dimen.margin_five));
        int pixelsTwo = (int) (getResources()
                .getDimension(R.dimen.margin_two));

        RelativeLayout.LayoutParams layoutParamsOne = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsOne.setMargins(0, pixelFive, 0, 0);
        layoutParamsOne.addRule(RelativeLayout.RIGHT_OF, R.id.imgVw_consultation);
        txtVw_consultationType.setLayoutParams(layoutParamsOne);

        RelativeLayout.LayoutParams layoutParamsTwo = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsTwo.setMargins(0, pixelsTwo, 0, pixelFive);
        layoutParamsTwo.addRule(RelativeLayout.BELOW, R.id.txtVw_consultationType);
        layoutParamsTwo.addRule(RelativeLayout.RIGHT_OF, R.id.imgVw_consultation);
        txtVw_consultationValidity.setLayoutParams(layoutParamsTwo);

    }

    /**
     * Replaces the standard title with a custom view whose back area finishes the activity. The
     * support action bar is used without a null check, so the theme must supply one.
     */
    @SuppressLint("SetTextI18n")
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);
        layoutBackAction = actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Stored so that loadMyPackageRelatedInfo and loadDataIntoUI can set the doctor's name as
        // the title later.
        txtVw_actionBarTitle = actionBarLayout.findViewById(R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);

        if (mDocProfileSRO != null && !TextUtils.isEmpty(mDocProfileSRO.getDoctorName())) {
            // The title is the name prefix and the doctor name joined by one space.
            txtVw_actionBarTitle.setText(mDocProfileSRO.getNamePrefix() + " " + mDocProfileSRO.getDoctorName());
        }
    }


    /**
     * The home/up item finishes this activity rather than navigating to a parent screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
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
     * Adds the doctor's ID and name to the analytics map and sends the "Choose Consultation Mode
     * Viewed" event every time the activity stops. With no profile loaded, the first dereference
     * throws, the catch prints it and no event is sent.
     */
    @Override
    protected void onStop() {

        try {
            // Entries are added only when non-empty, so an event can carry the doctor's name
            // without the ID, or the reverse.
            if (!TextUtils.isEmpty(mDocProfileSRO.getUsername())) {
                localyticsMap.put("Doctor ID", mDocProfileSRO.getUsername());
            }
            if (!TextUtils.isEmpty(mDocProfileSRO.getDoctorName())) {
                localyticsMap.put("Doctor Name", mDocProfileSRO.getNamePrefix() + " " + mDocProfileSRO.getDoctorName());
            }

            ValderixLogger.d("Localytics Map Consultation Mode", localyticsMap.toString());
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Choose Consultation Mode Viewed");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs after the analytics block, which has its own catch, so a failure there never skips
        // the superclass call.
        super.onStop();
    }

    /**
     * Builds the query and requests the doctor's packages asynchronously. The reply goes to
     * manageParsedResponse on success and to showPackagesLoadError otherwise. Example filters:
     * "Instant" or "Partner Instant" request only IC, an empty question type requests SC, IC and
     * MC, and the default "Prime" sends no packageTypes, leaving the choice to the server.
     */
    private void getDoctorConsultationDetail() {
        Map<String, String> queryParams = new ArrayMap<>();
        // Asks for the first page of at most 40 packages. No further pages are requested.
        queryParams.put("start", String.valueOf(0));
        queryParams.put("maxResults", String.valueOf(40));
        if (!TextUtils.isEmpty(mQuestionType)) {
            if (mQuestionType.equalsIgnoreCase("Partner Instant")
                    || mQuestionType.equalsIgnoreCase("Instant")) {
                queryParams.put("packageTypes[0]", "IC");
            }
        } else {
            queryParams.put("packageTypes[0]", "SC");
            queryParams.put("packageTypes[1]", "IC");
            queryParams.put("packageTypes[2]", "MC");
        }

        queryParams.put("username", mDocUserName);
        if (!TextUtils.isEmpty(mDocUserName)) {
            queryParams.put("username", mDocUserName);
        }

        try {
            // The partner code is read from a JSON string in preferences, and only for "Partner
            // Instant" when that string is neither empty nor the literal "null". A parse error is
            // swallowed and the request goes out without a partnerCode.
            String partnerCode = AppPreferences.getPartnerICJSON(DoctorConsultationActivity.this);
            if (mQuestionType.equalsIgnoreCase("Partner Instant") && !TextUtils.isEmpty(partnerCode) && !partnerCode.equals("null")) {
                JSONObject jsonObjectPartinerCode = new JSONObject(partnerCode);
                if (jsonObjectPartinerCode.has("code")) {
                    String code = jsonObjectPartinerCode.optString("code");

                    jsonObjectPartinerCode.optString("name");
                    queryParams.put("partnerCode", code);
                }
            }
        } catch (Exception ignored) {

        }
        // instantConnect is "true" when the profile from the extras shows the doctor online, or
        // when the question type is "Partner Instant". In every other case it is "false".
        if ((mDocProfileSRO != null && mDocProfileSRO.isOnline()) || (mQuestionType.equalsIgnoreCase("Partner Instant"))) {
            queryParams.put("instantConnect", "true");
        } else {
            queryParams.put("instantConnect", "false");

        }

        Call<HealthPackagesResponse> call = Valderix.getLoganConverterApiService().getHealthPackages(queryParams);
        // The callback reads fields and changes views. Retrofit on Android delivers it on the main
        // thread, and it can arrive after the user has left the screen.
        call.enqueue(new Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {

                // Only a successful HTTP response whose body status code is 200 is processed. Any
                // other result, including onFailure, tells the user and closes the screen.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    List<HealthPackage> healthPackages = response.body().getHealthPackages();

                    manageParsedResponse(healthPackages);
                } else {
                    showPackagesLoadError();
                }

            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                showPackagesLoadError();
            }
        });
    }


    /**
     * Used both for an unsuccessful or non-200 response and for a transport failure. The user sees
     * a generic message and the screen closes.
     */
    private void showPackagesLoadError() {
        Utils.showToast(DoctorConsultationActivity.this, getString(R.string.something_went_wrong));
        finish();
    }

    /**
     * Sorts the fetched packages into the three lists and then either closes the screen or draws
     * the UI. mDocProfileSRO is replaced on every iteration, so the profile used afterwards is the
     * one on the last package. Any exception while sorting or drawing is printed and the screen
     * stays as it was.
     */
    private void manageParsedResponse(List<HealthPackage> healthPackages) {
        try {
            if (healthPackages != null && healthPackages.size() > 0) {
                for (int i = 0; i < healthPackages.size(); i++) {
                    HealthPackage healthPackage = healthPackages.get(i);
                    mDocProfileSRO = healthPackage.getProfileSRO();
                    // Example: types SC, IC, MC and CP give two prime, one instant and one
                    // multiple package. The type comparison ignores case.
                    if (healthPackage.getType().equalsIgnoreCase("SC") || healthPackage.getType().equalsIgnoreCase("CP")) {
                        primeConsultationList.add(healthPackage);
                    } else if (healthPackage.getType().equalsIgnoreCase("IC")) {
                        instantConsultationList.add(healthPackage);
                    } else if (healthPackage.getType().equalsIgnoreCase("MC")) {
                        multipleConsultationList.add(healthPackage);
                    }
                }
            }

            // A null list, an empty list, or only unrecognised types all end here: a toast is
            // shown and the activity finishes.
            if (multipleConsultationList.size() == 0 && primeConsultationList.size() == 0 && instantConsultationList.size() == 0) {
                Utils.showToast(DoctorConsultationActivity.this, "This doctor is currently not available for online consultation.");
                finish();
            } else {
                loadDataIntoUI();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Fills the doctor row, the experience-and-fees text and the clinic images from
     * mDocProfileSRO. Both callers check it is non-null first, because every line here
     * dereferences it.
     */
    private void loadDocInfo() {
        relLyt_minimalDoc.loadDataIntoUI(mDocProfileSRO, mBundle, localyticsMap);
        MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail, mDocProfileSRO, this, true);
        MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, mDocProfileSRO.getClPhotoSROs(), this);


    }


    /**
     * Draws the fetched data. It fills the doctor details, sets the title from the name
     * loadDocInfo just wrote, builds the purchase section, and passes the prime and instant lists
     * to the options layout through mBundle. The progress bar is hidden only at the end, so it
     * stays up until all views are populated.
     */
    private void loadDataIntoUI() {

        if (mDocProfileSRO != null) {

            loadDocInfo();
        }

        cardVw_consultationRows.setVisibility(View.GONE);
        String docName = txtVw_docName.getText().toString();
        txtVw_actionBarTitle.setText(docName);
        loadDocPackages();
        if (!packageType.equals("MC")) {
            lnrLyt_ConsultationOptions.setVisibility(View.VISIBLE);

            // A list is put into the bundle only when non-empty, so the options layout finds no
            // key for an empty list.
            if (instantConsultationList != null && instantConsultationList.size() > 0) {
                mBundle.putSerializable(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST, instantConsultationList);
            }

            if (primeConsultationList != null && primeConsultationList.size() > 0) {
                mBundle.putSerializable(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST, primeConsultationList);
            }

            // Passing this activity lets the options layout report row taps back through
            // consultationRowTapped.
            lnrLyt_ConsultationOptions.loadDataIntoUI(mBundle, DoctorConsultationActivity.this);
        }
        scroll_consultation.setVisibility(View.VISIBLE);
        progBar_packages.setVisibility(View.GONE);
    }

    /**
     * The purchase section is hidden for "Instant" and "Partner Instant" question types. Otherwise
     * it is shown only when MC packages were fetched. Example: "Prime" with two MC packages shows
     * the heading and two rows.
     */
    private void loadDocPackages() {
        if (!TextUtils.isEmpty(mQuestionType) && (mQuestionType.equalsIgnoreCase("Instant") || mQuestionType.equalsIgnoreCase("Partner Instant"))) {
            lnrLyt_otherPackages.setVisibility(View.GONE);
            txtVw_packagesOffered.setVisibility(View.GONE);
        } else {
            if (multipleConsultationList != null && multipleConsultationList.size() > 0) {
                lnrLyt_otherPackages.setVisibility(View.VISIBLE);
                txtVw_packagesOffered.setVisibility(View.VISIBLE);
                addDoctorPackagesViews();
            } else {
                lnrLyt_otherPackages.setVisibility(View.GONE);
                txtVw_packagesOffered.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Base intent for AskQuestionActivity carrying the doctor, question type, flags and source
     * codes. Callers add or replace consultationType, packageType and other extras afterwards. It
     * dereferences mDocProfileSRO, so a profile must already be loaded.
     */
    private Intent getAskQuestionIntent() {
        Intent postAQuestionIntent = new Intent(this, AskQuestionActivity.class);
        postAQuestionIntent.putExtra("extra_mindoc_sro_obj", mDocProfileSRO);
        postAQuestionIntent.putExtra("docID", mDocProfileSRO.getUsername());

        postAQuestionIntent.putExtra("extra_question_type", mQuestionType);
        postAQuestionIntent.putExtra("isSponsored", isSponsored);
        postAQuestionIntent.putExtra("isOnline", isOnline);
        postAQuestionIntent.putExtra("packageType", packageType);
        // packageCode is forwarded only for the MC package type.
        if (packageType.equalsIgnoreCase("MC")) {
            postAQuestionIntent.putExtra("packageCode", packageCode);
        }
        // Promo, CTA and B2P codes are added only when non-empty, so a receiver sees no key rather
        // than an empty string.
        if (!TextUtils.isEmpty(mPromoCode)) {
            postAQuestionIntent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
        }
        if (!TextUtils.isEmpty(ctaCode)) {
            postAQuestionIntent.putExtra("ctaCode", ctaCode);
        }
        if (!TextUtils.isEmpty(amCtaCode)) {
            postAQuestionIntent.putExtra("ctaAmCode", amCtaCode);
        }
        if (!TextUtils.isEmpty(b2pLpcCode)) {
            postAQuestionIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, b2pLpcCode);
        }
        postAQuestionIntent.putExtra("qSource", source);
        postAQuestionIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);

        if (mQuestionType.equalsIgnoreCase("Basic")) {
            postAQuestionIntent.putExtra("isPrivate", false);
        } else {
            postAQuestionIntent.putExtra("isPrivate", true);
        }

        postAQuestionIntent.putExtra("qSource", source);
        postAQuestionIntent.putExtra("isPrivate", true);

        return postAQuestionIntent;
    }

    /**
     * Adds one tappable row per MC package to the purchase section, in list order. Each row is
     * 180dp tall, with a 10dp top margin on the first row and 15dp on the rest.
     */
    private void addDoctorPackagesViews() {
        for (int i = 0; i < multipleConsultationList.size(); i++) {
            final HealthPackage buyPackHealthPackage = multipleConsultationList.get(i);
            final LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View row = mInflater.inflate(R.layout.row_package, null, true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) RavenUtils.convertDpToPixels(180, DoctorConsultationActivity.this));

            int pixelFive = (int) RavenUtils.convertDpToPixels(10, DoctorConsultationActivity.this);
            int pixelThree = (int) RavenUtils.convertDpToPixels(15, DoctorConsultationActivity.this);

            if (i == 0) {
                layoutParams.setMargins(0, pixelFive, 0, 0);
            } else {
                layoutParams.setMargins(0, pixelThree, 0, 0);
            }
            row.setLayoutParams(layoutParams);
            TextView txtVw_packageDiscountedPrice = row.findViewById(R.id.txtVw_packageDiscountedPrice);
            CustomFontTextView txtVw_packageFullPrice = row.findViewById(R.id.txtVw_packageFullPrice);
            TextView txtVw_packageName = row.findViewById(R.id.txtVw_packageName);
            TextView txtVw_packageValidity = row.findViewById(R.id.txtVw_packageValidity);
            ImageView imgVw_package = row.findViewById(R.id.imgVw_package);

            // The first media path, if any, is loaded into the row image with a loading
            // placeholder. A package with no media keeps the layout's default image.
            if (buyPackHealthPackage.getMediaSROs() != null && buyPackHealthPackage.getMediaSROs().size() > 0) {
                RavenUtils.loadImageThroughPicasso(DoctorConsultationActivity.this,
                        buyPackHealthPackage.getMediaSROs().get(0).getPath(), imgVw_package, R.drawable.ic_loading_healthfeed);
            }


            // When the MRP is above the price, the MRP is shown struck through next to the price.
            // Example: MRP 999 and price 799 show a struck 999 and a plain 799, each with the
            // currency symbol. Otherwise the full price is hidden and only the price is shown.
            if (buyPackHealthPackage.getMrp() > buyPackHealthPackage.getPrice()) {
                txtVw_packageFullPrice.setText(RavenUtils.getCurrencySymbol(buyPackHealthPackage.getCurrencyType(), DoctorConsultationActivity.this)
                        + String.valueOf(buyPackHealthPackage.getMrp()));
                txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                txtVw_packageDiscountedPrice.setText(RavenUtils.getCurrencySymbol(buyPackHealthPackage.getCurrencyType(), DoctorConsultationActivity.this)
                        + String.valueOf(buyPackHealthPackage.getPrice()));

            } else if (buyPackHealthPackage.getMrp() == buyPackHealthPackage.getPrice() || buyPackHealthPackage.getMrp() < buyPackHealthPackage.getPrice()) {
                txtVw_packageFullPrice.setVisibility(View.INVISIBLE);
                txtVw_packageDiscountedPrice.setText(RavenUtils.getCurrencySymbol(buyPackHealthPackage.getCurrencyType(), DoctorConsultationActivity.this)
                        + String.valueOf(buyPackHealthPackage.getPrice()));
                // The strike flag is cleared so the hidden full-price view carries no
                // strikethrough.
                txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Example: 2 text, 1 audio and 0 video give 3, so the plural label is used. A total of
            // 1 or 0 takes the singular label.
            int consultationCount = buyPackHealthPackage.getAudioConsultCount() + buyPackHealthPackage.getTextConsultCount() + buyPackHealthPackage.getVideoConsultCount();
            String consultationText = consultationCount > 1 ? " " + getString(R.string.consultations) : " " + getString(R.string.consultation);
            // Example: validity 30 and 3 consultations give "30", the days_validity label, "3" and
            // the plural label.
            txtVw_packageValidity.setText(String.valueOf(buyPackHealthPackage.getValidity()) + " " + getString(R.string.days_validity) + " " + String.valueOf(consultationCount) + consultationText);
            txtVw_packageName.setText(buyPackHealthPackage.getName());

            // Opens PackageDetailActivity with the package code, and forwards the CTA and promo
            // codes only when non-empty, plus the analytics source.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent packageDetailIntent = new Intent(DoctorConsultationActivity.this, PackageDetailActivity.class);
                    packageDetailIntent.putExtra("code", buyPackHealthPackage.getCode());
                    if (!TextUtils.isEmpty(ctaCode)) {
                        packageDetailIntent.putExtra("ctaCode", ctaCode);
                    }
                    if (!TextUtils.isEmpty(amCtaCode)) {
                        packageDetailIntent.putExtra("ctaAmCode", amCtaCode);
                    }
                    packageDetailIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                    if (!TextUtils.isEmpty(mPromoCode)) {
                        packageDetailIntent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
                    }
                    startActivity(packageDetailIntent);
                }
            });

            lnrLyt_otherPackages.addView(row);
        }
    }

    /**
     * Called by the options layout when a prime or instant row is tapped. The mode is taken from
     * the first of the text, audio and video counts that equals exactly 1, checked in that order.
     * If none equals 1, no consultationType is added and the Mode entry keeps its previous value.
     */
    @Override
    public void consultationRowTapped(HealthPackage healthPackage, boolean isInstant) {
        Intent postAQuestionIntent = getAskQuestionIntent();
        if (healthPackage.getTextConsultCount() == 1) {
            localyticsMap.put("Mode", "Text");
            postAQuestionIntent.putExtra("consultationType", "T");

        } else if (healthPackage.getAudioConsultCount() == 1) {
            localyticsMap.put("Mode", "Audio");
            postAQuestionIntent.putExtra("consultationType", "A");
        } else if (healthPackage.getVideoConsultCount() == 1) {
            localyticsMap.put("Mode", "Video");
            postAQuestionIntent.putExtra("consultationType", "V");
        }
        // instantConnect is sent as the string "true" for both instant and prime rows.
        postAQuestionIntent.putExtra("instantConnect", "true");

        // Instant rows send "Instant" as the question type unless the current type is "Partner
        // Instant", which then stays as set by getAskQuestionIntent. Prime rows always send
        // "Prime".
        if (isInstant) {
            postAQuestionIntent.putExtra("instantConnect", "true");
            if (!mQuestionType.equalsIgnoreCase("Partner Instant")) {
                postAQuestionIntent.putExtra("extra_question_type", "Instant");
            }
            postAQuestionIntent.putExtra("packageType", healthPackage.getType());
        } else {
            postAQuestionIntent.putExtra("extra_question_type", "Prime");
        }

        // Whatever getAskQuestionIntent put, the package type sent is always the tapped package's
        // own type.
        postAQuestionIntent.putExtra("packageType", healthPackage.getType());


        postAQuestionIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        if (corpCode != null) {
            postAQuestionIntent.putExtra("corpCode", corpCode);
        }

        startActivity(postAQuestionIntent);
    }


}
