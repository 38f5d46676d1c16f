/*
 * Shows a partner feed as swipeable tabs. onCreate first copies any deep-link data into the
 * launching intent's extras, then passes those extras to the presenter. The presenter later calls
 * loadDataIntoUi with the tab configurations and the screen title. Each configuration becomes one
 * SwanFeedFragment page, and the tab bar style is chosen from the number of tabs.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valderix.core.contract.SwanFeed;
import com.valderix.core.data.response.partner.PartnerConfigResponse;
import com.valderix.core.presenters.SwanFeedPresenter;
import com.valderix.core.ui.adapter.CustomTabPagerAdapter;
import com.valderix.core.ui.fragment.SwanFeedFragment;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.phoenix.databinding.ActivitySwanFeedBinding;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class SwanFeedActivity extends Hilt_SwanFeedActivity<SwanFeedPresenter> implements SwanFeed.View {
    @Inject
    SwanFeedPresenter presenter;
    public ActivitySwanFeedBinding binding;
    private CustomTabPagerAdapter customTabPagerAdapter;

    @Override
    protected View getMainLayout() {
        binding = ActivitySwanFeedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getExtras on the next line, because that bundle is taken from the intent
        // only after the deep-link extras are added.
        mayBeAddDeepLinkData();
        presenter.start(getIntent().getExtras());
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwanFeedActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Only a VIEW intent with non-empty data is handled. For example, a link with path segments a,
     * b and XYZ and query ref=1 gives code XYZ and stores ref as "1".
     */
    private void mayBeAddDeepLinkData() {
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        String appLinkData = appLinkIntent.getDataString();

        if (Intent.ACTION_VIEW.equals(appLinkAction) && !TextUtils.isEmpty(appLinkData)) {


            // Custom scheme links are rewritten to https so HttpUrl can parse them
            if (appLinkData.startsWith("valderix:")) {

                appLinkData = appLinkData.replace("valderix:", "https:");
            }

            HttpUrl httpUrl = HttpUrl.parse(appLinkData);

            // HttpUrl.parse returns null for anything it cannot read as an http or https URL, and
            // in that case no extras are added.
            if (httpUrl != null) {
               List<String> pathSegments = httpUrl.pathSegments();
               // The code is the third path segment. Shorter paths add no code extra but still get
               // the source and query extras below.
               if (pathSegments.size() >= 3) {

                   String code = pathSegments.get(2);
                   getIntent().putExtra("code", code);


               }
                // Set for every link that parses, whatever its path length.
                String provider = "Deeplink";
                getIntent().putExtra("extra_source_for_localytics", provider);

                Set<String> queryParameterNames = httpUrl.queryParameterNames();
                if (!queryParameterNames.isEmpty()) {
                    for (String param : queryParameterNames) {

                        // queryParameter returns the first value when a name repeats, and null for
                        // a name given without a value. putExtra overwrites any existing extra
                        // with the same key.
                        getIntent().putExtra(param, httpUrl.queryParameter(param));

                    }
                }
            }
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void loadDataIntoUi(List<PartnerConfigResponse.ConfigDTO> tabTitles, String mTitle) {
        // A new adapter is built on each call and replaces any earlier one.
        customTabPagerAdapter = new CustomTabPagerAdapter(this);

        for (PartnerConfigResponse.ConfigDTO configDTO : tabTitles) {
            customTabPagerAdapter.addFrag(SwanFeedFragment.getInstance(configDTO.keywordIds), configDTO.tab);
        }

        int tabsCount = tabTitles.size();
        // One tab hides the tab bar, two or three fill a fixed bar, and four or more scroll. An
        // empty list lands in the fixed branch with no tabs.
        if (tabsCount == 1) {
            binding.tabLayout.setVisibility(View.GONE);
        } else if (tabsCount < 4) {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        // The pager adapter must be set before TabLayoutMediator.attach, which throws if the
        // ViewPager2 has no adapter.
        binding.viewPager.setAdapter(customTabPagerAdapter);
        binding.toolbar.setTitle(mTitle);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,

                (tab, position) -> tab.setText(customTabPagerAdapter.getPageTitle(position))
        ).attach();

        AppAnimationUtils.crossFadeView(binding.viewPager, binding.progressBarLoadData);
        binding.appbarMain.animate().alpha(1f);
    }
}
