/*
 * Cash list item of type 698 with offer, title and expiry strings, plus a list of membership
 * subscription options that starts null.
 */
package com.valderix.core.data.response.valderixCash;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

import java.util.ArrayList;

public class ValderixCaseAddMoneyModel extends BaseValderixCashModel {

    public String nonMemberOffer;
    public String optionTitle;
    public String offerExpiry;
    public ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> optionsBeans;

    @Override
    public int getType() {
        return 698;
    }
}
