/*
 * Hilt entry point, installed in the activity component and tied to AddResponseActivity through
 * OriginatingElement, that declares the method injecting that activity.
 */
package com.valderix.im4a.View;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddResponseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddResponseActivity_GeneratedInjector {
  void injectAddResponseActivity(AddResponseActivity addResponseActivity);
}
