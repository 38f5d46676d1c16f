/*
 * Pairs a type string with a SponsoredContent value; both fields are public and start as null.
 */
package com.valderix.core.object;

public class AppointmentDoctorSwanModel {

    public String type;
    public SponsoredContent sponsoredContent;

}
