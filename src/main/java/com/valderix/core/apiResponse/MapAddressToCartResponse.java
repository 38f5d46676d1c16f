/*
 * JSON-mapped response that adds nothing to BaseResponseModel's members.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class MapAddressToCartResponse extends BaseResponseModel {
}
