/*
 * Hilt entry point, installed in the activity component, that injects the dependencies of a
 * MediaPreviewActivity instance.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MediaPreviewActivity_GeneratedInjector {
  void injectMediaPreviewActivity(MediaPreviewActivity mediaPreviewActivity);
}
