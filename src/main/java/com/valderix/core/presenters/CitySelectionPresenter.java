/*
 * Drives city selection. onCreate asks the view to set up the location client, request and
 * settings, then opens the DBAdapter. onViewCreated loads cities on a background executor and
 * posts the full and popular lists to the main thread. fetchAllCityList needs dbAdapter, so
 * onCreate must run before onViewCreated. parseLocation stores a fix as the last known coordinates
 * and hands it to the view, or asks for location settings when the fix is null.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.CityCodes;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.executor.DefaultExecutorSupplier;

import java.util.ArrayList;

public class CitySelectionPresenter extends BasePresenterImpl<CitySelectionView> {

    private DBAdapter dbAdapter;

    CitySelectionPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view.initializeGoogleApiClient();
        view.setUpLocationRequest();
        view.setLocationSettingsRequest();
        dbAdapter = new DBAdapter(baseContext);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        fetchAllCityList();
    }

    /**
     * The popular list is the first popularCityCount cities in database order. A count of 3 with
     * 10 cities gives the first 3, zero or a negative count gives none, and a count above the size
     * gives all. The loop still visits every city.
     */
    private void fetchAllCityList() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final int popularCityCount = AppPreferences.getPopularCityCount(baseContext);
            final ArrayList<CityCodes> cityCodes = dbAdapter.getCityData(false);
            ArrayList<CityCodes> popularCityCodes = new ArrayList<>();
            int i = 0;
            for (CityCodes cityCode : cityCodes) {
                if (i < popularCityCount) {
                    popularCityCodes.add(cityCode);
                }
                i++;
            }
            // The view is touched only on the main looper, not on the background thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                view.setCityData(cityCodes);
                view.setPopularCityData(popularCityCodes);
            });
        });
    }

    public void parseLocation(Location location) {
        if (location != null) {
            AppPreferences.setLastKnownLatitude(baseContext, String.valueOf(location.getLatitude()));
            AppPreferences.setLastKnownLongitude(baseContext, String.valueOf(location.getLongitude()));
            view.startGeoCoderService(location);
            view.showOrHideProgressBar(false);
        } else {
            // enable gps from settings
            view.checkForLocationSettings();
        }
    }
}
