/*
 * Drives the order result screen in two chained requests. `start` reads the intent extras and
 * requests the payment status. The callback fills `baseModels` with rows in a fixed order (success
 * or failure, then cash, then banner), logs an analytics event and hands the rows to the view. If
 * the response carries ecom configs, they are stored in `ecomConfig` and a widget request follows.
 * `showProductWidgets` then matches the returned widgets to those stored configs on a background
 * executor and posts the resulting rows to the view on the main thread. `onGoodKartItemSelected`
 * handles taps on those widget rows.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.apiResponse.GetValderixCashResponse;
import com.valderix.core.apiResponse.OrderPaymentStatusResponse;
import com.valderix.core.contract.OrderSuccessContract;
import com.valderix.core.data.response.orderStatus.BannerModel;
import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;
import com.valderix.core.data.response.orderStatus.FailedModel;
import com.valderix.core.data.response.orderStatus.ValderixCashModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeAProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeBProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeCProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeDProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeEProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeFProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeGProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeHProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeIProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeMProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeNProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeOProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypePProductWidgetModel;
import com.valderix.core.data.response.orderStatus.SuccessModel;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetOrderPaymentStatus;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Shows the order result screen: the payment status first, then Valderix cash and banner, and later
 * any product widgets fetched from the ecom configs.
 */
public class OrderSuccessPresenter extends BasePresenterImpl<OrderSuccessContract.View> {

    @Inject
    GetOrderPaymentStatus getOrderPaymentStatus;

    @Inject
    GetGoodkartWidgets getGoodkartWidgets;

    /**
     * Status rows accumulate here in the order they are added and are passed whole to
     * `view.addItems`. Nothing in this class clears the list.
     */
    private ArrayList<BaseOrderStatusModel> baseModels = new ArrayList<>();
    /**
     * Replaced by the status response's configs when present. `showProductWidgets` iterates this
     * field, so it decides the order of widget rows and supplies each row's theme and hUrl.
     */
    private List<GetValderixCashResponse.EcomConfigBean> ecomConfig = new ArrayList<>();

    /**
     * Read from the intent extras and used only to decide on, and name, the consult-completed
     * analytics events.
     */
    private String speciality = null;
    private String doctorSlug;

    public OrderSuccessPresenter(Context context) {
        super(context);
    }

    /**
     * `getBooleanExtra` defaults to false, so the boxed consult flag is never null from this call
     * and "consult" is always sent as "true" or "false". `doctorSlug` is assigned only when the
     * extra exists, so otherwise the earlier value stays.
     */
    public void start(final Intent bundle) {
        speciality = bundle.getStringExtra("speciality");
        getOrderPaymentStatus(bundle.getStringExtra("orderCode"), bundle.getBooleanExtra("consult", false));
        if (bundle.getStringExtra("doctor_slug") != null) {
            doctorSlug = bundle.getStringExtra("doctor_slug");
        }
    }

    public void onGoodKartItemSelected(String url) {
        try {
            String deeplinkUrl = url.startsWith("https") ? url.replaceFirst("https", "valderix") : url;

            Intent deeplink = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
            deeplink.putExtra("source", "GK-WIDGET");
            if (view.isActive()) {
                view.moveToNextScreenForResult(deeplink);
            }
        }catch (Exception e){
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            // Only URLs containing "valderix.com" get a "url" extra, with deep-link parameters
            // added. Other URLs open the browser activity without one.
            if (url.contains("valderix.com"))
                intent.putExtra("url", DeepLinksUtil.addDeepLinkParameters(baseContext, url));
            if (view.isActive()) {
                view.moveToNextScreen(intent, true);
            }
        }
    }

