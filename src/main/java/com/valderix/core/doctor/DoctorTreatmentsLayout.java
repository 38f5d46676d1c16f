/*
 * Lists a doctor's treatments as inflated name rows inside the shared container and can show a
 * "view all treatments" link. loadTreatments clears and refills the container on each call. Each
 * name row and the link forward taps to the GetHelpAdapterListener: a row passes its treatment to
 * sendToEnquiryScreen, and the link calls onMoreTreatmentsTapped.
 */
package com.valderix.core.doctor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class DoctorTreatmentsLayout extends LinearLayout {

    private GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener;
    Context mContext;
    LinearLayout lnrLyt;
    LayoutInflater mInflater;
    ArrayList<DoctorTreatment> mTreatments;
    CustomFontTextView txtVw_seeAll;

    public DoctorTreatmentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.layout_get_help_treatments, this, true);
        lnrLyt = (LinearLayout) findViewById(R.id.lnrLyt);
        // The link text is not set here; loadTreatments sets it only when the link is shown.
        txtVw_seeAll = (CustomFontTextView) findViewById(R.id.txtVw_seeAll);
    }

    public void setGetHelpAdapterListener(GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        this.getHelpAdapterListener = getHelpAdapterListener;
    }

    public void loadTreatments(ArrayList<DoctorTreatment> mTreatments, boolean isSeeAllCta) {
        this.mTreatments = mTreatments;

        // Clearing on each call keeps rows from an earlier list from remaining. A null or empty
        // list leaves the container empty.
        lnrLyt.removeAllViews();

        if (mTreatments != null && this.mTreatments.size() > 0) {
            for (int i = 0; i < this.mTreatments.size(); i++) {
                View paddionView = getTreatmenView(this.mTreatments.get(i));
                lnrLyt.addView(paddionView);
            }
        }

        if (isSeeAllCta) {
            txtVw_seeAll.setVisibility(VISIBLE);
            txtVw_seeAll.setText(mContext.getString(R.string.view_all_treatments));
            // The listener is read at tap time, so setGetHelpAdapterListener must have been called
            // before the link is tapped.
            txtVw_seeAll.setOnClickListener(v -> getHelpAdapterListener.onMoreTreatmentsTapped());
        } else {
            txtVw_seeAll.setVisibility(GONE);
        }

    }

    private View getTreatmenView(final DoctorTreatment doctorTreatment) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The row is inflated with a null root, so the attachToRoot flag has no effect. Layout
        // parameters declared on the row's root element are not applied; addView gives the row the
        // container's defaults instead.
        View view = inflater.inflate(R.layout.row_doctor_treatment, null, true);

        CustomFontTextView txtVw_treatmentName = (CustomFontTextView) view
                .findViewById(R.id.txtVw_treatmentName);

        txtVw_treatmentName.setText(doctorTreatment.getName());

        // The lambda captures this row's treatment, so each row sends its own treatment to
        // sendToEnquiryScreen when its name is tapped.
        txtVw_treatmentName.setOnClickListener(v -> getHelpAdapterListener.sendToEnquiryScreen(doctorTreatment));
        return view;
    }
}
