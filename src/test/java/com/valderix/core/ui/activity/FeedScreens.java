package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.AppRun;
import com.valderix.phoenix.R;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * What a person does on the feed and search screens at the phone's size: finds a text that is on the screen, scrolls
 * a list down until a row shows a text, and taps what shows a text.
 */
final class FeedScreens {

    private FeedScreens() {
    }

    /** Signs a user in (phone: 10 digits) and returns the home screen the app goes on to. */
    static HomeScreenActivity home(AppRun run, String phone) {
        run.signIn(phone);
        HomeScreenActivity home = null;
        for (Activity screen : run.screens) if (screen instanceof HomeScreenActivity) home = (HomeScreenActivity) screen;
        assertNotNull(run.screens.toString(), home);
        return home;
    }

    /** The view showing this text (ignoring case) that lies at least partly within the window, or null. */
    static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())
                && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View shown(Activity screen, String text) {
        return shown(screen.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text on the screen (or its nearest clickable parent). */
    static void tap(Activity screen, String text) {
        View view = shown(screen, text);
        assertNotNull("no \"" + text + "\" on " + AppRun.visibleTexts(screen), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Scrolls the list down (or along, a horizontal one), half its size at a time, until the text is on the screen; returns the row showing it. */
    static View scrollTo(Activity screen, RecyclerView list, String text) {
        for (int step = 0; step < 30; step++) {
            View found = shown(list, text);
            if (found != null) {
                while (found.getParent() != list) found = (View) found.getParent();
                return found;
            }
            if (list.getLayoutManager().canScrollHorizontally()) list.scrollBy(Math.max(1, list.getWidth() / 2), 0);
            else list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("\"" + text + "\" not in the list: " + AppRun.visibleTexts(screen));
    }

    /** Scrolls the list down until a row holding the view of this id is on the screen; returns that view. */
    static View scrollTo(Activity screen, RecyclerView list, int id) {
        for (int step = 0; step < 30; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = list.getChildAt(i).findViewById(id);
                if (found != null && found.isShown() && found.getGlobalVisibleRect(new Rect())) return found;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError(screen.getResources().getResourceEntryName(id) + " not in the list: " + AppRun.visibleTexts(screen));
    }

    /** The phone has a messaging app to share with (the tip screen offers its share bar only then). */
    static void installMessagingApp() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.messaging";
        app.activityInfo.name = "com.example.messaging.ComposeActivity";
        app.activityInfo.nonLocalizedLabel = "Messaging";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = app.activityInfo.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), app);
    }

    /**
     * From the home screen's search icon: types the word into the search box and taps the suggestion that is the
     * word; returns the search results screen.
     */
    static Activity search(AppRun run, HomeScreenActivity home, String word) {
        home.findViewById(R.id.imgVw_search).performClick();
        Activity search = run.settle(3000);
        assertEquals(NewSearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.searchVw_speciality)).setText(word);
        run.settle(3000);
        scrollTo(search, search.findViewById(R.id.recyclerVw_search), word).performClick();
        Activity results = run.settle(5000);
        assertEquals(NewSearchResultActivity.class, results.getClass());
        return results;
    }
}
