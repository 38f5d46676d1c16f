/*
 * Holds one doctor suggestion read from JSON, reports type 5 and subtype "DOCTOR", and builds a
 * one-line summary from its speciality and locality.
 */
package com.valderix.core.object.search;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class DoctorSuggestions extends BaseSearchModel {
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
     * The bullet goes in only when speciality and locality are both non-empty: "Cardiology" with
     * "Northside" gives "Cardiology • Northside", only "Cardiology" gives "Cardiology", and
     * neither gives "".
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
        return 5;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getSubType() {
        return "DOCTOR";
    }
}
