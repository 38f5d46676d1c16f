/*
 * Order-detail entry bundling sponsored content with a pager position and a source string, tagged
 * with type code 445.
 */
package com.valderix.core.data.response.orderDetail;

import com.valderix.core.object.SponsoredContent;

public class SwanOrderDetailModel extends BaseOrderDetailModel {

    // region Member Variables

    public SponsoredContent sponsoredContent;
    /**
     * Defaults to 0 until set.
     */
    public int currentPagerPosition = 0;
    public String source;
    
    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 445;
    }

    // endregion

}
