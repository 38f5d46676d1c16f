/*
 * Runs a two-step onboarding flow: it collects the user's gender and date of birth, then a city,
 * and sends them as a profile update. The activity hosts one content fragment at a time and tracks
 * which one in currentfragment (101 for personal info, 102 for city). Fragments report input
 * through the OnboardingListener callbacks, which store the values in fields and re-enable the
 * proceed button. Intent extras can mark the personal step as done, so the city step opens first.
 * On the final proceed the fields become a SubAccountSRO, which is written to the local database
 * in the background and posted to the API; a successful response ends onboarding.
 */
package com.valderix.core.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.fragment.CitySelectionFragment;
import com.valderix.core.ui.fragment.PersonalInfoFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.OnboardingListener;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityOnboardingBinding;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class OnboardingActivity extends Hilt_OnboardingActivity implements OnboardingListener {
    /**
     * Screen code: 101 while personal info is shown, 102 while city selection is shown;
     * proceedButtonClicked branches on it.
     */
    int currentfragment;
    private String gender, city;
    private long dateOfBirth;
    private DBAdapter dbAdapter;
    private int cityId;
    private RequestProgressDialog progressDialog;
    private EventBus mEventBus;
    /**
     * Flags read from intent extras in getDataFromBundle; the first two decide whether onCreate
     * skips straight to city selection.
     */
    private boolean dateOfBirthEntered, genderEntered, cityEntered;
    /**
     * Used only to build the analytics values in fireLocalyticsEvent.
     */
    private boolean isLocationAccessGiven, cityScreenShown, isPopularCity;
    /**
     * Shown while waiting for the city list. onEvent checks that it is still showing before moving
     * on, so closing it with an outside touch cancels the pending navigation.
     */
    RequestProgressDialog cityWaitDialog;
    ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMainLayout also assigns binding, so this must run before any binding field is touched
        // below.
        setContentView(getMainLayout());
        dbAdapter = new DBAdapter(this);
        mEventBus = EventBus.getDefault();
        progressDialog = RavenUtils.getRequestProgressDialog(this, getString(R.string.saving_info));
        // Extras are read first because the branch below depends on genderEntered and
        // dateOfBirthEntered.
        getDataFromBundle();
        // With both personal values already supplied, the personal step is skipped. The city
        // fragment gets the intent extras and is not put on the back stack, so pressing back on it
        // goes straight to the exit dialog. Proceed stays disabled until onCityDataSelected.
        if (genderEntered && dateOfBirthEntered) {
            currentfragment = 102;
            cityScreenShown = true;
            binding.btnProceed.setEnabled(false);
            CitySelectionFragment citySelectionFragment = new CitySelectionFragment();
            citySelectionFragment.setArguments(getIntent().getExtras());
            replaceFragment(citySelectionFragment, false);
        } else {
            initializeFragment();
        }
        binding.btnProceed.setOnClickListener(v -> onClick(v));
        binding.imageVwBack.setOnClickListener(v -> onClick(v));
    }

    private void getDataFromBundle() {
        if (getIntent().hasExtra("dateOfBirthEntered")) {
            dateOfBirthEntered = getIntent().getBooleanExtra("dateOfBirthEntered", false);
        }
        if (getIntent().hasExtra("genderEntered")) {
            genderEntered = getIntent().getBooleanExtra("genderEntered", false);
        }
        if (getIntent().hasExtra("cityEntered")) {
            cityEntered = getIntent().getBooleanExtra("cityEntered", false);
        }
        if (getIntent().hasExtra("dob")) {
            // The dob extra must be a decimal string of milliseconds; Long.parseLong throws
            // NumberFormatException otherwise, including when the extra is not a string and
            // getStringExtra yields null.
            dateOfBirth = Long.parseLong(getIntent().getStringExtra("dob"));
        }
        if (getIntent().hasExtra("gender")) {
            gender = getIntent().getStringExtra("gender");
        }
    }

    private void initializeFragment() {
        // Disabled until PersonalInfoFragment reports values through personalDataInserted.
        binding.btnProceed.setEnabled(false);
        PersonalInfoFragment personalInfoFragment = PersonalInfoFragment.getInstance(getIntent().getExtras());
        replaceFragment(personalInfoFragment, false);
        currentfragment = 101;
    }

    /**
     * Swaps the single content slot. Screens added with addToBackStack false leave the back stack
     * empty, so back from them reaches the exit dialog in onBackPressed.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.frLyt_content, fragment);
        if (addToBackStack)
            transaction.addToBackStack(null);
        transaction.commit();
    }

    protected View getMainLayout() {
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_proceed:
                proceedButtonClicked();
                break;

            case R.id.imageVw_back:
                onBackPressed();
                break;
        }
    }

    private void proceedButtonClicked() {
        // Disabled at once to block double taps; it is enabled again by the listener callbacks or
        // by onProfileUpdateFailed.
        binding.btnProceed.setEnabled(false);
        if (currentfragment == 101) {
            // An empty local city table means the list is still loading; a CityListFetched event
            // then continues the flow.
            if (dbAdapter.getCityCount() <= 0) {
                // City list not available yet; wait for the CityListFetched event
                cityWaitDialog = RavenUtils.getRequestProgressDialog(this, getString(R.string.please_wait_lc));
                cityWaitDialog.setCanceledOnTouchOutside(true);
                cityWaitDialog.show();
            } else {
                showCitySelectionFragment();
            }
        } else {
            // City step: build the self record, store it locally without waiting, then send it.
            // The screen closes only on a successful response.
            SubAccountSRO subAccount = createSelfSubAccount();
            saveInDataBase(subAccount);
            hitProfileUpdateApi(subAccount);
        }
    }

    /**
     * Unlike replaceFragment calls here, this transaction goes on the back stack, so back returns
     * to the personal info screen.
     */
    private void showCitySelectionFragment() {
        currentfragment = 102;
        cityScreenShown = true;
        CitySelectionFragment citySelectionFragment = new CitySelectionFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.push_left_in,
                        R.anim.push_left_out)
                .replace(R.id.frLyt_content, citySelectionFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so CityListFetched events posted while paused are not
        // delivered here. The isRegistered check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            mEventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Builds the record for the user themself (relation SELF, isRelative false) from the collected
     * fields. city, cityId and dateOfBirth are set only when non-empty, non-zero or positive;
     * otherwise they keep the object's defaults.
     */
    private SubAccountSRO createSelfSubAccount() {
        SubAccountSRO subAccountSRO = new SubAccountSRO();
        subAccountSRO.isRelative = false;
        subAccountSRO.id = AppPreferences.getPatientID(this);
        subAccountSRO.name = RavenPreferences.getRegisteredUserName(this);
        subAccountSRO.relation = "SELF";
        subAccountSRO.gender = gender;
        if (!TextUtils.isEmpty(city))
            subAccountSRO.city = city;
        if (cityId != 0)
            subAccountSRO.cityId = cityId;
        if (dateOfBirth > 0)
            subAccountSRO.dateOfBirth = String.valueOf(dateOfBirth);
        return subAccountSRO;
    }

    private void saveInDataBase(SubAccountSRO subAccountSRO) {
        // Runs on the background executor so the database write stays off the main thread; the API
        // call below does not wait for it.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> dbAdapter.addSubAccountSRO(subAccountSRO));
    }

    private void hitProfileUpdateApi(final SubAccountSRO subAccountSRO) {
        // Dismissed once the request completes.
        progressDialog.show();
        Map<String, String> options = new ArrayMap<>();
        if (!TextUtils.isEmpty(subAccountSRO.gender))
            options.put("gender", subAccountSRO.gender);
        if (!TextUtils.isEmpty(subAccountSRO.name))
            options.put("name", subAccountSRO.name);

        // isRelative is false for the self record, so id is sent as an empty string.
        if (subAccountSRO.isRelative)
            options.put("id", subAccountSRO.id);
        else
            options.put("id", "");
        if (!TextUtils.isEmpty(subAccountSRO.city))
            options.put("city", subAccountSRO.city);
        options.put("ageType", "DOB");
        // Without a locality id, the stored last known latitude and longitude are added, but only
        // when a longitude is stored.
        if (subAccountSRO.localityId > 0)
            options.put("localityId", String.valueOf(subAccountSRO.localityId));
        else {
            if (!TextUtils.isEmpty(subAccountSRO.localityName))
                options.put("localityName", String.valueOf(subAccountSRO.localityName));
            if (!TextUtils.isEmpty(AppPreferences.getLastKnownLongitude(this))) {
                options.put("latitude", AppPreferences.getLastKnownLatitude(this));
                options.put("longitude", AppPreferences.getLastKnownLongitude(this));
            }
        }

        if (!TextUtils.isEmpty(subAccountSRO.dateOfBirth))
            options.put("dateOfBirth", subAccountSRO.dateOfBirth);

        options.put("profileNux", String.valueOf(true));
        Valderix.getApiService().patientProfileUpdate(options)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // On success, onboarding is marked as not to be shown again and flow 103
                        // starts. Any non-successful response is handled the same way as a network
                        // failure.
                        if (response.isSuccessful()) {
                            fireLocalyticsEvent();
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            finish();
                            AppPreferences.setShowOnboardingScreen(OnboardingActivity.this, false);
                            Utils.startFlow(103, OnboardingActivity.this);
                            ValderixLogger.d("RelativeResponse", response.body());
                        } else {
                            onProfileUpdateFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        t.printStackTrace();
                        ValderixLogger.d("ProfileDetail", "Update failed!!");
                        onProfileUpdateFailed();
                    }
                });
    }

    /**
     * Re-enables proceed so the user can retry with the same collected values.
     */
    private void onProfileUpdateFailed() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        binding.btnProceed.setEnabled(true);
        Utils.showToast(this, getString(R.string.something_went_wrong));
    }

    private void fireLocalyticsEvent() {
        ArrayMap<String, String> eventValues = new ArrayMap<>();
        eventValues.put("Gender Selected", gender);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateOfBirth);
        // Only years above 1990 count as "Greater". A dateOfBirth of 0 (never set) reads as 1970,
        // or 1969 in time zones west of UTC, and lands in "Less than 1990", as does a birth year
        // of exactly 1990.
        if (calendar.get(Calendar.YEAR) > 1990)
            eventValues.put("Age Entered", "Greater than 1990");
        else
            eventValues.put("Age Entered", "Less than 1990");
        eventValues.put("Location Access Given", isLocationAccessGiven ? "Yes" : "No");
        if (!TextUtils.isEmpty(city))
            eventValues.put("City Selected", city);
        else
            eventValues.put("City Selected", "Not selected");
        eventValues.put("City Screen Shown", cityScreenShown ? "Yes" : "No");
        eventValues.put("Popular City Selected", isPopularCity ? "Yes" : "No");
        AnalyticsManager.sendLocalyticsEvent(this, eventValues, "Onboarding Screen");
    }

    @Override
    public void personalDataInserted(String gender, long dateOfBirth) {
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        binding.btnProceed.setEnabled(true);
    }

    @Override
    public void onCityDataSelected(String cityName, int cityId, boolean isPopular) {
        this.city = cityName;
        this.cityId = cityId;
        this.isPopularCity = isPopular;
        binding.btnProceed.setEnabled(true);
    }

    @Override
    public void onLocationAccessGiven() {
        isLocationAccessGiven = true;
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when the back stack is empty, as on the first screen
        // or a city screen opened directly from onCreate, and the exit dialog is shown. Otherwise
        // the popped entry was city selection, so the code returns to 101.
        if (!getSupportFragmentManager().popBackStackImmediate())
            showExitDialog();
        else
            currentfragment = 101;
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getString(R.string.are_you_sure_you_would_like_to_close_the_app))
                .setPositiveButton(getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getString(R.string.no), dialogClickListener);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The animation and transparent background are set before show, so they apply from the
        // first display.
        WindowManager.LayoutParams params = window
                .getAttributes();
        params.windowAnimations = R.style.rav_SlideUpDialogAnimation;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Yes finishes the activity; No only cancels the dialog.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    OnboardingActivity.this.finish();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.cancel();
                    break;
            }
        }
    };

    /**
     * EventBus delivers events to methods named onEvent, matched by parameter type. On a failed
     * fetch onboarding is skipped entirely: it is marked as not to be shown again and flow 103
     * starts.
     */
    public void onEvent(CityListFetched event) {
        if (event.isSuccess()) {
            if (cityWaitDialog != null && cityWaitDialog.isShowing()) {
                cityWaitDialog.dismiss();
                showCitySelectionFragment();
            }
        } else {
            AppPreferences.setShowOnboardingScreen(this, false);
            Utils.startFlow(103, this);
        }
    }

    /**
     * Event carrying whether the city list fetch succeeded.
     */
    public static class CityListFetched {
        boolean isSuccess;

        public CityListFetched(boolean success) {
            isSuccess = success;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the stored language, so strings and resources in this
        // activity resolve in that locale.
        super.attachBaseContext(LocaleHelper.onAttach(base, LocaleHelper.getLanguage(base)));
    }
}
