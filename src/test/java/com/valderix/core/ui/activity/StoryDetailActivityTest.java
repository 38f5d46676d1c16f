package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryDetailActivityTest {

    private static final String STORY = "Sunscreen every day, even indoors";

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Job 7: a story on the Today page opens in its own screen, with its doctor. */
    @Test
    public void storyFromTheTodayPageOpensInFull() {
        AppRun run = new AppRun();
        HomeScreenActivity home = FeedScreens.home(run, "9800000073");
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(2, false);
        run.settle(2000);
        FeedScreens.scrollTo(home, home.findViewById(R.id.recyclerVw_feed), STORY).findViewById(R.id.layout_root).performClick();
        Activity story = run.settle(2000);
        assertEquals(StoryDetailActivity.class, story.getClass());
        assertNotNull(AppRun.visibleTexts(story).toString(), FeedScreens.shown(story, STORY));
        assertNotNull(AppRun.visibleTexts(story).toString(), FeedScreens.shown(story, "Dr. Rohan Kapoor"));
        // 4.4 of 5 stars from 120 patients
        assertNotNull(AppRun.visibleTexts(story).toString(), FeedScreens.shown(story, "88%"));
        assertNotNull(FeedScreens.shown(story, "(120 Ratings)"));
    }
}
