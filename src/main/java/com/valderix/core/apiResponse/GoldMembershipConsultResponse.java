/*
 * Response bean extending the base response with one doctor profile field, read and written under
 * the JSON key phxMinUserProfileSRO.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.MinDoctorProfileSRO;

@JsonObject
public class GoldMembershipConsultResponse extends BaseResponseModel{

    @JsonField(name = "phxMinUserProfileSRO")
    public MinDoctorProfileSRO phxMinUserProfileSRO;

}
