/*
 * Static setters, one per use-case field, that write each dependency into the presenter's
 * package-private fields. They must run before the presenter calls these use cases, since it uses
 * them without null checks.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.SaveUserAddress;

/**
 * Holds no state. Each method only assigns the given object to the matching field, replacing any
 * value already there.
 */
public final class SelectAddressPresenter_MembersInjector {
  public static void injectGetUserAddresses(SelectAddressPresenter instance,
      GetUserAddresses getUserAddresses) {
    instance.getUserAddresses = getUserAddresses;
  }

  public static void injectSaveUserAddress(SelectAddressPresenter instance,
      SaveUserAddress saveUserAddress) {
    instance.saveUserAddress = saveUserAddress;
  }

  public static void injectMapAddressToCart(SelectAddressPresenter instance,
      MapAddressToCart mapAddressToCart) {
    instance.mapAddressToCart = mapAddressToCart;
  }

  public static void injectGetProductAvailability(SelectAddressPresenter instance,
      GetProductAvailability getProductAvailability) {
    instance.getProductAvailability = getProductAvailability;
  }

  /**
   * The presenter's checkoutCart reaches this field through this. because a local map there has
   * the same name.
   */
  public static void injectCartCheckout(SelectAddressPresenter instance, CartCheckout cartCheckout) {
    instance.cartCheckout = cartCheckout;
  }

  public static void injectGetBuyProductDetail(SelectAddressPresenter instance,
      GetBuyProductDetail getBuyProductDetail) {
    instance.getBuyProductDetail = getBuyProductDetail;
  }

  public static void injectCheckoutProductPackage(SelectAddressPresenter instance,
      CheckoutProductPackage checkoutProductPackage) {
    instance.checkoutProductPackage = checkoutProductPackage;
  }
}
