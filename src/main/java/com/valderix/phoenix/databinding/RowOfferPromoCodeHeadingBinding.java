/*
 * Binds the row_offer_promo_code_heading layout, which exposes only its LinearLayout root and has
 * no child views to look up.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.phoenix.R;

public final class RowOfferPromoCodeHeadingBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowOfferPromoCodeHeadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOfferPromoCodeHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params; addView attaches it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_offer_promo_code_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfferPromoCodeHeadingBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so without this check a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowOfferPromoCodeHeadingBinding((LinearLayout) rootView);
  }
}
