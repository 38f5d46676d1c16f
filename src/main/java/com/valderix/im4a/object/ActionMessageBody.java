/*
 * Holds the payload of an action message on top of the BaseResponseModel fields. The LoganSquare
 * annotations mark which fields map to JSON keys, and ActionMessageBody$$JsonObjectMapper reads
 * and writes them through the setters and getters here.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class ActionMessageBody extends BaseResponseModel implements Serializable {

    /**
     * Annotated without a name, so the JSON key is the field name, "ctaCode".
     */
    @JsonField
    private String ctaCode;
    @JsonField(name = "headerStrip")
    private HeaderStrip headerStrip;
    @JsonField(name = "amctaObject")
    private AmctaObject amctaObject;
    /**
     * A second value of the same type as amctaObject, kept under its own JSON key.
     */
    @JsonField(name = "secAmctObject")
    private AmctaObject secAmctObject;
    @JsonField
    private String amType;
    /**
     * Null when the JSON leaves out the key or gives a value that is not an array; an empty array
     * gives an empty list.
     */
    @JsonField
    private List<AmStrip> amStrips;

    public String getCtaCode() {
        return ctaCode;
    }

    public void setCtaCode(String ctaCode) {
        this.ctaCode = ctaCode;
    }

    public HeaderStrip getHeaderStrip() {
        return headerStrip;
    }

    public void setHeaderStrip(HeaderStrip headerStrip) {
        this.headerStrip = headerStrip;
    }

    public AmctaObject getAmctaObject() {
        return amctaObject;
    }

    public void setAmctaObject(AmctaObject amctaObject) {
        this.amctaObject = amctaObject;
    }

    public AmctaObject getSecAmctObject() {
        return secAmctObject;
    }

    public void setSecAmctObject(AmctaObject secAmctObject) {
        this.secAmctObject = secAmctObject;
    }

    public String getAmType() {
        return amType;
    }

    public void setAmType(String amType) {
        this.amType = amType;
    }

    public List<AmStrip> getAmStrips() {
        return amStrips;
    }

    /**
     * Stores the caller's list reference, so later changes made through that list also show here.
     */
    public void setAmStrips(List<AmStrip> amStrips) {
        this.amStrips = amStrips;
    }
}
