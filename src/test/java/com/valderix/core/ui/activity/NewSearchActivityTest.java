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
public class NewSearchActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void typedSymptomOpensUniversalResults() {
        AppRun run = new AppRun();
        run.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(15000);
        Activity home = run.screens.get(1);
        home.findViewById(com.valderix.phoenix.R.id.btnSearch).performClick();
        run.settle(4000);
        Activity search = run.launch(NewSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewSearchActivity.class));
        ((EditText) search.findViewById(com.valderix.phoenix.R.id.searchVw_speciality)).setText("fever");
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("md/search/hcorpus"));
        tap(search, "Fever");
        Activity results = run.settle(5000);
        assertEquals(NewSearchResultActivity.class, results.getClass());
        assertTrue(ApiStandIn.requestedPaths().contains("get/universal/health-feed"));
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
