/*
 * Collects three onboarding answers (gender, age and family status) on one page and shows the
 * editor for only one of them at a time. setUpData first fills the answers from the "data"
 * argument, and setUpButtonSelection then opens the first unanswered panel. Every user choice is
 * reported at once through OnBoardingCallBack.sendAttributes and restyles that answer's header
 * row. The gender, age and family fields and the is…ButtonSelected flags are shared by the
 * listeners, onViewClicked and the Next handlers. Next moves to the next panel until
 * isBasicInfoCompleted holds, and then asks the host to open "medical_conditions_info".
 */
package com.valderix.core.ui.fragment.onboarding;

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
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentOnboardingBasicInfoBinding;
import com.shawnlin.numberpicker.NumberPicker;

public class OnboardingBasicInfoFragment extends Hilt_OnboardingBasicInfoFragment {

    public FragmentOnboardingBasicInfoBinding binding;
    private OnboardingInfoResponse.TabListBean tabListBean;
    /**
     * Holds "male", "female" or null. It is set only by the gender radio listener and setUpGender.
     */
    private String gender;
    /**
     * Default age, used when no age arrives from the server or the server value fails to parse.
     * onAgeNextButtonClick also sends it if the picker was never scrolled.
     */
    private int age = 24;
    /**
     * True once an age counts as answered, whether loaded, chosen on the picker or accepted with
     * Next. isBasicInfoCompleted checks this flag and not the age value.
     */
    private boolean isAgeSelected = false;
    /**
     * Set only by the picker's scroll listener. It tells the Next handlers that the age attribute
     * has already been sent for a picker choice.
     */
    private boolean isAgeSend;
    private boolean isGenderButtonSelected = false;
    private boolean isAgeButtonSelected = false;
    private boolean isFamilyButtonSelected = false;
    private boolean isSkipable = false;
    private boolean isInfoCompleted = false;
    /**
     * Holds null or one of the six exact status strings that the family listener writes and
     * setUpFamily matches.
     */
    private String family;
    /**
     * Lets setFamilyButton run the horizontal scroll animation only the first time the family
     * panel is opened in this fragment instance.
     */
    private boolean isFamilyViewShownFirstTime = true;
    private OnBoardingCallBack onBoardingCallBack;
    /**
     * Parent passed to onCreateView, kept so getFragmentLayout can inflate the binding against it.
     */
    private ViewGroup container;

