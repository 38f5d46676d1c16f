/*
 * Binds the row_order_payment_mode layout, whose root must be a ConstraintLayout, to its single
 * required child txtPaymentMode. inflate and bind follow the same path as the other row bindings:
 * build or receive the tree, look up the child, and then either return the holder or throw with
 * the missing resource name.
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

public final class RowOrderPaymentModeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView txtPaymentMode;

  private RowOrderPaymentModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView txtPaymentMode) {
    this.rootView = rootView;
    this.txtPaymentMode = txtPaymentMode;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderPaymentModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtPaymentMode;
      // With a single child, a null result here is the only way to reach the throw, so the error
      // message names txtPaymentMode.
      CustomFontTextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new RowOrderPaymentModeBinding((ConstraintLayout) rootView, txtPaymentMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
