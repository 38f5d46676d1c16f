/*
 * Holds the single name string that Membership$$JsonObjectMapper reads and writes; it may be null.
 */
package com.valderix.core.doctor;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A professional body a doctor belongs to.
 */
@JsonObject
public class Membership implements Serializable {

    @JsonField(name = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
