/*
 * Background WorkManager job that downloads the city list synchronously and replaces the local
 * CitySRO table with it. On a successful response with a body it clears the table, inserts popular
 * cities and then the full list, records the popular-city count in preferences, and posts
 * CityListFetched(true) on the default EventBus. An unsuccessful response or a network IOException
 * posts CityListFetched(false) and returns failure, so onboarding listeners learn the outcome
 * through the event rather than the work result.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.CityListResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.ui.activity.OnboardingActivity;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CitySyncWorker extends Worker {
    private final Context context;
    private final DBAdapter dbAdapter;

    public CitySyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // The adapter is built once per worker instance from the worker's context and used for the
        // table clear below.
        dbAdapter = new DBAdapter(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Fetch cities in background thread
        Log.d("RequestX", "fetch cities");
        // WorkManager calls doWork off the main thread, which is why the blocking execute() call
        // in fetchCities is allowed here.
        return fetchCities();
    }

    @NonNull
    private Result fetchCities() {
        Call<CityListResponse> response = Valderix.getLoganConverterApiService().getCities();
        try {
            // execute() blocks until the response arrives; a network error surfaces as the
            // IOException caught below.
            retrofit2.Response<CityListResponse> result = response.execute();
            if (result.isSuccessful() && result.body() != null) {
                // The table is cleared only after a good response, so a failed fetch keeps the
                // previously stored cities.
                dbAdapter.deleteTable("CitySRO");
                List poplist = result.body().getPopularCities();
                // The stored count follows the popular list size, e.g. 8 popular cities gives a
                // count of 8, while a missing or empty list resets it to 0.
                if (poplist != null && poplist.size() > 0) {
                    DBAdapter.insertCitiesFromAPI((ArrayList) poplist);
                    Log.d("RequestX", "poplist.size = " + poplist.size());
                    AppPreferences.setPopularCityCount(context, poplist.size());
                } else {
                    AppPreferences.setPopularCityCount(context, 0);
                }
                List cityList = result.body().getCities();
                // The full list is inserted after the popular ones; a missing or empty list is
                // skipped without failing the job.
                if (cityList != null && cityList.size() > 0) {
                    Log.d("RequestX", "cityList.size = " + cityList.size());
                    DBAdapter.insertCitiesFromAPI((ArrayList) cityList);
                }
                EventBus.getDefault().post(new OnboardingActivity.CityListFetched(true));
                return Result.success();
            } else {
                Log.d("RequestX", "error = ");
                EventBus.getDefault().post(new OnboardingActivity.CityListFetched(false));
            }
        } catch (IOException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnboardingActivity.CityListFetched(false));
        }
        // Reached only from the error paths, since the success branch returns early.
        return Result.failure();
    }
}
