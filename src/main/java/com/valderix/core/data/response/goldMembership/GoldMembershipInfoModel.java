/*
 * Gathers header content, titles, benefits, a logo URL and shield-plan and partial-activation
 * status into one gold-membership entry of kind 424. Only headerContent is initialised, to an
 * empty list; the other fields stay null or false until a caller sets them.
 */
package com.valderix.core.data.response.goldMembership;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class GoldMembershipInfoModel extends BaseGoldMembershipModel {

    public List<GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean> headerContent;
    public String tittle;
    public String optionTitle;
    public GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX benefits;
    public String logoUrl;
    public boolean isShieldPlanPurchased;
    public boolean partiallyActivated;
    public String paMessage;

    public GoldMembershipInfoModel() {
        headerContent = new ArrayList<>();
    }

    @Override
    public int getType() {
        return 424;
    }

}
