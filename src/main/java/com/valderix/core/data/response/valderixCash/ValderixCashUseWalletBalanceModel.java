/*
 * Cash list item of type 549 with a title and a list of HCTA entries that starts null.
 */
package com.valderix.core.data.response.valderixCash;

import com.valderix.core.object.HCTA;

import java.util.List;

public class ValderixCashUseWalletBalanceModel extends BaseValderixCashModel {

	public String title;
	public List<HCTA> walletHCTAs;

	@Override
	public int getType() {
		return 549;
	}

}
