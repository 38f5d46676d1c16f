/*
 * Shows a full-screen prompt asking the user to rate the app, with three buttons. The constructor
 * sets the layout and window style, and onCreate then binds the buttons and routes their clicks to
 * onClick. The choices write two RavenPreferences flags, one for whether rating was done and one
 * for whether the prompt may appear again.
 */
package com.valderix.im4a.View;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenPreferences;

public class DialogRateValderix extends Dialog implements View.OnClickListener {

    private Context mContext = null;
    private Button btnLikeValderix = null;
    private Button btnRemindLater = null;
    private Button btnDontShowAgain = null;

    /**
     * Runs after the constructor has set the content view, so findViewById can find the buttons
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeUiFields();
        setupUiListeners();
    }

    public DialogRateValderix(Context context) {
        super(context);

        this.mContext = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_valderix);

        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }


    private void initializeUiFields() {
        btnLikeValderix = (Button) findViewById(R.id.button_like_yes);
        btnRemindLater = (Button) findViewById(R.id.button_remind_me_later);
        btnDontShowAgain = (Button) findViewById(R.id.button_like_no_thanks);
    }


    private void setupUiListeners() {
        btnLikeValderix.setOnClickListener(this);
        btnRemindLater.setOnClickListener(this);
        btnDontShowAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();

        // Opening the store marks rating as done and blocks the prompt, but does not dismiss this
        // dialog.
        if (viewId == btnLikeValderix.getId()) {
            openApplicationInGooglePlay();

            //dont show dialog again
            RavenPreferences.setIsRateValderixActionCompleted(true, mContext);
            RavenPreferences.setIsRateValderixAllowedToShow(false, mContext);

        } else if (viewId == btnRemindLater.getId()) {
            // Only closes the dialog and leaves both preference flags unchanged.
            dismiss();

        } else if (viewId == btnDontShowAgain.getId()) {
            // Closes the dialog and blocks the prompt without marking rating as done.
            dismiss();
            RavenPreferences.setIsRateValderixAllowedToShow(false, mContext);
        }
    }

    /**
     * Tries the market: URI first, which needs an app that handles it, and opens the web store
     * page when no such activity exists.
     */
    private void openApplicationInGooglePlay() {
        final String appPackageName = mContext.getPackageName();

        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            final String BROWSER_NAVIGATION_URL = "http://play.google.com/store/apps/details?id=" + appPackageName;
            //go to browser and then the play store
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BROWSER_NAVIGATION_URL)));
        }
    }
}
