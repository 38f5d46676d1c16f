/*
 * Hilt entry point, installed in the activity component, through which a MapsActivity instance
 * gets its injected fields.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MapsActivity_GeneratedInjector {
  void injectMapsActivity(MapsActivity mapsActivity);
}
