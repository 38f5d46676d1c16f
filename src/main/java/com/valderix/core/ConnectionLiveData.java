/*
 * Publishes the device's connection state to observers as a Boolean. When the first observer
 * becomes active, it reads the current state synchronously and registers a default-network
 * callback. When the last observer goes inactive, it unregisters that callback, so the callback is
 * registered only between onActive and onInactive.
 */
package com.valderix.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * Holds true while the device has a network connection and false while it has none. It listens
 * to the connectivity service only while it has active observers.
 */
public class ConnectionLiveData extends LiveData<Boolean> {

    private final ConnectivityManager connectivityManager;

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            postValue(true);
        }

        @Override
        public void onLost(Network network) {
            // Losing the default network does not mean the device is offline, because another
            // network may already be up, so the state is read again rather than set to false.
            postValue(isConnected());
        }
    };

    public ConnectionLiveData(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        super.onActive();
        setValue(isConnected());
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    private boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
