/*
 * Binds the views of the onboarding basic-info layout to typed fields so callers can use them
 * without searching the view tree again. Callers either call inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a root they already have. bind looks up each
 * required child by id in a fixed order. If any lookup fails, it throws instead of returning a
 * partly filled object. Otherwise it passes every view to the private constructor, which stores
 * them in final fields that are exposed for the life of the binding.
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
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Instances come only from bind, since the constructor is private. Because bind rejects any
 * missing view, every field of a returned instance is set. No field is ever reassigned after
 * construction.
 */
public final class FragmentOnboardingBasicInfoBinding {
  /**
   * Kept private and exposed through getRoot. Its ConstraintLayout type matches the cast bind
   * applies to the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view object found once in bind. Reading a field returns that same
   * object and does not search the hierarchy again.
   */
  @NonNull
  public final CustomFontTextView btnAge;

  @NonNull
  public final CustomFontTextView btnFamily;

  @NonNull
  public final AppCompatRadioButton btnFemale;

  @NonNull
  public final CustomFontTextView btnGender;

  @NonNull
  public final AppCompatRadioButton btnMale;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final ImageView imgAge;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFamily;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgVwBackground;

  @NonNull
  public final ImageView imgVwDownArrowAge;

  @NonNull
  public final ImageView imgVwDownArrowFamily;

  @NonNull
  public final ImageView imgVwDownArrowGender;

  @NonNull
  public final HorizontalScrollView layoutFamily;

  @NonNull
  public final LinearLayout lnrLytAge;

  @NonNull
  public final LinearLayout lnrLytAgeSelection;

  @NonNull
  public final LinearLayout lnrLytFamily;

  @NonNull
  public final LinearLayout lnrLytFamilySelection;

  @NonNull
  public final LinearLayout lnrLytGender;

  @NonNull
  public final LinearLayout lnrLytGenderSelection;

  @NonNull
  public final LinearLayout lnrLytOptions;

  @NonNull
  public final NumberPicker numberpickerAge;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final RadioGroup radioGroupFamily;

  @NonNull
  public final RadioGroup radioGroupGenderSelection;

  @NonNull
  public final CustomFontTextView txtSkip;

  /**
   * These radio buttons, like the rest, are each required on their own. bind checks each one
   * individually, and none may be left out of the layout.
   */
  @NonNull
  public final AppCompatRadioButton txtVwMarriedMoreThanThreeChildren;

  @NonNull
  public final AppCompatRadioButton txtVwMarriedNoChildren;

  @NonNull
  public final AppCompatRadioButton txtVwMarriedOneChildren;

  @NonNull
  public final AppCompatRadioButton txtVwMarriedThreeChildren;

  @NonNull
  public final AppCompatRadioButton txtVwMarriedTwoChildren;

  @NonNull
  public final CustomFontTextView txtVwNext;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  @NonNull
  public final AppCompatRadioButton txtvwSingle;

