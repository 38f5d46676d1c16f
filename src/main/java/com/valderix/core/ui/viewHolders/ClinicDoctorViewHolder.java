/*
 * Binds a clinic's doctor section. For each clinic-doctor mapping it builds a DoctorRightCtaLayout
 * at runtime, fills it from a profile converted by Utils, and appends it to a container followed
 * by a spacer view. A "view more" link is shown only when the data's showMore flag is set, and it
 * forwards taps to the help adapter listener. Each doctor row reports its CTA taps to the one
 * shared doctor CTA listener.
 */
package com.valderix.core.ui.viewHolders;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.object.doctorProfile.ClinicDoctorSRO;
import com.valderix.core.ui.adapter.GetHelpDoctorAdapter;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LayoutClinicDoctorsBinding;

import java.util.ArrayList;

public class ClinicDoctorViewHolder extends RecyclerView.ViewHolder {
    LayoutClinicDoctorsBinding binding;

    private final GetHelpDoctorAdapter.GetHelpAdapterListener helpAdapterListener;
    private final DoctorRightCtaLayout.CtaListener doctorCtaListener;

    public ClinicDoctorViewHolder(LayoutClinicDoctorsBinding binding,
                                  GetHelpDoctorAdapter.GetHelpAdapterListener helpAdapterListener,
                                  DoctorRightCtaLayout.CtaListener doctorCtaListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.helpAdapterListener = helpAdapterListener;
        this.doctorCtaListener = doctorCtaListener;
        // Wired once here; every later bind reuses the same listeners.
        binding.txtVwViewMore.setOnClickListener(v->onClick());
    }

    public void loadDataIntoUi(ClinicDoctorSRO clinicDoctorSRO, Bundle mExtras) {
        // GONE rather than INVISIBLE, so the hidden link takes up no space.
        binding.txtVwViewMore.setVisibility(clinicDoctorSRO.showMore ? View.VISIBLE : View.GONE);

        // Rows are rebuilt on every bind. Clearing first keeps a recycled holder from stacking the
        // previous clinic's doctors above the new ones.
        binding.lnrLytDoctors.removeAllViews();
        ArrayList<ClinicProfileResponse.ClinicLocationUclmMappingSROs> clinicLocationUclmMappingSROsArrayList = clinicDoctorSRO.clinicLocationUclmMappingSROsArrayList;
        // A null or empty list leaves the container empty after the clear.
        if (clinicLocationUclmMappingSROsArrayList != null && !clinicLocationUclmMappingSROsArrayList.isEmpty()) {
            for (ClinicProfileResponse.ClinicLocationUclmMappingSROs clinicLocationUclmMappingSROs : clinicDoctorSRO.clinicLocationUclmMappingSROsArrayList) {

                MinDoctorProfileSRO doctorProfile = Utils.convertClinicUclmToMinProfile(clinicLocationUclmMappingSROs);
                // The kill switch comes from the section as a whole, while the booking flag comes
                // from each mapping.
                doctorProfile.setKillSwitch(clinicDoctorSRO.killSwitch);
                doctorProfile.setBaAllowed(clinicLocationUclmMappingSROs.baAllowed);
                DoctorRightCtaLayout doctorRightCtaLayout = new DoctorRightCtaLayout(binding.lnrLytDoctors.getContext(), null);
                doctorRightCtaLayout.setCtaListener(doctorCtaListener);
                // Each row gets its own copy of the extras with fragment type 1, so mExtras itself
                // is never altered.
                Bundle newExr = new Bundle(mExtras);
                newExr.putInt("searchResult_fragmentTye", 1);
                Utils.setUpCTA(doctorRightCtaLayout, newExr, doctorProfile);
                doctorRightCtaLayout.loadDataIntoUI(doctorProfile, false, newExr);
                binding.lnrLytDoctors.addView(doctorRightCtaLayout);
                // This margin dimension, in pixels, becomes the height of the spacer added after
                // each doctor. The spacer is painted in the activity background color so that rows
                // look separated.
                int elevation = binding.lnrLytDoctors.getContext().getResources().getDimensionPixelSize(R.dimen.margin_eight);
                View view = new View(binding.lnrLytDoctors.getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, elevation));
                view.setBackgroundColor(ContextCompat.getColor(binding.lnrLytDoctors.getContext(), R.color.bg_activity));
                binding.lnrLytDoctors.addView(view);
            }
        }
    }

    /**
     * Invoked by the view-more click listener set in the constructor.
     */
    public void onClick() {
        helpAdapterListener.onMoreClinicsTapped();
    }
}
