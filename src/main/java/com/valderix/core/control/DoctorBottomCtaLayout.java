/*
 * Inflates a doctor search-result card, fills it from a MinDoctorProfileSRO and turns taps into
 * navigation: the profile screen, appointment booking, online consultation, a treatment enquiry or
 * a call request. loadDataIntoUI must run first, because it stores the profile and the bundle
 * values that every click handler reads later. setUpCTAs can then relabel the two buttons and
 * replace the listeners that loadData attached, using server-supplied CTA entries. The call path
 * shows a confirmation dialog, sends an enquiry request through Retrofit, and opens any deep link
 * that the response carries.
 */
package com.valderix.core.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.Valderix;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.DoctorConsultationActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.EnquireTreatmentActivity;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.dialog.AppointmentCallDialog;
import com.valderix.core.object.CTA;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A card view with two action buttons; its fields hold the bound profile plus routing values taken
 * from the caller's bundle.
 */
public class DoctorBottomCtaLayout extends LinearLayout {
    Context mContext;
    LayoutInflater mInflater;
    ImageView imgVw_online;
    CustomFontTextView txtVw_availableToday;
    CustomFontTextView txtVw_docName;
    CustomFontTextView txtVw_docEducation;
    CustomFontTextView txtVw_clinicCity;
    CustomFontTextView txtVw_clinicName;
    CustomFontTextView txtVw_experience;
    CustomFontTextView txtVw_speciality;
    CustomFontTextView txtVw_peopleHelped;
    RoundedImage imgVw_docImage;
    CustomFontTextView txtVw_nameInitials;
    RelativeLayout relLyt_docInitials;
    LinearLayout lnrLyt_clinicImages;
    Button btn_bookApoointment;
    Button btn_call;
    FrameLayout frmLyt_actions;
    CustomFontTextView txtVw_listingType;
    LinearLayout lnrLyt_main;
    CustomFontTextView txtVw_consultOnline;
    View vw_consultOnline;
    MinDoctorProfileSRO docProfile;
    String mSpecialityName = "";
    String mPromoCode = "";
    /**
     * Analytics source sent with the enquiry, consultation and deep-link intents; stays "Prime"
     * unless the bundle supplies "extra_source_for_localytics".
     */
    String mSourceForLocalytics = "Prime";
    /**
     * Sent as "qSource" for online consultation and call deep links; the bundle's "qSource"
     * replaces this default.
     */
    String source = "MA-SSD";
    boolean mIsSpeciality;
    CustomFontTextView txtVw_ratingsCount;
    /**
     * These location fields stay null unless the bundle has their keys; initiateCall skips any
     * that are empty or the literal "null".
     */
    String mCityID;
    String mLocalityID, mCityName, mLatitude, mLongitude;
    /**
     * Set only by setUpCTAs; when it is empty or null, initiateCall sends "MA-CAS" instead.
     */
    String eSource;

