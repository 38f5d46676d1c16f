/*
 * Drives one onboarding step that asks three lifestyle questions: physical activity, smoking and
 * alcohol. Each question is a header with a radio group of answers under it. Arguments supply the
 * tab data, feedback cards, gender and age; onViewCreated picks a background image, restores saved
 * answers through setUpData, and only then attaches the radio listeners, so restored selections
 * are not re-sent through sendAttributes. onViewCreated and onViewClicked open one section and
 * collapse the other two, recording which section is open in the three is...ButtonSelected flags.
 * Next shows an info dialog for the open section's answer, and the dialog's OK callback either
 * opens another section or, once all three answers exist, asks the host to move to the
 * "location_info" screen.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.ui.activity.NewOnboardingActivity;
import com.valderix.core.ui.dialog.OnBoardingInfoDialog;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentOnBoardingLifestyleBinding;

import java.util.List;

/**
 * Implements the info dialog's OK callback, so confirming a dialog opened here drives the move
 * between sections and on to the next onboarding screen.
 */
public class OnBoardingLifestyleFragment extends Hilt_OnBoardingLifestyleFragment implements OnBoardingInfoDialog.OnBoardingDialogOkClick {
    /**
     * Taken from the host Context in onAttach; every reported answer and every navigation request
     * goes through it, so the host has to implement OnBoardingCallBack.
     */
    private OnBoardingCallBack onBoardingCallBack;
    /**
     * Selected activity code, null until restored or chosen; with smoking and alcohol it decides
     * completeness through TextUtils.isEmpty checks.
     */
    private String activity;
    private String smoking;
    private String alcohol;
    /**
     * Tab data from the arguments; it supplies the skippable flag, the saved attribute values and
     * the doctorInfo passed to each dialog, and may be null.
     */
    private OnboardingInfoResponse.TabListBean tabListBean;
    /**
     * Cards searched by name in getFeedbackByType to fill the info dialog for the chosen answer.
     */
    private List<OnboardingInfoResponse.FeedbackCardsBean> feedbackCards;
    private String gender;
    private String ageString;
    /**
     * Copied from the tab data; it decides whether the Skip link is shown.
     */
    private boolean isSkipable = false;
    private boolean isInfoCompleted = false;
    /**
     * Which section is open; each onViewClicked call sets one of these three true and the other
     * two false, and Next and the dialog OK callback use them to pick the answer to act on.
     */
    private boolean isActivityButtonSelected = false;
    private boolean isSmokingButtonSelected = false;
    private boolean isAlcoholButtonSelected = false;
    /**
     * Computed once in setUpData and true only when all three answers arrived prefilled; later
     * choices by the user do not update it.
     */
    private boolean isLifeStyleAlreadyCompleted = false;
    public FragmentOnBoardingLifestyleBinding binding;
    /**
     * Parent captured in onCreateView and used only as the layout parent when inflating the
     * binding.
     */
    private ViewGroup container;
    /**
     * Per-section flags so the horizontal scroll hint plays only the first time each section opens
     * in this fragment instance.
     */
    private boolean isActivityViewShownFirstTime = true;
    private boolean isSmokingViewShownFirstTime = true;
    private boolean isAlcoholViewShownFirstTime = true;

    @Override
    public void initializePresenter() {
    }

    @Override
    public View getFragmentLayout() {
        // attachToParent is false, so the container only supplies layout params and the returned
        // root is added to the hierarchy by whoever receives it.
        binding = FragmentOnBoardingLifestyleBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Five-dot page indicator with index 3 drawn in red for this step.
        binding.pageIndicator.setNumPages(5);
        binding.pageIndicator.setActiveIndex(3);
        binding.pageIndicator.setActiveDotColor(Color.RED);

        // Without arguments, gender and ageString stay null; the female check below then fails and
        // Integer.parseInt(null) throws, leaving age 0, so the younger male image is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabListBean = bundle.getParcelable("data");
            feedbackCards = bundle.getParcelableArrayList("feedback");
            gender = bundle.getString("gender", "male");
            ageString = bundle.getString("age", "0");

        }

