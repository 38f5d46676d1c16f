/*
 * Shows online consultation options in a recycler row whose item view is the
 * DoctorConsultationLayout itself. The action listener is attached once, when the holder is built.
 * Each bind passes the instant and prime consultation lists to the layout in a single call.
 */
package com.valderix.core.viewHolders.doctor;

import android.support.v7.widget.RecyclerView;

import com.valderix.core.control.DoctorConsultationLayout;
import com.valderix.core.object.doctorProfile.OnlineConsultationSRO;

public class OnlineConsultationViewHolder extends RecyclerView.ViewHolder {

    private DoctorConsultationLayout doctorConsultationLayout;

    public OnlineConsultationViewHolder(final DoctorConsultationLayout doctorConsultationLayout, DoctorConsultationLayout.DoctorConsultationActionListener doctorConsultationActionListener) {
        super(doctorConsultationLayout);
        this.doctorConsultationLayout = doctorConsultationLayout;
        // Set only here, so the same listener stays on the layout across every rebind of this
        // holder.
        this.doctorConsultationLayout.setDoctorConsultationActionListener(doctorConsultationActionListener);
    }

    public void loadConsultationData(final OnlineConsultationSRO onlineConsultationSRO) {
       doctorConsultationLayout.loadDataIntoUI(onlineConsultationSRO.instantConsultationList,onlineConsultationSRO.primeConsultationList );
    }
}
