package com.valderix.core.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// real text sizes, so that what the tests find on the screen is where a phone shows it
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SwanFeedActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** A sponsored keyword feed link opens one tab per partner keyword, each with the stories about it; the back arrow leaves it. */
    @Test
    public void sponsoredLinkShowsATabPerKeywordWithItsStories() {
        AppRun run = new AppRun();
        SwanFeedActivity swan = run.launch(SwanFeedActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("valderix://www.healthapp.example/swan/SW4")));
        run.settle(3000);
        assertTrue(AppRun.visibleTexts(swan).toString(), AppRun.visibleTexts(swan).contains("Skin Care"));
        FeedScreens.tap(swan, "Diabetes");
        run.settle(5000);
        assertNotNull(AppRun.visibleTexts(swan).toString(), FeedScreens.shown(swan, "Is it safe to exercise with diabetes?"));
        assertNull(FeedScreens.shown(swan, "Sunscreen every day, even indoors"));

        // the toolbar's back arrow leaves the feed
        Toolbar toolbar = swan.findViewById(R.id.toolbar);
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) back = toolbar.getChildAt(i);
        assertNotNull("no back arrow", back);
        back.performClick();
        assertTrue(swan.isFinishing());
    }
}
