/*
 * Displays a doctor's help page as a RecyclerView of mixed rows. Each GetHelpDoctorSRO reports an
 * integer through getType, and that number picks both the holder built in onCreateViewHolder and
 * the SRO subclass cast in onBindViewHolder. Codes 1001 to 1007 map in order to online
 * consultation, primary clinic, other clinic, feedback tags, patient reviews, treatments and
 * additional info. Data arrives through setList and listeners through the constructor and
 * setGetHelpAdapterListener. Holders get the GetHelpAdapterListener when they are created, so it
 * must be set before the first layout to reach them.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.control.DoctorAdditionalInfoLayout;
import com.valderix.core.control.DoctorConsultationLayout;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.doctorProfile.AdditionalInfoSRO;
import com.valderix.core.object.doctorProfile.DocTreatmentSRO;
import com.valderix.core.object.doctorProfile.FeedbackTagsSRO;
import com.valderix.core.object.doctorProfile.GetHelpDoctorSRO;
import com.valderix.core.object.doctorProfile.OnlineConsultationSRO;
import com.valderix.core.object.doctorProfile.OtherClinicSRO;
import com.valderix.core.object.doctorProfile.PatientReviewSRO;
import com.valderix.core.object.doctorProfile.PrimaryClinicSRO;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.doctor.AdditionalInfoViewHolder;
import com.valderix.core.ui.viewHolders.doctor.DoctorTreatmentsViewHolder;
import com.valderix.core.ui.viewHolders.doctor.FeedbackTagsViewHolder;
import com.valderix.core.ui.viewHolders.doctor.OnlineConsultationViewHolder;
import com.valderix.core.ui.viewHolders.doctor.OtherClinicViewHolder;
import com.valderix.core.ui.viewHolders.doctor.PatientReviewsVIewHolder;
import com.valderix.core.ui.viewHolders.doctor.PrimaryClinicViewHolder;
import com.valderix.phoenix.databinding.LayoutDoctorOtherClinicsBinding;
import com.valderix.phoenix.databinding.LayoutDoctorPatientReviewsItemBinding;
import com.valderix.phoenix.databinding.LayoutDoctorPrimaryClinicBinding;
import com.valderix.phoenix.databinding.LayoutDoctorTreatmentsItemBinding;
import com.valderix.phoenix.databinding.LayoutFeedbackTagsBinding;

import java.util.List;

public class GetHelpDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setList is called, and getItemCount, getItemViewType and onBindViewHolder
     * all read it, so setList must come before the RecyclerView first lays out.
     */
    private List<GetHelpDoctorSRO> getHelpDoctorSROList;
    private final OnItemClickListener OnItemClickListener;
    private Context context;
    /**
     * The constructor does not set this, so it stays null until setGetHelpAdapterListener runs.
     * Holders created before then receive null.
     */
    private GetHelpAdapterListener getHelpAdapterListener;
    private final ClinicRowCtaListener clinicRowCtaListener;
    private final DoctorConsultationLayout.DoctorConsultationActionListener doctorConsultationActionListener;

    public GetHelpDoctorAdapter(Context context,
                                DoctorConsultationLayout.DoctorConsultationActionListener doctorConsultationActionListener,
                                ClinicRowCtaListener clinicRowCtaListener, OnItemClickListener OnItemClickListener) {
        this.context = context;
        this.doctorConsultationActionListener = doctorConsultationActionListener;
        this.clinicRowCtaListener = clinicRowCtaListener;
        this.OnItemClickListener = OnItemClickListener;
    }

    /**
     * Callbacks raised by the other-clinic, patient-review and treatment holders, each of which
     * gets this listener in onCreateViewHolder.
     */
    public interface GetHelpAdapterListener {
        void onSubmitFeedbackTapped();

        void onMoreClinicsTapped();

        void onMoreTreatmentsTapped();

        void onMoreReviewsTapped();

        void sendToEnquiryScreen(DoctorTreatment doctorTreatment);

    }

    @Override
    public int getItemViewType(int position) {
        // The code comes straight from the item, so one value drives both holder creation and the
        // cast at bind time. A type outside 1001–1007 falls through to the default branch at
        // creation and matches no case at bind.
        return getHelpDoctorSROList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1001:
                // Consultation and additional-info rows are custom views built in code with the
                // parent's context, not inflated from a binding.
                final DoctorConsultationLayout doctorConsultationLayout = new DoctorConsultationLayout(parent.getContext(), null);
                return new OnlineConsultationViewHolder(doctorConsultationLayout, doctorConsultationActionListener);
            case 1002:
                // attachToParent is false because RecyclerView adds the item view itself, and a
                // view that already has a parent cannot be added again.
                final LayoutDoctorPrimaryClinicBinding layoutDoctorPrimaryClinicBinding = LayoutDoctorPrimaryClinicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PrimaryClinicViewHolder(parent.getContext(), layoutDoctorPrimaryClinicBinding, clinicRowCtaListener);
            case 1003:
                final LayoutDoctorOtherClinicsBinding layoutDoctorOtherClinicsBinding = LayoutDoctorOtherClinicsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

                return new OtherClinicViewHolder(layoutDoctorOtherClinicsBinding, clinicRowCtaListener, OnItemClickListener, getHelpAdapterListener);

            case 1004:
                // This holder takes the adapter's stored context, while the other rows use the
                // parent's context.
                return new FeedbackTagsViewHolder(LayoutFeedbackTagsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), context, null);

            case 1005:
                return new PatientReviewsVIewHolder(LayoutDoctorPatientReviewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getHelpAdapterListener);

            case 1006:
                return new DoctorTreatmentsViewHolder(LayoutDoctorTreatmentsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getHelpAdapterListener);
            case 1007:
                final DoctorAdditionalInfoLayout layout = new DoctorAdditionalInfoLayout(parent.getContext(), null);
                return new AdditionalInfoViewHolder(layout);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetHelpDoctorSRO getHelpDoctorSRO = getHelpDoctorSROList.get(position);

        // Dispatches on the same code used at creation, so each cast matches the holder built for
        // it. For example, an item of type 1002 was given a PrimaryClinicViewHolder and must be a
        // PrimaryClinicSRO.
        switch (getItemViewType(position)) {

            case 1001:

                OnlineConsultationViewHolder onlineConsultationViewHolder = (OnlineConsultationViewHolder) holder;
                OnlineConsultationSRO onlineConsultationSRO = (OnlineConsultationSRO) getHelpDoctorSRO;
                onlineConsultationViewHolder.loadConsultationData(onlineConsultationSRO);
                break;
            case 1002:
                ((PrimaryClinicViewHolder) holder).loadPrimaryClinicData(((PrimaryClinicSRO) getHelpDoctorSRO));
                break;
            case 1003:
                ((OtherClinicViewHolder) holder).loadOtherClinicData(((OtherClinicSRO) getHelpDoctorSRO));
                break;
            case 1004:
                ((FeedbackTagsViewHolder) holder).loadFeedbackTags(((FeedbackTagsSRO) getHelpDoctorSRO));
                break;

            case 1005:
                ((PatientReviewsVIewHolder) holder).loadPatientReviews(((PatientReviewSRO) getHelpDoctorSRO));
                break;

            case 1006:

                ((DoctorTreatmentsViewHolder) holder).loadDataIntoUi(((DocTreatmentSRO) getHelpDoctorSRO));
                break;

            case 1007:
                AdditionalInfoViewHolder additionalInfoViewHolder = (AdditionalInfoViewHolder) holder;
                AdditionalInfoSRO additionalInfoSRO = (AdditionalInfoSRO) getHelpDoctorSRO;
                // Additional-info rows bind only the SRO's userProfile field, not the SRO itself.
                additionalInfoViewHolder.loadDoctorAdditionalInfo(additionalInfoSRO.userProfile);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return getHelpDoctorSROList.size();
    }

    /**
     * Stores the caller's list reference and does not notify observers. A caller that changes the
     * data after it is shown has to trigger a notify itself.
     */
    public void setList(List<GetHelpDoctorSRO> getHelpDoctorSROList) {
        this.getHelpDoctorSROList = getHelpDoctorSROList;
    }

    public void setGetHelpAdapterListener(GetHelpAdapterListener getHelpAdapterListener) {
        // Reaches only holders created after this call, since onCreateViewHolder reads the field
        // at that moment.
        this.getHelpAdapterListener = getHelpAdapterListener;
    }
}
