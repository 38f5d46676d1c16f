/*
 * Holds typed references to the views of the fragment_on_boarding_lifestyle layout, so callers can
 * reach each view without looking it up again. A caller either inflates the layout through
 * inflate, which then delegates to bind, or passes an already inflated root straight to bind. bind
 * looks up every required child by its ID and calls the private constructor only when all of them
 * are found. The constructor stores each view in a public final field, and getRoot returns the
 * root. If any view is absent, bind throws instead of returning a partly filled binding, so a
 * constructed instance never holds a null view.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class FragmentOnBoardingLifestyleBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; it stays private, and callers read it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CustomFontTextView, as are btnAlcohol and btnSmoking, despite the btn prefix; only
   * the fields typed AppCompatRadioButton are radio buttons.
   */
  @NonNull
  public final CustomFontTextView btnActivity;

  /**
   * Like every field below, this is final and assigned once in the constructor, so a binding
   * always points at the views found when it was built.
   */
  @NonNull
  public final AppCompatRadioButton btnActivityActive;

  @NonNull
  public final AppCompatRadioButton btnActivityAthletic;

  @NonNull
  public final AppCompatRadioButton btnActivityModerate;

  @NonNull
  public final AppCompatRadioButton btnActivitySedentary;

  @NonNull
  public final CustomFontTextView btnAlcohol;

  @NonNull
  public final AppCompatRadioButton btnAlcoholMoreThanTen;

  @NonNull
  public final AppCompatRadioButton btnAlcoholOneToTwo;

  @NonNull
  public final AppCompatRadioButton btnAlcoholSixToTen;

  @NonNull
  public final AppCompatRadioButton btnAlcoholThreeToFive;

  /**
   * Fields are declared in alphabetical order, which is why btnNoAlcohol and btnNoSmoking sit
   * apart from the btnAlcohol and btnSmoking fields they are named with.
   */
  @NonNull
  public final AppCompatRadioButton btnNoAlcohol;

  @NonNull
  public final AppCompatRadioButton btnNoSmoking;

  @NonNull
  public final CustomFontTextView btnSmoking;

  /**
   * Each field name mirrors its ID in bind with the underscores dropped and the words capitalized;
   * for example, R.id.btn_smoking_more_then_ten gives btnSmokingMoreThenTen, so a search across
   * the code has to allow for both forms.
   */
  @NonNull
  public final AppCompatRadioButton btnSmokingMoreThenTen;

  @NonNull
  public final AppCompatRadioButton btnSmokingOneToTwo;

  @NonNull
  public final AppCompatRadioButton btnSmokingSixToTen;

  @NonNull
  public final AppCompatRadioButton btnSmokingThreeToFive;

  /**
   * DonutProgress comes from the circleprogress library rather than the platform, yet bind
   * requires it like every other view, so the layout must contain it.
   */
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final ImageView imgActivity;

  @NonNull
  public final ImageView imgAlcohol;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSmoking;

  @NonNull
  public final ImageView imgVwBackground;

  @NonNull
  public final ImageView imgVwDownArrowActivity;

  @NonNull
  public final ImageView imgVwDownArrowAlcohol;

  @NonNull
  public final ImageView imgVwDownArrowSmoking;

  /**
   * layoutAlcohol and layoutSmoking are HorizontalScrollView despite the layout prefix, the same
   * type as scrlVwActivity rather than the LinearLayout fields.
   */
  @NonNull
  public final HorizontalScrollView layoutAlcohol;

  @NonNull
  public final HorizontalScrollView layoutSmoking;

  @NonNull
  public final LinearLayout lnrLytActivity;

  @NonNull
  public final LinearLayout lnrLytActivitySelection;

  @NonNull
  public final LinearLayout lnrLytAlcohol;

  @NonNull
  public final LinearLayout lnrLytAlcoholSelection;

  @NonNull
  public final LinearLayout lnrLytOptions;

  @NonNull
  public final LinearLayout lnrLytSmoking;

  @NonNull
  public final LinearLayout lnrLytSmokingSelection;

  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * The three RadioGroup fields are bound separately from the radio buttons, and nothing in this
   * class links a button to a group.
   */
  @NonNull
  public final RadioGroup radioGroupActivitySelection;

  @NonNull
  public final RadioGroup radioGroupAlcohol;

  @NonNull
  public final RadioGroup radioGroupSmoking;

  @NonNull
  public final HorizontalScrollView scrlVwActivity;

  /**
   * txtSkip, txtVwNext and txtVwTittle are the last lookups in bind, so a missing one is reported
   * only after every earlier view has been found.
   */
  @NonNull
  public final CustomFontTextView txtSkip;

  @NonNull
  public final CustomFontTextView txtVwNext;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private FragmentOnBoardingLifestyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnActivity,
      @NonNull AppCompatRadioButton btnActivityActive,
      @NonNull AppCompatRadioButton btnActivityAthletic,
      @NonNull AppCompatRadioButton btnActivityModerate,
      @NonNull AppCompatRadioButton btnActivitySedentary,
      @NonNull CustomFontTextView btnAlcohol,
      @NonNull AppCompatRadioButton btnAlcoholMoreThanTen,
      @NonNull AppCompatRadioButton btnAlcoholOneToTwo,
      @NonNull AppCompatRadioButton btnAlcoholSixToTen,
      @NonNull AppCompatRadioButton btnAlcoholThreeToFive,
      @NonNull AppCompatRadioButton btnNoAlcohol,
      @NonNull AppCompatRadioButton btnNoSmoking,
      @NonNull CustomFontTextView btnSmoking,
      @NonNull AppCompatRadioButton btnSmokingMoreThenTen,
      @NonNull AppCompatRadioButton btnSmokingOneToTwo,
      @NonNull AppCompatRadioButton btnSmokingSixToTen,
      @NonNull AppCompatRadioButton btnSmokingThreeToFive,
      @NonNull DonutProgress donutProgress, @NonNull ImageView imgActivity,
      @NonNull ImageView imgAlcohol, @NonNull ImageView imgBack, @NonNull ImageView imgSmoking,
      @NonNull ImageView imgVwBackground, @NonNull ImageView imgVwDownArrowActivity,
      @NonNull ImageView imgVwDownArrowAlcohol, @NonNull ImageView imgVwDownArrowSmoking,
      @NonNull HorizontalScrollView layoutAlcohol, @NonNull HorizontalScrollView layoutSmoking,
      @NonNull LinearLayout lnrLytActivity, @NonNull LinearLayout lnrLytActivitySelection,
      @NonNull LinearLayout lnrLytAlcohol, @NonNull LinearLayout lnrLytAlcoholSelection,
      @NonNull LinearLayout lnrLytOptions, @NonNull LinearLayout lnrLytSmoking,
      @NonNull LinearLayout lnrLytSmokingSelection, @NonNull PageIndicator pageIndicator,
      @NonNull RadioGroup radioGroupActivitySelection, @NonNull RadioGroup radioGroupAlcohol,
      @NonNull RadioGroup radioGroupSmoking, @NonNull HorizontalScrollView scrlVwActivity,
      @NonNull CustomFontTextView txtSkip, @NonNull CustomFontTextView txtVwNext,
      @NonNull CustomFontTextView txtVwTittle) {
    // Each argument is assigned to the field of the same name. The argument order in bind's call
    // must match this parameter list exactly, because many parameters share a type and a swapped
    // pair would still compile.
    this.rootView = rootView;
    this.btnActivity = btnActivity;
    this.btnActivityActive = btnActivityActive;
    this.btnActivityAthletic = btnActivityAthletic;
    this.btnActivityModerate = btnActivityModerate;
    this.btnActivitySedentary = btnActivitySedentary;
    this.btnAlcohol = btnAlcohol;
    this.btnAlcoholMoreThanTen = btnAlcoholMoreThanTen;
    this.btnAlcoholOneToTwo = btnAlcoholOneToTwo;
    this.btnAlcoholSixToTen = btnAlcoholSixToTen;
    this.btnAlcoholThreeToFive = btnAlcoholThreeToFive;
    this.btnNoAlcohol = btnNoAlcohol;
    this.btnNoSmoking = btnNoSmoking;
    this.btnSmoking = btnSmoking;
    this.btnSmokingMoreThenTen = btnSmokingMoreThenTen;
    this.btnSmokingOneToTwo = btnSmokingOneToTwo;
    this.btnSmokingSixToTen = btnSmokingSixToTen;
    this.btnSmokingThreeToFive = btnSmokingThreeToFive;
    this.donutProgress = donutProgress;
    this.imgActivity = imgActivity;
    this.imgAlcohol = imgAlcohol;
    this.imgBack = imgBack;
    this.imgSmoking = imgSmoking;
    this.imgVwBackground = imgVwBackground;
    this.imgVwDownArrowActivity = imgVwDownArrowActivity;
    this.imgVwDownArrowAlcohol = imgVwDownArrowAlcohol;
    this.imgVwDownArrowSmoking = imgVwDownArrowSmoking;
    this.layoutAlcohol = layoutAlcohol;
    this.layoutSmoking = layoutSmoking;
    this.lnrLytActivity = lnrLytActivity;
    this.lnrLytActivitySelection = lnrLytActivitySelection;
    this.lnrLytAlcohol = lnrLytAlcohol;
    this.lnrLytAlcoholSelection = lnrLytAlcoholSelection;
    this.lnrLytOptions = lnrLytOptions;
    this.lnrLytSmoking = lnrLytSmoking;
    this.lnrLytSmokingSelection = lnrLytSmokingSelection;
    this.pageIndicator = pageIndicator;
    this.radioGroupActivitySelection = radioGroupActivitySelection;
    this.radioGroupAlcohol = radioGroupAlcohol;
    this.radioGroupSmoking = radioGroupSmoking;
    this.scrlVwActivity = scrlVwActivity;
    this.txtSkip = txtSkip;
    this.txtVwNext = txtVwNext;
    this.txtVwTittle = txtVwTittle;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls are cheap and always yield the
   * same object that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true,
   * parent.addView is called on it, so a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentOnBoardingLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, and that root is what bind needs. Passing parent still lets the
    // inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_on_boarding_lifestyle, parent, false);
    // Adding the view by hand afterwards reaches the same end state as inflating with attachToRoot
    // true, while root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because the constructor call casts it. A root of another
   * type passes every lookup and then throws ClassCastException at the final step.
   */
  @NonNull
  public static FragmentOnBoardingLifestyleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below. id is declared outside the block so that code can still read which lookup failed.
    missingId: {
      // id is set before each lookup rather than after, so when a lookup returns null, id already
      // names the missing view.
      id = R.id.btn_activity;
      // findChildViewById is generic, so its result is cast to the variable's type at this
      // assignment; a view with this ID but of another class throws ClassCastException instead of
      // returning null.
      CustomFontTextView btnActivity = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found beneath rootView, and the break skips
      // every later lookup.
      if (btnActivity == null) {
        break missingId;
      }

      id = R.id.btn_activity_active;
      AppCompatRadioButton btnActivityActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityActive == null) {
        break missingId;
      }

      id = R.id.btn_activity_athletic;
      AppCompatRadioButton btnActivityAthletic = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityAthletic == null) {
        break missingId;
      }

      id = R.id.btn_activity_moderate;
      AppCompatRadioButton btnActivityModerate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityModerate == null) {
        break missingId;
      }

      id = R.id.btn_activity_sedentary;
      AppCompatRadioButton btnActivitySedentary = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySedentary == null) {
        break missingId;
      }

      // Worked case: if btn_alcohol and txt_skip were both absent, the five lookups from
      // btn_activity to btn_activity_sedentary succeed, id becomes R.id.btn_alcohol, that lookup
      // yields null and the break fires. The error then names btn_alcohol, and txt_skip is never
      // checked.
      id = R.id.btn_alcohol;
      CustomFontTextView btnAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (btnAlcohol == null) {
        break missingId;
      }

      id = R.id.btn_alcohol_more_than_ten;
      AppCompatRadioButton btnAlcoholMoreThanTen = ViewBindings.findChildViewById(rootView, id);
      if (btnAlcoholMoreThanTen == null) {
        break missingId;
      }

      id = R.id.btn_alcohol_one_to_two;
      AppCompatRadioButton btnAlcoholOneToTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlcoholOneToTwo == null) {
        break missingId;
      }

      id = R.id.btn_alcohol_six_to_ten;
      AppCompatRadioButton btnAlcoholSixToTen = ViewBindings.findChildViewById(rootView, id);
      if (btnAlcoholSixToTen == null) {
        break missingId;
      }

      id = R.id.btn_alcohol_three_to_five;
      AppCompatRadioButton btnAlcoholThreeToFive = ViewBindings.findChildViewById(rootView, id);
      if (btnAlcoholThreeToFive == null) {
        break missingId;
      }

      id = R.id.btn_no_alcohol;
      AppCompatRadioButton btnNoAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAlcohol == null) {
        break missingId;
      }

      id = R.id.btn_no_smoking;
      AppCompatRadioButton btnNoSmoking = ViewBindings.findChildViewById(rootView, id);
      if (btnNoSmoking == null) {
        break missingId;
      }

      id = R.id.btn_smoking;
      CustomFontTextView btnSmoking = ViewBindings.findChildViewById(rootView, id);
      if (btnSmoking == null) {
        break missingId;
      }

      id = R.id.btn_smoking_more_then_ten;
      AppCompatRadioButton btnSmokingMoreThenTen = ViewBindings.findChildViewById(rootView, id);
      if (btnSmokingMoreThenTen == null) {
        break missingId;
      }

      id = R.id.btn_smoking_one_to_two;
      AppCompatRadioButton btnSmokingOneToTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnSmokingOneToTwo == null) {
        break missingId;
      }

      id = R.id.btn_smoking_six_to_ten;
      AppCompatRadioButton btnSmokingSixToTen = ViewBindings.findChildViewById(rootView, id);
      if (btnSmokingSixToTen == null) {
        break missingId;
      }

      id = R.id.btn_smoking_three_to_five;
      AppCompatRadioButton btnSmokingThreeToFive = ViewBindings.findChildViewById(rootView, id);
      if (btnSmokingThreeToFive == null) {
        break missingId;
      }

      // Library and project view types are looked up the same way as platform ones; only the
      // declared variable type differs, and it decides the cast.
      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.img_activity;
      ImageView imgActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.img_alcohol;
      ImageView imgAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (imgAlcohol == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_smoking;
      ImageView imgSmoking = ViewBindings.findChildViewById(rootView, id);
      if (imgSmoking == null) {
        break missingId;
      }

      id = R.id.imgVw_background;
      ImageView imgVwBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBackground == null) {
        break missingId;
      }

      id = R.id.imgVw_downArrow_activity;
      ImageView imgVwDownArrowActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDownArrowActivity == null) {
        break missingId;
      }

      id = R.id.imgVw_downArrow_alcohol;
      ImageView imgVwDownArrowAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDownArrowAlcohol == null) {
        break missingId;
      }

      id = R.id.imgVw_downArrow_smoking;
      ImageView imgVwDownArrowSmoking = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDownArrowSmoking == null) {
        break missingId;
      }

      id = R.id.layout_alcohol;
      HorizontalScrollView layoutAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlcohol == null) {
        break missingId;
      }

      id = R.id.layout_smoking;
      HorizontalScrollView layoutSmoking = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmoking == null) {
        break missingId;
      }

      id = R.id.lnrLyt_activity;
      LinearLayout lnrLytActivity = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytActivity == null) {
        break missingId;
      }

      id = R.id.lnrLyt_activity_selection;
      LinearLayout lnrLytActivitySelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytActivitySelection == null) {
        break missingId;
      }

      id = R.id.lnrLyt_alcohol;
      LinearLayout lnrLytAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAlcohol == null) {
        break missingId;
      }

      id = R.id.lnrLyt_alcohol_selection;
      LinearLayout lnrLytAlcoholSelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAlcoholSelection == null) {
        break missingId;
      }

      id = R.id.lnrLyt_options;
      LinearLayout lnrLytOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytOptions == null) {
        break missingId;
      }

      id = R.id.lnrLyt_smoking;
      LinearLayout lnrLytSmoking = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytSmoking == null) {
        break missingId;
      }

      id = R.id.lnrLyt_smoking_selection;
      LinearLayout lnrLytSmokingSelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytSmokingSelection == null) {
        break missingId;
      }

      // PageIndicator comes from a separate control package, and bind checks only that a view with
      // this ID exists and has that type.
      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.radioGroup_activity_selection;
      RadioGroup radioGroupActivitySelection = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupActivitySelection == null) {
        break missingId;
      }

      id = R.id.radioGroup_alcohol;
      RadioGroup radioGroupAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAlcohol == null) {
        break missingId;
      }

      id = R.id.radioGroup_smoking;
      RadioGroup radioGroupSmoking = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSmoking == null) {
        break missingId;
      }

      id = R.id.scrlVw_activity;
      HorizontalScrollView scrlVwActivity = ViewBindings.findChildViewById(rootView, id);
      if (scrlVwActivity == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      CustomFontTextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtVw_next;
      CustomFontTextView txtVwNext = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNext == null) {
        break missingId;
      }

      // This is the last check. Adding a required view means adding a step like this one, a field,
      // a constructor parameter and an argument in the call below, all in matching order.
      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view, so all arguments are non-null;
      // the cast of rootView is the one step here that can still fail.
      return new FragmentOnBoardingLifestyleBinding((ConstraintLayout) rootView, btnActivity,
          btnActivityActive, btnActivityAthletic, btnActivityModerate, btnActivitySedentary,
          btnAlcohol, btnAlcoholMoreThanTen, btnAlcoholOneToTwo, btnAlcoholSixToTen,
          btnAlcoholThreeToFive, btnNoAlcohol, btnNoSmoking, btnSmoking, btnSmokingMoreThenTen,
          btnSmokingOneToTwo, btnSmokingSixToTen, btnSmokingThreeToFive, donutProgress, imgActivity,
          imgAlcohol, imgBack, imgSmoking, imgVwBackground, imgVwDownArrowActivity,
          imgVwDownArrowAlcohol, imgVwDownArrowSmoking, layoutAlcohol, layoutSmoking,
          lnrLytActivity, lnrLytActivitySelection, lnrLytAlcohol, lnrLytAlcoholSelection,
          lnrLytOptions, lnrLytSmoking, lnrLytSmokingSelection, pageIndicator,
          radioGroupActivitySelection, radioGroupAlcohol, radioGroupSmoking, scrlVwActivity,
          txtSkip, txtVwNext, txtVwTittle);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only exception the method raises on purpose. For the case traced above, the
    // message would end in id/btn_alcohol.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
