/*
 * Holds one group of prescriptions together with the doctor, patient, clinic and type details that
 * come with it. PrescriptionMain$$JsonObjectMapper reads and writes each annotated field through
 * the getters and setters below, so these accessors are the mapper's only way into the object.
 * Being Serializable, it can also be passed whole through Java serialization, and that includes
 * its list.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class PrescriptionMain implements Serializable {
    /**
     * Each name given here is the same literal key that the mapper reads and writes. Renaming a
     * key means changing it in both places.
     */
    @JsonField(name = "pgId")
    private long pgId;
    @JsonField(name = "type")
    private String type;
    @JsonField(name = "ggCode")
    private String ggCode;
    /**
     * patientId is an int read with getValueAsInt, while the other IDs are longs.
     */
    @JsonField(name = "patientId")
    private int patientId;
    @JsonField(name = "doctorName")
    private String doctorName;
    @JsonField(name = "doctorId")
    private long doctorId;
    @JsonField(name = "clId")
    private long clId;
    /**
     * When "created" is absent from the JSON, the field keeps 0, and serialize still writes that
     * 0.
     */
    @JsonField(name = "created")
    private long created;
    @JsonField(name = "doctorProfilePic")
    private String doctorProfilePic;
    @JsonField(name = "doctorNameInitials")
    private String doctorNameInitials;
    @JsonField(name = "doctorProfileLink")
    private String doctorProfileLink;
    /**
     * Null when the key is absent or its value is not an array, and an empty list for []. The list
     * can hold whatever the Prescription mapper returned for each element.
     */
    @JsonField(name = "prescriptions")
    private List<Prescription> prescriptions;
    @JsonField(name = "patientName")
    private String patientName;
    @JsonField(name = "clName")
    private String clName;

    public long getPgId() {
        return pgId;
    }

    public void setPgId(long pgId) {
        this.pgId = pgId;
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

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getDoctorProfilePic() {
        return doctorProfilePic;
    }

    public void setDoctorProfilePic(String doctorProfilePic) {
        this.doctorProfilePic = doctorProfilePic;
    }

    public String getDoctorNameInitials() {
        return doctorNameInitials;
    }

    public void setDoctorNameInitials(String doctorNameInitials) {
        this.doctorNameInitials = doctorNameInitials;
    }

    public String getDoctorProfileLink() {
        return doctorProfileLink;
    }

    public void setDoctorProfileLink(String doctorProfileLink) {
        this.doctorProfileLink = doctorProfileLink;
    }

    public List<Prescription> getPrescriptions() {
        return prescriptions;
    }

    /**
     * Stores the given list as it is. The mapper passes an ArrayList, which Java serialization can
     * write as long as every element can also be serialized.
     */
    public void setPrescriptions(List<Prescription> prescriptions) {
        this.prescriptions = prescriptions;
    }
}
