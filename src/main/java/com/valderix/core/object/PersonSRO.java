/*
 * Holds a person's profile as public fields bound to JSON keys by LoganSquare. It has getters but
 * no setters, and the mapper fills the fields by direct assignment. getFormattedName builds a
 * display name from the three name parts.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The doctor or user behind a feed item.
 */
@JsonObject
public class PersonSRO implements Serializable {

    @JsonField(name = "uid")
    public String uid;

    @JsonField(name = "userName")
    public String userName;

    @JsonField(name = "namePrefix")
    public String namePrefix;

    @JsonField(name = "firstName")
    public String firstName;

    @JsonField(name = "lastName")
    public String lastName;

    @JsonField(name = "nameInitials")
    public String nameInitials;

    @JsonField(name = "picUrl")
    public String picUrl;

    @JsonField(name = "profilePicPath")
    public String profilePicPath;

    @JsonField(name = "speciality")
    public String speciality;

    @JsonField(name = "degrees")
    public String degrees;

    @JsonField(name = "city")
    public String city;

    @JsonField(name = "dl")
    public String dl;

    /**
     * distance is a double while the other numeric fields are ints; all of them are 0 when never
     * set.
     */
    @JsonField(name = "distance")
    public double distance;

    @JsonField(name = "doctorExperience")
    public int doctorExperience;

    @JsonField(name = "peopleHelped")
    public int peopleHelped;

    @JsonField(name = "profileScore")
    public int profileScore;

    @JsonField(name = "votes")
    public int votes;

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNameInitials() {
        return nameInitials;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProfilePicPath() {
        return profilePicPath;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getDegrees() {
        return degrees;
    }

    public String getCity() {
        return city;
    }

    public String getDl() {
        return dl;
    }

    public double getDistance() {
        return distance;
    }

    public int getDoctorExperience() {
        return doctorExperience;
    }

    public int getPeopleHelped() {
        return peopleHelped;
    }

    public int getProfileScore() {
        return profileScore;
    }

    public int getVotes() {
        return votes;
    }

    /**
     * Prefix, first and last name joined with single spaces, e.g. "Dr. Asha Rao".
     */
    public String getFormattedName() {
        StringBuilder name = new StringBuilder();
        // Parts are taken in the fixed order prefix, first, last. A part is skipped when it is
        // null, blank after trimming, or the literal text "null" in any letter case, which keeps
        // stray "null" strings out of the name.
        for (String part : new String[]{namePrefix, firstName, lastName}) {
            if (part != null && part.trim().length() > 0 && !part.equalsIgnoreCase("null")) {
                // A space is added only between kept parts, so skipped ones leave no double or
                // trailing spaces. For example, prefix "Dr.", first "  X " and last "NULL" give
                // "Dr. X", and with all three missing the result is an empty string, never null.
                if (name.length() > 0) name.append(' ');
                name.append(part.trim());
            }
        }
        return name.toString();
    }
}
