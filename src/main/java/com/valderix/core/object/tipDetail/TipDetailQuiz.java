/*
 * Tip-detail item wrapping one HealthFeed, view type 10004. It has the same shape as
 * TipDetailBanner, so only the code tells them apart.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.object.HealthFeed;

public class TipDetailQuiz extends BaseTipDetailModel {
    public HealthFeed healthFeed;

    public TipDetailQuiz(HealthFeed healthFeed) {
        this.healthFeed = healthFeed;
    }

    @Override
    public int getType() {
        return 10004;
    }
}
