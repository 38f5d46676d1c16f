package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class NewTipDetailActivityTest {

    private static final String TIP = "Brush twice, floss once";

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Job 7: a tip opened from the health feed shows in full; the reader thanks its doctor and bookmarks it. */
    @Test
    public void tipFromTheFeedOpensAndIsThankedAndBookmarked() {
        AppRun run = new AppRun();
        HomeScreenActivity home = run.launch(HomeScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(3000);
        ((ViewPager2) home.findViewById(R.id.homeViewPager)).setCurrentItem(1, false);
        run.settle(3000);
        row(home.findViewById(R.id.recyclerVw_healthFeed), TIP).performClick();
        Activity tip = run.settle(1000);
        assertEquals(NewTipDetailActivity.class, tip.getClass());
        List<String> shown = texts(laidOut(tip.findViewById(R.id.recyclerVw_feed)));
        assertTrue(shown.toString(), shown.contains(TIP));

        tip.findViewById(R.id.txtVw_thank).performClick();
        shadowOf(tip).clickMenuItem(R.id.menu_bookmark);
        run.settle(2000);
        assertEquals("1", ((TextView) tip.findViewById(R.id.txtVw_thank)).getText().toString());
        assertEquals(tip.getString(R.string.saved_to_your_account), ShadowToast.getTextOfLatestToast());
    }

    /** The row of a list (laid out on a tall screen) that shows the text. */
    private static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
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
