/*
 * Pairs one product widget with a color string as a goodkart entry of kind 793; both fields start
 * null.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class TypeDProductWidgetModel extends BaseGoodkartModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;

    public TypeDProductWidgetModel() {
    }

    @Override
    public int getType() {
        return 793;
    }
}
