/*
 * Holds an order-code API response: three optional strings on top of the fields inherited from
 * BaseResponseModel, filled and written by its JSON mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class GetOrderCodeResponse extends BaseResponseModel {
    @JsonField(name = "clientName")
    public String clientName;
    @JsonField(name = "clientOrderId")
    public String clientOrderId;
    @JsonField(name = "orderCode")
    public String orderCode;
}
