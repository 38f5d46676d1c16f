/*
 * Test that opens a story from the home pager's third page and checks its detail screen. It checks
 * the title, doctor and rating figures, then a share row that starts a chooser with a story link,
 * then related stories further down the same list. FeedScreens helpers scroll a list to a text and
 * report whether a text is shown.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoryDetailActivityTest {

    /**
     * The title is used twice: to find the row in the feed and to check the detail screen.
     */
    private static final String STORY = "Sunscreen every day, even indoors";

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** A story on the Today page opens in its own screen, with its doctor, its share row and related stories. */
    @Test
    public void storyFromTheTodayPageOpensInFull() {
        AppRun run = new AppRun();
        HomeScreenActivity home = FeedScreens.home(run, "9800000073");
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(2, false);
        run.settle(2000);
        // The click goes to the root layout inside the row that scrollTo returns.
        FeedScreens.scrollTo(home, home.findViewById(R.id.recyclerVw_feed), STORY).findViewById(R.id.layout_root).performClick();
        Activity story = run.settle(2000);
        assertEquals(StoryDetailActivity.class, story.getClass());
        assertNotNull(AppRun.visibleTexts(story).toString(), FeedScreens.shown(story, STORY));
        assertNotNull(AppRun.visibleTexts(story).toString(), FeedScreens.shown(story, "Dr. Rohan Kapoor"));
        // 4.4 of 5 stars from 120 patients
        assertNotNull(AppRun.visibleTexts(story).toString(), FeedScreens.shown(story, "88%"));
        // The rating count is shown in brackets, as the exact text matched here.
        assertNotNull(FeedScreens.shown(story, "(120 Ratings)"));

        // after the store's products: the story's share row, then stories related to it
        RecyclerView list = story.findViewById(R.id.recyclerVw_feed);
        FeedScreens.scrollTo(story, list, "Share this story").performClick();
        // The chooser is read from the application's record of started activities.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing shared", chooser);
        // The share text sits in the intent wrapped by the chooser, not in the chooser itself.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("https://www.valderix.com/story/"));
        // Both texts must be reachable by scrolling further down the same list, past the share
        // row.
        FeedScreens.scrollTo(story, list, "Health tips");
        FeedScreens.scrollTo(story, list, "Moisturise after every bath");
    }
}
