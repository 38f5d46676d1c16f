package com.valderix.core.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.valderix.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicFeedActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** A topic's tips link opens the topic feed with the stories about that topic only. */
    @Test
    public void topicLinkShowsTheTopicsStories() {
        AppRun run = new AppRun();
        TopicFeedActivity topic = run.launch(TopicFeedActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.healthapp.example/tips/diabetes")));
        run.settle(3000);
        List<String> shown = AppRun.visibleTexts(topic);
        assertNotNull(shown.toString(), FeedScreens.shown(topic,
                "Regular meals, a daily walk, enough sleep, less sugar in drinks and regular check-ups help keep blood sugar in range."));
        assertFalse(shown.toString(), shown.contains("My child has a mild fever. When should I see a doctor?"));
    }

    /** A tips link that names no topic closes the topic feed instead of leaving a blank screen open. */
    @Test
    public void tipsLinkWithoutTopicClosesTheScreen() {
        AppRun run = new AppRun();
        TopicFeedActivity topic = run.launch(TopicFeedActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.healthapp.example/tips/")));
        run.settle(1000);
        assertTrue(topic.isFinishing());
    }
}
