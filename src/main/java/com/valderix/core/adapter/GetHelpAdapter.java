/*
 * Renders a doctor profile screen as a RecyclerView of mixed sections, each item of getHelpSROList
 * carrying its own type code. getItemViewType returns that code, and onCreateViewHolder builds the
 * matching custom layout or inflated view and holder. onBindViewHolder casts the item to the SRO
 * subclass for that code and hands it to the holder. The list comes only from setList, and the
 * action listeners reach holders only when they are created, so setList and
 * setGetHelpAdapterListener are both expected before the first layout pass.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.control.DoctorAdditionalInfoLayout;
import com.valderix.core.control.DoctorConsultationLayout;
import com.valderix.core.doctor.DoctorPrimaryClinicLayout;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.doctorProfile.AdditionalInfoSRO;
import com.valderix.core.object.doctorProfile.DocTreatmentSRO;
import com.valderix.core.object.doctorProfile.FeedbackTagsSRO;
import com.valderix.core.object.doctorProfile.GetHelpSRO;
import com.valderix.core.object.doctorProfile.OnlineConsultationSRO;
import com.valderix.core.object.doctorProfile.OtherClinicSRO;
import com.valderix.core.object.doctorProfile.PatientReviewSRO;
import com.valderix.core.object.doctorProfile.PrimaryClinicSRO;
import com.valderix.core.viewHolders.doctor.AdditionalInfoViewHolder;
import com.valderix.core.viewHolders.doctor.DoctorTreatmentsViewHolder;
import com.valderix.core.viewHolders.doctor.FeedbackTagsViewHolder;
import com.valderix.core.viewHolders.doctor.OnlineConsultationViewHolder;
import com.valderix.core.viewHolders.doctor.OtherClinicViewHolder;
import com.valderix.core.viewHolders.doctor.PatientReviewsVIewHolder;
import com.valderix.core.viewHolders.doctor.PrimaryClinicViewHolder;
import com.valderix.core.viewHolders.onItemClickListener;

import java.util.List;

public class GetHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for the enquiry, more-clinics, feedback, more-reviews and more-treatments actions;
     * the adapter never calls them itself and only hands the listener to the other-clinic, review
     * and treatment holders.
     */
    public interface GetHelpAdapterListener {
        void sendToEnquiryScreen(DoctorTreatment treatment);
        void onMoreClinicsTapped();
        void onSubmitFeedbackTapped();
        void onMoreReviewsTapped();
        void onMoreTreatmentsTapped();
    }

    /**
     * Fixed at construction and passed to the consultation and clinic holders as they are created.
     */
    private final DoctorConsultationLayout.DoctorConsultationActionListener doctorConsultationActionListener;
    private final ClinicRowCtaListener clinicRowCtaListener;
    private final onItemClickListener onItemClickListener;
    private Context context;
    /**
     * Null until setList is called, yet getItemCount and getItemViewType read it without a check.
     */
    private List<GetHelpSRO> getHelpSROList;
    private GetHelpAdapterListener getHelpAdapterListener;

    public GetHelpAdapter(Context context,
                          DoctorConsultationLayout.DoctorConsultationActionListener doctorConsultationActionListener,
                          ClinicRowCtaListener clinicRowCtaListener,
                          onItemClickListener onItemClickListener) {
        this.context = context;
        this.doctorConsultationActionListener = doctorConsultationActionListener;
        this.clinicRowCtaListener = clinicRowCtaListener;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type code comes straight from the item, so each item's getType() must be one of the
        // codes handled in onCreateViewHolder.
        GetHelpSRO getHelpSRO = getHelpSROList.get(position);
        return getHelpSRO.getType();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A type code not handled below leaves this null.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            // Types 1007, 1001 and 1002 build their custom layouts in code with a null attribute
            // set; the others inflate the layout id each holder class reports.
            case 1007: {
                DoctorAdditionalInfoLayout doctorAdditionalInfoLayout =
                        new DoctorAdditionalInfoLayout(parent.getContext(), null);
                viewHolder = new AdditionalInfoViewHolder(doctorAdditionalInfoLayout);
                break;
            }
            case 1001: {
                DoctorConsultationLayout doctorConsultationLayout =
                        new DoctorConsultationLayout(parent.getContext(), null);
                viewHolder = new OnlineConsultationViewHolder(doctorConsultationLayout, doctorConsultationActionListener);
                break;
            }
            case 1002:
                DoctorPrimaryClinicLayout doctorPrimaryClinicLayout =
                        new DoctorPrimaryClinicLayout(parent.getContext(), null);
                // The primary and other clinic rows share the same clinicRowCtaListener.
                viewHolder = new PrimaryClinicViewHolder(doctorPrimaryClinicLayout, clinicRowCtaListener);
                break;
            case 1003: {

                View otherClinicView = LayoutInflater.from(parent.getContext()).
                        inflate(OtherClinicViewHolder.getMainLayout(), parent, false);
                // getHelpAdapterListener is read now, so a listener set after this holder is
                // created never reaches it.
                viewHolder = new OtherClinicViewHolder(otherClinicView, clinicRowCtaListener, onItemClickListener, getHelpAdapterListener);
                break;
            }
            case 1004: {

                View feedbackTagsView = LayoutInflater.from(parent.getContext()).
                        inflate(FeedbackTagsViewHolder.getMainLayout(), parent, false);
                viewHolder = new FeedbackTagsViewHolder(feedbackTagsView, context);
                break;
            }
            case 1005: {

                View patientReviews = LayoutInflater.from(parent.getContext()).
                        inflate(PatientReviewsVIewHolder.getMainLayout(), parent, false);
                viewHolder = new PatientReviewsVIewHolder(patientReviews, getHelpAdapterListener);
                break;
            }

            case 1006: {
                View docTreatementsView = LayoutInflater.from(parent.getContext()).
                        inflate(DoctorTreatmentsViewHolder.getMainLayout(), parent, false);
                viewHolder = new DoctorTreatmentsViewHolder(docTreatementsView, getHelpAdapterListener);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each case's cast assumes the item's class matches its type code; an item reporting 1002,
        // for example, must be a PrimaryClinicSRO or the cast throws ClassCastException.
        GetHelpSRO getHelpSRO = getHelpSROList.get(position);

        // Calls getItemViewType again instead of asking the holder; both come from the same item,
        // so they agree unless the list changed between create and bind.
        switch (getItemViewType(position)) {
            case 1001: {
                OnlineConsultationSRO onlineConsultationSRO = (OnlineConsultationSRO) getHelpSRO;
                OnlineConsultationViewHolder onlineConsultationViewHolder = (OnlineConsultationViewHolder) holder;
                onlineConsultationViewHolder.loadConsultationData(onlineConsultationSRO);
                break;
            }
            case 1007: {
                AdditionalInfoSRO additionalInfoSRO = (AdditionalInfoSRO) getHelpSRO;
                AdditionalInfoViewHolder additionalInfoViewHolder = (AdditionalInfoViewHolder) holder;
                // Only the item's userProfile field is passed on to the holder.
                additionalInfoViewHolder.loadDoctorAdditionalInfo(additionalInfoSRO.userProfile);
                break;
            }
            case 1002: {
                PrimaryClinicSRO primaryClinicSRO = (PrimaryClinicSRO) getHelpSRO;
                PrimaryClinicViewHolder primaryClinicViewHolder = (PrimaryClinicViewHolder) holder;
                primaryClinicViewHolder.loadPrimaryClinicData(primaryClinicSRO);
                break;
            }
            case 1003: {

                OtherClinicSRO otherClinicSRO = (OtherClinicSRO) getHelpSRO;
                OtherClinicViewHolder otherClinicViewHolder = (OtherClinicViewHolder) holder;
                otherClinicViewHolder.loadOtherClinicData(otherClinicSRO);
                break;
            }
            case 1004: {

                FeedbackTagsSRO feedbackTagsSRO = (FeedbackTagsSRO) getHelpSRO;
                FeedbackTagsViewHolder feedbackTagsViewHolder = (FeedbackTagsViewHolder) holder;
                feedbackTagsViewHolder.loadFeedbackTags(feedbackTagsSRO);
                break;
            }
            case 1005: {
                PatientReviewSRO patientReviewSRO = (PatientReviewSRO) getHelpSRO;
                PatientReviewsVIewHolder patientReviewsVIewHolder = (PatientReviewsVIewHolder) holder;
                patientReviewsVIewHolder.loadPatientReviews(patientReviewSRO);
                break;
            }
            case 1006: {

                DocTreatmentSRO docTreatmentSRO = (DocTreatmentSRO) getHelpSRO;
                DoctorTreatmentsViewHolder doctorTreatmentsViewHolder = (DoctorTreatmentsViewHolder) holder;
                doctorTreatmentsViewHolder.loadDataIntoUi(docTreatmentSRO);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item as one row; no header or footer rows are added.
        return getHelpSROList.size();
    }

    /**
     * Stores the list by reference without notifying the RecyclerView, so the caller has to
     * request a refresh after replacing or changing it.
     */
    public void setList(List<GetHelpSRO> getHelpSROList) {
        this.getHelpSROList = getHelpSROList;
    }

    /**
     * Must be set before the other-clinic, review and treatment holders are created, since each
     * receives this reference in its constructor.
     */
    public void setGetHelpAdapterListener(GetHelpAdapterListener getHelpAdapterListener) {
        this.getHelpAdapterListener = getHelpAdapterListener;
    }
}
