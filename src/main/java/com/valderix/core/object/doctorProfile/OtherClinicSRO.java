/*
 * Profile section model that holds a list of clinic location mappings with view-more, call-allowed
 * and kill-switch flags, under a fixed type code.
 */
package com.valderix.core.object.doctorProfile;

import com.valderix.core.object.ClinicLocationMapping;

import java.util.ArrayList;

public class OtherClinicSRO extends GetHelpDoctorSRO {

    /**
     * The list starts empty and is not null after construction.
     */
    public ArrayList<ClinicLocationMapping>  clinicLocationMappings = new ArrayList<>();
    public boolean clViewMore;
    public boolean isCallAllowed;
    public boolean killSwitch;

    public int getType() {
        return 1003;
    }

}
