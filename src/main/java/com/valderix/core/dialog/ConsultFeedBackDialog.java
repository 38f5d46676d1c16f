/*
 * Asks the user to rate a past consultation in a non-cancelable dialog pinned to the bottom of the
 * screen. It shows the doctor's picture and a summary line. Submit opens SendFeedbackDetailDialog
 * with the same details and closes this one, while "remind me later" just closes it.
 */
package com.valderix.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ConsultFeedBackDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	private String docPicUrl, docTitle, docName, mCode, clinicSlug;
	private long consultTime = 0;
	private RoundedImage imgVw_docImage;
	private CustomFontTextView txtVw_title, txtVw_consultationDetail;

	/**
	 * consultTime arrives as a string of epoch milliseconds. Long.parseLong throws
	 * NumberFormatException for null or non-numeric input, which aborts construction.
	 */
	public ConsultFeedBackDialog(Context context, String docPicUrl, String consultTime, String docTitle, String docName, String messageCode, String clinicSlug) {
		super(context);
		this.docPicUrl = docPicUrl;
		this.consultTime = Long.parseLong(consultTime);
		this.docName = docName;
		this.docTitle = docTitle;
		this.mContext = context;
		this.clinicSlug = clinicSlug;
		mCode = messageCode;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_consult_feedback);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Bottom gravity, a transparent background and full width make this a bottom sheet.
		// Because it is not cancelable, only its two buttons close it.
		getWindow().setGravity(Gravity.BOTTOM);
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUIElements();
		loadDataIntoUi();
	}

	private void setUIElements() {
		imgVw_docImage = (RoundedImage) findViewById(R.id.imgVw_docImage);
		txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
		txtVw_consultationDetail = (CustomFontTextView) findViewById(R.id.txtVw_consultationDetail);
		CustomFontTextView txtVw_remind_me_later = (CustomFontTextView) findViewById(R.id.txtVw_remind_me_later);
		CustomFontTextView txtVw_submit = (CustomFontTextView) findViewById(R.id.txtVw_submit);
		txtVw_submit.setOnClickListener(this);
		txtVw_remind_me_later.setOnClickListener(this);
	}

	private void loadDataIntoUi() {
		// Zero means no known time, so the line drops the date.
		if (consultTime != 0) {
			String DATA_FORMAT = "dd/MMM/yyyy";
			// The format uses the default locale and time zone, giving a two-digit day,
			// abbreviated month name and four-digit year separated by slashes.
			SimpleDateFormat formatter = new SimpleDateFormat(DATA_FORMAT);
			final Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(consultTime);
			String consultDetail = "You visited " + docTitle + " " + docName + " on " + formatter.format(calendar.getTime());
			txtVw_consultationDetail.setText(consultDetail);
		} else {
			String consultDetail = "You consulted " + docTitle + " " + docName;
			txtVw_consultationDetail.setText(consultDetail);
		}
		String title = "Your consultation experience with " + docTitle + " " + docName + " could help many others.";
		txtVw_title.setText(title);
		// Falls back to the default user icon through the Picasso helper.
		RavenUtils.loadImageThroughPicasso(mContext, docPicUrl, imgVw_docImage, R.drawable.ic_default_user_160px);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txtVw_remind_me_later:
				dismiss();
				break;
			case R.id.txtVw_submit:
				// Hands over the same doctor details plus the message code and raw millisecond
				// time, with "Feedback Modal" as the last argument. The new dialog is shown before
				// this one is dismissed.
				SendFeedbackDetailDialog doctorFeedBackDialog = new SendFeedbackDetailDialog(mContext, mCode, clinicSlug, docTitle, docName, consultTime, docPicUrl, "Feedback Modal");
				doctorFeedBackDialog.show();
				dismiss();
				break;
			default:
				break;
		}
	}
}
