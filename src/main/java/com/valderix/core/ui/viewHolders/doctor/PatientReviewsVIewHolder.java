/*
 * Doctor profile holder for patient reviews. It shows the feedback list only when there is
 * something to show, and it routes taps on the add-review row to the adapter listener.
 */
package com.valderix.core.ui.viewHolders.doctor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.doctorProfile.PatientReviewSRO;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.phoenix.databinding.LayoutDoctorPatientReviewsItemBinding;

public class PatientReviewsVIewHolder extends RecyclerView.ViewHolder {
    LayoutDoctorPatientReviewsItemBinding binding;

    public PatientReviewsVIewHolder(LayoutDoctorPatientReviewsItemBinding binding, GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.lnrLytFeedBacks.setGetHelpAdapterListener(getHelpAdapterListener);
        // This lambda calls the listener without a null check, so the holder must be built with a
        // non-null listener.
        this.binding.lnrLytAddReview.setOnClickListener(v -> getHelpAdapterListener.onSubmitFeedbackTapped());
    }

    public void loadPatientReviews(PatientReviewSRO patientReviewSRO) {
        // The list shows if the user's own feedback exists or at least one other patient's
        // feedback is present. A null or empty other-feedback list together with no own feedback
        // hides it.
        boolean showPatientFeedBackLytAdapter = false;
        if (patientReviewSRO.selfFeedback != null) {
            showPatientFeedBackLytAdapter = true;
        }

        if (patientReviewSRO.otherPatientFeedBack != null && patientReviewSRO.otherPatientFeedBack.size() > 0) {
            showPatientFeedBackLytAdapter = true;
        }

        if (showPatientFeedBackLytAdapter) {
            binding.lnrLytFeedBacks.setVisibility(View.VISIBLE);
            binding.lnrLytFeedBacks.loadDataIntoUI(patientReviewSRO.otherPatientFeedBack, patientReviewSRO.selfFeedback, patientReviewSRO.reviewViewMore);
        } else {
            binding.lnrLytFeedBacks.setVisibility(View.GONE);
        }
    }
}
