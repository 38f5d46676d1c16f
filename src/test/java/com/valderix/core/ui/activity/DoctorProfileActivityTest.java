/*
 * Opens a doctor's profile by user name and checks its heading. It then scrolls the get-help list
 * to the reviews link and the treatments link and follows each to its own screen. Last, it
 * switches the profile to its Feed tab. A second test launches the video tips screen directly with
 * a doctor's user name and display name and checks for one video post.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
public class DoctorProfileActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * The profile shows the doctor, the city of the practice, the treatments and patients' reviews (all of
     * them one tap away) and, on the Feed tab, what the doctor posted.
     */
    @Test
    public void profileShowsTheDoctorReviewsAndPosts() {
        AppRun run = new AppRun();
        Activity profile = run.launch(DoctorProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorProfileActivity.class).putExtra("userName", "asha-mehta"));
        run.settle(3000);
        List<String> texts = AppRun.visibleTexts(profile);
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/doctor/profile"));
        assertTrue(texts.toString(), texts.contains("Dr. Asha Mehta") && texts.contains("MBBS, MD") && texts.contains("12 yrs experience"));
        assertTrue(texts.toString(), texts.contains("General Physician, Delhi"));

        RecyclerView getHelp = profile.findViewById(R.id.recyclerVw_getHelp);
        // scrollTo brings the row holding that text onto the screen, since visibleTexts sees only
        // what is shown.
        FeedScreens.scrollTo(profile, getHelp, "Read all reviews");
        texts = AppRun.visibleTexts(profile);
        assertTrue(texts.toString(), texts.contains("Explained my sugar report patiently and changed my diet plan."));
        AppRun.tap(profile, "Read all reviews");
        // settle returns the screen the tap opened.
        Activity reviews = run.settle(3000);
        assertTrue(reviews instanceof DoctorFeedBacksActivity);
        assertTrue(AppRun.visibleTexts(reviews).toString(), AppRun.visibleTexts(reviews).contains("Good follow-up over the phone after the visit."));
        // The profile stays beneath the reviews screen and is scrolled and tapped again as it
        // stands.
        FeedScreens.scrollTo(profile, getHelp, "View all treatments");
        AppRun.tap(profile, "View all treatments");
        Activity treatments = run.settle(3000);
        assertTrue(treatments instanceof DoctorTreatmentsActivity);
        // The treatments screen asks the server for the doctor's treatments on its own path.
        assertTrue(ApiStandIn.requestedPaths().contains("v2/get/doctor/treatment"));
        assertTrue(AppRun.visibleTexts(treatments).toString(), AppRun.visibleTexts(treatments).contains("Health check-up"));

        // Tapping the Feed label switches tabs, and settling lets the posts load.
        AppRun.tap(profile, "Feed");
        run.settle(2000);
        texts = AppRun.visibleTexts(profile);
        assertTrue(texts.toString(), texts.contains("Is it safe to exercise with diabetes?"));
        // A post shown together with no empty-feed message means the doctor's posts filled the
        // tab.
        assertFalse(texts.toString(), texts.contains("Nothing posted by doctors yet"));
    }

    /** A doctor's health videos (a screen nothing in the app opens, README): the doctor's video posts. */
    @Test
    public void videoTipsListTheDoctorsVideos() {
        AppRun run = new AppRun();
        // Launched directly, with the doctor's user name and display name as extras.
        Activity videos = run.launch(DoctorVideoTipsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorVideoTipsActivity.class)
                .putExtra("userName", "vikram-shah").putExtra("doctorName", "Dr. Vikram Shah"));
        run.settle(2000);
        assertTrue(ApiStandIn.requestedPaths().contains("get/user/videos"));
        List<String> texts = AppRun.visibleTexts(videos);
        assertTrue(texts.toString(), texts.contains("Exercises for a healthy pregnancy"));
    }
}
