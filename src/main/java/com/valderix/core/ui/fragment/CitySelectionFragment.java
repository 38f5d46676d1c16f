/*
 * Lets the user pick a city from a three-column grid of popular cities, from an autocomplete
 * search list, or from the device location turned into a place name. Public setup methods build
 * the Google API client and the location requests, and the client must exist before onViewCreated
 * and onStart connect it. Once connected, the coarse-location permission is checked through the
 * dispatcher before the last known location goes to the presenter. Location settings checks,
 * location updates and a reverse-geocoding service supply further fixes, and each pick reaches the
 * host through OnboardingListener.onCityDataSelected.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.valderix.core.FetchAddressIntentService;
import com.valderix.core.object.CityCodes;
import com.valderix.core.presenters.CitySelectionPresenter;
import com.valderix.core.presenters.CitySelectionView;
import com.valderix.core.ui.adapter.PopularCityAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.OnboardingListener;
import com.valderix.core.utils.SlideInItemAnimator;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentSelectCityBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class CitySelectionFragment extends Hilt_CitySelectionFragment<CitySelectionPresenter> implements CitySelectionView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener, AdapterView.OnItemClickListener, OnItemClickListener {

	@Inject
	CitySelectionPresenter citySelectionPresenter;

	/**
	 * Set only when the host context implements OnboardingListener; otherwise it stays null.
	 */
	private OnboardingListener mListenr;
	private GoogleApiClient mGoogleApiClient;
	private LocationRequest mLocationRequest;
	private LocationSettingsRequest mLocationSettingsRequest;
	private AddressResultReceiver mResultReceiver;
	private RequestProgressDialog progressDialog;
	/**
	 * Kept as a field but replaced wholesale by setCityData, which hands the same list to the
	 * dropdown adapter.
	 */
	private List<CityCodes> cityDataList = new ArrayList<>();
	/**
	 * The adapter holds this exact list object, so setPopularCityData changes it in place instead
	 * of replacing it.
	 */
	private List<CityCodes> popularCityList = new ArrayList<>();
	private PopularCityAdapter popularCityAdapter;
	public FragmentSelectCityBinding binding;
	private ViewGroup container;

	@Override
	public View getFragmentLayout() {
		binding = FragmentSelectCityBinding.inflate(getLayoutInflater(), container, false);
		return binding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnboardingListener) {
			mListenr = (OnboardingListener) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Handler created on the thread running onCreate, so results from the address service are
		// delivered there and can touch the views.
		mResultReceiver = new AddressResultReceiver(new Handler());
		progressDialog = RavenUtils.getRequestProgressDialog(getContext(), getString(R.string.please_wait_lc));
	}

	@Override
	public void initializePresenter() {
		super.initializePresenter(citySelectionPresenter, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.container = container;
		// The grid is set up right after the base class returns, since the binding it uses is
		// created by getFragmentLayout during that call.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		setUpFeedView();
		return view;
	}

	private void setUpFeedView() {
		popularCityAdapter = new PopularCityAdapter(getContext(), popularCityList, this);
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
		binding.recyclerVwCities.setLayoutManager(mLayoutManager);
		binding.recyclerVwCities.setItemAnimator(new SlideInItemAnimator());
		binding.recyclerVwCities.setAdapter(popularCityAdapter);
	}

	@Override
	public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// Connection starts here and again in onStart; mGoogleApiClient must already be built by
		// initializeGoogleApiClient, or these calls fail.
		mGoogleApiClient.connect();
		binding.scrollVwMain.setOnTouchListener((view, motionEvent) -> onMainLayoutTouch());
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		CitySelectionFragmentPermissionsDispatcher.callLocationWithCheck(this);
	}

	@SuppressLint("MissingPermission")
	void callLocation() {
		try {
			if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
					PackageManager.PERMISSION_GRANTED) {
				return;
			}
			mListenr.onLocationAccessGiven();
			if (progressDialog != null) {
				progressDialog.show();
			}
			Location mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
			citySelectionPresenter.parseLocation(mCurrentLocation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("MissingPermission")
	private void startLocationUpdates() {
		if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
				PackageManager.PERMISSION_GRANTED) {
			return;
		}
		PendingResult<Status> status = LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		status.setResultCallback(status1 -> {
		});
	}

	@SuppressWarnings("MissingPermission")
	@Override
	public void onLocationChanged(Location location) {
		citySelectionPresenter.parseLocation(location);
		stopLocationUpdates();
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	protected void stopLocationUpdates() {
		LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	@Override
	public void onStart() {
		mGoogleApiClient.connect();
		super.onStart();
	}

	@Override
	public void onStop() {
		if (mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mGoogleApiClient.isConnected()) startLocationUpdates();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mGoogleApiClient.isConnected()) stopLocationUpdates();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			final LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
			switch (requestCode) {
				case 1:
					switch (resultCode) {
						case Activity.RESULT_OK:
							ValderixLogger.d("RESULT_OK");
							startLocationUpdates();
							break;
						case Activity.RESULT_CANCELED:
							ValderixLogger.d("RESULT_CANCELED");
							break;
						default:
							break;
					}
					break;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void setPopularCityData(ArrayList<CityCodes> popularCityList) {
		// Replaces the list, reports the old range as removed and the whole new range as inserted
		// from position 0, so 6 cities notify positions 0 to 5.
		int oldSize = this.popularCityList.size();
		this.popularCityList.clear();
		popularCityAdapter.notifyItemRangeRemoved(0, oldSize);
		this.popularCityList.addAll(popularCityList);
		popularCityAdapter.notifyItemRangeInserted(0, popularCityList.size());
	}

	public void setCityData(List<CityCodes> list) {
		try {
			cityDataList = list;
			// The dropdown lists the given cities; with a threshold of 2, suggestions appear only
			// after two characters are typed, and picks come back to onItemClick with an
			// AdapterView.
			ArrayAdapter<CityCodes> adapter = new ArrayAdapter<CityCodes>(getActivity(), android.R.layout.simple_dropdown_item_1line, list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			binding.editTextSearch.setThreshold(2);
			binding.editTextSearch.setAdapter(adapter);
			binding.editTextSearch.setOnItemClickListener(this);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Builds the client only once; later calls keep the existing one with this fragment as its
	 * connection and failure listener.
	 */
	public void initializeGoogleApiClient() {
		if (mGoogleApiClient == null) {
			mGoogleApiClient = new GoogleApiClient.Builder(getContext())
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.addApi(LocationServices.API)
					.build();
		}
	}

	/**
	 * Needs mLocationSettingsRequest from setLocationSettingsRequest; the outcome is delivered to
	 * onResult.
	 */
	public void checkForLocationSettings() {
		PendingResult<LocationSettingsResult> result =
				LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
		result.setResultCallback(this);

	}

	/**
	 * Does nothing when no geocoder is present; otherwise it starts the address service with the
	 * location and mResultReceiver, whose onReceiveResult fills in the city name.
	 */
	public void startGeoCoderService(Location location) {
		if (!Geocoder.isPresent()) {
			return;
		}
		Intent intent = new Intent(getContext(), FetchAddressIntentService.class);
		intent.putExtra("RECEIVER", mResultReceiver);
		intent.putExtra("LOCATION_DATA_EXTRA", location);
		getActivity().startService(intent);
	}

	public void setUpLocationRequest() {
		// Intervals are in milliseconds: updates every 10 s, never faster than every 5 s, at high
		// accuracy.
		mLocationRequest = new LocationRequest();
		mLocationRequest.setInterval(10000);
		mLocationRequest.setFastestInterval(5000);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	/**
	 * Wraps mLocationRequest, so setUpLocationRequest must run first.
	 */
	public void setLocationSettingsRequest() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(mLocationRequest);
		mLocationSettingsRequest = builder.build();
	}

	public void showOrHideProgressBar(boolean shouldShow) {
		if (shouldShow) {
			progressDialog.show();
		} else {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onResult(LocationSettingsResult locationSettingsResult) {
		Status status = locationSettingsResult.getStatus();
		switch (status.getStatusCode()) {
			case LocationSettingsStatusCodes.SUCCESS:
				startLocationUpdates();
				break;
			case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
				try {
					status.startResolutionForResult(getActivity(), 1);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Passes results to the dispatcher, which reacts only to its own request code.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		CitySelectionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		CityCodes item = (CityCodes) adapterView.getItemAtPosition(position);
		mListenr.onCityDataSelected(item.getName(), item.getId(), false);
	}

	@Override
	public void onItemClick(int position, View view) {
		CityCodes selectedCity = popularCityList.get(position);
		mListenr.onCityDataSelected(selectedCity.getName(), selectedCity.getId(), true);
		binding.editTextSearch.setText(selectedCity.getName());
	}


	class AddressResultReceiver extends ResultReceiver {

		AddressResultReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			try {
				if (resultCode == 0) {
					String locationName = resultData.getString("RESULT_DATA_KEY");
					binding.editTextSearch.setText(locationName);
					mListenr.onCityDataSelected(locationName, -1, false);
				} else {
					mListenr.onCityDataSelected("", -1, false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public boolean onMainLayoutTouch() {
		// Hides the keyboard on any touch in the scroll area. Returning false lets the scroll view
		// handle the event.
		RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
		return false;
	}
}
