/*
 * Plain field holders that the JSON mappers fill and read directly; each JsonField annotation sets
 * the key used for its field.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ValderixCashResponse {

    @JsonField(name = "lybCash")
    public int lybCash;
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "status")
    public StatusBean status;
    @JsonField(name = "sid")
    public Object sid;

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
