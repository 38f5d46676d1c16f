/*
 * Shows a doctor's clinics in a vertical list that loads in pages of ten. onCreate reads the
 * launching extras first, then builds the action bar and the adapter, and fetches the first page
 * only when a connection is available. Each response appends its clinics to mClinics, the list the
 * adapter renders, and decides through mLoadMore whether onLoadMore may ask for the next page. A
 * failed next page moves the offset back so the same page can be requested again. Row callbacks
 * from the adapter open booking or the clinic profile, show a call confirmation, or toggle a row's
 * expanded state.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.DoctorClinicsResponse;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.ClinicUclmSRO;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.core.ui.adapter.ClinicRowCtaListener;
import com.valderix.core.ui.adapter.DoctorClinicListAdapter;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.RecyclerItemDecoration;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.PreCachingLayoutManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is given this activity as its row CTA, item click and load-more listener in
 * initUIElements.
 */
public class DoctorClinicListActivity extends Hilt_DoctorClinicListActivity implements LoadMoreCallbacks, ClinicRowCtaListener, OnItemClickListener {

    DoctorClinicListAdapter mAdapter;
    PreCachingLayoutManager mLayoutManager;

    RecyclerView recyclerVw_reviews;
    CustomProgressBar progBar_reviews;

    Context mContext;

    Bundle mBundle;

    /**
     * Paging gate: onLoadMore fetches only while this is true. It is cleared while a request is in
     * flight and set again from the size of the page that comes back.
     */
    private boolean mLoadMore = true;

    /**
     * Analytics attributes handed to the adapter; it holds a "Source" entry only when the
     * launching extras provide one.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    /**
     * The same list instance is given to the adapter, so appending pages here and notifying the
     * adapter is enough to show them.
     */
    ArrayList<ClinicLocationMapping> mClinics = new ArrayList<>();

    /**
     * Offset sent as "start". It moves in steps of ten to match maxResults, giving pages at 0, 10,
     * 20 and so on.
     */
    int api_start_count = 0;

    private String source;
    private String mDocUserName;
    private String mSourceForLocalytics;
    private UserProfile userProfile;

    ActionBar actionBar;
    ViewGroup actionBarLayout;
    CustomFontTextView txtVw_actionBarTitle;
    public boolean isSponsored = false;
    public boolean isOnline = false;

