/*
 * Asks the user to type a question for a doctor and posts it to the API, then opens the deep link
 * the server returns. onCreateDialog reads the question context from the fragment arguments and
 * builds an AlertDialog around a text box. onStart wires the buttons and keeps Send disabled until
 * the text has more than two words. postQuestion shows a progress dialog and sends the form
 * fields. parseQuestionResponse closes the progress dialog, then either starts the deep-link
 * activity or shows the server's message.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;

import com.valderix.core.Valderix;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogAskQuestion extends DialogFragment implements TextWatcher {
    private Context mContext;
    private EditText editText_reason;
    private Button positiveButton;

    private RequestProgressDialog mRequestProgressDialog;

    private String mDocUserName;

    private String mPromoCode;
    private String ctaCode, amCtaCode;

    private String answerCode, consultationType, packageType, packageCode;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        // getArguments() must be non-null with these string keys; a missing key leaves its field
        // null, and the matching optional request field is then skipped.
        answerCode = getArguments().getString("answerCode");
        consultationType = getArguments().getString("consultationType");
        packageType = getArguments().getString("packageType");
        packageCode = getArguments().getString("packageCode");
        mDocUserName = getArguments().getString("username");


        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomViewAlertDialogStyle);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_ask_question, null);
        editText_reason = (EditText) view.findViewById(R.id.editText_reason);
        editText_reason.addTextChangedListener(this);
        // Both buttons get null listeners here, and their real handlers are attached in onStart,
        // so a Send tap does not auto-dismiss the dialog before the request finishes.
        builder.setView(view)
                // Add action buttons
                .setPositiveButton(getContext().getString(R.string.send), null)
                .setNegativeButton(getString(R.string.cancel), null);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog d = (AlertDialog)getDialog();
        if(d != null)  {
            // An AlertDialog's buttons exist only once the dialog has been created and shown,
            // which is why this lookup happens in onStart rather than in onCreateDialog.
            positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            // Send is enabled only while afterTextChanged counts more than two words in the text.
            afterTextChanged(editText_reason.getEditableText());
            positiveButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    postQuestion();
                    RavenUtils.hideKeyboard(editText_reason, getActivity());
                }
            });
            Button negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Cancel closes the dialog with no request sent, and the keyboard is hidden so
                    // it does not stay on the screen below.
                    getDialog().cancel();
                    RavenUtils.hideKeyboard(editText_reason, getActivity());
                }
            });
        }
    }

    private void postQuestion() {
        mRequestProgressDialog = new RequestProgressDialog(mContext, getContext().getString(R.string.requesting), 10001);
        mRequestProgressDialog.setOnCancelListener(this);
        mRequestProgressDialog.show();

        Map<String, String> params = new ArrayMap<>();
        // Get values from views and set params
        params.put("question", editText_reason.getText().toString());
        // These fixed values travel with every question; only the question text and the doctor
        // username ("slug") come from the dialog.
        params.put("makePrivate", "true");
        params.put("slug", mDocUserName);
        params.put("slugTypeCode", "DPS");
        params.put("anonymous", "false");
        params.put("similarEnabled", "true");
        params.put("qSource", "MA-SQDP");
        // Optional fields are added only when they hold non-empty text, so a null or "" value is
        // left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(mPromoCode))
            params.put(RedeemCoupounActivity.EXTRA_PROMO_CODE, mPromoCode);
        if (!TextUtils.isEmpty(ctaCode))
            params.put("ctaCode", ctaCode);
        if (!TextUtils.isEmpty(amCtaCode))
            params.put("ctaAmCode", amCtaCode);

        if (!TextUtils.isEmpty(answerCode))
            params.put("fCode", answerCode);
        if (!TextUtils.isEmpty(consultationType))
            params.put("consultationType", consultationType);

        if (!TextUtils.isEmpty(packageType)) {
            params.put("packageType", packageType);
            // A package type of "IC" in any letter case also adds ic=true, while any other package
            // type is sent alone.
            if (packageType.equalsIgnoreCase("IC"))
                params.put("ic", "true");
        }

        Valderix.getApiService().askQuestion(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    ValderixLogger.d(response.body());
                    parseQuestionResponse(response.body());
                } else {
                    // A non-2xx response is routed to onFailure with a null throwable, so it
                    // closes the progress dialog and shows the same generic error toast as a
                    // network failure.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mRequestProgressDialog.cancel();
                Utils.showToast(mContext, mContext.getString(R.string.there_is_some_error_please_try_again_later));
            }
        });
    }

    void parseQuestionResponse(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            mRequestProgressDialog.cancel();

            // getJSONObject throws when "status" is missing or not an object, and that exception
            // is caught and printed below.
            JSONObject statusJsonObject = jsonObject.getJSONObject("status");
            String statusCode = statusJsonObject.optString("code");

            if (statusCode.equals("200")) {

                String deepLinkString = jsonObject.optString("deepLink");

                // Both an empty link and the literal text "null" count as no link; a 200 status
                // without a link leaves this dialog open with the progress dialog already closed.
                if (!TextUtils.isEmpty(deepLinkString) && !deepLinkString.equalsIgnoreCase("null")) {

                    dismiss();

                    final Uri uri = Uri.parse(deepLinkString);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The extras carry the typed question and source tags to whatever activity
                    // handles the deep link.
                    intent.putExtra("extra_question_string", editText_reason.getText().toString());
                    intent.putExtra("extra_source_for_localytics", "Self QDP");
                    intent.putExtra("extra_question_type", "Prime");
                    intent.putExtra("qSource", "MA-SQDP");
                    startActivity(intent);
                }
            } else {
                // Any status other than "200" shows the server's own message text, which may be
                // empty.
                Utils.showToast(getActivity(), statusJsonObject.optString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // Only edits to the question box are acted on.
            if (editable == editText_reason.getEditableText()) {
                String text = editText_reason.getText().toString().trim();
                // Sending is allowed only once the question has more than two words
                int wordCount = text.isEmpty() ? 0 : text.split("\\s+").length;
                // For example, "  my head hurts " trims and splits into three words and enables
                // Send, while "head hurts" gives two and disables it.
                if  (wordCount > 2) {
                    positiveButton.setEnabled(true);
                } else {
                    positiveButton.setEnabled(false);
                }
            }
        } catch (Exception  ex) {

        }
    }

}
