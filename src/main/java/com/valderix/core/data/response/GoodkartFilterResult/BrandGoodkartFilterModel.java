/*
 * Filter row that wraps one brand detail bean from the search result response; it starts
 * unselected and its type code is fixed at 448.
 */
package com.valderix.core.data.response.GoodkartFilterResult;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;

public class BrandGoodkartFilterModel extends BaseGoodkartFilterResultModel {
	public GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean brandDetailBean;
	public boolean isSelected = false;
	
	@Override
	public int getType() {
		return 448;
	}
}
