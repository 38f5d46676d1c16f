/*
 * Sets AppointmentDetailPresenter's package-private appointmentDetail use case, which
 * syncDataFromServer calls when start has no bundle SRO.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.AppointmentDetail;

public final class AppointmentDetailPresenter_MembersInjector {

    public static void injectAppointmentDetail(AppointmentDetailPresenter instance, AppointmentDetail appointmentDetail) {
        instance.appointmentDetail = appointmentDetail;
    }

}
