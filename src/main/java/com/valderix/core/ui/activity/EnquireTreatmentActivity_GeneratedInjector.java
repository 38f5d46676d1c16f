/*
 * Declares the Hilt member-injection entry point for EnquireTreatmentActivity instances.
 */
package com.valderix.core.ui.activity;

public interface EnquireTreatmentActivity_GeneratedInjector {
  void injectEnquireTreatmentActivity(EnquireTreatmentActivity enquireTreatmentActivity);
}
