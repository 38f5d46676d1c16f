/*
 * Model for one doctor search result that adds a minimal doctor profile, clinic photos and a
 * uclmCode to what AppointmentDoctorSwanModel holds. Its three annotated fields are private, so
 * its mapper reads and writes them only through the accessors here.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.ClPhotoSRO;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;

@JsonObject
public class DoctorSearchSRO extends AppointmentDoctorSwanModel {

    /**
     * Same field as getPhxMinUserProfileSRO; likewise the two matching setters both write that one
     * field.
     */
    public MinDoctorProfileSRO getUserMinProfileSRO() {
        return phxMinUserProfileSRO;
    }

    public void setUserMinProfileSRO(MinDoctorProfileSRO userMinProfileSRO) {
        this.phxMinUserProfileSRO = userMinProfileSRO;
    }

    public String getUclmCode() {
        return uclmCode;
    }

    public void setUclmCode(String uclmCode) {
        this.uclmCode = uclmCode;
    }

    public MinDoctorProfileSRO getPhxMinUserProfileSRO() {
        return phxMinUserProfileSRO;
    }

    public void setPhxMinUserProfileSRO(MinDoctorProfileSRO phxMinUserProfileSRO) {
        this.phxMinUserProfileSRO = phxMinUserProfileSRO;
    }

    public ArrayList<ClPhotoSRO> getClinicPhotoSROs() {
        return clinicPhotoSROs;
    }

    /**
     * Keeps the list reference it is given, so later changes the caller makes to that list show
     * through here.
     */
    public void setClinicPhotoSROs(ArrayList<ClPhotoSRO> clinicPhotoSROs) {
        this.clinicPhotoSROs = clinicPhotoSROs;
    }

    @JsonField(name = "phxMinUserProfileSRO")
    private MinDoctorProfileSRO phxMinUserProfileSRO;

    @JsonField(name = "uclmCode")
    private String uclmCode;

    @JsonField(name = "clinicPhotoSROs")
    private ArrayList<ClPhotoSRO> clinicPhotoSROs;
}
