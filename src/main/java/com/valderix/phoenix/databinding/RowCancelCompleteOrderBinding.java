/*
 * Binds the row_cancel_complete_order layout, a ConstraintLayout root with one CustomFontTextView
 * child; inflate creates the view and hands it to bind, which either finds that child by id or
 * throws with its id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowCancelCompleteOrderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView txtCancelOrder;

  private RowCancelCompleteOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView txtCancelOrder) {
    this.rootView = rootView;
    this.txtCancelOrder = txtCancelOrder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCancelCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root and not the parent; with
    // attachToParent true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.row_cancel_complete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCancelCompleteOrderBinding bind(@NonNull View rootView) {
    int id;
    // The only way to reach the exception below is the break taken when txtCancelOrder is not
    // found, so at that point id always names that view.
    missingId: {
      id = R.id.txtCancelOrder;
      CustomFontTextView txtCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOrder == null) {
        break missingId;
      }

      return new RowCancelCompleteOrderBinding((ConstraintLayout) rootView, txtCancelOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
