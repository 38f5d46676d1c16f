/*
 * Pairs one product widget with a color string as a goodkart entry of kind 262; both fields start
 * null.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class TypeIProductWidgetModel extends BaseGoodkartModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;

    public TypeIProductWidgetModel() {
    }

    @Override
    public int getType() {
        return 262;
    }
}
