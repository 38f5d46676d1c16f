package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class GoldMembershipPresenter_Factory implements Provider {
  @Override
  public GoldMembershipPresenter get() {
    // This passes a null Context to the presenter.
    return newInstance(null);
  }

  public static GoldMembershipPresenter newInstance(Context baseContext) {
    return new GoldMembershipPresenter(baseContext);
  }
}
