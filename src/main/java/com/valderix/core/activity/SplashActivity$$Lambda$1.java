/*
 * Runnable bound to one SplashActivity that calls its _lambda$getSelfData$0 method when run;
 * instances come only from lambdaFactory$, since the constructor is private.
 */
package com.valderix.core.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class SplashActivity$$Lambda$1 implements Runnable {
    private final SplashActivity activity;

    private SplashActivity$$Lambda$1(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public static Runnable lambdaFactory$(SplashActivity splashActivity) {
        return new SplashActivity$$Lambda$1(splashActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.activity._lambda$getSelfData$0();
    }
}
