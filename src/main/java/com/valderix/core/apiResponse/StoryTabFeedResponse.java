/*
 * Model for the story-tab feed response: the inherited BaseResponseModel fields plus feedSRO,
 * which holds the list of FeedItem rows. The @JsonField names are the JSON keys the mappers match.
 * Several FeedItem fields differ from their keys: banners is bannerWgt, hctas is ctaWgt,
 * productWgts is productWgt and tkwdsBeans is keywordWgt.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.HDetail;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

@JsonObject
public class StoryTabFeedResponse extends BaseResponseModel {
    @JsonField(name = "feedSRO")
    public FeedSRO feedSRO;

    @JsonObject
    public static class FeedSRO {
        @JsonField(name = "feedItems")
        public ArrayList<FeedItem> feedItems;
    }

    @JsonObject
    public static class FeedItem {

        @JsonField(name = "type")
        public String type;
        /**
         * Stays 0 when the key is missing or cannot be read as a number.
         */
        @JsonField(name = "position")
        public int position;
        @JsonField(name = "dn")
        public String dn;
        @JsonField(name = "bannerWgt")
        public ArrayList<HBanner> banners;
        @JsonField(name = "ctaWgt")
        public ArrayList<HCTA> hctas;
        @JsonField(name = "productWgt")
        public ArrayList<GetGoodkartConfigResponse.EcomConfigBean> productWgts;

        //Keywords
        @JsonField(name = "keywordWgt")
        public ArrayList<HDetail.TkwdsBean> tkwdsBeans;
    }
}
