/*
 * Tracks call state transitions to open ConfirmAppointmentActivity once after an off-hook call
 * with one fixed number ends, and to stop ValderixCallService when the phone returns to idle.
 * lastState carries the previous state between callbacks, so the transition decides both actions.
 */
package com.valderix.core.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;

import com.valderix.core.ui.activity.ConfirmAppointmentActivity;

public class CustomPhoneStateListener extends PhoneStateListener {
    private final Context mContext;
    private final Bundle mBundle;
    private int lastState;
    private boolean isActivityStarted;
    public CustomPhoneStateListener(Context context, Bundle bundle) {
        mContext = context;
        mBundle = bundle;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // 0 and 2 are TelephonyManager's idle and off-hook codes; a ringing call never answered
        // goes from 1 to 0 and opens nothing.
        if (state == 0) {
            //Call Dropped
            try {
                if (lastState == 2) { // &&restrict the call to known Number
                    // A null incomingNumber throws here and is caught, which also skips stopping
                    // the service for that callback.
                    if (incomingNumber.equalsIgnoreCase("+910000000000") && !isActivityStarted) {
                        startConfirmCallActivity();
                        // Set even when the bundle is null and nothing opens, and never cleared,
                        // so this listener opens the activity at most once.
                        isActivityStarted = true;
                    }
                }
                // Stops ValderixCallService on any move to idle from another state.
                if (lastState != 0) {
                    mContext.stopService(new Intent(mContext, ValderixCallService.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lastState = state;
    }

    private void startConfirmCallActivity() {
        if (mBundle != null) {
            Intent intent = new Intent(mContext, ConfirmAppointmentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(mBundle);
            mContext.startActivity(intent);
        }
    }
}
