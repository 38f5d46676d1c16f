/*
 * Lists what an appointment detail view can be told: doctor, clinic, time and patient text,
 * whether the cancel and directions buttons show, and progress dialog toggles.
 */
package com.valderix.core.contract;

import android.content.Intent;
import com.valderix.core.presenters.BaseView;

public interface AppointmentDetailContract {

    interface View extends BaseView {
        void setDoctorDetail(String doctorName);

        void setClinicAddress(String address);

        void setAppointmentDateAndTime(String dateAndTime);

        void setPatientName(String patientName);

        void showOrHideCancelButton(boolean show);

        void showOrHideDirectionsButton(boolean show);

        void setClinicName(String clinicName);

        /**
         * The cancellation outcome reaches the view as an Intent rather than as typed fields.
         */
        void successfullyCancelled(Intent intent);

        void showProgressDialog();

        void hideProgressDialog();
    }
}
