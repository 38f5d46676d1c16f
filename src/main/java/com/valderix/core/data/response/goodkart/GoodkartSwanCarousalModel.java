/*
 * Wraps sponsored content together with a source label as a goodkart entry of kind 107. Both
 * public fields start null.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.object.SponsoredContent;

public class GoodkartSwanCarousalModel extends BaseGoodkartModel {

    public SponsoredContent sponsoredContent;
    public String source;

    private int currentPagerPosition = 0;

    public GoodkartSwanCarousalModel() {
    }

    @Override
    public int getType() {
        return 107;
    }
}
