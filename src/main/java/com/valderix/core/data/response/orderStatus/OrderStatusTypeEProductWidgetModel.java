/*
 * Order-status entry holding a product widget plus color and hUrl strings; getType returns the
 * fixed code 545 for this variant.
 */
package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class OrderStatusTypeEProductWidgetModel extends BaseOrderStatusModel {

    // region Member Variables

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 545;
    }

    // endregion

}
