/*
 * Profile section model that holds a doctor's treatments and a show-more flag under a fixed type
 * code.
 */
package com.valderix.core.object.doctorProfile;

import com.valderix.core.object.DoctorTreatment;

import java.util.ArrayList;

public class DocTreatmentSRO extends GetHelpDoctorSRO {
    public int getType() {
        return 1006;
    }

    /**
     * The list starts empty, never null, after construction.
     */
    public ArrayList<DoctorTreatment>  treatments= new ArrayList<>();
    public boolean showMore;

}
