/*
 * Shows the doctor's primary clinic in a recycler row whose item view is the
 * DoctorPrimaryClinicLayout itself. The clinic action listener is set once, on the layout's inner
 * lnrLyt_primaryClinic view. Each bind passes the clinic location mapping and the call-allowed
 * flag to the layout.
 */
package com.valderix.core.viewHolders.doctor;

import android.support.v7.widget.RecyclerView;

import com.valderix.core.adapter.ClinicRowCtaListener;
import com.valderix.core.doctor.DoctorPrimaryClinicLayout;
import com.valderix.core.object.doctorProfile.PrimaryClinicSRO;

public class PrimaryClinicViewHolder extends RecyclerView.ViewHolder {

    private final DoctorPrimaryClinicLayout doctorPrimaryClinicLayout;

    public PrimaryClinicViewHolder(final DoctorPrimaryClinicLayout doctorPrimaryClinicLayout, ClinicRowCtaListener clinicActionListener) {
        super(doctorPrimaryClinicLayout);
        this.doctorPrimaryClinicLayout = doctorPrimaryClinicLayout;
        this.doctorPrimaryClinicLayout.lnrLyt_primaryClinic.setClinicActionListener(clinicActionListener);
    }

    public void loadPrimaryClinicData(final PrimaryClinicSRO primaryClinicSRO) {
        doctorPrimaryClinicLayout.loadDataIntoUI(primaryClinicSRO.clinicLocationMapping,primaryClinicSRO.isCallAllowed);
    }
}
