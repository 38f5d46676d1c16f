/*
 * A Hilt entry point installed in the activity component; its one method injects dependencies into
 * an EmergencyContactsSelectionActivity, and the OriginatingElement annotation ties it to that
 * class.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmergencyContactsSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmergencyContactsSelectionActivity_GeneratedInjector {
  void injectEmergencyContactsSelectionActivity(
      EmergencyContactsSelectionActivity emergencyContactsSelectionActivity);
}
