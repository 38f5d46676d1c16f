/*
 * Binds one doctor row, a DoctorRightCtaLayout held in the binding, from four kinds of source
 * data. Each overload first gets or builds a MinDoctorProfileSRO. It then sets the call-to-action
 * buttons, through Utils.setUpCTA or setUpCTAs, and loads the profile into the layout together
 * with a Bundle of extras. The int under "searchResult_fragmentTye" steers the result:
 * clinic-based rows force it to 1, and in two overloads a value of 0 hides the bottom consult
 * block.
 */
package com.valderix.core.ui.viewHolders;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.object.CTA;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.databinding.RowDoctorSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDoctorHolder extends RecyclerView.ViewHolder {

    public RowDoctorSearchBinding binding;

    public AppointmentDoctorHolder(RowDoctorSearchBinding binding, DoctorRightCtaLayout.CtaListener ctaListener) {
        super(binding.getRoot());
        // The listener is attached once, so every row this holder binds later reports CTA taps to
        // the same listener.
        binding.lnrLytSearchedDoc.setCtaListener(ctaListener);
        this.binding = binding;
    }

    /**
     * Copies the search result's uclm code and clinic photos onto its embedded profile before
     * binding. This changes the profile object that doctorSearchSRO holds.
     */
    public void loadDataIntoUI(DoctorSearchSRO doctorSearchSRO, boolean showSPlans, Bundle extras) {
        MinDoctorProfileSRO minDoctorProfileSRO = doctorSearchSRO.getPhxMinUserProfileSRO();
        minDoctorProfileSRO.setUclmCode(doctorSearchSRO.getUclmCode());
        minDoctorProfileSRO.setClPhotoSROs(doctorSearchSRO.getClinicPhotoSROs());
        Utils.setUpCTA(binding.lnrLytSearchedDoc, extras, minDoctorProfileSRO);
        binding.lnrLytSearchedDoc.loadDataIntoUI(minDoctorProfileSRO, showSPlans, extras);
    }

    /**
     * Binds the given profile directly. Unlike the search-result overload, it also hides the
     * bottom consult block when the caller's extras carry fragment type 0.
     */
    public void loadDataIntoUI(MinDoctorProfileSRO minDoctorProfileSRO, boolean showSPlans, Bundle extras) {
        Utils.setUpCTA(binding.lnrLytSearchedDoc, extras, minDoctorProfileSRO);
        binding.lnrLytSearchedDoc.loadDataIntoUI(minDoctorProfileSRO, showSPlans, extras);
        // The check runs after loading, so hiding the block overrides what the layout just showed.
        // Null extras or a missing key leave the block as loaded.
        if (extras != null && extras.containsKey("searchResult_fragmentTye") && extras.getInt(
                "searchResult_fragmentTye") == 0) binding.lnrLytSearchedDoc.hideBottomConsultBlock();
    }

    public void loadDataIntoUI(ClinicProfileResponse.ClinicLocationUclmMappingSROs clinicLocationUclmMappingSROs, Bundle extras) {
        MinDoctorProfileSRO minDoctorProfileSRO = Utils.convertClinicUclmToMinProfile(clinicLocationUclmMappingSROs);
        // Copied so that setting fragment type 1 leaves the caller's Bundle unchanged.
        Bundle newExtras = new Bundle(extras);
        newExtras.putInt("searchResult_fragmentTye", 1);
        Utils.setUpCTA(binding.lnrLytSearchedDoc, newExtras, minDoctorProfileSRO);
        binding.lnrLytSearchedDoc.loadDataIntoUI(minDoctorProfileSRO, false, newExtras);
    }

    /**
     * Builds the extras from scratch with fixed source strings. The fragment type is set to 0 only
     * if some CTA's text equals "Consult" ignoring case. For example, CTAs [Book, consult] give 0,
     * while with no match the key stays absent and the consult block is left as loaded.
     */
    public void loadDataIntoUI(TDPResponse.UserDto userDto, List<CTA> ctaList, String doctorUclCode) {
        MinDoctorProfileSRO minDoctorProfileSRO = Utils.convertUserDtoToMinProfile(userDto);
        Bundle newExtras = new Bundle();
        newExtras.putString("extra_source_for_localytics", "TD Bottom");
        newExtras.putString("qSource", "MA-HFT");
        for (CTA cta : ctaList) {
            if (cta.getCtaText().equalsIgnoreCase("Consult")) {
                newExtras.putInt("searchResult_fragmentTye", 0);
                break;
            }
        }
        binding.lnrLytSearchedDoc.loadDataIntoUI(minDoctorProfileSRO, false, newExtras);
        // The cast needs callers to pass an ArrayList, and any other List type throws
        // ClassCastException. Here the buttons come from ctaList rather than from Utils.setUpCTA.
        binding.lnrLytSearchedDoc.setUpCTAs((ArrayList<CTA>) ctaList, doctorUclCode, "TDP", "MA-TDP");
        if (newExtras.containsKey("searchResult_fragmentTye") && newExtras.getInt(
                "searchResult_fragmentTye") == 0) binding.lnrLytSearchedDoc.hideBottomConsultBlock();
    }
}
