/*
 * Declares a single method that takes the prescription list activity to inject.
 */
package com.valderix.core.ui.activity;

public interface PrescriptionListActivity_GeneratedInjector {
  void injectPrescriptionListActivity(PrescriptionListActivity prescriptionListActivity);
}
