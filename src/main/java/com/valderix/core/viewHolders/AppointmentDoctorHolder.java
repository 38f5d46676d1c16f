/*
 * Binds a searched doctor into a single DoctorRightCtaLayout row, either from a search result
 * wrapper or directly from a minimal doctor profile.
 */
package com.valderix.core.viewHolders;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.object.MinDoctorProfileSRO;

public class AppointmentDoctorHolder extends RecyclerView.ViewHolder {

    private DoctorRightCtaLayout lnrLyt_searchedDoc;

    public AppointmentDoctorHolder(View itemView) {
        super(itemView);
        lnrLyt_searchedDoc = (DoctorRightCtaLayout) itemView.findViewById(R.id.lnrLyt_searchedDoc);
    }

    /**
     * Copies the wrapper's uclm code and clinic photos onto the profile object it returns, then
     * binds that profile. This overload never hides the bottom consult block.
     */
    public void loadDataIntoUI(DoctorSearchSRO docSRO ,boolean isSpeciality, Bundle localRefBundle) {
        MinDoctorProfileSRO doctorProfileSRO = docSRO.getPhxMinUserProfileSRO();
        doctorProfileSRO.setUclmCode(docSRO.getUclmCode());
        doctorProfileSRO.setClPhotoSROs(docSRO.getClinicPhotoSROs());
        Utils.setUpCTA(lnrLyt_searchedDoc, localRefBundle, doctorProfileSRO);
        lnrLyt_searchedDoc.loadDataIntoUI(doctorProfileSRO, isSpeciality, localRefBundle);
    }

    public void loadDataIntoUI(MinDoctorProfileSRO docSRO ,boolean isSpeciality, Bundle localRefBundle) {
        Utils.setUpCTA(lnrLyt_searchedDoc, localRefBundle, docSRO);
        lnrLyt_searchedDoc.loadDataIntoUI(docSRO, isSpeciality, localRefBundle);
        // The consult block is hidden only when the bundle exists, carries the
        // searchResult_fragmentTye key and that value is 0. Any other value, a missing key or a
        // null bundle leaves the block as loadDataIntoUI left it.
        if (localRefBundle != null && localRefBundle.containsKey("searchResult_fragmentTye") && localRefBundle.getInt("searchResult_fragmentTye") == 0){
            this.lnrLyt_searchedDoc.hideBottomConsultBlock();
        }
    }
}
