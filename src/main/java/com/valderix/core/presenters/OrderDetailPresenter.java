/*
 * Shows one order's details. start reads orderCode and getOrderDetails loads the order;
 * convertToModelAndAddToList turns the response into a flat list of row models on a background
 * thread and posts it to the view on the main thread. getSwanContent then requests sponsored
 * content and inserts the first item at swanPosition, an index recorded while the rows were built.
 * The presenter also handles product taps, cancellation, links with deep link parameters and
 * reordering through reorderUrl. Each view call checks view.isActive(), so results arriving after
 * the screen is gone update nothing on it.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.valderix.core.apiResponse.OrderCancelResponse;
import com.valderix.core.apiResponse.OrderDetailResponse;
import com.valderix.core.contract.OrderDetail;
import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.EmptySpaceModel;
import com.valderix.core.data.response.orderDetail.OrderAddressModel;
import com.valderix.core.data.response.orderDetail.OrderCancelModel;
import com.valderix.core.data.response.orderDetail.OrderIDModel;
import com.valderix.core.data.response.orderDetail.OrderItemModel;
import com.valderix.core.data.response.orderDetail.OrderOfferModel;
import com.valderix.core.data.response.orderDetail.OrderPaymentModeModel;
import com.valderix.core.data.response.orderDetail.OrderPriceDetailModel;
import com.valderix.core.data.response.orderDetail.OrderRewardModel;
import com.valderix.core.data.response.orderDetail.OrderStatusModel;
import com.valderix.core.data.response.orderDetail.SwanOrderDetailModel;
import com.valderix.core.domain.CancelOrder;
import com.valderix.core.domain.GetOrderDetail;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.ProductDetailActivity;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OrderDetailPresenter extends BasePresenterImpl<OrderDetail.View> {

  @Inject GetOrderDetail getOrderDetail;
  @Inject GetSwanContent getSwanContent;
  @Inject CancelOrder cancelOrder;

    private String orderCode;
    /**
     * Written on the background thread while rows are built; stays at its previous value, 0 at
     * first, when no rows are built.
     */
    private int swanPosition;
    /**
     * A response without a payment URL keeps the previous value; a non-empty value enables the
     * reorder button and onReorderClick.
     */
    private String reorderUrl;

    public OrderDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Null extras or a missing code keep any earlier orderCode; with no code nothing loads.
     * clearData is false, so no progress dialog appears.
     */
    public void start(Bundle extras) {
       if ((extras != null) && extras.containsKey("orderCode")) {
            orderCode = extras.getString("orderCode");
        }

        if (!TextUtils.isEmpty(orderCode)) {
            getOrderDetails(false);
        }
    }

    public void onProductClick(String productCode) {
        Intent intent = new Intent(baseContext, ProductDetailActivity.class);
        intent.putExtra("productPackageCode", productCode);

        if(view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * clearData decides both whether a progress dialog appears and whether the view replaces its
     * rows; the failure callback does nothing.
     */
    private void getOrderDetails(boolean clearData) {
        if(TextUtils.isEmpty(orderCode)) {
            return;
        }

        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("orderCode", orderCode);

        if(clearData && view.isActive()) {
            view.showProgressDialog();
        }

        // The response is read without a null check, so the use case must deliver a non-null one.
        getOrderDetail.getOrderDetailResponse(hashMap, new GetOrderDetail.OrderDetailCallBack() {
            @Override
            public void onOrderDetailDataLoaded(OrderDetailResponse response) {

                // The row list is built only when orderDetails is non-empty. In that case the swan
                // request is made once the rows are posted; otherwise it is made below.
                if(response.orderDetails != null && !response.orderDetails.isEmpty()) {
                    convertToModelAndAddToList(response, clearData);

                    if(!TextUtils.isEmpty(response.paymentUrl)) {
                        reorderUrl = response.paymentUrl;
                    }

                    if(clearData && view.isActive()) {
                        view.hideProgressBar();
                    }
                }

                if((response.orderDetails == null || response.orderDetails.isEmpty())
                        && response.swanConfiguration != null && !response.swanConfiguration.isEmpty()) {
                    getSwanContent(response.swanConfiguration);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Row order: order ID; per item an item row, a status row when it has transition details, and
     * a spacer; then cashback, address, price, offers, payment mode and cancel rows when present,
     * each followed by a spacer. Price and payment mode both come from paymentDetail, and offers
     * also need it.
     */
    private void convertToModelAndAddToList(final OrderDetailResponse orderDetailResponse, final boolean clearData) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {

                        final ArrayList<BaseOrderDetailModel> list = new ArrayList<>();

                        OrderIDModel orderIDModel = new OrderIDModel();
                        orderIDModel.orderID = orderDetailResponse.code;
                        list.add(orderIDModel);

                        if(orderDetailResponse.orderDetails != null && !orderDetailResponse.orderDetails.isEmpty()) {
                            for(OrderDetailResponse.OrderDetailsBean orderDetail : orderDetailResponse.orderDetails) {

                                if(orderDetail.itemDetails != null && !orderDetail.itemDetails.isEmpty()) {
                                    for(int i=0; i<orderDetail.itemDetails.size(); i++) {
                                        OrderDetailResponse.OrderDetailsBean.ItemDetailsBean item = orderDetail.itemDetails.get(i);

                                        OrderItemModel orderItemModel = new OrderItemModel();
                                        orderItemModel.itemDetailsBean = item;
                                        list.add(orderItemModel);

                                        if(item.transitionDetails != null && !item.transitionDetails.isEmpty()) {
                                            OrderStatusModel orderStatusModel = new OrderStatusModel();
                                            orderStatusModel.transitionDetails = item.transitionDetails;
                                            list.add(orderStatusModel);
                                        }

                                        // Example: one order detail whose first item has
                                        // transition details gives ID, item and status, so
                                        // swanPosition is 3 and the sponsored row lands before
                                        // that item's spacer; without a status row it is 2. This
                                        // runs for the first item of each order detail, so the
                                        // last one's index is kept.
                                        if(i == 0) {
                                            swanPosition = list.size();
                                        }

                                        list.add(new EmptySpaceModel());
                                    }
                                }
                            }
                        }

                        if(orderDetailResponse.cashBack != null) {
                            OrderRewardModel orderReward = new OrderRewardModel();
                            orderReward.cashBack = orderDetailResponse.cashBack;
                            list.add(orderReward);
                            list.add(new EmptySpaceModel());
                        }

                        if(orderDetailResponse.shipTo != null) {
                            OrderAddressModel orderAddress = new OrderAddressModel();
                            orderAddress.shipTo = orderDetailResponse.shipTo;
                            list.add(orderAddress);
                            list.add(new EmptySpaceModel());
                        }

                        if(orderDetailResponse.paymentDetail != null) {
                            OrderPriceDetailModel orderPrice = new OrderPriceDetailModel();
                            orderPrice.paymentDetail = orderDetailResponse.paymentDetail;
                            list.add(orderPrice);
                            list.add(new EmptySpaceModel());
                        }

                        if(orderDetailResponse.paymentDetail != null &&
                                orderDetailResponse.paymentDetail.offers != null
                                        && !orderDetailResponse.paymentDetail.offers.isEmpty()) {
                            OrderOfferModel orderOffer = new OrderOfferModel();
                            orderOffer.offers = orderDetailResponse.paymentDetail.offers;
                            list.add(orderOffer);
                            list.add(new EmptySpaceModel());
                        }

                        if(orderDetailResponse.paymentDetail != null) {
                            OrderPaymentModeModel orderPayment = new OrderPaymentModeModel();
                            orderPayment.paymentDetail = orderDetailResponse.paymentDetail;
                            list.add(orderPayment);
                            list.add(new EmptySpaceModel());
                        }

                        if(orderDetailResponse.cancellable) {
                            list.add(new OrderCancelModel());
                            list.add(new EmptySpaceModel());
                        }

                        // View updates run on the main thread, and the sponsored request starts
                        // only after the rows are added, so swanPosition indexes a populated list.
                        new Handler(Looper.getMainLooper()).post(() -> {

                            if(view.isActive()) {
                                view.hideProgressBarAndShowRecyclerView();
                                view.addItems(list, clearData);
                                if(!TextUtils.isEmpty(reorderUrl)) {
                                    view.showReorderButton();
                                }
                            }

                            if(orderDetailResponse.swanConfiguration != null && !orderDetailResponse.swanConfiguration.isEmpty()) {
                                getSwanContent(orderDetailResponse.swanConfiguration);
                            }
                        });
                    }
                });
    }

    /**
     * Example: two configurations give keys spcDTO[0].posNums through spcDTO[1].pageType. The
     * plain pageType key is overwritten each pass, so the last configuration's value is sent,
     * while source is MA- followed by the first one's pageType. An empty list sends none of these
     * keys. Only the first returned item is shown; failures are ignored.
     */
    private void getSwanContent(List<OrderDetailResponse.SwanConfigurationBean> swanConfiguration) {
        Map<String, String> params = new ArrayMap<>();

        int i=0;
        for(OrderDetailResponse.SwanConfigurationBean configuration :  swanConfiguration) {
            params.put("spcDTO[" + i + "].posNums", configuration.posNums);
            params.put("spcDTO[" + i + "].posType", configuration.posType);
            params.put("spcDTO[" + i + "].pageType", configuration.pageType);
            params.put("pageType", configuration.pageType);
            i++;
        }

        if(swanConfiguration.size() > 0) {
            params.put("source", "MA-"+ swanConfiguration.get(0).pageType);
        }

        getSwanContent.getV3SwanContent(params, new GetSwanContent.GetSwanContentCallback() {
            @Override
            public void onDataFetched(List<SponsoredContent> sponsoredContents) {

                if(sponsoredContents != null && !sponsoredContents.isEmpty()) {
                    SponsoredContent sponsoredContent = sponsoredContents.get(0);

                    SwanOrderDetailModel swanOrderDetailModel = new SwanOrderDetailModel();
                    swanOrderDetailModel.source = "ORDERDETAIL";
                    swanOrderDetailModel.sponsoredContent = sponsoredContent;

                    if(view.isActive()) {
                        // If no rows were built, swanPosition still holds its earlier value, 0 on
                        // a first load, so the item goes at the top.
                        view.addItemAtPosition(swanOrderDetailModel, swanPosition);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * A null orderCode is still put in the map; reason and product codes are sent only when
     * non-empty. On success the base config is reloaded and a home screen Refresh event is posted
     * on the main thread, all skipped if the view is inactive.
     */
    public void onCancelProduct(String cancellationReason, String productCodes) {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("orderCode", orderCode);

        if(!TextUtils.isEmpty(cancellationReason)) {
            hashMap.put("cancellationReason", cancellationReason);
        }

        if(!TextUtils.isEmpty(productCodes)) {
            hashMap.put("productPackageCodes", productCodes);
        }

        if(view.isActive()) {
            view.showProgressDialog();
        }

        cancelOrder.getCancelOrderResponse(hashMap, new CancelOrder.CancelOrderCallBack() {
            @Override
            public void onCancelOrderDataLoaded(OrderCancelResponse response) {

                if(view.isActive()) {
                    view.hideProgressBar();
                    view.onCancelProductSuccess();
                    ApiController.getAppBaseConfigData(baseContext);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        EventBus.getDefault().post(new HomeScreenActivity.Refresh());
                    });
                }
            }

            @Override
            public void onDataNotAvailable() {
                if(view.isActive()) {
                    view.hideProgressBar();
                    RavenUtils.showToast(baseContext, "Something went wrong");
                }
            }
        });
    }

    /**
     * The check is case-sensitive; other URLs pass unchanged.
     */
    public void openLink(String buttonUrl) {
        Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);

        // buttonUrl must be non-null. Only URLs containing "valderix" get the deep link parameters.
        if (buttonUrl.contains("valderix")) {
            buttonUrl = DeepLinksUtil.addDeepLinkParameters(baseContext, buttonUrl);
        }
        intent.putExtra("url", buttonUrl);

        if(view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Does nothing until a loaded response has carried a payment URL.
     */
    public void onReorderClick() {
        if(!TextUtils.isEmpty(reorderUrl)) {
            openLink(reorderUrl);
        }
    }
}
