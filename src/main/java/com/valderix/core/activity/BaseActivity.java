/*
 * Base for AppCompat screens that runs the setup its subclasses share. In onCreate it sets the
 * subclass's layout, binds its views, hands it the application's dependency component and lets it
 * create its presenter, then registers for a logout broadcast and for EventBus events. onDestroy
 * undoes both registrations. onResume reports a launch from a push notification and tells the
 * server the notification was read, and onBackPressed may return to the home screen instead of the
 * previous one.
 */
package com.valderix.core.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.valderix.core.Valderix;
import com.valderix.core.component.ApplicationComponent;
import com.valderix.core.dialog.ConsultFeedBackDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity {
    private KillReceiver mKillReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the views must exist before ButterKnife binds them, and injection runs
        // before initializePresenter so injected fields are already set when it runs.
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
        ButterKnife.bind(this);
        injectComponent(((Valderix) getApplicationContext()).getComponent());
        initializePresenter();
        // Any broadcast with the logout action finishes this screen, so one broadcast closes each
        // open screen registered this way.
        mKillReceiver = new KillReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.package.ACTION_LOGOUT");
        registerReceiver(mKillReceiver, filter);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called once in each onCreate with the component held by the Valderix application, after the
     * views are bound.
     */
    public abstract void injectComponent(ApplicationComponent component);

    /**
     * Layout resource id passed to setContentView before binding.
     */
    protected abstract int getMainLayout();

    private final class KillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.finish();
        }
    }

    /**
     * Runs in onCreate after injection.
     */
    public abstract void initializePresenter();

    /**
     * EventBus calls this method by its name and parameter type. It builds the feedback dialog
     * from six string entries of the event's map, and a missing key arrives as null; any exception
     * is printed and swallowed.
     */
    public void onEvent(BaseActionBarActivity.EventFeedbackPending pending) {
        try {
            if (pending != null && pending.bundle != null) {
                SimpleArrayMap<String, String> bundle = pending.bundle;
                ConsultFeedBackDialog footerDialog = new ConsultFeedBackDialog(this,
                        bundle.get("ppUrl"), bundle.get("sTime"), bundle.get("docPrefix"),
                        bundle.get("docName"), bundle.get("aptCode"), bundle.get("clinicSlug"));
                footerDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is removed after it is handled, so later resumes of the same intent do not
        // report or mark it again; any exception is dropped.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("notification_id")) {
                    HashMap<String, String> attr = new HashMap<>();
                    attr.put("Source", "Push Notification");
                    AnalyticsManager.sendLocalyticsEvent("App Launch", attr);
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
        // Without setIntent, getIntent would keep returning the launch intent, and onResume would
        // miss a notification delivered to an existing instance.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Sends the notification id as a single code entry without waiting; a successful body is only
     * logged and failures are ignored.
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

    @Override
    public void onBackPressed() {
        try {
            if (((Valderix) getApplicationContext()).getCreated() == 1) {
                finish();
                if (!getClass().getSimpleName().equalsIgnoreCase("HomeScreenActivity")) {
                    Intent i = new Intent(BaseActivity.this,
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
