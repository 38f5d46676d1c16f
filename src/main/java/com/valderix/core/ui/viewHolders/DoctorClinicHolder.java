/*
 * Holds a clinic row layout found by id in the item view. On bind it passes the kill switch and
 * then the listener, clinic mapping and display flags to that layout, which draws the row.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.control.DoctorClinicRowLayout;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.ui.adapter.ClinicRowCtaListener;
import com.valderix.phoenix.R;

public class DoctorClinicHolder extends RecyclerView.ViewHolder {
    Context mContext;
    private DoctorClinicRowLayout relLyt_clinicRow;

    public DoctorClinicHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        relLyt_clinicRow = itemView.findViewById(R.id.relLyt_clinicRow);
    }

    public void loadDataIntoUI(ClinicRowCtaListener mListener, ClinicLocationMapping clinicLoc, boolean showCta, boolean killSwitch, boolean isFlexiConsult) {
        // Set first, so the value is already in place while loadClinicDataIntoLayout runs.
        relLyt_clinicRow.setKillSwitch(killSwitch);
        relLyt_clinicRow.loadClinicDataIntoLayout(mListener, clinicLoc, showCta, isFlexiConsult);
    }

}
