/*
 * Order-status entry wrapping one product widget plus color and hUrl strings; getType reports the
 * fixed code 790, which runs on into the B, C and D variants.
 */
package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class OrderStatusTypeAProductWidgetModel extends BaseOrderStatusModel {

    // region Member Variables

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 790;
    }

    // endregion

}
