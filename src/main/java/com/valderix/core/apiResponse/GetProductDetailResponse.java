/*
 * Declares the model for a product detail response: the top-level fields and the nested object
 * types they hold. Each field is tied to a JSON key by LoganSquare annotations. The class extends
 * BaseResponseModel, so its mapper also fills the inherited fields from the same JSON object.
 * Product data sits mostly in ProductDetailsBean, reached directly through productDetails and
 * again through the list in each AdditionalproductDetailsBean. SectionSROBean holds nested section
 * data with elements, a call-to-action block and testimonials. Fields marked @JsonIgnore are never
 * read from or written to JSON and keep their starting values unless code changes them.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetProductDetailResponse extends BaseResponseModel {


    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "productDetails")
    public ProductDetailsBean productDetails;
    /**
     * Primitive booleans default to false, so a response without this key looks the same as one
     * with false.
     */
    @JsonField(name = "alternateProduct")
    public boolean alternateProduct;
    @JsonField(name = "pageUrl")
    public String pageUrl;
    @JsonField(name = "positionDetails")
    public PositionDetailsBean positionDetails;
    @JsonField(name = "sample")
    public boolean sample;
    @JsonField(name = "additionalproductDetails")
    public List<AdditionalproductDetailsBean> additionalproductDetails;
    /**
     * The Java name differs from the JSON key membershipOfferSRO; the annotation name is the one
     * used in JSON.
     */
    @JsonField(name = "membershipOfferSRO")
    public MembershipOfferSROBean membershipOfferSROBean;
    @JsonField(name = "sectionSRO")
    public SectionSROBean sectionSRO;
    @JsonField(name = "mfDetails")
    public List<MfDetail> mfDetails;
    @JsonField(name = "offerExpOrOSSMsg")
    public String offerExpOrOSSMsg;

    /**
     * Declares no fields, so nothing inside the data object is kept on the instance.
     */
    @JsonObject
    public static class DataBean {
    }


    @JsonObject
    public static class PositionDetailsBean {
        @JsonField(name = "positionConfig")
        public List<PositionConfigBean> positionConfig;

        @JsonObject
        public static class PositionConfigBean {
            @JsonField(name = "type")
            public String type;
            @JsonField(name = "position")
            public int position;
        }
    }

    @JsonObject
    public static class ProductDetailsBean {
        /**
         * Both selection flags are excluded from JSON. They start false on every parsed instance,
         * are not written out, and only code can set them.
         */
        @JsonIgnore
        public boolean isSelected = false;
        @JsonIgnore
        public boolean isSelectedInDialog = false;
        @JsonField(name = "maxQuantity")
        public int maxQuantity;
        @JsonField(name = "presentInCart")
        public boolean presentInCart;
        @JsonField(name = "cartId")
        public String cartId;
        @JsonField(name = "packagesBought")
        public String packagesBought;
        @JsonField(name = "outOfStock")
        public boolean outOfStock;
        @JsonField(name = "goldOfferString")
        public String goldOfferString;
        @JsonField(name = "label")
        public String label;
        /**
         * The numeric fields use different types: mrp, sp, quantity, maxQuantity and
         * shippingCharges are int, rating is double and goldOfferEndTime is long. discount is kept
         * as a String, so it cannot be used in arithmetic without parsing it first.
         */
        @JsonField(name = "sp")
        public int sp;
        @JsonField(name = "gf")
        public String gf;
        @JsonField(name = "flavourName")
        public String flavourName;
        @JsonField(name = "codAvailable")
        public boolean codAvailable;
        @JsonField(name = "goldOfferTnC")
        public String goldOfferTnC;
        @JsonField(name = "goldOfferEndTime")
        public long goldOfferEndTime;
        @JsonField(name = "packageCode")
        public String packageCode;
        @JsonField(name = "productDesc")
        public String productDesc;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "goldOffer")
        public boolean goldOffer;
        @JsonField(name = "mrp")
        public int mrp;
        @JsonField(name = "ownerCode")
        public String ownerCode;
        @JsonField(name = "quantity")
        public int quantity;
        @JsonField(name = "media")
        public List<MediaBean> media;
        @JsonField(name = "peInfo")
        public List<PeInfo> peInfo;
        @JsonField(name = "discount")
        public String discount;
        @JsonField(name = "rating")
        public double rating;
        @JsonField(name = "shippingCharges")
        public int shippingCharges;
        @JsonField(name = "offersDetails")
        public List<OffersDetailsBean> offersDetails;

        /**
         * Uses the same key name as the top-level pageUrl but is a separate field, held on each
         * product.
         */
        @JsonField(name = "pageUrl")
        public String pageUrl;
        @JsonField(name = "buyUrl")
        public String buyUrl;

        @JsonField(name = "linkedProductPackageDetailsSRO")
        public List<LinkedProductPackageDetailsSROBean> linkedProductPackageDetailsSRO;
        @JsonField(name = "linkedPackageType")
        public String linkedPackageType;

        @JsonField(name = "offerSRO")
        public OfferSROBean offerSRO;


        /**
         * A plain list of strings, with no nested type.
         */
        @JsonField(name = "attributes")
        public List<String> attributes;
        @JsonField(name = "preSlugUrl")
        public String preSlugUrl;

        /**
         * Maps the JSON key adch to hideAddToCart through the annotation, so the Java name does
         * not appear in the JSON.
         */
        @JsonField(name = "adch")
        public boolean hideAddToCart;

        /**
         * The field name is used as it stands, matching the JSON key wallelApplied.
         */
        @JsonField(name = "wallelApplied")
        public int wallelApplied;

        @JsonField(name = "walletAmtToApply")
        public String walletAmtToApply;


        @JsonObject
        public static class OfferSROBean {
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "imageUrl")
            public String imageUrl;

            @JsonField(name = "offerString")
            public String offerString;
        }


        @JsonObject
        public static class LinkedProductPackageDetailsSROBean implements Parcelable {
            @JsonField(name = "productName")
            public String productName;
            @JsonField(name = "productPackageCode")
            public String productPackageCode;
            @JsonField(name = "flavourName")
            public String flavourName;
            @JsonField(name = "preSlugUrl")
            public String preSlugUrl;
            /**
             * A boxed Boolean that starts as false. It is excluded from JSON and from the Parcel,
             * so it is false again on each parsed or unparcelled instance.
             */
            @JsonIgnore
            public Boolean isSelect = false;

            /**
             * An explicit no-argument constructor is needed because declaring the Parcel
             * constructor removes the default one.
             */
            public LinkedProductPackageDetailsSROBean() {
            }

            /**
             * Reads the fields in the same order writeToParcel writes them: preSlugUrl,
             * flavourName, productPackageCode, productName. Changing one order without the other
             * would put values into the wrong fields.
             */
            protected LinkedProductPackageDetailsSROBean(Parcel in) {
                preSlugUrl = in.readString();
                flavourName = in.readString();
                productPackageCode = in.readString();
                productName = in.readString();
            }

            @Override
            public String toString() {
                // Returns productName alone, so any text rendering of the object shows only the
                // name, or null when the JSON lacked it.
                return productName;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written to the Parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order must stay matched to the reads in the Parcel constructor.
                dest.writeString(preSlugUrl);
                dest.writeString(flavourName);
                dest.writeString(productPackageCode);
                dest.writeString(productName);
            }

            /**
             * Android reads this static CREATOR field to rebuild instances. createFromParcel hands
             * off to the Parcel constructor, and newArray makes typed arrays of the requested
             * size.
             */
            public static final Creator<LinkedProductPackageDetailsSROBean> CREATOR = new Creator<LinkedProductPackageDetailsSROBean>() {
                @Override
                public LinkedProductPackageDetailsSROBean createFromParcel(Parcel in) {
                    return new LinkedProductPackageDetailsSROBean(in);
                }

                @Override
                public LinkedProductPackageDetailsSROBean[] newArray(int size) {
                    return new LinkedProductPackageDetailsSROBean[size];
                }
            };
        }

        @JsonObject
        public static class MediaBean {
            @JsonField(name = "mediaPath")
            public String mediaPath;

            @JsonField(name = "source")
            public String source;
            @JsonField(name = "mediaType")
            public String mediaType;
            @JsonField(name = "mimeType")
            public String mimeType;
            @JsonField(name = "downloadPath")
            public String downloadPath;
            /**
             * An int, so a missing key leaves 0.
             */
            @JsonField(name = "duration")
            public int duration;
            @JsonField(name = "rmp")
            public String rmp;
            @JsonField(name = "thumbnailPath")
            public String thumbnailPath;
        }

        @JsonObject
        public static class PeInfo {
            @JsonField(name = "ppCode")
            public String ppCode;
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "expiry")
            public String expiry;
        }


        @JsonObject
        public static class OffersDetailsBean {
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "media")
            public List<MediaBeanX> media;
            @JsonField(name = "couponCode")
            public String couponCode;
            @JsonField(name = "statement")
            public List<String> statement;
            @JsonField(name = "offerCode")
            public String offerCode;
            @JsonField(name = "tnc")
            public List<String> tnc;

            @JsonObject
            public static class MediaBeanX {
                @JsonField(name = "mediaPath")
                public String mediaPath;
            }
        }

    }


    @JsonObject
    public static class AdditionalproductDetailsBean {
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "type")
        public String type;
        @JsonField(name = "description")
        public String description;
        @JsonField(name = "shippingCharges")
        public int shippingCharges;
        @JsonField(name = "minShippingAmount")
        public int minShippingAmount;
        @JsonField(name = "dispOnBuy")
        public boolean dispOnBuy;

        /**
         * Each entry holds its own list of full ProductDetailsBean objects, so the product fields
         * and their nested types appear at two depths of the response.
         */
        @JsonField(name = "productDetails")
        public List<ProductDetailsBean> productDetails;
    }


    @JsonObject
    public static class SectionSROBean {
        @JsonField(name = "sectionData")
        public List<SectionDataBean> sectionData;

        @JsonObject
        public static class SectionDataBean {
            @JsonField(name = "title")
            public String title;
            @JsonField(name = "description")
            public String description;
            @JsonField(name = "type")
            public String type;
            /**
             * itemsPerRow (a String) and mItemsPerRow (an int) are read from two separate JSON
             * keys, not one value stored twice.
             */
            @JsonField(name = "itemsPerRow")
            public String itemsPerRow;
            @JsonField(name = "mItemsPerRow")
            public int mItemsPerRow;
            /**
             * Declared as Object, so these fields have no fixed type in this model, and code that
             * uses them has to check the runtime type first.
             */
            @JsonField(name = "comboPackageDetails")
            public Object comboPackageDetails;
            @JsonField(name = "disclaimerText")
            public Object disclaimerText;
            @JsonField(name = "elements")
            public List<ElementsBean> elements;
            @JsonField(name = "ctaBlock")
            public CtaBlockBean ctaBlock;
            @JsonField(name = "testimonials")
            public List<TestimonialsBean> testimonials;

            @JsonObject
            public static class CtaBlockBean {
                @JsonField(name = "btnText")
                public String btnText;
                @JsonField(name = "supportingText")
                public String supportingText;
                @JsonField(name = "ctaImgURL")
                public String ctaImgURL;
                @JsonField(name = "appUrl")
                public String appUrl;
                @JsonField(name = "webUrl")
                public String webUrl;
                @JsonField(name = "urlType")
                public String urlType;
                /**
                 * Also typed Object, unlike the String fields above it in this block.
                 */
                @JsonField(name = "openNewTab")
                public Object openNewTab;
                @JsonField(name = "nextCTABlockCode")
                public Object nextCTABlockCode;
            }

            @JsonObject
            public static class ElementsBean {
                @JsonField(name = "title")
                public String title;
                @JsonField(name = "description")
                public String description;
                @JsonField(name = "url")
                public String url;
                @JsonField(name = "alignment")
                public String alignment;
                /**
                 * type is an Object here, while the other type fields in this file are Strings.
                 */
                @JsonField(name = "type")
                public Object type;
                /**
                 * Refers to the nested ElementsBean.MediaBean below, not to
                 * ProductDetailsBean.MediaBean.
                 */
                @JsonField(name = "media")
                public MediaBean media;
                @JsonField(name = "videoTabs")
                public Object videoTabs;
                @JsonField(name = "iconText")
                public Object iconText;

                @JsonObject
                public static class MediaBean {
                    @JsonField(name = "mediaPath")
                    public String mediaPath;
                    @JsonField(name = "source")
                    public String source;
                    @JsonField(name = "mediaType")
                    public String mediaType;
                    @JsonField(name = "mimeType")
                    public String mimeType;
                    @JsonField(name = "downloadPath")
                    public String downloadPath;
                    @JsonField(name = "duration")
                    public int duration;
                    @JsonField(name = "rmp")
                    public String rmp;
                    @JsonField(name = "thumbnailPath")
                    public String thumbnailPath;
                }
            }


            @JsonObject
            public static class TestimonialsBean {
                /**
                 * Excluded from JSON, so it starts false on every parsed testimonial.
                 */
                @JsonIgnore
                public boolean isSelected = false;
                @JsonField(name = "comment")
                public String comment;
                @JsonField(name = "line1")
                public String line1;
                @JsonField(name = "name")
                public String name;
                @JsonField(name = "iconUrl")
                public String iconUrl;
            }
        }
    }

    @JsonObject
    public static class MembershipOfferSROBean {
        @JsonField(name = "productPackageCode")
        public String productPackageCode;
        @JsonField(name = "offerPrice")
        public int offerPrice;
        /**
         * A long, like goldOfferEndTime; offerPrice is an int.
         */
        @JsonField(name = "endTime")
        public long endTime;
        @JsonField(name = "preSlugUrl")
        public String preSlugUrl;
    }

    @JsonObject
    public static class MfDetail {
        /**
         * Maps the JSON keys k and v to title and subTitle. The JSON keys come from these
         * annotation names, not from the Java names.
         */
        @JsonField(name = "k")
        public String title;
        @JsonField(name = "v")
        public String subTitle;
    }

}
