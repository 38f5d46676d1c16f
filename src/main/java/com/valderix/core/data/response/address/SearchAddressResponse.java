/*
 * Response model for an address lookup. It holds one Place, which has display strings and a
 * Geometry whose Location carries lat and lng. Each annotated class is read and written by its
 * matching mapper.
 */
package com.valderix.core.data.response.address;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.Serializable;

@JsonObject
public class SearchAddressResponse extends BaseResponseModel {
    @JsonField
    public Place place;

    @JsonObject
    public static class Place implements Serializable {

        @JsonField
        public String formattedAddress;

        @JsonField
        public Geometry geometry;

        @JsonField
        public String name;

        @JsonField
        public String reference;

        public boolean isCurrentLocation = false;
    }

    @JsonObject
    public static class Geometry implements Serializable {
        @JsonField
        public Location location;
    }

    @JsonObject
    public static class Location implements Serializable {
        @JsonField
        public double lat;

        @JsonField
        public double lng;
    }
}
