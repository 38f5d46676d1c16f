/*
 * A TextView that can hold a ValderixNotification and can show a notification's content as its
 * text. The stored object and the shown text are set by separate methods.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valderix.im4a.object.ValderixNotification;

public class ValderixNotificationTextView extends TextView  {

	private ValderixNotification valderixNotification;

	public ValderixNotificationTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ValderixNotification getValderixNotification() {
		return valderixNotification;
	}

	public void setValderixNotification(ValderixNotification valderixNotification) {
		this.valderixNotification = valderixNotification;
	}

	/**
	 * Only sets the text and does not store the notification, so getValderixNotification still
	 * returns what setValderixNotification last set; a null argument leaves the current text
	 * unchanged.
	 */
	public void setNotification(ValderixNotification valderixNotification) {
		if (valderixNotification != null) {
			setText(valderixNotification.getNotificationContent());
		}
	}

	
}
