/*
 * Tip-detail item holding one health-story bean for the related tips-and-quiz slot, view type 458.
 * It uses the same bean type as the QnA and video items.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.apiResponse.UniversalSearchResponse;

public class TipDetailRelatedTipsAndQuizModel extends BaseTipDetailModel {
    public UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryDetailedSROsBean;

    @Override
    public int getType() {
        return 458;
    }
}
