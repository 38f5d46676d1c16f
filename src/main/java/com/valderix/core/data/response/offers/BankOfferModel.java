package com.valderix.core.data.response.offers;

import com.valderix.core.apiResponse.GetOffersResponse;

/**
 * Offer entry wrapping one offers bean taken from TpoBean; getType always returns 253.
 */
public class BankOfferModel extends BaseOffersModel {

    public GetOffersResponse.TpoBean.OffersBeanXX bean;

    @Override
    public int getType() {
        return 253;
    }
}
