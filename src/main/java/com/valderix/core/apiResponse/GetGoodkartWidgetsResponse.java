/*
 * Declares the response model and its nested beans. LoganSquare's @JsonObject and @JsonField
 * annotations tie each public field to a JSON key, and the matching $$JsonObjectMapper classes
 * read and assign those fields directly. The response holds a list of ProductWidgetsBean, each
 * with a list of ProductInfoBean, and each of those may carry one Grd and one MediaBean. Inherited
 * fields are handled by the BaseResponseModel mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetGoodkartWidgetsResponse extends BaseResponseModel {

    /**
     * Has no fields, so its mapper reads any object as an empty instance and writes {}.
     */
    @JsonObject
    public static class DataBean {
    }

    /**
     * This is null when the key is missing or its value is not an array. It may hold null entries
     * for elements that are not objects.
     */
    @JsonField(name = "productWidgets")
    public List<ProductWidgetsBean> productWidgets;
    @JsonField(name = "data")
    public DataBean data;

    /**
     * The nested classes are static with no declared constructor, so the mappers can create them
     * with new and no outer instance.
     */
    @JsonObject
    public static class ProductWidgetsBean {
        /**
         * Primitive fields stay 0 or false when the key is absent and are always written back. The
         * String, list and object fields are omitted when null.
         */
        @JsonField(name = "expiryTime")
        public long expiryTime;
        @JsonField(name = "lt")
        public String lt;
        @JsonField(name = "msh")
        public String msh;
        @JsonField(name = "showLC")
        public boolean showLC;
        @JsonField(name = "code")
        public String code;

        @JsonField(name = "productInfo")
        public List<ProductInfoBean> productInfo;
        @JsonField(name = "mhc")
        public String mhc;
        @JsonField(name = "mh")
        public String mh;
        @JsonField(name = "stb")
        public boolean stb;
        @JsonField(name = "vAllUrl")
        public String vAllUrl;

        @JsonObject
        public static class ProductInfoBean {
            @JsonField(name = "brand")
            public String brand;
            @JsonField(name = "discount")
            public String discount;
            @JsonField(name = "gf")
            public String gf;
            /**
             * grdAngle :
             * grd1 :
             * grd2 :
             * grd3 :
             */

            @JsonField(name = "grd")
            public Grd grd;
            /**
             * The JSON key is offerProduct, not the field name; the mappers use the annotation's
             * name.
             */
            @JsonField(name = "offerProduct")
            public boolean isOfferProduct;
            /**
             * source :
             * duration : 0
             * mediaType :
             * mediaPath :
             * mimeType :
             * thumbnailPath :
             */

            @JsonField(name = "media")
            public MediaBean media;
            @JsonField(name = "mrp")
            public String mrp;
            @JsonField(name = "prodDesc1")
            public String prodDesc1;
            @JsonField(name = "prodDesc2")
            public String prodDesc2;
            @JsonField(name = "prodDesc3")
            public String prodDesc3;
            @JsonField(name = "sp")
            public String sp;
            @JsonField(name = "url")
            public String url;
            @JsonField(name = "name")
            public String name;
            /**
             * Read with getValueAsLong, so unreadable values and absent keys both leave 0.
             */
            @JsonField(name = "offerStartTime")
            public long offerStartTime;
            @JsonField(name = "offerEndTime")
            public long offerEndTime;
            @JsonField(name = "offerString")
            public String offerString;
            @JsonField(name = "outOfStock")
            public boolean outOfStock;

            @JsonObject
            public static class Grd {
                /**
                 * Bound to the JSON key grdAngle, not angle.
                 */
                @JsonField(name = "grdAngle")
                public String angle;
                @JsonField(name = "grd1")
                public String grd1;
                @JsonField(name = "grd2")
                public String grd2;
                @JsonField(name = "grd3")
                public String grd3;
            }

            @JsonObject
            public static class MediaBean {
                @JsonField(name = "source")
                public String source;
                /**
                 * The only numeric field of MediaBean; it is always serialized, even when it is 0.
                 */
                @JsonField(name = "duration")
                public int duration;
                @JsonField(name = "mediaType")
                public String mediaType;
                @JsonField(name = "mediaPath")
                public String mediaPath;
                @JsonField(name = "mimeType")
                public String mimeType;
                @JsonField(name = "thumbnailPath")
                public String thumbnailPath;
            }
        }
    }
}
