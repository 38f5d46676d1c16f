/*
 * A BaseMyDoctorModel subclass that reports the fixed type code 860.
 */
package com.valderix.core.data.response.myDoctor;

public class AddDoctorModel extends BaseMyDoctorModel {
    @Override
    public int getType() {
        return 860;
    }
}
