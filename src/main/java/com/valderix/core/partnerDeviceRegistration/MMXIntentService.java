/*
 * Asks a device-maker sign-on service for the current user and rebroadcasts whether a partner user
 * is logged in. checkLogicStatus works only on an instance built with a Context. It chooses the
 * external service's component and action from Build.MANUFACTURER for two recognised makers, then
 * starts that service with the client id, this app's package and this class's name as extras.
 * onHandleIntent runs for each intent the service receives and accepts only the receive action
 * tied to the same maker. It always sends the user_status broadcast with a boolean logged-in
 * extra.
 */
package com.valderix.core.partnerDeviceRegistration;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

public class MMXIntentService extends IntentService {

    Context mContext;

    public MMXIntentService() {
        super("MMXIntentService");
    }
    public MMXIntentService(Context context) {
        super("MMXIntentService");
        this.mContext = context;
    }

    public void checkLogicStatus() {

        Intent getUserIntent = new Intent();

        String manufactureName = Build.MANUFACTURER;

        if (manufactureName.equalsIgnoreCase("Micromax")) {
            getUserIntent.setComponent(new ComponentName("com.micromaxinfo.sso",
                    "com.micromaxinfo.sso.service.SsoAuthService"));
            getUserIntent.setAction("com.micromaxinfo.sso.service.action.START_GET_USER_SERVICE");
        } else if (manufactureName.equalsIgnoreCase("YU")) {
            getUserIntent.setComponent(new ComponentName("com.yu.sso",
                    "com.yu.sso.service.SsoAuthService"));
            getUserIntent.setAction("com.yu.sso.service.action.START_GET_USER_SERVICE");
        }

        getUserIntent.putExtra("client_id", "YOUR_CLIENT_ID");
        getUserIntent.putExtra("package_name", "com.valderix.phoenix");
        getUserIntent.putExtra("client_service", "com.valderix.core.partnerDeviceRegistration.MMXIntentService");
        mContext.startService(getUserIntent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent loginIntent = new Intent();
        loginIntent.setAction("com.valderix.partner.user_status");
        // This starts as false and flips to true only for a matching action with a non-empty
        // user_id, so every handled intent still ends in a broadcast.
        loginIntent.putExtra("extra_is_partner_logged_in",false);

        String manufactureName = Build.MANUFACTURER;
        String receiveActionName = "";

        if (manufactureName.equalsIgnoreCase("Micromax")) {
            receiveActionName = "com.micromaxinfo.sso.service.action.receiveuser";
        } else if (manufactureName.equalsIgnoreCase("YU")) {
            receiveActionName = "com.yu.sso.service.action.receiveuser";
        }

        // IntentService may deliver a null intent, and calling equals on receiveActionName also
        // tolerates a null action.
        if (intent != null && receiveActionName.equals(intent.getAction())) {
            String userId = intent.getStringExtra("user_id");
            intent.getStringExtra("time_stamp");

            if (!TextUtils.isEmpty(userId)) {
                loginIntent.putExtra("extra_is_partner_logged_in", true);
            }
        }
        sendBroadcast(loginIntent);


    }
}
