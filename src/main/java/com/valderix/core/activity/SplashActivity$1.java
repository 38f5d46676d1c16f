/*
 * Background thread that sleeps two seconds and then posts runStartFlow to the activity's UI
 * thread, where startFlow runs and any exception it throws is only printed. If the sleep is
 * interrupted, startFlow is never posted.
 */
package com.valderix.core.activity;

class SplashActivity$1 extends Thread {
    final SplashActivity splashActivity;

    SplashActivity$1(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(2000L);
            this.splashActivity.runOnUiThread(SplashActivity$1$$Lambda$1.lambdaFactory$(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.run();
    }

    final void runStartFlow() {
        try {
            this.splashActivity.startFlow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
