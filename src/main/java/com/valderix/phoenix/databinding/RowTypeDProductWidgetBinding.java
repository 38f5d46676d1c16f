/*
 * Wraps the inflated row_type_d_product_widget layout, whose root must be a ConstraintLayout with
 * one ImageView child under id imgVw, and exposes both once bind has checked that child exists.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.phoenix.R;

public final class RowTypeDProductWidgetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVw;

  private RowTypeDProductWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVw) {
    this.rootView = rootView;
    this.imgVw = imgVw;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater size the view from parent's layout
   * params, and the add is then done here, so attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static RowTypeDProductWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_type_d_product_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTypeDProductWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgVw;
      ImageView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RowTypeDProductWidgetBinding((ConstraintLayout) rootView, imgVw);
    }
    // id still holds the failed lookup, so the message names it in package:id/entry form, ending
    // in id/imgVw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
