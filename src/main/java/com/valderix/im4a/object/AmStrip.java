/*
 * Holds one action-message strip as public fields that its mapper fills from JSON: scalar settings
 * as strings, mandatory as a boolean, and three lists. Besides the public fields, only key and
 * value have setters.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One strip of an action message: its kind (IMG, VIDEO, MLTLN, PAIRS, USRIP), the input it asks for
 * and the value entered.
 */
@JsonObject
public class AmStrip implements Serializable {

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "desc")
    public String desc;

    @JsonField(name = "imageUrl")
    public String imageUrl;

    @JsonField(name = "inputType")
    public String inputType;

    @JsonField(name = "defValue")
    public String defValue;

    /**
     * False when the JSON omits it or gives anything the mapper does not read as true.
     */
    @JsonField(name = "mandatory")
    public boolean mandatory;

    @JsonField(name = "key")
    public String key;

    @JsonField(name = "value")
    public String value;

    /**
     * Declared as ArrayList, unlike the other two lists, so getValues hands out that concrete
     * type.
     */
    @JsonField(name = "values")
    public ArrayList<String> values;

    /**
     * Null, not empty, when the JSON field is missing or is not an array; entries may be null for
     * non-object elements.
     */
    @JsonField(name = "amLines")
    public List<AmLine> amLines;

    @JsonField(name = "keyValuePairs")
    public List<KeyValuePair> keyValuePairs;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInputType() {
        return inputType;
    }

    public String getDefValue() {
        return defValue;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public List<AmLine> getAmLines() {
        return amLines;
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }
}
