/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which
 * DeactivateAccountActivity receives its injected dependencies.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeactivateAccountActivity_GeneratedInjector {
  void injectDeactivateAccountActivity(DeactivateAccountActivity deactivateAccountActivity);
}
