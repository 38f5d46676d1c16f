/*
 * Sets the availability use case, which checkProductAvailability calls on every check, so it must
 * be set first.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetProductAvailability;

public final class ProductPinCodePresenter_MembersInjector {
  public static void injectGetProductAvailability(ProductPinCodePresenter instance,
      GetProductAvailability getProductAvailability) {
    instance.getProductAvailability = getProductAvailability;
  }
}
