/*
 * Holds the three strings that HeaderStrip$$JsonObjectMapper reads and writes; each stays null
 * when its key is missing or JSON null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Header of an action message: title, description and icon.
 */
@JsonObject
public class HeaderStrip implements Serializable {

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "desc")
    public String desc;

    @JsonField(name = "iconUrl")
    public String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
