/*
 * Lets the user pick a location in one of three ways: from cities read from the local database and
 * matched by prefix as they type, from localities returned by a server search, or from the
 * device's current position. Each keystroke goes to filterLocation, which runs SearchFilter over
 * the cached lists and, when allowed, sends the keyword to the server. Both paths write into
 * mSearchedList, the list the adapter shows. The current position is requested once Google Play
 * services connects; the request passes through the permission dispatcher into callLocation, and
 * FetchAddressIntentService resolves its address, reporting back through AddressResultReceiver. A
 * chosen row is either returned to the caller or forwarded to DoctorSearchActivity, depending on
 * how the screen was opened.
 */
package com.valderix.core.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.valderix.core.FetchAddressIntentService;
import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.CityCodes;
import com.valderix.core.object.search.BaseSearchModel;
import com.valderix.core.object.search.LocalitySROs;
import com.valderix.core.object.search.SearchHeader;
import com.valderix.core.object.search.SearchLocationResponse;
import com.valderix.core.ui.adapter.SearchAdapter;
import com.valderix.core.ui.adapter.SearchLocationAdapter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.im4a.Utils.PermissionRationaleDialog;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivitySearchLocationBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for text changes, list taps, Play services connection events and
 * location updates, so each of those callbacks runs on this activity instance.
 */
