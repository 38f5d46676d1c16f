/*
 * Signs up through CorporateLoginActivityTest.signUp with a work e-mail of a known organisation,
 * then taps ValderixCare on the corporate home. The surgeries screen must request
 * get/search/categories and list specialities with their treatments. Typing into its search field
 * must narrow the list, and tapping a treatment must open SearchResultActivity with the doctors
 * for it.
 */
package com.valderix.core.ui.mvvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.SearchResultActivity;
import com.valderix.core.ui.activity.corporate.CorporateLoginActivityTest;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ValderixCareSurgeriesActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * From the corporate home's ValderixCare option: the surgeries screen lists the treatments of each
     * speciality, narrows them to what is typed, and a treatment opens the doctors who give it.
     */
    @Test
    public void listsTreatmentsFiltersThemAndOpensOne() {
        AppRun run = new AppRun();
        // signUp leaves the screen at the e-mail code step; the e-mail code is entered next.
        Activity otp = CorporateLoginActivityTest.signUp(run, "9811100045", "ravi@acme.example");
        ((EditText) otp.findViewById(R.id.et1)).setText(ApiStandIn.otpFor("ravi@acme.example"));
        run.settle(10000);
        Activity home = null;
        // Takes the last home screen among all those the run opened, since it may not be the one
        // in front.
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = screen;
        AppRun.tap(home, "ValderixCare");
        Activity care = run.settle(3000);
        assertEquals(ValderixCareSurgeriesActivity.class, care.getClass());
        // The treatments come from the search categories request made when the screen opened.
        assertTrue(ApiStandIn.requestedPaths().contains("get/search/categories"));
        List<String> texts = AppRun.visibleTexts(care);
        assertTrue(texts.toString(), texts.contains("General Physician") && texts.contains("Diabetes management"));

        ((EditText) care.findViewById(R.id.etSearch)).setText("vacc");
        // Waits for the filter to apply to what was typed: "vacc" keeps Vaccination and drops
        // Diabetes management.
        run.settle(1500);
        texts = AppRun.visibleTexts(care);
        assertTrue(texts.toString(), texts.contains("Vaccination"));
        assertFalse(texts.toString(), texts.contains("Diabetes management"));

        // its doctors are in Bengaluru, the city its link names
        AppRun.tap(care, "Vaccination");
        // The treatment opens a doctor search; the longer wait lets its results load.
        Activity doctors = run.settle(5000);
        assertEquals(SearchResultActivity.class, doctors.getClass());
        texts = AppRun.visibleTexts(doctors);
        assertTrue(texts.toString(), texts.contains("Dr. Meera Iyer"));
    }
}
