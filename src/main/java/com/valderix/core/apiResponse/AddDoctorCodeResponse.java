/*
 * Holds the decoded reply: a list of specialities, a data object and a list of doctors, plus
 * whatever fields BaseResponseModel adds. The @JsonObject and @JsonField annotations tell
 * LoganSquare which classes and fields to map and under which JSON keys. The mapper classes read
 * and write these public fields directly.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class AddDoctorCodeResponse extends BaseResponseModel {
    /**
     * This is null when the key is absent or its value is not an array. A null array element stays
     * in the list as null.
     */
    @JsonField(name = "specialities")
    public List<SpecialitiesBean> specialities;

    /**
     * This is null unless the reply holds an object under this key.
     */
    @JsonField(name = "data")
    public DataBean data;

    @JsonField(name = "doctors")
    public List<DoctorsBean> doctors;

    /**
     * One speciality entry. Because id is a primitive, it reads 0 when missing or null.
     */
    @JsonObject
    public static class SpecialitiesBean {
        @JsonField(name = "name")
        public String name;

        @JsonField(name = "id")
        public int id;

        @JsonField(name = "url")
        public String url;
    }

    /**
     * This type has no fields, so any content of the data object is dropped and only whether it
     * was an object is kept.
     */
    @JsonObject
    public static class DataBean {
    }

    /**
     * One doctor entry. Every value is kept as a String, so a numeric JSON value is stored as its
     * text, and disabled is the only primitive.
     */
    @JsonObject
    public static class DoctorsBean {
        @JsonField(name = "gender")
        public String gender;

        @JsonField(name = "degrees")
        public String degrees;

        @JsonField(name = "userRatings")
        public String userRatings;

        @JsonField(name = "speciality")
        public String speciality;

        @JsonField(name = "namePrefix")
        public String namePrefix;

        @JsonField(name = "votes")
        public String votes;

        @JsonField(name = "doctorExperience")
        public String doctorExperience;

        @JsonField(name = "preSlugUrl")
        public String preSlugUrl;

        @JsonField(name = "weight")
        public String weight;

        /**
         * Defaults to false when the key is missing or its value is null.
         */
        @JsonField(name = "disabled")
        public boolean disabled;

        @JsonField(name = "type")
        public String type;

        @JsonField(name = "firstName")
        public String firstName;

        @JsonField(name = "userName")
        public String userName;

        @JsonField(name = "heightUnit")
        public String heightUnit;

        @JsonField(name = "ageYears")
        public String ageYears;

        @JsonField(name = "peopleHelped")
        public String peopleHelped;

        @JsonField(name = "profileScore")
        public String profileScore;

        @JsonField(name = "popularityScore")
        public String popularityScore;

        @JsonField(name = "height")
        public String height;

        @JsonField(name = "distance")
        public String distance;

        @JsonField(name = "city")
        public String city;

        @JsonField(name = "picUrl")
        public String picUrl;

        @JsonField(name = "clinicName")
        public String clinicName;

        @JsonField(name = "weightUnit")
        public String weightUnit;

        @JsonField(name = "nameInitials")
        public String nameInitials;

        @JsonField(name = "ageMonths")
        public String ageMonths;

        @JsonField(name = "answerCount")
        public String answerCount;

        @JsonField(name = "uid")
        public String uid;

        @JsonField(name = "lastName")
        public String lastName;
    }
}
