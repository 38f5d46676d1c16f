package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.apiResponse.UniversalSearchResponse;

/**
 * Home search row for one health story bean, with an isSearchResultPage flag; its type code is
 * 680.
 */
public class HomeSearchQuestionsAndAnswer extends BaseHomeSearchModel {
	public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;
	public boolean isSearchResultPage;

	@Override
	public int getType() {
		return 680;
	}
}
