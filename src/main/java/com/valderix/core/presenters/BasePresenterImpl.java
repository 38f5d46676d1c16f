/*
 * Holds the Context and the attached view shared by the presenters. view stays null until setView,
 * and subclasses read it without checks, so setView must come first. The lifecycle hooks do
 * nothing beyond onCreate's reset.
 */
package com.valderix.core.presenters;

import android.content.Context;

public class BasePresenterImpl<B extends BaseView> {
    protected final Context baseContext;
    private boolean isVisible;

    /**
     * Replaced on each setView call; null means no view is attached.
     */
    protected B view = null;

    BasePresenterImpl(Context context) {
        this.baseContext = context;
    }

    public void setView(B baseView) {
        view = baseView;
    }

    public void onCreate() {
        isVisible = false;
    }

    public void onActivityCreated() {

    }

    public void onCreateView() {

    }

    public void onViewCreated() {

    }

    public void onDestroy() {
    }

    public void onPause() {

    }

    public void onResume() {

    }
}
