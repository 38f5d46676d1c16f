/*
 * Holds the decoded doctor treatment reply: an optional data object and a list of DoctorTreatment
 * entries, on top of the BaseResponseModel fields. The annotations set the JSON key names.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

@JsonObject
public class DoctorTreatmentResponse extends BaseResponseModel {

    @JsonField(name = "data")
    private Data data;

    /**
     * Typed as ArrayList, which matches the list type the mapper builds when parsing.
     */
    @JsonField(name = "treatments")
    private ArrayList<DoctorTreatment> treatments;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public ArrayList<DoctorTreatment> getTreatments() {
        return treatments;
    }

    public void setTreatments(ArrayList<DoctorTreatment> treatments) {
        this.treatments = treatments;
    }

    /**
     * Has no fields, so a non-null instance only shows that a data object was present, and its
     * mapper writes it back as {}.
     */
    @JsonObject
    public static class Data {
    }
}
