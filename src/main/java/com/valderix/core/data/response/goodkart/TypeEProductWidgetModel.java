/*
 * Pairs one product widget with a color string and an hUrl as a goodkart entry of kind 545; all
 * fields start null.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class TypeEProductWidgetModel extends BaseGoodkartModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;

    public TypeEProductWidgetModel() {
    }

    @Override
    public int getType() {
        return 545;
    }
}
