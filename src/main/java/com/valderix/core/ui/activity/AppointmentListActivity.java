/*
 * Hosts two ClinicAppointmentsFragment tabs, upcoming and past, in a ViewPager2 whose tab titles
 * come from the adapter through TabLayoutMediator. Each fragment gets a copy of the intent extras,
 * the optional corpCode and a "pastAppointment" argument that tells the two apart. A connectivity
 * LiveData observer shows the no-internet banner when the connection drops, hides it once the
 * connection returns after a drop, and rebuilds the pager if its adapter is empty.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valderix.core.Valderix;
import com.valderix.core.ui.adapter.CustomTabPagerAdapter;
import com.valderix.core.ui.fragment.ClinicAppointmentsFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AppointmentListActivity extends Hilt_AppointmentListActivity {
	public Context mContext;
    CustomTabPagerAdapter pagerAdapter;
    Bundle mBundle;
    /**
     * Stays true until the first disconnect, so the banner hide call runs only after a disconnect
     * has shown it.
     */
    private boolean checkingNetworkFirstTime;
    TextView tvNoInternet;
    ViewPager2 mPager;
    TabLayout mTabLayout;

    private boolean isNetworkAvailable = true;

    private String corpCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkingNetworkFirstTime = true;
        setContentView(R.layout.activity_appointment_list);
        tvNoInternet = findViewById(R.id.text_view_no_internet);
        // Raised above its siblings so the banner is not drawn beneath the pager.
        tvNoInternet.bringToFront();

        mTabLayout = findViewById(R.id.tabLayout);
        mPager = findViewById(R.id.viewPager);

        mContext = this;
        mBundle = getIntent().getExtras();

        if (getIntent().hasExtra("corpCode")) {
            corpCode = getIntent().getStringExtra("corpCode");
            Log.d("Req", "corpCode in apt activity = " + corpCode);
        }

        AnalyticsManager.triggerInAppMessage("Appointments");
        AnalyticsManager.triggerInAppMessage("Appointments List");

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.appointments) + "</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViewPagerAndTabs();
        setNetworkListener();
    }

    private void setNetworkListener() {
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        Valderix.getConnectionLiveData().observe(this, isConnected -> {
            if (isConnected) {
                // pagerAdapter is built in onCreate before this observer is set, so it is not null
                // here; an empty adapter is rebuilt when the connection returns.
                if (pagerAdapter.getItemCount() == 0)
                    initViewPagerAndTabs();
                isNetworkAvailable = true;
                if (!checkingNetworkFirstTime)
                    NetworkStateUtil.hideNoInternet(this, tvNoInternet);
            } else {
                checkingNetworkFirstTime = false;
                isNetworkAvailable = false;
                NetworkStateUtil.showNoInternet(this, tvNoInternet);
            }
        });
    }

    private void initViewPagerAndTabs() {
        Fragment clinicAppointmentFrag = new ClinicAppointmentsFragment();
        Bundle upcomingBundle = new Bundle();
        if (corpCode != null)
            upcomingBundle.putString("corpCode", corpCode);
        if(mBundle != null)
            upcomingBundle.putAll(mBundle);
        // Put after the extras are copied, so this value wins over any extra of the same name and
        // separates the two tabs.
        upcomingBundle.putString("pastAppointment", "upcomingAppointment");
        clinicAppointmentFrag.setArguments(upcomingBundle);

        Fragment pastClinicAppointmentFrag = new ClinicAppointmentsFragment();
        Bundle pastBundle = new Bundle();
        if(mBundle != null)
            pastBundle.putAll(mBundle);
        pastBundle.putString("pastAppointment", "pastAppointment");
        if (corpCode != null)
            pastBundle.putString("corpCode", corpCode);
        pastClinicAppointmentFrag.setArguments(pastBundle);

        pagerAdapter = new CustomTabPagerAdapter(this);
        pagerAdapter.addFrag(clinicAppointmentFrag, getString(R.string.upcoming_caps));
        pagerAdapter.addFrag(pastClinicAppointmentFrag, getString(R.string.past_caps));

        // With two pages, a limit of one keeps the other tab's fragment alive while either is
        // shown.
        mPager.setOffscreenPageLimit(1);
        mPager.setAdapter(pagerAdapter);

        // Tab titles are read from the adapter by position, matching the order of the addFrag
        // calls.
        new TabLayoutMediator(mTabLayout, mPager, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))).attach();
    }
}
