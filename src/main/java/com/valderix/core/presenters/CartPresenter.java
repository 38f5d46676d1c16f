/*
 * Loads the shopping cart through injected use-case objects, caches the latest response and cart
 * id, and turns each response into row models for the view. start fetches the cart. addItemToCart
 * and removeItemFromCart send the cached cartID and pass a usable response to updateCart.
 * updateCart is the one place that caches the response, stores the item count in preferences,
 * builds rows and logs a page-viewed event. openSelectAddressActivity reads the cache, so it needs
 * an earlier successful load to forward a cart id and product codes. Failed add or remove calls
 * only hide the progress dialog.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;

import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.contract.CartContract;
import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.core.data.response.cart.CartAssuranceModel;
import com.valderix.core.data.response.cart.CartItemModel;
import com.valderix.core.data.response.cart.RemoveItemModel;
import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.ui.activity.SelectAddressActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CartPresenter extends BasePresenterImpl<CartContract.View> {
    @Inject
    GetCartDetail getCartDetail;

    @Inject
    AddItemToCart addItemToCart;

    @Inject
    RemoveItemFromCart removeItemFromCart;

    /**
     * Last response accepted by updateCart, and null until the first one. The expiry check and the
     * product-code list read it when the user moves to checkout.
     */
    private GetCartDetailResponse getCartDetailResponse;
    /**
     * Cart id from the last accepted response, and null until then. It is sent as cartId with
     * every add and remove request.
     */
    private String cartID;

    public CartPresenter(Context context) {
        super(context);
    }

    public void start() {
        getCartDetails();
    }

    /**
     * Requests the cart with an empty query map. When cartDetails is present, the item count,
     * total selling price and product codes are recorded as screen analytics before updateCart
     * runs. A null item list drops only the count entry.
     */
    private void getCartDetails() {
        final HashMap<String, String> queryMap = new HashMap<>();
        getCartDetail.getCartDetailResponse(queryMap, new GetCartDetail.GetCartDetailCallBack() {
            @Override
            public void getCartDetailDataLoaded(GetCartDetailResponse response) {
                if (response != null && response.cartDetails != null) {
                    Map<String, String> cartAnalyticsMap = new HashMap<>();
                    List<GetCartDetailResponse.CartDetailsBean.CartItemsBean> list = response.cartDetails.cartItems;
                    if (list != null) {
                        cartAnalyticsMap.put("No. of items", String.valueOf(list.size()));
                    }
                    cartAnalyticsMap.put("cart value", String.valueOf(response.cartDetails.totalSellingPrice));
                    cartAnalyticsMap.put("productCodes", Arrays.toString(Utils.getStringArray(getAllProductCodes(response))));
                    AnalyticsManager.setScreenData("Cart", cartAnalyticsMap);
                    updateCart(response);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * When any member offer in the cached cart has expired, this shows a dialog and does not
     * navigate. Otherwise it starts SelectAddressActivity with the cart id and product codes.
     * Navigation needs an active view, but the checkout analytics event is sent either way.
     */
    public void openSelectAddressActivity() {
        if (checkIfAnyOfferIsExpired()) {
            if (view.isActive()) {
                view.showOfferExpiredDialog();
            }
        } else {
            Intent intent = new Intent(baseContext, SelectAddressActivity.class);
            intent.putExtra("cartID", cartID);
            intent.putExtra("productCodes", getAllProductCodes(getCartDetailResponse));
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
            Map<String, String> localyticsData = new HashMap<>();
            localyticsData.put("Screen", "Cart");
            localyticsData.put("PackageCodes", Arrays.toString(Utils.getStringArray(getAllProductCodes(getCartDetailResponse))));
            AnalyticsManager.sendLocalyticsEvent(baseContext, localyticsData, "GoodKart Proceed to Checkout");
        }
    }

    /**
     * Only items with memOfferType are checked. An item has expired when its expiry, compared as
     * epoch milliseconds with Date.getTime, is strictly earlier than now. For example, expiry 1000
     * against now 1001 gives true, and equal values give false. Returns false when nothing is
     * cached.
     */
    private boolean checkIfAnyOfferIsExpired() {
        boolean isAnyExpired = false;
        if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null
                && getCartDetailResponse.cartDetails.cartItems != null) {
            for (GetCartDetailResponse.CartDetailsBean.CartItemsBean cartItemsBean : getCartDetailResponse.cartDetails.cartItems) {
                if (cartItemsBean.memOfferType) {
                    long expiryTime = cartItemsBean.expiry;
                    long currentTime = new Date().getTime();
                    if (expiryTime < currentTime) {
                        isAnyExpired = true;
                    }
                }
            }
        }
        return isAnyExpired;
    }


    /**
     * Copies each item's productPackageCode in cart order, keeping duplicates. If any level of the
     * response is missing it returns an empty list rather than null, so callers can put the result
     * straight into the intent and analytics maps.
     */
    private ArrayList<String> getAllProductCodes(GetCartDetailResponse response) {
        ArrayList<String> list = new ArrayList<>();
        if (response != null && response.cartDetails != null && response.cartDetails.cartItems != null) {
            for (GetCartDetailResponse.CartDetailsBean.CartItemsBean cart : response.cartDetails.cartItems) {
                list.add(cart.productPackageCode);
            }
        }
        return list;
    }

    /**
     * Sends the product code, the quantity as a string and the cached cart id, after showing the
     * progress dialog. A response with cartDetails goes to updateCart, which hides the dialog when
     * the view is active. Any other outcome hides the dialog here.
     */
    public void addItemToCart(final String productPackageCode, int quantity) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("productPackageCode", productPackageCode);
        queryMap.put("quantity", String.valueOf(quantity));
        queryMap.put("cartId", cartID);
        if (view != null) {
            view.showProgressDialog();
        }
        addItemToCart.getAddItemToCartResponse(queryMap, new AddItemToCart.GetAddItemToCartCallBack() {
            @Override
            public void onAddItemToCartDataLoaded(GetCartDetailResponse response) {
                if (response != null && response.cartDetails != null) {
                    updateCart(response);
                } else if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }

            @Override
            public void onDataNotAvailable(String message) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Removes one product from the cached cart, showing the progress dialog first when the view is
     * active.
     */
    public void removeItemFromCart(final String productPackageCode) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("productPackageCode", productPackageCode);
        queryMap.put("cartId", cartID);
        if (view.isActive()) {
            view.showProgressDialog();
        }
        removeItemFromCart.getRemoveItemFromCarttResponse(queryMap, new RemoveItemFromCart.GetRemoveItemFromCartCallBack() {
            @Override
            public void onRemoveItemFromCartDataLoaded(GetCartDetailResponse response) {
                if (response != null && response.cartDetails != null) {
                    // updateCart runs first so the view refreshes before the removal event is
                    // logged.
                    updateCart(response);

                    Map<String, String> localyticsData = new HashMap<>();
                    localyticsData.put("PackageCode", productPackageCode);
                    AnalyticsManager.sendLocalyticsEvent(baseContext, localyticsData, "GoodKart Item removed");

                    // Writes response.totalItems as it comes, without the clamp to zero that
                    // updateCart applies.
                    AppPreferences.setItemInCartCount(baseContext, response.totalItems);
                } else {
                    if (view.isActive()) {
                        view.hideProgressDialog();
                    }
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
     * Caches the id and response only when cartDetails is present. A null or detail-less response
     * keeps the old cache and shows the empty screen. When the item list is null or empty, the id
     * and response are still cached, so a later checkout would forward that id.
     */
    private void updateCart(GetCartDetailResponse getCartDetailResponse) {
        if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null) {

            this.cartID = getCartDetailResponse.cartDetails.cartId;
            this.getCartDetailResponse = getCartDetailResponse;
            int quantity = getCartDetailResponse.totalItems;
            // Negative counts are stored as zero, so -2 becomes 0.
            if(quantity>0) {
                AppPreferences.setItemInCartCount(this.baseContext, quantity);
            } else {
                AppPreferences.setItemInCartCount(this.baseContext, 0);
            }

            List<GetCartDetailResponse.CartDetailsBean.CartItemsBean> cartItems = getCartDetailResponse.cartDetails.cartItems;
            if ((cartItems != null) && !cartItems.isEmpty()) {
                ArrayList<BaseCartModel> itemList = new ArrayList<>();
                CartAssuranceModel assuranceModel = new CartAssuranceModel();

                // The assurance row always comes first among the item rows.
                itemList.add(assuranceModel);
                boolean isAnyItemOutOfStock = false;
                boolean isAnyOfferExpired = false;
                for (GetCartDetailResponse.CartDetailsBean.CartItemsBean cartItem : getCartDetailResponse.cartDetails.cartItems) {
                    CartItemModel cartItemsNumber = new CartItemModel();
                    cartItemsNumber.cartItemsBean = cartItem;
                    if (cartItem.outOfStock) {
                        isAnyItemOutOfStock = true;
                    }

                    if (cartItem.memOfferType) {
                        long expiryTime = cartItem.expiry;
                        long currentTime = new Date().getTime();
                        if (expiryTime < currentTime) {
                            isAnyOfferExpired = true;
                        }
                    }
                    ArrayList<Integer> items = new ArrayList<>();
                    // Quantity choices run from 1 to maxQuantity. maxQuantity 3 gives [1, 2, 3],
                    // and 0 or less gives an empty list.
                    for (int i = 1; i <= cartItem.maxQuantity; i++) {
                        items.add(i);
                    }
                    // Clearing before addAll means the model holds exactly this range, whatever it
                    // starts with.
                    cartItemsNumber.permittedItemsNumber.clear();
                    cartItemsNumber.permittedItemsNumber.addAll(items);
                    itemList.add(cartItemsNumber);
                }
                // If any item is out of stock or has an expired member offer, a RemoveItemModel is
                // inserted at index 0, ahead of the assurance row. Three items with one out of
                // stock give remove, assurance, item, item, item.
                if (isAnyItemOutOfStock || isAnyOfferExpired) {
                    RemoveItemModel removeItemModel = new RemoveItemModel();
                    itemList.add(0, removeItemModel);
                }
                // Every view update and the page-viewed event happen only while the view is
                // active.
                if (view.isActive()) {
                    view.showProgressBar(false);
                    view.hideProgressDialog();
                    view.showToolbar();
                    view.addItems(itemList, true);
                    view.shouldEnableCheckoutButton(isAnyItemOutOfStock || isAnyOfferExpired);
                    // The total shown is cartDetails.price turned into a string, next to
                    // totalItems.
                    view.showCartTotal(String.valueOf(getCartDetailResponse.cartDetails.price), getCartDetailResponse.totalItems);

                    int lcApplied = getCartDetailResponse.lcPointsToApply;
                    // Only a positive lcPointsToApply is displayed. Zero or a negative value hides
                    // that section.
                    if (lcApplied > 0) {
                        view.showValderixCash(lcApplied);
                    } else {
                        view.hideValderixCash();
                    }
                    Map<String, String> localyticsData = new HashMap<>();
                    localyticsData.put("items", String.valueOf(getCartDetailResponse.totalItems));
                    localyticsData.put("PackageCodes", Arrays.toString(Utils.getStringArray(getAllProductCodes(getCartDetailResponse))));
                    AnalyticsManager.sendLocalyticsEvent(baseContext, localyticsData, "GoodKart Cart Page Viewed");
                }
            } else {
                showEmptyScreen();
            }
        } else {
            showEmptyScreen();
        }
    }

    /**
     * Empty state, used both for a missing response and for an empty cart. Hiding the dialog here
     * matters because add and remove showed it before their call. The page-viewed event reports
     * items as "0", and nothing runs unless the view is active.
     */
    private void showEmptyScreen() {
        if (view.isActive()) {
            view.showEmptyScreen();
            view.hideProgressDialog();
            view.showToolbar();
            view.hideValderixCash();
            Map<String, String> localyticsData = new HashMap<>();
            localyticsData.put("items", String.valueOf(0));
            AnalyticsManager.sendLocalyticsEvent(baseContext, localyticsData, "GoodKart Cart Page Viewed");
        }
    }
}
