/*
 * Assigns the presenter straight to mPresenter, so that field must be visible within this package.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.DoctorProfilePresenter;

public final class DoctorProfileActivity_MembersInjector {
  public static void injectMPresenter(DoctorProfileActivity instance,
      DoctorProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
