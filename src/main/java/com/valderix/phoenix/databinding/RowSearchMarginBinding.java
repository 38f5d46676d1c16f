/*
 * Wraps the row_search_margin layout, whose binding holds only its LinearLayout root with no child
 * views to look up.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valderix.phoenix.R;

public final class RowSearchMarginBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowSearchMarginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchMarginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchMarginBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView; past it, bind only
    // casts, so any LinearLayout is accepted and anything else throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowSearchMarginBinding((LinearLayout) rootView);
  }
}
