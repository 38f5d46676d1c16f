/*
 * Hilt entry-point interface in the activity component; the generated base class calls
 * injectShareAppActivity to fill the activity's injected members.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareAppActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShareAppActivity_GeneratedInjector {
  void injectShareAppActivity(ShareAppActivity shareAppActivity);
}
