/*
 * Response model that adds nothing to BaseResponseModel; @JsonObject makes it mappable by
 * LoganSquare.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class OrderCancelResponse extends BaseResponseModel {
}
