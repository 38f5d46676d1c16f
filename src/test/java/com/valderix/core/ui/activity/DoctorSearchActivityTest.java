package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import standin.ApiStandIn;

// real text sizes, so that what the tests find on the screen is where a phone shows it
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DoctorSearchActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    private static Activity doctorsOf(AppRun run, String phone) {
        Activity results = FeedScreens.search(run, FeedScreens.home(run, phone), "General Physician");
        FeedScreens.scrollTo(results, results.findViewById(R.id.recyclerView_items), "See more doctors");
        FeedScreens.tap(results, "See more doctors");
        Activity doctors = run.settle(4000);
        assertEquals(DoctorSearchActivity.class, doctors.getClass());
        return doctors;
    }

    /** A speciality searched from the home screen lists its doctors on the clinic tab, with their fees and ratings. */
    @Test
    public void specialityListsItsDoctors() {
        AppRun run = new AppRun();
        Activity doctors = doctorsOf(run, "9800000014");
        // the search box offered the word as a speciality
        Activity search = null;
        for (Activity screen : run.screens) if (screen instanceof NewSearchActivity) search = screen;
        assertNotNull(AppRun.visibleTexts(search).toString(), FeedScreens.shown(search, "SPECIALITY"));
        assertTrue(ApiStandIn.requestedPaths().contains("v2/search/facet/combined/doctor"));
        assertNotNull(AppRun.visibleTexts(doctors).toString(), FeedScreens.shown(doctors, "Dr. Asha Mehta"));
        // 4.6 of 5 stars from 210 patients; a 500 rupee visit
        assertNotNull(AppRun.visibleTexts(doctors).toString(), FeedScreens.shown(doctors, "92%"));
        assertNotNull(FeedScreens.shown(doctors, "210 Ratings"));
        assertNotNull(FeedScreens.shown(doctors, "12 yrs exp \u2022 \u20B9500"));
    }

    /** From a push: a speciality's link (its link name, with a hyphen) opens the list of its doctors. */
    @Test
    public void specialityLinkFromAPushListsItsDoctors() {
        AppRun run = new AppRun();
        FeedScreens.home(run, "9800000214");
        Intent tapped = run.push("generic", "Doctors for fever near you", "N214",
                "{\"deepLink\":\"https://www.valderix.com/consult-privately/general-physician\"}");
        RuntimeEnvironment.getApplication().startActivity(tapped.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity doctors = run.settle(6000);
        assertEquals(run.screens.toString(), DoctorSearchActivity.class, doctors.getClass());
        assertNotNull(AppRun.visibleTexts(doctors).toString(), FeedScreens.shown(doctors, "Dr. Asha Mehta"));
    }

    /** CALL on a doctor's row, on a day another patient has fully booked, offers the next day with slots and opens it. */
    @Test
    public void fullDayOffersTheNextAvailableDay() throws java.io.IOException {
        java.time.LocalDate full = java.time.LocalDate.now().plusDays(3);
        for (String time : "09:00 09:30 10:00 11:30 12:00 16:00 16:30 18:00 19:30".split(" ")) {
            AppointmentListActivityTest.book("doctorProfileSlug=asha-mehta&uclmCode=D1-CL1&patientName=Other+Patient&deviceId=other-phone&startTime="
                    + full.atTime(java.time.LocalTime.parse(time)).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        AppRun run = new AppRun();
        Activity doctors = doctorsOf(run, "9800000314");
        FeedScreens.tap(doctors, "CALL");
        Activity booking = run.settle(3000);
        assertEquals(BookAppointmentActivity.class, booking.getClass());
        for (int day = 0; day < 3; day++) booking.findViewById(R.id.imgVw_right).performClick();
        run.settle(1000);
        String next = booking.getString(R.string.next_availability) + " "
                + com.valderix.core.utils.Utils.getEEEMMMdd(java.sql.Date.valueOf(full.plusDays(1))) + " >";
        assertNotNull(AppRun.visibleTexts(booking).toString(), FeedScreens.shown(booking, next));
        FeedScreens.tap(booking, next);
        run.settle(1000);
        assertNotNull(AppRun.visibleTexts(booking).toString(), FeedScreens.shown(booking, "9:00 AM"));
        // the tapped slot is drawn as chosen, its neighbour not
        android.view.View cell = (android.view.View) FeedScreens.shown(booking, "9:30 AM").getParent();
        android.widget.GridView grid = (android.widget.GridView) cell.getParent();
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        run.settle(1000);
        assertNotEquals(((android.widget.TextView) FeedScreens.shown(booking, "9:00 AM")).getCurrentTextColor(),
                ((android.widget.TextView) FeedScreens.shown(booking, "9:30 AM")).getCurrentTextColor());
    }

    /** The doctor list's filter: its choices come from the server, and applying one lists only the doctors it takes. */
    @Test
    public void appliedFilterSearchesAgain() {
        AppRun run = new AppRun();
        Activity doctors = doctorsOf(run, "9800000114");
        doctors.findViewById(R.id.fabBtn_SortOptions).performClick();
        Activity filter = run.settle(2000);
        assertEquals(SearchFilterActivity.class, filter.getClass());
        FeedScreens.tap(filter, "SPECIALITY");
        run.settle(2000);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/search/facets/srp"));
        FeedScreens.tap(filter, "Dermatologist");
        int searches = Collections.frequency(ApiStandIn.requestedPaths(), "v2/search/facet/combined/doctor");
        filter.findViewById(R.id.btn_applyFilter).performClick();
        assertTrue(filter.isFinishing());
        // Android hands the closed screen's result to the screen that asked for it.
        shadowOf(doctors).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        run.settle(3000);
        assertTrue(Collections.frequency(ApiStandIn.requestedPaths(), "v2/search/facet/combined/doctor") > searches);
        // no general physician is a dermatologist
        assertNull(AppRun.visibleTexts(doctors).toString(), FeedScreens.shown(doctors, "Dr. Asha Mehta"));
    }
}
