/*
 * Runs a two-step onboarding flow that collects gender and date of birth, then a city, and sends
 * the resulting profile to the server. Fragments report input through the OnboardingListener
 * callbacks, which store it in fields and enable Proceed. The value in currentfragment decides
 * what the next Proceed tap does: open the city step, or submit. When cityEntered is set or no
 * cities are stored locally, a wait dialog stays up until a CityListFetched event arrives over
 * EventBus. That event reaches the activity only between onResume and onPause. Submitting writes
 * the profile to the local database on a background thread and posts it to the profile update API.
 */
package com.valderix.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.fragment.CitySelectionFragment;
import com.valderix.core.fragment.PersonalInfoFragment;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.OnboardingListener;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.widget.RequestProgressDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OnboardingActivity extends AppCompatActivity implements OnboardingListener {

    @BindView(R.id.btnProceed)
    Button btnProceed;

    /**
     * Step marker read by proceedButtonClicked: 101 is the personal-info step and any other value
     * (102 is set for the city step) makes Proceed submit the profile.
     */
    int currentfragment;

    @BindView(R.id.fragContent)
    FrameLayout frLytContent;

    private DBAdapter dbAdapter;

    @BindView(R.id.imageVwBack)
    ImageView imageVwBack;
    /**
     * Seeded from the intent extras and overwritten by personalDataInserted; sent in the request
     * and in the analytics event.
     */
    private String gender;
    /**
     * Millisecond value, as fireLocalyticsEvent reads it back through Calendar; 0 means unset, and
     * createSelfSubAccount copies it only when greater than 0.
     */
    private long dateOfBirth;
    /**
     * 0 means no city chosen, in which case createSelfSubAccount leaves the account's cityId
     * untouched.
     */
    private int cityId;
    private String city;
    private RequestProgressDialog progressDialog;
    /**
     * Created only when Proceed has to wait for the city list; onEvent treats its showing state as
     * the sign that a wait is still pending.
     */
    RequestProgressDialog cityWaitDialog;
    private boolean genderEntered;
    private boolean cityEntered;
    private boolean dateOfBirthEntered;
    /**
     * This flag and the two below are used only to fill the analytics event.
     */
    private boolean cityScreenShown;
    private boolean isLocationAccessGiven;
    private boolean isPopularCity;
    private EventBus mEventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
        ButterKnife.bind(this);

        dbAdapter = new DBAdapter(this);
        mEventBus = EventBus.getDefault();
        progressDialog = RavenUtils.getRequestProgressDialog(this, "Saving info..");
        getDataFromBundle();

        // When both gender and date of birth already came in the intent, the personal-info step is
        // skipped. The city step becomes the root fragment with the intent extras and no back
        // stack entry, so Back from it opens the exit dialog. Proceed stays disabled until
        // onCityDataSelected.
        if (genderEntered && dateOfBirthEntered) {
            currentfragment = 102;
            cityScreenShown = true;
            btnProceed.setEnabled(false);
            Fragment citySelectionFragment = new CitySelectionFragment();
            citySelectionFragment.setArguments(getIntent().getExtras());
            replaceFragment(citySelectionFragment, false);
        } else {
            initializeFragment();
        }
    }

    /**
     * Each field is copied only when its extra exists, so missing extras leave the defaults false,
     * 0 and null. The dob extra is a string holding a long, so a non-numeric value makes
     * Long.parseLong throw during onCreate.
     */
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
            dateOfBirth = Long.parseLong(getIntent().getStringExtra("dob"));
        }

        if (getIntent().hasExtra("gender")) {
            gender = getIntent().getStringExtra("gender");
        }
    }

    /**
     * Shows the personal-info step as the root fragment, with Proceed disabled until
     * personalDataInserted enables it.
     */
    private void initializeFragment() {
        btnProceed.setEnabled(false);
        Fragment personalInfoFragment = PersonalInfoFragment.getInstance(getIntent().getExtras());
        replaceFragment(personalInfoFragment, false);
        currentfragment = 101;
    }

    /**
     * Swaps the fragment held in fragContent. Both callers pass false, so the replaced fragment
     * cannot be returned to with Back.
     */
    private void replaceFragment(Fragment fragment, boolean shouldAddToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.fragContent, fragment);
        if (shouldAddToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    protected int getMainLayout() {
        return 2130903105;
    }

    @OnClick({R.id.imageVwBack, R.id.btnProceed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageVwBack:
                onBackPressed();
                break;
            case R.id.btnProceed:
                proceedButtonClicked();
                break;
        }
    }

    /**
     * Proceed is disabled at once so repeated taps do not queue a second step or request. Only
     * personalDataInserted, onCityDataSelected and a failed profile update enable it again.
     */
    private void proceedButtonClicked() {
        btnProceed.setEnabled(false);
        if (currentfragment == 101) {
            // Example: with cityEntered true, or with a city count of 0 in dbAdapter, Proceed
            // shows the wait dialog and the city step opens only when onEvent gets a successful
            // CityListFetched. Otherwise the city step opens at once.
            if (cityEntered || dbAdapter.getCityCount() <= 0) {
                cityWaitDialog = RavenUtils.getRequestProgressDialog(this, "Please wait..");
                cityWaitDialog.show();
            } else {
                showCitySelectionFragment();
            }
        } else {
            // The local save and the API call start together, so the database write goes ahead
            // whatever the server answers.
            SubAccountSRO subAccount = createSelfSubAccount();
            saveInDataBase(subAccount);
            hitProfileUpdateApi(subAccount);
        }
    }

    /**
     * Unlike the root step, this step is put on the back stack, so Back returns to personal info
     * and onBackPressed resets the marker to 101. This fragment gets no arguments, unlike the one
     * built in onCreate.
     */
    private void showCitySelectionFragment() {
        currentfragment = 102;
        cityScreenShown = true;
        CitySelectionFragment citySelectionFragment = new CitySelectionFragment();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(2130968613,
                2130968614).replace(R.id.fragContent, citySelectionFragment).addToBackStack(null).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration follows the resumed state, so this activity receives CityListFetched only
        // between onResume and onPause.
        if (!EventBus.getDefault().isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Builds the account for the user: id from AppPreferences, name from RavenPreferences,
     * relation SELF. City, cityId and dateOfBirth are set only when present (non-empty, non-zero,
     * positive). Otherwise they keep the SubAccountSRO defaults. dateOfBirth is stored as its
     * decimal string, so 86400000 becomes "86400000".
     */
    private SubAccountSRO createSelfSubAccount() {
        SubAccountSRO self = new SubAccountSRO();
        self.isRelative = false;
        self.id = AppPreferences.getPatientID(this);
        self.name = RavenPreferences.getRegisteredUserName(this);
        self.relation = "SELF";
        self.gender = gender;
        if (!TextUtils.isEmpty(city)) {
            self.city = city;
        }
        if (cityId != 0) {
            self.cityId = cityId;
        }
        if (dateOfBirth > 0) {
            self.dateOfBirth = String.valueOf(dateOfBirth);
        }
        return self;
    }

    /**
     * Runs the insert on the shared background executor so the UI thread is not blocked; nothing
     * waits for it or reads its result.
     */
    private void saveInDataBase(final SubAccountSRO subAccount) {
        DefaultExecutorSupplier
                .getInstance()
                .forBackgroundTasks()
                .execute(() -> dbAdapter.addSubAccountSRO(subAccount));
    }

    /**
     * Shows the saving dialog and then builds the form parameters. Optional values are added only
     * when non-empty, while ageType and profileNux are added on every call.
     */
    private void hitProfileUpdateApi(SubAccountSRO accountSRO) {
        progressDialog.show();

        Map<String, String> requestParams = new HashMap<>();
        if (!TextUtils.isEmpty(accountSRO.gender)) {
            requestParams.put("gender", accountSRO.gender);
        }
        if (!TextUtils.isEmpty(accountSRO.name)) {
            requestParams.put("name", accountSRO.name);
        }
        // The account from createSelfSubAccount has isRelative false, so this flow sends an empty
        // id.
        if (accountSRO.isRelative) {
            requestParams.put("id", accountSRO.id);
        } else {
            requestParams.put("id", "");
        }
        if (!TextUtils.isEmpty(accountSRO.city)) {
            requestParams.put("city", accountSRO.city);
        }
        requestParams.put("ageType", "DOB");
        // When localityId is not positive, the locality name and the stored last known coordinates
        // go instead. The coordinates are added only when a longitude string is stored, and the
        // latitude is then sent as stored.
        if (accountSRO.localityId > 0) {
            requestParams.put("localityId", String.valueOf(accountSRO.localityId));
        } else {
            if (!TextUtils.isEmpty(accountSRO.localityName)) {
                requestParams.put("localityName", String.valueOf(accountSRO.localityName));
            }
            if (!TextUtils.isEmpty(AppPreferences.getLastKnownLongitude(this))) {
                requestParams.put("latitude", AppPreferences.getLastKnownLatitude(this));
                requestParams.put("longitude", AppPreferences.getLastKnownLongitude(this));
            }
        }
        if (!TextUtils.isEmpty(accountSRO.dateOfBirth)) {
            requestParams.put("dateOfBirth", accountSRO.dateOfBirth);
        }
        requestParams.put("profileNux", String.valueOf(true));
        Call<String> profileUpdateApi = Valderix.getApiService().patientProfileUpdate(requestParams);
        // Only a successful response leaves onboarding: it clears the onboarding flag and starts
        // the next flow. An HTTP error or a network failure dismisses the saving dialog and enables
        // Proceed again.
        profileUpdateApi.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    fireLocalyticsEvent();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // finish only schedules the end of the activity, so the preference update and
                    // the next flow below still run.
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
     * Shared by the HTTP-error and network-failure paths. Proceed is enabled again so the same
     * collected data can be resubmitted.
     */
    private void onProfileUpdateFailed() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        btnProceed.setEnabled(true);
        Toast.makeText(this, "Could not save info, please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends one analytics event summing up the flow. The birth year is bucketed: 1991 or later
     * counts as "Greater than 1990", while 1990 and earlier count as "Less than 1990". An unset
     * dateOfBirth of 0 falls in the lower bucket.
     */
    private void fireLocalyticsEvent() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Gender Selected", gender);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateOfBirth);
        if (calendar.get(Calendar.YEAR) > 1990) {
            map.put("Age Entered", "Greater than 1990");
        } else {
            map.put("Age Entered", "Less than 1990");
        }
        map.put("Location Access Given", isLocationAccessGiven ? "Yes" : "No");
        if (!TextUtils.isEmpty(city)) {
            map.put("City Selected", city);
        } else {
            map.put("City Selected", "Not selected");
        }
        map.put("City Screen Shown", cityScreenShown ? "Yes" : "No");
        map.put("Popular City Selected", isPopularCity ? "Yes" : "No");
        AnalyticsManager.sendLocalyticsEvent("Onboarding Screen", map);
    }

    /**
     * Stores the entered values over any taken from the intent extras and enables Proceed.
     */
    @Override
    public void personalDataInserted(String gender, long dateOfBirth) {
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        btnProceed.setEnabled(true);
    }

    /**
     * Records the chosen city for the request and analytics, then enables Proceed.
     */
    @Override
    public void onCityDataSelected(String city, int cityId, boolean isPopularCity) {
        this.city = city;
        this.cityId = cityId;
        this.isPopularCity = isPopularCity;
        btnProceed.setEnabled(true);
    }

    @Override
    public void onLocationAccessGiven() {
        isLocationAccessGiven = true;
    }

    /**
     * popBackStackImmediate returns false when nothing is stacked, so Back on a root step asks
     * whether to close the app. After a pop the marker goes back to 101, so Proceed acts as it
     * does on personal info.
     */
    @Override
    public void onBackPressed() {
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            showExitDialog();
        } else {
            currentfragment = 101;
        }
    }

    /**
     * Builds the confirmation with a custom theme and window animation, and gives the window a
     * transparent background.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OnboardingActivity.this, 2131427396);
        builder.setMessage("Are you sure you would like to close the App?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = 2131427796;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Yes finishes the activity; No only cancels the dialog.
     */
    DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.cancel();
                break;
        }
    };

    /**
     * On success the city step opens only while the wait dialog is still showing, so a result with
     * no pending wait is ignored. On failure the city step and profile update are skipped: the
     * onboarding flag is cleared and the next flow starts.
     */
    public void onEvent(CityListFetched citiesFetched) {
        if (citiesFetched.isSuccess()) {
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
     * EventBus message carrying whether the city list load succeeded; onEvent handles it.
     */
    public static class CityListFetched {
        boolean isSuccess;

        public CityListFetched(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }
}
