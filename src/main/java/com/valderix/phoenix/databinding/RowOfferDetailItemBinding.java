/*
 * Wraps the row_offer_detail_item layout, whose root is itself a CustomFontTextView, so the
 * binding's only child field and its root are the same view object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOfferDetailItemBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView txtVw;

  private RowOfferDetailItemBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView txtVw) {
    this.rootView = rootView;
    this.txtVw = txtVw;
  }

  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOfferDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root layout params from parent without
    // attaching it; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.row_offer_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfferDetailItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the text view is the root; a root of any other type fails here
    // with ClassCastException.
    CustomFontTextView txtVw = (CustomFontTextView) rootView;

    return new RowOfferDetailItemBinding((CustomFontTextView) rootView, txtVw);
  }
}
