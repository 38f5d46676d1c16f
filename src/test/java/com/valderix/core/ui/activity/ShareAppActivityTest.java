/*
 * Test of the invite flow from the More menu. It registers a fake chat app for plain-text shares
 * and opens the share screen through the home popup. It then checks that the referral code is
 * shown. Tapping the first app in the grid must start that app's share activity with text that
 * contains the code.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareAppActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** From the More menu's "Invite friends": the share screen shows the user's referral code and shares it with a chosen app. */
    @Test
    public void inviteFriendsShowsTheReferralCodeAndTheAppsToShareWith() {
        AppRun run = new AppRun();
        run.signIn("9876500053");
        // A chat app on the phone that takes shared text.
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.ShareActivity";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.example.chat";
        chat.nonLocalizedLabel = "Chat";
        // The entry matches only intents with action SEND and type text/plain, so it is listed
        // only for queries made that way.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        HomeScreenActivity home = null;
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        // Fails with the list of open screens if sign-in left no home screen.
        assertNotNull(run.screens.toString(), home);
        home.findViewById(R.id.btnHomePopup).performClick();
        run.settle(1000);
        home.findViewById(R.id.txtVw_inviteFriends).performClick();
        Activity share = run.settle(3000);
        assertEquals(ShareAppActivity.class, share.getClass());

        List<String> texts = AppRun.visibleTexts(share);
        assertTrue(texts.toString(), texts.contains("Your referral code"));
        String code = ((TextView) share.findViewById(R.id.txtVw_refCode)).getText().toString();
        GridView apps = share.findViewById(R.id.grdVw_apps);
        // Position 0 is the chat app only while it is the first entry the grid lists; the view is
        // null, so the item listener has only the position to work from.
        apps.performItemClick(null, 0, 0);
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.example.chat.ShareActivity", sent.getComponent().getClassName());
        // The length check keeps an empty code from passing, since every string contains the empty
        // string.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), code.length() > 0 && sent.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
