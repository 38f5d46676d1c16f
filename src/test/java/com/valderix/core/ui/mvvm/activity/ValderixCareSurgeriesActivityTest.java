package com.valderix.core.ui.mvvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.core.utils.PhxConstants;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ValderixCareSurgeriesActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * Job 45: the surgeries screen lists the treatments of each speciality, narrows them to what is typed, and a
     * treatment opens the doctors who give it.
     */
    @Test
    public void listsTreatmentsFiltersThemAndOpensOne() {
        AppRun run = new AppRun();
        Activity care = run.launch(ValderixCareSurgeriesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ValderixCareSurgeriesActivity.class));
        run.settle(2000);
        assertTrue(ApiStandIn.requestedPaths().contains("get/search/categories"));
        List<String> texts = AppRun.visibleTexts(care);
        assertTrue(texts.toString(), texts.contains("General Physician") && texts.contains("Diabetes management"));

        ((EditText) care.findViewById(R.id.etSearch)).setText("acne");
        run.settle(1500);
        texts = AppRun.visibleTexts(care);
        assertTrue(texts.toString(), texts.contains("Acne treatment"));
        assertFalse(texts.toString(), texts.contains("Diabetes management"));

        View acne = AppRun.find(care.getWindow().getDecorView(), "Acne treatment");
        while (!acne.isClickable()) acne = (View) acne.getParent();
        acne.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("acne-treatment", opened.getStringExtra(PhxConstants.EXTRA_SPECIALITY_NAME));
    }
}
