/*
 * Search row that wraps one package details bean from the search response; its type code is 506.
 */
package com.valderix.core.data.response.GoodkartSearch;

import com.valderix.core.apiResponse.GetGoodkartSearchResponse;

public class GoodkartSearchItemModel extends BaseGoodkartSearchModel {
	public GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean packageDetailsBean;
	
	@Override
	public int getType() {
		return 506;
	}
}
