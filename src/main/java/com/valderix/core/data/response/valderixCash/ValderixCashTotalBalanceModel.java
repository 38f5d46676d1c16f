/*
 * Cash list item of type 589 that pairs a points summary with a balance summary, both from the
 * wallet summary response.
 */
package com.valderix.core.data.response.valderixCash;

import com.valderix.core.apiResponse.WalletSummaryResponse;

public class ValderixCashTotalBalanceModel extends BaseValderixCashModel {
	public WalletSummaryResponse.PointsSummary pointsSummary;
	public WalletSummaryResponse.BalanceSummary balanceSummary;

	@Override
	public int getType() {
		return 589;
	}

}
