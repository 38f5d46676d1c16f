/*
 * Doctor profile holder for the treatments section. The adapter listener is attached to the
 * treatments layout once at construction. Each bind then passes only the treatment list and the
 * showMore flag to that layout.
 */
package com.valderix.core.ui.viewHolders.doctor;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.doctorProfile.DocTreatmentSRO;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.phoenix.databinding.LayoutDoctorTreatmentsItemBinding;

public class DoctorTreatmentsViewHolder extends RecyclerView.ViewHolder {
    LayoutDoctorTreatmentsItemBinding binding;

    public DoctorTreatmentsViewHolder(LayoutDoctorTreatmentsItemBinding binding, GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.lnrLytTreatments.setGetHelpAdapterListener(getHelpAdapterListener);
    }

    public void loadDataIntoUi(DocTreatmentSRO docTreatmentSRO) {
        binding.lnrLytTreatments.loadTreatments(docTreatmentSRO.treatments, docTreatmentSRO.showMore);
    }
}
