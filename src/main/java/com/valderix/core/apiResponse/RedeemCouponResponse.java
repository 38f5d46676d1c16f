/*
 * Holds the reply to redeeming a coupon: a "data" object with no fields and five string values,
 * added to what BaseResponseModel carries.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class RedeemCouponResponse extends BaseResponseModel {

    /**
     * Null when "data" is missing or not an object, and an empty Data otherwise.
     */
    @JsonField(name = "data")
    public Data data;
    @JsonField(name = "consultationType")
    public String consultationType;
    @JsonField(name = "packageType")
    public String packageType;
    @JsonField(name = "username")
    public String username;
    @JsonField(name = "deepLink")
    public String deepLink;
    @JsonField(name = "packageCode")
    public String packageCode;

    @JsonObject
    public static class Data {
    }
}
