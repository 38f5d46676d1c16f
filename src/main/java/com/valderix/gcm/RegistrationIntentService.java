/*
 * Declares an IntentService whose worker thread is named RegIntentService and whose handler does
 * nothing.
 */
package com.valderix.gcm;

import android.app.IntentService;
import android.content.Intent;

public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
