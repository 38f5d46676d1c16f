/*
 * Supplies GoodkartSearchResultPresenter instances as a javax.inject Provider, building each one
 * from the Context its own provider returns at the moment of the call. newInstance builds one
 * directly from a given Context.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class GoodkartSearchResultPresenter_Factory implements Provider<GoodkartSearchResultPresenter> {
  private final Provider<Context> contextProvider;

  public GoodkartSearchResultPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodkartSearchResultPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static GoodkartSearchResultPresenter newInstance(Context context) {
    return new GoodkartSearchResultPresenter(context);
  }
}
