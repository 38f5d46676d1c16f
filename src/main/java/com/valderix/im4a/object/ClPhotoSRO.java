package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A clinic photo: thumbnail and original urls.
 */
@JsonObject
public class ClPhotoSRO implements Serializable {

    @JsonField(name = "thumbnail")
    public String thumbnail;

    @JsonField(name = "original")
    public String original;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public ClPhotoSRO() {
    }

    /**
     * Reads the photo from its JSON object; a missing url stays null.
     */
    public ClPhotoSRO(org.json.JSONObject json) {
        thumbnail = json.optString("thumbnail", null);
        original = json.optString("original", null);
    }
}
