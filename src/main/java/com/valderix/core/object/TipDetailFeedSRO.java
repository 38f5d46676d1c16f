package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * The body of a health tip: title, text or rich content, media, author, thank count and bookmark
 * state.
 */
@JsonObject
public class TipDetailFeedSRO implements Serializable {

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "body")
    public String body;

    @JsonField(name = "richContent")
    public String richContent;

    @JsonField(name = "tipType")
    public String tipType;

    @JsonField(name = "thanks")
    public int thanks;

    @JsonField(name = "bookMarked")
    public boolean bookMarked;

    @JsonField(name = "person")
    public PersonSRO person;

    @JsonField(name = "mediaList")
    public List<MediaSRO> mediaList;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getRichContent() {
        return richContent;
    }

    public String getTipType() {
        return tipType;
    }

    public int getThanks() {
        return thanks;
    }

    public boolean isBookMarked() {
        return bookMarked;
    }

    public PersonSRO getPerson() {
        return person;
    }

    public List<MediaSRO> getMediaList() {
        return mediaList;
    }
}
