/*
 * Doctor profile holder for a clinic block. The constructor attaches the CTA listener and marks
 * the layout as used from the doctor screen. The holder binds either a PrimaryClinicSRO or a
 * ClinicProfileSRO through two load overloads.
 */
package com.valderix.core.ui.viewHolders.doctor;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.core.object.doctorProfile.PrimaryClinicSRO;
import com.valderix.core.ui.adapter.ClinicRowCtaListener;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LayoutDoctorPrimaryClinicBinding;

public class PrimaryClinicViewHolder extends RecyclerView.ViewHolder {
    LayoutDoctorPrimaryClinicBinding binding;
    private Context context;

    public PrimaryClinicViewHolder(Context context, LayoutDoctorPrimaryClinicBinding binding, ClinicRowCtaListener clinicActionListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context =context;
        this.binding.lnrLytPrimaryClinic.setClinicActionListener(clinicActionListener);
        this.binding.lnrLytPrimaryClinic.setFromDoctorScreen(true);
    }

    public void loadPrimaryClinicData(PrimaryClinicSRO primaryClinicSRO) {
        // The kill switch is set before loading so the layout already has it while it renders this
        // clinic.
        binding.lnrLytPrimaryClinic.setKillSwitch(primaryClinicSRO.killSwitch);
        binding.lnrLytPrimaryClinic.loadClinicDataIntoLayout(primaryClinicSRO);
    }

    /**
     * The clinic-profile variant relabels the header with the clinic-details string and sets no
     * kill switch, so the layout keeps whatever value it last had.
     */
    public void loadPrimaryClinicData(ClinicProfileSRO clinicProfileSRO) {
        binding.txtVwHeader.setText(context.getString(R.string.clinic_details));
        binding.lnrLytPrimaryClinic.loadClinicDataIntoLayout(clinicProfileSRO);
    }
}
