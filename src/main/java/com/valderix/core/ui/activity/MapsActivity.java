/*
 * Lets the user settle on a location by moving a map, then opens a URL built from that spot. Once
 * the map is ready, the camera jumps to any place passed in the intent. Each time the camera comes
 * to rest, its center is handed to the presenter for reverse geocoding. The resolved place arrives
 * through updatePlaceDetailData, which fills the name and address and builds finalUrl from the
 * deep link plus the coordinates; the verify button opens that URL in BrowserWebViewActivity. A
 * shimmer placeholder replaces the details while the camera moves, and the current-location button
 * goes through the permission dispatcher first.
 */
package com.valderix.core.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valderix.core.contract.MapsContract;
import com.valderix.core.data.response.address.SearchAddressResponse;
import com.valderix.core.presenters.MapsPresenter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityMapsBinding;

import java.util.Map;

import javax.inject.Inject;

public class MapsActivity extends Hilt_MapsActivity<MapsPresenter> implements OnMapReadyCallback,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener, MapsContract.View {

    private static String TAG = "MAP LOCATION";
    /**
     * Last place passed to updatePlaceDetailData; setBundleData reads its place into a local
     * variable of the same name and leaves this field untouched.
     */
    public SearchAddressResponse.Place place;
    private GoogleMap mMap;
    private Context mContext;
    /**
     * Base URL from the "deepLink" extra; while it is null or empty, formatAndLabUrl never sets
     * finalUrl, so the verify button does nothing.
     */
    private String deepLink;
    /**
     * Map center recorded each time the camera becomes idle; it is the point sent for geocoding.
     */
    private LatLng mCenterLatLong;
    private ActivityMapsBinding binding;
    /**
     * Set by onCameraMoveStarted and cleared by showShimmer, so the many onCameraMove calls of one
     * gesture swap the views only once.
     */
    private boolean isShimmerAllowed = false;
    @Inject
    MapsPresenter presenter;
    /**
     * Null until a place is resolved with both a deep link and a location; the verify click
     * listener checks it before navigating.
     */
    private String finalUrl = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is used below, so getMainLayout, which assigns it, must already have run by the
        // time this call returns.
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            deepLink = getIntent().getExtras().getString("deepLink");
        }
        mContext = this;
        // The map arrives later in onMapReady; if the fragment is absent, mMap stays null and
        // changeMap only shows a toast.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        // mutate() gives this button its own drawable state, so the colour change does not reach
        // other views sharing the resource; the button stays transparent red until
        // updatePlaceDetailData paints it solid.
        GradientDrawable btn = (GradientDrawable) binding.btnVerify.getBackground().mutate();
        btn.setColor(getResources().getColor(R.color.transparent_valderix_red));
        setClickListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setClickListener() {
        // The dispatcher calls getCurrentLocation at once if both location permissions are held,
        // otherwise only after they are granted.
        binding.currentLocation.setOnClickListener(view -> MapsActivityPermissionsDispatcher.getCurrentLocationWithCheck(this));
        binding.change.setOnClickListener(view -> onBackPressed());
        binding.btnVerify.setOnClickListener(view -> {
            // Taps before a URL is built are ignored, and the analytics event is sent only when
            // navigation happens.
            if (!TextUtils.isEmpty(finalUrl)) {
                sendEvent();
                Intent browserIntent = new Intent(this, BrowserWebViewActivity.class);
                browserIntent.putExtra("url", finalUrl);
                startActivity(browserIntent);
            }
        });
    }

    private void sendEvent() {
        Map<String, String> extraData = new ArrayMap<>();
        extraData.put("clicked", "true");
        extraData.put("flow_type", "shield360");
        AnalyticsManager.sendLocalyticsEvent(this, extraData, "location_confirmation_clicked");
    }

    /**
     * Uses the fused provider's last known location, which can be null when no fix is cached; in
     * that case nothing happens. Moving the camera here makes the idle listener fire, so the new
     * spot is geocoded just like a manual drag.
     */
    public void getCurrentLocation() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        changeMap(location.getLatitude(), location.getLongitude());
                    }
                }
            });
        }
    }

    /**
     * Animates to the given point at zoom 19; the second tilt call overrides the first, so the
     * camera ends looking straight down with tilt 0.
     */
    private void changeMap(double latitude, double longitude) {
        Log.d(TAG, "Reaching map" + mMap);

        //GoogleMap Must Be Ready
        if (mMap != null) {
            mMap.getUiSettings().setZoomControlsEnabled(false);
            // Move camera
            LatLng loc = new LatLng(latitude, longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(loc)
                    .zoom(19f)
                    .tilt(70)
                    .tilt(0)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } else {
            Toast.makeText(getApplicationContext(),
                    "Sorry! unable to create maps", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Reads the "place" entry from the "data" bundle extra, centers the map on its coordinates
     * when present, and prefills the name and address labels; it runs from onMapReady, so mMap is
     * already set.
     */
    public void setBundleData() {
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent.hasExtra("data"))
            bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            SearchAddressResponse.Place place = (SearchAddressResponse.Place) bundle.getSerializable("place");
            if (place.geometry != null && place.geometry.location != null) {
                changeMap(place.geometry.location.lat, place.geometry.location.lng);
            }
            if (!TextUtils.isEmpty(place.name)) {
                binding.name.setText(place.name);
            }
            if (!TextUtils.isEmpty(place.formattedAddress)) {
                binding.formattedAddress.setText(place.formattedAddress);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher react to its own request code; other codes are ignored there.
        MapsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "OnMapReady");
        // Assigned before setBundleData so changeMap can move the camera instead of showing the
        // error toast.
        mMap = googleMap;
        setBundleData();
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The point under the map center is the chosen location.
                mCenterLatLong = mMap.getCameraPosition().target;
                mMap.clear();
                try {
                    // A Location with an empty provider name serves only to carry the center
                    // coordinates to the presenter.
                    Location mLocation = new Location("");
                    mLocation.setLatitude(mCenterLatLong.latitude);
                    mLocation.setLongitude(mCenterLatLong.longitude);
                    presenter.getPlaceDetailFromGeoCoder(mLocation);
                } catch (Exception e) {
                    e.printStackTrace();
                    hideShimmer();
                    setEmptyData();
                    Toast.makeText(getApplicationContext(),
                            "Unable to fetch location details", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        // The move listeners drive the shimmer: move-started arms it and the first move that
        // follows shows it.
        mMap.setOnCameraMoveListener(this);

        mMap.setOnCameraMoveStartedListener(this);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

    }


    @Override
    protected View getMainLayout() {
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    public void onCameraMove() {
        showShimmer();
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        isShimmerAllowed = true;
    }

    /**
     * Acts only when the shimmer is hidden and a move has started since the last swap, hiding the
     * details, icon and change button in favour of the placeholder.
     */
    public void showShimmer() {
        if (binding.shimmer.getVisibility() == View.GONE && isShimmerAllowed) {
            isShimmerAllowed = false;
            binding.shimmer.setVisibility(View.VISIBLE);
            binding.detailLayout.setVisibility(View.GONE);
            binding.icon.setVisibility(View.GONE);
            binding.change.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideShimmer() {
        binding.shimmer.setVisibility(View.GONE);
        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.icon.setVisibility(View.VISIBLE);
        binding.change.setVisibility(View.VISIBLE);
    }

    @Override
    public void updatePlaceDetailData(SearchAddressResponse.Place data, Location location) {
        GradientDrawable btn = (GradientDrawable) binding.btnVerify.getBackground();
        btn.setColor(getResources().getColor(R.color.valderix_red));
        place = data;
        if (!TextUtils.isEmpty(data.name)) {
            binding.name.setText(data.name);
            binding.name.setVisibility(View.VISIBLE);
        } else {
            binding.name.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.formattedAddress)) {
            binding.formattedAddress.setText(data.formattedAddress);
            binding.formattedAddress.setVisibility(View.VISIBLE);
        } else {
            binding.formattedAddress.setVisibility(View.GONE);
        }
        formatAndLabUrl(data, location);
    }

    @Override
    public void setEmptyData() {
        binding.detailLayout.setVisibility(View.GONE);
    }

    /**
     * Example: deepLink "base" with location 12.9, 77.6 gives "base?lat=12.9&long=77.6&address="
     * followed by formattedAddress URL-encoded. A null address appends "null". Without a deep link or
     * location, finalUrl keeps its previous value.
     */
    private void formatAndLabUrl(SearchAddressResponse.Place place, Location location) {
        StringBuilder builder = null;
        if (!TextUtils.isEmpty(deepLink))
            builder = new StringBuilder(deepLink);

        if (builder != null && location != null) {
            builder.append("?lat=").append(location.getLatitude()).append("&long=").append(location.getLongitude()).append("&address=").append(Uri.encode(place.formattedAddress));
            finalUrl = builder.toString();
        }
    }
}
