/*
 * Drives a paged product listing. start reads the launch bundle into query state,
 * getProductPackages turns that state into a flat request map for the injected search use case,
 * and its callback turns each page into list models for the view. Sorting and filter results reset
 * the paging fields and reload from offset zero, while loadMoreProducts appends the next page. The
 * first page also stores the whole response, which later feeds the sort dialog and the filter
 * screen, and may start a sponsored-content request whose first item is inserted at the top of the
 * list. A generation counter makes callbacks from superseded requests return without touching
 * state.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.core.contract.GoodkartSearchResultContract;
import com.valderix.core.data.response.GoodkartSearchResult.BaseGoodkartSearchResultModel;
import com.valderix.core.data.response.GoodkartSearchResult.GoodkartSearchResultItemModel;
import com.valderix.core.data.response.GoodkartSearchResult.GoodkartSearchResultSwanModel;
import com.valderix.core.data.response.GoodkartSearchResult.OfferExpiredModel;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.GoodkartFilterResultActivity;
import com.valderix.core.ui.activity.ProductDetailActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.View.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GoodkartSearchResultPresenter extends BasePresenterImpl<GoodkartSearchResultContract.View> {
    /**
     * Offset of the next page, advanced by the number of packages each page returns and reset to 0
     * before a reload. A value of 0 also marks the first page, which asks for add-on details,
     * shows the progress bar and sets the title, offer banner and sort/filter visibility.
     */
    private      int                                 start                          = 0;
    /**
     * Page size sent as maxResults; a page shorter than this ends paging through hasMoreData.
     */
    private final int                                 MAX_RESULT                     = 10;
    /**
     * Request code for the filter screen, matched again in onActivityResult.
     */
    private final int                                 FILTER_ACTIVITY_INTENT_CODE    = 1;
    /**
     * Together with isLoading, guards getProductPackages; both must be reset before a fresh reload
     * or the call returns early.
     */
    private       boolean                             hasMoreData                    = true;
    private       boolean                             isLoading                      = false;
    /**
     * Incremented for each request; each callback compares the value it captured and drops its
     * result once a newer request has started, so a page from before a sort or filter reset is not
     * appended afterwards.
     */
    private       int                                 requestGeneration              = 0;
    private       String                              categoryUrl;
    /**
     * Filter selections sent as indexed keys; onActivityResult replaces these lists, and they are
     * passed back to the filter screen as the current selection.
     */
    private       ArrayList<String>                   subCatgeoryUrls                = new ArrayList<>();
    private       ArrayList<String>                   offerKeywords                  = new ArrayList<>();
    private       ArrayList<String>                   brandKeywords                  = new ArrayList<>();
    private       String                              searchWord;
    private       String                              sortingCode                    = null;
    private       String                              priceFilterCodes;
    private       String                              discountFilterCodes;
    private       String                              source                         = null;
    /**
     * Response of the first page only, read by onSortResultClick and onFilterResultClick.
     */
    private       GetGoodkartSearchResultResponse     getGoodkartSearchResultResponse;
    @Inject
    GetSwanContent                getSwanContent;
    @Inject
    GetGoodkartSearchResult       getGoodkartSearchResult;

    public GoodkartSearchResultPresenter(Context context) {
        super(context);
    }

    /**
     * Reads optional launch arguments, starts the first page load, then reports a screen view.
     * When both categoryName and searchWord are given, the search word wins for the title and the
     * analytics value because it is applied second. A brandName seeds brandKeywords with a single
     * entry. A null bundle still loads with the default state.
     */
    public void start(Bundle arguments) {
        String title = null;
        if (null != arguments) {
            if (arguments.containsKey("categoryUrl")) {
                categoryUrl = arguments.getString("categoryUrl");
            }
            if (arguments.containsKey("categoryName")) {
                if (view.isActive())
                    view.setTittle(arguments.getString("categoryName"));
                title = arguments.getString("categoryName");
            }
            if (arguments.containsKey("searchWord")) {
                searchWord = arguments.getString("searchWord");
                view.setTittle(searchWord);
                title = arguments.getString("searchWord");
            }
            if (arguments.containsKey("brandName")) {
                brandKeywords = new ArrayList<>();
                brandKeywords.add(arguments.getString("brandName"));
            }
            if (arguments.containsKey("source")) {
                source = arguments.getString("source");
            }
        }
        getProductPackages(true);
        // Both analytics maps carry the same title under different keys; title stays null when
        // neither a name nor a search word was passed.
        Map<String, String> value = new HashMap<>();
        value.put("Category Name", title);

        Map<String, String> screenData = new HashMap<>();
        screenData.put("Search term", title);

        AnalyticsManager.setScreenData("GK Search result page", screenData);
        AnalyticsManager.sendLocalyticsEvent(baseContext, value, "GoodKart Category Page View");
    }

    /**
     * Sends one page request unless paging has ended or a request is in flight; clearData is
     * passed unchanged to view.addItems with the page's models. Callers wanting a fresh list reset
     * start, hasMoreData and isLoading first, as saveSortingCode and onActivityResult do;
     * otherwise the guard blocks the call or the offset continues from the last page.
     */
    public void getProductPackages(final boolean clearData) {
        if (!hasMoreData || isLoading) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("start", String.valueOf(start));
        properties.put("maxResults", String.valueOf(MAX_RESULT));
        if (!TextUtils.isEmpty(categoryUrl))
            properties.put("categoryUrl", categoryUrl);
        // Each non-empty entry is keyed by its own list index, so blanks leave gaps: for ["a", "",
        // "c"] the keys are subCategoryUrls[0] and subCategoryUrls[2].
        if (subCatgeoryUrls != null && !subCatgeoryUrls.isEmpty()) {
            for (int i = 0; i < subCatgeoryUrls.size(); i++) {
                if (!TextUtils.isEmpty(subCatgeoryUrls.get(i))) {
                    properties.put(("subCategoryUrls[" + i + "]"), subCatgeoryUrls.get(i));
                }
            }
        }
        if (!TextUtils.isEmpty(sortingCode))
            properties.put("sortingCode", sortingCode);
        if (!TextUtils.isEmpty(searchWord))
            properties.put("searchWord", searchWord);
        if (!TextUtils.isEmpty(priceFilterCodes))
            properties.put("priceFilterCodes", priceFilterCodes);
        if (!TextUtils.isEmpty(discountFilterCodes))
            properties.put("discountFilterCodes", discountFilterCodes);
        if (offerKeywords != null && !offerKeywords.isEmpty()) {
            for (int i = 0; i < offerKeywords.size(); i++) {
                if (!TextUtils.isEmpty(offerKeywords.get(i))) {
                    properties.put(("offerKeywords[" + i + "]"), offerKeywords.get(i));
                }
            }
        }
        // Brand selections use the bcs[i] key prefix, with the same index rule as the lists above.
        if (brandKeywords != null && !brandKeywords.isEmpty()) {
            for (int i = 0; i < brandKeywords.size(); i++) {
                if (!TextUtils.isEmpty(brandKeywords.get(i))) {
                    properties.put(("bcs[" + i + "]"), brandKeywords.get(i));
                }
            }
        }
        // Add-on details are only requested with the first page.
        if (start == 0) {
            properties.put("addOnDetails", String.valueOf(true));
        }
        if (view.isActive() && start == 0) {
            view.showProgressBar();
        }
        // Set before the call so a second load-more call made while this one is pending returns at
        // the guard; the generation captured here identifies this request in its callbacks.
        isLoading = true;
        final int generation = ++requestGeneration;

        getGoodkartSearchResult.getGoodkartSearchResult(properties, new GetGoodkartSearchResult.GetGoodkartSearchResultCallBack() {
            @Override
            public void onGoodkartSearchResultLoaded(GetGoodkartSearchResultResponse result) {
                if (generation != requestGeneration) {
                    return;
                }
                // A missing or empty page stops loading but leaves hasMoreData unchanged. Only on
                // the first page does it show the empty screen, so an empty later page leaves the
                // list as it was.
                if (result == null || result.productPackages == null || result.productPackages.isEmpty()) {
                    if (view.isActive()) {
                        if (start == 0) {
                            view.hideProgressBar();
                            view.showEmptyScreen();
                        }
                    }
                    isLoading = false;
                    return;
                }
                // A full page keeps paging open: with MAX_RESULT 10, a page of 10 keeps
                // hasMoreData true, while a page of 7 sets it false so later loadMoreProducts
                // calls stop at the guard.
                hasMoreData = result.productPackages.size() >= MAX_RESULT;
                isLoading = false;
                ArrayList<BaseGoodkartSearchResultModel> items = new ArrayList<>();
                // On the first page the response is kept for the sort and filter actions, the
                // server name replaces the title, and an offer banner model is placed ahead of the
                // products.
                if (start == 0) {
                    getGoodkartSearchResultResponse = result;
                    if (!TextUtils.isEmpty(result.name)) {
                        if (view.isActive()) {
                            view.setTittle(result.name);
                        }
                    }

                    if (!TextUtils.isEmpty(result.offerTitle)) {
                        OfferExpiredModel offerExpiredModel = new OfferExpiredModel();
                        offerExpiredModel.offerExpired = result.offerTitle;
                        items.add(offerExpiredModel);
                    }
                }
                for (GetGoodkartSearchResultResponse.ProductPackagesBean resultResponse : result.productPackages) {
                    GoodkartSearchResultItemModel goodkartSearchResultItemModel = new GoodkartSearchResultItemModel();
                    goodkartSearchResultItemModel.productPackagesBean = resultResponse;
                    items.add(goodkartSearchResultItemModel);
                }
                if (view.isActive()) {
                    view.showFilterOptions();
                    view.addItems(items, clearData);
                    view.hideProgressBar();
                }

                if (start == 0) {
                    // Sort is hidden when there are no sort types. Filter is hidden only when
                    // price, offer and category details are all null; brand and discount details
                    // are not checked here.
                    if ((result.sortingDetails == null || result.sortingDetails.sortingTypes == null || result.sortingDetails.sortingTypes.isEmpty())) {
                        if (view.isActive()) {
                            view.hideSortOption();
                        }
                    }
                    if ((null == result.priceFilterDetails && null == result.offerFilterDetails && null == result.categoryDetails)) {
                        if (view.isActive()) {
                            view.hideFilterOption();
                        }
                    }
                }

                // Marks the chosen sort type in this response by case-insensitive code match; on
                // the first page this is the same object later passed to showSortDialog.
                if (!TextUtils.isEmpty(sortingCode)) {
                    if (result.sortingDetails != null && result.sortingDetails.sortingTypes != null
                            && !result.sortingDetails.sortingTypes.isEmpty()) {
                        for (GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean sortingTypesBean : result.sortingDetails.sortingTypes) {
                            sortingTypesBean.selected = String.valueOf(sortingTypesBean.code).equalsIgnoreCase(sortingCode);
                        }
                    }
                }

                if (start == 0) {
                    // Sponsored content is requested once, with the first page, and only when the
                    // response lists configurations.
                    if (result.swanConfigurationList != null && !result.swanConfigurationList.isEmpty()) {
                        loadSwan(result.swanConfigurationList, result.keywords);
                    }
                }

                // The offset moves only after every start == 0 check above has run, so those
                // checks still see the first page as page zero.
                start += result.productPackages.size();
                if (view.isActive()) {
                    view.showRecyclerViewScreen();
                }
            }

            @Override
            public void onDataNotAvailable() {
                // A failure clears the loading flag but keeps hasMoreData, so a later load-more
                // call may retry from the same offset.
                if (generation != requestGeneration) {
                    return;
                }
                isLoading = false;
                if (view.isActive()) {
                    view.hideProgressBar();
                }
            }
        });
    }

    /**
     * Builds the sponsored-content request. Each configuration becomes spcDTO[n].posNums, posType
     * and pageType; the top-level pageType is overwritten on every pass, so the last
     * configuration's value remains. Keywords are packed densely, skipping blanks: ["x", "", "y"]
     * gives keywords[0]=x and keywords[1]=y. source takes the first configuration's pageType with
     * an MA- prefix.
     */
    private void loadSwan(List<SwanConfiguration> swanConfigurationList, List<String> keyWords) {
        Map<String, String> swanMap = new ArrayMap<>();
        int index = 0;
        for (SwanConfiguration configuration : swanConfigurationList) {
            swanMap.put("spcDTO[" + index + "].posNums", configuration.posNums);
            swanMap.put("spcDTO[" + index + "].posType", configuration.posType);
            swanMap.put("spcDTO[" + index + "].pageType", configuration.pageType);
            swanMap.put("pageType", configuration.pageType);
            index++;
        }

        int i = 0;
        if (keyWords != null && !keyWords.isEmpty()) {
            for (String keyWord : keyWords) {
                if (TextUtils.isEmpty(keyWord)) {
                    continue;
                }
                swanMap.put("keywords[" + i + "]", keyWord);
                i++;
            }
        }

        if (swanConfigurationList.size() > 0) {
            swanMap.put("source", "MA-" + swanConfigurationList.get(0).pageType);
        }

        getSwanContent.getV3SwanContent(swanMap, new GetSwanContent.GetSwanContentCallback() {

            @Override
            public void onDataFetched(List<SponsoredContent> items) {
                // Only the first returned item is used; it is inserted at position 0 and the list
                // scrolls to the top. Its source tag is prefixed with the launch source when there
                // is one, for example "home" gives "home-FSRP-SWAN".
                if (items != null && !items.isEmpty()) {
                    SponsoredContent sponsoredContent = items.get(0);
                    GoodkartSearchResultSwanModel goodkartSearchResultSwanModel = new GoodkartSearchResultSwanModel();
                    if (!TextUtils.isEmpty(source)) {
                        goodkartSearchResultSwanModel.source = source + "-FSRP-SWAN";
                    } else {
                        goodkartSearchResultSwanModel.source = "FSRP-SWAN";
                    }
                    goodkartSearchResultSwanModel.sponsoredContent = sponsoredContent;
                    if (view.isActive()) {
                        view.addItemAtPosition(goodkartSearchResultSwanModel, 0);
                        view.scrollToTop();
                    }
                }
            }

            // A failed sponsored request is ignored and the list stays without a sponsored item.
            @Override
            public void onDataNotAvailable() {

            }
        });

    }

    /**
     * Opens the detail screen for the package and logs a click event with its list position; a
     * null package does neither. The source extra follows the same prefix rule as the sponsored
     * item, ending in -FSRP-WIDGET.
     */
    public void openProductDetailPage(GetGoodkartSearchResultResponse.ProductPackagesBean productPackagesBean, int position) {
        if (null != productPackagesBean) {
            Intent intent = new Intent(baseContext, ProductDetailActivity.class);
            intent.putExtra("productPackageCode", productPackagesBean.packageCode);
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra("source", source + "-FSRP-WIDGET");
            } else {
                intent.putExtra("source", "FSRP-WIDGET");
            }
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }

        if (null != productPackagesBean) {
            Map<String, String> value = new HashMap<>();
            value.put("Position", String.valueOf(position));
            value.put("PackageCodes", productPackagesBean.packageCode);
            value.put("Name", productPackagesBean.name);
            AnalyticsManager.sendLocalyticsEvent(baseContext, value, "GoodKart Product Widget Clicked (Category Page)");
        }
    }

    /**
     * Works only after the first page has loaded and the view is active; a response without
     * sorting details shows nothing.
     */
    public void onSortResultClick() {
        if (view.isActive() && null != getGoodkartSearchResultResponse) {
            GetGoodkartSearchResultResponse.SortingDetailsBean sortingData = getGoodkartSearchResultResponse.sortingDetails;
            if (null != sortingData) {
                view.showSortDialog(sortingData);
            }
        }
    }

    /**
     * Passes the filter options from the first-page response along with the current selections,
     * and does nothing before the first page has loaded. The chosen filters come back through
     * onActivityResult under FILTER_ACTIVITY_INTENT_CODE, under keys that differ from the ones
     * sent here.
     */
    public void onFilterResultClick() {
        if (null != getGoodkartSearchResultResponse) {
            Intent intent = new Intent(baseContext, GoodkartFilterResultActivity.class);
            intent.putExtra("priceFilterDetails", getGoodkartSearchResultResponse.priceFilterDetails);
            intent.putExtra("offerFilterDetails", getGoodkartSearchResultResponse.offerFilterDetails);
            intent.putExtra("categoryDetails", getGoodkartSearchResultResponse.categoryDetails);
            intent.putExtra("brandFilterDetails", getGoodkartSearchResultResponse.brandFilterDetails);
            intent.putExtra("discountFilterDetails", getGoodkartSearchResultResponse.discountFilterDetails);
            intent.putExtra("selectedPriceFilter", priceFilterCodes);
            intent.putExtra("selectedDiscountFilter", discountFilterCodes);
            intent.putExtra("selectedOfferFilters", offerKeywords);
            intent.putExtra("selectedCategoryFilter", subCatgeoryUrls);
            intent.putExtra("selectedBrandFilter", brandKeywords);
            if (view.isActive()) {
                view.startActivityWithResult(intent, FILTER_ACTIVITY_INTENT_CODE);
            }
        }
    }

    /**
     * An empty code is ignored and the previous sort stays; otherwise paging is reset and the list
     * reloads from offset zero, replacing its contents.
     */
    public void saveSortingCode(String sortingCode) {
        if (!TextUtils.isEmpty(sortingCode)) {
            this.sortingCode = sortingCode;
            start = 0;
            hasMoreData = true;
            isLoading = false;

            getProductPackages(true);
        }
    }

    /**
     * Only the keys present in the result replace stored selections; a missing key keeps the
     * earlier value. count is the number of groups that are non-empty among the keys returned, so
     * a group kept from earlier because its key was missing is not counted. Any filter result then
     * reloads from offset zero.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_ACTIVITY_INTENT_CODE && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            // number of filter groups that are currently applied
            int count = 0;
            if (extras.containsKey("discountFilterCodes")) {
                discountFilterCodes = extras.getString("discountFilterCodes");
                if (discountFilterCodes != null && !discountFilterCodes.equals("")) {
                    count++;
                }
            }
            if (extras.containsKey("priceFilterCodes")) {
                priceFilterCodes = extras.getString("priceFilterCodes");
                if (priceFilterCodes != null && !priceFilterCodes.equals("")) {
                    count++;
                }
            }
            if (extras.containsKey("offerKeywords")) {
                offerKeywords = extras.getStringArrayList("offerKeywords");
                if (!offerKeywords.isEmpty()) {
                    count++;
                }
            }

            if (extras.containsKey("subcategoryUrl")) {
                subCatgeoryUrls = extras.getStringArrayList("subcategoryUrl");
                if (!subCatgeoryUrls.isEmpty()) {
                    count++;
                }
            }

            if (extras.containsKey("brandFilters")) {
                brandKeywords = extras.getStringArrayList("brandFilters");
                if (!brandKeywords.isEmpty()) {
                    count++;
                }
            }
            if (view.isActive()) {
                view.setFilterTxtCount(count);
            }
            // Paging is reset so the guard in getProductPackages lets the reload through and the
            // request starts at offset zero.
            start = 0;
            hasMoreData = true;
            isLoading = false;
            getProductPackages(true);
        }
    }

    /**
     * Appends the next page; it does nothing once hasMoreData is false or while a request is
     * pending.
     */
    public void loadMoreProducts() {
        getProductPackages(false);
    }

    /**
     * Routes a sponsored item's link. A link accepted by Utils.isConversionOrEngageApi goes to
     * Utils.hitDynamicAPI, with an MA- prefixed page type when one is set, but only while the view
     * is active. Any other link, including an accepted one while the view is inactive, opens as an
     * ACTION_VIEW intent from baseContext. A null item or link does nothing.
     */
    public void onSwanItemClick(SponsoredContent sponsoredContent) {
        if (sponsoredContent != null) {
            String uri = sponsoredContent.getDeepLink();
            if (uri != null) {
                if (Utils.isConversionOrEngageApi(uri) && view.isActive()) {
                    if (sponsoredContent.pageType != null)
                        Utils.hitDynamicAPI(view.getActivityContext(), uri, null, "MA-" + sponsoredContent.pageType);
                    else
                        Utils.hitDynamicAPI(view.getActivityContext(), uri, null, null);
                } else {
                    // Links containing /url/ pass through DeepLinksUtil.mayBeAddAutoLoginUrl
                    // before the intent is built.
                    if (uri.contains("/url/")) {
                        uri = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, uri);
                    }
                    Intent doctorHomeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    doctorHomeIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                    doctorHomeIntent.putExtra("title", sponsoredContent.getTitle());
                    baseContext.startActivity(doctorHomeIntent);
                }

            }
        }
    }

}
