/*
 * Filter row that wraps one price filter bean from the search result response; it starts
 * unselected and its type code is fixed at 475.
 */
package com.valderix.core.data.response.GoodkartFilterResult;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;

public class PriceGoodkartFilterModel extends BaseGoodkartFilterResultModel {
	public GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean priceFilterBean;
	public boolean isSelected = false;
	
	@Override
	public int getType() {
		return 475;
	}
}
