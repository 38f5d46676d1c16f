package com.valderix.core.data.response.offers;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

/**
 * Offer entry wrapping one product widget bean with hUrl and color strings; getType always returns
 * 790.
 */
public class OffersTypeAProductWidgetModel extends BaseOffersModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String hUrl;
    public String color;

    @Override
    public int getType() {
        return 790;
    }
}
