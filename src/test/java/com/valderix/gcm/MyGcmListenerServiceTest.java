/*
 * Checks the push-message service. A received message becomes a notification whose tap opens the
 * screen its type names, a push without payload still gets a tap intent, two pushes keep two live
 * tap intents, and a new token is stored and sent to the server. One test feeds a RemoteMessage to
 * the service by hand while the others use AppRun.push. Notifications are read back from
 * Robolectric's shadow of the NotificationManager.
 */
package com.valderix.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.valderix.AppRun;
import com.valderix.core.ui.activity.EmergencyContactsSelectionActivity;
import com.valderix.core.ui.activity.RateValderixActivity;
import com.valderix.core.utils.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void aPushShowsANotificationThatOpensItsScreen() {
        AppRun run = new AppRun();
        run.signIn("9811100052");
        Bundle push = new Bundle();
        push.putString("notificationType", "openEmgenSetup");
        push.putString("content", "Set up your emergency contacts");
        push.putString("uid", "PN52");
        push.putString("code", "N52");
        push.putString("payload", "{\"messageType\":\"emergency\"}");
        // RemoteMessage is built straight from a Bundle of the data keys. setupService creates the
        // service so that onMessageReceived can be called on it directly.
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(new RemoteMessage(push));
        run.settle(500);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is allowed, so posting the same push twice would fail here.
        assertEquals(1, shown.size());
        assertEquals("Set up your emergency contacts", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent gives the intent wrapped in the PendingIntent without sending it, so the
        // target class is checked without opening the screen.
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(EmergencyContactsSelectionActivity.class.getName(), tapped.getComponent().getClassName());
    }

    @Test
    public void aPushWithoutAPayloadShowsItsNotification() {
        AppRun run = new AppRun();
        run.signIn("9811100058");
        Intent tapped = run.push("openRatingScreen", "Enjoying Valderix? Rate us", "N58", null);
        // The null last argument is the missing payload, and the push must still lead to the
        // rating screen.
        assertEquals(RateValderixActivity.class.getName(), tapped.getComponent().getClassName());
    }

    /** Two pushes that both open the home screen show two notifications, and a tap on the earlier one still opens it. */
    @Test
    public void twoPushesForTheSameScreenEachKeepTheirTap() {
        AppRun run = new AppRun();
        run.signIn("9811100059");
        run.push("openSearchTab", "Find a doctor near you", "N59", null);
        run.push("openNotificationTab", "You have a new notification", "N60", null);
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Two notifications are required. If both used the same notification id, the second would
        // replace the first.
        assertEquals(2, shown.size());
        // A PendingIntent for the same screen made with FLAG_CANCEL_CURRENT and the same request
        // code would cancel the earlier one, so both must still be live.
        for (Notification notification : shown) assertFalse(shadowOf(notification.contentIntent).isCanceled());
    }

    /** A new push token is stored and registered with the server, and stays the device's token. */
    @Test
    public void aNewTokenIsRegisteredAndKept() {
        AppRun run = new AppRun();
        run.signIn("9811100057");
        // The registrations made so far are counted first, so the check below needs exactly one
        // more, whatever sign-in already sent.
        int registered = Collections.frequency(ApiStandIn.requestedPaths(), "user/pns/registerDevice");
        Robolectric.setupService(MyGcmListenerService.class).onNewToken("fresh-token-57");
        // settle gives the registration request time to reach the server before the paths are
        // counted.
        run.settle(1000);

        assertEquals("fresh-token-57", AppPreferences.getGCMRegistrationID(RuntimeEnvironment.getApplication()));
        assertEquals(registered + 1, Collections.frequency(ApiStandIn.requestedPaths(), "user/pns/registerDevice"));
    }
}
