/*
 * Maps a search-results JSON payload onto public fields through LoganSquare's annotation-driven
 * mapper. Nested static beans cover the category, brand, price, discount, offer and sorting filter
 * groups, and each product package in the result list. The category, brand, price, discount and
 * offer groups, and their entries, also implement Parcelable, so they can be flattened into an
 * Android Parcel and rebuilt on their own. The sorting, package, price and media beans are
 * JSON-only. In every Parcelable bean, the write method and the Parcel constructor handle the same
 * fields in the same order, and that order is the whole contract between them.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

@com.bluelinelabs.logansquare.annotation.JsonObject()
public class GetGoodkartSearchResultResponse extends BaseResponseModel {

    /**
     * The data object is matched to DataBean, which declares no fields, so none of the keys inside
     * it end up on this response.
     */
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "categoryDetails")
    public CategoryDetailsBean categoryDetails;
    @JsonField(name = "brandFilterDetails")
    public BrandFilterDetailsBean brandFilterDetails;
    @JsonField(name = "priceFilterDetails")
    public PriceFilterDetailsBean priceFilterDetails;
    @JsonField(name = "discountFilterDetails")
    public DiscountFilterDetailsBean discountFilterDetails;
    @JsonField(name = "offerFilterDetails")
    public OfferFilterDetailsBean offerFilterDetails;
    @JsonField(name = "sortingDetails")
    public SortingDetailsBean sortingDetails;
    @JsonField(name = "offerTitle")
    public String offerTitle;
    @JsonField(name = "keywords")
    public List<String> keywords;
    @JsonField(name = "productPackages")
    public List<ProductPackagesBean> productPackages;
    /**
     * The Java name differs from the key "swanConfiguration". Renaming the field is harmless, but
     * changing the name attribute changes which key is read.
     */
    @JsonField(name = "swanConfiguration")
    public List<SwanConfiguration> swanConfigurationList;

    /**
     * With no fields to fill, an instance only records that a data object was present. When the
     * key is absent the data field stays null.
     */
    @com.bluelinelabs.logansquare.annotation.JsonObject()
    public static class DataBean {
    }

    /**
     * Category filter group. It parcels type, then name, then the subcategory list, and its Parcel
     * constructor reads them back in exactly that order.
     */
    @com.bluelinelabs.logansquare.annotation.JsonObject()
    public static class CategoryDetailsBean implements Parcelable {

        @JsonField(name = "type")
        public String type;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "subCategories")
        public List<SubCategoriesBean> subCategories;

        
        /**
         * One subcategory entry, flattened as name followed by code.
         */
        @com.bluelinelabs.logansquare.annotation.JsonObject()
        public static class SubCategoriesBean implements Parcelable {

            @JsonField(name = "name")
            public String name;
            @JsonField(name = "code")
            public String code;

            /**
             * The public no-argument constructor is what the JSON mapper instantiates. Declaring
             * the Parcel constructor removes Java's implicit default one, so this must stay.
             */
            public SubCategoriesBean() {
            }

            @Override
            public int describeContents() {
                // Zero means the flattened data carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Both fields are strings, so if this order and the read order in the Parcel
                // constructor drift apart, name and code swap values silently instead of failing.
                dest.writeString(this.name);
                dest.writeString(this.code);
            }

            /**
             * CREATOR calls this constructor. It reads name then code, mirroring writeToParcel.
             */
            protected SubCategoriesBean(Parcel in) {
                this.name = in.readString();
                this.code = in.readString();
            }

            /**
             * Android looks up a public static CREATOR on each Parcelable class. The parent's
             * createTypedArrayList also uses this one to rebuild every list element.
             */
            public static final Parcelable.Creator<SubCategoriesBean> CREATOR = new Parcelable.Creator<SubCategoriesBean>() {
                @Override
                public SubCategoriesBean createFromParcel(Parcel source) {
                    return new SubCategoriesBean(source);
                }

                @Override
                public SubCategoriesBean[] newArray(int size) {
                    // Returns an array of the requested length filled with nulls, as the
                    // Parcelable.Creator contract expects.
                    return new SubCategoriesBean[size];
                }
            };
        }

        public CategoryDetailsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.name);
            // writeTypedList writes the element count and then each element through its own
            // writeToParcel. A null list is written as a marker that createTypedArrayList turns
            // back into null rather than an empty list.
            dest.writeTypedList(this.subCategories);
        }

        protected CategoryDetailsBean(Parcel in) {
            this.type = in.readString();
            this.name = in.readString();
            // The CREATOR passed here must belong to the same element type that writeToParcel
            // wrote. Otherwise the bytes are read with the wrong layout.
            this.subCategories = in.createTypedArrayList(SubCategoriesBean.CREATOR);
        }

        public static final Parcelable.Creator<CategoryDetailsBean> CREATOR = new Parcelable.Creator<CategoryDetailsBean>() {
            @Override
            public CategoryDetailsBean createFromParcel(Parcel source) {
                return new CategoryDetailsBean(source);
            }

            @Override
            public CategoryDetailsBean[] newArray(int size) {
                return new CategoryDetailsBean[size];
            }
        };
    }

    /**
     * Brand filter group, laid out like the category group: type, name, then the typed list of
     * brand entries.
     */
    @com.bluelinelabs.logansquare.annotation.JsonObject()
    public static class BrandFilterDetailsBean implements Parcelable {

        @JsonField(name = "type")
        public String type;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "brandDetail")
        public List<BrandDetailBean> brandDetail;

        
        /**
         * One brand entry, parcelled as name then code in both directions.
         */
        @com.bluelinelabs.logansquare.annotation.JsonObject()
        public static class BrandDetailBean implements Parcelable {

            @JsonField(name = "name")
            public String name;
            @JsonField(name = "code")
            public String code;

            public BrandDetailBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.code);
            }

            protected BrandDetailBean(Parcel in) {
                this.name = in.readString();
                this.code = in.readString();
            }

            public static final Parcelable.Creator<BrandDetailBean> CREATOR = new Parcelable.Creator<BrandDetailBean>() {
                @Override
                public BrandDetailBean createFromParcel(Parcel source) {
                    return new BrandDetailBean(source);
                }

                @Override
                public BrandDetailBean[] newArray(int size) {
                    return new BrandDetailBean[size];
                }
            };
        }

        public BrandFilterDetailsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.name);
            // Written last, after the two strings, so the constructor must read it last.
            dest.writeTypedList(this.brandDetail);
        }

        protected BrandFilterDetailsBean(Parcel in) {
            this.type = in.readString();
            this.name = in.readString();
            // Rebuilds each brand entry with BrandDetailBean.CREATOR; a null list written earlier
            // comes back as null.
            this.brandDetail = in.createTypedArrayList(BrandDetailBean.CREATOR);
        }

        public static final Parcelable.Creator<BrandFilterDetailsBean> CREATOR = new Parcelable.Creator<BrandFilterDetailsBean>() {
            @Override
            public BrandFilterDetailsBean createFromParcel(Parcel source) {
                return new BrandFilterDetailsBean(source);
            }

            @Override
            public BrandFilterDetailsBean[] newArray(int size) {
                return new BrandFilterDetailsBean[size];
            }
        };
    }

    /**
     * Price filter group. Its entries additionally carry a selection flag through the parcel.
     */
    @com.bluelinelabs.logansquare.annotation.JsonObject()
    public static class PriceFilterDetailsBean implements Parcelable {

        @JsonField(name = "type")
        public String type;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "priceFilter")
        public List<PriceFilterBean> priceFilter;

        
        /**
         * One price range option. Code is written before name here, the reverse of the subcategory
         * and brand entries, so copying lines between these beans needs care.
         */
        @com.bluelinelabs.logansquare.annotation.JsonObject()
        public static class PriceFilterBean implements Parcelable {

            @JsonField(name = "code")
            public String code;
            @JsonField(name = "name")
            public String name;
            /**
             * Skipped by the JSON mapper but carried through the parcel, so a value set on the
             * object survives a parcel round trip.
             */
            @JsonIgnore()
            public boolean isSelected;

            public PriceFilterBean() {
            }

            {
                // This instance initializer runs before either constructor body. Both constructors
                // therefore start with false, and the Parcel constructor then overwrites it with
                // the parcelled byte.
                isSelected = false;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.name);
                // The flag is stored as one byte: true writes 1 and false writes 0.
                dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            }

            protected PriceFilterBean(Parcel in) {
                this.code = in.readString();
                this.name = in.readString();
                // Any nonzero byte reads back as true. For example, 1 gives true and 0 gives
                // false, which restores exactly what writeToParcel stored.
                this.isSelected = in.readByte() != 0;
            }

            public static final Parcelable.Creator<PriceFilterBean> CREATOR = new Parcelable.Creator<PriceFilterBean>() {
                @Override
                public PriceFilterBean createFromParcel(Parcel source) {
                    return new PriceFilterBean(source);
                }

                @Override
                public PriceFilterBean[] newArray(int size) {
                    return new PriceFilterBean[size];
                }
            };
        }

        public PriceFilterDetailsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.name);
            // The entries go through their own writeToParcel, so each entry's isSelected flag
            // travels with it.
            dest.writeTypedList(this.priceFilter);
        }

        protected PriceFilterDetailsBean(Parcel in) {
            this.type = in.readString();
            this.name = in.readString();
            // PriceFilterBean.CREATOR must match the element type written above, or the selection
            // byte would be read as part of the next entry.
            this.priceFilter = in.createTypedArrayList(PriceFilterBean.CREATOR);
        }

        public static final Parcelable.Creator<PriceFilterDetailsBean> CREATOR = new Parcelable.Creator<PriceFilterDetailsBean>() {
            @Override
            public PriceFilterDetailsBean createFromParcel(Parcel source) {
                return new PriceFilterDetailsBean(source);
            }

            @Override
            public PriceFilterDetailsBean[] newArray(int size) {
                return new PriceFilterDetailsBean[size];
            }
        };
    }

    /**
     * Discount filter group, with the same shape and parcel order as the price group.
     */
    @com.bluelinelabs.logansquare.annotation.JsonObject()
    public static class DiscountFilterDetailsBean implements Parcelable {

        @JsonField(name = "type")
        public String type;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "discountFilter")
        public List<DiscountFilterBean> discountFilter;

        
        /**
         * One discount option: code, name and a selection flag that the JSON mapper never sets.
         */
        @com.bluelinelabs.logansquare.annotation.JsonObject()
        public static class DiscountFilterBean implements Parcelable {

            @JsonField(name = "code")
            public String code;
            @JsonField(name = "name")
            public String name;
            /**
             * Ignored by the JSON mapper and, like PriceFilterBean.isSelected, carried through the
             * parcel, so a value set on the object survives a parcel round trip.
             */
            @JsonIgnore()
            public boolean isSelected;

            public DiscountFilterBean() {
            }

            {
                // Runs ahead of both constructors, so a parsed or newly built entry starts
                // unselected until code sets the flag.
                isSelected = false;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.name);
                // Encodes the flag as byte 1 or 0, matching the nonzero test on the read side.
                dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            }

            protected DiscountFilterBean(Parcel in) {
                this.code = in.readString();
                this.name = in.readString();
                // Reads the byte written last by writeToParcel; any nonzero value counts as
                // selected.
                this.isSelected = in.readByte() != 0;
            }

            public static final Parcelable.Creator<DiscountFilterBean> CREATOR = new Parcelable.Creator<DiscountFilterBean>() {
                @Override
                public DiscountFilterBean createFromParcel(Parcel source) {
                    return new DiscountFilterBean(source);
                }

                @Override
                public DiscountFilterBean[] newArray(int size) {
                    return new DiscountFilterBean[size];
                }
            };
        }

        public DiscountFilterDetailsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.name);
            // The list is written after the type and name strings, and the constructor reads it in
            // the same position.
            dest.writeTypedList(this.discountFilter);
        }

        protected DiscountFilterDetailsBean(Parcel in) {
            this.type = in.readString();
            this.name = in.readString();
            this.discountFilter = in.createTypedArrayList(DiscountFilterBean.CREATOR);
        }

        public static final Parcelable.Creator<DiscountFilterDetailsBean> CREATOR = new Parcelable.Creator<DiscountFilterDetailsBean>() {
            @Override
            public DiscountFilterDetailsBean createFromParcel(Parcel source) {
                return new DiscountFilterDetailsBean(source);
            }

            @Override
            public DiscountFilterDetailsBean[] newArray(int size) {
                return new DiscountFilterDetailsBean[size];
            }
        };
    }

    /**
     * Offer filter group, parcelled as type, name, then its list of offer entries.
     */
    @com.bluelinelabs.logansquare.annotation.JsonObject()
    public static class OfferFilterDetailsBean implements Parcelable {

        @JsonField(name = "type")
        public String type;
        @JsonField(name = "name")
        public String name;
        /**
         * The field is named offerFilterBeans but reads the key "offerFilter", so searches by key
         * will not find this field name.
         */
        @JsonField(name = "offerFilter")
        public List<OfferFilterBean> offerFilterBeans;

        
        /**
         * One offer entry, parcelled as code then name, with no selection flag, unlike the price
         * and discount entries.
         */
        @com.bluelinelabs.logansquare.annotation.JsonObject()
        public static class OfferFilterBean implements Parcelable {

            @JsonField(name = "code")
            public String code;
            @JsonField(name = "name")
            public String name;

            public OfferFilterBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.name);
            }

            protected OfferFilterBean(Parcel in) {
                this.code = in.readString();
                this.name = in.readString();
            }

            public static final Parcelable.Creator<OfferFilterBean> CREATOR = new Parcelable.Creator<OfferFilterBean>() {
                @Override
                public OfferFilterBean createFromParcel(Parcel source) {
                    return new OfferFilterBean(source);
                }

                @Override
                public OfferFilterBean[] newArray(int size) {
                    return new OfferFilterBean[size];
                }
            };
        }

        public OfferFilterDetailsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.name);
            // Relies on OfferFilterBean's own write order; the matching read below must use
            // OfferFilterBean.CREATOR.
            dest.writeTypedList(this.offerFilterBeans);
        }

        protected OfferFilterDetailsBean(Parcel in) {
            this.type = in.readString();
            this.name = in.readString();
            this.offerFilterBeans = in.createTypedArrayList(OfferFilterBean.CREATOR);
        }

        public static final Parcelable.Creator<OfferFilterDetailsBean> CREATOR = new Parcelable.Creator<OfferFilterDetailsBean>() {
            @Override
            public OfferFilterDetailsBean createFromParcel(Parcel source) {
                return new OfferFilterDetailsBean(source);
            }

            @Override
            public OfferFilterDetailsBean[] newArray(int size) {
                return new OfferFilterDetailsBean[size];
            }
        };
    }

    /**
     * Sorting options group. It is mapped from JSON only and does not implement Parcelable, unlike
     * the other filter groups.
     */
    @com.bluelinelabs.logansquare.annotation.JsonObject()
    public static class SortingDetailsBean {

        @JsonField(name = "type")
        public String type;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "sortingTypes")
        public List<SortingTypesBean> sortingTypes;

        
        @com.bluelinelabs.logansquare.annotation.JsonObject()
        public static class SortingTypesBean {

            /**
             * The code here is an int, while every other filter entry in this file uses a String
             * code.
             */
            @JsonField(name = "code")
            public int code;
            @JsonField(name = "name")
            public String name;
            /**
             * Unlike the price and discount flags, this selection state comes from the JSON key
             * "selected". As a primitive, a missing key leaves it false.
             */
            @JsonField(name = "selected")
            public boolean selected;
        }
    }

    /**
     * One product in the result list, mapped from JSON only. Its boolean, long, int and double
     * fields are primitives, so an absent key and a zero or false value cannot be told apart.
     */
    @com.bluelinelabs.logansquare.annotation.JsonObject()
    public static class ProductPackagesBean {

        @JsonField(name = "packageCode")
        public String packageCode;
        @JsonField(name = "offerEndTime")
        public long offerEndTime;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "productDesc")
        public String productDesc;
        @JsonField(name = "sample")
        public boolean sample;
        @JsonField(name = "rating")
        public double rating;
        @JsonField(name = "outOfStock")
        public boolean outOfStock;
        @JsonField(name = "buyUrl")
        public String buyUrl;
        @JsonField(name = "offerStartTime")
        public long offerStartTime;
        @JsonField(name = "offers")
        public String offers;
        @JsonField(name = "priceSRO")
        public PriceSROBean priceSRO;
        @JsonField(name = "brand")
        public String brand;
        @JsonField(name = "membershipOffer")
        public boolean membershipOffer;
        /**
         * Reuses the nested bean type from GetProductDetailResponse, so changes to that class also
         * change how this key is parsed here.
         */
        @JsonField(name = "membershipOfferSRO")
        public GetProductDetailResponse.MembershipOfferSROBean membershipOfferSROBean;
        @JsonField(name = "gf")
        public String gf;
        @JsonField(name = "packagesBought")
        public String packagesBought;
        @JsonField(name = "presentInCart")
        public boolean presentInCart;
        @JsonField(name = "attributes")
        public ArrayList<String> attributes;
        /**
         * Typed as Object, so the shape of this value is not fixed by a bean here. Callers must
         * check its runtime type before casting.
         */
        @JsonField(name = "deliveryOptions")
        public Object deliveryOptions;
        /**
         * Each entry is a MediaBean describing one media item of the product.
         */
        @JsonField(name = "media")
        public List<MediaBean> media;

        
        /**
         * Price details for a package. The amount fields are int while discount and priceString
         * are strings, so numeric work must use the int fields.
         */
        @com.bluelinelabs.logansquare.annotation.JsonObject()
        public static class PriceSROBean {

            @JsonField(name = "shippingCharges")
            public int shippingCharges;
            @JsonField(name = "walletApplied")
            public int walletApplied;
            @JsonField(name = "discount")
            public String discount;
            @JsonField(name = "sp")
            public int sp;
            @JsonField(name = "mrp")
            public int mrp;
            @JsonField(name = "priceString")
            public String priceString;
        }

        /**
         * One media item. Duration is its only numeric field; the rest are strings taken from the
         * JSON as given.
         */
        @com.bluelinelabs.logansquare.annotation.JsonObject()
        public static class MediaBean {

            @JsonField(name = "source")
            public String source;
            @JsonField(name = "mediaPath")
            public String mediaPath;
            @JsonField(name = "rmp")
            public String rmp;
            @JsonField(name = "mediaType")
            public String mediaType;
            @JsonField(name = "downloadPath")
            public String downloadPath;
            @JsonField(name = "duration")
            public int duration;
            @JsonField(name = "mimeType")
            public String mimeType;
            @JsonField(name = "thumbnailPath")
            public String thumbnailPath;
        }

    }
}
