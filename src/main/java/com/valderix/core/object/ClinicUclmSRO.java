/*
 * Plain data holder that LoganSquare maps to six JSON fields of the same names: two booleans, an
 * int charge, a currency type string, a code string and a list of display timing strings. It is
 * Serializable, so it can travel inside a ClinicLocationMapping that is passed as Serializable.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class ClinicUclmSRO implements Serializable {

    /**
     * Public, unlike the other fields, so it can be read or set directly as well as through
     * isBaAllowed and setBaAllowed.
     */
    @JsonField(name = "baAllowed")
    public boolean baAllowed;

    @JsonField(name = "uclmCode")
    private String uclmCode;

    /**
     * Holds a whole number with no fraction. JSON values that are not numbers parse as 0, and 0 is
     * still written on output.
     */
    @JsonField(name = "consultationCharges")
    private int consultationCharges;

    @JsonField(name = "instantAppointmentAllowed")
    private boolean instantAppointmentAllowed;

    @JsonField(name = "currencyType")
    private String currencyType;

    @JsonField(name = "timingsForDisplay")
    private List<String> timingsForDisplay;

    public boolean isBaAllowed() {
        return baAllowed;
    }

    public void setBaAllowed(boolean baAllowed) {
        this.baAllowed = baAllowed;
    }

    public String getUclmCode() {
        return uclmCode;
    }

    public void setUclmCode(String uclmCode) {
        this.uclmCode = uclmCode;
    }

    public int getConsultationCharges() {
        return consultationCharges;
    }

    public void setConsultationCharges(int consultationCharges) {
        this.consultationCharges = consultationCharges;
    }

    public boolean isInstantAppointmentAllowed() {
        return instantAppointmentAllowed;
    }

    public void setInstantAppointmentAllowed(boolean instantAppointmentAllowed) {
        this.instantAppointmentAllowed = instantAppointmentAllowed;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public List<String> getTimingsForDisplay() {
        return timingsForDisplay;
    }

    public void setTimingsForDisplay(List<String> timingsForDisplay) {
        this.timingsForDisplay = timingsForDisplay;
    }
}
