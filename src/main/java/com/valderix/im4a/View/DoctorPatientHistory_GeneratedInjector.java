/*
 * Declares one method that takes a DoctorPatientHistory to inject.
 */
package com.valderix.im4a.View;

public interface DoctorPatientHistory_GeneratedInjector {
  void injectDoctorPatientHistory(DoctorPatientHistory doctorPatientHistory);
}
