/*
 * Holds a parsed cart-detail response on top of the fields of BaseResponseModel: a summary object
 * with totals, line items and earned cash, plus an item count, a points value and an empty data
 * object. LoganSquare annotations tie each public field to its JSON key. The companion mapper
 * classes read and write these fields directly, so field names and types here must stay in step
 * with them. Line items can also be passed between components through an Android Parcel.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetCartDetailResponse extends BaseResponseModel {

    @JsonField(name = "cartDetails")
    public CartDetailsBean cartDetails;
    @JsonField(name = "totalItems")
    public int totalItems;
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "lcPointsToApply")
    public int lcPointsToApply;

    @JsonObject
    public static class CartDetailsBean {
        @JsonField(name = "cartId")
        public String cartId;
        @JsonField(name = "valderixCashEarned")
        public ValderixCashEarnedBean valderixCashEarned;
        @JsonField(name = "mrp")
        public int mrp;
        @JsonField(name = "amountPayable")
        public int amountPayable;
        /**
         * Null when the JSON value is not an array. Entries may be null where array elements were
         * not objects.
         */
        @JsonField(name = "cartItems")
        public List<CartItemsBean> cartItems;
        @JsonField(name = "discount")
        public int discount;
        @JsonField(name = "lybarteCash")
        public int lybarteCash;
        @JsonField(name = "totalSellingPrice")
        public int totalSellingPrice;
        @JsonField(name = "shippingCharge")
        public int shippingCharge;
        @JsonField(name = "price")
        public int price;
        /**
         * Typed Object, so its runtime class depends on the JSON value received.
         */
        @JsonField(name = "personAddressId")
        public Object personAddressId;

        @JsonObject
        public static class ValderixCashEarnedBean {
            @JsonField(name = "value")
            public int value;
            @JsonField(name = "tnc")
            public String tnc;
        }

        @JsonObject
        public static class CartItemsBean implements Parcelable{

            @JsonField(name = "productPackageCode")
            public String productPackageCode;

            @JsonField(name = "productName")
            public String productName;

            @JsonField(name = "quantity")
            public int quantity;

            @JsonField(name = "price")
            public int price;

            @JsonField(name = "mrp")
            public int mrp;

            @JsonField(name = "mediaPath")
            public String mediaPath;

            @JsonField(name = "maxQuantity")
            public int maxQuantity;

            @JsonField(name = "serviceable")
            public boolean serviceable;

            @JsonField(name = "outOfStock")
            public boolean outOfStock;

            @JsonField(name = "memOfferType")
            public boolean memOfferType;

            @JsonField(name = "membershipOfferSRO")
            public GetProductDetailResponse.MembershipOfferSROBean membershipOfferSROBean;
            @JsonField(name = "expiry")
            public long expiry;

            /**
             * This no-argument constructor is the one the JSON mapper calls for each item.
             */
            public CartItemsBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Fields are written in a fixed order that the Parcel constructor reads back in the
             * same order. A new field has to go at the same position in both methods, or later
             * values are read into the wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.productPackageCode);
                dest.writeString(this.productName);
                dest.writeInt(this.quantity);
                dest.writeInt(this.price);
                dest.writeInt(this.mrp);
                dest.writeString(this.mediaPath);
                dest.writeInt(this.maxQuantity);
                // Each boolean travels as one byte, 1 for true and 0 for false, and the reader
                // treats any non-zero byte as true.
                dest.writeByte(this.serviceable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.outOfStock ? (byte) 1 : (byte) 0);
                dest.writeByte(this.memOfferType ? (byte) 1 : (byte) 0);
                dest.writeLong(this.expiry);
            }

            /**
             * A Parcel carries no field names, so only the read order matches each value to its
             * field, and it must mirror writeToParcel exactly.
             */
            protected CartItemsBean(Parcel in) {
                this.productPackageCode = in.readString();
                this.productName = in.readString();
                this.quantity = in.readInt();
                this.price = in.readInt();
                this.mrp = in.readInt();
                this.mediaPath = in.readString();
                this.maxQuantity = in.readInt();
                this.serviceable = in.readByte() != 0;
                this.outOfStock = in.readByte() != 0;
                this.memOfferType = in.readByte() != 0;
                this.expiry = in.readLong();
            }

            /**
             * Android uses CREATOR to rebuild items from a Parcel and to allocate arrays of them,
             * which is why it must be public, static and named CREATOR.
             */
            public static final Creator<CartItemsBean> CREATOR = new Creator<CartItemsBean>() {
                @Override
                public CartItemsBean createFromParcel(Parcel source) {
                    return new CartItemsBean(source);
                }

                @Override
                public CartItemsBean[] newArray(int size) {
                    return new CartItemsBean[size];
                }
            };
        }
    }

    @JsonObject
    public static class DataBean {
    }
}
