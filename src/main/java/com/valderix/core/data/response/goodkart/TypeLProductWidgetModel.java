/*
 * Pairs one product widget with a color, an hUrl and an isOfferProduct flag as a goodkart entry of
 * kind 613.
 */
package com.valderix.core.data.response.goodkart;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class TypeLProductWidgetModel extends BaseGoodkartModel {

    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;
    public String hUrl;
    public boolean isOfferProduct;

    public TypeLProductWidgetModel() {
        // Set to false explicitly, which matches the field's default value.
        isOfferProduct = false;
    }

    @Override
    public int getType() {
        return 613;
    }
}
