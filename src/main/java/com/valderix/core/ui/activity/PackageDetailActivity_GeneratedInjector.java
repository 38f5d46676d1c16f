/*
 * Declares the Hilt entry point, installed in the activity component, whose single method takes a
 * PackageDetailActivity so its injected members can be filled.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PackageDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PackageDetailActivity_GeneratedInjector {
  void injectPackageDetailActivity(PackageDetailActivity activity);
}