    RelativeLayout layoutBackAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);

        mContext = this;

        // Extras must be read first because the action bar title and the adapter both depend on
        // userProfile and mDocUserName.
        getDataFromBundle();


        setUpActionBar();

        initUIElements();

        if (RavenUtils.isConnected(mContext)) {
            getClinics();
        } else {
            // No request is made here, so the spinner that initUIElements made visible has to be
            // hidden.
            progBar_reviews.setVisibility(View.GONE);
            Utils.showToast(mContext, getString(R.string.please_check_your_internet_connection));
        }

    }

    private void setUpActionBar() {
        actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        LayoutInflater inflater = getLayoutInflater();
        actionBarLayout = (ViewGroup) inflater.inflate(R.layout.action_bar_doctor_select,
                null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtVw_actionBarTitle = actionBarLayout.findViewById(R.id.action_bar_title);
        // With a profile the title is its name followed by a suffix string; without one a generic
        // title is used.
        if (userProfile != null) {
            txtVw_actionBarTitle.setText(userProfile.getName() + getString(R.string.s_clinics));
        } else {
            txtVw_actionBarTitle.setText(getString(R.string.doctors_clinic));
        }

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    private void initUIElements() {
        recyclerVw_reviews = findViewById(R.id.recyclerVw);
        progBar_reviews = findViewById(R.id.progBar);

        mLayoutManager = new PreCachingLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        int spacingPx = getResources().getDimensionPixelSize(R.dimen.margin_eight);
        recyclerVw_reviews.addItemDecoration(new RecyclerItemDecoration(spacingPx));

        recyclerVw_reviews.setLayoutManager(mLayoutManager);

        // Calling is allowed only when a profile was passed and that profile permits calls.
        mAdapter = new DoctorClinicListAdapter(mClinics, mContext, this,
                this, this, mDocUserName, userProfile != null && userProfile.isCallAllowed());
        if (userProfile != null) {
            mAdapter.setKillSwitch(userProfile.isKillSwitch());
            MinDoctorProfileSRO minDoctorProfileSRO = Utils.convertUserProfileToMinProfile(userProfile);
            mAdapter.setMinDoctorProfileSRO(minDoctorProfileSRO);
        }
        mAdapter.setBundle(mBundle);
        mAdapter.setLocalyticsMap(localyticsMap);
        recyclerVw_reviews.setAdapter(mAdapter);

        // The spinner stays visible until the first response or failure hides it.
        progBar_reviews.setVisibility(View.VISIBLE);
    }

    private void getDataFromBundle() {

        Intent intent = getIntent();
        mBundle = intent.getExtras();

        // Every extra is optional. A missing key leaves its field null or false.
        if (mBundle != null) {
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
            // This is read after "userName", so a profile's username replaces any "userName"
            // extra.
            if (mBundle.containsKey("userProfile")) {
                userProfile = (UserProfile) mBundle.getSerializable("userProfile");
                if (userProfile != null) {
                    mDocUserName = userProfile.getUsername();
                }
            }
            if (mBundle.containsKey("isSponsored"))
                isSponsored = mBundle.getBoolean("isSponsored");

            if (mBundle.containsKey("isOnline"))
                isOnline = mBundle.getBoolean("isOnline");
        }
    }

    private void getClinics() {
        Map<String, String> query = new ArrayMap<>();
        // Asks for ten clinics from the current offset. The username is null if the extras
        // supplied neither a profile nor a name.
        query.put("start", String.valueOf(api_start_count));
        query.put("maxResults", String.valueOf(10));
        query.put("username", mDocUserName);
        Call<DoctorClinicsResponse> endorsementsCall = Valderix.getLoganConverterApiService().getDoctorClinics(query);
        endorsementsCall.enqueue(new Callback<DoctorClinicsResponse>() {
            @Override
            public void onResponse(Call<DoctorClinicsResponse> call, Response<DoctorClinicsResponse> response) {
                // Paging stays off unless a successful page arrives below.
                mLoadMore = false;
                // Retrofit gives a null body for non-2xx responses. In that case no message is
                // shown, and the spinner is only hidden.
                if (response.body() != null) {
                    DoctorClinicsResponse doctorClinicsResponse = response.body();
                    if (doctorClinicsResponse.getStatus().getCode() == 200) {
                        // A full page allows another fetch. For example, ten items keep paging on,
                        // while a short page of seven ends it.
                        mLoadMore = doctorClinicsResponse.getClinicLocationUclmSROs().size() >= 10;
                        mClinics.addAll(doctorClinicsResponse.getClinicLocationUclmSROs());
                        loadDataIntoUI();
                    } else {
                        Utils.showToast(mContext, doctorClinicsResponse.getStatus().getMessage());
                    }
                }
                progBar_reviews.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DoctorClinicsResponse> call, Throwable t) {
                mLoadMore = false;
                ValderixLogger.d("onFailure");
                progBar_reviews.setVisibility(View.GONE);
                mAdapter.setLoadingFeeds(false);
                // A failed next page can be asked for again.
                if (api_start_count > 0) {
                    // Undoes the increment made in onLoadMore. A failed fetch at offset 20 puts
                    // the offset back to 10, so the next onLoadMore asks for 20 again. A failed
                    // first page at 0 does not turn paging back on.
                    api_start_count -= 10;
                    mLoadMore = true;
                }
                Utils.showToast(mContext, getString(R.string.something_went_wrong));
            }
        });
    }

    private void loadDataIntoUI() {
        mAdapter.notifyDataSetChanged();
        // Turns off the adapter's loading state that onLoadMore switched on.
        mAdapter.setLoadingFeeds(false);
    }

    @Override
    public void onLoadMore() {
        if (mLoadMore && RavenUtils.isConnected(mContext)) {
            // Clearing the flag before the request stops repeated scroll callbacks from starting
            // duplicate fetches for the same page.
            mLoadMore = false;
            api_start_count += 10;
            mAdapter.setLoadingFeeds(true);
            getClinics();
        }
    }

    @Override
    public void onBookAppointmentTapped(ClinicLocationMapping clinicLocationMapping) {
        Intent intent = getBookAppointmentIntent(clinicLocationMapping);
        startActivity(intent);
    }

    private Intent getBookAppointmentIntent(ClinicLocationMapping clinicLocationMapping) {
        ClinicUclmSRO mUClinicUclmSRO = clinicLocationMapping.getUclmSRO();

        Intent bookAppointmentIntent = new Intent(this, BookAppointmentActivity.class);
        bookAppointmentIntent.putExtra("isSponsored", isSponsored);
        bookAppointmentIntent.putExtra("isOnline", isOnline);
        bookAppointmentIntent.putExtra("clinicLocation", clinicLocationMapping);
        // The selected clinic's name, city and address line are written into the shared
        // userProfile before it is converted. Empty values keep what the profile already holds,
        // and these changes persist for later taps.
        if (clinicLocationMapping.getClinicProfileSRO() != null) {

            ClinicProfileSRO clinicProfileSRO = clinicLocationMapping.getClinicProfileSRO();
            if (!TextUtils.isEmpty(clinicProfileSRO.getName())) {
                userProfile.setClinicName(clinicProfileSRO.getName());
            }
            if (!TextUtils.isEmpty(clinicProfileSRO.getCityName())) {
                userProfile.setClinicCity(clinicProfileSRO.getCityName());
            }
            if (!TextUtils.isEmpty(clinicProfileSRO.getLine1())) {
                userProfile.setLine1(clinicProfileSRO.getLine1());
            }
        }

        // Fee text is the currency symbol joined directly to the consultation charge, e.g. the
        // symbol followed by "500".
        bookAppointmentIntent.putExtra("appointmentFees", RavenUtils.getCurrencySymbol(mUClinicUclmSRO.getCurrencyType(), mContext) + mUClinicUclmSRO.getConsultationCharges());
        MinDoctorProfileSRO minDoctorProfileSRO = Utils.convertUserProfileToMinProfile(userProfile);
        bookAppointmentIntent.putExtra("userProfile", minDoctorProfileSRO);
        bookAppointmentIntent.putExtra("clinicUclmCode", clinicLocationMapping.getUclmSRO().getUclmCode());
        bookAppointmentIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        bookAppointmentIntent.putExtra("qSource", "MA-PPV");
        bookAppointmentIntent.putExtra("clinicLocation", clinicLocationMapping);
        return bookAppointmentIntent;
    }

    @Override
    public void onClinicSelected(ClinicLocationMapping clinicLocationMapping) {
        //navigate to Clinic Profile page
        Intent clinicProfileIntent = new Intent(this, ClinicProfileActivity.class);
        // Slug, logo and name are all read from the row's clinic profile and passed unchanged to
        // the profile screen.
        clinicProfileIntent.putExtra("extra_clinic_slug", clinicLocationMapping.getClinicProfileSRO().slug);
        clinicProfileIntent.putExtra("qSource", source);
        clinicProfileIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        clinicProfileIntent.putExtra("extra_clinic_logo", clinicLocationMapping.getClinicProfileSRO().logo);
        clinicProfileIntent.putExtra("extra_clinic_name", clinicLocationMapping.getClinicProfileSRO().name);
        startActivity(clinicProfileIntent);
    }


    @Override
    public void onCallDoctorTapped(ClinicLocationMapping clinicLocationMapping) {
        Log.d("RequestX", this.getClass().getSimpleName() + ": onCallTapped");
        // The doctor's username from userProfile becomes the enquiry's reference code.
        ValderixEnquiry valderixEnquiry = buildLybEnquiry(userProfile.getUsername(), clinicLocationMapping.getUclmSRO().getUclmCode());
        DynamicCTAUtil.showLybCallConfirmation(valderixEnquiry, mContext);
    }

    /**
     * The action, reference type and source codes are fixed strings. The doctor's slug, speciality
     * and kill switch come from userProfile, and the source values come from the launching extras.
     */
    private ValderixEnquiry buildLybEnquiry(String doctorSlug, String uClinicUclmCode) {
        ValderixEnquiry mLybEnq = new ValderixEnquiry();
        mLybEnq.actionType = "ACN";
        mLybEnq.refCode = doctorSlug;
        mLybEnq.refCodeType = "SRP";
        mLybEnq.alertMessage = getString(R.string.are_you_sure_you_want_to_call_doctor);
        mLybEnq.analyticsEventName = "Doctor Profile";
        mLybEnq.eSource = "MA-PPV";
        mLybEnq.doctorSlug = userProfile.getUsername();
        mLybEnq.doctorSpeciality = userProfile.getSpecialityName();
        // When the clinic code is empty, uclmCode keeps whatever default ValderixEnquiry gives it.
        if (!TextUtils.isEmpty(uClinicUclmCode)) {
            mLybEnq.uclmCode = uClinicUclmCode;
        }

        mLybEnq.source = source;
        mLybEnq.killSwitch = userProfile.isKillSwitch();

        mLybEnq.sourceForLocalytics = mSourceForLocalytics;

        return mLybEnq;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Adapter positions run one ahead of mClinics indexes, so adapter position 3 maps to
        // mClinics.get(2). notifyItemChanged still uses the adapter position.
        int itemPosition = position - 1;
        ClinicLocationMapping clinicLocationMapping = mClinics.get(itemPosition);
        // The expanded state is stored on the item itself, so it survives rebinding and scrolling.
        clinicLocationMapping.setExapnded(!clinicLocationMapping.isExapnded());
        mAdapter.notifyItemChanged(position);
    }


}
