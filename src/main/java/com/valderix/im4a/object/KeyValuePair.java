package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A key and value sent with an action message's request.
 */
@JsonObject
public class KeyValuePair implements Serializable {

    @JsonField(name = "key")
    public String key;

    @JsonField(name = "value")
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
