package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;

/**
 * Home search row for one doctor bean; the shouldRipple flag defaults to false, and the type code
 * is 2.
 */
public class HomeSearchDoctorCardModel extends BaseHomeSearchModel {
	public AddDoctorCodeResponse.DoctorsBean doctorsBean;
	public boolean  shouldRipple = false;

	@Override
	public int getType() {
		return 2;
	}
}
