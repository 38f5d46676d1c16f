/*
 * Shows a list of recommended doctors, each row a doctor card with a CONSULT button, plus a
 * view-all link. The constructor inflates the frame and wires the link. A host then calls
 * loadDataIntoUI, which copies the list, maps the source label to a short key and rebuilds the
 * rows through addDoctorLayout. Both a row and its button lead to consultOnlineWithDoc, which
 * records the tapped index and opens ConsultationHelpActivity for that doctor. The view-all link
 * opens the same screen with the all-docs flag set, and both click paths read mKeySource as set by
 * the latest load.
 */
package com.valderix.core.control;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.ui.activity.ConsultationHelpActivity;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;

public class TopDoctorsLayout extends LinearLayout {
    /**
     * Obtained from the system service once in the constructor and reused by addDoctorLayout for
     * every row.
     */
    LayoutInflater mInflater;
    LinearLayout lnrLyt_topDocs;
    /**
     * Owned by this view: loadDataIntoUI clears it and copies the caller's items in, so later
     * changes to the caller's list do not alter the rows shown.
     */
    private ArrayList<MinDoctorProfileSRO> mDocsList = new ArrayList<MinDoctorProfileSRO>();

    CustomFontTextView txtVw_viewAllDocs, txtVw_topDoctor_header;
    public int tappedRowIndex = -1;
    private final Context mContext;
    /**
     * Null until loadDataIntoUI sees a recognised source label; both click paths add it as qSource
     * only when it is non-empty.
     */
    private String mKeySource;
    String mSourceForLocalytics;

