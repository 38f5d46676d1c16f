/*
 * Holds a promo-code title, a partial-activation flag and promo codes as a gold-membership entry
 * of kind 38.
 */
package com.valderix.core.data.response.goldMembership;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

import java.util.ArrayList;

public class ShieldCouponCodeModel extends BaseGoldMembershipModel {

    public String promoCodeTitle;

    public boolean partiallyActivated;

    public ArrayList<GeMembershipSubsInfoResponse.InfoBean.PromoCode> promoCodes;

    /**
     * promoCodes stays null until assigned.
     */
    public ShieldCouponCodeModel() {}

    @Override
    public int getType() { return 38; }

}
