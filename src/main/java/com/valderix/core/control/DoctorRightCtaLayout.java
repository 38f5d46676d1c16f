/*
 * A search-result card for either a doctor or a listed clinic, with up to two action buttons whose
 * behaviour the server's CTA list defines. loadDataIntoUI stores the profile, reads options from a
 * Bundle, then fills the views. setUpCTAs sets the button labels and points each button at
 * btnTapped. btnTapped chooses by CTA type: open a deeplink, call, consult online, enquire, or
 * book. Each of these launches an activity or an enquiry API call and logs analytics events.
 * docProfile, corpCode, the source strings and the city and location fields are shared by every
 * launch path. loadDataIntoUI must run before any tap, because the click handlers read docProfile
 * when they fire.
 */
package com.valderix.core.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.valderix.core.Valderix;
import com.valderix.core.object.CTA;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.ClinicProfileActivity;
import com.valderix.core.ui.activity.DoctorConsultationActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.EnquireTreatmentActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.ui.dialog.AppointmentCallDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.AvatarView;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LayoutDoctorRightCtaBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance shows one profile at a time. Calling loadDataIntoUI again replaces docProfile but
 * keeps any Bundle-derived field that the new Bundle does not mention.
 */
public class DoctorRightCtaLayout extends LinearLayout {

    Context mContext;
    LayoutInflater mInflater;
    AvatarView imageVwProfile;
    ImageView imgVwOnline;
    /**
     * These text views are copied out of the binding by setUpViews and are not re-read from it
     * afterwards.
     */
    CustomFontTextView txtVwListingType, txtVwClinicName, txtVwConsultOnline, txtVwSpeciality, txtVwClinicCity, txtVwExperience, txtVwRatingsCount,
            txtVwPeopleHelped, txtVwDocName, txtVwDocEducation, txtVwAvailableToday, txtVwOffers;
    MinDoctorProfileSRO docProfile;
    /**
     * Both start as empty strings, not null. mSpecialityName is sent as specSymp in the call
     * enquiry and as the treatment name on the enquiry screen.
     */
    String mSpecialityName = "", mPromoCode = "";
    /**
     * Filled only from Bundle keys and otherwise null. initiateCall adds each one to its params
     * only when it is non-empty and not the literal text "null".
     */
    String mCityID, mLocalityID, mCityName;
    View vwConsultOnline;
    LinearLayout lnrLytClinicImages;
    boolean mIsSpeciality;
    Button btnCall, btnBookApoointment;
    String mLongitude, mLatitude;
    /**
     * Replaced by the "extra_source_for_localytics" Bundle extra when present. It is forwarded to
     * most screens launched from this card.
     */
    String mSourceForLocalytics = "Prime";
    /**
     * Replaced by the "qSource" Bundle extra. It is used for the clinic profile, the online
     * consultation and the deeplink returned after a call.
     */
    String source = "MA-SSD";
    /**
     * refCodeType, refCode and eSource are set only through setUpCTAs. When any of them is empty,
     * initiateCall falls back to its own default for that value.
     */
    String refCodeType;
    String refCode;
    String eSource;
    int mCtaType = 1;// 0 when opened from the consult screen
    /**
     * Used only to decide whether SRP position analytics are sent. The stored position is
     * zero-based, and the events report it plus one.
     */
    private boolean isFromSearchResultScreen = false;
    private int positionOnSearchResultPage = 0;
    /**
     * When set, this listener takes over the CALL and BOOK_APPOINTMENT actions instead of the
     * built-in dialog or booking screen.
     */
    private CtaListener ctaListener;
    /**
     * Null means no corporate code is forwarded. When non-null, every launched screen except the
     * enquiry screen receives it as "corpCode".
     */
    private String corpCode = null;
    /**
     * Becomes true when the Bundle merely contains the key "isFromSrp", whatever its value. It is
     * never reset to false.
     */
    private boolean isFromSrp = false;
    private LayoutDoctorRightCtaBinding binding;
    /**
     * Controls both clickability and enabled state of the whole card in loadData. It is also
     * forwarded to the consultation screen.
     */
    private boolean isDoctorCardClickable = true;

