/*
 * Holds a response body as public fields filled from JSON: twelve strings and one nested data
 * object, on top of the fields of BaseResponseModel. The annotation names set the JSON keys, and
 * DataBean declares no fields, so whatever arrives under "data" is read as an empty object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class CartCheckoutResponse extends BaseResponseModel {

@JsonField(name = "data")
public DataBean data;
@JsonField(name = "orderId")
public String orderId;
@JsonField(name = "orderCode")
public String orderCode;
@JsonField(name = "discount")
public String discount;
@JsonField(name = "lybarteCash")
public String lybarteCash;
@JsonField(name = "valderixCashEarned")
public String valderixCashEarned;
@JsonField(name = "shippingCharge")
public String shippingCharge;
@JsonField(name = "amountPayable")
public String amountPayable;
@JsonField(name = "keyId")
public String keyId;
@JsonField(name = "totalMrp")
public String totalMrp;
@JsonField(name = "totalSellingPrice")
public String totalSellingPrice;
@JsonField(name = "paymentModes")
public String paymentModes;
@JsonField(name = "redirectUrl")
public String redirectUrl;


@JsonObject
public static class DataBean {
}
}
