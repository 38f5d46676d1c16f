/*
 * Shows a deactivate-account screen with three buttons: share feedback opens a feedback dialog, go
 * back closes the screen, and deactivate shows a spinner dialog and calls the delete-account API.
 * localyticsMap records which buttons were tapped, each starting at "No" and switched to "Yes" on
 * tap, and onStop sends it as one analytics event. The deactivation callback dismisses the spinner
 * and then either logs the user out or shows a toast.
 */
package com.valderix.core.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.ui.dialog.ReportIssueDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class DeactivateAccountActivity extends Hilt_DeactivateAccountActivity implements View.OnClickListener {

    ActionBar actionBar;
    RelativeLayout layoutBackAction;
    ViewGroup actionBarLayout;
    CustomFontTextView txtVw_actionBarTitle;
    EditText edtTxt_feedback;
    Button btn_shareFeedback;
    Button btn_goBack;
    Button btn_deactivateAccount;
    private ProgressDialog dialog;
    /**
     * Keys stay fixed and values only go from "No" to "Yes", so the event reports every button
     * tapped since onCreate.
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deactivate_account);
        overridePendingTransition(R.anim.push_activity_in,
                R.anim.scale_activity_down);
        // Stored so the API callbacks, dialogs and keyboard code use the activity as their
        // context.
        mContext = this;
        setUpActionBar();
        edtTxt_feedback = (EditText) findViewById(R.id.edtTxt_feedback);
        btn_shareFeedback = (Button) findViewById(R.id.btn_shareFeedback);
        btn_goBack = (Button) findViewById(R.id.btn_goBack);
        btn_deactivateAccount = (Button) findViewById(R.id.btn_deactivateAccount);
        btn_shareFeedback.setOnClickListener(this);
        btn_goBack.setOnClickListener(this);
        btn_deactivateAccount.setOnClickListener(this);
        // All three keys are seeded here so the event carries every button, even one never tapped.
        localyticsMap.put("Go Back button tapped",
                "No");

        localyticsMap.put("Deactivate Account button tapped",
                "No");

        localyticsMap.put("Share Feedback button tapped",
                "No");

    }

    private void setUpActionBar() {
        try {
            actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                    R.layout.action_bar_doctor_select, null);
            layoutBackAction = (RelativeLayout) actionBarLayout
                    .findViewById(R.id.action_bar_relative_back);
            // The action bar's back area closes the screen like Go Back, but records no tap.
            layoutBackAction.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    finish();
                }

            });

            txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout
                    .findViewById(R.id.action_bar_title);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarLayout);
            actionBar.setDisplayShowHomeEnabled(false);

            // The title is set to 17sp, scaled by the user's font size setting.
            txtVw_actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            txtVw_actionBarTitle.setText(getString(R.string.deactivate_account));

        } catch (Exception ex) {

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_shareFeedback:
                localyticsMap.put("Share Feedback button tapped",
                        "Yes");
                // The literal strings supply the dialog's screen name, title, hint, confirmation
                // message and button label; the first two arguments are empty.
                new ReportIssueDialog(mContext, "", "", "Deactivate Dialog Screen", "Give FeedBack",
                                                    "Please tell us how we can serve you better...",
                                                    "Your account has been successfully deactivated.", "Send").show();
                break;

            case R.id.btn_goBack:
                localyticsMap.put("Go Back button tapped",
                        "Yes");
                finish();
                break;

            case R.id.btn_deactivateAccount:
                localyticsMap.put(
                        "Deactivate Account button tapped",
                        "Yes");
                // Held in a field so the API callback can dismiss it.
                dialog = new RequestProgressDialog(mContext, "Please wait...", ProgressDialog.STYLE_SPINNER, AlertDialog.THEME_HOLO_DARK);
                dialog.show();
                deactivateAccount();
                break;

            default:
                break;
        }
    }

    /**
     * Hides the keyboard for whichever view has focus, if any, so it does not stay open after
     * leaving.
     */
    public void onPause() {
        super.onPause();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onStop() {
        // Sent before super.onStop on every stop, so a screen stopped twice sends the event twice,
        // with the flags as they stand each time.
        AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Deactivate Account Screen Viewed");
        super.onStop();
    }

    /**
     * On success the user is logged out through Utils.logout. An unsuccessful response shows a
     * toast, and so does a network failure.
     */
    private void deactivateAccount() {
        String url = Valderix.TAG + mContext.getString(R.string.api_deactivate_account);

        // Only a successful HTTP response counts as deactivated; the response body is not read.
        Valderix.getApiService().deleteAccount().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed first on both paths; the null and showing checks cover a dialog that
                // is already gone.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.isSuccessful()) {
                    Utils.logout(mContext);
                } else {
                    Utils.showToast(mContext, getString(R.string.unable_to_deactivate_account));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Utils.showToast(mContext, getString(R.string.unable_to_deactivate_account));
            }
        });

    }
}
