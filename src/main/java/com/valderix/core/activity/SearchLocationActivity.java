/*
 * Lets the user pick a location by typing into a search box or by taking the device's current
 * position, and returns the choice to the caller as an activity result with latitude, longitude,
 * cityName, cityId and localityId extras. Each keystroke clears the shown list, runs a local
 * prefix filter over city rows loaded from DBAdapter, and for non-empty text sends a keyword
 * search to the server. The server rows are appended to whatever list mSearchedList holds when the
 * response arrives. The current-location path connects a GoogleApiClient, passes through the
 * permissions dispatcher to callLocation, and reads the last fix or asks to turn on location
 * settings. It then reverse geocodes the fix through FetchAddressIntentService, whose answer comes
 * back through AddressResultReceiver. mSearchedList is shared state: the adapter draws it and item
 * taps index into it.
 */
package com.valderix.core.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.os.ResultReceiver;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.valderix.core.FetchAddressIntentService;
import com.valderix.core.Valderix;
import com.valderix.core.adapter.SearchAdapter;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.CityCodes;
import com.valderix.core.object.LocalitySRO;
import com.valderix.core.object.UniversalSearch;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.PermissionRationaleDialog;
import com.valderix.im4a.Utils.RavenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own text watcher, Play Services connection and location listener, and adapter click
 * listener, so all these callbacks arrive on this one instance and share its fields.
 */
public class SearchLocationActivity extends BaseActionBarActivity implements TextWatcher, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, SearchAdapter.onSearchClickListener {
    Context mContext;
    @BindView
    EditText edTxtLocation;
    @BindView
    RecyclerView recyclerVwLocation;
    @BindView
    FrameLayout frmLytCurrentLocation;
    @BindView
    ProgressBar progressGettingData;
    @BindView
    CustomFontTextView txtVwCurrentLocation;
    @BindView
    ImageView imageVwRefresh;
    SearchAdapter mAdapter;
    SearchFilter mSearchFilter;
    DBAdapter dbAdapter;
    @BindView
    ImageView imgVwBack;


    /**
     * Rows shown when the search box is empty: a "Popular Cities" header, every city from
     * getCityData(false), and an "Other Cities" header placed after the popular group.
     */
    private ArrayList<UniversalSearch> initialLocationList = new ArrayList<>();
    /**
     * Flat city rows with no headers. SearchFilter matches typed prefixes against this list only.
     */
    private ArrayList<UniversalSearch> defaultLocalityList = new ArrayList<>();
    /**
     * List the adapter currently displays and that onItemTapped indexes by position.
     * filterLocation and publishResults replace it with a new reference, and the server callback
     * appends to it in place.
     */
    private ArrayList<UniversalSearch> mSearchedList = new ArrayList<>();
    /**
     * Keys are added but never removed, so each analytics event also carries the keys set by
     * earlier permission outcomes in the same activity instance.
     */
    HashMap<String, String> permissionMap = new HashMap<>();

    private AddressResultReceiver mResultReceiver;
    /**
     * Latest fix, from either getLastLocation or onLocationChanged. currentLocationRowTapped
     * returns it only when smallCurrentLocation is also non-empty.
     */
    private Location mCurrentLocation;
    /**
     * Readable name of the current location, read from AppPreferences once geocoding succeeds.
     * While it is empty, each new fix triggers another address lookup.
     */
    String smallCurrentLocation;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Starts with the library defaults. askToChangeLocationSetting sets the interval and priority
     * on this same object, and startLocationUpdates later reuses it.
     */
    private LocationRequest mLocationRequest = new LocationRequest();
    protected Boolean mRequestingLocationUpdates;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult to resume
     * location updates after the settings dialog.
     */
    public final int REQUEST_LOCATION = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the bound views exist in the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(2130903122);
        mContext = this;
        ButterKnife.bind(this);
        dbAdapter = new DBAdapter(this);
        mSearchFilter = new SearchFilter();
        mAdapter = new SearchAdapter(mContext, true);
        // The Handler is created on the main thread, so AddressResultReceiver callbacks that touch
        // views run on the UI thread.
        mResultReceiver = new AddressResultReceiver(new Handler(), this);
        // Both lists must be built before setSearchedList below. buildPopularCitiyList points
        // mSearchedList at initialLocationList, and handing the adapter the field any earlier
        // would give it the empty list from the field initializer.
        buildPopularCitiyList();
        buildCitiesListInitially();

