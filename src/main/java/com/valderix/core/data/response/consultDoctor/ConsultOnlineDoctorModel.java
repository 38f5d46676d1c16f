/*
 * Wraps a single doctor profile, left null until a caller assigns it, as a consult-doctor entry of
 * kind 457.
 */
package com.valderix.core.data.response.consultDoctor;

import com.valderix.im4a.object.MinDoctorProfileSRO;

public class ConsultOnlineDoctorModel extends BaseConsultDoctorModel {

    public MinDoctorProfileSRO minDoctorProfileSRO;

    public ConsultOnlineDoctorModel() {

    }


    @Override
    public int getType() {
        return 457;
    }
}
