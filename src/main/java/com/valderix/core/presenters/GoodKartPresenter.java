/*
 * Builds the Goodkart home feed for a view. start() loads the page config, which stores the
 * category details and the ordered widget list, clears the view if it is active, and then requests
 * product widgets for the configured codes. When that widget request reports back, whether it
 * succeeded or failed, sponsored content is requested for the configured slots, and its first item
 * is placed at the top of the list. Widget models are built on a background executor from a
 * snapshot of the config and handed to the view on the main thread. The click handlers turn taps
 * on widgets, categories and sponsored items into intents or dynamic API calls.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.contract.GoodKartContract;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.ProductCategoriesModel;
import com.valderix.core.data.response.goodkart.GoodkartSwanCarousalModel;
import com.valderix.core.data.response.goodkart.TypeAProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeBProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeCProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeDProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeEProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeFProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeGProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeHProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeIProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeMProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeNProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypeOProductWidgetModel;
import com.valderix.core.data.response.goodkart.TypePProductWidgetModel;
import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.ProductCategoriesActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GoodKartPresenter extends BasePresenterImpl<GoodKartContract.View> {

    /**
     * Sent as the maxResults parameter of every widget request, as the string "10".
     */
    private static int MAX_RESULT = 10;

    /**
     * Refilled on every successful config load. The background task in showProductWidgets reads
     * a copy of it, and its order fixes the order of the widgets shown.
     */
    private List<GetGoodkartConfigResponse.EcomConfigBean> ecomConfig = new ArrayList<>();

    /**
     * True from the moment a config request is sent until either config callback runs, and start()
     * skips a new request while it is set. It is cleared before the widget request is sent, so it
     * does not cover that stage.
     */
    private boolean isDataLoading;
    private String corpCode = null;
    /**
     * Set from each non-null config response, even when the response's value is null. Both the
     * category click handler and the background feed builder read it, and the categories row is
     * added only when it is non-null.
     */
    private GetGoodkartConfigResponse.CategoryDetailsBean categoryDetails;

    /**
     * The injected fields are package-private so that the members injector in this package can
     * assign them after construction.
     */
    @Inject
    GetGoodkartConfig goodkartConfig;

    @Inject
    GetSwanContent getSwanContent;

    @Inject
    GetGoodkartWidgets getGoodkartWidgets;

    /**
     * Only the Context comes through the constructor. The three use cases arrive by field
     * injection, so they stay null until the members injector has run.
     */
    @Inject
    public GoodKartPresenter(Context context) {
        super(context);
        isDataLoading = false;
    }

    /**
     * Ignored while a config request is outstanding, so repeated calls do not stack requests.
     */
    public void start() {
        if (!isDataLoading) {
            getGoodkartConfig();
        }
    }

    /**
     * Sends an empty parameter map. A response without ecomConfig still clears the view but stops
     * the chain there, so no widgets or sponsored content are requested. A null response or a
     * failure only resets the loading flag.
     */
    private void getGoodkartConfig() {
        isDataLoading = true;
        HashMap<String, String> params = new HashMap<>();
        goodkartConfig.GetGoodkartConfigData(params, new GetGoodkartConfig.GetGoodkartConfigCallBack() {
            @Override
            public void onGoodkartConfigDataLoaded(final GetGoodkartConfigResponse getGoodkartConfigResponse) {
                isDataLoading = false;
                if (getGoodkartConfigResponse != null) {
                    categoryDetails = getGoodkartConfigResponse.categoryDetails;

                    if (view.isActive()) {
                        view.clearAllData();
                    }

                    // The list is replaced rather than appended, so repeated loads don't duplicate
                    // entries. Its order becomes the order of the widgets on screen.
                    if (getGoodkartConfigResponse.ecomConfig != null) {
                        ecomConfig.clear();
                        ecomConfig.addAll(getGoodkartConfigResponse.ecomConfig);
                        getGoodkartWidgets(getGoodkartConfigResponse);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                isDataLoading = false;

            }

        });
    }

    /**
     * Flattens the slot list into indexed form fields, one spcDTO[i] group per slot. The unindexed
     * pageType is overwritten on each pass, so it ends up holding the last slot's page type, while
     * source uses the first: slots with page types X then Y send pageType=Y and source=MA-X. An
     * empty list sends no slot fields and no source.
     */
    private void getSwanContent(List<GetGoodkartConfigResponse.SwanConfigurationBean> swanConfiguration) {
        Map<String, String> params = new ArrayMap<>();
        int i = 0;
        for (GetGoodkartConfigResponse.SwanConfigurationBean swanConfig : swanConfiguration) {
            params.put("spcDTO[" + i + "].posNums", swanConfig.posNums);
            params.put("spcDTO[" + i + "].posType", swanConfig.posType);
            params.put("spcDTO[" + i + "].pageType", swanConfig.pageType);
            params.put("pageType", swanConfig.pageType);
            i++;
        }

        if(swanConfiguration.size() > 0){
            String source = "MA-"+swanConfiguration.get(0).pageType;
            params.put("source", source);
        }

        getSwanContent.getV3SwanContent(params, new GetSwanContent.GetSwanContentCallback() {
            @Override
            public void onDataFetched(List<SponsoredContent> sponsoredContentList) {
                // Only the first sponsored item is used. A null or empty list leaves the feed
                // unchanged, as a failure does.
                if (sponsoredContentList != null && !sponsoredContentList.isEmpty()) {
                    SponsoredContent sponsoredContent =  sponsoredContentList.get(0);
                    GoodkartSwanCarousalModel goodkartSwanCarousalModel = new GoodkartSwanCarousalModel();
                    goodkartSwanCarousalModel.source = "GK-SWAN";
                    goodkartSwanCarousalModel.sponsoredContent = sponsoredContent;
                    if(view.isActive()){
                        // The carousel is inserted at position 0 unless one is already there, so a
                        // second load doesn't stack carousels. When the item at position 0 is
                        // null, the carousel is inserted as well.
                        if (view.getItemAddPosition(0) != null) {
                            if (!(view.getItemAddPosition(0) instanceof GoodkartSwanCarousalModel)) {
                                view.addItemAtPosition(goodkartSwanCarousalModel, 0);
                            }
                        } else {
                            view.addItemAtPosition(goodkartSwanCarousalModel, 0);
                        }
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    public void onGoodKartItemSelected(String slug) {
        try {
            String uri = slug;
            if(slug.startsWith("https")){
                uri = slug.replaceFirst("https","valderix");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.putExtra("source", "GK-WIDGET");
            if(view.isActive()){
                view.moveToNextScreen(intent,false);
            }

        } catch (Exception e) {
            // When building or dispatching the intent throws, the in-app browser opens instead.
            // The url extra is set only for slugs containing valderix.com.
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            if (slug.contains("valderix.com")) {
                intent.putExtra("url", DeepLinksUtil
                        .addDeepLinkParameters(baseContext, slug));
            }
            if(view.isActive()){
                view.moveToNextScreen(intent,false);
            }
        }
    }

    /**
     * Does nothing unless both the tapped category and the stored categoryDetails are set.
     */
    public void onProductCategoriesClicked(GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean categoriesBean) {
        if (categoriesBean == null || categoryDetails == null) {
            return;
        }

        // A category without its own URL opens the full categories screen and passes all category
        // details, not just the tapped one.
        if (TextUtils.isEmpty(categoriesBean.categoryUrl)) {
            Intent intent = new Intent(baseContext, ProductCategoriesActivity.class);
            intent.putExtra("categoryDetails", categoryDetails);
            intent.putExtra("source", "GK-SCAT");

            if(view.isActive()){
                view.moveToNextScreen(intent,false);
            }

        } else {
            Intent intent = new Intent(baseContext, GoodkartSearchResultActivity.class);
            intent.putExtra("categoryUrl", categoriesBean.categoryUrl);
            intent.putExtra("categoryName", categoriesBean.name);
            intent.putExtra("source" ,"GK-CAT");

            // Only the URL branch reports an analytics event, tagged with the category name.
            Map<String, String> tags = new ArrayMap<>();
            tags.put("Category-type", categoriesBean.name);
            AnalyticsManager.sendLocalyticsEvent(baseContext, tags, "GK_Categoryicon_Homepage_App");

            if(view.isActive()){
                view.moveToNextScreen(intent,false);
            }

        }
    }

    /**
     * Ignores items without a deep link. When the view is active, conversion or engage links are
     * fired through hitDynamicAPI, with source "MA-" plus the item's page type, or no source when
     * that is null. Every other case, including such a link while the view is inactive, opens the
     * link with ACTION_VIEW from baseContext.
     */
    public void onSwanItemClick(SponsoredContent sponsoredContent) {
        if (sponsoredContent != null && sponsoredContent.getDeepLink() != null) {
            String deepLink = sponsoredContent.getDeepLink();
            if (Utils.isConversionOrEngageApi(deepLink) && view.isActive()) {
                if(sponsoredContent.pageType!=null){
                    Utils.hitDynamicAPI(view.getActivityContext(), deepLink, null, "MA-"+sponsoredContent.pageType);
                }else{
                    Utils.hitDynamicAPI(view.getActivityContext(), deepLink, null, null);
                }
            } else {
                if (deepLink.contains("/url/")) {
                    deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, deepLink);
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("title", sponsoredContent.getTitle());
                baseContext.startActivity(intent);
            }
        }
    }

    /**
     * Asks for up to MAX_RESULT items per widget for every config code. Each kIds value shares its
     * entry's index, so skipped values leave gaps instead of shifting: entries with kIds "12" and
     * "null" send codes[0], kIds[0]=12 and codes[1], with no kIds[1]. Empty values and the text
     * "null" in any case are skipped.
     */
    private void getGoodkartWidgets(final GetGoodkartConfigResponse getGoodkartConfigResponse) {
        Map<String, String> params = new ArrayMap<>();
        params.put("maxResults", String.valueOf(MAX_RESULT));
        int i = 0;
        for (GetGoodkartConfigResponse.EcomConfigBean ec : getGoodkartConfigResponse.ecomConfig) {
            params.put("codes[" + i + "]", ec.code);
            if (!TextUtils.isEmpty(ec.kIds)) {
                if (!ec.kIds.equalsIgnoreCase("null")) {
                    params.put("kIds[" + i + "]", ec.kIds);
                }
            }

            i++;
        }

        getGoodkartWidgets.GetGoodkartWidgetsData(params, new GetGoodkartWidgets.GetGoodkartWidgetsCallBack() {
            @Override
            public void onGoodkartWidgetsDataLoaded(GetGoodkartWidgetsResponse getGoodkartWidgetsResponse) {
                if (getGoodkartWidgetsResponse != null) {
                    if(getGoodkartWidgetsResponse.productWidgets!=null && !getGoodkartWidgetsResponse.productWidgets.isEmpty()){
                        showProductWidgets(getGoodkartWidgetsResponse);
                    }
                }

                // Runs even when the widget list is null or empty, so sponsored content is still
                // requested; onDataNotAvailable does the same.
                if (getGoodkartConfigResponse.swanConfiguration != null) {
                    getSwanContent(getGoodkartConfigResponse.swanConfiguration);
                }

            }

            @Override
            public void onDataNotAvailable() {
                if (getGoodkartConfigResponse.swanConfiguration != null) {
                    getSwanContent(getGoodkartConfigResponse.swanConfiguration);
                }
            }
        });
    }


    private void showProductWidgets(final GetGoodkartWidgetsResponse getGoodkartWidgetsResponse) {
        // Copied on the calling thread so that the background loop is unaffected if a later config
        // load clears and refills ecomConfig while it runs.
        final List<GetGoodkartConfigResponse.EcomConfigBean> configSnapshot = new ArrayList<>(ecomConfig);
        Runnable bgTask = () -> {
            // Here we are checking types of widgets
            final ArrayList<BaseGoodkartModel> products = new ArrayList<>();
            // When the categories row is present, it always comes first in the list.
            if (categoryDetails != null) {
                ProductCategoriesModel productCategoriesModel = new ProductCategoriesModel();
                productCategoriesModel.categoryDetails = categoryDetails;
                products.add(productCategoriesModel);
            }
            // Output follows config order, not response order. For each entry only the first
            // widget whose code matches (ignoring case) is used, and the break runs even when its
            // layout letter is unknown, so that entry adds nothing. Widgets that no entry names
            // are dropped. Example: config X, Y with widgets Y (lt "b") and X (lt "z") gives only
            // a TypeB model for Y.
            for (GetGoodkartConfigResponse.EcomConfigBean eb : configSnapshot) {
                for (GetGoodkartWidgetsResponse.ProductWidgetsBean pwb : getGoodkartWidgetsResponse.productWidgets) {
                    if (eb.code.equalsIgnoreCase(pwb.code)) {
                        // Layout letters are matched ignoring case. Types A, B, C, E and F also
                        // receive the entry's hUrl; the other types get only the widget and the
                        // theme colour.
                        if (pwb.lt.equalsIgnoreCase("A")) {
                            TypeAProductWidgetModel typeAProductWidgetModel = new TypeAProductWidgetModel();
                            typeAProductWidgetModel.productWidgetsBean = pwb;
                            typeAProductWidgetModel.color = eb.theme;
                            typeAProductWidgetModel.hUrl = eb.hUrl;
                            products.add(typeAProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("B")) {
                            TypeBProductWidgetModel typeBProductWidgetModel = new TypeBProductWidgetModel();
                            typeBProductWidgetModel.productWidgetsBean = pwb;
                            typeBProductWidgetModel.color = eb.theme;
                            typeBProductWidgetModel.hUrl = eb.hUrl;
                            products.add(typeBProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("C")) {
                            TypeCProductWidgetModel typeCProductWidgetModel = new TypeCProductWidgetModel();
                            typeCProductWidgetModel.productWidgetsBean = pwb;
                            typeCProductWidgetModel.color = eb.theme;
                            typeCProductWidgetModel.hUrl = eb.hUrl;
                            products.add(typeCProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("D")) {
                            TypeDProductWidgetModel typeDProductWidgetModel = new TypeDProductWidgetModel();
                            typeDProductWidgetModel.productWidgetsBean = pwb;
                            typeDProductWidgetModel.color = eb.theme;
                            products.add(typeDProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("E")) {
                            TypeEProductWidgetModel typeEProductWidgetModel = new TypeEProductWidgetModel();
                            typeEProductWidgetModel.productWidgetsBean = pwb;
                            typeEProductWidgetModel.color = eb.theme;
                            typeEProductWidgetModel.hUrl = eb.hUrl;
                            products.add(typeEProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("F")) {
                            TypeFProductWidgetModel typeFProductWidgetModel = new TypeFProductWidgetModel();
                            typeFProductWidgetModel.productWidgetsBean = pwb;
                            typeFProductWidgetModel.color = eb.theme;
                            typeFProductWidgetModel.hUrl = eb.hUrl;
                            products.add(typeFProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("G")) {
                            TypeGProductWidgetModel typeGProductWidgetModel = new TypeGProductWidgetModel();
                            typeGProductWidgetModel.productWidgetsBean = pwb;
                            typeGProductWidgetModel.color = eb.theme;
                            products.add(typeGProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("H")) {
                            TypeHProductWidgetModel typeHProductWidgetModel = new TypeHProductWidgetModel();
                            typeHProductWidgetModel.productWidgetsBean = pwb;
                            typeHProductWidgetModel.color = eb.theme;
                            products.add(typeHProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("I")) {
                            TypeIProductWidgetModel typeIProductWidgetModel = new TypeIProductWidgetModel();
                            typeIProductWidgetModel.productWidgetsBean = pwb;
                            typeIProductWidgetModel.color = eb.theme;
                            products.add(typeIProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("O")) {
                            TypeOProductWidgetModel typeOProductWidgetModel = new TypeOProductWidgetModel();
                            typeOProductWidgetModel.productWidgetsBean = pwb;
                            typeOProductWidgetModel.color = eb.theme;
                            products.add(typeOProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("M")) {
                            TypeMProductWidgetModel typeMProductWidgetModel = new TypeMProductWidgetModel();
                            typeMProductWidgetModel.productWidgetsBean = pwb;
                            typeMProductWidgetModel.color = eb.theme;
                            products.add(typeMProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("N")) {
                            TypeNProductWidgetModel typeNProductWidgetModel = new TypeNProductWidgetModel();
                            typeNProductWidgetModel.productWidgetsBean = pwb;
                            typeNProductWidgetModel.color = eb.theme;
                            products.add(typeNProductWidgetModel);
                        } else if (pwb.lt.equalsIgnoreCase("P")) {
                            TypePProductWidgetModel typePProductWidgetModel = new TypePProductWidgetModel();
                            typePProductWidgetModel.productWidgetsBean = pwb;
                            typePProductWidgetModel.color = eb.theme;
                            products.add(typePProductWidgetModel);
                        }
                        break;
                    }
                }
            }



            // Android views must be touched on the main thread, so the result is posted to a
            // handler on the main looper. The view may have become inactive meanwhile, which is
            // why it is checked again.
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(() -> {
                if(view.isActive()){
                    view.showProgressBar(false);
                    view.addItems(products, false);
                    // The know-more dialog shows only once, because the preference is set to false
                    // right after the dialog is shown.
                    if (AppPreferences.shouldShowGoodkartKnowMore(baseContext) && view.isActive()) {
                        Utils.showGoodkartKnowMoreDialog(view.getActivityContext());
                        AppPreferences.setShouldShowGoodkartKnowMore(baseContext, false);
                    }
                }
            });
        };

        // The loop runs on the shared background executor, so this method returns before any model
        // is built.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(bgTask);
    }
}
