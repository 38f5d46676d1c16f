/*
 * Declares a request, keeping the GeMembershipSubsInfo name as it stands; its callback receives a
 * GeMembershipSubsInfoResponse when data loads, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;

import java.util.Map;

public interface GeMembershipSubsInfo {

    public interface GeMembershipSubsInfoCallBack {

        public void onMembershipSubsInfoDataLoaded(
                GeMembershipSubsInfoResponse geMembershipSubsInfoResponse);

        public void onDataNotAvailable();

    }

    public void geMembershipSubsInfoResponse(Map<String, String> parameters,
            GeMembershipSubsInfoCallBack callBack);
}
