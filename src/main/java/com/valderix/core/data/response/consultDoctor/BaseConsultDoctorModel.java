/*
 * Abstract base for consult-doctor entries; subclasses supply a fixed int kind code through
 * getType.
 */
package com.valderix.core.data.response.consultDoctor;

public abstract class BaseConsultDoctorModel {
    public abstract int getType();
}
