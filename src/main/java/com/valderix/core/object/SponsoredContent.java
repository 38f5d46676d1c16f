/*
 * Feed item carrying sponsored display data: a sticky flag, impression ID, position and position
 * type, header text, background colour and ExtPixels. It extends HealthFeed and adds these fields
 * to it. SponsoredContent$$JsonObjectMapper fills and writes them, and it also handles
 * HealthFeed's own fields.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SponsoredContent extends HealthFeed {
    /**
     * Stays false when the JSON has no "sticky" key. serialize always writes the flag.
     */
    @JsonField(name = "sticky")
    private boolean sticky;
    @JsonField(name = "adImpressionId")
    private String adImpressionId;
    @JsonField(name = "position")
    private int position;
    @JsonField(name = "posType")
    private String posType;
    @JsonField(name = "headerText")
    private String headerText;
    @JsonField(name = "bgColor")
    private String bgColor;
    /**
     * Stays null when the JSON has no "extPixels" object, and serialize then leaves the key out.
     */
    @JsonField(name = "extPixels")
    private ExtPixels extPixels;

    public ExtPixels getExtPixels() {
        return extPixels;
    }

    public void setExtPixels(ExtPixels extPixels) {
        this.extPixels = extPixels;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public boolean isSticky() {
        return sticky;
    }

    public String getAdImpressionId() {
        return adImpressionId;
    }

    /**
     * Marked to be ignored by JSON mapping, and the mapper never touches it. Its "" default stays
     * until code assigns the public field directly.
     */
    @JsonIgnore
    public String pageType = "";

    public void setAdImpressionId(String adImpressionId) {
        this.adImpressionId = adImpressionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
