/*
 * Declares a doctors request whose success callback receives the same AddDoctorCodeResponse type
 * that AddDoctorCode uses; onDataNotAvailable passes nothing.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;

import java.util.Map;

public interface GetMyDoctors {

	public interface GetDoctorsCallBack {

		public void getDoctorsDataLoaded(
				AddDoctorCodeResponse myDoctorsResponse);

		public void onDataNotAvailable();

	}

	public void getDoctorsResponse(Map<String, String> parameters,
			GetDoctorsCallBack callBack);
}
