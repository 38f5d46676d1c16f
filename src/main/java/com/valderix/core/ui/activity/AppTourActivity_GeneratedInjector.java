/*
 * Hilt entry point that injects the dependencies of AppTourActivity.
 */
package com.valderix.core.ui.activity;

public interface AppTourActivity_GeneratedInjector {
  void injectAppTourActivity(AppTourActivity appTourActivity);
}
