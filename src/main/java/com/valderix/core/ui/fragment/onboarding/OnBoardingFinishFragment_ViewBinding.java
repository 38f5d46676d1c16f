/*
 * Wires the views of the onboarding finish layout into fields of OnBoardingFinishFragment and
 * releases them again, following ButterKnife's Unbinder contract. The constructor finds two text
 * views, nine image views and twenty-four plain dot views in eight rows of small, medium and
 * large, and stores each one directly on the fragment. unbind() clears the same set, so the two
 * methods must stay in step: a field added to only one of them is either never filled or never
 * released. No listeners are attached, so binding does nothing beyond these field assignments.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

/**
 * An instance serves one bind and unbind cycle: the constructor fills the fragment's fields and
 * unbind() can succeed only once.
 */
public class OnBoardingFinishFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private OnBoardingFinishFragment target;

  /**
   * Every lookup is required. If source lacks one of the ids, or a typed lookup finds a view of
   * another class, ButterKnife throws with the quoted field description in its message, and any
   * fields assigned before that point stay set on the target.
   */
  public OnBoardingFinishFragment_ViewBinding(OnBoardingFinishFragment target, View source) {
    this.target = target;

    // Searches source's hierarchy for txt_top and casts it to CustomFontTextView, so the layout
    // must declare that id with this class or a subclass.
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txtTop'", CustomFontTextView.class);
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.imgVwOne = Utils.findRequiredViewAsType(source, R.id.imgVw_one, "field 'imgVwOne'", ImageView.class);
    target.imgVwTwo = Utils.findRequiredViewAsType(source, R.id.imgVw_two, "field 'imgVwTwo'", ImageView.class);
    target.imgVwThree = Utils.findRequiredViewAsType(source, R.id.imgVw_three, "field 'imgVwThree'", ImageView.class);
    target.imgVwFour = Utils.findRequiredViewAsType(source, R.id.imgVw_four, "field 'imgVwFour'", ImageView.class);
    target.imgVwFive = Utils.findRequiredViewAsType(source, R.id.imgVw_five, "field 'imgVwFive'", ImageView.class);
    target.imgVwSix = Utils.findRequiredViewAsType(source, R.id.imgVw_six, "field 'imgVwSix'", ImageView.class);
    target.imgVwSeven = Utils.findRequiredViewAsType(source, R.id.imgVw_seven, "field 'imgVwSeven'", ImageView.class);
    target.imgVwEight = Utils.findRequiredViewAsType(source, R.id.imgVw_eight, "field 'imgVwEight'", ImageView.class);
    // The dot views are taken as plain View with no cast, so the layout may use any view class for
    // them, and the matching fields accept a View.
    target.dotSmallOne = Utils.findRequiredView(source, R.id.dot_small_one, "field 'dotSmallOne'");
    target.dotMediumOne = Utils.findRequiredView(source, R.id.dot_medium_one, "field 'dotMediumOne'");
    target.dotLargeOne = Utils.findRequiredView(source, R.id.dot_large_one, "field 'dotLargeOne'");
    target.dotSmallTwo = Utils.findRequiredView(source, R.id.dot_small_two, "field 'dotSmallTwo'");
    target.dotMediumTwo = Utils.findRequiredView(source, R.id.dot_medium_two, "field 'dotMediumTwo'");
    target.dotLargeTwo = Utils.findRequiredView(source, R.id.dot_large_two, "field 'dotLargeTwo'");
    target.dotSmallThree = Utils.findRequiredView(source, R.id.dot_small_three, "field 'dotSmallThree'");
    target.dotMediumThree = Utils.findRequiredView(source, R.id.dot_medium_three, "field 'dotMediumThree'");
    target.dotLargeThree = Utils.findRequiredView(source, R.id.dot_large_three, "field 'dotLargeThree'");
    target.dotSmallFour = Utils.findRequiredView(source, R.id.dot_small_four, "field 'dotSmallFour'");
    target.dotMediumFour = Utils.findRequiredView(source, R.id.dot_medium_four, "field 'dotMediumFour'");
    target.dotLargeFour = Utils.findRequiredView(source, R.id.dot_large_four, "field 'dotLargeFour'");
    target.dotSmallFive = Utils.findRequiredView(source, R.id.dot_small_five, "field 'dotSmallFive'");
    target.dotMediumFive = Utils.findRequiredView(source, R.id.dot_medium_five, "field 'dotMediumFive'");
    target.dotLargeFive = Utils.findRequiredView(source, R.id.dot_large_five, "field 'dotLargeFive'");
    target.dotSmallSix = Utils.findRequiredView(source, R.id.dot_small_six, "field 'dotSmallSix'");
    target.dotMediumSix = Utils.findRequiredView(source, R.id.dot_medium_six, "field 'dotMediumSix'");
    target.dotLargeSix = Utils.findRequiredView(source, R.id.dot_large_six, "field 'dotLargeSix'");
    target.dotSmallSeven = Utils.findRequiredView(source, R.id.dot_small_seven, "field 'dotSmallSeven'");
    target.dotMediumSeven = Utils.findRequiredView(source, R.id.dot_medium_seven, "field 'dotMediumSeven'");
    target.dotLargeSeven = Utils.findRequiredView(source, R.id.dot_large_seven, "field 'dotLargeSeven'");
    target.dotSmallEight = Utils.findRequiredView(source, R.id.dot_small_eight, "field 'dotSmallEight'");
    target.dotMediumEight = Utils.findRequiredView(source, R.id.dot_medium_eight, "field 'dotMediumEight'");
    target.dotLargeEight = Utils.findRequiredView(source, R.id.dot_large_eight, "field 'dotLargeEight'");
    // The last required lookup; if this id is missing, binding still fails after all the earlier
    // fields have been written.
    target.txtBottom = Utils.findRequiredViewAsType(source, R.id.txt_bottom, "field 'txtBottom'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the method clear this.target before it releases the
    // fields.
    OnBoardingFinishFragment target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing, which
    // exposes a duplicated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding object no longer points at the fragment.
    this.target = null;

    // Each field set in the constructor is nulled so the fragment keeps no references into the old
    // layout; the fragment must not use these fields again until a new binding is made.
    target.txtTop = null;
    target.imgCenter = null;
    target.imgVwOne = null;
    target.imgVwTwo = null;
    target.imgVwThree = null;
    target.imgVwFour = null;
    target.imgVwFive = null;
    target.imgVwSix = null;
    target.imgVwSeven = null;
    target.imgVwEight = null;
    // All twenty-four dot fields are released in the same row order in which they were bound.
    target.dotSmallOne = null;
    target.dotMediumOne = null;
    target.dotLargeOne = null;
    target.dotSmallTwo = null;
    target.dotMediumTwo = null;
    target.dotLargeTwo = null;
    target.dotSmallThree = null;
    target.dotMediumThree = null;
    target.dotLargeThree = null;
    target.dotSmallFour = null;
    target.dotMediumFour = null;
    target.dotLargeFour = null;
    target.dotSmallFive = null;
    target.dotMediumFive = null;
    target.dotLargeFive = null;
    target.dotSmallSix = null;
    target.dotMediumSix = null;
    target.dotLargeSix = null;
    target.dotSmallSeven = null;
    target.dotMediumSeven = null;
    target.dotLargeSeven = null;
    target.dotSmallEight = null;
    target.dotMediumEight = null;
    target.dotLargeEight = null;
    target.txtBottom = null;
  }
}
