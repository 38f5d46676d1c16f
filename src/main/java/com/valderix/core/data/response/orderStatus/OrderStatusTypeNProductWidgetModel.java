/*
 * Order-status entry holding a product widget plus color and hUrl strings; type code 801 is second
 * in the run 800 to 803.
 */
package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class OrderStatusTypeNProductWidgetModel extends BaseOrderStatusModel {

    // region Member Variables

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 801;
    }

    // endregion

}
