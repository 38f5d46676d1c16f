/*
 * One Robolectric test of the feed's category browsing. It moves the home pager to the feed page
 * and taps View More, then a category, then a keyword, checking at each step the class of the
 * activity that settle returns. It ends by checking that the keyword categories request was made
 * and by scrolling the results list to a known question.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchAllCategoryActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The feed page's "View More" categories lead through a category's keywords to the results of one. */
    @Test
    public void aCategorysKeywordOpensItsResults() {
        AppRun run = new AppRun();
        HomeScreenActivity home = FeedScreens.home(run, "9800000013");
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        run.settle(3000);
        FeedScreens.scrollTo(home, home.findViewById(R.id.recyclerVw_healthFeed), "View More");
        FeedScreens.tap(home, "View More");
        Activity all = run.settle(2000);
        assertEquals(SearchAllCategoryActivity.class, all.getClass());
        FeedScreens.tap(all, "Common problems");
        Activity keywords = run.settle(2000);
        assertEquals(SearchSelectedCategoryActivity.class, keywords.getClass());
        FeedScreens.tap(keywords, "Fever");
        Activity results = run.settle(5000);
        assertEquals(NewSearchResultActivity.class, results.getClass());
        // The path is checked only after the results open, by which time every step's requests
        // have been made.
        assertTrue(ApiStandIn.requestedPaths().contains("get/keyword/categories"));
        FeedScreens.scrollTo(results, results.findViewById(R.id.recyclerView_items), "My child has a mild fever. When should I see a doctor?");
    }
}
