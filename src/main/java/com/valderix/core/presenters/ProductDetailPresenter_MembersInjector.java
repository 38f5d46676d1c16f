/*
 * Assigns four domain objects into a ProductDetailPresenter's fields: GetProductDetail,
 * GetProductAvailability, AddItemToCart and RemoveItemFromCart. Each static method writes one
 * field with no checks, so the methods can run in any order, and a null argument leaves that field
 * null.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetProductDetail;
import com.valderix.core.domain.RemoveItemFromCart;

public final class ProductDetailPresenter_MembersInjector {
  public static void injectGetProductDetail(ProductDetailPresenter instance,
      GetProductDetail getProductDetail) {
    instance.getProductDetail = getProductDetail;
  }

  public static void injectGetProductAvailability(ProductDetailPresenter instance,
      GetProductAvailability getProductAvailability) {
    instance.getProductAvailability = getProductAvailability;
  }

  public static void injectAddItemToCart(ProductDetailPresenter instance,
      AddItemToCart addItemToCart) {
    instance.addItemToCart = addItemToCart;
  }

  public static void injectRemoveItemFromCart(ProductDetailPresenter instance,
      RemoveItemFromCart removeItemFromCart) {
    instance.removeItemFromCart = removeItemFromCart;
  }
}
