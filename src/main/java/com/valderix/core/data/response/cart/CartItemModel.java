/*
 * Cart entry that wraps one cart item bean plus display flags and is typed as ITEM_TYPE_CART_ITEM.
 */
package com.valderix.core.data.response.cart;

import com.valderix.core.apiResponse.GetCartDetailResponse;

import java.util.ArrayList;

public class CartItemModel extends BaseCartModel {

    public GetCartDetailResponse.CartDetailsBean.CartItemsBean cartItemsBean;
    /**
     * Starts as an empty list rather than null, so callers can add to it directly.
     */
    public ArrayList<Integer> permittedItemsNumber = new ArrayList<>();
    public boolean isDividerShown = true;
    public boolean isFromBuyNow = false;

    @Override
    public int getType() {
        return ITEM_TYPE_CART_ITEM;
    }
}
