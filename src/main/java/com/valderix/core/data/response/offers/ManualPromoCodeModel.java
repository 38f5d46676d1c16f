package com.valderix.core.data.response.offers;

/**
 * Offer entry holding a promo code string and an error message; getType returns 723.
 */
public class ManualPromoCodeModel extends BaseOffersModel {
    public String promoCode;
    public String errorMessage;

    @Override
    public int getType() {
        return 723;
    }
}
