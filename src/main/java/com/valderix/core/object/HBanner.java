/*
 * Holds a banner's url, dLink and sponsoredContent as public fields that the JSON mapper reads and
 * writes directly; the getters and setters give other code the same access.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A home-screen banner: its image url, the deep link it opens and the ad it stands for.
 */
@JsonObject
public class HBanner implements Serializable {

    @JsonField(name = "url")
    public String url;

    @JsonField(name = "dLink")
    public String dLink;

    /**
     * Null when the JSON lacks the key or its value is not an object.
     */
    @JsonField(name = "sponsoredContent")
    public SponsoredContent sponsoredContent;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getdLink() {
        return dLink;
    }

    public void setdLink(String dLink) {
        this.dLink = dLink;
    }

    public SponsoredContent getSponsoredContent() {
        return sponsoredContent;
    }

    public void setSponsoredContent(SponsoredContent sponsoredContent) {
        this.sponsoredContent = sponsoredContent;
    }
}
