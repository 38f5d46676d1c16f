/*
 * Holds a message receiver's identity, name parts, picture link, speciality, degrees and a type
 * string, all filled by LoganSquare from matching JSON keys. Getters and setters read and write
 * the fields directly with no checks, and the class is Serializable so it can be passed whole in
 * Java serialized form.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The receiver of a message.
 */
@JsonObject
public class To implements Serializable {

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

    /**
     * Kept as received; nothing here derives it from the name parts.
     */
    @JsonField(name = "nameInitials")
    public String nameInitials;

    /**
     * Kept as text; it is not checked to be a well-formed link.
     */
    @JsonField(name = "picUrl")
    public String picUrl;

    @JsonField(name = "speciality")
    public String speciality;

    @JsonField(name = "degrees")
    public String degrees;

    @JsonField(name = "type")
    public String type;

    public String getUid() {
        return uid;
    }

    /**
     * Setters overwrite without checks, so passing null clears a field and the mapper then leaves
     * its key out when writing.
     */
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
