/*
 * Drives the offers screen. start picks a page type, fetches offers through the injected use
 * cases, and turns the response into a flat list of BaseOffersModel rows that it hands to the view
 * through addItems. On the myOffer path the response can trigger a second request for product
 * widgets. Those rows are built on a background executor and appended by a later addItems call on
 * the main thread. The Intent kept by start also feeds the two promo-code calls. The use-case
 * fields are assigned after construction and must be set before start or either apply method runs,
 * and every view call is guarded by view.isActive().
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.apiResponse.GetOffersResponse;
import com.valderix.core.contract.OffersContract;
import com.valderix.core.data.response.offers.AvailableOfferModel;
import com.valderix.core.data.response.offers.BankOfferModel;
import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.core.data.response.offers.ManualPromoCodeModel;
import com.valderix.core.data.response.offers.OfferHeadingModel;
import com.valderix.core.data.response.offers.OffersProductCategoryModel;
import com.valderix.core.data.response.offers.OffersTypeAProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeBProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeCProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeDProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeEProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeFProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeGProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeHProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeIProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeMProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeNProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeOProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypePProductWidgetModel;
import com.valderix.core.data.response.offers.PromoCodeHeadingModel;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetOffers;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.ProductCategoriesActivity;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.im4a.executor.DefaultExecutorSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view reference, baseContext and view.isActive come from BasePresenterImpl, since this class
 * declares none of them.
 */
public class OffersPresenter extends BasePresenterImpl<OffersContract.View> {

    /**
     * These four fields are package-private so the members injector in the same package can assign
     * them. They stay null until then, and start dereferences getOffers at once.
     */
    GetOffers getOffers;
    GetGoodkartWidgets getGoodkartWidgets;
    GetPromoWallet getPromoWallet;
    GetOnlineConsultPromoWallet getOnlineConsultPromoWallet;
    /**
     * When non-null, showProductWidgets adds a category row after its heading, and
     * onProductCategoriesClicked needs it before it opens either category screen.
     */
    private GetGoodkartConfigResponse.CategoryDetailsBean categoryDetails;
    /**
     * Holds the widget configuration from the last offers response. It starts empty so the
     * background loop can iterate before any assignment, and its order fixes the order of widget
     * rows and supplies each row's theme and hUrl.
     */
    private ArrayList<GetOffersResponse.EcomConfigBean> ecomConfig = new ArrayList<>();
    /**
     * Holds the Intent from the latest non-null start call. Both apply methods read the package
     * extras from it.
     */
    private Intent intent;


    /**
     * Only passes the context to the base class; the use cases are injected afterwards.
     */
    public OffersPresenter(Context baseContext) {
        super(baseContext);
    }

    /**
     * Picks the request by the isFromOrderSummary extra. When it is true, the request sends
     * pageType paymentPage and builds the promo-code list. When it is false or missing, or the
     * intent is null, the request sends pageType myOffer and builds the full offers page. A null
     * intent leaves the stored intent unchanged.
     */
    public void start(Intent intent) {
        Map<String, String> paramsMap = new HashMap<>();
        if (intent != null) {
            this.intent = intent;
            boolean isFromOrderSummary = intent.getBooleanExtra("isFromOrderSummary", false);
            if (isFromOrderSummary) {
                paramsMap.put("pageType", "paymentPage");
                getPromoCodes(paramsMap);
            } else {
                paramsMap.put("pageType", "myOffer");
                getOffers(paramsMap);
            }
        } else {
            paramsMap.put("pageType", "myOffer");
            getOffers(paramsMap);
        }

    }

    /**
     * Builds the promo-code picker. The manual-entry row always comes first, followed by a heading
     * and one row per offer. The list is created before the request and shared with both
     * callbacks, so on failure the view still receives the manual-entry row alone.
     */
    private void getPromoCodes(Map<String, String> paramsMap) {
        final ArrayList<BaseOffersModel> items = new ArrayList<>();
        items.add(new ManualPromoCodeModel());
        getOffers.getOffersResponse(paramsMap, new GetOffers.GetOffersCallBack() {
            @Override
            public void onOffersDataLoaded(GetOffersResponse offersResponse) {
                // A null response adds nothing, not even the manual-entry row.
                if (offersResponse != null) {
                    // With no offers, the empty screen is shown, and then the list holding only
                    // the manual-entry row is still added below.
                    if (offersResponse.offers != null && !CollectionUtils.isEmpty(offersResponse.offers.offers)) {
                        PromoCodeHeadingModel headerItem = new PromoCodeHeadingModel();
                        items.add(headerItem);

                        // Each offer becomes one row flagged isFromOrderSummary, a flag that
                        // getOffers leaves unset on the same model type.
                        for (GetOffersResponse.OffersBeanX.OffersBean offerBean : offersResponse.offers.offers) {

                            AvailableOfferModel availableOfferModel = new AvailableOfferModel();
                            availableOfferModel.bean = offerBean;
                            availableOfferModel.isFromOrderSummary = true;
                            items.add(availableOfferModel);
                        }

                    } else if (view.isActive()) {
                        view.showEmptyScreen();
                    }
                    if (view.isActive()) {
                        view.addItems(items, false);

                    }

                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.addItems(items, false);
                }
            }
        });
    }

