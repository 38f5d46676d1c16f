/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which
 * CustomizeTopicsActivity receives its injected dependencies.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CustomizeTopicsActivity_GeneratedInjector {
  void injectCustomizeTopicsActivity(CustomizeTopicsActivity customizeTopicsActivity);
}
