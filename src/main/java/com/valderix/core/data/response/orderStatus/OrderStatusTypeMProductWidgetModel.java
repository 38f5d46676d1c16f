/*
 * Order-status entry holding a product widget plus color and hUrl strings; type code 800 begins
 * the run 800 to 803 shared with the N, O and P variants.
 */
package com.valderix.core.data.response.orderStatus;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class OrderStatusTypeMProductWidgetModel extends BaseOrderStatusModel {

    // region Member Variables

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    // endregion

    // region Public Methods

    @Override
    public int getType() {
        return 800;
    }

    // endregion

}
