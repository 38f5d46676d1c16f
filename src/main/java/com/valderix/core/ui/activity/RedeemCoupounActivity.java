/*
 * Takes a coupon code from the user and sends it to the coupon service; when the service reports
 * status 200, it opens the returned deep link with the code attached. The apply button sends a
 * request only when the device is connected and the trimmed code is non-empty. A spinner dialog
 * covers the request and is dismissed on any response or failure. The service's status message is
 * shown as a toast whenever the body can be read.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.RedeemCouponResponse;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class RedeemCoupounActivity extends Hilt_RedeemCoupounActivity implements View.OnClickListener {

    /**
     * Extra key that carries the trimmed coupon code to the activity opened by the deep link.
     */
    public static String EXTRA_PROMO_CODE = "promoCode";
    CustomFontTextView txtVw_actionBarTitle;
    RelativeLayout layoutBackAction;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    Button btn_apply;
    EditText edtTxt_couponCode;
    RequestProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_coupon);
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        btn_apply = (Button) findViewById(R.id.btn_apply);
        edtTxt_couponCode = (EditText) findViewById(R.id.edtTxt_couponCode);
        btn_apply.setOnClickListener(this);
        setUpActionBar();
        AnalyticsManager.triggerInAppMessage("Redeem Coupon");
    }

    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Custom action bar view whose back area and title take the place of the default ones; it
        // is inflated without a parent because setCustomView attaches it to the action bar.
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(view -> onBackPressed());
        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout.findViewById(R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);

        txtVw_actionBarTitle.setText(getString(R.string.reedem_coupon_code));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts like back and the event is reported as handled; other items go to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        Utils.hideKeyboard(getCurrentFocus(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_apply :
                // With no connection or a blank code, the tap does nothing and no feedback is
                // given.
                if (RavenUtils.isConnected(this)) {
                    if (edtTxt_couponCode.getText().toString().trim().length() > 0)
                        validateCoupon();
                }

                break;
            default :
                break;
        }
    }

    private void validateCoupon() {
        Utils.hideKeyboard(getCurrentFocus(), this);
        // A new dialog is created for each request and kept in progress so the callbacks can
        // dismiss it.
        progress = new RequestProgressDialog(this, getString(R.string.please_wait_lc), ProgressDialog.STYLE_SPINNER);
        progress.show();
        Map<String, String> map = new ArrayMap<>();
        map.put("code", edtTxt_couponCode.getText().toString().trim());
        Call<RedeemCouponResponse> couponCall = Valderix.getLoganConverterApiService().couponReimbursement(map);
        couponCall.enqueue(new Callback<RedeemCouponResponse>() {
            @Override
            public void onResponse(Call<RedeemCouponResponse> call, Response<RedeemCouponResponse> response) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                // Non-2xx HTTP responses only close the dialog; nothing is shown to the user.
                if(response.isSuccessful()) {
                    try {
                        RedeemCouponResponse data = response.body();
                        // Only status code 200 launches the deep link; for other codes, only the
                        // status message is shown.
                        if (data.getStatus().getCode() == 200) {

                            String address = data.deepLink;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                            // These extras tell the receiving screen that a deep link opened it,
                            // where the request came from, and which code was applied.
                            intent.putExtra("extra_is_deeplink", true);
                            intent.putExtra("extra_source_for_localytics", "Redeem Coupon");
                            intent.putExtra("qSource", "MA-RCP");
                            intent.putExtra(EXTRA_PROMO_CODE, edtTxt_couponCode.getText().toString().trim());
                            startActivity(intent);
                        }
                        // The status message is shown for any readable body, whether or not the
                        // code was 200.
                        RavenUtils.showToast(RedeemCoupounActivity.this, data.getStatus().getMessage());
                    }catch(Exception e){
                        // Any exception while reading the body or starting the intent, such as one
                        // from a null body or status, leads to a generic error toast.
                        e.printStackTrace();
                        RavenUtils.showToast(RedeemCoupounActivity.this, getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<RedeemCouponResponse> call, Throwable t) {
                // A network failure closes the dialog without a message.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });
    }

}
