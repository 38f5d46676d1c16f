package com.valderix.core.ui.activity;

import com.valderix.core.presenters.RBSSPresenter;

/**
 * A utility class that can be used to inject members in instances of {@link
 * com.valderix.core.ui.activity.RBSSActivity} (through {@link #injectRbssPresenter}).
 */
public final class RBSSActivity_MembersInjector {

  private RBSSActivity_MembersInjector() {}

  /**
   * Injects the provided {@code #rbssPresenter} into the given {@link RBSSActivity} object.
   */
  public static void injectRbssPresenter(RBSSActivity instance, RBSSPresenter rbssPresenter) {
    // Plain field write, so rbssPresenter must stay non-private for this same-package class to set
    // it.
    instance.rbssPresenter = rbssPresenter;
  }
}
