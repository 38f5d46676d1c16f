/*
 * Plain holder for one treatment's name and details. It is Serializable, so a Visit holding a list
 * of treatments can be serialised as a whole.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.io.Serializable;

/**
 * One treatment given at a visit: its name and details.
 */
@JsonObject
public class Treatment implements Serializable {

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "details")
    private String details;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
