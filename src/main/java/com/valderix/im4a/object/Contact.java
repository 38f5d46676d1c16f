/*
 * Holds one person's profile, filled in three ways: from JSON through the LoganSquare mapper, from
 * a database row through the Cursor constructor, and from separate strings through the
 * eleven-argument constructor. Only the fields marked @JsonField take part in JSON. The
 * measurements, ages, contact number, display name and status are set only by the constructors and
 * setters. setDisplayName builds one display string from name parts. The class is Serializable, so
 * all of its fields travel with it when it is written as a Java object.
 */
package com.valderix.im4a.object;

import android.database.Cursor;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class Contact implements Serializable {

    /**
     * This field is not annotated, so JSON never carries it, and only the eleven-argument
     * constructor assigns it.
     */
    private String contactNumber;

    @JsonField(name = "uid")
    private String uid;

    @JsonField(name = "firstName")
    private String firstName;

    @JsonField(name = "lastName")
    private String lastName;

    @JsonField(name = "nameInitials")
    private String nameInitials;

    @JsonField(name = "namePrefix")
    private String namePrefix;

    @JsonField(name = "gender")
    private String gender;

    /**
     * These six measurement fields are filled only by the Cursor constructor or their setters;
     * height stays text while weight and both ages are ints.
     */
    private String height;
    private String heightUnit;
    private int weight;
    private String weightUnit;
    private int ageYears;
    private int ageMonths;

    @JsonField(name = "userName")
    private String userName;

    @JsonField(name = "speciality")
    private String speciality;

    @JsonField(name = "degrees")
    private String degrees;

    @JsonField(name = "answerCount")
    private int answerCount;

    @JsonField(name = "doctorExperience")
    private int doctorExperience;

    @JsonField(name = "peopleHelped")
    private int peopleHelped;

    @JsonField(name = "picUrl")
    private String picUrl;

    /**
     * Typed as Object, so whatever the generic mapper produced for the city key is stored without
     * conversion.
     */
    @JsonField(name = "city")
    private Object city;

    @JsonField(name = "type")
    private String type;

    /**
     * The JSON mapper uses this constructor to create an empty Contact before calling the setters.
     */
    public Contact(){}

    /**
     * Reads columns by name from the current row, so the cursor must already be positioned on a
     * row. The whole body shares one try, so the first exception stops filling: a non-numeric
     * age_months, for example, leaves ageYears and weight at 0 while the earlier string fields are
     * already set.
     */
    public Contact(Cursor personToContactCursor) {
        try {
            setFirstName(personToContactCursor.getString(personToContactCursor.getColumnIndex("first_name")));
            setLastName(personToContactCursor.getString(personToContactCursor.getColumnIndex("last_name")));
            setUid(personToContactCursor.getString(personToContactCursor.getColumnIndex("code")));
            setPicUrl(personToContactCursor.getString(personToContactCursor.getColumnIndex("pic_url")));
            setType(personToContactCursor.getString(personToContactCursor.getColumnIndex("person_type")));
            setNameInitials(personToContactCursor.getString(personToContactCursor.getColumnIndex("name_initials")));
            setSpeciality(personToContactCursor.getString(personToContactCursor.getColumnIndex("speciality")));
            setNamePrefix(personToContactCursor.getString(personToContactCursor.getColumnIndex("name_prefix")));
            setGender(personToContactCursor.getString(personToContactCursor.getColumnIndex("gender")));
            setHeightUnit(personToContactCursor.getString(personToContactCursor.getColumnIndex("height_unit")));
            setWeightUnit(personToContactCursor.getString(personToContactCursor.getColumnIndex("weight_unit")));
            setHeight(personToContactCursor.getString(personToContactCursor.getColumnIndex("height")));

            String ageMonths = personToContactCursor.getString(personToContactCursor.getColumnIndex("age_months"));
            // TextUtils.isEmpty covers both a null column and an empty string, and either leaves
            // the age at its default 0; Integer.parseInt throws on text such as "3.5".
            if(!TextUtils.isEmpty(ageMonths)){
                setAgeMonths(Integer.parseInt(ageMonths));
            }

            String ageYears = personToContactCursor.getString(personToContactCursor.getColumnIndex("age_years"));
            if(!TextUtils.isEmpty(ageYears)){
                setAgeYears(Integer.parseInt(ageYears));
            }

            // Weight is parsed to an int here although height is kept as text, so a value like
            // "70.5" throws and ends the constructor.
            String weight = personToContactCursor.getString(personToContactCursor.getColumnIndex("weight"));
            if(!TextUtils.isEmpty(weight)){
                setWeight(Integer.parseInt(weight));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // The first argument is not used.
    public Contact(String ignored,
                   String userName,
                   String displayName,
                   String firstName,
                   String lastName,
                   String contactNumber,
                   String pictureUrl,
                   String status,
                   String uid,
                   String type,
                   String speciality){
        // Each argument is copied only when it is non-null and non-empty, so an empty string
        // leaves the field null rather than empty; userName "" keeps userName null.
        if (!TextUtils.isEmpty(displayName)) {
            this.displayName = displayName;
        }
        if (!TextUtils.isEmpty(userName)) {
            this.userName = userName;
        }
        // Both checks test firstName, so the field ends as the firstName argument when that is
        // non-empty and stays null otherwise.
        if (!TextUtils.isEmpty(firstName)) {
            this.firstName = displayName;
        }
        if (!TextUtils.isEmpty(firstName)) {
            this.firstName = firstName;
        }
        if (!TextUtils.isEmpty(lastName)) {
            this.lastName = lastName;
        }
        if (!TextUtils.isEmpty(contactNumber)) {
            this.contactNumber = contactNumber;
        }
        if (!TextUtils.isEmpty(pictureUrl)) {
            this.picUrl = pictureUrl;
        }
        if (!TextUtils.isEmpty(status)) {
            this.status = status;
        }
        if (!TextUtils.isEmpty(uid)) {
            this.uid = uid;
        }
        if (!TextUtils.isEmpty(type)) {
            this.type = type;
        }

        if(!TextUtils.isEmpty(speciality)){
            this.speciality = speciality;
        }
    }

    /**
     * Set by the eleven-argument constructor or built by setDisplayName; it is not part of the
     * JSON.
     */
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Joins the non-empty parts with single spaces and skips any part that is null or empty.
     * Tracing ("Ann", null, "Lee"): firstName stays "Ann", the missing middle name leaves "Ann",
     * and the last name then gives "Ann Lee". With (null, "Jo", null) the result is "Jo". With all
     * three empty it is the empty string, never null.
     */
    public void setDisplayName(String firstName, String middleName, String lastName) {
        String displayName = "";
        // Turning a null first name into "" lets the length checks below run without a null test.
        if (TextUtils.isEmpty(firstName)) {
            firstName = "";
        }
        if (!TextUtils.isEmpty(middleName)) {
            if (firstName.length() > 0) {
                displayName = firstName + " " + middleName;
            } else {
                displayName = middleName;
            }
        } else {
            displayName = firstName;
        }
        if (!TextUtils.isEmpty(lastName)) {
            if (displayName.length() > 0) {
                displayName = displayName + " " + lastName;
            } else {
                displayName = lastName;
            }
        }
        this.displayName = displayName;
    }

    /**
     * Assigned only by the eleven-argument constructor and not part of the JSON.
     */
    private String status;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGender() {
        return gender;
    }

    public String getNameInitials() {
        return nameInitials;
    }

    public void setNameInitials(String nameInitials) {
        this.nameInitials = nameInitials;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getDegrees() {
        return degrees;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getDoctorExperience() {
        return doctorExperience;
    }

    public void setDoctorExperience(int doctorExperience) {
        this.doctorExperience = doctorExperience;
    }

    public int getPeopleHelped() {
        return peopleHelped;
    }

    public void setPeopleHelped(int peopleHelped) {
        this.peopleHelped = peopleHelped;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getAgeYears() {
        return ageYears;
    }

    public void setAgeYears(int ageYears) {
        this.ageYears = ageYears;
    }

    public int getAgeMonths() {
        return ageMonths;
    }

    public void setAgeMonths(int ageMonths) {
        this.ageMonths = ageMonths;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
