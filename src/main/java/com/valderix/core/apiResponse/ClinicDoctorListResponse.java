package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * A page of the doctors who practise at a clinic (getClinicDoctors).
 */
@JsonObject
public class ClinicDoctorListResponse extends BaseResponseModel {

    @JsonField(name = "phxUclmDetailedSROs")
    public List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> phxUclmDetailedSROs;
}
