/*
 * Builds its pager lazily, because the connectivity observer calls setUpUI only on a connected
 * report, so no pages are created while offline. Title taps and the pager's page-change callback
 * both go through onWalletBalanceClick and onValderixCashClick. Those methods swap which card and
 * title are visible and move the pager. A no-internet banner appears when the connection drops and
 * is hidden once it returns, but only after a drop has been seen.
 */
package com.valderix.core.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.core.Valderix;
import com.valderix.core.ui.fragment.ValderixCashHistoryFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.phoenix.databinding.ActivityValderixHistoryBinding;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Passbook screen with two history pages, wallet balance at position 0 and Valderix cash at 1. The
 * user switches by swiping or by tapping a title.
 */
@AndroidEntryPoint
public class ValderixCashPassBookActivity extends Hilt_ValderixCashPassBookActivity {
    /**
     * Filled in getMainLayout; the click listeners set in onCreate and the observer need it
     * already set.
     */
    public ActivityValderixHistoryBinding binding;
    CustomPagerAdapter pagerAdapter;
    /**
     * Set to true in onCreate and cleared on the first offline report, so hiding the banner is
     * attempted only after it could have been shown.
     */
    private boolean isCheckingNetworkFirstTime;

    @Override
    protected View getMainLayout() {
        binding = ActivityValderixHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Mirrors the latest connectivity report and starts out true.
     */
    private boolean isNetworkAvailable = true;

    /**
     * onCreate() method of Activity Lifecycle
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCheckingNetworkFirstTime = true;
        setNetworkListener();
        binding.imgVwBack.setOnClickListener(v -> onViewClicked());
        binding.valderixCaseTitle.setOnClickListener(v -> {
            onValderixCashClick();
        });
        binding.walletBalanceTitle.setOnClickListener(v -> {
            onWalletBalanceClick();
        });
    }



    private void setNetworkListener() {
        Valderix.getConnectionLiveData().observe(this, isNetworkAvailable -> {
            if (isNetworkAvailable) {
                this.isNetworkAvailable = true;
                // The null check makes setUpUI run only once; later reconnects keep the existing
                // pages instead of rebuilding them.
                if (pagerAdapter == null) {
                    setUpUI();
                }
                if (!isCheckingNetworkFirstTime) {
                    NetworkStateUtil.hideNoInternet(ValderixCashPassBookActivity.this, binding.textViewNoInternet);
                }
            } else {
                isCheckingNetworkFirstTime = false;
                this.isNetworkAvailable = false;
                NetworkStateUtil.showNoInternet(ValderixCashPassBookActivity.this, binding.textViewNoInternet);
            }
        });
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("ValderixCash Passbook");
    }

    /**
     * Sets up the view pager with the wallet balance and Valderix cash history pages.
     */
    private void setUpUI() {
        pagerAdapter = new CustomPagerAdapter(this);
        // Both pages use the same fragment class and differ only in the history_type argument they
        // are given.
        Fragment walletHistoryFragment = new ValderixCashHistoryFragment();
        Bundle args1 = new Bundle();
        args1.putString("history_type", "wallet_balance_history");
        walletHistoryFragment.setArguments(args1);
        // The order of the addFragment calls fixes the positions: wallet is at 0 and cash at 1,
        // matching the indices used in onPageSelected and the two click handlers.
        pagerAdapter.addFragment(walletHistoryFragment, "wallet_balance_history");

        Fragment lybCashHistoryFragment = new ValderixCashHistoryFragment();
        Bundle args2 = new Bundle();
        args2.putString("history_type", "valderix_cash_history");
        lybCashHistoryFragment.setArguments(args2);
        pagerAdapter.addFragment(lybCashHistoryFragment, "valderix_cash_history");
        binding.viewPager.setAdapter(pagerAdapter);
        // With only two pages, this limit keeps both pages created, so switching between them does
        // not rebuild either one.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes call the same handlers as title taps, so the cards and titles stay in
                // step with the page however it was changed.
                if(position == 0){
                    onWalletBalanceClick();
                }
                if(position == 1){
                    onValderixCashClick();
                }
            }
        });
    }

    /**
     * Shows the wallet card and hides its own title, but leaves the other title visible as the tap
     * target for switching back. Example: on page 1, tapping the wallet title shows the wallet
     * card and moves the pager to 0.
     */
    public void onWalletBalanceClick(){
        binding.walletBalanceCard.setVisibility(View.VISIBLE);
        binding.walletBalanceTitle.setVisibility(View.GONE);
        binding.valderixCaseTitle.setVisibility(View.VISIBLE);
        binding.valderixCashCard.setVisibility(View.GONE);
        binding.viewPager.setCurrentItem(0);
    }


    public void onValderixCashClick(){
        binding.walletBalanceCard.setVisibility(View.GONE);
        binding.walletBalanceTitle.setVisibility(View.VISIBLE);
        binding.valderixCaseTitle.setVisibility(View.GONE);
        binding.valderixCashCard.setVisibility(View.VISIBLE);
        binding.viewPager.setCurrentItem(1);
    }


    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Holds fragment instances created up front by setUpUI and hands them to ViewPager2 by
     * position.
     */
    static class CustomPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> mFragmentList = new ArrayList();
        private final List<String> mTabTitles = new ArrayList<>();

        public CustomPagerAdapter(FragmentActivity fragment) {
            super(fragment);
        }

        public void addFragment(Fragment fragment, String tabTitle) {
            mFragmentList.add(fragment);
            mTabTitles.add(tabTitle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the pre-built instance at this index, so position must be below the number
            // of addFragment calls, which is two here.
            return mFragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            // The page count equals the number of fragments added.
            return mFragmentList.size();
        }
    }

}
