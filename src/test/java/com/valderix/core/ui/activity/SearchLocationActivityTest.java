package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchLocationActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void typedLocalityIsPickedAndReturned() {
        AppRun run = new AppRun();
        Activity picker = run.launch(SearchLocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchLocationActivity.class));
        ((EditText) picker.findViewById(com.valderix.phoenix.R.id.edTxt_location)).setText("Sak");
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("search/localities"));
        tap(picker, "Saket");
        run.settle(2000);
        Intent result = org.robolectric.Shadows.shadowOf(picker).getResultIntent();
        assertTrue(picker.isFinishing());
        assertEquals("Saket", result.getStringExtra("cityName"));
        assertEquals("101", result.getStringExtra("localityId"));
    }

    /** Clicks the view showing this text (or its nearest clickable parent), as a person taps it. */
    private static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + AppRun.visibleTexts(screen), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
