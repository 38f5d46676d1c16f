/*
 * Loads partner configuration for a feed screen. start takes the "code" extra and sends every
 * Bundle extra, turned into a string, as request parameters through GetPartnerConfig. The fetched
 * list and its call source go to the view only while the view is active. getPartnerConfig is set
 * by the members injector and must be set before start.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.valderix.core.contract.SwanFeed;
import com.valderix.core.data.response.partner.PartnerConfigResponse;
import com.valderix.core.domain.GetPartnerConfig;

import java.util.List;
import java.util.Map;

public class SwanFeedPresenter extends BasePresenterImpl<SwanFeed.View> {
    GetPartnerConfig getPartnerConfig;
    private String code;

    SwanFeedPresenter(Context context) {
        super(context);
    }

    public void start(Bundle bundle) {
        // A null bundle leaves code null and sends an empty parameter map.
        code = bundle != null ? bundle.getString("code") : null;
        loadConfigFromServer(bundle);
    }

    private void loadConfigFromServer(Bundle bundle) {
        Map<String, String> params = new ArrayMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // String.valueOf turns every extra into text: numbers become their decimal form
                // and a null value becomes "null".
                params.put(key, String.valueOf(bundle.get(key)));
            }
        }

        getPartnerConfig.getPartnerConfig(params, new GetPartnerConfig.GetPartnerConfigCallback() {
            @Override
            public void onDataFetched(List<PartnerConfigResponse.ConfigDTO> configDTOList, String callSource) {
                if (view.isActive()) {
                    view.loadDataIntoUi(configDTOList, callSource);
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
