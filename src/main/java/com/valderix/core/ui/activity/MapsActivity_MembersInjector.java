/*
 * Sets the package-private presenter field of a MapsActivity; the annotation names the exact field
 * this method fills.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.MapsPresenter;

import dagger.internal.InjectedFieldSignature;

public final class MapsActivity_MembersInjector {

  @InjectedFieldSignature("com.valderix.core.ui.activity.MapsActivity.presenter")
  public static void injectPresenter(MapsActivity instance, MapsPresenter presenter) {
    instance.presenter = presenter;
  }
}
