package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A call to action on a feed item or banner: its text, kind (DL for a deep link, or an action) and
 * the urls it opens.
 */
@JsonObject
public class CTA implements Serializable {

    @JsonField(name = "ctaText")
    public String ctaText;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "dUrl")
    public String dUrl;

    @JsonField(name = "redirectUrl")
    public String redirectUrl;

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDUrl() {
        return dUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
