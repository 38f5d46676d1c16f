/*
 * Runnable bound to one SplashActivity$1 thread that calls its runStartFlow when run; that thread
 * posts it to the activity's UI thread.
 */
package com.valderix.core.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class SplashActivity$1$$Lambda$1 implements Runnable {
    private final SplashActivity$1 owner;

    public static Runnable lambdaFactory$(SplashActivity$1 owner2) {
        return new SplashActivity$1$$Lambda$1(owner2);
    }

    private SplashActivity$1$$Lambda$1(SplashActivity$1 owner2) {
        this.owner = owner2;
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.owner.runStartFlow();
    }
}
