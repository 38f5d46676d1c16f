/*
 * Holds one patient feedback entry as four private strings bound to JSON keys by LoganSquare, with
 * a getter and setter for each and no logic beyond storing values.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * One patient's review of a doctor or clinic.
 */
@JsonObject
public class PatientFeedBack implements Serializable {

    @JsonField(name = "firstName")
    private String firstName;

    @JsonField(name = "nameIntials")
    private String nameIntials;

    @JsonField(name = "feedback")
    private String feedback;

    /**
     * createdStr holds the creation time already as text; the class neither parses nor formats it,
     * so it stays exactly as received.
     */
    @JsonField(name = "createdStr")
    private String createdStr;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getNameIntials() {
        return nameIntials;
    }

    public void setNameIntials(String nameIntials) {
        this.nameIntials = nameIntials;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getCreatedStr() {
        return createdStr;
    }

    public void setCreatedStr(String createdStr) {
        this.createdStr = createdStr;
    }
}
