package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;

/**
 * Home search row that wraps a keyword categories response; its type code is 409.
 */
public class HomeSearchKeywordCategory extends BaseHomeSearchModel {
	public GetKeywordCategoriesResponse keywordCategoriesResponse;
	
	@Override
	public int getType() {
		return 409;
	}
}
