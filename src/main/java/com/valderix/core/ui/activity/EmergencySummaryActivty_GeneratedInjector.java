/*
 * A Hilt entry point installed in the activity component; its one method injects dependencies into
 * an EmergencySummaryActivty, the class named by OriginatingElement.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmergencySummaryActivty.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmergencySummaryActivty_GeneratedInjector {
  void injectEmergencySummaryActivty(EmergencySummaryActivty emergencySummaryActivty);
}
