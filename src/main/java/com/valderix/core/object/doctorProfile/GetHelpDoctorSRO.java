/*
 * Base of the doctor profile section models, where each shown subclass returns its own distinct
 * constant type code.
 */
package com.valderix.core.object.doctorProfile;

public abstract class GetHelpDoctorSRO {
    public abstract int getType();
}
