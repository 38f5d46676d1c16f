/*
 * Supplies GoodkartSearchPresenter instances from a Context provider. Each get call builds a new
 * presenter and leaves its injected GetGoodkartSearch field unset.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class GoodkartSearchPresenter_Factory implements Provider<GoodkartSearchPresenter> {
  private final Provider<Context> contextProvider;

  public GoodkartSearchPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodkartSearchPresenter get() {
    return newInstance(contextProvider.get());
  }

    public static GoodkartSearchPresenter newInstance(Context context) {
        return new GoodkartSearchPresenter(context);
    }
}
