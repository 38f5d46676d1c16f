/*
 * Cart entry with no fields, typed as ITEM_TYPE_REMOVE_ITEM.
 */
package com.valderix.core.data.response.cart;

public class RemoveItemModel extends BaseCartModel {

    @Override
    public int getType() {
        return ITEM_TYPE_REMOVE_ITEM;
    }
}
