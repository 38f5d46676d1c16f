/*
 * Collects a name, email and phone number for corporate sign-in, checks them locally and passes
 * them to the presenter, which then starts mobile verification. onCreate builds the views and then
 * starts the presenter with the intent extras, and onNewIntent starts it again with the new
 * extras. Tapping the country code asks the presenter to pick one; a result for request 100 stores
 * the code and calling code, which are sent with the next setData. Two non-cancelable progress
 * dialogs, a general one and one for sending the SMS, are shown and hidden at the presenter's
 * request.
 */
package com.valderix.core.ui.activity.corporate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.valderix.core.object.CountryCodes;
import com.valderix.core.presenters.CorporateLoginPresenter;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityCorporateLoginBinding;

import java.util.ArrayList;

public class CorporateLoginActivity extends Hilt_CorporateLoginActivity<CorporateLoginPresenter> implements CorporateLoginContract.View {
    ActivityCorporateLoginBinding binding;
    /**
     * The country fields stay null until a country result arrives and are passed to setData as
     * they are.
     */
    private String countryCallingCode;
    private String countryCode;
    /**
     * Set to true for any picked calling code other than "+91".
     */
    private boolean isInternationalNumber;
    /**
     * Holds the list the presenter supplies through setCountryCode.
     */
    private ArrayList<CountryCodes> mCountryCodes;
    ProgressDialog mobileVerificationProgress;
    /**
     * Set from outside through CorporateLoginActivity_MembersInjector.injectPresenter, before
     * onCreate starts it.
     */
    CorporateLoginPresenter presenter;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        // setUpViews runs before presenter.start, because the presenter may call setDataInViews or
        // the dialog methods, which need the binding and dialogs ready.
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setUpViews();
        Bundle extras = null;
        if (getIntent() != null) {
            // If reading the extras throws, the exception is logged and the presenter starts with
            // null extras.
            try {
                extras = getIntent().getExtras();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.presenter.start(extras);
    }

    private void setUpViews() {
        // Both dialogs are non-cancelable, so the back key cannot dismiss them while a request is
        // running.
        this.progressDialog = new RequestProgressDialog(this, "Please wait...", ProgressDialog.STYLE_SPINNER, R.style.MyAlertDialogStyle);
        this.progressDialog.setCancelable(false);
        this.mobileVerificationProgress = new RequestProgressDialog(this, "Sending SMS", ProgressDialog.STYLE_SPINNER, R.style.MyAlertDialogStyle);
        this.mobileVerificationProgress.setCancelable(false);
        this.binding.txtLytEmail.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.valderix_red)));
        this.binding.txtLytName.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.valderix_red)));
        this.binding.etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done action on the email field goes the same way as the button.
                // Returning false lets the default Done handling still run.
                if (actionId == EditorInfo.IME_ACTION_DONE && isDataValid()) {
                    // The name, email and phone are trimmed before being sent, and the last
                    // argument is always null from this screen.
                    presenter.setData(countryCode, countryCallingCode, binding.etName.getText().toString().trim(), binding.etEmail.getText().toString().trim(), binding.etPhone.getText().toString().trim(), null);
                    presenter.verifyMobile();
                }
                return false;
            }
        });
        this.binding.btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDataValid()) {
                    presenter.setData(countryCode, countryCallingCode, binding.etName.getText().toString().trim(), binding.etEmail.getText().toString().trim(), binding.etPhone.getText().toString().trim(), null);
                    presenter.verifyMobile();
                }
            }
        });
        // Each of the three watchers clears its own field's error as soon as the user edits it.
        this.binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.txtLytEmail.setErrorEnabled(false);
            }
        });
        this.binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.txtLytName.setErrorEnabled(false);
            }
        });
        this.binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.txtLytPhone.setErrorEnabled(false);
            }
        });
        this.binding.imgVwBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Draws the country code label above its overlapping siblings, so it stays visible and can
        // be tapped.
        this.binding.tvCountryCode.bringToFront();
        this.binding.tvCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectCountryCode();
            }
        });
    }

    @Override
    public void setCountryCode(ArrayList<CountryCodes> countryCodes) {
        this.mCountryCodes = countryCodes;
    }

    @Override
    public void setDataInViews(String name, String email) {
        // A null value leaves whatever is already in the field.
        if (name != null) {
            this.binding.etName.setText(name);
        }
        if (email != null) {
            this.binding.etEmail.setText(email);
        }
    }

    @Override
    protected View getMainLayout() {
        this.binding = ActivityCorporateLoginBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(this.presenter, this);
    }

    private boolean isDataValid() {
        // The fields are checked in order: name, phone, empty email, then email format. Only the
        // first failing field gets an error; for example, an empty name and an empty phone show
        // only the name error.
        if (!TextUtils.isEmpty(this.binding.etName.getText())) {
            if (!TextUtils.isEmpty(this.binding.etPhone.getText())) {
                if (TextUtils.isEmpty(this.binding.etEmail.getText())) {
                    setError(this.binding.txtLytEmail, "Email cannot be empty");
                    return false;
                }
                if (this.binding.etEmail.getText() == null || Patterns.EMAIL_ADDRESS.matcher(this.binding.etEmail.getText()).matches()) {
                    return true;
                }
                setError(this.binding.txtLytEmail, "Please enter valid email");
                return false;
            }
            setError(this.binding.txtLytPhone, "Phone number cannot be empty");
            return false;
        }
        setError(this.binding.txtLytName, "Name cannot be empty");
        return false;
    }

    public void setError(TextInputLayout textInputLayout, String message) {
        // The error is enabled before the message is set, and the text watchers turn it off again
        // on the next edit.
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        // The presenter chooses the request code; onActivityResult only acts on 100.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 with RESULT_OK is handled. Any other result keeps the earlier
        // country.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picker returns a CountryCodes parcelable under "countryCode". For example, "+91"
            // makes isInternationalNumber false, while "+1" makes it true.
            CountryCodes countryCodes = (CountryCodes) intent.getParcelableExtra("countryCode");
            this.binding.tvCountryCode.setText(countryCodes.callingCode);
            this.countryCode = countryCodes.code;
            String callingCode = countryCodes.callingCode;
            this.countryCallingCode = callingCode;
            if (callingCode.equalsIgnoreCase("+91")) {
                this.isInternationalNumber = false;
            } else {
                this.isInternationalNumber = true;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes this screen directly.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the first intent; the presenter
        // receives only the new extras.
        this.presenter.start(intent.getExtras());
    }

    @Override
    public void showProgressDialog() {
        // The isShowing check prevents a second show, and isFinishing avoids opening a window on
        // an activity that is closing.
        if (isFinishing() || this.progressDialog.isShowing()) {
            return;
        }
        this.progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (isFinishing()) {
            return;
        }
        Utils.dismissDialog(this.progressDialog);
    }

    @Override
    public void showVerificationProgressDialog() {
        if (isFinishing() || this.mobileVerificationProgress.isShowing()) {
            return;
        }
        this.mobileVerificationProgress.show();
    }

    @Override
    public void hideVerificationProgressDialog() {
        if (isFinishing()) {
            return;
        }
        // Unlike hideProgressDialog, this calls dismiss directly on the dialog.
        this.mobileVerificationProgress.dismiss();
    }
}
