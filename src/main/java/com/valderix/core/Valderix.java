/*
 * Android application object that sets up app-wide services at process start and implements the
 * callback interface the messaging module calls into through ImRegister. attachBaseContext
 * registers this object with ImRegister and applies the stored locale. onCreate then builds three
 * Retrofit ApiService instances into static fields and starts push, analytics and a periodic
 * WorkManager job. The interface methods answer the module's requests: they supply common request
 * parameters, turn numeric API types into ApiService calls, launch screens or feedback dialogs
 * from action intents, and read or write AppPreferences. The static services, contexts and
 * LiveData are only filled in by onCreate, so their static getters return null before it runs. The
 * created counter, kept by the inner lifecycle callbacks, decides what onBackPressedFromRaven
 * does.
 */
package com.valderix.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.facebook.FacebookSdk;
import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valderix.core.notifications.NotificationActionCenter;
import com.valderix.core.notifications.NotificationContent;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.retrofit.NewRequestIntercepter;
import com.valderix.core.retrofit.ToStringConverter;
import com.valderix.core.ui.activity.AppointmentListActivity;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.DocumentPickerActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.MediaPreviewActivity;
import com.valderix.core.ui.activity.MobileVerificationActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.TopicFeedActivity;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.CitySyncWorker;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.phoenix.R;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class Valderix extends Hilt_Valderix implements ImRegister.RavenRegisterInterface {

    public static final String TAG = Valderix.class.getSimpleName();
    /**
     * Read by all three Retrofit setup methods during onCreate, so changing it later does not
     * affect services that are already built.
     */
    public static String BASE_URL;

    /**
     * Built by setupRetrofit in onCreate and null until then; getApiFromType sends every API type
     * through it, so its requests carry whatever NewRequestIntercepter adds and return raw strings
     * through ToStringConverter.
     */
    public static ApiService service;
    /**
     * Same base URL and converter as service, but its OkHttp client has no NewRequestIntercepter,
     * so requests go out with only the parameters the caller supplies.
     */
    public static ApiService nonBaseParamsService;
    /**
     * Uses the interceptor client like service, but response bodies are parsed by the LoganSquare
     * converter instead of being returned as strings.
     */
    public static ApiService loganConverterService;
    /**
     * Written only by markAsVisible; kept static so code without a reference to this instance can
     * read it.
     */
    public static boolean isApplicationRunning;

    static {
        // Retrofit only accepts a base URL that ends in "/"; build() throws otherwise, and
        // endpoint paths resolve against this path. The static block runs when the class loads,
        // before onCreate reads these values. The system properties valderix.baseUrl,
        // valderix.xmppHost and valderix.xmppServiceName point them at another server (such as
        // the stand-in server on this machine); without them the given hosts are used.
        BASE_URL = System.getProperty("valderix.baseUrl", "https://www.healthapp.example/phx/api/");
        XMPP_HOST = System.getProperty("valderix.xmppHost", "realtime.healthapp.example");
        XMPP_SERVICE_NAME = System.getProperty("valderix.xmppServiceName", "ejabberd.healthapp.example");
    }

    /**
     * Application context assigned in onCreate; it is still null during attachBaseContext, and
     * getStaticResourceConfig returns "" while it is null.
     */
    public Context mContext;

    /**
     * Static copy of the application context, set in onCreate; ConnectionLiveData is created with
     * it, so creating that LiveData before onCreate would pass null.
     */
    public static Context applicationContext;
    /**
     * Created lazily and shared: getConnectionLiveData and getLiveConnection both create it on
     * first use, and later calls from either reuse the same instance.
     */
    private static ConnectionLiveData connectionLiveData;
    /**
     * Number of activities created minus activities destroyed, kept by
     * MyActivityLifecycleCallbacks. For example, opening the home screen and then a chat gives 2,
     * and closing the chat brings it back to 1, the value onBackPressedFromRaven treats as the
     * last activity.
     */
    private int created;
    /**
     * Created with false in onCreate; this class only hands it out through
     * getAppBaseConfigLivedata and never sets it to true.
     */
    private static MutableLiveData<Boolean> appBaseConfigFetchedListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both preferences are reset on each process start, so they only hold values set during
        // the current run.
        AppPreferences.setShowAppOpenInventory(this, true);
        AppPreferences.setRioOrderLpt(this, null);
        // Registered before any activity can be created, so the created counter starts from zero
        // and sees every activity.
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        applicationContext = getApplicationContext();
        // A new LiveData starts at false on every process start, so observers never see a true
        // value left over from an earlier run.
        appBaseConfigFetchedListener = new MutableLiveData<>(false);
        this.mContext = getApplicationContext();
        // The three services are built before any activity runs, so activities can use the static
        // getters without null checks. All three read BASE_URL, which the static block has already
        // set.
        setupRetrofit(this);
        setupRetrofitNonBaseParams(this);
        setupRetrofitWithLoganSquare(this);
        // Runs after the Retrofit setup; its SDK initialisation and the token request do not
        // depend on the services.
        initNecessaryObjects();
    }

    /**
     * The first call creates the connection LiveData from applicationContext, and later calls
     * return that same instance.
     */
    public static ConnectionLiveData getConnectionLiveData() {
        if (connectionLiveData == null) {
            connectionLiveData = new ConnectionLiveData(applicationContext);
        }
        return connectionLiveData;
    }

    /**
     * Returns null if called before onCreate has created the LiveData.
     */
    public static MutableLiveData<Boolean> getAppBaseConfigLivedata() {
        return appBaseConfigFetchedListener;
    }

    /**
     * Sets up push and analytics SDKs and the periodic city sync; called once, from onCreate,
     * after the services are built.
     */
    public void initNecessaryObjects() {
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey("YOUR_WEBENGAGE_KEY")
                .setPushSmallIcon(getSmallIcon())
                .setPushLargeIcon(R.mipmap.ic_launcher)
                .setDebugMode(false)
                .build();
        // These WebEngage callbacks are registered after MyActivityLifecycleCallbacks, and the
        // platform calls registered callbacks in registration order.
        registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));

        // The job repeats every 2 days and runs only while storage is not low and a network
        // connection is available.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(CitySyncWorker.class, 2, TimeUnit.DAYS)
                .setConstraints(new Constraints.Builder().setRequiresStorageNotLow(true).setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        // The unique name with KEEP means that if a job with this name is already scheduled, this
        // request is dropped. Calling this on every launch therefore does not restart the 2-day
        // period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("citySyncWork", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        AnalyticsManager.initializeAppsFlyer(this);
        FacebookSdk.sdkInitialize(getApplicationContext());

        // The listener runs when the token request finishes. getResult throws if the task failed,
        // and the catch logs that; an empty token is never passed to WebEngage.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            try {
                String token = task.getResult();
                Log.d("WebEngage", "token for FCM: " + token);
                if (!TextUtils.isEmpty(token)) {
                    WebEngage.get().setRegistrationID(token);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The three getters return the static services as they stand, which is null before onCreate
     * has run.
     */
    public static ApiService getApiService() {
        return service;
    }

    public static ApiService getApiServiceNonBaseParams() {
        return nonBaseParamsService;
    }

    public static ApiService getLoganConverterApiService() {
        return loganConverterService;
    }

    /**
     * The main client: requests pass through NewRequestIntercepter and responses come back as
     * strings through ToStringConverter.
     */
    public void setupRetrofit(Context context) {
        OkHttpClient okHttpClient = setUpOkHttp(context);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(new ToStringConverter())
                .client(okHttpClient).build();

        service = retrofit.create(ApiService.class);
    }


    /**
     * Same as setupRetrofit but uses the client without the interceptor; getApiFromType never uses
     * this service.
     */
    public void setupRetrofitNonBaseParams(Context context) {
        OkHttpClient okHttpClient = setUpOkHttpNonBaseParams(context);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(new ToStringConverter())
                .client(okHttpClient).build();

        nonBaseParamsService = retrofit.create(ApiService.class);
    }

    /**
     * Each call builds a separate client with 20-second connect and read timeouts, so service and
     * loganConverterService do not share a connection pool.
     */
    private OkHttpClient setUpOkHttp(Context context) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new NewRequestIntercepter(context));
        return httpClient.build();
    }

    /**
     * Same timeouts as setUpOkHttp but with no interceptor added.
     */
    private OkHttpClient setUpOkHttpNonBaseParams(Context context) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        return httpClient.build();
    }

    /**
     * Reuses setUpOkHttp, so these requests get the same interceptor as service, but responses are
     * parsed with LoganSquare.
     */
    private void setupRetrofitWithLoganSquare(Context context) {
        OkHttpClient okHttpClient = setUpOkHttp(context);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(LoganSquareConverterFactory.create())
                .client(okHttpClient).build();

        loganConverterService = retrofit.create(ApiService.class);
    }

    @Override
    public <T> ArrayList<T> getAppDataFromApi(Class<T> responseClass, RequestBuilder requestBuilder, Bundle bundle) {
        // The request goes out through ApiController with null as the second argument, and this
        // method returns null every time. Callers get no data back from here, only the side effect
        // of the request being sent.
        ApiController.getInstance().hitApi(requestBuilder, null, getApplicationContext());
        return null;
    }

    @Override
    public ArrayMap<String, String> getExtraParametersRequiredForApi() {
        // Common parameters for messaging API calls. ArrayMap.put replaces an existing value, so
        // the verified-user branch writes the same upec and authToken again and only adds rfid. A
        // location of "" leaves dLt or dLg out, so a user with a saved latitude but no longitude
        // gets only dLt. If the package lookup fails, appVer is left out and the remaining keys
        // are still filled in.
        ArrayMap<String, String> extraParametersMap = new ArrayMap<String, String>();
        extraParametersMap.put("ver", "1.0");
        extraParametersMap.put("source", "mobile");
        extraParametersMap.put("os", "android");
        extraParametersMap.put("osVer", Build.VERSION.RELEASE);
        try {
            extraParametersMap.put("appVer", mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        extraParametersMap.put("authToken", AppPreferences.getAuthToken(mContext));
        extraParametersMap.put("upec", AppPreferences.getUpecCode(mContext));
        extraParametersMap.put("deviceName", Build.MODEL);
        extraParametersMap.put("deviceId", AppPreferences.getUniqueDeviceId(mContext));
        extraParametersMap.put("country", Utils.getCountryName(mContext));
        if (AppPreferences.isUserMobileVerified(mContext)) {
            extraParametersMap.put("upec", AppPreferences.getUpecCode(mContext));
            extraParametersMap.put("authToken", AppPreferences.getAuthToken(mContext));
            extraParametersMap.put("rfid", AppPreferences.getRfId(mContext));
        }
        if (!"".equalsIgnoreCase(AppPreferences.getLastKnownLatitude(mContext))) {
            extraParametersMap.put("dLt", AppPreferences.getLastKnownLatitude(mContext));
        }
        if (!"".equalsIgnoreCase(AppPreferences.getLastKnownLongitude(mContext))) {
            extraParametersMap.put("dLg", AppPreferences.getLastKnownLongitude(mContext));
        }
        return extraParametersMap;
    }

    @Override
    public Call<String> getApiFromType(RequestBuilder requestBuilder) {
        // Returns a prepared but unsent Call, or null when the API type matches no case, or when
        // type 2004 has no imagePath.
        Call<String> call = null;
        Map<String, String> params = new ArrayMap<>();
        // Each case builds params in the same order: extras, then maxResults, then extras again,
        // then start. With extras {maxResults:"5", start:"0"}, maxResults 10 and startCount 20,
        // the map ends as maxResults "5", because the second putAll overwrites it, and start "20",
        // because start is written last.
        switch (requestBuilder.getApiType()) {
            case 620:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                // Apart from 2024 and 2004, every case differs only in which ApiService method
                // receives the finished params map.
                call = getApiService().initiateEnquiry(params);
                break;
            case 970:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().getApiKey(params);
                break;
            case 2005:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().recommendDoctor(params);
                break;
            case 1011:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().replyPrivateConversation(params);
                break;
            case 1016:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().markMessageDelete(params);
                break;
            case 1018:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().videoInitCall(params);
                break;
            case 2003:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().likeMessage(params);
                break;
            case 2009:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().markPnAsRead(params);
                break;
            case 2011:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().rateMessage(params);
                break;
            case 2015:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().reportIssue(params);
                break;
            case 2012:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().getSimilarStories(params);
                break;
            case 1012:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().getConversationMessages(params);
                break;
            case 2010:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().askQuestionToDoc(params);
                break;
            case 2002:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().thankDoctor(params);
                break;
            case 2001:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().getQuestionFull(params);
                break;
            case 2020:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().getChatKey(params);
                break;
            case 2013:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().makeAudioCall(params);
                break;
            case 2014:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().requestAudioCall(params);
                break;
            case 2023:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().audioVideoNextAction(params);
                break;
            case 2019:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().getVideoTimeSlots(params);
                break;
            case 2018:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().videoEndCall(params);
                break;
            case 2006:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                call = getApiService().giveFeedback(params);
                break;
            case 2024:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                // Type 2024 posts to a full URL taken from the request builder rather than a path
                // fixed on ApiService; Retrofit resolves an absolute URL without joining it to
                // BASE_URL.
                String url = requestBuilder.getAbsoluteEndpointURL();
                call = getApiService().postActionMessageInput(url, params);
                break;
            case 2004:
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getMaxResults() != null) {
                    params.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
                }
                if (requestBuilder.getExtraParameters() != null) {
                    params.putAll(requestBuilder.getExtraParameters());
                }
                if (requestBuilder.getStartCount() != null) {
                    params.put("start", String.valueOf(requestBuilder.getStartCount()));
                }
                // Type 2004 uploads a local file whose path is in the imagePath parameter. Of the
                // other parameters only sid is passed on, so maxResults, start and the remaining
                // extras are not sent with the upload.
                if (params.get("imagePath") != null) {
                    String path = params.get("imagePath");
                    ArrayMap<String, String> extraParams = new ArrayMap<>();
                    if (params.get("sid") != null) {
                        extraParams.put("sid", params.get("sid"));
                    }
                    File file = new File(path);
                    String mediaExtension;
                    // For "/storage/x/scan.pdf" this gives "pdf". If the lookup returns empty for
                    // a path that still ends in ".pdf", the extension is set to "pdf" so the
                    // uploaded name keeps the right suffix.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
                    if (TextUtils.isEmpty(extension) && file.getPath().endsWith(".pdf")) {
                        mediaExtension = "pdf";
                    } else
                        mediaExtension = extension;
                    // The key is written so that, placed inside a quoted name="…" in a multipart
                    // header, it also adds a filename. For "photo.jpg" the header would read
                    // name="uploadFile"; filename="uploadFile.jpg". The server therefore always
                    // sees uploadFile plus the original extension, never the local file name.
                    String key = "uploadFile\"; filename=\"uploadFile." + mediaExtension;
                    String mediaType;
                    // The type lookup is tried first. When it returns null, a ".pdf" path is sent
                    // as application/pdf and every other file as image/jpeg. For example, a path
                    // with no extension is uploaded as a JPEG.
                    if (getMimeType(file.getPath()) == null) {
                        if (file.getPath().endsWith(".pdf")) {
                            mediaType = "application/pdf";
                        } else
                            mediaType = "image/jpeg";
                    } else
                        mediaType = Valderix.getMimeType(file.getPath());
                    RequestBody requestFile = RequestBody.create(MediaType.parse(mediaType), file);
                    ArrayMap<String, RequestBody> requestBodyArrayMap = new ArrayMap<>();
                    requestBodyArrayMap.put(key, requestFile);
                    // The file is sent as a single part under the built key, with sid, when
                    // present, as the only other parameter.
                    call = getApiService().media(requestBodyArrayMap, extraParams);
                }
                break;
        }
        return call;
    }

    /**
     * Returns null when the URL has no extension: getFileExtensionFromUrl then gives "", not null,
     * and there is no MIME type for "". For "a/b/photo.png" it returns "image/png".
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Read by onBackPressedFromRaven through the application instance; a value of 1 means only one
     * activity is currently alive.
     */
    public int getCreated() {
        return created;
    }

    /**
     * Opens an app screen by its code. 2001 is a doctor's profile, opened with the given extras
     * (userName, and the picture, initials, speciality and display name when known). Any other
     * code does nothing.
     */
    @Override
    public void launchNextScreen(Context context, int screen, Bundle extras) {
        if (screen == 2001) {
            Intent intent = new Intent(context, DoctorProfileActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void generateActionFromRaven(Context context, Intent intent, int num) {
        switch (num) {
            case 100:
                try {
                    // Actions are compared in order and only the first match runs; an action that
                    // matches none does nothing. A null action makes getAction().equals throw,
                    // which the catch below logs, so nothing is launched.
                    if (intent.getAction().equals("action_show_controller_screen")) {
                        Intent homeScreenIntent = new Intent("AskQuestion");
                        homeScreenIntent.putExtra("askAnotherQuestion", "true");
                        // Nothing is started directly here; only receivers registered with
                        // LocalBroadcastManager for the "AskQuestion" action react to this
                        // broadcast.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(homeScreenIntent);
                    } else if (intent.getAction().equals("show_doc_profile")) {
                        Intent doctorProfileIntent = new Intent(context, DoctorProfileActivity.class);
                        if (intent.getExtras() != null) {
                            doctorProfileIntent.putExtras(intent.getExtras());
                        }
                        context.startActivity(doctorProfileIntent);
                    } else if (intent.getAction().equals("ask_another_question")) {
                        Intent launchIntent = new Intent(context, AskQuestionActivity.class);
                        String source = "Private Chat";
                        if (intent.getExtras() != null && intent.getExtras().containsKey("extra_source_for_localytics")) {
                            source = intent.getExtras().getString("extra_source_for_localytics");
                        }
                        // With CLEAR_TOP, if AskQuestionActivity is already in the task, the
                        // activities above it are finished instead of a second copy being stacked
                        // on top.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launchIntent.putExtra("askAnotherQuestion", "true");
                        launchIntent.putExtra("extra_source_for_localytics", source);
                        context.startActivity(launchIntent);
                    } else if (intent.getAction().equals("action_show_upcoming_appointments")) {
                        Intent launchIntent = new Intent(context, AppointmentListActivity.class);
                        launchIntent.putExtra("Source", "QnA List");
                        context.startActivity(launchIntent);
                    } else if (intent.getAction().equals("ask_another_question_to_doc")) {
                        String source = "Private Chat";
                        if (intent.getExtras() != null && intent.getExtras().containsKey("extra_source_for_localytics")) {
                            source = intent.getExtras().getString("extra_source_for_localytics");
                        }
                        // These lines assume the intent has extras; without them the call throws,
                        // the catch logs it, and no consultation screen opens.
                        String docSlug = intent.getExtras().getString("docSlug");
                        String qSource = intent.getExtras().getString("qSource");
                        // The application instance is passed here, not the caller's context, so
                        // whatever Utils starts is started from the application.
                        Utils.sendToDoctorConsultationActivity(this, docSlug, qSource, source);
                    } else if (intent.getAction().equals("open_show_question_asked_sucessfully")) {
                        Intent homeScreenIntent = new Intent(context, HomeScreenActivity.class);
                        homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        homeScreenIntent.putExtra("questionAsked", "true");
                        context.startActivity(homeScreenIntent);
                    } else if (intent.getAction().equals("open_topic_feed_activity")) {
                        Intent feedIntent = new Intent(context, TopicFeedActivity.class);
                        // Both topic extras are read without a null check on the bundle, so an
                        // intent with no extras ends in the catch below and nothing opens.
                        feedIntent.putExtra("topic_feed_name", intent.getExtras().getString("topic_feed_name"));
                        feedIntent.putExtra("topic_feed_type", intent.getExtras().getString("topic_feed_type"));
                        context.startActivity(feedIntent);
                    } else if (intent.getAction().equalsIgnoreCase("action_launch_search_doctor")) {
                        Intent searchIntent = new Intent(context, NewSearchActivity.class);
                        searchIntent.putExtra("extra_source_for_localytics", "");
                        searchIntent.putExtra("from", "Public Question Details");
                        context.startActivity(searchIntent);
                    } else if (intent.getAction().equals("action_show_home_screen")) {
                        Log.d("Home", "launch home screen");
                        Intent launchIntent = new Intent(context, HomeScreenActivity.class);
                        // All incoming extras are copied first. The two checks below then only
                        // rewrite those keys: overRideAnimations is forced to true whenever the
                        // key is present, and extra_tab_info is re-read as an int with 0 as the
                        // default.
                        launchIntent.putExtras(intent.getExtras());
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (intent.getExtras().containsKey("overRideAnimations"))
                            launchIntent.putExtra("overRideAnimations", true);
                        if (intent.getExtras().containsKey("extra_tab_info"))
                            launchIntent.putExtra("extra_tab_info", intent.getIntExtra("extra_tab_info", 0));
                        context.startActivity(launchIntent);
                    } else if (intent.getAction().equals("action_show_specilaity")) {
                        Intent homeScreenIntent = new Intent(context, NewSearchActivity.class);
                        homeScreenIntent.putExtra("qSource", "MA-MAA");
                        homeScreenIntent.putExtra("extra_source_for_localytics", "My Appointments");
                        homeScreenIntent.putExtra("extra_question_type", "Prime");
                        homeScreenIntent.putExtra("isPrivate", true);
                        context.startActivity(homeScreenIntent);
                        AnalyticsManager.sendAppsFlyerTrackingEvent(context, "Ask a Question > Private > Start", "");
                    } else if (intent.getAction().equals("action_ask_public_question")) {
                        Intent homeScreenIntent = new Intent(context, AskQuestionActivity.class);
                        homeScreenIntent.putExtra("qSource", "MA-AQP");
                        String source = "Private Chat";
                        if (intent.getExtras() != null && intent.getExtras().containsKey("extra_source_for_localytics")) {
                            source = intent.getExtras().getString("extra_source_for_localytics");
                        }
                        homeScreenIntent.putExtra("extra_source_for_localytics", source);
                        homeScreenIntent.putExtra("extra_question_type", "Basic");
                        homeScreenIntent.putExtra("isPrivate", false);
                        context.startActivity(homeScreenIntent);
                        AnalyticsManager.sendAppsFlyerTrackingEvent(context, "Ask a Question > Public > Start", "");
                    } else if (intent.getAction().equals("show_consultation_help_dialog")) {
                        intent.getExtras().getInt("extra_consultation_type");
                    } else if (intent.getAction().equals("action_activity_from_payment_deeplink")) {
                        // When an extra is missing, the defaults apply: source "DeepLink", and ""
                        // for the URL and qSource. A qSource of "" is not forwarded to either
                        // intent.
                        String source = "DeepLink";
                        String deepLinkUrl = "";
                        String qSource = "";
                        if (intent.getExtras() != null) {
                            if (intent.getExtras().containsKey("extra_source_for_localytics"))
                                source = intent.getExtras().getString("extra_source_for_localytics");
                            if (intent.getExtras() != null && intent.getExtras().containsKey("extra_deepLink_url"))
                                deepLinkUrl = intent.getExtras().getString("extra_deepLink_url");
                            if (intent.getExtras() != null && intent.getExtras().containsKey("qSource"))
                                qSource = intent.getExtras().getString("qSource");
                            if (intent.getExtras() != null && intent.getExtras().containsKey("activity_clear_top"))
                                intent.getExtras().getBoolean("activity_clear_top");
                        }
                        Intent homeActivityIntent = new Intent(context, HomeScreenActivity.class);
                        // NEW_TASK with CLEAR_TOP starts the home screen on tab index 4 first. The
                        // deep link below is then started on top of it, so pressing back from the
                        // deep-link target returns to that home tab.
                        homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        homeActivityIntent.putExtra("extra_is_deeplink", true);
                        homeActivityIntent.putExtra("overRideAnimations", true);
                        homeActivityIntent.putExtra("questionAsked", true);
                        homeActivityIntent.putExtra("extra_selected_tab_index", 4);
                        if (!TextUtils.isEmpty(qSource)) {
                            homeActivityIntent.putExtra("qSource", qSource);
                        }
                        if (!TextUtils.isEmpty(source)) {
                            homeActivityIntent.putExtra("extra_source_for_localytics", source);
                        }
                        context.startActivity(homeActivityIntent);

                        // The system resolves this ACTION_VIEW intent from the URL. If no activity
                        // can handle it, startActivity throws, the catch logs it, and the home
                        // screen started above stays open.
                        Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
                        if (!TextUtils.isEmpty(qSource)) {
                            deepLinkIntent.putExtra("qSource", qSource);
                        }
                        if (!TextUtils.isEmpty(source)) {
                            deepLinkIntent.putExtra("extra_source_for_localytics", source);
                        }
                        context.startActivity(deepLinkIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The return keeps case 100 from falling through to the feedback dialog code after
                // the switch.
                return;
            case 101:
                // 101 breaks straight to the dialog code, with no check of the action.
                break;
            case 102:
                try {
                    // For 102 the action must be non-null: a null action throws here and the catch
                    // returns before any dialog is built. Any non-null action reaches the dialog
                    // code.
                    if (intent.getAction().equalsIgnoreCase("Ask Question > Success")) {
                        intent.getAction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            default:
                return;
        }
        // 101 and 102 both end up showing the feedback dialog
        try {
            // Missing extras fall back to "" for docUserName and conversationCode, false for
            // isSubmitFeedback, and null for feedbackSource and messageCode. Those nulls are
            // passed on to the dialogs unchanged.
            String from = "";
            String feedbackFor = intent.getStringExtra("feedbackSource");
            if (intent.hasExtra("docUserName")) {
                from = intent.getStringExtra("docUserName");
            }
            boolean isSubmitFeedback = intent.getBooleanExtra("isSubmitFeedback", false);
            String messageCode = intent.getStringExtra("messageCode");
            String conversationCode = "";
            if (intent.hasExtra("conversationCode")) {
                conversationCode = intent.getStringExtra("conversationCode");
            }
            // A true isSubmitFeedback opens the doctor feedback dialog with the doctor name, "PRI"
            // and the conversation code. Otherwise, including when the extra is missing, the
            // negative feedback dialog opens with only the source and message code.
            if (isSubmitFeedback) {
                DoctorFeedBackDialog dialog = new DoctorFeedBackDialog(context, feedbackFor, messageCode, from, "PRI", conversationCode);
                dialog.show();
            } else {
                NegativeFeedbackDialog feedbackDialog = new NegativeFeedbackDialog(context, feedbackFor, messageCode, false);
                feedbackDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fireLocalyticsEventFromRaven(String eventName, ArrayMap<String, String> map) {
        // The map is logged before it is sent, so the log shows exactly what the analytics event
        // receives.
        ValderixLogger.d("Localytics Map", map.toString());
        AnalyticsManager.sendLocalyticsEvent(this, map, eventName);
    }

    @Override
    public void markAsVisible(boolean status) {
        // Only sets the flag; nothing else in this class reads it.
        isApplicationRunning = status;
    }

    @Override
    public String getPatientID(Context context) {
        return AppPreferences.getPatientID(context);
    }

    public static String XMPP_HOST;
    public static String XMPP_SERVICE_NAME;

    @Override
    public String getXMPPHostName() {
        // Both XMPP values come from the static block: the system property when one is set,
        // otherwise the built-in host.
        return XMPP_HOST;
    }

    @Override
    public String getXMPPServiceName() {
        return XMPP_SERVICE_NAME;
    }

    @Override
    public String getFlavour() {
        // Always "prod", no matter which base URL the system properties select.
        return "prod";
    }

    @Override
    public Intent getDocumentPickerIntent(Context context) {
        return new Intent(context, DocumentPickerActivity.class);
    }

    @Override
    public Intent getMediaPreviewIntent(Context context) {
        return new Intent(context, MediaPreviewActivity.class);
    }

    @Override
    public Intent getActionIntentFromApp(String action) {
        // These three overrides always return null, so the caller must handle a null intent,
        // bundle or map.
        return null;
    }

    @Override
    public Bundle getExtraDataFromApp() {
        return null;
    }

    @Override
    public ArrayMap<String, ? extends Drawable> getUiAttributesForIm() {
        return null;
    }

    @Override
    public boolean isPatientApp() {
        // Always true; this application object identifies itself to the messaging module as the
        // patient side.
        return true;
    }


    @Override
    public String getUserAuthToken() {
        return AppPreferences.getAuthToken(this);
    }

    @Override
    public String getUpecCode() {
        return AppPreferences.getUpecCode(this);
    }

    @Override
    public String getStaticResourceConfig() {
        // Guards against a call before onCreate, when mContext is still null, by returning ""
        // instead of reading preferences.
        if (mContext != null)
            return AppPreferences.getStaticResourceConfig(mContext);
        else
            return "";
    }

    @Override
    public void tagLocalyticsScreen(String screenName) {
        AnalyticsManager.triggerInAppMessage(screenName);
    }

    @Override
    public void setLanguage(Context context, String lang) {
        AppPreferences.setAppLanguage(context, lang);
    }

    @Override
    public String getLanguage(Context context, String en) {
        return AppPreferences.getAppLanguage(context, en);
    }

    @Override
    public void onBackPressedFromRaven(Context mContext) {
        try {
            // A stored auth token means the user is logged in. Without one, the verification
            // screen is started as a new task that clears the stack, and the calling activity is
            // finished.
            if (!TextUtils.isEmpty(AppPreferences.getAuthToken(getApplicationContext()))) {
                // When the count is 1, finishing this activity would leave the app with no screen,
                // so the home screen is started in its place unless the caller already is the home
                // screen. With any other count, the activity just finishes and the one below it
                // shows.
                if (((Valderix) getApplicationContext()).getCreated() == 1) {
                    ((Activity) mContext).finish();
                    if (!(mContext instanceof HomeScreenActivity)) {
                        Intent launchIntent = new Intent(this, HomeScreenActivity.class);
                        launchIntent.putExtra("overRideAnimations", true);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(launchIntent);
                    }
                } else {
                    ((Activity) mContext).finish();
                }
            } else {
                Intent verificationIntent = new Intent(this, MobileVerificationActivity.class);
                verificationIntent.putExtra("overRideAnimations", true);
                verificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(verificationIntent);
                ((Activity) mContext).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeXMPPAction(String action) {
        try {
            // action must be a JSON object string, or the JSONException is logged and nothing is
            // dispatched. optString returns "" for missing keys, so the isEmpty checks below skip
            // absent fields.
            JSONObject jsonObject = new JSONObject(action);
            String notificationUid = jsonObject.optString("uid");
            String notificationPayload = jsonObject.optString("payload");
            String notificationType = jsonObject.optString("notificationType");
            String notificationContent = jsonObject.optString("content");

            NotificationContent.NotificationContentBuilder notificationContentBuilder = null;

            // A builder exists only when notificationType is non-empty. Each with-call below also
            // needs a non-null builder, so without a type no field is added and the builder passed
            // on stays null.
            if (!TextUtils.isEmpty(notificationType)) {
                notificationContentBuilder = NotificationContent.NotificationContentBuilder
                        .generateNotificationContentBuilder(notificationType);
            }
            if (!TextUtils.isEmpty("") && notificationContentBuilder != null) {
                notificationContentBuilder = notificationContentBuilder
                        .withNotificationCode("");
            }
            if (!TextUtils.isEmpty(notificationPayload) && notificationContentBuilder != null) {
                notificationContentBuilder = notificationContentBuilder
                        .withNotificationPayload(notificationPayload);
            }
            if (!TextUtils.isEmpty(notificationContent) && notificationContentBuilder != null) {
                notificationContentBuilder = notificationContentBuilder
                        .withNotificationContent(notificationContent);
            }
            if (!TextUtils.isEmpty(notificationUid) && notificationContentBuilder != null) {
                notificationContentBuilder = notificationContentBuilder
                        .withNotificationUID(notificationUid);
            }

            // The builder's fields end up in a NotificationContent that NotificationActionCenter
            // then acts on, using the application context rather than any activity.
            NotificationActionCenter.getInstance().takeActionForNotification(
                    getApplicationContext(), 1, new NotificationContent(
                            notificationContentBuilder));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String maybeAddAutoLoginURL(String newUrl) {
        // Only URLs containing "/url/" go through DeepLinksUtil; any other URL is returned
        // unchanged. For example, ".../url/abc" is passed on, while ".../page" comes back as
        // given.
        if (newUrl.contains("/url/")) {
            return DeepLinksUtil.mayBeAddAutoLoginUrl(this, newUrl);
        }
        return newUrl;
    }

    @Override
    public String getAuthToken() {
        return AppPreferences.getAuthToken(this);
    }

    @Override
    public void startPayment(Activity activity, Bundle bundle) {
        Utils.startPayment(activity, bundle);
    }

    @Override
    public LiveData<Boolean> getLiveConnection(LifecycleOwner lifecycleOwner) {
        // Each call returns a new LiveData that mirrors the shared connection LiveData for as long
        // as lifecycleOwner is active; the observer is removed when that owner is destroyed.
        MutableLiveData<Boolean> isConnected = new MutableLiveData<>();
        if (connectionLiveData == null) {
            connectionLiveData = new ConnectionLiveData(applicationContext);
        }
        // postValue delivers on the main thread later, so observers of the returned LiveData get
        // each connection change a little after the shared LiveData changes.
        connectionLiveData.observe(lifecycleOwner, connection -> {
            if (connection) {
                isConnected.postValue(true);
            } else {
                isConnected.postValue(false);
            }
        });
        return isConnected;
    }

    @Override
    public void startBrowserWebViewActivity(Context context, String url) {
        // The intent is always marked for the chat bot view. A null context just means nothing is
        // started.
        Intent launchIntent = new Intent(context, BrowserWebViewActivity.class);
        launchIntent.putExtra("url", url);
        launchIntent.putExtra("isForChatBot", true);
        if (context != null) {
            context.startActivity(launchIntent);
        }
    }

    @Override
    public boolean getShouldShowChatNeedHelpNux() {
        // Reads and writes the preference through mContext, which is only set once onCreate has
        // run.
        return AppPreferences.getShouldShowChatNeedHelpNux(mContext);
    }

    @Override
    public void setShouldShowChatNeedHelpNux(boolean status) {
        AppPreferences.setShouldShowChatNeedHelpNux(mContext, status);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the messaging module knows this application
        // before any of its fields are set. The base context is then wrapped so resources resolve
        // in the language LocaleHelper has stored.
        ImRegister.registerApp(this);
        super.attachBaseContext(LocaleHelper.onAttach(base, LocaleHelper.getLanguage(base)));
    }

    /**
     * Registered once in onCreate, and changes the outer created field. Only the create and
     * destroy callbacks do anything; the other callbacks are empty.
     */
    private class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Incremented for every activity, including one recreated after a configuration
            // change; the destroy callback below takes it back down, so the count stays balanced.
            created += 1;
            ValderixLogger.d("MyActivityLifecycleCallbacks: ", activity.getLocalClassName());
            ValderixLogger.d("MyActivityLifecycleCallbacks: ", "onActivityCreated " + String.valueOf(created));
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle saveInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Decremented when an activity is destroyed, so after a rotation the count is back
            // where it was before.
            created -= 1;
            ValderixLogger.d("MyActivityLifecycleCallbacks: ", activity.getLocalClassName());
            ValderixLogger.d("MyActivityLifecycleCallbacks: ", "onActivityDestroyed " + String.valueOf(created));
        }

    }

    /**
     * Supplies the small icon WebEngage uses for push notifications in initNecessaryObjects.
     */
    private int getSmallIcon() {
        return R.drawable.ic_notification_valderix;
    }


}
