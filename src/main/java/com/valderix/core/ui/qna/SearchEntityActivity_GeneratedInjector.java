/*
 * Declares the Hilt entry point, installed in ActivityComponent, whose single method injects
 * dependencies into a SearchEntityActivity when Hilt sets it up.
 */
package com.valderix.core.ui.qna;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchEntityActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchEntityActivity_GeneratedInjector {
  void injectSearchEntityActivity(SearchEntityActivity searchEntityActivity);
}
