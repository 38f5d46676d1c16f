/*
 * Runs a multi-step onboarding flow inside one container view. An injected presenter decides which
 * step comes next and calls back into this activity to swap step fragments, show or hide a
 * blocking progress dialog, pass medical-condition data along, or finish. Each step fragment gets
 * its data through a Bundle with keys such as "data" and "feedback". Step fragments report user
 * input through sendAttributes and moveToNextOnBoardingScreen, and both forward to the presenter.
 * Every step except basic info is pushed onto the back stack, so the back button walks through
 * earlier steps before it closes the activity.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.apiResponse.OnboardingMedicalInfoResponse;
import com.valderix.core.contract.OnBoardingContract;
import com.valderix.core.presenters.OnBoardingPresenter;
import com.valderix.core.ui.fragment.onboarding.OnBoardingCallBack;
import com.valderix.core.ui.fragment.onboarding.OnBoardingFinishFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingHeightAndWeightFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingLifestyleFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingLocationFragment;
import com.valderix.core.ui.fragment.onboarding.OnBoardingMedicalConditionFragment;
import com.valderix.core.ui.fragment.onboarding.OnboardingBasicInfoFragment;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityNewOnboardingBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewOnboardingActivity extends Hilt_NewOnboardingActivity<OnBoardingPresenter> implements OnBoardingContract.View, OnBoardingCallBack {

    public static int SELECTED_BUTTON_SIZE = 15;
    public static int UNSELECTED_BUTTON_SIZE = 13;
    /**
     * Hilt fills this field during super.onCreate, so it can only be used after that call has
     * returned.
     */
    @Inject
    OnBoardingPresenter presenter;
    public ActivityNewOnboardingBinding binding;

    private ProgressDialog progressDialog;
    /**
     * Holds the most recently created medical-condition fragment and is overwritten on each call
     * to showMedicalConditionFragment. sendMedicalConditionResponse looks the fragment up by tag
     * rather than reading this field.
     */
    private OnBoardingMedicalConditionFragment onBoardingMedicalConditionFragment;

    @Override
    protected View getMainLayout() {
        // Keeps the binding in a field so showSplashImage can reach the splash view later. The
        // field is null until this method runs.
        binding = ActivityNewOnboardingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created before presenter.onStart, so any show or hide request made while
        // the flow starts finds a dialog to act on.
        progressDialog = new ProgressDialog(this);

        // Must follow super.onCreate so the injected presenter exists. getExtras returns null when
        // the activity was started without extras.
        presenter.onStart(getIntent().getExtras());
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter, with this activity as its view, to the base class.
        super.initializePresenter(presenter, this);
    }

    @Override
    public void showBasicInfoFragment(OnboardingInfoResponse.TabListBean data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new OnboardingBasicInfoFragment();
        fragment.setArguments(bundle);
        // Replaces whatever is in the container without adding a back-stack entry. Pressing back
        // on this first step therefore finds an empty stack and finishes the activity. The
        // class-name tag lets the fragment be found again later.
        tx.replace(R.id.fragment_container, fragment, OnboardingBasicInfoFragment.class.getSimpleName());
        tx.commit();
    }

    @Override
    public void showMedicalConditionFragment(OnboardingInfoResponse.TabListBean data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        onBoardingMedicalConditionFragment = new OnBoardingMedicalConditionFragment();
        onBoardingMedicalConditionFragment.setArguments(bundle);
        tx.replace(R.id.fragment_container, onBoardingMedicalConditionFragment, OnBoardingMedicalConditionFragment.class.getSimpleName());
        tx.addToBackStack(OnBoardingMedicalConditionFragment.class.getSimpleName());
        tx.commit();
    }

    @Override
    public void sendMedicalConditionResponse(OnboardingMedicalInfoResponse data) {
        // findFragmentByTag returns null when the manager holds no fragment with this tag, and the
        // response is then dropped.
        OnBoardingMedicalConditionFragment fragment = (OnBoardingMedicalConditionFragment) getSupportFragmentManager().findFragmentByTag(OnBoardingMedicalConditionFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.setMedicalCondition(data);
        }
    }

    @Override
    public void showHeightAndWeightFragment(OnboardingInfoResponse.TabListBean data, OnboardingInfoResponse.FeedbackCardsBean feedback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        // Unlike the lifestyle step, this step receives a single feedback card rather than a list.
        bundle.putParcelable("feedback", feedback);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new OnBoardingHeightAndWeightFragment();
        fragment.setArguments(bundle);
        tx.replace(R.id.fragment_container, fragment, OnBoardingHeightAndWeightFragment.class.getSimpleName());
        tx.addToBackStack(OnBoardingHeightAndWeightFragment.class.getSimpleName());
        tx.commit();
    }

    @Override
    public void showLifestyleFragment(OnboardingInfoResponse.TabListBean data, List<OnboardingInfoResponse.FeedbackCardsBean> feedback, String gender, String age) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        // The cast requires the caller to pass an ArrayList. Any other List implementation throws
        // ClassCastException here.
        bundle.putParcelableArrayList("feedback", (ArrayList<? extends Parcelable>) feedback);
        bundle.putString("gender", gender);
        bundle.putString("age", age);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new OnBoardingLifestyleFragment();
        fragment.setArguments(bundle);
        tx.replace(R.id.fragment_container, fragment, OnBoardingLifestyleFragment.class.getSimpleName());
        tx.addToBackStack(OnBoardingLifestyleFragment.class.getSimpleName());
        tx.commit();
    }

    @Override
    public void showLocationFragment(OnboardingInfoResponse.TabListBean data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new OnBoardingLocationFragment();
        fragment.setArguments(bundle);
        tx.replace(R.id.fragment_container, fragment, OnBoardingLocationFragment.class.getSimpleName());
        tx.addToBackStack(OnBoardingLocationFragment.class.getSimpleName());
        tx.commit();
    }

    @Override
    public void showOnBoardingFinishFragment() {
        // The finish step needs no arguments, so no Bundle is attached.
        Fragment fragment = new OnBoardingFinishFragment();
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.fragment_container, fragment, OnBoardingFinishFragment.class.getSimpleName());
        tx.addToBackStack(OnBoardingFinishFragment.class.getSimpleName());
        tx.commit();
    }

    @Override
    public void sendAttributes(String type, String value) {
        presenter.sendAttributes(type, value);
    }

    @Override
    public void moveToNextOnBoardingScreen(String type) {
        // The type string is passed through, and the presenter uses it to choose which show method
        // to call next.
        presenter.fragmentToOpen(type);
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog != null) {
            // The dialog cannot be cancelled by the back key or by an outside touch. It stays up
            // until hideProgressDialog dismisses it.
            progressDialog.setMessage(getString(R.string.please_wait_lc));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void startFlow() {
        Utils.startFlow(false, this, null);
    }

    @Override
    public void showSplashImage() {
        binding.lnrLytSplash.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // With an empty stack the activity closes. Otherwise one step is popped. Example: after
        // basic info, medical, height, lifestyle and location, the stack holds four entries, and
        // one back press returns to lifestyle.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }
}
