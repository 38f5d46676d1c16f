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
public class AddDoctorCodeActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void doctorCodeAddsTheDoctor() {
        AppRun run = new AppRun();
        run.signIn("9811100021");
        Activity form = run.launch(AddDoctorCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddDoctorCodeActivity.class));
        ((EditText) form.findViewById(com.valderix.phoenix.R.id.edit_code)).setText("D1");
        tap(form, "Submit");
        run.settle(3000);
        assertTrue(ApiStandIn.requestedPaths().contains("my/doctors/add"));
        assertEquals("Success", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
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
