package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply of the pincode serviceability check: whether the product can be delivered there.
 */
@JsonObject
public class CheckProductAvailabilityResponse extends BaseResponseModel {

    @JsonField(name = "serviceable")
    public boolean serviceable;
}
