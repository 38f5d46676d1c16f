/*
 * Declares a request for appointment details; the success callback receives only the nested
 * AppointmentDetailSRO rather than the whole response, and onError takes no arguments.
 */
package com.valderix.core.domain;

import com.valderix.core.object.AppointmentDetailResponse;

import java.util.Map;

public interface AppointmentDetail {

    public interface AppointmentDetailCallback {

        public void onDataFetched(AppointmentDetailResponse.Data.AppointmentDetailSRO appointmentDetailResponse);

        public void onError();

    }

    public void getAppointmentDetail(Map<String, String> params,
            AppointmentDetailCallback appointmentDetailCallback);

}
