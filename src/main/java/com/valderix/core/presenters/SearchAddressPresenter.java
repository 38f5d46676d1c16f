/*
 * Resolves address searches through ApiService. searchAddress turns typed text into a list of
 * places with names and references. getPlaceDetail and getPlaceDetailByPlaceId ask the same
 * search-address endpoint for one place, by coordinates or by id, and hand it to the view with the
 * caller's isForCurrentDetail flag unchanged. Each callback checks the view for null before use,
 * because responses arrive after the request method has returned.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.RBSSLocationSearchResponse;
import com.valderix.core.contract.SearchAddressContract;
import com.valderix.core.data.response.address.SearchAddressResponse;
import com.valderix.core.retrofit.ApiService;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAddressPresenter extends BasePresenterImpl<SearchAddressContract.View> {
    /**
     * Set by SearchAddressPresenter_MembersInjector. Every request method dereferences it, so
     * injection must happen first.
     */
    @Inject
    ApiService apiService;


    public SearchAddressPresenter(Context context) {
        super(context);
    }

    /**
     * Shows the progress bar, then fetches places matching key. Only a status code of 200 updates
     * the view. Each place keeps its name when non-empty and its reference only when it arrived as
     * a String. An empty or missing places list still sends an empty list, clearing earlier
     * results. Any other status leaves the old list and only hides the progress bar.
     */
    public void searchAddress(String key) {
        Map<String, String> suggestionMap = new ArrayMap<>();
        suggestionMap.put("address", key);
        final ArrayList<SearchAddressResponse.Place> placeList = new ArrayList<>();
        if(view != null) view.showProgressBar(true);
        apiService.getLocationRBSS(suggestionMap).enqueue(new Callback<RBSSLocationSearchResponse>() {
            @Override
            public void onResponse(Call<RBSSLocationSearchResponse> call, Response<RBSSLocationSearchResponse> response) {
                if(view!= null) view.showProgressBar(false);

                RBSSLocationSearchResponse result = response.body();
                if (result != null && result.status != null && result.status.getCode() == 200) {
                    if (!CollectionUtils.isEmpty(result.places)) {
                        for (RBSSLocationSearchResponse.PlacesBean locationSRO : result.places) {
                            SearchAddressResponse.Place place = new SearchAddressResponse.Place();
                            if (!TextUtils.isEmpty(locationSRO.name)) {
                                place.name = locationSRO.name;
                            }
                            Object rf = locationSRO.reference;
                            if (rf instanceof String) {
                                place.reference = (String) rf;
                            }
                            placeList.add(place);
                        }
                    }
                    if (view != null) {
                        view.updateData(placeList);
                        view.showProgressBar(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<RBSSLocationSearchResponse> call, Throwable t) {
                if(view!= null) view.showProgressBar(false);
            }
        });
    }

    /**
     * Looks up the place at the given coordinates without a progress bar. A failure, a non-200
     * status or a null place is dropped silently.
     */
    public void getPlaceDetail(double latitude, double longitude, final boolean isForCurrentDetail) {
        Map<String, String> queryMap = new ArrayMap<>();
        queryMap.put("latitude", String.valueOf(latitude));
        queryMap.put("longitude", String.valueOf(longitude));

        Call<SearchAddressResponse> call = apiService.getSearchAddress(queryMap);
        call.enqueue(new Callback<SearchAddressResponse>() {
            @Override
            public void onResponse(Call<SearchAddressResponse> call, Response<SearchAddressResponse> response) {
                if (response.body() != null && response.body().status != null
                        && response.body().status.getCode() == 200 && response.body().place != null) {
                    if (view != null) {
                        view.updatePlaceDetailData(response.body().place, isForCurrentDetail);
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchAddressResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Uses the same endpoint keyed by placeId, with a progress bar. A failed call, a missing body
     * or a non-200 status shows an error toast; a 200 response with no place does neither.
     */
    public void getPlaceDetailByPlaceId(String placeId, final boolean isForCurrentDetail) {
        Map<String, String> queryMap = new ArrayMap<>();
        queryMap.put("placeId", placeId);

        Call<SearchAddressResponse> call = apiService.getSearchAddress(queryMap);
        if(view!= null) view.showProgressBar(true);
        call.enqueue(new Callback<SearchAddressResponse>() {
            @Override
            public void onResponse(Call<SearchAddressResponse> call, Response<SearchAddressResponse> response) {
                if(view!= null) view.showProgressBar(false);
                if (response.body() != null && response.body().status != null
                        && response.body().status.getCode() == 200) {
                    if (response.body().place != null && view != null) {
                        view.updatePlaceDetailData(response.body().place, isForCurrentDetail);
                    }
                }else {
                    RavenUtils.showToast(baseContext,"SOme error occurred");
                }
            }

            @Override
            public void onFailure(Call<SearchAddressResponse> call, Throwable t) {
                if(view!= null) view.showProgressBar(false);

                RavenUtils.showToast(baseContext,"SOme error occurred");
            }
        });
    }
}
