/*
 * Holds one health package as read from and written to JSON: price, mrp, a percentage charge and
 * currency, validity and per-channel consultation counts, descriptive strings, two flags, a doctor
 * profile and lists of topics and media. Fields are plain getter and setter pairs with no checks,
 * and the @JsonField names are the keys the mapper reads and writes. The static
 * setHealthPackagePrice turns mrp, price and currencyType into text on two price views, striking
 * through mrp when it exceeds price.
 */
package com.valderix.core.object;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject
public class HealthPackage implements Serializable {

	/**
	 * Null unless the JSON carries a profileSRO value; serialize omits the key while it is null.
	 */
	@JsonField(name = "profileSRO")
	private MinDoctorProfileSRO profileSRO;

	@JsonField(name = "code")
	private String code;

	@JsonField(name = "name")
	private String name;

	/** 
	 *  - Fees
	 */
	@JsonField(name = "price")
	private int price;
	
	@JsonField(name = "paymentUrl")
	private String paymentUrl;

	/**
	 * Compared against price in setHealthPackagePrice; only when mrp is larger is it shown, struck
	 * through, as the original amount.
	 */
	@JsonField(name = "mrp")
	private int mrp;

	/**
	 * The only fractional amount in the class; it is written as a JSON number and plays no part in
	 * the price display below.
	 */
	@JsonField(name = "valderixChargesPerc")
	private double valderixChargesPerc;

	/** 
	 *  - Validity
	 */
	@JsonField(name = "validity")
	private int validity;

	@JsonField(name = "videoConsultCount")
	private int videoConsultCount;

	@JsonField(name = "audioConsultCount")
	private int audioConsultCount;

	@JsonField(name = "textConsultCount")
	private int textConsultCount;

	@JsonField(name = "audioVideoDuration")
	private int audioVideoDuration;

	@JsonField(name = "textConsultValidityDays")
	private int textConsultValidityDays;

	/**
	 * Starts as an empty list, so a new package serializes an empty array, but parsing a non-array
	 * value replaces it with null, so getTopicSROs can return null after parsing.
	 */
	@JsonField(name = "topicSROs")
	private List<TopicSRO> topicSROs = new ArrayList<TopicSRO>();

	@JsonField(name = "description")
	private String description;

	@JsonField(name = "type")
	private String type;

	@JsonField(name = "vDisplay")
	private String vDisplay;

	@JsonField(name = "medicineIncluded")
	private boolean medicineIncluded;

	@JsonField(name = "medicineDetail")
	private String medicineDetail;

	@JsonField(name = "medicalTestDetail")
	private String medicalTestDetail;

	@JsonField(name = "scheduleEnabled")
	private boolean scheduleEnabled;

	@JsonField(name = "currencyType")
	private String currencyType;

