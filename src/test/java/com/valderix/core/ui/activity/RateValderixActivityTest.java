package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.valderix.AppRun;
import com.valderix.gcm.MyGcmListenerService;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RateValderixActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Job 55: the push that asks for a rating opens the rate screen, whose "yes" opens the app's store listing. */
    @Test
    public void theRatingPushOpensTheRateScreenWhoseYesOpensTheStoreListing() {
        AppRun run = new AppRun();
        run.signIn("9876500057");
        Bundle push = new Bundle();
        push.putString("notificationType", "openRatingScreen");
        push.putString("content", "Enjoying Valderix? Rate us");
        push.putString("uid", "PN55");
        push.putString("code", "N55");
        push.putString("payload", "{}");
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(new RemoteMessage(push));
        run.settle(500);
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent tapped = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();

        Activity screen = run.launch(RateValderixActivity.class, tapped);
        screen.findViewById(R.id.button_like_yes).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());
    }
}
