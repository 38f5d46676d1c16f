/*
 * Plays a timed progress animation, then hands off to the next flow. Once the view exists, eight
 * groups of three dot views are collected. A chain of 180 ms CountDownTimers lights each group's
 * dots red one by one, then turns the matching main icon white on a red circle. The shared fields
 * counter (group index) and dotCounter (dot index within the group) carry the position between
 * timers, and each timer's onFinish starts the next one. After the eighth group the texts change
 * and, two seconds later, Utils.startFlow is called, while every step checks isVisible so the
 * chain stops once the fragment is hidden.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentOnBoardingFinishBinding;

import java.util.ArrayList;

public class OnBoardingFinishFragment
        extends Hilt_OnBoardingFinishFragment {

    public FragmentOnBoardingFinishBinding binding;
    /**
     * Parent passed to onCreateView, kept so getFragmentLayout can inflate with the right layout
     * params; attachToRoot false leaves attaching the view to the caller.
     */
    private ViewGroup container;

    private ArrayList<ImageView> mainImageViews = new ArrayList<>();

    /**
     * Index of the dot group currently animating, 0 through 7; reaching 8 ends the sequence.
     */
    private int counter = 0;
    /**
     * Index of the next dot to light within the current group; 3 means all three are lit and the
     * icon step runs next.
     */
    int dotCounter = 0;

    /**
     * Eight groups of three dot views built in setUpDotArrayList; group i is paired with icon case
     * i in changeMainIconTextAndBackground.
     */
    private ArrayList<ArrayList<View>> dotArrayList = new ArrayList<>();


    public OnBoardingFinishFragment() {
        // Required empty public constructor
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public View getFragmentLayout() {
        binding = FragmentOnBoardingFinishBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpDotArrayList();
        // Starts with group 0, matching counter and dotCounter both starting at 0.
        startAnimation(dotArrayList.get(0));
    }

    /**
     * Schedules one 180 ms step for the given group; each step that lights a dot calls this again,
     * forming the per-group loop.
     */
    private void startAnimation(final ArrayList<View> dotArrayList) {
        new CountDownTimer(180, 180) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // When not visible, nothing is rescheduled and dotCounter is not advanced, so the
                // chain simply ends.
                if(isVisible()) {
                    if(dotCounter < 3) {
                        dotArrayList.get(dotCounter).setBackground(getActivity().getResources().getDrawable(R.drawable.bg_cicle_red));
                        // start only schedules the next timer, so the increment below still runs
                        // before that timer fires.
                        startAnimation(dotArrayList);
                    } else {
                        // Fourth step of a group, with all three dots lit: mark the group's main
                        // icon and advance to the next group.
                        changeMainIconTextAndBackground(counter);
                        startNextAnimation();
                    }
                    dotCounter++;
                }
            }
        }.start();
    }

    /**
     * Adds the 180 ms gap between groups. Per group, dots light at 180, 360 and 540 ms, the icon
     * at 720 ms, and this timer advances at 900 ms, so eight groups take 7.2 s.
     */
    private void startNextAnimation() {
        if(isVisible()) {
            new CountDownTimer(180, 180) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // Reset dot counter
                    dotCounter = 0;

                    // increase counter
                    counter++;

                    // Groups 0 to 7 animate; after the eighth, counter is 8 and the closing text
                    // runs instead.
                    if (counter < 8) {
                        startAnimation(dotArrayList.get(counter));
                    } else {
                        // show the final text, then navigate to the next screen
                        endAnimationChangeText();
                    }
                }
            }.start();
        }
    }

    /**
     * Switches on the group index to turn that group's main icon white on a red circle; any value
     * outside 0 to 7 changes nothing.
     */
    private void changeMainIconTextAndBackground(int counter) {
        if(isVisible()) {
            switch (counter) {
                case 0:
                    binding.imgVwOne.setImageResource(R.drawable.ic_activity_white);
                    binding.imgVwOne.setBackgroundResource(R.drawable.bg_circle_red);
                    break;
                case 1:
                    binding.imgVwTwo.setImageResource(R.drawable.ic_age_white);
                    binding.imgVwTwo.setBackgroundResource(R.drawable.bg_circle_red);
                    break;
                case 2:
                    binding.imgVwThree.setImageResource(R.drawable.ic_alcohol_white);
                    binding.imgVwThree.setBackgroundResource(R.drawable.bg_circle_red);
                    break;
                case 3:
                    binding.imgVwFour.setImageResource(R.drawable.ic_gender_white);
                    binding.imgVwFour.setBackgroundResource(R.drawable.bg_circle_red);
                    break;
                case 4:
                    binding.imgVwFive.setImageResource(R.drawable.ic_height_white);
                    binding.imgVwFive.setBackgroundResource(R.drawable.bg_circle_red);
                    break;
                case 5:
                    binding.imgVwSix.setImageResource(R.drawable.ic_married_white);
                    binding.imgVwSix.setBackgroundResource(R.drawable.bg_circle_red);
                    break;
                case 6:
                    binding.imgVwSeven.setImageResource(R.drawable.ic_smoking_white);
                    binding.imgVwSeven.setBackgroundResource(R.drawable.bg_circle_red);
                    break;
                case 7:
                    binding.imgVwEight.setImageResource(R.drawable.ic_weight_white);
                    binding.imgVwEight.setBackgroundResource(R.drawable.bg_circle_red);
                    break;
            }
        }
    }

    /**
     * Shows the closing texts, then waits 2000 ms, ignoring the 1000 ms ticks, before leaving via
     * Utils.startFlow.
     */
    private void endAnimationChangeText() {
        if(isVisible()) {
            binding.txtTop.setText(getString(R.string.you_are_all_set));
            binding.txtBottom.setText(getString(R.string.taking_you_to_your_personalized));
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    Utils.startFlow(false, getActivity(), null);
                }
            }.start();
        }
    }

    /**
     * Appends the eight groups in list order, each holding its small, medium and large dot, so
     * startAnimation lights them smallest first.
     */
    private void setUpDotArrayList() {
        ArrayList<View> ageArray = new ArrayList<>();
        ageArray.add(binding.dotSmallOne);
        ageArray.add(binding.dotMediumOne);
        ageArray.add(binding.dotLargeOne);
        dotArrayList.add(ageArray);

        ArrayList<View> genderArray = new ArrayList<>();
        genderArray.add(binding.dotSmallTwo);
        genderArray.add(binding.dotMediumTwo);
        genderArray.add(binding.dotLargeTwo);
        dotArrayList.add(genderArray);

        ArrayList<View> weightArray = new ArrayList<>();
        weightArray.add(binding.dotSmallThree);
        weightArray.add(binding.dotMediumThree);
        weightArray.add(binding.dotLargeThree);
        dotArrayList.add(weightArray);

        ArrayList<View> heightArray = new ArrayList<>();
        heightArray.add(binding.dotSmallFour);
        heightArray.add(binding.dotMediumFour);
        heightArray.add(binding.dotLargeFour);
        dotArrayList.add(heightArray);

        ArrayList<View> maritalArray = new ArrayList<>();
        maritalArray.add(binding.dotSmallFive);
        maritalArray.add(binding.dotMediumFive);
        maritalArray.add(binding.dotLargeFive);
        dotArrayList.add(maritalArray);

        ArrayList<View> smokerArray = new ArrayList<>();
        smokerArray.add(binding.dotSmallSix);
        smokerArray.add(binding.dotMediumSix);
        smokerArray.add(binding.dotLargeSix);
        dotArrayList.add(smokerArray);

        ArrayList<View> drinkerArray = new ArrayList<>();
        drinkerArray.add(binding.dotSmallSeven);
        drinkerArray.add(binding.dotMediumSeven);
        drinkerArray.add(binding.dotLargeSeven);
        dotArrayList.add(drinkerArray);

        ArrayList<View> activityArray = new ArrayList<>();
        activityArray.add(binding.dotSmallEight);
        activityArray.add(binding.dotMediumEight);
        activityArray.add(binding.dotLargeEight);
        dotArrayList.add(activityArray);
    }

}
