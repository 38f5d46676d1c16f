/*
 * Shows a full-screen, cancelable dialog confirming that a call will connect the user with a
 * doctor. Its wording depends on the current hour: inside the window it promises a call shortly,
 * and outside it says the doctor is unavailable for now.
 */
package com.valderix.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.Calendar;

public class AppointmentCallDialog extends Dialog {

	private Context mContext;

	public AppointmentCallDialog(Context context) {
		super(context, R.style.full_screen_dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_appointment_call);
		mContext = context;
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The time is read once, so the message does not change while the dialog stays open.
		Calendar c = RavenUtils.getCalender();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minutes = c.get(Calendar.MINUTE);
		ImageView imgVw_close = (ImageView) findViewById(R.id.imgVw_close);
		imgVw_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		CustomFontTextView txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
		// The window runs from 9:00 to 21:00 inclusive. For example, 9:00 and 21:00 give
		// "shortly", while 8:59 and 21:01 give "later".
		if (hour >= 9 && hour <= 21) {
			if (hour == 21) {
				if (minutes > 0) {
					txtVw_title.setText("The doctor is currently not available! You will receive a call from us connecting you with the doctor later.");
				} else {
					txtVw_title.setText("Thank you! You will shortly receive a call from us connecting you with the doctor.");
				}
			} else {
				txtVw_title.setText("Thank you! You will shortly receive a call from us connecting you with the doctor.");
			}
		} else {
			txtVw_title.setText("The doctor is currently not available! You will receive a call from us connecting you with the doctor later.");
		}
	}
}
