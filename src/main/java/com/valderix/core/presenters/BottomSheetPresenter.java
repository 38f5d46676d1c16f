/*
 * Cancels an order through the public orderCancel use case and hands the result to the
 * bottom-sheet view. takeView and orderCancel must be set before orderCancel(String) is called.
 */
package com.valderix.core.presenters;

import com.valderix.core.apiResponse.CancelOrderResponse;
import com.valderix.core.contract.BottomSheetContract;
import com.valderix.core.domain.OrderCancel;

import java.util.HashMap;
import java.util.Map;

public class BottomSheetPresenter {

    private BottomSheetContract.View view;
    public OrderCancel orderCancel;

    public void takeView(BottomSheetContract.View view) {
        this.view = view;
    }

    public void orderCancel(String orderCode) {
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", orderCode);

        // Progress is shown only when a view is attached and active.
        if(view!=null && view.isActive()) {
            view.showProgressBar(true);
        }

        orderCancel.getOrderCancelResponse(params, new OrderCancel.OrderCancelCallBack() {
            @Override
            public void onOrderCancelDataLoaded(CancelOrderResponse orderCancelResponse) {
                // On success the progress bar is hidden and the response is passed on, but only
                // while the view is active.
                if(view!=null && view.isActive()) {
                    view.showProgressBar(false);
                    view.onPaymentCancel(orderCancelResponse);
                }
            }

            @Override
            public void onDataNotAvailable() {
                // A null response tells the view that the cancel failed. This path calls the view
                // directly.
                view.onPaymentCancel(null);
            }
        });
    }
}
