/*
 * Describes the search reply as nested plain objects: a field-less data object and a list of
 * results, each with type, name and package details that may each carry one media description. The
 * annotations name the keys LoganSquare uses, and the companion mapper classes read and write
 * exactly these keys. Fields are public; unset fields stay null, or 0 for duration.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetGoodkartSearchResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "searchResult")
    public List<SearchResultBean> searchResult;

    /**
     * Declares no fields, so any contents under "data" are discarded when parsing, and it is
     * written back as {}.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class SearchResultBean {
        @JsonField(name = "type")
        public String type;
        @JsonField(name = "name")
        public String name;
        /**
         * Null when the key is absent or its value is not an array; it may hold null entries for
         * array elements that were not objects.
         */
        @JsonField(name = "packageDetails")
        public List<PackageDetailsBean> packageDetails;

        @JsonObject
        public static class PackageDetailsBean {
            @JsonField(name = "code")
            public String code;
            @JsonField(name = "displayName")
            public String displayName;
            @JsonField(name = "redirectUrl")
            public String redirectUrl;
            @JsonField(name = "media")
            public MediaBean media;

            @JsonObject
            public static class MediaBean {
                @JsonField(name = "mimeType")
                public String mimeType;
                @JsonField(name = "mediaPath")
                public String mediaPath;
                @JsonField(name = "downloadPath")
                public String downloadPath;
                @JsonField(name = "mediaType")
                public String mediaType;
                @JsonField(name = "thumbnailPath")
                public String thumbnailPath;
                /**
                 * Being an int, it stays 0 when the key is absent or unconvertible, and it is
                 * always present in written output.
                 */
                @JsonField(name = "duration")
                public int duration;
                @JsonField(name = "rmp")
                public String rmp;
                @JsonField(name = "source")
                public String source;
            }
        }
    }
}
