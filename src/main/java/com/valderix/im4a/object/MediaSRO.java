/*
 * Holds a picked attachment's description as strings, plus the moment it was added as a long.
 * Every string stays null until set or parsed, and dateAdded starts at 0, which the mapper still
 * writes out.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A file picked to attach to a question: path, kind, mime type, name, source and the date it was
 * added.
 */
@JsonObject
public class MediaSRO implements Serializable {

    @JsonField(name = "mediaPath")
    public String mediaPath;

    @JsonField(name = "mediaType")
    public String mediaType;

    @JsonField(name = "mimeType")
    public String mimeType;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "source")
    public String source;

    /**
     * Read and written as a string under the key "rmp".
     */
    @JsonField(name = "rmp")
    public String rmp;

    /**
     * Stored as a primitive long, so a missing key leaves it at 0 rather than null.
     */
    @JsonField(name = "dateAdded")
    public long dateAdded;

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRmp() {
        return rmp;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    /**
     * Any long is accepted; no range is checked here.
     */
    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }
}
