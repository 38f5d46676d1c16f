/*
 * Home screen item of type 107 that pairs a left and a right SearchEntity banner.
 */
package com.valderix.core.data.response.home;

import com.valderix.core.object.SearchEntity;

public class HomeScreenDoubleBanner extends BaseHomeModel {
	public SearchEntity leftBanner;
	public SearchEntity rightBanner;

	@Override
	public int getType() {
		return 107;
	}
}
