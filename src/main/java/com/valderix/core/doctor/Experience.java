/*
 * A plain holder of the role and company strings that Experience$$JsonObjectMapper fills and
 * writes under the same names; either may be null.
 */
package com.valderix.core.doctor;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A past or present post on a doctor's profile.
 */
@JsonObject
public class Experience implements Serializable {

    @JsonField(name = "role")
    private String role;

    @JsonField(name = "company")
    private String company;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
