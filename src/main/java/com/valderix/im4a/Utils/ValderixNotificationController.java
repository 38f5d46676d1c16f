/*
 * Turns a numeric notification type and an optional string map into a ValderixNotification. Its
 * text comes from string resources, formatted with values taken from the map. The controller is a
 * lazily created singleton that holds no state. Types 0 to 8 each produce a notification; any
 * other type returns null, so callers must check the result.
 */
package com.valderix.im4a.Utils;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.valderix.im4a.R;
import com.valderix.im4a.object.ValderixNotification;

public class ValderixNotificationController {

	private static ValderixNotificationController Instance;

	public static ValderixNotificationController getInstance() {
		if (Instance == null)
			Instance = new ValderixNotificationController();
		return Instance;
	}

	private ValderixNotificationController(){
		// empty
	}

	/**
	 * data may be null, and each case then uses its own default text values.
	 */
	public ValderixNotification generateNotification(Context context, int notificationType,
	                                                ArrayMap<String, String> data) {
		ValderixNotification valderixNotification = null;
		String notificationDescription = "";
		switch (notificationType){
			case 0: // doctor: payment requested
				String chargeString = "";
				if (data != null) {
					chargeString = data.get("totalCharges");
				}
				// A missing or empty totalCharges gives "the payment", while "500" gives "a
				// payment of 500"; either fills the one format slot.
				if(chargeString == null || chargeString.equalsIgnoreCase(""))
					chargeString = "the payment";
				else
					chargeString = "a payment of " + chargeString;
				notificationDescription = String.format(context.getResources().getString(R.string.str_doctor_notification_payment_requested),
						chargeString);
				valderixNotification = new ValderixNotification(notificationDescription, notificationType);
				break;
			case 1: // doctor: conversation closed
				notificationDescription = context.getResources().getString(R.string.str_doctor_notification_conversation_closed);
				valderixNotification = new ValderixNotification(notificationDescription, notificationType);
				break;
			case 2: // doctor: payment completed
				notificationDescription = context.getResources().getString(R.string.str_doctor_notification_payment_completed);
				valderixNotification = new ValderixNotification(notificationDescription, notificationType);
				break;
			case 3: // patient: conversation closed
				String doctorName = "";
				// The " to " prefix is added only when a name is present. Example: "Dr A" becomes
				// " to Dr A", and an absent name fills the slot with an empty string.
				if (data != null && data.get("conversation_with_doctor_name") != null)
					doctorName = data.get("conversation_with_doctor_name");
				if(!doctorName.equalsIgnoreCase(""))
					doctorName = " to " + doctorName;
				notificationDescription = String.format(context.getResources().getString(R.string.str_patient_notification_conversation_closed),
						doctorName);
				valderixNotification = new ValderixNotification(notificationDescription, notificationType);
				break;
			case 4: // patient: payment requested
				// charges and paymentFor fill two format slots in that order; with null data both
				// stay empty strings.
				String charges = "";
				String paymentFor = "";
				if (data != null) {
					charges = data.get("totalCharges");
					paymentFor = data.get("paymentFor");
				}
				notificationDescription = String.format(context.getResources().getString(R.string.str_patient_notification_payment_requested),
						charges, paymentFor);
				valderixNotification = new ValderixNotification(notificationDescription, notificationType);
				break;
			case 5: // patient: payment completed
				// With null data the single format slot is filled with an empty string.
				String totalCharges = "";
				if (data != null) {
					totalCharges = data.get("totalCharges");
				}
				notificationDescription = String.format(context.getResources().getString(R.string.str_patient_notification_payment_completed),
						totalCharges);
				valderixNotification = new ValderixNotification(notificationDescription, notificationType);
				break;
			case 6: // patient: recommend doctor
				String recommendedDoctorName = "";
				// Same lookup as type 3, but the name goes into the slot without a prefix.
				if (data != null && data.get("conversation_with_doctor_name") != null)
					recommendedDoctorName = data.get("conversation_with_doctor_name");
				if(!recommendedDoctorName.equalsIgnoreCase(""))
					recommendedDoctorName = recommendedDoctorName;
				notificationDescription = String.format(context.getResources().getString(R.string.str_patient_notification_recommend_doc),
						recommendedDoctorName);
				valderixNotification = new ValderixNotification(notificationDescription, notificationType);
				break;
			case 7: // conversation pending approval
				notificationDescription = context.getResources().getString(R.string.str_conversation_pending_approval);
				valderixNotification = new ValderixNotification(notificationDescription, notificationType);
				break;
			case 8: // text is the raw "totalCharges" value
				String refundAmount = "";
				if(data != null){
					refundAmount = data.get("totalCharges");
				}
				// Unlike the other cases, no string resource is read; with null data the text is
				// an empty string.
				valderixNotification = new ValderixNotification(refundAmount,notificationType);
				break;
			// Unknown types leave valderixNotification null, and that null is returned.
			default:

				break;
		}

		return valderixNotification;
	}
}
