/*
 * Shows the doctors of one clinic, identified by a slug from the intent, fetching them ten at a
 * time from getClinicDoctors. onCreate reads the extras, builds the RecyclerView and its adapter,
 * and requests the first page if the device is online. The adapter's onLoadMore callback advances
 * the offset by ten and fetches the next page, but only after a full page has arrived. Row actions
 * either open BookAppointmentActivity or place a call through the permissions dispatcher, which
 * invokes startValderixCall once CALL_PHONE is held and shows a call confirmation built from a
 * ValderixEnquiry.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.ClinicDoctorListResponse;
import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.ui.adapter.ClinicDoctorListAdapter;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityRecyclerviewBinding;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicDoctorListActivity extends Hilt_ClinicDoctorListActivity implements LoadMoreCallbacks,
        DoctorRightCtaLayout.CtaListener {
    /**
     * Row offset sent as "start" for the next request; loadDataIntoUI also uses it as the insert
     * position.
     */
    int api_start_count = 0;
    /**
     * Set true only when the last successful page had 10 or more rows, and cleared as soon as a
     * request starts, so repeated scroll callbacks cannot send duplicate requests.
     */
    private boolean mLoadMore;
    private ClinicDoctorListAdapter clinicDoctorListAdapter;
    private String clinicSlug;
    private String clinicName;
    private String source;
    private String mSourceForLocalytics;
    public ActivityRecyclerviewBinding binding;

    @Override
    protected View getMainLayout() {
        binding = ActivityRecyclerviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setDataFromBundle();
        setUpFeedView();

        // When offline, no first page is requested and nothing here retries later.
        if (RavenUtils.isConnected(this)) {
            api_start_count = 0;
            loadDoctorsFromServer();
        }

    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setDataFromBundle() {
        if (getIntent().hasExtra("extra_clinic_slug")) {
            clinicSlug = getIntent().getStringExtra("extra_clinic_slug");
        }
        if(getIntent().hasExtra("extra_clinic_name")){
            clinicName = getIntent().getStringExtra("extra_clinic_name");
        }
    }

    private void loadDoctorsFromServer() {
        Map<String, String> params = new ArrayMap<>();
        // Each request asks for a fixed page size of 10 starting at the current offset. clinicSlug
        // is null if the intent lacked the extra.
        params.put("start", String.valueOf(api_start_count));
        params.put("maxResults", String.valueOf(10));
        params.put("clinicSlug", clinicSlug);
        Valderix.getLoganConverterApiService().getClinicDoctors(params).enqueue(new Callback<ClinicDoctorListResponse>() {
            @Override
            public void onResponse(Call<ClinicDoctorListResponse> call, Response<ClinicDoctorListResponse> response) {
                // Loading state is reset before the body is checked, so a null body or an error
                // status still ends the loading row.
                mLoadMore = false;
                clinicDoctorListAdapter.setLoadingFeeds(false);
                if (response.body() != null) {
                    ClinicDoctorListResponse clinicDoctorListResponse = response.body();
                    if (clinicDoctorListResponse.getStatus().getCode() == 200) {
                        // A full page suggests more rows may exist. For example, a page of 7 rows
                        // leaves mLoadMore false, and no further pages are requested.
                        mLoadMore = clinicDoctorListResponse.phxUclmDetailedSROs.size() >= 10;
                        loadDataIntoUI(clinicDoctorListResponse.phxUclmDetailedSROs);
                    } else {
                        // On a non-200 status only the server message is shown, and paging stays
                        // off.
                        Utils.showToast(ClinicDoctorListActivity.this, clinicDoctorListResponse.getStatus().getMessage());
                    }
                }
                // Hidden for any response, including one with no body. The failure path hides it
                // too.
                binding.progBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClinicDoctorListResponse> call, Throwable t) {
                // After a failure onLoadMore does nothing, since mLoadMore is false, so the same
                // page is never requested again.
                mLoadMore = false;
                ValderixLogger.d("onFailure");
                clinicDoctorListAdapter.setLoadingFeeds(false);
                binding.progBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadDataIntoUI(List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> doctors) {
        // Appends the rows after the earlier pages. With start 10 and 10 rows, positions 10 to 19
        // are reported as inserted, which assumes the adapter already held exactly the earlier
        // pages' rows.
        clinicDoctorListAdapter.addItems(doctors);
        clinicDoctorListAdapter.notifyItemRangeInserted(api_start_count, doctors.size());
    }

    private void setUpFeedView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerVw.setLayoutManager(layoutManager);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_eight);
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration(spacing);
        binding.recyclerVw.addItemDecoration(itemDecoration);
        clinicDoctorListAdapter = new ClinicDoctorListAdapter(this);
        clinicDoctorListAdapter.setCtaListener(this);
        // The adapter receives every intent extra, not only the clinic slug and name.
        clinicDoctorListAdapter.setExtras(getIntent().getExtras());
        binding.recyclerVw.setAdapter(clinicDoctorListAdapter);
    }

    @Override
    public void onLoadMore() {
        if (mLoadMore && RavenUtils.isConnected(this)) {
            // Cleared before the request so a second callback during the fetch does nothing. The
            // offset then moves forward by one page, for example 0 to 10.
            mLoadMore = false;
            api_start_count = api_start_count + 10;
            clinicDoctorListAdapter.setLoadingFeeds(true);
            loadDoctorsFromServer();
        }
    }

    @Override
    public void bookAppointment(MinDoctorProfileSRO doctorProfile) {
        Intent bookAptIntent = getBookAptIntent(doctorProfile);
        startActivity(bookAptIntent);
    }

    private Intent getBookAptIntent(MinDoctorProfileSRO doctorProfile) {
        // Writes the clinic name from the intent into the caller's profile object before it is put
        // into the intent.
        doctorProfile.setClinicName(clinicName);
        doctorProfile.setCity(doctorProfile.getCity());
        Intent bookAptIntent = new Intent(this, BookAppointmentActivity.class);
        bookAptIntent.putExtra("clinicUclmCode", doctorProfile.getUclmCode());
        bookAptIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        bookAptIntent.putExtra("userProfile", doctorProfile);
        bookAptIntent.putExtra("from", "Clinic Profile");
        bookAptIntent.putExtra("qSource", "MA-CPV");
        // Fee text is the currency symbol followed directly by the profile's CRange value, with no
        // separator.
        bookAptIntent.putExtra("appointmentFees", RavenUtils.getCurrencySymbol(doctorProfile.getCurrencyType(), this) + doctorProfile.getCRange());
        return bookAptIntent;
    }

    @Override
    public void callTapped(MinDoctorProfileSRO doctorProfile) {
        // Calls startValderixCall right away when CALL_PHONE is held; otherwise it requests the
        // permission and defers the call.
        ClinicDoctorListActivityPermissionsDispatcher.startValderixCallWithCheck(this, doctorProfile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher must see the result so it can run or drop its pending call.
        ClinicDoctorListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the app settings screen with a message about allowing calls. The dispatcher calls it
     * for request code 5 when the result is granted.
     */
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(this, getString(R.string.to_make_a_call_allow_valderix));
    }

    public void startValderixCall(MinDoctorProfileSRO minDoctorProfileSRO) {
        // Reached only after the dispatcher has confirmed the call permission.
        DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(minDoctorProfileSRO), this);
    }

    /**
     * uclmCode is set only when non-empty. Otherwise it keeps ValderixEnquiry's default.
     */
    private ValderixEnquiry buildLybEnquiry(MinDoctorProfileSRO userProfile) {
        ValderixEnquiry enquiryObject = new ValderixEnquiry();
        enquiryObject.actionType = "ACN";
        // The username serves as both refCode and doctorSlug.
        enquiryObject.refCode = userProfile.getUsername();
        enquiryObject.refCodeType = "SRP";
        enquiryObject.alertMessage = getString(R.string.this_call_is_for_appointment_related_enquires);
        enquiryObject.analyticsEventName = "Clinic Profile";
        enquiryObject.eSource = "MA-CPV";
        enquiryObject.source = source;
        if (!TextUtils.isEmpty(userProfile.getUclmCode()))
            enquiryObject.uclmCode = userProfile.getUclmCode();
        enquiryObject.doctorSpeciality = userProfile.getSpeciality();
        enquiryObject.doctorSlug = userProfile.getUsername();
        enquiryObject.sourceForLocalytics = mSourceForLocalytics;

        // The bundle carries the full profile and a fixed call-source code along with the enquiry.
        Bundle bundle = new Bundle();
        bundle.putSerializable("userProfile", userProfile);
        bundle.putInt("call_source", 10003);
        enquiryObject.bundle = bundle;
        return enquiryObject;
    }
}
