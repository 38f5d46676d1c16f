/*
 * Binds the row_order_id layout: a LinearLayout root with a single text view for the order ID,
 * which bind finds and holds in txtVwOrderId.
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

public final class RowOrderIdBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtVwOrderId;

  private RowOrderIdBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView txtVwOrderId) {
    this.rootView = rootView;
    this.txtVwOrderId = txtVwOrderId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation so that parent only supplies layout params; addView attaches the view
    // when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_order_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderIdBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block either returns or breaks with id still holding
    // txtVw_order_id, which the message then names.
    missingId: {
      id = R.id.txtVw_order_id;
      CustomFontTextView txtVwOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOrderId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RowOrderIdBinding((LinearLayout) rootView, txtVwOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
