/*
 * Story-feed entry holding a single HCTA object; getType returns the fixed code 635.
 */
package com.valderix.core.data.response.storyFeed;

import com.valderix.core.object.HCTA;

public class PaidPlanBannerModel extends BaseStoryFeedModel {
    public HCTA hcta;

    @Override
    public int getType() {
        return 635;
    }
}
