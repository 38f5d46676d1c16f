/*
 * Tip-detail item holding one health-story bean for the related-video slot, view type 730. Its
 * field is assigned after creation.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class TipDetailRelatedVideoModel extends BaseTipDetailModel {
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 730;
    }
}
