/*
 * Declares the method that injects DoctorClinicListActivity's dependencies.
 */
package com.valderix.core.ui.activity;

public interface DoctorClinicListActivity_GeneratedInjector {
    void injectDoctorClinicListActivity(DoctorClinicListActivity doctorClinicListActivity);
}
