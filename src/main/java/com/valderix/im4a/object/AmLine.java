/*
 * Holds one parsed line as public string fields, each null when the JSON lacks it, with getters
 * only; its mapper reads and writes the same names.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * One line of an action-message strip: text, kind (BLD for bold), colour and icon.
 */
@JsonObject
public class AmLine implements Serializable {

    /**
     * Non-string JSON scalars arrive here as text, so 3 becomes "3".
     */
    @JsonField(name = "text")
    public String text;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "color")
    public String color;

    @JsonField(name = "iconUrl")
    public String iconUrl;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
