package com.valderix.core.data.response.offers;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

/**
 * Offer entry wrapping a product widget bean plus hUrl and color strings; getType always returns
 * 545.
 */
public class OffersTypeEProductWidgetModel extends BaseOffersModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String hUrl;
    public String color;

    @Override
    public int getType() {
        return 545;
    }
}
