/*
 * Hilt entry point, installed in the activity component, through which a MerchantActivity instance
 * receives its injected fields.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MerchantActivity_GeneratedInjector {
  void injectMerchantActivity(MerchantActivity merchantActivity);
}
