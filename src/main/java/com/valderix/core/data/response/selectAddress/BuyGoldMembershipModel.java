/*
 * Select-address entry that wraps one membership-offer bean from the product-detail response;
 * getType returns 279.
 */
package com.valderix.core.data.response.selectAddress;

import com.valderix.core.apiResponse.GetProductDetailResponse;

public class BuyGoldMembershipModel extends BaseSelectAddressModel {
    public GetProductDetailResponse.MembershipOfferSROBean membershipOfferSROBean;

    @Override
    public int getType() {
        return 279;
    }
}
