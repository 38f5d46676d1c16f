/*
 * Lists a doctor's clinics page by page and routes taps from each row. A book tap goes to the
 * appointment listener, a clinic tap opens its profile screen, a call tap opens the booking
 * activity in call mode, and a row tap toggles the row's expanded state. onCreate reads the
 * doctor's username, profile, source strings and flags from the arguments. onActivityCreated
 * builds the RecyclerView and adapter over the shared mClinics list and fetches the first page
 * only when that list is empty. onLoadMore moves api_start_count up by 10 and clears mLoadMore,
 * and getClinics' response then decides whether another page may exist.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.DoctorClinicsResponse;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.ui.activity.ClinicProfileActivity;
import com.valderix.core.ui.adapter.ClinicRowCtaListener;
import com.valderix.core.ui.adapter.DoctorClinicListAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityRecyclerviewBinding;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectClinicFragment extends Hilt_SelectClinicFragment implements LoadMoreCallbacks, ClinicRowCtaListener, OnItemClickListener {

    /**
     * Set in onActivityCreated; null before that runs.
     */
    Context mContext;
    Bundle mBundle;
    /**
     * Held per instance of this fragment.
     */
    private boolean mLoadMore = true;
    DoctorClinicListAdapter mAdapter;
    private String mDocUserName;

    public ActivityRecyclerviewBinding binding;
    IBookAppointmentListener appointmentListener;
    PreCachingLayoutManager mLayoutManager;
    private String mSourceForLocalytics;
    /**
     * Holds the "Source" entry from the arguments and is handed to the adapter.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Gathers every loaded page. The adapter is given this same list, and onItemClick indexes it
     * directly by the clicked position.
     */
    ArrayList<ClinicLocationMapping> mClinics = new ArrayList<>();
    /**
     * Offset of the requested page: 0, 10, 20 and so on. onLoadMore raises it, and it drops back
     * by 10 when that page fails.
     */
    int api_start_count = 0;
    public boolean isSponsored = false;
    public boolean isOnline = false;
    private String source;
    private MinDoctorProfileSRO userProfile;
    private String corpCode = null;

    public static SelectClinicFragment newInstance(Bundle args) {
        SelectClinicFragment selectClinicFragment = new SelectClinicFragment();
        selectClinicFragment.setArguments(args);
        return selectClinicFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here so they are ready before onActivityCreated builds the list.
        mBundle = getArguments();
        getDataFromBundle();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();

        // getClinics needs the username, so without it the host activity is finished with a toast
        // and no views are set up.
        if (TextUtils.isEmpty(mDocUserName) || mContext == null) {
            if (getActivity() != null) {
                RavenUtils.showToast(getActivity(), "Something went wrong");
                getActivity().finish();
            }
            return;
        }

        mLayoutManager = new PreCachingLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int white_space = getResources().getDimensionPixelSize(R.dimen.margin_eight);
        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(white_space);
        binding.recyclerVw.addItemDecoration(recyclerItemDecoration);
        binding.recyclerVw.setLayoutManager(mLayoutManager);
        // The call option defaults to false when no profile was passed.
        boolean isCallAllowed = userProfile != null ? userProfile.getIsCallAllowed() : false;
        mAdapter = new DoctorClinicListAdapter(mClinics, mContext, this, this, this, mDocUserName, isCallAllowed);
        mAdapter.showDocProfileOnHeader(false);
        mAdapter.setMinDoctorProfileSRO(userProfile);
        mAdapter.setBundle(mBundle);
        mAdapter.setLocalyticsMap(localyticsMap);
        binding.recyclerVw.setAdapter(mAdapter);

        // mClinics lives as long as this instance, so a rebuilt view redraws the loaded clinics
        // instead of fetching again.
        if (mClinics == null || mClinics.isEmpty()) {
            binding.progBar.setVisibility(View.VISIBLE);
            getClinics();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding created here is used by onActivityCreated, which runs after onCreateView.
        binding = ActivityRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void getDataFromBundle() {
        if (mBundle == null) {
            return;
        }
        if (mBundle.containsKey("corpCode")) {
            corpCode = mBundle.getString("corpCode");
        }
        if (mBundle.containsKey("qSource")) {
            source = mBundle.getString("qSource");
        }
        if (mBundle.containsKey("extra_source_for_localytics")) {
            mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
            localyticsMap.put("Source", mSourceForLocalytics);
        }
        if (mBundle.containsKey("userName")) {
            mDocUserName = mBundle.getString("userName");
        }
        // A profile's username overrides the plain "userName" argument when both are present.
        if (mBundle.containsKey("userProfile")) {
            userProfile = (MinDoctorProfileSRO) mBundle.getSerializable("userProfile");
            if (userProfile != null) {
                mDocUserName = userProfile.getUsername();
            }
        }
        if (mBundle.containsKey("isSponsored"))
            isSponsored = mBundle.getBoolean("isSponsored");
        if (mBundle.containsKey("isOnline"))
            isOnline = mBundle.getBoolean("isOnline");
    }

    private void getClinics() {
        Map<String, String> map = new ArrayMap<>();
        // For example, the third page sends start=20, maxResults=10 and the doctor's username.
        map.put("start", String.valueOf(api_start_count));
        map.put("maxResults", String.valueOf(10));
        map.put("username", mDocUserName);

        Valderix.getLoganConverterApiService().getDoctorClinics(map).enqueue(new Callback<DoctorClinicsResponse>() {
            @Override
            public void onResponse(Call<DoctorClinicsResponse> call, Response<DoctorClinicsResponse> response) {
                // Cleared first, so an empty body or a non-200 status stops paging. Only a 200
                // with at least 10 clinics turns it back on, so a last page of 4 leaves it false.
                mLoadMore = false;
                if (response.body() != null) {
                    DoctorClinicsResponse doctorClinicsResponse = response.body();
                    if (doctorClinicsResponse.getStatus().getCode() == 200) {
                        // Pages are appended to the list, not replaced.
                        mClinics.addAll(doctorClinicsResponse.getClinicLocationUclmSROs());
                        loadDataIntoUI();
                        // A full page means there may be more clinics to load
                        mLoadMore = doctorClinicsResponse.getClinicLocationUclmSROs().size() >= 10;
                    } else {
                        // A non-200 status shows the server's message and adds nothing.
                        Utils.showToast(mContext, doctorClinicsResponse.getStatus().getMessage());
                    }
                }
                // The progress bar is hidden whatever the response was.
                binding.progBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DoctorClinicsResponse> call, Throwable t) {
                // A failed request hides the progress bar and the footer; a failed next page can be
                // asked for again. Only the footer row is redrawn, so no new request starts.
                mLoadMore = api_start_count > 0;
                // For example, a failure at offset 20 rolls the offset back to 10, so the next
                // onLoadMore asks for 20 again. A failure of the first page at 0 stops paging.
                if (mLoadMore) {
                    api_start_count -= 10;
                    mAdapter.setLoadingFeeds(false);
                    // The loading footer is the adapter's last item.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
                binding.progBar.setVisibility(View.GONE);
                ValderixLogger.d("onFailure");
            }
        });
    }

    private void loadDataIntoUI() {
        mAdapter.setClinics(mClinics);
        mAdapter.notifyDataSetChanged();
        mAdapter.setLoadingFeeds(false);
    }

    @Override
    public void onBookAppointmentTapped(ClinicLocationMapping clinic) {
        Log.d("RequestX", getClass().getSimpleName() + ": onBookAptTapped");
        // Needs setAppointmentListener to have been called before the first book tap.
        appointmentListener.onClinicSelected(clinic);
    }

    @Override
    public void onClinicSelected(ClinicLocationMapping clinic) {
        // The clinic's slug, logo and name, plus both source strings, are passed to the profile
        // screen.
        Intent intent = new Intent(getContext(), ClinicProfileActivity.class);
        intent.putExtra("extra_clinic_slug", clinic.getClinicProfileSRO().slug);
        intent.putExtra("qSource", source);
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("extra_clinic_logo", clinic.getClinicProfileSRO().logo);
        intent.putExtra("extra_clinic_name", clinic.getClinicProfileSRO().name);
        startActivity(intent);
    }

    @Override
    public void onCallDoctorTapped(ClinicLocationMapping clinic) {
        Log.d("RequestX", getClass().getSimpleName() + ": onCallTapped");
        // Skipped when the fragment is no longer attached to an activity.
        if(getActivity()!=null) {
            Intent intent = new Intent(getActivity(), BookAppointmentActivity.class);
            intent.putExtra("book_apt_from", "book_apt_from_call_clinic");
            intent.putExtra("book_appointement_via", "book_apt_via_call");
            intent.putExtra("clinicLocation", clinic);
            intent.putExtra("clinicUclmCode", clinic.getUclmSRO().getUclmCode());
            intent.putExtra("userProfile", userProfile);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher handles its own request codes before the call passes on to super.
        SelectClinicFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reached through the dispatcher when the request with code 26 is denied; opens the app
     * settings screen with a prompt.
     */
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(getContext(), getString(R.string.to_mae_a_call_to_the_clinic_allow_valderix));
    }

    @Override
    public void onItemClick(int position, View view) {
        // Toggles the clicked clinic's expanded flag and redraws only that row.
        ClinicLocationMapping clinicLocationMapping = mClinics.get(position);
        clinicLocationMapping.setExapnded(!clinicLocationMapping.isExapnded());
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLoadMore() {
        // Runs only while mLoadMore holds and the network is connected. Clearing the flag stops
        // repeated scroll callbacks until the response arrives; for example, after a full first
        // page the offset moves from 0 to 10.
        if (mLoadMore && RavenUtils.isConnected(mContext)) {
            mLoadMore = false;
            api_start_count += 10;
            mAdapter.setLoadingFeeds(true);
            getClinics();
        }
    }

    public void setAppointmentListener(IBookAppointmentListener appointmentListener) {
        this.appointmentListener = appointmentListener;
    }
}
