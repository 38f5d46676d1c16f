/*
 * Holds two plain strings that its JSON mapper fills and reads through the setters and getters
 * below; either one stays null when its key is absent or null in the JSON.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The clinic a health feed item comes from, with its city.
 */
@JsonObject
public class ClinicInfoSRO implements Serializable {

    @JsonField(name = "clinicName")
    private String clinicName;

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    @JsonField(name = "city")
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
