/*
 * Builds the list of cards for the wallet page and turns link taps into navigation intents. start
 * loads the wallet summary and turns it into a total-balance card and an add-money card. From
 * there it triggers a one-time parse of the cached app config, which adds wallet CTA cards, and a
 * product-widget request for the summary's ecom config codes. Background work posts to the main
 * looper before touching the view. The config list, the card list and the parse flag are shared
 * between these steps. The navigation methods build intents for view.moveToNextScreen, and most of
 * them fall back to the in-app browser when building the link throws.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.apiResponse.GetValderixCashResponse;
import com.valderix.core.apiResponse.GoldMembershipConsultResponse;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.WalletSummaryResponse;
import com.valderix.core.contract.ValderixCash;
import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.LCTypeAProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeBProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeCProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeDProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeEProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeFProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeGProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeHProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeIProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeMProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeNProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeOProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypePProductWidgetModel;
import com.valderix.core.data.response.valderixCash.ValderixCaseAddMoneyModel;
import com.valderix.core.data.response.valderixCash.ValderixCashTotalBalanceModel;
import com.valderix.core.data.response.valderixCash.ValderixCashUseWalletBalanceModel;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetValderixCashData;
import com.valderix.core.domain.GetWalletSummaryData;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.ValderixCashPassBookActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValderixCashPresenter extends BasePresenterImpl<ValderixCash.View> {
    /**
     * Replaced by the list from each wallet summary. showProductWidgets reads this field on a
     * background thread to decide which widgets to show and in what order.
     */
    private List<GetValderixCashResponse.EcomConfigBean> ecomConfig = new ArrayList<>();
    /**
     * Holds the balance and add-money cards for one summary load. It is cleared at the start of
     * every load.
     */
    private ArrayList<BaseValderixCashModel> baseModels = new ArrayList<>();
    /**
     * Set before parsing begins and never reset, so the cached config is parsed at most once per
     * presenter, even if start runs again or the parse yields nothing.
     */
    private Boolean isAppBaseConfigDataLoaded = false;
    /**
     * Written on the executor thread and read by the task posted to the main looper.
     */
    private NewAppBaseConfigResponse data;

    @Inject
    GetValderixCashData getValderixCashData;

    @Inject
    GetGoodkartWidgets getGoodkartWidgets;

    @Inject
    GetWalletSummaryData getWalletSummaryData;

    public ValderixCashPresenter(Context context) {
        super(context);
    }

    /**
     * Entry point for the page. It runs the summary load, which chains the config parse and the
     * widget request.
     */
    public void start() {
        getWalletSummaryData();
    }

    private void getWalletSummaryData() {
        HashMap<String, String> queryMap = new HashMap<>();
        if (view.isActive())
            view.showProgressBar(true);
        // Clearing before the request keeps a repeated start from showing duplicate balance cards.
        baseModels.clear();
        getWalletSummaryData.getWalletSummaryResponse(queryMap, new GetWalletSummaryData.GetWalletSummaryCallBack() {
            @Override
            public void onDataLoaded(WalletSummaryResponse response) {
                // Without a response and its info block no cards are built, but the code after
                // this block still hides progress and hands the view an empty list.
                if (null != response && null != response.info) {
                    ValderixCashTotalBalanceModel valderixCashTotalBalanceModel = new ValderixCashTotalBalanceModel();
                    valderixCashTotalBalanceModel.pointsSummary = response.pointsSummary;
                    valderixCashTotalBalanceModel.balanceSummary = response.balanceSummary;
                    baseModels.add(valderixCashTotalBalanceModel);
                    ValderixCaseAddMoneyModel valderixCaseAddMoneyModel = new ValderixCaseAddMoneyModel();
                    valderixCaseAddMoneyModel.optionsBeans = new ArrayList<>(response.info.options);
                    valderixCaseAddMoneyModel.nonMemberOffer = response.info.nonMemberOffer;
                    valderixCaseAddMoneyModel.offerExpiry = response.info.offerExpiry;
                    valderixCaseAddMoneyModel.optionTitle = response.info.optionTitle;
                    baseModels.add(valderixCaseAddMoneyModel);

                    // The cached config is parsed only when non-empty JSON is stored.
                    // parseAppBaseResponse then skips any later call.
                    String jsonResponse = AppPreferences.getAppBaseConfigResponseJSON(baseContext);
                    if (jsonResponse != null && jsonResponse.length() > 0)
                        parseAppBaseResponse(jsonResponse);

                    List<GetValderixCashResponse.EcomConfigBean> ecomConfigBeanList = response.ecomConfig;
                    if (null != ecomConfigBeanList) {
                        // The field must be set before the widget request, because
                        // showProductWidgets reads the field rather than the argument when
                        // matching widgets.
                        ValderixCashPresenter.this.ecomConfig = ecomConfigBeanList;
                        getGoodkartWidgets(ecomConfig);
                    }

                }
                // The summary cards go to the view with the flag set to true, while product
                // widgets later use false.
                if (view.isActive()) {
                    view.showProgressBar(false);
                    view.addItems(baseModels, true);
                }
            }

            @Override
            public void onDataNotAvailable() {
                // A missing summary only hides progress. No cards are added and no widgets are
                // requested.
                Log.e("Treu", "onDtaN");
                if (view.isActive())
                    view.showProgressBar(false);
            }
        });
    }

    /**
     * Parses the cached app config once on the background executor and appends up to two CTA cards
     * through view.addItem on the main looper. A null parse result ends the task silently.
     */
    public void parseAppBaseResponse(final String response) {
        if (!isAppBaseConfigDataLoaded) {
            // The flag is set before the task is queued, so a second call made while parsing is
            // still under way does not queue another parse.
            isAppBaseConfigDataLoaded = true;
            DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            data = ParsingManager.doParsing(NewAppBaseConfigResponse.class, response);
                            if (data == null)
                                return;

                            // Card creation and view calls are posted to the main looper because
                            // this code runs on an executor thread.
                            new Handler(Looper.getMainLooper()).post(() -> {

                                if (data.hDetail.walletPageBlnCTAs != null && data.hDetail.walletPageBlnCTAs.size() > 0) {
                                    ValderixCashUseWalletBalanceModel valderixCashUseWalletBalanceModel = new ValderixCashUseWalletBalanceModel();
                                    valderixCashUseWalletBalanceModel.walletHCTAs = data.hDetail.walletPageBlnCTAs;
                                    // Both cards use the same model type and differ only in title
                                    // and CTA list. The wallet-balance card is always added before
                                    // the ValderixCash card. A null or empty CTA list adds no card.
                                    valderixCashUseWalletBalanceModel.title = "Use Wallet Balance";
                                    if (view != null)
                                        view.addItem(valderixCashUseWalletBalanceModel);
                                }
                                if (data.hDetail.walletPageLcCTAs != null && data.hDetail.walletPageLcCTAs.size() > 0) {
                                    ValderixCashUseWalletBalanceModel valderixCashUseWalletBalanceModel = new ValderixCashUseWalletBalanceModel();
                                    valderixCashUseWalletBalanceModel.walletHCTAs = data.hDetail.walletPageLcCTAs;
                                    valderixCashUseWalletBalanceModel.title = "Use ValderixCash";
                                    if (view != null)
                                        view.addItem(valderixCashUseWalletBalanceModel);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Sends one indexed code per ecom config and, where present, a matching indexed kIds entry.
     * The index advances even when kIds is skipped, so the pairs stay aligned. For example,
     * configs a and b, where only b has kIds "12", give codes[0]=a, codes[1]=b and kIds[1]=12.
     */
    private void getGoodkartWidgets(List<GetValderixCashResponse.EcomConfigBean> ecomConfigBeanList) {
        Map<String, String> queryMap = new ArrayMap<>();
        int index = 0;
        for (GetValderixCashResponse.EcomConfigBean ecom : ecomConfigBeanList) {
            queryMap.put("codes[" + index + "]", ecom.code);
            // kIds that are empty or the literal text null (any case) are left out of the query.
            if (!TextUtils.isEmpty(ecom.kIds) && !ecom.kIds.equalsIgnoreCase("null")) {
                queryMap.put("kIds[" + index + "]", ecom.kIds);
            }
            index++;
        }

        // Progress shown here is later hidden by the summary callback, and again when widgets
        // arrive.
        if (view.isActive())
            view.showProgressBar(true);

        getGoodkartWidgets.GetGoodkartWidgetsData(queryMap, new GetGoodkartWidgets.GetGoodkartWidgetsCallBack() {
            @Override
            public void onGoodkartWidgetsDataLoaded(GetGoodkartWidgetsResponse response) {
                if (null != response) {
                    // Progress is hidden here only for a non-empty widget list. A null or empty
                    // response changes nothing.
                    if (null != response.productWidgets && !response.productWidgets.isEmpty()) {
                        showProductWidgets(response);
                        if (view.isActive())
                            view.showProgressBar(false);
                    }
                }
            }


            //Todo: Handle empty data case

            @Override
            public void onDataNotAvailable() {}

        });
    }

    /**
     * Maps widgets to typed card models on the executor and hands them to the view on the main
     * looper. The output follows the order of ecomConfig, not the order of the response. For
     * example, configs [X, Y] with widgets [Y of type B, X of type A] give [type A card for X,
     * type B card for Y]. A config with no matching widget adds nothing, and only the first widget
     * matching a code is used.
     */
    private void showProductWidgets(GetGoodkartWidgetsResponse response) {
        DefaultExecutorSupplier.getInstance()
                .forBackgroundTasks()
                .execute(() -> {
                    ArrayList<BaseValderixCashModel> products = new ArrayList<>();
                    // This variable is reused across iterations, but each branch assigns a new
                    // instance before adding it, so no card is shared.
                    BaseValderixCashModel productWidgetModel = null;
                    for (GetValderixCashResponse.EcomConfigBean ecomConfigBean : ecomConfig) {
                        for (GetGoodkartWidgetsResponse.ProductWidgetsBean pwb : response.productWidgets) {
                            // Codes are matched ignoring case, and so are layout types below.
                            if (ecomConfigBean.code.equalsIgnoreCase(pwb.code)) {
                                if (pwb.lt.equalsIgnoreCase("A")) {
                                    productWidgetModel = new LCTypeAProductWidgetModel();
                                    ((LCTypeAProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeAProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    ((LCTypeAProductWidgetModel) productWidgetModel).hUrl = ecomConfigBean.hUrl;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("B")) {
                                    productWidgetModel = new LCTypeBProductWidgetModel();
                                    ((LCTypeBProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeBProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    ((LCTypeBProductWidgetModel) productWidgetModel).hUrl = ecomConfigBean.hUrl;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("C")) {
                                    productWidgetModel = new LCTypeCProductWidgetModel();
                                    ((LCTypeCProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeCProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    ((LCTypeCProductWidgetModel) productWidgetModel).hUrl = ecomConfigBean.hUrl;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("D")) {
                                    // Types D, G, H, I, O, M, N and P copy only the widget and the
                                    // theme colour. Only A, B, C, E and F also copy hUrl.
                                    productWidgetModel = new LCTypeDProductWidgetModel();
                                    ((LCTypeDProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeDProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("E")) {
                                    productWidgetModel = new LCTypeEProductWidgetModel();
                                    ((LCTypeEProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeEProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    ((LCTypeEProductWidgetModel) productWidgetModel).hUrl = ecomConfigBean.hUrl;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("F")) {
                                    productWidgetModel = new LCTypeFProductWidgetModel();
                                    ((LCTypeFProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeFProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    ((LCTypeFProductWidgetModel) productWidgetModel).hUrl = ecomConfigBean.hUrl;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("G")) {
                                    productWidgetModel = new LCTypeGProductWidgetModel();
                                    ((LCTypeGProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeGProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("H")) {
                                    productWidgetModel = new LCTypeHProductWidgetModel();
                                    ((LCTypeHProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeHProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("I")) {
                                    productWidgetModel = new LCTypeIProductWidgetModel();
                                    ((LCTypeIProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeIProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("O")) {
                                    productWidgetModel = new LCTypeOProductWidgetModel();
                                    ((LCTypeOProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeOProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("M")) {
                                    productWidgetModel = new LCTypeMProductWidgetModel();
                                    ((LCTypeMProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeMProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("N")) {
                                    productWidgetModel = new LCTypeNProductWidgetModel();
                                    ((LCTypeNProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypeNProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    products.add(productWidgetModel);
                                    break;
                                } else if (pwb.lt.equalsIgnoreCase("P")) {
                                    productWidgetModel = new LCTypePProductWidgetModel();
                                    ((LCTypePProductWidgetModel) productWidgetModel).productWidgetsBean = pwb;
                                    ((LCTypePProductWidgetModel) productWidgetModel).color = ecomConfigBean.theme;
                                    products.add(productWidgetModel);
                                    break;
                                }
                                // A matching code with an unknown layout type still ends the search
                                break;
                            }
                        }
                    }

                    // Progress is hidden and the products are added in one main-thread step, and
                    // only if the view is still active.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (view.isActive()) {
                            view.showProgressBar(false);
                            view.addItems(products, false);
                        }
                    });
                });
    }

    public void onGoodKartItemSelected(String deepLink) {
        try {
            String appLink = deepLink.startsWith("https") ? deepLink.replaceFirst("https", "valderix") : deepLink;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
            // Tags the intent so the receiving screen can tell the link came from a product
            // widget.
            intent.putExtra("source", "GK-WIDGET");
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception e) {
            // Any exception while building or opening the app link falls back to the in-app
            // browser. Only links containing valderix.com get deep-link parameters and a url extra;
            // other links open the browser activity without a url.
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            if (deepLink.contains("valderix.com")) {
                deepLink = DeepLinksUtil.addDeepLinkParameters(baseContext, deepLink);
                intent.putExtra("url", deepLink);
            }
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * The passbook opens only while the view is active.
     */
    public void openValderixPassBookActivity() {
        if (view.isActive()) {
            Intent intent = new Intent(baseContext, ValderixCashPassBookActivity.class);
            view.moveToNextScreen(intent, false);
        }
    }

    public void onGoldMembershipBannerClick() {
        Intent intent = new Intent(baseContext, GoldMembershipActivity.class);
        // Only null is checked here, not isActive, so the screen is requested even for an inactive
        // view.
        if (view != null)
            view.moveToNextScreen(intent, false);
    }

    /**
     * Routes a link by substring, and the order of the checks decides the route:
     * membership-consult first, then lab-tests or /l/conversation/, then goodkart, then everything
     * else. A link containing both goodkart and lab-tests therefore opens in the browser.
     */
    public void openDeepLink(String deeplink) {
        try {
            Log.e("Home", "deep = " + deeplink);
            if (deeplink.contains("membership-consult")) {
                try {
                    // HttpUrl.parse accepts only http and https URLs and returns null for others,
                    // so a membership link in the app scheme does nothing here.
                    HttpUrl urlObj = HttpUrl.parse(deeplink);
                    if (urlObj != null) {
                        // Missing query parameters come back as null and are stored as null values
                        // in the request map.
                        String keyword = urlObj.queryParameter("keyword");
                        String type = urlObj.queryParameter("type");
                        HashMap<String, String> queryParams = new HashMap<>();
                        queryParams.put("keyword", keyword);
                        queryParams.put("type", type);
                        if (view.isActive()) {
                            view.showProgressBar(true);
                        }
                        Valderix.getLoganConverterApiService().goldMembershipConsult(queryParams).enqueue(new Callback<GoldMembershipConsultResponse>() {
                            @Override
                            public void onResponse(Call<GoldMembershipConsultResponse> call, Response<GoldMembershipConsultResponse> response) {
                                GoldMembershipConsultResponse goldMembershipConsultResponse = response.body();
                                // The consult screen opens only for status 200 with a profile
                                // object present. Any other result just hides progress.
                                if (goldMembershipConsultResponse != null && goldMembershipConsultResponse.status.getCode() == 200 && goldMembershipConsultResponse.phxMinUserProfileSRO != null) {

                                    Intent intent = new Intent(baseContext, AskQuestionActivity.class);
                                    intent.putExtra("isPrivate", true);
                                    intent.putExtra("consultationType", type);
                                    intent.putExtra("extra_question_type", "Prime");
                                    intent.putExtra("extra_mindoc_sro_obj", goldMembershipConsultResponse.phxMinUserProfileSRO);
                                    intent.putExtra("isFromGoldMembershipFlow", true);

                                    if (view.isActive()) {
                                        view.showProgressBar(false);
                                        view.moveToNextScreen(intent, false);
                                    }
                                } else
                                    view.showProgressBar(false);
                            }

                            @Override
                            public void onFailure(Call<GoldMembershipConsultResponse> call, Throwable t) {
                                view.showProgressBar(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Errors in the membership branch are only printed. They never reach the outer
                    // browser fallback.
                    e.printStackTrace();
                }
            } else if (deeplink.contains("lab-tests") || deeplink.contains("/l/conversation/")) {
                Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
                // Lab-test and conversation links always open in the in-app browser with deep-link
                // parameters added.
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, deeplink));
                if (view.isActive()) {
                    view.moveToNextScreen(intent, false);
                }
            } else if (deeplink.contains("goodkart")) {
                // Replaces the first https anywhere in the string, not only a leading scheme,
                // unlike the prefix check in onGoodKartItemSelected.
                deeplink = deeplink.replaceFirst("https", "valderix");

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                intent.putExtra("showGoodKart", true);
                if (view != null)
                    view.moveToNextScreen(intent, false);
            } else {
                String httpsLink = deeplink.replaceFirst("valderix", "https");
                String name = null;
                HttpUrl urlObj = HttpUrl.parse(httpsLink);
                if (urlObj != null) {
                    if (urlObj.queryParameter("name") != null) {
                        name = urlObj.queryParameter("name");
                    }
                }

                String appLink = httpsLink.replaceFirst("https", "valderix");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                if (name != null) {
                    intent.putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, urlObj.queryParameter("name"));
                }
                // A stored corporate code is passed along with every link handled by this branch.
                if (AppPreferences.getCorpCode(baseContext) != null) {
                    intent.putExtra("corpCode", AppPreferences.getCorpCode(baseContext));
                }
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception e) {
            // Any exception from the branches above opens the browser, and unlike
            // onGoodKartItemSelected the deep-link parameters are always added here.
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            deeplink = DeepLinksUtil.addDeepLinkParameters(baseContext, deeplink);
            intent.putExtra("url", deeplink);
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }
}
