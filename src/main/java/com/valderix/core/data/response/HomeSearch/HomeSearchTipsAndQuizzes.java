package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.apiResponse.UniversalSearchResponse;

/**
 * Home search row for one health story bean, with isSearchResultPage and isTip flags; its type
 * code is 910.
 */
public class HomeSearchTipsAndQuizzes extends BaseHomeSearchModel {
	public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;
	public boolean isSearchResultPage;
	public boolean isTip;

	@Override
	public int getType() {
		return 910;
	}
}
