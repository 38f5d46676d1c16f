/*
 * Holds the three strings that Education$$JsonObjectMapper reads and writes under the same JSON
 * names. The accessors do no checking, so any field may be null.
 */
package com.valderix.core.doctor;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A degree on a doctor's profile: what, where and when.
 */
@JsonObject
public class Education implements Serializable {

    @JsonField(name = "degree")
    private String degree;

    @JsonField(name = "institute")
    private String institute;

    /**
     * Kept as text, so a year arrives in whatever form the JSON holds, without parsing.
     */
    @JsonField(name = "yearOfPassing")
    private String yearOfPassing;

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getInstitute() {
        return institute;
    }

    public void setInstitute(String institute) {
        this.institute = institute;
    }

    public String getYearOfPassing() {
        return yearOfPassing;
    }

    public void setYearOfPassing(String yearOfPassing) {
        this.yearOfPassing = yearOfPassing;
    }
}
