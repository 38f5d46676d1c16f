/*
 * Holds a list of localities under the key "localityDtos", each with an int id and a name.
 * LocalityDtos is Serializable, and its toString returns the name.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The localities of a city.
 */
@JsonObject
public class LocalitySyncResponse extends BaseResponseModel {

    @JsonField(name = "localityDtos")
    public List<LocalitySyncResponse.LocalityDtos> localityDtos;

    public List<LocalitySyncResponse.LocalityDtos> getLocalityDtos() {
        return localityDtos;
    }

    @JsonObject
    public static class LocalityDtos implements Serializable {

        /**
         * A primitive int, so it stays 0 when the reply leaves it out.
         */
        @JsonField(name = "localityId")
        public int localityId;

        @JsonField(name = "localityName")
        public String localityName;

        public int getLocalityId() {
            return localityId;
        }

        public String getLocalityName() {
            return localityName;
        }

        /**
         * The name, as shown in the locality suggestions.
         */
        @Override
        public String toString() {
            // Returns the field as it is, so a locality without a name gives null.
            return localityName;
        }
    }
}
