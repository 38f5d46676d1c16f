/*
 * Holds two string values keyed "IMPR" and "CLKD" in JSON, both null until set. The fields are
 * private, so the matching mapper goes through these getters and setters.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExtPixels {
    @JsonField(name = "IMPR")
    private String IMPR;

    public String getIMPR() {
        return IMPR;
    }

    public void setIMPR(String value) {
        this.IMPR = value;
    }

    @JsonField(name = "CLKD")
    private String CLKD;

    public String getCLKD() {
        return CLKD;
    }

    public void setCLKD(String value) {
        this.CLKD = value;
    }
}
