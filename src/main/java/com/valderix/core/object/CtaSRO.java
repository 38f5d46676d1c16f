package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A call to action at the foot of a health story.
 */
@JsonObject
public class CtaSRO implements Serializable {

    @JsonField(name = "ctaText")
    public String ctaText;

    public String getCtaText() {
        return ctaText;
    }
}
