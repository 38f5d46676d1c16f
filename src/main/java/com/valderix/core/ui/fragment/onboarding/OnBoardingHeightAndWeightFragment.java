/*
 * Collects the user's weight in kilograms and height in total inches on one onboarding page, each
 * through its own number picker inside an expandable panel. onCreateView keeps the container for
 * inflation. onViewCreated then pre-fills both values from the "data" argument and opens the panel
 * that still needs a value. A value goes to the host's OnBoardingCallBack in two cases: when its
 * picker stops scrolling, or when Next is pressed with its panel open. Once both values are known,
 * Next shows a BMI dialog whose OK, like Skip, moves on to "lifestyle_info". The Selected, Send
 * and ButtonSelected flags are shared across these handlers and drive both the styling and the
 * Next logic.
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
import com.valderix.core.ui.dialog.OnBoardingInfoDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentOnBoardingHeightAndWeightBinding;
import com.shawnlin.numberpicker.NumberPicker;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class OnBoardingHeightAndWeightFragment extends Hilt_OnBoardingHeightAndWeightFragment implements OnBoardingInfoDialog.OnBoardingDialogOkClick {

    /**
     * Parent passed to onCreateView, kept so getFragmentLayout can inflate against it.
     */
    private ViewGroup container;
    private OnboardingInfoResponse.TabListBean tabListBean;
    /**
     * Copied from the tab data in setUpData; isSkipable controls the Skip link, while
     * isInfoCompleted is only stored.
     */
    private boolean isSkipable = false;
    private boolean isInfoCompleted = false;
    /**
     * Assigned in onAttach from the host context and used for every attribute send and screen
     * change.
     */
    private OnBoardingCallBack onBoardingCallBack;
    public FragmentOnBoardingHeightAndWeightBinding binding;

    /**
     * Kilograms; 60 is used when no saved value exists or the saved one fails to parse.
     */
    private int weight = 60;
    /**
     * Selected means a value is known, whether saved or picked, and it drives green styling and
     * isBMIInfoComplete. Send means the value was passed to the callback during this view.
     */
    private boolean isWeightSelected = false;
    private boolean isWeightSend = false;

    /**
     * Total inches; 63 is 5 feet 3 inches.
     */
    private int height = 63;
    private boolean isHeightSelected = false;
    private boolean isHeightSend = false;

    /**
     * Which panel is currently open; onNextButtonClick reads the weight flag to decide which value
     * to send.
     */
    private boolean isWeightButtonSelected = false;
    private boolean isHeightButtonSelected = false;
    private OnboardingInfoResponse.FeedbackCardsBean feedbackCardsBean;

    public OnBoardingHeightAndWeightFragment() {
    }

    @Override
    public View getFragmentLayout() {
        // attachToRoot is false, so the root is returned unattached and the caller places it.
        binding = FragmentOnBoardingHeightAndWeightBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Five page dots with the third one (index 2) active.
        binding.pageIndicator.setNumPages(5);
        binding.pageIndicator.setActiveIndex(2);
        binding.pageIndicator.setActiveDotColor(Color.RED);
        // Arguments carry the tab bean under "data" and the feedback card under "feedback".
        // Without a tab bean, setUpData and setUpInitialButton are skipped, so no panel is opened
        // here.
        if (getArguments() != null) {
            tabListBean = getArguments().getParcelable("data");
            feedbackCardsBean = getArguments().getParcelable("feedback");
        }

        if (tabListBean != null)
            setUpData(tabListBean);

        setUpValuePickers();
        binding.lnrLytWeight.setOnClickListener(this::onViewClicked);
        binding.lnrLytHeight.setOnClickListener(this::onViewClicked);
        binding.txtSkip.setOnClickListener(view1 -> onSkipClick());
        binding.txtVwNext.setOnClickListener(view12 -> onNextButtonClick());
        binding.imgBack.setOnClickListener(view13 -> onBackPress());
    }

    private void setUpValuePickers() {
        // Height range in inches: 3'0" to 8'0"
        binding.numberpickerHeight.setMinValue(36);
        binding.numberpickerHeight.setMaxValue(96);
        // The formatter shows each inch value as feet and inches, so 63 is displayed as 5'3".
        binding.numberpickerHeight.setFormatter(new HeightFormatter());

        // Acts only once scrolling settles to idle, and sends the value on every idle even if it
        // did not change. The weight goes out as a plain integer string, for example 72 as "72",
        // and the panel is marked green with a tick.
        binding.numberpickerWeight.setOnScrollListener((view, scrollState) -> {
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                weight = view.getValue();
                onBoardingCallBack.sendAttributes("Weight", String.valueOf(weight));
                binding.btnWeight.setText(getString(R.string.i_weigh) + " " + String.valueOf(weight) + " " + getString(R.string.kgs));
                isWeightSelected = true;
                isWeightSend = true;
                binding.lnrLytWeight.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnWeight.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgWeight.setImageResource(R.drawable.ic_tick_circle_white);
                binding.imgVwDownArrowWeight.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowWeight.setImageResource(R.drawable.ic_down_arrow_filled_green);
            }
        });

        binding.numberpickerHeight.setOnScrollListener((view, scrollState) -> {
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                height = view.getValue();

                // The height is sent as "feet.inches" through convertHeightToString, so 70 is sent
                // as "5.10", while the button shows 5' 10".
                onBoardingCallBack.sendAttributes("Height", convertHeightToString(height));
                String heightString = String.format("%d' %d\"", height / 12, height % 12);
                binding.btnHeight.setText(getString(R.string.my_height_is) + " " + heightString);
                isHeightSelected = true;
                isHeightSend = true;
                binding.lnrLytHeight.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnHeight.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgHeight.setImageResource(R.drawable.ic_tick_circle_white);
                binding.imgVwDownArrowHeight.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowHeight.setImageResource(R.drawable.ic_down_arrow_filled_green);
            }
        });
    }

    /**
     * Expands the tapped panel's selection area and collapses the other one; setWeightButton and
     * setHeightButton restyle both panels and record which one is open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnrLyt_weight:
                binding.lnrLytWeightSelection.setVisibility(View.VISIBLE);
                setWeightButton(true);

                binding.lnrLytHeightSelection.setVisibility(View.GONE);
                setHeightButton(false);
                break;

            case R.id.lnrLyt_height:
                binding.lnrLytWeightSelection.setVisibility(View.GONE);
                setWeightButton(false);
                binding.lnrLytHeightSelection.setVisibility(View.VISIBLE);
                setHeightButton(true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before super.onCreateView so the container is available when the layout is
        // inflated.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Attribute codes are matched against "Weight" and "Height" ignoring case, and any other code
     * is skipped. Once both values are applied, setUpInitialButton chooses the open panel.
     */
    private void setUpData(OnboardingInfoResponse.TabListBean tabListBean) {
        isSkipable = tabListBean.skippable;
        isInfoCompleted = tabListBean.infoCompleted;

        if (isSkipable)
            binding.txtSkip.setVisibility(View.VISIBLE);
        else
            binding.txtSkip.setVisibility(View.GONE);

        for (OnboardingInfoResponse.TabListBean.AttributesBean attributesBean : tabListBean.attributes) {
            if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("Weight"))
                setUpWeight(attributesBean);

            else if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("Height"))
                setUpHeight(attributesBean);
        }

        setUpInitialButton();
    }

    private void setUpWeight(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {

        // A null value and the literal string "null" both count as unset. The value is parsed as a
        // double and truncated, so "72.8" becomes 72. A parse failure restores 60 and clears the
        // selection, and the picker is set in every path.
        if (attributesBean.attributeValue != null && !attributesBean.attributeValue.equalsIgnoreCase("null")) {
            try {
                weight = (int) Double.parseDouble(attributesBean.attributeValue);
                isWeightSelected = true;
                binding.lnrLytWeight.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnWeight.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.btnWeight.setText(getString(R.string.i_weigh) + " " + String.valueOf(weight) + " " + getString(R.string.kgs));
            } catch (Exception e) {
                e.printStackTrace();
                weight = 60;
                isWeightSelected = false;
            }
            binding.numberpickerWeight.setValue(weight);
        } else {
            isWeightSelected = false;
            binding.numberpickerWeight.setValue(weight);
        }
    }

    private void setUpHeight(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {
        if (attributesBean.attributeValue != null && !attributesBean.attributeValue.equalsIgnoreCase("null")) {
            try {
                // The saved format is "feet.inches", so "5.7" gives 67 inches.
                // convertHeightToInches handles its own parse failures by returning 63, so this
                // path still marks the height as selected.
                height = convertHeightToInches(attributesBean.attributeValue);
                isHeightSelected = true;
                binding.lnrLytHeight.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                binding.btnHeight.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.numberpickerHeight.setValue(height);
                binding.btnHeight.setText(getString(R.string.my_height_is) + " " + String.format("%d' %d\"", height / 12, height % 12));
            } catch (Exception e) {
                e.printStackTrace();
                height = 63;
                isHeightSelected = false;
            }
            binding.numberpickerHeight.setValue(height);
        } else {
            isHeightSelected = false;
            binding.numberpickerHeight.setValue(height);
        }
    }

    /**
     * Height takes priority: its panel opens if its value is unknown, otherwise the weight panel
     * opens if weight is unknown. When both are known, the height panel opens.
     */
    private void setUpInitialButton() {
        if (!isHeightSelected) {
            onViewClicked(binding.lnrLytHeight);
            return;
        }

        if (!isWeightSelected) {
            onViewClicked(binding.lnrLytWeight);
            return;
        }

        onViewClicked(binding.lnrLytHeight);
    }

    /**
     * A known value shows green with a tick, with the arrow visible only while the panel is open.
     * An unknown, open panel shows red with a red arrow, and an unknown, closed panel shows white
     * with black text. The open panel also gets italic text at NewOnboardingActivity's selected
     * size.
     */
    private void setHeightButton(boolean isHeightButtonSelected) {

        if (isHeightSelected) {
            binding.lnrLytHeight.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnHeight.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgHeight.setImageResource(R.drawable.ic_tick_circle_white);
            if (isHeightButtonSelected) {
                binding.imgVwDownArrowHeight.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowHeight.setImageResource(R.drawable.ic_down_arrow_filled_green);
            } else
                binding.imgVwDownArrowHeight.setVisibility(View.INVISIBLE);
        } else {
            if (isHeightButtonSelected) {
                binding.lnrLytHeight.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnHeight.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgHeight.setImageResource(R.drawable.ic_height_white);
                binding.imgVwDownArrowHeight.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowHeight.setImageResource(R.drawable.ic_down_arrow_filled_red);
            } else {
                binding.lnrLytHeight.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.btnHeight.setTextColor(getActivity().getResources().getColor(R.color.black));
                binding.imgHeight.setImageResource(R.drawable.ic_height_black);
                binding.imgVwDownArrowHeight.setVisibility(View.INVISIBLE);
            }
        }

        if (isHeightButtonSelected) {
            binding.btnHeight.setTypeface(null, Typeface.ITALIC);
            binding.btnHeight.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.SELECTED_BUTTON_SIZE);
        } else {
            binding.btnHeight.setTypeface(null, Typeface.NORMAL);
            binding.btnHeight.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.UNSELECTED_BUTTON_SIZE);
        }
        this.isHeightButtonSelected = isHeightButtonSelected;
    }

    /**
     * Mirrors setHeightButton for the weight panel, with the same color, icon, arrow and text-size
     * rules.
     */
    private void setWeightButton(boolean isWeightButtonSelected) {
        if (isWeightSelected) {
            binding.lnrLytWeight.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
            binding.btnWeight.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.imgWeight.setImageResource(R.drawable.ic_tick_circle_white);
            if (isWeightButtonSelected) {
                binding.imgVwDownArrowWeight.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowWeight.setImageResource(R.drawable.ic_down_arrow_filled_green);
            } else
                binding.imgVwDownArrowWeight.setVisibility(View.INVISIBLE);
        } else {
            if (isWeightButtonSelected) {
                binding.lnrLytWeight.setBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                binding.btnWeight.setTextColor(getActivity().getResources().getColor(R.color.white));
                binding.imgWeight.setImageResource(R.drawable.ic_weight_white);
                binding.imgVwDownArrowWeight.setVisibility(View.VISIBLE);
                binding.imgVwDownArrowWeight.setImageResource(R.drawable.ic_down_arrow_filled_red);
            } else {
                binding.lnrLytWeight.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                binding.btnWeight.setTextColor(getActivity().getResources().getColor(R.color.black));
                binding.imgWeight.setImageResource(R.drawable.ic_weight_black);
                binding.imgVwDownArrowWeight.setVisibility(View.INVISIBLE);
            }
        }

        if (isWeightButtonSelected) {
            binding.btnWeight.setTypeface(null, Typeface.ITALIC);
            binding.btnWeight.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.SELECTED_BUTTON_SIZE);
        } else {
            binding.btnWeight.setTypeface(null, Typeface.NORMAL);
            binding.btnWeight.setTextSize(TypedValue.COMPLEX_UNIT_SP, NewOnboardingActivity.UNSELECTED_BUTTON_SIZE);
        }

        this.isWeightButtonSelected = isWeightButtonSelected;

    }

    /**
     * If either value is still missing, Next sends the open panel's current value unless it was
     * already sent. It then opens the other panel if that panel's value has not been sent in this
     * view. Example: with height saved and weight not, the weight panel starts open. The first
     * Next sends the weight and switches to height, and the next Next finds both values known and
     * shows the BMI dialog.
     */
    public void onNextButtonClick() {
        if (!isBMIInfoComplete()) {
            // When neither panel is open, this falls to the else branch, which sends the height.
            if (isWeightButtonSelected) {
                if (!isWeightSend) {
                    onBoardingCallBack.sendAttributes("Weight", String.valueOf(weight));
                    isWeightSend = true;
                    isWeightSelected = true;
                    binding.btnWeight.setText(getString(R.string.i_weigh) + " " + String.valueOf(weight) + " " + getString(R.string.kgs));
                    binding.lnrLytWeight.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                    binding.btnWeight.setTextColor(getActivity().getResources().getColor(R.color.white));
                    binding.imgVwDownArrowWeight.setImageResource(R.drawable.ic_down_arrow_filled_green);
                    binding.imgWeight.setImageResource(R.drawable.ic_tick_circle_white);
                }

                if (!isHeightSend) onViewClicked(binding.lnrLytHeight);
            } else {
                if (!isHeightSend) {
                    onBoardingCallBack.sendAttributes("Height", convertHeightToString(height));
                    isHeightSend = true;
                    isHeightSelected = true;
                    binding.btnHeight.setText(getString(R.string.my_height_is) + " " + String.format("%d' %d\"", height / 12, height % 12));
                    binding.lnrLytHeight.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_green));
                    binding.btnHeight.setTextColor(getActivity().getResources().getColor(R.color.white));
                    binding.imgVwDownArrowHeight.setImageResource(R.drawable.ic_down_arrow_filled_green);
                    binding.imgHeight.setImageResource(R.drawable.ic_tick_circle_white);
                }

                if (!isWeightSend) onViewClicked(binding.lnrLytWeight);
            }
        } else {
            showBMIDialog();
        }

        // Runs after every Next click, so the button turns filled white as soon as both values are
        // known.
        changeNextButtonBackground();
    }

    private boolean isBMIInfoComplete() {
        return (isHeightSelected && isWeightSelected);
    }

    private void changeNextButtonBackground() {
        if (isBMIInfoComplete()) {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.black));
        } else {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_hollow_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    /**
     * BMI is kilograms divided by meters squared. Example: 70 kg and 67 in gives 1.7018 m, 1.7018
     * squared is about 2.896, and the BMI is about 24.17, which is "normal".
     */
    private void showBMIDialog() {
        // 1 inch = 0.0254 m
        final double heightInMeters = height * 0.0254;
        // heightInMeters is a double, so the int weight is promoted and the division is not
        // truncated.
        final double bmi = (weight / (heightInMeters * heightInMeters));
        final String hightstring = String.format("%d' %d\"", this.height / 12, this.height % 12);
        String bmiCategory = "";

        // Below 18.5 is underweight, 18.5 up to but not including 24.9 is normal, 24.9 through
        // 29.9 is overweight, and anything above is obese.
        if (bmi < 18.5)
            bmiCategory = "underweight";
        else if (bmi >= 18.5 && bmi < 24.9)
            bmiCategory = "normal";
        else if (bmi >= 24.9 && bmi <= 29.9)
            bmiCategory = "overweight";
        else
            bmiCategory = "obese";

        // Rounds to two decimals, for example 24.1703 becomes 24.17.
        double roundedBmi = Math.round(bmi * 100.0) / 100.0;

        String message = "";

        // The BMI value and the category are wrapped in strong tags inside the message text.
        message = getString(R.string.your_weight) + " (" + String.valueOf(weight) + " " + getString(R.string.kgs) + ") " + getString(R.string.and_height) + " ("
                + hightstring + ") " + getString(R.string.indicates_a_bmi) + "<strong>" + String.valueOf(roundedBmi) + "</strong>" + getString(R.string.which_is) + " <strong>" + bmiCategory + "</strong>";

        // Passing this makes onOnBoardingDialogOkClick the handler for the dialog's OK; the doctor
        // info is null when no tab data was supplied.
        OnBoardingInfoDialog onBoardingInfoDialog = new OnBoardingInfoDialog(getActivity(), this, null, R.drawable.ic_bmi_white, tabListBean != null ? tabListBean.doctorInfo : null, feedbackCardsBean, message);
        onBoardingInfoDialog.show();
    }

    public void onSkipClick() {
        // Skipping moves on without sending either value.
        onBoardingCallBack.moveToNextOnBoardingScreen("lifestyle_info");
    }

    public void onBackPress() {
        // Returns to the previous onboarding page by popping the fragment back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onOnBoardingDialogOkClick() {
        // Confirming the BMI dialog leads to the same next screen as Skip.
        onBoardingCallBack.moveToNextOnBoardingScreen("lifestyle_info");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnBoardingCallBack leaves the field null, because the
        // cast failure is swallowed.
        try {
            onBoardingCallBack = (OnBoardingCallBack) context;
        } catch (ClassCastException e) {
        }
    }

    /**
     * Labels each picker value as feet and inches with no space, so the range 36 to 96 reads 3'0"
     * through 8'0".
     */
    class HeightFormatter implements NumberPicker.Formatter {
        @Override
        public String format(int value) {
            return String.format("%d'%d\"", value / 12, value % 12);
        }
    }

    /**
     * Splits on a literal dot, escaped because split takes a regex, so "5.10" gives 5*12+10 = 70.
     * An empty or null string, a value without a dot, or a non-number all fall back to 63.
     */
    private int convertHeightToInches(String heightString) {
        int height = 63;
        if (!TextUtils.isEmpty(heightString)) {
            try {
                String hightValues[] = heightString.split("\\.");

                int feet = Integer.valueOf(hightValues[0]);
                int inch = Integer.valueOf(hightValues[1]);
                height = feet * 12 + inch;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return height;
    }

    /**
     * The inverse of convertHeightToInches; inches are not zero-padded, so 61 becomes "5.1" and 70
     * becomes "5.10".
     */
    private String convertHeightToString(int height) {
        int feet = height / 12;
        int inches = height % 12;
        return String.valueOf(feet) + "." + String.valueOf(inches);
    }

}
