/*
 * Collects a six-digit code across separate boxes and hands it to the injected presenter, which
 * drives the timer, resend link, progress bar, logo, email and error dialog through the view
 * methods here. Text watchers on each box advance focus or detect a paste, and the last box
 * triggers submission. setCurrentOtpType switches the active code type, and both submission and
 * resend branch on that shared field. presenter.start runs last in onCreate, after the listeners
 * exist and the resend link and progress bar are hidden.
 */
package com.valderix.core.ui.activity.corporate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;
import com.valderix.core.presenters.CorporateVerificationPresenter;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityCorporateVerificationBinding;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Corporate OTP screen, opened by CorporateLoginPresenter with the login extras. The six boxes
 * take one digit each; the sixth digit submits the code, as a mobile verification code first
 * (type 123) and, once the presenter has switched to it, as the corporate OTP (type 124).
 */
@AndroidEntryPoint
public class CorporateVerificationActivity extends Hilt_CorporateVerificationActivity<CorporateVerificationPresenter> implements CorporateVerificationContract.View {

    /**
     * Only this value is named; any other value set through setCurrentOtpType routes verify and
     * resend to the corporate calls.
     */
    private static final int OTP_TYPE_MOBILE = 123;

    @Inject
    CorporateVerificationPresenter presenter;

    private ActivityCorporateVerificationBinding binding;
    private EditText[] otpBoxes;
    private int currentOtpType = OTP_TYPE_MOBILE;

    @Override
    protected View getMainLayout() {
        // onCreate reads binding right after super.onCreate, so it relies on this having been
        // called by then.
        binding = ActivityCorporateVerificationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otpBoxes = new EditText[]{binding.et1, binding.et2, binding.et3, binding.et4, binding.et5, binding.et6};
        for (int i = 0; i < otpBoxes.length; i++) {
            // Captured per box so that each watcher knows its own position.
            final int index = i;
            otpBoxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    onOtpBoxChanged(index, editable.toString());
                }
            });
        }
        binding.imgVwBack.setOnClickListener(v -> onBackPressed());
        binding.ivEditEmail.setOnClickListener(v -> presenter.onEditEmailClicked());
        binding.tvSendOtpAgain.setOnClickListener(v -> {
            if (currentOtpType == OTP_TYPE_MOBILE) {
                presenter.sendMobileOtpAgain();
            } else {
                presenter.onSendAgainClicked();
            }
        });
        binding.tvSendOtpAgain.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        presenter.start(getIntent().getExtras());
    }

    /**
     * One digit moves on to the next box; more than one is a pasted code.
     */
    private void onOtpBoxChanged(int index, String text) {
        // Example: pasting 123456 into any box sends the whole string to pasteOtp, which fills the
        // boxes from the first. Each single-digit setText fires that box's watcher, so focus walks
        // forward and the digit in box six submits. A shorter paste fills only its length and does
        // not submit, and characters past six are dropped. Empty text, as from clearing, does
        // nothing.
        if (text.length() > 1) {
            pasteOtp(text);
        } else if (text.length() == 1) {
            if (index < otpBoxes.length - 1) {
                // Clearing the next box before focusing it means its old digit is replaced rather
                // than appended to; the empty text this fires is ignored.
                otpBoxes[index + 1].setText("");
                otpBoxes[index + 1].requestFocus();
            } else {
                submitOtp();
            }
        }
    }

    private void submitOtp() {
        // Empty boxes contribute nothing, so the string can be shorter than six if the last box is
        // filled before the others.
        StringBuilder otp = new StringBuilder();
        for (EditText box : otpBoxes) {
            otp.append(box.getText().toString());
        }
        if (currentOtpType == OTP_TYPE_MOBILE) {
            presenter.verifyMobileCode(otp.toString());
        } else {
            presenter.onVerify(otp.toString());
        }
    }

    @Override
    public void pasteOtp(String otp) {
        for (int i = 0; i < otpBoxes.length && i < otp.length(); i++) {
            otpBoxes[i].setText(String.valueOf(otp.charAt(i)));
        }
    }

    @Override
    public void clearOtpBoxData() {
        for (EditText box : otpBoxes) {
            box.setText("");
        }
    }

    @Override
    public void setCorpImage(String corpLogo) {
        if (!TextUtils.isEmpty(corpLogo)) {
            Picasso.with(this).load(corpLogo).into(binding.ivCompanyLogo);
        }
    }

    @Override
    public void setEmail(String email) {
        binding.tvEmailOrPhone.setText(email);
    }

    /**
     * The countdown is over: the time gives way to "send again".
     */
    @Override
    public void crossFadeViewRetry() {
        binding.tvOtpTime.setVisibility(View.GONE);
        binding.tvSendOtpAgain.setAlpha(0f);
        binding.tvSendOtpAgain.setVisibility(View.VISIBLE);
        // Alpha is zeroed before the view becomes visible so it fades in instead of flashing;
        // clearing the listener drops any one left on this view's animator.
        binding.tvSendOtpAgain.animate().alpha(1f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).setListener(null);
    }

    @Override
    public void setNewTime(String time) {
        binding.tvOtpTime.setVisibility(View.VISIBLE);
        binding.tvOtpTime.setText(time);
    }

    @Override
    public void showVerificationProgressDialog() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVerificationProgressDialog() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void disableTvResend() {
        binding.tvSendOtpAgain.setVisibility(View.GONE);
    }

    @Override
    public void startFlow() {
        Utils.startFlow(false, this, null);
    }

    @Override
    public void setCurrentOtpType(int otpType) {
        currentOtpType = otpType;
    }

    @Override
    public void setRequestFocus() {
        otpBoxes[0].requestFocus();
    }

    @Override
    public void showErrorPopUp(String message) {
        // The progress bar is hidden first so it does not stay visible behind the dialog.
        hideVerificationProgressDialog();
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public boolean isActive() {
        // Becomes false once finish has been called or the activity is otherwise finishing.
        return !isFinishing();
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        // When false, this screen stays in the back stack under the new one.
        if (finishCurrent) {
            finish();
        }
    }
}
