/*
 * Sets the activity's presenter by direct field assignment, so that field cannot become private.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.AboutPresenter;

public final class AboutActivity_MembersInjector {
  public static void injectAboutPresenter(AboutActivity instance, AboutPresenter aboutPresenter) {
    instance.aboutPresenter = aboutPresenter;
  }
}
