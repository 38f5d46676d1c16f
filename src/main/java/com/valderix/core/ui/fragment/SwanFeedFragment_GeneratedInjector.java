/*
 * Hilt entry point for injecting members into a SwanFeedFragment.
 */
package com.valderix.core.ui.fragment;

public interface SwanFeedFragment_GeneratedInjector {
  void injectSwanFeedFragment(SwanFeedFragment swanFeedFragment);
}
