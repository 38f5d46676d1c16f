/*
 * Static helper that writes an injected ChangeLanguagePresenter straight into a
 * ChangeLanguageActivity's field, which therefore must stay visible within the package.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.ChangeLanguagePresenter;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChangeLanguageActivity.class
)
public final class ChangeLanguageActivity_MembersInjector {
  public static void injectChangeLanguagePresenter(ChangeLanguageActivity instance,
      ChangeLanguagePresenter changeLanguagePresenter) {
    instance.changeLanguagePresenter = changeLanguagePresenter;
  }
}
