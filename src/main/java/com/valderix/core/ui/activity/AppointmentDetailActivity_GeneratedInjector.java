/*
 * Declares one injection entry point that receives an AppointmentDetailActivity instance.
 */
package com.valderix.core.ui.activity;

public interface AppointmentDetailActivity_GeneratedInjector {
    void injectAppointmentDetailActivity(AppointmentDetailActivity activity);
}
