/*
 * Holds a start and end time as strings, filled either by LoganSquare through the no-argument
 * constructor or from an org.json object.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A window in which a doctor takes video consultations, as start and end times.
 */
@JsonObject
public class VideoAvailabilities implements Serializable {

    @JsonField(name = "startTime")
    public String startTime;

    @JsonField(name = "endTime")
    public String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public VideoAvailabilities() {
    }

    public VideoAvailabilities(org.json.JSONObject json) {
        // The null fallback leaves a missing key null rather than an empty string.
        startTime = json.optString("startTime", null);
        endTime = json.optString("endTime", null);
    }
}
