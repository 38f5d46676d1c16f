/*
 * Binds row_order_summary_message, a LinearLayout root with one required text view, message.
 * inflate builds the tree and hands it to bind, which returns the holder, or throws naming the
 * message id when that view is absent.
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

public final class RowOrderSummaryMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView message;

  private RowOrderSummaryMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderSummaryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets layout params suited to
    // parent; attaching is done below only if requested.
    View root = inflater.inflate(R.layout.row_order_summary_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderSummaryMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, so an id placed on the root itself would
      // not satisfy this lookup.
      id = R.id.message;
      CustomFontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new RowOrderSummaryMessageBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
