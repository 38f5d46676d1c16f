package com.valderix.im4a.network;

import android.util.Log;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventApiTimeOutRequested;

import java.net.SocketTimeoutException;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs an API call that answers with a plain string and hands a successful body to the receiver
 * with the request code it was started with. A timed-out call posts EventApiTimeOutRequested.
 */
public class NetworkManager {

    private static final String TAG = "NetworkManager";

    public static void getDataFromApi(Call<String> call, final ApiDataReceiveCallback receiver, final int requestCode) {
        if (call == null) {
            // getApiFromType gives no call for a request type it does not know.
            Log.e(TAG, "no request for type " + requestCode);
            return;
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    receiver.onDataReceived(response.body(), requestCode);
                } else {
                    Log.e(TAG, "request " + requestCode + " failed with HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e(TAG, "request " + requestCode + " failed", t);
                if (t instanceof SocketTimeoutException) {
                    EventBus.getDefault().post(new EventApiTimeOutRequested());
                }
            }
        });
    }
}
