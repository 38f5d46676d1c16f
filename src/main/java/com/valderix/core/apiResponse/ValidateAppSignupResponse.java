/*
 * Response that carries a boolean "gce" and a string "sk" on top of BaseResponseModel's fields;
 * gce stays false when the key is absent.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class ValidateAppSignupResponse extends BaseResponseModel {

    @JsonField(name = "gce")
    public boolean gce;

    @JsonField(name = "sk")
    public String sk;

}
