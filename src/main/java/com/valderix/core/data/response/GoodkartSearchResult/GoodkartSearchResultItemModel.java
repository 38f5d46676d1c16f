package com.valderix.core.data.response.GoodkartSearchResult;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;

/**
 * One product of the search results. It starts as a list row (185); the screen switches it to a
 * grid cell (200) and back.
 */
public class GoodkartSearchResultItemModel extends BaseGoodkartSearchResultModel {
	public GetGoodkartSearchResultResponse.ProductPackagesBean productPackagesBean;
	private int type = 185;

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}
}
