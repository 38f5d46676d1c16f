package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply to a membership checkout; its status tells whether it went through.
 */
@JsonObject
public class CheckoutMembershipResponse extends BaseResponseModel {
}
