/*
 * Hilt entry point installed in the activity component; its one method is the hook through which a
 * SearchSelectedCategoryActivity instance gets injected.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchSelectedCategoryActivity_GeneratedInjector {
  void injectSearchSelectedCategoryActivity(
      SearchSelectedCategoryActivity searchSelectedCategoryActivity);
}
