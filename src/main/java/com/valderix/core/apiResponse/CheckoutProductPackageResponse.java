package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply of checking out a single product package (buy now, membership): the order code and the payment page to open.
 */
@JsonObject
public class CheckoutProductPackageResponse extends BaseResponseModel {

    @JsonField(name = "orderCode")
    public String orderCode;

    @JsonField(name = "redirectPath")
    public String redirectPath;
}
