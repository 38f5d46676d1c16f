/*
 * Holds a callback interface that reports a success flag and the resulting partner device user
 * when registration completes.
 */
package com.valderix.core.partnerDeviceRegistration;

import com.valderix.core.object.PartnerDeviceUser;

public class PartnerRegistration {

    public interface partnerDeviceRegistrationCompleted {
        public void registrationCompleted(boolean success, PartnerDeviceUser partnerDeviceUser);
    }

}
