package com.valderix.core.data.response.HomeSearch;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;
import com.valderix.core.apiResponse.DoctorSearchResponse;

/**
 * Home search row that bundles a doctor search response and an online-consult response with two
 * LinearLayout views and an Android Bundle. The row therefore holds references to view objects,
 * not only data. Its type code is 173.
 */
public class HomeSearchConsultAndBookDoctor extends BaseHomeSearchModel {
	public DoctorSearchResponse doctorSearchResponse;
	public ConsultOnlineDoctorsResponse consultOnlineDoctorsResponse;
	public LinearLayout consultLayout, bookingLayout;
	public Bundle bundle;
	
	@Override
	public int getType() {
		return 173;
	}
}
