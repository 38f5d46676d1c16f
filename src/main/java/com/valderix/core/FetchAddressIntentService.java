/*
 * Runs reverse geocoding on the IntentService worker thread, one intent at a time. It takes the
 * location and the result receiver from the intent extras and asks the platform Geocoder for a
 * single address. When a locality is found, it saves the position and names through
 * AppPreferences. It reports to the receiver last.
 */
package com.valderix.core;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.valderix.core.utils.AppPreferences;

import java.util.List;
import java.util.Locale;

/**
 * Turns the location in LOCATION_DATA_EXTRA into a place name (reverse geocoding) and stores it,
 * with the position, as the last known location. The RECEIVER hears 0 with the city in
 * RESULT_DATA_KEY, or 1 when no name was found.
 */
public class FetchAddressIntentService extends IntentService {

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        ResultReceiver receiver = intent.getParcelableExtra("RECEIVER");
        Location location = intent.getParcelableExtra("LOCATION_DATA_EXTRA");
        String city = null;
        try {
            // Geocoder.isPresent is false on devices without a geocoding backend; then no lookup
            // runs and the receiver gets code 1.
            if (location != null && Geocoder.isPresent()) {
                List<Address> addresses = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    city = address.getLocality();
                    if (!TextUtils.isEmpty(city)) {
                        AppPreferences.setLastKnownLatitude(this, String.valueOf(location.getLatitude()));
                        AppPreferences.setLastKnownLongitude(this, String.valueOf(location.getLongitude()));
                        AppPreferences.setLastKnownSmallLocationName(this, city);
                        // The full name is the sub-locality and then the city, e.g. sub-locality
                        // "Old Town" and city "Springfield" give "Old Town, Springfield"; without
                        // a sub-locality it is the city alone.
                        AppPreferences.setLastKnownLocationName(this, TextUtils.isEmpty(address.getSubLocality())
                                ? city : address.getSubLocality() + ", " + city);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a geocoder I/O error, is only logged; the receiver below is
            // still told, with whatever city was read before the failure.
            e.printStackTrace();
        }
        if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString("RESULT_DATA_KEY", city);
            receiver.send(TextUtils.isEmpty(city) ? 1 : 0, bundle);
        }
    }
}
