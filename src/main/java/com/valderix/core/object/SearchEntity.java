package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.search.BaseSearchModel;

/**
 * A search suggestion (a speciality, symptom, treatment...) from the app config, or a home banner:
 * name, deep link (dLink), icon (ic) and image (i). subType is the code of its section (SPCL, TRMT,
 * PCS...), which recent searches are stored under.
 */
@JsonObject
public class SearchEntity extends BaseSearchModel {

    @JsonField(name = "name")
    public String name;
    @JsonField(name = "dLink")
    public String dLink;
    @JsonField(name = "ic")
    public String ic;
    @JsonField(name = "i")
    public String i;
    @JsonField(name = "subType")
    public String subType;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSubType() {
        return subType;
    }

    /** The section code that recent searches of a search category are stored under. */
    public static String getFullCategoryName(String category) {
        if ("SPECIALITY".equalsIgnoreCase(category)) return "SPCL";
        if ("TREATMENT".equalsIgnoreCase(category)) return "TRMT";
        return category;
    }
}