public class SearchLocationActivity extends Hilt_SearchLocationActivity implements TextWatcher, SearchAdapter.onSearchClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    SearchFilter mSearchFilter;
    public ActivitySearchLocationBinding binding;
    DBAdapter dbAdapter;
    Context mContext;
    SearchLocationAdapter mAdapter;
    /**
     * Read from the "getResultFromApi" extra, defaulting to true; when false, typing only filters
     * the local city list and no server search is made.
     */
    private boolean getSearchResultFromApi = true;
    /**
     * Chooses what a selection does: false returns the choice to the caller through setResult and
     * finish, true starts DoctorSearchActivity with the original extras plus the choice.
     */
    private boolean isFromSearchResultScreen = false;
    /**
     * Shown when the search text is empty: a header, the popular cities, then a second header.
     * onResponse compares against this exact object so server results are never appended into it.
     */
    private ArrayList<BaseSearchModel> initialLocationList = new ArrayList<>();
    /**
     * Every city from the database, each holding only name and cityId; SearchFilter matches typed
     * text against this list.
     */
    private ArrayList<BaseSearchModel> defaultLocalityList = new ArrayList<>();
    /**
     * The list the adapter displays. publishResults replaces the reference, and onResponse appends
     * server localities to it. It can be the very same object as initialLocationList.
     */
    private ArrayList<BaseSearchModel> mSearchedList = new ArrayList<>();
    /**
     * Analytics attributes; entries stay once put, so each later event also carries the keys set
     * by earlier ones.
     */
    ArrayMap<String, String> permissionMap = new ArrayMap<>();
    /**
     * The server search in flight, kept so it can be cancelled when a newer keyword is sent.
     */
    private Call<SearchLocationResponse> getLocationsAPI;

    /**
     * The launching intent's extras. They are reused and forwarded to DoctorSearchActivity. When
     * isFromSearchResultScreen is true the extras contain that flag, so this is non-null on the
     * paths that write into it.
     */
    private Bundle bundle;

    private GoogleApiClient mGoogleApiClient;
    protected Boolean mRequestingLocationUpdates;
    /**
     * Interval and priority are only set in askToChangeLocationSetting; startLocationUpdates uses
     * whatever the request holds at that moment.
     */
    private LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Request code for the location settings resolution dialog, matched again in onActivityResult.
     */
    public final int REQUEST_LOCATION = 1001;
    private AddressResultReceiver mResultReceiver;
    /**
     * Display name of the current position, set only in locationSuccessfullyFetched. While it is
     * empty, tapping the row restarts the location flow instead of selecting.
     */
    String smallCurrentLocation;
    private Location mCurrentLocation;
    /**
     * Passed through unchanged to whatever screen or caller receives the selection.
     */
    private String ppc = null;
    private String corpCode = null;
    /**
     * True between onResume and onPause; the rationale dialog is shown only while this holds.
     */
    private boolean activityVisible;
    /**
     * Set when the rationale dialog is requested, so a denial that follows it does not also open
     * the app settings screen.
     */
    boolean isRationaleDialogShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        dbAdapter = new DBAdapter(this);
        mSearchFilter = new SearchFilter();
        mAdapter = new SearchLocationAdapter();
        mResultReceiver = new AddressResultReceiver(new Handler(), this);
        // Both flags are read before the lists are built, because filterLocation and the tap
        // handlers depend on them.
        getSearchResultFromApi = getIntent().getBooleanExtra("getResultFromApi", true);
        isFromSearchResultScreen = getIntent().getBooleanExtra("isFromSearchResultScreen", false);

        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("ppc"))
            ppc = bundle.getString("ppc");

        if (bundle != null && bundle.containsKey("corpCode"))
            corpCode = bundle.getString("corpCode");

        // Both lists must be filled before the first filter call below, or the empty-text view
        // would start out blank.
        buildPopularCitiyList();
        buildCitiesListInitially();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerVwLocation.setLayoutManager(mLayoutManager);
        binding.recyclerVwLocation.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // An empty constraint makes SearchFilter publish initialLocationList. Filtering runs off
        // the main thread and publishes later, so the list appears asynchronously.
        mSearchFilter.filter("");

        binding.edTxtLocation.addTextChangedListener(this);
        mRequestingLocationUpdates = false;
        // The client connects asynchronously; onConnected then starts the permission-checked
        // location lookup without any tap from the user.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();
        binding.recyclerVwLocation.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging or flinging the results hides the keyboard so it does not cover the
                // list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)
                    Utils.hideKeyboard(getCurrentFocus(), mContext);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
            }
        });

        binding.imageVwRefresh.setOnClickListener(this::onClick);
        binding.imgVwBack.setOnClickListener(this::onClick);
        binding.txtVwCurrentLocation.setOnClickListener(view -> currentLocationRowTapped());
    }

    /**
     * Handles the back arrow and the refresh image; the refresh image asks for the current location
     * again.
     */
    public void onClick(View view){
        // The back arrow is matched by id; every other view falls to the default branch, where
        // only the refresh image does anything.
        switch (view.getId()){
            case R.id.imgVw_back:
                super.onBackPressed();
                break;
            default:
                if (view == binding.imageVwRefresh)
                    SearchLocationActivityPermissionsDispatcher.callLocationWithCheck(SearchLocationActivity.this);
                break;
        }

    }

    /**
     * Fills initialLocationList from the cities for which getCityData(false) is called. An
     * exception part way through leaves the list as built so far, with no second header if it
     * happened before that insert.
     */
    private void buildPopularCitiyList() {
        try {
            ArrayList<CityCodes> popularCities = dbAdapter.getCityData(false);
            initialLocationList.add(new SearchHeader(getString(R.string.popular_cities)));
            int insertPoint = AppPreferences.getPopularCityCount(mContext);
            for (CityCodes cityCodes : popularCities) {
                LocalitySROs popularLocation = new LocalitySROs();
                popularLocation.name = cityCodes.getName();
                popularLocation.cityId = cityCodes.getId();
                initialLocationList.add(popularLocation);
            }
            // Placed after the first getPopularCityCount entries, with index 0 taken by the first
            // header. For example, a count of 5 puts the second header at index 6, after cities 1
            // to 5. A count larger than the list puts it at the end.
            initialLocationList.add(Math.min(insertPoint + 1, initialLocationList.size()), new SearchHeader(getString(R.string.other_cities)));
        } catch (Exception ex) {
        }
    }

    /**
     * Cities come from getCityData(true). Each becomes a LocalitySROs with only name and cityId,
     * so rows matched from this list never carry a locality id.
     */
    private void buildCitiesListInitially() {
        ArrayList<CityCodes> mCityNames = dbAdapter.getCityData(true);
        for (CityCodes cityCodes : mCityNames) {
            LocalitySROs popularLocalitySROs = new LocalitySROs();
            popularLocalitySROs.name = cityCodes.getName();
            popularLocalitySROs.cityId = cityCodes.getId();
            defaultLocalityList.add(popularLocalitySROs);
        }
    }

    public void currentLocationRowTapped() {
        // Until both a position and its resolved name exist, a tap asks for location again, going
        // through the permission check, instead of selecting.
        if (mCurrentLocation == null || TextUtils.isEmpty(smallCurrentLocation)) {
            SearchLocationActivityPermissionsDispatcher.callLocationWithCheck(SearchLocationActivity.this);
        } else {
            LocationInfo locationInfo = new LocationInfo();
            // cityName comes from the stored short location name, while the display name is the
            // resolved current name; these two values can differ.
            locationInfo.cityName = AppPreferences.getLastKnownSmallLocationName(this);
            locationInfo.cityDisplayName = smallCurrentLocation;
            AppPreferences.saveLastSearchedLocation(mContext, locationInfo);
            if (!isFromSearchResultScreen) {
                Intent intent = new Intent();
                // Coordinates are sent as strings, and cityId and localityId as empty strings,
                // which marks this result as coming from the current position.
                intent.putExtra("latitude", String.valueOf(mCurrentLocation.getLatitude()));
                intent.putExtra("longitude", String.valueOf(mCurrentLocation.getLongitude()));
                intent.putExtra("cityName", String.valueOf(AppPreferences.getLastKnownSmallLocationName(this)));
                intent.putExtra("city_display_name", smallCurrentLocation);
                intent.putExtra("cityId", "");
                intent.putExtra("localityId", "");
                if (ppc != null)
                    intent.putExtra("ppc", ppc);
                if (corpCode != null)
                    intent.putExtra("corpCode", corpCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // The forwarded bundle keeps every original extra and only overrides the location
                // names, ppc and corpCode.
                bundle.putString("cityName", AppPreferences.getLastKnownSmallLocationName(this));
                bundle.putString("city_display_name", smallCurrentLocation);
                Intent intent = new Intent(this, DoctorSearchActivity.class);
                if (ppc != null)
                    bundle.putString("ppc", ppc);
                if (corpCode != null)
                    bundle.putString("corpCode", corpCode);
                intent.putExtras(bundle);
                intent.putExtra("selectedTab", 0);
                startActivity(intent);
            }
        }

    }

    /**
     * Sends the keyword to the server and appends the returned localities after the local prefix
     * matches already shown.
     */
    private void getLocationsFromServer(final String searchKeyword) {
        if (getLocationsAPI != null) {
            // Only the newest keyword's call stays alive. A cancelled call ends in onFailure,
            // which ignores it.
            getLocationsAPI.cancel();
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("keyword", searchKeyword);
        // The server is asked for at most 10 localities per keyword.
        params.put("maxResults", "10");

        getLocationsAPI = Valderix.getLoganConverterApiService().searchLocalities(params);
        getLocationsAPI.enqueue(new Callback<SearchLocationResponse>() {
            @Override
            public void onResponse(Call<SearchLocationResponse> call, Response<SearchLocationResponse> response) {
                // A reply for text that has since been edited or cleared is dropped.
                if (!searchKeyword.equals(binding.edTxtLocation.getText().toString()))
                    return;
                try {
                    if (response.isSuccessful()) {
                        SearchLocationResponse searchLocationResponse = response.body();
                        // Success needs both an HTTP success and a status code of 200 inside the
                        // response body; otherwise the list is left as the local filter published
                        // it.
                        if (searchLocationResponse.getStatus().getCode() == 200) {
                            if (searchLocationResponse.data.localitySROs != null && mSearchedList != initialLocationList) {
                                mSearchedList.addAll(searchLocationResponse.data.localitySROs);
                                refreshRecyclerView();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SearchLocationResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Hands the adapter the current mSearchedList reference and redraws it fully. The adapter
     * therefore shows whatever list object this field points to at that moment.
     */
    private void refreshRecyclerView() {
        if (mAdapter != null) {
            mAdapter.setSearchedList(mSearchedList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = false;
        Utils.hideKeyboard(getCurrentFocus(), mContext);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on every edit, so each keystroke triggers a local filter and possibly a server
        // search.
        filterLocation(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * For example, typing "b" and then "ba" runs the local filter twice. With the API enabled, the
     * call for "b" is cancelled when the call for "ba" is sent, and clearing the field sends no
     * request at all.
     */
    public void filterLocation(String searchKeyword) {
        mSearchFilter.filter(searchKeyword);
        if (getSearchResultFromApi && searchKeyword.length() > 0)
            getLocationsFromServer(searchKeyword);
    }

    @Override
    public void onSearchDelete(int position) {

    }

    @Override
    public void onItemTapped(int position) {
        // Rows are cast to LocalitySROs, whether they come from the local city list or from the
        // server.
        LocalitySROs selectedItem = (LocalitySROs) mSearchedList.get(position);
        Intent intent = new Intent();
        if (corpCode != null)
            intent.putExtra("corpCode", corpCode);
        if (ppc != null)
            intent.putExtra("ppc", ppc);

        LocationInfo info = new LocationInfo();
        if (selectedItem != null) {
            // Ids are forwarded only when positive, so a city row carries cityId, and localityId
            // only appears for rows that have an id above zero.
            if (selectedItem.cityId > 0) {
                intent.putExtra("cityId", String.valueOf(selectedItem.cityId));
                info.cityId = selectedItem.cityId;
            }
            if (selectedItem.id > 0) {
                intent.putExtra("localityId", String.valueOf(selectedItem.id));
                info.localityId = selectedItem.id;
            }
            // The same name fills both cityName and city_display_name; an empty name leaves both
            // out.
            if (!TextUtils.isEmpty(selectedItem.name)) {
                intent.putExtra("cityName", selectedItem.name);
                intent.putExtra("city_display_name", selectedItem.name);
                info.cityName = selectedItem.name;
                info.cityDisplayName = selectedItem.name;
            }
            // Empty coordinates tell the receiver that this choice is a named place rather than a
            // position.
            intent.putExtra("latitude", "");
            intent.putExtra("longitude", "");
            AppPreferences.saveLastSearchedLocation(mContext, info);
        }

        if (!isFromSearchResultScreen) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            if (selectedItem != null) {
                bundle.putString("cityName", selectedItem.name);
                bundle.putString("city_display_name", selectedItem.name);
            }
            Intent DoctorSearchActivityIntent = new Intent(this, DoctorSearchActivity.class);
            if (ppc != null)
                bundle.putString("ppc", ppc);
            if (corpCode != null)
                bundle.putString("corpCode", corpCode);
            DoctorSearchActivityIntent.putExtras(bundle);
            DoctorSearchActivityIntent.putExtra("selectedTab", 0);
            startActivity(DoctorSearchActivityIntent);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The location lookup begins as soon as Play services is connected; that is also when the
        // permission prompt can first appear.
        SearchLocationActivityPermissionsDispatcher.callLocationWithCheck(SearchLocationActivity.this);
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // The first non-null fix is kept and updates are stopped, so updates act as a one-shot
        // wait for a position.
        if (null != location) {
            mCurrentLocation = location;
            stopLocationUpdates();
        }
        // The address is fetched only while no name has been resolved, so later fixes do not start
        // another lookup.
        if (TextUtils.isEmpty(smallCurrentLocation))
            getCurrentLocationAddress();
    }

    /**
     * Reached from the dispatcher once coarse location permission is held. The flow is: last known
     * position, then address lookup through FetchAddressIntentService; with no known position, it
     * goes to a settings check and then to location updates.
     */
    void callLocation() {
        try {
            // Logs the permission as allowed; the event is sent only when
            // RavenUtils.compareBuildVersion(23) holds.
            permissionMap.put("Permission Allowed", "Yes");
            if (RavenUtils.compareBuildVersion(23))
                AnalyticsManager.sendLocalyticsEvent(this, permissionMap, "SRP LOCATION Permission");
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return;

            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mCurrentLocation != null) {
                // The coordinates are stored before the Geocoder check, so they are saved even
                // when no address can be resolved.
                AppPreferences.setLastKnownLatitude(mContext, String.valueOf(mCurrentLocation.getLatitude()));
                AppPreferences.setLastKnownLongitude(mContext, String.valueOf(mCurrentLocation.getLongitude()));
                // Without a Geocoder the method stops here, so the progress indicator is never
                // faded in and the row keeps its old text.
                if (!Geocoder.isPresent()) {
                    return;
                }
                Intent intent = new Intent(this, FetchAddressIntentService.class);
                intent.putExtra("RECEIVER", mResultReceiver);
                intent.putExtra("LOCATION_DATA_EXTRA", mCurrentLocation);
                // The service reports back through mResultReceiver, which ends in
                // locationSuccessfullyFetched or locationFailed.
                startService(intent);
                if (binding.progressGettingData.getAlpha() == 0) {
                    binding.progressGettingData.animate().alpha(1);
                }
            } else {
                // With no last known position, the device's location settings are checked first,
                // and updates start only if they pass or the user fixes them.
                askToChangeLocationSetting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showRationaleForContact(PermissionRequest request) {
        showRationaleDialog(R.string.permission_location_rationale, request);
        // Set even when showRationaleDialog skips the dialog because the activity is hidden or
        // finishing.
        isRationaleDialogShown = true;
    }

    private void showRationaleDialog(int id, final PermissionRequest request) {
        Dialog permissionDialog = new PermissionRationaleDialog(this, 1, getString(id), request);
        // The dialog is built every time but shown only while the activity is visible and not
        // finishing.
        if (!isFinishing() && activityVisible)
            permissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SearchLocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onLocationNeverAskAgain() {
        // The settings screen opens only when this denial did not follow a rationale dialog; the
        // flag is then cleared so the next denial can open it.
        if (!isRationaleDialogShown) {
            RavenUtils.openAppSettingsScreen(mContext, getResources().getString(R.string.permission_location_rationale));
            permissionMap.put("App Settings Model Shown", "Yes");
        }
        isRationaleDialogShown = false;
        permissionMap.put("Permission Never Ask Again", "Yes");
        if (RavenUtils.compareBuildVersion(23))
            AnalyticsManager.sendLocalyticsEvent(this, permissionMap, "SRP LOCATION Permission");
    }

    void onLocationPermissionDenied() {
        permissionMap.put("Permission Denied", "Yes");
        if (RavenUtils.compareBuildVersion(23))
            AnalyticsManager.sendLocalyticsEvent(this, permissionMap, "SRP LOCATION Permission");
    }

    private void startLocationUpdates() {
        // Without coarse location permission, no updates are requested and nothing else happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        // The flag turns true once the request's result arrives; the status value itself is not
        // inspected.
        pendingResult.setResultCallback(status -> mRequestingLocationUpdates = true);
    }

    protected void stopLocationUpdates() {
        PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        pendingResult.setResultCallback(status -> mRequestingLocationUpdates = false);
    }

    private void askToChangeLocationSetting() {
        // Asks for a fix every 10 s, accepts one as often as every 5 s, at high accuracy;
        // startLocationUpdates later reuses these values.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        // Makes the system show its dialog whenever the settings need changing.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(locationSettingsResult -> {
            final Status status = locationSettingsResult.getStatus();
            final LocationSettingsStates state = locationSettingsResult.getLocationSettingsStates();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    Log.d("onResult", "SUCCESS");
                    // Settings already allow this request, so updates start and onLocationChanged
                    // receives the first fix.
                    startLocationUpdates();
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    Log.d("onResult", "RESOLUTION_REQUIRED");
                    try {
                        // Shows the system dialog; the user's answer comes back in
                        // onActivityResult with REQUEST_LOCATION.
                        status.startResolutionForResult(SearchLocationActivity.this, REQUEST_LOCATION);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // The settings cannot be changed from here, so no updates start and the
                    // position stays unknown.
                    Log.d("onResult", "UNAVAILABLE");
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Updates start only if the user accepted the settings change and the client is still
        // connected.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && mGoogleApiClient.isConnected())
            startLocationUpdates();
    }

    /**
     * Resolves the address of the current location, or starts location updates if none is known yet.
     */
    @SuppressWarnings("MissingPermission")
    public void getCurrentLocationAddress() {
        try {
            // Called from onLocationChanged after a fix. Unlike callLocation, a missing position
            // goes straight to startLocationUpdates without any settings check.
            if (mCurrentLocation != null) {
                AppPreferences.setLastKnownLatitude(mContext, String.valueOf(mCurrentLocation.getLatitude()));
                AppPreferences.setLastKnownLongitude(mContext, String.valueOf(mCurrentLocation.getLongitude()));
                if (!Geocoder.isPresent()) {
                    return;
                }
                Intent intent = new Intent(this, FetchAddressIntentService.class);
                intent.putExtra("RECEIVER", mResultReceiver);
                intent.putExtra("LOCATION_DATA_EXTRA", mCurrentLocation);
                startService(intent);
                if (binding.progressGettingData.getAlpha() == 0) {
                    binding.progressGettingData.animate().alpha(1);
                }
            } else {
                startLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityVisible = true;
    }

    @Override
    protected void onDestroy() {
        // Updates are removed and the client disconnected only while it is connected; removing
        // updates needs a connected client.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }


    /**
     * Receives the result from FetchAddressIntentService on the main thread, through the Handler
     * created in onCreate. The result is ignored once the activity has been collected.
     */
    class AddressResultReceiver extends ResultReceiver {
        private final WeakReference<SearchLocationActivity> searchLocationActivityWeakReference;

        AddressResultReceiver(Handler handler, SearchLocationActivity searchLocationActivity) {
            super(handler);
            searchLocationActivityWeakReference = new WeakReference<>(searchLocationActivity);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            try {
                // A result code of 0 means success; any other code is treated as failure.
                if (resultCode == 0) {
                    SearchLocationActivity searchLocationActivityObject = searchLocationActivityWeakReference.get();
                    if (searchLocationActivityObject != null)
                        searchLocationActivityObject.locationSuccessfullyFetched();
                } else {
                    SearchLocationActivity searchLocationActivityObject = searchLocationActivityWeakReference.get();
                    if (searchLocationActivityObject != null)
                        searchLocationActivityObject.locationFailed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void locationFailed() {
        // Shows an error and swaps the progress indicator back for the refresh image, so the user
        // can retry.
        RavenUtils.showToast(this, getString(R.string.there_was_some_error));
        AppAnimationUtils.crossFadeView(binding.imageVwRefresh, binding.progressGettingData);
    }

    private void locationSuccessfullyFetched() {
        // The name is read from AppPreferences rather than from resultData; the preference is
        // expected to hold the name that was just resolved.
        smallCurrentLocation = AppPreferences.getLastKnownLocationName(this);
        binding.txtVwCurrentLocation.setText(smallCurrentLocation);
        AppAnimationUtils.crossFadeView(binding.imageVwRefresh, binding.progressGettingData);
    }


    /**
     * Filters the local city list. performFiltering runs on a worker thread, and publishResults
     * runs on the main thread.
     */
    class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults searchedResults = new FilterResults();
            try {
                ArrayList<BaseSearchModel> searchedList = new ArrayList<>();
                // The match is a case-insensitive prefix. For example, "del" matches "Delhi" but
                // not "New Delhi".
                if (constraint != null && constraint.length() > 0) {
                    for (int i = 0; i <= defaultLocalityList.size() - 1; i++) {
                        if (defaultLocalityList.get(i).getName().toUpperCase().startsWith(constraint.toString().toUpperCase()))
                            searchedList.add(defaultLocalityList.get(i));
                    }
                    searchedResults.count = searchedList.size();
                    searchedResults.values = searchedList;
                } else {
                    // Empty text returns initialLocationList itself, not a copy, so mSearchedList
                    // then points to that same object.
                    searchedResults.count = initialLocationList.size();
                    searchedResults.values = initialLocationList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return searchedResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults mFilterResults) {
            try {
                mSearchedList = (ArrayList<BaseSearchModel>) mFilterResults.values;
                // An exception in performFiltering leaves values null; the list then falls back to
                // the initial one instead of failing.
                if (mSearchedList == null) {
                    mSearchedList = initialLocationList;
                }
                refreshRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
