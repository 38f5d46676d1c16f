/*
 * Loads and edits the shopping cart and turns each server cart into rows for the cart view. start
 * fetches the cart. Add and remove requests send the stored cart id, and any response that carries
 * cartDetails goes through updateCart just like the first load. updateCart is where the cart id
 * and latest response are stored, the saved item count is updated, a cart-update event is posted
 * and the row list is built; the checkout and expiry checks later read that stored response. When
 * the first load or updateCart finds no cart details or no items, the screen falls back to
 * showEmptyScreen.
 */
package com.valderix.core.presenters;

import android.content.Context;

import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.contract.CartFragmentContract;
import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.core.data.response.cart.CartAssuranceModel;
import com.valderix.core.data.response.cart.CartItemModel;
import com.valderix.core.data.response.cart.RemoveItemModel;
import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartFragmentPresenter extends BasePresenterImpl<CartFragmentContract.view> {

    GetCartDetail getCartDetail;
    AddItemToCart addItemToCart;

    RemoveItemFromCart removeItemFromCart;

    /**
     * Set only by updateCart, so it is null until the first cart arrives; add and remove requests
     * sent before then carry a null cartId.
     */
    private String cartID;

    /**
     * Latest cart stored by updateCart and read by the checkout and expiry checks; null until a
     * cart arrives.
     */
    private GetCartDetailResponse getCartDetailResponse;

    public CartFragmentPresenter(Context context) {

        super(context);
    }



    public void start() {

        getCartDetails();

    }

    /**
     * Sends an empty parameter map; the shimmer placeholder stays up until updateCart or the empty
     * screen replaces it.
     */
    private void getCartDetails() {

        HashMap<String, String> getCartDetailsMap = new HashMap<>();

        if (view.isActive()) {
            view.showShimmer(true);
        }

        getCartDetail.getCartDetailResponse(getCartDetailsMap, new GetCartDetail.GetCartDetailCallBack() {
            @Override
            public void getCartDetailDataLoaded(final GetCartDetailResponse getCartDetailResponse) {

                // Screen analytics are recorded before updateCart runs. The item count is left out
                // when cartItems is null, while cart value and productCodes are always included;
                // for example, two items give No. of items=2.
                if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null) {

                    Map<String, String> eventAttributes = new HashMap<String, String>();

                    List<GetCartDetailResponse.CartDetailsBean.CartItemsBean> itemsBeen = getCartDetailResponse.cartDetails.cartItems;
                    if (itemsBeen != null) {

                        eventAttributes.put("No. of items", String.valueOf(itemsBeen.size()));
                    }

                    eventAttributes.put("cart value", String.valueOf(getCartDetailResponse.cartDetails.totalSellingPrice));
                    eventAttributes.put("productCodes", Arrays.toString(Utils.getStringArray(getAllProductCodes(getCartDetailResponse))));

                    AnalyticsManager.setScreenData("Cart", eventAttributes);

                    updateCart(getCartDetailResponse);


                } else {
                    if (view.isActive()) {
                        view.showShimmer(false);
                    }

                    showEmptyScreen();

                }
            }

            @Override
            public void onDataNotAvailable() {

                if (view.isActive()) {
                    view.showShimmer(false);
                }

                showEmptyScreen();
            }
        });



    }

    //BUTTON -> PROCEED TO CHECKOUT
    public void openSelectAddressActivity() {

        // Checkout is blocked with a dialog if any membership-offer item has expired; otherwise
        // the stored cart id and product codes go to address selection and a checkout analytics
        // event is sent.
        if (checkIfAnyOfferIsExpired()) {

            if (view.isActive()) {

                view.showOfferExpiredDialog();
            }

        } else {

            view.openSelectAddressFragment(cartID, getAllProductCodes(getCartDetailResponse));

            Map<String,String> eventAttributes=new HashMap<String,String>();
            eventAttributes.put("Screen", "Cart");
            eventAttributes.put("PackageCodes", Arrays.toString(Utils.getStringArray(getAllProductCodes(getCartDetailResponse))));
            AnalyticsManager.sendLocalyticsEvent(baseContext,eventAttributes,"GoodKart Proceed to Checkout");

        }

    }

    /**
     * Scans the stored cart rather than fetching it again, so expiry is judged against the last
     * cart shown. An item counts only when memOfferType is set and its expiry, in epoch
     * milliseconds, is before now; for example, an expiry of 1000 with the current clock counts as
     * expired. A null cart or item list yields false.
     */
    private boolean checkIfAnyOfferIsExpired() {

        boolean isOfferExpired = false;

        if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null && getCartDetailResponse.cartDetails.cartItems != null) {

            for (GetCartDetailResponse.CartDetailsBean.CartItemsBean cartItemsBean : getCartDetailResponse.cartDetails.cartItems) {

                if (cartItemsBean.memOfferType && cartItemsBean.expiry < new Date().getTime()) {
                    isOfferExpired = true;
                }
            }

        }

        return isOfferExpired;
    }

    /**
     * Keeps cart order and duplicates, and returns an empty list, never null, when the cart or its
     * items are missing.
     */
    private ArrayList<String> getAllProductCodes(GetCartDetailResponse getCartDetailResponse) {

        ArrayList<String> productCodesList = new ArrayList<>();



        if (getCartDetailResponse!=null && getCartDetailResponse.cartDetails != null && getCartDetailResponse.cartDetails.cartItems != null) {

            for (GetCartDetailResponse.CartDetailsBean.CartItemsBean cartItemsBean : getCartDetailResponse.cartDetails.cartItems) {

                productCodesList.add(cartItemsBean.productPackageCode);
            }

        }

        return productCodesList;
    }

    /**
     * Sends productPackageCode, quantity and the stored cartId; a response with cartDetails is a
     * whole cart and goes through updateCart like a fresh load.
     */
    public void addItemToCart(final String productPackageCode, int updatedQuantity) {

        HashMap<String, String> addItemToCartMap = new HashMap<>();
        addItemToCartMap.put("productPackageCode", productPackageCode);
        addItemToCartMap.put("quantity", String.valueOf(updatedQuantity));
        addItemToCartMap.put("cartId", cartID);

        if (view!=null) {
            view.showProgressBar(true);
        }


        addItemToCart.getAddItemToCartResponse(addItemToCartMap, new AddItemToCart.GetAddItemToCartCallBack() {
            @Override
            public void onAddItemToCartDataLoaded(GetCartDetailResponse getCartDetailResponse) {

                // Only a response with cartDetails refreshes the cart; anything else only hides the
                // progress bar.
                if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null) {

                    updateCart(getCartDetailResponse);
                } else if (view.isActive()) {
                    view.showProgressBar(false);
                }
            }

            @Override
            public void onDataNotAvailable(String msg) {

                if (view.isActive()) {
                    view.showProgressBar(false);
                }
            }
        });
    }

    /**
     * Sends the code with the stored cartId; the removal analytics event fires only after a
     * response with cartDetails has been handed to updateCart.
     */
    public void removeItemFromCart(final String productPackageCode) {

        HashMap<String, String> removeItemMap = new HashMap<>();
        removeItemMap.put("productPackageCode", productPackageCode);
        removeItemMap.put("cartId", cartID);

        if (view.isActive()) {
            view.showProgressBar(true);
        }

        removeItemFromCart.getRemoveItemFromCarttResponse(removeItemMap, new RemoveItemFromCart.GetRemoveItemFromCartCallBack() {
            @Override
            public void onRemoveItemFromCartDataLoaded(GetCartDetailResponse getCartDetailResponse) {

                if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null) {

                    updateCart(getCartDetailResponse);

                    Map<String,String> eventAttributes=new HashMap<String,String>();
                    eventAttributes.put("PackageCode",productPackageCode);
                    AnalyticsManager.sendLocalyticsEvent(baseContext,eventAttributes,"GoodKart Item removed");


                }
                else {

                    if (view.isActive()) {
                        view.showProgressBar(false);
                    }
                }

            }

            @Override
            public void onDataNotAvailable() {

                if (view.isActive()) {
                    view.showProgressBar(false);
                }
            }
        });
    }

    /**
     * Stores the cart id and response before building rows, so later add, remove and checkout
     * calls use this cart; the saved count and the cart-update event go out even when the item
     * list is empty.
     */
    private void updateCart(GetCartDetailResponse getCartDetailResponse) {

        if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null) {

            cartID = getCartDetailResponse.cartDetails.cartId;

            this.getCartDetailResponse = getCartDetailResponse;


            // The saved count is totalItems from the response, not the number of rows built.
            AppPreferences.setItemInCartCount(baseContext, getCartDetailResponse.totalItems);
            EventBus.getDefault().post(new HomeScreenActivity.UpdateCartItem());


            final List<GetCartDetailResponse.CartDetailsBean.CartItemsBean> cartItemsBeenList = getCartDetailResponse.cartDetails.cartItems;

            if (cartItemsBeenList != null && !cartItemsBeenList.isEmpty()) {

                ArrayList<BaseCartModel> baseCartModelArrayList = new ArrayList<>();

                boolean shouldEnableCheckoutButton = false;
                boolean isAnyItemOutOfStock = false;
                boolean isAnyItemExpired = false;
                boolean isAnyItemExceedsStock = false;


                // Each item becomes one CartItemModel; the last one has isDividerShown cleared,
                // and the loop also raises the out-of-stock, expired-offer and over-stock flags.
                for (int i = 0; i < getCartDetailResponse.cartDetails.cartItems.size(); i++) {

                    GetCartDetailResponse.CartDetailsBean.CartItemsBean cartItemsBean = getCartDetailResponse.cartDetails.cartItems.get(i);

                    CartItemModel cartItemModel = new CartItemModel();
                    cartItemModel.cartItemsBean = cartItemsBean;


                    if (i == getCartDetailResponse.cartDetails.cartItems.size() - 1) {
                        cartItemModel.isDividerShown = false;
                    }

                    if (cartItemsBean.outOfStock) {
                        isAnyItemOutOfStock = true;
                    }

                    // An item is over stock when its quantity exceeds maxQuantity, for example
                    // quantity 5 with maxQuantity 3.
                    if (cartItemsBean.maxQuantity < cartItemsBean.quantity) {
                        isAnyItemExceedsStock = true;
                    }

                    if (cartItemsBean.memOfferType && cartItemsBean.expiry < new Date().getTime()) {
                        isAnyItemExpired = true;
                    }


                    //Quantity logic in spinner
                    ArrayList<Integer> idList = new ArrayList<Integer>();

                    // Quantity choices run from 1 to maxQuantity, so maxQuantity 3 gives [1, 2, 3]
                    // and a maxQuantity of 0 or less gives none.
                    for (int itemNumber = 1; itemNumber <= cartItemsBean.maxQuantity; itemNumber++) {
                        idList.add(itemNumber);
                    }

                    // Clearing first means the model holds only the choices built just above.
                    cartItemModel.permittedItemsNumber.clear();
                    cartItemModel.permittedItemsNumber.addAll(idList);

                    baseCartModelArrayList.add(cartItemModel);

                }


                //Assurance Text


                baseCartModelArrayList.add(new CartAssuranceModel());

                //REMOVE ITEM TEXT

                if (isAnyItemOutOfStock || isAnyItemExpired) {

                    // The remove notice goes in at index 0, ahead of all items, so two items give
                    // notice, item, item, assurance; over-stock alone does not add it.
                    baseCartModelArrayList.add(0, new RemoveItemModel());
                }


                if (isAnyItemOutOfStock || isAnyItemExpired || isAnyItemExceedsStock) {
                    shouldEnableCheckoutButton = true;
                }

                // With an inactive view nothing is rendered and no page-view event is sent,
                // although the cart id, saved count and cart-update event above are already
                // updated.
                if (view.isActive()) {

                    view.showShimmer(false);
                    view.showProgressBar(false);
                    view.showToolbar();


                    view.addItems(baseCartModelArrayList, true);
                    view.shouldEnableCheckoutButton(shouldEnableCheckoutButton);
                    // The total shown is cartDetails.price as text, paired with totalItems;
                    // totalSellingPrice is used only in the screen analytics.
                    view.showCartTotal(String.valueOf(getCartDetailResponse.cartDetails.price), getCartDetailResponse.totalItems);


                    // The cash row appears only for a positive lcPointsToApply; zero or a negative
                    // value hides it.
                    if (getCartDetailResponse.lcPointsToApply > 0) {
                        view.showValderixCash(getCartDetailResponse.lcPointsToApply);
                    } else {
                        view.hideValderixCash();
                    }


                    Map<String, String> eventAttributes = new HashMap<String, String>();
                    eventAttributes.put("items", String.valueOf(getCartDetailResponse.totalItems));
                    eventAttributes.put("PackageCodes", Arrays.toString(Utils.getStringArray(getAllProductCodes(getCartDetailResponse))));

                    AnalyticsManager.sendLocalyticsEvent(baseContext, eventAttributes, "GoodKart Cart Page Viewed");
                }


            } else {

                if (view.isActive()) {
                    view.showShimmer(false);
                }

                showEmptyScreen();

            }

        } else {

            if (view.isActive()) {
                view.showShimmer(false);
            }

            showEmptyScreen();

        }


    }

    /**
     * Also reached when every item has been removed, since updateCart sends an empty item list
     * here; the page-view event then reports items=0.
     */
    private void showEmptyScreen() {


        if (view.isActive()) {
            view.showEmptyScreen();
            view.showProgressBar(false);
            view.showToolbar();
            view.hideValderixCash();


            Map<String, String> eventAttributes = new HashMap<String, String>();
            eventAttributes.put("items", String.valueOf(0));
            AnalyticsManager.sendLocalyticsEvent(baseContext, eventAttributes, "GoodKart Cart Page Viewed");

        }
    }

}
