package com.valderix.core.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * Job 6: after signing in, the home screen's Home, Feed and Today pages show the server's care options, health
     * feed and stories.
     */
    @Test
    public void homePagesShowTheServersCareOptionsFeedAndStories() {
        AppRun run = new AppRun();
        run.signIn("9800000006");
        HomeScreenActivity home = null;
        for (Activity screen : run.screens) {
            if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        }
        assertNotNull(run.screens.toString(), home);
        ViewPager2 pager = home.findViewById(R.id.homeViewPager);
        List<String> homeRows = rows(home, R.id.recyclerView_items);
        pager.setCurrentItem(1, false);
        run.settle(2000);
        List<String> feedRows = rows(home, R.id.recyclerVw_healthFeed);
        pager.setCurrentItem(2, false);
        run.settle(2000);
        List<String> todayRows = rows(home, R.id.recyclerVw_feed);

        assertTrue(homeRows.toString(), homeRows.contains("Ask a doctor"));
        assertTrue(feedRows.toString(), feedRows.contains("Five habits that keep blood sugar steady"));
        assertTrue(feedRows.toString(), feedRows.contains("My child has a mild fever. When should I see a doctor?"));
        assertTrue(todayRows.toString(), todayRows.contains("Five habits that keep blood sugar steady"));
    }

    /** The texts of the rows a list lays out on a tall screen. */
    private static List<String> rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
