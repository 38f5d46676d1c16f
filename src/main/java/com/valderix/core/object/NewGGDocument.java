/*
 * Holds one clinic-shared document with its ids, names, type, ggCode, link and created value, each
 * behind a getter and setter that the JSON mapper calls.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A document a clinic shared from an appointment (type "sg"), named after the clinic.
 */
@JsonObject
public class NewGGDocument extends BaseDocument {

    /**
     * Stays 0 when the JSON has no documentId, and the mapper always writes it back.
     */
    @JsonField(name = "documentId")
    private int documentId;

    @JsonField(name = "type")
    private String type;

    /**
     * Stored exactly as the JSON gives it; null when the key is absent or null.
     */
    @JsonField(name = "ggCode")
    private String ggCode;

    @JsonField(name = "patientName")
    private String patientName;

    /**
     * patientId, doctorId and clId are plain ints, so an absent key and a real 0 cannot be told
     * apart.
     */
    @JsonField(name = "patientId")
    private int patientId;

    @JsonField(name = "doctorName")
    private String doctorName;

    @JsonField(name = "doctorId")
    private int doctorId;

    @JsonField(name = "clName")
    private String clName;

    /**
     * Paired with clName, but each is read from its own key and may be set without the other.
     */
    @JsonField(name = "clId")
    private int clId;

    /**
     * Null when absent, in which case the mapper also leaves documentLink out on output.
     */
    @JsonField(name = "documentLink")
    private String documentLink;

    /**
     * A long, unlike the int ids, so created can exceed 2147483647 without overflow.
     */
    @JsonField(name = "created")
    private long created;

    public int getDocumentId() {
        return documentId;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGgCode() {
        return ggCode;
    }

    public void setGgCode(String ggCode) {
        this.ggCode = ggCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getClName() {
        return clName;
    }

    public void setClName(String clName) {
        this.clName = clName;
    }

    public int getClId() {
        return clId;
    }

    public void setClId(int clId) {
        this.clId = clId;
    }

    public String getDocumentLink() {
        return documentLink;
    }

    public void setDocumentLink(String documentLink) {
        this.documentLink = documentLink;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
