/*
 * Doctor profile holder for the other-clinics section. The item-click and help listeners go onto
 * the clinics layout once at construction. The row CTA listener is kept here and passed in again
 * on every bind.
 */
package com.valderix.core.ui.viewHolders.doctor;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.doctorProfile.OtherClinicSRO;
import com.valderix.core.ui.adapter.ClinicRowCtaListener;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.phoenix.databinding.LayoutDoctorOtherClinicsBinding;

public class OtherClinicViewHolder extends RecyclerView.ViewHolder {
    LayoutDoctorOtherClinicsBinding binding;
    private ClinicRowCtaListener clinicRowLayoutActionListener;

    public OtherClinicViewHolder(LayoutDoctorOtherClinicsBinding binding, ClinicRowCtaListener clinicRowCtaListener, OnItemClickListener onItemClickListener, GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.lnrLytOtherClinics.setItemClickListner(onItemClickListener);
        this.binding.lnrLytOtherClinics.setGetHelpAdapterListener(getHelpAdapterListener);
        this.clinicRowLayoutActionListener = clinicRowCtaListener;
    }

    public void loadOtherClinicData(OtherClinicSRO otherClinicSRO) {
        // Forwards the clinic mappings together with the view-more, call-allowed and kill-switch
        // flags, so the layout gets every flag fresh on each bind.
        binding.lnrLytOtherClinics.loadOtherClinicIntoView(otherClinicSRO.clinicLocationMappings, clinicRowLayoutActionListener, otherClinicSRO.clViewMore, otherClinicSRO.isCallAllowed,otherClinicSRO.killSwitch);
    }
}
