/*
 * Resolves a map location into a place description for the view. The platform Geocoder runs first
 * on a new background thread, and the server lookup is the fallback when geocoding throws, returns
 * nothing, or gives a blank first address line. Both paths end in the view: updatePlaceDetailData
 * plus hideShimmer on success, or hideShimmer plus setEmptyData when the server lookup fails.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.valderix.core.contract.MapsContract;
import com.valderix.core.data.response.address.SearchAddressResponse;
import com.valderix.core.retrofit.ApiService;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsPresenter extends BasePresenterImpl<MapsContract.View> {
    @Inject
    ApiService apiService;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the presenter, so
     * geocoder results posted here run on that thread rather than the worker.
     */
    private final Handler handler = new Handler();

    public MapsPresenter(Context context) {
        super(context);
    }

    public void getPlaceDetailFromGeoCoder(Location location) {
        new Thread(() -> {
            Geocoder geocoder = new Geocoder(baseContext, Locale.getDefault());
            List<Address> addresses;
            try {
                // Only one result is requested, so only the nearest match is considered. The call
                // blocks, which is why it runs off the calling thread.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    SearchAddressResponse.Place place = new SearchAddressResponse.Place();
                    if (address != null) {
                        // An address without a first line counts as a miss and goes to the server
                        // lookup instead of showing an empty title.
                        if (TextUtils.isEmpty(address.getAddressLine(0))) {
                            getPlaceDetailFromApi(location);
                        } else {
                            place.formattedAddress = address.getAddressLine(0);
                            handler.post(() -> {
                                // The view is checked when the posted task runs, not when it was
                                // posted, because it may have been detached in between.
                                if (view != null) {
                                    view.updatePlaceDetailData(place, location);
                                    view.hideShimmer();
                                }
                            });
                        }
                    } else {
                        getPlaceDetailFromApi(location);
                    }
                } else {
                    getPlaceDetailFromApi(location);
                }
            } catch (Exception e) {
                // Any exception from geocoding, such as an unavailable service or an out-of-range
                // coordinate, is treated like an empty result.
                getPlaceDetailFromApi(location);
            }
        }).start();
    }

    private void getPlaceDetailFromApi(Location location) {
        // The server expects the coordinates as decimal strings under the keys latitude and
        // longitude.
        Map<String, String> params = new ArrayMap<>();
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("longitude", String.valueOf(location.getLongitude()));
        apiService.getSearchAddress(params).enqueue(new Callback<SearchAddressResponse>() {
            @Override
            public void onResponse(Call<SearchAddressResponse> call, Response<SearchAddressResponse> response) {
                SearchAddressResponse searchAddressResponse = response.body();
                // The shimmer is hidden for every response, including error responses.
                if (view != null) view.hideShimmer();
                // Success needs a body, a status and a status code of 200. A body whose status
                // code is, say, 404 goes to the empty-data branch.
                if (searchAddressResponse != null && searchAddressResponse.status != null && searchAddressResponse.status.getCode() == 200) {
                    if (view != null) {
                        // A 200 status without a place still counts as empty.
                        if (searchAddressResponse.place != null)
                            view.updatePlaceDetailData(searchAddressResponse.place, location);
                        else
                            view.setEmptyData();
                    }
                } else {
                    if (view != null) {
                        view.hideShimmer();
                        view.setEmptyData();
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchAddressResponse> call, Throwable t) {
                // Transport failures get the same empty state as unsuccessful responses.
                if (view != null) {
                    view.hideShimmer();
                    view.setEmptyData();
                }
            }
        });
    }
}
