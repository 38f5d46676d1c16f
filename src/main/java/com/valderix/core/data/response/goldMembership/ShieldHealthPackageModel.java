/*
 * Wraps one benefit item from the membership benefits section as a gold-membership entry of kind
 * 37; the item is null until assigned.
 */
package com.valderix.core.data.response.goldMembership;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

public class ShieldHealthPackageModel extends BaseGoldMembershipModel {

    public GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean infoBean;

    public ShieldHealthPackageModel() {}

    @Override
    public int getType() { return 37; }

}
