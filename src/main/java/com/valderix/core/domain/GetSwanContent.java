/*
 * Requests content using a parameter map; the callback receives a list of SponsoredContent, or a
 * no-data signal that carries no details.
 */
package com.valderix.core.domain;

import com.valderix.core.object.SponsoredContent;

import java.util.List;
import java.util.Map;

public interface GetSwanContent {
    void getV3SwanContent(Map<String, String> params, GetSwanContentCallback callback);

    interface GetSwanContentCallback {
        void onDataNotAvailable();
        void onDataFetched(List<SponsoredContent> sponsoredContentList);
    }
}
