/*
 * Declares an injection method for HealthPackagesListActivity instances.
 */
package com.valderix.core.ui.activity;

public interface HealthPackagesListActivity_GeneratedInjector {
  void injectHealthPackagesListActivity(HealthPackagesListActivity healthPackagesListActivity);
}
