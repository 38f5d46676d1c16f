/*
 * Checks the language change reached from the home screen's More menu. Picking Hindi and
 * proceeding must send update/preferred/language, store "hi" through LocaleHelper, and restart the
 * app at a home screen. That home screen's tabs, its menu and the language screen opened from it
 * must all show Hindi text.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valderix.AppRun;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** From the home screen's More menu: choosing Hindi saves it and the app starts again at home, in Hindi. */
    @Test
    public void choosingHindiFromTheMoreMenuSavesItAndRestartsAtHome() {
        AppRun run = new AppRun();
        run.signIn("9876500054");
        HomeScreenActivity home = null;
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        assertNotNull(run.screens.toString(), home);
        // Clearing the list makes the language screen the first screen recorded from here on, so
        // the restarted home is the second one, read below with get(1).
        run.screens.clear();
        home.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        home.findViewById(R.id.rlChangeLanguage).performClick();
        Activity screen = run.settle(2000);
        assertEquals(ChangeLanguageActivity.class, screen.getClass());

        screen.findViewById(R.id.rbHindi).performClick();
        screen.findViewById(R.id.btn_proceed).performClick();
        run.settle(5000);

        assertTrue(ApiStandIn.requestedPaths().contains("update/preferred/language"));
        // The stored language is read back through the language screen's context after the
        // restart.
        assertEquals("hi", LocaleHelper.getLanguage(screen));
        Activity hindiHome = run.screens.get(1);
        assertEquals(HomeScreenActivity.class, hindiHome.getClass());
        // the home screen's pages and bottom tabs, and the account menu, in Hindi
        List<String> texts = AppRun.visibleTexts(hindiHome);
        // All five labels must appear together among the visible texts, not just some of them.
        assertTrue(texts.toString(), texts.containsAll(List.of("होम", "फ़ीड", "आज", "खोजें", "खाता")));
        hindiHome.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        assertTrue(AppRun.visibleTexts(hindiHome).toString(), AppRun.visibleTexts(hindiHome).contains("दोस्तों को बुलाएं"));
        hindiHome.findViewById(R.id.rlChangeLanguage).performClick();
        Activity again = run.settle(2000);
        // The language screen opened again from the Hindi home must show its two options and its
        // button in Hindi as well.
        assertTrue(AppRun.visibleTexts(again).toString(), AppRun.visibleTexts(again).containsAll(List.of("अंग्रेज़ी", "हिंदी", "जारी रखें")));
    }
}
