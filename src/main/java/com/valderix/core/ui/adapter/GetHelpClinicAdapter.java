/*
 * Shows a clinic's profile sections in a RecyclerView, where each item's own getType() value picks
 * both the row layout and its holder. onCreateViewHolder maps the six handled ids, 1002, 1004,
 * 1005, 1006, 1008 and 1009, to a view binding and a holder. onBindViewHolder casts the item at
 * that position to the matching data class before handing it to the holder. Listeners and the
 * bundle come in through setters and are read when holders are created or bound, so they have to
 * be set before the list is shown.
 */
package com.valderix.core.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.object.doctorProfile.ClinicAdditionalInfoSRO;
import com.valderix.core.object.doctorProfile.ClinicDoctorSRO;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.core.object.doctorProfile.DocTreatmentSRO;
import com.valderix.core.object.doctorProfile.FeedbackTagsSRO;
import com.valderix.core.object.doctorProfile.GetHelpDoctorSRO;
import com.valderix.core.object.doctorProfile.PatientReviewSRO;
import com.valderix.core.ui.viewHolders.ClinicAdditionInfoViewHolder;
import com.valderix.core.ui.viewHolders.ClinicDoctorViewHolder;
import com.valderix.core.ui.viewHolders.doctor.DoctorTreatmentsViewHolder;
import com.valderix.core.ui.viewHolders.doctor.FeedbackTagsViewHolder;
import com.valderix.core.ui.viewHolders.doctor.PatientReviewsVIewHolder;
import com.valderix.core.ui.viewHolders.doctor.PrimaryClinicViewHolder;
import com.valderix.phoenix.databinding.LayoutClinicAdditionalInfoBinding;
import com.valderix.phoenix.databinding.LayoutClinicDoctorsBinding;
import com.valderix.phoenix.databinding.LayoutDoctorPatientReviewsItemBinding;
import com.valderix.phoenix.databinding.LayoutDoctorPrimaryClinicBinding;
import com.valderix.phoenix.databinding.LayoutDoctorTreatmentsItemBinding;
import com.valderix.phoenix.databinding.LayoutFeedbackTagsBinding;

import java.util.ArrayList;
import java.util.List;

