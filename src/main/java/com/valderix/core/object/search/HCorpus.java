/*
 * Holds one keyword suggestion read from JSON, reports type 4, uses keyWord as its name, and turns
 * the short type code into a readable label for its subtype.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HCorpus extends BaseSearchModel {

    @JsonField(name = "displayName")
    public String displayName;
    @JsonField(name = "id")
    public int id;
    @JsonField(name = "keyWord")
    public String keyWord;
    @JsonField(name = "pageUrl")
    public String pageUrl;
    @JsonField(name = "pageUrlGeneral")
    public String pageUrlGeneral;
    @JsonField(name = "type")
    public String type;

    /**
     * Matches the code ignoring case: "spcl" gives "SPECIALITY", "TRTMNT" gives "TREATMENT",
     * "Medicine" gives "MEDICINE", and any other code gives "SYMPTOM". type must not be null,
     * since each comparison is called on it.
     */
    public String getFormattedType() {
        if (type.equalsIgnoreCase("SPCL"))
            return "SPECIALITY";
        else if (type.equalsIgnoreCase("TRTMNT"))
            return "TREATMENT";
        else if (type.equalsIgnoreCase("MEDICINE"))
            return "MEDICINE";
        else
            return "SYMPTOM";
    }

    @Override
    public int getType() {
        return 4;
    }

    public String getName() {
        return keyWord;
    }

    @Override
    public String getSubType() {
        return getFormattedType();
    }
}
