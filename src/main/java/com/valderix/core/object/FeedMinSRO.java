/*
 * Holds the shared fields of a feed item. They are public, so the JSON mapper sets them directly,
 * and only type has a setter here.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * The common part of a feed item: code, kind, title, body and media.
 */
@JsonObject
public class FeedMinSRO implements Serializable {

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "body")
    public String body;

    /**
     * Stays null when the JSON omits mediaList or gives a non-array value; an empty array gives an
     * empty list.
     */
    @JsonField(name = "mediaList")
    public List<MediaSRO> mediaList;

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public List<MediaSRO> getMediaList() {
        return mediaList;
    }
}
