/*
 * Declares an offers request taking string parameters; its callback receives a GetOffersResponse
 * through onOffersDataLoaded, or onDataNotAvailable with no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetOffersResponse;

import java.util.Map;

public interface GetOffers {

    public interface GetOffersCallBack {

        public void onOffersDataLoaded(GetOffersResponse offersResponse);

        public void onDataNotAvailable();

    }

    public  void getOffersResponse(Map<String, String> parameters, GetOffersCallBack getOffersCallBack);
}
