/*
 * Holds one appointment record: times, status, doctor, clinic and patient details, stored as plain
 * fields with getters and setters. An instance can be filled from a database Cursor row, from JSON
 * through its LoganSquare mapper, or from a Parcel. Helper methods turn the fields into display
 * text: a joined clinic address, a fee and distance line, and a status label and colour. Parcel
 * writing and reading are positional, so writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.valderix.core.object;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.database.DBAdapter;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

@JsonObject
public class AppointmentSRO implements Parcelable {
    /**
     * Reads the row the cursor is currently on, so the cursor must already be placed on a row.
     * Database column names differ from the JSON keys, for example appointment_type is stored in
     * type. getColumnIndex returns -1 for a column missing from the query. price, relation,
     * doctorUsername, clinicSlug and feedbackAlreadyGiven are not read, so they keep 0, null or
     * false.
     */
    public AppointmentSRO(Cursor cursor) {
        setAppointmentId(cursor.getString(cursor.getColumnIndex("appointmentId")));
        setStatus(cursor.getString(cursor.getColumnIndex("status")));
        setType(cursor.getString(cursor.getColumnIndex("appointment_type")));
        setGgCode(cursor.getString(cursor.getColumnIndex("appointment_gg_code")));
        setDoctorName(cursor.getString(cursor.getColumnIndex("appointment_doctor_name")));
        setDoctorId(cursor.getString(cursor.getColumnIndex("appointment_doctor_id")));
        setClName(cursor.getString(cursor.getColumnIndex("appointment_clinic_name")));
        setClId(cursor.getInt(cursor.getColumnIndex("appointment_clinic_id")));
        setStart(cursor.getLong(cursor.getColumnIndex("appointment_start")));
        setEnd(cursor.getLong(cursor.getColumnIndex("appointment_end")));

        setPatientId(cursor.getInt(cursor.getColumnIndex("patient_id")));
        setPatientName(cursor.getString(cursor.getColumnIndex("patient_name")));
        setDoctorNamePrefix(cursor.getString(cursor.getColumnIndex("doctor_name_prefix")));
        setDoctorNameInitials(cursor.getString(cursor.getColumnIndex("doctor_name_initials")));
        setDoctorProfilePic(cursor.getString(cursor.getColumnIndex("doctor_profile_pic")));
        setClLat(cursor.getString(cursor.getColumnIndex("clinic_lat")));
        setClLong(cursor.getString(cursor.getColumnIndex("clinic_long")));
        setAppointmentMode(cursor.getString(cursor.getColumnIndex("appointment_mode")));
        setRfAppointmentCode(cursor.getString(cursor.getColumnIndex("appointment_code")));
        setClAddress(cursor.getString(cursor.getColumnIndex(DBAdapter.KEY_CLINIC_ADDRESS)));
        // Distance is stored as text and parsed here. For example "2.5" gives 2.5. A null value
        // throws NullPointerException, and non-numeric text throws NumberFormatException.
        setDistance(Double.parseDouble(cursor.getString(cursor.getColumnIndex(DBAdapter.KEY_CLINIC_DISTANCE))));
        setClCity(cursor.getString(cursor.getColumnIndex(DBAdapter.KEY_CLINIC_CITY)));
        setClState(cursor.getString(cursor.getColumnIndex(DBAdapter.KEY_CLINIC_STATE)));
    }

    /**
     * Used by the JSON mapper, which then sets fields key by key. Fields the input lacks stay
     * null, 0 or false.
     */
    public AppointmentSRO() {
    }

    @JsonField(name = "appointmentId")
    private String appointmentId;

    /**
     * start and end are read by the mapper with getValueAsLong and written as JSON numbers.
     */
    @JsonField(name = "start")
    private long start;

    @JsonField(name = "end")
    private long end;

    @JsonField(name = "status")
    private String status;

    @JsonField(name = "type")
    private String type;

    @JsonField(name = "appointmentMode")
    private String appointmentMode;

    @JsonField(name = "ggCode")
    private String ggCode;

    @JsonField(name = "patientName")
    private String patientName;

    @JsonField(name = "patientId")
    private int patientId;

    @JsonField(name = "doctorNamePrefix")
    private String doctorNamePrefix;

    @JsonField(name = "doctorName")
    private String doctorName;

    @JsonField(name = "doctorProfilePic")
    private String doctorProfilePic;

    @JsonField(name = "doctorNameInitials")
    private String doctorNameInitials;

    @JsonField(name = "doctorId")
    private String doctorId;

    @JsonField(name = "clName")
    private String clName;

    @JsonField(name = "clId")
    private int clId;

    /**
     * Latitude and longitude are kept as strings in every source: JSON, cursor and Parcel.
     */
    @JsonField(name = "clLat")
    private String clLat;

    @JsonField(name = "clLong")
    private String clLong;

    @JsonField(name = "rfAppointmentCode")
    private String rfAppointmentCode;

    /**
     * distance and price are only shown by getFormattedAppointmentDetails when they are above
     * zero.
     */
    @JsonField(name = "distance")
    private double distance;

    @JsonField(name = "clCity")
    private String clCity;

    @JsonField(name = "clState")
    private String clState;

    @JsonField(name = "price")
    private double price;

    @JsonField(name = "clAddress")
    private String clAddress;

    @JsonField(name = "relation")
    private String relation;

    @JsonField(name = "doctorUsername")
    private String doctorUsername;

    @JsonField(name = "clinicSlug")
    private String clinicSlug;

    @JsonField(name = "feedbackAlreadyGiven")
    private boolean feedbackAlreadyGiven;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppointmentMode() {
        return appointmentMode;
    }

    public void setAppointmentMode(String appointmentMode) {
        this.appointmentMode = appointmentMode;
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

    public String getDoctorNamePrefix() {
        return doctorNamePrefix;
    }

    public void setDoctorNamePrefix(String doctorNamePrefix) {
        this.doctorNamePrefix = doctorNamePrefix;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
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

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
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

    public String getClLat() {
        return clLat;
    }

    public void setClLat(String clLat) {
        this.clLat = clLat;
    }

    public String getClLong() {
        return clLong;
    }

    public void setClLong(String clLong) {
        this.clLong = clLong;
    }

    public String getRfAppointmentCode() {
        return rfAppointmentCode;
    }

    public void setRfAppointmentCode(String rfAppointmentCode) {
        this.rfAppointmentCode = rfAppointmentCode;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getClCity() {
        return clCity;
    }

    public void setClCity(String clCity) {
        this.clCity = clCity;
    }

    public String getClState() {
        return clState;
    }

    public void setClState(String clState) {
        this.clState = clState;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getClAddress() {
        return clAddress;
    }

    public void setClAddress(String clAddress) {
        this.clAddress = clAddress;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getDoctorUsername() {
        return doctorUsername;
    }

    public void setDoctorUsername(String doctorUsername) {
        this.doctorUsername = doctorUsername;
    }

    public String getClinicSlug() {
        return clinicSlug;
    }

    public void setClinicSlug(String clinicSlug) {
        this.clinicSlug = clinicSlug;
    }

    public boolean isFeedbackAlreadyGiven() {
        return feedbackAlreadyGiven;
    }

    public void setFeedbackAlreadyGiven(boolean feedbackAlreadyGiven) {
        this.feedbackAlreadyGiven = feedbackAlreadyGiven;
    }

    /**
     * Joins the non-empty values of address, city and state, in that order, with ", " between
     * them. A null or empty part is skipped without leaving a stray comma. For example, address
     * null, city "Pune" and state "MH" give "Pune, MH". If all three are empty the result is "".
     */
    public String getFormttedClinicAddress() {
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(getClAddress())) {
            stringBuilder.append(getClAddress());
        }

        if (!TextUtils.isEmpty(getClCity())) {
            // An empty builder means nothing has been added yet, so no separator goes in front.
            if (stringBuilder.toString().length() == 0) {
                stringBuilder.append(getClCity());
            } else {
                stringBuilder.append(", ").append(getClCity());
            }
        }

        if (!TextUtils.isEmpty(getClState())) {
            if (stringBuilder.toString().length() == 0) {
                stringBuilder.append(getClState());
            } else {
                stringBuilder.append(", ").append(getClState());
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Builds a line from fee and distance, leaving out either value that is zero or negative. A
     * price of 500.0 gives the currency symbol, then "500.0 fee", because append(double) uses
     * Double.toString. Adding a distance of 2.5 then gives "... • 2.5 kms away". If both values
     * are zero the result is "".
     */
    public String getFormattedAppointmentDetails(Context context) {
        StringBuilder stringBuilder = new StringBuilder("");

        if (getPrice() > 0.00) {
            // The currency code is fixed to "INR" and does not come from the record.
            stringBuilder.append(RavenUtils.getCurrencySymbol("INR", context)).append(getPrice()).append(" fee");
        }

        if (getDistance() > 0.00) {
            if (stringBuilder.toString().length() == 0) {
                // The distance field is read directly here, while the check above uses
                // getDistance(); both give the same value.
                stringBuilder.append(distance).append(" kms away");
            } else {
                stringBuilder.append(" \u2022 ").append(distance).append(" kms away");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Maps a status code to a label, and two codes map to "Cancelled". An unknown code gives "".
     * Switching on a String throws NullPointerException when status is null, so status must be set
     * before calling.
     */
    public String getFormattedAppointmentStatus() {

        switch (this.status) {
            case "CFD":
                return "Confirmed";
            case "CAN":
                return "Cancelled";
            case "INI":
                return "Tentative";
            case "CLD":
                return "Cancelled";
            default:
                return "";
        }
    }

    /**
     * Uses the same status codes as getFormattedAppointmentStatus and has the same need for a
     * non-null status. An unknown code gives 0, which as a colour int is fully transparent.
     */
    public int getColorForStatus(Context context) {
        switch (this.status) {
            case "CFD":
                return ContextCompat.getColor(context, R.color.green);
            case "CAN":
                return ContextCompat.getColor(context, R.color.light_grey);
            case "INI":
                return ContextCompat.getColor(context, R.color.light_orange);
            case "CLD":
                return ContextCompat.getColor(context, R.color.light_grey);
            default:
                return 0;
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back the same way. A
     * field added here must be added at the same position there, or every later value is read into
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appointmentId);
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeString(this.appointmentMode);
        dest.writeString(this.ggCode);
        dest.writeString(this.patientName);
        dest.writeInt(this.patientId);
        dest.writeString(this.doctorNamePrefix);
        dest.writeString(this.doctorName);
        dest.writeString(this.doctorProfilePic);
        dest.writeString(this.doctorNameInitials);
        dest.writeString(this.doctorId);
        dest.writeString(this.clName);
        dest.writeInt(this.clId);
        dest.writeString(this.clLat);
        dest.writeString(this.clLong);
        dest.writeString(this.rfAppointmentCode);
        dest.writeDouble(this.distance);
        dest.writeString(this.clCity);
        dest.writeString(this.clState);
        dest.writeDouble(this.price);
        dest.writeString(this.clAddress);
        dest.writeString(this.relation);
        dest.writeString(this.doctorUsername);
        dest.writeString(this.clinicSlug);
        // Parcel has no boolean write here, so the flag goes in as a byte, 1 or 0, and is read
        // back as != 0.
        dest.writeByte(this.feedbackAlreadyGiven ? (byte) 1 : (byte) 0);
    }

    /**
     * Called only through CREATOR. It reads the values in exactly the order writeToParcel wrote
     * them.
     */
    protected AppointmentSRO(Parcel in) {
        this.appointmentId = in.readString();
        this.start = in.readLong();
        this.end = in.readLong();
        this.status = in.readString();
        this.type = in.readString();
        this.appointmentMode = in.readString();
        this.ggCode = in.readString();
        this.patientName = in.readString();
        this.patientId = in.readInt();
        this.doctorNamePrefix = in.readString();
        this.doctorName = in.readString();
        this.doctorProfilePic = in.readString();
        this.doctorNameInitials = in.readString();
        this.doctorId = in.readString();
        this.clName = in.readString();
        this.clId = in.readInt();
        this.clLat = in.readString();
        this.clLong = in.readString();
        this.rfAppointmentCode = in.readString();
        this.distance = in.readDouble();
        this.clCity = in.readString();
        this.clState = in.readString();
        this.price = in.readDouble();
        this.clAddress = in.readString();
        this.relation = in.readString();
        this.doctorUsername = in.readString();
        this.clinicSlug = in.readString();
        this.feedbackAlreadyGiven = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and typed arrays when a parcel is
     * read.
     */
    public static final Creator<AppointmentSRO> CREATOR = new Creator<AppointmentSRO>() {
        @Override
        public AppointmentSRO createFromParcel(Parcel source) {
            return new AppointmentSRO(source);
        }

        @Override
        public AppointmentSRO[] newArray(int size) {
            return new AppointmentSRO[size];
        }
    };
}
