/*
 * Profile section model that pairs a list of other patients' feedback with a separate selfFeedback
 * entry and a view-more flag.
 */
package com.valderix.core.object.doctorProfile;

import com.valderix.core.object.PatientFeedBack;

import java.util.ArrayList;

public class PatientReviewSRO extends GetHelpDoctorSRO  {

    public int getType() {
        return 1005;
    }

    public ArrayList<PatientFeedBack> otherPatientFeedBack = new ArrayList<>();
    /**
     * Unlike the list, this field has no default and stays null until it is set.
     */
    public PatientFeedBack selfFeedback;
    public boolean reviewViewMore;
}
