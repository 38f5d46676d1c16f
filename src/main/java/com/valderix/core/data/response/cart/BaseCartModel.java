/*
 * Parent of the cart models; the three distinct protected constants are the only values the shown
 * subclasses return from getType.
 */
package com.valderix.core.data.response.cart;

public abstract class BaseCartModel {

    protected static final int ITEM_TYPE_CART_ITEM = 0x2f4;
    protected static final int ITEM_TYPE_CART_ASSURANCE = 0xbe;
    protected static final int ITEM_TYPE_REMOVE_ITEM = 0xa1;

    abstract public int getType();

}
