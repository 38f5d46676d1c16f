/*
 * LoganSquare model with three string fields, each mapped to the JSON key of the same name;
 * toString returns only posType, which may be null.
 */
package com.valderix.core.data.response.home;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SwanConfiguration {

    @JsonField(name = "pageType")
    public String pageType;
    @JsonField(name = "posNums")
    public String posNums;
    @JsonField(name = "posType")
    public String posType;


    @Override
    public String toString() {
        return posType;
    }
}
