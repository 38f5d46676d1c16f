/*
 * Stand-in for com.google.firebase.appindexing.builders.Actions (firebase-appindexing), which no registry
 * serves. Builds the "view" action for a title and url.
 */
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public class Actions {

    public static Action newView(String name, String url) {
        return new Action("ViewAction", name, url);
    }
}
