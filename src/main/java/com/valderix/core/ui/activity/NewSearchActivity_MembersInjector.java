/*
 * Writes the presenter into NewSearchActivity's package-visible field when the activity is
 * injected.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.SearchPresenter;

public final class NewSearchActivity_MembersInjector {
  public static void injectSearchPresenter(NewSearchActivity instance, SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
