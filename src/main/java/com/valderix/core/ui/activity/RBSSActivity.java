/*
 * Loads air-quality readings through the presenter, either by coordinates (the device's last
 * location, or the map centre after a user drag) or by place name (a search result, or the saved
 * place when no location is available). Each response is drawn as the info card plus one map
 * marker per reading. The map and the first response arrive independently, and whichever comes
 * second draws the markers, because showReadingsOnMap needs both mMap and rbssResponse. The doctor
 * card tap, the colour-scheme dialog and the legend lookups all read rbssResponse. movedByUser
 * separates gestures from code-driven camera moves, so only gestures trigger a reload.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.valderix.core.apiResponse.RBSSResponse;
import com.valderix.core.contract.RBSSContract;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.presenters.RBSSPresenter;
import com.valderix.core.ui.dialog.RBSSColorSchemeDialog;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityRbssBinding;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import permissions.dispatcher.PermissionRequest;

/**
 * Air quality around a place: a map of the PM2.5 readings near the user's location (or a searched
 * place), the nearest reading on a card coloured by its legend band, the doctor whose device took
 * it, and a sponsored banner. Moving the map loads the readings around its new centre.
 */
@AndroidEntryPoint
public class RBSSActivity extends Hilt_RBSSActivity<RBSSPresenter> implements RBSSContract.View, OnMapReadyCallback {

    /**
     * Matched in onActivityResult to pick out the place-search result from other results.
     */
    private static final int REQUEST_SEARCH_LOCATION = 101;

    @Inject
    RBSSPresenter rbssPresenter;

    private ActivityRbssBinding binding;

    /**
     * Stays null until onMapReady, so every drawing path checks it first.
     */
    private GoogleMap mMap;
    /**
     * The latest response. setupView carries its legend bands over to a new response that has
     * none.
     */
    private RBSSResponse rbssResponse;
    /**
     * The camera target at the last idle (or the last code-driven move), passed as the previous
     * centre when a drag triggers a reload.
     */
    private LatLng mapCenter;
    /**
     * Set when a camera move starts and cleared on the idle that follows a gesture.
     */
    private boolean movedByUser;
    private RequestProgressDialog progressDialog;
    /**
     * Text colours captured before any legend colour is applied, so a reading without a usable
     * colour can restore them.
     */
    private ColorStateList defaultAirQualityColors;
    private ColorStateList defaultAirQualityReadingColors;

