/*
 * Collects free text in a centred, non-cancelable dialog whose title, hint and button text come
 * from the caller. The first constructor sets the dialog up for reporting an issue. The second
 * adds an enquiry flag and a package code, and the flag decides which RavenUtils sender
 * submitFeedBack calls. onCreate fills in the texts, asks for the keyboard after a delay and wires
 * the two buttons. Submitting blank text only shows a toast, while valid text is handed to the
 * sender and the dialog closes without waiting for the result.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogReportIssueBinding;

public class ReportIssueDialog extends Dialog {

    /**
     * Chooses the sender in submitFeedBack; only the second constructor can set it to true.
     */
    private boolean isEnquiry = false;
    private String screenName;
    private String messageCode;
    private String successMessage;
    private String editTextHint;
    /**
     * Set only by the second constructor and read only on the enquiry path.
     */
    private String packageCode = null;
    DialogReportIssueBinding binding;
    private final Context mContext;
    private String title;
    private String buttonText;
    /**
     * Sent with reported issues; the enquiry path does not use it.
     */
    private String docID;

    public ReportIssueDialog(Context ctx, String id, String code, String screenName,
                             String title, String editTextHint, String successMessage, String buttonText) {
        super(ctx);
        mContext = ctx;
        this.title = title;
        this.docID = id;
        this.messageCode = code;
        this.screenName = screenName;
        this.successMessage = successMessage;
        this.editTextHint = editTextHint;
        this.buttonText = buttonText;
        // Requested before setContentView, as Android requires for window features.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogReportIssueBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setGravity(Gravity.CENTER);
        // Back press and outside taps do not close the dialog, so only the close icon or a valid
        // submit dismisses it.
        setCancelable(false);
    }


    /**
     * Same setup as the first constructor plus the enquiry flag and package code; with isEnquiry
     * false it behaves exactly like the first.
     */
    public ReportIssueDialog(Context ctx, String id, String code, String screenName,
                             String title, String editTextHint, String successMessage, String buttonText,
                             boolean isEnquiry, String packageCode) {
        super(ctx);
        mContext = ctx;
        this.title = title;
        this.docID = id;
        this.messageCode = code;
        this.screenName = screenName;
        this.successMessage = successMessage;
        this.editTextHint = editTextHint;
        this.buttonText = buttonText;
        this.isEnquiry = isEnquiry;
        this.packageCode = packageCode;
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogReportIssueBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.txtVwTitle.setText(title);
        binding.edtTxtIssue.setHint(editTextHint);
        binding.btnSendFeedBack.setText(buttonText);
        // Asks for the keyboard 600 ms after onCreate on the current thread's looper.
        // SHOW_IMPLICIT is only a request, and any exception is logged instead of crashing the
        // dialog.
        new Handler().postDelayed(() -> {
            try {
                InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(binding.edtTxtIssue, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 600);
        binding.btnSendFeedBack.setOnClickListener(v->submitFeedBack());
        binding.imgVwClose.setOnClickListener(v->closeDialog());
    }

    //region view click method


    public void closeDialog() {
        // The keyboard is hidden through the focused view's token, and only when some view has
        // focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        RavenUtils.hideKeyboard(this.getCurrentFocus(), mContext);
        dismiss();
    }

    public void submitFeedBack() {
        // Whitespace-only input counts as empty and only shows the toast.
        if (binding.edtTxtIssue.getText().toString().trim().length() > 0) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.edtTxtIssue.getWindowToken(), 0);
            // Issue reports use the doc id, screen name and message code, while enquiries use only
            // the package code; both get the trimmed text and the success message.
            if(!isEnquiry)
            RavenUtils.sendReportedIssue(binding.edtTxtIssue.getText().toString().trim(), docID, screenName, messageCode, mContext, successMessage);
            else
                RavenUtils.sendEnquiry(packageCode, binding.edtTxtIssue.getText().toString().trim(), mContext ,successMessage);

            // Dismisses immediately after handing off the text, without waiting for the sender to
            // finish.
            dismiss();
        } else {
            Toast.makeText(mContext, getContext().getString(R.string.please_type_the_issue), Toast.LENGTH_SHORT).show();
        }
    }

    //endregion

}
