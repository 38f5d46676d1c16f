/*
 * Shows a bottom-anchored, non-cancelable card that reminds the user of a past consultation and
 * asks for feedback. The constructor stores the doctor's picture URL, title, name, codes and
 * consult time and sets up the window. onCreate then looks up the views and fills in the texts and
 * picture. Tapping submit hands all stored values on to SendFeedbackDetailDialog and closes this
 * card, while "remind me later" only closes it.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ConsultFeedBackDialog extends Dialog implements View.OnClickListener {

    private String docTitle;

    private long consultTime = 0;

    private String docName;
    private String docPicUrl;

    private Context mContext;

    private String clinicSlug, mCode;

    private RoundedImage imgVw_docImage;

    private CustomFontTextView txtVw_title, txtVw_consultationDetail;

    public ConsultFeedBackDialog(Context context, String picUrl,  String startTime, String title, String username, String code, String clinicSlug) {

        super(context);
        this.docPicUrl = picUrl;
        // startTime must be a decimal number of epoch milliseconds, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text and the dialog is never built; "0"
        // means no known visit time.
        this.consultTime = Long.parseLong(startTime);
        this.docName = username;
        this.docTitle = title;
        this.mContext = context;
        this.clinicSlug = clinicSlug;
        mCode = code;

        // requestWindowFeature has to run before setContentView, or the platform throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_consult_feedback);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        // Back presses and outside taps do not close the card, so only the two buttons handled in
        // onClick can dismiss it.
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

    private void loadDataIntoUi()
    {
        String consulationString = "";
        // A non-zero time yields the "visited … on" wording with the date as two-digit day, short
        // month name and four-digit year, in the default locale and time zone; zero falls back to
        // the "consulted" wording with no date.
        if(consultTime != 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(consultTime);
            consulationString = getContext().getString(R.string.you_visited) + " " + docTitle + " " + docName + " " + getContext().getString(R.string.on) + " " + simpleDateFormat.format(calendar.getTime());

            txtVw_consultationDetail.setText(consulationString);
        }
        else
        {
            consulationString = getContext().getString(R.string.you_consulted) + " " + docTitle + " " + docName;

            txtVw_consultationDetail.setText(consulationString);
        }

        String title = getContext().getString(R.string.your_consultation)  + " " + docTitle + " " + docName + " " + getContext().getString(R.string.could_help_many_others);

        txtVw_title.setText(title);
        // The doctor picture loads from docPicUrl, and the avatar drawable is passed for when no
        // picture is shown.
        RavenUtils.loadImageThroughPicasso(mContext, docPicUrl, imgVw_docImage, R.drawable.ic_user_avatar);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId())
        {
            case R.id.txtVw_remind_me_later:
                dismiss();
                break;

            case R.id.txtVw_submit:
                // The follow-up dialog is built from this dialog's context and fields before
                // dismiss runs, so those values stay available to it.
                new SendFeedbackDetailDialog(mContext, mCode, clinicSlug, docTitle, docName, consultTime, docPicUrl, "Feedback Modal").show();
                dismiss();
                break;


        }
    }
}
