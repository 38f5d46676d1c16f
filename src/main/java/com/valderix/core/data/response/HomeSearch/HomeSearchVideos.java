package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.apiResponse.UniversalSearchResponse;

/**
 * Home search row for one health story bean, with an isSearchResultPage flag; its type code is
 * 769.
 */
public class HomeSearchVideos extends BaseHomeSearchModel {
	public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;
	public boolean isSearchResultPage;

	@Override
	public int getType() {
		return 769;
	}
}