	/**
	 * Same defaults as topicSROs: empty until parsing stores either a list or null.
	 */
	@JsonField(name = "mediaSROs")
	private List<MediaSRO> mediaSROs =new ArrayList<MediaSRO>();
	

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}
	
	public String getPaymentUrl() {
		return paymentUrl;
	}

	public void setPaymentUrl(String paymentUrl) {
		this.paymentUrl = paymentUrl;
	}

	public int getMrp() {
		return mrp;
	}

	public void setMrp(int mrp) {
		this.mrp = mrp;
	}

	public double getValderixChargesPerc() {
		return valderixChargesPerc;
	}

	public void setValderixChargesPerc(double valderixChargesPerc) {
		this.valderixChargesPerc = valderixChargesPerc;
	}

	public int getValidity() {
		return validity;
	}

	public void setValidity(int validity) {
		this.validity = validity;
	}

	public int getVideoConsultCount() {
		return videoConsultCount;
	}

	public void setVideoConsultCount(int videoConsultCount) {
		this.videoConsultCount = videoConsultCount;
	}

	public int getAudioConsultCount() {
		return audioConsultCount;
	}

	public void setAudioConsultCount(int audioConsultCount) {
		this.audioConsultCount = audioConsultCount;
	}

	public int getTextConsultCount() {
		return textConsultCount;
	}

	public void setTextConsultCount(int textConsultCount) {
		this.textConsultCount = textConsultCount;
	}

	public int getAudioVideoDuration() {
		return audioVideoDuration;
	}

	public void setAudioVideoDuration(int audioVideoDuration) {
		this.audioVideoDuration = audioVideoDuration;
	}

	public int getTextConsultValidityDays() {
		return textConsultValidityDays;
	}

	public void setTextConsultValidityDays(int textConsultValidityDays) {
		this.textConsultValidityDays = textConsultValidityDays;
	}

	public String getVDisplay() {
		return vDisplay;
	}

	public void setVDisplay(String vDisplay) {
		this.vDisplay = vDisplay;
	}

	public boolean isMedicineIncluded() {
		return medicineIncluded;
	}

	public void setMedicineIncluded(boolean medicineIncluded) {
		this.medicineIncluded = medicineIncluded;
	}

	public String getMedicineDetail() {
		return medicineDetail;
	}

	public void setMedicineDetail(String medicineDetail) {
		this.medicineDetail = medicineDetail;
	}

	public String getMedicalTestDetail() {
		return medicalTestDetail;
	}

	public void setMedicalTestDetail(String medicalTestDetail) {
		this.medicalTestDetail = medicalTestDetail;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isScheduleEnabled() {
		return scheduleEnabled;
	}

	public void setScheduleEnabled(boolean scheduleEnabled) {
		this.scheduleEnabled = scheduleEnabled;
	}

	public MinDoctorProfileSRO getProfileSRO() {
		return profileSRO;
	}

	public void setProfileSRO(MinDoctorProfileSRO profileSRO) {
		this.profileSRO = profileSRO;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public List<TopicSRO> getTopicSROs() {
		return topicSROs;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up in this package.
	 */
	public void setTopicSROs(List<TopicSRO> topicSROs) {
		this.topicSROs = topicSROs;
	}

	public List<MediaSRO> getMediaSROs() {
		return mediaSROs;
	}

	public void setMediaSROs(List<MediaSRO> mediaSROs) {
		this.mediaSROs = mediaSROs;
	}

	/**
	 * Prefixes both amounts with the symbol from RavenUtils.getCurrencySymbol for currencyType.
	 * For mrp 500 and price 400 the first view shows 500 struck through and the second shows 400;
	 * for mrp 400 and price 400, or mrp 300 and price 400, the first view is hidden and the second
	 * shows 400. hp must not be null, since its getters are called unguarded.
	 */
	public static void setHealthPackagePrice(CustomFontTextView tvPackagePrice, CustomFontTextView tvDiscountedPrice, HealthPackage hp, Context context) {
		if (hp.getMrp() > hp.getPrice()) {
			// Made visible again here because the other branch may have hidden it on an earlier
			// call.
			tvPackagePrice.setVisibility(View.VISIBLE);
			tvPackagePrice.setText(RavenUtils.getCurrencySymbol(hp.getCurrencyType(), context) + String.valueOf(hp.getMrp()));
			// OR adds the strike-through bit while keeping the view's other paint flags.
			tvPackagePrice.setPaintFlags(tvPackagePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tvDiscountedPrice.setText(RavenUtils.getCurrencySymbol(hp.getCurrencyType(), context) + String.valueOf(hp.getPrice()));
		} else if (hp.getMrp() == hp.getPrice() || hp.getMrp() < hp.getPrice()) {
			// INVISIBLE rather than GONE keeps the view's space in the layout, so the discounted
			// price does not shift.
			tvPackagePrice.setVisibility(View.INVISIBLE);
			tvDiscountedPrice.setText(RavenUtils.getCurrencySymbol(hp.getCurrencyType(), context) + String.valueOf(hp.getPrice()));
			// AND with the inverted flag clears only the strike-through bit, so a view struck
			// through by an earlier call is drawn plain again.
			tvPackagePrice.setPaintFlags(tvPackagePrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}
}
