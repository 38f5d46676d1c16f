/*
 * Profile section model for one clinic location mapping, plus the doctor's user name, speciality,
 * and call and kill-switch flags.
 */
package com.valderix.core.object.doctorProfile;

import com.valderix.core.object.ClinicLocationMapping;

public class PrimaryClinicSRO extends GetHelpDoctorSRO{
 public int getType() {
     return 1002;
 }

    /**
     * None of the fields has a default, so object fields are null and flags false until assigned.
     */
    public ClinicLocationMapping clinicLocationMapping;
    public boolean isCallAllowed;
    public boolean killSwitch;
    public String doctorUserName;
    public String speciality;
}
