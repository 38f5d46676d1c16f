/*
 * Holds one patient's profile: name, gender, date of birth, mobile number, relation, weight,
 * picture URLs, city and locality, plus optional address, allergy and blood records. An instance
 * is filled in one of three ways: from a database row through the Cursor constructor, from plain
 * values through the eight-argument constructor, or field by field through the setters. Since the
 * class is Serializable, Java serialization also writes the nested address, allergy and blood
 * objects whenever they are non-null.
 */
package com.valderix.core.object;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

public class PatientSRO implements Serializable {

	/**
	 * The empty-string defaults last only until a setter runs. Every setter stores whatever it is
	 * given, null included, so a constructor argument or cursor value can replace "" with null.
	 */
	private String patientName = "";
	private String patientGender = "";
	private String patientDateOfBirth = "";
	private String mobileNumber = "";
	/**
	 * The address and the blood records start as null, and neither constructor sets them, so
	 * callers must check them before use.
	 */
	private AddressSRO address;
	/**
	 * The allergy list starts empty rather than null, so a new patient can be iterated safely.
	 * setAllergyList replaces the reference, and it accepts null.
	 */
	private ArrayList<AllergySRO> allergyList = new ArrayList<AllergySRO>();
	private BloodSugarSRO bloodSugar;
	private BloodGroupSRO bloodGroupSRO;
	/**
	 * The weight and the city and locality IDs are ints that stay 0 unless a setter or the Cursor
	 * constructor assigns them.
	 */
	private int patientWeight;
	private int cityID, localityID;
	private String city, imgUrl, small_imgUrl, localityName;
	private String patientRelation = "";

	public PatientSRO() {
	}
	
	/**
	 * The cursor must already be positioned on a row. The constructor looks up eleven columns by
	 * name, for example "city_id" for the city ID. The city name, address, allergies and blood
	 * records are not read, so they keep their defaults.
	 */
	public PatientSRO(Cursor cursor) {
		setPatientName(cursor.getString(cursor.getColumnIndex("patient_name")));
		setPatientDateOfBirth(cursor.getString(cursor.getColumnIndex("date_of_birth")));
		setPatientGender(cursor.getString(cursor.getColumnIndex("gender")));
		setMobileNumber(cursor.getString(cursor.getColumnIndex("mobile_number")));
		setPatientRelation(cursor.getString(cursor.getColumnIndex("patient_relation")));
		setPatientWeight(cursor.getInt(cursor.getColumnIndex("patient_weight")));
		setImageUrl(cursor.getString(cursor.getColumnIndex("patient_profile_pic_path")));
		setSmallImageUrl(cursor.getString(cursor.getColumnIndex("patient_small_profile_pic_path")));
		setLocalityID(cursor.getInt(cursor.getColumnIndex("localityID")));
		setLocalityName(cursor.getString(cursor.getColumnIndex("localityName")));
		setCityID(cursor.getInt(cursor.getColumnIndex("city_id")));
	}
	
	/**
	 * Stores the seven text values passed in. Weight, city and locality fields stay at their
	 * defaults, and later setters are needed to fill them.
	 */
	public PatientSRO(String patientName, String patientGender,
			String patientDateOfBirth, String mobileNo, boolean addressFlag, String patientRelation, String imageUrl, String small_imageUrl) {
		setPatientName(patientName);
		setPatientDateOfBirth(patientDateOfBirth);
		setPatientGender(patientGender);
		setMobileNumber(mobileNo);
		setPatientRelation(patientRelation);
		setImageUrl(imageUrl);
		setSmallImageUrl(small_imageUrl);
		
		if(address!=null)
		 setAddress(this.address);
		
		
	}

	public String getPatientName() {
		return patientName;
	}

	public String getPatientRelation() {
		return patientRelation;
	}

	public void setPatientRelation(String patientRelation) {
		this.patientRelation = patientRelation;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPatientGender() {
		return patientGender;
	}

	public void setPatientGender(String patientGender) {
		this.patientGender = patientGender;
	}

	public String getPatientDateOfBirth() {
		return patientDateOfBirth;
	}

	public void setPatientDateOfBirth(String patientDateOfBirth) {
		this.patientDateOfBirth = patientDateOfBirth;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public AddressSRO getAddress() {
		return address;
	}

	public void setAddress(AddressSRO addressSRO) {
		this.address = addressSRO;
	}

	public int getPatientWeight() {
		return patientWeight;
	}

	public void setPatientWeight(int patientWeight) {
		this.patientWeight = patientWeight;
	}

	public BloodSugarSRO getBloodSugar() {
		return bloodSugar;
	}

	public void setBloodSugar(BloodSugarSRO bloodSugar) {
		this.bloodSugar = bloodSugar;
	}

	public BloodGroupSRO getBloodGroupSRO() {
		return bloodGroupSRO;
	}

	public void setBloodGroupSRO(BloodGroupSRO bloodGroupSRO) {
		this.bloodGroupSRO = bloodGroupSRO;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds to it changes this
	 * patient.
	 */
	public ArrayList<AllergySRO> getAllergyList() {
		return allergyList;
	}

	public void setAllergyList(ArrayList<AllergySRO> allergyList) {
		this.allergyList = allergyList;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getImageUrl() {
		return imgUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imgUrl = imageUrl;
	}

	public String getSmallImageUrl() {
		return small_imgUrl;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.small_imgUrl = smallImageUrl;
	}

	public int getCityID() {
		return cityID;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	public int getLocalityID() {
		return localityID;
	}

	public void setLocalityID(int localityID) {
		this.localityID = localityID;
	}

	public String getLocalityName() {
		return localityName;
	}

	public void setLocalityName(String localityName) {
		this.localityName = localityName;
	}
	
	
}
