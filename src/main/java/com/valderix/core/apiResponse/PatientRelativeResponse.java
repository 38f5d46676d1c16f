/*
 * Holds the patient relatives response: BaseResponseModel fields, an empty Data object and a list
 * of SubAccountSRO, read and written through public fields under their @JsonField keys.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class PatientRelativeResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public Data data;
    @JsonField(name = "patientRelatives")
    public List<SubAccountSRO> patientRelatives;

    @JsonObject
    public static class Data {

    }

}
