/*
 * Declares a request taking string parameters; its callback receives a
 * ConsultOnlineDoctorsResponse when data loads, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;

import java.util.Map;

public interface GetConsultDoctors {
	
	public interface GetConsultDoctorsCallBack 
	{
		void onConsultDoctorsDataLoaded(ConsultOnlineDoctorsResponse consultDoctorsResponse);
	  	
		void onDataNotAvailable();
	}

	void getConsultDoctorsData(Map<String, String> parameters, GetConsultDoctorsCallBack callBack);

}
