package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.util.List;

/**
 * A page of the user's private consultations and whether a video consultation is booked ahead.
 */
@JsonObject
public class PrivateConsultsResponse extends BaseResponseModel {

    @JsonField(name = "conversations")
    public List<QuestionSRO> conversations;

    @JsonField(name = "futureVideoScheduled")
    public boolean futureVideoScheduled;

    public List<QuestionSRO> getConversations() {
        return conversations;
    }

    public boolean isFutureVideoScheduled() {
        return futureVideoScheduled;
    }
}
