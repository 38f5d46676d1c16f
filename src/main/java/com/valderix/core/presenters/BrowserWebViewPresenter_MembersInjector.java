/*
 * Sets BrowserWebViewPresenter's order-code and consent-data use cases by direct field assignment,
 * one static method per field; the factory calls both right after constructing the presenter.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetConsentData;
import com.valderix.core.domain.GetOrderCode;

public final class BrowserWebViewPresenter_MembersInjector {
  public static void injectGetOrderCode(BrowserWebViewPresenter instance, GetOrderCode getOrderCode) {
    instance.getOrderCode = getOrderCode;
  }

  public static void injectGetConsentData(BrowserWebViewPresenter instance, GetConsentData getConsentData) {
    instance.getConsentData = getConsentData;
  }
}