public class GetHelpClinicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to review, treatment and clinic-doctor holders when they are created; setting it
     * later does not reach holders that already exist.
     */
    private GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener;

    private List<GetHelpDoctorSRO> getHelpDoctorSROList = new ArrayList<>();

    /**
     * Handed to each clinic-doctor row every time one is bound.
     */
    private Bundle mBundle;
    /**
     * Given only to clinic-doctor holders, at creation.
     */
    private DoctorRightCtaLayout.CtaListener doctorCtaListener;

    @Override
    public int getItemViewType(int position) {
        // The item's type is returned unchanged, so an item's getType() must be one of the ids
        // handled below for a holder to be created.
        return getHelpDoctorSROList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {

            // clinic profile
            case 1002: {
                // The primary clinic and feedback tag holders are built with null as their third
                // argument.
                final LayoutDoctorPrimaryClinicBinding primaryClinicBinding = LayoutDoctorPrimaryClinicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PrimaryClinicViewHolder(parent.getContext(), primaryClinicBinding, null);
            }

            // feedback tags
            case 1004: {
                final LayoutFeedbackTagsBinding feedbackTagsBinding = LayoutFeedbackTagsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FeedbackTagsViewHolder(feedbackTagsBinding, parent.getContext(), null);

            }

            // patient review
            case 1005: {
                final LayoutDoctorPatientReviewsItemBinding patientReviewsItemBinding =
                        LayoutDoctorPatientReviewsItemBinding.inflate(LayoutInflater.from
                                (parent.getContext()), parent, false);
                return new PatientReviewsVIewHolder(patientReviewsItemBinding, getHelpAdapterListener);
            }

            // doctor treatment
            case 1006: {
                final LayoutDoctorTreatmentsItemBinding treatmentsItemBinding = LayoutDoctorTreatmentsItemBinding.inflate(LayoutInflater.from
                        (parent.getContext()), parent, false);
                return new DoctorTreatmentsViewHolder(treatmentsItemBinding, getHelpAdapterListener);
            }

            // clinic doctors
            case 1008: {
                final LayoutClinicDoctorsBinding clinicDoctorsBinding = LayoutClinicDoctorsBinding.inflate(LayoutInflater.from
                        (parent.getContext()), parent, false);
                // The only holder that receives both listeners.
                return new ClinicDoctorViewHolder(clinicDoctorsBinding, getHelpAdapterListener, doctorCtaListener);

            }

            // clinic additional info
            case 1009: {
                final LayoutClinicAdditionalInfoBinding additionalInfoBinding = LayoutClinicAdditionalInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ClinicAdditionInfoViewHolder(additionalInfoBinding);
            }

            default:
                break;
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is fetched once and then cast according to its type, so its class has to match
        // its getType() value: an item reporting 1005 must be a PatientReviewSRO, or the cast
        // throws ClassCastException.
        final GetHelpDoctorSRO getHelpDoctorSRO = getHelpDoctorSROList.get(position);
        switch (getItemViewType(position)) {

            case 1002: {
                final ClinicProfileSRO clinicProfileSRO = (ClinicProfileSRO) getHelpDoctorSRO;
                PrimaryClinicViewHolder primaryClinicViewHolder = (PrimaryClinicViewHolder) holder;
                primaryClinicViewHolder.loadPrimaryClinicData(clinicProfileSRO);
                break;
            }
            case 1004: {
                final FeedbackTagsSRO feedbackTagsSRO = (FeedbackTagsSRO) getHelpDoctorSRO;
                FeedbackTagsViewHolder feedbackTagsViewHolder = (FeedbackTagsViewHolder) holder;
                feedbackTagsViewHolder.loadFeedbackTags(feedbackTagsSRO);
                break;
            }
            case 1005: {
                final PatientReviewSRO reviewSRO = (PatientReviewSRO) getHelpDoctorSRO;
                PatientReviewsVIewHolder patientReviewsVIewHolder = (PatientReviewsVIewHolder) holder;
                patientReviewsVIewHolder.loadPatientReviews(reviewSRO);
                break;
            }

            case 1006: {
                final DocTreatmentSRO docTreatmentSRO = (DocTreatmentSRO) getHelpDoctorSRO;
                DoctorTreatmentsViewHolder doctorTreatmentsViewHolder = (DoctorTreatmentsViewHolder) holder;
                doctorTreatmentsViewHolder.loadDataIntoUi(docTreatmentSRO);
                break;
            }

            case 1008: {
                final ClinicDoctorSRO clinicDoctorSRO = (ClinicDoctorSRO) getHelpDoctorSRO;
                ClinicDoctorViewHolder clinicDoctorViewHolder = (ClinicDoctorViewHolder) holder;
                // Clinic-doctor rows also receive mBundle, which stays null until setBundle is
                // called.
                clinicDoctorViewHolder.loadDataIntoUi(clinicDoctorSRO, mBundle);
                break;
            }

            case 1009: {
                final ClinicAdditionalInfoSRO infoSRO = (ClinicAdditionalInfoSRO) getHelpDoctorSRO;
                ClinicAdditionInfoViewHolder additionInfoViewHolder = (ClinicAdditionInfoViewHolder) holder;
                // Only the info field of the additional-info item goes to the holder.
                additionInfoViewHolder.loadDataIntoUi(infoSRO.info);
                break;

            }

        }
    }

    @Override
    public int getItemCount() {
        return getHelpDoctorSROList.size();
    }


    /**
     * Appends to the end of the list. No change notification is sent here, so the caller has to
     * notify the adapter, for example with notifyDataSetChanged, before the new rows appear.
     */
    public void addGetHelpDoctorSROList(List<GetHelpDoctorSRO> getHelpDoctorSROList) {
        this.getHelpDoctorSROList.addAll(getHelpDoctorSROList);
    }

    public void setGetHelpAdapterListener(GetHelpDoctorAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        this.getHelpAdapterListener = getHelpAdapterListener;
    }

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    public void setDoctorCtaListener(DoctorRightCtaLayout.CtaListener doctorCtaListener) {
        this.doctorCtaListener = doctorCtaListener;
    }
}
