/*
 * Lets the user pick an address, either the device's current location or a place found by typing a
 * query, and opens MapsActivity with the chosen place. Typed text is debounced through
 * searchHandler and then sent to the presenter. Search results arrive in updateData, and place
 * details arrive in updatePlaceDetailData. The adapter's first row is a current-location
 * placeholder added in setUpUI, and later code reads and updates index 0 as that row. Location
 * access goes through SearchAddressFragmentPermissionsDispatcher, which calls back into
 * getCurrentLocationAddress, onPermissionDenied or onNeverAskAgain.
 */
package com.valderix.core.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valderix.core.contract.SearchAddressContract;
import com.valderix.core.data.response.address.SearchAddressResponse;
import com.valderix.core.presenters.SearchAddressPresenter;
import com.valderix.core.ui.activity.MapsActivity;
import com.valderix.core.ui.adapter.SearchAddressAdapter;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentSearchAddressBinding;

import java.util.ArrayList;

/**
 * Lint's missing-permission check is suppressed for the whole class; permissions are instead
 * checked at runtime in getCurrentLocationAddress and onLocationSelect.
 */
@SuppressLint("MissingPermission")
public class SearchAddressFragment extends Hilt_SearchAddressFragment<SearchAddressPresenter> implements SearchAddressContract.View, SearchAddressAdapter.LocationSelectListener {
    private View view;
    private FragmentSearchAddressBinding binding;
    public SearchAddressAdapter adapter;
    /**
     * Handler and runnable used to debounce search input; the runnable is built lazily in
     * afterTextChanged and cleared in onDestroyView.
     */
    Handler searchHandler;
    Runnable searchRunnable;
    /**
     * Package-private so the generated members injector can assign it; nothing in this class
     * creates it.
     */
    SearchAddressPresenter presenter;
    /**
     * Last known coordinates; both stay 0 until a location arrives, and onLocationSelect treats 0
     * as not yet known.
     */
    private double currentLong;
    private double currentLat;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Optional "url" argument, forwarded to MapsActivity as the "deepLink" extra; it stays null
     * when the argument is absent.
     */
    private String deepLink;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so debounced searches run there.
        searchHandler = new Handler();
        getDataFromBundle(getArguments());
    }

    private void getDataFromBundle (Bundle bundle){
        if (bundle != null) {
            if (bundle.containsKey("url")){
                deepLink = bundle.getString("url");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpUI();
    }

    private void setUpUI() {
        adapter = new SearchAddressAdapter();
        LinearLayoutManager llVertical = new LinearLayoutManager(getContext());
        binding.recyclerview.setLayoutManager(llVertical);
        binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerview.setAdapter(adapter);
        adapter.setLocationSelectListener(this);
        // Starts the location lookup, or the permission request, before the placeholder is added;
        // the last-location listener runs later on the main thread, after this method has already
        // put row 0 in place.
        SearchAddressFragmentPermissionsDispatcher.getCurrentLocationAddressWithCheck(this);
        ArrayList<SearchAddressResponse.Place> data = new ArrayList<>();
        // Placeholder row for the current location; it must stay at index 0 because
        // updatePlaceDetailData and onLocationSelect address it by position.
        data.add(getCurrentAddressObject());
        adapter.addData(data);
        // The card's foreground is cast to GradientDrawable, and its 1 dp stroke is converted to
        // pixels for the screen density.
        GradientDrawable drawable = (GradientDrawable) binding.cardVwSearch.getForeground();
        if (getActivity() != null) {
            drawable.setStroke((int) Utils.convertDpToPixel((float) 1, getActivity()), getResources().getColor(R.color.mtrl_textinput_default_box_stroke_color));
        }
        setUpTextWatcher();
    }

    /**
     * Builds the placeholder row with a fixed label and isCurrentLocation set; it has no reference
     * or coordinates until a lookup fills them.
     */
    private SearchAddressResponse.Place getCurrentAddressObject() {
        SearchAddressResponse.Place place = new SearchAddressResponse.Place();
        place.name = "Select your current location";
        place.isCurrentLocation = true;
        return place;
    }

    /**
     * Reads the last known location. When one exists, it stores the coordinates and requests place
     * details with the current-location flag set, so the answer updates row 0 instead of opening
     * the map.
     */
    public void getCurrentLocationAddress() {
        if (getActivity() != null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        }
        // Both fine and coarse permissions must be granted; getActivity is checked first because
        // the client is only created while the fragment is attached.
        if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // No last known location may be available
                    if (location != null) {
                        currentLat = location.getLatitude();
                        currentLong = location.getLongitude();
                        presenter.getPlaceDetail(currentLat, currentLong, true);
                    }
                }
            });
        } else {
            // A missing permission or a detached fragment routes back through the dispatcher,
            // which requests the permissions when they are not held.
            SearchAddressFragmentPermissionsDispatcher.getCurrentLocationAddressWithCheck(this);
        }
    }

    /**
     * Called when the user denied the request but can still be asked. Yes runs the check again,
     * which requests the permissions again; No only closes the dialog.
     */
    public void onPermissionDenied() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setMessage("Provide precise location to continue")
                    .setCancelable(false)
                    .setPositiveButton(getActivity().getString(R.string.yes), (dialog, id) -> SearchAddressFragmentPermissionsDispatcher.getCurrentLocationAddressWithCheck(this))
                    .setNegativeButton(getActivity().getString(R.string.no), (dialog, id) -> dialog.cancel());

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            new BottomSheetFragment.OnBackPressed(Navigation.findNavController(view).getCurrentBackStackEntry());
        }
    }

    /**
     * Called when the system will no longer show the permission prompt, so the user is sent to the
     * app settings screen instead.
     */
    public void onNeverAskAgain() {
        if (getActivity() != null)
            RavenUtils.openAppSettingsScreen(getActivity(), "Please allow precise location permission");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending search so it cannot run after the view is gone. Clearing
        // searchRunnable makes the next view's watcher create a new runnable bound to its own
        // Editable.
        if (searchHandler != null && searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable);
            searchRunnable = null;
        }
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    /**
     * Creates the view binding that setUpUI, the text watcher and showProgressBar read.
     */
    @Override
    public View getFragmentLayout() {
        binding = FragmentSearchAddressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void setUpTextWatcher() {
        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The runnable is created once per view and reused so that removeCallbacks cancels the
                // earlier post. It reads the text when it runs, not when it was posted.
                if (searchRunnable == null) {
                    searchRunnable = () -> {
                        // Searches only for 3 or more characters, or for an empty field, which
                        // sends an empty query; 1 or 2 characters do nothing. For example, "ab"
                        // sends nothing, while "abc" searches "abc".
                        if (editable.toString().length() > 2) {
                            presenter.searchAddress(editable.toString());
                        }
                        if (editable.toString().length() == 0) {
                            presenter.searchAddress("");
                        }
                    };
                }
                // Removing and then reposting restarts the 700 ms wait on every keystroke. Typing
                // "p", "pa", "par" 200 ms apart gives a single search for "par", 700 ms after the
                // last key.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 700);
            }
        });
    }

    @Override
    public void updateData(ArrayList<SearchAddressResponse.Place> places) {
        adapter.addData(places);
    }

    /**
     * With the current-location flag, only non-empty fields are copied onto the placeholder at
     * index 0 and that row is redrawn; otherwise the place came from a tapped result and the map
     * is opened.
     */
    @Override
    public void updatePlaceDetailData(SearchAddressResponse.Place place, boolean isCurrentLocation) {
        if (isCurrentLocation) {
            SearchAddressResponse.Place currentLocation = adapter.getData().get(0);
            if (!TextUtils.isEmpty(place.formattedAddress)) {
                currentLocation.formattedAddress = place.formattedAddress;
            }
            // Once a reference is copied here, tapping row 0 takes the place-id path in
            // onLocationSelect instead of building a place from raw coordinates.
            if (!TextUtils.isEmpty(place.reference)) {
                currentLocation.reference = place.reference;
            }
            adapter.notifyItemChanged(0);
        } else {
            startMapActivity(place);
        }
    }

    /**
     * Does nothing while detached. The place goes into a Bundle under "place", that Bundle is sent
     * as the "data" extra, and the activity starts with request code 126.
     */
    private void startMapActivity(SearchAddressResponse.Place place) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), MapsActivity.class);
            Bundle bundle = new Bundle();
            // putSerializable needs Place to implement Serializable.
            bundle.putSerializable("place", place);
            intent.putExtra("data", bundle);
            intent.putExtra("deepLink", deepLink);
            startActivityForResult(intent, 126);
        }
    }

    @Override
    public void showProgressBar(boolean showProgress) {
        if (showProgress) {
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.GONE);
        }
    }

    /**
     * Requires fine-location permission; without it, the tap starts the dispatcher's permission
     * flow instead.
     */
    @Override
    public void onLocationSelect(SearchAddressResponse.Place place, int position) {
        if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A row with a reference is resolved by place id with the flag false, so its details
            // arrive in updatePlaceDetailData and open the map.
            if (!TextUtils.isEmpty(place.reference)) {
                presenter.getPlaceDetailByPlaceId(place.reference, false);
            } else if (position == 0 && currentLat != 0 && currentLong != 0) {
                SearchAddressResponse.Place currentLocationPlace = new SearchAddressResponse.Place();
                SearchAddressResponse.Geometry geometry = new SearchAddressResponse.Geometry();
                SearchAddressResponse.Location location = new SearchAddressResponse.Location();
                location.lat = currentLat;
                location.lng = currentLong;
                geometry.location = location;
                currentLocationPlace.geometry = geometry;
                startMapActivity(currentLocationPlace);
            } else {
                // Reached when the current location is not resolved yet, for example when row 0 is
                // tapped before any last location arrived.
                RavenUtils.showToast(getActivity(), "Please wait");
            }
        } else {
            SearchAddressFragmentPermissionsDispatcher.getCurrentLocationAddressWithCheck(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match request code 22 and call the right
        // fragment callback.
        SearchAddressFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
