/*
 * Models the clinic profile API response as public fields that the mapper classes read and write
 * directly. Each @JsonField name is the JSON key used for that field in both directions. The class
 * inherits further fields from BaseResponseModel, whose mapper handles them, and is Serializable,
 * as are both nested classes.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ClinicProfileResponse extends BaseResponseModel implements Serializable {
	
	@JsonField(name = "data")
	public Data data;
	
	/**
	 * This field is declared as List, unlike its ArrayList siblings. The mapper still assigns an
	 * ArrayList when parsing.
	 */
	@JsonField(name = "clinicLocationUclmMappingSROs")
	public List<ClinicLocationUclmMappingSROs> clinicLocationUclmMappingSROs;
	
	@JsonField(name = "clinicProfileSRO")
	public ClinicProfileSRO clinicProfileSRO;
	
	@JsonField(name = "treatments")
	public ArrayList<DoctorTreatment> treatments;
	
	@JsonField(name = "selfReviews")
	public ArrayList<PatientFeedBack> selfReviews;
	
	@JsonField(name = "othersReview")
	public ArrayList<PatientFeedBack> othersReview;
	
	/**
	 * Because this is a primitive, a missing key leaves it at 0, and it is always written on
	 * serialization.
	 */
	@JsonField(name = "noOfPackages")
	public int noOfPackages;
	
	@JsonField(name = "rvwTags")
	public ArrayList<FeedBackTag> rvwTags;
	
	@JsonField(name = "reviewViewMore")
	public boolean reviewViewMore;
	
	@JsonField(name = "uclmViewMore")
	public boolean uclmViewMore;
	
	@JsonField(name = "trmtViewMore")
	public boolean trmtViewMore;

    /**
     * Data has no fields, so any content under "data" is dropped when parsing and written back as
     * an empty object.
     */
    @JsonObject public static class Data implements Serializable {
    }

	@JsonObject
	public static class ClinicLocationUclmMappingSROs implements Serializable {
		
		@JsonField(name = "specialityName")
		public String specialityName;
		
		@JsonField(name = "avlToday")
		public boolean avlToday;
		
		@JsonField(name = "instantAppt")
		public boolean instantAppt;
		
		@JsonField(name = "callDisabled")
		public boolean callDisabled;
		
		@JsonField(name = "popularityScore")
		public int popularityScore;
		
		@JsonField(name = "username")
		public String username;
		
		@JsonField(name = "name")
		public String name;
		
		@JsonField(name = "degrees")
		public String degrees;
		
		@JsonField(name = "picUrl")
		public String picUrl;
		
		@JsonField(name = "namePrefix")
		public String namePrefix;
		
		@JsonField(name = "preSlugUrl")
		public String preSlugUrl;
		
		@JsonField(name = "onlineFee")
		public int onlineFee;
		
		@JsonField(name = "consCharge")
		public int consCharge;
		
		@JsonField(name = "uclmCode")
		public String uclmCode;
		
		@JsonField(name = "ratings")
		public int ratings;
		
		@JsonField(name = "baAllowed")
		public boolean baAllowed;
		
		@JsonField(name = "experience")
		public int experience;
		
		/**
		 * The JSON key is "pcD", while the Java field name differs. Both mapper directions use the
		 * key, not the field name.
		 */
		@JsonField(name = "pcD")
		public boolean isPristyn;
		
	}
	
}
