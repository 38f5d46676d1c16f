package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwanFeedActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Job 11: a sponsored keyword feed link opens one tab per partner keyword, each with the stories about it. */
    @Test
    public void sponsoredLinkShowsATabPerKeywordWithItsStories() {
        AppRun run = new AppRun();
        SwanFeedActivity swan = run.launch(SwanFeedActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("valderix://www.healthapp.example/swan/SW4")));
        run.settle(3000);
        List<String> screen = AppRun.visibleTexts(swan);
        assertTrue(screen.toString(), screen.contains("Diabetes"));
        assertTrue(screen.toString(), screen.contains("Skin Care"));
        List<String> stories = texts(laidOut(swan.findViewById(R.id.lstVw_suggestedDocs)));
        assertTrue(stories.toString(), stories.contains("Five habits that keep blood sugar steady"));
        assertTrue(stories.toString(), stories.contains("Is it safe to exercise with diabetes?"));
        assertFalse(stories.toString(), stories.contains("Sunscreen every day, even indoors"));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 6000);
        return list;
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
