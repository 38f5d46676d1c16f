/*
 * Holds one profile's data as a plain mutable bean whose private fields are reached through
 * getters and setters. The @JsonObject and @JsonField annotations tie JSON keys to fields, and the
 * companion mapper reads and writes those keys through the accessors below. Being Serializable,
 * the profile can also be passed through Java serialization with its field values.
 */
package com.valderix.core.doctor;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance has null strings and lists, false flags and zero counts; the mapper starts from
 * the no-argument constructor, so any key absent from the JSON keeps that default.
 */
@JsonObject
public class UserProfile implements Serializable {
    @JsonField(name = "cs")
    private String cs;
    @JsonField(name = "baAllowed")
    private boolean baAllowed;
    @JsonField(name = "profileId")
    private int profileId;
    @JsonField(name = "username")
    private String username;
    @JsonField(name = "nameInitials")
    private String nameInitials;
    @JsonField(name = "degrees")
    private String degrees;
    @JsonField(name = "specialityId")
    private int specialityId;
    @JsonField(name = "specialityName")
    private String specialityName;
    @JsonField(name = "name")
    private String name;
    @JsonField(name = "coverImage")
    private String coverImage;
    @JsonField(name = "namePrefix")
    private String namePrefix;
    @JsonField(name = "profilePicUrl")
    private String profilePicUrl;
    @JsonField(name = "patientRecoCount")
    private int patientRecoCount;
    @JsonField(name = "clCount")
    private int clCount;
    @JsonField(name = "d2dRecoCount")
    private int d2dRecoCount;
    @JsonField(name = "experience")
    private int experience;
    @JsonField(name = "peopleHelped")
    private int peopleHelped;
    @JsonField(name = "professionalSummary")
    private String professionalSummary;
    /**
     * The four list fields stay null unless set; after parsing, each is an ArrayList, or null when
     * the JSON value was not an array.
     */
    @JsonField(name = "subSpecialities")
    private List<String> subSpecialities;
    @JsonField(name = "educations")
    private List<Education> educations;
    @JsonField(name = "experiences")
    private List<Experience> experiences;
    @JsonField(name = "memberships")
    private List<Membership> memberships;
    private String clinicName;
    private String line1;
    private String clinicCity;
    /**
     * Public and without a setter, unlike every other field; the mapper assigns it directly, and
     * other code can do the same.
     */
    @JsonField(name = "isCallAllowed")
    public boolean isCallAllowed;
    @JsonField(name = "userPopularityScore")
    private int userPopularityScore;
    @JsonField(name = "userRatings")
    private int userRatings;
    @JsonField(name = "availableToday")
    private boolean availableToday;
    @JsonField(name = "preSlugUrl")
    private String preSlugUrl;
    @JsonField(name = "killSwitch")
    private boolean killSwitch;

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public boolean isBaAllowed() {
        return baAllowed;
    }

    public void setBaAllowed(boolean baAllowed) {
        this.baAllowed = baAllowed;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNameInitials() {
        return nameInitials;
    }

    public void setNameInitials(String nameInitials) {
        this.nameInitials = nameInitials;
    }

    public String getDegrees() {
        return degrees;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }

    public int getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(int specialityId) {
        this.specialityId = specialityId;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public void setSpecialityName(String specialityName) {
        this.specialityName = specialityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public int getPatientRecoCount() {
        return patientRecoCount;
    }

    public void setPatientRecoCount(int patientRecoCount) {
        this.patientRecoCount = patientRecoCount;
    }

    public int getClCount() {
        return clCount;
    }

    public void setClCount(int clCount) {
        this.clCount = clCount;
    }

    public int getD2dRecoCount() {
        return d2dRecoCount;
    }

    public void setD2dRecoCount(int d2dRecoCount) {
        this.d2dRecoCount = d2dRecoCount;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getPeopleHelped() {
        return peopleHelped;
    }

    public void setPeopleHelped(int peopleHelped) {
        this.peopleHelped = peopleHelped;
    }

    public String getProfessionalSummary() {
        return professionalSummary;
    }

    public void setProfessionalSummary(String professionalSummary) {
        this.professionalSummary = professionalSummary;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this profile;
     * the other list getters behave the same way.
     */
    public List<String> getSubSpecialities() {
        return subSpecialities;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here too.
     */
    public void setSubSpecialities(List<String> subSpecialities) {
        this.subSpecialities = subSpecialities;
    }

    public List<Education> getEducations() {
        return educations;
    }

    public void setEducations(List<Education> educations) {
        this.educations = educations;
    }

    public List<Experience> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<Experience> experiences) {
        this.experiences = experiences;
    }

    public List<Membership> getMemberships() {
        return memberships;
    }

    public void setMemberships(List<Membership> memberships) {
        this.memberships = memberships;
    }

    /**
     * Outside the JSON mapping, so a value set here lives only in this object and in its
     * Java-serialized form.
     */
    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getClinicCity() {
        return clinicCity;
    }

    public void setClinicCity(String clinicCity) {
        this.clinicCity = clinicCity;
    }

    /**
     * Read-only accessor; the value changes only by writing the public field.
     */
    public boolean isCallAllowed() {
        return isCallAllowed;
    }

    public int getUserPopularityScore() {
        return userPopularityScore;
    }

    public void setUserPopularityScore(int userPopularityScore) {
        this.userPopularityScore = userPopularityScore;
    }

    public int getUserRatings() {
        return userRatings;
    }

    public void setUserRatings(int userRatings) {
        this.userRatings = userRatings;
    }

    public boolean isAvailableToday() {
        return availableToday;
    }

    public void setAvailableToday(boolean availableToday) {
        this.availableToday = availableToday;
    }

    public String getPreSlugUrl() {
        return preSlugUrl;
    }

    public void setPreSlugUrl(String preSlugUrl) {
        this.preSlugUrl = preSlugUrl;
    }

    /**
     * Like the other flags, this stays false until set or until a JSON value converts to true.
     */
    public boolean isKillSwitch() {
        return killSwitch;
    }

    public void setKillSwitch(boolean killSwitch) {
        this.killSwitch = killSwitch;
    }
}
