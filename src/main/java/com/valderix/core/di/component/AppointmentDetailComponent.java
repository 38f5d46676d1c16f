/*
 * Injection contract with one inject method for a NewAppointmentDetailActivity.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.NewAppointmentDetailActivity;

public interface AppointmentDetailComponent {
    void inject(NewAppointmentDetailActivity newAppointmentDetailActivity);
}
