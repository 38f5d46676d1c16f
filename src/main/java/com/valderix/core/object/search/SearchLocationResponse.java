/*
 * Response to a location search. It keeps the inherited base response fields and adds a data
 * object holding the list of localities; both classes are bound to JSON by their generated
 * mappers.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class SearchLocationResponse extends BaseResponseModel {
    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data{
        @JsonField(name = "localitySROs")
        public List<LocalitySROs> localitySROs;


    }
}
