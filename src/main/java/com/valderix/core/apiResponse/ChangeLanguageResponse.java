/*
 * Holds a response with a status made of an integer code and a message, a data object with no
 * fields, and sid of any JSON shape; the annotations set the keys the mappers use.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ChangeLanguageResponse {

    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "sid")
    public Object sid;
    @JsonField(name = "status")
    public StatusBean status;

    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class StatusBean {

        @JsonField(name = "code")
        public int code;
        @JsonField(name = "message")
        public String message;
    }
}
