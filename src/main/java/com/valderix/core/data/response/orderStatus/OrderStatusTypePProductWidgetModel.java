/*
 * Order-status entry holding a product widget plus color and hUrl strings; type code 803 closes
 * the run begun by the M variant at 800.
 */
package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class OrderStatusTypePProductWidgetModel extends BaseOrderStatusModel {

    // region Member Variables

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 803;
    }

    // endregion

}
