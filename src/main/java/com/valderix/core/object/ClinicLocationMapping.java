/*
 * Pairs a clinic's profile with its ClinicUclmSRO settings as they arrive in JSON. It also carries
 * two fields that JSON never fills: an expanded flag and the string cs.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;

import java.io.Serializable;

@JsonObject
public class ClinicLocationMapping implements Serializable{

    @JsonField(name = "clinicProfileSRO")
    private ClinicProfileSRO clinicProfileSRO;

    @JsonField(name = "uclmSRO")
    private ClinicUclmSRO uclmSRO;

    /**
     * Has no JSON annotation, so the mapper neither reads nor writes it, and it starts false.
     */
    private boolean isExapnded = false;

    public String getCs() {
        return cs;
    }
    
    /**
     * Excluded from JSON mapping and initialised to an empty string, so getCs returns "" rather
     * than null until it is set.
     */
    @JsonIgnore
    private String cs= "";
    public void setCs(String cs) {
        this.cs = cs;
    }

    public ClinicProfileSRO getClinicProfileSRO() {
        return clinicProfileSRO;
    }

    public void setClinicProfileSRO(ClinicProfileSRO clinicProfileSRO) {
        this.clinicProfileSRO = clinicProfileSRO;
    }

    public ClinicUclmSRO getUclmSRO() {
        return uclmSRO;
    }

    public void setUclmSRO(ClinicUclmSRO uclmSRO) {
        this.uclmSRO = uclmSRO;
    }

    public boolean isExapnded() {
        return isExapnded;
    }

    public void setExapnded(boolean isExapnded) {
        this.isExapnded = isExapnded;
    }

}
