/*
 * Shows a screen for deactivating the account, with a feedback box and three buttons. Share
 * feedback opens a report dialog, go back closes the screen, and deactivate calls the account
 * deletion API behind a progress dialog. Which buttons were tapped is kept in localyticsMap and
 * sent as one analytics event each time the activity stops. A successful response logs the user
 * out through Utils.logout; a failed or unsuccessful call dismisses the dialog and shows a retry
 * toast.
 */
package com.valderix.core.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.dialog.ReportIssueDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeactivateAccountActivity extends BaseActionBarActivity implements View.OnClickListener {

	EditText edtTxt_feedback;
	Button btn_shareFeedback, btn_goBack, btn_deactivateAccount;
	/**
	 * The activity itself. It is used by the dialogs, the API callbacks and the toasts.
	 */
	Context mContext;
	ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    TextView txtVw_actionBarTitle;
    /**
     * Holds one "Yes"/"No" entry per button. It is sent whole as the event's attributes in onStop.
     */
    public HashMap<String, String> localyticsMap = new HashMap<String, String>();
    /**
     * Created on each deactivate tap and dismissed by whichever callback runs first.
     */
    private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deactivate_account_layout);
        overridePendingTransition(R.anim.push_activity_in, R.anim.push_activity_out);
		mContext = this;
        setUpActionBar();
		edtTxt_feedback = (EditText) findViewById(R.id.edtTxt_feedback);
		btn_shareFeedback = (Button) findViewById(R.id.btn_shareFeedback);
		btn_goBack = (Button) findViewById(R.id.btn_goBack);
		btn_deactivateAccount = (Button) findViewById(R.id.btn_deactivateAccount);
		
		btn_shareFeedback.setOnClickListener(this);
		btn_goBack.setOnClickListener(this);
		btn_deactivateAccount.setOnClickListener(this);

        // Every key starts at "No", so the event always carries all three buttons even when none
        // was tapped.
        localyticsMap.put("Go Back button tapped", "No");
        localyticsMap.put("Deactivate Account button tapped", "No");
        localyticsMap.put("Share Feedback button tapped", "No");
	}
    private void setUpActionBar() {
        // Any error while building the custom bar is swallowed, leaving the default action bar in
        // place.
        try {
            actionBar = getSupportActionBar();

            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                    R.layout.action_bar_regular_layout, null);
            layoutBackAction = (RelativeLayout) actionBarLayout
                    .findViewById(R.id.bckactbar_lyt_llBack);
            layoutBackAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            txtVw_actionBarTitle = (TextView) actionBarLayout
                    .findViewById(R.id.action_bar_title);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarLayout);

            actionBar.setDisplayShowHomeEnabled(false);
            txtVw_actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            txtVw_actionBarTitle.setText("Deactivate Account");
        } catch (Exception ex) {
        }
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_shareFeedback:
            localyticsMap.put("Share Feedback button tapped", "Yes");
			// Opened with this screen's fixed texts. Tapping it again opens another dialog and
			// sets the flag to "Yes" again.
			ReportIssueDialog reportIssueDialog = new ReportIssueDialog(mContext, "", "", "Deactivate Dialog Screen", "Give FeedBack", "Please tell us how we can serve you better...", "Your account has been successfully deactivated.", "Send");
			reportIssueDialog.show();
			break;

		case R.id.btn_goBack:
            localyticsMap.put("Go Back button tapped", "Yes");
			finish();
			break;

		case R.id.btn_deactivateAccount:
            localyticsMap.put("Deactivate Account button tapped", "Yes");
            // From API 11 the dialog gets the holo dark theme; older devices use the untyped
            // constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                dialog = new RequestProgressDialog(mContext, "Please wait...", 0, AlertDialog.THEME_HOLO_DARK);
            } else {
                dialog = new RequestProgressDialog(mContext, "Please wait...", 0);
            }
            // The dialog is shown before the request is queued, so it is up for the whole call.
            dialog.show();
			deactivateAccount();
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Nothing may hold focus, so the keyboard is hidden only when a focused view exists.
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

    @Override
    public void onStop() {
        // The event is sent before super.onStop. Every stop sends a fresh event with the flags as
        // they are at that moment.
        AnalyticsManager.sendLocalyticsEvent("Deactivate Account Screen Viewed", localyticsMap);
        super.onStop();
    }

    private void deactivateAccount() {

        String url = Valderix.BASE_URL + mContext.getString(R.string.deactivate_account_endpoint);

        Call<String> deactivateApi = Valderix.getApiService().deleteAccount();
        deactivateApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is dismissed only if it still exists and is showing, so a double
                // dismiss cannot occur.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                if (response.isSuccessful()) {
                    // Only a successful HTTP status triggers logout. The body is not inspected.
                    Utils.logout(mContext);
                }
                else{
                    Utils.showToast(mContext, "Unable to deactivate account. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Utils.showToast(mContext, "Unable to deactivate account. Please try again.");
            }
        });
    }
}
