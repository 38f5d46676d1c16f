/*
 * Holds the order payment status reply: the fields added to BaseResponseModel and the nested
 * Banner, OrderPaymentStatusSRO and CTA types. Each is marked with JsonObject so LoganSquare reads
 * and writes it through the matching mapper class.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

@JsonObject
public class OrderPaymentStatusResponse extends BaseResponseModel {

    @JsonField(name = "banner")
    public Banner banner;

    /**
     * The JSON key is widgets though the field is ecomConfigBeans; renaming the field must keep
     * the annotation name.
     */
    @JsonField(name = "widgets")
    public ArrayList<GetValderixCashResponse.EcomConfigBean> ecomConfigBeans;

    /**
     * Boxed so that a missing or null value stays null and is not written back, unlike 0 or false.
     */
    @JsonField(name = "valderixCashEarned")
    public Integer valderixCashEarned;

    @JsonField(name = "orderPaymentStatusSRO")
    public OrderPaymentStatusSRO orderPaymentStatusSRO;

    @JsonField(name = "orderSuccess")
    public Boolean orderSuccess;

    @JsonObject
    public static class Banner {
        @JsonField(name = "dLink")
        public String dLink;

        @JsonField(name = "url")
        public String url;

    }

    @JsonObject
    public static class OrderPaymentStatusSRO {

        @JsonField(name = "desc")
        public String desc;

        @JsonField(name = "lcashCTA")
        public CTA lcashCTA;

        @JsonField(name = "lcashSubText")
        public String lcashSubText;

        @JsonField(name = "subTitle")
        public String subTitle;

        @JsonField(name = "subctas")
        public ArrayList<CTA> subctas;

        @JsonField(name = "title")
        public String title;

    }

    @JsonObject
    public static class CTA {

        @JsonField(name = "dLink")
        public String dLink;

        @JsonField(name = "dText")
        public String dText;

    }
}
