/*
 * Declares an injection method for HomeScreenActivity instances.
 */
package com.valderix.core.ui.activity;

public interface HomeScreenActivity_GeneratedInjector {
  void injectHomeScreenActivity(HomeScreenActivity homeScreenActivity);
}
