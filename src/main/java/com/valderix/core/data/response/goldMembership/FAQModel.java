/*
 * Wraps one FAQ item, with a mutable expanded flag, as a gold-membership entry of kind 362.
 */
package com.valderix.core.data.response.goldMembership;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

public class FAQModel extends BaseGoldMembershipModel {

    public GeMembershipSubsInfoResponse.InfoBean.FaqsBean faqsBean;
    /**
     * Defaults to false for every new instance.
     */
    public boolean isExpanded = false;

    public FAQModel() {}

    @Override
    public int getType() {
        return 362;
    }

}
