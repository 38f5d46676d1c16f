/*
 * Assigns CartFragmentPresenter's three use case fields, for cart detail, add item and remove
 * item, by direct field writes, with one static method for each. The factory calls all three right
 * after construction; calling one again swaps the use case that later requests go through.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.RemoveItemFromCart;

public final class CartFragmentPresenter_MembersInjector {
  public static void injectGetCartDetail(CartFragmentPresenter instance,
      GetCartDetail getCartDetail) {
    instance.getCartDetail = getCartDetail;
  }

  public static void injectAddItemToCart(CartFragmentPresenter instance,
      AddItemToCart addItemToCart) {
    instance.addItemToCart = addItemToCart;
  }

  public static void injectRemoveItemFromCart(CartFragmentPresenter instance,
      RemoveItemFromCart removeItemFromCart) {
    instance.removeItemFromCart = removeItemFromCart;
  }
}
