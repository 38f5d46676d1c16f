/*
 * Wraps a DoctorAdditionalInfoLayout as a RecyclerView row, using that layout itself as the item
 * view, and hands each bound UserProfile straight to it for display.
 */
package com.valderix.core.viewHolders.doctor;

import android.support.v7.widget.RecyclerView;

import com.valderix.core.control.DoctorAdditionalInfoLayout;
import com.valderix.core.doctor.UserProfile;

public class AdditionalInfoViewHolder extends RecyclerView.ViewHolder {

    private final DoctorAdditionalInfoLayout doctorAdditionalInfoLayout;

    public AdditionalInfoViewHolder(DoctorAdditionalInfoLayout doctorAdditionalInfoLayout) {
        super(doctorAdditionalInfoLayout);
        this.doctorAdditionalInfoLayout = doctorAdditionalInfoLayout;
    }

    /**
     * Called on each bind; all rendering is left to the layout's loadDataIntoUI.
     */
    public void loadDoctorAdditionalInfo(final UserProfile userProfile) {
        doctorAdditionalInfoLayout.loadDataIntoUI(userProfile);
    }
}
