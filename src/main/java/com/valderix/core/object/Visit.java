/*
 * Carries one visit's identifiers, its patient, doctor and clinic details, and its treatments.
 * Every field is private, so all JSON reading and writing goes through the setters and getters.
 * Because the class is Serializable, the whole object, treatment list included, can be serialised
 * in one piece.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.io.Serializable;
import java.util.List;

/**
 * A clinic visit with the treatments the doctor gave; passed to TreatmentDetailActivity as the "visit" extra.
 */
@JsonObject
public class Visit implements Serializable {

    /**
     * The long fields, visitId, patientId, doctorId, clId and created, default to 0 when the JSON
     * leaves them out. A 0 read back cannot be told apart from a real zero.
     */
    @JsonField(name = "visitId")
    private long visitId;

    @JsonField(name = "type")
    private String type;

    @JsonField(name = "ggCode")
    private String ggCode;

    @JsonField(name = "patientName")
    private String patientName;

    @JsonField(name = "patientId")
    private long patientId;

    @JsonField(name = "doctorName")
    private String doctorName;

    @JsonField(name = "doctorId")
    private long doctorId;

    @JsonField(name = "clName")
    private String clName;

    @JsonField(name = "clId")
    private long clId;

    /**
     * Taken from the reply as given. Nothing here derives it from doctorName.
     */
    @JsonField(name = "doctorNameInitials")
    private String doctorNameInitials;

    @JsonField(name = "doctorProfilePic")
    private String doctorProfilePic;

    @JsonField(name = "doctorProfileLink")
    private String doctorProfileLink;

    /**
     * Kept as whatever number the reply carries. This class does no conversion on it.
     */
    @JsonField(name = "created")
    private long created;

    /**
     * Has no initial value, so it stays null when the JSON has no treatments key or a value that
     * is not an array. Callers must check for null before iterating. For Java serialisation every
     * entry must be Serializable, which Treatment is.
     */
    @JsonField(name = "treatments")
    private List<Treatment> treatments;

    public long getVisitId() {
        return visitId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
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

    public long getPatientId() {
        return patientId;
    }

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public String getClName() {
        return clName;
    }

    public void setClName(String clName) {
        this.clName = clName;
    }

    public long getClId() {
        return clId;
    }

    public void setClId(long clId) {
        this.clId = clId;
    }

    public String getDoctorNameInitials() {
        return doctorNameInitials;
    }

    public void setDoctorNameInitials(String doctorNameInitials) {
        this.doctorNameInitials = doctorNameInitials;
    }

    public String getDoctorProfilePic() {
        return doctorProfilePic;
    }

    public void setDoctorProfilePic(String doctorProfilePic) {
        this.doctorProfilePic = doctorProfilePic;
    }

    public String getDoctorProfileLink() {
        return doctorProfileLink;
    }

    public void setDoctorProfileLink(String doctorProfileLink) {
        this.doctorProfileLink = doctorProfileLink;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public List<Treatment> getTreatments() {
        return treatments;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through
     * getTreatments.
     */
    public void setTreatments(List<Treatment> treatments) {
        this.treatments = treatments;
    }
}
