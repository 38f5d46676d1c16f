/*
 * Filter row that wraps one discount filter bean from the search result response; it starts
 * unselected and its type code is fixed at 401.
 */
package com.valderix.core.data.response.GoodkartFilterResult;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;

public class DiscountGoodkartFilterModel extends BaseGoodkartFilterResultModel {
	public GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.DiscountFilterBean discountFilterBean;
	public boolean isSelected = false;
	
	@Override
	public int getType() {
		return 401;
	}
}
