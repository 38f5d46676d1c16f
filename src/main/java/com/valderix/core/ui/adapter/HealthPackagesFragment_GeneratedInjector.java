/*
 * Declares the Hilt injection method for HealthPackagesFragment.
 */
package com.valderix.core.ui.adapter;

public interface HealthPackagesFragment_GeneratedInjector {
  void injectHealthPackagesFragment(HealthPackagesFragment healthPackagesFragment);
}
