/*
 * Plain Serializable holder for the details of one signed-in user from a partner device, each a
 * public String with a matching getter and setter. Unlike its neighbours it carries no LoganSquare
 * annotations. Values are set and read as given, and nothing checks, trims or validates them.
 */
package com.valderix.core.object;

import java.io.Serializable;

/**
 * The user a partner device (a phone maker's account) signed in: name, contact details and the ids
 * and token it returned.
 */
public class PartnerDeviceUser implements Serializable {

    /**
     * Fields are public as well as having accessors, so code may bypass the setters; both routes
     * reach the same value.
     */
    public String name;

    public String emailID;

    public String phoneNumber;

    public String personUID;

    public String rfID;

    public String upec;

    public String authToken;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPersonUID() {
        return personUID;
    }

    public void setPersonUID(String personUID) {
        this.personUID = personUID;
    }

    public String getRfID() {
        return rfID;
    }

    public void setRfID(String rfID) {
        this.rfID = rfID;
    }

    public String getUpec() {
        return upec;
    }

    public void setUpec(String upec) {
        this.upec = upec;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
