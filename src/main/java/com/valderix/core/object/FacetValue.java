/*
 * Holds one facet option: its label, its code and whether it is selected. The JSON keys match the
 * field names, and the companion mapper reads and writes them through these accessors.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * One choice of a search filter; checked marks it as chosen.
 */
@JsonObject
public class FacetValue implements Serializable {

    @JsonField(name = "displayName")
    private String displayName;
    @JsonField(name = "valueCode")
    private String valueCode;
    /**
     * Defaults to false when the JSON has no checked key.
     */
    @JsonField(name = "checked")
    private boolean checked;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getValueCode() {
        return valueCode;
    }

    public void setValueCode(String valueCode) {
        this.valueCode = valueCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
