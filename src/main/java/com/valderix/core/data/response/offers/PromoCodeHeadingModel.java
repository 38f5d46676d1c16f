/*
 * Offer entry with no data of its own; getType always returns 267.
 */
package com.valderix.core.data.response.offers;

public class PromoCodeHeadingModel extends BaseOffersModel {
    @Override
    public int getType() {
        return 267;
    }
}