    /**
     * Inflating with attachToRoot true makes the row layout's views children of this view, so the
     * findViewById lookups below work only after that call.
     */
    public DoctorBottomCtaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.row_doc_cta_bottom, this, true);
        imgVw_online = (ImageView) findViewById(R.id.imgVw_online_indicator);
        txtVw_availableToday = (CustomFontTextView) findViewById(R.id.txtVw_availableToday);
        txtVw_docName = (CustomFontTextView) findViewById(R.id.txtVw_docName);
        txtVw_docEducation = (CustomFontTextView) findViewById(R.id.txtVw_docEducation);
        txtVw_clinicCity = (CustomFontTextView) findViewById(R.id.txtVw_clinicCity);
        txtVw_clinicName = (CustomFontTextView) findViewById(R.id.txtVw_clinicName);
        txtVw_experience = (CustomFontTextView) findViewById(R.id.txtVw_experience);
        txtVw_speciality = (CustomFontTextView) findViewById(R.id.txtVw_speciality);
        txtVw_peopleHelped = (CustomFontTextView) findViewById(R.id.txtVw_peopleHelped);
        imgVw_docImage = (RoundedImage) findViewById(R.id.imgVw_docImage);
        txtVw_nameInitials = (CustomFontTextView) findViewById(R.id.txtVw_nameInitials);
        relLyt_docInitials = (RelativeLayout) findViewById(R.id.relLyt_docInitials);
        lnrLyt_clinicImages = (LinearLayout) findViewById(R.id.lnrLyt_clinicImages);
        btn_bookApoointment = (Button) findViewById(R.id.btn_bookApoointment);
        btn_call = (Button) findViewById(R.id.btn_call);
        frmLyt_actions = (FrameLayout) findViewById(R.id.frmLyt_actions);
        txtVw_listingType=(CustomFontTextView)findViewById(R.id.txtVw_listingType);
        lnrLyt_main = (LinearLayout) findViewById(R.id.lnrLyt_main);
        txtVw_consultOnline = (CustomFontTextView) findViewById(R.id.txtVw_consultOnline);
        vw_consultOnline = findViewById(R.id.vw_consultOnline);
        txtVw_ratingsCount = (CustomFontTextView) findViewById(R.id.txtVw_ratingsCount);
    }

    /**
     * Order matters: mIsSpeciality must be set before loadData, which branches on it, and the
     * bundle fields must be filled before any click handler builds an intent. A bundle field is
     * overwritten only when its key is present, so values from an earlier call persist on a reused
     * card.
     */
    public void loadDataIntoUI(MinDoctorProfileSRO docProfile, boolean isSpeciality, Bundle bundle) {
        mIsSpeciality = isSpeciality;
        this.docProfile = docProfile;
        getDataFromBundle(bundle);
        loadData();
    }

    /**
     * A null bundle leaves every field at its default or previous value.
     */
    private void getDataFromBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                mSpecialityName = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            }
            if (bundle.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            }
            if (bundle.containsKey("qSource")) {
                source = bundle.getString("qSource");
            }
            if (bundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mPromoCode = bundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }
            if (bundle.containsKey("cityId")) {
                mCityID = bundle.getString("cityId");
            }
            if (bundle.containsKey("localityId")) {
                mLocalityID = bundle.getString("localityId");
            }
            if (bundle.containsKey("cityName")) {
                mCityName = bundle.getString("cityName");
            }
            if (bundle.containsKey("latitude")) {
                mLatitude = bundle.getString("latitude");
            }
            if (bundle.containsKey("longitude")) {
                mLongitude = bundle.getString("longitude");
            }
        }
    }

    /**
     * Every binding runs inside one try block, so an exception part way through leaves the card
     * partly filled and is only printed.
     */
    private void loadData() {
        try {
            // Clears the old bitmap before setImageOrInitials loads the new image or initials, so
            // a previous doctor's picture is not left showing.
            imgVw_docImage.setImageBitmap(null);
            // The fee may arrive as the literal text "null", which counts as absent. For example,
            // a fee of "500" becomes the currency symbol followed by 500, formatted into the
            // online_consultation_fee string.
            if (!TextUtils.isEmpty(docProfile.getOnlineConsultationFee()) && !docProfile.getOnlineConsultationFee().equalsIgnoreCase("null")) {
                txtVw_consultOnline.setVisibility(VISIBLE);
                vw_consultOnline.setVisibility(VISIBLE);
                String consultationPrice = RavenUtils.getCurrencySymbol(docProfile.getCurrencyType(), mContext) + docProfile.getOnlineConsultationFee();
                txtVw_consultOnline.setText(String.format(mContext.getResources().getString(R.string.online_consultation_fee), consultationPrice));
                txtVw_consultOnline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        consultOnlineWithDoc(docProfile);
                    }
                });
            } else {
                txtVw_consultOnline.setVisibility(GONE);
                vw_consultOnline.setVisibility(GONE);
            }

            // Shared static helpers on the profile class fill each view. The row, book and call
            // listeners set here are replaced if setUpCTAs is called afterwards.
            MinDoctorProfileSRO.setCallAllowedView(btn_call, docProfile.getIsCallAllowed());
            MinDoctorProfileSRO.setExpAndFees(txtVw_experience, docProfile, mContext, false);
            MinDoctorProfileSRO.setDoctorEducationText(txtVw_clinicName, docProfile.getDegrees());
            MinDoctorProfileSRO.setDoctorNameText(txtVw_docName, docProfile.getNamePrefix(), docProfile.getDoctorName());
            MinDoctorProfileSRO.setPopularityScore(txtVw_peopleHelped, docProfile.getUserPopularityScore());
            MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, docProfile.getClPhotoSROs(), mContext);
            MinDoctorProfileSRO.setOnlineIndicatorView(imgVw_online, docProfile.isOnline());
            MinDoctorProfileSRO.setRatingsCount(txtVw_ratingsCount, docProfile.getUserRatings());
            lnrLyt_main.setOnClickListener(v -> sendToDocProfileScreen(docProfile));
            btn_bookApoointment.setOnClickListener(v -> bookAppointment(docProfile));
            btn_call.setOnClickListener(v -> askCallConfirmation(docProfile.getUsername()));
            // A listing type that is not empty and not "null" marks a listed card. That card shows
            // the prescription-pad logo, puts the clinic name in the name view and shows the
            // listing badge.
            if (!TextUtils.isEmpty(docProfile.getListingType()) && !docProfile.getListingType().equalsIgnoreCase("null")) {
                RavenUtils.setImageOrInitials(mContext, imgVw_docImage, docProfile.getPrescriptionPadLogo(), relLyt_docInitials, txtVw_nameInitials, docProfile.getNameInitials());
                txtVw_listingType.setVisibility(View.VISIBLE);
                txtVw_docName.setText(docProfile.getClinicName());
                MinDoctorProfileSRO.setClinicAddress(txtVw_clinicCity, docProfile);
                txtVw_clinicName.setVisibility(View.VISIBLE);
                MinDoctorProfileSRO.setDoctorEducationText(txtVw_clinicName, docProfile.getDegrees());
                // Speciality result lists hide the speciality line, because the screen is already
                // filtered by it.
                if (!mIsSpeciality)
                    MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, docProfile.getSpeciality());
                else
                    txtVw_speciality.setVisibility(View.GONE);
                // "SD" (case-insensitive) is shown as "SPONSORED"; any other listing type is shown
                // exactly as received.
                if ((docProfile.getListingType().equalsIgnoreCase("SD")))
                    txtVw_listingType.setText("SPONSORED");
                else
                    txtVw_listingType.setText(docProfile.getListingType());
            } else {
                // A regular card shows the doctor's own picture, or initials, and hides the
                // listing badge.
                setClinicNameAndAddress(docProfile);
                txtVw_listingType.setVisibility(View.GONE);
                RavenUtils.setImageOrInitials(mContext, imgVw_docImage, docProfile.getProfilePicPath(), relLyt_docInitials, txtVw_nameInitials, docProfile.getNameInitials());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With one CTA, only the first button shows and the call button is hidden. With two CTAs, both
     * buttons show in list order. A null or empty list hides both buttons. A list with more than
     * two entries leaves the buttons as loadData set them.
     */
    public void setUpCTAs(List<CTA> ctaList, String eSource) {
        this.eSource = eSource;
        // Each variable is assigned once per branch, which keeps it effectively final so the
        // lambdas below can capture it.
        CTA firstCTA;
        CTA secondCTA;
        if (ctaList != null && ctaList.size() > 0) {
            if (ctaList.size() == 1) {
                firstCTA = ctaList.get(0);
                btn_bookApoointment.setVisibility(VISIBLE);
                btn_call.setVisibility(GONE);
                btn_bookApoointment.setText(firstCTA.getCtaText());
                btn_bookApoointment.setOnClickListener(v -> btnTapped(firstCTA));
            } else if (ctaList.size() == 2) {
                firstCTA = ctaList.get(0);
                secondCTA = ctaList.get(1);
                btn_bookApoointment.setVisibility(VISIBLE);
                btn_call.setVisibility(VISIBLE);
                btn_bookApoointment.setText(firstCTA.getCtaText());
                btn_call.setText(secondCTA.getCtaText());
                btn_bookApoointment.setOnClickListener(v -> btnTapped(firstCTA));
                btn_call.setOnClickListener(v -> btnTapped(secondCTA));
            }
        } else {
            btn_call.setVisibility(View.GONE);
            btn_bookApoointment.setVisibility(GONE);
        }
    }

    /**
     * Matches the CTA type case-insensitively, and an unknown type does nothing. Every type except
     * "DL" uses the docProfile stored by loadDataIntoUI, so a tap before that call throws, and the
     * exception is caught and printed here, as is one from a null type.
     */
    private void btnTapped(CTA cta) {
        try {
            if (cta.getType().equalsIgnoreCase("DL")) {
                // Opens the CTA's URL with fixed analytics extras, not the values read from the
                // bundle.
                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                deepLinkIntent.putExtra("extra_source_for_localytics", "Private Chat CTA");
                deepLinkIntent.putExtra("extra_question_type", "Prime");
                deepLinkIntent.putExtra("qSource", "MA-CTA");
                mContext.startActivity(deepLinkIntent);
            } else if (cta.getType().equalsIgnoreCase("CALL")) {
                askCallConfirmation(docProfile.getUsername());
            } else if (cta.getType().equalsIgnoreCase("START_ONLINE_CONSULTATION")) {
                consultOnlineWithDoc(docProfile);
            } else if (cta.getType().equalsIgnoreCase("ENQUIRE_TREATMENT")) {
                sendToEnquiryScreen(docProfile);
            } else if (cta.getType().equalsIgnoreCase("BOOK_APPOINTMENT")) {
                bookAppointment(docProfile);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes the current speciality name as the treatment name, along with the whole profile
     * object as an extra.
     */
    private void sendToEnquiryScreen(MinDoctorProfileSRO docProfile) {
        Intent sendEnquiryActivity = new Intent(mContext, EnquireTreatmentActivity.class);
        sendEnquiryActivity.putExtra("extra_mindoc_sro_obj", docProfile);
        sendEnquiryActivity.putExtra("extra_treatment_name", mSpecialityName);
        sendEnquiryActivity.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        sendEnquiryActivity.putExtra("cityName", mCityName);
        mContext.startActivity(sendEnquiryActivity);
    }

    /**
     * Always requests a private consultation of package type "SC". The profile bundle is merged
     * last, so any key it shares with the extras above replaces them.
     */
    private void consultOnlineWithDoc(MinDoctorProfileSRO mDocProfile) {
        Intent primeConsultationIntent = new Intent(mContext, DoctorConsultationActivity.class);
        primeConsultationIntent.putExtra("packageType", "SC");
        primeConsultationIntent.putExtra("qSource", source);
        primeConsultationIntent.putExtra("extra_question_type", "Prime");
        primeConsultationIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        primeConsultationIntent.putExtra("isPrivate", true);
        Bundle b = Utils.getMinProfileBundleIntent(mDocProfile);
        primeConsultationIntent.putExtras(b);
        mContext.startActivity(primeConsultationIntent);
    }

    /**
     * Uses fixed search-result source values rather than the ones read from the bundle.
     */
    private void sendToDocProfileScreen(MinDoctorProfileSRO docProfile) {
        Intent intent = new Intent(mContext, DoctorProfileActivity.class);
        intent.putExtra("userName", docProfile.getUsername());
        intent.putExtra("extra_source_for_localytics", "Search");
        intent.putExtra("extra_mindoc_sro_obj", docProfile);
        intent.putExtra("fromConsultScreen", false);
        intent.putExtra("from", "Search Results");
        intent.putExtra("qSource", "MA-SRP");
        mContext.startActivity(intent);
    }

    /**
     * Builds the enquiry parameters; each optional field is sent only when it is not empty and not
     * the literal "null".
     */
    private void initiateCall(String userName) {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("refCodeType", "SRP");
        requestParams.put("refCode", userName);
        requestParams.put("actionType", "ACN");
        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null")) {
            requestParams.put("cityName", mCityName);
        }
        // A city id of "-1" counts as no city.
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null") && !mCityID.equalsIgnoreCase("-1")) {
            requestParams.put("cityId", mCityID);
        }
        if (!TextUtils.isEmpty(mLocalityID) && !mLocalityID.equalsIgnoreCase("null")) {
            requestParams.put("localityId", mLocalityID);
        }
        // When a longitude is present, "cityName" is overwritten with the last known small
        // location name from preferences. For example, with mCityName "X" and mLongitude "73.8",
        // the preference value is sent instead of "X".
        if (!TextUtils.isEmpty(mLongitude) && !mLongitude.equalsIgnoreCase("null")) {
            requestParams.put("cityName", AppPreferences.getLastKnownSmallLocationName(mContext));
        }
        // "specSymp" is always sent, as an empty string when no speciality is known.
        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            requestParams.put("specSymp", mSpecialityName);
        } else {
            requestParams.put("specSymp", "");
        }

        if (!TextUtils.isEmpty(eSource)) {
            requestParams.put("eSource", eSource);
        } else {
            requestParams.put("eSource", "MA-CAS");
        }

        // The request runs asynchronously. A deep link is opened only when the HTTP call succeeds,
        // the body parses as JSON, status.code equals "200" and dLink is present. A failure, a
        // non-success response or a missing "status" object opens nothing, and a parse error is
        // only printed.
        Call<String> equiryApi = Valderix.getApiService().initiateEnquiry(requestParams);
        equiryApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                            String deepLink = responseObj.optString("dLink");
                            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                                // The opened link carries the member user type and the
                                // bundle-derived source values.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                intent.putExtra("user_type", "member");
                                intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                                intent.putExtra("qSource", source);
                                mContext.startActivity(intent);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * The builder's setCancelable(false) is changed to true after the dialog is shown, so pressing
     * back dismisses it without logging either event.
     */
    private void askCallConfirmation(String userName) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
        alertDialogBuilder.setMessage("Are you sure you want to call the Doctor?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Confirming starts the enquiry, logs a positive call event and shows the call
                    // dialog at once, without waiting for the network response.
                    public void onClick(DialogInterface dialog, int id) {
                        initiateCall(userName);
                        Utils.sendCallDoctorEvent("SRP", true, mContext);
                        AppointmentCallDialog callDialog = new AppointmentCallDialog(mContext);
                        callDialog.show();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // Declining logs a negative call event before closing.
                    public void onClick(DialogInterface dialog, int id) {
                        Utils.sendCallDoctorEvent("SRP", false, mContext);
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.setCancelable(true);
    }

    /**
     * Exactly one clinic opens booking directly. Any other count, including zero, opens the
     * profile screen with the same extras as sendToDocProfileScreen. In both cases "isSponsored"
     * uses the same listing-type test as loadData.
     */
    private void bookAppointment(MinDoctorProfileSRO docProfile) {
        if (docProfile.getClinicCount() == 1) {
            Intent bookAppointmentIntent = new Intent(mContext, BookAppointmentActivity.class);
            if (!TextUtils.isEmpty(docProfile.getListingType()) && !docProfile.getListingType().equalsIgnoreCase("null"))
                bookAppointmentIntent.putExtra("isSponsored", true);
            else
                bookAppointmentIntent.putExtra("isSponsored", false);
            bookAppointmentIntent.putExtra("userProfile", docProfile);

             // The fee text is the currency symbol followed by the profile's c-range value, for
             // example the symbol plus "300-500" if that is the range.
             String appointmentFees = RavenUtils.getCurrencySymbol(docProfile.getCurrencyType(), mContext) + docProfile.getCRange();

            bookAppointmentIntent.putExtra("appointmentFees", appointmentFees);
            bookAppointmentIntent.putExtra("clinicUclmCode", docProfile.getUclmCode());
            mContext.startActivity(bookAppointmentIntent);
        } else {
            Intent intent = new Intent(mContext, DoctorProfileActivity.class);
            if (!TextUtils.isEmpty(docProfile.getListingType()) && !docProfile.getListingType().equalsIgnoreCase("null"))
                intent.putExtra("isSponsored", true);
            else
                intent.putExtra("isSponsored", false);
            intent.putExtra("userName", docProfile.getUsername());
            intent.putExtra("fromConsultScreen", false);
            intent.putExtra("extra_source_for_localytics", "Search");
            intent.putExtra("extra_mindoc_sro_obj", docProfile);
            intent.putExtra("from", "Search Results");
            intent.putExtra("qSource", "MA-SRP");
            mContext.startActivity(intent);
        }
    }

    /**
     * In speciality mode the clinic name goes in the speciality view and only the address goes in
     * the city view. Otherwise the doctor's speciality is shown with the clinic name and full
     * address. Both branches cap the city view at two lines.
     */
    private void setClinicNameAndAddress(MinDoctorProfileSRO docProfile) {
        if (mIsSpeciality) {
            MinDoctorProfileSRO.setClinicAddress(txtVw_clinicCity, docProfile);
            txtVw_clinicCity.setMaxLines(2);
            MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, docProfile.getClinicName());
        } else {
            MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, docProfile.getSpeciality());
            MinDoctorProfileSRO.setClinicNameAndFullAddress(txtVw_clinicCity, docProfile);
            txtVw_clinicCity.setMaxLines(2);
        }
    }
}
