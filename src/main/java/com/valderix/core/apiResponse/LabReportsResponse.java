/*
 * Holds the lab reports reply: a public list of LabReport entries, each a test name and a report
 * link, alongside the fields BaseResponseModel carries.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class LabReportsResponse extends BaseResponseModel {
    @JsonField(name = "reports")
    public List<LabReport> reports = new ArrayList<>();

    @JsonObject
    public static class LabReport{
        @JsonField(name = "testName")
        public String testName = "";

        @JsonField(name = "reportUrl")
        public String reportUrl = "";
    }
}
