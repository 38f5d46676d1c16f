/*
 * Holds five values read from and written to JSON: three strings and two long dates. The
 * @JsonField names are the keys the matching mapper reads and writes. That mapper reaches the
 * fields only through these getters and setters, so their names must stay in step with it.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CApptSRO {

    @JsonField(name = "rfApptCode")
    private String rfApptCode;

    @JsonField(name = "rfApptMode")
    private String rfApptMode;

    @JsonField(name = "rfApptStatus")
    private String rfApptStatus;

    /**
     * A primitive long defaults to 0, so an absent key cannot be told apart from a zero value.
     */
    @JsonField(name = "rfApptStartDate")
    private long rfApptStartDate;

    @JsonField(name = "rfApptEndDate")
    private long rfApptEndDate;


    public String getRfApptCode() {
        return rfApptCode;
    }

    public void setRfApptCode(String rfApptCode) {
        this.rfApptCode = rfApptCode;
    }

    public String getRfApptMode() {
        return rfApptMode;
    }

    public void setRfApptMode(String rfApptMode) {
        this.rfApptMode = rfApptMode;
    }

    public String getRfApptStatus() {
        return rfApptStatus;
    }

    public void setRfApptStatus(String rfApptStatus) {
        this.rfApptStatus = rfApptStatus;
    }

    public long getRfApptStartDate() {
        return rfApptStartDate;
    }

    public void setRfApptStartDate(long rfApptStartDate) {
        this.rfApptStartDate = rfApptStartDate;
    }

    public long getRfApptEndDate() {
        return rfApptEndDate;
    }

    public void setRfApptEndDate(long rfApptEndDate) {
        this.rfApptEndDate = rfApptEndDate;
    }
}
