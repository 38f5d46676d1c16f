package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

import de.greenrobot.event.EventBus;

/**
 * Asks the user to rate the app. "Rate" opens this package's store listing, and "not now" only
 * dismisses the dialog. Either choice is posted on the event bus as an OnRateDialogOptionClick.
 */
public class RateValderixDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private final String mMessage;

    CustomFontTextView txtVw_rateFiveStars, txtVw_notNow;

    public RateValderixDialog(Context context) {
        this(context, null);
    }

    public RateValderixDialog(Context context, String message) {
        super(context);
        mContext = context;
        mMessage = message;

        // This has to come before setContentView, or Android throws when the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_rate_app);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so no default dialog frame is drawn around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
    }

    void setUIElements() {

        txtVw_rateFiveStars = (CustomFontTextView) findViewById(R.id.txtVw_rateFiveStars);
        txtVw_notNow = (CustomFontTextView) findViewById(R.id.txtVw_notNow);
        if (!TextUtils.isEmpty(mMessage)) {
            ((TextView) findViewById(R.id.txtVw_rateMessage)).setText(mMessage);
        }

        txtVw_rateFiveStars.setOnClickListener(this);
        txtVw_notNow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVw_rateFiveStars:
                // Dismissing first means the dialog is already gone when the user comes back from
                // the store.
                dismiss();
                EventBus.getDefault().post(new OnRateDialogOptionClick(true));
                openApplicationInGooglePlay();
                break;
            case R.id.txtVw_notNow:
                dismiss();
                EventBus.getDefault().post(new OnRateDialogOptionClick(false));
                break;
            default:
                break;
        }
    }

    private void openApplicationInGooglePlay() {
        final String appPackageName = mContext.getPackageName();
        try {
            // The market: scheme is handled by the store app. If nothing handles it, the catch
            // below retries with the web URL.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // No Play Store app installed, fall back to the web page
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Event posted when the user picks an option: isRate is true for "rate", false for "not now".
     */
    public static class OnRateDialogOptionClick {
        public final boolean isRate;

        public OnRateDialogOptionClick(boolean isRate) {
            this.isRate = isRate;
        }
    }
}
