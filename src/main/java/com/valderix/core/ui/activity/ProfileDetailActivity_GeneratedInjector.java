/*
 * Declares the hook through which ProfileDetailActivity receives its injected dependencies.
 */
package com.valderix.core.ui.activity;

public interface ProfileDetailActivity_GeneratedInjector {
  void injectProfileDetailActivity(ProfileDetailActivity profileDetailActivity);
}
