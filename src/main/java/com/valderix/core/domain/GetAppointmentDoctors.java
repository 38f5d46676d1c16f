/*
 * Declares a request that takes string parameters; its callback receives a DoctorSearchResponse
 * when doctor data loads, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.DoctorSearchResponse;

import java.util.Map;

public interface GetAppointmentDoctors {
	
	public interface GetAppointmentDoctorsCallBack 
	{
		 	   
		public void onAppointmentDoctorsDataLoaded(DoctorSearchResponse appointmentDoctorsResponse);
	  	
	  	public void onDataNotAvailable();
	}

	public void getAppointmentDoctorsData(Map<String, String> parameters, GetAppointmentDoctorsCallBack callBack); 
}
