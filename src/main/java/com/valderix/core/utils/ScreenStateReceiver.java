/*
 * Counts screen-on and screen-off broadcasts in AppPreferences within a three-second window, and
 * passes the latest screen state to UpdateService on every broadcast received.
 */
package com.valderix.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;

public class ScreenStateReceiver extends BroadcastReceiver {
	CountDownTimer emergencyTapTimer;
	boolean screenStateOn;
	@Override
	public void onReceive(Context context, Intent intent) {

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// A zero count marks the start of a new window, so the reset timer starts here, before
		// this broadcast adds 1. For example, three toggles within three seconds leave the count
		// at 3 until the timer sets it back to 0.
		if(AppPreferences.getCountPowerButtonPressed(context) == 0) {
			controlEmergencyButtonPressCount(context);
		}
		if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
			screenStateOn = true;
			AppPreferences.setCountPowerButtonPressed(context, AppPreferences.getCountPowerButtonPressed(context)+1);

		} else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
			screenStateOn = false;
			AppPreferences.setCountPowerButtonPressed(context, AppPreferences.getCountPowerButtonPressed(context)+1);
		}
		// For any other action, screenStateOn keeps its previous value, which is false on a new
		// instance.
		Intent i = new Intent(context, UpdateService.class);
		i.putExtra("screenStateOn", screenStateOn);
		context.startService(i);
	}

	private void controlEmergencyButtonPressCount(final Context mContext) {
		// The timer runs for 3000 ms with 1000 ms ticks that do nothing; only onFinish has an
		// effect.
		emergencyTapTimer = new CountDownTimer(3000l, 1000l) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				AppPreferences.setCountPowerButtonPressed(mContext, 0);
			}
		}.start();
	}
}
