package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * @generated
 */
@OriginatingElement(
    topLevelClass = NewOnboardingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewOnboardingActivity_GeneratedInjector {
  void injectNewOnboardingActivity(
      NewOnboardingActivity newOnboardingActivity);
}
