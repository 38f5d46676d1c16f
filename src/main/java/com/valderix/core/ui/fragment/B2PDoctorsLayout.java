/*
 * A LinearLayout that renders a vertical list of doctor cards from HealthFeed items.
 * loadDocsIntoView stores the question code and text, then builds each card with getDoctorLayout
 * and appends it followed by a spacer. getDoctorLayout turns the feed's person into a
 * MinDoctorProfileSRO, copies clinic photos onto it, fills the card's views, and hands the detail
 * line, the consult-online footer and the footer buttons to helpers that branch on the source
 * string. CTA bundles copy the localytics source when the cards are built, but the consult-online
 * launch reads it on each tap, so setLocalyticsSource should be called before loading for both to
 * agree.
 */
package com.valderix.core.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.core.object.ClinicInfoSRO;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.ui.activity.ConsultationHelpActivity;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.AvatarView;
import com.valderix.im4a.object.ClPhotoSRO;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;

public class B2PDoctorsLayout extends LinearLayout {

    Context mContext;
    LayoutInflater mInflater;
    LinearLayout lnrLyt_docs;
    String mQuestionString, mQuestionCode;
    /**
     * Default localytics source, used until setLocalyticsSource replaces it.
     */
    String mSourceForLocalytics = "Basic";

    /**
     * Inflates layout_b2p_doctors_feed directly into this view and keeps the container that the
     * cards are added to; this is the constructor used when the view is inflated from XML.
     */
    public B2PDoctorsLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;

        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.layout_b2p_doctors_feed, this, true);
        lnrLyt_docs = findViewById(R.id.lnrLyt_docs);
    }

    /**
     * Cards are appended after any children already in the container, so a second call adds to the
     * list rather than replacing it. The list must be non-null; an empty list adds nothing.
     */
    public void loadDocsIntoView(List<HealthFeed> docSROS, String source, String questionCode, String questionString) {
        mQuestionCode = questionCode;
        mQuestionString = questionString;
        for (int i = 0; i < docSROS.size(); i++) {
            HealthFeed mHealthFeed = docSROS.get(i);

            View row = getDoctorLayout(mHealthFeed, i, source);
            // A card that failed to bind is skipped together with its spacer, so no empty gap is
            // left behind.
            if (row == null)
                continue;
            lnrLyt_docs.addView(row);

            View view = new View(mContext);
            view.setBackgroundColor(getResources().getColor(R.color.transparent));
            // The height of 20 is in pixels, since LayoutParams takes raw pixel sizes.
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, 20);
            view.setLayoutParams(params);
            lnrLyt_docs.addView(view);
        }
    }

    private View getDoctorLayout(HealthFeed healthFeed, final int index, String source) {


        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with no parent drops the row root's XML layout params, so the card gets the
        // container's default params when added.
        View rootView = inflater.inflate(R.layout.row_doc_cta_bottom, null);
        // This conversion and the photo copying below run outside the try block, so exceptions
        // here reach the caller instead of just dropping the card.
        final MinDoctorProfileSRO minDoctorProfileSRO = Utils.convertPeopleSROToMinProfile(healthFeed.getPerson());
        ArrayList<ClPhotoSRO> list = new ArrayList<>();
        // Each media item becomes a clinic photo whose original is its path; the rmp value becomes
        // the thumbnail only when non-empty. Photos replace the profile's list only when the feed
        // has at least one media item.
        if (healthFeed.getMediaList() != null && healthFeed.getMediaList().size() > 0) {
            for (int i = 0; i < healthFeed.getMediaList().size(); i++) {
                MediaSRO mediaSRO = healthFeed.getMediaList().get(i);
                ClPhotoSRO mClPhotoSRO = new ClPhotoSRO();
                mClPhotoSRO.setOriginal(mediaSRO.getPath());
                if (!TextUtils.isEmpty(mediaSRO.getRmp()))
                    mClPhotoSRO.setThumbnail(mediaSRO.getRmp());
                list.add(mClPhotoSRO);
            }
            minDoctorProfileSRO.setClPhotoSROs(list);
        }
        // Any exception while binding is logged and no row is returned, so nothing is shown for
        // this doctor.
        try {
            ImageView imgVw_online = rootView
                    .findViewById(R.id.imgVw_online);

            CustomFontTextView txtVw_docName = rootView
                    .findViewById(R.id.txtVw_docName);
            CustomFontTextView txtVw_ratingsCount = rootView
                    .findViewById(R.id.txtVw_ratingsCount);
            CustomFontTextView txtVw_docEducation = rootView
                    .findViewById(R.id.txtVw_docEducation);
            CustomFontTextView txtVw_clinicCity = rootView
                    .findViewById(R.id.txtVw_clinicCity);
            CustomFontTextView txtVw_clinicName = rootView
                    .findViewById(R.id.txtVw_clinicName);
            CustomFontTextView txtVw_otherDetail = rootView
                    .findViewById(R.id.txtVw_otherDetail);
            CustomFontTextView txtVw_speciality = rootView
                    .findViewById(R.id.txtVw_speciality);
            CustomFontTextView txtVw_peopleHelped = rootView
                    .findViewById(R.id.txtVw_peopleHelped);
            AvatarView imageVw_profile = rootView
                    .findViewById(R.id.imageVw_profile);
            LinearLayout lnrLyt_clinicImages = rootView
                    .findViewById(R.id.lnrLyt_clinicImages);
            Button btn_bookAppointment = rootView.findViewById(R.id.btn_bookApoointment);
            Button btn_call = rootView.findViewById(R.id.btn_call);
            CustomFontTextView txtVw_consultOnline = rootView
                    .findViewById(R.id.txtVw_consultOnline);
            View vw_consultOnline = rootView.findViewById(R.id.vw_consultOnline);

            MinDoctorProfileSRO.setDoctorEducationText(txtVw_docEducation, minDoctorProfileSRO.getDegrees());
            MinDoctorProfileSRO.setDoctorNameText(txtVw_docName, minDoctorProfileSRO.getNamePrefix(), minDoctorProfileSRO.getDoctorName());
            MinDoctorProfileSRO.setPopularityScore(txtVw_peopleHelped, minDoctorProfileSRO.getUserPopularityScore());
            MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, minDoctorProfileSRO.getClPhotoSROs(), mContext);
            MinDoctorProfileSRO.setOnlineIndicatorView(imgVw_online, minDoctorProfileSRO.isOnline());
            MinDoctorProfileSRO.setRatingsCount(txtVw_ratingsCount, minDoctorProfileSRO.getUserRatings());
            // The colour comes from the fixed string "I", so every avatar gets the same initials
            // background whatever the doctor's name; the URL image is then loaded over it.
            imageVw_profile.setInitialsAndBackGround(minDoctorProfileSRO.getNameInitials(), RavenUtils.getColorForName(mContext, "I"));
            imageVw_profile.loadImageFromUrl(minDoctorProfileSRO.getProfilePicPath());
            MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, minDoctorProfileSRO.getSpeciality());
            MinDoctorProfileSRO.setClinicAddress(txtVw_clinicCity, minDoctorProfileSRO);

            //Setup clinic name
            setUpClinicName(healthFeed, txtVw_clinicName);

            //Setup Addition Info
            setupAdditionalInfo(healthFeed, source, txtVw_otherDetail);

            //setupFooterInfo
            setUpConsultOnlineFooter(healthFeed, source, txtVw_consultOnline, vw_consultOnline, index, minDoctorProfileSRO);

            //Attach click listeners
            btn_bookAppointment.setOnClickListener(v -> consultOnlineWithDoc(minDoctorProfileSRO));

            //Setup CTAs
            setUpCTAs(healthFeed, btn_bookAppointment, btn_call, index);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return rootView;
    }

    /**
     * The footer appears only when the source is "PBF-PAID-B2P", the feed type is "BA"
     * (case-insensitive) and the MRP is non-empty; for example MRP "500" fills consult_online_for
     * with the currency symbol followed by 500. Otherwise both the text and its divider are
     * hidden. source must be non-null because equalsIgnoreCase is called on it.
     */
    private void setUpConsultOnlineFooter(HealthFeed healthFeed, String source, CustomFontTextView txtVw_consultOnline, View vw_consultOnline, int index, MinDoctorProfileSRO minDoctorProfileSRO) {
        /**Footer CTAs */
        // consult online footer
        if (source.equalsIgnoreCase("PBF-PAID-B2P") && healthFeed.getType().equalsIgnoreCase("BA") && !TextUtils.isEmpty(healthFeed.getMrp())) {
            String price = RavenUtils.getCurrencySymbol(healthFeed.getCurrencyType(), mContext) + healthFeed.getMrp();
            txtVw_consultOnline.setText(String.format(mContext.getResources().getString(R.string.consult_online_for), price));
            txtVw_consultOnline.setVisibility(VISIBLE);
            vw_consultOnline.setVisibility(View.VISIBLE);
            //Attach click listeners
            txtVw_consultOnline.setOnClickListener(v -> consultOnlineWithDoc(minDoctorProfileSRO));
        } else {
            txtVw_consultOnline.setVisibility(GONE);
            vw_consultOnline.setVisibility(View.GONE);
        }

    }

    /**
     * Changes the source passed to later consult-online launches; bundles of cards already built
     * keep the old value.
     */
    public void setLocalyticsSource(String sourceForLocalytics) {
        mSourceForLocalytics = sourceForLocalytics;
    }

    /**
     * If the feed has no clinic info, the name view's visibility is left as the layout set it.
     */
    private void setUpClinicName(HealthFeed healthFeed, CustomFontTextView txtVw_clinicName) {

        if (healthFeed.getClinicInfo() != null) {
            ClinicInfoSRO clinicInfoSRO = healthFeed.getClinicInfo();
            if (!TextUtils.isEmpty(clinicInfoSRO.getClinicName())) {
                txtVw_clinicName.setText(clinicInfoSRO.getClinicName());
                txtVw_clinicName.setVisibility(VISIBLE);
            } else {
                txtVw_clinicName.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds one line from segments joined by " • ": experience first, then segments chosen by
     * source. For example, 5 years with source "PBF-DCH" and a positive distance of 2.5 gives "5
     * yrs exp • 2.5 kms"; 1 year gives "1 yr exp". Sources that match no case show only
     * experience. A null source fails in the switch.
     */
    private void setupAdditionalInfo(HealthFeed healthFeed, String source, CustomFontTextView txtVw_otherDetail) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        //Exp
        if (healthFeed.getPerson().getDoctorExperience() > 0)
            sb.append(healthFeed.getPerson().getDoctorExperience() + (healthFeed.getPerson().getDoctorExperience() > 1 ? " yrs exp" : " yr exp"));

        //Distance
        switch (source) {
            case "PBF-DCH":
                double distance = healthFeed.getPerson().getDistance();
                // Distance is shown only when positive, so a zero or missing distance adds no
                // segment.
                if (distance > 0) {
                    if (sb.length() > 0)
                        sb.append(" \u2022 ");
                    sb.append(healthFeed.getPerson().getDistance() + " kms");
                }
                break;
            case "PBF-PROMO-B2P":
                if (!TextUtils.isEmpty(healthFeed.getMrp())) {
                    if (sb.length() > 0)
                        sb.append(" \u2022 ");

                    // The start is recorded before the symbol and MRP are appended so the
                    // strikethrough covers exactly them. With "5 yrs exp • " (12 chars) already
                    // present, the span starts at 12, and " FREE" is appended after the span's
                    // end, unstruck.
                    int begin = sb.toString().length();
                    sb.append(RavenUtils.getCurrencySymbol(healthFeed.getCurrencyType(), mContext))
                            .append(healthFeed.getMrp());
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    sb.setSpan(strikethroughSpan, begin,
                            sb.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(" FREE");
                }// Promo B2P
                break;
            case "PBF-PAID-B2P":
                // Reuses the variable declared in the "PBF-DCH" case, since all cases of a switch
                // share one scope.
                distance = healthFeed.getPerson().getDistance();
                if (distance > 0) {
                    if (sb.length() > 0)
                        sb.append(" \u2022 ");
                    sb.append(healthFeed.getPerson().getDistance() + " kms");
                }
                // Paid B2P
                String price;
                // Feeds of type "BA" show the selling price and all others the MRP; this price
                // segment is added in every case of this branch, so the line is never empty for
                // the paid source.
                if (healthFeed.getType().equalsIgnoreCase("BA"))
                    price = RavenUtils.getCurrencySymbol(healthFeed.getCurrencyType(), mContext) + healthFeed.getSellingPrice();
                else
                    price = RavenUtils.getCurrencySymbol(healthFeed.getCurrencyType(), mContext) + healthFeed.getMrp();

                if (sb.length() > 0)
                    sb.append(" \u2022 ");
                sb.append(price);
                break;
        }

        // An empty builder means no segment applied, and the view is hidden instead of showing
        // blank space.
        if (sb.length() > 0) {
            txtVw_otherDetail.setVisibility(VISIBLE);
            txtVw_otherDetail.setText(sb);
        } else {
            txtVw_otherDetail.setVisibility(GONE);
        }
    }

    /**
     * Opens ConsultationHelpActivity for this doctor with a fixed consultation type "PRM", source
     * "MA-PBQD" and the all-prime flag off; mSourceForLocalytics is read at tap time, not when the
     * card was built.
     */
    private void consultOnlineWithDoc(MinDoctorProfileSRO minDoctorProfileSRO) {
        Intent intent = new Intent(mContext, ConsultationHelpActivity.class);
        intent.putExtra("extra_consultation_type", "PRM");
        intent.putExtra("extra_doc_obj", minDoctorProfileSRO);
        intent.putExtra("extra_all_prime_docs", false);
        intent.putExtra("qSource", "MA-PBQD");
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        mContext.startActivity(intent);
    }

    /**
     * Packs the doctor's user name, the stored question fields, the promo, a fixed qSource, the
     * current localytics source and the card's index into a bundle, then lets DynamicCTAUtil
     * configure both buttons from the feed's footer CTAs. Values are copied now, so later changes
     * to the fields do not reach these buttons.
     */
    public void setUpCTAs(HealthFeed healthFeed, Button primaryCta, Button secondaryCta, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", healthFeed.getPerson().getUserName());
        bundle.putString("questionString", mQuestionString);
        bundle.putString("questionCode", mQuestionCode);
        bundle.putString("promoCode", healthFeed.getPromo());
        bundle.putString("qSource", "MA-PBQD");
        bundle.putString("extra_source_for_localytics", mSourceForLocalytics);
        bundle.putInt("index", position);
        new DynamicCTAUtil().setUpCTAs(healthFeed.getFooterCtas(), primaryCta, secondaryCta, bundle, mContext);
    }

}
