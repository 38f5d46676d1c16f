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

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ClinicProfileActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void clinicProfileListsItsDoctors() {
        AppRun run = new AppRun();
        Activity profile = run.launch(ClinicProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClinicProfileActivity.class).putExtra("extra_clinic_slug", "CL1"));
        run.settle(3000);
        List<String> texts = AppRun.visibleTexts(profile);
        assertTrue(texts.toString(), texts.contains("Saket Family Clinic") && texts.contains("Saket, Delhi"));
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/clinic/profile"));
        RecyclerView getHelp = profile.findViewById(R.id.recyclerVw_getHelp);
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < getHelp.getAdapter().getItemCount(); i++) {
            getHelp.scrollToPosition(i);
            run.settle(300);
            rows.addAll(AppRun.visibleTexts(profile));
        }
        assertTrue(rows.toString(), rows.contains("Dr. Asha Mehta") && rows.contains("Dr. Rohan Kapoor") && rows.contains("Dr. Neha Rao"));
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
