/*
 * Hilt entry point, installed in the activity component, whose single method injects dependencies
 * into a SelectCountryCodeActivity instance.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectCountryCodeActivity_GeneratedInjector {
  void injectSelectCountryCodeActivity(SelectCountryCodeActivity selectCountryCodeActivity);
}