        mAdapter.setSearchedList(mSearchedList);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerVwLocation.setLayoutManager(llm);
        recyclerVwLocation.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        edTxtLocation.addTextChangedListener(this);
        // onConnected fires once connect() succeeds and starts the permission check, so the
        // current-location lookup begins as soon as the screen opens.
        mRequestingLocationUpdates = false;
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();
        recyclerVwLocation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the soft keyboard as soon as the list starts moving, whether from a drag
                // or a fling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Utils.hideKeyboard(getCurrentFocus(), mContext);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @OnClick
    public void onClick(View view) {
        // Only the back image is handled here. Any other view bound to this handler falls through
        // the switch without effect.
        switch (view.getId()) {
            case R.id.imgVwBack:
                super.onBackPressed();
                break;


        }
    }

    /**
     * Builds initialLocationList. Any exception is swallowed, which can leave the list partly
     * filled and mSearchedList still pointing at its empty initial list.
     */
    private void buildPopularCitiyList() {
        try {
            ArrayList<CityCodes> cities = dbAdapter.getCityData(false);
            UniversalSearch s = new UniversalSearch();
            s.setName("Popular Cities");
            s.setViewType(0);
            initialLocationList.add(s);
            int popularCityCount = AppPreferences.getPopularCityCount(mContext);
            for (int i = 0; i < cities.size(); i++) {
                CityCodes cityCode = cities.get(i);
                UniversalSearch search = new UniversalSearch();
                search.setName(cityCode.getName());
                search.setViewType(1);
                // The first popularCityCount cities get group type 2 and the rest get 3. With a
                // count of 3, indexes 0 to 2 are popular and index 3 onward are other cities.
                if (i <= popularCityCount - 1)
                    search.setGroupType(2);
                else
                    search.setGroupType(3);
                LocalitySRO locality = new LocalitySRO(cityCode.getName(), "", String.valueOf(cityCode.getId()));
                search.setLocalitySRO(locality);
                initialLocationList.add(search);
            }
            UniversalSearch others = new UniversalSearch();
            others.setName("Other Cities");
            others.setViewType(0);
            // Index 0 holds the "Popular Cities" header and the popular cities fill indexes 1 to
            // popularCityCount, so this header lands right after them. With a count of 5 it goes
            // to index 6. If popularCityCount + 1 is larger than the list size, the header goes at
            // the end of the list.
            initialLocationList.add(Math.min(popularCityCount + 1, initialLocationList.size()), others);
            // mSearchedList and initialLocationList now refer to the same list object until
            // filterLocation assigns a new one.
            mSearchedList = initialLocationList;

        } catch (Exception ignored) {
        }
    }

    /**
     * Starts at index 1, so the first row returned by getCityData(true) never becomes searchable.
     * The rows get no group type.
     */
    private void buildCitiesListInitially() {
        ArrayList<CityCodes> cityList = dbAdapter.getCityData(true);
        for (int i = 1; i < cityList.size(); i++) {
            CityCodes city = cityList.get(i);
            UniversalSearch s = new UniversalSearch();
            s.setName(city.getName());
            s.setViewType(1);
            LocalitySRO locality = new LocalitySRO(city.getName(), "", String.valueOf(city.getId()));
            s.setLocalitySRO(locality);
            defaultLocalityList.add(s);
        }
    }

