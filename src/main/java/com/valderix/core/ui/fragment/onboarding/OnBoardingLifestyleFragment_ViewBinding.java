/*
 * Connects the lifestyle onboarding fragment to its inflated layout: the constructor looks up each
 * view by resource id, casts it, and stores it in a field of the fragment. Six clickable views
 * also get debouncing click listeners that call the fragment's handlers; skip, back and next each
 * have their own method, while the smoking, alcohol and activity rows share one. The binding keeps
 * its own references to those six clickable views so that unbind() can detach their listeners
 * after it has nulled the fragment's fields. Call unbind() exactly once, when the fragment's view
 * goes away.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class OnBoardingLifestyleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so it also marks whether the bindings have already been cleared.
   */
  private OnBoardingLifestyleFragment target;

  /**
   * This and the five fields below hold the same clickable views the fragment holds, so unbind()
   * can still reach them after the fragment's copies are nulled.
   */
  private View skipClickTarget;

  private View backClickTarget;

  private View nextClickTarget;

  /**
   * The smoking, alcohol and activity rows all call the same fragment method, so each one needs
   * its own field here to have its listener removed.
   */
  private View smokingClickTarget;

  private View alcoholClickTarget;

  private View activityClickTarget;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, throws an
   * IllegalStateException whose message carries the description string, such as "field
   * 'pageIndicator'". Lookups run in order, so a failure partway leaves the earlier fragment
   * fields assigned.
   */
  public OnBoardingLifestyleFragment_ViewBinding(final OnBoardingLifestyleFragment target,
      View source) {
    this.target = target;
    View view;

    target.imgVwBackground = Utils.findRequiredViewAsType(source, R.id.imgVw_background, "field 'imgVwBackground'", ImageView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    // Clickable views are fetched as plain View first, because the same object is cast for the
    // fragment field and also kept here as the listener holder; the description names both the
    // field and the method so an error explains both uses.
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txt_skip' and method 'onSkipClick'");
    target.txt_skip = Utils.castView(view, R.id.txt_skip, "field 'txt_skip'", CustomFontTextView.class);
    skipClickTarget = view;
    // The listener captures the final constructor parameter rather than this.target, so it keeps a
    // reference to the fragment until unbind() sets the listener to null. It also ignores a repeat
    // click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The skip handler takes no arguments; the clicked view is not passed on.
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onBackPress'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    // From here on, views with no click handling are only looked up and stored; the fragment must
    // attach any behaviour to them itself.
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", CustomFontTextView.class);
    target.btnSmoking = Utils.findRequiredViewAsType(source, R.id.btn_smoking, "field 'btnSmoking'", CustomFontTextView.class);
    target.btnAlcohol = Utils.findRequiredViewAsType(source, R.id.btn_alcohol, "field 'btnAlcohol'", CustomFontTextView.class);
    target.lnrLytOptions = Utils.findRequiredViewAsType(source, R.id.lnrLyt_options, "field 'lnrLytOptions'", LinearLayout.class);
    // The four activity radio buttons and their RadioGroup are bound as separate fields; no change
    // listener is set here.
    target.btnActivitySedentary = Utils.findRequiredViewAsType(source, R.id.btn_activity_sedentary, "field 'btnActivitySedentary'", AppCompatRadioButton.class);
    target.btnActivityModerate = Utils.findRequiredViewAsType(source, R.id.btn_activity_moderate, "field 'btnActivityModerate'", AppCompatRadioButton.class);
    target.btnActivityActive = Utils.findRequiredViewAsType(source, R.id.btn_activity_active, "field 'btnActivityActive'", AppCompatRadioButton.class);
    target.btnActivityAthletic = Utils.findRequiredViewAsType(source, R.id.btn_activity_athletic, "field 'btnActivityAthletic'", AppCompatRadioButton.class);
    target.radioGroupActivitySelection = Utils.findRequiredViewAsType(source, R.id.radioGroup_activity_selection, "field 'radioGroupActivitySelection'", RadioGroup.class);
    target.lnrLytActivitySelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_activity_selection, "field 'lnrLytActivitySelection'", LinearLayout.class);
    target.scrlVw_activity = Utils.findRequiredViewAsType(source, R.id.scrlVw_activity, "field 'scrlVw_activity'", HorizontalScrollView.class);
    // The smoking and alcohol options repeat the same shape: five radio buttons, their RadioGroup,
    // a horizontal scroller and a containing layout.
    target.btnNoSmoking = Utils.findRequiredViewAsType(source, R.id.btn_no_smoking, "field 'btnNoSmoking'", AppCompatRadioButton.class);
    target.btnSmokingOneToTwo = Utils.findRequiredViewAsType(source, R.id.btn_smoking_one_to_two, "field 'btnSmokingOneToTwo'", AppCompatRadioButton.class);
    target.btnSmokingThreeToFive = Utils.findRequiredViewAsType(source, R.id.btn_smoking_three_to_five, "field 'btnSmokingThreeToFive'", AppCompatRadioButton.class);
    target.btnSmokingSixToTen = Utils.findRequiredViewAsType(source, R.id.btn_smoking_six_to_ten, "field 'btnSmokingSixToTen'", AppCompatRadioButton.class);
    target.btnSmokingMoreThenTen = Utils.findRequiredViewAsType(source, R.id.btn_smoking_more_then_ten, "field 'btnSmokingMoreThenTen'", AppCompatRadioButton.class);
    target.radioGroupSmoking = Utils.findRequiredViewAsType(source, R.id.radioGroup_smoking, "field 'radioGroupSmoking'", RadioGroup.class);
    target.layoutSmoking = Utils.findRequiredViewAsType(source, R.id.layout_smoking, "field 'layoutSmoking'", HorizontalScrollView.class);
    target.lnrLytSmokingSelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_smoking_selection, "field 'lnrLytSmokingSelection'", LinearLayout.class);
    target.btnNoAlcohol = Utils.findRequiredViewAsType(source, R.id.btn_no_alcohol, "field 'btnNoAlcohol'", AppCompatRadioButton.class);
    target.btnAlcoholOneToTwo = Utils.findRequiredViewAsType(source, R.id.btn_alcohol_one_to_two, "field 'btnAlcoholOneToTwo'", AppCompatRadioButton.class);
    target.btnAlcoholThreeToFive = Utils.findRequiredViewAsType(source, R.id.btn_alcohol_three_to_five, "field 'btnAlcoholThreeToFive'", AppCompatRadioButton.class);
    target.btnAlcoholSixToTen = Utils.findRequiredViewAsType(source, R.id.btn_alcohol_six_to_ten, "field 'btnAlcoholSixToTen'", AppCompatRadioButton.class);
    target.btnAlcoholMoreThanTen = Utils.findRequiredViewAsType(source, R.id.btn_alcohol_more_than_ten, "field 'btnAlcoholMoreThanTen'", AppCompatRadioButton.class);
    target.radioGroupAlcohol = Utils.findRequiredViewAsType(source, R.id.radioGroup_alcohol, "field 'radioGroupAlcohol'", RadioGroup.class);
    target.layoutAlcohol = Utils.findRequiredViewAsType(source, R.id.layout_alcohol, "field 'layoutAlcohol'", HorizontalScrollView.class);
    target.lnrLytAlcoholSelection = Utils.findRequiredViewAsType(source, R.id.lnrLyt_alcohol_selection, "field 'lnrLytAlcoholSelection'", LinearLayout.class);
    // Next is bound after the option views, but it wires up the same way as skip and back, with
    // its own handler and no view argument.
    view = Utils.findRequiredView(source, R.id.txtVw_next, "field 'txtVwNext' and method 'onNextButtonClick'");
    target.txtVwNext = Utils.castView(view, R.id.txtVw_next, "field 'txtVwNext'", CustomFontTextView.class);
    nextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    target.imgVw_downArrow_activity = Utils.findRequiredViewAsType(source, R.id.imgVw_downArrow_activity, "field 'imgVw_downArrow_activity'", ImageView.class);
    target.imgVw_downArrow_smoking = Utils.findRequiredViewAsType(source, R.id.imgVw_downArrow_smoking, "field 'imgVw_downArrow_smoking'", ImageView.class);
    target.imgVw_downArrow_alcohol = Utils.findRequiredViewAsType(source, R.id.imgVw_downArrow_alcohol, "field 'imgVw_downArrow_alcohol'", ImageView.class);
    target.imgSmoking = Utils.findRequiredViewAsType(source, R.id.img_smoking, "field 'imgSmoking'", ImageView.class);
    // Unlike skip, back and next, this handler receives the clicked view. The alcohol and activity
    // rows below are bound to the same method, so the fragment has to check which view it received
    // to tell the three rows apart.
    view = Utils.findRequiredView(source, R.id.lnrLyt_smoking, "field 'lnrLytSmoking' and method 'onViewClicked'");
    target.lnrLytSmoking = Utils.castView(view, R.id.lnrLyt_smoking, "field 'lnrLytSmoking'", LinearLayout.class);
    smokingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, which here is lnrLyt_smoking itself.
        target.onViewClicked(p0);
      }
    });
    target.imgAlcohol = Utils.findRequiredViewAsType(source, R.id.img_alcohol, "field 'imgAlcohol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_alcohol, "field 'lnrLytAlcohol' and method 'onViewClicked'");
    target.lnrLytAlcohol = Utils.castView(view, R.id.lnrLyt_alcohol, "field 'lnrLytAlcohol'", LinearLayout.class);
    alcoholClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'imgActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_activity, "field 'lnrLytActivity' and method 'onViewClicked'");
    target.lnrLytActivity = Utils.castView(view, R.id.lnrLyt_activity, "field 'lnrLytActivity'", LinearLayout.class);
    activityClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException("Bindings already cleared.") because target was
   * nulled on the first call.
   */
  @Override
  public void unbind() {
    OnBoardingLifestyleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes any later call fail at the check above. The
    // local copy keeps the fragment reachable for the rest of this method.
    this.target = null;

    // Every bound field is nulled so the fragment no longer holds its old view tree; fragment code
    // that reads these fields after unbind() gets null.
    target.imgVwBackground = null;
    target.pageIndicator = null;
    target.txt_skip = null;
    target.img_back = null;
    target.donutProgress = null;
    target.txtVwTittle = null;
    target.btnActivity = null;
    target.btnSmoking = null;
    target.btnAlcohol = null;
    target.lnrLytOptions = null;
    target.btnActivitySedentary = null;
    target.btnActivityModerate = null;
    target.btnActivityActive = null;
    target.btnActivityAthletic = null;
    target.radioGroupActivitySelection = null;
    target.lnrLytActivitySelection = null;
    target.scrlVw_activity = null;
    target.btnNoSmoking = null;
    target.btnSmokingOneToTwo = null;
    target.btnSmokingThreeToFive = null;
    target.btnSmokingSixToTen = null;
    target.btnSmokingMoreThenTen = null;
    target.radioGroupSmoking = null;
    target.layoutSmoking = null;
    target.lnrLytSmokingSelection = null;
    target.btnNoAlcohol = null;
    target.btnAlcoholOneToTwo = null;
    target.btnAlcoholThreeToFive = null;
    target.btnAlcoholSixToTen = null;
    target.btnAlcoholMoreThanTen = null;
    target.radioGroupAlcohol = null;
    target.layoutAlcohol = null;
    target.lnrLytAlcoholSelection = null;
    target.txtVwNext = null;
    target.imgVw_downArrow_activity = null;
    target.imgVw_downArrow_smoking = null;
    target.imgVw_downArrow_alcohol = null;
    target.imgSmoking = null;
    target.lnrLytSmoking = null;
    target.imgAlcohol = null;
    target.lnrLytAlcohol = null;
    target.imgActivity = null;
    target.lnrLytActivity = null;

    // Listeners are removed through the binding's own fields, because the fragment's matching
    // fields are already null. Setting the listener to null drops the listener's captured
    // reference to the fragment.
    skipClickTarget.setOnClickListener(null);
    skipClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    nextClickTarget.setOnClickListener(null);
    nextClickTarget = null;
    smokingClickTarget.setOnClickListener(null);
    smokingClickTarget = null;
    alcoholClickTarget.setOnClickListener(null);
    alcoholClickTarget = null;
    activityClickTarget.setOnClickListener(null);
    activityClickTarget = null;
  }
}
