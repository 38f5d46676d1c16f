/*
 * Holds typed references to the views of a product price row under a LinearLayout root. These are
 * the actual, discounted and discount price texts, a quantity text with increment and decrement
 * images in a box, an error text, and the add, add-to-cart and buy-now controls. inflate creates
 * the row and delegates to bind. bind resolves all twelve children by id in a fixed order and
 * either constructs the holder or stops at the first missing one with an exception. Once
 * construction succeeds, every public field is final and non-null.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowProductPriceDescriptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView add;

  @NonNull
  public final RelativeLayout addToCart;

  @NonNull
  public final ImageView addToCartIcon;

  @NonNull
  public final CustomFontTextView buyNow;

  @NonNull
  public final ImageView decrement;

  @NonNull
  public final CustomFontTextView error;

  @NonNull
  public final ImageView increment;

  @NonNull
  public final LinearLayout incrementBox;

  @NonNull
  public final CustomFontTextView txtQuantity;

  @NonNull
  public final CustomFontTextView txtVwActualPrice;

  @NonNull
  public final CustomFontTextView txtVwDiscount;

  @NonNull
  public final CustomFontTextView txtVwDiscountedPrice;

  /**
   * Private, so each instance comes from bind and holds only views that were found. The root is
   * the view bind was given, cast to LinearLayout.
   */
  private RowProductPriceDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView add, @NonNull RelativeLayout addToCart,
      @NonNull ImageView addToCartIcon, @NonNull CustomFontTextView buyNow,
      @NonNull ImageView decrement, @NonNull CustomFontTextView error, @NonNull ImageView increment,
      @NonNull LinearLayout incrementBox, @NonNull CustomFontTextView txtQuantity,
      @NonNull CustomFontTextView txtVwActualPrice, @NonNull CustomFontTextView txtVwDiscount,
      @NonNull CustomFontTextView txtVwDiscountedPrice) {
    this.rootView = rootView;
    this.add = add;
    this.addToCart = addToCart;
    this.addToCartIcon = addToCartIcon;
    this.buyNow = buyNow;
    this.decrement = decrement;
    this.error = error;
    this.increment = increment;
    this.incrementBox = incrementBox;
    this.txtQuantity = txtQuantity;
    this.txtVwActualPrice = txtVwActualPrice;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwDiscountedPrice = txtVwDiscountedPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done separately so that
    // bind gets the row root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.row_product_price_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductPriceDescriptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so a break leaves the id that was not found in
    // id. When all twelve lookups succeed, the return leaves the method before the throw below is
    // reached.
    missingId: {
      id = R.id.add;
      CustomFontTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_to_cart;
      // findChildViewById infers its return type from the variable. A view with this id of another
      // type therefore throws ClassCastException at this assignment instead of yielding null.
      RelativeLayout addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.addToCartIcon;
      ImageView addToCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToCartIcon == null) {
        break missingId;
      }

      id = R.id.buy_now;
      CustomFontTextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.decrement;
      ImageView decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.error;
      CustomFontTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.incrementBox;
      LinearLayout incrementBox = ViewBindings.findChildViewById(rootView, id);
      if (incrementBox == null) {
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

      // The root cast limits bind to LinearLayout roots. Any other root type throws
      // ClassCastException even when every child exists.
      return new RowProductPriceDescriptionBinding((LinearLayout) rootView, add, addToCart,
          addToCartIcon, buyNow, decrement, error, increment, incrementBox, txtQuantity,
          txtVwActualPrice, txtVwDiscount, txtVwDiscountedPrice);
    }
    // For example, if every view up to txtVwDiscount exists but txt_quantity is absent, id stops
    // at R.id.txt_quantity. The message then ends with package:id/txt_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
