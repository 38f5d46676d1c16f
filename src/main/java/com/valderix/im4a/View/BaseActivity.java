/*
 * Base class for screens that supply their own content view and presenter setup. It finishes
 * itself when a logout broadcast arrives, and it marks a notification as read when it is opened or
 * resumed with a notification_id extra. Back presses are routed to a host callback, and the base
 * context is wrapped with the saved language.
 */
package com.valderix.im4a.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.network.NetworkManager;

import retrofit2.Call;

public abstract class BaseActivity extends AppCompatActivity implements ApiDataReceiveCallback {

    private KillReceiver mKillReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before initializePresenter, so the subclass's views already exist when
        // its presenter is set up.
        setContentView(getMainLayout());

        mKillReceiver = new KillReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.package.ACTION_LOGOUT");
        // Registered here and unregistered in onDestroy. Every live activity built on this base
        // receives the logout action and finishes.
        registerReceiver(mKillReceiver, intentFilter);
        initializePresenter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume see the notification extra of a relaunch.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            Intent intent = getIntent();
            if(intent!=null){
                if(intent.hasExtra("notification_id")) {
                    Bundle data = intent.getExtras();
                    String notificationId = data.getString("notification_id");
                    markAsReadOnServer(notificationId);
                    // Removing the extra after sending keeps later resumes from marking the same
                    // notification again.
                    getIntent().removeExtra("notification_id");
                }
            }
        }catch(Exception e){

        }
    }

    @Override
    public void onBackPressed() {
        try {
            ImRegister.RavenRegisterInterface mCallBack = ImRegister.getAppInstance();
            // Back is handed to the host callback. super runs if that lookup throws or no
            // callback is registered.
            if(mCallBack != null)mCallBack.onBackPressedFromRaven(this);
            else super.onBackPressed();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    private void markAsReadOnServer(String notification_id) {
        // Request code 2009 is passed again to getDataFromApi, so the reply reaches onDataReceived
        // with that code. Here onDataReceived ignores it unless a subclass overrides it.
        RequestBuilder requestBuilder = new RequestBuilder(2009,"tag_mark_as_read");
        ImRegister.RavenRegisterInterface mCallBack = ImRegister.getAppInstance();
        // With no host callback registered, nothing is sent.
        if(mCallBack==null)return;
        ArrayMap<String, String> extraParams = new ArrayMap<>();
        extraParams.put("code", notification_id);
        requestBuilder.setExtraParameters(extraParams);
        Call<String> call = mCallBack.getApiFromType(requestBuilder);
        // The host may return no call for this request type, and then nothing is sent.
        if(call!=null) NetworkManager.getDataFromApi(call, this, 2009);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mKillReceiver != null) {
            unregisterReceiver(mKillReceiver);
        }
    }

    private final class KillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    public abstract void initializePresenter();

    public abstract View getMainLayout();

    @Override
    public void onDataReceived(String response, int requestCode) {}

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens before the base context is attached, so the activity's resources
        // resolve in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase,LocaleHelper.getLanguage(newBase)));
    }
}
