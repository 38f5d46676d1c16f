/*
 * Supplies BrowserWebViewPresenter instances. get() pulls a Context to construct the presenter,
 * then pulls an order-code use case and a consent-data use case and injects them into its fields.
 * Every call of get() asks each provider again, so whether instances are reused across calls
 * depends on the providers.
 */
package com.valderix.core.presenters;

import android.content.Context;

import com.valderix.core.domain.GetConsentData;
import com.valderix.core.domain.GetOrderCode;

import javax.inject.Provider;

public final class BrowserWebViewPresenter_Factory implements Provider<BrowserWebViewPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<GetOrderCode> getOrderCodeProvider;
  private final Provider<GetConsentData> getConsentDataProvider;

  public BrowserWebViewPresenter_Factory(Provider<Context> contextProvider,
      Provider<GetOrderCode> getOrderCodeProvider, Provider<GetConsentData> getConsentDataProvider) {
    this.contextProvider = contextProvider;
    this.getOrderCodeProvider = getOrderCodeProvider;
    this.getConsentDataProvider = getConsentDataProvider;
  }

  @Override
  public BrowserWebViewPresenter get() {
    // The Context is the only constructor input; both use cases arrive after construction, so the
    // constructor must not call them.
    BrowserWebViewPresenter instance = newInstance(contextProvider.get());
    BrowserWebViewPresenter_MembersInjector.injectGetOrderCode(instance, getOrderCodeProvider.get());
    BrowserWebViewPresenter_MembersInjector.injectGetConsentData(instance, getConsentDataProvider.get());
    return instance;
  }

  public static BrowserWebViewPresenter newInstance(Context context) {
    return new BrowserWebViewPresenter(context);
  }
}
