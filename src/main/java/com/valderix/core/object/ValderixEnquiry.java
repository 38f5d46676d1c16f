/*
 * Carries a set of public fields with no methods or defaults; callers assign them directly, and
 * each String and the Bundle start null and killSwitch false.
 */
package com.valderix.core.object;

import android.os.Bundle;

public class ValderixEnquiry {

    public String actionType;
    public String alertMessage;
    public Bundle bundle;
    public boolean killSwitch;
    public String analyticsEventName;
    public String source;
    public String doctorSlug;
    public String eSource;
    public String doctorSpeciality;
    public String sourceForLocalytics;
    public String refCode;
    public String refCodeType;
    public String uclmCode;

}
