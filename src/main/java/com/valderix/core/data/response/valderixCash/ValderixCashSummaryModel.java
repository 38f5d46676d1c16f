/*
 * Cash list item of type 219 with an integer currentPoints, pointsPerRupees and faqs strings, and
 * a walletExists flag.
 */
package com.valderix.core.data.response.valderixCash;

public class ValderixCashSummaryModel extends BaseValderixCashModel {

	public int currentPoints;
	public String pointsPerRupees;
	public String faqs;
	public boolean walletExists;

	@Override
	public int getType() {
		return 219;
	}

}
