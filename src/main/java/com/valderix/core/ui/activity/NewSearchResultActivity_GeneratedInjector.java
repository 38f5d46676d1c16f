/*
 * Hilt entry point, installed in the activity component, declaring the method through which
 * NewSearchResultActivity is injected.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewSearchResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewSearchResultActivity_GeneratedInjector {
  void injectNewSearchResultActivity(NewSearchResultActivity newSearchResultActivity);
}
