/*
 * Holds the result of completing a quiz as read from JSON, on top of whatever BaseResponseModel
 * carries. Each @JsonField name is the exact key the matching mapper compares against.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class QuizCompleteResponse extends BaseResponseModel {

    @JsonField(name = "successful")
    public boolean successful;
    @JsonField(name = "message")
    public String message;
    /**
     * items and nextQuizLink are typed Object, so each holds whatever LoganSquare's generic Object
     * mapper builds for the JSON value.
     */
    @JsonField(name = "items")
    public Object items;
    @JsonField(name = "nextQuizLink")
    public Object nextQuizLink;
    @JsonField(name = "assessmentDTO")
    public AssessmentDTOBean assessmentDTO;

    @JsonObject
    public static class AssessmentDTOBean {

        @JsonField(name = "assessmentType")
        public String assessmentType;
        @JsonField(name = "text")
        public String text;
        @JsonField(name = "image")
        public String image;
    }
}
