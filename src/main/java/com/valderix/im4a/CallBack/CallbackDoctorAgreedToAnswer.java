package com.valderix.im4a.CallBack;

/**
 * {@link CallbackDoctorAgreedToAnswer} interface that listens to whether the suggested doctor
 * agreed to answer the query.
 */
public interface CallbackDoctorAgreedToAnswer {
	/**
	 * Receives the doctor's agreement status as a plain int code.
	 */
	void onDoctorAgreed(int doctorAgreedStatus);
}
