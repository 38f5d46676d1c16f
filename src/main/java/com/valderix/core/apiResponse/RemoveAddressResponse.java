/*
 * Declares no fields of its own, so its JSON form is exactly what the BaseResponseModel mapper
 * reads and writes.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class RemoveAddressResponse extends BaseResponseModel {
    // inherits all from BaseResponseModel
}
