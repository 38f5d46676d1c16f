/*
 * Callback invoked with the MinSROsBean of the universal search result item that was tapped.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public interface SearchItemClickListener {
    void OnSearchItemClickListener(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBean);
}
