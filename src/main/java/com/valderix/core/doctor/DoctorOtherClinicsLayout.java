/*
 * Rebuilds a container with one DoctorClinicRowLayout per clinic mapping, separated by dividers.
 * It also shows or hides a "View all clinics" link together with its own divider. Each row gets
 * the doctor-screen flag, the kill switch and its clinic data before it is added. A row tap
 * reports the row's index and view to the item click listener, while a link tap goes to the
 * GetHelpAdapterListener. Both listeners are set through setters and are read only when a tap
 * happens.
 */
package com.valderix.core.doctor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valderix.core.control.DoctorClinicRowLayout;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.ui.adapter.ClinicRowCtaListener;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class DoctorOtherClinicsLayout extends LinearLayout {

    private GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener;
    private OnItemClickListener mItemClickListner;
    Context mContext;
    LinearLayout lnrLyt;
    LayoutInflater mInflater;
    CustomFontTextView txtVw_seeAll;
    /**
     * This is the divider from the inflated layout that belongs to the see-all link; it is always
     * shown or hidden together with the link.
     */
    private final View vW_divider;

    public DoctorOtherClinicsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.layout_get_help_treatments, this, true);
        lnrLyt = (LinearLayout) findViewById(R.id.lnrLyt);
        vW_divider = findViewById(R.id.vW_divider);
        txtVw_seeAll = (CustomFontTextView) findViewById(R.id.txtVw_seeAll);
        txtVw_seeAll.setText("View all clinics");
    }

    public void setItemClickListner(OnItemClickListener itemClickListner) {
        this.mItemClickListner = itemClickListner;
    }

    public void setGetHelpAdapterListener(GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        this.getHelpAdapterListener = getHelpAdapterListener;
    }

    public void loadOtherClinicIntoView(ArrayList<ClinicLocationMapping> mExperienceList,
                                        ClinicRowCtaListener mClinicRowCtaListener,
                                        boolean isSeeAllCta, boolean showCta, boolean killSwitch) {

        // Each call rebuilds the container from scratch. mExperienceList must not be null, because
        // its size is read directly; an empty list leaves the container empty.
        lnrLyt.removeAllViews();

        for (int i = 0; i < mExperienceList.size(); i++) {
            // The lambda cannot capture the changing loop variable i, so this per-iteration copy
            // holds the row's position for the click callback.
            final int j = i;

            final ClinicLocationMapping mClinicLocationMapping = mExperienceList.get(i);

            final DoctorClinicRowLayout expRow = new DoctorClinicRowLayout(mContext, null);

            expRow.setFromDoctorScreen(true);
            expRow.setKillSwitch(killSwitch);
            // The last argument is read through getUclmSRO().baAllowed, so getUclmSRO must return
            // a non-null object for every mapping.
            expRow.loadClinicDataIntoLayout(mClinicRowCtaListener,
                    mClinicLocationMapping, showCta, mClinicLocationMapping.getUclmSRO().baAllowed);

            lnrLyt.addView(expRow);

            // Tapping row j calls onItemClick(j, expRow). mItemClickListner must be set before any
            // row is tapped.
            expRow.setOnClickListener(v -> mItemClickListner.onItemClick(j, expRow));


            // Separators go only between rows, so two clinics give row, divider, row.
            if (i != mExperienceList.size() - 1) {
                View divider = Utils.getDividerView(mContext);
                lnrLyt.addView(divider);
            }

        }
        if (isSeeAllCta) {
            vW_divider.setVisibility(VISIBLE);
            txtVw_seeAll.setVisibility(VISIBLE);
            txtVw_seeAll.setOnClickListener(v -> getHelpAdapterListener.onMoreClinicsTapped());
        } else {
            vW_divider.setVisibility(GONE);
            txtVw_seeAll.setVisibility(GONE);
        }
    }
}
