/*
 * Binds the row_product_widget_type_h_item layout, whose root is a CardView, to six typed child
 * references. inflate produces the tree unattached and passes it to bind. bind looks up cl_one,
 * imgVw_product, txt_bottom, txt_middle, txt_top and view in that order and throws on the first
 * one missing. Two children, clOne and view, are both ConstraintLayouts and differ only by ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductWidgetTypeHItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final CustomFontTextView txtBottom;

  @NonNull
  public final CustomFontTextView txtMiddle;

  @NonNull
  public final CustomFontTextView txtTop;

  /**
   * The field named view holds the ConstraintLayout with ID view, not the root; use getRoot for
   * the CardView.
   */
  @NonNull
  public final ConstraintLayout view;

  private RowProductWidgetTypeHItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clOne, @NonNull ImageView imgVwProduct,
      @NonNull CustomFontTextView txtBottom, @NonNull CustomFontTextView txtMiddle,
      @NonNull CustomFontTextView txtTop, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.clOne = clOne;
    this.imgVwProduct = imgVwProduct;
    this.txtBottom = txtBottom;
    this.txtMiddle = txtMiddle;
    this.txtTop = txtTop;
    this.view = view;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductWidgetTypeHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method returns the row itself; attaching through attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_product_widget_type_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductWidgetTypeHItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // On break, id still holds the ID whose lookup returned null; for example, if only view is
    // absent, all five earlier lookups pass and the error names id/view.
    missingId: {
      id = R.id.cl_one;
      ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      CustomFontTextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_middle;
      CustomFontTextView txtMiddle = ViewBindings.findChildViewById(rootView, id);
      if (txtMiddle == null) {
        break missingId;
      }

      id = R.id.txt_top;
      CustomFontTextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws a ClassCastException.
      return new RowProductWidgetTypeHItemBinding((CardView) rootView, clOne, imgVwProduct,
          txtBottom, txtMiddle, txtTop, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
