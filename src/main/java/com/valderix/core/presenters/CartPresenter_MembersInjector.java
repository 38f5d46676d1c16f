/*
 * Static setters that each assign one use-case field on a CartPresenter, replacing any earlier
 * value. They must run before start, addItemToCart or removeItemFromCart, because those methods
 * dereference these fields.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.RemoveItemFromCart;

public final class CartPresenter_MembersInjector {
  public static void injectGetCartDetail(CartPresenter instance, GetCartDetail getCartDetail) {
    instance.getCartDetail = getCartDetail;
  }

  public static void injectAddItemToCart(CartPresenter instance, AddItemToCart addItemToCart) {
    instance.addItemToCart = addItemToCart;
  }

  public static void injectRemoveItemFromCart(CartPresenter instance, RemoveItemFromCart removeItemFromCart) {
    instance.removeItemFromCart = removeItemFromCart;
  }
}
