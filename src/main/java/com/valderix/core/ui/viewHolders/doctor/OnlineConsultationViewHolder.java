/*
 * Doctor profile holder whose item view is a DoctorConsultationLayout. The action listener is
 * attached once at construction. Each bind hands the instant and prime consultation lists to the
 * layout in that order.
 */
package com.valderix.core.ui.viewHolders.doctor;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.control.DoctorConsultationLayout;
import com.valderix.core.object.doctorProfile.OnlineConsultationSRO;

public class OnlineConsultationViewHolder extends RecyclerView.ViewHolder {

    private DoctorConsultationLayout doctorConsultationLayout;

    public OnlineConsultationViewHolder(DoctorConsultationLayout doctorConsultationLayout, DoctorConsultationLayout.DoctorConsultationActionListener listener) {
        super(doctorConsultationLayout);
        this.doctorConsultationLayout = doctorConsultationLayout;
        this.doctorConsultationLayout.setDoctorConsultationActionListener(listener);
    }

    public void loadConsultationData(OnlineConsultationSRO onlineConsultationSRO){
        doctorConsultationLayout.loadDataIntoUI(onlineConsultationSRO.instantConsultationList,onlineConsultationSRO.primeConsultationList);
    }

}
