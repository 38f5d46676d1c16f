/*
 * JSON model holding three string fields bound to snake_case keys, for example razorpay_payment_id
 * bound to razorpayPaymentId.
 */
package com.valderix.core.data.response.payment;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RazorPayPaymentSuccessResponse {

    @JsonField(name = "razorpay_payment_id")
    public String razorpayPaymentId;

    @JsonField(name = "razorpay_order_id")
    public String razorpayOrderId;

    @JsonField(name = "razorpay_signature")
    public String razorpaySignature;


}
