/*
 * Declares one injection entry point that receives an AppointmentListActivity instance.
 */
package com.valderix.core.ui.activity;

public interface AppointmentListActivity_GeneratedInjector {
    void injectAppointmentListActivity(AppointmentListActivity activity);
}
