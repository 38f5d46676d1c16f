/*
 * Holds one health feed reply read from JSON, with everything nested in a single Data object under
 * the key "data". Data carries the story list, the SwanConfiguration entries, the keyword strings
 * and a feed flag. All fields are public, so callers may set them directly; the getters only
 * return them.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.HealthFeed;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * A page of health stories with the ad slots and keywords that go with it.
 */
@JsonObject
public class HealthFeedResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public HealthFeedResponse.Data data;

    public HealthFeedResponse.Data getData() {
        return data;
    }

    @JsonObject
    public static class Data {

        @JsonField(name = "healthStories")
        public List<HealthFeed> healthStories;

        @JsonField(name = "swanConfiguration")
        public List<SwanConfiguration> swanConfiguration;

        @JsonField(name = "keywords")
        public List<String> keywords;

        /**
         * As a primitive this reads false whenever nothing sets it, including a reply without the
         * key.
         */
        @JsonField(name = "isFeedExist")
        public boolean isFeedExist;

        public List<HealthFeed> getHealthStories() {
            return healthStories;
        }

        public List<SwanConfiguration> getSwanConfiguration() {
            return swanConfiguration;
        }

        public List<String> getKeywords() {
            return keywords;
        }
    }
}
