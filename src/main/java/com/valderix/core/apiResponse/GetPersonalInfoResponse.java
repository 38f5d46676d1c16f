/*
 * Declares the shape of the personal-info response: a BaseResponseModel with one nested "data"
 * object. The mapper classes fill and read this object's public fields directly.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class GetPersonalInfoResponse extends BaseResponseModel {

    /**
     * Stays null when the body has no "data" key or holds a non-object value there.
     */
    @JsonField(name = "data")
    public DataBean data;

    @JsonObject
    public static class DataBean {

        @JsonField(name = "address")
        public String address;
        @JsonField(name = "ageMonths")
        public String ageMonths;
        @JsonField(name = "ageType")
        public String ageType;
        /**
         * Age, height and weight values are kept as strings, so numbers arrive in their text form.
         */
        @JsonField(name = "ageYears")
        public String ageYears;
        @JsonField(name = "bloodGroup")
        public String bloodGroup;
        @JsonField(name = "city")
        public String city;
        /**
         * Unlike the String fields around them, cityId, dob and localityId are primitives, so they
         * cannot be null and default to 0.
         */
        @JsonField(name = "cityId")
        public int cityId;
        @JsonField(name = "dob")
        public long dob;
        @JsonField(name = "gender")
        public String gender;
        @JsonField(name = "height")
        public String height;
        @JsonField(name = "heightUnit")
        public String heightUnit;
        @JsonField(name = "line1")
        public String line1;
        @JsonField(name = "locality")
        public String locality;
        @JsonField(name = "localityId")
        public int localityId;
        @JsonField(name = "localityName")
        public String localityName;
        @JsonField(name = "occupation")
        public String occupation;
        @JsonField(name = "profilePic")
        public String profilePic;
        @JsonField(name = "smallProfilePic")
        public String smallProfilePic;
        @JsonField(name = "weight")
        public String weight;
        @JsonField(name = "weightUnit")
        public String weightUnit;
    }
}
