/*
 * Checks that links open the screens they name with the right content: home cards, a feed card,
 * typed links, a portal link from outside and a pushed link. Targets are found by text. laidOut
 * forces a list to 320 by 4000 pixels so its rows exist as views, find and texts walk only visible
 * views depth-first, and tap climbs from the found view to the nearest ancestor with a click
 * listener. home picks the HomeScreenActivity out of the screens AppRun recorded, and all tests
 * share one server started once for the class.
 */
package com.valderix.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.GoodkartSearchResultActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.InstantConnectSelectDoctorActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.SplashActivity;
import com.valderix.core.ui.activity.SwanFeedActivity;
import com.valderix.core.ui.activity.TopicFeedActivity;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeepLinksUtilTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The home page's care cards, sponsored strip and banners open, through their links, the screens the links name. */
    @Test
    public void homeCardsOpenTheScreensOfTheirLinks() {
        AppRun run = new AppRun();
        run.signIn("9800000101");
        // Every tap below starts from this same home instance, so cards are still found on it
        // after other screens have opened on top.
        HomeScreenActivity home = home(run);
        tap(home, R.id.recyclerView_items, "Ask a doctor");
        // The Activity that settle returns is taken as the screen now in front, so the class check
        // proves which screen the card's link opened.
        assertEquals(AskQuestionActivity.class, run.settle(5000).getClass());
        // The number of paths seen so far is recorded, so the next check looks only at requests
        // made after the instant-connect tap.
        int asked = ApiStandIn.requestedPaths().size();
        tap(home, R.id.recyclerView_items, "Talk to a doctor now");
        assertEquals(InstantConnectSelectDoctorActivity.class, run.settle(5000).getClass());
        assertTrue(ApiStandIn.requestedPaths().subList(asked, ApiStandIn.requestedPaths().size()).contains("v2/get/icenabled/doctors"));
        tap(home, R.id.recyclerView_items, "Book an appointment");
        assertEquals(NewSearchActivity.class, run.settle(5000).getClass());
        tap(home, R.id.recyclerView_items, "Health store");
        Activity store = run.settle(5000);
        assertEquals(GoodkartSearchResultActivity.class, store.getClass());
        assertTrue(AppRun.visibleTexts(store).contains("Paracetamol 500 mg, 15 tablets"));
        // For banners, the text passed is the link itself, and find matches it against a view's
        // tag.
        tap(home, R.id.recyclerView_items, "valderix://www.valderix.com/health-checkup-packages-shield360");
        assertEquals(GoldMembershipActivity.class, run.settle(5000).getClass());
        tap(home, R.id.recyclerView_items, "valderix://www.valderix.com/health-package/HP1");
        // The whole content view is searched, since the package text may sit anywhere on that
        // screen.
        List<String> pack = texts(laidOut(run.settle(5000), android.R.id.content));
        assertTrue(pack.toString(), pack.contains("Full body check-up"));
    }

    /** The feed's sponsored card opens, through its link, the partner's feed with its keyword tabs. */
    @Test
    public void feedSponsoredCardOpensThePartnersFeed() {
        AppRun run = new AppRun();
        run.signIn("9800000102");
        HomeScreenActivity home = home(run);
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        run.settle(2000);
        tap(home, R.id.recyclerVw_healthFeed, "Diabetes care plan");
        Activity swan = run.settle(5000);
        assertEquals(SwanFeedActivity.class, swan.getClass());
        List<String> screen = AppRun.visibleTexts(swan);
        assertTrue(screen.toString(), screen.contains("Health topics") && screen.contains("Diabetes"));
    }

    /** Quiz, product and package links, in either scheme and host, open their screens with the linked content. */
    @Test
    public void linksOpenTheirScreensWithTheLinkedContent() {
        AppRun run = new AppRun();
        run.signIn("9800000103");
        // Each row holds a link, the id of the view to search on the screen it opens, and a text
        // that view must show.
        Object[][] cases = {
                {"valderix://www.valderix.com/quiz/diabetes/QZ1", R.id.recyclerVw, "How much do you know about diabetes?"},
                {"https://www.healthapp.example/goodkart/product/PR1", R.id.recyclerVw_feed, "Paracetamol 500 mg, 15 tablets"},
                {"valderix://www.valderix.com/health-package/HP2", android.R.id.content, "Diabetes care, 3 months"},
        };
        for (Object[] link : cases) {
            // The application context has no task of its own, so startActivity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) link[0])).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            List<String> shown = texts(laidOut(run.settle(5000), (Integer) link[1]));
            // The message carries the link and the texts shown, so a failure tells which case
            // broke.
            assertTrue(link[0] + " " + shown, shown.contains(link[2]));
        }
    }

    /** A portal link from outside goes through Splash, which signs it in for the in-app browser. */
    @Test
    public void portalLinkGoesThroughSplashSignedIn() {
        AppRun run = new AppRun();
        run.signIn("9800000104");
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.clinic-portal.example/url/https://www.clinic-portal.example/my-account/orders")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity page = run.settle(5000);
        // The last three recorded screens must be Splash, the custom-tab activity and then the web
        // page. Fewer than three recorded screens would make subList throw.
        List<Activity> opened = run.screens.subList(run.screens.size() - 3, run.screens.size());
        assertEquals(SplashActivity.class, opened.get(0).getClass());
        assertEquals(SimpleCustomTabActivity.class, opened.get(1).getClass());
        assertEquals(WebViewActivity.class, page.getClass());
        // The expected URL uses the signed-in user's stored auth token and upec code, the link's
        // target path encoded with slashes as %2F, and met=true at the end.
        assertEquals("https://www.clinic-portal.example/taccess/login?at=" + AppPreferences.getAuthToken(page) + "&upec="
                + AppPreferences.getUpecCode(page) + "&targetUrl=%2Fmy-account%2Forders&met=true", page.getIntent().getStringExtra("url"));
    }

    /** A pushed link opens its screen: the notification's tap resolves to the topic feed with the topic's stories. */
    @Test
    public void pushedLinkOpensItsScreen() {
        AppRun run = new AppRun();
        run.signIn("9800000105");
        // The payload holds only a deepLink, and the notification code is null.
        Intent tapped = run.push("healthStoryOfTheDay", "Stories about diabetes", null, "{\"deepLink\":\"https://www.valderix.com/tips/diabetes\"}");
        RuntimeEnvironment.getApplication().startActivity(tapped.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity topic = run.settle(5000);
        assertEquals(TopicFeedActivity.class, topic.getClass());
        List<String> stories = texts(laidOut(topic, R.id.lstVw_healthFeed));
        assertTrue(stories.toString(), stories.contains("Is it safe to exercise with diabetes?"));
    }

    private static HomeScreenActivity home(AppRun run) {
        for (Activity screen : run.screens) {
            if (screen instanceof HomeScreenActivity) return (HomeScreenActivity) screen;
        }
        // If no home screen was recorded, the test fails with the list of recorded screens as its
        // message.
        throw new AssertionError(run.screens.toString());
    }

    /** Taps the card that shows the text (or the banner of the link): the nearest view there that takes taps. */
    private static void tap(Activity screen, int listId, String text) {
        View view = find(laidOut(screen, listId), text);
        assertNotNull(text, view);
        // The walk climbs parents until one takes clicks. If no ancestor does, it ends at the top
        // of the tree with a ClassCastException or NullPointerException.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list laid out on a tall screen, so that all its rows are there to find. */
    private static View laidOut(Activity screen, int listId) {
        View list = screen.findViewById(listId);
        // EXACTLY specs fix the list at 320 by 4000 whatever the screen size, and layout places it
        // there, so a recycler binds rows far down that would otherwise stay off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view is skipped together with all its children, even a child that is itself
        // marked visible.
        if (view.getVisibility() == View.VISIBLE) {
            // TextView subclasses such as buttons add their text too, and texts are collected
            // depth-first in child order.
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view that shows the text, or a banner that carries it as its link. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The tag is compared on any view, while text must match a TextView exactly, not just
        // contain the string.
        if (text.equals(view.getTag()) || view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                // The first match in depth-first order wins, so a text shown twice resolves to the
                // earlier view.
                if (found != null) return found;
            }
        }
        return null;
    }
}
