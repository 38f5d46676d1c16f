/*
 * Holds a location search result: a "data" object with no fields and a list of places, each with a
 * name and a loosely typed reference. The rest comes from BaseResponseModel.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class RBSSLocationSearchResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public DataBean data;
    /**
     * Null when the key is missing or its value is not an array. It may contain null entries for
     * elements that are not objects.
     */
    @JsonField(name = "places")
    public List<PlacesBean> places;

    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class PlacesBean {

        @JsonField(name = "name")
        public String name;
        @JsonField(name = "reference")
        public Object reference;

    }
}
