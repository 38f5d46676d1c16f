/*
 * Builds ValderixCashHistoryPresenter instances from a Context Provider: each get call pulls a
 * Context and creates a new presenter, leaving its @Inject fields to the members injector.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class ValderixCashHistoryPresenter_Factory implements Provider<ValderixCashHistoryPresenter> {
  private final Provider<Context> contextProvider;

  public ValderixCashHistoryPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValderixCashHistoryPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static ValderixCashHistoryPresenter newInstance(Context context) {
    return new ValderixCashHistoryPresenter(context);
  }
}
