/*
 * Filter row that wraps one subcategory bean from the search result response; it starts unselected
 * and its type code is fixed at 516.
 */
package com.valderix.core.data.response.GoodkartFilterResult;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;

public class CategoryGoodkartFilterModel extends BaseGoodkartFilterResultModel {
	public GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean categoriesBean;
	public boolean isSelected = false;
	
	@Override
	public int getType() {
		return 516;
	}
}
