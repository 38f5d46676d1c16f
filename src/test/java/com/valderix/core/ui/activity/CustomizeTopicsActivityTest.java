/*
 * Signs in to the home screen, switches to the feed page and opens topic customising from its
 * button. It expands one topic group and taps a topic in it. It then asks the server, through the
 * app's own API service, which topics it holds for the user.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;

import androidx.viewpager2.widget.ViewPager2;

import com.valderix.AppRun;
import com.valderix.core.Valderix;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CustomizeTopicsActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * With no topic followed yet, the feed page's topics button lists the topic groups; a topic followed there
     * is the one the server keeps for the user.
     */
    @Test
    public void aTopicFollowedFromTheFeedIsKeptByTheServer() throws IOException {
        AppRun run = new AppRun();
        HomeScreenActivity home = FeedScreens.home(run, "9800000008");
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        run.settle(2000);
        home.findViewById(R.id.fab_feedSubscription).performClick();
        Activity topics = run.settle(3000);
        assertEquals(CustomizeTopicsActivity.class, topics.getClass());

        ExpandableListView groups = topics.findViewById(R.id.lstVw_tips);
        int diseases = 3;
        assertEquals("Diseases and Conditions", groups.getExpandableListAdapter().getGroup(diseases));
        // Index 3 serves as group position, id and visible child because the groups are collapsed
        // and unscrolled, so child 3 on screen is group 3. Clicking it expands the group so its
        // topics can be tapped.
        groups.performItemClick(groups.getChildAt(diseases), diseases, diseases);
        run.settle(1000);
        FeedScreens.tap(topics, "Diabetes");
        run.settle(2000);

        // execute runs the request synchronously on this thread, so the server's answer is read
        // directly after the tap has settled.
        assertTrue(Valderix.getLoganConverterApiService().getTopicSubscription().execute().body().data.topicIds.contains(108));
    }
}
