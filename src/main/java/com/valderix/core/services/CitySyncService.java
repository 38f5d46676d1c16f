/*
 * Runs a one-shot download of the city list on each start, optionally as a foreground service
 * showing a progress notification, and replaces the locally stored cities with the result.
 * onStartCommand reads the showNotification extra, enters the foreground on Android O and later
 * when it is set, then enqueues the Retrofit call; the callback writes through the DBAdapter
 * created in onCreate, posts a CityListFetched event for most outcomes and stops the service.
 */
package com.valderix.core.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.CityListResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.ui.activity.OnboardingActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CitySyncService extends IntentService {
    private static final String TAG = CitySyncService.class.getSimpleName();
    private DBAdapter dbAdapter;
    /**
     * Defaults to true and keeps its last value when a start has a null intent; onDestroy reads
     * it, so it decides both entering and leaving the foreground.
     */
    private boolean showNotification = true;

    public CitySyncService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dbAdapter = new DBAdapter(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            showNotification = intent.getBooleanExtra("showNotification", true);
            ValderixLogger.e("showNotification", String.valueOf(showNotification));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && showNotification) {
            startMyOwnForeground();
        }

        mayBeFetchCityList();
        return START_NOT_STICKY;
    }

    /**
     * Builds a silent default-importance channel hidden on the lock screen and an indeterminate
     * progress notification with ongoing and no-clear flags, then promotes the service to the
     * foreground.
     */
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "Valderix Service";
        String channelName = "Valderix Service";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationChannel.setSound(null, null);
        NotificationManager managernotificaiton = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        managernotificaiton.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setContentTitle("Valderix").setContentText("Syncing Data").setSmallIcon(R.drawable.ic_notification_default_white);
        notificationBuilder.setProgress(0, 0, true);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.valderix_red));

        Notification notification = notificationBuilder.build();

        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        startForeground(10001, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && showNotification) {
            stopForeground(true);
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {

    }

    private void mayBeFetchCityList() {

        Call<CityListResponse> call = Valderix.getLoganConverterApiService().getCities();

        try {
            call.enqueue(new Callback<CityListResponse>() {
                @Override
                public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                    if (response.isSuccessful()) {
                        CityListResponse cityListResponse = response.body();
                        if (cityListResponse != null) {
                            if (cityListResponse.status.getCode() == 200) {
                                ArrayList<CityListResponse.Cities> cities;
                                // The table is cleared only after a 200 status arrives, so a
                                // failed or non-200 reply keeps the previous cities; popular
                                // cities and the full list are then inserted into the same table.
                                dbAdapter.deleteTable("CitySRO");
                                cities = (ArrayList<CityListResponse.Cities>) cityListResponse.getPopularCities();
                                if(cities != null && cities.size() > 0){
                                    DBAdapter.insertCitiesFromAPI(cities);
                                    // The popular count comes from the first list only, e.g. 8
                                    // popular and 120 other cities store 8; a null or empty
                                    // popular list stores 0.
                                    AppPreferences.setPopularCityCount(CitySyncService.this, cities.size());
                                }else {
                                    AppPreferences.setPopularCityCount(CitySyncService.this, 0);
                                }
                                cities = (ArrayList<CityListResponse.Cities>) cityListResponse.getCities();
                                if(cities != null && cities.size() > 0){
                                    DBAdapter.insertCitiesFromAPI(cities);
                                }
                                EventBus.getDefault().post(new OnboardingActivity.CityListFetched(true));
                            } else if (cityListResponse.getStatus().getCode() == 401) {
                                EventBus.getDefault().post(new OnboardingActivity.CityListFetched(false));
                            } else {
                                EventBus.getDefault().post(new OnboardingActivity.CityListFetched(false));
                            }
                        }
                        // A null body stops the service without posting an event, as do an
                        // unsuccessful HTTP status and a transport failure, so subscribers hear
                        // nothing in those cases.
                        stopSelf();
                    } else {
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(Call<CityListResponse> call, Throwable throwable) {
                    stopSelf();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

}
