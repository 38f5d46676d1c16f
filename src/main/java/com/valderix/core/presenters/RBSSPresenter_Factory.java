/*
 * Builds a new RBSSPresenter on each get() from the Context provider's current value. Only the
 * constructor runs here, so RBSSPresenter_MembersInjector must still fill the injected fields.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class RBSSPresenter_Factory implements Provider<RBSSPresenter> {
  @Override
  public RBSSPresenter get() {
    return newInstance(mContextProvider.get());
  }

  private final Provider<Context> mContextProvider;

  public RBSSPresenter_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static RBSSPresenter newInstance(Context mContext) {
    return new RBSSPresenter(mContext);
  }
}
