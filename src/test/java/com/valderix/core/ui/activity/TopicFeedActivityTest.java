package com.valderix.core.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicFeedActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Job 8: a topic's tips link opens the topic feed with the stories about that topic only. */
    @Test
    public void topicLinkShowsTheTopicsStories() {
        AppRun run = new AppRun();
        TopicFeedActivity topic = run.launch(TopicFeedActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.healthapp.example/tips/diabetes")));
        run.settle(3000);
        View list = topic.findViewById(R.id.lstVw_healthFeed);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 6000);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Is it safe to exercise with diabetes?"));
        assertTrue(shown.toString(), shown.toString().contains("Regular meals, a daily walk"));
        assertFalse(shown.toString(), shown.contains("My child has a mild fever. When should I see a doctor?"));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                texts.add(((TextView) view).getText().toString().trim());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
