/*
 * Performs field injection for BrowserWebViewActivity: injectPresenter stores the given
 * BrowserWebViewPresenter in the activity's presenter field.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.BrowserWebViewPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrowserWebViewActivity_MembersInjector {
  @InjectedFieldSignature("com.valderix.core.ui.activity.BrowserWebViewActivity.presenter")
  public static void injectPresenter(BrowserWebViewActivity instance,
      BrowserWebViewPresenter presenter) {
    // Assigning directly works only because the field is package-private and this class is in the
    // same package.
    instance.presenter = presenter;
  }
}
