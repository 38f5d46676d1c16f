/*
 * Sets the activity's presenter by direct field assignment, so that field cannot become private.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.AddDoctorCodePresenter;

public final class AddDoctorCodeActivity_MembersInjector {
  public static void injectPresenter(AddDoctorCodeActivity instance,
      AddDoctorCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
