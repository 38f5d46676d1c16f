/*
 * Checks that bookmarking a tip in the health feed puts that tip into the bookmarks screen, while
 * a tip that was not bookmarked stays out. The FeedScreens helpers sign in and open home, scroll
 * the feed to a card by its text, and look texts up on a screen.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkedFeedsActivityTest {

    /**
     * The tip's title is used both to find its card in the feed and to find it among the
     * bookmarks.
     */
    private static final String TIP = "Five habits that keep blood sugar steady";

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** A tip bookmarked in the health feed is in the bookmarked feed that the feed's bookmark icon opens. */
    @Test
    public void tipBookmarkedInTheFeedIsInTheBookmarks() {
        AppRun run = new AppRun();
        HomeScreenActivity home = FeedScreens.home(run, "9800000009");
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        run.settle(3000);
        RecyclerView feed = home.findViewById(R.id.recyclerVw_healthFeed);
        // scrollTo returns the row showing TIP, so the bookmark icon clicked belongs to that card.
        FeedScreens.scrollTo(home, feed, TIP).findViewById(R.id.imgVw_bookmark).performClick();
        run.settle(1000);
        home.findViewById(R.id.img_bookmark).performClick();
        Activity bookmarks = run.settle(4000);
        assertEquals(BookmarkedFeedsActivity.class, bookmarks.getClass());
        assertNotNull(AppRun.visibleTexts(bookmarks).toString(), FeedScreens.shown(bookmarks, TIP));
        // A tip that was never bookmarked must be absent, which shows the screen lists bookmarks
        // rather than the whole feed.
        assertNull(FeedScreens.shown(bookmarks, "Sunscreen every day, even indoors"));
    }
}