    /**
     * Builds the myOffer page from up to three sections: the app's own offers, the bank offers
     * under tpo, and product widgets driven by ecomConfig. The first two sections reach the view
     * in one addItems call, and widget rows arrive later through getGoodkartWidgets.
     */
    private void getOffers(Map<String, String> paramsMap) {
        getOffers.getOffersResponse(paramsMap, new GetOffers.GetOffersCallBack() {
            @Override
            public void onOffersDataLoaded(GetOffersResponse offersResponse) {
                if (offersResponse != null) {
                    // Records whether all three sections are empty. The own-offer check sets it
                    // and any later non-empty section clears it, so a response with no own offers
                    // but one tpo offer ends with false and shows no empty screen.
                    boolean isEmpty = false;
                    ArrayList<BaseOffersModel> items = new ArrayList<>();
                    if (offersResponse.offers == null || CollectionUtils.isEmpty(offersResponse.offers.offers)) {
                        isEmpty = true;
                    } else {
                        OfferHeadingModel headerItem = new OfferHeadingModel();
                        // The own-offer section takes its heading and subheading from the offers
                        // block of the response.
                        headerItem.heading = offersResponse.offers.headingName;
                        headerItem.subHeading = offersResponse.offers.headingStatement;
                        items.add(headerItem);
                        for (GetOffersResponse.OffersBeanX.OffersBean offerBean : offersResponse.offers.offers) {

                            AvailableOfferModel availableOfferModel = new AvailableOfferModel();
                            availableOfferModel.bean = offerBean;
                            items.add(availableOfferModel);
                        }


                    }
                    // The tpo section gets its own heading from tpo's heading fields, followed by
                    // one BankOfferModel per entry.
                    if (offersResponse.tpo != null && offersResponse.tpo.offers != null && !offersResponse.tpo.offers.isEmpty()) {
                        OfferHeadingModel headerItem = new OfferHeadingModel();
                        headerItem.heading = offersResponse.tpo.headingName;
                        headerItem.subHeading = offersResponse.tpo.headingStatement;
                        items.add(headerItem);
                        for (GetOffersResponse.TpoBean.OffersBeanXX offerBean : offersResponse.tpo.offers) {

                            BankOfferModel availableOfferModel = new BankOfferModel();
                            availableOfferModel.bean = offerBean;
                            items.add(availableOfferModel);
                        }
                        isEmpty = false;
                    }
                    // This call is made even with an empty list, and it always precedes any widget
                    // rows, which are posted to the main thread later.
                    if (view.isActive()) {
                        view.addItems(items, false);

                    }
                    // Stores the config before requesting widgets, because the background task
                    // reads this field rather than the argument.
                    if (!CollectionUtils.isEmpty(offersResponse.ecomConfig)) {
                        ecomConfig = (ArrayList<GetOffersResponse.EcomConfigBean>) offersResponse.ecomConfig;
                        getGoodkartWidgets(offersResponse.ecomConfig);
                        isEmpty = false;
                    }

                    // Reached only for a response without own offers, tpo offers or ecomConfig.
                    if (view.isActive() && isEmpty) {
                        view.showEmptyScreen();
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                // Any failure to load offers shows the empty screen; no partial list is added.
                if (view.isActive()) {
                    view.showEmptyScreen();
                }
            }
        });
    }

    /**
     * Sends the widget codes as indexed form fields whose index is the config position. For
     * example, entries (X, kIds 1,2) and (Y, kIds null text) give codes[0]=X, kIds[0]=1,2 and
     * codes[1]=Y, with no kIds[1].
     */
    private void getGoodkartWidgets(List<GetOffersResponse.EcomConfigBean> ecomConfig) {
        Map<String, String> formParamsMap = new ArrayMap<>();
        int i = 0;
        for (GetOffersResponse.EcomConfigBean bean : ecomConfig) {
            formParamsMap.put("codes[" + i + "]", bean.code);
            // kIds is skipped when it is empty or the literal text null, which leaves a gap in the
            // kIds indexes instead of renumbering them.
            if (!TextUtils.isEmpty(bean.kIds) && !bean.kIds.equalsIgnoreCase("null")) {
                formParamsMap.put("kIds[" + i + "]", bean.kIds);
            }
            i++;
        }
        getGoodkartWidgets.GetGoodkartWidgetsData(formParamsMap, new GetGoodkartWidgets.GetGoodkartWidgetsCallBack() {
            @Override
            public void onGoodkartWidgetsDataLoaded(GetGoodkartWidgetsResponse goodkartWidgetsResponse) {
                // Rows are built only for a non-empty widget list. An empty list, a null response
                // or a failure adds nothing and leaves the offers already shown in place.
                if (goodkartWidgetsResponse != null && goodkartWidgetsResponse.productWidgets != null && !goodkartWidgetsResponse.productWidgets.isEmpty()) {
                    showProductWidgets(goodkartWidgetsResponse);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Builds widget rows off the main thread: a fixed heading, an optional category row, then at
     * most one row per ecomConfig entry, in ecomConfig order rather than response order.
     */
    private void showProductWidgets(GetGoodkartWidgetsResponse goodkartWidgetsResponse) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    ArrayList<BaseOffersModel> offersModels = new ArrayList<>();

                    OfferHeadingModel headerItem = new OfferHeadingModel();
                    // The heading is added even when no widget matches any config code, so such a
                    // response still appends this heading and possibly the category row.
                    headerItem.heading = "Redeem now before the offer expire";
                    offersModels.add(headerItem);
                    if (categoryDetails != null) {
                        OffersProductCategoryModel offersProductCategoryModel = new OffersProductCategoryModel();
                        offersProductCategoryModel.categoryDetails = categoryDetails;
                        offersModels.add(offersProductCategoryModel);
                    }
                    // For each config entry, the first widget whose code matches, ignoring case,
                    // decides the row. Its lt letter picks the model type and the entry's theme
                    // becomes color. Types A, B, C, E and F also take hUrl, while D, G, H, I, O,
                    // M, N and P do not. A match with any other letter adds no row but still ends
                    // the search.
                    for (GetOffersResponse.EcomConfigBean ecomConfigBean : ecomConfig) {
                        for (GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean : goodkartWidgetsResponse.productWidgets) {
                            // Two config entries with the same code each find the same widget, so
                            // each adds its own row for it.
                            if (ecomConfigBean.code.equalsIgnoreCase(productWidgetsBean.code)) {
                                if (productWidgetsBean.lt.equalsIgnoreCase("A")) {
                                    OffersTypeAProductWidgetModel offersTypeAProductWidgetModel = new OffersTypeAProductWidgetModel();
                                    offersTypeAProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    offersTypeAProductWidgetModel.color = ecomConfigBean.theme;
                                    offersTypeAProductWidgetModel.hUrl = ecomConfigBean.hUrl;
                                    offersModels.add(offersTypeAProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("B")) {
                                    OffersTypeBProductWidgetModel offersTypeBProductWidgetModel = new OffersTypeBProductWidgetModel();
                                    offersTypeBProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    offersTypeBProductWidgetModel.color = ecomConfigBean.theme;
                                    offersTypeBProductWidgetModel.hUrl = ecomConfigBean.hUrl;
                                    offersModels.add(offersTypeBProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("C")) {
                                    OffersTypeCProductWidgetModel mOffersTypeCProductWidgetModel = new OffersTypeCProductWidgetModel();
                                    mOffersTypeCProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    mOffersTypeCProductWidgetModel.color = ecomConfigBean.theme;
                                    mOffersTypeCProductWidgetModel.hUrl = ecomConfigBean.hUrl;
                                    offersModels.add(mOffersTypeCProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("D")) {
                                    OffersTypeDProductWidgetModel offersTypeDProductWidgetModel = new OffersTypeDProductWidgetModel();
                                    offersTypeDProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    offersTypeDProductWidgetModel.color = ecomConfigBean.theme;
                                    offersModels.add(offersTypeDProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("E")) {
                                    OffersTypeEProductWidgetModel offersTypeEProductWidgetModel = new OffersTypeEProductWidgetModel();
                                    offersTypeEProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    offersTypeEProductWidgetModel.color = ecomConfigBean.theme;
                                    offersTypeEProductWidgetModel.hUrl = ecomConfigBean.hUrl;
                                    offersModels.add(offersTypeEProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("F")) {
                                    OffersTypeFProductWidgetModel mOffersTypeFProductWidgetModel = new OffersTypeFProductWidgetModel();
                                    mOffersTypeFProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    mOffersTypeFProductWidgetModel.color = ecomConfigBean.theme;
                                    mOffersTypeFProductWidgetModel.hUrl = ecomConfigBean.hUrl;
                                    offersModels.add(mOffersTypeFProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("G")) {
                                    OffersTypeGProductWidgetModel mOffersTypeGProductWidgetModel = new OffersTypeGProductWidgetModel();
                                    mOffersTypeGProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    mOffersTypeGProductWidgetModel.color = ecomConfigBean.theme;
                                    offersModels.add(mOffersTypeGProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("H")) {
                                    OffersTypeHProductWidgetModel offersTypeHProductWidgetModel = new OffersTypeHProductWidgetModel();
                                    offersTypeHProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    offersTypeHProductWidgetModel.color = ecomConfigBean.theme;
                                    offersModels.add(offersTypeHProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("I")) {
                                    OffersTypeIProductWidgetModel mOffersTypeIProductWidgetModel = new OffersTypeIProductWidgetModel();
                                    mOffersTypeIProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    mOffersTypeIProductWidgetModel.color = ecomConfigBean.theme;
                                    offersModels.add(mOffersTypeIProductWidgetModel);
                                    break;
                                }

                                if (productWidgetsBean.lt.equalsIgnoreCase("O")) {
                                    OffersTypeOProductWidgetModel mOffersTypeOProductWidgetModel = new OffersTypeOProductWidgetModel();
                                    mOffersTypeOProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    mOffersTypeOProductWidgetModel.color = ecomConfigBean.theme;
                                    offersModels.add(mOffersTypeOProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("M")) {
                                    OffersTypeMProductWidgetModel mOffersTypeMProductWidgetModel = new OffersTypeMProductWidgetModel();
                                    mOffersTypeMProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    mOffersTypeMProductWidgetModel.color = ecomConfigBean.theme;
                                    offersModels.add(mOffersTypeMProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("N")) {
                                    OffersTypeNProductWidgetModel mOffersTypeNProductWidgetModel = new OffersTypeNProductWidgetModel();
                                    mOffersTypeNProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    mOffersTypeNProductWidgetModel.color = ecomConfigBean.theme;
                                    offersModels.add(mOffersTypeNProductWidgetModel);
                                    break;
                                }
                                if (productWidgetsBean.lt.equalsIgnoreCase("P")) {
                                    OffersTypePProductWidgetModel mOffersTypePProductWidgetModel = new OffersTypePProductWidgetModel();
                                    mOffersTypePProductWidgetModel.productWidgetsBean = productWidgetsBean;
                                    mOffersTypePProductWidgetModel.color = ecomConfigBean.theme;
                                    offersModels.add(mOffersTypePProductWidgetModel);
                                }
                                // Only the first widget with a matching code is considered
                                break;
                            }
                        }
                    }
                    // View calls are posted to the main looper because Android views may only be
                    // touched on the main thread. isActive is checked when the post runs, since
                    // the screen may have closed while the rows were built.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (view.isActive()) {
                            view.addItems(offersModels, false);
                        }
                    });
                });
    }

    /**
     * Opens a widget link as an app deep link. A URL starting with https keeps everything after
     * that prefix, with medapp put in its place as the scheme, and other URLs pass through
     * unchanged.
     */
    public void onGoodKartItemSelected(String url) {
        try {

            // Open https links through the app's own deep-link scheme
            String deepLinkUrl = url;
            if (url.startsWith("https")) {
                deepLinkUrl = url.replaceFirst("https", "medapp");
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
            // Tags the launch as GK-WIDGET, distinct from the GK-SCAT and GK-CAT tags used for
            // category clicks.
            intent.putExtra("source", "GK-WIDGET");
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }

        } catch (Exception e) {
            // If anything in the try block throws, the link opens in BrowserWebViewActivity
            // instead. The url extra is set only for URLs containing the text tested below, with
            // parameters added by DeepLinksUtil.
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);

            if (url.contains("medapp.example")) {
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, url));
            }
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }

        }

    }

    /**
     * Does nothing unless both the clicked category and the stored categoryDetails are non-null.
     */
    public void onProductCategoriesClicked(GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean categoriesBean) {
        if (categoriesBean != null && categoryDetails != null) {
            // A null or empty categoryUrl opens the full category list with the whole
            // categoryDetails. Otherwise the search results open for this one category's URL and
            // name.
            if (TextUtils.isEmpty(categoriesBean.categoryUrl)) {
                Intent intent = new Intent(baseContext, ProductCategoriesActivity.class);
                intent.putExtra("categoryDetails", categoryDetails);
                intent.putExtra("source", "GK-SCAT");
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }

            } else {
                Intent intent = new Intent(baseContext, GoodkartSearchResultActivity.class);
                intent.putExtra("categoryUrl", categoriesBean.categoryUrl);
                intent.putExtra("categoryName", categoriesBean.name);
                intent.putExtra("source", "GK-CAT");
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            }
        }
    }

    /**
     * Applies a promo code to the package passed in the start() intent. applyValderixCash is always
     * sent as "false", and applyWalletCash becomes "false" when the extra is absent. Without a
     * stored intent the request carries no parameters, not even the code.
     */
    public void applyPromoWallet(String promoCode) {
        Map<String, String> paramsMap = new HashMap<>();

        if (intent != null) {
            // getStringExtra returns null for a missing extra, and HashMap accepts that null as
            // the value, so the key is still sent.
            paramsMap.put("packageCode", intent.getStringExtra("packageCode"));
            paramsMap.put("packageType", intent.getStringExtra("packageType"));
            paramsMap.put("applyWalletCash", String.valueOf(intent.getBooleanExtra("applyWalletCash", false)));
            paramsMap.put("applyValderixCash", "false");
            paramsMap.put("pm", intent.getStringExtra("pm"));
            paramsMap.put("promoCode", promoCode);
        }

        if (view.isActive()) {
            view.showProgressBar();
        }

        // Progress is shown before the request and hidden by both callbacks. Success needs
        // promoApplied and a non-empty promoMessage, any other non-null response shows its message
        // as an error, and a null response only hides the progress.
        getPromoWallet.getPromoWalletResponse(paramsMap, new GetPromoWallet.GetPromoWalletCallBack() {
            @Override
            public void onDataLoaded(ApplyPromoWalletResponse applyPromoWalletResponse) {
                if (view.isActive()) {
                    view.hideProgressBar();
                    if (applyPromoWalletResponse != null && applyPromoWalletResponse.promoApplied && !TextUtils.isEmpty(applyPromoWalletResponse.promoMessage)) {

                        view.updatedPromoData(applyPromoWalletResponse);

                    } else if (applyPromoWalletResponse != null) {
                        view.showErrorMessage(applyPromoWalletResponse.promoMessage);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressBar();
                }
            }
        });
    }

    /**
     * Uses the same parameters and result handling as applyPromoWallet, including
     * applyValderixCash fixed to false and an empty map without a stored intent, but sends them
     * through the online-consult use case.
     */
    public void applyPromoWalletForConsult(String promoCode) {
        Map<String, String> paramsMap = new HashMap<>();

        if (intent != null) {
            paramsMap.put("packageCode", intent.getStringExtra("packageCode"));
            paramsMap.put("packageType", intent.getStringExtra("packageType"));
            paramsMap.put("applyWalletCash", String.valueOf(intent.getBooleanExtra("applyWalletCash", false)));
            paramsMap.put("applyValderixCash", "false");
            paramsMap.put("pm", intent.getStringExtra("pm"));
            paramsMap.put("promoCode", promoCode);
        }

        if (view.isActive()) {
            view.showProgressBar();
        }

        getOnlineConsultPromoWallet.getPromoWalletResponse(paramsMap, new GetOnlineConsultPromoWallet.GetPromoWalletCallBack() {
            @Override
            public void onDataLoaded(ApplyPromoWalletResponse applyPromoWalletResponse) {
                if (view.isActive()) {
                    view.hideProgressBar();
                    if (applyPromoWalletResponse != null && applyPromoWalletResponse.promoApplied && !TextUtils.isEmpty(applyPromoWalletResponse.promoMessage)) {

                        view.updatedPromoData(applyPromoWalletResponse);

                    } else if (applyPromoWalletResponse != null) {
                        view.showErrorMessage(applyPromoWalletResponse.promoMessage);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressBar();
                }
            }
        });
    }


}
