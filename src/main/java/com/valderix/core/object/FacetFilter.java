/*
 * A plain holder whose fields map one to one onto JSON keys through the annotations, and its
 * mapper fills them through the setters. All values, bounds included, are kept as strings. The
 * three lists begin empty, but the setters accept null, and only getSelectedValue turns a null
 * list back into an empty one.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One search filter. type is RADIO or CHCKBX (pick from value), SLDR (a range between minValue
 * and maxValue, the chosen one in range) or CSTM (made of subFilters). selectedValue holds the
 * codes sent back to the server.
 */
@JsonObject
public class FacetFilter implements Serializable {

    @JsonField(name = "code")
    private String code;
    @JsonField(name = "displayName")
    private String displayName;
    @JsonField(name = "type")
    private String type;
    @JsonField(name = "minValue")
    private String minValue;
    @JsonField(name = "maxValue")
    private String maxValue;
    @JsonField(name = "range")
    private Range range;
    /**
     * Starts empty so a filter built in code can have values added at once; parsing a non-array
     * value leaves it null.
     */
    @JsonField(name = "value")
    private List<FacetValue> value = new ArrayList<>();
    @JsonField(name = "selectedValue")
    private List<String> selectedValue = new ArrayList<>();
    /**
     * Each entry is a full FacetFilter, so filters nest and every level keeps its own
     * selectedValue.
     */
    @JsonField(name = "subFilters")
    private List<FacetFilter> subFilters = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public Range getRange() {
        return range;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public List<FacetValue> getValue() {
        return value;
    }

    public void setValue(List<FacetValue> value) {
        this.value = value;
    }

    /**
     * Recreates and stores an empty list when the field is null, so callers can add codes to the
     * result directly and the additions stay on this filter.
     */
    public List<String> getSelectedValue() {
        if (selectedValue == null) {
            selectedValue = new ArrayList<>();
        }
        return selectedValue;
    }

    /**
     * Takes the list as given, null included; later getSelectedValue calls return this same list,
     * so changes to it show through.
     */
    public void setSelectedValue(List<String> selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * Returns null after setSubFilters(null), or when the JSON subFilters key held a non-array
     * value.
     */
    public List<FacetFilter> getSubFilters() {
        return subFilters;
    }

    public void setSubFilters(List<FacetFilter> subFilters) {
        this.subFilters = subFilters;
    }

    /** The chosen part of a slider's range. */
    @JsonObject
    public static class Range implements Serializable {

        @JsonField(name = "minValue")
        private String minValue;
        @JsonField(name = "maxValue")
        private String maxValue;

        public String getMinValue() {
            return minValue;
        }

        public void setMinValue(String minValue) {
            this.minValue = minValue;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }
    }
}
