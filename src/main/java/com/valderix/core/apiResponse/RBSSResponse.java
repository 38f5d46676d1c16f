/*
 * Declares the data model filled by the mapper classes named after each type: a top-level response
 * extending BaseResponseModel, with nested types for legends, a location, a list of readings and
 * the owner details of each reading. Each JsonField name is the JSON key the matching mapper's
 * parseField checks and serialize writes. Renaming a key therefore means the annotation and the
 * mapper's string literal must still agree.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class RBSSResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "description")
    public String description;
    /**
     * The JSON key is "legends" but the Java field is legendsBean; LegendsBean itself holds
     * another "legends" key for its inner list.
     */
    @JsonField(name = "legends")
    public LegendsBean legendsBean;
    @JsonField(name = "logo")
    public String logo;
    /**
     * A primitive boolean, so a response without the key reads as false and the key is always
     * written back.
     */
    @JsonField(name = "showDoctorInfo")
    public boolean showDoctorInfo;
    @JsonField(name = "title")
    public String title;
    @JsonField(name = "wrenLocation")
    public WrenLocation wrenLocation;
    /**
     * A null list means the key was absent or not an array; an empty list means the JSON held [].
     */
    @JsonField(name = "readings")
    public List<ReadingsBean> readings;

    @JsonField(name = "swanConfigDTOs")
    public List<SwanConfiguration> swanConfigDTOs;


    /**
     * Has no fields, so its mapper discards whatever object arrives under "data" and writes back
     * {}.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class LegendsBean {

        @JsonField(name = "description")
        public String description;
        @JsonField(name = "legends")
        public List<Legend> legends;

        @JsonObject
        public static class Legend {
            @JsonField(name = "cardTextColor")
            public String cardTextColor;
            @JsonField(name = "markerColor")
            public String markerColor;
            /**
             * Typed as Object, so these two keys go through LoganSquare's mapper for Object rather
             * than a string or bean mapper.
             */
            @JsonField(name = "markerImage")
            public Object markerImage;
            @JsonField(name = "markerNearestIcon")
            public Object markerNearestIcon;
            @JsonField(name = "markerTextColor")
            public String markerTextColor;
            @JsonField(name = "max")
            public int max;
            @JsonField(name = "min")
            public int min;
            @JsonField(name = "rangeText")
            public String rangeText;
            @JsonField(name = "tag")
            public String tag;
        }
    }

    @JsonObject
    public static class WrenLocation {

        @JsonField(name = "address")
        public String address;
        @JsonField(name = "latitude")
        public double latitude;
        @JsonField(name = "longitude")
        public double longitude;
    }

    /**
     * Element type of readings; the JsonIgnore fields below are absent from its mapper, so they
     * stay null after parsing and never reach the output.
     */
    @JsonObject
    public static class ReadingsBean {

        @JsonField(name = "distance")
        public long distance;
        @JsonField(name = "latitude")
        public double latitude;
        @JsonField(name = "locality")
        public String locality;
        @JsonField(name = "longitude")
        public double longitude;
        @JsonField(name = "ownerInfo")
        public OwnerInfoBean ownerInfo;
        @JsonField(name = "pm25Value")
        public int pm25Value;
        @JsonField(name = "time")
        public long time;

        // Display attributes, not part of the JSON payload
        @JsonIgnore
        public String markerTextColor;
        @JsonIgnore
        public String tag;
        @JsonIgnore
        public String cardTextColor;

        @JsonObject
        public static class OwnerInfoBean {

            @JsonField(name = "clinicLocationAddress")
            public String clinicLocationAddress;
            @JsonField(name = "namePrefix")
            public String namePrefix;
            @JsonField(name = "ownerLocationName")
            public String ownerLocationName;
            @JsonField(name = "ownerName")
            public String ownerName;
            @JsonField(name = "ownerRegistrationNumber")
            public String ownerRegistrationNumber;
            @JsonField(name = "preSlug")
            public String preSlug;
            @JsonField(name = "profilePicUrl")
            public String profilePicUrl;
            @JsonField(name = "speciality")
            public String speciality;
            @JsonField(name = "username")
            public String username;
        }
    }
}
