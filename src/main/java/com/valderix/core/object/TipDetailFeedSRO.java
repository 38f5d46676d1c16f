package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The body of a health tip: the feed's title, text, media, author, thank count and bookmark state
 * (from HealthFeed), plus rich content and the tip type.
 */
@JsonObject
public class TipDetailFeedSRO extends HealthFeed {

    @JsonField(name = "richContent")
    public String richContent;

    @JsonField(name = "tipType")
    public String tipType;

    public String getRichContent() {
        return richContent;
    }

    public String getTipType() {
        return tipType;
    }
}