    @Override
    protected View getMainLayout() {
        // Every other method reads binding, so it must be set before any of them runs.
        binding = ActivityRbssBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter this view.
        super.initializePresenter(rbssPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The "ic" extra is passed to the presenter as its impression code.
            rbssPresenter.setImpressionCode(getIntent().getExtras().getString("ic"));
        }
        binding.lnrLytInfoCard.setVisibility(View.GONE);
        // Read here, before showNearestReading can override the colours.
        defaultAirQualityColors = binding.txtVwAirQuality.getTextColors();
        defaultAirQualityReadingColors = binding.txtVwAirQualityReading.getTextColors();
        // Hidden until setSwanBanner gets a non-empty URL.
        binding.imgVwSwan.setVisibility(View.GONE);
        binding.imgVwBack.setOnClickListener(view -> onBackPressed());
        binding.searchVwLocation.setOnClickListener(view -> searchLocation());
        binding.imgVwSwan.setOnClickListener(view -> rbssPresenter.onSwanBannerClick());
        binding.imgVwMyLocation.setOnClickListener(view -> RBSSActivityPermissionsDispatcher.getLocationWithCheck(this));
        binding.imgVwArrow.setOnClickListener(view -> showColorScheme());
        binding.lnrLytDoctorInfo.setOnClickListener(view -> {
            // Uses the first reading, the same one shown on the card. A null or empty list makes
            // the tap do nothing.
            if (rbssResponse != null && rbssResponse.readings != null && !rbssResponse.readings.isEmpty()) {
                rbssPresenter.onDoctorCardTapped(rbssResponse.readings.get(0));
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Without the fragment the map is never ready, and showReadingsOnMap keeps returning
        // early.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        // Location is requested at once, in parallel with map loading.
        RBSSActivityPermissionsDispatcher.getLocationWithCheck(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Only REASON_GESTURE counts, so the moveCamera call in showReadingsOnMap never triggers a
        // reload.
        mMap.setOnCameraMoveStartedListener(reason -> movedByUser = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        mMap.setOnCameraIdleListener(() -> {
            LatLng newCenter = mMap.getCameraPosition().target;
            // Cleared before the request so that a later code-driven idle does not load again. The
            // old mapCenter goes along as the previous centre.
            if (movedByUser) {
                movedByUser = false;
                rbssPresenter.getLocationAirQualityData(null, newCenter, mapCenter, false, false, false);
            }
            // Updated on every idle, gesture or not, so the next drag compares against where the
            // camera actually rested.
            mapCenter = newCenter;
        });
        // The data came before the map, so it is drawn now with the camera moved to the response's
        // place.
        if (rbssResponse != null) {
            showReadingsOnMap(true);
        }
    }

    // region permission flow (RBSSActivityPermissionsDispatcher)
    @SuppressLint("MissingPermission")
    void getLocation() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, location -> {
                    // getLastLocation can yield null when the device has no recent fix, so that
                    // case and a failed lookup both fall back to the saved place name.
                    if (location != null) {
                        rbssPresenter.getLocationAirQualityData(null, new LatLng(location.getLatitude(), location.getLongitude()), null, true, true, false);
                    } else {
                        loadLastKnownPlace();
                    }
                })
                .addOnFailureListener(this, e -> loadLastKnownPlace());
    }

    /**
     * Not cancelable, so the request always ends in proceed (OK) or cancel.
     */
    void showRationaleForContact(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.cancel())
                .setCancelable(false)
                .show();
    }

    void onLocationPermissionDenied() {
        // Data still loads after a denial, by the saved place name instead of coordinates.
        loadLastKnownPlace();
    }

    void onLocationNeverAskAgain() {
        RavenUtils.showToast(this, getString(R.string.permission_location_rationale));
        loadLastKnownPlace();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the dispatcher can run getLocation or the denial handlers.
        RBSSActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    // endregion

    /** Without a position, the place last known to the app (or its city) is looked up by name. */
    private void loadLastKnownPlace() {
        String address = AppPreferences.getLastKnownLocationName(this);
        if (TextUtils.isEmpty(address)) {
            // If both saved names are empty, the empty value is still sent as the address.
            address = AppPreferences.getLastKnownSmallLocationName(this);
        }
        rbssPresenter.getLocationAirQualityData(address, null, null, true, true, false);
    }

    private void searchLocation() {
        startActivityForResult(new Intent(this, RBSSLocationSearchActivity.class), REQUEST_SEARCH_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or one without data leaves the screen unchanged.
        if (requestCode == REQUEST_SEARCH_LOCATION && resultCode == RESULT_OK && data != null) {
            String location = data.getStringExtra("location");
            if (!TextUtils.isEmpty(location)) {
                // The box shows the chosen name before the response arrives. setupView may later
                // replace it with the response's address.
                binding.searchVwLocation.setText(location);
                rbssPresenter.getLocationAirQualityData(location, null, null, false, true, false);
            }
        }
    }

    private void showColorScheme() {
        // Without loaded legend bands the arrow does nothing.
        if (rbssResponse != null && rbssResponse.legendsBean != null && rbssResponse.legendsBean.legends != null) {
            new RBSSColorSchemeDialog(this, rbssResponse.legendsBean).show();
        }
    }

    // region RBSSContract.View
    @Override
    public void setupView(RBSSResponse body, boolean isLocation) {
        // body must be non-null. If the new body lacks legends and an earlier response had them,
        // the earlier bands are kept, so a reload after a drag still colours readings. On the
        // first response, missing legends stay null.
        RBSSResponse.LegendsBean legends = rbssResponse != null && body.legendsBean == null ? rbssResponse.legendsBean : body.legendsBean;
        rbssResponse = body;
        rbssResponse.legendsBean = legends;
        // Title, description, logo and address are overwritten only when the new value is
        // non-empty, so earlier values survive a response that omits them.
        if (!TextUtils.isEmpty(body.title)) binding.txtVwTitle.setText(body.title);
        if (!TextUtils.isEmpty(body.description)) binding.txtVwDescription.setText(body.description);
        if (!TextUtils.isEmpty(body.logo)) Picasso.with(this).load(body.logo).into(binding.imgVwLogo);
        if (body.wrenLocation != null && !TextUtils.isEmpty(body.wrenLocation.address)) {
            binding.searchVwLocation.setText(body.wrenLocation.address);
        }
        // With no readings, the "no data" text replaces the card, and the call below still clears
        // the old markers.
        if (body.readings == null || body.readings.isEmpty()) {
            binding.textVwNoData.setVisibility(View.VISIBLE);
            binding.lnrLytInfoCard.setVisibility(View.GONE);
        } else {
            binding.textVwNoData.setVisibility(View.GONE);
            showNearestReading(body.readings.get(0), body.showDoctorInfo);
        }
        // isLocation decides whether the camera jumps to the response's place.
        showReadingsOnMap(isLocation);
    }

    private void showNearestReading(RBSSResponse.ReadingsBean reading, boolean showDoctorInfo) {
        binding.lnrLytInfoCard.setVisibility(View.VISIBLE);
        binding.txtVwAirQualityReading.setText(String.valueOf(reading.pm25Value));
        binding.txtVwRatingLoction.setText(reading.locality);
        // Example: with bands 0–50 and 51–100, a value of 75 gets the second band's tag and card
        // colour.
        RBSSResponse.LegendsBean.Legend legend = legendFor(reading.pm25Value);
        binding.txtVwAirQuality.setText(legend == null ? "" : legend.tag);
        // 0 means "no colour": no band, an empty or unparseable string, or a colour that parses to
        // 0.
        int color = legend == null ? 0 : parseColor(legend.cardTextColor);
        if (color != 0) {
            binding.txtVwAirQuality.setTextColor(color);
            binding.txtVwAirQualityReading.setTextColor(color);
        } else {
            // Restores the captured defaults so a colour from an earlier reading does not linger.
            binding.txtVwAirQuality.setTextColor(defaultAirQualityColors);
            binding.txtVwAirQualityReading.setTextColor(defaultAirQualityReadingColors);
        }
        RBSSResponse.ReadingsBean.OwnerInfoBean owner = reading.ownerInfo;
        if (showDoctorInfo && owner != null) {
            binding.lnrLytDoctorInfo.setVisibility(View.VISIBLE);
            binding.dividerInfoCard.setVisibility(View.VISIBLE);
            // A prefix is joined with one space before the name. Without one, only the name is
            // shown.
            binding.txtVwDoctorName.setText(TextUtils.isEmpty(owner.namePrefix) ? owner.ownerName : owner.namePrefix + " " + owner.ownerName);
            binding.txtVwDoctorTitle.setText(owner.speciality);
            binding.txtVwClinicLocation.setText(owner.clinicLocationAddress);
            if (!TextUtils.isEmpty(owner.profilePicUrl)) {
                binding.imgVwDoctor.loadImageFromUrl(owner.profilePicUrl);
            }
        } else {
            binding.lnrLytDoctorInfo.setVisibility(View.GONE);
            binding.dividerInfoCard.setVisibility(View.GONE);
        }
    }

    private void showReadingsOnMap(boolean moveCamera) {
        // A no-op until both the map and the data exist. Whichever of onMapReady and setupView
        // comes second draws.
        if (mMap == null || rbssResponse == null) return;
        // Removes every earlier marker before redrawing, so markers never pile up across reloads.
        mMap.clear();
        if (rbssResponse.readings != null) {
            for (RBSSResponse.ReadingsBean reading : rbssResponse.readings) {
                MarkerOptions marker = new MarkerOptions()
                        .position(new LatLng(reading.latitude, reading.longitude))
                        .title(String.valueOf(reading.pm25Value))
                        .snippet(reading.locality);
                RBSSResponse.LegendsBean.Legend legend = legendFor(reading.pm25Value);
                int color = legend == null ? 0 : parseColor(legend.markerColor);
                if (color != 0) {
                    // Only the hue of the band colour is used to tint the default marker.
                    // Saturation and brightness are dropped, so "#FF0000" gives hue 0 (red).
                    // Readings without a colour keep the default marker.
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    marker.icon(BitmapDescriptorFactory.defaultMarker(hsv[0]));
                }
                mMap.addMarker(marker);
            }
        }
        if (moveCamera && rbssResponse.wrenLocation != null) {
            // mapCenter is set here because moveCamera is not a gesture and the idle that follows
            // will not reload.
            mapCenter = new LatLng(rbssResponse.wrenLocation.latitude, rbssResponse.wrenLocation.longitude);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapCenter, 12f));
        }
    }

    /** The legend band (min to max, both included) that a PM2.5 value falls in. */
    private RBSSResponse.LegendsBean.Legend legendFor(int value) {
        if (rbssResponse == null || rbssResponse.legendsBean == null || rbssResponse.legendsBean.legends == null) return null;
        for (RBSSResponse.LegendsBean.Legend legend : rbssResponse.legendsBean.legends) {
            // Both ends are inclusive. With overlapping bands, the first in list order wins. A
            // value outside every band gives null.
            if (value >= legend.min && value <= legend.max) return legend;
        }
        return null;
    }

    private static int parseColor(String color) {
        try {
            // An empty string gives 0, and Color.parseColor throws IllegalArgumentException for
            // unknown formats, which also maps to 0.
            return TextUtils.isEmpty(color) ? 0 : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    @Override
    public void setSwanBanner(String bannerUrl, SponsoredContent sponsoredContent) {
        // An empty URL hides the banner.
        if (TextUtils.isEmpty(bannerUrl)) {
            binding.imgVwSwan.setVisibility(View.GONE);
        } else {
            binding.imgVwSwan.setVisibility(View.VISIBLE);
            Picasso.with(this).load(bannerUrl).into(binding.imgVwSwan);
        }
    }

    @Override
    public void showProgressDialog() {
        // Built once and reused. It is not shown while the activity is finishing or if it is
        // already showing.
        if (progressDialog == null) {
            progressDialog = RavenUtils.getRequestProgressDialog(this, getString(R.string.please_wait_lc));
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Safe to call before any dialog exists or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLocationRequestFailure() {
        // A failed request hides the card and shows the "no data" text, then a toast.
        binding.textVwNoData.setVisibility(View.VISIBLE);
        binding.lnrLytInfoCard.setVisibility(View.GONE);
        RavenUtils.showToast(this, getString(R.string.there_was_some_error));
    }

    @Override
    public void updateAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            binding.searchVwLocation.setText(address);
        }
    }

    @Override
    public boolean isActive() {
        // Counts as active until finishing starts.
        return !isFinishing();
    }

    @Override
    public void moveToNextScreen(Intent transactionIntent, boolean isFromDeeplinkSearchQuery) {
        startActivity(transactionIntent);
        // The screen stays on the back stack unless the presenter flags a deeplink search query.
        if (isFromDeeplinkSearchQuery) {
            finish();
        }
    }
    // endregion
}
