/*
 * Shows one clinic's profile. It reads a clinic slug and other values from the launching intent or
 * a deep link, fetches the profile for that slug, then builds up to three tabs and fills the
 * header and footer from the response. A deep link to the clinic booking path is passed straight
 * to BookAppointmentActivity, and this screen finishes without loading anything. As the app bar
 * collapses, onOffsetChanged turns the scroll offset into a 0 to 1 fraction, and that fraction
 * drives the title fade, icon tints and tab icon movement. The fetch callback sets
 * clinicProfileSRO and clinicLocationUclmMappingSROs, and the footer clicks, sharing, app indexing
 * and the analytics events sent from onStop all read them later.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.core.ui.adapter.CustomTabPagerAdapter;
import com.valderix.core.ui.adapter.HealthPackagesFragment;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.fragment.DoctorFeedFragment;
import com.valderix.core.ui.fragment.GetHelpClinicFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppIndexingUtil;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityClinicProfileBinding;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets app bar offset callbacks, and gets footer show or hide requests from GetHelpClinicFragment
 * through showOrHideFooterCta.
 */
public class ClinicProfileActivity extends Hilt_ClinicProfileActivity implements AppBarLayout.OnOffsetChangedListener,
        GetHelpClinicFragment.GetHelpClinicFragmentLister {
    /**
     * Set when a footer button is tapped and reported as Yes or No by firLocalyticsEvent on every
     * onStop. Nothing resets them, so after one tap later stops also report Yes.
     */
    private boolean callFooterTapped, bookFooterTapped;
    /**
     * Lets the title fade start only when the fraction crosses 0.7, not on every offset callback.
     */
    private boolean mIsTheTitleVisible;
    /**
     * Starts false, so the first showOrHideFooterCta(true) call still runs the slide-to-zero
     * animation.
     */
    private boolean mIsFooterVisible;
    /**
     * Kept from getTabViewForPosition so handleTabsTitleVisibility can move, tint and fade them.
     * Each stays null until its tab is built, and a tab that is never added leaves its pair null.
     */
    private ImageView imgVw_one, imgVw_two, imgVw_three;
    private CustomFontTextView txtVw_one, txtVw_two, txtVw_three;
    /**
     * Assigned only in getMainLayout, and it must be set before onCreate's body reads it right
     * after super.onCreate.
     */
    public ActivityClinicProfileBinding binding;
    /**
     * The key for the profile request. It comes from the deep-link path and is then replaced by
     * the extra_clinic_slug extra when that extra is present.
     */
    private String clinicSlug;
    private String doctorSlug;
    /**
     * The footer height in pixels (48dp, set in onCreate), which is how far showOrHideFooterCta
     * slides the footer down to hide it.
     */
    private int footerHeight = 0;
    private String source;
    private ClinicProfileSRO clinicProfileSRO;
    private String clinicName;
    private String clinicLogo;
    private String mSourceForLocalytics;
    private List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> clinicLocationUclmMappingSROs;
    private CustomTabPagerAdapter profilePagerAdapter;
    /**
     * Nothing in this class assigns it, and it is copied into bundles and intents only when it is
     * non-null.
     */
    private String corpCode = null;
    private String docSpeciality;

    // Allows vector drawables to be loaded from resources on older platforms
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ClinicProfileActivity() {
    }

    @Override
    protected View getMainLayout() {
        // The only place the binding is created; its root is returned as this screen's main
        // layout.
        binding = ActivityClinicProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Saved in onCreateOptionsMenu so that handleActionBarIcons can swap the item icons. It is
     * null until the menu is inflated.
     */
    Menu menuMain;
    /**
     * Loaded once in onCreate and retinted in place. handleActionBarIcons puts these same objects
     * on the menu items, so an identity check can tell whether they are already set.
     */
    Drawable drawableShare;
    Drawable drawableFlag;
    Drawable drawableBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back image starts white to match the expanded bar, where the fraction is 0.
        binding.imgBack.setColorFilter(getResources().getColor(R.color.white));
        drawableBack = getResources().getDrawable(R.drawable.ic_back_up_indicator);
        drawableShare = getResources().getDrawable(R.drawable.ic_share_black);
        drawableFlag =  getResources().getDrawable(R.drawable.ic_report_black_hollow);
        // setDataFromBundle returns true only after it has sent a booking deep link on and
        // finished this activity; UI setup and the network load are then skipped. The click
        // listeners below are attached in either case.
        if (!setDataFromBundle()) {
            setupUiElements();
            setUpActionBar();
            // The request is asynchronous, and profilePagerAdapter is created below it. The
            // adapter is first used in the response callback, which runs after onCreate has
            // returned.
            loadDataFromServer();
            footerHeight = RavenUtils.dipToPix(getResources(), 48);
            profilePagerAdapter = new CustomTabPagerAdapter(this);
        }

        // Both footer buttons go through onClick, which branches on the view id.
        binding.txtVwCall.setOnClickListener(v -> onClick(binding.txtVwCall));
        binding.txtVwBook.setOnClickListener(v -> onClick(binding.txtVwBook));
        binding.imgBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // "CPV" is also the item_category of the view_item event sent from firLocalyticsEvent.
        AnalyticsManager.setScreenName("CPV");
    }

    private void setUpActionBar() {
        // The default title is turned off because txtVwTitle shows the clinic name and fades in on
        // collapse.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_doc_profile, menu);
        menuMain = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Does nothing until the profile has loaded. The format string gets the name,
            // speciality display, pre-slug URL and slug, in that order. Any exception, such as a
            // format mismatch, is printed and the item still counts as handled.
            case R.id.action_share:
                try {
                    if (clinicProfileSRO != null) {
                        String shareText = String.format(getString(R.string.i_found_valderix_india_no_one_app), clinicProfileSRO.name, clinicProfileSRO.specialityDisplay, clinicProfileSRO.preSlugUrl, clinicProfileSRO.slug);
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        sharingIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using_dot_dot)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            case R.id.action_report:
                // Needs only clinicSlug, so reporting works before the profile response arrives.
                new NegativeFeedbackDialog(this, DoctorFeedBackDialog.CLINIC_PROFILE, clinicSlug, false).show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the deep link and the intent extras into fields and returns false. It returns true
     * only after starting the booking screen for a booking deep link. The extras are read after
     * the link, so they override it; for example, extra_source_for_localytics replaces "DeepLink".
     */
    private boolean setDataFromBundle() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            mSourceForLocalytics = "DeepLink";
            if (data.contains("book/clinic/appointment")) {
                // A link with the custom scheme is rewritten to https, because HttpUrl.parse
                // accepts only http and https URLs and returns null for anything else.
                HttpUrl url = HttpUrl.parse(data.startsWith("valderix:") ? data.replace("valderix:", "https:") : data);
                String username = url.queryParameter("username");
                String uclmCode = url.queryParameter("uclmCode");
                Intent bookAptIntent = new Intent(this, BookAppointmentActivity.class);
                bookAptIntent.putExtra("clinicUclmCode", uclmCode);
                bookAptIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
                bookAptIntent.putExtra("qSource", "MA-CPV");
                bookAptIntent.putExtra("extra_doc_user_name", username);
                bookAptIntent.putExtra("from", "Deeplink");
                startActivity(bookAptIntent);
                // Takes this activity off the back stack, so it is not left empty behind the
                // booking screen.
                finish();
                return true;
            }else{
                try {
                    String clinicUrl =RavenUtils.removeQueryParamtersFromURL(data);
                    // Takes the text after the first "/clinic/"; for example, a path ending
                    // "/clinic/abc-dental" gives "abc-dental". If the marker is missing, index 1
                    // throws, the exception is caught, and clinicSlug is left to the extras below.
                    clinicSlug=  clinicUrl.split("/clinic/")[1];
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("extra_source_for_localytics")) {
                mSourceForLocalytics = extras.getString("extra_source_for_localytics");
            }
        }

        if (getIntent().hasExtra("qSource"))
            source = getIntent().getStringExtra("qSource");

        if (getIntent().hasExtra("extra_clinic_slug"))
            clinicSlug = getIntent().getStringExtra("extra_clinic_slug");

        if (getIntent().hasExtra("extra_clinic_name"))
            clinicName = getIntent().getStringExtra("extra_clinic_name");

        if (getIntent().hasExtra("extra_clinic_logo"))
            clinicLogo = getIntent().getStringExtra("extra_clinic_logo");

        if (getIntent().hasExtra("doctor_slug"))
            doctorSlug = getIntent().getStringExtra("doctor_slug");

        if (getIntent().hasExtra("docSpeciality"))
            docSpeciality = getIntent().getStringExtra("docSpeciality");
        return false;
    }

    /**
     * Shows the name and logo passed in the intent before the network response arrives. The footer
     * stays hidden until loadClinicData.
     */
    private void setupUiElements() {
        binding.appbarMain.addOnOffsetChangedListener(this);
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.transparent_white_70), ContextCompat.getColor(this, R.color.white));
        binding.lnrLytFooterCTAs.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(clinicName)) {
            binding.txtVwClinicName.setText(clinicName);
            binding.txtVwTitle.setText(clinicName);
            binding.txtVwTitle.setAlpha(0f);
            // Non-empty is checked above, so substring(0, 1) is safe. For example, "Sunrise
            // Clinic" gives the initial "S" and a background colour chosen for "S".
            binding.imageVwProfilePic.setInitialsAndBackGround(clinicName.substring(0, 1), RavenUtils.getColorForName(this, clinicName.substring(0, 1)));
        }
        if (!TextUtils.isEmpty(clinicLogo))
            binding.imageVwProfilePic.loadImageFromUrl(clinicLogo);
    }

    /**
     * Inflates a custom tab view and keeps its label and icon for positions 0 to 2; any other
     * position returns an untracked view. The positions match the adapter order built in
     * setUpTabsAndViewPager.
     */
    private View getTabViewForPosition(int position) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        switch (position) {
            case 0:
                txtVw_one = tabView.findViewById(R.id.text1);
                imgVw_one = tabView.findViewById(R.id.icon_tab);
                txtVw_one.setText(getString(R.string.get_help));
                imgVw_one.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_doc_tab_consult));
                break;
            case 1:
                txtVw_two = tabView.findViewById(R.id.text1);
                imgVw_two = tabView.findViewById(R.id.icon_tab);
                txtVw_two.setText(getString(R.string.feed));
                imgVw_two.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_doc_tab_feed));
                break;
            case 2:
                txtVw_three = tabView.findViewById(R.id.text1);
                imgVw_three = tabView.findViewById(R.id.icon_tab);
                txtVw_three.setText(getString(R.string.packages));
                imgVw_three.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_doc_tab_package));
                break;
        }
        return tabView;
    }

    /**
     * Sends clinicSlug as a query parameter. On a network failure it fades the progress bar and
     * shows a toast. A non-2xx HTTP response, a null body or a body status other than 200 changes
     * nothing, so the progress bar stays visible.
     */
    private void loadDataFromServer() {
        Map<String, String> clinicProfileQueryParams = new ArrayMap<>();
        clinicProfileQueryParams.put("clinicSlug", clinicSlug);
        Valderix.getLoganConverterApiService().getClinicProfile(clinicProfileQueryParams).enqueue(new Callback<ClinicProfileResponse>() {
            @Override
            public void onFailure(Call<ClinicProfileResponse> call, Throwable t) {
                binding.progBarClinicProfile.animate().alpha(0f);
                RavenUtils.showToast(ClinicProfileActivity.this, "Unable to load clinic profile");
            }

            @Override
            public void onResponse(Call<ClinicProfileResponse> call, Response<ClinicProfileResponse> response) {
                if (response.isSuccessful()) {
                    ClinicProfileResponse clinicProfileResponse = response.body();
                    // The status code inside the body is checked separately from the HTTP status.
                    if (clinicProfileResponse != null && clinicProfileResponse.getStatus().getCode() == 200) {
                        // The tabs are built before clinicProfileSRO and the mapping list are
                        // stored; loadClinicData and updateAppIndexing run after that and read
                        // both fields.
                        setUpTabsAndViewPager(clinicProfileResponse);
                        clinicProfileSRO = clinicProfileResponse.clinicProfileSRO;
                        clinicLocationUclmMappingSROs = clinicProfileResponse.clinicLocationUclmMappingSROs;
                        loadClinicData();
                        updateAppIndexing();
                    }
                }
            }
        });
    }

    /**
     * Get help is always page 0. Feed and Packages are added only when AppPreferences holds no
     * corp code, and Packages only when noOfPackages > 0. So the adapter has 1, 2 or 3 pages; for
     * example, no corp code with 3 packages gives all three tabs.
     */
    private void setUpTabsAndViewPager(ClinicProfileResponse clinicProfileResponse) {
        GetHelpClinicFragment getHelpClinicFragment = GetHelpClinicFragment.getInstance(clinicProfileResponse, getIntent().getExtras());
        Bundle bundle = new Bundle();
        if (corpCode != null) bundle.putString("corpCode", corpCode);
        profilePagerAdapter.addFrag(getHelpClinicFragment, getString(R.string.get_help));
        if (AppPreferences.getCorpCode(ClinicProfileActivity.this) == null) {
            DoctorFeedFragment docFeedFrag = new DoctorFeedFragment();
            // The launching extras are copied into a new Bundle, so setting fragment arguments
            // does not change the intent's own extras.
            Bundle docFeedFragBundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            docFeedFragBundle.putString("clinicSlug", clinicSlug);
            docFeedFrag.setArguments(docFeedFragBundle);
            profilePagerAdapter.addFrag(docFeedFrag, getString(R.string.feed));
            if (clinicProfileResponse.noOfPackages > 0) {
                HealthPackagesFragment packagesFragment = new HealthPackagesFragment();
                docFeedFragBundle.putBoolean("hideFooter", true);
                docFeedFragBundle.putBoolean("showDoctorView", false);
                if (corpCode != null) docFeedFragBundle.putString("corpCode", corpCode);
                packagesFragment.setArguments(docFeedFragBundle);
                profilePagerAdapter.addFrag(packagesFragment, getString(R.string.packages));
            }
        }
        binding.viewpager.setAdapter(profilePagerAdapter);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    binding.lnrLytFooterCTAs.setVisibility(View.VISIBLE);
                } else {
                    binding.lnrLytFooterCTAs.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // attach creates the tabs with the adapter titles. The loop below can replace them with
        // custom views only after this, because the tabs do not exist before attach.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                (tab, position1) -> tab.setText(profilePagerAdapter.getPageTitle(position1))).attach();
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt != null)
                tabAt.setCustomView(getTabViewForPosition(i));
        }
        binding.progBarClinicProfile.animate().alpha(0f);
        // With a corp code there is only the Get help page, so the tab strip is hidden.
        if (AppPreferences.getCorpCode(ClinicProfileActivity.this) != null) {
            binding.tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the two footer buttons. Each one sets its tap flag, sends
     * book_appointment_initiated_master and then opens booking in its own way.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVw_call:
                callFooterTapped = true;
                // The flag is set even when the list is empty, and the early break is needed
                // because getBookAptIntent reads the list's first element.
                if (clinicLocationUclmMappingSROs == null || clinicLocationUclmMappingSROs.isEmpty())
                    break;
                AnalyticsManager.sendLocalyticsEvent(this, getEventMap(), "book_appointment_initiated_master");
                Intent intent = getBookAptIntent();
                // Reuses the booking intent but overrides its source extras: qSource "MA-SRP"
                // becomes "CC-CPV", and the source extra becomes "CPV".
                intent.putExtra("book_apt_from", "book_apt_from_call_clinic");
                intent.putExtra("book_appointement_via", "book_apt_via_call");
                intent.putExtra("extra_source_for_localytics", "CPV");
                intent.putExtra("qSource", "CC-CPV");
                if (clinicProfileSRO != null && !TextUtils.isEmpty(clinicProfileSRO.line1))
                    intent.putExtra("line1", clinicProfileSRO.line1);
                if (clinicProfileSRO != null && !TextUtils.isEmpty(clinicProfileSRO.slug))
                    intent.putExtra("clinicSlug", clinicProfileSRO.slug);

                if (clinicProfileSRO != null && !TextUtils.isEmpty(clinicProfileSRO.cityName))
                    intent.putExtra("cityName", clinicProfileSRO.cityName);
                startActivity(intent);
                break;
            case R.id.txtVw_book:
                bookFooterTapped = true;
                Log.d("RequestX", "book_appointment_initiated_master");
                AnalyticsManager.sendLocalyticsEvent(this, getEventMap(), "book_appointment_initiated_master");
                // Only a clinic with exactly one doctor books directly. Otherwise a toast asks the
                // user to pick a doctor, and the Get help fragment scrolls to its doctor list.
                if (clinicProfileSRO.userCount == 1)
                    startBookAppointmentActivity();
                else {
                    RavenUtils.showToast(this, getString(R.string.please_select_a_doctor_to_book_appointment));
                    ((GetHelpClinicFragment) profilePagerAdapter.createFragment(0)).scrollToSelectDoctor();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ClinicProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a call enquiry keyed by the clinic slug. buildLybEnquiry reads
     * clinicProfileSRO.killSwitch, so the profile must be loaded first.
     */
    public void startValderixCall() {
        DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(clinicSlug), ClinicProfileActivity.this);
    }


    @Override
    public void initializePresenter() {
    }

    /**
     * Holds only doctor_slug, which is null when the screen was opened without the doctor_slug
     * extra.
     */
    private HashMap<String, String> getEventMap() {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("doctor_slug", doctorSlug);
        Log.d("RequestX", "jai ho as = " + doctorSlug);


        return eventMap;
    }

    /**
     * Turns the first clinic-doctor mapping into a MinDoctorProfileSRO and adds the clinic's name
     * and city to it. It needs a non-empty mapping list and a loaded clinicProfileSRO.
     */
    private Intent getBookAptIntent() {
        MinDoctorProfileSRO doctorProfileSRO = Utils.convertClinicUclmToMinProfile(clinicLocationUclmMappingSROs.get(0));
        doctorProfileSRO.setClinicName(clinicProfileSRO.name);
        doctorProfileSRO.setCity(clinicProfileSRO.cityName);
        Intent intent = new Intent(this, BookAppointmentActivity.class);
        intent.putExtra("clinicUclmCode", doctorProfileSRO.getUclmCode());
        intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
        intent.putExtra("userProfile", doctorProfileSRO);
        intent.putExtra("from", "Clinic Profile");
        intent.putExtra("qSource", "MA-SRP");
        // The currency symbol is followed directly by the range; for example, symbol "₹" and range
        // "300-500" give "₹300-500".
        intent.putExtra("appointmentFees", RavenUtils.getCurrencySymbol(doctorProfileSRO.getCurrencyType(), ClinicProfileActivity.this) + doctorProfileSRO.getCRange());
        if (corpCode != null) intent.putExtra("corpCode", corpCode);
        return intent;
    }

    private void startBookAppointmentActivity() {
        Intent intent = getBookAptIntent();
        startActivity(intent);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        handleAlphaOnTitle(percentage);
        handleToolbarTitleVisibility(percentage);
        handleToolbarOpacity(percentage);
        handleTabsTitleVisibility(percentage);
        handleActionBarIcons(percentage);
    }

    /**
     * Above 0.5 the bar counts as collapsed: the action bar's up arrow replaces the white back
     * image, and the icons and tab indicator turn black. At 0.5 or below the white styling is
     * restored.
     */
    private void handleActionBarIcons(float percentage)  {
        if (percentage > 0.5f) {
            binding.imgBack.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            drawableShare.setTint(getResources().getColor(R.color.black));
            drawableFlag.setTint(getResources().getColor(R.color.black));
            binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.black));
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            binding.imgBack.setVisibility(View.VISIBLE);
            binding.imgBack.setColorFilter(getResources().getColor(R.color.white));
            drawableShare.setTint(getResources().getColor(R.color.white));
            drawableFlag.setTint(getResources().getColor(R.color.white));
            binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        }
        // Early offset callbacks can arrive before the menu is inflated. Items 0 and 1 are taken
        // to be share and report, in the order of menu_doc_profile. The retinted drawables are set
        // on them once: setting them again would lay the bar out again, and the layout calls this
        // back, without end.
        if (menuMain != null && menuMain.size() > 1 && menuMain.getItem(0).getIcon() != drawableShare) {
            menuMain.getItem(0).setIcon(drawableShare);
            menuMain.getItem(1).setIcon(drawableFlag);
        }
    }

    private void handleToolbarTitleVisibility(float percentage) {
        // This uses a later threshold than the icon tinting, which switches at 0.5, so the title
        // appears after the icons have already turned black.
        if (percentage >= 0.7f) {
            if (!mIsTheTitleVisible) {
                binding.txtVwTitle.animate().alpha(1f);
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                binding.txtVwTitle.animate().alpha(0f);
                mIsTheTitleVisible = false;
            }
        }
    }

    private void handleTabsTitleVisibility(float percentage) {
        // For example, at a fraction of 0.5 on a density-3 screen, 20dp is 60px, so each tab icon
        // moves 30px down and each label's alpha drops to 0.5.
        int dp_20 = RavenUtils.dipToPix(getResources(), 20f);
        if (imgVw_one != null) {
            imgVw_one.setTranslationY(dp_20 * percentage);
            if (percentage > 0.5f)
                imgVw_one.setColorFilter(getResources().getColor(R.color.black));
            else
                imgVw_one.setColorFilter(getResources().getColor(R.color.white));
        }
        if (imgVw_two != null) {
            imgVw_two.setTranslationY(dp_20 * percentage);
            if (percentage > 0.5f)
                imgVw_two.setColorFilter(getResources().getColor(R.color.black));
            else
                imgVw_two.setColorFilter(getResources().getColor(R.color.white));
        }
        if (imgVw_three != null) {
            imgVw_three.setTranslationY(dp_20 * percentage);
            if (percentage > 0.5f)
                imgVw_three.setColorFilter(getResources().getColor(R.color.black));
            else
                imgVw_three.setColorFilter(getResources().getColor(R.color.white));
        }

        if (txtVw_one != null) txtVw_one.setAlpha(1f - percentage);
        if (txtVw_two != null) txtVw_two.setAlpha(1f - percentage);
        if (txtVw_three != null) txtVw_three.setAlpha(1f - percentage);
    }

    private void handleToolbarOpacity(float percentage) {
        // The placeholder fades linearly, from fully visible when expanded to transparent when
        // collapsed.
        binding.imgVwPlaceHolder.setAlpha(1 - percentage);
    }

    private void handleAlphaOnTitle(float percentage) {
        // The header fades 1.5 times faster than the scroll: at 0.4 its alpha is 0.4, and it
        // reaches 0 at a fraction of about 0.67.
        binding.relLytHeader.setAlpha(1 - (percentage * 1.5f));
    }

    /**
     * Called from the response callback after clinicProfileSRO is set, and it reads that field
     * without a null check.
     */
    public void loadClinicData() {
        binding.lnrLytFooterCTAs.setVisibility(View.VISIBLE);
        binding.txtVwClinicName.setText(clinicProfileSRO.name);
        binding.txtVwTitle.setText(clinicProfileSRO.name);

        binding.txtVwTitle.setAlpha(0f);
        // The book button shows when the kill switch is off and either there are no mappings or
        // the first mapping allows booking. For example, killSwitch false with an empty list shows
        // it, and killSwitch true always hides it.
        if (!clinicProfileSRO.killSwitch &&( null == clinicLocationUclmMappingSROs || clinicLocationUclmMappingSROs.size()<=0
                || clinicLocationUclmMappingSROs.get(0).baAllowed    )) {
            binding.txtVwBook.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwBook.setVisibility(View.GONE);
        }


        binding.txtVwClinicSpeciality.setText(clinicProfileSRO.specialityDisplay);

        if (!TextUtils.isEmpty(clinicProfileSRO.getFormattedLocalityAddress())) {
            binding.txtVwClinicLocality.setText(clinicProfileSRO.getFormattedLocalityAddress());
            binding.txtVwClinicLocality.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwClinicLocality.setVisibility(View.GONE);
        }

        if (clinicProfileSRO.userCount > 0) {
            // One doctor uses its own string; for example, a userCount of 3 goes through the
            // _doctors format string with 3.
            String docs = clinicProfileSRO.userCount == 1 ? getString(R.string.one_doctor) : String.format(Locale.getDefault(), getString(R.string._doctors), clinicProfileSRO.userCount);
            binding.txtVwDoc.setText(docs);
            binding.txtVwDoc.setVisibility(View.VISIBLE);
            binding.imgVwDoc.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwDoc.setVisibility(View.GONE);
            binding.imgVwDoc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(clinicProfileSRO.consultationRange)) {
            String currencySymbol = RavenUtils.getCurrencySymbol("", ClinicProfileActivity.this);
            String fees = currencySymbol + clinicProfileSRO.consultationRange;

            binding.txtVwClinicFees.setText(fees);
            binding.txtVwClinicFees.setVisibility(View.VISIBLE);
            binding.imgVwClinicFees.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwClinicFees.setVisibility(View.GONE);
            binding.imgVwClinicFees.setVisibility(View.GONE);
        }
        // Skipped when the intent already supplied a logo, because setupUiElements loaded that
        // logo. substring(0, 1) needs clinicProfileSRO.name to be non-empty.
        if (TextUtils.isEmpty(clinicLogo)) {
            binding.imageVwProfilePic.setInitialsAndBackGround(clinicProfileSRO.name.substring(0, 1), RavenUtils.getColorForName(this, clinicProfileSRO.name.substring(0, 1)));
            if (!TextUtils.isEmpty(clinicProfileSRO.logo))
                binding.imageVwProfilePic.loadImageFromUrl(clinicProfileSRO.logo);
        }
        // For example, a popularityScore of 120 and a clinicRating of 15 give "120 (15 " followed
        // by the plural ratings text and ")"; a rating of exactly 1 uses the singular resource.
        if (clinicProfileSRO.clinicRating > 0 && clinicProfileSRO.popularityScore > 0) {
            binding.txtVwDocHelped.setText("" + clinicProfileSRO.popularityScore + " (" + clinicProfileSRO.clinicRating + (clinicProfileSRO.clinicRating == 1 ? " " + getString(R.string.rating) : " " + getString(R.string.ratings)) + ")");

            binding.txtVwDocHelped.setVisibility(View.VISIBLE);
            binding.imgVwRating.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwDocHelped.setVisibility(View.GONE);
            binding.imgVwRating.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a call enquiry with fixed action and reference type codes and the screen's source
     * fields. The (Serializable) cast needs the mapping list from the response to be a
     * Serializable list.
     */
    private ValderixEnquiry buildLybEnquiry(String refCode) {
        ValderixEnquiry valderixEnquiry = new ValderixEnquiry();
        valderixEnquiry.actionType = "ACN";
        valderixEnquiry.refCode = refCode;
        valderixEnquiry.refCodeType = "CLC";
        valderixEnquiry.alertMessage = getString(R.string.this_call_is_for_appointment_related_enquires);
        valderixEnquiry.analyticsEventName = "Clinic Profile";
        valderixEnquiry.eSource = "MA-PPV";
        valderixEnquiry.source = source;
        valderixEnquiry.sourceForLocalytics = mSourceForLocalytics;
        valderixEnquiry.killSwitch = clinicProfileSRO.killSwitch;
        valderixEnquiry.doctorSlug = doctorSlug;
        valderixEnquiry.doctorSpeciality = docSpeciality;
        Bundle bundle = new Bundle();
        bundle.putSerializable("clinicLocationUclmMappingSROs", (Serializable) clinicLocationUclmMappingSROs);
        bundle.putInt("call_source", 10001);
        valderixEnquiry.bundle = bundle;
        return valderixEnquiry;
    }

    @Override
    public void showOrHideFooterCta(boolean state) {
        if (state) {
            if (!mIsFooterVisible) {
                binding.lnrLytFooterCTAs.animate().translationY(0);
                mIsFooterVisible = true;
            }
        } else {
            if (mIsFooterVisible) {
                binding.lnrLytFooterCTAs.animate().translationY(footerHeight);
                mIsFooterVisible = false;
            }
        }
    }

    @Override
    protected void onStop() {
        // Every stop sends the analytics events again, so leaving the screen twice sends two
        // events.
        super.onStop();
        firLocalyticsEvent();
        // Ends the app indexing view only when the profile loaded, which matches the start logged
        // in updateAppIndexing.
        if(clinicProfileSRO!=null)
            AppIndexingUtil.logUserScreen(false, buildTitle(), buildDeeplink());
    }

    /**
     * Runs once per successful load. It publishes the title, description, logo and deep link for
     * indexing, then logs the start of the screen view.
     */
    private void updateAppIndexing() {
        if (clinicProfileSRO != null) {
            String title = buildTitle();
            String description;
            description = String.format(getString(R.string._book_appointment_consult_doctors_online), clinicProfileSRO.name, clinicProfileSRO.getFormattedLocalityAddress());
            String imageUrl = clinicProfileSRO.logo;
            String deeplink = buildDeeplink();
            AppIndexingUtil.updateIndex(this, title, description, imageUrl, deeplink, "");
            AppIndexingUtil.logUserScreen(true, title, deeplink);
        }
    }

    private String buildDeeplink() {
        // For example, preSlugUrl "city" and slug "abc" give the path /city/clinic/abc.
        // addPathSegment percent-encodes a "/" inside a segment, so a multi-part preSlugUrl
        // becomes one encoded segment.
        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme("https")
                .host("www.healthapp.example");
        if (!TextUtils.isEmpty(clinicProfileSRO.preSlugUrl))
            builder = builder.addPathSegment(clinicProfileSRO.preSlugUrl);
        return builder.addPathSegment("clinic")
                .addPathSegment(clinicProfileSRO.slug)
                .build().toString();
    }

    private String buildTitle() {
        // The parts are joined with no separator before _book_appointment, so any spacing there
        // must come from that string resource.
        return clinicProfileSRO.name
                + " " + getString(R.string.in) + " "
                + clinicProfileSRO.getFormattedLocalityAddress()
                + getString(R.string._book_appointment);
    }

    /**
     * Sends "Clinic Profile Viewed" with the footer tap flags and, when there is at least one
     * page, the tap flags of page 0 cast to GetHelpClinicFragment, which is safe because Get help
     * is always added first.
     */
    private void firLocalyticsEvent() {
        Map<String, String> localyticsEventMap = new ArrayMap<>();
        localyticsEventMap.put("Source", mSourceForLocalytics);
        localyticsEventMap.put("Call Footer Tapped", callFooterTapped ? "Yes" : "No");
        localyticsEventMap.put("Book Footer Tapped", bookFooterTapped ? "Yes" : "No");

        if (profilePagerAdapter != null && profilePagerAdapter.getItemCount() > 0) {
            GetHelpClinicFragment getHelpFragment = (GetHelpClinicFragment) profilePagerAdapter.createFragment(0);
            if (getHelpFragment != null) {
                localyticsEventMap.put("Call Doctor Clicked", getHelpFragment.callDoctorTapped ? "Yes" : "No");
                localyticsEventMap.put("Book Appointment Doctor Clicked", getHelpFragment.bookDoctorTapped ? "Yes" : "No");
                localyticsEventMap.put("Review Tapped", getHelpFragment.viewAllReviewTapped ? "Yes" : "No");
                localyticsEventMap.put("Treatment Selected", getHelpFragment.treatmentSelected ? "Yes" : "No");
                localyticsEventMap.put("View All Treatments", getHelpFragment.viewAllTreatmentTapped ? "Yes" : "No");
                localyticsEventMap.put("View All Reviews", getHelpFragment.viewAllReviewTapped ? "Yes" : "No");
            }
        }
        // view_item is sent only when the profile has loaded, because it needs the slug and the
        // name.
        if (clinicProfileSRO != null) {
            Map<String, String> eventParams = new ArrayMap<>();
            eventParams.put("item_category", "CPV");
            eventParams.put("item_id", clinicProfileSRO.getSlug());
            eventParams.put("item_name", clinicProfileSRO.getName());
            eventParams.put("origin", mSourceForLocalytics);
            AnalyticsManager.sendLocalyticsEvent(this, eventParams, "view_item");
        }
        AnalyticsManager.sendLocalyticsEvent(this, localyticsEventMap, "Clinic Profile Viewed");
    }
}
