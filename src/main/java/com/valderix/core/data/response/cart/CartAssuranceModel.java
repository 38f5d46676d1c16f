/*
 * Cart entry that carries no data of its own and is typed as ITEM_TYPE_CART_ASSURANCE.
 */
package com.valderix.core.data.response.cart;

public class CartAssuranceModel extends BaseCartModel {

    @Override
    public int getType() {
        return ITEM_TYPE_CART_ASSURANCE;
    }
}
