/*
 * Holds the settings read from JSON by StaticResourceConfig$$JsonObjectMapper. The lists are null
 * when their key is missing or not an array, and includeParams defaults to false.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class StaticResourceConfig {

    @JsonField(name = "baseResourceUrl") public String baseResourceUrl;
    @JsonField(name = "prefixBeforeParams") public List<String> prefixBeforeParams;
    @JsonField(name = "includeParams") public boolean includeParams;
    @JsonField(name = "checkTransParams") public List<String> checkTransParams;
}
