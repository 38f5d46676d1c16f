/*
 * Model for a submit-issue response: the BaseResponseModel fields plus a PrivateChatResponse.Data
 * object under "data".
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.PrivateChatResponse;

@JsonObject
public class SubmitIssueResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public PrivateChatResponse.Data data;
}
