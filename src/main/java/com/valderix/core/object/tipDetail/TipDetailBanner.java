/*
 * Tip-detail item wrapping one HealthFeed, view type 10005. TipDetailQuiz holds the same type, so
 * only the code tells them apart.
 */
package com.valderix.core.object.tipDetail;

import com.valderix.core.object.HealthFeed;

public class TipDetailBanner extends BaseTipDetailModel {
    public HealthFeed healthFeed;

    public TipDetailBanner(HealthFeed healthFeed) {
        this.healthFeed = healthFeed;
    }

    @Override
    public int getType() {
        return 10005;
    }
}
