/*
 * Holds one prescribed item as seven private strings bound to JSON keys by LoganSquare, with a
 * getter and setter for each and no validation or conversion; the class is Serializable.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.io.Serializable;

/**
 * One medicine of a prescription: name, dosage, frequency (morning/afternoon/night), duration and instructions.
 */
@JsonObject
public class Prescription implements Serializable {

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "dosage")
    private String dosage;

    @JsonField(name = "frequency")
    private String frequency;

    /**
     * duration is text, not a number, and durationType is a separate string; the class never
     * combines or checks the two.
     */
    @JsonField(name = "duration")
    private String duration;

    @JsonField(name = "durationType")
    private String durationType;

    @JsonField(name = "instruction")
    private String instruction;

    /**
     * details and instruction are separate strings, and this class has no rule about which one is
     * filled.
     */
    @JsonField(name = "details")
    private String details;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDurationType() {
        return durationType;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
