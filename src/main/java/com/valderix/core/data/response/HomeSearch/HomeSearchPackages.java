package com.valderix.core.data.response.HomeSearch;

import android.os.Bundle;

import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.control.TopPackagesLayout;

/**
 * Home search row that pairs a health packages response with a TopPackagesLayout view and an
 * Android Bundle. Its type code is 582.
 */
public class HomeSearchPackages extends BaseHomeSearchModel {
	public TopPackagesLayout topPackagesLayout;
	public HealthPackagesResponse healthPackagesResponse;
	public Bundle bundle;

	@Override
	public int getType() {
		return 582;
	}
}
