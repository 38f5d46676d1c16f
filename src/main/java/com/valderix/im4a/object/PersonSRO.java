/*
 * Holds one person's name parts, picture link, speciality, degrees and city as plain strings that
 * LoganSquare sets by JSON key, and it is Serializable so it can travel whole through Java
 * serialization. The getters only read the fields back; getFormattedName is the one method that
 * derives a value.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A person (doctor or user) shown with a story or answer.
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

    @JsonField(name = "speciality")
    public String speciality;

    @JsonField(name = "degrees")
    public String degrees;

    @JsonField(name = "city")
    public String city;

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

    public String getSpeciality() {
        return speciality;
    }

    public String getDegrees() {
        return degrees;
    }

    public String getCity() {
        return city;
    }

    /**
     * Prefix, first and last name joined with single spaces, e.g. "Dr. Asha Rao".
     */
    public String getFormattedName() {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{namePrefix, firstName, lastName}) {
            // A part counts only if it is non-null, not blank after trimming and not the text null
            // in any case, so namePrefix "  Dr. ", firstName "NULL", lastName "Rao" gives "Dr.
            // Rao".
            if (part != null && part.trim().length() > 0 && !part.equalsIgnoreCase("null")) {
                // A space goes only between kept parts, so when every part is skipped the result
                // is an empty string, never null.
                if (name.length() > 0) name.append(' ');
                name.append(part.trim());
            }
        }
        return name.toString();
    }
}
