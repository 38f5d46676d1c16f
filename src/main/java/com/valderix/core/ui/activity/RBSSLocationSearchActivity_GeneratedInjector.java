package com.valderix.core.ui.activity;

/**
 * The entry point to inject members into a Hilt-enabled Android class for {@link
 * com.valderix.core.ui.activity.RBSSLocationSearchActivity}.
 */
public interface RBSSLocationSearchActivity_GeneratedInjector  {
  /**
   * Hilt calls this to fill the injected fields of RBSSLocationSearchActivity.
   */
  void injectRBSSLocationSearchActivity(RBSSLocationSearchActivity rBSSLocationSearchActivity);
}
