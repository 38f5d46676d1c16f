package com.valderix.im4a.Utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog shown while an API call runs: a message, the progress style and either a theme
 * or whether the user may cancel it.
 */
public class ApiProgressDialog extends ProgressDialog {

    public ApiProgressDialog(Context context, String message, int progressStyle) {
        super(context);
        init(message, progressStyle);
    }

    public ApiProgressDialog(Context context, String message, int progressStyle, int theme) {
        super(context, theme);
        init(message, progressStyle);
    }

    public ApiProgressDialog(Context context, String message, int progressStyle, boolean cancelable) {
        super(context);
        init(message, progressStyle);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    private void init(String message, int progressStyle) {
        setMessage(message);
        setProgressStyle(progressStyle == STYLE_HORIZONTAL ? STYLE_HORIZONTAL : STYLE_SPINNER);
        setIndeterminate(true);
    }
}
