/*
 * Binds a rating item from an existing view. bind requires the txt_rating text view below a
 * ConstraintLayout root and stores both, exposing the root as vwGoodfactorRating because rootView
 * is private.
 */
package com.valderix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class GoodFactorRatingItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView txtRating;

  @NonNull
  public final ConstraintLayout vwGoodfactorRating;

  private GoodFactorRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView txtRating, @NonNull ConstraintLayout vwGoodfactorRating) {
    this.rootView = rootView;
    this.txtRating = txtRating;
    this.vwGoodfactorRating = vwGoodfactorRating;
  }

  @NonNull
  public static GoodFactorRatingItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_rating;
      CustomFontTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // The cast runs only after txt_rating is found. A wrong root type that also lacks that view
      // reports the missing id, while GoodFactorItemBinding casts first and would throw
      // ClassCastException.
      ConstraintLayout vwGoodfactorRating = (ConstraintLayout) rootView;

      // rootView and vwGoodfactorRating receive the same object.
      return new GoodFactorRatingItemBinding((ConstraintLayout) rootView, txtRating,
          vwGoodfactorRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
