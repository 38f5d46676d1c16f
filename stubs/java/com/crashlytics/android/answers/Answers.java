/*
 * Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers), which no registry serves and whose
 * servers can't be had. Logged events are written to the log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
        Log.d("Answers", event.toString());
    }
}
