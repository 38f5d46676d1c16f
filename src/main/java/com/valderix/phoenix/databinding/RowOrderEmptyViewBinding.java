/*
 * Binds the row_order_empty_view layout, exposing only its LinearLayout root and no child views.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.phoenix.R;

public final class RowOrderEmptyViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowOrderEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent gives layout params; addView then attaches the view only
    // on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_order_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderEmptyViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowOrderEmptyViewBinding((LinearLayout) rootView);
  }
}
