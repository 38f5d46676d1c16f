/*
 * Holds references to a product widget cell under a LinearLayout root. The cell has a product
 * image, name and description texts, a price container with actual, discounted and discount texts,
 * and an out-of-stock text. inflate creates the cell and passes it to bind. bind looks up the
 * eight children in a fixed order and builds the holder only when every one is found, otherwise it
 * throws with the first absent id.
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

public final class RowProductWidgetItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVwProduct;

  @NonNull
  public final LinearLayout priceDiscription;

  @NonNull
  public final CustomFontTextView txtProductDescription;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  @NonNull
  public final CustomFontTextView txtVwOutOfStock;

  @NonNull
  public final CustomFontTextView txtVwProductName;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private RowProductWidgetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVwProduct, @NonNull LinearLayout priceDiscription,
      @NonNull CustomFontTextView txtProductDescription,
      @NonNull CustomFontTextView txtVwActualPrice, @NonNull CustomFontTextView txtVwDiscount,
      @NonNull CustomFontTextView txtVwDiscountedPrice,
      @NonNull CustomFontTextView txtVwOutOfStock, @NonNull CustomFontTextView txtVwProductName) {
    this.rootView = rootView;
    this.imgVwProduct = imgVwProduct;
    this.priceDiscription = priceDiscription;
    this.txtProductDescription = txtProductDescription;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
    this.txtVwOutOfStock = txtVwOutOfStock;
    this.txtVwProductName = txtVwProductName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. When attachToParent is set, the cell is
    // added afterwards so that bind still receives the cell root.
    View root = inflater.inflate(R.layout.row_product_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductWidgetItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup. A break at any point leaves in id the one view that was
    // not found.
    missingId: {
      id = R.id.imgVw_product;
      ImageView imgVwProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgVwProduct == null) {
        break missingId;
      }

      // price_discription is the container of the price texts. It is found by id in the same
      // search as them, not used to narrow it.
      id = R.id.price_discription;
      LinearLayout priceDiscription = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscription == null) {
        break missingId;
      }

      id = R.id.txt_product_description;
      CustomFontTextView txtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescription == null) {
        break missingId;
      }

      id = R.id.txtVw_actual_price;
      CustomFontTextView txtVwActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwActualPrice == null) {
        break missingId;
      }

      id = R.id.txtVw_discount;
      CustomFontTextView txtVwDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscount == null) {
        break missingId;
      }

      id = R.id.txtVw_discounted_price;
      CustomFontTextView txtVwDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVwDiscountedPrice == null) {
        break missingId;
      }

      // The out-of-stock text is required like the rest, so a cell without it cannot be bound.
      id = R.id.txtVw_out_of_stock;
      CustomFontTextView txtVwOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (txtVwOutOfStock == null) {
        break missingId;
      }

      id = R.id.txtVw_product_name;
      CustomFontTextView txtVwProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwProductName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException after
      // all eight lookups pass.
      return new RowProductWidgetItemBinding((LinearLayout) rootView, imgVwProduct,
          priceDiscription, txtProductDescription, txtVwActualPrice, txtVwDiscount,
          txtVwDiscountedPrice, txtVwOutOfStock, txtVwProductName);
    }
    // For example, a cell missing both txtVw_out_of_stock and txtVw_product_name reports only the
    // out-of-stock id, because that id is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
