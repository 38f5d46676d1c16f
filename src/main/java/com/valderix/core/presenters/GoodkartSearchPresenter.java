/*
 * Loads the search landing content and routes the user from it to other screens. start keeps an
 * optional source value from the Bundle and runs a search with no query. search sends the paging
 * values and the optional query to the GetGoodkartSearch use case, then turns the reply into a
 * flat list of header and item models for the view. openDeepLink and searchWord build Intents that
 * carry the same source value and hand them to the view to open.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.core.apiResponse.GetGoodkartSearchResponse;
import com.valderix.core.contract.GoodkartSearchContract;
import com.valderix.core.data.response.GoodkartSearch.BaseGoodkartSearchModel;
import com.valderix.core.data.response.GoodkartSearch.GoodkartSearchHeaderModel;
import com.valderix.core.data.response.GoodkartSearch.GoodkartSearchItemModel;
import com.valderix.core.domain.GetGoodkartSearch;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.utils.DeepLinksUtil;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class GoodkartSearchPresenter extends BasePresenterImpl<GoodkartSearchContract.View> {

    /**
     * Paging offset and page size sent with every request. start is never changed in this class,
     * so every request asks for the first page of 10.
     */
    private int start = 0;
    private final int MAX_RESULT = 10;
    /**
     * Optional caller label, copied into outgoing Intents only when it is non-empty.
     */
    private String source;

    /**
     * Filled by field injection. It must be set before start or search runs, or search throws a
     * NullPointerException.
     */
    @Inject
    GetGoodkartSearch getGoodkartSearch;

    public GoodkartSearchPresenter(Context context) {
        super(context);
    }

    public void start(Bundle bundle) {
        if(bundle != null && bundle.containsKey("source")) {
            source = bundle.getString("source");
        }
        search(null);
    }

    /**
     * A null or empty query leaves out searchWord, so the request carries only start and
     * maxResults.
     */
    public void search(String queryText) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();

        if(!TextUtils.isEmpty(queryText))
            stringStringHashMap.put("searchWord", queryText);

        stringStringHashMap.put("start", String.valueOf(start));
        stringStringHashMap.put("maxResults", String.valueOf(MAX_RESULT));

        if(view.isActive())
            view.showGettingDataProgressBar(true);
        getGoodkartSearch.getGoodkartSearch(stringStringHashMap, new GetGoodkartSearch.GetGoodkartSearchCallBack() {

            @Override
            public void onGoodkartSearchData(GetGoodkartSearchResponse goodkartSearchResponse, boolean isFromCache) {
                if (goodkartSearchResponse != null) {
                    if (goodkartSearchResponse.searchResult != null) {
                        // An empty first page shows the no-result layout. An empty later page
                        // falls to the else branch and adds an empty list.
                        if(start == 0 && goodkartSearchResponse.searchResult.isEmpty()) {
                            if (GoodkartSearchPresenter.this.view.isActive()) {
                                GoodkartSearchPresenter.this.view.showGettingDataProgressBar(false);
                                GoodkartSearchPresenter.this.view.showNoResultLayout();
                                return;
                            }
                        } else {
                            // Flattens the groups into one list. Each group's header, added when
                            // its name is non-empty, is followed by one item model per package
                            // detail. For example, a group named "A" with two details adds three
                            // entries.
                            ArrayList<BaseGoodkartSearchModel> baseGoodkartSearchModels = new ArrayList<>();
                            for (GetGoodkartSearchResponse.SearchResultBean resultBean : goodkartSearchResponse.searchResult) {
                                if(!TextUtils.isEmpty(resultBean.name)) {
                                    GoodkartSearchHeaderModel goodkartSearchHeaderModel = new GoodkartSearchHeaderModel();
                                    goodkartSearchHeaderModel.header = resultBean.name;
                                    baseGoodkartSearchModels.add(goodkartSearchHeaderModel);
                                }
                                if(resultBean.packageDetails != null) {
                                    for (GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean detailsBean : resultBean.packageDetails) {
                                        GoodkartSearchItemModel goodkartSearchItemModel = new GoodkartSearchItemModel();
                                        goodkartSearchItemModel.packageDetailsBean = detailsBean;
                                        baseGoodkartSearchModels.add(goodkartSearchItemModel);
                                    }
                                }
                            }

                            if(GoodkartSearchPresenter.this.view.isActive()) {
                                GoodkartSearchPresenter.this.view.showGettingDataProgressBar(false);
                                GoodkartSearchPresenter.this.view.addItems(baseGoodkartSearchModels, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Tries to open the link as an ACTION_VIEW Intent. Any exception raised while parsing the link
     * or handing the Intent to the view falls back to BrowserWebViewActivity, with the link first
     * passed through DeepLinksUtil.addDeepLinkParameters.
     */
    public void openDeepLink(String deepLink) {
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            if(!TextUtils.isEmpty(source))
                viewIntent.putExtra("source", source);
            if(GoodkartSearchPresenter.this.view.isActive())
                GoodkartSearchPresenter.this.view.moveToNextScreen(viewIntent, false);
        } catch (Exception e) {
            Intent intent = new Intent(GoodkartSearchPresenter.this.baseContext, BrowserWebViewActivity.class);
            intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(GoodkartSearchPresenter.this.baseContext, deepLink));
            if(GoodkartSearchPresenter.this.view.isActive())
                GoodkartSearchPresenter.this.view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Opens GoodkartSearchResultActivity with the chosen word. Unlike search, it sends no request
     * from this presenter.
     */
    public void searchWord(String searchWord) {
        Intent intent = new Intent(baseContext, GoodkartSearchResultActivity.class);
        intent.putExtra("searchWord", searchWord);
        if(!TextUtils.isEmpty(source)) {
            intent.putExtra("source", source);
        }
        if (GoodkartSearchPresenter.this.view.isActive())
            GoodkartSearchPresenter.this.view.moveToNextScreen(intent, false);
    }
}
