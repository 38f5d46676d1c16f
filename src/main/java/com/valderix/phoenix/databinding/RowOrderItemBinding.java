/*
 * Binds the row_order_item layout: a ConstraintLayout root holding a product image and eight text
 * views, covering brand, product name, quantity, order date, two price fields, and views named
 * txtCancel and txtReorder. inflate creates the view tree, optionally attaches it to parent, and
 * passes it to bind. bind resolves all nine children by ID in a fixed order and returns a binding
 * only when every one exists; otherwise it throws with the first missing resource name.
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

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowOrderItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProd;

  /**
   * price and txtPrice are separate views with distinct IDs, price and txt_price, so setting one
   * does not update the other.
   */
  @NonNull
  public final CustomFontTextView price;

  @NonNull
  public final CustomFontTextView txtBrand;

  @NonNull
  public final CustomFontTextView txtCancel;

  @NonNull
  public final CustomFontTextView txtOrderDate;

  @NonNull
  public final CustomFontTextView txtPrice;

  @NonNull
  public final CustomFontTextView txtProductName;

  @NonNull
  public final CustomFontTextView txtQuantity;

  @NonNull
  public final CustomFontTextView txtReorder;

  private RowOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgProd,
      @NonNull CustomFontTextView price, @NonNull CustomFontTextView txtBrand,
      @NonNull CustomFontTextView txtCancel, @NonNull CustomFontTextView txtOrderDate,
      @NonNull CustomFontTextView txtPrice, @NonNull CustomFontTextView txtProductName,
      @NonNull CustomFontTextView txtQuantity, @NonNull CustomFontTextView txtReorder) {
    this.rootView = rootView;
    this.imgProd = imgProd;
    this.price = price;
    this.txtBrand = txtBrand;
    this.txtCancel = txtCancel;
    this.txtOrderDate = txtOrderDate;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
    this.txtQuantity = txtQuantity;
    this.txtReorder = txtReorder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the view is not attached here; the conditional addView
    // does that and requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the first missing view;
    // nine checks run from img_prod to txt_reorder, and once one fails the later views are not
    // searched.
    missingId: {
      id = R.id.img_prod;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.txt_brand;
      CustomFontTextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      CustomFontTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      CustomFontTextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_price;
      CustomFontTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      CustomFontTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      CustomFontTextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_reorder;
      CustomFontTextView txtReorder = ViewBindings.findChildViewById(rootView, id);
      if (txtReorder == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new RowOrderItemBinding((ConstraintLayout) rootView, imgProd, price, txtBrand,
          txtCancel, txtOrderDate, txtPrice, txtProductName, txtQuantity, txtReorder);
    }
    // For example, a layout that lacks txt_quantity but has all earlier views makes the message
    // end in id/txt_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
