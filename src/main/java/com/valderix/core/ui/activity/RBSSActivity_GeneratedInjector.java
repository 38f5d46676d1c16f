package com.valderix.core.ui.activity;

/**
 * The entry point to inject members into a Hilt-enabled Android class for {@link
 * com.valderix.core.ui.activity.RBSSActivity}.
 */
public interface RBSSActivity_GeneratedInjector  {
  /**
   * Hilt calls this to fill the injected fields of RBSSActivity; the parameter type must stay
   * RBSSActivity.
   */
  void injectRBSSActivity(RBSSActivity rBSSActivity);
}
