/*
 * Splash-screen presenter whose onCreate runs a fixed series of start-up steps. It picks the
 * window background, stores the app version and device id, checks push registration, reports an
 * app open, asks the server about updates and bumps a launch counter. Most state lives in
 * preferences, while the DBAdapter stores or clears the update record. Both server calls are
 * queued asynchronously, so onCreate returns before either answer arrives, and only the update
 * check acts on its response.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.valderix.core.Valderix;
import com.valderix.core.R;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.VersionUpdate;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenter extends BasePresenterImpl<SplashView> {

    private DBAdapter db;

    SplashPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before checkIfupdateAvailable, because that request's response handler writes
        // to db.
        db = new DBAdapter(baseContext);
        setWindowBackground();
        saveCurrentAppVersion();
        saveUniqueDeviceID();
        checkIfGcmRegistered();
        sendAppOpenEvent();
        checkIfupdateAvailable();
        increaseAppOpenCount();
    }

    /**
     * Counts launches only for users whose mobile number is verified; for example, a stored count
     * of 4 is written back as 5.
     */
    private void increaseAppOpenCount() {
        if (AppPreferences.isUserMobileVerified(baseContext)) {
            int count = AppPreferences.getIsValderixShownCount(baseContext);
            AppPreferences.setIsRateValderixShownCount(baseContext, (count + 1));
        }
    }

    private void saveUniqueDeviceID() {
        String android_id = RavenUtils.getDeviceID(baseContext);
        // A null id leaves any previously stored id in place.
        if (android_id != null) {
            AppPreferences.setUniqueDeviceId(baseContext, android_id);
            Log.d("Unique Device id", AppPreferences.getUniqueDeviceId(baseContext));
        }
    }

    private void saveCurrentAppVersion() {
        String mAppVersionName = "";
        try {
            // If the package lookup throws NameNotFoundException, the preference is not written
            // and the previously stored version stays.
            mAppVersionName = baseContext.getPackageManager().getPackageInfo(baseContext.getPackageName(), 0).versionName;
            AppPreferences.setCurrentRunningVersion(baseContext, mAppVersionName);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    private void checkIfupdateAvailable() {
        Call<String> versionUpdate = Valderix.getApiService().validateAppVersion();
        versionUpdate.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-success HTTP codes and transport failures change neither the flag nor the
                // stored record.
                if (response.isSuccessful()) {
                    ValderixLogger.d("versionUpdate", response.body());
                    try {
                        JSONObject data = new JsonParser().verifyResponse(response.body());
                        // A response object with an android key means an update exists, so its
                        // details are stored and the flag is set. Otherwise the flag is cleared
                        // and any stored record is deleted.
                        if (data.has("android")) {
                            VersionUpdate versionUpdate = new VersionUpdate(baseContext, data);
                            AppPreferences.setIsNewupdateAvailable(baseContext, true);
                            db.addVersionUpdate(versionUpdate);
                        } else {
                            AppPreferences.setIsNewupdateAvailable(baseContext, false);
                            if (db.getVersionUpdate() != null) {
                                db.removeVersionUpdate();
                            }
                        }
                    } catch (Exception e) {
                        // A parse or database error is only logged, and steps finished before it,
                        // such as setting the flag, are kept.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void sendAppOpenEvent() {
        Map<String, String> requestParams = new HashMap<>();
        try {
            // If reading either id throws, the map may lack one or both keys, but the request
            // below is still sent.
            String android_id = Settings.Secure.getString(
                    baseContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = AppPreferences.getDeviceImeiNumber(baseContext);
            requestParams.put("android_id", android_id);
            requestParams.put("device_id", deviceId);
            ValderixLogger.d("requestParams: ", requestParams.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Call<String> askQuestion = Valderix.getApiService().appOpen(requestParams);
        // Both callbacks are empty, so the event is sent once with no retry and its result is
        // ignored.
        askQuestion.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    private void checkIfGcmRegistered() {
        AnalyticsManager.registerLocalyticsPush(baseContext);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing registration id
        // makes the view fetch one.
        if (TextUtils.isEmpty(AppPreferences.getGCMRegistrationID(baseContext))) {
            view.processToGetRegisteredID();
        }
        if (!AppPreferences.isServerRegDone(baseContext)) {
            ApiController.pushNotificationRegisterProcess(baseContext);
        }
        // Copies the user name into RavenPreferences only when that store has none, so an existing
        // value there is never overwritten.
        if (TextUtils.isEmpty(RavenPreferences.getRegisteredUserName(baseContext))) {
            RavenPreferences.setRegisteredUserName(baseContext, AppPreferences.getRegisteredUserName(baseContext));
        }
    }


    private void setWindowBackground() {
        // A partner device gets one of two partner drawables, chosen by a case-insensitive match
        // of the stored manufacturer name against one fixed name. Any other device gets the
        // default launcher drawable.
        if (RavenPreferences.isPartnerDevice(baseContext)) {
            if (RavenPreferences.getPartnerDeviceManufacturerName(baseContext).equalsIgnoreCase("Micromax")) {
                view.setWindowBackGround(R.drawable.ic_launcher_dotcare);
            } else {
                view.setWindowBackGround(R.drawable.ic_launcher_medlife);
            }
        } else {
            view.setWindowBackGround(R.drawable.ic_launcher_valderix);
        }
    }
}
