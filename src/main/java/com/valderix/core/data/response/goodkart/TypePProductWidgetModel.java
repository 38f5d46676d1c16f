/*
 * Pairs one product widget with a color string and an hUrl as a goodkart entry of kind 803; all
 * fields start null.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class TypePProductWidgetModel extends BaseGoodkartModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    public TypePProductWidgetModel() {
    }

    @Override
    public int getType() {
        return 803;
    }
}
