/*
 * Holds one clinic suggestion read from JSON, reports type 6 and subtype "CLINIC", and builds a
 * one-line summary from its speciality and locality.
 */
package com.valderix.core.object.search;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ClinicSuggestions extends BaseSearchModel {
    @JsonField(name = "name")
    public String name;

    @JsonField(name = "localityName")
    public String localityName;

    @JsonField(name = "pageUrl")
    public String pageUrl;

    @JsonField(name = "speciality")
    public String speciality;

    @JsonField(name = "picUrl")
    public String picUrl;

    /**
     * Puts a bullet between the two parts only when both are non-empty: "Dental" with "Eastside"
     * gives "Dental • Eastside", only "Eastside" gives "Eastside", and neither gives "".
     */
    public String getFormattedText() {
        StringBuilder sb = new StringBuilder("");
        if (!TextUtils.isEmpty(speciality)) {
            sb.append(speciality);
        }
        if (!TextUtils.isEmpty(localityName)) {
            if (!TextUtils.isEmpty(sb.toString()))
                sb.append(" • ");
            sb.append(localityName);
        }
        return sb.toString();
    }

    @Override
    public int getType() {
        return 6;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getSubType() {
        return "CLINIC";
    }
}
