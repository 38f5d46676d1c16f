/*
 * Loads the about content for a search keyword and pushes the image, title, list data and
 * quick-menu table to the view. getAboutData is set through AboutPresenter_MembersInjector, and
 * start needs it set before it loads.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.valderix.core.apiResponse.AboutResponse;
import com.valderix.core.contract.AboutContract;
import com.valderix.core.domain.GetAboutData;

import java.util.HashMap;
import java.util.Map;

public class AboutPresenter extends BasePresenterImpl<AboutContract.View> {

    GetAboutData getAboutData;

    public AboutPresenter(Context context) {
        super(context);
    }

    public void start(String keyword) {
        // Nothing is requested for an empty keyword or for the literal text "null" in any case, so
        // the view keeps its current content.
        if (!TextUtils.isEmpty(keyword) && !keyword.equalsIgnoreCase("null")) {
            loadData(keyword);
        }
    }

    private void loadData(String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);

        getAboutData.getAboutResponse(params, new GetAboutData.AboutDataCallBack() {
            @Override
            public void onAboutDataLoaded(AboutResponse aboutResponse) {
                // Results that arrive after the view stops being active are dropped.
                if (view.isActive()) {
                    view.updateImageAndTittle(aboutResponse.detailedSRO.image, aboutResponse.detailedSRO.displayName);
                    view.setAdapterData(aboutResponse.detailedSRO.data);
                    view.setUpQuickMenu(aboutResponse.tableContentSRO);
                }
            }

            // When no data is available, the view is left unchanged.
            @Override
            public void onDataNotAvailable() {

            }
        });
    }

}
