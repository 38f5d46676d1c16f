/*
 * Binds the row_order_summary_subtotal layout: three text views for the amount payable, shipping
 * fee and subtotal, and two LinearLayout boxes, all under a LinearLayout root. inflate creates the
 * row, optionally attaches it, and delegates to bind. bind looks up the five children in order and
 * returns an immutable holder, or throws naming the first child it could not find.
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

public final class RowOrderSummarySubtotalBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView amountPayable;

  @NonNull
  public final CustomFontTextView shippingFee;

  /**
   * The fee text and the box that contains it are separate required views, so each must carry its
   * own ID in the layout.
   */
  @NonNull
  public final LinearLayout shippingFeeBox;

  @NonNull
  public final CustomFontTextView subTotal;

  @NonNull
  public final LinearLayout subTotalBox;

  private RowOrderSummarySubtotalBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView amountPayable, @NonNull CustomFontTextView shippingFee,
      @NonNull LinearLayout shippingFeeBox, @NonNull CustomFontTextView subTotal,
      @NonNull LinearLayout subTotalBox) {
    this.rootView = rootView;
    this.amountPayable = amountPayable;
    this.shippingFee = shippingFee;
    this.shippingFeeBox = shippingFeeBox;
    this.subTotal = subTotal;
    this.subTotalBox = subTotalBox;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderSummarySubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params and returns the row itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.row_order_summary_subtotal, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderSummarySubtotalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before every lookup. A break therefore always leaves it equal to the first
    // ID that returned null; if shippingFeeBox is missing, the throw names shippingFeeBox, and
    // subTotal and subTotalBox are never searched.
    missingId: {
      id = R.id.amountPayable;
      CustomFontTextView amountPayable = ViewBindings.findChildViewById(rootView, id);
      if (amountPayable == null) {
        break missingId;
      }

      id = R.id.shippingFee;
      CustomFontTextView shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.shippingFeeBox;
      LinearLayout shippingFeeBox = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeBox == null) {
        break missingId;
      }

      id = R.id.subTotal;
      CustomFontTextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.subTotalBox;
      LinearLayout subTotalBox = ViewBindings.findChildViewById(rootView, id);
      if (subTotalBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the child lookups do not check
      // the root's type.
      return new RowOrderSummarySubtotalBinding((LinearLayout) rootView, amountPayable, shippingFee,
          shippingFeeBox, subTotal, subTotalBox);
    }
    // Builds the error text from the failing ID's resource name, for example one ending in
    // id/subTotalBox when only that box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
