/*
 * Cash list item of type 90 with integer values for redeemable percentage, points expiring and
 * days to expiry.
 */
package com.valderix.core.data.response.valderixCash;

public class ExpiringValderixCashModel extends BaseValderixCashModel {

	public int redeemablePercentage;
	public int ptsExpiring;
	public int expiryDays;

	@Override
	public int getType() {
		return 90;
	}

}
