/*
 * Carries the order id and payment status of an order-cancel reply as strings alongside the
 * inherited BaseResponseModel fields, as public fields its mapper sets directly.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class CancelOrderResponse extends BaseResponseModel {
    @JsonField(name = "orderId")
    public String orderId;
    @JsonField(name = "paymentStatus")
    public String paymentStatus;
}
