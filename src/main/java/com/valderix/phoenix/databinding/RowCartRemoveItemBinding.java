/*
 * Wraps the row_cart_remove_item layout, whose binding holds only its LinearLayout root and no
 * child views; inflate creates the row and passes it to bind.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.phoenix.R;

public final class RowCartRemoveItemBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowCartRemoveItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartRemoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cart_remove_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartRemoveItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation: it turns a null
    // argument into a NullPointerException with the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCartRemoveItemBinding((LinearLayout) rootView);
  }
}
