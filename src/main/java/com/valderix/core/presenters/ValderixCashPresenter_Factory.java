/*
 * Provides ValderixCashPresenter instances by pulling a Context from the supplied provider on each
 * get. The presenter is only constructed here, so its three injected use-case fields remain unset
 * until they are injected separately.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class ValderixCashPresenter_Factory implements Provider<ValderixCashPresenter> {
  private final Provider<Context> contextProvider;

  public ValderixCashPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValderixCashPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static ValderixCashPresenter newInstance(Context context) {
    return new ValderixCashPresenter(context);
  }
}
