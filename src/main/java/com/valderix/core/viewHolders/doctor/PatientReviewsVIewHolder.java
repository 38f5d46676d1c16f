/*
 * Builds the patient reviews row. It binds a feedback container and an add-review button, and
 * wires the button to the adapter listener's submit-feedback callback. On each bind it shows the
 * feedback container only when there is feedback to show.
 */
package com.valderix.core.viewHolders.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.R;
import com.valderix.core.adapter.GetHelpAdapter;
import com.valderix.core.doctor.DoctorFeedbackLayout;
import com.valderix.core.object.doctorProfile.PatientReviewSRO;

public class PatientReviewsVIewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lnrLyt_feedBacks) DoctorFeedbackLayout lnrLytFeedBacks;
    @BindView(R.id.lnrLyt_addReview) LinearLayout lnrLytAddReview;

    public static int getMainLayout(){
        return R.layout.get_help_doctor_patient_reviews;
    }
    public PatientReviewsVIewHolder(final View itemView, GetHelpAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        lnrLytFeedBacks.setGetHelpAdapterListener(getHelpAdapterListener);

        // The tap handler calls the listener captured at construction, not one supplied at bind
        // time.
        lnrLytAddReview.setOnClickListener(view -> getHelpAdapterListener.onSubmitFeedbackTapped());

    }

    public void loadPatientReviews(PatientReviewSRO patientReviewSRO) {
        // Feedback counts as available when the user's own feedback exists or the other-patients
        // list is non-null and non-empty; e.g. no own feedback and an empty list hides the
        // container, while one other review shows it. The add-review button's visibility is not
        // changed here.
        boolean isFeedbackAvailable = false;
        if(patientReviewSRO.selfFeedback != null) {
            isFeedbackAvailable = true;
        }

        if(patientReviewSRO.otherPatientFeedBack != null && patientReviewSRO.otherPatientFeedBack.size() > 0) {
            isFeedbackAvailable = true;
        }

        if(isFeedbackAvailable) {
            lnrLytFeedBacks.setVisibility(View.VISIBLE);
            lnrLytFeedBacks.loadDataIntoUI(patientReviewSRO.otherPatientFeedBack, patientReviewSRO.selfFeedback,patientReviewSRO.reviewViewMore);
        }
        else {
            lnrLytFeedBacks.setVisibility(View.GONE);
        }
    }

}
