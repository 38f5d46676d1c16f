/*
 * A BaseMyDoctorModel subclass whose getType always returns type code 803.
 */
package com.valderix.core.data.response.myDoctor;

public class HeadingModel extends BaseMyDoctorModel {
    @Override
    public int getType() {
        return 803;
    }
}