    /**
     * Inflates the layout directly into this LinearLayout. The card click reads docProfile only at
     * click time. An empty listing type, or the literal text "null", opens the doctor profile; any
     * other listing type opens the clinic profile.
     */
    public DoctorRightCtaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        binding = LayoutDoctorRightCtaBinding.inflate(mInflater, this, true);
        binding.mainLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(docProfile.getListingType()) || docProfile.getListingType().equalsIgnoreCase("null")) {
                sendToDocProfileScreen();
            } else {
                sendToClinicProfileScreen();
            }
        });
        // Must run after inflation, since it copies view references out of the binding into the
        // fields used everywhere else.
        setUpViews();
    }

    private void setUpViews() {
        LayoutDoctorRightCtaBinding ctaBinding = binding;
        txtVwAvailableToday = ctaBinding.txtVwAvailableToday;
        txtVwClinicName = ctaBinding.txtVwClinicName;
        txtVwClinicCity = ctaBinding.txtVwClinicCity;
        txtVwConsultOnline = ctaBinding.txtVwConsultOnline;
        txtVwDocEducation = ctaBinding.txtVwDocEducation;
        txtVwDocName = ctaBinding.txtVwDocName;
        txtVwExperience = ctaBinding.txtVwExperience;
        txtVwListingType = ctaBinding.txtVwListingType;
        txtVwOffers = ctaBinding.txtVwOffers;
        txtVwPeopleHelped = ctaBinding.txtVwPeopleHelped;
        txtVwRatingsCount = ctaBinding.txtVwRatingsCount;
        txtVwSpeciality = ctaBinding.txtVwSpeciality;

        btnCall = ctaBinding.btnCall;
        btnBookApoointment = ctaBinding.btnBookApoointment;
        lnrLytClinicImages = ctaBinding.lnrLytClinicImages;
        imgVwOnline = ctaBinding.imgVwOnline;
        imageVwProfile = ctaBinding.imageVwProfile;
        vwConsultOnline = ctaBinding.vwConsultOnline;
    }

    /**
     * The order matters. loadData reads isDoctorCardClickable and mCtaType, which
     * getDataFromBundle sets, so the Bundle has to be read first.
     */
    public void loadDataIntoUI(MinDoctorProfileSRO doctorProfile, boolean isSpeciality, Bundle extras) {
        mIsSpeciality = isSpeciality;
        docProfile = doctorProfile;
        getDataFromBundle(extras);
        loadData();
    }

    /**
     * Call this before a tap to get the "Search ... Tapped" events with the position. A position
     * of 0 is reported as "1".
     */
    public void setFromSearchResultScreen(boolean isFromSearchResultScreen, int positionOnSearchResultPage) {
        this.isFromSearchResultScreen = isFromSearchResultScreen;
        this.positionOnSearchResultPage = positionOnSearchResultPage;
    }

    /**
     * Fixes the doctor name and the clinic city to exactly two lines, whatever the length of their
     * text.
     */
    public void setMinMaxLines() {
        txtVwDocName.setMinLines(2);
        txtVwDocName.setMaxLines(2);

        txtVwClinicCity.setMinLines(2);
        txtVwClinicCity.setMaxLines(2);
    }

    /**
     * Hides the text but leaves the companion view INVISIBLE, so it still takes up layout space,
     * the same as loadData does when there is no consultation fee.
     */
    public void hideBottomConsultBlock() {
        txtVwConsultOnline.setVisibility(GONE);
        vwConsultOnline.setVisibility(INVISIBLE);
    }

    /**
     * The button names do not limit what they do: either button can carry any CTA type. For
     * example, a list [BOOK_APPOINTMENT, CALL] shows the first on btnBookApoointment and the
     * second on btnCall. A list of one CTA shows only btnBookApoointment. A null list, an empty
     * list or three or more CTAs hide both buttons.
     */
    public void setUpCTAs(ArrayList<CTA> ctas, String refCode, String refCodeType, String eSource) {
        this.refCodeType = refCodeType;
        this.refCode = refCode;
        this.eSource = eSource;
        if (ctas != null && ctas.size() > 0) {
            if (ctas.size() == 1) {
                CTA cta = ctas.get(0);
                btnBookApoointment.setVisibility(VISIBLE);
                btnCall.setVisibility(GONE);
                btnBookApoointment.setText(cta.getCtaText());
                btnBookApoointment.setOnClickListener(view -> btnTapped(cta));
            } else if (ctas.size() == 2) {
                CTA cta1 = ctas.get(0);
                CTA cta2 = ctas.get(1);
                btnBookApoointment.setVisibility(VISIBLE);
                btnCall.setVisibility(VISIBLE);
                btnBookApoointment.setText(cta1.getCtaText());
                btnCall.setText(cta2.getCtaText());
                btnBookApoointment.setOnClickListener(view -> btnTapped(cta1));
                btnCall.setOnClickListener(view -> btnTapped(cta2));
            } else {
                btnBookApoointment.setVisibility(GONE);
                btnCall.setVisibility(GONE);
            }
        } else {
            btnBookApoointment.setVisibility(GONE);
            btnCall.setVisibility(GONE);
        }
    }

    /**
     * Compares the CTA type case-insensitively. An unmatched type does nothing. The whole body is
     * wrapped in a try, so any exception, for example a null type or an unparseable URL, is
     * printed and the tap is silently lost.
     */
    private void btnTapped(CTA cta) {
        try {
            // launch deeplink
            if (cta.getType().equalsIgnoreCase("DL")) {
                // A DL CTA opens its dUrl with ACTION_VIEW, so whichever app or activity handles
                // that URI receives the extras. isSponsored is true whenever the profile has a
                // real listing type.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                intent.putExtra("extra_question_type", "Prime");
                intent.putExtra("qSource", "MA-CTA");
                intent.putExtra("isOnline", docProfile.isOnline());
                if (!TextUtils.isEmpty(docProfile.getListingType()) && !docProfile.getListingType().equalsIgnoreCase("null")) {
                    intent.putExtra("isSponsored", true);
                } else {
                    intent.putExtra("isSponsored", false);
                }
                mContext.startActivity(intent);
            } else if (cta.getType().equalsIgnoreCase("CALL")) {
                // A listener takes priority. Without one, a card that is not flagged as SRP asks
                // for confirmation before calling the enquiry API. An SRP card goes straight to
                // the booking screen instead.
                if (ctaListener != null) {
                    ctaListener.callTapped(docProfile);
                } else {
                    if (!isFromSrp) {
                        askCallConfirmation(docProfile.getUsername());
                    } else {
                        // Reuses the booking intent, but the added extras mark it as started from
                        // the call action. A later put for the same key replaces the value set in
                        // getBookAptIntent, so "extra_source_for_localytics" becomes "SRP" and
                        // "qSource" becomes "CC-SRP" here.
                        Intent intent = getBookAptIntent(docProfile);
                        if (docProfile != null)
                            intent.putExtra("clinicSlug", docProfile.getClinicSlug());
                        intent.putExtra("book_apt_from", "book_apt_from_call_clinic");
                        intent.putExtra("book_appointement_via", "book_apt_via_call");
                        intent.putExtra("extra_source_for_localytics", "SRP");
                        intent.putExtra("qSource", "CC-SRP");
                        mContext.startActivity(intent);
                    }
                }

                // localytics for call
                Map<String, String> localyticsMap = new HashMap<>();
                localyticsMap.put("Speciality", docProfile.getSpeciality()); // name of the speciality
                localyticsMap.put("Doctor Slug", docProfile.getUsername()); // slug of the doctor

                Map<String, String> afMap = new HashMap<>();
                if (docProfile != null) {
                    afMap.put("doctor_slug", docProfile.getUsername()); // slug of the doctor
                }

                // The fee is parsed from the cRange string. For example, "500" gives Amount "500".
                // A value such as "400-600" or null throws, which is caught, so amount stays 0 and
                // Amount is left out of the event.
                int amount = 0;
                try {
                    amount = Integer.valueOf(docProfile.getCRange());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (amount > 0) {
                    localyticsMap.put("Amount", String.valueOf(amount));
                }
                AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Call Initiated");

                //appsflyer event
                if (docProfile != null && docProfile.getSpeciality() != null) {
                    // The AppsFlyer event name is built from the lowercased speciality. For
                    // example, a speciality of "Dentist" gives "dentist_call_doctor_initiated".
                    AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, (docProfile.getSpeciality().toLowerCase(Locale.ROOT)) + "_call_doctor_initiated", afMap);
                }

                // The map is cleared and reused, so the master event carries only doctor_slug and
                // none of the Speciality or Amount keys.
                localyticsMap.clear();
                if (docProfile != null)
                    localyticsMap.put("doctor_slug", docProfile.getUsername());
                Log.d("RequestX", "DoctorRightCtaLayout = book_appointment_initiated_master");
                AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "book_appointment_initiated_master");
            } else if (cta.getType().equalsIgnoreCase("START_ONLINE_CONSULTATION")) {
                // The consultation screen is launched before any analytics run, so an analytics
                // failure caught below does not stop the navigation.
                consultOnlineWithDoc(docProfile);
                if (isFromSearchResultScreen) {
                    Map<String, String> localyticsMap = new HashMap<>();
                    localyticsMap.put("Position", String.valueOf(positionOnSearchResultPage + 1));
                    localyticsMap.put("Source", "SRP Screen");
                    AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Search Consult Online Tapped");
                }

                // localytics for consult
                Map<String, String> localyticsMap = new HashMap<>();
                if (docProfile != null) {
                    localyticsMap.put("Speciality", docProfile.getSpeciality()); // name of the speciality
                    localyticsMap.put("Doctor Slug", docProfile.getUsername()); // slug of the doctor
                }

                Map<String, String> afMap = new HashMap<>();
                if (docProfile != null) {
                    afMap.put("doctor_slug", docProfile.getUsername()); // slug of the doctor
                }
                Log.d("RequestX", "consult_online_initiated_master");
                // Sends the AppsFlyer map, which holds only doctor_slug, to Localytics under the
                // master event name.
                AnalyticsManager.sendLocalyticsEvent(mContext, afMap, "consult_online_initiated_master");

                int amount = 0;
                try {
                    amount = Integer.valueOf(docProfile.getCRange());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (amount > 0) {
                    localyticsMap.put("Amount", String.valueOf(amount));
                }
                AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Consult Online Initiated");

                //appsflyer event
                if (docProfile != null && StringUtils.isNotEmpty(docProfile.getSpeciality()))
                    AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, (docProfile.getSpeciality().toLowerCase(Locale.ROOT)) + "_consult_online_initiated", new HashMap<>(afMap));
            } else if (cta.getType().equalsIgnoreCase("ENQUIRE_TREATMENT")) {
                sendToEnquiryScreen();
            } else if (cta.getType().equalsIgnoreCase("BOOK_APPOINTMENT")) {
                // Delegates to the listener when one is set. Without one, bookAppointment opens
                // BookAppointmentActivity directly.
                if (ctaListener != null) {
                    Log.d("RequestX", getClass().getSimpleName() + ": " + "book apt cta clicked and ctaListener != null");
                    ctaListener.bookAppointment(docProfile);
                } else {
                    Log.d("RequestX", getClass().getSimpleName() + ": " + "book apt cta clicked and ctaListener == null");
                    bookAppointment(docProfile);
                }

                if (isFromSearchResultScreen) {
                    Map<String, String> localyticsMap = new HashMap<>();
                    localyticsMap.put("Position", String.valueOf(positionOnSearchResultPage + 1));
                    localyticsMap.put("Source", "SRP Screen");
                    AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Search Book Appointment Tapped");
                }

                // localytics for book appointment
                Map<String, String> localyticsMap = new HashMap<>();
                if (docProfile != null) {
                    localyticsMap.put("Speciality", docProfile.getSpeciality()); // name of the speciality
                    localyticsMap.put("Doctor Slug", docProfile.getUsername()); // slug of the doctor
                }

                //appsflyer map
                Map<String, String> afMap = new HashMap<>();
                if (docProfile != null) {
                    afMap.put("doctor_slug", docProfile.getUsername()); // slug of the doctor
                }

                // Same fee parsing as the other branches: a non-numeric or null cRange leaves
                // Amount out of the "Book Appointment_initiated" event.
                int amount = 0;
                try {
                    amount = Integer.valueOf(docProfile.getCRange());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (amount > 0) {
                    localyticsMap.put("Amount", String.valueOf(amount));
                }
                AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Book Appointment_initiated");
                if (docProfile != null && StringUtils.isNotEmpty(docProfile.getSpeciality())) {
                    //appsflyer
                    AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, (docProfile.getSpeciality().toLowerCase(Locale.ROOT)) + "_book_appointment_initiated", afMap);
                }

                // As in the CALL branch, the map is reduced to doctor_slug before the master
                // booking event is sent.
                localyticsMap.clear();
                if (docProfile != null)
                    localyticsMap.put("doctor_slug", docProfile.getUsername());
                Log.d("RequestX", "DoctorRightCtaLayout = book_appointment_initiated_master");
                AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "book_appointment_initiated_master");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the booking intent used by the SRP call path. clinicUclmCode is included only when
     * the doctor has exactly one clinic. appointmentFees is the currency symbol joined to the raw
     * cRange text. Unlike bookAppointment, this intent also carries qSource "MA-SRP".
     */
    private Intent getBookAptIntent(MinDoctorProfileSRO doctorProfile) {
        Intent intent = new Intent(mContext, BookAppointmentActivity.class);
        if (doctorProfile.getClinicCount() == 1) {
            intent.putExtra("clinicUclmCode", doctorProfile.getUclmCode());
        }
        if (TextUtils.isEmpty(doctorProfile.getListingType()) || doctorProfile.getListingType().equalsIgnoreCase("null")) {
            intent.putExtra("isSponsored", false);
        } else {
            intent.putExtra("isSponsored", true);
        }
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("isOnline", doctorProfile.isOnline());
        intent.putExtra("userProfile", doctorProfile);
        intent.putExtra("qSource", "MA-SRP");
        intent.putExtra("from", "Search Results");
        intent.putExtra("appointmentFees", RavenUtils.getCurrencySymbol(doctorProfile.getCurrencyType(), mContext) + doctorProfile.getCRange());
        if (corpCode != null) {
            intent.putExtra("corpCode", corpCode);
        }
        return intent;
    }

    /**
     * A null Bundle leaves every field unchanged. Each key overrides its field only when present,
     * so values from an earlier call stay in place when a later Bundle lacks that key.
     */
    private void getDataFromBundle(Bundle extras) {
        if (extras != null) {
            if (extras.containsKey("corpCode")) {
                corpCode = extras.getString("corpCode");
                Log.e("Home", "corpCode in DoctorRightCtaLayout = " + corpCode);
            }
            if (extras.containsKey("isFromSrp")) {
                isFromSrp = true;
            }
            if (extras.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                mSpecialityName = extras.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            }
            if (extras.containsKey("extra_source_for_localytics"))
                mSourceForLocalytics = extras.getString("extra_source_for_localytics");
            if (extras.containsKey("qSource")) {
                source = extras.getString("qSource");
            }
            if (extras.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mPromoCode = extras.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }
            if (extras.containsKey("cityId")) {
                mCityID = extras.getString("cityId");
            }
            if (extras.containsKey("localityId")) {
                mLocalityID = extras.getString("localityId");
            }
            if (extras.containsKey("cityName")) {
                mCityName = extras.getString("cityName");
            }
            if (extras.containsKey("latitude")) {
                mLatitude = extras.getString("latitude");
            }
            if (extras.containsKey("longitude")) {
                mLongitude = extras.getString("longitude");
            }
            if (extras.containsKey("searchResult_fragmentTye")) {
                // The key is read as an int. A value of 0 marks the consult-screen context used by
                // loadData and sendToDocProfileScreen.
                mCtaType = extras.getInt("searchResult_fragmentTye");
            }
            if (extras.containsKey("isDoctorCardClickable")) {
                isDoctorCardClickable = extras.getBoolean("isDoctorCardClickable");
            }
        }
    }

    /**
     * Fills the card from docProfile. An empty listing type, or the literal "null", renders a
     * doctor card; any other listing type renders a clinic card. Exceptions are printed and stop
     * the binding part-way, leaving the remaining views as they were.
     */
    private void loadData() {
        try {
            Log.d("RequestX", "isD " + isDoctorCardClickable);
            binding.mainLayout.setClickable(isDoctorCardClickable);
            binding.mainLayout.setEnabled(isDoctorCardClickable);

            // check if docProfile's online consult fee is present or not, then show consult fee
            if (TextUtils.isEmpty(docProfile.getOnlineConsultationFee()) || docProfile.getOnlineConsultationFee().equalsIgnoreCase("null") || docProfile.getOnlineConsultationFee().equalsIgnoreCase("0")) {
                txtVwConsultOnline.setVisibility(View.GONE);
                vwConsultOnline.setVisibility(View.INVISIBLE);
            } else {
                txtVwConsultOnline.setVisibility(View.VISIBLE);
                vwConsultOnline.setVisibility(View.VISIBLE);
                String consultFee = RavenUtils.getCurrencySymbol(docProfile.getCurrencyType(), mContext) + docProfile.getOnlineConsultationFee();
                txtVwConsultOnline.setText(String.format(mContext.getResources().getString(R.string.consult_online_for), consultFee));
                txtVwConsultOnline.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        consultOnlineWithDoc(docProfile);
                    }
                });
            }
            MinDoctorProfileSRO.setTodayAvailabilityView(txtVwAvailableToday, docProfile.isAvailableToday());
            // The last argument is true only when mCtaType is 0, meaning the card was opened from
            // the consult screen.
            MinDoctorProfileSRO.setExpAndFees(txtVwExperience, docProfile, mContext, mCtaType == 0 ? true : false);
            MinDoctorProfileSRO.setDoctorNameText(txtVwDocName, docProfile.getNamePrefix(), docProfile.getDoctorName());
            MinDoctorProfileSRO.inflateClinicImages(lnrLytClinicImages, docProfile.getClPhotoSROs(), mContext);
            MinDoctorProfileSRO.setOnlineIndicatorView(imgVwOnline, docProfile.isOnline());

            // Doctor card: shows the clinic name line only when there is a clinic name, uses the
            // profile picture, degrees, user ratings and user popularity score, and always hides
            // the listing badge.
            if (TextUtils.isEmpty(docProfile.getListingType()) || docProfile.getListingType().equalsIgnoreCase("null")) {
                if (!TextUtils.isEmpty(docProfile.getClinicName())) {
                    txtVwClinicName.setVisibility(View.VISIBLE);
                    txtVwClinicName.setText(docProfile.getClinicName());
                } else {
                    txtVwClinicName.setVisibility(GONE);
                }
                MinDoctorProfileSRO.setClinicAddress(txtVwClinicCity, docProfile);
                MinDoctorProfileSRO.setDoctorSpecialityText(txtVwSpeciality, docProfile.getFormattedSpeciality());

                txtVwListingType.setVisibility(GONE);
                MinDoctorProfileSRO.setDoctorEducationText(txtVwDocEducation, docProfile.getDegrees());
                // The avatar shows the initials on a color looked up for the fixed name "I". The
                // image from the URL is then loaded over it.
                imageVwProfile.setInitialsAndBackGround(docProfile.getNameInitials(), RavenUtils.getColorForName(mContext, "I"));
                imageVwProfile.loadImageFromUrl(docProfile.getProfilePicPath());

                Drawable ratingsDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_helped_red);
                txtVwPeopleHelped.setCompoundDrawablesWithIntrinsicBounds(ratingsDrawable, null, null, null);
                MinDoctorProfileSRO.setRatingsCount(txtVwRatingsCount, docProfile.getUserRatings());
                MinDoctorProfileSRO.setPopularityScore(txtVwPeopleHelped, docProfile.getUserPopularityScore());
            } else {
                // Clinic card: uses the star icon, clinic ratings and popularity, and the
                // prescription pad logo as the avatar image, and puts the clinic name into the
                // doctor-name view.
                Drawable ratingsDrawable = ContextCompat.getDrawable(mContext, R.drawable.star_red);
                txtVwPeopleHelped.setCompoundDrawablesWithIntrinsicBounds(ratingsDrawable, null, null, null);

                MinDoctorProfileSRO.setRatingsCount(txtVwRatingsCount, docProfile.getClinicRatings());
                MinDoctorProfileSRO.setClinicPopularityScore(txtVwPeopleHelped, docProfile.getClinicPopularityScore());

                imageVwProfile.setInitialsAndBackGround(docProfile.getNameInitials(), RavenUtils.getColorForName(mContext, "I"));
                imageVwProfile.loadImageFromUrl(docProfile.getPrescriptionPadLogo());

                txtVwListingType.setVisibility(View.VISIBLE);
                txtVwDocName.setText(docProfile.getClinicName());

                // set clinic address
                MinDoctorProfileSRO.setClinicAddress(txtVwClinicCity, docProfile);

                txtVwClinicName.setVisibility(View.GONE);
                // On a speciality listing (mIsSpeciality true) the speciality line is hidden,
                // since the clinic card shows no speciality text there.
                if (!mIsSpeciality) {
                    MinDoctorProfileSRO.setDoctorSpecialityText(txtVwSpeciality, docProfile.getFormattedSpeciality());
                } else {
                    txtVwSpeciality.setVisibility(View.GONE);
                }
                // A listing type of "SD", in any case, shows the localized sponsered string. Any
                // other value is shown as the raw listing type text.
                if (docProfile.getListingType().equalsIgnoreCase("SD")) {
                    txtVwListingType.setText(mContext.getString(R.string.sponsered));
                } else {
                    txtVwListingType.setText(docProfile.getListingType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the clinic profile with the clinic slug, logo and name. The Localytics source is
     * always "Sponsored", whatever mSourceForLocalytics holds.
     */
    private void sendToClinicProfileScreen() {
        Intent intent = new Intent(mContext, ClinicProfileActivity.class);
        intent.putExtra("extra_clinic_slug", docProfile.getClinicSlug());
        intent.putExtra("qSource", source);
        intent.putExtra("extra_source_for_localytics", "Sponsored");
        intent.putExtra("extra_clinic_logo", docProfile.getPrescriptionPadLogo());
        intent.putExtra("extra_clinic_name", docProfile.getClinicName());
        if (corpCode != null) {
            intent.putExtra("corpCode", corpCode);
        }
        mContext.startActivity(intent);
    }

    /**
     * Passes the whole profile object together with the stored speciality and city name. Unlike
     * the other screens, no corpCode is forwarded here.
     */
    private void sendToEnquiryScreen() {

        Intent intent = new Intent(mContext, EnquireTreatmentActivity.class);
        intent.putExtra("extra_mindoc_sro_obj", docProfile);
        intent.putExtra("extra_treatment_name", mSpecialityName);
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("cityName", mCityName);
        mContext.startActivity(intent);

    }

    /**
     * The parameter hides the field of the same name, although every caller passes the field
     * anyway. corpCode is added to the profile Bundle from Utils before that Bundle is merged into
     * the intent.
     */
    private void consultOnlineWithDoc(MinDoctorProfileSRO docProfile) {
        Intent intent = new Intent(mContext, DoctorConsultationActivity.class);
        intent.putExtra("packageType", "SC");
        intent.putExtra("qSource", source);
        intent.putExtra("extra_question_type", "Prime");
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("isPrivate", true);
        intent.putExtra("isDoctorCardClickable", isDoctorCardClickable);
        Bundle bundle = Utils.getMinProfileBundleIntent(docProfile);
        if (corpCode != null) {
            bundle.putString("corpCode", corpCode);
        }
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * fromConsultScreen is put twice, and the second put replaces the first. The final value is
     * therefore true only when mCtaType is 0.
     */
    private void sendToDocProfileScreen() {
        Intent intent = new Intent(mContext, DoctorProfileActivity.class);
        intent.putExtra("userName", docProfile.getUsername());
        intent.putExtra("extra_mindoc_sro_obj", docProfile);
        intent.putExtra("fromConsultScreen", false);
        intent.putExtra("sharedElementTransition", true);
        intent.putExtra("from", "Search Results");
        intent.putExtra("extra_clinic_uclm_code", docProfile.getUclmCode());
        intent.putExtra("qSource", "MA-SRP");
        if (corpCode != null) {
            intent.putExtra("corpCode", corpCode);
        }
        if (mCtaType == 0)
            intent.putExtra("fromConsultScreen", true);
        else
            intent.putExtra("fromConsultScreen", false);
        mContext.startActivity(intent);
    }

    /**
     * Builds the enquiry parameters with fallbacks. For example, with refCodeType, refCode and
     * eSource all empty, the request sends refCodeType "SRP", refCode set to the doctor username,
     * and eSource "MA-CAS". actionType is always "ACN".
     */
    private void initiateCall(String docUserName) {
        Map<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(refCodeType)) {
            params.put("refCodeType", refCodeType);
        } else {
            params.put("refCodeType", "SRP");
        }
        if (!TextUtils.isEmpty(refCode)) {
            params.put("refCode", refCode);
        } else {
            params.put("refCode", docUserName);
        }
        if (!TextUtils.isEmpty(eSource)) {
            params.put("eSource", eSource);
        } else {
            params.put("eSource", "MA-CAS");
        }
        params.put("actionType", "ACN");

        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null")) {
            params.put("cityName", mCityName);
        }
        // A cityId of "-1" is treated like a missing id and left out of the request.
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null") && !mCityID.equalsIgnoreCase("-1")) {
            params.put("cityId", mCityID);
        }
        if (!TextUtils.isEmpty(mLocalityID) && !mLocalityID.equalsIgnoreCase("null")) {
            params.put("localityId", mLocalityID);
        }
        // When a longitude is present, cityName is overwritten with the last known small location
        // name from preferences, replacing any city name from the Bundle.
        if (!TextUtils.isEmpty(mLongitude) && !mLongitude.equalsIgnoreCase("null")) {
            params.put("cityName", AppPreferences.getLastKnownSmallLocationName(mContext));
        }
        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            params.put("specSymp", mSpecialityName);
        } else {
            params.put("specSymp", "");
        }
        // killSwitch is sent only when it is true, so a false value is simply absent from the
        // request.
        if (docProfile.isKillSwitch()) {
            params.put("killSwitch", String.valueOf(docProfile.isKillSwitch()));
        }
        // The call runs asynchronously. Only a successful response whose JSON has status.code
        // "200" and a real dLink opens that link. Failures, non-200 codes and JSON errors end
        // quietly with nothing shown.
        Valderix.getApiService().initiateEnquiry(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        JSONObject statusObject = object.getJSONObject("status");
                        if (statusObject.optString("code").equals("200")) {
                            String dLink = object.optString("dLink");
                            if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(dLink));
                                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                intent.putExtra("user_type", "member");
                                intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                                intent.putExtra("qSource", source);
                                mContext.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
    /**
     * Built as non-cancelable, but setCancelable(true) runs on the shown dialog, so back and
     * outside taps can still dismiss it without sending the "no" event. Yes starts the enquiry,
     * logs a positive call event and shows AppointmentCallDialog immediately, without waiting for
     * the API reply.
     */
    private void askCallConfirmation(final String docUserName) {
        Log.d("RequestX", getClass().getSimpleName() + ": " + "askCallConfirmation");
        AlertDialog.Builder alertBox = new AlertDialog.Builder(this.mContext, R.style.AppCompatAlertDialogStyle);
        alertBox.setMessage(this.mContext.getString(R.string.this_call_is_for_appointment_related_enquires))
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initiateCall(docUserName);
                        Utils.sendCallDoctorEvent("SRP", true, mContext);
                        new AppointmentCallDialog(mContext, false).show();
                    }
                }).setNegativeButton(mContext.getString(R.string.no), (dialog, which) -> {
            Utils.sendCallDoctorEvent("SRP", false, mContext);
            dialog.cancel();
        });
        AlertDialog alert = alertBox.create();
        alert.show();
        alert.setCancelable(true);
    }

    /**
     * Used when no listener handles BOOK_APPOINTMENT. It builds the same extras as
     * getBookAptIntent, except that it sends no qSource.
     */
    private void bookAppointment(MinDoctorProfileSRO doctorProfile1) {
        Log.d("RequestX", getClass().getSimpleName() + ": " + "bookAppointment");
        Intent intent = new Intent(mContext, BookAppointmentActivity.class);
        if (doctorProfile1.getClinicCount() == 1) {
            intent.putExtra("clinicUclmCode", doctorProfile1.getUclmCode());
        }
        if (TextUtils.isEmpty(doctorProfile1.getListingType()) || doctorProfile1.getListingType().equalsIgnoreCase("null")) {
            intent.putExtra("isSponsored", false);
        } else {
            intent.putExtra("isSponsored", true);
        }
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("isOnline", doctorProfile1.isOnline());
        intent.putExtra("userProfile", doctorProfile1);
        intent.putExtra("from", "Search Results");
        if (corpCode != null) {
            intent.putExtra("corpCode", corpCode);
        }
        intent.putExtra("appointmentFees", RavenUtils.getCurrencySymbol(doctorProfile1.getCurrencyType(), mContext) + doctorProfile1.getCRange());
        mContext.startActivity(intent);
    }

    /**
     * Set this before the buttons are tapped. btnTapped checks the listener at tap time, so it can
     * also be changed or cleared later.
     */
    public void setCtaListener(CtaListener ctaListener) {
        this.ctaListener = ctaListener;
    }

    /**
     * Implemented by hosts that want to handle the call and booking actions themselves. Each
     * method receives the profile currently bound to this card.
     */
    public interface CtaListener {
        void callTapped(MinDoctorProfileSRO doctorProfile);

        void bookAppointment(MinDoctorProfileSRO doctorProfile);
    }

}