        // The match ignores case, so "Female" also takes this branch. An age over 50 picks the
        // older image: "62" gives 62 > 50, while "50", or an unparsable "abc" that is caught and
        // leaves age 0, picks the regular image.
        if ("female".equalsIgnoreCase(gender)) {
            int age = 0;
            try {
                age = Integer.parseInt(ageString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (age > 50) {
                binding.imgVwBackground.setImageResource(R.drawable.img_old_female_onboarding);
            } else {
                binding.imgVwBackground.setImageResource(R.drawable.img_activity_female);
            }
        } else {

            // Every gender other than female, including the default "male" and null, uses the male
            // images with the same over-50 rule.
            int age = 0;
            try {
                age = Integer.parseInt(ageString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (age > 50) {
                binding.imgVwBackground.setImageResource(R.drawable.img_old_male_onboarding);
            } else {
                binding.imgVwBackground.setImageResource(R.drawable.img_activity_male);
            }
        }

        // State is restored before the listeners below are attached. The setChecked calls inside
        // setUpData therefore do not report attributes or restyle headers through these handlers.
        if(tabListBean!=null){
            setUpData(tabListBean);
        }

        // Maps the checked radio id to the code reported as Physical_Activity_Frequency and to the
        // header label. An id that matches no case leaves activity at its previous value, and the
        // block below runs only if some value exists.
        binding.radioGroupActivitySelection.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_activity_sedentary:
                    activity = "sedentary";
                    binding.btnActivity.setText(getString(R.string.activity_secondary));
                    break;
                case R.id.btn_activity_active:
                    activity = "active";
                    binding.btnActivity.setText(getString(R.string.activity_active));
                    break;
                case R.id.btn_activity_moderate:
                    activity = "moderate";
                    binding.btnActivity.setText(getString(R.string.activity_moderate));
                    break;
                case R.id.btn_activity_athletic:
                    activity = "athletic";
                    binding.btnActivity.setText(getString(R.string.activity_athletic));
                    break;
            }
            // Answered state: green header, white tick and green arrow. The code is then reported
            // to the host and Next is refreshed; Next turns solid white once all three answers
            // exist.
            if (!TextUtils.isEmpty(activity)) {
                binding.lnrLytActivity.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnActivity.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgActivity.setImageResource(R.drawable.ic_tick_circle_white);
                binding.imgVwDownArrowActivity.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowActivity.setImageResource(R.drawable.ic_down_arrow_filled_green);
                onBoardingCallBack.sendAttributes("Physical_Activity_Frequency", activity);
                changeNextButtonBackground();
            }
        });

        // Five smoking choices, each mapped to the code reported as Smoking_Frequency. The same
        // codes are expected by setUpSmoking and showSmokingDialog, so a new code has to be added
        // in all three places.
        binding.radioGroupSmoking.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_no_smoking:
                    smoking = "dont_smoke";
                    binding.btnSmoking.setText(getString(R.string.dont_smoke));
                    break;
                case R.id.btn_smoking_one_to_two:
                    smoking = "1_2_per_day";
                    binding.btnSmoking.setText(getString(R.string.smokes_1_2_day));
                    break;
                case R.id.btn_smoking_three_to_five:
                    smoking = "3_5_per_day";
                    binding.btnSmoking.setText(getString(R.string.smoke_3_5_days));
                    break;
                case R.id.btn_smoking_six_to_ten:
                    smoking = "6_10_per_day";
                    binding.btnSmoking.setText(getString(R.string.smoke_6_10));
                    break;
                case R.id.btn_smoking_more_then_ten:
                    smoking = "10_plus";
                    binding.btnSmoking.setText(getString(R.string.smoke_10_));
                    break;
            }

