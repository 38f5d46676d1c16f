package com.valderix.core.ui.activity;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * After signing in, the home screen's Home, Feed and Today pages show the server's care options, health
     * feed and stories on the phone's screen, the list scrolled as a person scrolls it.
     */
    @Test
    public void homePagesShowTheServersCareOptionsFeedAndStories() {
        AppRun run = new AppRun();
        HomeScreenActivity home = FeedScreens.home(run, "9800000006");
        assertNotNull(AppRun.visibleTexts(home).toString(), FeedScreens.shown(home, "Ask a doctor"));

        ViewPager2 pager = home.findViewById(R.id.homeViewPager);
        pager.setCurrentItem(1, false);
        run.settle(2000);
        RecyclerView feed = home.findViewById(R.id.recyclerVw_healthFeed);
        FeedScreens.scrollTo(home, feed, "Five habits that keep blood sugar steady");
        FeedScreens.scrollTo(home, feed, "My child has a mild fever. When should I see a doctor?");

        pager.setCurrentItem(2, false);
        run.settle(2000);
        FeedScreens.scrollTo(home, home.findViewById(R.id.recyclerVw_feed), "Sunscreen every day, even indoors");
    }
}
