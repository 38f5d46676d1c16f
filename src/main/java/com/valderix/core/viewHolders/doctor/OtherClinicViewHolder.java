/*
 * Displays a doctor's other clinic locations in a recycler row inflated from getMainLayout. The
 * constructor binds the container view and attaches the item-click and adapter listeners to it
 * once. The clinic-row CTA listener is instead kept in a field. It is passed on every bind,
 * together with the clinic mappings, the view-more data and the call-allowed flag.
 */
package com.valderix.core.viewHolders.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.R;
import com.valderix.core.adapter.ClinicRowCtaListener;
import com.valderix.core.adapter.GetHelpAdapter;
import com.valderix.core.doctor.DoctorOtherClinicsLayout;
import com.valderix.core.object.doctorProfile.OtherClinicSRO;
import com.valderix.core.viewHolders.onItemClickListener;

public class OtherClinicViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lnrLyt_otherClinic) DoctorOtherClinicsLayout lnrLytOtherClinics;
    /**
     * Held here rather than set on the container, because loadOtherClinicIntoView takes it as an
     * argument on each load.
     */
    private ClinicRowCtaListener clinicRowLayoutActionListener;

    public static int getMainLayout(){
           return R.layout.get_help_doctor_other_clinic_container_layout;
    }
    public OtherClinicViewHolder(final View view, ClinicRowCtaListener clinicRowCtaListener, onItemClickListener onItemClickListener,
                                 GetHelpAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        super(view);

        ButterKnife.bind(this, view);
        lnrLytOtherClinics.setItemClickListner(onItemClickListener);
        lnrLytOtherClinics.setGetHelpAdapterListener(getHelpAdapterListener);
        clinicRowLayoutActionListener = clinicRowCtaListener;
    }

    public void loadOtherClinicData(final OtherClinicSRO otherClinicSRO) {

        lnrLytOtherClinics.loadOtherClinicIntoView(otherClinicSRO.clinicLocationMappings, clinicRowLayoutActionListener, otherClinicSRO.clViewMore,otherClinicSRO.isCallAllowed);

    }
}
