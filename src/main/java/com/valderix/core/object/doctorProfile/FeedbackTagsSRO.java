/*
 * Profile section model that carries a list of feedback tags, which starts empty, under a fixed
 * type code.
 */
package com.valderix.core.object.doctorProfile;

import com.valderix.core.object.FeedBackTag;

import java.util.ArrayList;

public class FeedbackTagsSRO extends GetHelpDoctorSRO {

    public int getType() {
        return 1004;
    }

    public ArrayList<FeedBackTag> feedBacktags = new ArrayList<>();

}
