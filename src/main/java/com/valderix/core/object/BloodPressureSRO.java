/*
 * Holds a pair of blood pressure readings as strings, set through the constructor and changeable
 * through setters.
 */
package com.valderix.core.object;

public class BloodPressureSRO {

    /**
     * Both fields are package-private, so classes in the same package can read and change them
     * without the accessors.
     */
    String lowBloodPressure;
    String highBloodPressure;

    /**
     * The high value comes first here, the reverse of the order the fields are declared, so
     * callers must pass high and then low.
     */
    public BloodPressureSRO(String highBloodPressure, String lowBloodPressure) {
        this.highBloodPressure = highBloodPressure;
        this.lowBloodPressure = lowBloodPressure;
    }

    public String getLowBloodPressure() {
        return lowBloodPressure;
    }

    public void setLowBloodPressure(String lowBloodPressure) {
        this.lowBloodPressure = lowBloodPressure;
    }

    public String getHighBloodPressure() {
        return highBloodPressure;
    }

    public void setHighBloodPressure(String highBloodPressure) {
        this.highBloodPressure = highBloodPressure;
    }

}
