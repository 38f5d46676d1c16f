/*
 * Filter row that wraps one offer filter bean from the search result response; it starts
 * unselected and its type code is fixed at 888.
 */
package com.valderix.core.data.response.GoodkartFilterResult;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;

public class OfferGoodkartFilterModel extends BaseGoodkartFilterResultModel {
	public GetGoodkartSearchResultResponse.OfferFilterDetailsBean.OfferFilterBean offerFilterBean;
	public boolean isSelected = false;
	
	@Override
	public int getType() {
		return 888;
	}
}
