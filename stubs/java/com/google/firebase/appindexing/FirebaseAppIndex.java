/*
 * Stand-in for com.google.firebase.appindexing.FirebaseAppIndex (firebase-appindexing), which no registry
 * serves. Keeps the app's index in memory, keyed by url; each call returns an already completed Task, which
 * fails for an item without a url.
 */
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {

    private static FirebaseAppIndex instance;
    private final Map<String, Indexable> index = new LinkedHashMap<>();

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) instance = new FirebaseAppIndex();
        return instance;
    }

    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            if (indexable.getProperties().getString("url") == null) {
                return Tasks.forException(new IllegalArgumentException("An indexable needs a url"));
            }
        }
        for (Indexable indexable : indexables) {
            index.put(indexable.getProperties().getString("url"), indexable);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> removeAll() {
        index.clear();
        return Tasks.forResult(null);
    }
}
