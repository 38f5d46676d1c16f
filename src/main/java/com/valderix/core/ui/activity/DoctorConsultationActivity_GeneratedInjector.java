/*
 * Declares the method that injects DoctorConsultationActivity's dependencies.
 */
package com.valderix.core.ui.activity;

public interface DoctorConsultationActivity_GeneratedInjector {
    void injectDoctorConsultationActivity(DoctorConsultationActivity doctorConsultationActivity);
}
