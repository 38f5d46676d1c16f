/*
 * Profile section model that holds one free-text info string under a fixed type code.
 */
package com.valderix.core.object.doctorProfile;

public class ClinicAdditionalInfoSRO extends GetHelpDoctorSRO {
    public int getType() {
        return 1009;
    }

    public String info;
}
