/*
 * Sets the package-private presenter field of a MerchantActivity; the annotation names the exact
 * field this method fills.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.MerchantPresenter;

import dagger.internal.InjectedFieldSignature;

public final class MerchantActivity_MembersInjector {

  @InjectedFieldSignature("com.valderix.core.ui.activity.MerchantActivity.presenter")
  public static void injectPresenter(MerchantActivity instance, MerchantPresenter presenter) {
    instance.presenter = presenter;
  }
}
