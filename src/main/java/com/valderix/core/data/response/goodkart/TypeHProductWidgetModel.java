/*
 * Pairs one product widget with a color string as a goodkart entry of kind 373; both fields start
 * null.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class TypeHProductWidgetModel extends BaseGoodkartModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;

    public TypeHProductWidgetModel() {
    }

    @Override
    public int getType() {
        return 373;
    }
}
