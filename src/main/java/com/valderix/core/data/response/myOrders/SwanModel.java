package com.valderix.core.data.response.myOrders;

import com.valderix.core.object.SponsoredContent;

/**
 * Order entry carrying sponsored content, a source string and a pager position that starts at 0;
 * getType always returns 736.
 */
public class SwanModel extends BaseMyOrderModel {
    public SponsoredContent sponsoredContent;
    public String source;

    public int currentPagerPosition = 0;

    @Override
    public int getType() {
        return 736;
    }
}