    @OnClick
    public void currentLocationRowTapped() {
        // Returns the current location only after both a fix and a resolved name exist. Otherwise
        // it restarts the permission and location flow instead.
        if (mCurrentLocation != null && !TextUtils.isEmpty(smallCurrentLocation)) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("latitude", String.valueOf(mCurrentLocation.getLatitude()));
            returnIntent.putExtra("longitude", String.valueOf(mCurrentLocation.getLongitude()));
            returnIntent.putExtra("cityName", String.valueOf(smallCurrentLocation));
            // cityId and localityId are sent as empty strings, so the caller can tell a
            // current-location result from a picked city, which has empty latitude and longitude
            // instead.
            returnIntent.putExtra("cityId", "");
            returnIntent.putExtra("localityId", "");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            SearchLocationActivityPermissionsDispatcher.callLocationWithCheck(this);
        }
    }

    /**
     * Asks the server for at most 10 localities matching the typed keyword. The call is queued
     * asynchronously, so several requests can be in flight while the user types.
     */
    private void getLocationsFromServer(final String enteredText) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("keyword", enteredText);
        requestParams.put("maxResults", "10");
        Call<String> getLocationsAPI = Valderix.getApiService().searchLocalities(requestParams);
        getLocationsAPI.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Drops any response whose keyword no longer matches the box. If "Pun" returns
                // after the text became "Pune", its rows are discarded and only the "Pune"
                // response is shown.
                if (!enteredText.equals(edTxtLocation.getText().toString()))
                    return;
                try {
                    if (response.isSuccessful()) {
                        JSONObject data = new JsonParser().varifyResponse(response.body());
                        ValderixLogger.d("getLocationsFromServer", response.body());
                        for (int i = 0; i < data.getJSONArray("localitySROs").length(); i++) {
                            UniversalSearch s = new UniversalSearch();
                            s.setViewType(1);
                            // Server rows get group type 4, which separates them from the database
                            // cities (2, 3 or none) in the same list.
                            s.setGroupType(4);
                            LocalitySRO locality = new LocalitySRO(data.getJSONArray("localitySROs").getJSONObject(i));
                            s.setLocalitySRO(locality);
                            s.setName(locality.getLocalityName());
                            // Appends to the current mSearchedList. If the local filter publishes
                            // after this response, publishResults replaces the list and these rows
                            // are no longer shown.
                            mSearchedList.add(s);
                        }
                    }
                    // Runs even for an unsuccessful response, so the list is redrawn with whatever
                    // it holds.
                    refreshRecyclerView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    private void refreshRecyclerView() {
        // The null check covers calls that happen before onCreate has created the adapter.
        if (mAdapter != null) {
            mAdapter.setSearchedList(mSearchedList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.hideKeyboard(getCurrentFocus(), mContext);
    }

    @Override
    protected void onDestroy() {
        // Updates are removed and the client is disconnected only when it is connected. A client
        // that never connected is left alone.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on every character change, including deletions.
        filterLocation(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void filterLocation(String searchedText) {
        // A fresh list is shown empty first, so stale rows vanish at once while the asynchronous
        // filter and server call refill it.
        mSearchedList = new ArrayList<>();
        refreshRecyclerView();
        // Filter.filter runs performFiltering on a worker thread and publishResults later on the
        // UI thread, so the list may still be empty when the server call below is sent.
        mSearchFilter.filter(searchedText);
        // Empty text sends no server request. The filter alone restores initialLocationList.
        if (searchedText.length() > 0)
            getLocationsFromServer(searchedText);


    }

    @Override
    public void onItemTapped(int position) {
        // position must be a valid index into the list the adapter was last given.
        UniversalSearch tappedLocation = mSearchedList.get(position);
        Intent returnIntent = new Intent();
        LocationInfo locationInfo = new LocationInfo();
        if (tappedLocation != null) {
            // Each missing id is sent as an empty string rather than left out, so the caller
            // always finds cityId and localityId extras. Non-empty ids are also parsed to ints for
            // the saved LocationInfo.
            if (!TextUtils.isEmpty(tappedLocation.getLocalitySRO().getCityId())) {
                returnIntent.putExtra("cityId", tappedLocation.getLocalitySRO().getCityId());
                locationInfo.cityId = Integer.parseInt(tappedLocation.getLocalitySRO().getCityId());

            } else
                returnIntent.putExtra("cityId", "");
            if (!TextUtils.isEmpty(tappedLocation.getLocalitySRO().getId())) {
                returnIntent.putExtra("localityId", tappedLocation.getLocalitySRO().getId());
                locationInfo.localityId = Integer.parseInt(tappedLocation.getLocalitySRO().getId());

            } else
                returnIntent.putExtra("localityId", "");
            // cityName is added only when non-empty, so the caller can find it absent.
            if (!TextUtils.isEmpty(tappedLocation.getLocalitySRO().getLocalityName())) {
                returnIntent.putExtra("cityName", tappedLocation.getLocalitySRO().getLocalityName());
                locationInfo.cityName = tappedLocation.getLocalitySRO().getLocalityName();
            }
            // Picked entries carry no coordinates, so latitude and longitude go back as empty
            // strings.
            returnIntent.putExtra("latitude", "");
            returnIntent.putExtra("longitude", "");
            // Saved as the last searched location only when a row object exists. A null row still
            // returns RESULT_OK, with an intent that has no extras.
            AppPreferences.saveLastSearchedLocation(mContext, locationInfo);
        }

        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onSearchDelete(int position) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        // The permission check runs only after connecting, because callLocation reads the last
        // location from mGoogleApiClient.
        SearchLocationActivityPermissionsDispatcher.callLocationWithCheck(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates stop after the first non-null fix, so a single position is taken rather than a
        // continuous stream.
        if (location != null) {
            mCurrentLocation = location;
            stopLocationUpdates();
        }
        // Reverse geocodes only while no name is known, so later fixes do not start more address
        // lookups once one has succeeded.
        if (TextUtils.isEmpty(smallCurrentLocation)) {
            getCurrentLocationAddress();

        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void callLocation() {

        try {
            permissionMap.put("Permission Allowed", "Yes");
            if (RavenUtils.compareBuildVersion(Build.VERSION_CODES.M))
                AnalyticsManager.sendLocalyticsEvent("SRP LOCATION Permission", permissionMap);
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // getLastLocation can return null when no fix is cached. That case falls to the
                // settings check, which can start live updates.
                mCurrentLocation = LocationServices.FusedLocationApi
                        .getLastLocation(mGoogleApiClient);
                if (mCurrentLocation != null) {
                    AppPreferences.setLastKnownLatitude(mContext, String.valueOf(mCurrentLocation.getLatitude()));
                    AppPreferences.setLastKnownLongitude(mContext, String.valueOf(mCurrentLocation.getLongitude()));
                    // Without a Geocoder on the device the fix is saved, but no address lookup
                    // starts and the progress bar stays as it was.
                    if (Geocoder.isPresent()) {
                        Intent intent = new Intent(this, FetchAddressIntentService.class);
                        intent.putExtra("RECEIVER", mResultReceiver);
                        intent.putExtra("LOCATION_DATA_EXTRA", mCurrentLocation);
                        startService(intent);
                        // Fades the spinner in only when it is fully hidden, so an animation
                        // already under way is not restarted.
                        if (progressGettingData.getAlpha() == 0f) {
                            progressGettingData.animate().alpha(1f);
                        }
                    }
                } else {
                    askToChangeLocationSetting();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRationaleForContact(PermissionRequest request) {
        showRationaleDialog(2131296595, request);
        // Records that the rationale was shown in this round so onLocationNeverAskAgain does not
        // also open the app settings screen.
        isRationaleDialogShown = true;
    }

    boolean isRationaleDialogShown;

    private void showRationaleDialog(int messageResId, final PermissionRequest request) {
        PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog(this, 1, getString(messageResId), request);
        permissionRationaleDialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the generated dispatcher, which calls callLocation,
        // onLocationPermissionDenied or onLocationNeverAskAgain.
        SearchLocationActivityPermissionsDispatcher.onRequestPermissionsResult(SearchLocationActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the settings resolution dialog starts updates. A cancelled
        // dialog leaves no fix and no lookup.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK) {
            startLocationUpdates();
        }
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationNeverAskAgain() {
        // Opens the app settings screen only when no rationale dialog was shown first. The flag is
        // then cleared for the next request.
        if (!isRationaleDialogShown) {
            RavenUtils.openAppSettingsScreen(mContext, getResources().getString(2131296595));
            permissionMap.put("App Settings Model Shown", "Yes");
        }
        isRationaleDialogShown = false;
        permissionMap.put("Permission Never Ask Again", "Yes");
        if (RavenUtils.compareBuildVersion(Build.VERSION_CODES.M))
            AnalyticsManager.sendLocalyticsEvent("SRP LOCATION Permission", permissionMap);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationPermissionDenied() {
        permissionMap.put("Permission Denied", "Yes");
        if (RavenUtils.compareBuildVersion(Build.VERSION_CODES.M))
            AnalyticsManager.sendLocalyticsEvent("SRP LOCATION Permission", permissionMap);
    }

    private void startLocationUpdates() {
        // Updates start only if either location permission is still granted. Otherwise nothing
        // happens and onLocationChanged never fires.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    // The flag is set in the result callback, after Play Services answers, not
                    // when the request is sent.
                    mRequestingLocationUpdates = true;
                }
            });

        }
    }

    protected void stopLocationUpdates() {
        // The client must be connected when this runs. It is called from onLocationChanged, which
        // only fires while updates are active.
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                mRequestingLocationUpdates = false;
            }
        });
    }

    private void askToChangeLocationSetting() {
        // Updates every 10 seconds at high accuracy, and no faster than every 5 seconds. These
        // values stay on mLocationRequest for later startLocationUpdates calls.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // setAlwaysShow asks for the settings dialog without a "never" option.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult settingsResult) {

                final Status status = settingsResult.getStatus();
                settingsResult.getLocationSettingsStates();
                // Only the three listed status codes are handled. Any other code leaves location
                // off with no feedback to the user.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        Log.d("onResult", "SUCCESS");
                        startLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        Log.d("onResult", "RESOLUTION_REQUIRED");
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(SearchLocationActivity.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.d("onResult", "UNAVAILABLE");

                        break;
                }
            }
        });
    }

    /**
     * Does the same geocoding step as callLocation, but when no fix exists it starts live updates
     * directly instead of checking location settings first.
     */
    public void getCurrentLocationAddress() {
        try {
            if (mCurrentLocation != null) {
                AppPreferences.setLastKnownLatitude(mContext, String.valueOf(mCurrentLocation.getLatitude()));
                AppPreferences.setLastKnownLongitude(mContext, String.valueOf(mCurrentLocation.getLongitude()));
                if (Geocoder.isPresent()) {
                    Intent intent = new Intent(this, FetchAddressIntentService.class);
                    intent.putExtra("RECEIVER", mResultReceiver);
                    intent.putExtra("LOCATION_DATA_EXTRA", mCurrentLocation);
                    startService(intent);
                    if (progressGettingData.getAlpha() == 0f) {
                        progressGettingData.animate().alpha(1f);
                    }
                }
            } else {
                startLocationUpdates();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void locationSuccessfullyFetched() {
        // The display name is read from AppPreferences, not from the receiver's result bundle.
        smallCurrentLocation = AppPreferences.getLastKnownLocationName(this);
        txtVwCurrentLocation.setText(smallCurrentLocation);
        // Cross-fades between the refresh image and the spinner. onClick(ImageView) reacts to the
        // refresh image only when its alpha is 1.
        AppAnimationUtils.crossFadeView(imageVwRefresh, progressGettingData);
    }

    private void locationFailed() {
        RavenUtils.showToast(this, "There was some error. Please try again.");
    }

    @OnClick
    public void onClick(ImageView view) {
        // Taps on the refresh image are ignored unless it is fully visible, so a lookup that is
        // already running is not started again.
        if (view.getAlpha() == 1f) {
            SearchLocationActivityPermissionsDispatcher.callLocationWithCheck(this);

        }
    }

    /**
     * Case-insensitive prefix matching over defaultLocalityList. For "pu", "Pune" matches but
     * "Kanpur" does not.
     */
    class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final FilterResults filteredResult = new FilterResults();
            try {
                ArrayList<UniversalSearch> filteredLocalities = new ArrayList<>();
                // Null or empty input returns initialLocationList itself, with its headers,
                // instead of a filtered copy.
                if (constraint != null && constraint.length() > 0) {
                    for (int i = 0; i <= defaultLocalityList.size() - 1; i++) {
                        if (defaultLocalityList.get(i).getName().toUpperCase().startsWith(constraint.toString().toUpperCase()))
                            filteredLocalities.add(defaultLocalityList.get(i));
                    }
                    filteredResult.count = filteredLocalities.size();
                    filteredResult.values = filteredLocalities;
                } else {
                    filteredResult.count = initialLocationList.size();
                    filteredResult.values = initialLocationList;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return filteredResult;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults filteredResults) {

            try {
                // Replaces mSearchedList with the filter's list. Server rows appended to the
                // previous list before this point are no longer shown.
                mSearchedList = (ArrayList<UniversalSearch>) filteredResults.values;
                if (mSearchedList == null)
                    mSearchedList = initialLocationList;
                refreshRecyclerView();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Receives the outcome of FetchAddressIntentService and routes it to the activity.
     */
    class AddressResultReceiver extends ResultReceiver {
        private final WeakReference<SearchLocationActivity> searchLocationActivityWeakReference;

        AddressResultReceiver(Handler handler, SearchLocationActivity searchLocationActivity) {
            super(handler);
            // The activity is looked up again when each result arrives, and a result is dropped
            // when the reference has been cleared.
            searchLocationActivityWeakReference = new WeakReference<>(searchLocationActivity);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            // Display the address string
            // or an error message sent from the intent service.
            try {
                // Result code 0 counts as success. Every other code shows the error toast.
                if (resultCode == 0) {
                    SearchLocationActivity searchLocationActivity = searchLocationActivityWeakReference.get();
                    if (searchLocationActivity != null) {
                        searchLocationActivity.locationSuccessfullyFetched();
                    }
                } else {
                    SearchLocationActivity searchLocationActivity = searchLocationActivityWeakReference.get();
                    if (searchLocationActivity != null) {
                        searchLocationActivity.locationFailed();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
