/*
 * Gives typed, non-null references to the ConstraintLayout root of the
 * fragment_on_boarding_height_and_weight layout and to 20 of its descendants. Besides platform
 * ImageViews and LinearLayouts, these include a DonutProgress, two library NumberPickers, a
 * PageIndicator and several CustomFontTextViews. inflate builds the layout detached and passes its
 * root to bind, which can also be called on an existing tree. bind looks up each id in order and
 * builds the object only when all 20 are found. Otherwise it throws a NullPointerException naming
 * the first id that is missing.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.core.control.PageIndicator;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * The private constructor means every instance comes from bind, with all 20 fields already checked
 * for null.
 */
public final class FragmentOnBoardingHeightAndWeightBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both height and weight buttons are typed as CustomFontTextView, so the layout's views with
   * these ids must be of that class.
   */
  @NonNull
  public final CustomFontTextView btnHeight;

  @NonNull
  public final CustomFontTextView btnWeight;

  /**
   * This view's class comes from the circleprogress library, and bind's lookup requires the view
   * with this id to be that class.
   */
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHeight;

  @NonNull
  public final ImageView imgVwBackground;

  @NonNull
  public final ImageView imgVwDownArrowHeight;

  @NonNull
  public final ImageView imgVwDownArrowWeight;

  @NonNull
  public final ImageView imgWeight;

  @NonNull
  public final LinearLayout lnrLytHeight;

  @NonNull
  public final LinearLayout lnrLytHeightSelection;

  @NonNull
  public final LinearLayout lnrLytOptions;

  @NonNull
  public final LinearLayout lnrLytWeight;

  @NonNull
  public final LinearLayout lnrLytWeightSelection;

  /**
   * NumberPicker here is the imported com.shawnlin class, not android.widget.NumberPicker. If the
   * import changes while the layout still uses the library view, bind throws ClassCastException.
   */
  @NonNull
  public final NumberPicker numberpickerHeight;

  @NonNull
  public final NumberPicker numberpickerWeight;

  /**
   * PageIndicator is imported from com.valderix.core.control, and the view with this id must be of
   * that class.
   */
  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final CustomFontTextView txtSkip;

  @NonNull
  public final CustomFontTextView txtVwNext;

  /**
   * The field name keeps the spelling of the id txtVw_tittle used in bind.
   */
  @NonNull
  public final CustomFontTextView txtVwTittle;

  /**
   * Stores each argument without checks. bind is the only caller and passes only non-null lookups.
   */
  private FragmentOnBoardingHeightAndWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnHeight, @NonNull CustomFontTextView btnWeight,
      @NonNull DonutProgress donutProgress, @NonNull ImageView imgBack, @NonNull ImageView imgHeight,
      @NonNull ImageView imgVwBackground, @NonNull ImageView imgVwDownArrowHeight,
      @NonNull ImageView imgVwDownArrowWeight, @NonNull ImageView imgWeight,
      @NonNull LinearLayout lnrLytHeight, @NonNull LinearLayout lnrLytHeightSelection,
      @NonNull LinearLayout lnrLytOptions, @NonNull LinearLayout lnrLytWeight,
      @NonNull LinearLayout lnrLytWeightSelection, @NonNull NumberPicker numberpickerHeight,
      @NonNull NumberPicker numberpickerWeight, @NonNull PageIndicator pageIndicator,
      @NonNull CustomFontTextView txtSkip, @NonNull CustomFontTextView txtVwNext,
      @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.btnHeight = btnHeight;
    this.btnWeight = btnWeight;
    this.donutProgress = donutProgress;
    this.imgBack = imgBack;
    this.imgHeight = imgHeight;
    this.imgVwBackground = imgVwBackground;
    this.imgVwDownArrowHeight = imgVwDownArrowHeight;
    this.imgVwDownArrowWeight = imgVwDownArrowWeight;
    this.imgWeight = imgWeight;
    this.lnrLytHeight = lnrLytHeight;
    this.lnrLytHeightSelection = lnrLytHeightSelection;
    this.lnrLytOptions = lnrLytOptions;
    this.lnrLytWeight = lnrLytWeight;
    this.lnrLytWeightSelection = lnrLytWeightSelection;
    this.numberpickerHeight = numberpickerHeight;
    this.numberpickerWeight = numberpickerWeight;
    this.pageIndicator = pageIndicator;
    this.txtSkip = txtSkip;
    this.txtVwNext = txtVwNext;
    this.txtVwTittle = txtVwTittle;
  }

  /**
   * Returns the same ConstraintLayout instance that bind cast and stored.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentOnBoardingHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent.
    // Passing parent still lets the root's layout params be created from it.
    View root = inflater.inflate(R.layout.fragment_on_boarding_height_and_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id the exception names when more than one is
   * missing. The ConstraintLayout cast runs only after every lookup has passed.
   */
  @NonNull
  public static FragmentOnBoardingHeightAndWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the code after this block with id still set, and the return
    // inside is reached only on full success.
    missingId: {
      id = R.id.btn_height;
      CustomFontTextView btnHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnHeight == null) {
        break missingId;
      }

      id = R.id.btn_weight;
      CustomFontTextView btnWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      // The result is cast to DonutProgress at this assignment. A view with this id of another
      // class throws ClassCastException instead of counting as missing.
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_height;
      ImageView imgHeight = ViewBindings.findChildViewById(rootView, id);
      if (imgHeight == null) {
        break missingId;
      }

      id = R.id.imgVw_background;
      ImageView imgVwBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgVwBackground == null) {
        break missingId;
      }

      id = R.id.imgVw_downArrow_height;
      ImageView imgVwDownArrowHeight = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDownArrowHeight == null) {
        break missingId;
      }

      id = R.id.imgVw_downArrow_weight;
      ImageView imgVwDownArrowWeight = ViewBindings.findChildViewById(rootView, id);
      if (imgVwDownArrowWeight == null) {
        break missingId;
      }

      id = R.id.img_weight;
      ImageView imgWeight = ViewBindings.findChildViewById(rootView, id);
      if (imgWeight == null) {
        break missingId;
      }

      id = R.id.lnrLyt_height;
      LinearLayout lnrLytHeight = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytHeight == null) {
        break missingId;
      }

      id = R.id.lnrLyt_height_selection;
      LinearLayout lnrLytHeightSelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytHeightSelection == null) {
        break missingId;
      }

      id = R.id.lnrLyt_options;
      LinearLayout lnrLytOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytOptions == null) {
        break missingId;
      }

      id = R.id.lnrLyt_weight;
      LinearLayout lnrLytWeight = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytWeight == null) {
        break missingId;
      }

      id = R.id.lnrLyt_weight_selection;
      LinearLayout lnrLytWeightSelection = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytWeightSelection == null) {
        break missingId;
      }

      id = R.id.numberpicker_height;
      NumberPicker numberpickerHeight = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerHeight == null) {
        break missingId;
      }

      id = R.id.numberpicker_weight;
      NumberPicker numberpickerWeight = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerWeight == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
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

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // The constructor takes several parameters of the same type, so swapped arguments of equal
      // type would compile silently. This call's order must track the parameter list.
      return new FragmentOnBoardingHeightAndWeightBinding((ConstraintLayout) rootView, btnHeight,
          btnWeight, donutProgress, imgBack, imgHeight, imgVwBackground, imgVwDownArrowHeight,
          imgVwDownArrowWeight, imgWeight, lnrLytHeight, lnrLytHeightSelection, lnrLytOptions,
          lnrLytWeight, lnrLytWeightSelection, numberpickerHeight, numberpickerWeight, pageIndicator,
          txtSkip, txtVwNext, txtVwTittle);
    }
    // Runs only after a break, and converts the failing id into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
