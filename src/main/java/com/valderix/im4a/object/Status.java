package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The status block of an API reply: a code (200 when the call succeeded) and a message to show.
 */
@JsonObject
public class Status implements Serializable {

    @JsonField(name = "code")
    public int code;

    @JsonField(name = "message")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
