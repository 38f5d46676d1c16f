/*
 * Holds a feed response: two HealthFeed lists, a userMedia flag and a data block, read and written
 * by DoctorFeedResponse$$JsonObjectMapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.HealthFeed;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class DoctorFeedResponse extends BaseResponseModel {

    /**
     * The JSON key differs from the field name.
     */
    @JsonField(name = "healthFeeds")
    public List<HealthFeed> healthStories;

    @JsonField(name = "healthStorySros")
    public List<HealthFeed> healthStorySros;

    @JsonField(name = "userMedia")
    public boolean userMedia;

    @JsonField(name = "data")
    public HealthFeedResponse.Data data;

    @JsonObject
    public static class Data {
    }
}
