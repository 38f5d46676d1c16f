package com.valderix.core.data.response.offers;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

/**
 * Offer entry wrapping one product widget bean with only a color string, no hUrl; getType returns
 * 393.
 */
public class OffersTypeGProductWidgetModel extends BaseOffersModel {
    public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
    public String color;

    @Override
    public int getType() {
        return 393;
    }
}
