/*
 * Combines header content, purchase options, titles, benefits, order and savings figures and two
 * lists of call-to-action items into one gold-membership entry of kind 36.
 */
package com.valderix.core.data.response.goldMembership;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.object.HCTA;

import java.util.ArrayList;
import java.util.List;

public class MemberBuyValderixCashModel extends BaseGoldMembershipModel {

    public List<GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean> headerContent;
    public ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> options;
    public String optionTitle;
    public String tittle;
    public GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX benefits;
    /**
     * These figures are kept as strings; no arithmetic is done on them in this class.
     */
    public String ordersPlaced;
    public String totalSavings;
    public String totalLcEarned;
    public List<HCTA> useGoldCashHCTAs;
    public List<HCTA> useValderixCashHCTAs;

    public MemberBuyValderixCashModel() {
        // All four list fields start empty, while the string fields and benefits stay null until
        // assigned.
        headerContent = new ArrayList<>();
        options = new ArrayList<>();
        useGoldCashHCTAs = new ArrayList<>();
        useValderixCashHCTAs = new ArrayList<>();
    }

    @Override
    public int getType() {
        return 36;
    }

}
