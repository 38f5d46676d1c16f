/*
 * Flattens the appointment detail JSON into plain string fields once, in the constructor, and the
 * getters only return what was read then. The appointment object is looked up first, then the
 * clinic and doctor objects inside it. A missing appointment object is replaced by an empty one,
 * so every read below falls back instead of throwing. A missing clinic or doctor object leaves its
 * fields null. data itself must not be null.
 */
package com.valderix.core.object;

import org.json.JSONObject;

/**
 * An in-person appointment's detail, read from the "data" object of the appointment detail reply:
 * its appointmentDetailSRO, with the clinic (clinicProfileSRO) and doctor (minProfileSRO) in it.
 */
public class AppointmentDetailSRO {

    /**
     * Fields read with JSONObject.optString hold "" when their key is absent, while those read
     * through the local optString helper hold null, so an absent value shows as "" in one group
     * and null in the other.
     */
    private String appointmentId, rfAppointmentCode, appointmentType, ggCode, status, startTime, patientName;
    private String doctorName, username, profilePicPath;
    private String clinicProfileSRO_name, clinicProfileSRO_cityName, clinicProfileSRO_line1;
    private String clinicProfileSRO_latitude, clinicProfileSRO_longitude;

    public AppointmentDetailSRO(JSONObject data) {
        JSONObject appointment = data.optJSONObject("appointmentDetailSRO");
        // With an empty object in its place, the reads below still run on a non-null object and
        // every appointment field ends up "" or null.
        if (appointment == null) {
            appointment = new JSONObject();
        }
        appointmentId = appointment.optString("appointmentId");
        rfAppointmentCode = optString(appointment, "rfAppointmentCode");
        appointmentType = appointment.optString("appointmentType");
        ggCode = appointment.optString("ggCode");
        status = appointment.optString("status");
        startTime = appointment.optString("startTime");
        patientName = optString(appointment, "patientName");
        JSONObject clinic = appointment.optJSONObject("clinicProfileSRO");
        // Without a clinicProfileSRO object all five clinic fields stay null, latitude and
        // longitude included, which would otherwise read as "" when only those keys are absent.
        if (clinic != null) {
            clinicProfileSRO_name = optString(clinic, "name");
            clinicProfileSRO_cityName = optString(clinic, "cityName");
            clinicProfileSRO_line1 = optString(clinic, "line1");
            clinicProfileSRO_latitude = clinic.optString("latitude");
            clinicProfileSRO_longitude = clinic.optString("longitude");
        }
        JSONObject doctor = appointment.optJSONObject("minProfileSRO");
        if (doctor != null) {
            doctorName = optString(doctor, "doctorName");
            username = optString(doctor, "username");
            profilePicPath = optString(doctor, "profilePicPath");
        }
    }

    /** null for a missing key or JSON null, where optString would give "" or "null". */
    private static String optString(JSONObject object, String name) {
        return object.isNull(name) ? null : object.optString(name);
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getRfAppointmentCode() {
        return rfAppointmentCode;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getGgCode() {
        return ggCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePicPath() {
        return profilePicPath;
    }

    public String getClinicProfileSRO_name() {
        return clinicProfileSRO_name;
    }

    public String getClinicProfileSRO_cityName() {
        return clinicProfileSRO_cityName;
    }

    public String getClinicProfileSRO_line1() {
        return clinicProfileSRO_line1;
    }

    public String getClinicProfileSRO_latitude() {
        return clinicProfileSRO_latitude;
    }

    public String getClinicProfileSRO_longitude() {
        return clinicProfileSRO_longitude;
    }
}
