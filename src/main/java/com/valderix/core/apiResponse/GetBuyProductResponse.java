/*
 * Holds the buy-product response: an empty data object and a productDetail block with price,
 * quantity and stock values, added to BaseResponseModel's fields. Each public field is tied to its
 * JSON key by @JsonField and is read and written directly by the matching mapper class.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class GetBuyProductResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public DataBean data;
    /**
     * Null when the key is missing or its value is not an object.
     */
    @JsonField(name = "productDetail")
    public ProductDetailBean productDetail;

    /**
     * With no fields, any content is dropped on read and written back as {}.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class ProductDetailBean {
        /**
         * The int and boolean fields default to 0 and false, which is also what a missing or null
         * JSON value produces.
         */
        @JsonField(name = "amountPayable")
        public int amountPayable;
        @JsonField(name = "discount")
        public int discount;
        @JsonField(name = "isOutOfStock")
        public boolean isOutOfStock;
        @JsonField(name = "valderixCashUsed")
        public int valderixCashUsed;
        @JsonField(name = "maxQuantity")
        public int maxQuantity;
        @JsonField(name = "mediaPath")
        public String mediaPath;
        /**
         * Uses the membership-offer type declared in GetProductDetailResponse, stored under the
         * JSON key membershipOfferSRO rather than this field's name.
         */
        @JsonField(name = "membershipOfferSRO")
        public GetProductDetailResponse.MembershipOfferSROBean membershipOfferSROBean;
        @JsonField(name = "mrp")
        public int mrp;
        @JsonField(name = "ownerName")
        public String ownerName;
        @JsonField(name = "packageCode")
        public String packageCode;
        @JsonField(name = "productName")
        public String productName;
        @JsonField(name = "quantity")
        public int quantity;
        @JsonField(name = "shippingCharges")
        public int shippingCharges;
    }
}
