/*
 * On creation, this Activity base reports a notification as read when it was opened with a
 * notification_id extra. It also registers a receiver, so that a com.package.ACTION_LOGOUT
 * broadcast finishes the activity. onDestroy unregisters that receiver again.
 */
package com.valderix.core.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.utils.ValderixLogger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends Activity{
    private KillReceiver mKillReceiver;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // hasExtra ensures getExtras is non-null here, and the value goes to the server under the
        // key code.
        if (intent != null && intent.hasExtra("notification_id")) {
            String code = intent.getExtras().getString("notification_id");
            markAsReadOnServer(code);
        }
        mKillReceiver = new KillReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.package.ACTION_LOGOUT");
        registerReceiver(mKillReceiver, filter);
    }

    private void markAsReadOnServer(String code) {
        Map readRequestMap = new ArrayMap<String, String>();
        readRequestMap.put("code", code);
        // Nothing waits on this call: a successful body is only logged and failures are ignored.
        Valderix.getApiService().markPnAsRead(readRequestMap).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    ValderixLogger.d(response.body());
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // do nothing here
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKillReceiver != null) {
            unregisterReceiver(mKillReceiver);
        }
    }

    /**
     * Ends the activity on any broadcast that matches the filter. One logout broadcast therefore
     * closes each open screen built on this class that registered the receiver.
     */
    private final class KillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
