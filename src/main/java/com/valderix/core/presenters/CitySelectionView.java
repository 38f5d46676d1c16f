/*
 * Callbacks a city selection screen implements for its presenter: location client and request
 * setup, a settings check, progress display, geocoding a fix, and receiving the full and popular
 * city lists.
 */
package com.valderix.core.presenters;

import android.location.Location;

import com.valderix.core.object.CityCodes;

import java.util.ArrayList;
import java.util.List;

public interface CitySelectionView extends BaseView {

    void initializeGoogleApiClient();

    void setUpLocationRequest();

    void setLocationSettingsRequest();

    void checkForLocationSettings();

    void setCityData(List<CityCodes> codes);

    void setPopularCityData(ArrayList<CityCodes> codes);

    void showOrHideProgressBar(boolean showOrHide);

    void startGeoCoderService(Location location);
}
