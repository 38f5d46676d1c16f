/*
 * Hosts two tabs, upcoming and past, each backed by a ClinicAppointmentsFragment whose arguments
 * are the launch extras plus an appointment-type marker. The fragment list, the tab titles and the
 * adapter share the same index order, so position 0 is upcoming and position 1 is past. onCreate
 * sets up the action bar and then builds the pager and tabs once.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.valderix.core.fragment.ClinicAppointmentsFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.List;

public class AppointmentListActivity extends BaseActionBarActivity {
    TabLayout mTabLayout;
    ViewPager mPager;
    public Context mContext;
    Bundle mBundle;
    ArrayList<Fragment> mFragmentList = new ArrayList<>();
    PagerAdapter pagerAdapter;
    private List<String> mTabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mPager = (ViewPager) findViewById(R.id.appointment_view_pager);
        mContext = this;
        // Copied into both fragments' argument bundles, so each tab receives the same launch
        // extras.
        mBundle = getIntent().getExtras();

        AnalyticsManager.triggerInAppMessage("Appointments");
        AnalyticsManager.triggerInAppMessage("Appointments List");

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Appointments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViewPagerAndTabs();


    }

    private void initViewPagerAndTabs() {
        mTabTitles.add("UPCOMING");
        mTabTitles.add("PAST");

        ClinicAppointmentsFragment mUpcomingAppointmentsFragment = new ClinicAppointmentsFragment();
        Bundle bundleUpcoming = new Bundle();
        // Each fragment gets its own new Bundle, so setting the type on one does not affect the
        // other.
        bundleUpcoming.putAll(mBundle);
        bundleUpcoming.putString(ClinicAppointmentsFragment.EXTRA_APPOINTMENT_TYPE,ClinicAppointmentsFragment.APPOINTMENT_TYPE_UPCOMING);
        mUpcomingAppointmentsFragment.setArguments(bundleUpcoming);

        ClinicAppointmentsFragment mPastAppointmentsFragment = new ClinicAppointmentsFragment();
        Bundle bundlePast = new Bundle();
        bundlePast.putAll(mBundle);
        bundlePast.putString(ClinicAppointmentsFragment.EXTRA_APPOINTMENT_TYPE, ClinicAppointmentsFragment.APPOINTMENT_TYPE_PAST);
        mPastAppointmentsFragment.setArguments(bundlePast);


        // The order in which fragments are added sets their pager positions and must match
        // mTabTitles.
        mFragmentList.add(mUpcomingAppointmentsFragment);
        mFragmentList.add(mPastAppointmentsFragment);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, whose titles are null. The texts
        // are therefore set in the loop afterwards; setting them earlier would be replaced.
        mTabLayout.setupWithViewPager(mPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(mTabTitles.get(i));
        }

    }

    /**
     * Serves the pre-built fragments from mFragmentList, so the tab count always equals the list
     * size.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns null; the tab text comes from the loop in initViewPagerAndTabs instead.
            return null;
        }
    }

}
