package com.valderix.core.object.tipDetail;

import com.valderix.core.object.SponsoredContent;

public class TipDetailSwanStrip extends BaseTipDetailModel {
    /**
     * Holds a SponsoredContent despite the field name healthFeed.
     */
    public SponsoredContent healthFeed;

    public TipDetailSwanStrip(SponsoredContent healthFeed) {
        this.healthFeed = healthFeed;
    }

    @Override
    public int getType() {
        return 10011;
    }
}
