/*
 * Order-status entry holding a product widget and a color string, with no hUrl field, tagged with
 * the fixed type code 793.
 */
package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class OrderStatusTypeDProductWidgetModel extends BaseOrderStatusModel {

    // region Member Variables

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 793;
    }

    // endregion

}
