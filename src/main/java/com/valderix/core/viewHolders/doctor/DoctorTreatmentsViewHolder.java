/*
 * Binds a recycler row that shows a doctor's treatments: the row is inflated from the layout
 * returned by getMainLayout, the treatments container is looked up by id, and each bind passes the
 * treatment list and show-more flag into it.
 */
package com.valderix.core.viewHolders.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.R;
import com.valderix.core.adapter.GetHelpAdapter;
import com.valderix.core.doctor.DoctorTreatmentsLayout;
import com.valderix.core.object.doctorProfile.DocTreatmentSRO;

public class DoctorTreatmentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lnrLyt_treatments) DoctorTreatmentsLayout lnrLytTreatments;

    public static int getMainLayout(){
        return R.layout.getheler_view_row_doctor_treatments;
    }
    public DoctorTreatmentsViewHolder(final View itemView, GetHelpAdapter.GetHelpAdapterListener getHelpAdapterListener) {
        super(itemView);

        // Binding must come before the listener is set, because lnrLytTreatments stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        lnrLytTreatments.setGetHelpAdapterListener(getHelpAdapterListener);
    }

    public void loadDataIntoUi(final DocTreatmentSRO docTreatmentSRO) {
        lnrLytTreatments.loadTreatments(docTreatmentSRO.treatments,docTreatmentSRO.showMore);
    }
}
