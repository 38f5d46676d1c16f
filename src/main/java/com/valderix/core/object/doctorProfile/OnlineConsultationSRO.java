/*
 * Profile section model that splits health packages into an instant list and a prime list under a
 * fixed type code.
 */
package com.valderix.core.object.doctorProfile;

import com.valderix.core.object.HealthPackage;

import java.util.ArrayList;

public class OnlineConsultationSRO extends GetHelpDoctorSRO{

    public int getType() {
        return 1001;
    }

   /**
    * Both lists start empty, so neither is null, though either may stay empty.
    */
   public ArrayList<HealthPackage> instantConsultationList= new ArrayList<>();
   public ArrayList<HealthPackage> primeConsultationList=  new ArrayList<>();
}
