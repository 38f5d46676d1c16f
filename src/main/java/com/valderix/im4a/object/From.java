/*
 * Holds a sender's identity as strings and builds two display lines from them. Both builders apply
 * the same rule to each part: a null or blank value, or the text "null" in any letter case, is
 * left out, and each part that is kept is trimmed. Separators go only between kept parts, so
 * neither line starts or ends with one, and both return "" when no part is kept.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The sender of a message or answer.
 */
@JsonObject
public class From implements Serializable {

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

    @JsonField(name = "type")
    public String type;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNameInitials() {
        return nameInitials;
    }

    public void setNameInitials(String nameInitials) {
        this.nameInitials = nameInitials;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getDegrees() {
        return degrees;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }

    public String getCity() {
        return city;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prefix, first and last name joined with single spaces, e.g. "Dr. Asha Rao".
     */
    public String getFormattedName() {
        StringBuilder name = new StringBuilder();
        // The parts are always joined in this order: prefix, first name, last name.
        for (String part : new String[]{namePrefix, firstName, lastName}) {
            // The equalsIgnoreCase check drops the text "null" or "NULL", which would otherwise
            // show up as a name.
            if (part != null && part.trim().length() > 0 && !part.equalsIgnoreCase("null")) {
                // A space is added only after something is already in the builder, so a missing
                // prefix gives "Asha Rao" with no leading space.
                if (name.length() > 0) name.append(' ');
                name.append(part.trim());
            }
        }
        // Example: prefix " Dr. ", first name "NULL" and last name "Rao" give "Dr. Rao"; three
        // null parts give "".
        return name.toString();
    }

    /**
     * Speciality and city joined by a comma, leaving out what is empty.
     */
    public String getFormattedInfo() {
        StringBuilder info = new StringBuilder();
        for (String part : new String[]{speciality, city}) {
            // Uses the same filter as the name, so a city sent as "null" is dropped.
            if (part != null && part.trim().length() > 0 && !part.equalsIgnoreCase("null")) {
                // Example: speciality "Cardiology" and city "Pune" give "Cardiology, Pune"; a
                // blank speciality gives just "Pune".
                if (info.length() > 0) info.append(", ");
                info.append(part.trim());
            }
        }
        // Returns "" when both parts are dropped, never null.
        return info.toString();
    }
}
