/*
 * Runs an onboarding step where the user taps medical-condition cards in a flow layout, with a
 * trailing "no existing conditions" card that excludes the rest. Condition data arrives through
 * setMedicalCondition either before or after the view exists, and whichever comes later builds the
 * cards by calling setupMedicalConditionArray and then setUpMedicalConditions. The selection is
 * held in three places that must agree: each bean's selected flag, the selectedConditions name
 * list and isNoMedicalConditionSelected. setUpNextButtonBackground derives the Next button's look
 * and enabled flag from the last two. Next, or Save in the skip dialog, sends the list as one
 * comma-joined attribute through the host callback and then moves to the bmi_info screen.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.apiResponse.OnboardingMedicalInfoResponse;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentOnBoardingMedicalConditionBinding;
import com.valderix.phoenix.databinding.ItemMedicalConditionsBinding;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class OnBoardingMedicalConditionFragment extends Hilt_OnBoardingMedicalConditionFragment {

    /**
     * Assigned in getFragmentLayout and read by every method that touches views.
     */
    public FragmentOnBoardingMedicalConditionBinding binding;

    /**
     * Set in onAttach from the host context, and stays null if the host does not implement
     * OnBoardingCallBack.
     */
    private OnBoardingCallBack onBoardingCallBack;
    /**
     * Display names of the chosen conditions in the order they were chosen, or the single entry
     * "None" when the user chose no condition; getMedicalConditionString joins this list.
     */
    private ArrayList<String> selectedConditions = new ArrayList<>();
    /**
     * Written only by setUpNextButtonBackground; onViewClicked does nothing while it is false.
     */
    private boolean isNextButtonEnable = false;
    /**
     * Seeded in onViewCreated from the first tab attribute and flipped by taps on the trailing
     * card or on any regular card.
     */
    private boolean isNoMedicalConditionSelected = false;
    /**
     * Both fields are set to the same object in setMedicalCondition, and card taps write the
     * beans' selected flags on that object.
     */
    private OnboardingMedicalInfoResponse response;
    private OnboardingMedicalInfoResponse originalResponse;

    /**
     * Kept from onCreateView so that getFragmentLayout can use it as the inflation parent.
     */
    private ViewGroup container;
    private OnboardingInfoResponse.TabListBean tabListBean;
    /**
     * Set by any card tap; onSkipClick asks about saving only when this is true.
     */
    private boolean hasUserUpdatedMedicalCondition = false;

    @Override
    public void initializePresenter() {

    }

    @Override
    public View getFragmentLayout() {
        // attachToRoot is false, so the view is only created here and is not yet added to the
        // container.
        binding = FragmentOnBoardingMedicalConditionBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The indicator shows five steps with the second one (zero-based index 1) active.
        binding.pageIndicator.setNumPages(5);
        binding.pageIndicator.setActiveIndex(1);
        binding.pageIndicator.setActiveDotColor(Color.RED);

        if (getArguments() != null){
            tabListBean = getArguments().getParcelable("data");
        }

        if (tabListBean != null) {
            // The step counts as "no conditions" when the first attribute's value equals "None",
            // ignoring case; this reads index 0 without checking the list size.
            if (tabListBean.attributes.get(0).attributeValue != null)
                isNoMedicalConditionSelected = tabListBean.attributes.get(0).attributeValue.equalsIgnoreCase("None");
            if (tabListBean.skippable)
                binding.txtSkip.setVisibility(View.VISIBLE);
            else
                binding.txtSkip.setVisibility(View.GONE);
        } else {
            // Without tab data, Skip stays visible.
            binding.txtSkip.setVisibility(View.VISIBLE);
        }

        // Data that came in before the view existed is rendered here; otherwise
        // setMedicalCondition renders it once the fragment is visible.
        if (response != null) {
            setupMedicalConditionArray(response.medicalConditions);
            setUpMedicalConditions(response.medicalConditions);

            binding.lnrLytLoading.setVisibility(View.GONE);
            binding.scrlVwMedicalCondition.setVisibility(View.VISIBLE);
        }

        binding.txtSkip.setOnClickListener(view1 -> onSkipClick());
        binding.txtVwNext.setOnClickListener(view1 -> onViewClicked());
        binding.imgBack.setOnClickListener(view1 -> onBackPress());
    }

    /**
     * Wraps an item binding and is recreated whenever code needs typed access to a card, including
     * cards already in the layout.
     */
    static class ViewHolder {
        public ItemMedicalConditionsBinding conditionsBinding;

        ViewHolder(ItemMedicalConditionsBinding conditionsBinding) {
            this.conditionsBinding = conditionsBinding;
        }
    }


    /**
     * Adds one card per bean in list order and then the "no existing conditions" card, so child i
     * matches bean i and the last child is always the trailing card; clearMedicalConditions and
     * unCheckNoMedicalCondition depend on this layout.
     */
    private void setUpMedicalConditions(List<OnboardingMedicalInfoResponse.MedicalConditionsBean> medicalConditions) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding.flowLayoutMedicalConditions.removeAllViews();
        for (int i = 0; i < medicalConditions.size(); i++) {
            OnboardingMedicalInfoResponse.MedicalConditionsBean medicalCondition = medicalConditions.get(i);
            ViewHolder holder = new ViewHolder(ItemMedicalConditionsBinding.inflate(LayoutInflater.from(getContext()), null, false));
            holder.conditionsBinding.txtVwMedicalCondition.setText(medicalCondition.displayName);
            // A selected card gets a red background, a visible tick and white text; an unselected
            // one gets white, no tick and black text.
            if (medicalCondition.selected) {
                holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                holder.conditionsBinding.imgVwTick.setVisibility(View.VISIBLE);
                holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.white));
            } else {
                holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                holder.conditionsBinding.imgVwTick.setVisibility(View.INVISIBLE);
                holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.black));

            }

            // The lambda captures this bean, so a tap flips its flag directly on the shared
            // response object.
            holder.conditionsBinding.getRoot().setOnClickListener(view1 -> {

                if (medicalCondition.selected) {
                    holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                    holder.conditionsBinding.imgVwTick.setVisibility(View.INVISIBLE);
                    holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.black));
                    removeMedicalCondition(medicalCondition.displayName);
                    medicalCondition.selected = false;
                    hasUserUpdatedMedicalCondition = true;
                } else {
                    holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                    holder.conditionsBinding.imgVwTick.setVisibility(View.VISIBLE);
                    holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.white));
                    addMedicalCondition(medicalCondition.displayName);
                    medicalCondition.selected = true;
                    hasUserUpdatedMedicalCondition = true;
                    // Selecting a real condition cancels "no conditions"; the Next button was
                    // already refreshed inside addMedicalCondition.
                    unCheckNoMedicalCondition();
                }
            });
            binding.flowLayoutMedicalConditions.addView(holder.conditionsBinding.getRoot());
        }

        // Trailing "no existing conditions" item
        ViewHolder holder = new ViewHolder(ItemMedicalConditionsBinding.inflate(LayoutInflater.from(getContext()), null, false));

        // When unselected, the trailing card keeps red text on white, unlike regular cards, which
        // use black text.
        if (!isNoMedicalConditionSelected) {
            holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.valderix_red));
            holder.conditionsBinding.txtVwMedicalCondition.setText(getString(R.string.no_existing_conditions));
            holder.conditionsBinding.imgVwTick.setVisibility(View.INVISIBLE);
            holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
        } else {
            holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
            holder.conditionsBinding.imgVwTick.setVisibility(View.VISIBLE);
            holder.conditionsBinding.txtVwMedicalCondition.setText(getString(R.string.no_existing_conditions));
            holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.white));
        }

        // Selecting this card clears every regular card and leaves the list as ["None"];
        // deselecting it drops "None", and the Next button turns disabled if nothing else is
        // selected.
        holder.conditionsBinding.getRoot().setOnClickListener(view1 -> {
            if (!isNoMedicalConditionSelected) {
                clearMedicalConditions();
                isNoMedicalConditionSelected = true;
                holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.valderix_red));
                holder.conditionsBinding.imgVwTick.setVisibility(View.VISIBLE);
                holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.white));
                hasUserUpdatedMedicalCondition = true;

            } else {
                isNoMedicalConditionSelected = false;
                selectedConditions.remove("None");
                setUpNextButtonBackground();
                holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
                holder.conditionsBinding.imgVwTick.setVisibility(View.INVISIBLE);
                holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.valderix_red));
                hasUserUpdatedMedicalCondition = true;
            }
        });
        binding.flowLayoutMedicalConditions.addView(holder.conditionsBinding.getRoot());
    }

    /**
     * Rebuilds the list from the bean flags. Example: beans A (selected) and B (not), with the
     * no-condition flag set, give [A]; "None" is added only when no bean is selected.
     */
    private void setupMedicalConditionArray(List<OnboardingMedicalInfoResponse.MedicalConditionsBean> medicalConditionsBeanList) {
        selectedConditions.clear();

        for (OnboardingMedicalInfoResponse.MedicalConditionsBean medicalConditionsBean : medicalConditionsBeanList) {
            if (medicalConditionsBean.selected) {
                selectedConditions.add(medicalConditionsBean.displayName);
            }
        }

        if (isNoMedicalConditionSelected && selectedConditions.isEmpty()) {
            selectedConditions.add("None");
        }

        setUpNextButtonBackground();
    }

    /**
     * Nothing checks for duplicates; because each card toggles, its name is added once per
     * selection.
     */
    private void addMedicalCondition(String medicalCondition) {
        selectedConditions.add(medicalCondition);
        setUpNextButtonBackground();
    }

    /**
     * Removes only the first entry that matches while ignoring case, and leaves the list unchanged
     * if the name is absent.
     */
    private void removeMedicalCondition(String medicalCondition) {
        for (int i = 0; i < selectedConditions.size(); i++) {
            if (selectedConditions.get(i).equalsIgnoreCase(medicalCondition)) {
                selectedConditions.remove(i);
                break;
            }
        }
        setUpNextButtonBackground();
    }


    /**
     * Enabled when any name is listed or "no conditions" is chosen, which shows a filled white
     * circle with black text; otherwise a hollow grey circle with white text.
     */
    private void setUpNextButtonBackground() {
        if (selectedConditions.size() > 0 || isNoMedicalConditionSelected) {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.black));
            isNextButtonEnable = true;
        } else {
            binding.txtVwNext.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_hollow_circle_grey));
            binding.txtVwNext.setTextColor(getActivity().getResources().getColor(R.color.white));
            isNextButtonEnable = false;
        }
    }

    private void clearMedicalConditions() {
        // The loop stops one child short so the trailing card is skipped, and child i is paired
        // with response.medicalConditions.get(i).
        for (int i = 0; i < binding.flowLayoutMedicalConditions.getChildCount() - 1; i++) {
            OnboardingMedicalInfoResponse.MedicalConditionsBean medicalCondition = response.medicalConditions.get(i);
            View view = binding.flowLayoutMedicalConditions.getChildAt(i);
            ViewHolder holder = new ViewHolder(ItemMedicalConditionsBinding.bind(view));

            holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
            holder.conditionsBinding.imgVwTick.setVisibility(View.INVISIBLE);
            holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.black));
            removeMedicalCondition(medicalCondition.displayName);
            medicalCondition.selected = false;

        }

        // After the loop the list is reset to exactly ["None"] whatever the per-item removals
        // left.
        selectedConditions.clear();
        selectedConditions.add("None");
        setUpNextButtonBackground();
    }

    private void unCheckNoMedicalCondition() {
        // The last child is the trailing "no existing conditions" card.
        View noConditionView = binding.flowLayoutMedicalConditions.getChildAt(binding.flowLayoutMedicalConditions.getChildCount() - 1);
        ViewHolder holder = new ViewHolder(ItemMedicalConditionsBinding.bind(noConditionView));
        holder.conditionsBinding.cardHolder.setCardBackgroundColor(getActivity().getResources().getColor(R.color.white));
        holder.conditionsBinding.imgVwTick.setVisibility(View.INVISIBLE);
        holder.conditionsBinding.txtVwMedicalCondition.setTextColor(getActivity().getResources().getColor(R.color.valderix_red));
        isNoMedicalConditionSelected = false;
        // remove(Object) drops only the first "None"; the Next button is not refreshed here.
        if (selectedConditions.contains("None")) {
            selectedConditions.remove("None");
        }
    }

    /**
     * Joins with commas and no spaces, so ["Asthma", "Diabetes"] gives "Asthma,Diabetes", ["None"]
     * gives "None", and an empty list gives "".
     */
    private String getMedicalConditionString() {
        String medicalConditionsString = "";
        for (int i = 0; i < selectedConditions.size(); i++) {
            String conditions = selectedConditions.get(i);
            if (i == 0) {
                medicalConditionsString = conditions;
            } else {
                medicalConditionsString = medicalConditionsString + "," + conditions;
            }
        }
        return medicalConditionsString;
    }

    /**
     * Sends the joined list before asking the host to move on to bmi_info.
     */
    public void onViewClicked() {
        if (isNextButtonEnable) {
            onBoardingCallBack.sendAttributes("medical_conditions_name", getMedicalConditionString());
            onBoardingCallBack.moveToNextOnBoardingScreen("bmi_info");
        }
    }

    /**
     * If nothing was tapped, moves on without sending any attributes.
     */
    public void onSkipClick() {
        if (hasUserUpdatedMedicalCondition) {
            showSkipDialog();
        } else {
            onBoardingCallBack.moveToNextOnBoardingScreen("bmi_info");
        }
    }

    /**
     * Returns to the previous step by popping the fragment back stack.
     */
    public void onBackPress() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that is not an OnBoardingCallBack is ignored here, so onBoardingCallBack stays
        // null.
        try {
            onBoardingCallBack = (OnBoardingCallBack) context;
        } catch (ClassCastException e) {

        }
    }

    /**
     * A null argument keeps any earlier response, and the cards are rebuilt now only while the
     * fragment is visible.
     */
    public void setMedicalCondition(OnboardingMedicalInfoResponse medicalCondition) {
        if (medicalCondition != null) {
            originalResponse = medicalCondition;
            response = medicalCondition;
        }

        if (isVisible() && response != null) {
            setupMedicalConditionArray(response.medicalConditions);
            setUpMedicalConditions(response.medicalConditions);
            binding.lnrLytLoading.setVisibility(View.GONE);
            binding.scrlVwMedicalCondition.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Save sends the current selection as Next does; Skip rebuilds the cards from originalResponse
     * and moves on without sending.
     */
    private void showSkipDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.do_you_want_to_save_the_changes))
                .setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBoardingCallBack.sendAttributes("medical_conditions_name", getMedicalConditionString());
                        onBoardingCallBack.moveToNextOnBoardingScreen("bmi_info");
                    }
                })
                .setNegativeButton(getString(R.string.skip), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setupMedicalConditionArray(originalResponse.medicalConditions);
                        setUpMedicalConditions(originalResponse.medicalConditions);
                        onBoardingCallBack.moveToNextOnBoardingScreen("bmi_info");
                    }
                })
                .show();
    }
}
