/*
 * Carries one boolean, read from and written to the JSON key eligible, on top of the fields of
 * BaseResponseModel. getEligible simply returns it.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Whether the user may ask another free question.
 */
@JsonObject
public class GetQuestionEligibilityResponse extends BaseResponseModel {

    @JsonField(name = "eligible")
    public boolean eligible;

    public boolean getEligible() {
        return eligible;
    }
}
