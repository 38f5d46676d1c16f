package com.valderix.core.data.response.HomeSearch;

/**
 * Home search row that holds url and dLink strings; its type code is 833.
 */
public class SearchGoldMembershipBannerModel extends BaseHomeSearchModel {
	public String url;
	public String dLink;
	
	@Override
	public int getType() {
		return 833;
	}
}
