package com.valderix.core.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.valderix.AppRun;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Job 52: the home screen's bell opens the notifications; "Clear all" marks every one read. */
    @Test
    public void theBellOpensNotificationsAndClearAllMarksThemRead() {
        AppRun run = new AppRun();
        run.signIn("9876500052");
        Activity home = null;
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = screen;
        home.findViewById(R.id.frmLyt_notifications).performClick();
        Activity list = run.settle(3000);
        assertEquals(NotificationsActivity.class, list.getClass());

        Menu menu = new PopupMenu(list, list.getWindow().getDecorView()).getMenu();
        list.onCreateOptionsMenu(menu);
        MenuItem clearAll = menu.findItem(R.id.action_clearAll);
        assertNotNull(clearAll);
        list.onOptionsItemSelected(clearAll);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle(2000);

        assertTrue(ApiStandIn.requestedPaths().contains("v2/update/all/notification/markAsRead"));
        assertEquals(0, AppPreferences.getNotificationCount(list));
    }
}
