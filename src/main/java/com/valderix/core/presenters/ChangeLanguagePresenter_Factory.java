/*
 * Provider that creates a new ChangeLanguagePresenter from the supplied Context on each get.
 * newInstance is public while the constructor is package-private, so it lets code outside this
 * package construct one.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class ChangeLanguagePresenter_Factory implements Provider<ChangeLanguagePresenter> {
  @Override
  public ChangeLanguagePresenter get() {
    return newInstance((Context) contextProvider.get());
  }

  private final Provider<Context> contextProvider;

  public ChangeLanguagePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ChangeLanguagePresenter newInstance(Context context) {
    return new ChangeLanguagePresenter(context);
  }
}
