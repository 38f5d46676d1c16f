/*
 * Screen that lets the user choose English or Hindi and then applies that choice. Tapping a radio
 * button only records a code in selectedLanguage. Proceed applies the locale at once when the code
 * matches the current locale; otherwise it asks the presenter to change it, and the presenter's
 * changeLanguageSuccess callback applies it. Applying the language sets the locale, refreshes the
 * base config, and then either continues the sign-in flow or restarts at HomeScreenActivity,
 * depending on the "from_sign_in" extra. The contract's view callbacks show and hide a blocking
 * progress dialog while the change is in progress.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.valderix.core.contract.ChangeLanguageContract;
import com.valderix.core.presenters.ChangeLanguagePresenter;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LayoutChangeLanguageBinding;

import javax.inject.Inject;

public class ChangeLanguageActivity extends Hilt_ChangeLanguageActivity<ChangeLanguagePresenter> implements ChangeLanguageContract.View {

    /**
     * Null until showProgressBarDialog first runs, which is why the hide method checks it.
     */
    RequestProgressDialog progressBar;
    @Inject
    ChangeLanguagePresenter changeLanguagePresenter;
    /**
     * setUpViews overwrites this with the current locale, so pressing Proceed without touching a
     * radio button re-applies the current language.
     */
    private String selectedLanguage = "";
    public LayoutChangeLanguageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpViews dereferences binding, which is assigned only in getMainLayout, so that method
        // must already have run at this point.
        setUpViews();
        // All three listeners go through onViewClicked, which dispatches on the view id.
        binding.btnProceed.setOnClickListener(view -> onViewClicked(binding.btnProceed));
        binding.rbEnglish.setOnClickListener(view -> onViewClicked(binding.rbEnglish));
        binding.rbHindi.setOnClickListener(view -> onViewClicked(binding.rbHindi));

    }

    @Override
    protected View getMainLayout() {
        binding = LayoutChangeLanguageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class, which links them.
        super.initializePresenter(changeLanguagePresenter, this);
    }

    private void setUpViews() {
        selectedLanguage = LocaleHelper.getLanguage(this);
        // Only a code equal to "hi", ignoring case, selects Hindi; any other value checks English.
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("hi")) {
            binding.rbHindi.setChecked(true);
        } else {
            binding.rbEnglish.setChecked(true);
        }
        ActionBar actionBar = getSupportActionBar();
        // When opened from sign-in, the title asks the user to select a language and there is no
        // Up arrow; otherwise the title reads change language and Up goes back through
        // onBackPressed.
        if(getIntent().getBooleanExtra("from_sign_in", false)) {
            if (actionBar != null) {
                RavenUtils.setupBasicActionBar(actionBar, this);
                actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_your_language) + "</font>"));
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else {
            if (actionBar != null) {
                RavenUtils.setupBasicActionBar(actionBar, this);
                actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.change_language) + "</font>"));
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            if (LocaleHelper.getLanguage(this).equalsIgnoreCase("hi")) {
                binding.rbHindi.setChecked(true);
            } else {
                binding.rbEnglish.setChecked(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void updateLanguage(String languageCode) {
        // The locale is stored before the base config is reloaded and before the next screen
        // starts, so both of them see the new language.
        LocaleHelper.setLocale(ChangeLanguageActivity.this, languageCode);
        ApiController.getAppBaseConfigData(getApplicationContext());
        // The sign-in path continues into the app flow, turns off onboarding and enables app-open
        // inventory. The other path disables app-open inventory, clears this task's activities and
        // launches the home screen in a new task.
        if (getIntent().getBooleanExtra("from_sign_in", false)) {
            Utils.startFlow(false, ChangeLanguageActivity.this, null);
            AppPreferences.setShowOnboardingScreen(ChangeLanguageActivity.this, false);
            AppPreferences.setShowAppOpenInventory(this,true);
        } else {
            AppPreferences.setShowAppOpenInventory(this,false);
            Intent intent = new Intent(ChangeLanguageActivity.this, HomeScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            finishAffinity();
            startActivity(intent);
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_proceed:
                // If the chosen code equals the current locale, the language is applied with no
                // server call. Otherwise the presenter receives the code in upper case, so "hi"
                // becomes "HI".
                if(LocaleHelper.getLanguage(this).equalsIgnoreCase(selectedLanguage)) {
                    updateLanguage(selectedLanguage);
                } else {
                    changeLanguagePresenter.changeLanguage(selectedLanguage.toUpperCase());
                }
                break;
            case R.id.rbEnglish:
                selectedLanguage = "en";
                break;
            case R.id.rbHindi:
                selectedLanguage = "hi";
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Finishing is all that happens on Back, and Up uses the same path through
        // onOptionsItemSelected.
        finish();
    }

    @Override
    public void showProgressBarDialog() {
        try {
            // The dialog cannot be cancelled by the user. Any exception thrown while creating or
            // showing it is printed and not rethrown.
            progressBar = new RequestProgressDialog(this, getString(R.string.language_changing),
                    10001);
            progressBar.setCancelable(false);
            progressBar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressBarDialog() {
        try {
            if (progressBar != null) {
                progressBar.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeLanguageSuccess(String languageCode) {
        updateLanguage(languageCode);
    }

}
