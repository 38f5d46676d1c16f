/*
 * Pairs one product widget with a color, an hUrl and an isOfferProduct flag as a goodkart entry of
 * kind 829.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class TypeFProductWidgetModel extends BaseGoodkartModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;
    public boolean isOfferProduct;

    public TypeFProductWidgetModel() {
        // Set to false explicitly, which matches the field's default value.
        isOfferProduct = false;
    }

    @Override
    public int getType() {
        return 829;
    }
}
