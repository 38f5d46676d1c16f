/*
 * Binds the row_order_cancel__item layout, whose LinearLayout root is exposed twice, as getRoot
 * and as layoutRoot, alongside one reason text view found by ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOrderCancelItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root view itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomFontTextView txtVwReason;

  private RowOrderCancelItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull CustomFontTextView txtVwReason) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.txtVwReason = txtVwReason;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderCancelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params; addView attaches the view on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_order_cancel__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderCancelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is assigned, which is fine because the only break follows the
      // assignment; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.txtVw_reason;
      CustomFontTextView txtVwReason = ViewBindings.findChildViewById(rootView, id);
      if (txtVwReason == null) {
        break missingId;
      }

      return new RowOrderCancelItemBinding((LinearLayout) rootView, layoutRoot, txtVwReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
