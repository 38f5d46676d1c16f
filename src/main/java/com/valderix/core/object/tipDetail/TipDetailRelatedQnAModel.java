/*
 * Tip-detail item holding one search health-story bean for the related-QnA slot, view type 23.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class TipDetailRelatedQnAModel extends BaseTipDetailModel {
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 23;
    }
}
