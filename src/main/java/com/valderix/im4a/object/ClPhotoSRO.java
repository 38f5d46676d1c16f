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

    public String getOriginal() {
        return original;
    }
}
