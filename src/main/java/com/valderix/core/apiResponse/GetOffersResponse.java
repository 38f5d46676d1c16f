/*
 * Declares the data model for an offers response: top-level fields for two offer sections, a data
 * object, category details and a list of ecom configuration entries, plus the nested classes those
 * fields hold. Each @JsonField name is the exact, case-sensitive JSON key that the companion
 * mappers match when reading and emit when writing. Keys not declared here are passed on to the
 * BaseResponseModel mapper. Every field is public and read or assigned directly by those mappers,
 * so a key absent from the JSON leaves its field null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetOffersResponse extends BaseResponseModel {

    @JsonField(name = "offers")
    public GetOffersResponse.OffersBeanX offers;
    @JsonField(name = "tpo")
    public GetOffersResponse.TpoBean tpo;
    /**
     * DataBean has no fields, so any content under data is discarded. Only whether the value was
     * an object decides between null and an empty instance.
     */
    @JsonField(name = "data")
    public DataBean data;
    /**
     * This type belongs to GetGoodkartConfigResponse and is parsed and written with that class's
     * mapper.
     */
    @JsonField(name = "categoryDetails")
    public GetGoodkartConfigResponse.CategoryDetailsBean categoryDetails;
    /**
     * Null when the key is missing or its value is not an array, and an empty list when the array
     * is empty.
     */
    @JsonField(name = "ecomConfig")
    public List<GetOffersResponse.EcomConfigBean> ecomConfig;

    /**
     * OffersBeanX and TpoBean have identical members but are distinct types, each read and written
     * through its own chain of mappers.
     */
    @JsonObject
    public static class OffersBeanX {
        @JsonField(name = "headingName")
        public String headingName;
        @JsonField(name = "headingStatement")
        public String headingStatement;
        @JsonField(name = "offers")
        public List<GetOffersResponse.OffersBeanX.OffersBean> offers;

        @JsonObject
        public static class OffersBean {
            @JsonField(name = "topDisplay")
            public String topDisplay;
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "couponCode")
            public String couponCode;
            /**
             * Each entry holds the text of one array element, so numeric JSON values are stored as
             * strings and JSON null elements as null.
             */
            @JsonField(name = "statement")
            public List<String> statement;
            @JsonField(name = "media")
            public List<GetOffersResponse.OffersBeanX.OffersBean.MediaBean> media;
            /**
             * Follows the same reading and writing rules as statement.
             */
            @JsonField(name = "tnc")
            public List<String> tnc;

            @JsonObject
            public static class MediaBean {
                @JsonField(name = "path")
                public String path;
            }
        }
    }

    @JsonObject
    public static class TpoBean {
        @JsonField(name = "headingName")
        public String headingName;
        @JsonField(name = "headingStatement")
        public String headingStatement;
        @JsonField(name = "offers")
        public List<GetOffersResponse.TpoBean.OffersBeanXX> offers;

        @JsonObject
        public static class OffersBeanXX {
            @JsonField(name = "topDisplay")
            public String topDisplay;
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "couponCode")
            public String couponCode;
            @JsonField(name = "statement")
            public List<String> statement;
            @JsonField(name = "media")
            public List<GetOffersResponse.TpoBean.OffersBeanXX.MediaBean> media;
            @JsonField(name = "tnc")
            public List<String> tnc;

            @JsonObject
            public static class MediaBean {
                @JsonField(name = "path")
                public String path;
            }
        }
    }

    @JsonObject
    public static class DataBean {

    }

    @JsonObject
    public static class EcomConfigBean {
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "theme")
        public String theme;
        /**
         * The key is hUrl with a lower-case h, and it is matched exactly.
         */
        @JsonField(name = "hUrl")
        public String hUrl;
        @JsonField(name = "kIds")
        public String kIds;
    }

}