    public TopDoctorsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout
                .top_doctors_layout, this, true);

        txtVw_topDoctor_header = (CustomFontTextView) findViewById(R.id
                .txtVw_topDoctor_header);

        lnrLyt_topDocs = (LinearLayout) findViewById(R.id.lnrLyt_topDocs);

        txtVw_viewAllDocs = (CustomFontTextView) findViewById(R.id
                .txtVw_viewAllDocs);

        mInflater = (LayoutInflater) mContext.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);


        // Works even before any data is loaded; mKeySource is then null and no qSource extra is
        // sent.
        txtVw_viewAllDocs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent consultationHelpIntent = new Intent(mContext, ConsultationHelpActivity.class);
                consultationHelpIntent.putExtra("extra_consultation_type", "PRM");
                consultationHelpIntent.putExtra("extra_all_prime_docs", true);

                if (mKeySource!=null && mKeySource.length()>0)
                    consultationHelpIntent.putExtra("qSource", mKeySource);

                mContext.startActivity(consultationHelpIntent);
            }
        });
    }

    /**
     * topDocsList and sourceForLocalytics must be non-null, because the list is copied and the
     * source is compared with equalsIgnoreCase before any row is built. Calling again rebuilds
     * every row from the new list.
     */
    public void loadDataIntoUI(final ArrayList<MinDoctorProfileSRO> topDocsList, String
            sourceForLocalytics) {


        this.mSourceForLocalytics=sourceForLocalytics;

        mDocsList.clear();
        mDocsList.addAll(topDocsList);

        // Maps the label, ignoring case: "Post-Basic Recommended" gives "MA-PBQD" and "TDP
        // Recommended" gives "MA-TDPD". Any other label leaves mKeySource as it was, so a key from
        // an earlier call carries over.
        if (sourceForLocalytics.equalsIgnoreCase("Post-Basic Recommended")) {
            mKeySource = "MA-PBQD";
        } else if (sourceForLocalytics.equalsIgnoreCase("TDP Recommended")) {
            mKeySource = "MA-TDPD";
        }

        lnrLyt_topDocs.removeAllViews();
        // The header text is fixed here, whatever the source label.
        txtVw_topDoctor_header.setText("Top Doctors to consult");

        for (int i = 0; i < mDocsList.size(); i++) {

            MinDoctorProfileSRO docSRO = mDocsList.get(i);
            final View doctorRow = addDoctorLayout(docSRO, i);

            final int position = i;
            final MinDoctorProfileSRO finalDocSRO = docSRO;

            // The whole row and its CONSULT button, wired in addDoctorLayout, both go to
            // consultOnlineWithDoc with the same position and profile.
            doctorRow.setOnClickListener(v -> consultOnlineWithDoc(position, finalDocSRO));
            lnrLyt_topDocs.addView(doctorRow);
            // Same divider rule as the related-stories list: a 2-pixel line after each row except
            // the last, so n doctors produce 2n - 1 children.
            if (i != mDocsList.size()-1) {
                View v = new View(mContext);
                v.setBackgroundColor(getResources().getColor(R.color.home_page_todays_todo_line_color));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                v.setLayoutParams(params);
                lnrLyt_topDocs.addView(v);
            }
        }
    }

    /**
     * Builds one unattached doctor card from row_doc_cta_right; position is used only by the
     * button's click handler.
     */
    private View addDoctorLayout(MinDoctorProfileSRO docProfile, int position) {

        View view = mInflater.inflate(R.layout.row_doc_cta_right, null);
        // Any exception while filling the card is printed and swallowed, and the card is still
        // returned, perhaps only partly filled. One bad profile therefore does not stop the rest
        // of the list.
        try {
            ImageView imgVw_online = (ImageView) view.findViewById(R.id
                    .imgVw_online);

            CustomFontTextView txtVw_availableToday = (CustomFontTextView)
                    view.findViewById(R.id.txtVw_availableToday);

            CustomFontTextView txtVw_docName = (CustomFontTextView) view
                    .findViewById(R.id.txtVw_docName);


            CustomFontTextView txtVw_ratingsCount = (CustomFontTextView)
                    view.findViewById(R.id.txtVw_ratingsCount);

            CustomFontTextView txtVw_availability = (CustomFontTextView)
                    view.findViewById(R.id.txtVw_availability);

            CustomFontTextView txtVw_clinicCity = (CustomFontTextView)
                    view.findViewById(R.id.txtVw_clinicCity);

            CustomFontTextView txtVw_clinicName = (CustomFontTextView)
                    view.findViewById(R.id.txtVw_clinicName);

            CustomFontTextView txtVw_experience = (CustomFontTextView)
                    view.findViewById(R.id.txtVw_experience);


            CustomFontTextView txtVw_speciality = (CustomFontTextView) view
                    .findViewById(R.id.txtVw_speciality);

            CustomFontTextView txtVw_peopleHelped = (CustomFontTextView) view
                    .findViewById(R.id.txtVw_peopleHelped);

            RoundedImage imgVw_docImage = (RoundedImage) view
                    .findViewById(R.id.imgVw_docImage);

            CustomFontTextView txtVw_nameInitials = (CustomFontTextView) view
                    .findViewById(R.id.txtVw_nameInitials);

            RelativeLayout relLyt_docInitials = (RelativeLayout) view
                    .findViewById(R.id.relLyt_docInitials);

            LinearLayout lnrLyt_clinicImages = (LinearLayout) view
                    .findViewById(R.id.lnrLyt_clinicImages);

            Button btn_bookApoointment = (Button) view.findViewById(R.id.btn_bookApoointment);

            Button btn_call = (Button) view.findViewById(R.id.btn_call);

            FrameLayout frmLyt_actions = (FrameLayout) view.findViewById(R.id.frmLyt_actions);

            CustomFontTextView txtVw_listingType = (CustomFontTextView) view.findViewById(R.id.txtVw_listingType);

            LinearLayout lnrLyt_main = (LinearLayout) view.findViewById(R.id.lnrLyt_main);

            CustomFontTextView txtVw_consultOnline = (CustomFontTextView) view.findViewById(R.id.txtVw_consultOnline);

            View vw_consultOnline = view.findViewById(R.id.vw_consultOnline);

            // Text fields are filled by static helpers on MinDoctorProfileSRO. The photo goes
            // through RavenUtils.setImageOrInitials, which receives both the picture path and the
            // initials views.
            MinDoctorProfileSRO.setExpAndFees(txtVw_experience, docProfile, mContext, true);

            MinDoctorProfileSRO.setDoctorEducationText(txtVw_clinicName, docProfile.getDegrees());

            MinDoctorProfileSRO.setDoctorNameText(txtVw_docName, docProfile.getNamePrefix(), docProfile.getDoctorName());

            MinDoctorProfileSRO.setPopularityScore(txtVw_peopleHelped, docProfile.getUserPopularityScore());

            MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, docProfile.getClPhotoSROs(), mContext);

            MinDoctorProfileSRO.setOnlineIndicatorView(imgVw_online, docProfile.isOnline());

            MinDoctorProfileSRO.setRatingsCount(txtVw_ratingsCount, docProfile.getUserRatings());

            RavenUtils.setImageOrInitials(mContext, imgVw_docImage,
                    docProfile.getProfilePicPath(), relLyt_docInitials, txtVw_nameInitials, docProfile.getNameInitials());

            MinDoctorProfileSRO.setDoctorSpecialityText(txtVw_speciality, docProfile.getSpeciality());

            MinDoctorProfileSRO.setClinicNameAndFullAddress(txtVw_clinicCity, docProfile);

            // Reduces the card to a single CONSULT action by hiding the online-consult label and
            // line, the listing type and the call button.
            btn_bookApoointment.setText("CONSULT");

            txtVw_consultOnline.setVisibility(View.GONE);

            vw_consultOnline.setVisibility(View.GONE);

            txtVw_listingType.setVisibility(View.GONE);

            btn_call.setVisibility(View.GONE);

            btn_bookApoointment.setOnClickListener(v -> consultOnlineWithDoc(position, docProfile));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    /**
     * Sets tappedRowIndex before starting the activity. The intent carries the profile object, the
     * all-docs flag set to false, qSource when a key was mapped, and the source label stored by
     * the latest loadDataIntoUI.
     */
    private void consultOnlineWithDoc(int position, MinDoctorProfileSRO docSRO) {
        tappedRowIndex = position;
        Intent consultationHelpIntent = new Intent(mContext, ConsultationHelpActivity.class);
        consultationHelpIntent.putExtra("extra_consultation_type", "PRM");
        consultationHelpIntent.putExtra("extra_doc_obj", docSRO);
        consultationHelpIntent.putExtra("extra_all_prime_docs", false);

        if (mKeySource!=null && mKeySource.length()>0)
            consultationHelpIntent.putExtra("qSource", mKeySource);

        consultationHelpIntent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
        mContext.startActivity(consultationHelpIntent);
    }
}
