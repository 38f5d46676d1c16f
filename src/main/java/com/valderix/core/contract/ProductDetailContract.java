/*
 * Declares the callbacks of a product-detail screen: list rows with a clear flag, progress, toast
 * and alert display, add-to-cart and buy-now button control, availability per product id,
 * frequently-bought-together data, cart data and count, an address picker opened with extras, and
 * a Context for calls that need one.
 */
package com.valderix.core.contract;

import android.content.Context;
import android.os.Bundle;
import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface ProductDetailContract {

    interface View extends BaseView {
        void addItems(ArrayList<BaseProductDetailModel> items, boolean clear);

        void showProgressDialog();

        void hideProgressDialog();

        void showToastMessage(String message);

        void openSelectAddress(Bundle extras);

        void hideBuyNowButton();

        void hideAddToCartButton();

        void changeAddToCartOrGoToCartText(String text);

        /**
         * setUpCTA sets the visibility of both buttons in one call, while hideBuyNowButton and
         * hideAddToCartButton each hide only one.
         */
        void setUpCTA(boolean addToCartVisibility, boolean buyNowVisibility);

        void showAlertDialog(String message);

        /**
         * Takes both the additional product details and the current product's details from
         * GetProductDetailResponse in a single call.
         */
        void showFrequentlyBoughtTogether(GetProductDetailResponse.AdditionalproductDetailsBean additionalproductDetailsBean, GetProductDetailResponse.ProductDetailsBean productDetailsBean);

        void showProgressBar(boolean show);

        /**
         * Same signature as in ProductPinCodeContract.View, keyed by product id.
         */
        void updateProductAvailabilityStatus(int productId, String message, boolean isAvailable);

        void showLayoutCTA();

        void updateItemInCartCount();

        void setCartData(GetCartDetailResponse cartData);

        /**
         * Returns a Context from the screen rather than taking one, so a caller without its own
         * Context can still reach Android services.
         */
        Context getActivityContext();

        void openCartDialog();
    }
}
