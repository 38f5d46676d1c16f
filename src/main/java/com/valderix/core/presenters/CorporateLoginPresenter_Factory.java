/*
 * Supplies presenters for injection by calling the Context constructor through newInstance; get
 * passes a null Context.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class CorporateLoginPresenter_Factory implements Provider<CorporateLoginPresenter> {
  @Override
  public CorporateLoginPresenter get() {
    return newInstance((Context) null);
  }

  public static CorporateLoginPresenter newInstance(Context context) {
    return new CorporateLoginPresenter(context);
  }
}
