package com.valderix.core.domain.executor;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

/**
 * Posts code to the Android main thread, for interactors handing their results to the UI.
 */
public class MainThreadImpl implements MainThread {

    private final Handler mHandler;

    @Inject
    public MainThreadImpl() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
