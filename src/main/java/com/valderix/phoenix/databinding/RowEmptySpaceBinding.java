/*
 * Wraps the row_empty_space layout, whose binding holds only its ConstraintLayout root; inflate
 * creates that root and hands it to bind.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valderix.phoenix.R;

public final class RowEmptySpaceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowEmptySpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_empty_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmptySpaceBinding bind(@NonNull View rootView) {
    // No children are looked up, so this is the only check: a null view fails here with the
    // message rootView, and a non-null view that is not a ConstraintLayout fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowEmptySpaceBinding((ConstraintLayout) rootView);
  }
}
