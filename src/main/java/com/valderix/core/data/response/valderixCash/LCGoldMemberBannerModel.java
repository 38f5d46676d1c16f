/*
 * Cash list item of type 484 that holds one url string.
 */
package com.valderix.core.data.response.valderixCash;

public class LCGoldMemberBannerModel extends BaseValderixCashModel {

	public String url;

	@Override
	public int getType() {
		return 484;
	}

}
