package com.valderix.core.data.response.offers;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

/**
 * Same fields as the type M widget model, product widget bean, hUrl and color; getType returns 801
 * instead.
 */
public class OffersTypeNProductWidgetModel extends BaseOffersModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String hUrl;
    public String color;

    @Override
    public int getType() {
        return 801;
    }
}
