package com.valderix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.valderix.core.ui.activity.MobileVerificationActivity;
import com.valderix.gcm.MyGcmListenerService;
import com.valderix.phoenix.R;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import standin.ApiStandIn;

/**
 * Runs the app under Robolectric as a phone would: the stand-in API server answers its calls, each activity that
 * the app starts is created and resumed, and the main looper runs until the app settles.
 */
public final class AppRun {

    /** Starts the stand-in API server (once) and points the app at it; call before the app's classes load. */
    public static void startServer() {
        System.setProperty("valderix.baseUrl", ApiStandIn.start());
        System.setProperty("valderix.xmppHost", ApiStandIn.host());
        System.setProperty("valderix.xmppServiceName", ApiStandIn.host());
    }

    public final List<Activity> screens = new ArrayList<>();

    /**
     * A run is a new process for the app: Robolectric gives each test a new application, but the process-wide
     * EventBus would still hold the screens of earlier tests (never destroyed) and their sticky events.
     */
    public AppRun() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // A phone always has an ANDROID_ID; Robolectric's device has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5ec0de1d0a1d0001");
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller.get());
        return controller.get();
    }

    /**
     * Lets the app run: runs the main looper (its clock too, so delayed work such as a splash timer happens),
     * waits for the stand-in server's answers, and opens each activity the app starts. Returns the last screen.
     */
    public Activity settle(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // a link: Android picks the screen whose intent filter takes it
                ResolveInfo screen = app.getPackageManager().resolveActivity(next, 0);
                if (screen != null) {
                    next.setClassName(app, screen.activityInfo.name);
                }
            }
            if (next != null && next.getComponent() != null) {
                try {
                    launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 3000) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // the frame after the last answer lays its rows out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /**
     * Signs a user in through the app's own screens: the registration form with a name and this phone number,
     * then the code the stand-in server "sent by SMS" typed into the verification screen. The app stores its own
     * sign-in (auth token, user id...) and goes on to its next screen. Returns that screen. phone: 10 digits.
     */
    public Activity signIn(String phone) {
        Activity form = launch(MobileVerificationActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.edtTxt_name)).setText("Test User");
        ((EditText) form.findViewById(R.id.edtTxt_phoneNumber)).setText(phone);
        form.findViewById(R.id.btn_verify).performClick();
        Activity otp = settle(5000);
        ((EditText) otp.findViewById(R.id.et1)).setText(ApiStandIn.otpFor(phone));
        return settle(10000);
    }

    /**
     * Hands a push (its notificationType, content, code and payload; code may be null) to the app's messaging service,
     * as the phone does, and returns the intent that a tap on the newest notification opens.
     */
    public Intent push(String type, String content, String code, String payload) {
        Bundle data = new Bundle();
        data.putString("notificationType", type);
        data.putString("content", content);
        if (code != null) {
            data.putString("uid", "P" + code);
            data.putString("code", code);
        }
        data.putString("payload", payload);
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(new RemoteMessage(data));
        settle(500);
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The visible view showing this text (ignoring case and surrounding spaces), or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing this text (or its nearest clickable parent), as a person taps it. */
    public static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + visibleTexts(screen), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Draws the screen as the phone shows it into a PNG file (needs @GraphicsMode(NATIVE) on the test). */
    public static void snapshot(Activity screen, File png) {
        Bitmap bitmap = picture(screen.getWindow().getDecorView());
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view as it is drawn. */
    public static Bitmap picture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