            // Same answered styling and reporting as the activity group, applied to the smoking
            // header.
            if (!TextUtils.isEmpty(smoking)) {
                binding.lnrLytSmoking.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnSmoking.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgSmoking.setImageResource(R.drawable.ic_tick_circle_white);
                binding.imgVwDownArrowSmoking.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowSmoking.setImageResource(R.drawable.ic_down_arrow_filled_green);
                onBoardingCallBack.sendAttributes("Smoking_Frequency", smoking);
                changeNextButtonBackground();
            }
        });

        // Four alcohol choices; for example btn_alcohol_one_to_two records "0_1_per_week". The
        // same codes are expected by setUpAlcohol and showAlcoholDialog, so a change has to be
        // made in all three places.
        binding.radioGroupAlcohol.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_no_alcohol:
                    alcohol = "dont_drink";
                    binding.btnAlcohol.setText(getString(R.string.dont_drink));
                    break;
                case R.id.btn_alcohol_one_to_two:
                    alcohol = "0_1_per_week";
                    binding.btnAlcohol.setText(getString(R.string.drink_0_1));
                    break;
                case R.id.btn_alcohol_three_to_five:
                    alcohol = "2_3_per_week";
                    binding.btnAlcohol.setText(getString(R.string.drink_2_3));
                    break;
                case R.id.btn_alcohol_six_to_ten:
                    alcohol = "4_7_per_week";
                    binding.btnAlcohol.setText(getString(R.string.drink_4_7));
                    break;
            }

            if (!TextUtils.isEmpty(alcohol)) {
                binding.lnrLytAlcohol.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnAlcohol.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgAlcohol.setImageResource(R.drawable.ic_tick_circle_white);
                binding.imgVwDownArrowAlcohol.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowAlcohol.setImageResource(R.drawable.ic_down_arrow_filled_green);
                onBoardingCallBack.sendAttributes("Alcohol_Frequency", alcohol);
                changeNextButtonBackground();
            }
        });

        // The three headers share onViewClicked, which dispatches on the clicked view's id to open
        // that section.
        binding.txtSkip.setOnClickListener(view1 -> onSkipClick());
        binding.txtVwNext.setOnClickListener(view1 -> onNextButtonClick());
        binding.imgBack.setOnClickListener(view1 -> onBackPress());
        binding.lnrLytActivity.setOnClickListener(view1 -> onViewClicked(view1));
        binding.lnrLytAlcohol.setOnClickListener(view1 -> onViewClicked(view1));
        binding.lnrLytSmoking.setOnClickListener(view1 -> onViewClicked(view1));
    }

    /**
     * Applies the server tab data: it sets Skip visibility, restores each recognised attribute,
     * takes the completeness snapshot and then opens the first unanswered section.
     */
    private void setUpData(OnboardingInfoResponse.TabListBean tabListBean) {
        isSkipable = tabListBean.skippable;
        isInfoCompleted = tabListBean.infoCompleted;
        if (isSkipable) {
            binding.txtSkip.setVisibility(View.VISIBLE);
        } else {
            binding.txtSkip.setVisibility(View.GONE);
        }

        // Attribute codes are compared ignoring case, and entries with unknown or null codes are
        // skipped. If a code repeats, the last entry wins, because each setUp call overwrites its
        // field.
        for (OnboardingInfoResponse.TabListBean.AttributesBean attributesBean : tabListBean.attributes) {
            if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("Physical_Activity_Frequency")) {
                setUpActivity(attributesBean);
            } else if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("Smoking_Frequency")) {
                setUpSmoking(attributesBean);
            } else if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("Alcohol_Frequency")) {
                setUpAlcohol(attributesBean);
            }
        }

        // A snapshot only. For example, activity "active", smoking "dont_smoke" and alcohol null
        // give false, and Next keeps showing dialogs even after the user fills in alcohol.
        isLifeStyleAlreadyCompleted = !TextUtils.isEmpty(activity) && !TextUtils.isEmpty(smoking) && !TextUtils.isEmpty(alcohol);
        setUpInitialButtonSelection();
    }

    /**
     * Restores one saved activity value. A known code checks its radio button, stores the code and
     * sets the header label. Null, the literal text "null" (any case) or an unrecognised code
     * clears the group and leaves activity null. The switch is case-sensitive, so "Active" counts
     * as unrecognised.
     */
    private void setUpActivity(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {
        if (attributesBean.attributeValue != null && !attributesBean.attributeValue.equalsIgnoreCase("null")) {
            switch (attributesBean.attributeValue) {
                case "sedentary":
                    binding.btnActivitySedentary.setChecked(true);
                    activity = "sedentary";
                    binding.btnActivity.setText(getString(R.string.activity_secondary));
                    break;
                case "active":
                    binding.btnActivityActive.setChecked(true);
                    activity = "active";
                    binding.btnActivity.setText(getString(R.string.activity_active));
                    break;
                case "moderate":
                    binding.btnActivityModerate.setChecked(true);
                    activity = "moderate";
                    binding.btnActivity.setText(getString(R.string.activity_moderate));
                    break;
                case "athletic":
                    binding.btnActivityAthletic.setChecked(true);
                    activity = "athletic";
                    binding.btnActivity.setText(getString(R.string.activity_athletic));
                    break;
                default:
                    binding.radioGroupActivitySelection.clearCheck();
                    activity = null;
                    break;
            }
        } else {
            binding.radioGroupActivitySelection.clearCheck();
            activity = null;
        }
    }

    /**
     * Same restore rules for smoking: one of five known codes checks its button and sets the
     * label; anything else clears the group and leaves smoking null.
     */
    private void setUpSmoking(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {
        if (attributesBean.attributeValue != null && !attributesBean.attributeValue.equalsIgnoreCase("null")) {
            switch (attributesBean.attributeValue) {
                case "dont_smoke":
                    binding.btnNoSmoking.setChecked(true);
                    smoking = "dont_smoke";
                    binding.btnSmoking.setText(getString(R.string.dont_smoke));
                    break;
                case "1_2_per_day":
                    binding.btnSmokingOneToTwo.setChecked(true);
                    smoking = "1_2_per_day";
                    binding.btnSmoking.setText(getString(R.string.smokes_1_2_day));
                    break;
                case "3_5_per_day":
                    binding.btnSmokingThreeToFive.setChecked(true);
                    smoking = "3_5_per_day";
                    binding.btnSmoking.setText(getString(R.string.smoke_3_5_days));

                    break;
                case "6_10_per_day":
                    binding.btnSmokingSixToTen.setChecked(true);
                    smoking = "6_10_per_day";
                    binding.btnSmoking.setText(getString(R.string.smoke_6_10));
                    break;
                case "10_plus":
                    binding.btnSmokingMoreThenTen.setChecked(true);
                    smoking = "10_plus";
                    binding.btnSmoking.setText(getString(R.string.smoke_10_));
                    break;
                default:
                    binding.radioGroupSmoking.clearCheck();
                    smoking = null;
                    break;
            }
        } else {
            binding.radioGroupSmoking.clearCheck();
            smoking = null;
        }
    }

    /**
     * Same restore rules for alcohol with its four codes; anything else clears the group and
     * leaves alcohol null.
     */
    private void setUpAlcohol(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {
        if (attributesBean.attributeValue != null && !attributesBean.attributeValue.equalsIgnoreCase("null")) {
            switch (attributesBean.attributeValue) {
                case "dont_drink":
                    binding.btnNoAlcohol.setChecked(true);
                    alcohol = "dont_drink";
                    binding.btnAlcohol.setText(getString(R.string.dont_drink));
                    break;
                case "0_1_per_week":
                    binding.btnAlcoholOneToTwo.setChecked(true);
                    alcohol = "0_1_per_week";
                    binding.btnAlcohol.setText(getString(R.string.drink_0_1));
                    break;
                case "2_3_per_week":
                    binding.btnAlcoholThreeToFive.setChecked(true);
                    alcohol = "2_3_per_week";
                    binding.btnAlcohol.setText(getString(R.string.drink_2_3));
                    break;
                case "4_7_per_week":
                    binding.btnAlcoholSixToTen.setChecked(true);
                    alcohol = "4_7_per_week";
                    binding.btnAlcohol.setText(getString(R.string.drink_4_7));
                    break;
                default:
                    binding.radioGroupAlcohol.clearCheck();
                    alcohol = null;
                    break;
            }
        } else {
            binding.radioGroupAlcohol.clearCheck();
            alcohol = null;
        }
    }

    /**
     * Opens the first unanswered section in the order activity, smoking, alcohol. For example,
     * with activity set and smoking null the smoking section opens; with all three answered,
     * activity opens.
     */
    private void setUpInitialButtonSelection() {
        if (TextUtils.isEmpty(activity)) {
            onViewClicked(binding.lnrLytActivity);
        } else if (TextUtils.isEmpty(smoking)) {
            onViewClicked(binding.lnrLytSmoking);
        } else if (TextUtils.isEmpty(alcohol)) {
            onViewClicked(binding.lnrLytAlcohol);
        } else {
            onViewClicked(binding.lnrLytActivity);
        }
    }

    /**
     * Opens the clicked header's section and collapses the other two. Each setXButton call
     * restyles its header and records whether it is open. Next's look depends on whether the
     * opened section is answered. Views with any other id change nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnrLyt_activity:
                binding.lnrLytActivitySelection.setVisibility(View.VISIBLE);
                setActivityButton(true);
                setNextButtonBackground(!TextUtils.isEmpty(activity));

                binding.lnrLytAlcoholSelection.setVisibility(View.GONE);
                setAlcoholButton(false);
                binding.lnrLytSmokingSelection.setVisibility(View.GONE);
                setSmokingButton(false);
                break;
            case R.id.lnrLyt_smoking:
                binding.lnrLytActivitySelection.setVisibility(View.GONE);
                setActivityButton(false);

                binding.lnrLytAlcoholSelection.setVisibility(View.GONE);
                setAlcoholButton(false);
                binding.lnrLytSmokingSelection.setVisibility(View.VISIBLE);
                setSmokingButton(true);
                setNextButtonBackground(!TextUtils.isEmpty(smoking));

                break;
            case R.id.lnrLyt_alcohol:
                binding.lnrLytActivitySelection.setVisibility(View.GONE);
                setActivityButton(false);

                binding.lnrLytAlcoholSelection.setVisibility(View.VISIBLE);
                setAlcoholButton(true);
                setNextButtonBackground(!TextUtils.isEmpty(alcohol));

                binding.lnrLytSmokingSelection.setVisibility(View.GONE);
                setSmokingButton(false);
                break;
        }
    }

    /**
     * Styles the activity header from two inputs. Unanswered and open gives red with a white icon
     * and a red arrow. Unanswered and closed gives white with black text and a hidden arrow.
     * Answered is always green with a tick, with the green arrow shown only while open.
     */
    private void setActivityButton(boolean select) {
        if (TextUtils.isEmpty(activity)) {
            if (select) {
                binding.lnrLytActivity.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnActivity.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgActivity.setImageResource(R.drawable.ic_activity_white);
                binding.imgVwDownArrowActivity.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowActivity.setImageResource(R.drawable.ic_down_arrow_filled_red);
            } else {
                binding.lnrLytActivity.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.btnActivity.setTextColor(getActivity().getResources().getColor(R.color.black));
                binding.imgActivity.setImageResource(R.drawable.ic_activity_black);
                binding.imgVwDownArrowActivity.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.lnrLytActivity.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnActivity.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgActivity.setImageResource(R.drawable.ic_tick_circle_white);
            if (select) {
                binding.imgVwDownArrowActivity.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowActivity.setImageResource(R.drawable.ic_down_arrow_filled_green);
            } else {
                binding.imgVwDownArrowActivity.setVisibility(View.INVISIBLE);
            }
        }

        // Open headers use italic text at SELECTED_BUTTON_SIZE sp; closed ones use normal text at
        // UNSELECTED_BUTTON_SIZE sp. Both sizes come from NewOnboardingActivity.
        if (select) {
            binding.btnActivity.setTypeface(null, Typeface.ITALIC);
            binding.btnActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.SELECTED_BUTTON_SIZE);
        } else {
            binding.btnActivity.setTypeface(null, Typeface.NORMAL);
            binding.btnActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.UNSELECTED_BUTTON_SIZE);
        }

        // Plays the horizontal scroll hint on the activity option row the first time the section
        // opens. The flag is then cleared, so reopening the section does not repeat the hint.
        if (select && isActivityViewShownFirstTime) {
            Utils.horizontalScrollViewOnBoardingAnimation(binding.scrlVwActivity);
            isActivityViewShownFirstTime = false;
        }

        // Set after styling; Next and the dialog OK callback read it to learn which section is
        // open.
        isActivityButtonSelected = select;
    }

    /**
     * Same styling matrix as the activity header, using the smoking icons; the first-open scroll
     * hint runs on layoutSmoking.
     */
    private void setSmokingButton(boolean select) {
        if (TextUtils.isEmpty(smoking)) {
            if (select) {
                binding.lnrLytSmoking.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnSmoking.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgSmoking.setImageResource(R.drawable.ic_smoking_white);
                binding.imgVwDownArrowSmoking.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowSmoking.setImageResource(R.drawable.ic_down_arrow_filled_red);
            } else {
                binding.lnrLytSmoking.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.btnSmoking.setTextColor(getActivity().getResources().getColor(R.color.black));
                binding.imgSmoking.setImageResource(R.drawable.ic_smoking_black);
                binding.imgVwDownArrowSmoking.setVisibility(View.INVISIBLE);
            }

        } else {
            binding.lnrLytSmoking.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnSmoking.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgSmoking.setImageResource(R.drawable.ic_tick_circle_white);
            if (select) {
                binding.imgVwDownArrowSmoking.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowSmoking.setImageResource(R.drawable.ic_down_arrow_filled_green);
            } else {
                binding.imgVwDownArrowSmoking.setVisibility(View.INVISIBLE);
            }
        }
        if (select) {
            binding.btnSmoking.setTypeface(null, Typeface.ITALIC);
            binding.btnSmoking.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.SELECTED_BUTTON_SIZE);
        } else {
            binding.btnSmoking.setTypeface(null, Typeface.NORMAL);
            binding.btnSmoking.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.UNSELECTED_BUTTON_SIZE);
        }

        // Plays the smoking scroll hint only on the first open, like the activity one.
        if (select && isSmokingViewShownFirstTime) {
            Utils.horizontalScrollViewOnBoardingAnimation(binding.layoutSmoking);
            isSmokingViewShownFirstTime = false;
        }

        isSmokingButtonSelected = select;
    }

    /**
     * Same styling matrix again for alcohol, with its own icons; the first-open scroll hint runs
     * on layoutAlcohol.
     */
    private void setAlcoholButton(boolean select) {
        if (TextUtils.isEmpty(alcohol)) {
            if (select) {
                binding.lnrLytAlcohol.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnAlcohol.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgAlcohol.setImageResource(R.drawable.ic_alcohol_white);
                binding.imgVwDownArrowAlcohol.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowAlcohol.setImageResource(R.drawable.ic_down_arrow_filled_red);
            } else {
                binding.lnrLytAlcohol.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.btnAlcohol.setTextColor(getActivity().getResources().getColor(R.color.black));
                binding.imgAlcohol.setImageResource(R.drawable.ic_alcohol_black);
                binding.imgVwDownArrowAlcohol.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.lnrLytAlcohol.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnAlcohol.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgAlcohol.setImageResource(R.drawable.ic_tick_circle_white);
            if (select) {
                binding.imgVwDownArrowAlcohol.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowAlcohol.setImageResource(R.drawable.ic_down_arrow_filled_green);
            } else {
                binding.imgVwDownArrowAlcohol.setVisibility(View.INVISIBLE);
            }
        }
        if (select) {
            binding.btnAlcohol.setTypeface(null, Typeface.ITALIC);
            binding.btnAlcohol.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.SELECTED_BUTTON_SIZE);
        } else {
            binding.btnAlcohol.setTypeface(null, Typeface.NORMAL);
            binding.btnAlcohol.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.UNSELECTED_BUTTON_SIZE);
        }


        // Plays the alcohol scroll hint only on the first open, like the other two.
        if (select && isAlcoholViewShownFirstTime) {
            Utils.horizontalScrollViewOnBoardingAnimation(binding.layoutAlcohol);
            isAlcoholViewShownFirstTime = false;
        }
        isAlcoholButtonSelected = select;
    }

    /**
     * Next has three looks. It is solid white with black text when all three answers exist, hollow
     * white when only the open section is answered (isCompleted), and hollow grey otherwise. The
     * overall check wins over the argument, so isCompleted matters only while some answer is still
     * missing.
     */
    private void setNextButtonBackground(boolean isCompleted) {
        if(isLifestyleComplete() ){
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.black));
        }else if(isCompleted){
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_hollow_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.white));
        }else{
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_hollow_circle_grey));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    /**
     * Called right after a radio choice, when the open section is known to be answered, so the
     * grey look never applies here.
     */
    private void changeNextButtonBackground() {
        if(isLifestyleComplete() ){
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.black));
        }else {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_hollow_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    /**
     * When all answers were prefilled, Next skips the dialogs and goes straight to
     * "location_info". Otherwise it shows the info dialog for the open section's answer. If that
     * section is unanswered, or holds the literal "null", nothing happens and the user stays on
     * it.
     */
    public void onNextButtonClick() {
        if (!isLifeStyleAlreadyCompleted) {
            if (isActivityButtonSelected) {
                if (!TextUtils.isEmpty(activity) && !activity.equalsIgnoreCase("null")) {
                    showActivityDialog(activity);
                }
            } else if (isSmokingButtonSelected) {
                if (!TextUtils.isEmpty(smoking) && !smoking.equalsIgnoreCase("null")) {
                    showSmokingDialog(smoking);
                }
            } else if (isAlcoholButtonSelected) {
                if (!TextUtils.isEmpty(alcohol) && !alcohol.equalsIgnoreCase("null")) {
                    showAlcoholDialog(alcohol);
                }
            }
        } else {
            onBoardingCallBack.moveToNextOnBoardingScreen("location_info");
        }
    }

    /**
     * Next section after the activity dialog: smoking if it is empty, otherwise alcohol. The last
     * two branches both open alcohol.
     */
    private void onActivityNextButtonClick() {
        if (TextUtils.isEmpty(smoking)) {
            onViewClicked(binding.lnrLytSmoking);
        } else if (TextUtils.isEmpty(alcohol)) {
            onViewClicked(binding.lnrLytAlcohol);
        } else {
            onViewClicked(binding.lnrLytAlcohol);
        }
    }

    /**
     * Next section after the smoking dialog: alcohol if it is empty, otherwise activity.
     */
    private void onSmokingNextButtonClick() {
        if (TextUtils.isEmpty(alcohol)) {
            onViewClicked(binding.lnrLytAlcohol);
        } else if (TextUtils.isEmpty(activity)) {
            onViewClicked(binding.lnrLytActivity);
        } else {
            onViewClicked(binding.lnrLytActivity);
        }
    }

    /**
     * Next section after the alcohol dialog: activity if it is empty, otherwise smoking.
     */
    private void onAlcoholNextButtonClick() {
        if (TextUtils.isEmpty(activity)) {
            onViewClicked(binding.lnrLytActivity);
        } else if (TextUtils.isEmpty(smoking)) {
            onViewClicked(binding.lnrLytSmoking);
        } else {
            onViewClicked(binding.lnrLytSmoking);
        }
    }

    /**
     * Runs when the user confirms a dialog created with this fragment as listener. Completion is
     * checked first, so confirming the last answer moves on to "location_info". Otherwise the open
     * section picks the next one; with activity open and smoking empty, for example, smoking
     * opens.
     */
    @Override
    public void onOnBoardingDialogOkClick() {
        if (isLifestyleComplete()) {
            onBoardingCallBack.moveToNextOnBoardingScreen("location_info");
        } else if (isActivityButtonSelected) {
            onActivityNextButtonClick();
        } else if (isSmokingButtonSelected) {
            onSmokingNextButtonClick();
        } else if (isAlcoholButtonSelected) {
            onAlcoholNextButtonClick();
        }
    }

    /**
     * Builds the info dialog for an activity code from a title string, an icon, the tab's
     * doctorInfo when tab data exists, and the feedback card named "activity_" plus the code. A
     * code outside the four cases leaves dialog null and nothing is shown.
     */
    private void showActivityDialog(String activity) {
        Dialog dialog = null;
        switch (activity) {
            case "sedentary":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.sedentary), (R.drawable.ic_sedentary), tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("activity_sedentary"), null);
                break ;
            case "active":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.active_caps), (R.drawable.ic_activity_active), tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("activity_active"), null);
                break ;
            case "moderate":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.moderate), (R.drawable.ic_activity_moderate), tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("activity_moderate"), null);
                break ;
            case "athletic":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.athletics), (R.drawable.ic_activity_athletic), tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("activity_athletic"), null);
                break ;
        }

        if (dialog != null)
            dialog.show();


    }

    /**
     * Same construction as the activity dialog, but with icon resource 0 and cards named
     * "smoking_" plus the code.
     */
    private void showSmokingDialog(String smoking) {
        Dialog dialog = null;
        switch (smoking) {
            case "dont_smoke":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.dont_smoke_caps), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("smoking_dont_smoke"), null);
                break ;
            case "1_2_per_day":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.one_two_per_day), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("smoking_1_2_per_day"), null);
                break ;
            case "3_5_per_day":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.three_five_per_day), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("smoking_3_5_per_day"), null);
                break ;
            case "6_10_per_day":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.six_ten_per_day), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("smoking_6_10_per_day"), null);
                break ;
            case "10_plus":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.ten_per_day), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("smoking_10_plus"), null);
                break ;
        }
        if (dialog != null)
            dialog.show();


    }

    /**
     * Same construction with icon resource 0 and cards named "alcohol_" plus the code, for the
     * four alcohol codes.
     */
    private void showAlcoholDialog(String alcohol) {
        Dialog dialog = null;
        switch (alcohol) {
            case "dont_drink":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.dont_drink_caps), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("alcohol_dont_drink"), null);
                break ;
            case "0_1_per_week":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.zero_one_week), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("alcohol_0_1_per_week"), null);
                break ;
            case "2_3_per_week":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.two_three_week), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("alcohol_2_3_per_week"), null);
                break ;
            case "4_7_per_week":
                dialog = new OnBoardingInfoDialog(getActivity(), this, getString(R.string.four_seven_week), 0, tabListBean != null ? tabListBean.doctorInfo : null, getFeedbackByType("alcohol_4_7_per_week"), null);
                break ;
        }
        if (dialog != null)
            dialog.show();


    }

    /**
     * Linear search by cardName, ignoring case; it returns the first match, or null when none
     * matches, and the dialog then receives a null card.
     */
    private OnboardingInfoResponse.FeedbackCardsBean getFeedbackByType(String cardName) {
        for (OnboardingInfoResponse.FeedbackCardsBean feedbackCardsBean : feedbackCards) {
            if (feedbackCardsBean.cardName.equalsIgnoreCase(cardName)) {
                return feedbackCardsBean;
            }
        }
        return null;
    }

    /**
     * Completeness of the current answers, evaluated anew on every call, unlike the
     * isLifeStyleAlreadyCompleted snapshot.
     */
    private boolean isLifestyleComplete() {
        return !TextUtils.isEmpty(activity) && !TextUtils.isEmpty(smoking) && !TextUtils.isEmpty(alcohol);
    }

    /**
     * Goes straight to "location_info" without checking answers; setUpData shows the link only
     * when the tab data is skippable.
     */
    public void onSkipClick() {
        onBoardingCallBack.moveToNextOnBoardingScreen("location_info");
    }

    /**
     * Pops the top entry of the fragment manager's back stack.
     */
    public void onBackPress() {
        getFragmentManager().popBackStack();
    }

   /**
    * Obtains the callback by casting the host context. A ClassCastException is caught, so a host
    * that does not implement OnBoardingCallBack leaves the field unset.
    */
   @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            onBoardingCallBack = (OnBoardingCallBack) context;
        } catch (ClassCastException e) {
        }
    }

    /**
     * Stores the container before delegating to the base class, so it is set when
     * getFragmentLayout uses it as the inflation parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
