/*
 * Declares the data model that the mappers above fill and write: UniversalSearchResponse and its
 * nested beans, each marked @JsonObject with public fields tagged by their JSON key. The tree runs
 * from the response through healthStoryDetailedSROs and minSROs down to mediaList. stripSROs,
 * keywordsDTO and swanConfiguration sit beside it as sibling lists, and fields inherited from
 * BaseResponseModel are handled by that class's own mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.search.HCorpus;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class UniversalSearchResponse extends BaseResponseModel
{
    /**
     * Primitive fields such as this one default to false or 0 when their key is missing, and the
     * mappers write them unconditionally.
     */
    @JsonField(name = "abtPgExists")
    public boolean abtPgExists;
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "healthStoryDetailedSROs")
    public List<HealthStoryDetailedSROsBean> healthStoryDetailedSROs;
    /**
     * The JSON key is "keywordsDTO" while the field is keywordsDto; the annotation name, not the
     * Java name, decides what is read and written.
     */
    @JsonField(name = "keywordsDTO")
    public List<HCorpus> keywordsDto;
    @JsonField(name = "kwdDesc")
    public String kwdDesc;
    @JsonField(name = "kwdImgPath")
    public String kwdImgPath;
    @JsonField(name = "rm")
    public boolean rm;
    @JsonField(name = "stripSROs")
    public List<StripSROs> stripSROs;
    @JsonField(name = "swanConfiguration")
    public List<SwanConfiguration> swanConfiguration;
    @JsonField(name = "wLink")
    public String wLink;

    /**
     * DataBean has no fields, so any JSON object under "data" parses to an empty DataBean and is
     * written back as {}.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class HealthStoryDetailedSROsBean {
        @JsonField(name = "desc")
        public String desc;
        @JsonField(name = "dn")
        public String dn;
        @JsonField(name = "icn")
        public String icn;
        @JsonField(name = "minSROs")
        public List<MinSROsBean> minSROs;
        @JsonField(name = "type")
        public String type;

        /**
         * Excluded from JSON: the mapper never reads or writes it, so it is false after every
         * parse and absent from serialized output.
         */
        @JsonIgnore
        public boolean isTip;

        @JsonObject
        public static class MinSROsBean {
            @JsonField(name = "answerCount")
            public int answerCount;
            @JsonField(name = "body")
            public String body;
            @JsonField(name = "bookMarked")
            public boolean bookMarked;
            @JsonField(name = "city")
            public String city;
            @JsonField(name = "code")
            public String code;
            @JsonField(name = "deepLinkUrl")
            public String deepLinkUrl;
            @JsonField(name = "docPicUrl")
            public String docPicUrl;
            @JsonField(name = "mediaList")
            public List<MediaListBean> mediaList;
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "namePrefix")
            public String namePrefix;
            /**
             * parentCode is declared as Object so the value keeps whatever JSON type arrives.
             */
            @JsonField(name = "parentCode")
            public Object parentCode;
            @JsonField(name = "speciality")
            public String speciality;
            @JsonField(name = "thanked")
            public boolean thanked;
            @JsonField(name = "title")
            public String title;
            @JsonField(name = "type")
            public String type;
            @JsonField(name = "userName")
            public String userName;

            @JsonObject
            public static class MediaListBean {
                /**
                 * content, downloadPath, duration and subTitle are Object for the same reason,
                 * while path, rmp and type are strings.
                 */
                @JsonField(name = "content")
                public Object content;
                @JsonField(name = "downloadPath")
                public Object downloadPath;
                @JsonField(name = "duration")
                public Object duration;
                @JsonField(name = "path")
                public String path;
                @JsonField(name = "rmp")
                public String rmp;
                @JsonField(name = "subTitle")
                public Object subTitle;
                @JsonField(name = "type")
                public String type;
            }
        }
    }

    @JsonObject
    public static class StripSROs {
        @JsonField(name = "dn")
        public String dn;
        @JsonField(name = "type")
        public String type;
    }
}
