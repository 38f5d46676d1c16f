/*
 * Response model that adds one health package under the JSON key "packageSRO" to the fields
 * inherited from BaseResponseModel.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class MyPackageDetailResponse extends BaseResponseModel {
    @JsonField(name = "packageSRO")
    public MyHealthPackage packageSRO;
}
