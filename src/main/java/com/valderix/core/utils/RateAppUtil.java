/*
 * Decides when to show the rating dialog, using counters kept in AppPreferences. One counter
 * advances on each showRateDialog call and another on each showRateAppDialog call, while a third
 * caps how often the thank-triggered dialog appears. Failures are caught and printed rather than
 * thrown.
 */
package com.valderix.core.utils;

import android.content.Context;

import com.valderix.core.ui.dialog.RateValderixDialog;

public class RateAppUtil {

	private static int LOVE_VALDERIX_DIALOG_SHOW_COUNT = 3;

	public static void showRateDialog(Context context, boolean isTextConsultation, String extra) {
		try {
			if (!AppPreferences.showRateAppActivity(context))
				return;
			int repeatCount = AppPreferences.getThankCount(context, "answer_Thanked");
			repeatCount++;

            // The count is tested after incrementing and before saving, so a stored 1 becomes 2
            // and shows the dialog on this call.
            if (repeatCount == 2 || repeatCount == 6 || repeatCount == 10) {
				showLoveValderixDialog(context);
			}
			AppPreferences.setThankCount(context, "answer_Thanked", repeatCount);
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}

	private static void showLoveValderixDialog(Context context) {
		try {
			int loveDialogShowCount = AppPreferences.getNoOfTimesLoveDialogShown(context);
			// Because the test is <=, the dialog can show while the stored count is anywhere from
			// 0 to 3.
			if (loveDialogShowCount <= LOVE_VALDERIX_DIALOG_SHOW_COUNT) {
				new RateValderixDialog(context).show();
				AppPreferences.incrementLoveDialogCount(context, loveDialogShowCount);
			}
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}

	public static void showRateAppDialog(Context context) {
		try {
			int appOpenCount = AppPreferences.getAppOpenCount(context);
			// Here the count is tested before incrementing, so a stored 3 shows the dialog and
			// then 4 is saved.
			if (appOpenCount == 3 || appOpenCount == 8 || appOpenCount == 16 || appOpenCount == 20 || appOpenCount == 25 || appOpenCount == 30)
				new RateValderixDialog(context).show();
			appOpenCount++;
			AppPreferences.setAppOpenCount(context,appOpenCount);
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}
}
