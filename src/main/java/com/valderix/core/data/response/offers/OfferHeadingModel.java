package com.valderix.core.data.response.offers;

/**
 * Offer entry holding heading and subheading text; getType always returns 982.
 */
public class OfferHeadingModel extends BaseOffersModel {
    public String heading;
    public String subHeading;

    @Override
    public int getType() {
        return 982;
    }
}
