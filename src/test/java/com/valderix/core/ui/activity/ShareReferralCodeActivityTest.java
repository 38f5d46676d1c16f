/*
 * Test of the referral code screen. It checks that the code is shown, that the first grid item
 * copies it to the clipboard, and that the last item opens a system chooser whose wrapped share
 * intent carries the code in its text. The length check stops an empty code from passing the later
 * contains checks.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareReferralCodeActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void referralCodeIsShownCopiedAndShared() {
        AppRun run = new AppRun();
        run.signIn("9876500053");
        Activity screen = run.launch(ShareReferralCodeActivity.class, new Intent());
        String code = ((TextView) screen.findViewById(R.id.code)).getText().toString();
        assertTrue(code, code.length() > 0 && AppRun.visibleTexts(screen).contains(code));

        GridView apps = screen.findViewById(R.id.grdVw_apps);
        apps.performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the code, not merely text containing it.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The last position is read from the adapter's count, so the test does not depend on how
        // many share apps are listed.
        apps.performItemClick(null, apps.getAdapter().getCount() - 1, 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
