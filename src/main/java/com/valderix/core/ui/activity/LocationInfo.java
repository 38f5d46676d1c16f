/*
 * Serializable record of a city and a locality, each with an int id and a name; LoganSquare maps
 * each field to the JSON key of the same name.
 */
package com.valderix.core.ui.activity;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class LocationInfo implements Serializable {

    @JsonField(name = "cityDisplayName")
    public String cityDisplayName;
    /**
     * Both ids are ints, so an id missing from the JSON stays 0.
     */
    @JsonField(name = "cityId")
    public int cityId;
    @JsonField(name = "cityName")
    public String cityName;
    @JsonField(name = "localityId")
    public int localityId;
    @JsonField(name = "localityName")
    public String localityName;

}
