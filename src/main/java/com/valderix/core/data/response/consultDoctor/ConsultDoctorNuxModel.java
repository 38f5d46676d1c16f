/*
 * Holds no fields; its only behaviour is returning kind code 886 from getType.
 */
package com.valderix.core.data.response.consultDoctor;

public class ConsultDoctorNuxModel extends BaseConsultDoctorModel {

    public ConsultDoctorNuxModel() {

    }

    @Override
    public int getType() {
        return 886;
    }
}
