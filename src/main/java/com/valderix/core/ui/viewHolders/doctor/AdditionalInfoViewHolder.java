/*
 * Doctor profile holder whose item view is the DoctorAdditionalInfoLayout itself. Binding passes
 * the UserProfile straight to that layout's loadDataIntoUI.
 */
package com.valderix.core.ui.viewHolders.doctor;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.control.DoctorAdditionalInfoLayout;
import com.valderix.core.doctor.UserProfile;

public class AdditionalInfoViewHolder extends RecyclerView.ViewHolder {

    private final DoctorAdditionalInfoLayout doctorAdditionalInfoLayout;

    public AdditionalInfoViewHolder(DoctorAdditionalInfoLayout doctorAdditionalInfoLayout) {
        super(doctorAdditionalInfoLayout);
        this.doctorAdditionalInfoLayout = doctorAdditionalInfoLayout;
    }

    public void loadDoctorAdditionalInfo(UserProfile userProfile){
        doctorAdditionalInfoLayout.loadDataIntoUI(userProfile);
    }

}
