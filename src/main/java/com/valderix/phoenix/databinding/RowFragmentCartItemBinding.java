/*
 * Wraps one inflated row_fragment_cart_item layout, whose root is a LinearLayout, and exposes the
 * root and each required child as a non-null public field. inflate builds the tree and hands it to
 * bind; bind looks up each child in a fixed order and constructs the object only when all are
 * found. One field, layoutProductDetail, is not looked up but is the root itself, so it and
 * getRoot return the same object.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowFragmentCartItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decrement;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final ImageView increment;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutProductDetail;

  @NonNull
  public final LinearLayout nameBox;

  @NonNull
  public final LinearLayout quantityBox;

  @NonNull
  public final CustomFontTextView txtQuantity;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  /**
   * Parameters are stored as given; several share the ImageView or CustomFontTextView type, so
   * their order must match the call in bind.
   */
  private RowFragmentCartItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView decrement,
      @NonNull CustomFontTextView description, @NonNull View divider,
      @NonNull ImageView imgVwProduct, @NonNull ImageView increment,
      @NonNull LinearLayout layoutProductDetail, @NonNull LinearLayout nameBox,
      @NonNull LinearLayout quantityBox, @NonNull CustomFontTextView txtQuantity,
      @NonNull CustomFontTextView txtVwActualPrice,
      @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwProductName) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.description = description;
    this.divider = divider;
    this.imgVwProduct = imgVwProduct;
    this.increment = increment;
    this.layoutProductDetail = layoutProductDetail;
    this.nameBox = nameBox;
    this.quantityBox = quantityBox;
    this.txtQuantity = txtQuantity;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwProductName = txtVwProductName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static RowFragmentCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new row rather than the parent, while parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.row_fragment_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; each child id is searched beneath it and must resolve to the
   * declared class.
   */
  @NonNull
  public static RowFragmentCartItemBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.decrement;
      ImageView decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      // No id lookup here: the root itself fills this field. The cast runs after the first five
      // lookups, so a root of another class throws ClassCastException only if those five children
      // were found; otherwise the missing-view error is thrown first.
      LinearLayout layoutProductDetail = (LinearLayout) rootView;

      id = R.id.name_box;
      LinearLayout nameBox = ViewBindings.findChildViewById(rootView, id);
      if (nameBox == null) {
        break missingId;
      }

      id = R.id.quantityBox;
      LinearLayout quantityBox = ViewBindings.findChildViewById(rootView, id);
      if (quantityBox == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      CustomFontTextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtVw_actual_price;
      CustomFontTextView txtVwActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_discounted_price;
      CustomFontTextView txtVwDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      // The root is cast again for rootView and is the same object as layoutProductDetail.
      return new RowFragmentCartItemBinding((LinearLayout) rootView, decrement, description,
          divider, imgVwProduct, increment, layoutProductDetail, nameBox, quantityBox, txtQuantity,
          txtVwActualPrice, txtVwDiscountedPrice, txtVwProductName);
    }
    // Resolves the id stored at the break into its resource name for the message, for example
    // com.valderix.phoenix:id/name_box if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
