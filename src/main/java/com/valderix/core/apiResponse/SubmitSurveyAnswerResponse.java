/*
 * Model for a submit-survey-answer response: the BaseResponseModel fields plus an eligible flag
 * and a data object with no fields of its own.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class SubmitSurveyAnswerResponse extends BaseResponseModel {
    @JsonField(name = "data")
    public DataBean data;
    /**
     * Stays false when the key is missing.
     */
    @JsonField(name = "eligible")
    public boolean eligible;

    @JsonObject
    public static class DataBean {
    }

}