  /**
   * Stores the views exactly as bind passes them and does no checking of its own. bind has already
   * confirmed that each argument is non-null, so callers outside bind could break the non-null
   * fields.
   */
  private FragmentOnboardingBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnAge, @NonNull CustomFontTextView btnFamily,
      @NonNull AppCompatRadioButton btnFemale, @NonNull CustomFontTextView btnGender,
      @NonNull AppCompatRadioButton btnMale, @NonNull DonutProgress donutProgress,
      @NonNull ImageView imgAge, @NonNull ImageView imgBack, @NonNull ImageView imgFamily,
      @NonNull ImageView imgGender, @NonNull ImageView imgVwBackground,
      @NonNull ImageView imgVwDownArrowAge, @NonNull ImageView imgVwDownArrowFamily,
      @NonNull ImageView imgVwDownArrowGender, @NonNull HorizontalScrollView layoutFamily,
      @NonNull LinearLayout lnrLytAge, @NonNull LinearLayout lnrLytAgeSelection,
      @NonNull LinearLayout lnrLytFamily, @NonNull LinearLayout lnrLytFamilySelection,
      @NonNull LinearLayout lnrLytGender, @NonNull LinearLayout lnrLytGenderSelection,
      @NonNull LinearLayout lnrLytOptions, @NonNull NumberPicker numberpickerAge,
      @NonNull PageIndicator pageIndicator, @NonNull RadioGroup radioGroupFamily,
      @NonNull RadioGroup radioGroupGenderSelection, @NonNull CustomFontTextView txtSkip,
      @NonNull AppCompatRadioButton txtVwMarriedMoreThanThreeChildren,
      @NonNull AppCompatRadioButton txtVwMarriedNoChildren,
      @NonNull AppCompatRadioButton txtVwMarriedOneChildren,
      @NonNull AppCompatRadioButton txtVwMarriedThreeChildren,
      @NonNull AppCompatRadioButton txtVwMarriedTwoChildren,
      @NonNull CustomFontTextView txtVwNext, @NonNull CustomFontTextView txtVwTittle,
      @NonNull AppCompatRadioButton txtvwSingle) {
    this.rootView = rootView;
    this.btnAge = btnAge;
    this.btnFamily = btnFamily;
    this.btnFemale = btnFemale;
    this.btnGender = btnGender;
    this.btnMale = btnMale;
    this.donutProgress = donutProgress;
    this.imgAge = imgAge;
    this.imgBack = imgBack;
    this.imgFamily = imgFamily;
    this.imgGender = imgGender;
    this.imgVwBackground = imgVwBackground;
    this.imgVwDownArrowAge = imgVwDownArrowAge;
    this.imgVwDownArrowFamily = imgVwDownArrowFamily;
    this.imgVwDownArrowGender = imgVwDownArrowGender;
    this.layoutFamily = layoutFamily;
    this.lnrLytAge = lnrLytAge;
    this.lnrLytAgeSelection = lnrLytAgeSelection;
    this.lnrLytFamily = lnrLytFamily;
    this.lnrLytFamilySelection = lnrLytFamilySelection;
    this.lnrLytGender = lnrLytGender;
    this.lnrLytGenderSelection = lnrLytGenderSelection;
    this.lnrLytOptions = lnrLytOptions;
    this.numberpickerAge = numberpickerAge;
    this.pageIndicator = pageIndicator;
    this.radioGroupFamily = radioGroupFamily;
    this.radioGroupGenderSelection = radioGroupGenderSelection;
    this.txtSkip = txtSkip;
    this.txtVwMarriedMoreThanThreeChildren = txtVwMarriedMoreThanThreeChildren;
    this.txtVwMarriedNoChildren = txtVwMarriedNoChildren;
    this.txtVwMarriedOneChildren = txtVwMarriedOneChildren;
    this.txtVwMarriedThreeChildren = txtVwMarriedThreeChildren;
    this.txtVwMarriedTwoChildren = txtVwMarriedTwoChildren;
    this.txtVwNext = txtVwNext;
    this.txtVwTittle = txtVwTittle;
    this.txtvwSingle = txtvwSingle;
  }

  /**
   * Returns the view that was given to bind, which for inflate is the freshly inflated layout
   * root, and the same instance on every call.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is added to it with addView.
   */
  @NonNull
  public static FragmentOnboardingBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs for its cast. The parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_onboarding_basic_info, parent, false);
    // The root is attached only after it has been fully inflated and before binding. If it is not
    // attached here, it stays detached until the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBasicInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error message after the block reads it from here.
    int id;
    // Each failed lookup breaks out of this block. Leaving the block is therefore the failure
    // path, and only the return at its end produces a binding.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing carries the id. For example, if btn_age and btn_family are found but btn_female is
      // not, the block is left with id set to R.id.btn_female.
      id = R.id.btn_age;
      CustomFontTextView btnAge = ViewBindings.findChildViewById(rootView, id);
      if (btnAge == null) {
        break missingId;
      }

      id = R.id.btn_family;
      CustomFontTextView btnFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnFamily == null) {
        break missingId;
      }

      id = R.id.btn_female;
      AppCompatRadioButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_gender;
      CustomFontTextView btnGender = ViewBindings.findChildViewById(rootView, id);
      if (btnGender == null) {
        break missingId;
      }

      id = R.id.btn_male;
      AppCompatRadioButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      // The generic lookup takes its type from the variable it is assigned to. A view that has
      // this id but is not a DonutProgress therefore causes a ClassCastException here, not a
      // missing-view error.
      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.img_age;
      ImageView imgAge = ViewBindings.findChildViewById(rootView, id);
      if (imgAge == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_family;
      ImageView imgFamily = ViewBindings.findChildViewById(rootView, id);
      if (imgFamily == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.imgVw_background;
      ImageView imgVwBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBackground == null) {
        break missingId;
      }

      id = R.id.imgVw_downArrow_age;
      ImageView imgVwDownArrowAge = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDownArrowAge == null) {
        break missingId;
      }

      id = R.id.imgVw_downArrow_family;
      ImageView imgVwDownArrowFamily = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDownArrowFamily == null) {
        break missingId;
      }

      id = R.id.imgVw_downArrow_gender;
      ImageView imgVwDownArrowGender = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDownArrowGender == null) {
        break missingId;
      }

      id = R.id.layout_family;
      HorizontalScrollView layoutFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = R.id.lnrLyt_age;
      LinearLayout lnrLytAge = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAge == null) {
        break missingId;
      }

      id = R.id.lnrLyt_age_selection;
      LinearLayout lnrLytAgeSelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytAgeSelection == null) {
        break missingId;
      }

      id = R.id.lnrLyt_family;
      LinearLayout lnrLytFamily = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytFamily == null) {
        break missingId;
      }

      id = R.id.lnrLyt_family_selection;
      LinearLayout lnrLytFamilySelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytFamilySelection == null) {
        break missingId;
      }

      id = R.id.lnrLyt_gender;
      LinearLayout lnrLytGender = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytGender == null) {
        break missingId;
      }

      id = R.id.lnrLyt_gender_selection;
      LinearLayout lnrLytGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytGenderSelection == null) {
        break missingId;
      }

      id = R.id.lnrLyt_options;
      LinearLayout lnrLytOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytOptions == null) {
        break missingId;
      }

      // Lookups run in this order. If several views are missing, the exception names only the
      // first one reached.
      id = R.id.numberpicker_age;
      NumberPicker numberpickerAge = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerAge == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.radioGroup_family;
      RadioGroup radioGroupFamily = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFamily == null) {
        break missingId;
      }

      id = R.id.radioGroup_gender_selection;
      RadioGroup radioGroupGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGenderSelection == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      CustomFontTextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtVw_married_more_than_three_children;
      AppCompatRadioButton txtVwMarriedMoreThanThreeChildren = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMarriedMoreThanThreeChildren == null) {
        break missingId;
      }

      id = R.id.txtVw_married_no_children;
      AppCompatRadioButton txtVwMarriedNoChildren = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMarriedNoChildren == null) {
        break missingId;
      }

      id = R.id.txtVw_married_one_children;
      AppCompatRadioButton txtVwMarriedOneChildren = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMarriedOneChildren == null) {
        break missingId;
      }

      id = R.id.txtVw_married_three_children;
      AppCompatRadioButton txtVwMarriedThreeChildren = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMarriedThreeChildren == null) {
        break missingId;
      }

      id = R.id.txtVw_married_two_children;
      AppCompatRadioButton txtVwMarriedTwoChildren = ViewBindings.findChildViewById(rootView, id);
      if (txtVwMarriedTwoChildren == null) {
        break missingId;
      }

      id = R.id.txtVw_next;
      CustomFontTextView txtVwNext = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNext == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      id = R.id.txtvw_single;
      AppCompatRadioButton txtvwSingle = ViewBindings.findChildViewById(rootView, id);
      if (txtvwSingle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, so bind must be given the layout's own root and not one of its
      // children.
      return new FragmentOnboardingBasicInfoBinding((ConstraintLayout) rootView, btnAge, btnFamily,
          btnFemale, btnGender, btnMale, donutProgress, imgAge, imgBack, imgFamily, imgGender,
          imgVwBackground, imgVwDownArrowAge, imgVwDownArrowFamily, imgVwDownArrowGender,
          layoutFamily, lnrLytAge, lnrLytAgeSelection, lnrLytFamily, lnrLytFamilySelection,
          lnrLytGender, lnrLytGenderSelection, lnrLytOptions, numberpickerAge, pageIndicator,
          radioGroupFamily, radioGroupGenderSelection, txtSkip, txtVwMarriedMoreThanThreeChildren,
          txtVwMarriedNoChildren, txtVwMarriedOneChildren, txtVwMarriedThreeChildren,
          txtVwMarriedTwoChildren, txtVwNext, txtVwTittle, txtvwSingle);
    }
    // Runs only after a break. getResourceName turns the failed numeric id into a readable name in
    // the form package:id/entry, so the message names the view, for example ending in
    // id/btn_female.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast, with no binding returned. A layout that lacks any one of these views cannot be
    // bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
