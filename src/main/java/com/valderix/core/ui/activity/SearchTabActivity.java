/*
 * Shows a keyword's feed results as five swipeable tabs (all, questions, tips, videos and
 * quizzes), each a SearchedFeedFragment filtered by a feed type. onCreate first reads the
 * launching intent into a shared Bundle, sets a bolded title and logs an analytics event. It then
 * builds each tab's arguments from a copy of that Bundle and opens the tab the caller asked for.
 * Tapping the title starts NewSearchActivity with the same keyword, and the back icon leaves the
 * screen.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valderix.core.di.component.ApplicationComponent;
import com.valderix.core.ui.adapter.CustomTabPagerAdapter;
import com.valderix.core.ui.fragment.SearchedFeedFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.HashMap;
import java.util.Map;

public class SearchTabActivity extends BaseActivity {

    @BindView(R.id.imgVw_back)
    ImageView imgVwBack;
    @BindView(R.id.edit_tittle)
    CustomFontTextView editTittle;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    CustomTabPagerAdapter pagerAdapter;
    /**
     * Holds a copy of the launching intent's extras. It is the base that every tab's argument
     * Bundle is cloned from, so a key the caller passes reaches all five fragments.
     */
    private Bundle bundle = new Bundle();
    private String searchKeyword;
    /**
     * Tab index from the "selectedTab" extra, or 0 when absent. It counts pages in the order
     * setUpPager adds them.
     */
    private int currentItem;
    /**
     * Only picks the "Source" value of the analytics event.
     */
    private boolean isSearchResult = false;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_search_tab;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // myToolbar is used right after super.onCreate, so the bound views must already exist once
        // it returns.
        setSupportActionBar(myToolbar);
        pagerAdapter = new CustomTabPagerAdapter(getSupportFragmentManager());
        tabLayout.setupWithViewPager(viewPager);
        // getDataFromIntent must run before setUpPager, because the pager reads bundle and
        // currentItem, which are filled there.
        getDataFromIntent();
        setUpPager();
    }

    private void getDataFromIntent() {
        // getExtras is null when the activity starts with no extras; bundle then stays empty and
        // searchKeyword stays null.
        if (getIntent().getExtras() != null)
            bundle.putAll(getIntent().getExtras());

        currentItem = getIntent().getIntExtra("selectedTab", 0);
        isSearchResult = getIntent().getBooleanExtra("isSearchResult", false);
        if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
            searchKeyword = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
        // Skips both an empty keyword and the literal text "null", leaving the layout's own title
        // in place.
        if (!TextUtils.isEmpty(searchKeyword) && !searchKeyword.equalsIgnoreCase("null")) {
            SpannableStringBuilder build = new SpannableStringBuilder
                    (searchKeyword + " " + getString(R.string.in_feed));
            // Bold covers only the keyword characters. For "Diabetes" the span runs from 0 to 8,
            // so the space and the in_feed text stay regular.
            build.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editTittle.setText(build);
        }

        Map<String, String> map = new HashMap<>();
        // The value is null when no keyword was passed.
        map.put("Name", searchKeyword);
        if (isSearchResult)
            map.put("Source", "SRP Screen");
        else
            map.put("Source", "Search Screen");
        AnalyticsManager.sendLocalyticsEvent(SearchTabActivity.this, map, "Feed Tab Viewed");
    }

    private void setUpPager() {


        // Set on the shared bundle before any copy is made, so every tab receives showFilter as
        // false.
        bundle.putBoolean("showFilter", false);

        Fragment allFragment = new SearchedFeedFragment();
        // Each tab gets its own copy, so the EXTRA_FEED_TYPE set next cannot overwrite another
        // tab's value.
        Bundle bundleALl = new Bundle();
        bundleALl.putAll(bundle);
        // An empty feed type marks the first, unfiltered tab.
        bundleALl.putString(PhxConstants.EXTRA_FEED_TYPE, "");
        allFragment.setArguments(bundleALl);
        pagerAdapter.addFrag(allFragment, getString(R.string.all));

        Fragment qnasFragment = new SearchedFeedFragment();
        Bundle bundleQna = new Bundle();
        bundleQna.putAll(bundle);
        bundleQna.putString(PhxConstants.EXTRA_FEED_TYPE, "questions");

        qnasFragment.setArguments(bundleQna);
        pagerAdapter.addFrag(qnasFragment, getString(R.string.qnas));

        Fragment tips = new SearchedFeedFragment();
        Bundle bundleTIps = new Bundle();
        bundleTIps.putAll(bundle);
        bundleTIps.putString(PhxConstants.EXTRA_FEED_TYPE, "tips");
        tips.setArguments(bundleTIps);
        pagerAdapter.addFrag(tips, getString(R.string.tips));

        Fragment videos = new SearchedFeedFragment();
        Bundle bundleVideos = new Bundle();
        bundleVideos.putAll(bundle);
        bundleVideos.putString(PhxConstants.EXTRA_FEED_TYPE, "videos");
        videos.setArguments(bundleVideos);
        pagerAdapter.addFrag(videos, getString(R.string.videos));

        Fragment quiz = new SearchedFeedFragment();
        Bundle bundleQuizzes = new Bundle();
        bundleQuizzes.putAll(bundle);
        bundleQuizzes.putString(PhxConstants.EXTRA_FEED_TYPE, "quizzes");
        quiz.setArguments(bundleQuizzes);
        pagerAdapter.addFrag(quiz, getString(R.string.quizzes));
        // Pages sit at indices 0 to 4 in the order they were added. Selecting only after the
        // adapter is set makes the index refer to these pages, so selectedTab 2 opens tips.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentItem);
    }

    @OnClick(R.id.imgVw_back)
    public void onViewClicked() {
        onBackPressed();

    }

    @OnClick(R.id.edit_tittle)
    public void onViewClick() {
        Intent intent = new Intent(this ,NewSearchActivity.class);
        // searchKeyword can be null here when the intent carried no keyword.
        intent.putExtra("searchKeyword", searchKeyword);
        startActivity(intent);
    }
}
