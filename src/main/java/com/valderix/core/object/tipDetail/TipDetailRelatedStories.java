/*
 * Tip-detail item holding one FeedMinSRO as a related story, view type 10007. Its field is set
 * after creation.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.object.FeedMinSRO;

public class TipDetailRelatedStories extends BaseTipDetailModel {
    public FeedMinSRO feedMinSRO;

    @Override
    public int getType() {
        return 10007;
    }
}
