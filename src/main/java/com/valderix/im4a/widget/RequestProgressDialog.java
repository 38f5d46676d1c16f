package com.valderix.im4a.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog shown while a request runs: a message, the progress style (a value other than
 * ProgressDialog.STYLE_HORIZONTAL gives the spinner) and, optionally, a theme.
 */
public class RequestProgressDialog extends ProgressDialog {

    public RequestProgressDialog(Context context, String message, int progressStyle) {
        super(context);
        init(message, progressStyle);
    }

    public RequestProgressDialog(Context context, String message, int progressStyle, int theme) {
        super(context, theme);
        init(message, progressStyle);
    }

    private void init(String message, int progressStyle) {
        setMessage(message);
        setProgressStyle(progressStyle == STYLE_HORIZONTAL ? STYLE_HORIZONTAL : STYLE_SPINNER);
        setIndeterminate(true);
    }
}
