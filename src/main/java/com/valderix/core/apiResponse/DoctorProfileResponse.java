/*
 * Holds a doctor profile response: a user profile, three view-more flags, a count, clinic
 * locations, treatments, two review lists, review tags, and an empty nested Data object. It
 * extends BaseResponseModel, so the fields shared by responses are read and written alongside
 * these. The @JsonObject and @JsonField markings tie each field to the JSON key its mapper
 * matches. Accessors store and return the field references directly.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject
public class DoctorProfileResponse extends BaseResponseModel implements Serializable {

    @JsonField(name = "userProfileSRO")
    private UserProfile userProfileSRO;

    @JsonField(name = "data")
    private Data data;

    @JsonField(name = "trmtViewMore")
    private boolean trmtViewMore;

    @JsonField(name = "reviewViewMore")
    private boolean reviewViewMore;

    @JsonField(name = "clViewMore")
    private boolean clViewMore;

    /**
     * Left at 0 when the key is absent, and the mapper always writes it back.
     */
    @JsonField(name = "mcPackCount")
    private int mcPackCount;

    /**
     * Declared as List while the other collections are ArrayList. The mapper builds an ArrayList
     * for each of them.
     */
    @JsonField(name = "clinicLocationUclmMappingSROs")
    private List<ClinicLocationMapping> clinicLocationUclmMappingSROs;

    @JsonField(name = "treatments")
    private ArrayList<DoctorTreatment> treatments;

    @JsonField(name = "othersReview")
    private ArrayList<PatientFeedBack> othersReview;

    /**
     * Filled from the same element mapper as othersReview, so both lists hold the same element
     * type.
     */
    @JsonField(name = "selfReviews")
    private ArrayList<PatientFeedBack> selfReviews;

    @JsonField(name = "rvwTags")
    private ArrayList<FeedBackTag> rvwTags;

    /**
     * The returned list is the stored one itself, so changes made by the caller alter this
     * response.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public UserProfile getUserProfileSRO() {
        return userProfileSRO;
    }

    /**
     * The parameter name differs from the field, but the value is stored as userProfileSRO.
     */
    public void setUserProfileSRO(UserProfile doctorProfile) {
        this.userProfileSRO = doctorProfile;
    }

    public boolean isTrmtViewMore() {
        return trmtViewMore;
    }

    public void setTrmtViewMore(boolean trmtViewMore) {
        this.trmtViewMore = trmtViewMore;
    }

    public boolean isReviewViewMore() {
        return reviewViewMore;
    }

    public void setReviewViewMore(boolean reviewViewMore) {
        this.reviewViewMore = reviewViewMore;
    }

    public boolean isClViewMore() {
        return clViewMore;
    }

    public void setClViewMore(boolean clViewMore) {
        this.clViewMore = clViewMore;
    }

    public int getMcPackCount() {
        return mcPackCount;
    }

    public void setMcPackCount(int mcPackCount) {
        this.mcPackCount = mcPackCount;
    }

    public List<ClinicLocationMapping> getClinicLocationUclmMappingSROs() {
        return clinicLocationUclmMappingSROs;
    }

    /**
     * Stores the caller's list as is; null makes the mapper omit the key when writing.
     */
    public void setClinicLocationUclmMappingSROs(List<ClinicLocationMapping> clinicLocationUclmMappingSROs) {
        this.clinicLocationUclmMappingSROs = clinicLocationUclmMappingSROs;
    }

    public ArrayList<DoctorTreatment> getTreatments() {
        return treatments;
    }

    public void setTreatments(ArrayList<DoctorTreatment> treatments) {
        this.treatments = treatments;
    }

    public ArrayList<PatientFeedBack> getOthersReview() {
        return othersReview;
    }

    public void setOthersReview(ArrayList<PatientFeedBack> othersReview) {
        this.othersReview = othersReview;
    }

    public ArrayList<PatientFeedBack> getSelfReviews() {
        return selfReviews;
    }

    public void setSelfReviews(ArrayList<PatientFeedBack> selfReviews) {
        this.selfReviews = selfReviews;
    }

    public ArrayList<FeedBackTag> getRvwTags() {
        return rvwTags;
    }

    public void setRvwTags(ArrayList<FeedBackTag> rvwTags) {
        this.rvwTags = rvwTags;
    }

    /**
     * Declares no fields, so its mapper turns any JSON object into an empty instance and writes it
     * back as {}. It implements Serializable so an instance held in data can take part in Java
     * serialisation of the response.
     */
    @JsonObject
    public static class Data implements Serializable {

    }
}
