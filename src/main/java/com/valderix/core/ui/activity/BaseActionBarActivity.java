/*
 * Base AppCompat screen that, between onCreate and onDestroy, finishes on the logout broadcast and
 * receives EventFeedbackPending events over EventBus. For each such event it shows a consult
 * feedback dialog built from the event's map. onResume reports launches from a push notification
 * and marks the notification read on the server, and onBackPressed can send the user to the home
 * screen instead of the previous one.
 */
package com.valderix.core.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.valderix.core.Valderix;
import com.valderix.core.ui.dialog.ConsultFeedBackDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class BaseActionBarActivity extends AppCompatActivity {
    private KillReceiver mKillReceiver;

    /**
     * Event that carries the feedback dialog's values keyed by name. The map is kept as passed, so
     * changes the sender makes later still show through.
     */
    public static class EventFeedbackPending {
        Map<String, String> bundle;

        public EventFeedbackPending(Map<String, String> bundle) {
            this.bundle = bundle;
        }
    }

    private final class KillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseActionBarActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKillReceiver = new KillReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.package.ACTION_LOGOUT");
        registerReceiver(mKillReceiver, filter);
        // Registered from onCreate to onDestroy, so events still arrive while the screen is paused
        // or stopped; onEvent shows the feedback dialog only on the resumed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("notification_id")) {
                    HashMap<String, String> attr = new HashMap<>();
                    attr.put("Source", "Push Notification");
                    AnalyticsManager.sendLocalyticsEvent(this, attr, "App Launch");
                    String code = getIntent().getExtras().getString("notification_id");
                    markAsReadOnServer(code);
                    getIntent().removeExtra("notification_id");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent lets onResume see the notification extra of an intent
        // delivered to a running instance.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Posts the code as a single map entry without waiting; only a successful body is logged, and
     * failures are ignored.
     */
    private void markAsReadOnServer(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        Call<String> call = Valderix.getApiService().markPnAsRead(map);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    ValderixLogger.d(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mKillReceiver != null) {
            unregisterReceiver(mKillReceiver);
        }
    }

    /**
     * The RESUMED check drops events that arrive while this screen is not in front, and they are
     * not retried later. A key missing from the map reaches the dialog as null.
     */
    public void onEvent(EventFeedbackPending pending) {
        if (pending != null && pending.bundle != null
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Map<String, String> bundle = pending.bundle;
            ConsultFeedBackDialog footerDialog = new ConsultFeedBackDialog(this,
                    bundle.get("ppUrl"), bundle.get("sTime"), bundle.get("docPrefix"),
                    bundle.get("docName"), bundle.get("aptCode"), bundle.get("clinicSlug"));
            footerDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (((Valderix) getApplicationContext()).getCreated() == 1) {
                finish();
                // The simple-name check keeps the home screen from restarting itself; clear-top
                // brings an existing home screen forward and closes the screens above it.
                if (!getClass().getSimpleName().equalsIgnoreCase("HomeScreenActivity")) {
                    Intent i = new Intent(BaseActionBarActivity.this,
                            HomeScreenActivity.class);
                    i.putExtra("overRideAnimations", true);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
