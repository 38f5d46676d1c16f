/*
 * Shows a compact row for one doctor profile: avatar, name, degrees, speciality, clinic,
 * popularity, ratings and online dot. The constructor inflates the row layout into this view and
 * binds its children once. loadDataIntoUI first copies flags and codes out of the caller's Bundle,
 * then fills each view through static helpers on MinDoctorProfileSRO. On the search page it
 * rewrites the speciality and clinic lines according to whether the row is shown for a speciality.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;

public class DoctorMinimalRowLayout extends RelativeLayout {

    private Context mContext;
    private AvatarView imageVw_profile;
    private CustomFontTextView txtVw_docName, txtVw_clinicCity, txtVw_clinicName;
    private CustomFontTextView txtVw_docEducation, txtVw_speciality, txtVw_ratingsCount;
    private CustomFontTextView txtVw_peopleHelped;
    private ImageView imgVw_online;
    /**
     * Set only when their Bundle keys are present, so a reused row keeps the values from its
     * previous load if a later Bundle omits them.
     */
    boolean isSpeciality, isFromSearchPage;
    MinDoctorProfileSRO mDocProfileSRO;
    //Localytics
    ArrayMap<String, String> mLocalyticsMap;
    Bundle mBundle;
    /**
     * Start empty and are overwritten only by keys present in the Bundle.
     */
    String mPromoCode = "", ctaCode = "", amCtaCode = "", source = "";

    public DoctorMinimalRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.row_doc_minimal, this, true);

        txtVw_docName = (CustomFontTextView) findViewById(R.id.txtVw_docName);
        txtVw_docEducation = (CustomFontTextView) findViewById(R.id.txtVw_docEducation);
        txtVw_clinicCity = (CustomFontTextView) findViewById(R.id.txtVw_clinicCity);
        txtVw_clinicName = (CustomFontTextView) findViewById(R.id.txtVw_clinicName);
        txtVw_speciality = (CustomFontTextView) findViewById(R.id.txtVw_speciality);
        txtVw_peopleHelped = (CustomFontTextView) findViewById(R.id.txtVw_peopleHelped);
        imageVw_profile = (AvatarView) findViewById(R.id.imageVw_profile);
        imgVw_online = (ImageView) findViewById(R.id.imgVw_online);
        txtVw_ratingsCount = (CustomFontTextView) findViewById(R.id.txtVw_ratingsCount);
    }

    /**
     * Reads the Bundle before filling the views, because setClinicNameAndAddress at the end
     * depends on the flags it sets; the map must be non-null whenever the Bundle carries a
     * Localytics source.
     */
    public void loadDataIntoUI(MinDoctorProfileSRO docProfileSRO, Bundle bundle, ArrayMap<String, String> mLocalyticsMap) {

        this.mBundle = bundle;
        this.mLocalyticsMap = mLocalyticsMap;
        getDataFromBundle();

        mDocProfileSRO = docProfileSRO;
        imageVw_profile.setInitialsAndBackGround(docProfileSRO.getNameInitials(),
                RavenUtils.getColorForName(mContext, "I"));
        imageVw_profile.loadImageFromUrl(docProfileSRO.getProfilePicPath());
        MinDoctorProfileSRO.setDoctorNameText(txtVw_docName, mDocProfileSRO.getNamePrefix(), mDocProfileSRO.getDoctorName());
        MinDoctorProfileSRO.setDoctorEducationText(txtVw_docEducation, mDocProfileSRO.getDegrees());
        MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, mDocProfileSRO.getSpeciality());
        MinDoctorProfileSRO.setDoctorClinicNameAndCityText(txtVw_clinicName, mDocProfileSRO.getCity(), mDocProfileSRO.getClinicName());
        MinDoctorProfileSRO.setPopularityScore(txtVw_peopleHelped, mDocProfileSRO.getUserPopularityScore());
        MinDoctorProfileSRO.setRatingsCount(txtVw_ratingsCount, mDocProfileSRO.getUserRatings());
        MinDoctorProfileSRO.setOnlineIndicatorView(imgVw_online, mDocProfileSRO.isOnline());

        // The clinic-city line is hidden here; setClinicNameAndAddress only sets its text and line
        // limit.
        txtVw_docEducation.setVisibility(View.VISIBLE);
        txtVw_clinicCity.setVisibility(View.GONE);
        // The online dot's visibility is set again directly from isOnline after the helper call
        // above.
        if (mDocProfileSRO.isOnline()) imgVw_online.setVisibility(View.VISIBLE);
        else imgVw_online.setVisibility(View.GONE);
        if(isFromSearchPage) setClinicNameAndAddress();

    }

    /**
     * In speciality mode the city line shows the clinic address and the speciality line is reused
     * for the clinic name; otherwise the speciality stays and the city line gets the clinic name
     * with the full address. Both cases allow two lines.
     */
    private void setClinicNameAndAddress() {

        if(isSpeciality) {
            MinDoctorProfileSRO.setClinicAddress(txtVw_clinicCity, mDocProfileSRO);
            txtVw_clinicCity.setMaxLines(2);
            MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, mDocProfileSRO.getClinicName());
        }
        else {
            MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, mDocProfileSRO.getSpeciality());
            MinDoctorProfileSRO.setClinicNameAndFullAddress(txtVw_clinicCity, mDocProfileSRO);
            txtVw_clinicCity.setMaxLines(2);
        }
    }

    /**
     * A null Bundle leaves every field as it was.
     */
    private void getDataFromBundle(){

        if(mBundle != null) {
            if (mBundle.containsKey("extra_source_for_localytics")) {
                String localyticsSource = mBundle.getString("extra_source_for_localytics");
                // Writes into the map the caller passed in, so the caller sees the added "Source"
                // entry.
                mLocalyticsMap.put("Source", localyticsSource);
            }
            if(mBundle.containsKey(RavenUtils.EXTRA_PROMO_CODE)){
                mPromoCode = mBundle.getString(RavenUtils.EXTRA_PROMO_CODE);
            }
            if(mBundle.containsKey("qSource")){
                source = mBundle.getString("qSource");
            }
            if(mBundle.containsKey("ctaCode")){
                ctaCode = mBundle.getString("ctaCode");
            }
            if(mBundle.containsKey("ctaAmCode")){
                amCtaCode = mBundle.getString("ctaAmCode");
            }
            if(mBundle.containsKey(RavenUtils.EXTRA_IS_SPECIALITY)) {
                isSpeciality = mBundle.getBoolean(RavenUtils.EXTRA_IS_SPECIALITY);
            }
            if(mBundle.containsKey(RavenUtils.EXTRA_IS_FROM_SEARCH_PAGE)) {
                isFromSearchPage = mBundle.getBoolean(RavenUtils.EXTRA_IS_FROM_SEARCH_PAGE);
            }

        }
    }
}
