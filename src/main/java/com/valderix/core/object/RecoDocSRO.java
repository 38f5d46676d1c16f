/*
 * Plain holder for a recommended doctor's name, education and current practice, plus a recommended
 * flag.
 */
package com.valderix.core.object;

public class RecoDocSRO {
	/**
	 * The fields have package access, so classes in this package can read them directly.
	 * isRecommended is read that way, since it has only a setter.
	 */
	String doctorName, doctorEducation, doctorCurrentPractice;
	boolean isRecommended;
	
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getDoctorEducation() {
		return doctorEducation;
	}
	public void setDoctorEducation(String doctorEducation) {
		this.doctorEducation = doctorEducation;
	}
	public String getDoctorCurrentPractice() {
		return doctorCurrentPractice;
	}
	public void setDoctorCurrentPractice(String doctorCurrentPractice) {
		this.doctorCurrentPractice = doctorCurrentPractice;
	}
	public void setRecommended(boolean isRecommended) {
		this.isRecommended = isRecommended;
	}
	
}
