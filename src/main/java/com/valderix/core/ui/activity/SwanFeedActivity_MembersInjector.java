/*
 * A static setter writes the presenter into SwanFeedActivity's package-private field.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.SwanFeedPresenter;

public final class SwanFeedActivity_MembersInjector {
  public static void injectPresenter(SwanFeedActivity instance, SwanFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
