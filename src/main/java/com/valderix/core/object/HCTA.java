/*
 * Holds one HCTA entry: nullable string properties plus a "ctas" list of child HCTA entries, so
 * entries can nest to any depth. Each @JsonField name is the JSON key its mapper reads and writes,
 * and the mapper works only through these getters and setters. sponsoredContent is marked
 * @JsonIgnore and is not touched by the mapper.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class HCTA {
    /**
     * Null when the key was absent or its value was not an array. An empty JSON array gives an
     * empty list.
     */
    @JsonField(name = "ctas")
    private ArrayList<HCTA> ctas;

    public ArrayList<HCTA> getCtas() {
        return ctas;
    }

    /**
     * Stores the given list itself, so later changes to it show through getCtas.
     */
    public void setCtas(ArrayList<HCTA> ctas) {
        this.ctas = ctas;
    }

    /**
     * All string properties stay null when their key is missing or JSON null, and null ones are
     * left out when serialized.
     */
    @JsonField(name = "sTtl")
    private String sTtl;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    @JsonField(name = "t")
    private String t;

    @JsonField(name = "ttl")
    private String ttl;

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public String getTtl() {
        return ttl;
    }

    public String getdLink() {
        return dLink;
    }

    public void setdLink(String dLink) {
        this.dLink = dLink;
    }

    @JsonField(name = "dLink")
    private String dLink;

    @JsonField(name = "desc")
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getsTtl() {
        return sTtl;
    }

    public void setsTtl(String sTtl) {
        this.sTtl = sTtl;
    }

    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    @JsonField(name = "i")
    private String i;

    @JsonField(name = "pType")
    private String pType;

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getpCode() {
        return pCode;
    }

    public String getTtlColor() {
        return ttlColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setTtlColor(String ttlColor) {
        this.ttlColor = ttlColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @JsonField(name = "pCode")
    private String pCode;

    @JsonField(name = "ttlColor")
    private String ttlColor;

    @JsonField(name = "bgColor")
    private String bgColor;

    /**
     * JSON parsing leaves this null and serializing omits it, so it does not survive a round trip
     * through JSON.
     */
    @JsonIgnore
    private SponsoredContent sponsoredContent;

    public SponsoredContent getSponsoredContent() {
        return sponsoredContent;
    }

    public void setSponsoredContent(SponsoredContent sponsoredContent) {
        this.sponsoredContent = sponsoredContent;
    }


}
