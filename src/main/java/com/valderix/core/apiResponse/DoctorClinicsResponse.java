/*
 * Holds the reply's clinic mappings in an ArrayList that its generated mapper builds and passes to
 * the setter, and reads back through the getter when writing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

/**
 * A page of the clinics where a doctor practises (getDoctorClinics).
 */
@JsonObject
public class DoctorClinicsResponse extends BaseResponseModel {

    /**
     * Null when the reply has no such array or sends a non-array value.
     */
    @JsonField(name = "clinicLocationUclmSROs")
    private ArrayList<ClinicLocationMapping> clinicLocationUclmSROs;

    public ArrayList<ClinicLocationMapping> getClinicLocationUclmSROs() {
        return clinicLocationUclmSROs;
    }

    public void setClinicLocationUclmSROs(ArrayList<ClinicLocationMapping> clinicLocationUclmSROs) {
        this.clinicLocationUclmSROs = clinicLocationUclmSROs;
    }
}
