/*
 * Declares the single method through which a Hilt component injects a BloodGroupSelectActivity.
 */
package com.valderix.core.ui.activity;

public interface BloodGroupSelectActivity_GeneratedInjector {
  void injectBloodGroupSelectActivity(BloodGroupSelectActivity activity);
}
