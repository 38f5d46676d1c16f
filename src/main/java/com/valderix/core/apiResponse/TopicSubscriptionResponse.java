/*
 * Response body that holds an optional data object with a list of topic ids, next to the fields
 * inherited from BaseResponseModel.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class TopicSubscriptionResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public  Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "topicIds")
        public List<Integer> topicIds;
    }

}
