/*
 * Holds a list of doctor profiles as one consult-doctor entry of kind 914.
 */
package com.valderix.core.data.response.consultDoctor;

import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;

public class SponsoredDoctorModel extends BaseConsultDoctorModel {

    public ArrayList<MinDoctorProfileSRO> mSponsoredDocs;

    public SponsoredDoctorModel() {
        // Created empty here, so profiles can be added straight away without a null check.
        mSponsoredDocs = new ArrayList<>();
    }

    @Override
    public int getType() {
        return 914;
    }
}
