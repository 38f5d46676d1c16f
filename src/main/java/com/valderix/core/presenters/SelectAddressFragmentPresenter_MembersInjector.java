/*
 * Sets each use-case field of SelectAddressFragmentPresenter from outside the class, one static
 * method per field, eight in all. Each method writes the presenter's package-private field
 * directly, which works only because this class sits in the same package.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.RemoveAddress;
import com.valderix.core.domain.SaveUserAddress;

/**
 * Holds only static methods and no state, so it is used without an instance.
 */
public final class SelectAddressFragmentPresenter_MembersInjector {

  /**
   * Presenter methods that reach a use case need its field set first; start, for example, needs
   * getUserAddresses at once.
   */
  public static void injectGetUserAddresses(
      SelectAddressFragmentPresenter instance, GetUserAddresses getUserAddresses) {
    instance.getUserAddresses = getUserAddresses;
  }

  public static void injectSaveUserAddress(
      SelectAddressFragmentPresenter instance, SaveUserAddress saveUserAddress) {
    instance.saveUserAddress = saveUserAddress;
  }

  public static void injectMapAddressToCart(
      SelectAddressFragmentPresenter instance, MapAddressToCart mapAddressToCart) {
    instance.mapAddressToCart = mapAddressToCart;
  }

  /**
   * Call order among these methods does not matter, since each writes its own field and reads
   * nothing.
   */
  public static void injectGetProductAvailability(
      SelectAddressFragmentPresenter instance, GetProductAvailability getProductAvailability) {
    instance.getProductAvailability = getProductAvailability;
  }

  public static void injectCartCheckout(
      SelectAddressFragmentPresenter instance, CartCheckout cartCheckout) {
    instance.cartCheckout = cartCheckout;
  }

  public static void injectGetBuyProductDetail(
      SelectAddressFragmentPresenter instance, GetBuyProductDetail getBuyProductDetail) {
    instance.getBuyProductDetail = getBuyProductDetail;
  }

  public static void injectCheckoutProductPackage(
      SelectAddressFragmentPresenter instance, CheckoutProductPackage checkoutProductPackage) {
    instance.checkoutProductPackage = checkoutProductPackage;
  }

  public static void injectRemoveAddress(
      SelectAddressFragmentPresenter instance, RemoveAddress removeAddress) {
    instance.removeAddress = removeAddress;
  }
}
