/*
 * Tracks device location as an Android service and location listener. getLocation runs from the
 * constructor. It checks which of the network and GPS providers are enabled, registers this object
 * for updates from each enabled one, and seeds the cached fix from their last known locations.
 * Every fix, whether seeded or later delivered to onLocationChanged, is stored in the location
 * field and written to AppPreferences as latitude and longitude strings.
 * saveCurrentLocationAddress turns those stored strings into place names while the device is
 * connected. onLocationChanged also messages a Messenger carried in the Intent last passed to
 * onStartCommand.
 */
package com.valderix.core.utils;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valderix.im4a.Utils.RavenUtils;

import java.util.List;
import java.util.Locale;

public class GPSLocationReceiver extends Service implements LocationListener, View.OnClickListener {

	Context mContext;
	// flag for GPS status
	boolean isGPSEnabled = false;

	// flag for network status
	boolean isNetworkEnabled = false;

	// whether any location provider is enabled
	boolean canGetLocation;

	/**
	 * Most recent fix. It stays null until a provider returns a last known location or an update
	 * arrives. Until then the getters return the cached coordinates, which start at 0.0.
	 */
	Location location; // location
	double lattitude; // latitude
	double longitude; // longitude

	// Declaring a Location Manager
	protected LocationManager locationManager;

	/**
	 * Registers for location updates right away. Any exception inside getLocation is caught and
	 * printed rather than thrown from the constructor.
	 */
	public GPSLocationReceiver(Context context) {
		mContext = context;
		getLocation();
	}

	public Location getLocation() {
		try {
			locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);

			// getting GPS status
			isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// getting network status
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// With neither provider enabled, nothing is registered and canGetLocation keeps its
			// false default. On the first call location is still null, so null is returned.
			if (!isNetworkEnabled && !isGPSEnabled) {
				// no network provider is enabled
			} else {
				this.canGetLocation = true;
				// First get location from Network Provider
				if (isNetworkEnabled) {
					// Updates arrive at most every 10 * 60 * 1000 = 600000 ms (ten minutes) and
					// only after a move of at least 1 metre.
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10 * 60 * 1000, 1.0f, this);
					if (locationManager != null) {
						location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {
							lattitude = location.getLatitude();
							longitude = location.getLongitude();
							AppPreferences.setLastKnownLatitude(mContext, String.valueOf(lattitude));
							AppPreferences.setLastKnownLongitude(mContext, String.valueOf(longitude));
						}
					}
				}
				// If GPS enabled, get latitude/longitude using GPS Services
				if (isGPSEnabled) {
					// GPS is handled after the network provider, so when both have a last known
					// fix the GPS one overwrites the network one. Only this branch triggers
					// reverse geocoding.
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10 * 60 * 1000, 1.0f, this);
					if (locationManager != null) {
						location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (location != null) {
							lattitude = location.getLatitude();
							longitude = location.getLongitude();
							AppPreferences.setLastKnownLatitude(mContext, String.valueOf(lattitude));
							AppPreferences.setLastKnownLongitude(mContext, String.valueOf(longitude));
							saveCurrentLocationAddress();
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return location;
	}

	/**
	 * Refreshes the cached latitude from the current fix when there is one. Otherwise it returns
	 * the last cached value, which is 0.0 if no fix was ever obtained.
	 */
	public double getLattitude() {
		if (location != null) {
			lattitude = location.getLatitude();
		}
		// return latitude
		return lattitude;
	}

	/**
	 * Function to get longitude
	 */
	public double getLongitude() {
		// Same fallback as getLattitude: the cached value is returned when there is no fix.
		if (location != null) {
			longitude = location.getLongitude();
		}
		return longitude;
	}

	/**
	 * Function to check GPS/wifi enabled
	 * 
	 * @return boolean
	 */
	public boolean canGetLocation() {
		return this.canGetLocation;
	}

	/**
	 * Unregisters this listener from every provider it was registered with; any exception is
	 * swallowed.
	 */
	public void stopUsingGPS() {
		try {
			if (locationManager != null) {
				locationManager.removeUpdates(GPSLocationReceiver.this);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		Log.d("location was changed", "we got this");
		// Replaces the cached fix and persists its coordinates, but unlike the GPS branch of
		// getLocation it does not reverse-geocode.
		this.location = location;
		lattitude = location.getLatitude();
		longitude = location.getLongitude();
		AppPreferences.setLastKnownLatitude(mContext, String.valueOf(lattitude));
		AppPreferences.setLastKnownLongitude(mContext, String.valueOf(longitude));
		// A client is notified only if the service was started with an Intent whose extras hold a
		// Messenger under this key. The message carries arg1 = -1 and nothing else.
		if (locationIntent != null && locationIntent.getExtras() != null) {
			Messenger messenger = (Messenger) locationIntent.getExtras().get("com.valderix.core.GpsLocationReceiver.EXTRA_MESSENGER");
			Message msg = Message.obtain();
			msg.arg1 = -1;
			try {
				messenger.send(msg);
			} catch (RemoteException e) {
				Log.w(getClass().getName(), "Exception sending message", e);
			}
		}
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	Dialog dialog;
	ImageView imageCloseDialog;
	Button openSettingsButton;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	Intent locationIntent;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Keeps the start Intent so that later location updates can reach the caller's Messenger.
		// The superclass decides the restart mode.
		locationIntent = intent;
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. The settings button closes the dialog and opens the system
		// location source settings; the close image only closes the dialog.
		int i = v.getId();
		if (i == openSettingsButton.getId()) {
			dialog.dismiss();
			Intent intentOpenlocationSourceSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			mContext.startActivity(intentOpenlocationSourceSettings);
		} else if (i == imageCloseDialog.getId()) {
			dialog.dismiss();
		}
	}

	public void saveCurrentLocationAddress() {
		try {

			// Reads the coordinates back from preferences, where they are stored as strings,
			// rather than using the fields. It returns early when either string is empty.
			String latitude = AppPreferences.getLastKnownLatitude(mContext);
			String longitude = AppPreferences.getLastKnownLongitude(mContext);

			if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude))
				return;

			AppPreferences.setLastKnownLatitude(mContext, String.valueOf(latitude));
			AppPreferences.setLastKnownLongitude(mContext, String.valueOf(longitude));

			if (RavenUtils.isConnected(mContext)) {
				Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
				// Asks for at most one address for the parsed coordinates. Parse errors and
				// geocoder errors both fall through to the catch below.
				List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);

				if (addresses.size() > 0) {
					String entire_address = "";
					for (int i = 0; i < addresses.get(0).getMaxAddressLineIndex(); i++) {
						if (i != addresses.get(0).getMaxAddressLineIndex() - 1)
							entire_address += addresses.get(0).getAddressLine(i) + ", ";
						else
							entire_address += addresses.get(0).getAddressLine(i);
					}

					// Sub-locality, locality and country are joined with commas. Java string
					// concatenation renders a missing part as the text null.
					String location_name = addresses.get(0).getSubLocality() + ", " + addresses.get(0).getLocality() + ", " + addresses.get(0).getCountryName();

					// Stores the locality alone as the short name and the three-part string as the
					// full name.
					AppPreferences.setLastKnownSmallLocationName(mContext, addresses.get(0).getLocality());
					AppPreferences.setLastKnownLocationName(mContext, location_name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
