/*
 * Holds one media entry of a feed item as public string fields plus a list of ctas. The JSON
 * mapper sets the fields directly, and no setters are declared, so other code changes values only
 * through the public fields.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * An image or video of a feed item: full and resized paths, kind, title and subtitle, text and its
 * calls to action.
 */
@JsonObject
public class MediaSRO implements Serializable {

    /**
     * Null when the key is missing or its value is a JSON null.
     */
    @JsonField(name = "type")
    public String type;

    @JsonField(name = "path")
    public String path;

    @JsonField(name = "rmp")
    public String rmp;

    @JsonField(name = "t")
    public String t;

    @JsonField(name = "st")
    public String st;

    @JsonField(name = "subTitle")
    public String subTitle;

    @JsonField(name = "content")
    public String content;

    @JsonField(name = "dl")
    public String dl;

    /**
     * Null when the JSON has no ctas array; it may hold null items for array entries that were not
     * objects.
     */
    @JsonField(name = "ctas")
    public List<CTA> ctas;

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getRmp() {
        return rmp;
    }

    public String getT() {
        return t;
    }

    public String getSt() {
        return st;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getDl() {
        return dl;
    }

    public List<CTA> getCtas() {
        return ctas;
    }
}
