/*
 * Binds a good-factor item whose root is a ConstraintLayout holding one required text view,
 * txt_rating. bind takes a view that has already been built, because the class offers no inflate.
 * The root is read through layoutGoodFactor, the same object as the private rootView.
 */
package com.valderix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class GoodFactorItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutGoodFactor;

  @NonNull
  public final CustomFontTextView txtRating;

  private GoodFactorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutGoodFactor, @NonNull CustomFontTextView txtRating) {
    this.rootView = rootView;
    this.layoutGoodFactor = layoutGoodFactor;
    this.txtRating = txtRating;
  }

  @NonNull
  public static GoodFactorItemBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type throws ClassCastException even
    // when txt_rating is present.
    ConstraintLayout layoutGoodFactor = (ConstraintLayout) rootView;

    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_rating;
      CustomFontTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      return new GoodFactorItemBinding((ConstraintLayout) rootView, layoutGoodFactor, txtRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
