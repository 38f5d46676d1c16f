/*
 * Hilt entry point, installed in the activity component, whose injectCartActivity method is
 * implemented by Dagger to fill a CartActivity's injected fields.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CartActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CartActivity_GeneratedInjector {
  void injectCartActivity(CartActivity cartActivity);
}
