/*
 * Binds the row_order_status_item layout: a ConstraintLayout root holding three plain views
 * (circle_lower, circle_upper, vw_bar) and two text views. inflate and bind work together as in
 * the other row bindings, and bind checks the five children in a fixed order, then either builds
 * the holder or throws with the first absent id. The three shape fields are typed as View, so any
 * view class satisfies them, while the two text fields require CustomFontTextView.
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

public final class RowOrderStatusItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circleLower;

  @NonNull
  public final View circleUpper;

  @NonNull
  public final CustomFontTextView txtVwUpper;

  @NonNull
  public final CustomFontTextView txtVwUpperDate;

  @NonNull
  public final View vwBar;

  /**
   * Private, so a binding can be obtained only through bind or inflate, after all five children
   * have been found.
   */
  private RowOrderStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleLower, @NonNull View circleUpper,
      @NonNull CustomFontTextView txtVwUpper, @NonNull CustomFontTextView txtVwUpperDate,
      @NonNull View vwBar) {
    this.rootView = rootView;
    this.circleLower = circleLower;
    this.circleUpper = circleUpper;
    this.txtVwUpper = txtVwUpper;
    this.txtVwUpperDate = txtVwUpperDate;
    this.vwBar = vwBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params,
    // and attachToParent alone decides whether it is added.
    View root = inflater.inflate(R.layout.row_order_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; for example, if txtVw_upper_date is absent,
    // circle_lower, circle_upper and txtVw_upper were found, vw_bar is never looked up, and the
    // error names txtVw_upper_date.
    missingId: {
      id = R.id.circle_lower;
      View circleLower = ViewBindings.findChildViewById(rootView, id);
      if (circleLower == null) {
        break missingId;
      }

      id = R.id.circle_upper;
      View circleUpper = ViewBindings.findChildViewById(rootView, id);
      if (circleUpper == null) {
        break missingId;
      }

      id = R.id.txtVw_upper;
      CustomFontTextView txtVwUpper = ViewBindings.findChildViewById(rootView, id);
      if (txtVwUpper == null) {
        break missingId;
      }

      id = R.id.txtVw_upper_date;
      CustomFontTextView txtVwUpperDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVwUpperDate == null) {
        break missingId;
      }

      id = R.id.vw_bar;
      View vwBar = ViewBindings.findChildViewById(rootView, id);
      if (vwBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new RowOrderStatusItemBinding((ConstraintLayout) rootView, circleLower, circleUpper,
          txtVwUpper, txtVwUpperDate, vwBar);
    }
    // This runs only after a break, so id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
