package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A call to action in an auto-info block: its text, kind (CALL or a link) and target url.
 */
@JsonObject
public class AinfCta implements Serializable {

    @JsonField(name = "displayText")
    public String displayText;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "redirectUrl")
    public String redirectUrl;

    public String getDisplayText() {
        return displayText;
    }

    public String getType() {
        return type;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
