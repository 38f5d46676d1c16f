/*
 * Holds the JSON response that describes one conversation: the other party, a rated flag, a
 * relative's name, three medical lists and the messages themselves. Its generated mapper fills it
 * through the setters and reads it back through the getters.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class MessageDetails {

    @JsonField(name = "patientRelative")
    private String patientRelative;
    @JsonField(name = "with")
    private Contact with;
    @JsonField(name = "alreadyRated")
    private boolean alreadyRated;
    /**
     * Typed Object, so it holds whatever the generic mapper built from the JSON value, with no
     * fixed element type.
     */
    @JsonField(name = "medicationList")
    private Object medicationList;
    @JsonField(name = "allergyList")
    private Object allergyList;
    @JsonField(name = "medicalConditionList")
    private Object medicalConditionList;
    /**
     * Null when the field was missing or was not an array; may contain null entries for array
     * elements that were not objects.
     */
    @JsonField(name = "messages")
    private List<Message> messages;

    public String getPatientRelative() {
        return patientRelative;
    }

    public void setPatientRelative(String patientRelative) {
        this.patientRelative = patientRelative;
    }

    public Contact getWith() {
        return with;
    }

    public void setWith(Contact with) {
        this.with = with;
    }

    public boolean isAlreadyRated() {
        return alreadyRated;
    }

    public void setAlreadyRated(boolean alreadyRated) {
        this.alreadyRated = alreadyRated;
    }

    public Object getMedicationList() {
        return medicationList;
    }

    public void setMedicationList(Object medicationList) {
        this.medicationList = medicationList;
    }

    public Object getAllergyList() {
        return allergyList;
    }

    public void setAllergyList(Object allergyList) {
        this.allergyList = allergyList;
    }

    public Object getMedicalConditionList() {
        return medicalConditionList;
    }

    public void setMedicalConditionList(Object medicalConditionList) {
        this.medicalConditionList = medicalConditionList;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

}
