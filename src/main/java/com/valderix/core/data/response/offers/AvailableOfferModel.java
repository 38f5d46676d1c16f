package com.valderix.core.data.response.offers;

import com.valderix.core.apiResponse.GetOffersResponse;

/**
 * Offer entry wrapping one offers bean; isFromOrderSummary starts false and getType always returns
 * 653.
 */
public class AvailableOfferModel extends BaseOffersModel {
    public GetOffersResponse.OffersBeanX.OffersBean bean;
    public boolean isFromOrderSummary = false;

    @Override
    public int getType() {
        return 653;
    }
}
