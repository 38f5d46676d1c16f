/*
 * Shows and hides a connectivity banner, whose view must be a TextView. No Internet appears on
 * black and fades in over one second. Back Online appears on green, waits one second, then fades
 * out over another second.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.valderix.phoenix.R;

public class NetworkStateUtil {
	public static void showNoInternet(Context context, View topBarLinearLayout) {
		((TextView) topBarLinearLayout).setText("No Internet");
		topBarLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
		topBarLinearLayout.animate().setDuration(1000).alpha(1);
	}

	public static void hideNoInternet(Context context, View topBarLinearLayout) {
		((TextView) topBarLinearLayout).setText("Back Online");
		topBarLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
		new Handler().postDelayed(() -> topBarLinearLayout.animate().setDuration(1000).alpha(0), 1000);
	}
}
