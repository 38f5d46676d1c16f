/*
 * Declares one method that takes a HealthFeedFragment instance for injection.
 */
package com.valderix.core.ui;

public interface HealthFeedFragment_GeneratedInjector {
  void injectHealthFeedFragment(HealthFeedFragment healthFeedFragment);
}
