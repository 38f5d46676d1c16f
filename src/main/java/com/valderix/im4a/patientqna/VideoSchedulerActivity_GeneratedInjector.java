/*
 * Hilt entry point installed in the activity component, declaring how VideoSchedulerActivity
 * receives its injected members.
 */
package com.valderix.im4a.patientqna;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoSchedulerActivity_GeneratedInjector {
  void injectVideoSchedulerActivity(VideoSchedulerActivity videoSchedulerActivity);
}
