/*
 * Profile section model that carries a single UserProfile and reports its own fixed type code.
 */
package com.valderix.core.object.doctorProfile;

import com.valderix.core.doctor.UserProfile;

public class AdditionalInfoSRO extends GetHelpDoctorSRO{

    public int getType() {
        return 1007;
    }

    public UserProfile userProfile;
}
