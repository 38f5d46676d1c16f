/*
 * Home search row that carries no data; its type code is 1.
 */
package com.valderix.core.data.response.HomeSearch;

public class HomeSearchAddDoctorModel extends BaseHomeSearchModel {

	@Override
	public int getType() {
		return 1;
	}
}
