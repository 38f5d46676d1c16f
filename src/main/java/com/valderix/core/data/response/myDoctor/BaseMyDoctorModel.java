package com.valderix.core.data.response.myDoctor;

/**
 * A row of the My Doctors list; getType gives the row's view type.
 */
public abstract class BaseMyDoctorModel {
    public abstract int getType();
}
