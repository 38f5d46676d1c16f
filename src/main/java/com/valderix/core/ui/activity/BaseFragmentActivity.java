/*
 * Closes the activity when the app broadcasts the logout action, and wraps its context with a
 * language chosen by LocaleHelper. onCreate registers an inner receiver for that action, and
 * onDestroy unregisters it, so an instance listens only while it exists. When the broadcast
 * arrives, the receiver finishes this activity.
 */
package com.valderix.core.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valderix.im4a.Utils.LocaleHelper;

public class BaseFragmentActivity extends FragmentActivity {

    private KillReceiver mKillReceiver;

    protected void onCreate(android.os.Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mKillReceiver = new KillReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.package.ACTION_LOGOUT");
        registerReceiver(mKillReceiver, intentFilter);

    }

    protected void onDestroy() {
        super.onDestroy();
        if (mKillReceiver != null)
            unregisterReceiver(mKillReceiver);

    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so resources loaded later come from the context
        // built for the stored language.
        super.attachBaseContext(LocaleHelper.onAttach(base, LocaleHelper.getLanguage(base)));
    }

    private final class KillReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            // Because KillReceiver is an inner, non-static class, finish() closes the activity
            // that registered it.
            finish();
        }
    }
}
