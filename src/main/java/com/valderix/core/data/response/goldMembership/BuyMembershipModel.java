/*
 * Holds the purchase options from a membership subscription response as a gold-membership entry of
 * kind 105.
 */
package com.valderix.core.data.response.goldMembership;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

import java.util.ArrayList;

public class BuyMembershipModel extends BaseGoldMembershipModel {
    public ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> options;

    public BuyMembershipModel() {
        // Starts as an empty list, so options can be added or iterated right after construction.
        options = new ArrayList<>();
    }

    @Override
    public int getType() {
        return 105;
    }

}
