/*
 * Models a reply whose data object carries a jid and an auth token, with LoganSquare filling the
 * public fields from their JSON names.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The chat server login for this user: its id (jid) and token.
 */
@JsonObject
public class MessageServiceResponse extends BaseResponseModel {

    /**
     * Left null when the reply has no data key or sends it as null, so check it before reading.
     */
    @JsonField(name = "data")
    public MessageServiceResponse.Data data;

    public MessageServiceResponse.Data getData() {
        return data;
    }

    @JsonObject
    public static class Data {

        @JsonField(name = "jid")
        public String jid;

        @JsonField(name = "authToken")
        public String authToken;

        public String getJid() {
            return jid;
        }

        public String getAuthToken() {
            return authToken;
        }
    }
}
