package com.valderix;

import android.app.Activity;
import android.content.Intent;

import com.valderix.core.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: starts the stand-in API server, launches SplashActivity under Robolectric, lets the
 * app run until it settles, signs a new user in, and prints each screen it reached with its visible texts; a picture
 * of each screen is written to target/screens.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void start() {
        AppRun run = new AppRun();
        run.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        run.settle(Long.getLong("settle.millis", 15000));
        // a new user signs in (the sign-in form, then the code the stand-in server "sent by SMS") and reaches home
        run.signIn("9800000001");
        run.settle(Long.getLong("settle.millis", 15000));
        for (Activity screen : run.screens) {
            System.out.println("== " + screen.getClass().getName());
            AppRun.snapshot(screen, new File("target/screens/" + run.screens.indexOf(screen) + "-" + screen.getClass().getSimpleName() + ".png"));
            for (String text : AppRun.visibleTexts(screen)) {
                System.out.println("   " + text);
            }
        }
    }
}
