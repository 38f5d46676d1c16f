package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A health topic that a question or answer is filed under.
 */
@JsonObject
public class Topic implements Serializable {

    @JsonField(name = "id")
    public int id;

    public int getId() {
        return id;
    }
}
