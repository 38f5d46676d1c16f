/*
 * Home screen item of type 14 that holds banners; the constructor creates an empty list, so
 * callers can add to it without a null check.
 */
package com.valderix.core.data.response.home;

import com.valderix.core.object.HBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenBanners extends BaseHomeModel {
	public List<HBanner> bannerList;

	public HomeScreenBanners() {
		bannerList = new ArrayList<>();
	}

	@Override
	public int getType() {
		return 14;
	}
}
