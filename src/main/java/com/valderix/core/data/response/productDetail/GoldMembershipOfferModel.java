/*
 * Row combining a membership offer bean with a product price and terms text that are set
 * separately from that bean.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

public class GoldMembershipOfferModel extends BaseProductDetailModel {

    private static final int type = 0x240;

    public GetProductDetailResponse.MembershipOfferSROBean membershipOfferSROBean;
    /**
     * Whole-number price; it is 0 until assigned.
     */
    public int productPrice;
    public String tnc;

    @Override
    public int getType() {
        return type;
    }

}
