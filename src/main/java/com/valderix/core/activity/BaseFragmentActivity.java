/*
 * Base FragmentActivity whose only job is to finish itself when the logout broadcast action
 * arrives, listening from onCreate until onDestroy.
 */
package com.valderix.core.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
	private KillReceiver mKillReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mKillReceiver = new KillReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(mKillReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mKillReceiver != null) {
			unregisterReceiver(mKillReceiver);
		}
	}

	/**
	 * An inner, non-static receiver, so it can finish the enclosing screen.
	 */
	private final class KillReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			BaseFragmentActivity.this.finish();
		}
	}
}