    @Override
    public View getFragmentLayout() {
        // Inflates with attachToParent false. The returned root is handed back to the caller and
        // is not added to the container here.
        binding = FragmentOnboardingBasicInfoBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Five dots are shown, and this page is the first (index 0).
        binding.pageIndicator.setNumPages(5);
        binding.pageIndicator.setActiveIndex(0);
        binding.pageIndicator.setActiveDotColor(Color.RED);

        if (getArguments() != null) {
            tabListBean = getArguments().getParcelable("data");
        }
        // setUpData runs before any listener is registered. Its setChecked and clearCheck calls
        // therefore never fire sendAttributes or change the Next button through the listeners.
        if (tabListBean != null) {
            setUpData(tabListBean);
        }

        binding.radioGroupGenderSelection.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Any id other than btn_male counts as female, including the -1 a RadioGroup reports
            // when cleared. clearCheck on this group is called only from setUpGender, before this
            // listener is attached.
            if (checkedId == R.id.btn_male) {
                gender = "male";
                binding.btnGender.setText(getString(R.string.i_am_a_male));
            } else {
                gender = "female";
                binding.btnGender.setText(getString(R.string.i_am_a_female));
            }
            // After a choice the header turns green with a tick, and the down arrow stays visible
            // because this panel is still the open one.
            binding.lnrLytGender.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.imgGender.setImageResource(R.drawable.ic_tick_circle_white);
            binding.imgVwDownArrowGender.setVisibility(View.VISIBLE);
            binding.imgVwDownArrowGender.setImageResource(R.drawable.ic_down_arrow_filled_green);
            // String.valueOf here always receives "male" or "female", because both branches above
            // assign gender.
            onBoardingCallBack.sendAttributes("Gender", String.valueOf(gender));
            changeNextButtonBackground();
        });

        binding.radioGroupFamily.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // The strings written here must match the case labels in setUpFamily exactly, because
            // that switch is case-sensitive. Changing one side alone would stop saved values from
            // being restored.
            switch (checkedId) {
                case R.id.txtvw_single:
                    family = "Single";
                    binding.btnFamily.setText(getString(R.string.single));
                    break;
                case R.id.txtVw_married_no_children:
                    family = "Married, No Child";
                    binding.btnFamily.setText(getString(R.string.married_no_child));
                    break;
                case R.id.txtVw_married_one_children:
                    family = "Married, 1 child";
                    binding.btnFamily.setText(getString(R.string.married_one_children));
                    break;
                case R.id.txtVw_married_two_children:
                    family = "Married, 2 children";
                    binding.btnFamily.setText(getString(R.string.married_two_children));
                    break;
                case R.id.txtVw_married_three_children:
                    family = "Married, 3 children";
                    binding.btnFamily.setText(getString(R.string.married_three_children));
                    break;
                case R.id.txtVw_married_more_than_three_children:
                    family = "Married, >3 children";
                    binding.btnFamily.setText(getString(R.string.married_greater_than_three_children));
                    break;
            }
            // If checkedId matches no case, family keeps its previous value. That value is sent
            // again, and a null becomes the text "null" through String.valueOf.
            onBoardingCallBack.sendAttributes("Married_Children_Status", String.valueOf(family));
            changeNextButtonBackground();
            binding.lnrLytFamily.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnFamily.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgFamily.setImageResource(R.drawable.ic_tick_circle_white);
            binding.imgVwDownArrowFamily.setVisibility(View.VISIBLE);
            binding.imgVwDownArrowFamily.setImageResource(R.drawable.ic_down_arrow_filled_green);
        });

        // The age is taken only once the picker has come to rest
        NumberPicker.OnScrollListener onScrollListener = (picker, scrollState) -> {
            // Fling and touch-scroll states are skipped. The value is read only when any other
            // state (idle) is reported, so one gesture sends one Age attribute instead of one per
            // step.
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_FLING
                    || scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                return;
            }
            age = picker.getValue();
            onBoardingCallBack.sendAttributes("Age", String.valueOf(age));
            binding.btnAge.setText(getString(R.string.whos) + " " + String.valueOf(age));
            isAgeSelected = true;
            // Both flags are raised here. isAgeSend is raised only here, so the Next handlers
            // treat a picker choice differently from a loaded or defaulted age.
            isAgeSend = true;
            binding.lnrLytAge.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnAge.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgAge.setImageResource(R.drawable.ic_tick_circle_white);
            binding.imgVwDownArrowAge.setVisibility(View.VISIBLE);
            binding.imgVwDownArrowAge.setImageResource(R.drawable.ic_down_arrow_filled_green);
        };

        binding.numberpickerAge.setOnScrollListener(onScrollListener);

        // All three header rows go through onViewClicked, which switches on the row id.
        // setUpButtonSelection and the Next handlers also call it to open a panel.
        binding.lnrLytAge.setOnClickListener(view1 -> onViewClicked(view1));
        binding.lnrLytGender.setOnClickListener(view2 -> onViewClicked(view2));
        binding.lnrLytFamily.setOnClickListener(view3 -> onViewClicked(view3));

        binding.txtVwNext.setOnClickListener(v -> onNextButtonClick());

        binding.txtSkip.setOnClickListener(v -> onSkipClick());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement OnBoardingCallBack, the cast error is swallowed and
        // onBoardingCallBack stays null. The listeners and the Next and Skip handlers call it
        // without a null check, so they depend on the host implementing the interface.
        try {
            onBoardingCallBack = (OnBoardingCallBack) context;
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved before delegating so that getFragmentLayout has the parent. If the layout is
        // inflated before this runs, it gets a null parent.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens exactly one of the three selection panels, hides the other two, and restyles all three
     * headers as active or inactive. The age panel always enables Next, because the picker always
     * holds a value. The gender and family panels enable Next only once an answer exists.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnrLyt_age:
                binding.lnrLytGenderSelection.setVisibility(View.GONE);
                setGenderButton(false);
                binding.lnrLytAgeSelection.setVisibility(View.VISIBLE);
                setAgeButton(true);
                setNextButtonBackground(true);
                binding.lnrLytFamilySelection.setVisibility(View.GONE);
                setFamilyButton(false);
                break;
            case R.id.lnrLyt_gender:
                binding.lnrLytGenderSelection.setVisibility(View.VISIBLE);
                setGenderButton(true);
                // The "null" text is checked as well as null, because String.valueOf output
                // elsewhere can produce it.
                setNextButtonBackground(gender != null && !gender.equalsIgnoreCase("null"));
                binding.lnrLytAgeSelection.setVisibility(View.GONE);
                setAgeButton(false);
                binding.lnrLytFamilySelection.setVisibility(View.GONE);
                setFamilyButton(false);
                break;
            case R.id.lnrLyt_family:
                binding.lnrLytGenderSelection.setVisibility(View.GONE);
                setGenderButton(false);
                binding.lnrLytAgeSelection.setVisibility(View.GONE);
                setAgeButton(false);
                binding.lnrLytFamilySelection.setVisibility(View.VISIBLE);
                setFamilyButton(true);
                setNextButtonBackground(family != null && !family.equalsIgnoreCase("null"));
                break;
        }
    }

    /**
     * Headers have three looks. An unanswered active header is red with a red arrow, and an
     * unanswered inactive one is white with black text. An answered header is always green with a
     * tick, and its arrow shows only while active. The active header also gets italic text at
     * SELECTED_BUTTON_SIZE.
     */
    private void setGenderButton(boolean isSelected) {
        if (TextUtils.isEmpty(gender)) {
            if (isSelected) {
                binding.lnrLytGender.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnGender.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgGender.setImageResource(R.drawable.ic_gender_white);
                binding.imgVwDownArrowGender.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowGender.setImageResource(R.drawable.ic_down_arrow_filled_red);
            } else {
                binding.lnrLytGender.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.btnGender.setTextColor(getActivity().getResources().getColor(R.color.black));
                binding.imgGender.setImageResource(R.drawable.ic_gender_black);
                binding.imgVwDownArrowGender.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.lnrLytGender.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnGender.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgGender.setImageResource(R.drawable.ic_tick_circle_white);
            if (isSelected) {
                binding.imgVwDownArrowGender.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowGender.setImageResource(R.drawable.ic_down_arrow_filled_green);
            } else {
                binding.imgVwDownArrowGender.setVisibility(View.INVISIBLE);
            }
        }

        if (isSelected) {
            binding.btnGender.setTypeface(null, Typeface.ITALIC);
            binding.btnGender.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.SELECTED_BUTTON_SIZE);
        } else {
            binding.btnGender.setTypeface(null, Typeface.NORMAL);
            binding.btnGender.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.UNSELECTED_BUTTON_SIZE);
        }
        // onNextButtonClick reads this flag to tell which panel Next should advance from.
        isGenderButtonSelected = isSelected;
    }

    private void setAgeButton(boolean isSelected) {
        // The age header uses isAgeSelected rather than the value, because age always holds a
        // number, 24 by default.
        if (!isAgeSelected) {
            if (isSelected) {
                binding.lnrLytAge.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnAge.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgAge.setImageResource(R.drawable.ic_age_white);
                binding.imgVwDownArrowAge.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowAge.setImageResource(R.drawable.ic_down_arrow_filled_red);
            } else {
                binding.lnrLytAge.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.btnAge.setTextColor(getActivity().getResources().getColor(R.color.black));
                binding.imgAge.setImageResource(R.drawable.ic_age_black);
                binding.imgVwDownArrowAge.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.lnrLytAge.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnAge.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgAge.setImageResource(R.drawable.ic_tick_circle_white);
            if (isSelected) {
                binding.imgVwDownArrowAge.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowAge.setImageResource(R.drawable.ic_down_arrow_filled_green);
            } else {
                binding.imgVwDownArrowAge.setVisibility(View.INVISIBLE);
            }
        }

        if (isSelected) {
            binding.btnAge.setTypeface(null, Typeface.ITALIC);
            binding.btnAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.SELECTED_BUTTON_SIZE);
        } else {
            binding.btnAge.setTypeface(null, Typeface.NORMAL);
            binding.btnAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.UNSELECTED_BUTTON_SIZE);
        }
        isAgeButtonSelected = isSelected;
    }

    private void setFamilyButton(boolean isSelected) {
        if (TextUtils.isEmpty(family)) {
            if (isSelected) {
                binding.lnrLytFamily.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnFamily.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgFamily.setImageResource(R.drawable.ic_married_white);
                binding.imgVwDownArrowFamily.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowFamily.setImageResource(R.drawable.ic_down_arrow_filled_red);
            } else {
                binding.lnrLytFamily.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.btnFamily.setTextColor(getActivity().getResources().getColor(R.color.black));
                binding.imgFamily.setImageResource(R.drawable.ic_married_black);
                binding.imgVwDownArrowFamily.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.lnrLytFamily.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnFamily.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgFamily.setImageResource(R.drawable.ic_tick_circle_white);
            if (isSelected) {
                binding.imgVwDownArrowFamily.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowFamily.setImageResource(R.drawable.ic_down_arrow_filled_green);
            } else {
                binding.imgVwDownArrowFamily.setVisibility(View.INVISIBLE);
            }
        }

        if (isSelected) {
            binding.btnFamily.setTypeface(null, Typeface.ITALIC);
            binding.btnFamily.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.SELECTED_BUTTON_SIZE);
        } else {
            binding.btnFamily.setTypeface(null, Typeface.NORMAL);
            binding.btnFamily.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.UNSELECTED_BUTTON_SIZE);
        }
        // Runs the scroll hint on layoutFamily once. Later openings skip it because the flag is
        // cleared.
        if (isSelected && isFamilyViewShownFirstTime) {
            Utils.horizontalScrollViewOnBoardingAnimation(binding.layoutFamily);
            isFamilyViewShownFirstTime = false;
        }
        isFamilyButtonSelected = true;
    }

    private void setUpData(OnboardingInfoResponse.TabListBean tabListBean) {
        // The skip link is shown only when the tab is marked skippable. Otherwise the page can be
        // left only through Next after all three answers.
        isSkipable = tabListBean.skippable;
        isInfoCompleted = tabListBean.infoCompleted;
        if (isSkipable) {
            binding.txtSkip.setVisibility(View.VISIBLE);
        } else {
            binding.txtSkip.setVisibility(View.GONE);
        }

        // Attribute codes match case-insensitively. Entries with a null or unrecognised code are
        // ignored, and a repeated code is applied again, so the last one wins.
        for (OnboardingInfoResponse.TabListBean.AttributesBean attributesBean : tabListBean.attributes) {
            if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("Gender")) {
                setUpGender(attributesBean);
            } else if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("Age")) {
                setUpAge(attributesBean);
            } else if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("Married_Children_Status")) {
                setUpFamily(attributesBean);
            }
        }
        // Called after the loop so the panel choice sees every loaded answer, not just the ones
        // processed so far.
        setUpButtonSelection();

    }

    private void setUpGender(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {
        // A missing value, the text "null" and any value other than male or female (compared
        // case-insensitively) all reset to unanswered. The header goes red, the prompt text is
        // shown and the male background image is used.
        if (attributesBean.attributeValue == null || attributesBean.attributeValue.equalsIgnoreCase("null")) {
            binding.radioGroupGenderSelection.clearCheck();
            gender = null;
            binding.lnrLytGender.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
            binding.btnGender.setText(getString(R.string.i_am_a));
            binding.imgVwBackground.setImageResource(R.drawable.img_male_onboarding);
        } else {
            if (attributesBean.attributeValue.equalsIgnoreCase("male")) {
                // Both buttons are set explicitly so the group ends up with only the loaded answer
                // checked.
                binding.btnMale.setChecked(true);
                binding.btnFemale.setChecked(false);
                gender = "male";
                binding.lnrLytGender.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnGender.setText(getString(R.string.i_am_a_male));
                binding.imgVwBackground.setImageResource(R.drawable.img_male_onboarding);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("female")) {
                binding.btnMale.setChecked(false);
                binding.btnFemale.setChecked(true);
                gender = "female";
                binding.lnrLytGender.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnGender.setText(getString(R.string.i_am_a_female));
                binding.imgVwBackground.setImageResource(R.drawable.img_female_onboarding);
            } else {
                binding.radioGroupGenderSelection.clearCheck();
                gender = null;
                binding.lnrLytGender.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnGender.setText(getString(R.string.i_am_a));
                binding.imgVwBackground.setImageResource(R.drawable.img_male_onboarding);
            }
        }
    }

    /**
     * Example: value "31" parses to age 31, so isAgeSelected is true, the header reads the
     * R.string.whos text plus " 31" and the picker moves to 31. Value "abc" throws
     * NumberFormatException, which resets age to 24 and marks it unanswered. A null or "null"
     * value keeps the current age and only moves the picker to it.
     */
    private void setUpAge(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {
        if (attributesBean.attributeValue != null && !attributesBean.attributeValue.equalsIgnoreCase("null")) {
            try {
                age = Integer.parseInt(attributesBean.attributeValue);
                isAgeSelected = true;
                binding.btnAge.setText(getString(R.string.whos) + " " + String.valueOf(age));
                binding.lnrLytAge.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnAge.setTextColor(getActivity().getResources().getColor(R.color.white));
            } catch (Exception e) {
                e.printStackTrace();
                age = 24;
                isAgeSelected = false;
            }
            // The picker is moved in both outcomes of the parse, so it always shows the age the
            // fields hold.
            binding.numberpickerAge.setValue(age);
        } else {
            isAgeSelected = false;
            binding.numberpickerAge.setValue(age);
        }
    }

    private void setUpFamily(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {
        if (attributesBean.attributeValue == null || attributesBean.attributeValue.equalsIgnoreCase("null")) {
            binding.radioGroupFamily.clearCheck();
            family = null;
        } else {
            // Unlike gender, these labels are compared case-sensitively. Example: "single" falls
            // to default and clears the answer, while "Single" checks txtvwSingle.
            switch (attributesBean.attributeValue) {
                case "Single":
                    binding.txtvwSingle.setChecked(true);
                    family = "Single";
                    binding.btnFamily.setText(getString(R.string.single));
                    break;
                case "Married, No Child":
                    binding.txtVwMarriedNoChildren.setChecked(true);
                    family = "Married, No Child";
                    binding.btnFamily.setText(getString(R.string.married_no_child));
                    break;
                case "Married, 1 child":
                    binding.txtVwMarriedOneChildren.setChecked(true);
                    family = "Married, 1 child";
                    binding.btnFamily.setText(getString(R.string.married_one_children));
                    break;
                case "Married, 2 children":
                    binding.txtVwMarriedTwoChildren.setChecked(true);
                    family = "Married, 2 children";
                    binding.btnFamily.setText(getString(R.string.married_two_children));
                    break;
                case "Married, 3 children":
                    binding.txtVwMarriedThreeChildren.setChecked(true);
                    family = "Married, 3 children";
                    binding.btnFamily.setText(getString(R.string.married_three_children));
                    break;
                case "Married, >3 children":
                    binding.txtVwMarriedMoreThanThreeChildren.setChecked(true);
                    family = "Married, >3 children";
                    binding.btnFamily.setText(getString(R.string.married_greater_than_three_children));
                    break;
                default:
                    binding.radioGroupFamily.clearCheck();
                    family = null;
                    break;
            }
        }
        // Only the colours are set here. The tick icon and arrow follow when setUpButtonSelection
        // restyles every header through onViewClicked.
        if (!TextUtils.isEmpty(family) && !family.equalsIgnoreCase("null")) {
            binding.lnrLytFamily.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnFamily.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
        // This check sees only the gender and age values loaded so far. If the Family attribute
        // comes before Gender or Age in the list, it finds the page incomplete.
        if (isBasicInfoCompleted()) {
            binding.lnrLytFamilySelection.setVisibility(View.GONE);
            setNextButtonBackground(true);
        }
    }

    /**
     * Opens the first unanswered panel in the order gender, age, family. When all three are
     * answered it opens gender, and Next then leaves the page straight away because
     * isBasicInfoCompleted holds.
     */
    private void setUpButtonSelection() {
        if (TextUtils.isEmpty(gender)) {
            onViewClicked(binding.lnrLytGender);
        } else if (!isAgeSelected) {
            onViewClicked(binding.lnrLytAge);
        } else if (TextUtils.isEmpty(family)) {
            onViewClicked(binding.lnrLytFamily);
        } else {
            onViewClicked(binding.lnrLytGender);
        }
    }

    /**
     * Before completion, Next moves from the active panel to another one. Gender is checked first,
     * then age, then family. Once all three answers exist, any Next press hands over to
     * "medical_conditions_info" without sending anything further.
     */
    public void onNextButtonClick() {
        if (!isBasicInfoCompleted()) {
            if (isGenderButtonSelected) {
                onGenderNextButtonClick();
            } else if (isAgeButtonSelected) {
                onAgeNextButtonClick();
            } else if (isFamilyButtonSelected) {
                onFamilyNextButtonSelected();
            }
        } else {
            onBoardingCallBack.moveToNextOnBoardingScreen("medical_conditions_info");
        }
    }

    /**
     * Gender and family must be non-null and not the text "null". Age is judged only by
     * isAgeSelected.
     */
    private boolean isBasicInfoCompleted() {
        if ((gender != null && !gender.equalsIgnoreCase("null")) &&
                (isAgeSelected) &&
                (family != null && !family.equalsIgnoreCase("null"))
        ) {
            return true;
        }
        return false;
    }

    /**
     * Completion overrides the isEnabled argument: a filled white circle with black text.
     * Otherwise an enabled button is a hollow white circle and a disabled one is a hollow grey
     * circle, both with white text.
     */
    private void setNextButtonBackground(boolean isEnabled) {
        if (isBasicInfoCompleted()) {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.black));
        } else if (isEnabled) {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_hollow_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_hollow_circle_grey));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    /**
     * Does nothing until a gender is chosen. isAgeSend is raised only by the picker, so an age
     * loaded by setUpAge or accepted with Next still sends the user back to the age panel from
     * here.
     */
    private void onGenderNextButtonClick() {
        if (!TextUtils.isEmpty(gender) && !gender.equalsIgnoreCase("null")) {
            if (!isAgeSend) {
                onViewClicked(binding.lnrLytAge);
            } else {
                onViewClicked(binding.lnrLytFamily);
            }
        }
    }

    private void onAgeNextButtonClick() {
        // Accepts the age currently shown when the picker was never moved, for example the default
        // 24, and sends it. The green answered style then comes from setAgeButton(false) inside
        // the following onViewClicked, because isAgeSelected is now true.
        if (!isAgeSend) {
            isAgeSelected = true;
            binding.btnAge.setText(getString(R.string.whos) + " " + String.valueOf(age));
            onBoardingCallBack.sendAttributes("Age", String.valueOf(age));
        }
        // Goes on to family if it is still unanswered, and otherwise returns to gender.
        if (TextUtils.isEmpty(family)) {
            onViewClicked(binding.lnrLytFamily);
        } else {
            onViewClicked(binding.lnrLytGender);
        }
    }

    private void onFamilyNextButtonSelected() {
        // Does nothing until a family status is chosen. Then it opens gender if that is missing,
        // and otherwise always opens age, even when age is already answered.
        if (!TextUtils.isEmpty(family) && !family.equalsIgnoreCase("null")) {
            if (TextUtils.isEmpty(gender)) {
                onViewClicked(binding.lnrLytGender);
            } else {
                onViewClicked(binding.lnrLytAge);
            }
        }
    }

    /**
     * Two-state version used right after a choice. Because an answer was just given, the button is
     * never shown grey here, only filled when complete or hollow white otherwise.
     */
    private void changeNextButtonBackground() {
        if (isBasicInfoCompleted()) {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.black));
        } else {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_hollow_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    public void onSkipClick() {
        // Goes to the same next screen as a completed Next, without checking any answer. The link
        // that calls this is visible only when setUpData found the tab skippable.
        onBoardingCallBack.moveToNextOnBoardingScreen("medical_conditions_info");
    }
}
