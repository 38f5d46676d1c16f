/*
 * Lets the user enter a coupon code and sends it to the server. When the reply's status code is
 * 200, it opens the reply's deep link as a view intent that carries the trimmed code under
 * EXTRA_PROMO_CODE. onCreate wires the apply button to onClick and builds a custom action bar.
 * onClick starts validateCoupon only when the device is connected and the field is not blank.
 * validateCoupon shows the progress dialog held in the progress field, and each branch of the
 * asynchronous callback dismisses it if it is still showing.
 */
package com.valderix.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemCoupounActivity extends BaseActionBarActivity implements View.OnClickListener{
	ActionBar actionBar;
	Button btn_apply;
	EditText edtTxt_couponCode;
	ViewGroup actionBarLayout;
    TextView txtVw_actionBarTitle;
    RelativeLayout layoutBackAction;
    /**
     * Extra key for the redeemed code; SearchActivity reads the same constant from its launching
     * or new intent, so changing the value breaks that hand-off.
     */
    public static String EXTRA_PROMO_CODE="promoCode";

    /**
     * Kept as a field so the Retrofit callbacks, which run after validateCoupon has returned, can
     * dismiss the dialog it showed.
     */
    RequestProgressDialog progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redeem_coupon);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		btn_apply = (Button) findViewById(R.id.btn_apply);
		edtTxt_couponCode = (EditText) findViewById(R.id.edtTxt_couponCode);




		btn_apply.setOnClickListener(this);
		setUpActionBar();

        // Runs on every onCreate, so the in-app message trigger also fires when the activity is
        // recreated, for example after a configuration change.
        AnalyticsManager.triggerInAppMessage("Redeem Coupon");
	}


    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup)getLayoutInflater().inflate(R.layout.actionbar_layout_with_title, null);

        // Action bar - Set Back action
        layoutBackAction = (RelativeLayout)actionBarLayout.findViewById(R.id.layout_actionBar_back);
        // The custom back area calls onBackPressed, the same as the home item in
        // onOptionsItemSelected.
        layoutBackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
        txtVw_actionBarTitle.setText("Redeem Coupon Code");
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean dealt  = false;
        // The home/up arrow acts as back; any other item goes to the superclass, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                dealt = true;
                break;

            default:
                dealt = super.onOptionsItemSelected(item);
                break;
        }

        return dealt;
    }


    @Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard when leaving the screen; it is skipped when no view has focus,
		// because the window token comes from the focused view.
		View view = getCurrentFocus();
		if (view != null) { 
		    InputMethodManager imm = (InputMethodManager)getSystemService(BaseActionBarActivity.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_apply:
                // When offline, or when the trimmed code is empty (for example a field holding
                // only spaces), the tap does nothing and shows no message.
                if(RavenUtils.isConnected(RedeemCoupounActivity.this)&&edtTxt_couponCode.getText().toString().trim().length()>0)
                {
                    validateCoupon();

                }
                break;
        }



	}

	private void validateCoupon() {
        // Hides the keyboard in the same way as onPause before the dialog is shown.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(BaseActionBarActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // A new dialog is created on each call and replaces the one in the field.
        progress = new RequestProgressDialog(this,"Please wait...", ProgressDialog.STYLE_SPINNER,2);
        progress.show();

        final String requestURL = Valderix.BASE_URL + getString(R.string.coupon_rediemption_url);

        Map<String, String> requestParams = new HashMap<>();
        // The server receives the trimmed code, the same value that is later put into the deep
        // link intent.
        requestParams.put("code",  edtTxt_couponCode.getText().toString().trim());

        Call<String> couponApi = Valderix.getApiService().couponReimbursement(requestParams);

        // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so the toasts and startActivity below run on the UI thread.
        couponApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        Log.d("redeemCouponRequest", response.body());
                        ObjectMapper mapper = Valderix.getObjectMapper();

                        // The dialog is dismissed before parsing, so it is gone on both the deep
                        // link path and the error toast paths.
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }

                        JsonNode root = mapper.readTree(response.body());

                        // toString gives the node's JSON text, so a numeric code of 200 yields
                        // "200"; a missing status or code gives a missing node, which fails this
                        // check and leads to the toast branch.
                        if (root.path("status").path("code").toString().equalsIgnoreCase("200")) {

                            String deepLinkURL = root.path("deepLink").asText();

                            // Goes to whichever activity handles the URI; SearchActivity reads
                            // these extras when the URI yields no search or city values.
                            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkURL));
                            deepLinkIntent.putExtra("extra_is_deeplink", true);
                            deepLinkIntent.putExtra("extra_source_for_localytics", "Redeem Coupon");
                            deepLinkIntent.putExtra("qSource", "MA-RCP");
                            deepLinkIntent.putExtra(EXTRA_PROMO_CODE,edtTxt_couponCode.getText().toString().trim());

                            // This screen stays open underneath, because nothing here calls
                            // finish().
                            startActivity(deepLinkIntent);






                        } else {
                            // Any code other than 200 shows the server's own status message.
                            Utils.showToast(RedeemCoupounActivity.this, root.path("status").path("message").asText()) ;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        Utils.showToast(RedeemCoupounActivity.this, "Something went wrong. Please try again.");
                    }


                } else if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure likewise only closes the dialog.
                if (progress != null && progress.isShowing())
                    progress.dismiss();
            }
        });
    }
}
