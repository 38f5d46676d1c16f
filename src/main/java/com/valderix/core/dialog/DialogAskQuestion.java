/*
 * Shows a question-entry dialog, sends the typed question to the API and, on success, opens the
 * deep link the server returns. onCreateDialog reads the arguments and builds the view, onStart
 * wires the buttons once the dialog is shown, and afterTextChanged gates Send on word count.
 * postQuestion shows a progress dialog and enqueues a Retrofit call whose body goes to
 * parseQuestionResponse, which cancels the progress dialog and either launches the link or shows
 * the server's message.
 */
package com.valderix.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valderix.core.Valderix;
import com.valderix.core.activity.RedeemCoupounActivity;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogAskQuestion extends DialogFragment implements TextWatcher {
	private EditText editText_reason;
	private Button positiveButton;
	private String mPromoCode;
	private String mDocUserName;
	private Context mContext;
	private RequestProgressDialog mRequestProgressDialog;
	/**
	 * Optional request values: postQuestion adds these, and mPromoCode, only when
	 * TextUtils.isEmpty is false, so null and empty both mean the field is left out.
	 */
	private String ctaCode;
	private String amCtaCode;
	private String answerCode;
	private String consultationType;
	private String packageType;
	private String packageCode;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		mContext = getActivity();
		// getArguments() is dereferenced directly, so arguments must be set before the dialog is
		// created; a missing key just yields null.
		answerCode = getArguments().getString("answerCode");
		consultationType = getArguments().getString("consultationType");
		packageType = getArguments().getString("packageType");
		packageCode = getArguments().getString("packageCode");
		mDocUserName = getArguments().getString("username");

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				R.style.CustomViewAlertDialogStyle);
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_ask_question, null);

		editText_reason = (EditText) view
				.findViewById(R.id.editText_dialogAskQuestion_question);
		editText_reason.addTextChangedListener(this);

		// The buttons get null listeners here because the real handlers go on the Button views in
		// onStart, once getButton can return them.
		builder.setView(view)
				.setPositiveButton("Send", null)
				.setNegativeButton("Cancel", null);

		return builder.create();
	}

	@Override
	public void onStart() {
		super.onStart();// super.onStart() is where dialog.show() is actually
						// called on the underlying dialog, so we have to do it
						// after this point

		AlertDialog d = (AlertDialog) getDialog();
		if (d != null) {
			positiveButton = (Button) d.getButton(Dialog.BUTTON_POSITIVE);
			// Send is enabled only when the current text has more than two words; afterTextChanged
			// decides this.
			afterTextChanged(editText_reason.getEditableText());
			// A listener set on the Button itself replaces AlertDialog's own handler, so Send does
			// not close the dialog; it stays open while the request runs.
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					postQuestion();
					RavenUtils.hideKeyboard(editText_reason, getActivity());
				}
			});
			Button negativeButton = (Button) d
					.getButton(Dialog.BUTTON_NEGATIVE);
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getDialog().cancel();
					RavenUtils.hideKeyboard(editText_reason, getActivity());
				}
			});
		}
	}

	private void postQuestion() {

		// A new progress dialog is made per send and kept in a field so the callback and
		// parseQuestionResponse can cancel it.
		mRequestProgressDialog = new RequestProgressDialog(mContext,
				"Requesting..", 10001);
		mRequestProgressDialog.setOnCancelListener(this);
		mRequestProgressDialog.show();
		Map<String, String> requestParams = new HashMap<>();
		// The question is the raw text, not the trimmed text used for the word count.
		requestParams.put("question", editText_reason.getText().toString());
		requestParams.put("makePrivate", "true");
		requestParams.put("slug", mDocUserName);
		requestParams.put("slugTypeCode", "DPS");
		requestParams.put("anonymous", "false");
		requestParams.put("similarEnabled", "true");
		requestParams.put("qSource", "MA-SQDP");
		if (!TextUtils.isEmpty(mPromoCode))
			requestParams.put(RedeemCoupounActivity.EXTRA_PROMO_CODE,
					mPromoCode);
		if (!TextUtils.isEmpty(ctaCode))
			requestParams.put("ctaCode", ctaCode);
		if (!TextUtils.isEmpty(amCtaCode))
			requestParams.put("ctaAmCode", amCtaCode);
		if (!TextUtils.isEmpty(answerCode))
			requestParams.put("fCode", answerCode);
		if (!TextUtils.isEmpty(consultationType))
			requestParams.put("consultationType", consultationType);
		if (!TextUtils.isEmpty(packageType)) {
			requestParams.put("packageType", packageType);
			// The match ignores case, so IC or ic both also send ic=true.
			if (packageType.equalsIgnoreCase("IC"))
				requestParams.put("ic", "true");
		}

		Call<String> askQuestion = Valderix.getApiService().askQuestion(
				requestParams);
		askQuestion.enqueue(new Callback<String>() {

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// Network or conversion failures land here; the question dialog stays open so Send
				// can be pressed again.
				mRequestProgressDialog.cancel();
				Utils.showToast(getActivity(), "Something went wrong. Please try again.");
			}

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Only a successful HTTP response reaches parsing; any other status cancels the
				// progress dialog and shows an error here.
				if (response.isSuccessful()) {
					ValderixLogger.d(response.body());
					parseQuestionResponse(response.body());
				} else {
					mRequestProgressDialog.cancel();
					Utils.showToast(getActivity(), "Something went wrong. Please try again.");
				}
			}
		});
	}

	void parseQuestionResponse(String response) {

		try {
			JSONObject responseObj = new JSONObject(response);
			try {
				// The progress dialog is cancelled before the status is read; a missing status
				// object makes getJSONObject throw, which the inner catch only prints.
				mRequestProgressDialog.cancel();
				if (responseObj.getJSONObject("status").optString("code")
						.equals("200")) {
					String deepLinkURL = responseObj.optString("deepLink");
					// optString gives an empty string for a missing deepLink, and a JSON null can
					// come back as the text null, so both are rejected; with code 200 but no
					// usable link the dialog stays open and nothing is shown.
					if (!TextUtils.isEmpty(deepLinkURL)
							&& !deepLinkURL.equalsIgnoreCase("null")) {
						dismiss();
						Intent deepLinkIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(deepLinkURL));
						// If no activity handles the URI, startActivity throws and the inner catch
						// prints it.
						deepLinkIntent.putExtra("extra_question_string",
								editText_reason.getText().toString());
						deepLinkIntent.putExtra(
								"extra_source_for_localytics",
								"Self QDP");
						deepLinkIntent.putExtra(
								"extra_question_type", "Prime");
						deepLinkIntent.putExtra(
								"qSource",
								"MA-SQDP");
						startActivity(deepLinkIntent);
					}
				} else {

					Utils.showToast(
							getActivity(),
							responseObj.getJSONObject("status").optString(
									"message"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any exception is swallowed, including a null positiveButton if the text changes before
		// onStart assigns it; onStart calls this again, so the state is recomputed then.
		try {
			int noOfWords = 0;
			if (s == editText_reason.getEditableText()) {
				String questionText = editText_reason.getText().toString()
						.trim();
				// The empty check matters because splitting an empty string yields one element;
				// for example "  my head hurts " trims to three words and enables Send, while
				// "headache again" gives two and keeps it disabled.
				if (!questionText.isEmpty()) {
					noOfWords = questionText.split("\\s+").length;
				}
				if (noOfWords > 2) {
					positiveButton.setEnabled(true);
				} else {
					positiveButton.setEnabled(false);
				}
			}
		} catch (Exception e) {
		}
	}
}
