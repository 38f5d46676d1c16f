/*
 * Gives typed, non-null references to the root LinearLayout of the fragment_on_boarding_finish
 * layout and to 35 of its descendants. These are 24 plain View dots in large, medium and small
 * sets of eight, nine ImageViews and two CustomFontTextView labels. A caller either uses inflate,
 * which builds the layout and passes its root to bind, or calls bind on a view tree it already
 * holds. bind looks each child up by id in a fixed order and creates the object only when every
 * lookup succeeds. The first id that is not found ends the search and is named in a
 * NullPointerException.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance holds 35
 * views that were found under one root.
 */
public final class FragmentOnBoardingFinishBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. It is kept private and read through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight large dots are separate fields named by word number rather than an array, so code
   * that acts on all of them must name each field.
   */
  @NonNull
  public final View dotLargeEight;

  @NonNull
  public final View dotLargeFive;

  @NonNull
  public final View dotLargeFour;

  @NonNull
  public final View dotLargeOne;

  @NonNull
  public final View dotLargeSeven;

  @NonNull
  public final View dotLargeSix;

  @NonNull
  public final View dotLargeThree;

  @NonNull
  public final View dotLargeTwo;

  /**
   * The second set of eight dots follows the same one-field-per-dot pattern as the large set.
   */
  @NonNull
  public final View dotMediumEight;

  @NonNull
  public final View dotMediumFive;

  @NonNull
  public final View dotMediumFour;

  @NonNull
  public final View dotMediumOne;

  @NonNull
  public final View dotMediumSeven;

  @NonNull
  public final View dotMediumSix;

  @NonNull
  public final View dotMediumThree;

  @NonNull
  public final View dotMediumTwo;

  /**
   * The third set of eight dots also follows the one-field-per-dot pattern.
   */
  @NonNull
  public final View dotSmallEight;

  @NonNull
  public final View dotSmallFive;

  @NonNull
  public final View dotSmallFour;

  @NonNull
  public final View dotSmallOne;

  @NonNull
  public final View dotSmallSeven;

  @NonNull
  public final View dotSmallSix;

  @NonNull
  public final View dotSmallThree;

  @NonNull
  public final View dotSmallTwo;

  /**
   * Typed as ImageView, so bind fails with a ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final ImageView imgCenter;

  /**
   * Eight numbered image views, which bind looks up after imgCenter.
   */
  @NonNull
  public final ImageView imgVwEight;

  @NonNull
  public final ImageView imgVwFive;

  @NonNull
  public final ImageView imgVwFour;

  @NonNull
  public final ImageView imgVwOne;

  @NonNull
  public final ImageView imgVwSeven;

  @NonNull
  public final ImageView imgVwSix;

  @NonNull
  public final ImageView imgVwThree;

  @NonNull
  public final ImageView imgVwTwo;

  /**
   * Both labels use CustomFontTextView from another package, and their lookups are the last two in
   * bind.
   */
  @NonNull
  public final CustomFontTextView txtBottom;

  @NonNull
  public final CustomFontTextView txtTop;

  /**
   * Assigns each argument to the field of the same name without checking it. Non-null values
   * depend on bind having checked each lookup before calling.
   */
  private FragmentOnBoardingFinishBinding(@NonNull LinearLayout rootView, @NonNull View dotLargeEight,
      @NonNull View dotLargeFive, @NonNull View dotLargeFour, @NonNull View dotLargeOne,
      @NonNull View dotLargeSeven, @NonNull View dotLargeSix, @NonNull View dotLargeThree,
      @NonNull View dotLargeTwo, @NonNull View dotMediumEight, @NonNull View dotMediumFive,
      @NonNull View dotMediumFour, @NonNull View dotMediumOne, @NonNull View dotMediumSeven,
      @NonNull View dotMediumSix, @NonNull View dotMediumThree, @NonNull View dotMediumTwo,
      @NonNull View dotSmallEight, @NonNull View dotSmallFive, @NonNull View dotSmallFour,
      @NonNull View dotSmallOne, @NonNull View dotSmallSeven, @NonNull View dotSmallSix,
      @NonNull View dotSmallThree, @NonNull View dotSmallTwo, @NonNull ImageView imgCenter,
      @NonNull ImageView imgVwEight, @NonNull ImageView imgVwFive, @NonNull ImageView imgVwFour,
      @NonNull ImageView imgVwOne, @NonNull ImageView imgVwSeven, @NonNull ImageView imgVwSix,
      @NonNull ImageView imgVwThree, @NonNull ImageView imgVwTwo,
      @NonNull CustomFontTextView txtBottom, @NonNull CustomFontTextView txtTop) {
    this.rootView = rootView;
    this.dotLargeEight = dotLargeEight;
    this.dotLargeFive = dotLargeFive;
    this.dotLargeFour = dotLargeFour;
    this.dotLargeOne = dotLargeOne;
    this.dotLargeSeven = dotLargeSeven;
    this.dotLargeSix = dotLargeSix;
    this.dotLargeThree = dotLargeThree;
    this.dotLargeTwo = dotLargeTwo;
    this.dotMediumEight = dotMediumEight;
    this.dotMediumFive = dotMediumFive;
    this.dotMediumFour = dotMediumFour;
    this.dotMediumOne = dotMediumOne;
    this.dotMediumSeven = dotMediumSeven;
    this.dotMediumSix = dotMediumSix;
    this.dotMediumThree = dotMediumThree;
    this.dotMediumTwo = dotMediumTwo;
    this.dotSmallEight = dotSmallEight;
    this.dotSmallFive = dotSmallFive;
    this.dotSmallFour = dotSmallFour;
    this.dotSmallOne = dotSmallOne;
    this.dotSmallSeven = dotSmallSeven;
    this.dotSmallSix = dotSmallSix;
    this.dotSmallThree = dotSmallThree;
    this.dotSmallTwo = dotSmallTwo;
    this.imgCenter = imgCenter;
    this.imgVwEight = imgVwEight;
    this.imgVwFive = imgVwFive;
    this.imgVwFour = imgVwFour;
    this.imgVwOne = imgVwOne;
    this.imgVwSeven = imgVwSeven;
    this.imgVwSix = imgVwSix;
    this.imgVwThree = imgVwThree;
    this.imgVwTwo = imgVwTwo;
    this.txtBottom = txtBottom;
    this.txtTop = txtTop;
  }

  /**
   * Returns the exact view that bind received. Repeated calls give the same object.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentOnBoardingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so that the call returns the layout's own root. With
    // true, LayoutInflater returns the parent instead, and bind would then search and cast the
    // wrong view. Parent is still passed so the new root can take layout params from it.
    View root = inflater.inflate(R.layout.fragment_on_boarding_finish, parent, false);
    if (attachToParent) {
      // Adds the view by hand only after inflating detached. This keeps the value handed to bind
      // the same in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, so the order decides which id is reported when several are
   * missing. If both dot_large_eight and txt_top are absent, the message names dot_large_eight,
   * because its lookup fails first and breaks out. The cast of rootView to LinearLayout happens
   * only after all 35 lookups succeed.
   */
  @NonNull
  public static FragmentOnBoardingFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from this labelled block jumps straight to the code after it, carrying the last id
    // assigned. The return at the end of the block is the only way out on success.
    missingId: {
      id = R.id.dot_large_eight;
      // ViewBindings.findChildViewById returns null when no descendant of rootView has the id, and
      // that null is the signal tested below.
      View dotLargeEight = ViewBindings.findChildViewById(rootView, id);
      if (dotLargeEight == null) {
        break missingId;
      }

      id = R.id.dot_large_five;
      View dotLargeFive = ViewBindings.findChildViewById(rootView, id);
      if (dotLargeFive == null) {
        break missingId;
      }

      id = R.id.dot_large_four;
      View dotLargeFour = ViewBindings.findChildViewById(rootView, id);
      if (dotLargeFour == null) {
        break missingId;
      }

      id = R.id.dot_large_one;
      View dotLargeOne = ViewBindings.findChildViewById(rootView, id);
      if (dotLargeOne == null) {
        break missingId;
      }

      id = R.id.dot_large_seven;
      View dotLargeSeven = ViewBindings.findChildViewById(rootView, id);
      if (dotLargeSeven == null) {
        break missingId;
      }

      id = R.id.dot_large_six;
      View dotLargeSix = ViewBindings.findChildViewById(rootView, id);
      if (dotLargeSix == null) {
        break missingId;
      }

      id = R.id.dot_large_three;
      View dotLargeThree = ViewBindings.findChildViewById(rootView, id);
      if (dotLargeThree == null) {
        break missingId;
      }

      id = R.id.dot_large_two;
      View dotLargeTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotLargeTwo == null) {
        break missingId;
      }

      id = R.id.dot_medium_eight;
      View dotMediumEight = ViewBindings.findChildViewById(rootView, id);
      if (dotMediumEight == null) {
        break missingId;
      }

      id = R.id.dot_medium_five;
      View dotMediumFive = ViewBindings.findChildViewById(rootView, id);
      if (dotMediumFive == null) {
        break missingId;
      }

      id = R.id.dot_medium_four;
      View dotMediumFour = ViewBindings.findChildViewById(rootView, id);
      if (dotMediumFour == null) {
        break missingId;
      }

      id = R.id.dot_medium_one;
      View dotMediumOne = ViewBindings.findChildViewById(rootView, id);
      if (dotMediumOne == null) {
        break missingId;
      }

      id = R.id.dot_medium_seven;
      View dotMediumSeven = ViewBindings.findChildViewById(rootView, id);
      if (dotMediumSeven == null) {
        break missingId;
      }

      id = R.id.dot_medium_six;
      View dotMediumSix = ViewBindings.findChildViewById(rootView, id);
      if (dotMediumSix == null) {
        break missingId;
      }

      id = R.id.dot_medium_three;
      View dotMediumThree = ViewBindings.findChildViewById(rootView, id);
      if (dotMediumThree == null) {
        break missingId;
      }

      id = R.id.dot_medium_two;
      View dotMediumTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotMediumTwo == null) {
        break missingId;
      }

      id = R.id.dot_small_eight;
      View dotSmallEight = ViewBindings.findChildViewById(rootView, id);
      if (dotSmallEight == null) {
        break missingId;
      }

      id = R.id.dot_small_five;
      View dotSmallFive = ViewBindings.findChildViewById(rootView, id);
      if (dotSmallFive == null) {
        break missingId;
      }

      id = R.id.dot_small_four;
      View dotSmallFour = ViewBindings.findChildViewById(rootView, id);
      if (dotSmallFour == null) {
        break missingId;
      }

      id = R.id.dot_small_one;
      View dotSmallOne = ViewBindings.findChildViewById(rootView, id);
      if (dotSmallOne == null) {
        break missingId;
      }

      id = R.id.dot_small_seven;
      View dotSmallSeven = ViewBindings.findChildViewById(rootView, id);
      if (dotSmallSeven == null) {
        break missingId;
      }

      id = R.id.dot_small_six;
      View dotSmallSix = ViewBindings.findChildViewById(rootView, id);
      if (dotSmallSix == null) {
        break missingId;
      }

      id = R.id.dot_small_three;
      View dotSmallThree = ViewBindings.findChildViewById(rootView, id);
      if (dotSmallThree == null) {
        break missingId;
      }

      id = R.id.dot_small_two;
      View dotSmallTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotSmallTwo == null) {
        break missingId;
      }

      // The generic result is cast to ImageView at this assignment, so a view found with this id
      // but of another class throws ClassCastException rather than being treated as missing.
      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.imgVw_eight;
      ImageView imgVwEight = ViewBindings.findChildViewById(rootView, id);
      if (imgVwEight == null) {
        break missingId;
      }

      id = R.id.imgVw_five;
      ImageView imgVwFive = ViewBindings.findChildViewById(rootView, id);
      if (imgVwFive == null) {
        break missingId;
      }

      id = R.id.imgVw_four;
      ImageView imgVwFour = ViewBindings.findChildViewById(rootView, id);
      if (imgVwFour == null) {
        break missingId;
      }

      id = R.id.imgVw_one;
      ImageView imgVwOne = ViewBindings.findChildViewById(rootView, id);
      if (imgVwOne == null) {
        break missingId;
      }

      id = R.id.imgVw_seven;
      ImageView imgVwSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSeven == null) {
        break missingId;
      }

      id = R.id.imgVw_six;
      ImageView imgVwSix = ViewBindings.findChildViewById(rootView, id);
      if (imgVwSix == null) {
        break missingId;
      }

      id = R.id.imgVw_three;
      ImageView imgVwThree = ViewBindings.findChildViewById(rootView, id);
      if (imgVwThree == null) {
        break missingId;
      }

      id = R.id.imgVw_two;
      ImageView imgVwTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgVwTwo == null) {
        break missingId;
      }

      // The same type rule applies here: the view found must be a CustomFontTextView, or the
      // assignment throws ClassCastException.
      id = R.id.txt_bottom;
      CustomFontTextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_top;
      CustomFontTextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Many parameters share the type View, so swapping two arguments would still compile and
      // would wire a field to the wrong dot. The argument order must match the constructor's
      // parameter list exactly.
      return new FragmentOnBoardingFinishBinding((LinearLayout) rootView, dotLargeEight,
          dotLargeFive, dotLargeFour, dotLargeOne, dotLargeSeven, dotLargeSix, dotLargeThree,
          dotLargeTwo, dotMediumEight, dotMediumFive, dotMediumFour, dotMediumOne, dotMediumSeven,
          dotMediumSix, dotMediumThree, dotMediumTwo, dotSmallEight, dotSmallFive, dotSmallFour,
          dotSmallOne, dotSmallSeven, dotSmallSix, dotSmallThree, dotSmallTwo, imgCenter, imgVwEight,
          imgVwFive, imgVwFour, imgVwOne, imgVwSeven, imgVwSix, imgVwThree, imgVwTwo, txtBottom,
          txtTop);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns it into
    // a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
