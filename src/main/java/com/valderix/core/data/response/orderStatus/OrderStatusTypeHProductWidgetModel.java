/*
 * Order-status entry holding a product widget and a color string, without an hUrl field, tagged
 * with the fixed type code 373.
 */
package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class OrderStatusTypeHProductWidgetModel extends BaseOrderStatusModel {

    // region Member Variables

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 373;
    }

    // endregion

}
