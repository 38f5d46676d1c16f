/*
 * Runs the app's launch screen: it styles the window, records device and version details, fires
 * several network requests, and then hands off either to a deep link or to the normal start flow.
 * Two flags gate startFlow through shouldStartFlow: one set when a 1500 ms timer ends and one set
 * when the onboarding request finishes, so navigation waits for whichever comes last. startFlow
 * then shows a forced version update dialog, opens a pending video feedback screen, or defers to
 * the shared start flow. The version check result and the account list come from the local
 * database that onCreate opens.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.object.VersionUpdate;
import com.valderix.core.ui.BaseActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.UpdateService;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.patientqna.VideoConsultFeedBackActivity;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used as the Context for preferences, the database and
     * the network callbacks.
     */
    private Context mContext = null;
    /**
     * Opened in onCreate after sendDeviceID; versionUpdate, getSelfData and startFlow all read it.
     */
    private DBAdapter db;
    boolean isSkipEmgenEnabled;
    boolean isSkipPrefDocEnabled;
    boolean isSkipPiEnabled;


    /**
     * Delay in milliseconds before the timer thread marks the splash as finished.
     */
    private final int SPLASH_SLEEP_TIME = 1500;
    private OnboardingInfoResponse onboardingInfoResponse;
    /**
     * Set in the onboarding callbacks, or at once when there is no auth token, so the timer alone
     * does not block the flow.
     */
    private boolean isOnBoardingApiLoaded = false;
    /**
     * Set on the UI thread by the timer; shouldStartFlow needs both this flag and
     * isOnBoardingApiLoaded.
     */
    private boolean isSplashTimerFinished = false;
    /**
     * Filled on a background thread by getSelfData with the first account from the database, if
     * there is one.
     */
    private SubAccountSRO mPatientSRO;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mContext = this;
            // Partner devices get a background picked by a case-insensitive match on one of two
            // manufacturer names. A partner device with any other name keeps the theme's default
            // window background.
            if (RavenPreferences.isPartnerDevice(this)) {
                if (RavenPreferences.getPartnerDeviceManufacturerName(this).
                        equalsIgnoreCase("Micromax"))
                    getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mmx_splash_bg));
                else if (RavenPreferences.getPartnerDeviceManufacturerName(this).
                        equalsIgnoreCase("YU")) {
                    getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.yu_splash_bg));
                }
            }else{
                getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.splash_bg));
            }
            getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The title feature has to be requested before setContentView; requesting it after
            // content is set throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_splash);

            Utils.setFirebaseDynamicLinks(this, getIntent());

            try {

                // The ID is stored only when non-null, so an earlier stored value survives a null
                // lookup.
                final String deviceID = RavenUtils.getDeviceID(mContext);
                if(deviceID != null) {
                    AppPreferences.setUniqueDeviceId(mContext,deviceID);
                    Log.d("Unique Device id", AppPreferences.getUniqueDeviceId(mContext));
                }

                sendDeviceID();
                db = new DBAdapter(mContext);

                // The update service starts only if it is not already running and the emergency
                // preference is set.
                if (!Utils.isValderixServiceRunning(mContext, UpdateService.class.getName())) {
                    if (AppPreferences.isEmergency(mContext)) {
                        startService(new Intent(this, UpdateService.class));
                    }
                }

                // For verified users each launch stores one more than the current shown count.
                if (AppPreferences.isUserMobileVerified(mContext)) {
                    int cnt = AppPreferences.getIsValderixShownCount(mContext);
                    AppPreferences.setIsRateValderixShownCount(mContext, cnt + 1);
                }

                String versionName;
                try {
                    versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
                    AppPreferences.setCurrentRunningVersion(mContext, versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                boolean isDeepLinkProcessed = false;
                try {
                    // Clears the openApp extra so later reads of this intent no longer see it.
                    if (getIntent().hasExtra("openApp")) {
                        getIntent().removeExtra("openApp");
                    }
                } catch (Exception e) {

                }


                try {
                    // A data URI is treated as a deep link only while an auth token is stored. The
                    // extra checked next has no such check, and if both are present both are
                    // opened.
                    if (getIntent() != null && getIntent().getData() != null && !TextUtils.isEmpty(AppPreferences.getAuthToken(this))) {
                        ArrayMap<String, String> attributes = new ArrayMap<>();
                        attributes.put("Source", "DeepLink");
                        AnalyticsManager.sendLocalyticsEvent(this, attributes, "app_open");
                        String deepLink = getIntent().getData().toString();
                        Log.d("DeepLink", deepLink);
                        DeepLinksUtil.openActivity(deepLink, this, null);
                        isDeepLinkProcessed = true;
                    }

                    if (getIntent() != null && getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("deepLink"))) {
                        ArrayMap<String, String> attributes = new ArrayMap<>();
                        attributes.put("Source", "DeepLink");
                        AnalyticsManager.sendLocalyticsEvent(this, attributes, "app_open");
                        ValderixLogger.d("DeepLink", getIntent().getExtras().getString("deepLink"));
                        DeepLinksUtil.openActivity(getIntent().getExtras().getString("deepLink"), this, null);
                        isDeepLinkProcessed = true;
                    }
                    // Asynchronous; its result lands in the database and may not be there yet when
                    // startFlow reads it.
                    versionUpdate();
                    // Config data is refreshed for signed-in users with a token. Personal details
                    // are fetched only until their sync is marked complete.
                    if (AppPreferences.isSignIn(mContext) && !TextUtils.isEmpty(AppPreferences.getAuthToken(mContext))) {
                        ApiController.getAppBaseConfigData(mContext);
                        ApiController.getShareConfig(mContext);
                        if (!AppPreferences.isPersonalDetailsSyncComplete(mContext)) {
                            ApiController.getUserSetPersonalDetails(db, mContext);
                        }
                    }
                    // With no token the onboarding request is skipped and its flag is set here, so
                    // the 1500 ms timer alone decides when startFlow runs.
                    if (!TextUtils.isEmpty(AppPreferences.getAuthToken(this))) {
                        callNewOnBoardingApi();
                        getSelfData();
                    } else {
                        isOnBoardingApiLoaded = true;
                    }
                    ValderixLogger.d("TimeTaken", "Before setRandomPic: " + String.valueOf(new Date().getTime()));
                    AnalyticsManager.registerLocalyticsPush(this);
                    // Push registration repeats on each launch until the server registration flag
                    // is saved as done.
                    if (!AppPreferences.isServerRegDone(mContext)) {
                        ApiController.pushNotificationRegisterProcess(this);
                    }
                    // The registered user name is copied into the second preferences store only
                    // when that store has none.
                    if (TextUtils.isEmpty(RavenPreferences.getRegisteredUserName(this))) {
                        RavenPreferences.setRegisteredUserName(this, AppPreferences.getRegisteredUserName(this));
                    }
                    // A pending video rating still needs its saved consultation code (startFlow).
                    if (!RavenPreferences.isVideoFeedBackPending(this)) {
                        RavenUtils.removeAnySavedVideoSessions(this);
                    }
                    // When a deep link was opened no timer is started, so this path never reaches
                    // shouldStartFlow and the deep link's target takes over.
                    if (!isDeepLinkProcessed) {
                        // Marks the splash timer as done and starts the flow once onboarding data is loaded
                        Thread timer = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // Sleeps on this background thread; the flag update and
                                    // navigation are posted to the UI thread. Example: token
                                    // present, timer ends at 1500 ms, onboarding reply at 2300 ms.
                                    // The timer's check finds the request unfinished and does
                                    // nothing, and the reply's callback then starts the flow.
                                    sleep(SPLASH_SLEEP_TIME);
                                    runOnUiThread(() -> {
                                        try {
                                            isSplashTimerFinished = true;
                                            shouldStartFlow();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                                super.run();
                            }
                        };
                        timer.start();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            ValderixLogger.d("TimeTaken", "OnCreate End: " + String.valueOf(new Date().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while the onboarding screen still needs showing. The query runs on the background
     * executor so onCreate is not blocked by the database.
     */
    private void getSelfData() {
        if (!AppPreferences.needToShowOnboardingScreen(this)) {
            return;
        }
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    try {
                        if (db != null) {
                            ArrayList<SubAccountSRO> mPatientList = db.getAccountByRelation(false);
                            if (mPatientList != null && mPatientList.size() > 0) {
                                mPatientSRO = mPatientList.get(0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch intent, not
        // the first one.
        setIntent(intent);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void versionUpdate() {
        // A failed call is ignored. A non-successful response returns early, leaving the stored
        // update flag and record unchanged.
        Call<String> call = Valderix.getApiService().validateAppVersion();
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful())
                    return;

                ValderixLogger.d("versionUpdate", response.body());
                try {
                    JsonParser jsonParser = new JsonParser();
                    JSONObject json = jsonParser.verifyResponse(response.body());

                    // An "android" key means an update exists: the flag is set and the parsed
                    // record is saved. Otherwise the flag is cleared and any saved record is
                    // removed.
                    if (json.has("android")) {
                        VersionUpdate versionUpdate = new VersionUpdate(mContext, json);

                        AppPreferences.setIsNewupdateAvailable(mContext, true);
                        db.addVersionUpdate(versionUpdate);
                    } else {
                        AppPreferences.setIsNewupdateAvailable(mContext, false);

                        if (db.getVersionUpdate() != null)
                            db.removeVersionUpdate();
                    }
                } catch (Exception e) {
                    startFlow();
                    e.printStackTrace();
                }
            }
        });
    }

    private void startFlow() {
        ValderixLogger.d("flow", "started");
        ArrayMap<String, String> attributes = new ArrayMap<>();
        attributes.put("Source", "Direct");
        AnalyticsManager.sendLocalyticsEvent(this, attributes, "app_open");

        // A saved record whose force flag equals "true" in any case shows the update dialog and
        // stops here, so no further screen is opened.
        VersionUpdate versionUpdate = db.getVersionUpdate();
        if (versionUpdate != null && !TextUtils.isEmpty(versionUpdate.getIsForceUpdate()) && versionUpdate.getIsForceUpdate().equalsIgnoreCase("true")) {
            Utils.showVersionUpdateDialog(mContext, db.getVersionUpdate());
            return;
        }
        // The pending flag is cleared before navigating, so the feedback screen is offered only
        // once. Home starts first and the feedback screen opens on top of it, using the
        // consultation code kept earlier in onCreate.
        if (RavenPreferences.isVideoFeedBackPending(this)) {
            RavenPreferences.setVideoFeedBackPending(this, false);
            startActivity(new Intent(mContext, HomeScreenActivity.class));
            Intent intent = new Intent(mContext, VideoConsultFeedBackActivity.class);
            intent.putExtra("video_code", RavenPreferences.getVideoConultationCode(this));
            intent.putExtra("is_from_patient", true);
            startActivity(intent);
            return;
        }

        startFlowOnBasisOfSkipParameters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void startFlowOnBasisOfSkipParameters() {
        try {
            // The three skip settings are read from preferences into the fields before the shared
            // flow is started.
            isSkipEmgenEnabled = AppPreferences.isEmergencyContactSkipEnabled(mContext);
            isSkipPrefDocEnabled = AppPreferences.isEmergencyDoctorSkipEnabled(mContext);
            isSkipPiEnabled = AppPreferences.isEmergencyInfoSkipEnabled(mContext);

            if (onboardingInfoResponse != null) {
                Utils.startFlow(false, mContext, null);
            } else {
                Utils.startFlow(false, mContext, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendDeviceID() {
        Map<String, String> reqParams = new ArrayMap<>();
        try {
            // If a lookup throws, the request still goes out with whichever parameters were added
            // before the exception. The response is ignored either way.
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String device_id = AppPreferences.getDeviceImeiNumber(this);
            reqParams.put("android_id", androidId);
            reqParams.put("device_id", device_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<String> call = Valderix.getApiService().appOpen(reqParams);
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }
        });
    }

    private void callNewOnBoardingApi() {
        HashMap<String, String> reqParam = new HashMap<>();
        Call<OnboardingInfoResponse> call = Valderix.getLoganConverterApiService().getOnBoardingInfoResponse(reqParam);
        call.enqueue(new Callback<OnboardingInfoResponse>() {

            @Override
            public void onFailure(Call<OnboardingInfoResponse> call, Throwable t) {
                // A failed request still marks onboarding as loaded, so the splash does not wait
                // on it forever.
                isOnBoardingApiLoaded = true;
                shouldStartFlow();
            }

            @Override
            public void onResponse(Call<OnboardingInfoResponse> call, Response<OnboardingInfoResponse> response) {
                OnboardingInfoResponse onboardingInfoResponse = response.body();
                isOnBoardingApiLoaded = true;
                // Only a non-null body with status code 200 is kept. Onboarding is marked complete
                // when the server says it should not be shown (toShow false). Any other reply
                // still lets the flow start.
                if (onboardingInfoResponse != null
                        && onboardingInfoResponse.status.getCode() == 200) {
                    SplashActivity.this.onboardingInfoResponse = onboardingInfoResponse;
                    AppPreferences.setOnBoardingComplete(SplashActivity.this, !onboardingInfoResponse.toShow);
                }
                shouldStartFlow();
            }
        });
    }

    private void shouldStartFlow() {
        // Called from both the timer and the onboarding callbacks; the flow starts only from
        // whichever of the two arrives second, when both flags are true.
        if (isOnBoardingApiLoaded && isSplashTimerFinished) {
            startFlow();
        }
    }
}
