/*
 * Robolectric tests of the tip detail screen, each reaching it the way a reader does through
 * openFromTheFeed: home screen, health feed page, tip tapped. One test thanks the tip's doctor,
 * bookmarks it and shares it, then checks the related content. The next opens the same tip without
 * a messaging app installed and checks only the related content. The last opens a video tip and
 * follows its picture to the in-app browser. Each test signs in with its own phone number, and all
 * read requests made to the server through ApiStandIn.requestedPaths.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NewTipDetailActivityTest {

    /**
     * Title of the tip the first two tests open; the share check also expects the shared text to
     * begin with it in quotes.
     */
    private static final String TIP = "Sunscreen every day, even indoors";

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * Switches the home pager to item 1 without animation, scrolls the health feed until the title
     * shows and taps it; fails unless the next settled screen is NewTipDetailActivity.
     */
    private static Activity openFromTheFeed(AppRun run, String phone, String title) {
        HomeScreenActivity home = FeedScreens.home(run, phone);
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        run.settle(3000);
        FeedScreens.scrollTo(home, home.findViewById(R.id.recyclerVw_healthFeed), title).performClick();
        Activity tip = run.settle(2000);
        assertEquals(NewTipDetailActivity.class, tip.getClass());
        return tip;
    }

    /**
     * A tip opened from the health feed shows in full with the other tips about its topic under "Recommended
     * for you" (and none about other topics); the reader thanks its doctor, bookmarks it and shares it with its link.
     */
    @Test
    public void tipFromTheFeedOpensWithRelatedContentAndIsThankedAndBookmarked() {
        AppRun run = new AppRun();
        // Only this test installs a messaging app, which is what separates it from the test
        // without share apps.
        FeedScreens.installMessagingApp();
        Activity tip = openFromTheFeed(run, "9800000071", TIP);
        assertNotNull(AppRun.visibleTexts(tip).toString(), FeedScreens.shown(tip, TIP));
        RecyclerView list = tip.findViewById(R.id.recyclerVw_feed);

        // The lookup by id scrolls the list until the thank control shows and returns it.
        TextView thank = (TextView) FeedScreens.scrollTo(tip, list, R.id.txtVw_thank);
        thank.performClick();
        shadowOf(tip).clickMenuItem(R.id.menu_bookmark);
        run.settle(2000);
        // A single thank is expected to change the count shown to "1".
        assertEquals("1", thank.getText().toString());
        assertEquals(tip.getString(R.string.saved_to_your_account), ShadowToast.getTextOfLatestToast());
        tip.findViewById(R.id.imageVw_more).performClick();
        Intent chooser = shadowOf(tip).getNextStartedActivity();
        // The share tap starts a chooser, and the text to share sits inside the intent it wraps
        // under EXTRA_INTENT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("\"" + TIP + "\"") && shared.matches("(?s).*\nhttp://\\S+/feed/HS\\d+"));

        FeedScreens.scrollTo(tip, list, tip.getString(R.string.recommended_for_you));
        FeedScreens.scrollTo(tip, list, "Moisturise after every bath");
        // A tip about another topic must not appear among the recommendations.
        assertFalse(AppRun.visibleTexts(tip).contains("Brush twice, floss once"));
    }

    /** On a phone with none of the share apps the tip screen offers, the tip still shows its related content. */
    @Test
    public void tipWithoutShareAppsStillShowsRelatedContent() {
        AppRun run = new AppRun();
        Activity tip = openFromTheFeed(run, "9800000074", TIP);
        RecyclerView list = tip.findViewById(R.id.recyclerVw_feed);
        FeedScreens.scrollTo(tip, list, tip.getString(R.string.recommended_for_you));
        FeedScreens.scrollTo(tip, list, "Moisturise after every bath");
    }

    /** A video tip's picture plays the video (media type "video"), here in the in-app browser. */
    @Test
    public void videoTipsPicturePlaysTheVideo() {
        AppRun run = new AppRun();
        Activity tip = openFromTheFeed(run, "9800000072", "Exercises for a healthy pregnancy");
        // The play mark over the picture shows before the tap, marking the tip as a video.
        assertTrue(tip.findViewById(R.id.imgVw_mediaPlay).isShown());
        tip.findViewById(R.id.imageVw_topic).performClick();
        Activity player = run.settle(2000);
        assertEquals(BrowserWebViewActivity.class, player.getClass());
        // The browser receives the video's address in the "url" extra; the failure message prints
        // that address.
        assertTrue(player.getIntent().getStringExtra("url"), player.getIntent().getStringExtra("url").endsWith("media/hs4.mp4"));
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/tip/detail/withoutRelatedContent"));
    }
}
