/*
 * Abstract base whose subclasses each report an int type through getType.
 */
package com.valderix.core.object.doctorProfile;

public abstract class GetHelpSRO {

    public abstract int getType();

}
