/*
 * Holds one media item of a chat message, as strings plus an int duration. The strings stay null
 * until set or parsed, and duration starts at 0, which the mapper always writes out.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Media attached to a chat message: path, kind, mime type, source, resized path and length in
 * seconds.
 */
@JsonObject
public class MessageMediaDTO implements Serializable {

    @JsonField(name = "mediaPath")
    public String mediaPath;

    @JsonField(name = "mediaType")
    public String mediaType;

    @JsonField(name = "mimeType")
    public String mimeType;

    @JsonField(name = "source")
    public String source;

    /**
     * Parsed from and written to the key "rmp" as a string.
     */
    @JsonField(name = "rmp")
    public String rmp;

    /**
     * A primitive int, so a missing key leaves it at 0 and never null.
     */
    @JsonField(name = "duration")
    public int duration;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRmp() {
        return rmp;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Accepts any int, including negatives; no check is done here.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