    /**
     * `stringMap` gathers analytics attributes across the whole callback and is sent once, as
     * "Order_Status_Screen_App", at the end of the non-null branch.
     */
    private void getOrderPaymentStatus(String orderCode, final Boolean isFromConsult) {
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", orderCode);
        if (isFromConsult != null) {
            params.put("consult", String.valueOf(isFromConsult));
        }
        final Map<String, String> stringMap = new HashMap<>();
        if (view.isActive()) {
            view.showProgressDialog();
        }
        getOrderPaymentStatus.getOrderPaymentStatus(params, new GetOrderPaymentStatus.GetOrderPaymentStatusCallBack() {
            @Override
            public void onDataLoaded(OrderPaymentStatusResponse response) {
                if (response != null) {
                    if (response.orderSuccess) {

                        stringMap.put("OrderSuccess", "1");
                        if (response.orderPaymentStatusSRO != null) {
                            stringMap.put("subTitle", response.orderPaymentStatusSRO.subTitle);
                        }

                        // Joins every CTA link with a trailing separator. For example, CTAs with
                        // links "a" and "b" give "a , b , ".
                        if (response.orderPaymentStatusSRO != null && response.orderPaymentStatusSRO.subctas != null) {
                            String deeplink = "";
                            for (OrderPaymentStatusResponse.CTA cta : response.orderPaymentStatusSRO.subctas) {
                                deeplink = deeplink + cta.dLink + " , ";
                            }
                            stringMap.put("subcta-deeplink", deeplink);
                        }

                        SuccessModel successModel = new SuccessModel();
                        successModel.orderPaymentStatusSRO = response.orderPaymentStatusSRO;
                        // The flag is set when no positive cash was earned. For example, null or 0
                        // set it, while 50 leaves the model's default.
                        if (response.valderixCashEarned == null || response.valderixCashEarned <= 0)
                            successModel.isValderixCashCome = true;

                        baseModels.add(successModel);
                        // Only a successful order reports true to the view and triggers the rating
                        // popup check.
                        view.setOrderStatus(true);
                        view.checkRatingPopupVisibility();

                        // Consult analytics fire only when the consult flag is true and
                        // `speciality` is non-empty. For example, "Cardiology" produces the event
                        // "cardiology_consult_online_completed", sent with a copy of the
                        // attributes. The master event is sent with the original map.
                        if (isFromConsult != null && isFromConsult && StringUtils.isNotEmpty(speciality)) {
                            HashMap<String, String> eventAttributes = new HashMap<>();
                            eventAttributes.put("doctor_slug", doctorSlug);

                            if (speciality != null) {
                                AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, speciality.toLowerCase(Locale.ROOT) + "_consult_online_completed", new HashMap<>(eventAttributes));
                            }
                            AnalyticsManager.sendLocalyticsEvent(baseContext, eventAttributes, "consult_online_completed_master");
                        }
                    } else {
                        FailedModel failedModel = new FailedModel();
                        failedModel.orderPaymentStatusSRO = response.orderPaymentStatusSRO;
                        // Same rule as the success branch: a null or non-positive amount sets the
                        // flag on the failure row.
                        if (response.valderixCashEarned == null || response.valderixCashEarned <= 0)
                            failedModel.isValderixCashCome = true;

                        baseModels.add(failedModel);
                        view.setOrderStatus(false);
                    }
                    // The cash model is added only for a successful order with a positive amount.
                    // Every other case logs "ValderixCashEarned" as "0".
                    if (response.valderixCashEarned != null && response.orderSuccess && response.valderixCashEarned > 0) {
                        ValderixCashModel valderixCashModel = new ValderixCashModel();
                        valderixCashModel.valderixCash = String.valueOf(response.valderixCashEarned);
                        if (response.orderPaymentStatusSRO != null) {
                            valderixCashModel.lcashCTA = response.orderPaymentStatusSRO.lcashCTA;
                            stringMap.put("lcashCTA-dLink", valderixCashModel.lcashCTA.dLink);
                        }
                        baseModels.add(valderixCashModel);
                        stringMap.put("ValderixCashEarned", String.valueOf(response.valderixCashEarned));
                    } else {
                        stringMap.put("ValderixCashEarned", "0");
                    }

                    // The banner row is added after the status and cash rows, so it appears after
                    // them in the list handed to the view.
                    if (response.banner != null) {
                        BannerModel bannerModel = new BannerModel();
                        bannerModel.banner = response.banner;
                        baseModels.add(bannerModel);
                    }

                    // The field is assigned before the widget request, because
                    // `showProductWidgets` reads the field rather than its argument. The widget
                    // request starts before this callback hands `baseModels` to the view.
                    if (response.ecomConfigBeans != null) {
                        ecomConfig = response.ecomConfigBeans;
                        getGoodkartWidgets(ecomConfig);
                    }
                    // Logged as "1" for gold members and "0" otherwise.
                    stringMap.put("GoldMember", !AppPreferences.isGoldMember(baseContext) ? "0" : "1");
                    AnalyticsManager.sendLocalyticsEvent(baseContext, stringMap, "Order_Status_Screen_App");
                }


                // This also runs for a null response, when the view gets an empty or earlier list.
                // The home-screen reload event is posted through a main-looper Handler, so the
                // EventBus post happens on the main thread.
                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.addItems(baseModels);
                    ApiController.getAppBaseConfigData(baseContext);

                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(() -> EventBus.getDefault().post(new HomeScreenActivity.ReloadHomeScreen(true)));
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Builds indexed parameters that stay aligned because `i` advances for every bean. For
     * example, configs [{code X, kIds "1,2"}, {code Y, kIds "null"}] give codes[0]=X, kIds[0]=1,2,
     * codes[1]=Y. kIds[1] is left out, since empty values and the literal text "null" are skipped.
     */
    private void getGoodkartWidgets(List<GetValderixCashResponse.EcomConfigBean> codeBean) {
        Map<String, String> params = new ArrayMap<>();

        int i = 0;
        for (GetValderixCashResponse.EcomConfigBean bean : codeBean) {
            params.put("codes[" + i + "]", bean.code);
            if (!TextUtils.isEmpty(bean.kIds) && !bean.kIds.equalsIgnoreCase("null")) {
                params.put("kIds[" + i + "]", bean.kIds);
            }
            i++;
        }

        if (view.isActive()) {
            view.showProgressDialog();
        }
        getGoodkartWidgets.GetGoodkartWidgetsData(params, new GetGoodkartWidgets.GetGoodkartWidgetsCallBack() {
            @Override
            public void onGoodkartWidgetsDataLoaded(GetGoodkartWidgetsResponse data) {

                // Widgets are mapped only when the list is non-empty. The dialog is hidden here in
                // every case, and `showProductWidgets` hides it again after posting.
                if (data != null) {
                    if (data.productWidgets != null && !data.productWidgets.isEmpty()) {
                        showProductWidgets(data);
                    }
                }
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Output follows the order of `ecomConfig`, not the response. Each config takes the first
     * widget whose code matches case-insensitively, then breaks, even if that widget's layout
     * letter matches no branch, in which case the config yields no row. Types A, B, C, E and F
     * also copy hUrl; the rest copy only the theme. For example, configs [Y, X] with widgets [X lt
     * "a", Y lt "z"] give one type-A row for X.
     */
    private void showProductWidgets(GetGoodkartWidgetsResponse data) {
        Executor executor = DefaultExecutorSupplier.getInstance().forBackgroundTasks();
        executor.execute(() -> {
            final ArrayList<BaseOrderStatusModel> models = new ArrayList<>();

            for (GetValderixCashResponse.EcomConfigBean bean : ecomConfig) {
                for (GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean : data.productWidgets) {
                    if (bean.code.equalsIgnoreCase(productWidgetsBean.code)) {

                        if (productWidgetsBean.lt.equalsIgnoreCase("A")) {
                            OrderStatusTypeAProductWidgetModel productWidgetModel = new OrderStatusTypeAProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            productWidgetModel.hUrl = bean.hUrl;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("B")) {
                            OrderStatusTypeBProductWidgetModel productWidgetModel = new OrderStatusTypeBProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            productWidgetModel.hUrl = bean.hUrl;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("C")) {
                            OrderStatusTypeCProductWidgetModel productWidgetModel = new OrderStatusTypeCProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            productWidgetModel.hUrl = bean.hUrl;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("D")) {
                            OrderStatusTypeDProductWidgetModel productWidgetModel = new OrderStatusTypeDProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("E")) {
                            OrderStatusTypeEProductWidgetModel productWidgetModel = new OrderStatusTypeEProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            productWidgetModel.hUrl = bean.hUrl;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("F")) {
                            OrderStatusTypeFProductWidgetModel productWidgetModel = new OrderStatusTypeFProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            productWidgetModel.hUrl = bean.hUrl;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("G")) {
                            OrderStatusTypeGProductWidgetModel productWidgetModel = new OrderStatusTypeGProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("H")) {
                            OrderStatusTypeHProductWidgetModel productWidgetModel = new OrderStatusTypeHProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("I")) {
                            OrderStatusTypeIProductWidgetModel productWidgetModel = new OrderStatusTypeIProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("O")) {
                            OrderStatusTypeOProductWidgetModel productWidgetModel = new OrderStatusTypeOProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("M")) {
                            OrderStatusTypeMProductWidgetModel productWidgetModel = new OrderStatusTypeMProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("N")) {
                            OrderStatusTypeNProductWidgetModel productWidgetModel = new OrderStatusTypeNProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            models.add(productWidgetModel);
                        } else if (productWidgetsBean.lt.equalsIgnoreCase("P")) {
                            OrderStatusTypePProductWidgetModel productWidgetModel = new OrderStatusTypePProductWidgetModel();
                            productWidgetModel.productWidgetsBean = productWidgetsBean;
                            productWidgetModel.color = bean.theme;
                            models.add(productWidgetModel);
                        }
                        break;
                    }
                }
            }
            // The rows are built off the main thread, so the view update is posted to the main
            // looper. `models` may be empty if no config matched.
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(() -> {
                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.addItems(models);
                }
            });
        });
    }
}
