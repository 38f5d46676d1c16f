/*
 * Response model extending BaseResponseModel with an optional data object whose only field is an
 * int id; a missing id reads as 0.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class AddRelativeResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "id")
        public int id;
    }
}
