/*
 * Response shape with a status block and a data block. The annotations name the JSON keys, and the
 * matching mapper reads and writes these public fields directly.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CountryCode {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public CountryData data;

    @JsonObject
    public static class Status {
        @JsonField(name = "code")
        public int code;

        @JsonField(name = "message")
        public String message;
    }
}
