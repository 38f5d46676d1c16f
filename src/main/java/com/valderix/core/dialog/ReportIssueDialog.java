/*
 * Shows a full-width dialog where the user types an issue and either closes it or submits it. The
 * constructor stores the caller's ids and texts, builds the window and binds the widgets; onCreate
 * then fills the title, hint and button label from those stored strings and brings up the keyboard
 * shortly after. Submitting hands the trimmed text, with docID, screenName, messageCode and
 * successMessage, to RavenUtils.sendReportedIssue, but only when the text is not blank.
 */
package com.valderix.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

public class ReportIssueDialog extends Dialog {

    private final Context mContext;

    private String docID, messageCode, screenName, title, successMessage, editTextHint, buttonText;

    @BindView(R.id.btn_sendFeedBack)
    Button btn_sendFeedBack;
    @BindView(R.id.txtVw_title)
    CustomFontTextView txtVw_title;
    @BindView(R.id.edtTxt_issue)
    EditText edtTxt_issue;

    public ReportIssueDialog(Context context, String docID, String messageCode, String screenName, String title, String editTextHint, String successMessage, String buttonText) {
        super(context);
        mContext = context;
        this.title = title;
        this.docID = docID;
        this.messageCode = messageCode;
        this.screenName = screenName;
        this.successMessage = successMessage;
        this.editTextHint = editTextHint;
        this.buttonText = buttonText;

        // The no-title feature has to be requested before setContentView, since Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(mContext, 2130903195, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setGravity(Gravity.CENTER);
        // With cancel turned off, the back key and outside touches do nothing, so the only ways
        // out are the close icon or a non-blank submit.
        setCancelable(false);
        // Binding in the constructor fills the widget fields before onCreate reads them; onCreate
        // would hit null fields otherwise.
        ButterKnife.bind(this, view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtVw_title.setText(title);
        edtTxt_issue.setHint(editTextHint);
        btn_sendFeedBack.setText(buttonText);
        // The Handler belongs to the thread running onCreate, normally the main thread, so the
        // delayed keyboard request runs on the UI thread.
        Handler handler = new Handler();
        // Show the keyboard once the dialog is on screen
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtTxt_issue, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 600);

    }


    @OnClick(R.id.imgVw_close)
    public void closeDialog() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        RavenUtils.hideKeyboard(getCurrentFocus(), mContext);
        dismiss();
    }

    @OnClick(R.id.btn_sendFeedBack)
    public void submitFeedBack() {
        String reportedIssue = edtTxt_issue.getText().toString().trim();
        // Whitespace-only input trims to length 0, so for example "   " shows the toast and leaves
        // the dialog open.
        if (reportedIssue.length() > 0) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtTxt_issue.getWindowToken(), 0);
            RavenUtils.sendReportedIssue(edtTxt_issue.getText().toString().trim(), docID, screenName, messageCode, mContext, successMessage);
            dismiss();
        } else {
            Toast.makeText(mContext, "Please type the issue you are facing ", Toast.LENGTH_SHORT).show();
        }

    }
}
