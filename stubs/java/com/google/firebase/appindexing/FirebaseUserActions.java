/*
 * Stand-in for com.google.firebase.appindexing.FirebaseUserActions (firebase-appindexing), which no registry
 * serves. Tracks which actions are in progress (started and not yet ended); calls return completed Tasks,
 * and ending an action that was never started fails.
 */
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class FirebaseUserActions {

    private static FirebaseUserActions instance;
    private final Set<String> started = new HashSet<>();

    public static synchronized FirebaseUserActions getInstance() {
        if (instance == null) instance = new FirebaseUserActions();
        return instance;
    }

    private static String key(Action action) {
        return action.getType() + " " + action.getUrl();
    }

    public synchronized Task<Void> start(Action action) {
        started.add(key(action));
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        if (!started.remove(key(action))) {
            return Tasks.forException(new IllegalStateException("Action was not started: " + key(action)));
        }
        return Tasks.forResult(null);
    }
}
