/*
 * Doctor search results screen with a clinic-appointments tab and an online-consult tab in a
 * pager, plus a search bar in the toolbar. Intent extras are copied into mBundle, which becomes
 * the arguments of every tab fragment. A corporate code, taken from preferences or an extra, or a
 * ppc extra narrows the screen to a single tab and changes what tapping the search bar does. The
 * pager is built the first time the connection LiveData reports the network as available while the
 * adapter is still empty, so a start while offline holds off creating fragments until the network
 * returns.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valderix.core.Valderix;
import com.valderix.core.ui.AppointmentDoctorsFragment;
import com.valderix.core.ui.adapter.AppointmentDoctorAdapter;
import com.valderix.core.ui.adapter.CustomTabPagerAdapter;
import com.valderix.core.ui.fragment.ConsultDoctorsFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityDoctorSearchBinding;

import java.util.HashMap;

public class DoctorSearchActivity extends Hilt_DoctorSearchActivity implements AppointmentDoctorAdapter.GenericTreatmentEnquiryListener,
        AppointmentDoctorsFragment.ResponseListener {
    public ActivityDoctorSearchBinding binding;
    /**
     * Holds a copy of the intent extras and is passed unchanged to both fragments; onResponseCame
     * later adds cityName to the same object.
     */
    private Bundle mBundle = new Bundle();
    private String searchKeyword;
    /**
     * 0 selects the appointments page and 1 the consult page.
     */
    private int selectedTab = 0;
    private boolean shouldSetSearchBarClickable = true;
    private boolean isNetworkAvailable = true;
    CustomTabPagerAdapter pagerAdapter;
    /**
     * Stays true until the first offline report. This means the no-internet banner is hidden only
     * after it has actually been shown.
     */
    private boolean checkingNetworkFirstTime;
    /**
     * Starts from preferences in onCreate; a corpCode extra replaces it in getDataFromIntent.
     */
    private String corpCode = null;
    private String ppc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        corpCode = AppPreferences.getCorpCode(this);
        checkingNetworkFirstTime = true;
        // binding is assigned only in getMainLayout, so these lines rely on that having already
        // run during super.onCreate.
        binding.textViewNoInternet.bringToFront();
        pagerAdapter = new CustomTabPagerAdapter(this);
        setSupportActionBar(binding.myToolbar);
        getDataFromIntent();
        // Registered after getDataFromIntent because setUpPager reads corpCode, ppc and
        // selectedTab.
        setNetworkListener();
        binding.layoutSearchToolbar.imgVwBack.setOnClickListener(view -> onViewClicked());
        // Three modes: in the corporate mode the search bar is inert and its icon hidden; in the
        // ppc mode a tap goes back; otherwise a tap opens a new search.
        if (corpCode != null) {
            binding.layoutSearchToolbar.editTittle.setClickable(false);
            binding.layoutSearchToolbar.editTittle.setFocusable(false);
            binding.layoutSearchToolbar.cardVwSearch.setCardBackgroundColor(null);
            binding.layoutSearchToolbar.ivSearch.setVisibility(View.GONE);
        } else if (ppc != null) {
            binding.layoutSearchToolbar.editTittle.setOnClickListener(view -> onViewClicked());
        } else {
            binding.layoutSearchToolbar.editTittle.setOnClickListener(view -> onViewClick());
        }
    }

    private void setNetworkListener() {
        // Example: starting offline, the false report shows the banner and clears the first-time
        // flag; a later true report builds the pager and hides the banner. Starting online, the
        // pager is built and the hide is skipped. A later true report with pages already present
        // does not rebuild the pager.
        Valderix.getConnectionLiveData().observe(this, isAvailable -> {
            if (isAvailable) {
                if (pagerAdapter.getItemCount() == 0) {
                    setUpPager();
                }
                isNetworkAvailable = true;
                if (!checkingNetworkFirstTime) {
                    NetworkStateUtil.hideNoInternet(this, binding.textViewNoInternet);
                }
            } else {
                checkingNetworkFirstTime = false;
                isNetworkAvailable = false;
                NetworkStateUtil.showNoInternet(this, binding.textViewNoInternet);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("SRP Doctor");
    }

    /**
     * selectedTab is read from the intent itself, with 0 as the default.
     */
    private void getDataFromIntent() {
        if (getIntent().getExtras() != null)
            mBundle.putAll(getIntent().getExtras());
        selectedTab = getIntent().getIntExtra("selectedTab", 0);
        if (mBundle.containsKey("corpCode")) {
            corpCode = mBundle.getString("corpCode");
            Log.e("Home", "corpCode in DoctorSearchActivity = " + corpCode);
        }
        if (mBundle.containsKey("ppc"))
            ppc = mBundle.getString("ppc");
        if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
            searchKeyword = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
        if (mBundle.containsKey("isFromSearchResultScreen"))
            mBundle.remove("isFromSearchResultScreen");
        if (mBundle.containsKey("shouldSetSearchBarClickable"))
            shouldSetSearchBarClickable = mBundle.getBoolean("shouldSetSearchBarClickable", true);
        // An empty keyword or the literal text null leaves the title as it is and records no
        // analytics data.
        if (!TextUtils.isEmpty(searchKeyword) && !searchKeyword.equalsIgnoreCase("null")) {
            // Hyphens become spaces, so "general-physician" is shown as "general physician".
            String keyword = searchKeyword.contains("-") ? searchKeyword.replace("-", " ") : searchKeyword;
            String title = RavenUtils.getFormattedString(keyword);
            SpannableStringBuilder text = new SpannableStringBuilder(title + " " + getString(R.string.in_doctors));
            // Only the keyword part is bold; the appended in-doctors text stays plain.
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.layoutSearchToolbar.editTittle.setText(text);
            HashMap<String, String> map = new HashMap<>();
            map.put("keyword", searchKeyword);
            AnalyticsManager.setScreenData("SRP Doctor", map);
        }
        // Runs after the keyword title, so a speciality display name, when present, takes the
        // title's place.
        if (StringUtils.isNotEmpty(mBundle.getString("specialityDisplayName"))) {
            SpannableStringBuilder text = new SpannableStringBuilder(mBundle.getString("specialityDisplayName") + " " + getString(R.string.in_doctors));
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, mBundle.getString("specialityDisplayName").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.layoutSearchToolbar.editTittle.setText(text);
        }
    }

    /**
     * Corporate mode hides the tab strip and adds one page: appointments when selectedTab is 0,
     * and consult for any other value. ppc mode adds only appointments. Otherwise both pages are
     * added and the TabLayoutMediator takes tab titles from the adapter.
     */
    private void setUpPager() {
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(pagerAdapter);
        if (corpCode != null) {
            binding.tabLayout.setVisibility(View.GONE);
            if (selectedTab == 0) {
                addAppointmentFragment();
            } else {
                addConsultOnlineFragment();
            }
        } else if (ppc != null) {
            binding.tabLayout.setVisibility(View.GONE);
            addAppointmentFragment();
        } else {
            addAppointmentFragment();
            addConsultOnlineFragment();
            new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                    (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))
            ).attach();
        }
        // Values above 1 are ignored, which leaves the pager on its first page.
        if (selectedTab <= 1) {
            binding.viewPager.setCurrentItem(selectedTab);
        }
    }

    private void addAppointmentFragment() {
        AppointmentDoctorsFragment appointmentDoctorsFragment = new AppointmentDoctorsFragment();
        // Only the appointments fragment gets this activity as its listener; the consult fragment
        // gets no listener here.
        appointmentDoctorsFragment.setTreatmentActionListener(this);
        appointmentDoctorsFragment.setArguments(mBundle);
        pagerAdapter.addFrag(appointmentDoctorsFragment, getString(R.string.clinic_appointments_caps));
    }

    private void addConsultOnlineFragment() {
        ConsultDoctorsFragment consultDoctorsFragment = new ConsultDoctorsFragment();
        consultDoctorsFragment.setArguments(mBundle);
        pagerAdapter.addFrag(consultDoctorsFragment, getString(R.string.consult_online_caps));
    }

    @Override
    public void onResponseCame(String cityName) {
        // The fragments share mBundle, so the city the server searched in holds for the other tab too.
        if (!TextUtils.isEmpty(cityName) && !cityName.equalsIgnoreCase("null")) {
            // Skipped when cityName is empty or the literal text null, using the same rule as the
            // search keyword.
            mBundle.putString("cityName", cityName);
        }
    }

    @Override
    public void initializePresenter() {

    }

    /**
     * Inflates the view binding and stores it in the binding field, which the rest of the class
     * uses.
     */
    @Override
    protected View getMainLayout() {
        binding = ActivityDoctorSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Wired to the back arrow, and also to the search bar in ppc mode.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Opens NewSearchActivity with the current keyword, which may be null; the
     * shouldSetSearchBarClickable extra set to false turns this off.
     */
    public void onViewClick() {
        if (shouldSetSearchBarClickable) {
            Intent intent = new Intent(this, NewSearchActivity.class);
            intent.putExtra("searchKeyword", searchKeyword);
            startActivity(intent);
        }
    }
}
