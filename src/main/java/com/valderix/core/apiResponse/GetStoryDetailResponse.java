/*
 * Response bean that adds a single tab story field to the base response fields and is mapped by
 * its companion JSON mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class GetStoryDetailResponse extends BaseResponseModel{

    @JsonField(name = "tabStory")
    public GetStoryFeedResponse.TabStoriesBean tabStory;

}
