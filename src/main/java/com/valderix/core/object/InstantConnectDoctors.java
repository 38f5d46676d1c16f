/*
 * Groups a list of doctor profiles under one speciality name, with an expanded flag; fields start
 * null or false until their setters run, and the setters store the given references as they are.
 */
package com.valderix.core.object;

import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;

public class InstantConnectDoctors {

	String specialityName;
  
	boolean isExpanded;
  
	ArrayList<MinDoctorProfileSRO> doctorSROArrayList;

	public String getSpecialityName() {
		return specialityName;
	}

	public void setSpecialityName(String specialityName) {
		this.specialityName = specialityName;
	}
	
	public ArrayList<MinDoctorProfileSRO> getDoctorSROArrayList() {
		return doctorSROArrayList;
	}

	public void setDoctorSROArrayList(
			ArrayList<MinDoctorProfileSRO> doctorSROArrayList) {
		this.doctorSROArrayList = doctorSROArrayList;
	}

	public void setIsExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}
}
