/*
 * Declares what an order-summary screen must take: rows of OrderSummaryBaseModel, progress,
 * shimmer and dialog states, events sent by name, promo results, and Intents either started for a
 * result or returned as the offer result.
 */
package com.valderix.core.contract;

import android.content.Intent;
import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.apiResponse.OrderSummaryResponse;
import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface OrderSummaryContract {

    interface View extends BaseView {

        void addItems(ArrayList<OrderSummaryBaseModel> items);

        void moveToNextScreenForResult(Intent intent);

        void sendEvent(String eventName);

        void hideProgressDialog();

        /**
         * updateData is overloaded: this form takes a single key and value, the other a whole
         * OrderSummaryResponse, so callers pick the form by argument type.
         */
        void updateData(String key, String value);

        void updatedPromoData(ApplyPromoWalletResponse applyPromoWalletResponse);

        void setOfferResult(Intent intent);

        /**
         * showProgressBar and showShimmer take a boxed Boolean, so a caller can pass null and the
         * implementor decides what that means.
         */
        void showProgressBar(Boolean shimmer);

        void showShimmer(Boolean shimmer);

        void updateData(OrderSummaryResponse orderSummaryResponse);

        void showProgressDialog();
    }
}
