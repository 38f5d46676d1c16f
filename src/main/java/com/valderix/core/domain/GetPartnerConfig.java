/*
 * Declares a request whose success callback receives a list of PartnerConfigResponse.ConfigDTO
 * items together with a referrer code string; onError takes no arguments.
 */
package com.valderix.core.domain;

import com.valderix.core.data.response.partner.PartnerConfigResponse;

import java.util.List;
import java.util.Map;

public interface GetPartnerConfig {

    interface GetPartnerConfigCallback {

        void onDataFetched(List<PartnerConfigResponse.ConfigDTO> configDTO, String referrerCode);

        void onError();

    }

    void getPartnerConfig(Map<String, String> params, GetPartnerConfigCallback getPartnerConfigCallback);

}
