package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.core.ui.mvvm.activity.SearchTabActivity;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ApiStandIn;

// real text sizes, so that what the tests find on the screen is where a phone shows it
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** A symptom typed into the home screen's search opens the results: the tips and questions about it. */
    @Test
    public void typedSymptomOpensItsTipsAndQuestions() {
        AppRun run = new AppRun();
        Activity results = FeedScreens.search(run, FeedScreens.home(run, "9800000012"), "diabetes");
        assertTrue(ApiStandIn.requestedPaths().contains("md/search/hcorpus"));
        RecyclerView list = results.findViewById(R.id.recyclerView_items);
        FeedScreens.scrollTo(results, list, "Five habits that keep blood sugar steady");
        FeedScreens.scrollTo(results, list, "Is it safe to exercise with diabetes?");
    }

    /** "View more tips" under the results opens the search tabs on Tips, with the tips of the server's topic feed. */
    @Test
    public void viewMoreTipsOpensTheTipsTab() {
        AppRun run = new AppRun();
        Activity results = FeedScreens.search(run, FeedScreens.home(run, "9800000112"), "diabetes");
        RecyclerView list = results.findViewById(R.id.recyclerView_items);
        View tips = FeedScreens.scrollTo(results, list, "Five habits that keep blood sugar steady");
        ((RecyclerView) tips.findViewById(R.id.recyclerVw)).scrollBy(1000, 0);
        FeedScreens.scrollTo(results, list, results.getString(R.string.view_more_tips));
        FeedScreens.tap(results, results.getString(R.string.view_more_tips));
        Activity tabs = run.settle(4000);
        assertEquals(SearchTabActivity.class, tabs.getClass());
        assertTrue(ApiStandIn.requestedPaths().contains("v2/topic/health-feed"));
        assertNotNull(AppRun.visibleTexts(tabs).toString(), FeedScreens.shown(tabs, "Five habits that keep blood sugar steady"));
        assertNull(FeedScreens.shown(tabs, "Is it safe to exercise with diabetes?"));
    }

    /** "View more tips" on the home screen's search tab opens the search tabs on Tips, with no location bar over them. */
    @Test
    public void searchTabViewMoreTipsOpensTheTipsTab() {
        AppRun run = new AppRun();
        HomeScreenActivity home = FeedScreens.home(run, "9800000212");
        home.findViewById(R.id.btnSearch).performClick();
        run.settle(3000);
        View tip = FeedScreens.shown(home, "Five habits that keep blood sugar steady");
        while (!(tip.getParent() instanceof RecyclerView)) tip = (View) tip.getParent();
        FeedScreens.scrollTo(home, (RecyclerView) tip.getParent(), home.getString(R.string.view_more_tips));
        FeedScreens.tap(home, home.getString(R.string.view_more_tips));
        Activity tabs = run.settle(4000);
        assertEquals(SearchTabActivity.class, tabs.getClass());
        assertNotNull(AppRun.visibleTexts(tabs).toString(), FeedScreens.shown(tabs, "Five habits that keep blood sugar steady"));
        assertFalse(tabs.findViewById(R.id.appbar_changeLocation).isShown());
    }

    /** The results' "Read more" opens the about page of the word. */
    @Test
    public void readMoreOpensTheAboutPage() {
        AppRun run = new AppRun();
        Activity results = FeedScreens.search(run, FeedScreens.home(run, "9800000113"), "diabetes");
        FeedScreens.scrollTo(results, results.findViewById(R.id.recyclerView_items), "Read more");
        FeedScreens.tap(results, "Read more");
        Activity about = run.settle(4000);
        assertEquals(AboutActivity.class, about.getClass());
        assertTrue(ApiStandIn.requestedPaths().contains("get/abt/pg/details"));
        assertNotNull(AppRun.visibleTexts(about).toString(), FeedScreens.shown(about, "Five habits that keep blood sugar steady"));
    }
}
