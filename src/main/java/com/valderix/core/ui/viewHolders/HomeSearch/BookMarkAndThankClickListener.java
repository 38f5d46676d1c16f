/*
 * Callbacks for a search story's doctor-detail, bookmark and thank actions, each given the
 * MinSROsBean entry that was acted on.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public interface BookMarkAndThankClickListener {

    void onDoctorDetailClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBeans);

    void onBookMarkClickListner(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBeans);

    void onThankClickListener(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSROsBeans);

}
