/*
 * Declares the order-detail response model and its nested types, whose public fields the matching
 * mappers read and write directly. Each JsonField name gives the JSON key a field binds to; in one
 * case, status to statusX, the key and the field name differ. Primitive fields default to false or
 * 0 when a key is absent and always appear in written JSON. Reference fields stay null when absent
 * and are left out on write.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Extends BaseResponseModel, so during parsing, keys this class doesn't declare are passed to the
 * base model's mapper, and on write the base fields go into the same object.
 */
@JsonObject
public class OrderDetailResponse extends BaseResponseModel {

    /**
     * Primitive, so a missing key reads as false and the field is still written out.
     */
    @JsonField(name = "cancellable")
    public boolean cancellable;
    @JsonField(name = "cashBack")
    public CashBackBean cashBack;
    @JsonField(name = "code")
    public String code;
    /**
     * DataBean declares no fields, so anything under data is dropped and only an empty object is
     * kept.
     */
    @JsonField(name = "data")
    public DataBean data;
    /**
     * Null when the key is absent or not an array; it may hold null entries for non-object
     * elements.
     */
    @JsonField(name = "orderDetails")
    public List<OrderDetailsBean> orderDetails;
    @JsonField(name = "paymentDetail")
    public PaymentDetailBean paymentDetail;
    @JsonField(name = "paymentUrl")
    public String paymentUrl;
    @JsonField(name = "shipTo")
    public ShipToBean shipTo;
    @JsonField(name = "swanConfiguration")
    public List<SwanConfigurationBean> swanConfiguration;

    @JsonObject
    public static class CashBackBean {
        @JsonField(name = "ft")
        public String ft;
        @JsonField(name = "ht")
        public String ht;
        @JsonField(name = "lct")
        public String lct;
        @JsonField(name = "rUrl")
        public String rUrl;
    }

    /**
     * No fields, so its mapper keeps nothing from the JSON object and writes {}.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class OrderDetailsBean {
        @JsonField(name = "trackingId")
        public String trackingId;
        @JsonField(name = "itemDetails")
        public List<ItemDetailsBean> itemDetails;

        @JsonObject
        public static class ItemDetailsBean {
            @JsonField(name = "cancellable")
            public boolean cancellable;
            @JsonField(name = "iconUrl")
            public String iconUrl;
            /**
             * A long, so values past the int range are stored without overflow.
             */
            @JsonField(name = "orderDate")
            public long orderDate;
            @JsonField(name = "ownerName")
            public String ownerName;
            /**
             * paidAmount and quantity are ints and read 0 when absent, null or unconvertible.
             */
            @JsonField(name = "paidAmount")
            public int paidAmount;
            @JsonField(name = "ppCode")
            public String ppCode;
            @JsonField(name = "productName")
            public String productName;
            @JsonField(name = "quantity")
            public int quantity;
            @JsonField(name = "reorderUrl")
            public String reorderUrl;
            @JsonField(name = "rou")
            public String rou;
            /**
             * Bound to the JSON key status; Java code must use the name statusX.
             */
            @JsonField(name = "status")
            public String statusX;
            @JsonField(name = "transitionDetails")
            public List<TransitionDetailsBean> transitionDetails;

            @JsonObject
            public static class TransitionDetailsBean {
                @JsonField(name = "cs")
                public boolean cs;
                @JsonField(name = "td")
                public String td;
                @JsonField(name = "tt")
                public String tt;
            }
        }
    }

    @JsonObject
    public static class PaymentDetailBean {
        @JsonField(name = "ad")
        public int ad;
        @JsonField(name = "discount")
        public int discount;
        @JsonField(name = "lc")
        public int lc;
        @JsonField(name = "mrp")
        public int mrp;
        @JsonField(name = "pm")
        public String pm;
        @JsonField(name = "sc")
        public int sc;
        @JsonField(name = "sp")
        public int sp;
        @JsonField(name = "ta")
        public int ta;
        /**
         * Holds strings; numbers in the array are kept as their text, and null elements are
         * dropped on write.
         */
        @JsonField(name = "offers")
        public List<String> offers;
    }

    @JsonObject
    public static class ShipToBean {
        /**
         * Typed Object so the Object mapper can store whatever it builds from the value; the same
         * holds for localityId.
         */
        @JsonField(name = "age")
        public Object age;
        @JsonField(name = "city")
        public String city;
        @JsonField(name = "country")
        public String country;
        @JsonField(name = "email")
        public String email;
        @JsonField(name = "gender")
        public String gender;
        @JsonField(name = "line1")
        public String line1;
        @JsonField(name = "line2")
        public String line2;
        @JsonField(name = "locality")
        public String locality;
        @JsonField(name = "localityId")
        public Object localityId;
        @JsonField(name = "mobile")
        public String mobile;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "pincode")
        public String pincode;
        @JsonField(name = "state")
        public String state;
    }

    @JsonObject
    public static class SwanConfigurationBean {
        @JsonField(name = "pageType")
        public String pageType;
        @JsonField(name = "posNums")
        public String posNums;
        @JsonField(name = "posType")
        public String posType;
        /**
         * Typed Object and read and written through the Object mapper, so no structure is fixed by
         * this class.
         */
        @JsonField(name = "swanFilterConfig")
        public Object swanFilterConfig;
    }
}
