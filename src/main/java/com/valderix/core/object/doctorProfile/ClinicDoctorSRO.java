/*
 * Profile section model that holds a list of clinic location mappings with show-more and
 * kill-switch flags, and is identified by its fixed type code.
 */
package com.valderix.core.object.doctorProfile;

import com.valderix.core.apiResponse.ClinicProfileResponse;

import java.util.ArrayList;

public class ClinicDoctorSRO extends GetHelpDoctorSRO{

    public int getType() {
        return 1008;
    }

    public boolean showMore;
    public boolean killSwitch;
    /**
     * The list starts empty rather than null, so entries can be added straight away.
     */
    public ArrayList<ClinicProfileResponse.ClinicLocationUclmMappingSROs> clinicLocationUclmMappingSROsArrayList = new ArrayList<>();
}
