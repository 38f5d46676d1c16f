/*
 * Data model for the about response. LoganSquare's annotations bind each public field to the JSON
 * key named in its @JsonField, and fields inherited from BaseResponseModel are read and written
 * alongside them. The nested classes model the values under data, detailedSRO and tableContentSRO.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class AboutResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "detailedSRO")
    public DetailedSROBean detailedSRO;
    @JsonField(name = "tableContentSRO")
    public List<TableContentSROBean> tableContentSRO;

    /**
     * Has no fields, so any object under data is read as an empty instance.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class DetailedSROBean {
        @JsonField(name = "data")
        public List<DataBeanX> data;
        @JsonField(name = "displayName")
        public String displayName;
        @JsonField(name = "headerTag")
        public String headerTag;
        @JsonField(name = "image")
        public String image;
        @JsonField(name = "pageUrl")
        public String pageUrl;
        /**
         * Typed as Object, so no fixed shape is declared for synonyms.
         */
        @JsonField(name = "synonyms")
        public Object synonyms;

        @JsonObject
        public static class DataBeanX {
            @JsonField(name = "code")
            public String code;
            @JsonField(name = "desc")
            public String desc;
            @JsonField(name = "image")
            public String image;
            @JsonField(name = "title")
            public String title;
        }
    }

    @JsonObject
    public static class TableContentSROBean {
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "name")
        public String name;
    }
}
