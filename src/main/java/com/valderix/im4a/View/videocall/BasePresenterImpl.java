package com.valderix.im4a.View.videocall;

import android.content.Context;

/**
 * Base of the video-call presenter: holds the context and the screen it drives.
 */
public class BasePresenterImpl<B extends BaseView> {
    protected final Context baseContext;

    protected B view = null;

    BasePresenterImpl(Context context) {
        this.baseContext = context;
    }

    public void setView(B baseView) {
        view = baseView;
    }

    public void onDestroy() {
    }
}
