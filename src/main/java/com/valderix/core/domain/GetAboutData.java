/*
 * Declares a request taking string parameters; its callback receives an AboutResponse through
 * onAboutDataLoaded, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.AboutResponse;

import java.util.Map;

public interface GetAboutData {

    public interface AboutDataCallBack {

        public void onAboutDataLoaded(AboutResponse aboutResponse);

        public void onDataNotAvailable();

    }

    public  void getAboutResponse(Map<String, String> parameters, AboutDataCallBack aboutDataCallBack);
}
